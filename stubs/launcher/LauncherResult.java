// Stand-in for androidx's ActivityResult.
package launcher;

import android.content.Intent;

public class LauncherResult {
    public final int resultCode;
    public final Intent data;

    public LauncherResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
