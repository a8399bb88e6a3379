// Stand-in for the HTTP client's response body.
package httpbody;

import streams.ByteSource;

public class ResponseContent {
    private final ByteSource source;
    private final MediaKind contentType;
    public CharsetReader reader;
    public boolean closed;

    public ResponseContent(byte[] bytes, MediaKind contentType) {
        this.source = new ByteSource(bytes);
        this.contentType = contentType;
    }

    public ByteSource source() {
        return source;
    }

    public MediaKind contentType() {
        return contentType;
    }

    public void close() {
        closed = true;
    }
}
