// Stand-in for the HTTP client's exception for a non-2xx response.
package http;

public class HttpFailure extends RuntimeException {
    public HttpFailure(ApiResponse response) {
        super("HTTP " + response.raw.code);
    }
}
