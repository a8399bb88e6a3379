// Stand-in for the ads SDK's digest helper.
package com.google.android.gms.internal.ads

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Digests {
    /** Hex digest of the text's bytes, or null for an unknown algorithm. */
    fun hexDigest(text: String, algorithm: String): String? = try {
        MessageDigest.getInstance(algorithm).digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    } catch (e: NoSuchAlgorithmException) {
        null
    }
}
