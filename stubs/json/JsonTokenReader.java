// Stand-in for the JSON reader a converter reads with, on Gson's JsonReader; peek() is 1-based.
package json;

import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

import gson.JsonDocumentException;

public class JsonTokenReader {
    public final JsonReader reader;

    public JsonTokenReader(Reader in) {
        reader = new JsonReader(in);
        reader.setStrictness(Strictness.LENIENT);
    }

    /** The token's position in JsonToken plus one, so END_DOCUMENT is 10. */
    public int peek() {
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new JsonDocumentException(e.getMessage());
        }
    }
}
