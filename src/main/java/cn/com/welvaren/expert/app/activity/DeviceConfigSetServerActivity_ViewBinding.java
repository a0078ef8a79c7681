/*
 * ButterKnife binding for the server settings screen. The constructor looks up each required view
 * by id under the source view, by default the window's decor view, and casts it into the
 * activity's fields. It also wires the get and set buttons to toGetParam and toSetParam. unbind
 * reverses all of this and may run only once.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.view.BLInputTextView;
import cn.com.welvaren.expert.app.view.BLSingleItemView;

public class DeviceConfigSetServerActivity_ViewBinding implements Unbinder {
  private DeviceConfigSetServerActivity target;

  private View btnGetView;

  private View btnSetView;

  public DeviceConfigSetServerActivity_ViewBinding(DeviceConfigSetServerActivity target) {
    // Binding against the decor view means the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceConfigSetServerActivity_ViewBinding(final DeviceConfigSetServerActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // name is used in that error.
    target.mBtMqtt = Utils.findRequiredViewAsType(source, R.id.sv_mqtt, "field 'mBtMqtt'", BLSingleItemView.class);
    target.mBtTcp = Utils.findRequiredViewAsType(source, R.id.sv_tcp, "field 'mBtTcp'", BLSingleItemView.class);
    target.mBtUdp = Utils.findRequiredViewAsType(source, R.id.sv_udp, "field 'mBtUdp'", BLSingleItemView.class);
    target.mUserView = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'mUserView'", RelativeLayout.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'mPasswordView'", RelativeLayout.class);
    target.mEditIpView = Utils.findRequiredViewAsType(source, R.id.edit_ip, "field 'mEditIpView'", BLInputTextView.class);
    target.mEditPortView = Utils.findRequiredViewAsType(source, R.id.edit_port, "field 'mEditPortView'", BLInputTextView.class);
    target.mEditUserView = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'mEditUserView'", BLInputTextView.class);
    target.mEditPwdView = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'mEditPwdView'", BLInputTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get, "method 'toGetParam'");
    btnGetView = view;
    // The debouncing listener drops extra clicks that arrive close together, so a double tap
    // triggers only one read.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGetParam();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set, "method 'toSetParam'");
    btnSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetParam();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceConfigSetServerActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtMqtt = null;
    target.mBtTcp = null;
    target.mBtUdp = null;
    target.mUserView = null;
    target.mPasswordView = null;
    target.mEditIpView = null;
    target.mEditPortView = null;
    target.mEditUserView = null;
    target.mEditPwdView = null;

    // Detaching the listeners drops their references to the activity, which the listener classes
    // capture.
    btnGetView.setOnClickListener(null);
    btnGetView = null;
    btnSetView.setOnClickListener(null);
    btnSetView = null;
  }
}
