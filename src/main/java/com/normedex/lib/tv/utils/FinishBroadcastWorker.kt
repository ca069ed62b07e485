/*
 * A WorkManager coroutine worker whose doWork moves to the IO dispatcher and runs a
 * FinishBroadcastJob built around this worker. The Result of that block becomes the work result.
 */
package com.normedex.lib.tv.utils

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import app.tv.util.FinishBroadcastJob

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FinishBroadcastWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    /**
     * Sends the finish broadcast from the IO dispatcher (FinishBroadcastJob).
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun doWork(): Result {
        // The cast to the block type that withContext expects is unchecked, which is why the
        // warning is suppressed.
        return withContext(Dispatchers.IO, FinishBroadcastJob(this, null) as suspend CoroutineScope.() -> Result)
    }
}
