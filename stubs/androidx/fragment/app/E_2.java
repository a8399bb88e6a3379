// Stand-in for androidx's FragmentManager.LaunchedFragmentInfo.
package androidx.fragment.app;

public class E_2 {
    public final String u;
    public final int v;

    public E_2(String who, int requestCode) {
        this.u = who;
        this.v = requestCode;
    }
}
