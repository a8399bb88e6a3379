// Stand-in for the HTTP client's request, with its tags keyed by class.
package adsconfig;

import java.util.HashMap;
import java.util.Map;

public class TaggedRequest {
    public final Map<Class<?>, Object> tags = new HashMap<>();
}
