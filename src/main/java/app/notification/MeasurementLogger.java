/*
 * Writes verbose messages through Log under the tag that getTag returns. Channel is an inner
 * class, so each channel reads its owning logger's tag on every call.
 */
package app.notification;

import android.util.Log;

public class MeasurementLogger extends Component {
    public static final String TAG = "Measurement";
    public final Channel verbose = new Channel(Log.VERBOSE);

    public String getTag() {
        return TAG;
    }

    public class Channel {
        private final int level;

        Channel(int level) {
            this.level = level;
        }

        public void log(String msg) {
            Log.println(level, getTag(), msg);
        }

        /**
         * The value goes after a colon, so logValue(5, "n") writes n: 5.
         */
        public void logValue(Object value, String msg) {
            log(msg + ": " + value);
        }
    }
}
