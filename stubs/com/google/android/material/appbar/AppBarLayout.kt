// Stand-in for Material's AppBarLayout: its last insets and status bar foreground.
package com.google.android.material.appbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import N.y0

class AppBarLayout(context: Context) : LinearLayout(context) {
    var A: y0? = null
    var O: Drawable? = null

    fun getTopInset(): Int = A?.topInset() ?: 0
}
