/*
 * A ViewPager whose swipe paging stays off until setScroll(true) is called, since isScroll starts
 * false.
 */
package cn.com.welvaren.expert.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public NoScrollViewPager(Context context) {
		super(context);
	}
	
	/**是否可以滑动*/
	private boolean isScroll;
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false leaves touches to child views instead of starting a drag.
		if(isScroll)
			return super.onInterceptTouchEvent(ev);
		else
			return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning true consumes touches that reach the pager itself, so they are not handed back
		// to parent views.
		if(isScroll)
			return super.onTouchEvent(ev);
		else
			return true;
	}
	
	/**设置可不可以滑动*/
	public void setScroll(boolean isScroll) {
		this.isScroll = isScroll;
	}

}
