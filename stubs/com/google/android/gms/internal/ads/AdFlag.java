// Stand-in for the ads SDK's flag: holds its value.
package com.google.android.gms.internal.ads;

public class AdFlag {
    public Object value;

    public AdFlag(Object value) {
        this.value = value;
    }
}
