package app.channel

suspend fun ChannelFragment.loadCategories(){
        layoutChannelLineup?.setCategories(ArrayList(viewModel.categoryRepository.getCategories(viewModel.config.defaultHeadendId)))
        // Lineups are fetched even when layoutChannelLineup is null; the categories fetch above is
        // skipped then.
        val lineups = ArrayList(viewModel.lineupRepository.getLineups(viewModel.config.defaultHeadendId, "500"))
        layoutChannelLineup?.setLineups(lineups)
    }
