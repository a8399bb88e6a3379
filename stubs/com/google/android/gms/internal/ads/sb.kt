// Stand-in for the measurement SDK's log channel: formats and logs at its level and tag.
package com.google.android.gms.internal.ads

import android.util.Log

class sb(val level: Int, val tag: String) {
    fun f(msg: String) = log(msg)

    fun g(a: Any?, msg: String) = log(msg, a)

    fun h(a: Any?, b: Any?, msg: String) = log(msg, a, b)

    fun i(msg: String, a: Any?, b: Any?, c: Any?) = log(msg, a, b, c)

    private fun log(msg: String, vararg args: Any?) {
        Log.println(level, tag, if (args.isEmpty()) msg else msg + ": " + args.joinToString())
    }
}
