// Stand-in for the I/O library's buffered source: the body's bytes.
package streams;

import java.io.ByteArrayInputStream;

public class ByteSource extends ByteArrayInputStream {
    public ByteSource(byte[] bytes) {
        super(bytes);
    }
}
