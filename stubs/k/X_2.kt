// Stand-in for the view pager's page change listener interface.
package k

interface X_2 {
    fun a(i: Int)

    fun g(i: Int)

    fun h(i: Int, f: Float)
}
