// Stand-in for the ads SDK's timing reporter: keeps what it is given.
package com.google.android.gms.internal.ads

class TimingReporter {
    val sink = Reporter()

    class Reporter {
        val calls = ArrayList<List<Any?>>()

        fun recordEvent(event: Int, elapsedMillis: Long, a: Any?, b: Any?, uri: String?) {
            calls.add(listOf(event, elapsedMillis, a, b, uri))
        }

        fun recordLoad(uri: Int, elapsedMillis: Long) {
            calls.add(listOf(uri, elapsedMillis))
        }
    }
}
