/*
 * Holds the main page's four views and inflates the layout for callers, so they get the views
 * without lookups by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.layout.LayoutMainMenu;
import com.normedex.tyt.mobile.ui.layout.LayoutToolbar;
import com.normedex.tyt.mobile.ui.widget.CustomViewPager;

/**
 * Views of the main page (fragment_main2): the toolbar, the side menu, the topic tabs and the
 * pager they switch.
 */
public abstract class MainMenuBinding extends MappedBinding {
    @NonNull
    public final LayoutMainMenu menuView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LayoutToolbar toolbar;

    @NonNull
    public final CustomViewPager viewPager;

    protected MainMenuBinding(Object _bindingComponent, View _root, LayoutMainMenu menuView, TabLayout tabLayout,
            LayoutToolbar toolbar, CustomViewPager viewPager) {
        // No local fields, so the binding observes nothing.
        super(_bindingComponent, _root, 0);
        this.menuView = menuView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static MainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_main2, root, attachToRoot);
    }
}
