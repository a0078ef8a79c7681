/*
 * Draws a fixed-colour track circle, an arc in the theme colour starting at the top and running
 * clockwise in proportion to progress over max, and an optional centre text. The setters clamp or
 * reject their inputs and call invalidate, and onDraw works out all the geometry again from the
 * current size and padding on every pass, so the ring scales with the view.
 */
package cn.com.welvaren.expert.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.com.welvaren.expert.R;

/**
 * A progress ring with a text in its centre.
 */
public class CircleProgressView extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw so onDraw does not allocate.
     */
    private final RectF mOval = new RectF();

    /**
     * The setters keep this within 0..mMaxProgress.
     */
    private int mProgress = 0;
    private int mMaxProgress = 100;
    private String mTextCenter;
    // The centre text is 1/mTextCenterScale of the ring's diameter high.
    private int mTextCenterScale = 6;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int theme = context.getResources().getColor(R.color.theme_normal);
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setColor(Color.parseColor("#E0E0E0"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(theme);
        mTextPaint.setColor(theme);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setmTextCenter(String text) {
        mTextCenter = text;
        invalidate();
    }

    public void setmTextCenterScale(int scale) {
        // Values of 0 or less are ignored, which keeps size / mTextCenterScale in onDraw finite
        // and positive.
        if (scale > 0) {
            mTextCenterScale = scale;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        // Clamps to 0..mMaxProgress, e.g. 150 with max 100 stores 100, and -5 stores 0.
        mProgress = Math.max(0, Math.min(progress, mMaxProgress));
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        // Rejecting 0 or less keeps the sweep division in onDraw valid; progress is clamped again
        // so it cannot exceed the new max.
        if (maxProgress > 0) {
            mMaxProgress = maxProgress;
            mProgress = Math.min(mProgress, mMaxProgress);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring fits the smaller side of the padded content area.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // Example: a 150 px content square gives a 10 px stroke and radius (150 - 10) / 2 = 70, so
        // the outer edge of the stroke touches the content bounds.
        float stroke = size / 15f;
        // The centre of the padded area, so in a non-square view the ring stays centred along the
        // longer side.
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = (size - stroke) / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        mTrackPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeWidth(stroke);
        canvas.drawCircle(cx, cy, radius, mTrackPaint);
        // A start angle of -90 is twelve o'clock; e.g. progress 25 of 100 sweeps 90 degrees, to
        // three o'clock.
        canvas.drawArc(mOval, -90, 360f * mProgress / mMaxProgress, false, mProgressPaint);

        if (mTextCenter != null) {
            mTextPaint.setTextSize(size / mTextCenterScale);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Moves the baseline by half of ascent plus descent so the glyphs are centred
            // vertically on cy instead of sitting on it.
            canvas.drawText(mTextCenter, cx, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }
    }
}
