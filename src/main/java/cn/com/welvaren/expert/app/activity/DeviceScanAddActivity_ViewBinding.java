/*
 * ButterKnife binding that looks up the title bar, scanner view and tip text in the activity's
 * view tree and stores them in its @BindView fields. unbind clears the same three fields and may
 * run only once.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.welvaren.expert.R;

public class DeviceScanAddActivity_ViewBinding implements Unbinder {
  private DeviceScanAddActivity target;

  public DeviceScanAddActivity_ViewBinding(DeviceScanAddActivity target) {
    // Without an explicit root, the search starts from the window's decor view, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceScanAddActivity_ViewBinding(DeviceScanAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has another type, and the quoted field
    // name appears in that error.
    target.mTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleBarLayout'", TitleBarLayout.class);
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'mZXingView'", ZXingView.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTipView'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceScanAddActivity target = this.target;
    // A second unbind fails loudly because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarLayout = null;
    target.mZXingView = null;
    target.mTipView = null;
  }
}
