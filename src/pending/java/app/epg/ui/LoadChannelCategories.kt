package app.epg.ui

private suspend fun ChannelLineupFragment.loadChannelCategories() {
        val lineup = binding!!.lineup
        val categories = viewModel.gatewaySource.fetchCategories(viewModel.config.defaultHeadendId)
        lineup.setCategories(ArrayList(categories))
        val defaultCategoryId = 500
        val channels = viewModel.lineupSource.loadLineup(
            viewModel.config.defaultHeadendId, defaultCategoryId.toString()
        )
        // Unlike loadLineupCategories, this does not call onChannelChanged after replacing the
        // lineups.
        binding!!.lineup.lineups = ArrayList(channels)
    }
