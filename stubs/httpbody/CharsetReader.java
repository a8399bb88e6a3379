// Stand-in for the HTTP client's body reader: decodes the body's bytes in the given charset.
package httpbody;

import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okio.BufferedSource;

public class CharsetReader extends InputStreamReader {
    public CharsetReader(BufferedSource source, Charset charset) {
        // Unlike OkHttp's reader, a byte-order mark neither overrides the charset nor is skipped
        // here.
        super(source.inputStream(), charset);
    }
}
