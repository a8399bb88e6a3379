// Stand-in for RecyclerView's ViewBoundsCheck.Callback interface.
package q0

import android.view.View

interface g0_2 {
    fun b(): Int

    fun c(child: View): Int

    fun e(index: Int): View

    fun f(): Int

    fun k(child: View): Int
}
