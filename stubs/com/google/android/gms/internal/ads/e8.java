// Stand-in for the ads SDK's flag list.
package com.google.android.gms.internal.ads;

public final class e8 {
    public static final Z7 yb = new Z7(Boolean.FALSE);
    public static final Z7 K9 = new Z7(Boolean.TRUE);
    public static final Z7 L9 = new Z7(3);
}
