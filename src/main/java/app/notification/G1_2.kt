package app.notification

import android.os.Looper

/** The measurement host: its current session, its worker and the client that logs its events. */
class G1_2(looper: Looper) {
    var F: MeasurementComponents? = null
    val client = MeasurementClient()
    private val worker = Component.start(Worker(looper))

    fun b() = worker
}
