/*
 * Holds session state kept between calls: last activity time, session id, a start-new-session flag
 * and feature rollouts, starting at 0, 0, false and null.
 */
package app.notification;

public class MeasurementPreferences extends Component {
    /** A session expires after 30 minutes without activity. */
    public static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;
    public final StoredValue<Long> lastActiveTime = new StoredValue<>(0L);
    public final StoredValue<Long> currentSessionId = new StoredValue<>(0L);
    public final StoredValue<Boolean> startNewSession = new StoredValue<>(false);
    public final StoredValue<String> featureRollouts = new StoredValue<>(null);

    public boolean isSessionExpired(long time) {
        // The comparison is strict: exactly 1800000 ms after the last activity is not yet expired,
        // while 1800001 ms is.
        return time - lastActiveTime.get() > SESSION_TIMEOUT_MILLIS;
    }
}
