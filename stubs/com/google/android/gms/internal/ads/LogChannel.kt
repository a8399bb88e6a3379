// Stand-in for the measurement SDK's log channel: formats and logs at its level and tag.
package com.google.android.gms.internal.ads

import android.util.Log

class LogChannel(val level: Int, val tag: String) {
    fun log(msg: String) = println(msg)

    fun log(a: Any?, msg: String) = println(msg, a)

    fun log(a: Any?, b: Any?, msg: String) = println(msg, a, b)

    fun log(msg: String, a: Any?, b: Any?, c: Any?) = println(msg, a, b, c)

    private fun println(msg: String, vararg args: Any?) {
        Log.println(level, tag, if (args.isEmpty()) msg else msg + ": " + args.joinToString())
    }
}
