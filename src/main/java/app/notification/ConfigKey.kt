/*
 * Config keys are compared by identity and each carries its fallback value; the expiry key
 * defaults to 60 * 60 * 1000 = 3600000 ms, one hour.
 */
package app.notification

/** A measurement config key and its default value. */
class ConfigKey(val default: Long) {
    companion object {
        /** How long saved event params stay valid, in milliseconds. */
        val savedParamsExpiry = ConfigKey(60 * 60 * 1000L)
    }
}
