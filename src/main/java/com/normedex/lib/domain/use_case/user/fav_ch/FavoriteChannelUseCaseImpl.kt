/*
 * Manages the signed-in user's favorite channels through a FavoriteHandler, running its work on
 * the injected dispatcher. Most operations first read the account from LiTVAccountHolder and set
 * its id on the handler before calling it, so the handler acts for whoever is logged in at call
 * time. ChannelFavoriteMapper converts single channels to handler DTOs, and ListMapper converts
 * the stored list back. getLineups queries EPG lineups by the favorites' CDN codes, and
 * getMetasForMobile turns those lineups into Meta objects. Failures come back as ErrorResult,
 * false or null instead of being thrown.
 */
package com.normedex.lib.domain.use_case.user.fav_ch

import app.favorite.mapper.ChannelFavoriteMapper
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.epg.query.EpgLineupQueryDao
import com.normedex.lib.api.favorite.FavoriteHandler
import com.normedex.lib.api.favorite.obj.FavoriteChannelItemDTO
import com.normedex.lib.domain.account.LiTVAccountHolder
import com.normedex.lib.error.LiTVError
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.sections.obj.Meta
import com.pritedor.lib.api.user.favorite.TytFavoriteChannel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mapper.EpgLineupMapper
import mapper.ListMapper
import bookmark.ErrorResult
import bookmark.FavoriteAction

class FavoriteChannelUseCaseImpl(
    private val liTVAccountHolder: LiTVAccountHolder,
    private val epgLineupQueryDao: EpgLineupQueryDao,
    private val favoriteHandler: FavoriteHandler<FavoriteChannelItemDTO>,
    val litvConfig: ILiTVConfig,
    private val dispatcher: CoroutineDispatcher
) : FavoriteChannelUseCase {

    companion object {
        private const val TAG = "FavoriteChannelUseCase"
    }

    /**
     * Lazy, so EpgLineupMapper is built only when getMetasForMobile first maps a lineup.
     */
    private val epgLineupToMetaMapper: EpgLineupMapper by lazy {
        EpgLineupMapper(litvConfig)
    }

    val itemMapper = ChannelFavoriteMapper()

    val listMapper = ListMapper(itemMapper)

    /**
     * Sets the account id only when it is neither null nor empty; each call below sets it again
     * from the current account anyway.
     */
    init {
        val accountId = liTVAccountHolder.getAccount()?.accountId
        if (!accountId.isNullOrEmpty()) {
            favoriteHandler.setAccountId(accountId)
        }
    }

    /**
     * Returns LOGIN_REQUIRED without an account, SUCCESS when the handler accepts the item, an
     * empty ErrorResult when it refuses, and an ErrorResult with code 9999 when anything throws.
     */
    override suspend fun addFav(favoriteItemDTO: TytFavoriteChannel): Any =
        withContext(dispatcher) {
            return@withContext try {
                // The elvis return leaves withContext before setAccountId, so the handler is never
                // called without an account.
                val account = liTVAccountHolder.getAccount() ?: return@withContext FavoriteAction.LOGIN_REQUIRED
                favoriteHandler.setAccountId(account.accountId)

                if (favoriteHandler.addFavorite(
                        itemMapper.toChannelItemDto(favoriteItemDTO)
                    )
                ) FavoriteAction.SUCCESS else ErrorResult()
            } catch (e: Exception) {
                Log.error(TAG, "addFav exception : $e")
                // A null exception message becomes the text "null" through toString, and the code
                // is always 9999 whatever failed.
                ErrorResult(LiTVError(9999, e.message.toString()))
            }
        }

    override suspend fun removeFav(favoriteItemDTO: TytFavoriteChannel): Any =
        withContext(dispatcher) {
            return@withContext try {
                val account = liTVAccountHolder.getAccount() ?: return@withContext FavoriteAction.LOGIN_REQUIRED
                favoriteHandler.setAccountId(account.accountId)

                if (favoriteHandler.removeFavorite(itemMapper.toChannelItemDto(favoriteItemDTO))) FavoriteAction.SUCCESS else ErrorResult()
            } catch (e: Exception) {
                Log.error(TAG, "removeFav exception : $e")
                ErrorResult(LiTVError(9999, e.message.toString()))
            }
        }

    /**
     * The handler receives cdnCode first and headendId second, the reverse of this method's
     * parameter order.
     */
    override suspend fun removeFav(headendId: String, cdnCode: String): Any =
        withContext(dispatcher) {
            return@withContext try {
                val account = liTVAccountHolder.getAccount() ?: return@withContext FavoriteAction.LOGIN_REQUIRED
                favoriteHandler.setAccountId(account.accountId)

                if (favoriteHandler.removeFavorite(cdnCode, headendId)) FavoriteAction.SUCCESS else ErrorResult()
            } catch (e: Exception) {
                Log.error(TAG, "removeFav exception : $e")
                ErrorResult(LiTVError(9999, e.message.toString()))
            }
        }

    override suspend fun removeFavorites(onRemoveList: ArrayList<Meta>): Any {
        // not implemented
        return ErrorResult()
    }

    /**
     * Returns null both when no one is logged in and when the handler or mapping throws; an empty
     * list means an account with no favorites.
     */
    override suspend fun getItems() = withContext(dispatcher) {
        return@withContext try {
            val account = liTVAccountHolder.getAccount() ?: return@withContext null
            favoriteHandler.setAccountId(account.accountId)

            listMapper.forwardAll(favoriteHandler.getFavorites()) as ArrayList<TytFavoriteChannel>
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun hasFavorite(favItem: TytFavoriteChannel): Boolean =
        withContext(dispatcher) {
            return@withContext try {
                // Without an account this answers false, the same as a channel that is not a
                // favorite.
                val account = liTVAccountHolder.getAccount() ?: return@withContext false
                favoriteHandler.setAccountId(account.accountId)

                favoriteHandler.hasFavorite(itemMapper.toChannelItemDto(favItem))
            } catch (e: Exception) {
                Log.error(TAG, "hasFavorite exception : ${e.message}")
                false
            }
        }

    /**
     * Returns false when logged out or on failure, so false does not by itself mean there is room
     * for another favorite.
     */
    override suspend fun isMaxLimit(): Boolean = withContext(dispatcher) {
        return@withContext try {
            val account = liTVAccountHolder.getAccount() ?: return@withContext false
            favoriteHandler.setAccountId(account.accountId)

            favoriteHandler.isMax()
        } catch (e: Exception) {
            Log.error(TAG, "isMaxLimit exception : $e")
            false
        }
    }

    override suspend fun getLineups(headendId: String) = withContext(dispatcher) {
        return@withContext try {
            // A null from getItems, meaning no account or a failure, skips the lineup query; an
            // empty favorites list still queries with an empty code list.
            val favs = getItems() ?: return@withContext null

            epgLineupQueryDao.getLineups(
                headendId,
                favs.map { it.channelCdnCode }
            )
        } catch (e: Exception) {
            Log.error(TAG, "getLineups exception : ${e.message}")
            null
        }
    }

    /**
     * Not wrapped in withContext: the query runs on the dispatcher inside getLineups, while the
     * mapping to Meta runs in the caller's context.
     */
    override suspend fun getMetasForMobile(headendId: String): List<Meta>? {
        return try {
            getLineups(headendId)?.map {
                epgLineupToMetaMapper.toMeta(it)
            }?.ifEmpty {
                null
            }
        } catch (e: Exception) {
            Log.error(TAG, "getLineups exception : ${e.message}")
            null
        }
    }
}
