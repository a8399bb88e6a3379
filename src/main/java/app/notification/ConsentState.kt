/*
 * Maps each consent state to the character that ConsentStateCodes reads back.
 */
package app.notification

/** Consent states, each with its own one-character code. */
enum class ConsentState(val code: Char) {
    UNINITIALIZED('-'),
    POLICY('+'),
    DENIED('0'),
    GRANTED('1'),
}
