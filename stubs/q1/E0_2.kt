// Stand-in for the ads SDK's ad request builder: network extras and test device ids.
package q1

import android.os.Bundle

class E0_2 {
    val b = Bundle()
    val d = HashSet<String>()
}
