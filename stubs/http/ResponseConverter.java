// Stand-in for the HTTP client's response body converter interface.
package http;

public interface ResponseConverter {
    Object parseJson(Object obj) throws java.io.IOException;
}
