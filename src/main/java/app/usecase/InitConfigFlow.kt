/*
 * Prepares the app config at startup. It seeds the config with the stored device id, wires the
 * device-id listener and publishes the config to LiTVConfigHolder. It then either uses a cached
 * config or fetches a new one, and returns whether a config is available.
 */
package app.usecase

import ad.LiTVConfigHolder
import com.normedex.lib.utils.Log

class InitConfigFlow(private val useCase: EpgUpdateUseCase) {
    suspend fun run(): Boolean {
        val preferences = useCase.store.storage.preferences
        val str = preferences.getString("com.normedex.tyt.pref.device_id", "") ?: ""
        Log.warn("TytGetConfigFlow", "[init flow] read prefDeviceId = $str")
        val config = useCase.config
        // Done before the cache check and the config API call below.
        config.setPrefDeviceIdBeforeGetConfigNoAuthFlow2(str)
        config.setDeviceIdUpdateListener { useCase.listener.invoke(it) }
        LiTVConfigHolder.config = config

        // When the cache clear time check passes, the EPG database helper is reset.
        if (config.checkCacheConfigClearTime()) {
            Log.warn("TytGetConfigFlow", "[init flow] reset epgSQLiteDBHelper instance")
            useCase.epgDbHelper.resetInstance()
        }

        if (config.hasCacheConfig()) {
            Log.debug("TytGetConfigFlow", "[init flow] detect cache config, return true")
            useCase.store.setAdLogServiceUrl(config.getAdLogServiceURL())
            return true
        } else {
            // The ad log service URL is only updated when the fetch succeeds. On false the store
            // keeps its previous value.
            val executeGetConfigApi = config.executeGetConfigApi()
            if (executeGetConfigApi) {
                useCase.store.setAdLogServiceUrl(useCase.config.getAdLogServiceURL())
            }
            return executeGetConfigApi
        }
    }
}
