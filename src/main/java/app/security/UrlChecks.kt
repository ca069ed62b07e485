package app.security

/**
 * Checks a header name and value before they are put in a header list by hand, with the rules
 * OkHttp's Headers applies: a non-empty name of visible ASCII, a value of visible ASCII, space or tab.
 */
object UrlChecks {
    @JvmStatic
    fun checkName(name: String) {
        require(name.isNotEmpty()) { "name is empty" }
        for (i in name.indices) {
            val c = name[i]
            require(c in '\u0021'..'\u007e') {
                "Unexpected char 0x${c.code.toString(16)} at $i in header name: $name"
            }
        }
    }

    @JvmStatic
    fun checkValue(value: String, name: String) {
        for (i in value.indices) {
            val c = value[i]
            require(c == '\t' || c in '\u0020'..'\u007e') {
                "Unexpected char 0x${c.code.toString(16)} at $i in $name value: $value"
            }
        }
    }

    /** checkName, then checkValue. */
    @JvmStatic
    fun checkNameAndValue(name: String, value: String) {
        checkName(name)
        checkValue(value, name)
    }
}
