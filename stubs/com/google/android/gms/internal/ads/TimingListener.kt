// Stand-in for the ads SDK's timing listener interface.
package com.google.android.gms.internal.ads

interface TimingListener {
    fun onEvent(event: Int, startTimestampMillis: Long, actionLoadUri: String?)

    fun onLoad(loadUri: Int, createUrlStartTimeMillis: Long)
}
