/*
 * Asks the repository's data source for a program's service URL under a service key, and passes
 * the result to a two-argument callback with null as the second argument.
 */
package app.player4

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function2
import mobile.MobileProgramInfo
import com.pritedor.lib.api.load.TytLoadServiceUrlDTO

internal class LoadServiceUrlTask (
    private val manager: ProgramRepository,
    private val video: MobileProgramInfo,
    private val serviceKey:String,
    private val callback:Function2<Any?, Any?, Any?>
    ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val deviceType  = manager.config.getDeviceType()
        val contentType = video.contentType.orEmpty()
        val serviceUrlDTO: TytLoadServiceUrlDTO = manager.dataSource.fetch(
             "",
             "",
                deviceType,
                contentType,
                serviceKey
            ) as TytLoadServiceUrlDTO
        // Nothing is caught here, so a failed fetch or a result of another type throws to the
        // caller and skips the callback.
        callback(serviceUrlDTO,null)
    }
}
