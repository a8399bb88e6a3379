// Stand-in for the ads SDK's timing listener interface.
package com.google.android.gms.internal.ads

interface Ht {
    fun t(event: Int, startTimestampMillis: Long, actionLoadUri: String?)

    fun o(loadUri: Int, createUrlStartTimeMillis: Long)
}
