// The VOD page's tabs as the page hears them: the series tab (an episode tapped, "more episodes")
// and the info tab (a tag, a related programme, close and expand of the description). The tab
// fragments call these; the page sets them in onViewCreated.
package app.vod

import callback.AdCallback
import functions.Action2

class VodSeriesPanel {
    /** Given the tapped episode. */
    var onEpisodeClick: AdCallback? = null
    var onMoreEpisodeClick: Action2? = null
}

class VodInfoPanel {
    /** Given the tapped tag. */
    var onTagClick: AdCallback? = null
    /** Given the tapped related programme. */
    var onRelatedClick: AdCallback? = null
    var onCloseClick: Action2? = null
    var onExpandClick: Action2? = null
}
