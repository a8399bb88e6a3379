// Stand-in for androidx's FragmentActivity host, holding its fragment manager.
package androidx.fragment.app;

public class s_2 {
    public final H_2 x = new H_2();
}
