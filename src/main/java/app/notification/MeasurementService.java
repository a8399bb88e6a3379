/*
 * Bundles started preferences, logger and event logger with a clock, an enabled flag and
 * per-session data, and gives the static readiness checks the other measurement parts call. The
 * two named checks just forward to ensureComponentReady.
 */
package app.notification;

import clock.SystemClockSource;

public class MeasurementService {
    /**
     * Starts true; the tests expect startSession to log nothing while it is false.
     */
    public boolean enabled = true;
    public final MeasurementPreferences preferences = Component.start(new MeasurementPreferences());
    public final SystemClockSource clock = new SystemClockSource();
    public final MeasurementLogger logger = Component.start(new MeasurementLogger());
    public final EventLogger eventLogger = Component.start(new EventLogger());
    /**
     * Final and private, so getSessionData always returns this same object, and a session timeout
     * clears it with reset.
     */
    private final SessionData sessionData = new SessionData();

    public boolean isEnabled() {
        return enabled;
    }

    public SessionData getSessionData() {
        return sessionData;
    }

    public static void ensureStarted(MeasurementPreferences preferences) {
        ensureComponentReady(preferences);
    }

    public static void ensureLoggerReady(MeasurementLogger logger) {
        ensureComponentReady(logger);
    }

    public static void ensureComponentReady(Component component) {
        // A null component fails first, with its own message, before the started flag is read.
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!component.started) {
            // The message names the runtime class, for example an unstarted SessionController.
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    /** What the current session has gathered; reset when the session expires. */
    public static class SessionData {
        /**
         * Set back to zero by reset when a session times out.
         */
        public long engagementMillis;

        public void reset() {
            engagementMillis = 0;
        }
    }
}
