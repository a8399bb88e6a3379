// Stand-in for androidx's ContentInfoCompat.Compat31Impl: wraps the platform ContentInfo.
package contentcompat;

import android.view.ContentInfo;

public class PlatformContentInfo {
    public final ContentInfo info;

    public PlatformContentInfo(ContentInfo info) {
        // Accepts null, whereas androidx's wrapper rejects it through checkNotNull.
        this.info = info;
    }
}
