/*
 * Flow collector bound to the main menu fragment, where actionId decides what an emitted value
 * means. In emit, ids 0 and 1 receive menu lists and run onMenuLoaded, and any other id treats the
 * value as a LiTVError and shows the detailed error dialog. Inside onMenuLoaded, id 0 refreshes
 * only the menu view and its selection, while any other id rebuilds the pager, its adapter, the
 * tabs and the listeners.
 */
package app.main;

import app.databinding.MainMenuBinding;
import app.filter2.SimpleTabItem;
import app.menu.model.TytMobileMenuItem;
import app.ui.BaseFragment;

import com.google.android.material.tabs.TabLayout;
import com.normedex.lib.error.LiTVError;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.ui.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class MenuFlowCollector implements FlowCollector {
    public final int actionId;
    public final MainMenuFragment fragment;

    public MenuFlowCollector(MainMenuFragment mainMenuFragment, int i) {
        this.actionId = i;
        this.fragment = mainMenuFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int actionId = this.actionId;
        Unit unit = Unit.INSTANCE;
        switch (actionId){
            case 0:
                ArrayList it = (ArrayList) obj;
                onMenuLoaded(it);
                return unit;
            case 1:
                ArrayList it2 = (ArrayList) obj;
                onMenuLoaded(it2);
                return unit;
            default:
                LiTVError it3 = (LiTVError) obj;
                MainMenuFragment fragment = this.fragment;
                fragment.showErrorDialogDetailed(it3);
                return unit;
        }


    }

    public final Object onMenuLoaded(ArrayList arrayList) {
        MainMenuFragment fragment = this.fragment;
switch (actionId){
    case 0:


        MainMenuBinding mainMenuBinding = fragment.binding;

        // Refreshes the side menu only; the pager and the tabs stay untouched.
        mainMenuBinding.menuView.setMenuGroups(arrayList);


        // The selection follows the current pager page only when that index exists in
        // fragment.menus. With 3 menus, page 2 marks menus.get(2), while page 3 skips the
        // selection.
        if(fragment.menus.size() > (fragment.binding == null ? null : fragment.binding).viewPager.getCurrentItem())




            (fragment.binding == null ? null : fragment.binding).menuView.setMenuSelected((TytMobileMenuItem)fragment.menus.get((fragment.binding == null ? null : fragment.binding).viewPager.getCurrentItem()));

        return Unit.INSTANCE;
    default:

        // A null or empty list leaves the current pager and tabs as they were and is only logged.
        if (arrayList != null && !arrayList.isEmpty()) {

            // A new ArrayList is built, so the fragment holds its own list rather than the emitted
            // one.
            fragment.menus = new ArrayList(arrayList);

            // The old tabs are cleared and the adapter notified before the TabLayout is emptied
            // and rebuilt.
            Lazy lazy = fragment.viewModelLazy;
            ((MenuPagerAdapter) lazy.getValue()).tabs.clear();   // clear pager adapter tabs directly.
            ((MenuPagerAdapter) lazy.getValue()).notifyDataSetChanged();


            mainMenuBinding = fragment.binding;
            CustomViewPager pager = mainMenuBinding.viewPager;
            MainMenuBinding mainMenuBinding2 = fragment.binding;
            TabLayout tabLayout = mainMenuBinding2.tabLayout;
            tabLayout.removeAllTabs();

            // The new listeners are stored on the fragment, replacing its earlier references, and
            // are added to the TabLayout and the pager.
            fragment.pendingCallback = new MainTabListener(pager, fragment);
            tabLayout.removeOnTabSelectedListener(fragment.pendingCallback);
            MainTabListener mainTabListener2 = fragment.pendingCallback;

            tabLayout.addOnTabSelectedListener(mainTabListener2);

            fragment.menuLoader = new MainPageChangeListener(tabLayout, fragment);
            pager.removeOnPageChangeListener(fragment.menuLoader);
            MainPageChangeListener mainPageChangeListener2 = fragment.menuLoader;

            pager.addOnPageChangeListener(mainPageChangeListener2);
            // The offscreen limit equals the menu count, so with 5 menus every page stays alive
            // once created.
            pager.setOffscreenPageLimit(arrayList.size());
            MenuPagerAdapter adapter2 = (MenuPagerAdapter)lazy.getValue();
            pager.setAdapter(adapter2);

            ArrayList arrayList2 = new ArrayList();
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                // Each menu item becomes one tab, in list order, wrapped as a SimpleTabItem with 1
                // as its second argument.
                arrayList2.add(new SimpleTabItem((TytMobileMenuItem)it2.next(), 1));

            }
            MenuPagerAdapter adapter = (MenuPagerAdapter)lazy.getValue();
            ArrayList list = new ArrayList(arrayList2);
            adapter.getClass();
            adapter.tabs = list;
            adapter.notifyDataSetChanged();
            ((MenuPagerAdapter)lazy.getValue()).attachTabs(tabLayout);

            pager.setCurrentItem(0);
            return Unit.INSTANCE;


        } else {
            Log.error("FragmentMain2", "menuSharedFlow is null or empty");
        }
        return Unit.INSTANCE;
}



    }

}
