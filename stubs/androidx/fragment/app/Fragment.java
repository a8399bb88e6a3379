// Stand-in for androidx's Fragment: keeps the activity result it gets.
package androidx.fragment.app;

import android.content.Intent;

public class Fragment {
    public int requestCode;
    public int resultCode;
    public Intent data;

    /**
     * Stores the result, whereas androidx's default body does nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
