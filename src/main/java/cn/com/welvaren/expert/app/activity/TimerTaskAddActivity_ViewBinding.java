/*
 * Connects the timer-task screen's views to a TimerTaskAddActivity and routes their clicks to its
 * handler methods. The constructor looks up each view under a root view and writes it into the
 * activity's fields. It attaches debounced click listeners and keeps each clicked view in a field
 * of its own. unbind reverses all of this once, clearing the activity's fields and detaching every
 * listener it attached; calling it a second time throws.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.view.BLSingleItemView;

public class TimerTaskAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a null value marks bindings that have
   * already been cleared.
   */
  private TimerTaskAddActivity target;

  /**
   * This and the other view fields below each hold one view that received a click listener, so
   * unbind can later detach that exact listener.
   */
  private View view7f0801d8;

  private View view7f0801d9;

  private View view7f0800f6;

  private View view7f08021e;

  private View view7f080270;

  private View view7f080271;

  private View view7f080272;

  private View view7f080273;

  private View view7f080274;

  private View view7f080275;

  private View view7f080276;

  /**
   * Uses the activity's window decor view as the search root, so every bound ID must exist
   * somewhere in the activity's window.
   */
  public TimerTaskAddActivity_ViewBinding(TimerTaskAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it; each handler call goes straight to
   * the activity passed here.
   */
  public TimerTaskAddActivity_ViewBinding(final TimerTaskAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view has a different type, and
    // puts the quoted description into the error message.
    target.mTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleBarLayout'", TitleBarLayout.class);
    target.mTimeHourPicker = Utils.findRequiredViewAsType(source, R.id.wheel_hour, "field 'mTimeHourPicker'", NumberPicker.class);
    target.mTimeMinPicker = Utils.findRequiredViewAsType(source, R.id.wheel_min, "field 'mTimeMinPicker'", NumberPicker.class);
    // One lookup serves both the field and the click handler: the same view is cast into
    // mTimerExeAction and also receives the listener.
    view = Utils.findRequiredView(source, R.id.sv_time_action, "field 'mTimerExeAction' and method 'toExecuteAction'");
    target.mTimerExeAction = Utils.castView(view, R.id.sv_time_action, "field 'mTimerExeAction'", BLSingleItemView.class);
    view7f0801d8 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap runs toExecuteAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toExecuteAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_time_exe_date, "field 'mTimerExeDate' and method 'toExecuteDate'");
    target.mTimerExeDate = Utils.castView(view, R.id.sv_time_exe_date, "field 'mTimerExeDate'", BLSingleItemView.class);
    view7f0801d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toExecuteDate();
      }
    });
    // mWeekSelectView is only stored; no listener is attached to the container itself.
    target.mWeekSelectView = Utils.findRequiredViewAsType(source, R.id.l_week_select, "field 'mWeekSelectView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_repeat_enable, "field 'mBtnRepeatEnable' and method 'toRepeatEnable'");
    target.mBtnRepeatEnable = Utils.castView(view, R.id.iv_repeat_enable, "field 'mBtnRepeatEnable'", ImageView.class);
    view7f0800f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRepeatEnable();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mBtnDeleteTimer' and method 'toDeleteTimer'");
    target.mBtnDeleteTimer = Utils.castView(view, R.id.tv_delete, "field 'mBtnDeleteTimer'", TextView.class);
    view7f08021e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDeleteTimer();
      }
    });
    // All seven weekday views call the same selectWeekdays and pass the clicked view p0, so the
    // activity has to tell the day apart from that argument.
    view = Utils.findRequiredView(source, R.id.tv_week_1, "method 'selectWeekdays'");
    view7f080270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWeekdays(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_2, "method 'selectWeekdays'");
    view7f080271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWeekdays(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_3, "method 'selectWeekdays'");
    view7f080272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWeekdays(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_4, "method 'selectWeekdays'");
    view7f080273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWeekdays(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_5, "method 'selectWeekdays'");
    view7f080274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWeekdays(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_6, "method 'selectWeekdays'");
    view7f080275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWeekdays(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_7, "method 'selectWeekdays'");
    view7f080276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWeekdays(p0);
      }
    });
    // The seven weekday TextViews are looked up again and put into one list in the order tv_week_1
    // to tv_week_7, so index 0 is tv_week_1 and index 6 is tv_week_7. Each lookup throws if its
    // view is missing, so the null filtering never shortens the list here.
    target.mSelectWeekViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_week_1, "field 'mSelectWeekViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_week_2, "field 'mSelectWeekViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_week_3, "field 'mSelectWeekViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_week_4, "field 'mSelectWeekViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_week_5, "field 'mSelectWeekViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_week_6, "field 'mSelectWeekViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_week_7, "field 'mSelectWeekViews'", TextView.class));
  }

  /**
   * Must be called at most once for each binding instance.
   */
  @Override
  public void unbind() {
    TimerTaskAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views are released, so a second call hits the guard above even
    // if clearing a listener fails partway.
    this.target = null;

    target.mTitleBarLayout = null;
    target.mTimeHourPicker = null;
    target.mTimeMinPicker = null;
    target.mTimerExeAction = null;
    target.mTimerExeDate = null;
    target.mWeekSelectView = null;
    target.mBtnRepeatEnable = null;
    target.mBtnDeleteTimer = null;
    target.mSelectWeekViews = null;

    // Detaching each listener removes the anonymous listeners that hold target, so the views no
    // longer keep the activity reachable after unbind.
    view7f0801d8.setOnClickListener(null);
    view7f0801d8 = null;
    view7f0801d9.setOnClickListener(null);
    view7f0801d9 = null;
    view7f0800f6.setOnClickListener(null);
    view7f0800f6 = null;
    view7f08021e.setOnClickListener(null);
    view7f08021e = null;
    view7f080270.setOnClickListener(null);
    view7f080270 = null;
    view7f080271.setOnClickListener(null);
    view7f080271 = null;
    view7f080272.setOnClickListener(null);
    view7f080272 = null;
    view7f080273.setOnClickListener(null);
    view7f080273 = null;
    view7f080274.setOnClickListener(null);
    view7f080274 = null;
    view7f080275.setOnClickListener(null);
    view7f080275 = null;
    view7f080276.setOnClickListener(null);
    view7f080276 = null;
  }
}
