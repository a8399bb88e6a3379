// Stand-in for the HTTP client's response: the converted body and the raw status.
package http;

public class ApiResponse {
    public final Object body;
    public final Raw raw;

    public ApiResponse(int code, Object body) {
        this.raw = new Raw(code);
        this.body = body;
    }

    public static class Raw {
        public final int code;

        public Raw(int code) {
            this.code = code;
        }

        public boolean isSuccessful() {
            return code >= 200 && code < 300;
        }
    }
}
