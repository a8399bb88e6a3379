// Stand-in for androidx's FragmentManager: pending intent-sender records and the active fragments.
package androidx.fragment.app;

import java.util.ArrayDeque;

public class FragmentManager {
    public final ArrayDeque<LaunchedFragmentInfo> mLaunchedFragments = new ArrayDeque<>();
    public final FragmentStore mFragmentStore = new FragmentStore();
    /**
     * Starts true here, while androidx starts false until a state save.
     */
    public boolean mStateSaved = true;

    /** Notes that the state is no longer saved. */
    public void noteStateNotSaved() {
        mStateSaved = false;
    }

    public static class LaunchedFragmentInfo {
        public final String mWho;
        public final int mRequestCode;

        public LaunchedFragmentInfo(String who, int requestCode) {
            this.mWho = who;
            this.mRequestCode = requestCode;
        }
    }
}
