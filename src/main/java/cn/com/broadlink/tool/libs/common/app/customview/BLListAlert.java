/*
 * Builds the dialog content in code as one vertical layout of fixed-height text rows separated by
 * 1 px dividers. It then shows the dialog full width at the bottom of the window and returns it so
 * the caller can dismiss it. Tappable rows get a pressed-state background, and all sizes come from
 * dp values converted with the current display metrics.
 */
package cn.com.broadlink.tool.libs.common.app.customview;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.libs.R;

/**
 * Bottom list dialog: an optional title, one row per item and a cancel row. A tap on an item
 * closes the dialog and reports the item's index.
 */
public class BLListAlert {

    /**
     * Receives the position of the tapped entry in the items array.
     */
    public interface OnItemClickLister {
        void onClick(int index);
    }

    /**
     * A null or empty title drops the title row and its divider, and a null items array leaves
     * only the cancel row. Touching outside the dialog also closes it, without a callback.
     */
    public static Dialog showAlert(Context context, String title, String[] items, int color,
            final OnItemClickLister listener) {
        final Dialog dialog = new Dialog(context, R.style.BLTheme_Dialog);
        // Each row is 50 dp tall, which is 150 px at a density of 3.0.
        int rowHeight = dp(context, 50);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.color.lib_dialog_bg);

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = createRow(context, title, context.getResources().getColor(R.color.lib_dialog_hint));
            root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            root.addView(createLine(context));
        }
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                // Copied into a final local so that each click listener keeps its own position
                // rather than the loop variable.
                final int index = i;
                TextView itemView = createRow(context, items[i], color);
                itemView.setBackgroundResource(R.drawable.selector_alert_dialog_single_btn);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the listener runs, and the callback is
                        // skipped when no listener was given.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onClick(index);
                        }
                    }
                });
                root.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
                root.addView(createLine(context));
            }
        }
        // The cancel row only dismisses and never calls the listener; an 8 dp top margin separates
        // it from the list.
        TextView cancelView = createRow(context, "取消", context.getResources().getColor(R.color.text_normal));
        cancelView.setBackgroundResource(R.drawable.selector_alert_dialog_single_btn);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
        cancelParams.topMargin = dp(context, 8);
        root.addView(cancelView, cancelParams);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    private static TextView createRow(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(color);
        view.setText(text);
        return view;
    }

    private static View createLine(Context context) {
        View line = new View(context);
        line.setBackgroundResource(R.color.lib_dialog_line);
        // Dividers are 1 px high at every density, not 1 dp.
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    private static int dp(Context context, int value) {
        // Truncates instead of rounding: 50 dp at density 2.625 is 131.25 and becomes 131 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
