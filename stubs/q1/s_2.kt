// Stand-in for the ads SDK's client holder, whose flag reader is the one FlagRegistry has.
package q1

import adsconfig.FlagRegistry

class s_2 {
    val c: FlagRegistry.Reader = FlagRegistry.instance.reader

    companion object {
        val d = s_2()
    }
}
