/*
 * Wraps one untyped value with an integer type tag and serves several unrelated roles over it;
 * most methods cast _value to the type they need, so calling a method on an instance built from a
 * different value throws ClassCastException. The string-list role keeps header names and values in
 * alternating slots of one ArrayList. The Bundle role reads notification data through getRaw,
 * which retries a missing "gcm.n." key under "gcm.notification.", and the typed getters and
 * localization lookup build on it. Other roles report layout bounds, apply window insets, route
 * logging and saved event parameters through measurement services, react to overlay codes, write a
 * request body as JSON and report elapsed times.
 */
package app.notification

import adsconfig.FlagRegistry
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ViewBoundsCheck
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.internal.ads.AdFlags
import com.google.android.gms.internal.ads.AdOverlay
import com.google.android.gms.internal.ads.AdRequestBuilder
import com.google.android.gms.internal.ads.Digests
import com.google.android.gms.internal.ads.JsonWritable
import com.google.android.gms.internal.ads.LogChannel
import com.google.android.gms.internal.ads.OverlayEvent
import com.google.android.gms.internal.ads.TimingListener
import com.google.android.gms.internal.ads.TimingReporter
import com.google.android.gms.internal.measurement.LogEventTask
import com.google.android.material.appbar.AppBarLayout
import headers.HeaderChecks
import headers.Headers
import k.X_2
import viewcompat.InsetsListener
import viewcompat.InsetsSnapshot
import java.io.IOException
import java.util.MissingFormatArgumentException
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONException

/**
 * Only the exact string "1" counts, so "true" or a missing key under both spellings gives false.
 */
fun isEventSet(bundle: Bundle): Boolean =
                bundle.getString("gcm.n.e") == "1" ||
                        bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")) == "1"


/**
 * Drops the six-character prefix, so "gcm.n.title" becomes "title"; other keys come back
 * unchanged. Callers use it only to shorten keys in log messages.
 */
fun stripPrefix(key: String): String =
                key.takeIf { it.startsWith("gcm.n.") }?.substring(6) ?: key

// Wraps the state parsed from a one-character code, or UNINITIALIZED when there is none.
fun fromStateCode(code: String?): NotificationParams {
    // A longer code such as "ab" also falls back to UNINITIALIZED, since only a single character
    // is passed to ConsentStateCodes.fromCode.
    val state = if (!TextUtils.isEmpty(code) && code!!.length <= 1) ConsentStateCodes.fromCode(code[0]) else ConsentState.UNINITIALIZED
    return NotificationParams(0, state)
}

/**
 * type records which constructor filled _value; logClientEvent is the only method that reads it.
 */
class NotificationParams(
    @JvmField val type: Int,
    @JvmField val _value: Any?,
) : X_2, InsetsListener, TimingListener, ViewBoundsCheck.Callback, JsonWritable {
    /**
     * Constructors 1, 2 and 3 each tag their service argument; logClientEvent treats type 2 as the
     * client side and casts _value to MeasurementHost for any other type.
     */
    constructor(service: ComponentsHolder) : this(1, service)
    constructor(service: MeasurementClient) : this(2, service)
    constructor(service: MeasurementHost) : this(3, service)
    /**
     * The bundle is copied, so later changes to the caller's bundle do not reach getRaw; a null
     * bundle throws NullPointerException with message "data".
     */
    constructor(bundle: Bundle?) : this(10, Bundle(bundle ?: throw NullPointerException("data")))

    private val value
        get() = _value as RecyclerView.LayoutManager
    private val bundleValue get() = _value as Bundle

    /** 생성자 정보를 전달하는 세컨드 생성자*/
    constructor(type: Int) : this(type, when (type) {
        // 실제 필드를 세팅
        6 -> AdRequestBuilder().also { it.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB") }
        // accessOrder true makes get and put move an entry to the end, so iteration runs from
        // least to most recently used.
        12 -> LinkedHashMap<Any, Any>(0, 0.75f, true)
        // Every other type gets an empty ArrayList with room for 20 strings, that is ten
        // name/value pairs, which addPair, removeKey and toStringArray treat as alternating slots.
        14 -> ConcurrentHashMap<Any, Any>()
        else ->ArrayList<String>(10 * 2)
    }
        )

    /**
     * Valid only on instances built with type 6, the only case that stores an AdRequestBuilder.
     */
    private val extras get() = _value  as AdRequestBuilder
    private val service: MeasurementClient
        get() {
            return _value as MeasurementClient
        }

    private val serviceForHost: MeasurementHost
            get() {
        return _value as MeasurementHost
    }

    override fun a(i: Int) {

    }

    /**
     * The parent's usable span is vertical: with height 1000 and paddingBottom 40, children must
     * end by 960, and getParentStart gives the top limit.
     */
    override fun getParentEnd(): Int = value.height - value.paddingBottom

    override fun getChildStart(child: View): Int {
        val childParams = child.layoutParams as RecyclerView.LayoutParams
        // Decoration insets and the top margin count as part of the child, so top 100 with an 8
        // inset and a 4 margin starts at 88.
        return child.top - childParams.mDecorInsets.top - childParams.topMargin
    }

    @Throws(IOException::class)
    override fun writeTo(writer: JsonWriter): Unit {
        // JsonWriter.name needs an open object, so the caller must have begun one before calling
        // writeTo.
        writer.name("params").beginObject()
        val body = _value as ByteArray
        val length = body.size
        val value = Base64.encodeToString(body, Base64.DEFAULT)
        // The limit applies to the raw byte count, not to the longer Base64 text; a 12000-byte
        // body writes only a digest and bodylength 12000.
        if (length < 10000) {
            writer.name("body").value(value)
        } else {
            // The digest is taken over the Base64 string, not the raw bytes; when it is null, only
            // bodylength is written.
            val hexDigest = Digests.hexDigest(value, "MD5")
            if (hexDigest != null)
                writer.name("bodydigest").value(hexDigest)
        }
        writer.name("bodylength").value(length.toLong())
        writer.endObject()
    }

    override fun getChildAt(index: Int): View = value.getChildAt(index)

    override fun getParentStart(): Int = value.paddingTop

    override fun g(a: Int) {
    }

    override fun h(a: Int, fraction: Float) {
    }

    fun removeKey(keyValue: String) {        // remove all pairs whose key matches, ignoring case
        val data = _value as ArrayList<String>
        var i = 0
        // i always points at a name, at even indexes; a match removes the name and then the value
        // that shifted into its place.
        while (i < data.size) {
            if (keyValue.equals(data[i], ignoreCase = true)) {
                data.removeAt(i)
                data.removeAt(i)
                // step back so the pair now at index i is checked as well
                i -= 2
            }
            // Example: removing "a" from ["a","1","A","2"] drops the first pair, i goes from 0 to
            // -2 and back to 0, and the second pair is removed too, leaving an empty list.
            i += 2
        }
    }

    /**
     * The header checks run before the pair is stored. If either throws, nothing is added.
     */
    fun putParam(key: String, value: String) {
        HeaderChecks.checkName(key)
        HeaderChecks.checkValue(value, key)
        addPair(key, value)
    }

    /**
     * Unlike putParam this runs no header checks; only the value is trimmed, and repeated names
     * are kept as separate pairs.
     */
    fun addPair(key: String, value: String) {
        val data = _value as ArrayList<String>
        data.add(key)
        data.add(value.trim())
    }

    override fun getChildEnd(child: View): Int {
        val childParams = child.layoutParams as RecyclerView.LayoutParams
        // Mirrors getChildStart, adding the bottom inset and margin to the child's bottom edge.
        return child.bottom + childParams.mDecorInsets.bottom + childParams.bottomMargin
    }

    /**
     * type is 1-based: 1 picks error, 2 picks serviceWarn/warn/internalWarn, 4 picks debug, 5 picks
     * serviceVerbose/verbose/internalVerbose, and 3 or any other value picks info. checkType takes
     * precedence over charArray.
     */
    fun logEvent(type: Int, msg: String, args: List<Any?>, checkType: Boolean, charArray: Boolean) {
        val value = _value as ComponentsHolder
        val loggers = value.components.channels
        // The channels must be ready before any logger is read from them.
        MeasurementComponents.ensureReady(loggers)
        val logger: LogChannel = when (type - 1) {
            0 -> loggers.error
            1 -> if (checkType) loggers.serviceWarn else if (!charArray) loggers.warn else loggers.internalWarn
            3 -> loggers.debug
            4 -> if (checkType) loggers.serviceVerbose else if (!charArray) loggers.verbose else loggers.internalVerbose
            else -> loggers.info
        }

        // One or two args go before msg and three go after it; no args or more than three log msg
        // alone, so a fourth argument is dropped.
        when (args.size) {
            1 -> logger.log(args.get(0), msg);
            2 -> logger.log(args.get(0), args.get(1), msg);
            3 -> logger.log(msg, args.get(0), args.get(1), args.get(2));
            else -> logger.log(msg);
        }
    }

    fun putAdMobExtras(adMobExtras: Bundle) {
        extras.networkExtras.putBundle(AdMobAdapter::class.java.name, adMobExtras)
        // With "_emulatorLiveAds" true, the test-device id added by the type 6 constructor is
        // removed from later requests.
        if (adMobExtras.getBoolean("_emulatorLiveAds")) {
            extras.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
    }

    fun toStringArray(): Headers = Headers((_value as ArrayList<String>).toTypedArray())

    fun handleOverlayEvent(event: OverlayEvent) {
        val overlay = _value as AdOverlay
        val id = event.id
        if (!TextUtils.isEmpty(id)) {
            // A non-empty id replaces overlayId only while the flag read for AdFlags.yb is false.
            if (!(FlagRegistry.instance.reader.read(AdFlags.yb) as Boolean)) {
                overlay.overlayId = id
            }
        }

        val code = event.code
        // 8152, 8153 and 8155 fire callbacks with empty maps; 8157 runs after the id step, so its
        // clearing of overlayId and the two short-named fields wins; 8160 to 8162 pass the code as
        // text, e.g. {"error": "8161"}; other codes do nothing.
        when (code) {
            8152 -> overlay.fireCallback("onLMDOverlayOpened", HashMap<String, String>());
            8153 -> overlay.fireCallback("onLMDOverlayClicked", HashMap<String, String>());
            8155 -> overlay.fireCallback("onLMDOverlayClose", HashMap<String, String>());
            8157 -> {
                overlay.overlayId = null
                overlay.w = null
                overlay.u = false
            }
            8160, 8161, 8162 -> {
                val data = HashMap<String, String>();
                data.put("error", code.toString());
                overlay.fireCallback("onLMDOverlayFailedToOpen", data);
            }
            else -> {
            }
        }

    }

    fun logClientEvent(
        name: String?,
        origin: String?,
        params: Bundle?,
    ) {
        // On type 2 only an empty name is allowed and reports an "_err" event with origin "auto"
        // using the current time; a non-empty name throws IllegalStateException.
        when (type) {
            2 -> {
                if (TextUtils.isEmpty(name)) {
                    service.logEvent("auto", "_err", params, true, true, System.currentTimeMillis())
                } else {
                    throw IllegalStateException("Unexpected call on client side")
                }
            }
            else -> {
                val host = serviceForHost
                // With an empty name the host logs a warning only if it has a current session;
                // otherwise the call does nothing.
                if (TextUtils.isEmpty(name)) {
                    val currentSession = host.currentSession
                    if (currentSession != null) {
                        val loggers = currentSession.channels
                        MeasurementComponents.ensureReady(loggers)
                        loggers.internalWarn.log(origin, "AppId not known when logging event")
                    }
                } else {
                    // The event is handed to the host's worker, so it is logged later on that
                    // thread, not during this call.
                    host.worker.post(LogEventTask(this, name, origin, params))
                }
            }
        }
    }

    // Stores the params as a uri string together with the time they were saved.
    fun saveEventParams(origin: String, params: Bundle) {
        val services = _value as MeasurementComponents
        val worker = services.worker
        MeasurementComponents.ensureReady(worker)
        // Must be called on the worker thread; checkOnWorkerThread runs before any storage is
        // read.
        worker.checkOnWorkerThread()
        // Nothing is stored when services.savingDisabled is true. An empty bundle gives no uri, so
        // the stored time stays unchanged too.
        if (!services.savingDisabled) {
            val uri: String?
            if (params.isEmpty()) {
                uri = null
            } else {
                // An empty origin becomes the path "auto"; origin "app" with {"a":"1"} gives
                // "app?a=1", keys in keySet order.
                val path = if (origin.isEmpty()) "auto" else origin
                val builder = Uri.Builder()
                builder.path(path)
                for (key in params.keySet()) {
                    builder.appendQueryParameter(key, params.getString(key))
                }
                uri = builder.build().toString()
            }
            if (!TextUtils.isEmpty(uri)) {
                val storage = services.storage
                MeasurementComponents.ensureReady(storage)
                // The uri and the current time are stored together, so hasSavedEventParams becomes
                // true from now on.
                storage.savedParams.set(uri)
                storage.savedTime.set(System.currentTimeMillis())
            }
        }
    }

    fun isSavedEventParamsExpired(): Boolean {
        if (hasSavedEventParams()) {
            val services = _value as MeasurementComponents
            val currentTimeMillis = System.currentTimeMillis()
            val storage = services.storage
            MeasurementComponents.ensureReady(storage)
            // Example: saved at 1000, now 5000 and a limit of 3000 give an elapsed 4000, so the
            // params count as expired.
            val elapsed = currentTimeMillis - storage.savedTime.get()
            // The limit comes from services.config for ConfigKey.savedParamsExpiry. An elapsed time
            // equal to it does not count as expired.
            if (elapsed > services.config.get(null, ConfigKey.savedParamsExpiry)) {
                return true
            }
        }
        return false
    }

    fun hasSavedEventParams(): Boolean {
        val storage = (_value as MeasurementComponents).storage
        MeasurementComponents.ensureReady(storage)
        // A stored time of 0 or less means nothing has been saved.
        return storage.savedTime.get() > 0L
    }

    /**
     * Accepts "1" or any letter case of "true"; a missing key gives false.
     */
    fun getBoolean(key: String) = getRaw(key).let { "1" == it || java.lang.Boolean.parseBoolean(it) }

    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val abl = _value as AppBarLayout
            // When the layout does not fit system windows, the insets are stored as null, so
            // toggling that setting counts as a change.
            val newInsets = if (abl.getFitsSystemWindows()) insets else null
            // If our insets have changed, keep a reference to the new insets and refresh this view
            if (abl.lastInsets != newInsets) {
                abl.lastInsets = newInsets
                // Drawing is enabled only when abl.statusBarForeground is set and the top inset is
                // positive.
                val willNotDraw = !(abl.statusBarForeground != null && abl.getTopInset() > 0)
                abl.setWillNotDraw(willNotDraw)
                abl.requestLayout()
            }
            // The incoming insets are always returned unchanged, so this listener consumes
            // nothing.
            return insets
    }

    // Keeps only the "google.c.a." keys and "from".
    fun getAnalyticsBundle(): Bundle {
        val source = bundleValue
        // Keys are removed from the copy while iterating the source's key set, so the set being
        // walked is never modified.
        val bundle = Bundle(source)
        for (key in source.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    fun getRaw(key: String): String? {
        val bundle = bundleValue
        var key = key
        // The exact key wins; "gcm.n.title" falls back to "gcm.notification.title" only when the
        // first is absent and the second present.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val oldKey = key.replace("gcm.n.", "gcm.notification.")
            if (bundle.containsKey(oldKey)) {
                key = oldKey
            }
        }
        // Bundle.getString gives null for values that are not strings.
        return bundle.getString(key)
    }

    fun getJsonArray(key: String): JSONArray? {
        val jsonArrayString = getRaw(key)
        // A missing or empty value gives null without logging; only text that fails to parse is
        // logged.
        if (TextUtils.isEmpty(jsonArrayString)) {
            return null
        }

        try {
            return JSONArray(jsonArrayString)
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams",
                "Malformed JSON for key " + stripPrefix(key) + ": " + jsonArrayString + ", falling back to default",)
            return null
        }

    }


     fun getInteger(key: String): Int? {
        val s = getRaw(key)
        if (TextUtils.isEmpty(s)) {
            return null
        }

        try {
            // "12" gives 12, while "1.5" or "abc" logs a warning and gives null.
            return Integer.parseInt(s!!)
        } catch (e: NumberFormatException) {
            Log.w(
                "NotificationParams",
                "Couldn't parse value of " + stripPrefix(key) + "(" + s + ") into an int"
            )
            return null
        }
    }

   fun getLightSettings(): IntArray? {
        val lightSettings = getJsonArray("gcm.n.light_settings")
        if (lightSettings == null) {
            return null
        }
        val lightSettingsIntArray = IntArray(3)
        try {
            // Example: ["#00FF00", 100, 200] yields the colour as an opaque ARGB int, 100 and 200;
            // a two-element array is rejected.
            if (lightSettings.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            // Validate LightSettings Color field.
            val color = Color.parseColor(lightSettings.optString(0))
            if (color == Color.BLACK) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            lightSettingsIntArray[0] = color
            // LightSettings LightOnDuration and LightOffDuration fields.
            lightSettingsIntArray[1] = lightSettings.optInt(1)
            lightSettingsIntArray[2] = lightSettings.optInt(2)
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams",
                "LightSettings is invalid: " + lightSettings + ". Skipping setting LightSettings"
            )
            return null
        } catch (e: IllegalArgumentException) {
            Log.w(
                "NotificationParams",
                "LightSettings is invalid: "
                        + lightSettings
                        + ". "
                        + e.message
                        + ". Skipping setting LightSettings"
            )
            return null
        }

        return lightSettingsIntArray
    }

    fun getVibrateTimings(): LongArray? {
        val vibrateTimings = getJsonArray("gcm.n.vibrate_timings")
        if (vibrateTimings == null) {
            return null
        }
        try {
            // At least two timings are required, so [500] returns null while [0, 500, 200] is
            // returned as three longs.
            if (vibrateTimings.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val vibrateTimingsIntArray = LongArray(vibrateTimings.length())
            for (i in vibrateTimingsIntArray.indices) {
                // optLong gives 0 for entries it cannot read as numbers.
                vibrateTimingsIntArray[i] = vibrateTimings.optLong(i)
            }
            return vibrateTimingsIntArray
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams",
                "User defined vibrateTimings is invalid: $vibrateTimings. Skipping setting vibrateTimings."
            )
            return null
        } catch (e: NumberFormatException) {
            Log.w(
                "NotificationParams",
                "User defined vibrateTimings is invalid: $vibrateTimings. Skipping setting vibrateTimings."
            )
            return null
        }

    }

    fun getEventTime(): Long? {
        val s = getRaw("gcm.n.event_time")
        if (TextUtils.isEmpty(s)) {
            return null
        }
        try {
            // "42" gives 42L; anything not a plain long is logged and gives null.
            return java.lang.Long.parseLong(s!!)
        } catch (e: NumberFormatException) {
            Log.w(
                "NotificationParams",
                "Couldn't parse value of " + stripPrefix("gcm.n.event_time") + "(" + s + ") into a long"
            )
            return null
        }

    }

    fun getLocArgs(locKeyField: String): Array<out Any?>? {
        // The key is suffixed as is, so "gcm.n.body" reads "gcm.n.body_loc_args"; missing, empty
        // or malformed JSON gives null.
        val jsonArray = getJsonArray("${locKeyField}_loc_args") ?: return null
        // optString turns each entry into text, so a number 3 becomes "3".
        return Array<String>(jsonArray.length()) { i -> jsonArray.optString(i) }
    }

    fun getLocKey(key: String): String? {
        // getRaw handles the fallback to the gcm.notification. prefix
        return getRaw("${key}_loc_key")
    }

    fun getLocalizedString(res: Resources, packageName: String?, keyField: String): String? {
        val field = getRaw(keyField)
        // A literal value wins over any localization key.
        if (!TextUtils.isEmpty(field)) {
            return field
        }
        val locKey = getLocKey(keyField)
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        val id = res.getIdentifier(locKey, "string", packageName)
        // getIdentifier returns 0 when no string resource of that name exists in packageName.
        if (id == 0) {
            Log.w(
                "NotificationParams",
                "${stripPrefix("${keyField}_loc_key")} resource not found: $keyField Default value will be used."
            )
            return null
        }
        // Without args the resource is returned unformatted; with ["there"] a resource "Hi %1$s"
        // becomes "Hi there".
        val args = getLocArgs(keyField) ?: return res.getString(id)
        try {
            return res.getString(id, *args)
        } catch (e: MissingFormatArgumentException) {
            Log.w(
                "NotificationParams",
                "Missing format argument for ${stripPrefix(keyField)}: ${args.contentToString()} Default value will be used.",
                e
            )
        }
        // Reached only after a missing format argument; callers then use their default.
        return null
    }
    override fun onEvent(
        event: Int,
        startTimestampMillis: Long,
        actionLoadUri: String?,
    ) {
        val timingReporter = _value as TimingReporter
        // Duration is now minus the start, so a start of 1000 read at 1250 records 250.
        timingReporter.sink.recordEvent(event, System.currentTimeMillis() - startTimestampMillis,
            null, null, actionLoadUri)
    }

    override fun onLoad(loadUri: Int, createUrlStartTimeMillis: Long) {
        val reporter = _value as TimingReporter
        // Same elapsed-time rule as onEvent, counted from createUrlStartTimeMillis.
        reporter.sink.recordLoad(loadUri, System.currentTimeMillis() - createUrlStartTimeMillis)
    }
}
