// Stand-in for RecyclerView's LayoutManager, over a real ViewGroup, and its LayoutParams: margins and the decor insets.
package androidx.recyclerview.widget

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

class RecyclerView {
    class LayoutManager(private val group: ViewGroup) {
        val height: Int get() = group.height

        val paddingBottom: Int get() = group.paddingBottom

        val paddingTop: Int get() = group.paddingTop

        /**
         * Reads the group directly, whereas RecyclerView's version skips hidden children.
         */
        fun getChildAt(index: Int): View = group.getChildAt(index)
    }

    class LayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
        @JvmField val mDecorInsets = Rect()
    }
}
