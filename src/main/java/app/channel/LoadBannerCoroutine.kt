/*
 * Loads the channel page's large mobile banners through the view model's mapper, logs the result,
 * and publishes it on the view model's banner flow. LoadBannerCoroutine wraps this as a coroutine
 * body that takes a scope.
 */
package app.channel

import app.reflect.JavaTypeUtils
import com.normedex.lib.utils.Log

suspend fun loadBanner(viewModel: ChannelViewModel){
    val fetchLargeMobileBanner =
        JavaTypeUtils.fetchLargeMobileBanner(
            viewModel.mapper,
            2
        )
    Log.d(
        "FragmentChannelVM",
        "loadAcsUnitLargeMobileBanner result = $fetchLargeMobileBanner"
    )
    // A null or empty result emits nothing, so subscribers never receive an empty banner list.
    if (fetchLargeMobileBanner != null && !fetchLargeMobileBanner.isEmpty()) {
        viewModel.largeMobileBanners.emit(fetchLargeMobileBanner)
    }
}

/** The coroutine the channel page starts to load its large mobile banners. */
class LoadBannerCoroutine(val viewModel: ChannelViewModel, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadBanner(viewModel)
}
