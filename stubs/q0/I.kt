// Stand-in for RecyclerView's LayoutManager, over a real ViewGroup.
package q0

import android.view.View
import android.view.ViewGroup

class I(private val group: ViewGroup) {
    val o: Int get() = group.height

    fun C(): Int = group.paddingBottom

    fun F(): Int = group.paddingTop

    fun u(i: Int): View = group.getChildAt(i)
}
