// Stand-in for the ads SDK's JSON-writable interface.
package u1

import android.util.JsonWriter
import java.io.IOException

interface e_2 {
    @Throws(IOException::class)
    fun d(writer: JsonWriter)
}
