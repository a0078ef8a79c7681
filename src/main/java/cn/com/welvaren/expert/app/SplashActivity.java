/*
 * Shows the splash layout, then gates entry on a one-time privacy dialog before routing. Accepting
 * records that the dialog was shown and starts a 500 ms delay; declining closes the splash. Once a
 * later launch finds the dialog recorded, it goes straight to the delay. After the delay, initData
 * sends the user to login or home based on the stored access token.
 */
package cn.com.welvaren.expert.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.broadlink.tool.libs.common.app.customview.BLAlertDialog;
import cn.com.broadlink.tool.libs.common.app.setting.APPSettingConfig;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.activity.HomePageActivity;
import cn.com.welvaren.expert.app.activity.LoginActivity;
import cn.com.welvaren.expert.app.view.PrivacyDialogView;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        showInitAlert();
    }

    private void delayTask() {
        // A fresh Timer is created on each call; its task runs on the Timer's background thread.
        Timer timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Starting activities must happen on the UI thread, so the routing is posted back
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }
        }, 500);
    }

    /**
     * 未显示过隐私协议时先弹框提示
     */
    private void showInitAlert() {
        if (!PrivacyDialogView.isHasShowDialog(this)) {
            PrivacyDialogView.showPrivacyDialog(this, new BLAlertDialog.OnBLDialogBtnListener() {
                @Override
                public void onClick(Button button) {
                    // The flag is saved before scheduling, so the dialog will not reappear on the
                    // next launch even if routing is interrupted.
                    PrivacyDialogView.saveShowDialog(SplashActivity.this);
                    delayTask();
                }
            }, new BLAlertDialog.OnBLDialogBtnListener() {
                                @Override
                                public void onClick(Button button) {
                                    // Declining closes the splash without routing anywhere.
                                    finish();
                                }
                            }
            );
        } else {
            delayTask();
        }
    }

    private void initData(){
        // The check matches the literal text "null"; any other value, a null reference included,
        // leads to the home screen.
        if ("null".equals(APPSettingConfig.info().getAccessToken())) {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            // Each branch finishes the splash so Back from the next screen does not land here.
            finish();
        } else {
            startActivity(new Intent(SplashActivity.this, HomePageActivity.class));
            finish();
        }
    }

}
