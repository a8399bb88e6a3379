package app.notification

import android.os.Looper
import android.util.Log
import com.google.android.gms.internal.ads.sb

/** The measurement service: its log channels, worker, storage and config. */
class q0_2(looper: Looper) {
    val z = Component.start(Channels())
    val A = Component.start(Worker(looper))
    val y = Component.start(Storage())
    val x = Config()

    /** When true, nothing is saved. */
    var savingDisabled = false

    fun e() = savingDisabled

    /** Error, warning, info, debug and verbose channels; A/D log as the service, z/C as internal. */
    class Channels : Component() {
        val G = sb(Log.ERROR, MeasurementLogger.TAG)
        val A = sb(Log.WARN, SERVICE_TAG)
        val B = sb(Log.WARN, MeasurementLogger.TAG)
        val z = sb(Log.WARN, INTERNAL_TAG)
        val F = sb(Log.INFO, MeasurementLogger.TAG)
        val H = sb(Log.DEBUG, MeasurementLogger.TAG)
        val D = sb(Log.VERBOSE, SERVICE_TAG)
        val E = sb(Log.VERBOSE, MeasurementLogger.TAG)
        val C = sb(Log.VERBOSE, INTERNAL_TAG)
    }

    /** Q: the saved event params; R: the time they were saved. */
    class Storage : Component() {
        val Q = StoredValue<String?>(null)
        val R = StoredValue(0L)
    }

    /** Config values by key; a key that is not set reads its default. */
    class Config {
        val values = HashMap<ConfigKey, Long>()

        fun r(appId: String?, key: ConfigKey): Long = values[key] ?: key.default
    }

    companion object {
        const val SERVICE_TAG = "MeasurementService"
        const val INTERNAL_TAG = "MeasurementInternal"

        fun l(component: Component?) = MeasurementService.ensureComponentReady(component)

        fun j(storage: Storage?) = l(storage)
    }
}
