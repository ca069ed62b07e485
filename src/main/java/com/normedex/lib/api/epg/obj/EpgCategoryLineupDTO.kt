/*
 * Pairs one category with the channel lineups listed under it.
 */
package com.normedex.lib.api.epg.obj

import java.io.Serializable

data class EpgCategoryLineupDTO(val categoryDTO: EpgCategoryDTO, val epgLineupDTOs: List<EpgLineupDTO>): Serializable {
}
