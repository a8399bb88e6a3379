// Stand-in for the ads SDK's flag registry and its reader.
package adsconfig;

import com.google.android.gms.internal.ads.AdFlag;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Reader reader = new Reader();

    public static class Reader {
        public Object read(AdFlag flag) {
            return flag.value;
        }
    }
}
