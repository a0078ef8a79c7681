/*
 * Adapter whose filter runs on a worker thread over a snapshot of the full list, then swaps in the
 * shown list on the UI thread. The full list is the caller's own list, not a copy, so later
 * changes to it show up at the next filtering. The shown list starts as a copy of all items.
 */
package cn.com.broadlink.tool.libs.common.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Suggestion adapter for an AutoCompleteTextView: shows the items of the list whose text
 * (toString) contains the typed text, ignoring case. An empty constraint shows every item.
 */
public class SearchAdapter<T> extends BaseAdapter implements Filterable {

    private final LayoutInflater mInflater;
    private final List<T> mAllItems;
    private List<T> mShownItems;
    private Filter mFilter;

    public SearchAdapter(Context context, List<T> items) {
        mInflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so the adapter starts with nothing to show.
        mAllItems = items == null ? new ArrayList<T>() : items;
        mShownItems = new ArrayList<>(mAllItems);
    }

    @Override
    public int getCount() {
        return mShownItems.size();
    }

    @Override
    public T getItem(int position) {
        return mShownItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions within the filtered list, so they change when the filter changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused when given, otherwise the platform one-line dropdown layout is
        // inflated. The row shows String.valueOf of the item, so a null item shows as "null".
        View view = convertView != null ? convertView
                : mInflater.inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(String.valueOf(getItem(position)));
        return view;
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<T> source;
                    // Copied under the list's own lock, so filtering does not iterate while
                    // another thread holding that lock changes it.
                    synchronized (mAllItems) {
                        source = new ArrayList<>(mAllItems);
                    }
                    List<T> matched = new ArrayList<>();
                    // The typed text is trimmed and lower-cased with the root locale; e.g. " Lamp"
                    // becomes "lamp" and matches "Desk LAMP".
                    String key = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
                    for (T item : source) {
                        if (key.isEmpty() || String.valueOf(item).toLowerCase(Locale.ROOT).contains(key)) {
                            matched.add(item);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = matched;
                    results.count = matched.size();
                    return results;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    mShownItems = results.values == null ? new ArrayList<T>() : (List<T>) results.values;
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
        }
        return mFilter;
    }
}
