/*
 * Tells each BaseFragment, after every back stack change, whether it is in the foreground,
 * inactive or in the background, by calling onBackStackChanged2 with a NavigationState. With a
 * non-empty stack, the fragment of the top entry gets FOREGROUND and the fragments of lower
 * entries get INACTIVE. Any attached fragment whose tag matches no entry name is then made
 * INACTIVE along with its BaseFragment children. With an empty stack, every attached BaseFragment
 * and its BaseFragment children get BACKGROUND. BaseActivity registers the listener in onCreate
 * and removes it in onDestroy.
 */
package app.ui;

import app.reflect.JavaTypeUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.normedex.lib.utils.Log;

import java.util.ArrayList;
import java.util.List;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {

    /**
     * Host whose support FragmentManager is read again on each callback, so the counts and lists
     * always reflect the state after the change.
     */
    public final BaseActivity activity;

    public BackStackListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        FragmentActivity activity = this.activity;
        int backStackEntryCount = activity.getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            // Only non-null, non-empty names are kept, so an attached fragment whose tag is null
            // or empty never matches below and is treated as off the stack.
            ArrayList<String> notifiedNames = new ArrayList<>();
            NavigationState inactive = NavigationState.INACTIVE;
            for (int i = 0; i < backStackEntryCount; i++) {
                String name = activity.getSupportFragmentManager().getBackStackEntryAt(i).getName();
                // The entry name is used as a fragment tag, which assumes fragments were pushed
                // with the same string as name and tag; when no fragment has that tag the result
                // is null and the instanceof check skips it. Example: with 3 entries, i = 0 and 1
                // get INACTIVE and i = 2 gets FOREGROUND.
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(name);
                if (name != null && name.length() != 0) {
                    notifiedNames.add(name);
                }
                if (fragment instanceof BaseFragment) {
                    // Only the top entry of the back stack is in the foreground
                    if (i == backStackEntryCount - 1) {
                        ((BaseFragment) fragment).onBackStackChanged2(NavigationState.FOREGROUND);
                    } else {
                        ((BaseFragment) fragment).onBackStackChanged2(inactive);
                    }
                }
            }
            List<Fragment> fragmentLs = activity.getSupportFragmentManager().getFragments();
            int size = fragmentLs.size();
            Log.d("BackStack", "onBackStackChanged, notifiedFragmentNames = " + notifiedNames + ", fragments.size = " + size);
            // Second pass over every attached fragment, including ones that were added without a
            // back stack entry.
            for (Fragment fragment : fragmentLs) {
                String matchedName = null;
                for (String name : notifiedNames) {
                    if (JavaTypeUtils.equalsNullSafe(name, fragment.getTag())) {
                        matchedName = name;
                        break;
                    }
                }
                // Fragments outside the back stack become inactive together with their children
                if (matchedName == null && fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).onBackStackChanged2(inactive);
                    // Any exception from reading the child fragments is ignored, so the loop goes
                    // on with the next fragment.
                    try {
                        for (Fragment child : ((BaseFragment) fragment).getChildFragmentManager().getFragments()) {
                            if (child instanceof BaseFragment) {
                                ((BaseFragment) child).onBackStackChanged2(inactive);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            // Ends here so the empty-stack branch below does not also run and overwrite these
            // states with BACKGROUND.
            return;
        }
        // Empty back stack: nothing is in front, so all attached BaseFragments and their direct
        // BaseFragment children go to BACKGROUND.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) fragment;
                NavigationState background = NavigationState.BACKGROUND;
                baseFragment.onBackStackChanged2(background);
                try {
                    for (Fragment child : ((BaseFragment) fragment).getChildFragmentManager().getFragments()) {
                        if (child instanceof BaseFragment) {
                            ((BaseFragment) child).onBackStackChanged2(background);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }
}
