package app.notification

/** Consent states, each with its own one-character code. */
enum class y0(val code: Char) {
    UNINITIALIZED('-'),
    POLICY('+'),
    DENIED('0'),
    GRANTED('1'),
}
