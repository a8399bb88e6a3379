// Stand-in for the measurement SDK's log-event task, run on the host's worker.
package A1

import android.os.Bundle
import app.notification.G1_2
import app.notification.NotificationParams

class b_2(
    private val owner: NotificationParams,
    private val name: String?,
    private val origin: String?,
    private val params: Bundle?,
) : Runnable {
    override fun run() {
        (owner._value as G1_2).client.logEvent(origin, name, params, false, true, System.currentTimeMillis())
    }
}
