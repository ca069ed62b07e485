/*
 * Handles clicks on channel-page controls by the integer action fixed at construction. An action
 * starts the current lineup, toggles the lineup list, shows a now-playing notice, or switches the
 * player's aspect ratio. Work that suspends is launched in the fragment's lifecycleScope, so it is
 * tied to the fragment's lifecycle. Every action except 0, 1 and 2 hides lineupPanel first.
 */
package app.channel

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.player4.ScaleMode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * 频道页面的点击监听器
 * 根据操作类型执行不同功能
 * @property fragment 频道Fragment引用
 * @property action 操作类型标识
 */
class ChannelClickListener(
    val fragment: ChannelFragment, // 频道Fragment引用
    val action: Int // 操作类型标识
) : View.OnClickListener {

    /**
     * 处理点击事件
     * 根据操作类型执行不同功能
     * @param v 被点击的视图
     */
    override fun onClick(v: View?) {
        // Any action not listed, including negative values, falls to the else branch and selects
        // stretch mode.
        when (action) {
            // 处理当前频道
            0 -> {
                // Nothing happens without a current lineup; inside the coroutine lineupDTO is set
                // before the content type update and before the event is emitted.
                fragment.currentLineup?.also { lineup ->
                    fragment.lifecycleScope.launch {
                        // 更新广告内容类型
                        fragment.lineupDTO = lineup
                        fragment.adRollUseCase.updateContentType(true)

                        // 触发观看开始目录列表事件
                        fragment.startWatchingCategoryTrigger.trigger.emit(
                            StartWatchingCategoryEvent(
                                lineup.contentType + "",
                                ChannelFragment.state_play,
                                ""
                            )
                        )
                    }
                }
            }

            // 切换频道列表
            1 -> {
                fragment.toggleLineup()
            }

            // 启动协程
            2 -> {
                fragment.lifecycleScope.launch { fragment.javaClass }
            }

            // 显示当前频道与节目信息
            3 -> {
                fragment.lineupPanel.hide()
                fragment.currentLineup?.also { lineup ->
                    val schedule = fragment.nowScheduleDTO
                    // With a schedule, its title and subtitle go on a second line after the
                    // lineup's number and title; without one the heading is only that number and
                    // title.
                    val noTitle = if (schedule == null) "" else "\n${schedule.getTitlePlusSubTitleWithSpace()}"
                    // The holder starts empty and is filled by NowPlayingTitleUpdater, so with no
                    // schedule the notice body stays empty.
                    val title = Ref.ObjectRef<String?>()
                    title.element = ""
                    fragment.lifecycleScope.launch {
                        NowPlayingTitleUpdater(schedule, title, fragment, lineup, noTitle)
                    }
                }
            }

            // 隐藏面板并切换频道列表
            4 -> {
                fragment.lineupPanel.hide()
                fragment.toggleLineup()
            }

            // 隐藏面板并启动协程
            5 -> {
                fragment.lineupPanel.hide()
                fragment.lifecycleScope.launch { fragment.javaClass }
            }

            // 原图比例
            6 -> {
                fragment.lineupPanel.hide()
                fragment.viewModel.settings.setAspectRatio(0)
                // The stored setting and the player's scale mode change together, then
                // setContentState is called with the menu item binding.
                fragment.channelPlayer.setAspectRatio(ScaleMode.ORIGINAL_RATIO)
                fragment.setContentState(fragment.getMenuItemBinding())
            }

            // 填充屏幕
            7 -> {
                fragment.lineupPanel.hide()
                fragment.viewModel.settings.setAspectRatio(3)
                fragment.channelPlayer.setAspectRatio(ScaleMode.FIT_SCREEN)
                fragment.setContentState(fragment.getMenuItemBinding())
            }

            // 拉伸填充（默认）
            else -> {
                fragment.lineupPanel.hide()
                fragment.viewModel.settings.setAspectRatio(1)
                fragment.channelPlayer.setAspectRatio(ScaleMode.STRETCH)
                fragment.setContentState(fragment.getMenuItemBinding())
            }
        }
    }
}
