// Stand-in for the holder of the app's shared download progress dialog.
package com.google.android.gms.internal.measurement;

import android.app.ProgressDialog;

public final class DownloadProgress {
    public static ProgressDialog dialog;
}
