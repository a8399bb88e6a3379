// Stand-in for the ads SDK's overlay: keeps its id and each fired callback.
package com.google.android.gms.internal.ads

class AdOverlay {
    var overlayId: String? = null
    var w: Any? = null
    var u = false
    val fired = ArrayList<Pair<String, HashMap<String, String>>>()

    fun fireCallback(name: String, data: HashMap<String, String>) {
        fired.add(name to data)
    }
}
