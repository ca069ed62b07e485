package app.network

/**
 * Downloads a file (ServiceHolder): the EPG helper fetches its database zip through it.
 */
interface ServiceProvider {

    /** Saves the body of url as dirPath/fileName; true once the whole file is written. */
    suspend fun download(url: String, dirPath: String, fileName: String): Boolean
}
