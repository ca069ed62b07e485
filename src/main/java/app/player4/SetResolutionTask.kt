/*
 * Saves a resolution under a key in the request cache, then calls the callback. A failed save
 * throws and skips the callback.
 */
package app.player4

import functions.Action2
import app.usecase.M3u8ResolutionUseCase

internal class SetResolutionTask (
    private val manager: ProgramRepository,
    private val key:String,
    private val resolution:Int,
    private val callback:Action2
){
    suspend fun run() {
        (manager.requestCache as M3u8ResolutionUseCase).saveResolution(key, resolution)
        callback.invoke()
    }
}
