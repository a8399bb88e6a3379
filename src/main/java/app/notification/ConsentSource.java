/*
 * Lists where a consent setting came from; the tests expect these characters in a consent string's
 * text form.
 */
package app.notification;

/** Where a consent setting came from, each with its one-character code. */
public enum ConsentSource {
    UNSET('-'),
    API('a'),
    MANIFEST('m'),
    INITIALIZATION('i'),
    TCF('t');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
