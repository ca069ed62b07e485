/*
 * Sends one Playnext_recommended_item_impression event per Meta, in list order. Each item fills a
 * PlayNextParams, whose map is copied into a string Bundle and logged through FirebaseAnalytics.
 * send suspends 500 ms after every event, including the last, so n items take about n
 * half-seconds. Cancelling the calling coroutine during a pause stops the remaining events, and an
 * empty list sends nothing.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import app.layout.filter.PlayerError
import com.google.firebase.analytics.FirebaseAnalytics
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.sections.obj.Meta
import kotlinx.coroutines.delay

class PlayNextImpressionSender(
    private val metaList: List<Meta>,
    private val topicName: String,
    private val sectionInfo: PlayerError,
    private val creativeName: String,
    private val bnUrl: String,
    private val context: Context
) {
    suspend fun send() {
        for (puidIndex in metaList.indices) {
            val meta = metaList[puidIndex]
            val params = PlayNextParams().apply {
                this.setContentType(meta.contentType ?: "")
                this.setTitle(this@PlayNextImpressionSender.topicName)
                this.itemName = meta.title ?: ""
                Log.d("PlayNextParams", "add itemName = ${this.itemName}")
                this.setEventType(sectionInfo)
                // The slot is the zero-based list position, so the third item reports "2".
                this.creativeSlot = puidIndex.toString()
                Log.d("PlayNextParams", "add creativeSlot = ${this.creativeSlot}")
                // The constructor arguments cross names: topicName feeds setTitle, creativeName
                // feeds the params' topicName, and bnUrl feeds setPuid.
                this.topicName = creativeName
                this.setPuid(bnUrl)
            }
            val paramsMap = params.buildParamsMap()
            val bundle = Bundle()
            val keys = paramsMap.keys
            for (key in keys) {
                bundle.putString(key, paramsMap[key])
            }
            FirebaseAnalytics.getInstance(context).logEvent("Playnext_recommended_item_impression", bundle)
            Log.d("FirebaseLogMobile", "sendPlayNextImpression, event = Playnext_recommended_item_impression bundle = $bundle")
            delay(500)
        }
    }

}
