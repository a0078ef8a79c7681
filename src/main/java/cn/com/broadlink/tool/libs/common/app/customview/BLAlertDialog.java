/*
 * Builds and shows a themed alert dialog with an optional title, a text message or custom view,
 * and one or two buttons. The constructor creates the Dialog, resolves the default button text
 * color from the theme, inflates the layout and wires the button handlers. The fluent setters then
 * change views in that layout, and show() sets gravity and cancelability before attaching the
 * layout as content. Button styling depends on call order: whichever button setter runs second
 * sees the other button visible and switches both to paired backgrounds with a divider. Each
 * button click first asks the optional dismiss listener whether to close, then calls that button's
 * own listener.
 */
package cn.com.broadlink.tool.libs.common.app.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.unify.libs.R;

/**
 * Description: 通用Dialog,带一个或两个按钮
 */
public class BLAlertDialog {

    protected Context       mContext;
    private   Dialog        mDialog;
    private   LinearLayout  mDialogLayout;
    private   LinearLayout  mLyDialogWindow;    // Dialog整体布局
    private   LinearLayout  mLyDialogBody;    // Body布局
    private   LinearLayout  mLyDialogBtn;        // 按钮布局
    private   TextView      mTitleView;            // 标题
    private   FrameLayout     mBodyView;            // 自定义布局
    private   TextView      mMsgView;            // 信息头
    private   View          mLineView;            // 按钮间的分割线
    private   Button        mConfirmBtn;        // 右按钮
    private   Button        mCancelBtn;            // 左按钮

    private OnBLDialogBtnListener mOnConfirmBtnListener;
    private OnBLDialogBtnListener mOnCancelBtnListener;
    /**
     * Optional; while null, every button click dismisses the dialog, otherwise its two methods
     * decide per button.
     */
    private BLDialogDismissListener mBLDialogDismissListener;

    /**
     * Despite its name this is the default button text color: the theme's dialogBtnTextColor, or
     * the text_normal color when that resolves to 0.
     */
    private int colorBackgroundDefault;

    /**
     * Protected, so instances come from Builder or from a subclass.
     */
    protected BLAlertDialog(Context context) {
        this.mContext = context;
        this.mDialog = new Dialog(mContext, R.style.BLTheme_Dialog);

        final TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.dialogBtnTextColor, typedValue, true);
        // A missing attribute leaves data at 0, and so does a fully transparent color; both fall
        // back to text_normal.
        this.colorBackgroundDefault = typedValue.data == 0 ? context.getResources().getColor(R.color.text_normal) : typedValue.data;

        // initView must run first, because setListener attaches handlers to the buttons that
        // initView looks up.
        initView();
        setListener();
    }


    /**
     * Static factory over the protected constructor; returns a new, unshown dialog ready for
     * chained setters.
     */
    public static BLAlertDialog Builder(Context context) {
        return new BLAlertDialog(context);
    }

    //设置Dialog消失监听
    public BLAlertDialog setOnDismissListener(DialogInterface.OnDismissListener listener){
         // Installed on the underlying Dialog, so it fires on every dismissal: button clicks, back
         // press, outside touch or dismiss().
         mDialog.setOnDismissListener(listener);
         return this;
    }

    public BLAlertDialog setDialogBodyPadding(int padding){
        // Replaces only the top and bottom padding and keeps the body's current left and right;
        // for example, 24 gives (left, 24, right, 24).
        return setDialogBodyPadding(mLyDialogBody.getPaddingLeft(), padding, mLyDialogBody.getPaddingRight(), padding);
    }

    public BLAlertDialog setDialogBodyTBPadding(int top, int bottom){
        return setDialogBodyPadding(mLyDialogBody.getPaddingLeft(), top, mLyDialogBody.getPaddingRight(), bottom);
    }

    /**
     * Same value on both sides of each axis; for example, (16, 8) gives padding (16, 8, 16, 8).
     */
    public BLAlertDialog setDialogBodyHVPadding(int hPadding, int vPadding){
        return setDialogBodyPadding(hPadding, vPadding, hPadding, vPadding);
    }

    public BLAlertDialog setDialogBodyPadding(int left, int top, int right, int bottom){
        mLyDialogBody.setPadding(left, top, right, bottom);
        return this;
    }

    public BLAlertDialog setDialogWindowMargin(int horizontalMargin, int verticalMargin) {
        // The vertical value sets only the bottom margin, and top margin and width stay as they
        // are. The cast requires the window layout's parent to be a LinearLayout.
        LinearLayout.LayoutParams windowlp = (LinearLayout.LayoutParams) mLyDialogWindow.getLayoutParams();
        windowlp.leftMargin = horizontalMargin;
        windowlp.rightMargin = horizontalMargin;
        windowlp.bottomMargin = verticalMargin;
        mLyDialogWindow.setLayoutParams(windowlp);
        return this;
    }

    public BLAlertDialog setDialogWindowBackground(int resource) {
        mLyDialogWindow.setBackgroundResource(resource);
        return this;
    }

    /**
     * 设置对话框的弹出位置
     *
     * @param horizontalMargin 对话框窗口左右margin，单位px
     */
    public BLAlertDialog setDialogWindowMargin(int horizontalMargin) {
        // Unlike the two-argument form, this also forces the window layout to MATCH_PARENT, so the
        // px margins decide its width.
        LinearLayout.LayoutParams windowlp = (LinearLayout.LayoutParams) mLyDialogWindow.getLayoutParams();
        windowlp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        windowlp.leftMargin = horizontalMargin;
        windowlp.rightMargin = horizontalMargin;
        mLyDialogWindow.setLayoutParams(windowlp);
        return this;
    }

    /**
     * Centered, and not cancelable by the back key.
     */
    public Dialog show() {
        return show(Gravity.CENTER, false);
    }

    public Dialog show(boolean cancelable) {
        return show(Gravity.CENTER, cancelable);
    }

    /**
     * Configures the window, attaches the prebuilt layout and shows it, returning the underlying
     * Dialog.
     */
    public Dialog show(int gravity, boolean cancelable) {

        // Only bottom placement stretches the window layout to full width; other gravities keep
        // its current layout width.
        if (gravity == Gravity.BOTTOM) {
            LinearLayout.LayoutParams bodyLp = (LinearLayout.LayoutParams) mLyDialogWindow.getLayoutParams();
            bodyLp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            mLyDialogWindow.setLayoutParams(bodyLp);
        }
        WindowManager.LayoutParams windowlps = mDialog.getWindow().getAttributes();
        // A zero x offset leaves placement to gravity alone.
        windowlps.x = 0;
        windowlps.gravity = gravity;

        mDialog.onWindowAttributesChanged(windowlps);
        mDialog.setCanceledOnTouchOutside(true);
        // setCancelable runs after setCanceledOnTouchOutside(true), which turns cancelable on, so
        // the argument here is the value that sticks; with false, neither the back key nor an
        // outside touch closes the dialog.
        mDialog.setCancelable(cancelable);
        // The content view is attached at show time, after the setters have finished modifying
        // mDialogLayout.
        mDialog.setContentView(mDialogLayout);
        mDialog.show();
        return mDialog;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing(){
        return mDialog.isShowing();
    }

    /**
     * The string comes from BLAppUtils.getApp() resources, not from mContext.
     */
    public BLAlertDialog setTitle(int strResId) {
        return setTitle(BLAppUtils.getApp().getResources().getString(strResId));
    }

    public BLAlertDialog setTitle(String title) {
        // Null or empty text hides the title view entirely.
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mTitleView.setText(title);
        return this;
    }

    public BLAlertDialog setMessage(int strResId) {
        return setMessage(BLAppUtils.getApp().getResources().getString(strResId));
    }

    public BLAlertDialog setMessage(String msg) {
        // A message and a custom body are alternatives: setting a message hides any view added by
        // setView, but setView does not hide the message.
        mBodyView.setVisibility(View.GONE);
        mMsgView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        mMsgView.setText(msg);
        return this;
    }

    /**
     * Same as the String form, but keeps the builder's spans.
     */
    public BLAlertDialog setMessage(SpannableStringBuilder builder){
        mBodyView.setVisibility(View.GONE);
        mMsgView.setVisibility(TextUtils.isEmpty(builder) ? View.GONE : View.VISIBLE);
        mMsgView.setText(builder);
        return this;
    }


    /**
     * 设置msg对齐方式
     */
    public BLAlertDialog setMessageGravity(int gravity) {
        mMsgView.setGravity(gravity);
        return this;
    }

    private void initView() {
        // 获取Dialog布局
        mDialogLayout = (LinearLayout) ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_dialog_custom_alert, null);
        // A minimum width far beyond screen sizes makes the measured width clamp to the most the
        // dialog window allows, so the root spans the window horizontally.
        int myWidth = 10000;
        mDialogLayout.setMinimumWidth(myWidth);

        // 获取自定义Dialog布局中的控件
        mLyDialogWindow = (LinearLayout) mDialogLayout.findViewById(R.id.ly_dialog_window);
        // Each cast requires the view type used in layout_dialog_custom_alert; a mismatch throws
        // ClassCastException during construction.
        mLyDialogBody = (LinearLayout) mDialogLayout.findViewById(R.id.ly_dialog_body);
        mBodyView = (FrameLayout) mDialogLayout.findViewById(R.id.body_view);
        mLyDialogBtn = (LinearLayout) mDialogLayout.findViewById(R.id.layout_btn);
        mTitleView = (TextView) mDialogLayout.findViewById(R.id.dialog_title);
        mMsgView = (TextView) mDialogLayout.findViewById(R.id.dialog_msg);
        mConfirmBtn = (Button) mDialogLayout.findViewById(R.id.dialog_yes);
        mCancelBtn = (Button) mDialogLayout.findViewById(R.id.dialog_no);
        mLineView = (View) mDialogLayout.findViewById(R.id.line_view);
    }

    public BLAlertDialog setView(View view) {
        // Clears earlier content so only one custom view is hosted; addView throws if the view
        // already has a parent.
        mBodyView.setVisibility(View.VISIBLE);
        mBodyView.removeAllViews();
        mBodyView.addView(view);
        return this;
    }

    public BLAlertDialog setConfirmButton(int strResId, OnBLDialogBtnListener listener) {
        // Overloads without a color use the theme default, and every listener overload ends in
        // setConfirmButton(String, int, listener).
        return setConfirmButton(BLAppUtils.getApp().getResources().getString(strResId), colorBackgroundDefault, listener);
    }

    public BLAlertDialog setConfirmButton(int strResId, int color, OnBLDialogBtnListener listener) {
        return setConfirmButton(BLAppUtils.getApp().getResources().getString(strResId), color, listener);
    }

    public BLAlertDialog setConfirmButton(String Text, OnBLDialogBtnListener listener) {
        return setConfirmButton(Text, colorBackgroundDefault, listener);
    }

    public BLAlertDialog setConfirmButton(String Text, int color, OnBLDialogBtnListener listener) {
        setConfirmButton(Text, color);
        // Stored after styling; a null listener leaves a click that only runs the dismiss logic.
        mOnConfirmBtnListener = listener;
        return this;
    }

    public BLAlertDialog setCancelButton(int strResId, OnBLDialogBtnListener listener) {
        return setCancelButton(BLAppUtils.getApp().getResources().getString(strResId), listener);
    }

    public BLAlertDialog setCancelButton(String Text, OnBLDialogBtnListener listener) {
        // With null text the cancel button is left as it was, but the button row is still shown
        // and the listener is still stored.
        setCancelButton(Text);
        mOnCancelBtnListener = listener;
        return this;
    }

    public BLAlertDialog setConfirmButton(String Text) {
        return setConfirmButton(Text, colorBackgroundDefault);
    }

    /**
     * Both branches make the button row visible. With text, confirm is shown, and if cancel is
     * already visible both get left/right backgrounds, the divider appears and cancel text resets
     * to text_normal. With null, confirm is hidden, and a visible cancel gets the single-button
     * background while the divider hides.
     */
    public BLAlertDialog setConfirmButton(String Text, int color) {
        mLyDialogBtn.setVisibility(View.VISIBLE);
        if (Text != null) {
            mConfirmBtn.setText(Text);
            mConfirmBtn.setVisibility(View.VISIBLE);
            mConfirmBtn.setTextColor(color);
            // Pairing happens here only when cancel was set first; if cancel is set later,
            // setCancelButton applies the same pairing.
            if (mCancelBtn.getVisibility() == View.VISIBLE) {
                mLineView.setVisibility(View.VISIBLE);
                mCancelBtn.setBackground(mContext.getResources().getDrawable(R.drawable.selector_alert_dialog_left_btn));
                mConfirmBtn.setBackground(mContext.getResources().getDrawable(R.drawable.selector_alert_dialog_right_btn));
                mCancelBtn.setTextColor(mContext.getResources().getColor(R.color.text_normal));
            }
        } else {
            mConfirmBtn.setVisibility(View.GONE);
            if (mCancelBtn.getVisibility() == View.VISIBLE) {
                mLineView.setVisibility(View.GONE);
                mCancelBtn.setBackground(mContext.getResources().getDrawable(R.drawable.selector_alert_dialog_single_btn));
            }
        }
        return this;
    }

    /**
     * Cancel alone uses the default button color; when confirm is visible it is repainted
     * text_normal. Null text only shows the row, so it cannot hide a cancel button that is already
     * shown.
     */
    public BLAlertDialog setCancelButton(String Text) {
        mLyDialogBtn.setVisibility(View.VISIBLE);
        if (Text != null) {
            mCancelBtn.setText(Text);
            mCancelBtn.setVisibility(View.VISIBLE);
            mCancelBtn.setTextColor(colorBackgroundDefault);
            if (mConfirmBtn.getVisibility() == View.VISIBLE) {
                mCancelBtn.setTextColor(mContext.getResources().getColor(R.color.text_normal));
                mLineView.setVisibility(View.VISIBLE);
                mCancelBtn.setBackground(mContext.getResources().getDrawable(R.drawable.selector_alert_dialog_left_btn));
                mConfirmBtn.setBackground(mContext.getResources().getDrawable(R.drawable.selector_alert_dialog_right_btn));
            }
        }
        return this;
    }

    /**
     * These expose internal views for changes the setters don't cover; visibility changes made
     * through them affect the pairing checks in later button setters.
     */
    public Button getConfirmButton() {
        return mConfirmBtn;
    }

    public Button getCancelButton() {
        return mCancelBtn;
    }

    public TextView getMsgView() {
        return mMsgView;
    }

    /**
     * Runs once from the constructor; the handlers read the listener fields at click time, so
     * listeners set later still take effect.
     */
    private void setListener() {
        mConfirmBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Dismissal is decided before the button listener runs; if the dismiss listener
                // returns false the dialog stays open, but the button listener is still called.
                if (mBLDialogDismissListener == null || mBLDialogDismissListener.confirmBtnDismiss()) {
                    mDialog.dismiss();
                }
                if (mOnConfirmBtnListener != null) {
                    mOnConfirmBtnListener.onClick(mConfirmBtn);
                }
            }
        });
        mCancelBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (mBLDialogDismissListener == null || mBLDialogDismissListener.cancelBtnDismiss()) {
                    mDialog.dismiss();
                }
                if (mOnCancelBtnListener != null) {
                    mOnCancelBtnListener.onClick(mCancelBtn);
                }
            }
        });

    }

    public BLAlertDialog setBLDialogDismissListener(BLDialogDismissListener dismissListener) {
        mBLDialogDismissListener = dismissListener;
        return this;
    }

    /**
     * Receives the clicked Button itself.
     */
    public interface OnBLDialogBtnListener {
        void onClick(Button view);
    }

    /**
     * Both methods default to true, meaning dismiss; a subclass overrides one to keep the dialog
     * open after that button's click.
     */
    public abstract static class BLDialogDismissListener{
        public boolean confirmBtnDismiss(){
            return true;
        }
        public boolean cancelBtnDismiss(){
            return true;
        }
    }
}
