package app.player

import app.player4.LabeledOption
import app.player4.ScaleMode

/**
 * The aspect ratio choices of the player menus (fit, fill, original), each with the player's scale
 * mode it sets and that mode's label as its title.
 */
enum class AspectRatio(val scaleMode: ScaleMode) {
    Fit(ScaleMode.FIT_SCREEN),
    Fill(ScaleMode.STRETCH),
    Original(ScaleMode.ORIGINAL_RATIO);

    val title: String get() = scaleMode.label

    companion object {
        /** The choice of a scale mode (by its value); an unknown value is Original. */
        @JvmStatic
        fun of(mode: LabeledOption): AspectRatio = entries.firstOrNull { it.scaleMode.value == mode.value } ?: Original
    }
}
