/*
 * Shows a bottom-anchored dialog with a title, a cancel button, a right-hand action button and a
 * list of text items with icons. showAlert wires these views to the caller's OnItemClickLister and
 * returns the shown Dialog. A list tap reports its position and moves a check mark through the
 * private adapter. Only the cancel button dismisses the dialog by itself. The two static helpers
 * convert between string arrays and lists for callers building the items.
 */
package cn.com.welvaren.expert.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.welvaren.expert.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹窗列表视图
 */
public class BottomActionAlert {

    private BottomActionAlert(){}

    /**
     * Item taps and the right button both go through this listener; neither closes the dialog, so
     * the caller closes it through the returned Dialog.
     */
    public interface OnItemClickLister{
        void onClick(int which);
        void onExecute();
    }

    /**
     * onItemClickLister must not be null, since the click handlers call it without a check; icons
     * needs an entry for each item, because the adapter reads it by position.
     */
    public static Dialog showAlert(Context context, String title, String rightText, List<String> items, List<Integer> icons, final OnItemClickLister onItemClickLister, DialogInterface.OnCancelListener cancelLister){

        final Dialog dlg = new Dialog(context,R.style.MMTheme_DataSheet);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_bottom_act_list__layout, null);
        // A minimum width larger than any screen makes the layout fill the whole dialog window
        // width.
        layout.setMinimumWidth(10000);

        TextView cancelView = (TextView) layout.findViewById(R.id.tv_cancel);
        TextView titleView = (TextView) layout.findViewById(R.id.tv_title);
        TextView execView = (TextView) layout.findViewById(R.id.tv_right);
        final ListView contentList = (ListView) layout.findViewById(R.id.content_list);

        final AlertAdapter alertAdapter = new AlertAdapter(context, items,icons);

        contentList.setAdapter(alertAdapter);

        titleView.setText(title);
        execView.setText(rightText);

        cancelView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // dismiss does not fire the cancel listener; only a cancel, such as a touch
                // outside, reaches cancelLister.
                dlg.dismiss();
            }
        });

        execView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                onItemClickLister.onExecute();
            }
        });

        contentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemClickLister.onClick(position);
                // The check mark follows the tap, and notifyDataSetChanged redraws the rows.
                alertAdapter.selectItem(position);
                contentList.requestFocus();
            }
        });

        Window dlgwin = dlg.getWindow();
        WindowManager.LayoutParams lp = dlgwin.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = -1000; // 新位置Y坐标

        // Gravity BOTTOM anchors the dialog window to the bottom of the screen.
        lp.gravity = Gravity.BOTTOM;

        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(true);

        if(cancelLister != null){
            dlg.setOnCancelListener(cancelLister);
        }

        dlg.setContentView(layout);
        dlg.show();


        return dlg;
    }


    /**
     * A null array yields an empty list, never null.
     */
    public static List<String> stringsToList(String [] list){
        List<String> alertList = new ArrayList<>();
        if(list != null){
            for (int i =0;i<list.length;i++) {
                alertList.add(list[i]);
            }
        }
        return alertList;
    }

    /**
     * Unlike stringsToList, a null list yields null rather than an empty array.
     */
    public static String[] listToStrings(List<String> list){
        String [] alertList = null;
        if(list != null){
            alertList =new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                alertList[i] = list.get(i);
            }
        }
        return alertList;
    }


    private static class AlertAdapter extends BaseAdapter {

        private List<String> items;
        private Context context;
        private List<Integer> itemIcons;
        /**
         * -1 means nothing is selected, so no check mark shows until an item is tapped.
         */
        private int selectPosition = -1;

        public AlertAdapter( Context context,List<String> items,List<Integer> icons ) {

            // A null or empty list is replaced by a new empty one, so getCount returns 0 instead
            // of failing.
            if (items == null || items.size() == 0){
                this.items = new ArrayList<String>();
            } else {
                this.items = items;
            }
            this.context = context;
            this.itemIcons = icons;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void selectItem(int position){
            selectPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            final String string = (String) getItem(position);
            // Rows are recycled: a new view and holder are made only when there is none to reuse,
            // and the holder is kept in the view's tag.
            if (convertView == null)
            {
                holder = new ViewHolder();
                convertView = View.inflate(context,R.layout.dialog_bottom_act_list_item_layout, null);
                holder.item = (TextView) convertView.findViewById(R.id.item_text);
                holder.select = (ImageView) convertView.findViewById(R.id.ico_select);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both branches set visibility, because a recycled row may still show the check mark
            // from another position.
            if(selectPosition == position){
                holder.select.setVisibility(View.VISIBLE);
            }else{
                holder.select.setVisibility(View.GONE);
            }

            holder.item.setText(string);
            // The icon id becomes the left drawable of the item text, so the icon list must have
            // an entry at this position.
            holder.item.setCompoundDrawablesWithIntrinsicBounds(itemIcons.get(position),0,0,0);

            return convertView;
        }

        static class ViewHolder {
            TextView item;
            ImageView select;
        }

    }
}
