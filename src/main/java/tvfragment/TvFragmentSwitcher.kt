// MainActivity's bottom tabs (topic, channel, person): one fragment per key, built by its
// registered provider; switching hides the shown tab and shows (adding it the first time) the
// other, so each tab keeps its state.
package tvfragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class TvFragmentSwitcher(val fragmentManager: FragmentManager) {
    /** The fragment of each key; a provider returns the same instance on every call. */
    val providers = LinkedHashMap<String, () -> Fragment>()
    var defaults = TvFragmentDefaults.DEFAULT
    /** The key of the tab shown now, or null before the first one is shown. */
    var currentKey: String? = null

    fun register(key: String, provider: () -> Fragment) {
        providers[key] = provider
    }

    /** The fragment of key, or null when no provider is registered for it. */
    fun findFragment(key: String): Fragment? = providers[key]?.invoke()

    /**
     * Shows the tab of key. False when it is already shown or has no fragment, true when the tab
     * changed.
     */
    fun switchTo(key: String): Boolean {
        if (key == currentKey) {
            return false
        }
        val next = findFragment(key) ?: return false
        val transaction = fragmentManager.beginTransaction()
        currentKey?.let { findFragment(it) }?.let { transaction.hide(it) }
        if (next.isAdded) {
            transaction.show(next)
        } else {
            transaction.add(defaults.containerId, next, key)
        }
        transaction.commitAllowingStateLoss()
        currentKey = key
        return true
    }
}
