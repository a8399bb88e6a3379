// Stand-in for the measurement SDK's log-event task, run on the host's worker.
package com.google.android.gms.internal.measurement

import android.os.Bundle
import app.notification.MeasurementHost
import app.notification.NotificationParams

class LogEventTask(
    private val owner: NotificationParams,
    private val name: String?,
    private val origin: String?,
    private val params: Bundle?,
) : Runnable {
    override fun run() {
        (owner._value as MeasurementHost).client.logEvent(origin, name, params, false, true, System.currentTimeMillis())
    }
}
