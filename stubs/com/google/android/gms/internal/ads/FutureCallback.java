// Stand-in for the ads SDK's future callback interface.
package com.google.android.gms.internal.ads;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable th);
}
