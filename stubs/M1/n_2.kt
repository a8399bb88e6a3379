// Stand-in for the ads SDK's overlay: keeps its id and each fired callback.
package M1

class n_2 {
    var v: String? = null
    var w: Any? = null
    var u = false
    val fired = ArrayList<Pair<String, HashMap<String, String>>>()

    fun c(name: String, data: HashMap<String, String>) {
        fired.add(name to data)
    }
}
