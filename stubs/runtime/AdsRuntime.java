// Stand-in for the ads SDK's runtime: its error reporter keeps the reports.
package runtime;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public final ErrorReporter errorReporter = new ErrorReporter();

    public static class ErrorReporter {
        public final List<Pair<String, Throwable>> reports = new ArrayList<>();

        public void report(String tag, Throwable th) {
            reports.add(new Pair<>(tag, th));
        }
    }
}
