// Stand-in for androidx's ViewCompat.dispatchApplyWindowInsets.
package viewcompat;

import android.view.View;

public final class ViewInsets {
    public static InsetsSnapshot dispatch(View view, InsetsSnapshot insets) {
        // Always wraps the result anew, whereas androidx returns the given object when the view
        // leaves the insets unchanged.
        return new InsetsSnapshot(view.dispatchApplyWindowInsets(insets.impl.insets));
    }
}
