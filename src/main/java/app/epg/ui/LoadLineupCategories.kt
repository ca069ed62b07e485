/*
 * Runs the same category-then-category-500 load as the channel-categories loader, then tells the
 * lineup view the channel changed. It is internal so the refresh-request observer can call it on
 * each request.
 */
package app.epg.ui

internal suspend fun ChannelLineupFragment.loadLineupCategories() {
        val lineup = binding!!.lineup
        val categories = viewModel.gatewaySource.fetchCategory(viewModel.config.getDefaultHeadendId())
        lineup.setCategories(ArrayList(categories))
        val defaultCategoryId = 500
        val channels = viewModel.lineupSource.loadLineup(
            viewModel.config.getDefaultHeadendId(), defaultCategoryId.toString()
        )
        binding!!.lineup.setLineups(ArrayList(channels))
        // `onChannelChanged` runs only after the new lineups are set.
        binding!!.lineup.onChannelChanged()
    }
