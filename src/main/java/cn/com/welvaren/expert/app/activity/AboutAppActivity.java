/*
 * About screen: shows the app version, opens bundled HTML agreement and privacy pages in the
 * in-app web view, and opens an external download page when the app icon is tapped. Field binding
 * and click routing come from the ButterKnife annotations on the members.
 */
package cn.com.welvaren.expert.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.welvaren.expert.R;

public class AboutAppActivity extends BLBaseActivity {
    @BindView(R.id.tv_version)
    TextView mVersionName;

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        initVersion();
    }

    private void initVersion() {
        // The version text is trimmed at its last dot, so "1.1.12." becomes "V1.1.12" and "1.2.3"
        // becomes "V1.2"; a version with no dot makes lastIndexOf return -1 and substring throw.
        String version = BLAppUtils.getAppVersionName();

        // 去掉版本号最后一个点及其后的部分
        mVersionName.setText(String.format("V%s", version.substring(0, version.lastIndexOf("."))));
    }

    @OnClick({R.id.sv_user_agreement, R.id.sv_user_privacy})
    protected void toUserProtocol(View view) {
        // Both protocol rows share this handler, so the clicked view's id picks the asset page and
        // its title.
        switch (view.getId()) {
            case R.id.sv_user_agreement:
                toWebViewActivity("file:///android_asset/app-h5-service_agreement/index.html", getString(R.string.user_agreement));
                break;
            case R.id.sv_user_privacy:
                toWebViewActivity("file:///android_asset/app-h5-privacy_notice/index.html", getString(R.string.user_privacy));
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_app_icon)
    protected void toDownloadApp() {
        // ACTION_VIEW lets the system choose an app that handles the URI; the page opens in a new
        // task.
        Uri uri = Uri.parse("https://www.pgyer.com/example-app");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Title and URL travel as extras under the keys "INTENT_TITLE" and "INTENT_URL" for
     * WebViewActivity to read.
     */
    private void toWebViewActivity(String url, String title){
        Intent intent = new Intent();
        intent.putExtra("INTENT_TITLE", title);
        intent.putExtra("INTENT_URL", url);
        intent.setClass(this, WebViewActivity.class);
        startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_app;
    }
}
