/*
 * Builds one measurement session's parts: started log channels, a worker on the given looper,
 * started storage, and a config that falls back to key defaults. Because those three are started
 * at construction, ensureReady accepts them at once; config is not a Component and cannot be
 * checked.
 */
package app.notification

import android.os.Looper
import android.util.Log
import com.google.android.gms.internal.ads.LogChannel

/** The measurement service: its log channels, worker, storage and config. */
class MeasurementComponents(looper: Looper) {
    /**
     * start runs as each field is built, so ensureReady passes for channels, worker and storage
     * from the moment the object exists.
     */
    val channels = Component.start(Channels())
    val worker = Component.start(Worker(looper))
    val storage = Component.start(Storage())
    val config = Config()

    /** When true, nothing is saved. */
    var savingDisabled = false

    /**
     * Error, warning, info, debug and verbose channels; serviceWarn/serviceVerbose log as the service,
     * internalWarn/internalVerbose as internal.
     */
    class Channels : Component() {
        /**
         * Each channel pairs a log level with a tag; the service and internal variants differ from
         * the plain one only in their tag.
         */
        val error = LogChannel(Log.ERROR, MeasurementLogger.TAG)
        val serviceWarn = LogChannel(Log.WARN, SERVICE_TAG)
        val warn = LogChannel(Log.WARN, MeasurementLogger.TAG)
        val internalWarn = LogChannel(Log.WARN, INTERNAL_TAG)
        val info = LogChannel(Log.INFO, MeasurementLogger.TAG)
        val debug = LogChannel(Log.DEBUG, MeasurementLogger.TAG)
        val serviceVerbose = LogChannel(Log.VERBOSE, SERVICE_TAG)
        val verbose = LogChannel(Log.VERBOSE, MeasurementLogger.TAG)
        val internalVerbose = LogChannel(Log.VERBOSE, INTERNAL_TAG)
    }

    /** savedParams: the saved event params; savedTime: the time they were saved. */
    class Storage : Component() {
        /**
         * Both start empty: no saved params and a saved time of zero.
         */
        val savedParams = StoredValue<String?>(null)
        val savedTime = StoredValue(0L)
    }

    /** Config values by key; a key that is not set reads its default. */
    class Config {
        /**
         * Keys are compared by identity, since ConfigKey defines no equals, so a different
         * ConfigKey with the same default finds no entry.
         */
        val values = HashMap<ConfigKey, Long>()

        /**
         * appId is not read; an unset key gives key.default, so savedParamsExpiry gives 3600000.
         */
        fun get(appId: String?, key: ConfigKey): Long = values[key] ?: key.default
    }

    companion object {
        const val SERVICE_TAG = "MeasurementService"
        const val INTERNAL_TAG = "MeasurementInternal"

        /**
         * Throws IllegalStateException for a null or unstarted component.
         */
        fun ensureReady(component: Component?) = MeasurementService.ensureComponentReady(component)
    }
}
