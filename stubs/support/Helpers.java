// Stand-in for small library helpers: Kotlin's createFailure and the ads event reporter.
package support;

import android.util.Pair;

import com.google.android.gms.internal.ads.Dl;

import java.util.LinkedHashMap;
import java.util.Map;

import results.Failure;

public final class Helpers {
    public static Failure failureOf(Throwable th) {
        return new Failure(th);
    }

    /** Reports the event as a map of "action" to its name, then each pair in order. */
    public static void reportEvent(Dl dl, String name, Pair[] pairs) {
        Map<String, String> event = new LinkedHashMap<>();
        event.put("action", name);
        for (Pair pair : pairs) {
            event.put((String) pair.first, (String) pair.second);
        }
        dl.events.add(event);
    }
}
