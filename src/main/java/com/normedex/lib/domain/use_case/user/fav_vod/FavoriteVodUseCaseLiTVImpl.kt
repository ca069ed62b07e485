/*
 * Implements the VOD favorites use case by combining a per-account favorite handler with a bulk
 * program lookup. Each operation resolves the current account, sets the handler's account id and
 * then calls the handler. The handler carries that id as shared state, so the id must be set
 * before each call. Program lists come from reading favorite content ids, fetching their details
 * in one bulk request and mapping them to Meta. Exceptions are caught and turned into null, false,
 * true or an ErrorResult with code 9999, depending on the method.
 */
package com.normedex.lib.domain.use_case.user.fav_vod

import bookmark.ErrorResult
import bookmark.FavoriteAction
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.ccc.GetBulkSimpleProgramApi
import com.normedex.lib.api.ccc.obj.ProgramDTO
import com.normedex.lib.api.favorite.FavoriteHandler
import com.normedex.lib.api.favorite.obj.FavoriteItemDTO
import com.normedex.lib.domain.account.LiTVAccountHolder
import com.normedex.lib.error.LiTVError
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.sections.obj.Meta
import com.pritedor.lib.api.sections.obj.Meta as StreamingContent
import com.normedex.lib.api.ccc.obj.GetBulkSimpleProgramDTO
import com.pritedor.lib.api.user.favorite.TytFavoriteVod
import app.favorite.mapper.VodFavoriteMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mapper.ListMapper
import mapper.ProgramMapper

open class FavoriteVodUseCaseLiTVImpl(
    private val liTVAccountHolder: LiTVAccountHolder,
    private val litvConfig: ILiTVConfig,
    private val getBulkSimpleProgramApi: GetBulkSimpleProgramApi,
    private val vodFavoriteHandler: FavoriteHandler<FavoriteItemDTO>,
    private val dispatcher: CoroutineDispatcher
) : FavoriteVodUseCase {

    /**
     * Converts between TytFavoriteVod and the handler's item type. toVodItemDto feeds add and
     * remove, and the list wrapper below uses reverse mapping for getItems.
     */
    private val favItemMapper = VodFavoriteMapper()
    private val favListMapper = ListMapper(favItemMapper)
    /**
     * Maps ProgramDTO lists to Meta lists for both getPrograms overloads, using the shared config
     * and fixed constructor arguments.
     */
    private val mapper = ListMapper(
        ProgramMapper(
            litvConfig,
            "p",
            false,
            true
        )
    )

    /**
     * Returns null when there is no account, when the lookup fails or when no favorites exist.
     * Only getLiTVPrograms switches to the dispatcher, so mapping runs on the caller's context,
     * and a mapper exception is not caught here.
     */
    override suspend fun getPrograms(): List<StreamingContent>? {
        val programs = getLiTVPrograms()
        return if(programs.isNullOrEmpty()) null else mapper.forwardAll(programs) as List<StreamingContent>
    }

    /**
     * Unlike the unfiltered overload, this returns an empty list, not null, when there is no
     * account, the lookup fails or nothing matches. It returns null only when something inside the
     * try throws, such as the mapping. For example, programs typed "drama" and "movie" with filter
     * "movie" keep one program, and with filter "home" they keep both.
     */
    override suspend fun getPrograms(filterTopicId: String): List<StreamingContent>? {
        return withContext(dispatcher) {
            try {
                // "home" keeps every program regardless of its content type
                val programs = getLiTVPrograms()
                    ?.filter {
                        it.contentType == filterTopicId || filterTopicId == "home"
                    }?.takeIf { it.isNotEmpty() }
                programs?.let { mapper.forwardAll(it) as List<StreamingContent> } ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.debug(TAG, "read fav with programs exception " + e.message)
                null
            }
        }
    }

    /**
     * Reads favorite content ids, then requests all of them in one bulk call. If the response is
     * not a GetBulkSimpleProgramDTO, the cast throws and the catch returns null, just as it does
     * when no account is signed in.
     */
    private suspend fun getLiTVPrograms(): List<ProgramDTO>? {
        return withContext(dispatcher) {
            try {
                val account = liTVAccountHolder.getAccount() ?: return@withContext null
                // Must run before getFavorites so that the handler reads the favorites of this
                // account.
                vodFavoriteHandler.setAccountId(account.getAccountId())
                val contentIds = vodFavoriteHandler.getFavorites().map { e -> e.contentId }
                (getBulkSimpleProgramApi.execute(
                    litvConfig.getCCCServiceURL(),
                    ArrayList(contentIds)
                ) as GetBulkSimpleProgramDTO).bulkSimpleProgramDTO.programList
            } catch (e: Exception) {
                e.printStackTrace()
                Log.debug(TAG, "read fav with programs exception " + e.message)
                null
            }
        }
    }

    /**
     * Result order: LOGIN_REQUIRED without an account, LIMIT_REACHED if the handler is already
     * full, SUCCESS if the add returns true, and otherwise an ErrorResult. That ErrorResult
     * carries no LiTVError when the add returns false and carries code 9999 with the exception
     * message when the add throws.
     */
    override suspend fun addFav(favoriteItemDTO: TytFavoriteVod): FavoriteAction {
        return withContext(dispatcher) {
            try {
                val account = liTVAccountHolder.getAccount()
                    ?: return@withContext FavoriteAction.LOGIN_REQUIRED
                vodFavoriteHandler.setAccountId(account.getAccountId())
                // The limit is checked before adding, so a full list is never passed to
                // addFavorite.
                return@withContext if (vodFavoriteHandler.isMax()) {
                    FavoriteAction.LIMIT_REACHED
                } else {
                    return@withContext if (vodFavoriteHandler.addFavorite(
                            favItemMapper.toVodItemDto(
                                favoriteItemDTO
                            )
                        )
                    ) {
                        FavoriteAction.SUCCESS
                    } else {
                        ErrorResult()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.error(TAG, "add fav exception " + e.message)
                return@withContext ErrorResult(
                    LiTVError(
                        9999,
                        e.message.toString()
                    )
                )
            }
        }
    }

    /**
     * Returns the favorites mapped back to TytFavoriteVod, or null when there is no account or any
     * step throws. The cast to ArrayList also throws, and so yields null, if reverseAll returns
     * another List type.
     */
    override suspend fun getItems(): List<TytFavoriteVod>? {
        return withContext(dispatcher) {
            try {
                val account = liTVAccountHolder.getAccount() ?: return@withContext null
                vodFavoriteHandler.setAccountId(account.getAccountId())
                return@withContext favListMapper.reverseAll(vodFavoriteHandler.getFavorites()) as ArrayList<TytFavoriteVod>
            } catch (e: Exception) {
                e.printStackTrace()
                Log.debug(TAG, "read fav exception " + e.message)
                null
            }
        }
    }

    /**
     * Returns false both when there is no account and on an exception, so a false result cannot
     * tell an error from an absent favorite.
     */
    override suspend fun hasFavorite(seriesId: String): Boolean {
        return withContext(dispatcher) {
            try {
                val account = liTVAccountHolder.getAccount()
                if (account == null) {
                    Log.debug(
                        TAG,
                        "hasFavorite seriesId = $seriesId return false, cause by account is null"
                    )
                    return@withContext false
                }
                Log.debug(TAG, "hasFavorite seriesId = $seriesId, accountId = ${account.getAccountId()}")
                vodFavoriteHandler.setAccountId(account.getAccountId())
                vodFavoriteHandler.hasFavorite(seriesId)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.debug(TAG, "read fav with programs exception " + e.message)
                false
            }
        }
    }

    /**
     * Returns true when there is no account and on an exception, so callers treat those cases as a
     * full list and do not offer to add.
     */
    override suspend fun isMaxLimit(): Boolean {
        return withContext(dispatcher) {
            try {
                val account = liTVAccountHolder.getAccount() ?: return@withContext true
                vodFavoriteHandler.setAccountId(account.getAccountId())
                vodFavoriteHandler.isMax()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.debug(TAG, "isMaxLimit exception : ${e.message}, return true")
                true
            }
        }
    }

    override suspend fun removeFavorites(onRemoveList: ArrayList<Meta>): FavoriteAction {
        return ErrorResult()
    }

    override suspend fun removeFav(favoriteItemDTO: TytFavoriteVod): FavoriteAction {
        return withContext(dispatcher) {
            try {
                val account = liTVAccountHolder.getAccount()
                    ?: return@withContext FavoriteAction.LOGIN_REQUIRED
                vodFavoriteHandler.setAccountId(account.getAccountId())
                // A false result from the handler maps to an ErrorResult with no LiTVError attached. Only a
                // thrown exception carries code 9999.
                return@withContext if (vodFavoriteHandler.removeFavorite(
                        favItemMapper.toVodItemDto(
                            favoriteItemDTO
                        )
                    )
                ) {
                    FavoriteAction.SUCCESS
                } else {
                    ErrorResult()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.error(TAG, "removeFav exception : ${e.message}, return false")
                return@withContext ErrorResult(
                    LiTVError(
                        9999,
                        e.message.toString()
                    )
                )
            }
        }
    }

    /**
     * Removes by series id alone and passes an empty second argument to the handler. Results map
     * as in the item overload: LOGIN_REQUIRED, SUCCESS, an ErrorResult without an error on false,
     * and code 9999 on an exception.
     */
    override suspend fun removeFav(seriesId: String): FavoriteAction {
        return withContext(dispatcher) {
            try {
                val account = liTVAccountHolder.getAccount()
                    ?: return@withContext FavoriteAction.LOGIN_REQUIRED
                vodFavoriteHandler.setAccountId(account.getAccountId())
                return@withContext if (vodFavoriteHandler.removeFavorite(seriesId, "")) {
                    FavoriteAction.SUCCESS
                } else {
                    ErrorResult()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.error(TAG, "removeFav exception : ${e.message}, return false")
                return@withContext ErrorResult(
                    LiTVError(
                        9999,
                        e.message.toString()
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Tag used for every log line in this class.
         */
        private const val TAG = "FavoriteVodUseCaseLiTVImpl"
    }
}
