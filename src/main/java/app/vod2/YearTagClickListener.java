/*
 * Selection listener for the year tab in VodInfoFragment. When a TytIdName is picked and the
 * parent is a VodFragment, it builds a VodInfoTagItem with a fixed title, YearTag.INSTANCE, the
 * item and the name's index in source.items, and passes it to onInfoTagClick.
 */
package app.vod2;

import app.widget.SelectionData;
import app.widget.SelectionListener;
import app.vod.VodFragment;

import androidx.fragment.app.Fragment;

import com.pritedor.lib.api.ccc.obj.TytIdName;

import java.util.ArrayList;

public final class YearTagClickListener implements SelectionListener {
  public final VodInfoFragment fragment;
  public final SelectionData source;


  public YearTagClickListener(VodInfoFragment fragment, SelectionData
      source) {
    this.fragment = fragment;
    this.source = source;
  }

  @Override
  public void onSelected(Object any, String tag) {
    // Unlike TagSelectionCallback, the tag string is not checked, so a pick with an empty tag
    // still goes through.
    if (!(any instanceof TytIdName))
      return;

    Fragment parent = this.fragment.getParentFragment();
    VodFragment vodFragment;
    if (parent != null && parent instanceof VodFragment) {
      vodFragment = (VodFragment) parent;
    } else vodFragment = null;
    if (vodFragment != null) {

      final TytIdName tytItem =  (TytIdName) any;
      String name = tytItem.getName();
      if (name == null) {
        name = "";
      }
      ArrayList items = source.items;
      final VodInfoTagItem sameData = new VodInfoTagItem("年份",
          YearTag.INSTANCE,
          tytItem,
          items != null && !items.isEmpty() ? items.indexOf(name) : -1);
      vodFragment.onInfoTagClick(sameData);
    }
  }
}
