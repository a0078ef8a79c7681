/*
 * Concatenates text pieces into one SpannableStringBuilder and attaches spans to the most recent
 * piece.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.text.SpannableStringBuilder;

/**
 * Builds styled text piece by piece; setSpans applies to the piece appended last.
 */
public class BLSpanUtils {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    /**
     * Start offset of the piece appended last. After append("ab").append("cd") it is 2, so
     * setSpans covers offsets 2 to 4.
     */
    private int mLastStart;

    public BLSpanUtils append(CharSequence text) {
        // The start is recorded even for null text, so a span set afterwards covers an empty range
        // at the end.
        mLastStart = mBuilder.length();
        if (text != null) {
            mBuilder.append(text);
        }
        return this;
    }

    public BLSpanUtils setSpans(Object span, int flags) {
        mBuilder.setSpan(span, mLastStart, mBuilder.length(), flags);
        return this;
    }

    public SpannableStringBuilder create() {
        // The live builder is returned, not a copy, so later appends on this object change text
        // that has already been handed out.
        return mBuilder;
    }
}
