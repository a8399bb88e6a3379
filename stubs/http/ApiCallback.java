// Stand-in for the HTTP client's call callback interface.
package http;

public interface ApiCallback {
    void onSuccess(ApiCall call, ApiResponse response);

    void onFailure(ApiCall call, Throwable th);
}
