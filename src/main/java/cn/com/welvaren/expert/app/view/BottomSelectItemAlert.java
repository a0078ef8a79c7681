/*
 * Builds and shows a bottom-anchored dialog with one or two wheel pickers over string arrays, and
 * reports the chosen indexes through a callback. Each showAlert overload inflates the same layout
 * and fills each NumberPicker with the range 0 to length-1, using the given strings as labels.
 * Cancel only dismisses the dialog. Confirm reads the picker values, calls the listener, then
 * dismisses. The dialog is already showing when it is returned, so callers get a live Dialog they
 * may dismiss themselves.
 */
package cn.com.welvaren.expert.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.tool.CommonUtils;

/**
 * 底部滚轮选择对话框
 */
public class BottomSelectItemAlert {

    /**
     * Only the static factory methods are used; the private constructor keeps the class from being
     * instantiated.
     */
    private BottomSelectItemAlert(){

    }

    /**
     * Receives the zero-based index into the items array of the single-picker dialog.
     */
    public interface OnValueSelectListener {
        void onSelect(int entity);
    }

    /**
     * Receives one zero-based index per wheel: position from items and positionB from itemsB.
     */
    public interface OnValueMoreSelectListener {
        void onSelect(int position,int positionB);
    }

    /**
     * 对话框显示
     * @param context
     */
    public static Dialog showAlert(Context context, String title, final String[] items, final OnValueSelectListener onItemClickLister) {
        final Dialog dlg = new Dialog(context, R.style.MMTheme_DataSheet);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_bottom_item_wheel_view, null);

        // A minimum width far larger than any screen makes the content stretch to the full width
        // the dialog window allows.
        layout.setMinimumWidth(10000);

        final TextView tvCancel = (TextView) layout.findViewById(R.id.tv_cancel);
        final TextView tvRight = (TextView) layout.findViewById(R.id.tv_right);
        final TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
        final NumberPicker itemWheel = (NumberPicker)layout. findViewById(R.id.wheel_item);

        tvTitle.setText(title);

        // The range 0..length-1 matches the labels one to one, so getValue() is an index. For
        // {"A","B","C"}, picking "C" yields 2. setDisplayedValues needs at least as many strings
        // as values in this range.
        itemWheel.setMaxValue(items.length-1);
        itemWheel.setMinValue(0);

        itemWheel.setDisplayedValues(items);
        // Blocks focus on the picker's inner text field, so the soft keyboard does not open and
        // labels cannot be typed over.
        itemWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        CommonUtils.setNumberPickerDividerHeight(itemWheel,1);
        CommonUtils.setNumberPickerDividerColor(itemWheel,context.getResources().getColor(R.color.gray));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is read at tap time, so the row centred when confirm is pressed is
                // reported. Cancelling or touching outside reports nothing.
                int value = itemWheel.getValue();
                onItemClickLister.onSelect(value);
                dlg.dismiss();
            }
        });

        WindowManager.LayoutParams wl = dlg.getWindow().getAttributes();
        // 设置窗口显示位置
        wl.x = 0;
        wl.y = -1000;
        // BOTTOM gravity anchors the window to the bottom edge of the screen, and x 0 leaves it
        // horizontally unshifted.
        wl.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);
        dlg.show();
        return dlg;
    }

    public static Dialog showAlert(Context context, String title, final String[] items, final String[] itemsB, final OnValueMoreSelectListener onItemClickLister) {
        final Dialog dlg = new Dialog(context, R.style.MMTheme_DataSheet);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_bottom_item_wheel_view, null);

        layout.setMinimumWidth(10000);

        final TextView tvCancel = (TextView) layout.findViewById(R.id.tv_cancel);
        final TextView tvRight = (TextView) layout.findViewById(R.id.tv_right);
        final TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
        final NumberPicker itemWheel = (NumberPicker)layout. findViewById(R.id.wheel_item);
        final NumberPicker itemWheelB = (NumberPicker)layout. findViewById(R.id.wheel_item_b);

        // The second wheel is made visible here; the single-picker overload never touches it.
        itemWheelB.setVisibility(View.VISIBLE);

        tvTitle.setText(title);

        itemWheel.setMaxValue(items.length-1);
        itemWheel.setMinValue(0);

        itemWheel.setDisplayedValues(items);
        itemWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        CommonUtils.setNumberPickerDividerHeight(itemWheel,1);
        CommonUtils.setNumberPickerDividerColor(itemWheel,context.getResources().getColor(R.color.gray));

        // Each wheel gets its own 0..length-1 range, so items and itemsB may differ in size.
        itemWheelB.setMaxValue(itemsB.length-1);
        itemWheelB.setMinValue(0);

        itemWheelB.setDisplayedValues(itemsB);
        itemWheelB.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        CommonUtils.setNumberPickerDividerHeight(itemWheelB,1);
        CommonUtils.setNumberPickerDividerColor(itemWheelB,context.getResources().getColor(R.color.gray));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int value = itemWheel.getValue();
                // Both values are read together on confirm but are not linked, so any pairing of
                // indexes can be reported.
                int valueB = itemWheelB.getValue();
                onItemClickLister.onSelect(value,valueB);
                dlg.dismiss();
            }
        });

        WindowManager.LayoutParams wl = dlg.getWindow().getAttributes();
        // 设置窗口显示位置
        wl.x = 0;
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);
        dlg.show();
        return dlg;
    }

}
