// Stand-in for RecyclerView's ViewBoundsCheck.Callback interface.
package androidx.recyclerview.widget

import android.view.View

/**
 * Unlike RecyclerView's class, this holds no callback and checks no bounds.
 */
class ViewBoundsCheck {
    interface Callback {
        fun getParentEnd(): Int

        fun getChildStart(view: View): Int

        fun getChildAt(index: Int): View

        fun getParentStart(): Int

        fun getChildEnd(view: View): Int
    }
}
