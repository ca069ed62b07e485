// The page's pill messages as its Kotlin callers write them (named optional arguments), handed on to
// PillButtonController.show.
package app.vod

import app.ui.widget.PillButtonController
import functions.Action2

/** Shows text for duration ms (0 keeps it up), with an optional sub text, left icon and a button. */
fun PillButtonController.show(
    text: String,
    duration: Long,
    subText: String = "",
    leftIconResId: Int = 0,
    buttonText: String = "",
    onButtonClick: Action2? = null,
) = PillButtonController.show(this, text, duration, subText, leftIconResId, buttonText, false, onButtonClick, 0)
