/*
 * Pager adapter for the three library pages, listed in the order bookmark, favorite, favorite
 * channel. Each page's fragment is created when the adapter asks for it.
 */
package app.fragment;

import app.ad.ui.MainTabPagerAdapter;
import app.ad.ui.TabItem;

import app.library.favorite.BookmarkFragment;
import app.library.favorite.FavoriteChannelFragment;
import app.library.favorite.FavoriteFragment;

import app.image.IllegalStateError;

import app.ui.BaseFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


public final class LibraryPagerAdapter extends MainTabPagerAdapter {
	public LibraryPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
		this.tabs = CollectionsKt.arrayListOf(new TabItem[]{LibraryTab.bookmarkTab, LibraryTab.favoriteTab, LibraryTab.favoriteChannelTab});
	}

	@Override
	public final Fragment createFragment(TabItem tabItem, int i) {
		BaseFragment bookmarkFragment;
		// The tab is looked up by position i rather than taken from tabItem. Its data is the tab
		// object itself, and since LibraryTab does not override equals, it is matched against the
		// three constants by identity.
		LibraryTabItem libraryTabItem = (LibraryTabItem) ((TabItem) this.tabs.get(i)).getData();
		if (Intrinsics.areEqual(libraryTabItem, LibraryTab.bookmarkTab)) {
			bookmarkFragment = new BookmarkFragment();
		} else if (Intrinsics.areEqual(libraryTabItem, LibraryTab.favoriteTab)) {
			bookmarkFragment = new FavoriteFragment();
		} else if (Intrinsics.areEqual(libraryTabItem, LibraryTab.favoriteChannelTab)) {
			bookmarkFragment = new FavoriteChannelFragment();
		} else {
			// Any position whose tab is not one of the three constants throws IllegalStateError.
			throw new IllegalStateError(0);
		}
		return bookmarkFragment;
	}
}
