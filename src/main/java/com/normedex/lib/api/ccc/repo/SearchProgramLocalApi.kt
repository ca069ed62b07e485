/*
 * Suspending cache of program search results keyed by search pattern, with warm-up, lookup and
 * store.
 */
package com.normedex.lib.api.ccc.repo

import com.normedex.lib.api.ccc.obj.ProgramDTO

interface SearchProgramLocalApi {
    suspend fun preloadPref()
    suspend fun get(param: SearchProgramRepository.SearchProgramParam): Any
    suspend fun save(param: SearchProgramRepository.SearchProgramParam, programDTOs: ArrayList<ProgramDTO>)
}
