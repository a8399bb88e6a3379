// Stand-in for androidx's ActivityResultCallback.
package launcher;

public interface ResultCallback {
    void onIntentSenderResult(Object result);
}
