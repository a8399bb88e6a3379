// Stand-in for the image loader's callback interface.
package imaging;

public interface LoadCallback {
    void onEnable();

    void onError();
}
