/*
 * Builds the ordered list of sections shown for one menu topic. The topic is first found in the
 * main menu, and an ad-backed "programs" section is made from it. From there the path depends on
 * the topic. Special channel topics without a matching content type stop after the channel
 * sections. "home" and all other topics go on to watch history, favorites, a ranking, an optional
 * drama recommendation, a filtered menu section and one section per main-content category. load
 * also overwrites the shared repository.resultMapper, so anything else using that repository sees
 * the mapper chosen by the most recent load.
 */
package app.usecase

import com.normedex.lib.api.ApiException
import com.normedex.lib.error.LiTVError
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.sections.obj.Section
import com.pritedor.lib.api.sections.obj.Sections
import converter.ItemMapper
import mapper.EpgLineupMapper
import mapper.ListMapper
import mapper.ProgramMapper

/**
 * The repository's APIs supply the data for every section, and topicId is matched against the app
 * keys of the main-menu items.
 */
class SectionsLoader(
    private val repository: SectionsUseCase,
    private val topicId: String
) {
    /**
     * Throws ApiException with code 5020 when no main-menu item has an app key equal to topicId.
     * Otherwise sections come back in the order they are appended to sections1.
     */
    suspend fun load(): Sections {
        val digitalVideos = repository.menuApi.getMainMenu()
        val channelCategory = digitalVideos.items.find { it.appKey == topicId }
            ?: throw ApiException(LiTVError(5020, "topic id ($topicId) not found"))
        // Only these two keys are special; the flag inverts the ad mapper argument and also gates
        // the early-returning channel branch below.
        val isSpecial = topicId == "channel" || topicId == "freechannel"
        // This replaces the mapper stored on the shared repository, so any later user of
        // repository.resultMapper gets the channel or non-channel variant chosen here; the
        // "programs" section below uses the local adMapper, which a later reassignment cannot
        // change.
        val adMapper = ListMapper(AcsAdToMetaMapper(!isSpecial))
        repository.resultMapper = adMapper

        Log.info("GetSectionsUseCaseLiTV", "topic_id = $topicId")
        
        val sections1 = arrayListOf<Section>()
        
        // A layoutType of 3 selects tid00000001, and any other value, for example 1, selects
        // tid00000002; this template applies to the first section only.
        val layoutType = when {
            channelCategory.content.layoutType == 3 -> {
                "tid00000001"
            }
            else -> {
                "tid00000002"
            }
        }

        // The ad section is always first and is the only one given an explicit id, 5.
        sections1.add(
            Section(
                type = "programs",
                data = adMapper.forwardAll(channelCategory.content.adList),
                refId = channelCategory.appKey,
                templateId = layoutType,
                title = channelCategory.title,
                id = 5
            )
        )

        // Because && binds tighter than ||, the test below reads as (no content type equals the
        // app key and the topic is special) or the app key is "home". The matched item's appKey
        // equals topicId, so "channel" with a matching content type takes the general path
        // instead.
        val contentTypes =
            (repository.contentApi as GetContentTypeUseCase).getContentTypes()
        // channel sections for channel topics without a content type, and for "home"
        if (contentTypes.find { it.contentType == channelCategory.appKey } == null && isSpecial || channelCategory.appKey == "home") {
            sections1.add(
                Section(
                    type = "user_last_channel",
                    data = emptyList(),
                    refId = channelCategory.appKey,
                    templateId = "tid00000009",
                    title = "繼續觀看頻道"
                )
            )
            sections1.add(
                Section(
                    type = "channel_favorite",
                    data = emptyList(),
                    refId = channelCategory.appKey,
                    templateId = "tid00000010",
                    title = "我的最愛頻道"
                )
            )

            // The default headend id is the first argument to both lineup queries; only the second
            // argument differs between the two branches.
            val categoryId: String = repository.config.getDefaultHeadendId()

            // "home" adds its lineup and then continues to the general sections after this block,
            // while the other special topics return at the end of the else branch.
            if (channelCategory.appKey == "home") {
                val epgLineupDTOs =
                    repository.lineupQuery.loadLineup(categoryId, "21")
                Log.error(
                    "GetSectionsUseCaseLiTV",
                    " query category id 5 epgLineupDTOs = $epgLineupDTOs"
                )
                // A null or empty lineup leaves the section out rather than adding it with no
                // data.
                if (!epgLineupDTOs.isNullOrEmpty()) {
                    val epgLineupMapper = EpgLineupMapper(repository.config)
                    sections1.add(
                        Section(
                            type = "channel_top_50",
                            data = epgLineupDTOs.map {
                                epgLineupMapper.toMeta(it)
                            },
                            refId = channelCategory.appKey,
                            templateId = "tid00000009",
                            title = "熱門收視頻道"
                        )
                    )
                }
            } else {
                val epgLineupDTOs =
                    repository.lineupQuery.loadLineup(categoryId, "5")
                Log.error(
                    "GetSectionsUseCaseLiTV",
                    " query category id 5 epgLineupDTOs = $epgLineupDTOs"
                )
                if (!epgLineupDTOs.isNullOrEmpty()) {
                    val epgLineupMapper = EpgLineupMapper(repository.config)
                    sections1.add(
                        Section(
                            type = "channel_top_50",
                            data = epgLineupDTOs.map {
                                epgLineupMapper.toMeta(it)
                            },
                            refId = channelCategory.appKey,
                            templateId = "tid00000010",
                            title = "新聞‧財經"
                        )
                    )
                }
                // Special channel topics end here, so they never get watch history, favorites, the
                // ranking or main-content categories.
                return Sections(0, sections1, topicId)
            }
        }

        sections1.add(
            Section(
                type = "progress_mark",
                data = emptyList(),
                refId = channelCategory.appKey,
                templateId = "tid00000003",
                title = "觀看紀錄"
            )
        )
        sections1.add(
            Section(
                type = "favorite",
                data = emptyList(),
                refId = channelCategory.appKey,
                templateId = "tid00000003",
                title = "我的收藏"
            )
        )

        // The ranking is requested with a count argument of 10 and mapped with a local mapper, not
        // the one stored on the repository.
        val acsProgramDTOs = repository.lineupApi.getProgramTop(channelCategory.appKey, 10)

        val resultMapper = ListMapper(
            ProgramMapper(
                repository.config,
                "p",
                false,
                false
            )
        )

        if (!acsProgramDTOs.isNullOrEmpty()) {
            sections1.add(
                Section(
                    type = "programs",
                    data = resultMapper.forwardAll(acsProgramDTOs),
                    refId = channelCategory.appKey,
                    templateId = "tid00000006",
                    title = "排行榜"
                )
            )
        }

        // Only the drama topic gets this extra section, built from the VOD recommendations with
        // ItemMapper(2).
        if (topicId == "drama") {
            sections1.add(
                Section(
                    type = "litv_fake_data_hinet_ppn_program",
                    data = ListMapper(ItemMapper(2)).forwardAll((repository.acsApi as GetVodRecommendUseCase).getVodRecommend()),
                    refId = channelCategory.appKey,
                    templateId = "tid00000005",
                    title = "必看強劇推薦"
                )
            )
        }

        val menu = repository.contentTypeApi.getMenuData(topicId)
        if (menu != null) {
            val itemMapper = ItemMapper(1)
            // Items whose menuType is P or F are dropped, and the section is skipped if none
            // remain. Its refId comes from the menu's content type, not the topic's app key.
            val items = menu.items.filter { it.menuType != "P" && it.menuType != "F" }
            if (items.isNotEmpty()) {
                sections1.add(
                    Section(
                        type = "litv_fake_data_ccc_menu",
                        data = items.map { itemMapper.map(it) },
                        refId = menu.contentType,
                        templateId = "tid00000007",
                        title = menu.contentName
                    )
                )
            }
        }

        // A null main content ends the build here, keeping everything added so far.
        val mainContentDTO =
            repository.epgApi.getMainContent(topicId, "LTRTK06")
                ?: return Sections(0, sections1, topicId)

        // An exception in any category stops the loop, so later categories are lost while earlier
        // ones stay in sections1.
        try {
            mainContentDTO.mainContentCategoryDTO.forEach { mainContentCategoryDTO ->
                val resultMapper = ProgramMapper(
                    repository.config,
                    mainContentCategoryDTO.programPublishPicsType,
                    true,
                    false
                )
                // Pics type "l" gives tid00000004. Otherwise the first program's content type
                // decides: "movie" gives tid00000008 and anything else gives tid00000003. An empty
                // programs list makes programs[0] throw, and the catch repeats the "l" test, so
                // type "p" with no programs yields tid00000003.
                val sectionId = try {
                    if (mainContentCategoryDTO.programPublishPicsType == "l") "tid00000004" else {
                        when (mainContentCategoryDTO.programs[0].contentType) {
                            "movie" -> {
                                "tid00000008"
                            }
                            else -> {
                                "tid00000003"
                            }
                        }
                    }
                } catch (e: Exception) {
                    if (mainContentCategoryDTO.programPublishPicsType == "l") "tid00000004" else {
                        "tid00000003"
                    }
                }
                sections1.add(
                    Section(
                        type = "programs",
                        data = mainContentCategoryDTO.programs.map { resultMapper.map(it) },
                        refId = mainContentCategoryDTO.categoryId,
                        templateId = sectionId,
                        title = mainContentCategoryDTO.categoryName
                    )
                )
            }
        } catch (e: Exception) {
            // the sections built so far are still returned
        }

        // Every topic except the early-returning special ones reaches this point when main content
        // is present.
        return Sections(0, sections1, topicId)
    }

}
