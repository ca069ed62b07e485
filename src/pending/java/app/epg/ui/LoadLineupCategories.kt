package app.epg.ui

internal suspend fun ChannelLineupFragment.loadLineupCategories() {
        val lineup = binding!!.lineup
        val categories = viewModel.gatewaySource.fetchCategories(viewModel.config.defaultHeadendId)
        lineup.setCategories(ArrayList(categories))
        // The first lineups load for this fixed category id, not one taken from the fetched
        // categories.
        val defaultCategoryId = 500
        val channels = viewModel.lineupSource.loadLineup(
            viewModel.config.defaultHeadendId, defaultCategoryId.toString()
        )
        binding!!.lineup.lineups = ArrayList(channels)
        binding!!.lineup.onChannelChanged()
    }
