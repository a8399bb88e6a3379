// Stand-in for the image loader's callback interface.
package imaging;

public interface LoadCallback {
    void onSuccess();

    void onError();
}
