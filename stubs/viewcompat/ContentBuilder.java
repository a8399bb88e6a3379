// Stand-in for androidx's ContentInfoCompat.BuilderCompat.
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

/**
 * Has no clip or source setters, unlike the androidx interface.
 */
public interface ContentBuilder {
    void setFlags(int flags);

    void setExtras(Bundle bundle);

    void setLinkUri(Uri uri);

    ContentPayload build();
}
