// Stand-in for androidx's OnApplyWindowInsetsListener and its WindowInsetsCompat type.
package N

import android.view.View

typealias y0 = viewcompat.InsetsSnapshot

interface r_2 {
    fun q(v: View, insets: y0): y0
}
