// The back-stack states under the names the player pages compare them by: the states are the
// NavigationState instances BackStackListener hands to BaseFragment.onBackStackChanged2.
package navigation

import app.ui.NavigationState

object BackStackStates {
    /** The back stack is empty: the tab pages under it are shown. */
    @JvmField val INITIAL: NavigationState = NavigationState.BACKGROUND
    /** The page is the top entry of the back stack. */
    @JvmField val FOREGROUND: NavigationState = NavigationState.FOREGROUND
    /** Another page is over this one. */
    @JvmField val BACKGROUND: NavigationState = NavigationState.INACTIVE
}
