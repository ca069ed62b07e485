package app.library.favorite

import android.widget.TextView
import com.normedex.lib.api.epg.obj.EpgScheduleDTO
import com.pritedor.lib.api.sections.obj.Meta
import app.ui.widget2.CardBinder

suspend fun bindScheduleCoroutine(
    presenter: FavoriteChannelFragment,
    meta: Meta?,
    titleView: TextView?,
    timeView: TextView?,
    showDuration: Boolean
) {
    val vm = FavoriteChannelFragment.Companion.getViewModel(presenter)
    val result = vm.getNowPlayingScheduleText2(meta)
    // The cast throws when the result is null or not an EpgScheduleDTO, so nothing gets bound
    // then.
    CardBinder.bindEpgSchedule(titleView, timeView, result as EpgScheduleDTO, false, showDuration, 16)
}
