package app.notification

/** A measurement config key and its default value. */
class F_2(val default: Long) {
    companion object {
        /** How long saved event params stay valid, in milliseconds. */
        val j0 = F_2(60 * 60 * 1000L)
    }
}
