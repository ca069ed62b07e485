// Binding views under the names the VOD page reads: the player menus' items (the more menu layout_player_right_panel_more_view,
// the speed menu layout_player_right_panel_speed from slowest 0.5x to fastest 2.0x, the aspect-ratio menu) and the series episode list.
package app.vod

import app.databinding.AspectRatioMenuBinding
import app.databinding.EpisodeListBinding
import app.databinding.ScrollMenuBinding
import app.databinding.ScrollMenuFullBinding

val ScrollMenuBinding.itemAspectRatio get() = aspectRatio
val ScrollMenuBinding.itemSpeed get() = subtitles
val ScrollMenuBinding.itemSkipTheme get() = thirdItem
val ScrollMenuBinding.itemQuality get() = definitionItem
val ScrollMenuBinding.itemReport get() = epg

val ScrollMenuFullBinding.itemSlowest get() = firstItem
val ScrollMenuFullBinding.itemSlow get() = secondItem
val ScrollMenuFullBinding.itemNormal get() = thirdItem
val ScrollMenuFullBinding.itemFast get() = fourthItem
val ScrollMenuFullBinding.itemFaster get() = fifthItem
val ScrollMenuFullBinding.itemFastest get() = sixthItem

val AspectRatioMenuBinding.itemFit get() = fitButton
val AspectRatioMenuBinding.itemFill get() = fillButton
val AspectRatioMenuBinding.itemOriginal get() = originalButton

val EpisodeListBinding.recyclerEpisode get() = rvEpisode
