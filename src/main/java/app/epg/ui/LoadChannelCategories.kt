/*
 * Fills the lineup view's category list for the default headend. Then it loads and shows the
 * lineups of the fixed category 500, one call after the other.
 */
package app.epg.ui

private suspend fun ChannelLineupFragment.loadChannelCategories() {
        val lineup = binding!!.lineup
        val categories = viewModel.gatewaySource.fetchCategory(viewModel.config.getDefaultHeadendId())
        lineup.setCategories(ArrayList(categories))
        // Category 500 is shown first whatever categories were fetched.
        val defaultCategoryId = 500
        val channels = viewModel.lineupSource.loadLineup(
            viewModel.config.getDefaultHeadendId(), defaultCategoryId.toString()
        )
        binding!!.lineup.setLineups(ArrayList(channels))
    }
