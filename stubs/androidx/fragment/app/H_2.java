// Stand-in for androidx's FragmentManager: pending intent-sender records and the active fragments.
package androidx.fragment.app;

import com.google.android.gms.internal.ads.Ad;

import java.util.ArrayDeque;

public class H_2 {
    public final ArrayDeque<E_2> C = new ArrayDeque<>();
    public final Ad c = new Ad();
    public boolean stateSaved = true;

    /** Notes that the state is no longer saved. */
    public void N() {
        stateSaved = false;
    }
}
