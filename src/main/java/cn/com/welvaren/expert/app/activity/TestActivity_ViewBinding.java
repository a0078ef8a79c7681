/*
 * Connects a TestActivity's layout to its fields and click handler. It looks up three text views
 * by id and stores them in the activity's fields. It also gives each of five step buttons a
 * listener that passes the clicked view to toTest. The required lookups fail rather than return
 * null when a view is missing or has the wrong type, so the layout must already be set when a
 * binding is built. unbind reverses all of this and may be called only once.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * Each button is kept in its own field so unbind can later detach its listener; the field names
   * stand as they are.
   */
  private View view2131492921;

  private View view2131492922;

  private View view2131492923;

  private View view2131492924;

  private View view2131492925;

  /**
   * Searches from the window's decor view, so the lookups cover the whole activity layout.
   */
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentView'", TextView.class);
    target.mResponseView = Utils.findRequiredViewAsType(source, R.id.tv_response, "field 'mResponseView'", TextView.class);
    target.mSendView = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mSendView'", TextView.class);
    // The local variable is reused for all five buttons, so each lookup is copied into its field
    // before the next one overwrites it.
    view = Utils.findRequiredView(source, R.id.btn_step_1, "method 'toTest'");
    view2131492921 = view;
    // A debouncing listener lets a quick burst of taps reach toTest once, not once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toTest(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_step_2, "method 'toTest'");
    view2131492922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toTest(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_step_3, "method 'toTest'");
    view2131492923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toTest(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_step_4, "method 'toTest'");
    view2131492924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toTest(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_step_5, "method 'toTest'");
    view2131492925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toTest(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // The target is cleared before anything else, so a second unbind stops here and does not touch
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mResponseView = null;
    target.mSendView = null;

    // Removing each listener before dropping the reference means the buttons no longer hold
    // listeners that point back to the activity.
    view2131492921.setOnClickListener(null);
    view2131492921 = null;
    view2131492922.setOnClickListener(null);
    view2131492922 = null;
    view2131492923.setOnClickListener(null);
    view2131492923 = null;
    view2131492924.setOnClickListener(null);
    view2131492924 = null;
    view2131492925.setOnClickListener(null);
    view2131492925 = null;
  }
}
