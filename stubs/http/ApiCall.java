// Stand-in for the HTTP client's call, holding the request it was made for.
package http;

import adsconfig.TaggedRequest;

public class ApiCall {
    private final TaggedRequest request;

    public ApiCall(TaggedRequest request) {
        this.request = request;
    }

    public TaggedRequest request() {
        return request;
    }
}
