package com.normedex.lib.tv.utils

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FinishBroadcastWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    /**
     * Does no work: it switches to the IO dispatcher and always reports success.
     */
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            Result.success()
        }
    }
}
