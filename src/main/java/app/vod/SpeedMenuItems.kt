// The speed menu's items (layout_player_right_panel_speed) under the names the VOD page reads: slowest (0.5x) to fastest (2.0x), top to bottom.
package app.vod

import app.databinding.ScrollMenuFullBinding

val ScrollMenuFullBinding.itemSlowest get() = firstItem
val ScrollMenuFullBinding.itemSlow get() = secondItem
val ScrollMenuFullBinding.itemNormal get() = thirdItem
val ScrollMenuFullBinding.itemFast get() = fourthItem
val ScrollMenuFullBinding.itemFaster get() = fifthItem
val ScrollMenuFullBinding.itemFastest get() = sixthItem
