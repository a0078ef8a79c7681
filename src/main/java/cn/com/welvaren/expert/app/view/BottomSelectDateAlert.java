/*
 * Shows a bottom dialog with a DatePicker that allows dates from today on, or only up to today.
 * The picker's change listener keeps the chosen date in one-element arrays. Tapping the right
 * button reports that date as year, 1-based month and day, then closes the dialog. Cancel only
 * closes it.
 */
package cn.com.welvaren.expert.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.tool.CommonUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 底部弹窗时间选择视图
 */
public class BottomSelectDateAlert {

    private BottomSelectDateAlert(){}

    public interface OnValueSelectListener{
        /**
         * month runs from 1 to 12.
         */
        void onSelect(int year,int month,int day);
    }

    public static Dialog showAlert(Context context, boolean isMinLimit, String title, final OnValueSelectListener onItemClickLister){

        final Dialog dlg = new Dialog(context,R.style.MMTheme_DataSheet);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_bottom_date_wheel_view, null);
        layout.setMinimumWidth(10000);

        TextView cancelView = (TextView) layout.findViewById(R.id.tv_cancel);
        TextView execView = (TextView) layout.findViewById(R.id.tv_right);

        TextView titleView = (TextView) layout.findViewById(R.id.tv_title);

        DatePicker datePicker = (DatePicker) layout.findViewById(R.id.wheel_date);

        titleView.setText(title);

        // Blocking focus for the picker's children keeps its inner fields from taking focus, so
        // the date is changed by scrolling.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        GregorianCalendar ca = new GregorianCalendar();

        // true forbids dates before now and false forbids dates after now; the limit is the moment
        // the dialog opens.
        if(isMinLimit){
            datePicker.setMinDate(ca.getTimeInMillis());
        }else{
            datePicker.setMaxDate(ca.getTimeInMillis());
        }

        CommonUtils.setDatePickerDividerColor(datePicker,context.getResources().getColor(R.color.gray));
        CommonUtils.setDatePickerMargin(datePicker,0);
        CommonUtils.setDatePickerDividerHeight(datePicker,1);
        // One-element arrays let the anonymous listener update values captured as final; they
        // start at today, so confirming without scrolling reports today's date.
        final int [] selectYear = {ca.get(Calendar.YEAR)};
        final int [] selectMonth = {ca.get(Calendar.MONTH) + 1};
        final int [] selectDay = {ca.get(Calendar.DAY_OF_MONTH)};
        datePicker.init(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                selectYear[0] =  year;
                // DatePicker months are 0-based, so March arrives as 2 and is stored as 3.
                selectMonth[0] =  monthOfYear + 1;
                selectDay[0] =  dayOfMonth;
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

        execView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the date before the dialog is dismissed.
                onItemClickLister.onSelect(selectYear[0],selectMonth[0],selectDay[0]);
                dlg.dismiss();
            }
        });

        Window dlgwin = dlg.getWindow();
        WindowManager.LayoutParams lp = dlgwin.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = -1000; // 新位置Y坐标

        lp.gravity = Gravity.BOTTOM;

        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(true);

        dlg.setContentView(layout);
        dlg.show();


        return dlg;
    }
}
