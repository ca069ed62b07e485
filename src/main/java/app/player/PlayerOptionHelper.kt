// The player page's display options: whether the play/pause icon may show.
package app.player

import android.content.Context

class PlayerOptionHelper(val context: Context) {
    @JvmField var PLAYER_ICON_VISIBLE = true
}
