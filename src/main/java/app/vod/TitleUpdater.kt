/*
 * Shows a notice made of the headline and alternative headline, separated by a space.
 */
package app.vod

import mobile.MobileProgramInfo

internal suspend fun VodFragment.updateTitle(vodItem: MobileProgramInfo, reason: String) {
    showNotice(vodItem.headline + " " + vodItem.alternativeHeadline, reason)
}
