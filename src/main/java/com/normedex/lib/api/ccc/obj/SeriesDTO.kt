/*
 * Gson-mapped series with its seasons, plus routines that separate trailer and behind-the-scenes
 * episodes (any videoType other than "F") from the main ones. extractTrailEpisodeFromSeasons
 * strips those episodes out of each season and appends them to the same series as a synthetic
 * season "99". extractTrailerOrBehindTheSenseSeries also strips them, but puts deep copies into a
 * separate SeriesDTO kept in trailSeriesDTO. Both routines go through
 * SeasonDTO.extractTrailerEpisode, so both mutate the original seasons and fill
 * trialOrBehindTheSenseEpisodeDTOs. Other helpers copy the publish picture type onto episodes,
 * flatten the episodes and test whether any exist.
 */
package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SeriesDTO : Serializable {
    @SerializedName("series_id")
    var seriesId: String = ""
    @SerializedName("has_seasons")
    var hasSeasons: Boolean = false
    @SerializedName("content_id")
    var contentId: String = ""
    @SerializedName("seasons")
    var seasons: ArrayList<SeasonDTO> = ArrayList()
    @SerializedName("poster_banners")
    var posterBanners: ArrayList<String> = ArrayList()
    @SerializedName("program_publish_pic_type")
    var programPublishPicType:String = ""

    /**
     * Gathers the extracted non-"F" episodes of every season, in season order.
     */
    var trialOrBehindTheSenseEpisodeDTOs = arrayListOf<EpisodeDTO>()
    // 將劇集的 Trailer 或是 幕後 Episode 單獨分出來
    fun extractTrailEpisodeFromSeasons() {
        // A non-empty list means extraction already ran, so a second call returns without
        // appending another trailer season.
        if (trialOrBehindTheSenseEpisodeDTOs.isNotEmpty()) {
            return
        }
        seasons.forEach {
            val season = it
            season.extractTrailerEpisode()
            trialOrBehindTheSenseEpisodeDTOs.addAll(season.trailEpisodeDTOs)

        }
        if (!trialOrBehindTheSenseEpisodeDTOs.isNullOrEmpty()) {
            val trailerSeason = SeasonDTO()
            trailerSeason.seasonName = "預告/花絮"
            trailerSeason.season = "99"
            trailerSeason.isTrailerSeason = true
            // The trailer season holds this same list object, not a copy.
            trailerSeason.episodes = trialOrBehindTheSenseEpisodeDTOs
            // A series without seasons is turned into one with seasons, so its existing season
            // gets a name next to the trailer season. Collected episodes imply seasons is
            // non-empty, so seasons[0] exists.
            if (!hasSeasons) {
                seasons[0].seasonName = "集數"
                hasSeasons = true
            }
            seasons.add(trailerSeason)
        }
    }

    /**
     * 從一個 SeriesDTO 中 跟季、集區段 分離出 預告 花絮相關的 Episode 並單獨建立成新的 SeriesDTO
     * */
    fun extractTrailerOrBehindTheSenseSeries(): Unit {
        // With no seasons, any earlier result is cleared and nothing is extracted.
        if (seasons.isNullOrEmpty()) {
            trailSeriesDTO = null
            return
        }
        val trailerSeriesDTO = SeriesDTO().also { trailSeries ->
            trailSeries.seasons = arrayListOf()
            val newSeasonDTOs = arrayListOf<SeasonDTO>()
            seasons.forEach { originSeasonDTO ->
                val originEpisodeArray = originSeasonDTO.episodes

                println( "scan season ${originSeasonDTO.season}, episodes.size = ${originEpisodeArray.size}")

                if (originEpisodeArray.isNullOrEmpty()) return@forEach

                // Copies are taken before extractTrailerEpisode runs below, because that call
                // removes the non-"F" episodes from originEpisodeArray and a later filter would
                // find none.
                val newEpisodeDTOs = arrayListOf<EpisodeDTO>().also { newEpisodeArray ->
                    originEpisodeArray.forEach loop2@{
                        val episodeDTO = it
                        if (episodeDTO.videoType != "F") {
                            newEpisodeArray.add(episodeDTO.deepCopy())
                        }

                    }
                }

                //Extract trailer and behind the scene clip
                originSeasonDTO.extractTrailerEpisode()
                trialOrBehindTheSenseEpisodeDTOs.addAll(originSeasonDTO.trailEpisodeDTOs)

                println( "scan season ${originSeasonDTO.season}, newEpisodeDTOs.size = ${newEpisodeDTOs.size}")
                // A season with no trailer episodes gets no counterpart. Example: season 1 (F, T)
                // and season 2 (F, F) yield one trailer season "1" holding a copy of the T
                // episode, while the original season 1 keeps only its F episode.
                if (newEpisodeDTOs.isNullOrEmpty()) {
                    return@forEach
                }
                val newSeason = SeasonDTO().also { newSeason ->
                    newSeason.isTrailerSeason = false
                    newSeason.season = originSeasonDTO.season
                    newSeason.seasonName = originSeasonDTO.seasonName
                    newSeason.isFinale = originSeasonDTO.isFinale
                    newSeason.contentId = originSeasonDTO.contentId
                    newSeason.episodeCount = originSeasonDTO.episodeCount
                    // The banner list is shared with the original season, while episodes gets its
                    // own list.
                    newSeason.posterBanners = originSeasonDTO.posterBanners
                    newSeason.episodes = ArrayList<EpisodeDTO>(newEpisodeDTOs)

                }
                newSeasonDTOs.add(newSeason)

            }

            println( "scan season , newSeasonDTOs.size = ${newSeasonDTOs.size}")

            // This return leaves the whole method from inside the inline also block, so
            // trailSeriesDTO stays null and the assignment below is skipped.
            if (newSeasonDTOs.isNullOrEmpty()) {
                trailSeriesDTO = null
                return
            }
            trailSeries.also { trailerSeries ->
                trailerSeries.seriesId = seriesId
                trailerSeries.hasSeasons = hasSeasons
                // The trailer series always gets picture type "l", whatever the source series
                // uses.
                trailerSeries.programPublishPicType = "l"
                trailerSeries.posterBanners = ArrayList<String>(posterBanners)
                trailerSeries.seasons = ArrayList<SeasonDTO>(newSeasonDTOs)
            }

        }

        trailSeriesDTO = trailerSeriesDTO
    }

    /**
     * 將 programPublishPicType 套用到每一集
     * */
    fun initPublishPicType() {
        // The series value overwrites each episode's seriesPublishPicType, so this must run after
        // programPublishPicType is set.
        this.seasons.forEach {
            val episodes = it.episodes
            episodes.forEach {
                it.seriesPublishPicType = this.programPublishPicType
            }
        }
    }

    /**
     * Returns a new list in season order, but it holds the same EpisodeDTO instances as the
     * seasons.
     */
    fun getAllEpisode(): ArrayList<EpisodeDTO> {
        val episodes = ArrayList<EpisodeDTO>()
        seasons.forEach {
            episodes.addAll(it.episodes)
        }
        return episodes
    }

    /**
     * Check series DTO is episode are all empty
     * */
    fun isEpisodeEmpty():Boolean {
        if (this.seasons.isNullOrEmpty()) {
            return true
        }

        var isEpisodeEmpty = true

        // Returns false at the first season that has any episode, and true only when every
        // season's list is empty.
        this.seasons.forEach {
            if (!it.episodes.isNullOrEmpty()) {
                isEpisodeEmpty = false
                return isEpisodeEmpty
            }
        }

        return isEpisodeEmpty
    }

    /**
     * Result of extractTrailerOrBehindTheSenseSeries, null before that runs or when no season has
     * a non-"F" episode.
     */
    var trailSeriesDTO: SeriesDTO? = null
}
