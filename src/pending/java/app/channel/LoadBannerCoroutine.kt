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
    // A null or empty result emits nothing, so collectors see no update.
    if (fetchLargeMobileBanner != null && !fetchLargeMobileBanner.isEmpty()) {
        viewModel.largeMobileBanners.emit(fetchLargeMobileBanner)
    }
}
