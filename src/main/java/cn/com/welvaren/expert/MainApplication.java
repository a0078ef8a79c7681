/*
 * Builds the app's dependency component at startup and registers a session-invalid callback with
 * the HTTP service factory. When that callback fires, the user sees a toast, the stored login is
 * cleared, the login screen opens and every other tracked activity is finished. onCreate keeps a
 * fixed order: base setup first, then component creation and injection, then callback
 * registration.
 */
package cn.com.welvaren.expert;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import cn.com.broadlink.tool.libs.common.app.BLBaseApplication;
import cn.com.broadlink.tool.libs.common.app.setting.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.http.broadlink.AppServiceFactory;
import cn.com.broadlink.tool.libs.common.http.broadlink.IRxHttpInterceptorListener;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.welvaren.expert.app.activity.LoginActivity;
import cn.com.welvaren.expert.inject.AppComponent;
import cn.com.welvaren.expert.inject.DaggerAppComponent;

public class MainApplication extends BLBaseApplication {
    private AppComponent mDaggerAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The component is kept in a field so it outlives onCreate; inject fills this
        // application's own injected members.
        mDaggerAppComponent = DaggerAppComponent.create();
        mDaggerAppComponent.inject(this);
        initAppService();
    }

    private void initAppService() {
        AppServiceFactory.init(new IRxHttpInterceptorListener() {
            @Override
            public void onAccountSessionInvalid() {
                // The only response to an invalid session reported by the HTTP layer is this
                // forced return to login.
                toLoginActivity();
            }
        });
    }

    public void finish() {
        // Closing the application object delegates to the base class's exitApp rather than
        // finishing a single screen.
        super.exitApp();
    }

    private void toLoginActivity(){
        Toast.makeText(this, getString(R.string.session_invalid), Toast.LENGTH_SHORT).show();

        APPSettingConfig.info().logout();

        Intent intent = new Intent(MainApplication.this, LoginActivity.class);
        // NEW_TASK is required because the start comes from an Application context, not an
        // activity; CLEAR_TOP drops anything stacked above an existing login screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        // Every tracked activity except login screens is finished, so Back cannot return to
        // screens of the ended session.
        for (Activity activity : BLAppUtils.getActivityList()) {
            if (!(activity instanceof LoginActivity)) {
                activity.finish();
            }
        }
    }
}
