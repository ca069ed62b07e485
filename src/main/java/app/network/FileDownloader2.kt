package app.network

import kotlinx.coroutines.CoroutineDispatcher

/**
 * What a FileDownloader runs with: baseUrl is the dispatcher its HTTP GET is made on.
 */
class FileDownloader2(val baseUrl: CoroutineDispatcher)
