// Stand-in for the ads SDK's JSON-writable interface.
package com.google.android.gms.internal.ads

import android.util.JsonWriter
import java.io.IOException

interface JsonWritable {
    @Throws(IOException::class)
    fun writeTo(writer: JsonWriter)
}
