// Stand-in for androidx's WindowInsetsCompat.Impl.
package viewcompat;

import android.view.WindowInsets;

import graphics.InsetValues;

public class InsetsImpl {
    final WindowInsets insets;

    InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    /**
     * Builds new edges each call; androidx caches them once read.
     */
    public InsetValues systemInsets() {
        return new InsetValues(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }

    public InsetsSnapshot consumeSystemInsets() {
        return new InsetsSnapshot(insets.consumeSystemWindowInsets());
    }
}
