package app.topic

import android.view.View
import app.view.ViewClickHelper

/**
 * Click callback that passes the clicked view to ViewClickHelper.
 */
class ViewClickHandler(private val fragment: TopicSectionsFragment) : Function1<View, Unit> {

    override fun invoke(view: View) {
        ViewClickHelper.handleClick(view)
    }
}
