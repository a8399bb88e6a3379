// Stand-in for androidx's WindowInsetsCompat, over a platform WindowInsets.
package viewcompat;

import android.view.WindowInsets;

public class InsetsSnapshot {
    public final InsetsImpl impl;

    /**
     * Always one impl; androidx picks the impl by API level.
     */
    public InsetsSnapshot(WindowInsets insets) {
        impl = new InsetsImpl(insets);
    }

    public int leftInset() {
        return impl.systemInsets().left;
    }

    public int topInset() {
        return impl.systemInsets().top;
    }

    public int rightInset() {
        return impl.systemInsets().right;
    }

    public int bottomInset() {
        return impl.systemInsets().bottom;
    }
}
