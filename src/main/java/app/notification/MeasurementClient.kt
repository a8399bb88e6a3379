/*
 * Logs client events straight into an EventLogger: logEvent passes time, params, origin and name
 * on, and the two check flags are not read.
 */
package app.notification

import android.os.Bundle

/** The client-side measurement service; the events it logs are kept in [events]. */
class MeasurementClient {
    val events = EventLogger()

    fun logEvent(origin: String?, name: String?, params: Bundle?, checkParams: Boolean, checkName: Boolean, time: Long) =
        events.logEvent(time, params, origin, name)
}
