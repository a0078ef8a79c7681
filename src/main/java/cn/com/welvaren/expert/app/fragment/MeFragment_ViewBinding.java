/*
 * Binds MeFragment's two name fields and attaches the same btnClick handler to five clickable
 * rows. Each listener passes the clicked view through, so btnClick can tell the rows apart by id.
 * unbind nulls the fields and removes all five listeners. It throws if called a second time.
 */
package cn.com.welvaren.expert.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * The five row references below are kept only for unbind. The fragment has no fields for these
   * rows, so this is the only place that can detach their listeners.
   */
  private View rlUserInfoView;

  private View slvDeviceShareView;

  private View slvDeviceControlView;

  private View slvContactUsView;

  private View slvAboutView;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
    target.mUserAccount = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'mUserAccount'", TextView.class);
    // The row is looked up only for its click. Failing the lookup names the btnClick method in the
    // error text.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'btnClick'");
    rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded, and btnClick switches on its id.
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slv_device_share, "method 'btnClick'");
    slvDeviceShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slv_device_control, "method 'btnClick'");
    slvDeviceControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slv_contact_us, "method 'btnClick'");
    slvContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slv_about, "method 'btnClick'");
    slvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // Throws on repeat calls so cleanup runs only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserName = null;
    target.mUserAccount = null;

    // Each detach drops a listener that captures the fragment, so the views stop holding it alive.
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    slvDeviceShareView.setOnClickListener(null);
    slvDeviceShareView = null;
    slvDeviceControlView.setOnClickListener(null);
    slvDeviceControlView = null;
    slvContactUsView.setOnClickListener(null);
    slvContactUsView = null;
    slvAboutView.setOnClickListener(null);
    slvAboutView = null;
  }
}
