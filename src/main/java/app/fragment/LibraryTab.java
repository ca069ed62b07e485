/*
 * The three fixed library tabs, each with a display title and a key string; the pager adapter
 * matches its pages against these exact instances.
 */
package app.fragment;

public final class LibraryTab extends LibraryTabItem {
	public static final LibraryTab bookmarkTab = new LibraryTab("觀看紀錄", "bookmark");
	public static final LibraryTab favoriteTab = new LibraryTab("收藏影片", "favorite");
	public static final LibraryTab favoriteChannelTab = new LibraryTab("最愛頻道", "favorite_channel");

	public LibraryTab(String str, String str2) {
		super(str, str2);
	}
}
