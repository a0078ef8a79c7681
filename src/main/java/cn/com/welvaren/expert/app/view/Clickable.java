/*
 * A clickable text span that forwards taps to the supplied listener and draws its text in the
 * given colour without underline.
 */
package cn.com.welvaren.expert.app.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;

public class Clickable extends ClickableSpan {

    private View.OnClickListener mListener;
    private int mTextColor;

    public Clickable(@ColorInt int textColor, View.OnClickListener listener) {
        mListener = listener;
        mTextColor = textColor;
    }

    @Override
    public void onClick(View widget) {
        // Clearing the TextView highlight colour stops a tap from painting a background over the
        // span.
        if (widget instanceof TextView) {
            ((TextView) widget).setHighlightColor(BLAppUtils.getApp().getResources().getColor(android.R.color.transparent));
        }
        mListener.onClick(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super applies the default link colour and underline first; both are then overridden.
        super.updateDrawState(ds);
        ds.setColor(mTextColor);
        ds.setUnderlineText(false);
    }

}
