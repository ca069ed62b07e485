/*
 * Selection listener for one tag tab in VodInfoFragment. On a pick it builds a VodInfoTagItem from
 * the tab title, the tag type, the picked TytIdName and that name's position in tagSource.items,
 * then hands it to the parent VodFragment's onInfoTagClick. Picks with an empty tag string, a
 * non-TytIdName value or a parent that is not a VodFragment are dropped.
 */
package app.vod2;

import app.layout.filter.PlayerError;
import app.widget.SelectionData;
import app.widget.SelectionListener;
import app.vod.VodFragment;

import androidx.fragment.app.Fragment;

import com.pritedor.lib.api.ccc.obj.TytIdName;

import java.util.ArrayList;

public final class TagSelectionCallback implements SelectionListener {
	public final VodInfoFragment fragment;
	public final String title;
	public final PlayerError type;
	public final SelectionData tagSource;


	public TagSelectionCallback(VodInfoFragment fragment, String tabTitle,
	                            PlayerError tagType, SelectionData tagSource) {
		super();
		this.fragment = fragment;
		title = tabTitle;
		type = tagType;
		this.tagSource = tagSource;
	}


	@Override
	public void onSelected(Object any, String tag) {
		if (tag.length() == 0) {
			return;
		}
		if (!(any instanceof TytIdName)) {
			return;
		}

		Fragment parent = fragment.getParentFragment();
		// This local shadows the fragment field; from here on it names the parent VodFragment.
		VodFragment fragment;
		if (parent != null && parent instanceof VodFragment) {
			fragment = (VodFragment) parent;
		} else fragment = null;

		if (fragment != null) {
			String name = ((TytIdName) any).getName();
			// A null name is replaced so indexOf searches for a string instead of null.
			if (name == null) {
				name = "";
			}
			ArrayList tags = tagSource.items;
			int pos;
			// Position of the selected name in the tag list, -1 when there is no list.
			if (tags != null && !tags.isEmpty()) {
				// indexOf also yields -1 when the name is absent; for example items A, B and name
				// B give 1.
				pos = tags.indexOf(name) + 0;
			} else {
				pos = -1;
			}
			TytIdName data = (TytIdName) any;
			VodInfoTagItem tagItem = new VodInfoTagItem(title, type, data, pos);
			fragment.onInfoTagClick(tagItem);
		}
	}
}
