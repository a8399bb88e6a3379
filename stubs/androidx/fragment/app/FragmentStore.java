// Stand-in for androidx's FragmentStore: the active fragments by id.
package androidx.fragment.app;

import java.util.HashMap;

public class FragmentStore extends HashMap<String, Fragment> {
    public Fragment findActiveFragment(String who) {
        return get(who);
    }
}
