/*
 * A Dialog that hides the soft keyboard before closing whenever an EditText has focus; in every
 * other case it behaves as a plain Dialog.
 */
package cn.com.broadlink.tool.libs.common.app.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 自定义对话框
 */
public class MyDialog extends Dialog {

    View    view;

    /**
     * Kept from the constructor only to look up the input method service in dismiss().
     */
    Context context;

    public MyDialog(final Context context){
        super(context);
        this.context = context;
    }

    public MyDialog(final Context context, final int theme){
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

    }

    @Override
    public void dismiss(){
        // The keyboard is hidden before super.dismiss(), while the focused field is still attached
        // to the dialog window whose token is passed.
        if (getCurrentFocus() instanceof EditText) {
            final InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
        super.dismiss();
    }
}
