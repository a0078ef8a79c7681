/*
 * Lays out a single-line edit field that takes the spare width beside a resend label, and runs a
 * countdown on that label. startCount disables the label and schedules a main-thread tick every
 * second; each tick lowers the counter and shows the seconds left until it hits zero, when the
 * label gets its original text back and is enabled again. Detaching from the window cancels any
 * pending tick.
 */
package cn.com.welvaren.expert.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.welvaren.expert.R;

/**
 * Verification code input with a resend button that is disabled for 60 s after each send. XML
 * attribute: hint.
 */
public class BLInputCountdownView extends LinearLayout {
    private static final int COUNT_SECONDS = 60;

    private EditText mEditText;
    private TextView mReSendView;
    /**
     * Bound to the main looper, so ticks update the views on the UI thread whichever thread called
     * startCount.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mSecondsLeft;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Example: startCount shows 60s, the first tick shows 59s, and the tick that takes the
            // count from 1 to 0 restores the label instead of showing 0s, 60 seconds after the
            // start.
            mSecondsLeft--;
            if (mSecondsLeft > 0) {
                mReSendView.setText(mSecondsLeft + "s");
                mHandler.postDelayed(this, 1000);
            } else {
                mReSendView.setText("重新发送");
                mReSendView.setEnabled(true);
            }
        }
    };

    public BLInputCountdownView(Context context) {
        this(context, null);
    }

    public BLInputCountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BLInputCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mEditText = new EditText(context);
        mEditText.setSingleLine(true);
        // Width 0 with weight 1 gives the field whatever width the label does not use.
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mReSendView = new TextView(context);
        mReSendView.setGravity(Gravity.CENTER);
        mReSendView.setText("重新发送");
        addView(mReSendView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Recycled right after the hint is read; a missing attribute leaves the hint unset.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BLInputCountdownView);
        String hint = ta.getString(R.styleable.BLInputCountdownView_hint);
        ta.recycle();
        if (hint != null) {
            mEditText.setHint(hint);
        }
    }

    /**
     * (Re)starts the 60 s countdown; the resend button stays disabled until it ends.
     */
    public void startCount() {
        // Removing the pending tick first keeps a restart from running two chains of ticks that
        // would count down twice as fast.
        mHandler.removeCallbacks(mTick);
        mSecondsLeft = COUNT_SECONDS;
        mReSendView.setEnabled(false);
        mReSendView.setText(mSecondsLeft + "s");
        mHandler.postDelayed(mTick, 1000);
    }

    public EditText getEditText() {
        return mEditText;
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void setOnReSendClickListener(OnClickListener listener) {
        mReSendView.setOnClickListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending tick so the handler stops posting after detach; a countdown stopped
        // here leaves the label disabled with its last seconds text.
        mHandler.removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
