// Stand-in for RecyclerView's LayoutParams: margins and the decor insets.
package q0

import android.graphics.Rect
import android.view.ViewGroup

class J_2(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    val b = Rect()
}
