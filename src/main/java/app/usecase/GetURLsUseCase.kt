/*
 * Fetches asset URLs, an ad flag and a session id from one of two load APIs. It picks the call
 * without credentials unless both account and password are present. Configuration supplies the
 * endpoint, device identifier and project number. The ad flag is saved to preferences before
 * returning. Some API error codes clear the stored account, and one is replaced by a resolved
 * message before the exception is thrown.
 */
package app.usecase

import com.normedex.lib.api.ApiException
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.load.GetURLsApi
import com.normedex.lib.api.load.GetURLsNoAuthApi
import com.normedex.lib.domain.account.LiTVAccountHolder
import com.normedex.lib.domain.account.LiTVAccountHolderImpl
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.load.TytLoadServiceUrlDTO
import app.network.ErrorMapper

class GetURLsUseCase(
    private val config: ILiTVConfig,
    private val noAuthApi: GetURLsNoAuthApi,
    private val urlsApi: GetURLsApi,
    private val prefsHolder: TytPrefUtils,
    accountHolderImpl: LiTVAccountHolderImpl,
    private val messageResolver: ErrorMapper
) : MultiArgFetcher {

    private val accountHolder: LiTVAccountHolder = accountHolderImpl

    override suspend fun fetch(
        account: String?,
        password: String?,
        deviceType: String,
        projectCode: String,
        function: String
    ): TytLoadServiceUrlDTO {
        try {
            // A null or empty account or password, even just one of them, is enough to use the
            // call that sends no credentials.
            val loadServiceUrlDTO = if (account.isNullOrEmpty() || password.isNullOrEmpty()) {
                noAuthApi.execute(
                    config.getLoadServiceURL(),
                    deviceType,
                    config.getPuid(),
                    projectCode,
                    function,
                    config.getProjectNum()
                )
            } else {
                urlsApi.execute(
                    config.getLoadServiceURL(),
                    account,
                    password,
                    deviceType,
                    config.getPuid(),
                    projectCode,
                    function,
                    config.getProjectNum()
                )
            }
            // 這邊直接存一下
            prefsHolder.setIsPlayAdForLiTV(loadServiceUrlDTO.isPlayAds)
            // The result copies only the asset URLs, the ad flag and the session id from the API
            // response.
            return TytLoadServiceUrlDTO(
                loadServiceUrlDTO.assetUrls,
                loadServiceUrlDTO.isPlayAds,
                loadServiceUrlDTO.sessionId
            )
        } catch (e: ApiException) {
            val liTVError = e.liTVError
            when (liTVError.code) {
                // These codes clear the saved account and then fall through to the log and the
                // rethrow of the original exception.
                42000026,
                42000054,
                42000076 -> {
                    Log.error(TAG, "clear Account")
                    accountHolder.clearAccount()
                }

                // This code throws a new exception with the resolver's message and skips the log
                // below. The following catch does not see it, because it is thrown from inside a
                // catch clause.
                42000087 -> {
                    val localizedMessage = messageResolver.buildError(liTVError.code, "")
                    throw ApiException(localizedMessage)
                }
            }
            Log.error(TAG, "ApiException $liTVError, e: ${e.message}")
            throw e
        } catch (e: Exception) {
            Log.error(TAG, "Exception, e : ${e.message}")
            throw e
        }
    }

    companion object {

        private const val TAG = "GetURLsUseCase"
    }
}
