// Keeps one of the player's vertical level bars (volume or brightness), a level from 0 to 100.
package app.player

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import app.databinding.ProgressOverlayBinding

class VerticalSeekBarHandler {
    lateinit var binding: ProgressOverlayBinding

    /** The bar starts hidden; its animator shows it while the level changes. */
    fun bind(binding: ProgressOverlayBinding) {
        this.binding = binding
        binding.progressBar.max = MAX_LEVEL
        binding.container.visibility = View.GONE
    }

    companion object {
        const val MAX_LEVEL = 100
    }
}

/** The bar's level. */
val ProgressOverlayBinding.seekBar: ProgressBar get() = progressBar

/** The bar's icon (level or mute). */
val ProgressOverlayBinding.icon: ImageView get() = leftIcon
