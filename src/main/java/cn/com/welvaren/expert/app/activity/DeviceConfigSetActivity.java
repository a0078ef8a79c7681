/*
 * Shows a device parameter menu with two panels on one screen: a top-level panel with server and
 * network entries, and a network panel with Wi-Fi and Ethernet entries. Choosing network swaps the
 * panels in place. The server, Wi-Fi and Ethernet entries each start another screen, passing along
 * the "INTENT_DEVICE" extra this activity received. Back first returns from the network panel to
 * the top panel, and only leaves the screen from there.
 */
package cn.com.welvaren.expert.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.welvaren.expert.R;

public class DeviceConfigSetActivity extends BLBaseActivity {
    @BindView(R.id.ll_param)
    LinearLayout mSetParamsView;
    @BindView(R.id.ll_net_param)
    LinearLayout mNetworkParamsView;
    @BindView(R.id.title_layout)
    TitleBarLayout mTitleBarLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_config_set;
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        initTitleView();
    }

    private void initTitleView() {
        // The title bar's left button goes through onBackPressed, so it also steps back from the
        // network panel first instead of finishing at once.
        mTitleBarLayout.setLeftClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.sv_param_server)
    protected void toSetServerParams() {
        Intent intent = new Intent(mContext, DeviceConfigSetServerActivity.class);
        // The device extra is forwarded as received. If this activity was started without it,
        // getSerializableExtra returns null and null is what gets passed on.
        intent.putExtra("INTENT_DEVICE", getIntent().getSerializableExtra("INTENT_DEVICE"));
        startActivity(intent);
    }

    @OnClick(R.id.sv_param_net)
    protected void toSetSNetworkParams() {
        // Panels are swapped by visibility, not by opening a new screen. The title is changed here
        // so that onBackPressed can restore the top-level title.
        mNetworkParamsView.setVisibility(View.VISIBLE);
        mSetParamsView.setVisibility(View.GONE);
        mTitleBarLayout.setTitle(getString(R.string.device_param_network));
    }

    @OnClick(R.id.sv_net_wifi)
    protected void toSetSNetWifiParams() {
        Intent intent = new Intent(mContext, DeviceConfigSetNetActivity.class);
        intent.putExtra("INTENT_DEVICE", getIntent().getSerializableExtra("INTENT_DEVICE"));
        // "WIFI" must match the literal DeviceConfigSetNetActivity compares against. Any other
        // value there, such as "ETHERNET", selects its Ethernet panel.
        intent.putExtra("INTENT_PARAM", "WIFI");
        startActivity(intent);
    }

    @OnClick(R.id.sv_net_ethernet)
    protected void toSetSNetEthernetParams() {
        Intent intent = new Intent(mContext, DeviceConfigSetNetActivity.class);
        intent.putExtra("INTENT_DEVICE", getIntent().getSerializableExtra("INTENT_DEVICE"));
        intent.putExtra("INTENT_PARAM", "ETHERNET");
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The network panel's visibility is the only record of which panel is showing.
        if (mNetworkParamsView.getVisibility() == View.VISIBLE) {
            mNetworkParamsView.setVisibility(View.GONE);
            mSetParamsView.setVisibility(View.VISIBLE);
            mTitleBarLayout.setTitle(getString(R.string.device_param_set));
        } else {
            super.onBackPressed();
        }
    }
}
