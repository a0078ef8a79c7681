/*
 * Wraps one single-line EditText that fills the view's width and configures it from XML attributes
 * for hint, password mode and input type. Callers read and write the text through this wrapper and
 * can attach either a raw after-change callback or a content listener that reports only whether
 * the field is non-empty; the content listener is built on top of the raw callback.
 */
package cn.com.welvaren.expert.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.com.welvaren.expert.R;

/**
 * A single-line text input. XML attributes: hint (text shown when empty), password (hides the
 * input), android:inputType (e.g. number).
 */
public class BLInputTextView extends LinearLayout {

    /**
     * Receives only the afterTextChanged callback of the underlying TextWatcher.
     */
    public interface TextChangedListener {
        void afterTextChanged(Editable s);
    }

    public interface OnContentChangedListener {
        /**
         * isValid: the input is not empty.
         */
        void onChanged(boolean isValid);
    }

    private EditText mEditText;

    public BLInputTextView(Context context) {
        this(context, null);
    }

    public BLInputTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BLInputTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        mEditText = new EditText(context);
        mEditText.setSingleLine(true);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BLInputTextView);
        String hint = ta.getString(R.styleable.BLInputTextView_hint);
        boolean password = ta.getBoolean(R.styleable.BLInputTextView_password, false);
        // TYPE_NULL is the fallback when the attribute is absent and means the EditText keeps its
        // own input type.
        int inputType = ta.getInt(R.styleable.BLInputTextView_android_inputType, InputType.TYPE_NULL);
        ta.recycle();

        if (inputType != InputType.TYPE_NULL) {
            mEditText.setInputType(inputType);
        }
        if (hint != null) {
            mEditText.setHint(hint);
        }
        // Applied after the inputType attribute, so password wins: with inputType number and
        // password true the field ends up as a text password and the number type is lost.
        if (password) {
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void setText(String text) {
        mEditText.setText(text);
        // Moves the cursor to the end of the new text instead of leaving it at the start.
        mEditText.setSelection(mEditText.getText().length());
    }

    public void setHint(String hint) {
        mEditText.setHint(hint);
    }

    public void addTextChangedListener(final TextChangedListener listener) {
        // Each call adds another watcher; this class offers no way to remove one.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.afterTextChanged(s);
            }
        });
    }

    public void addContentChangedListener(final OnContentChangedListener listener) {
        addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, not only when validity flips: typing "a" then "b" reports
                // true twice.
                listener.onChanged(s.length() > 0);
            }
        });
    }
}
