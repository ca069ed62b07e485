package app.channel

suspend fun ChannelFragment.loadCategories(){
        layoutChannel?.setCategories(ArrayList(viewModel.localSource.fetchCategory(viewModel.config.getDefaultHeadendId())))
        // Lineups are fetched even when layoutChannel is null; the categories fetch above is
        // skipped then.
        val lineups = ArrayList(viewModel.lineupSource.loadLineup(viewModel.config.getDefaultHeadendId(), "500"))
        layoutChannel?.setLineups(lineups)
    }
