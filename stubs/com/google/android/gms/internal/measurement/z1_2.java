// Stand-in for the holder of the app's shared download progress dialog.
package com.google.android.gms.internal.measurement;

import android.app.ProgressDialog;

public final class z1_2 {
    public static ProgressDialog b;
}
