/*
 * Builds a general-purpose dialog with a title, a message and up to two buttons from a
 * caller-supplied layout. Builder setters only store values; the int overloads resolve string
 * resources through the builder's context at call time. create(resId) inflates the layout, fills
 * or hides its views according to what was set, wires the button listeners and returns a new
 * dialog that outside touches cannot close. Each create call builds a new dialog from the current
 * builder state.
 */
package cn.com.broadlink.tool.libs.common.app.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.unify.libs.R;

/**
 * 自定义通用弹窗，可设置标题,消息，确认，取消按钮
 */
public class CustomDialog extends Dialog {

    public CustomDialog(final Context context, final int theme){
        super(context, theme);
    }

    public CustomDialog(final Context context){
        super(context);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

        /**
         * Used to resolve string resources in the int setters, and in create() to get the inflater
         * and construct the dialog.
         */
        private Context                       context;
        private String                        title;
        private String                        message;
        private String                        positiveButtonText;
        private String                        negativeButtonText;
        private View                          contentView;

        /**
         * Stored next to their button texts; a text set without a listener gives a visible button
         * that does nothing when clicked.
         */
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        private TextView                      msg;

        public Builder(final Context context){
            this.context = context;
        }

        /**
         * Set the Dialog title from String
         *
         * @param title
         * @return
         */
        public Builder setTitle(final String title){
            this.title = title;
            return this;
        }

        /**
         * Set the Dialog message from String
         *
         * @param message
         * @return
         */
        public Builder setMessage(final String message){
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         *
         * @param message
         * @return
         */
        public Builder setMessage(final int message){
            // The text is converted to a String before it is stored.
            this.message = context.getText(message).toString();
            return this;
        }

        /**
         * Set a custom content view for the Dialog.
         *
         * @param v
         * @return
         */
        public Builder setContentView(final View v){
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         *
         * @param positiveButtonText
         * @param listener
         * @return
         */
        public Builder setPositiveButton(final int positiveButtonText, final DialogInterface.OnClickListener listener){
            // The text is read from resources at this moment, so later changes to the context's
            // configuration do not affect the stored value.
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the positive button text and it's listener
         *
         * @param positiveButtonText
         * @param listener
         * @return
         */
        public Builder setPositiveButton(final String positiveButtonText, final DialogInterface.OnClickListener listener){
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Same as the int positive setter: the resource text is looked up now and stored as a
         * String together with its listener.
         */
        public Builder setNegativeButton(final int negativeButtonText, final DialogInterface.OnClickListener listener){
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button text and it's listener
         *
         * @param negativeButtonText
         * @param listener
         * @return
         */
        public Builder setNegativeButton(final String negativeButtonText, final DialogInterface.OnClickListener listener){
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * The layout must contain dialog_title, positiveButton and negativeButton, because both
         * branches below touch those views; dialog_tv_msg is needed only when a message is set.
         */
        public CustomDialog create(final int resId){
            LayoutInflater inflater;

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The theme is always R.style.Dialog; the builder has no setter for another theme.
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            // 获取自定义Dialog布局中的控件
            final View layout = inflater.inflate(resId, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            final TextView titleTxtv = (TextView) layout.findViewById(R.id.dialog_title);

            final TextView msgTxtv = (TextView) layout.findViewById(R.id.dialog_tv_msg);
            final Button positiveBtn = (Button) layout.findViewById(R.id.positiveButton);
            final Button negativeBtn = (Button) layout.findViewById(R.id.negativeButton);

            // Only null hides the title; an empty string keeps the title view visible with no
            // text.
            if (title != null) {
                titleTxtv.setText(title);
                titleTxtv.setVisibility(View.VISIBLE);
            } else {
                titleTxtv.setVisibility(View.GONE);
            }

            if (positiveButtonText != null) {
                positiveBtn.setText(positiveButtonText);
                // Without a listener the button has no click handler, so pressing it neither calls
                // anything nor closes the dialog.
                if (positiveButtonClickListener != null) {
                    positiveBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(final View v){
                            // The listener receives the dialog and -1, while the negative button
                            // passes -2, so one listener shared by both buttons can tell them
                            // apart; the dialog stays open unless the listener dismisses it.
                            positiveButtonClickListener.onClick(dialog, -1);
                        }
                    });
                }
            } else {
                positiveBtn.setVisibility(View.GONE);
            }
            if (negativeButtonText != null) {
                negativeBtn.setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    negativeBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(final View v){
                            negativeButtonClickListener.onClick(dialog, -2);
                        }
                    });
                }
            } else {
                negativeBtn.setVisibility(View.GONE);
            }
            // A null message leaves dialog_tv_msg with the text the layout defines.
            if (message != null) {
                msgTxtv.setText(message);
            }

            // 设置View
            dialog.setContentView(layout);
            // Outside touches never close the dialog; back-press cancellation keeps the Dialog
            // default.
            dialog.setCanceledOnTouchOutside(false);

            return dialog;
        }

    }
}
