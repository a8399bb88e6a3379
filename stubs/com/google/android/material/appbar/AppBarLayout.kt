// Stand-in for Material's AppBarLayout: its last insets and status bar foreground.
package com.google.android.material.appbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import viewcompat.InsetsSnapshot

class AppBarLayout(context: Context) : LinearLayout(context) {
    var lastInsets: InsetsSnapshot? = null
    var statusBarForeground: Drawable? = null

    fun getTopInset(): Int = lastInsets?.topInset() ?: 0
}
