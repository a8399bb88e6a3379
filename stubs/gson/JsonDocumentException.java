// Stand-in for Gson's JsonIOException.
package gson;

public class JsonDocumentException extends RuntimeException {
    public JsonDocumentException(String message) {
        super(message);
    }
}
