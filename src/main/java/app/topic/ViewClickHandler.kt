package app.topic

import android.view.View

/**
 * Click callback that passes the clicked view to the fragment's item click.
 */
class ViewClickHandler(private val fragment: TopicSectionsFragment) : Function1<View, Unit> {

    override fun invoke(view: View) {
        fragment.onItemClickListener(view)
    }
}
