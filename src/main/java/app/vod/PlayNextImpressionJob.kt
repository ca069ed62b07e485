package app.vod

import app.analytics.PlayNextImpressionSender

/** The play-next impressions as a job the page's Java collectors launch. */
class PlayNextImpressionJob(private val sender: PlayNextImpressionSender) : VodJob() {
    override suspend fun run() = sender.send()
}
