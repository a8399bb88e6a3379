// Stand-in for the ads SDK's future callback interface.
package com.google.android.gms.internal.ads;

public interface dx {
    void c(Object result);

    void x(Throwable th);
}
