// Stand-in for the ads SDK's flag list.
package com.google.android.gms.internal.ads;

public final class AdFlags {
    public static final AdFlag yb = new AdFlag(Boolean.FALSE);
    public static final AdFlag K9 = new AdFlag(Boolean.TRUE);
    public static final AdFlag L9 = new AdFlag(3);
}
