/*
 * Wraps one view, fixed at construction, for a list item's action.
 */
package adapters;

import android.view.View;

/** A list item's holder; its action button is enabled once the item's image has loaded. */
public class ImageItemHost {
    public final View actionView;

    public ImageItemHost(View actionView) {
        this.actionView = actionView;
    }
}
