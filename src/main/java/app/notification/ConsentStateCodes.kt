/*
 * Turns a stored character back into a consent state, checking values in declared order; for
 * example, '+' gives POLICY.
 */
package app.notification

object ConsentStateCodes {
    /** The state whose code is [code]; an unknown character gives UNINITIALIZED. */
    fun fromCode(code: Char): ConsentState = ConsentState.values().firstOrNull { it.code == code } ?: ConsentState.UNINITIALIZED
}
