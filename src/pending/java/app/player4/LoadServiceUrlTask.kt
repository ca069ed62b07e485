package app.player4

import kotlin.jvm.functions.Function2
import mobile.MobileProgramInfo
import com.pritedor.lib.api.load.TytLoadServiceUrlDTO

internal class LoadServiceUrlTask (
    private val manager: ProgramRepository,
    private val video: MobileProgramInfo,
    private val serviceKey:String,
    private val callback:Function2<Any?, Any?, Any?>
    ) {
    suspend fun run() {
        val deviceType  = manager.config.deviceType
        // A missing content type is sent as an empty string.
        val contentType = video.contentType.orEmpty()
        val serviceUrlDTO: TytLoadServiceUrlDTO = manager.dataSource.fetch(
             "",
             "",
                deviceType,
                contentType,
                serviceKey
            )
        // Fetch errors propagate, so this callback runs only after a successful fetch.
        callback(serviceUrlDTO,null)
    }
}
