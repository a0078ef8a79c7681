/*
 * Binds ScanAddFragment's camera view, step indicator and text views to its fields. The
 * constructor assigns every field by id from the inflated root. unbind nulls those fields and
 * throws if called a second time. No click listeners are attached, so there are none to remove.
 */
package cn.com.welvaren.expert.app.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.com.welvaren.expert.R;

public class ScanAddFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private ScanAddFragment target;

  /**
   * Every lookup is required, so a layout missing any of these ids, or holding a view of the wrong
   * type, fails here while the fragment's view is being bound.
   */
  public ScanAddFragment_ViewBinding(ScanAddFragment target, View source) {
    this.target = target;

    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'mZXingView'", ZXingView.class);
    target.mScanStepView = Utils.findRequiredViewAsType(source, R.id.rl_scan_step, "field 'mScanStepView'", RelativeLayout.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTipView'", TextView.class);
    target.mStep1View = Utils.findRequiredViewAsType(source, R.id.tv_step_1, "field 'mStep1View'", TextView.class);
    target.mStep2View = Utils.findRequiredViewAsType(source, R.id.tv_step_2, "field 'mStep2View'", TextView.class);
    target.mStepGwText = Utils.findRequiredViewAsType(source, R.id.tv_step_gw, "field 'mStepGwText'", TextView.class);
    target.mStepSubText = Utils.findRequiredViewAsType(source, R.id.tv_step_sub, "field 'mStepSubText'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanAddFragment target = this.target;
    // A second unbind throws instead of nulling the fields of a fragment that may have been bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's lifecycle null checks, such as the one in onStart,
    // see that the views are gone.
    target.mZXingView = null;
    target.mScanStepView = null;
    target.mTipView = null;
    target.mStep1View = null;
    target.mStep2View = null;
    target.mStepGwText = null;
    target.mStepSubText = null;
  }
}
