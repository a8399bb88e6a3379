// Stand-in for the ads event reporter.
package support;

import android.util.Pair;

import com.google.android.gms.internal.ads.EventSink;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Helpers {
    /** Reports the event as a map of "action" to its name, then each pair in order. */
    public static void reportEvent(EventSink sink, String name, Pair[] pairs) {
        Map<String, String> event = new LinkedHashMap<>();
        event.put("action", name);
        for (Pair pair : pairs) {
            event.put((String) pair.first, (String) pair.second);
        }
        sink.events.add(event);
    }
}
