package app.topic

import app.main.MainMenuFragment

class CollectHeaderFlow(private val menu: MainMenuFragment, private val fragment: TopicSectionsFragment) {

    suspend operator fun invoke() {
        // Every tab position goes to a TabPositionCollector built with 4.
        menu.tabPositionFlow.collect(TabPositionCollector(fragment, 4))
    }
}
