/*
 * Shows a wallpaper list in the platform's one-line list item layout, one row per entry.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/** Shows its own copy of the wallpapers it is given. */
public class WallpaperAdapter extends ArrayAdapter<Object> {
    public final ArrayList items;

    public WallpaperAdapter(String category, ArrayList list, Activity activity) {
        // The copy is made here, so later changes to the caller's list do not show; items and the
        // base adapter share that one copy.
        this(activity, new ArrayList(list));
    }

    private WallpaperAdapter(Context context, ArrayList items) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.items = items;
    }
}
