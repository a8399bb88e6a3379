// Stand-in for the ads SDK's overlay event: its code and id.
package com.google.android.gms.internal.ads

class OverlayEvent(val code: Int, val id: String?)
