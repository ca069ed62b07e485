/*
 * Builds a GetLineUpDTO whose data.liads holds the raw map from the second ad service. On failure
 * the DTO is still returned, with liads left unset.
 */
package app.usecase

import app.api.execute
import com.google.gson.internal.LinkedTreeMap
import com.normedex.lib.api.ccc.obj.GetLineUpDTO
import com.normedex.lib.utils.Log

class GetLineupLiteFlow(private val refresher: LineupRefresher) {

    suspend fun run() = GetLineUpDTO().apply {
        try {
            // If the store returns something other than a LinkedTreeMap, the cast throws and the
            // catch below logs it.
            val liads = refresher.store.execute(
                refresher.config.getAdService2URL(),
                refresher.config.getProjectNum()
            ) as LinkedTreeMap<*, *>?
            Log.debug(
                "GetLineupLiteUseCase", "acs2ChannelApi result = $liads "
            )
            data.liads = liads
        } catch (e: Exception) {
            e.printStackTrace()
            Log.error("GetLineupLiteUseCase", "acs2ChannelApi exception ${e.message}")
        }
    }
}
