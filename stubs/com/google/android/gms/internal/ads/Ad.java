// Stand-in for androidx's FragmentStore: the active fragments by id.
package com.google.android.gms.internal.ads;

import androidx.fragment.app.q_2;

import java.util.HashMap;

public class Ad extends HashMap<String, q_2> {
    public q_2 f(String who) {
        return get(who);
    }
}
