// Stand-in for the HTTP client's response body.
package httpbody;

import okio.Buffer;
import okio.BufferedSource;

public class ResponseContent {
    private final BufferedSource source;
    private final MediaKind contentType;
    public CharsetReader reader;
    public boolean closed;

    public ResponseContent(byte[] bytes, MediaKind contentType) {
        this.source = new Buffer().write(bytes);
        this.contentType = contentType;
    }

    public BufferedSource source() {
        return source;
    }

    public MediaKind contentType() {
        return contentType;
    }

    public void close() {
        // Only sets the flag, whereas OkHttp's body closes its source.
        closed = true;
    }
}
