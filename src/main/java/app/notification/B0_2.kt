package app.notification

object B0_2 {
    /** The state whose code is [c]; an unknown character gives UNINITIALIZED. */
    fun e(c: Char): y0 = y0.values().firstOrNull { it.code == c } ?: y0.UNINITIALIZED
}
