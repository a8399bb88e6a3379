// Stand-in for androidx's ContentInfoCompat.
package viewcompat;

import contentcompat.PlatformContentInfo;

public class ContentPayload {
    public final PlatformContentInfo compat;

    public ContentPayload(PlatformContentInfo compat) {
        this.compat = compat;
    }
}
