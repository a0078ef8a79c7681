/*
 * Binds DeviceConfigSetNetActivity's layout with Butter Knife. Thirteen required views are looked
 * up into the activity's fields, and the get and set buttons are wired to toGetParam and
 * toSetParam. A missing id or a wrong view type throws while binding, with the quoted text naming
 * the field or method. unbind clears the fields and both listeners, and it may run only once.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.view.BLInputTextView;
import cn.com.welvaren.expert.app.view.BLSingleItemView;

public class DeviceConfigSetNetActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private DeviceConfigSetNetActivity target;

  /**
   * The two button views are kept only so that unbind can detach their click listeners.
   */
  private View view2131230811;

  private View view2131230820;

  public DeviceConfigSetNetActivity_ViewBinding(DeviceConfigSetNetActivity target) {
    // Searches the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceConfigSetNetActivity_ViewBinding(final DeviceConfigSetNetActivity target,
      View source) {
    this.target = target;

    View view;
    // Every field listed here must exist in the layout for both modes, because all lookups are
    // required even though only one panel is shown.
    target.mWifiParamView = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'mWifiParamView'", LinearLayout.class);
    target.mEthernetParamView = Utils.findRequiredViewAsType(source, R.id.ll_ethernet, "field 'mEthernetParamView'", LinearLayout.class);
    target.mNetParamTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mNetParamTip'", TextView.class);
    target.mEditSSIDView = Utils.findRequiredViewAsType(source, R.id.edit_ssid, "field 'mEditSSIDView'", BLInputTextView.class);
    target.mEditPwdView = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'mEditPwdView'", BLInputTextView.class);
    target.mBtIpDhcp = Utils.findRequiredViewAsType(source, R.id.sv_ip_dhcp, "field 'mBtIpDhcp'", BLSingleItemView.class);
    target.mBtIpStatic = Utils.findRequiredViewAsType(source, R.id.sv_ip_static, "field 'mBtIpStatic'", BLSingleItemView.class);
    target.mDhcpView = Utils.findRequiredViewAsType(source, R.id.ll_dhcp, "field 'mDhcpView'", LinearLayout.class);
    target.mTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleBarLayout'", TitleBarLayout.class);
    target.mEditIpView = Utils.findRequiredViewAsType(source, R.id.edit_ip, "field 'mEditIpView'", BLInputTextView.class);
    target.mEditMaskView = Utils.findRequiredViewAsType(source, R.id.edit_mask, "field 'mEditMaskView'", BLInputTextView.class);
    target.mEditGatewayView = Utils.findRequiredViewAsType(source, R.id.edit_gateway, "field 'mEditGatewayView'", BLInputTextView.class);
    target.mEditDomainView = Utils.findRequiredViewAsType(source, R.id.edit_domain, "field 'mEditDomainView'", BLInputTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get, "method 'toGetParam'");
    view2131230811 = view;
    // The debouncing listener drops a click that follows another one too quickly, which limits
    // duplicate get requests and timeout timers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGetParam();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set, "method 'toSetParam'");
    view2131230820 = view;
    // Same debouncing for set, so a quick double tap does not start two worker threads sending the
    // configuration.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetParam();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceConfigSetNetActivity target = this.target;
    // Calling unbind twice throws rather than clearing an already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // From here on the activity's view fields are null, so no code that touches them may run after
    // unbind.
    target.mWifiParamView = null;
    target.mEthernetParamView = null;
    target.mNetParamTip = null;
    target.mEditSSIDView = null;
    target.mEditPwdView = null;
    target.mBtIpDhcp = null;
    target.mBtIpStatic = null;
    target.mDhcpView = null;
    target.mTitleBarLayout = null;
    target.mEditIpView = null;
    target.mEditMaskView = null;
    target.mEditGatewayView = null;
    target.mEditDomainView = null;

    // Removing the listeners drops the buttons' references to the activity held through these
    // anonymous listeners.
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
  }
}
