/*
 * A ProgressBar that waits before it appears. setVisibility(VISIBLE) starts a coroutine on the
 * main scope that shows the bar after stupidDelayTime milliseconds. Any other visibility applies
 * at once and cancels a pending show. setVisibleWithoutDelay skips the wait, and detaching from
 * the window cancels the pending job.
 */
package com.normedex.lib.tv.utils

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ProgressBar

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LiTVStupidDelayProgressBar(
   context: Context?,
   attrs: AttributeSet?
) : ProgressBar(context, attrs) {

   companion object {
      private val TAG = LiTVStupidDelayProgressBar::class.simpleName
   }

   private val scope = MainScope()
   private var delayJob: Job? = null
   var stupidDelayTime: Long = 2000L

   override fun onDetachedFromWindow() {
      super.onDetachedFromWindow()
      delayJob?.cancel()
   }

   override fun setVisibility(visibility: Int) {
      Log.i(TAG, "setVisibility : $visibility, VISIBLE = ${View.VISIBLE}, stupidDelayTime = $stupidDelayTime")
      // Cancelling first means a repeated VISIBLE call restarts the wait, and a GONE within the
      // delay keeps the bar from appearing.
      delayJob?.cancel()
      if (visibility == View.VISIBLE) {
         // Showing is postponed; hiding happens at once
         delayJob = scope.launch {
            delay(stupidDelayTime)
            super.setVisibility(visibility)
         }
      } else {
         super.setVisibility(visibility)
      }
   }

   fun setVisibleWithoutDelay(visible: Boolean) {
      delayJob?.cancel()
      if (visible) {
         super.setVisibility(View.VISIBLE)
      } else {
         super.setVisibility(View.GONE)
      }
   }
}
