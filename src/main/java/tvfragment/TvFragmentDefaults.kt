// Where TvFragmentSwitcher puts the tab fragments it adds: MainActivity's fragment container.
package tvfragment

import com.normedex.tyt.mobile.R

enum class TvFragmentDefaults(val containerId: Int) {
    DEFAULT(R.id.main_fl_fragment),
}
