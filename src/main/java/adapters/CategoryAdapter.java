/*
 * Backs a list view with the objects in items, each shown as one text row; items is read again on
 * every call, so the rows follow whatever the list holds when the view next asks.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** Shows the categories in items, which a new page replaces. */
public class CategoryAdapter extends BaseAdapter {
    public ArrayList items = new ArrayList();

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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is a TextView; any other view is replaced by a new
        // one.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        // A null entry shows as the text null.
        view.setText(String.valueOf(items.get(position)));
        return view;
    }
}
