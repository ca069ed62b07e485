// Static string helpers (class text.StringReplaceKt) for the app's Java callers, handing on to
// kotlin.text.
package text

fun replace(text: String, oldValue: String, newValue: String, ignoreCase: Boolean): String =
    text.replace(oldValue, newValue, ignoreCase)

fun contains(text: String, other: String): Boolean = text.contains(other)

fun containsText(text: String, other: String): Boolean = text.contains(other)
