/*
 * Tab base whose title is the first constructor string and whose data is the tab object itself.
 */
package app.fragment;

import app.ad.ui.TabItem;

public abstract class LibraryTabItem implements TabItem {
	public final String label;

	public LibraryTabItem(String str, String str2) {
		this.label = str;
	}

	@Override
	public final String getTitle() {
		return this.label;
	}

	@Override
	public final Object getData() {
		return this;
	}
}
