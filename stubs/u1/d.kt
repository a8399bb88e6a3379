// Stand-in for the ads SDK's digest helper.
package u1

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object d {
    /** Hex digest of the text's bytes, or null for an unknown algorithm. */
    fun d(text: String, algorithm: String): String? = try {
        MessageDigest.getInstance(algorithm).digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    } catch (e: NoSuchAlgorithmException) {
        null
    }
}
