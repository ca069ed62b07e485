/*
 * Page-change listener that lets its superclass keep the tab strip in step with the pager. It then
 * stores the selected page index in the fragment's lastState and launches a TopicIndexEmitter
 * coroutine for that index in the fragment's lifecycle scope.
 */
package app.main;

import androidx.lifecycle.LifecycleOwnerKt;

import launcher.CoroutineLauncher;

import com.google.android.material.tabs.TabLayout;
import com.normedex.lib.utils.Log;

public final class MainPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {
    public final MainMenuFragment fragment;

    public MainPageChangeListener(TabLayout tabLayout, MainMenuFragment mainMenuFragment) {
        super(tabLayout);
        this.fragment = mainMenuFragment;
    }

    @Override // com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener, androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener, androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        Log.debug("FragmentMain2", "onPageSelected(" + i + ")");
        MainMenuFragment mainMenuFragment = this.fragment;
        mainMenuFragment.lastState = i;
        // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when that scope
        // ends.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(mainMenuFragment), null, null, new TopicIndexEmitter(mainMenuFragment, i, null), 3);
    }
}
