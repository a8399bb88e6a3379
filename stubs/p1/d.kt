// Stand-in for the ads SDK's timing reporter: keeps what it is given.
package p1

class d {
    val B = Reporter()

    class Reporter {
        val calls = ArrayList<List<Any?>>()

        fun k(event: Int, elapsedMillis: Long, a: Any?, b: Any?, uri: String?) {
            calls.add(listOf(event, elapsedMillis, a, b, uri))
        }

        fun j(uri: Int, elapsedMillis: Long) {
            calls.add(listOf(uri, elapsedMillis))
        }
    }
}
