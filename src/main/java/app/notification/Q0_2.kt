package app.notification

import android.os.Bundle

/** The client-side measurement service; the events it logs are kept in [events]. */
class Q0_2 {
    val events = EventLogger()

    fun p(origin: String?, name: String?, params: Bundle?, checkParams: Boolean, checkName: Boolean, time: Long) =
        events.logEvent(time, params, origin, name)
}
