/*
 * Sends each value from the menu's itemFlow to a TabPositionCollector built with 3.
 */
package app.topic

import app.main.MainMenuFragment

class CollectLoadingFlow(private val menu: MainMenuFragment, private val fragment: TopicSectionsFragment) {

    suspend operator fun invoke() {
        menu.itemFlow.collect(TabPositionCollector(fragment, 3))
    }
}
