/*
 * Builds and shows a themed dialog with a title, a message or custom body, a text input and one or
 * two buttons, and passes the input's current text to the button listeners. The constructor
 * creates the dialog, resolves the default button text color, inflates layout_dialog_edit_alert
 * and wires the click handlers. The fluent setters adjust views, and show() sets the window
 * gravity and attaches the layout. As in the alert dialog, paired button styling is applied by
 * whichever button setter runs second. Here show() always makes the dialog non-cancelable, and the
 * button setters never change the button row's visibility.
 */
package cn.com.broadlink.tool.libs.common.app.customview;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.broadlink.unify.libs.R;

/**
 * Description: 通用输入框Dialog,带一个或两个按钮
 */
public class BLEditDialog {

    protected Context      mContext;
    private   Dialog       mDialog;
    private   LinearLayout mDialogLayout;
    private   OnBLDialogBtnListener mOnConfirmBtnListener;
    private   OnBLDialogBtnListener mOnCancelBtnListener;
    private   LinearLayout mLyDialogWindow;    // Dialog整体布局
    private TextView   mTitleView; // 标题
    private LinearLayout mBodyView; // 中间body布局
    private TextView   mMsgView;    // 信息头
    private EditText   mDialogInput;// 输入框
    private View       mLineView; // 按钮间的分割线
    private Button     mConfirmBtn; // 右按钮
    private Button     mCancelBtn; // 左按钮
    /**
     * Optional; while null, each button click dismisses the dialog.
     */
    private BLDialogDismissListener mBLDialogDismissListener;
    /**
     * Default button text color: the theme's dialogBtnTextColor, or text_normal when it resolves
     * to 0.
     */
    private int colorBackgroundDefault;

    protected BLEditDialog(Context context) {
        this.mContext = context;
        mDialog = new MyDialog(mContext, R.style.BLTheme_Dialog);

        final TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.dialogBtnTextColor, typedValue, true);
        // A missing attribute leaves data at 0, which falls back to text_normal.
        this.colorBackgroundDefault = typedValue.data == 0 ? mContext.getResources().getColor(R.color.text_normal) : typedValue.data;

        // initView must come first, because setListener attaches handlers to the buttons it finds.
        initView();
        setListener();
    }


    /**
     * Static factory over the protected constructor; returns a new, unshown dialog.
     */
    public static BLEditDialog Builder(Context context) {
        return new BLEditDialog(context);
    }

    public BLEditDialog setDialogWindowMargin(int horizontalMargin, int verticalMargin) {
        // Only the bottom margin takes the vertical value; the cast requires a LinearLayout
        // parent.
        LinearLayout.LayoutParams windowlp = (LinearLayout.LayoutParams) mLyDialogWindow.getLayoutParams();
        windowlp.leftMargin = horizontalMargin;
        windowlp.rightMargin = horizontalMargin;
        windowlp.bottomMargin = verticalMargin;
        mLyDialogWindow.setLayoutParams(windowlp);
        return this;
    }

    public Dialog show() {
        return show(Gravity.CENTER);
    }

    public Dialog show(int gravity) {

        // Unlike the alert dialog, bottom gravity does not widen the window layout; gravity and a
        // zero x offset are the only window changes.
        WindowManager.LayoutParams windowlps = mDialog.getWindow().getAttributes();
        windowlps.x = 0;
        windowlps.gravity = gravity;

        mDialog.onWindowAttributesChanged(windowlps);
        mDialog.setCanceledOnTouchOutside(true);
        // Runs after setCanceledOnTouchOutside(true) and overrides the cancelable flag that call
        // turns on, so the back key and outside touches don't close this dialog.
        mDialog.setCancelable(false);
        mDialog.setContentView(mDialogLayout);
        mDialog.show();
        return mDialog;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public BLEditDialog setTitle(int strResId) {
        // Strings resolve through mContext here.
        return setTitle(mContext.getString(strResId));
    }

    public BLEditDialog setTitle(String title) {
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mTitleView.setText(title);
        return this;
    }

    public BLEditDialog setMessage(int strResId) {
        return setMessage(mContext.getString(strResId));
    }

    public BLEditDialog setMessage(String msg) {
        // Hides the custom body that setView shows; the message stays visible if setView is called
        // later.
        mBodyView.setVisibility(View.GONE);
        mMsgView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        mMsgView.setText(msg);
        return this;
    }

    /**
     * 设置msg对齐方式
     */
    public BLEditDialog setMessageGravity(int gravity) {
        mMsgView.setGravity(gravity);
        return this;
    }

    public BLEditDialog setValue(String value) {
        // Null or empty input leaves the current text unchanged, so this cannot clear the field:
        // setValue("") after setValue("a") keeps "a".
        if (!TextUtils.isEmpty(value)) {
            mDialogInput.setText(value);
        }
        return this;
    }

    private void initView() {
        // 获取Dialog布局
        mDialogLayout = (LinearLayout) ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_dialog_edit_alert, null);
        // A minimum width far above screen sizes makes the root take the full width the window
        // allows.
        int myWidth = 6000;
        mDialogLayout.setMinimumWidth(myWidth);

        // 获取自定义Dialog布局中的控件
        mLyDialogWindow = (LinearLayout) mDialogLayout.findViewById(R.id.ly_dialog_window);
        // In this layout body_view is cast to LinearLayout, not to the FrameLayout the alert
        // dialog uses.
        mBodyView = (LinearLayout) mDialogLayout.findViewById(R.id.body_view);
        mTitleView = (TextView) mDialogLayout.findViewById(R.id.dialog_title);
        mMsgView = (TextView) mDialogLayout.findViewById(R.id.dialog_msg);
        mDialogInput = (EditText) mDialogLayout.findViewById(R.id.dialog_input);
        mConfirmBtn = (Button) mDialogLayout.findViewById(R.id.dialog_yes);
        mCancelBtn = (Button) mDialogLayout.findViewById(R.id.dialog_no);
        mLineView = (View) mDialogLayout.findViewById(R.id.line_view);
    }

    public BLEditDialog setView(View view) {
        mBodyView.setVisibility(View.VISIBLE);
        // Replaces earlier custom content; addView throws if the view already has a parent.
        mBodyView.removeAllViews();
        mBodyView.addView(view);
        return this;
    }

    public BLEditDialog setConfirmButton(int strResId, OnBLDialogBtnListener listener) {
        return setConfirmButton(mContext.getString(strResId), colorBackgroundDefault, listener);
    }

    public BLEditDialog setConfirmButton(int strResId, int color, OnBLDialogBtnListener listener) {
        return setConfirmButton(mContext.getString(strResId), color, listener);
    }

    public BLEditDialog setConfirmButton(String Text, OnBLDialogBtnListener listener) {
        return setConfirmButton(Text, colorBackgroundDefault, listener);
    }

    public BLEditDialog setConfirmButton(String Text, int color, OnBLDialogBtnListener listener) {
        // Stored after styling; a null listener leaves a click that only runs the dismiss logic.
        setConfirmButton(Text, color);
        mOnConfirmBtnListener = listener;
        return this;
    }

    public BLEditDialog setCancelButton(int strResId, OnBLDialogBtnListener listener) {
        return setCancelButton(mContext.getString(strResId), listener);
    }

    public BLEditDialog setCancelButton(String Text, OnBLDialogBtnListener listener) {
        // Null text leaves the cancel button unchanged, but the listener is still stored.
        setCancelButton(Text);
        mOnCancelBtnListener = listener;
        return this;
    }

    public BLEditDialog setConfirmButton(String Text) {
        return setConfirmButton(Text, colorBackgroundDefault);
    }

    /**
     * The button row's visibility is left as the layout defines it. With text, a visible cancel
     * button is paired with it (left/right backgrounds, divider, cancel text in text_normal); with
     * null, confirm hides and a visible cancel becomes a single button.
     */
    public BLEditDialog setConfirmButton(String Text, int color) {
        if (Text != null) {
            mConfirmBtn.setText(Text);
            mConfirmBtn.setVisibility(View.VISIBLE);
            mConfirmBtn.setTextColor(color);
            if (mCancelBtn.getVisibility() == View.VISIBLE) {
                mLineView.setVisibility(View.VISIBLE);
                mCancelBtn.setBackgroundResource(R.drawable.selector_alert_dialog_left_btn);
                mConfirmBtn.setBackgroundResource(R.drawable.selector_alert_dialog_right_btn);
                mCancelBtn.setTextColor(mContext.getResources().getColor(R.color.text_normal));
            }
        } else {
            mConfirmBtn.setVisibility(View.GONE);
            if (mCancelBtn.getVisibility() == View.VISIBLE) {
                mLineView.setVisibility(View.GONE);
                mCancelBtn.setBackgroundResource(R.drawable.selector_alert_dialog_single_btn);
            }
        }
        return this;
    }

    /**
     * Cancel alone keeps the default color; when confirm is visible it is repainted text_normal
     * and both get paired backgrounds. Null text does nothing at all.
     */
    public BLEditDialog setCancelButton(String Text) {
        if (Text != null) {
            mCancelBtn.setText(Text);
            mCancelBtn.setVisibility(View.VISIBLE);
            mCancelBtn.setTextColor(colorBackgroundDefault);

            if (mConfirmBtn.getVisibility() == View.VISIBLE) {
                mCancelBtn.setTextColor(mContext.getResources().getColor(R.color.text_normal));
                mLineView.setVisibility(View.VISIBLE);
                mCancelBtn.setBackgroundResource(R.drawable.selector_alert_dialog_left_btn);
                mConfirmBtn.setBackgroundResource(R.drawable.selector_alert_dialog_right_btn);
            }
        }
        return this;
    }

    public Button getConfirmButton() {
        return mConfirmBtn;
    }

    public Button getCancelButton() {
        return mCancelBtn;
    }

    /**
     * Runs once from the constructor; the handlers read the listener fields at click time.
     */
    private void setListener() {
        mConfirmBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Dismissal is decided before the listener runs; the input text is read afterwards
                // and still holds what was typed.
                if (mBLDialogDismissListener == null || mBLDialogDismissListener.confirmBtnDismiss()) {
                    BLEditDialog.this.mDialog.dismiss();
                }
                if (mOnConfirmBtnListener != null) {
                    String value = mDialogInput.getText().toString();
                    mOnConfirmBtnListener.onClick(value);
                }
            }
        });
        mCancelBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (mBLDialogDismissListener == null || mBLDialogDismissListener.cancelBtnDismiss()) {
                    mDialog.dismiss();
                }
                // Cancel also receives the typed text, not just a click notice.
                if (mOnCancelBtnListener != null) {
                    String value = mDialogInput.getText().toString();
                    mOnCancelBtnListener.onClick(value);
                }
            }
        });

    }

    public BLEditDialog setBLDialogDismissListener(BLDialogDismissListener dismissListener) {
        mBLDialogDismissListener = dismissListener;
        return this;
    }

    /**
     * Receives the input field's text at click time, never the button.
     */
    public interface OnBLDialogBtnListener {
        void onClick(String value);
    }

    /**
     * Both methods default to true, meaning dismiss; overriding one to return false keeps the
     * dialog open after that button's click.
     */
    public abstract static class BLDialogDismissListener {
        public boolean confirmBtnDismiss() {
            return true;
        }

        public boolean cancelBtnDismiss() {
            return true;
        }
    }
}
