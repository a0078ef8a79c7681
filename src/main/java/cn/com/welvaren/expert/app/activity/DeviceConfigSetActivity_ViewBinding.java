/*
 * Binds DeviceConfigSetActivity's layout views to its fields with Butter Knife and routes clicks
 * on four views to its handler methods. The constructor looks every view up in source, which is
 * the window's decor view by default. It keeps the clicked views so that unbind can detach their
 * listeners. unbind clears all of this and may run only once.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.welvaren.expert.R;

public class DeviceConfigSetActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private DeviceConfigSetActivity target;

  /**
   * These four views are kept only so that unbind can remove their click listeners.
   */
  private View view2131231190;

  private View view2131231189;

  private View view2131231188;

  private View view2131231187;

  public DeviceConfigSetActivity_ViewBinding(DeviceConfigSetActivity target) {
    // Searches the decor view, so the activity's content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceConfigSetActivity_ViewBinding(final DeviceConfigSetActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent or the view has another type. The quoted text names
    // the field in that error.
    target.mSetParamsView = Utils.findRequiredViewAsType(source, R.id.ll_param, "field 'mSetParamsView'", LinearLayout.class);
    target.mNetworkParamsView = Utils.findRequiredViewAsType(source, R.id.ll_net_param, "field 'mNetworkParamsView'", LinearLayout.class);
    target.mTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleBarLayout'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.sv_param_server, "method 'toSetServerParams'");
    view2131231190 = view;
    // DebouncingOnClickListener ignores a click that follows another one too quickly, so a double
    // tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetServerParams();
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_param_net, "method 'toSetSNetworkParams'");
    view2131231189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetSNetworkParams();
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_net_wifi, "method 'toSetSNetWifiParams'");
    view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetSNetWifiParams();
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_net_ethernet, "method 'toSetSNetEthernetParams'");
    view2131231187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetSNetEthernetParams();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceConfigSetActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mSetParamsView = null;
    target.mNetworkParamsView = null;
    target.mTitleBarLayout = null;

    // Removing the listeners drops the views' references to the activity held through these
    // anonymous listeners.
    view2131231190.setOnClickListener(null);
    view2131231190 = null;
    view2131231189.setOnClickListener(null);
    view2131231189 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131231187.setOnClickListener(null);
    view2131231187 = null;
  }
}
