/*
 * Ties a client and a started worker to a looper; the session starts null and is set later.
 */
package app.notification

import android.os.Looper

/** The measurement host: its current session, its worker and the client that logs its events. */
class MeasurementHost(looper: Looper) {
    var currentSession: MeasurementComponents? = null
    val client = MeasurementClient()
    val worker = Component.start(Worker(looper))
}
