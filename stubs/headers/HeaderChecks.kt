// Stand-in for the HTTP client's header name and value checks.
package headers

object HeaderChecks {
    /** A name must be non-empty printable ASCII without spaces. */
    fun checkName(name: String) {
        require(name.isNotEmpty()) { "name is empty" }
        name.forEachIndexed { i, c ->
            require(c in '\u0021'..'\u007e') { "Unexpected char 0x%02x at %d in header name: %s".format(c.code, i, name) }
        }
    }

    /** A value must be printable ASCII or tab. */
    fun checkValue(value: String, name: String) {
        value.forEachIndexed { i, c ->
            require(c == '\t' || c in '\u0020'..'\u007e') { "Unexpected char 0x%02x at %d in %s value: %s".format(c.code, i, name, value) }
        }
    }
}
