/*
 * Prepares topic sections for display and emits them on the view model's sectionChannel. It works
 * on a deep copy and fills favorite and progress-mark sections from the favorites use case and the
 * bookmark repository. A show-more tile is added to any section that has a picture URL and items.
 * The loader removes menu-template sections, other sections without items, and favorite or
 * bookmark sections whose load came back empty or failed. Removals are collected during the loop
 * and applied after it, so the list is never changed while it is being iterated.
 */
package app.topic

import com.normedex.lib.utils.Log
import com.pritedor.lib.api.sections.obj.Meta
import com.pritedor.lib.api.sections.obj.Section
import com.pritedor.lib.api.sections.obj.Sections

class TopicSectionsLoader3(
	private val source: Sections,
	private val viewModel: TopicSectionsViewModel,
) {
	suspend fun load() {
		// Edits are made to the copy, so the caller's source object is left unchanged.
		val sections: Sections = source.deepCopy()
		val sectionsList = sections.sections
		// Without a sections list the copy is emitted unchanged
		if (sectionsList != null) {
			val removeSections: ArrayList<Section> = arrayListOf()
			// Only the last matching favorite or bookmark section is held here, so only that one
			// is removed.
			var targetBookmarkSection: Section? = null
			var targetFavoriteSection: Section? = null
			
			try {
				for (section in sectionsList) {
					when {
						section.meta_source == "favorite" -> {
							try {
								// A null or empty result marks the section for removal, exactly as
								// an exception does.
								val favoriteMetas = viewModel.favoriteVodUseCase.getPrograms() as List<Meta>?
								if (!favoriteMetas.isNullOrEmpty()) {
									section.metas = favoriteMetas
								} else {
									targetFavoriteSection = section
								}
							} catch (e: Exception) {
								Log.error("FragmentTopicSectionsVM", "load favorite section exception : $e")
								targetFavoriteSection = section
							}
						}
						section.meta_source == "progress_mark" -> {
							try {
								val progressionMetas = viewModel.bookmarkRepository.getBookmarks()
								if (!progressionMetas.isNullOrEmpty()) {
									section.metas = progressionMetas
								} else {
									targetBookmarkSection = section
								}
							} catch (e: Exception) {
								Log.error("FragmentTopicSectionsVM", "load bookmark section exception : $e")
								targetBookmarkSection = section
							}
						}
					}
					
					// Menu-template sections are always dropped from the output.
					if (section.template == Section.Template.Tid00000007Menu.template) {
						removeSections.add(section)
					}
					
					// The show-more tile goes only after real items, so an empty section stays empty and is
					// removed below.
					if (!section.showMorePicUrl.isNullOrEmpty() && !section.metas.isNullOrEmpty()) {
						viewModel.addShowMorePicMeta(section)
					}
					
					// Favorite and bookmark sections are skipped here because their emptiness is
					// already handled through the target variables.
					if (section.meta_source != "favorite" &&
						section.meta_source != "progress_mark" &&
						section.template != Section.Template.Tid00000007Menu.template) {
						// 没有 item 的 section 移除不显示
						if (section.metas.isNullOrEmpty()) {
							removeSections.add(section)
						}
					}
				}
			} catch (e: Exception) {
				// An exception stops the loop, but sections collected so far are still removed and
				// the copy is still emitted.
				Log.error("FragmentTopicSectionsVM", "favoriteMetas exception $e")
			}
			
			if (targetBookmarkSection != null) {
				Log.error("FragmentTopicSectionsVM", "onRemoveBookmarkSection ")
				sectionsList.remove(targetBookmarkSection)
			}
			
			if (targetFavoriteSection != null) {
				Log.error("FragmentTopicSectionsVM", "onRemoveFavoriteSection ")
				sectionsList.remove(targetFavoriteSection)
			}
			
			if (removeSections.isNotEmpty()) {
				sectionsList.removeAll(removeSections.toSet())
			}
			
			sections.sections = sectionsList
		}
		
		viewModel.sectionChannel.emit(sections)
	}
}
