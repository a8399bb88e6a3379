// Stand-in for the ads SDK's flag: holds its value.
package com.google.android.gms.internal.ads;

public class Z7 {
    public Object value;

    public Z7(Object value) {
        this.value = value;
    }
}
