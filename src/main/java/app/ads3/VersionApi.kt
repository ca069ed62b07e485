package app.ads3

/**
 * The ad-log API as ApiFactory hands it out (an AdLogRequest): posts one ad event to the ad-log service.
 */
interface VersionApi {
    suspend fun postAdLog(
        endpointUrl: String,
        adId: String,
        puid: String,
        adClip: String,
        assetId: String,
        platform: String,
        extra: String
    ): Any?
}
