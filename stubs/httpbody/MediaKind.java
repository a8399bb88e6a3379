// Stand-in for the HTTP client's media type, with its parameters as name/value pairs.
package httpbody;

public class MediaKind {
    public final String[] parameters;

    public MediaKind(String... parameters) {
        this.parameters = parameters;
    }
}
