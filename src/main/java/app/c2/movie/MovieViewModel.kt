// The movie page's view model, built by the view-model graph (case 12): it holds the favourite-VOD
// use case and the config for that page; no screen of this build asks for it yet.
package app.c2.movie

import app.network.ErrorMapper
import app.ui.BaseViewModel
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.domain.use_case.user.fav_vod.FavoriteVodUseCase

class MovieViewModel(
    val favoriteVodUseCase: FavoriteVodUseCase,
    val config: ILiTVConfig,
    errorMapper: ErrorMapper
) : BaseViewModel(errorMapper)
