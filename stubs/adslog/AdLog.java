// Stand-in for the ads SDK's logger.
package adslog;

import android.util.Log;

public final class AdLog {
    public static void debug(String msg) {
        Log.d("Ads", msg);
    }

    public static void warn(String msg, Throwable th) {
        Log.w("Ads", msg, th);
    }
}
