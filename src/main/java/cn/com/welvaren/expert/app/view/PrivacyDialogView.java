/*
 * Shows a first-run privacy consent dialog whose message links to bundled agreement and privacy
 * pages, and stores in preferences whether it has been shown. Callers check isHasShowDialog, call
 * showPrivacyDialog with the agree and exit listeners, and call saveShowDialog themselves; showing
 * the dialog does not set the flag. Tapping a link opens WebViewActivity with the asset URL and a
 * title.
 */
package cn.com.welvaren.expert.app.view;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.app.customview.BLAlertDialog;
import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.tool.libs.common.tools.BLSpanUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.activity.WebViewActivity;

public class PrivacyDialogView {

    public static final String SHOW_PRIVACY_DIALOG = "export_show_privacy_dialog";

    /**
     * Returns false until saveShowDialog has stored true under SHOW_PRIVACY_DIALOG.
     */
    public static boolean isHasShowDialog(Context context) {
        return BLPreferencesUtils.getBoolean(context, SHOW_PRIVACY_DIALOG, false);
    }

    public static void saveShowDialog(Context context) {
        BLPreferencesUtils.putBoolean(context, SHOW_PRIVACY_DIALOG, true);
    }

    public static void showPrivacyDialog(final Context context, BLAlertDialog.OnBLDialogBtnListener onBLDialogBtnListener, BLAlertDialog.OnBLDialogBtnListener onBLDialogBtnListener1){
        final String content = context.getString(R.string.terms_accept_first_pop);
        String protocol = context.getString(R.string.terms_agreement);
        String secret = context.getString(R.string.terms_privacy);

        BLSpanUtils blSpanUtils = new BLSpanUtils();
        blSpanUtils.append(content);

        SpannableStringBuilder spanBuilder = blSpanUtils.create();
        // Both link texts are expected in the message. The privacy text is searched from the
        // agreement's start, so its span lands on the occurrence at or after the agreement text.
        int protocolStart = content.indexOf(protocol);
        int secretStart = content.indexOf(secret, protocolStart);

        // This Clickable is the nested class below. It shadows the top-level Clickable of the same
        // package and always uses the theme colour.
        spanBuilder.setSpan(new Clickable(context, new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toUrlActivity(context, "file:///android_asset/app-h5-service_agreement/index.html", context.getString(R.string.user_agreement));
            }
        }),
                protocolStart,
                protocolStart + protocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(new Clickable(context, new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toUrlActivity(context, "file:///android_asset/app-h5-privacy_notice/index.html", context.getString(R.string.user_privacy));
            }
        }),
                secretStart,
                secretStart + secret.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        BLAlertDialog alertDialog = BLAlertDialog.Builder(context);
        // Agree is bound to the first listener and exit to the second.
        alertDialog.setMessage(spanBuilder).setMessageGravity(Gravity.LEFT)
                .setConfirmButton(context.getString(R.string.common_agree), context.getResources().getColor(R.color.theme_normal), onBLDialogBtnListener)
                .setCancelButton(context.getString(R.string.common_exit), onBLDialogBtnListener1);

        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the links in
        // the message would not respond.
        alertDialog.getMsgView().setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background the TextView would draw over a pressed
        // link.
        alertDialog.getMsgView().setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        alertDialog.getCancelButton().setTextColor(context.getResources().getColor(R.color.text_disable));

        alertDialog.show();
    }

    /**
     * Span that forwards taps to the given listener and draws its text in the theme colour without
     * underline.
     */
    private static class Clickable extends ClickableSpan {
        private View.OnClickListener mListener;
        private Context mContext;

        public Clickable(Context context, View.OnClickListener mListener) {
            this.mListener = mListener;
            this.mContext = context;
        }

        @Override
        public void onClick(View view) {

            if (view instanceof TextView) {
                ((TextView) view).setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
            }
            mListener.onClick(view);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(mContext.getResources().getColor(R.color.theme_normal));
            ds.setUnderlineText(false);
        }

    }

    /**
     * The page title and asset URL travel as intent extras, and the passed context starts
     * WebViewActivity directly.
     */
    private static void toUrlActivity(Context context, String url, String title){
        Intent mIntent = new Intent();
        mIntent.putExtra("INTENT_TITLE", title);
        mIntent.putExtra("INTENT_URL", url);
        mIntent.setClass(context, WebViewActivity.class);
        context.startActivity(mIntent);
    }
}
