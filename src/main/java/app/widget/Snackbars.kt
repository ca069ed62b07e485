// The channel page's short notices: a Material Snackbar on the page's anchor view.
package app.widget

import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

/**
 * Shows text for duration milliseconds. A subtitle goes on a second line, an icon before the
 * text, and actionText adds a button that runs onAction. Without an anchor nothing is shown.
 */
fun showSnackbar(
    anchor: View?,
    text: String?,
    duration: Long,
    actionText: String? = null,
    onAction: (() -> Unit)? = null,
    subtitle: String? = null,
    iconRes: Int = 0,
) {
    anchor ?: return
    val message = if (subtitle.isNullOrEmpty()) text.orEmpty() else text.orEmpty() + "\n" + subtitle
    val snackbar = Snackbar.make(anchor, message, duration.toInt())
    if (actionText != null) {
        snackbar.setAction(actionText) { onAction?.invoke() }
    }
    if (iconRes != 0) {
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            ?.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
    }
    snackbar.show()
}
