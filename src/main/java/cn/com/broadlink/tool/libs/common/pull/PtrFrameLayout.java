/*
 * Takes over the touch stream once a downward drag passes the touch slop and the handler agrees.
 * At that point it sends the children a cancel and then moves the content by the drag distance
 * divided by 1.7. Layout puts the header's bottom edge at the current offset, so the header slides
 * in above the content. Measuring sizes the view to the content alone. Subclasses get
 * onUIPositionChange, onUIRefreshBegin and onUIReset to update the header.
 */
package cn.com.broadlink.tool.libs.common.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh container for one content view (the child given in XML) and an optional header
 * shown above it. A downward drag that the PtrHandler allows moves the content down; releasing it
 * once it has moved past the header height (at least 60dp) starts a refresh, which holds the
 * header open until refreshComplete().
 */
public class PtrFrameLayout extends ViewGroup {

    /**
     * Drag damping: the content moves 1 pixel for each 1.7 pixels of finger travel.
     */
    private static final float RESISTANCE = 1.7f;
    private static final int MIN_THRESHOLD_DP = 60;

    private View mHeaderView;
    /**
     * The first child that is not the header, kept current as children are added and removed;
     * while null, touches pass straight through.
     */
    private View mContent;
    private PtrHandler mPtrHandler;

    private final int mTouchSlop;
    private float mDownY;
    private float mPullStartY;
    private boolean mPulling;
    private boolean mRefreshing;
    /**
     * How far, in pixels, header and content are shifted down; 0 at rest.
     */
    private int mOffset;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Ends a refresh by returning the offset to 0 and resetting the header UI. When no refresh is
     * running, it only resets the header UI again.
     */
    public void refreshComplete() {
        mRefreshing = false;
        setOffset(0);
        onUIReset();
    }

    /**
     * Replaces any earlier header by removing the old one before adding the new one. mHeaderView
     * is set before addView so onViewAdded does not take the header as content.
     */
    protected void setHeaderView(View header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        addView(header);
    }

    /** Called while pulling, with whether a release now would start a refresh. */
    protected void onUIPositionChange(boolean overThreshold) {
    }

    protected void onUIRefreshBegin() {
    }

    protected void onUIReset() {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after XML children are added, picking the first of them that is not the header as
        // content.
        findContent();
    }

    private void findContent() {
        mContent = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView) {
                mContent = child;
                break;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the first non-header child becomes content; later additions leave it unchanged.
        if (mContent == null && child != mHeaderView) {
            mContent = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Losing the content makes the next non-header child the content, or null if none remains,
        // which turns pulling off.
        if (child == mContent) {
            findContent();
        }
    }

    /**
     * Release distance needed to refresh: the header's measured height, but never under 60dp; e.g.
     * a 48 px header at density 3 gives max(48, 180) = 180 px.
     */
    private int getThreshold() {
        int min = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MIN_THRESHOLD_DP,
                getResources().getDisplayMetrics());
        int header = mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
        return Math.max(header, min);
    }

    private void setOffset(int offset) {
        if (mOffset != offset) {
            mOffset = offset;
            requestLayout();
            invalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mContent == null || mPtrHandler == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                // Children still get the down event so taps and scrolling work, and returning true
                // keeps the following moves coming here.
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                if (!mPulling) {
                    // A pull starts only on a downward move beyond the touch slop, outside a
                    // refresh, and when the handler agrees; otherwise the content handles the
                    // move.
                    if (mRefreshing || y - mDownY <= mTouchSlop
                            || !mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView)) {
                        return super.dispatchTouchEvent(ev);
                    }
                    mPulling = true;
                    mPullStartY = y;
                    // The children get a cancel copy of this event so they drop the touch they
                    // were tracking before the layout took over.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                // Adding the slop makes the pull continue from the slop distance. For example,
                // with slop 16 and the finger 100 px below the start, the offset is (100 + 16) /
                // 1.7 = 68 px. Moving back above the start clamps the offset to 0.
                setOffset(Math.max(0, (int) ((y - mPullStartY + mTouchSlop) / RESISTANCE)));
                onUIPositionChange(mOffset >= getThreshold());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mPulling) {
                    return super.dispatchTouchEvent(ev);
                }
                mPulling = false;
                // Only a real lift past the threshold refreshes; a cancel, or a lift short of it,
                // springs back to 0.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && mOffset >= getThreshold()) {
                    mRefreshing = true;
                    // During the refresh the header is held open at exactly the threshold height,
                    // whatever the release distance.
                    setOffset(getThreshold());
                    onUIRefreshBegin();
                    mPtrHandler.onRefreshBegin(this);
                } else {
                    setOffset(0);
                    onUIReset();
                }
                return true;
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the widest child plus margins; height comes from the content only, so the
        // header drawn above it adds nothing.
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            if (child == mContent) {
                height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mHeaderView != null && mHeaderView.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            int headerLeft = left + lp.leftMargin;
            // The header's bottom sits at the offset, so at 0 it lies wholly above the top padding
            // edge and slides in as the content moves down.
            int headerBottom = top + mOffset - lp.bottomMargin;
            mHeaderView.layout(headerLeft, headerBottom - mHeaderView.getMeasuredHeight(),
                    headerLeft + mHeaderView.getMeasuredWidth(), headerBottom);
        }
        if (mContent != null && mContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int contentLeft = left + lp.leftMargin;
            int contentTop = top + lp.topMargin + mOffset;
            mContent.layout(contentLeft, contentTop, contentLeft + mContent.getMeasuredWidth(),
                    contentTop + mContent.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Measuring and layout cast children's params to MarginLayoutParams, so other kinds are
        // converted.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
