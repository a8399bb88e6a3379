// Stand-in for androidx's Fragment: keeps the activity result it gets.
package androidx.fragment.app;

import android.content.Intent;

public class q_2 {
    public int requestCode;
    public int resultCode;
    public Intent data;

    public void q(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
