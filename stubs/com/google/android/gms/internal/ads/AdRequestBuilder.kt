// Stand-in for the ads SDK's ad request builder: network extras and test device ids.
package com.google.android.gms.internal.ads

import android.os.Bundle

class AdRequestBuilder {
    val networkExtras = Bundle()
    val testDevices = HashSet<String>()
}
