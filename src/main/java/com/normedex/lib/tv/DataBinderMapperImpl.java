/*
 * Resolves Android data binding classes for six layouts. The static layoutIds table turns an
 * R.layout id into a small internal number. getDataBinder switches on that number, checks that the
 * root view's tag names the expected layout variant, and builds the matching binding class;
 * layouts it does not know return null. A second overload handles layouts given as several root
 * views, for three of the six. getLayoutId and convertBrIdToString answer reverse lookups from
 * shared tables, and collectDependencies chains in the androidx base adapters mapper.
 */
package com.normedex.lib.tv;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindinglookup.BrIdLookup;
import bindinglookup.LayoutIdLookup;

import app.databinding.MappedBinding;
import app.databinding2.FlowBindingImpl;
import app.databinding2.GridPagerBindingImpl;
import app.databinding2.ImageTextBindingAltImpl;
import app.databinding2.ImageTextBindingImpl;
import app.databinding2.RowHeaderBindingImpl;
import app.databinding2.TwoViewBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Capacity 6 matches the six put calls below. Internal numbers start at 1 because
   * SparseIntArray.get returns 0 for a missing key, and the lookups treat 0 as unknown.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(R.layout.layout_text_flow, 1);
    layoutIds.put(R.layout.row_header_showcase, 2);
    layoutIds.put(R.layout.tv_base_fragment_tab_pager, 3);
    layoutIds.put(R.layout.tv_expandable_panel_row, 4);
    layoutIds.put(R.layout.widget_showcase_card, 5);
    layoutIds.put(R.layout.widget_showcase_card_land, 6);
  }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // Example: R.layout.row_header_showcase maps to 2 and reaches case 2, while a layout id not
      // in the table maps to 0 and returns null.
      int internalId = layoutIds.get(layoutId);
      if (internalId <= 0) {
        return null;
      }
      // The tag tells which layout variant the view came from. A missing tag is a hard error, not
      // a null result.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (internalId) {

        case  1: {
          // Only the "_0" variant of each layout is accepted; any other tag on a known layout
          // throws IllegalArgumentException instead of returning null.
          if ("layout/layout_text_flow_0".equals(tag)) {
            // mapBindings collects 3 views, and the casts below rely on their indexes: 0 is the
            // ConstraintLayout root, 1 the TextView, 2 the Flow.
            Object[] bindings = MappedBinding.mapBindings(component, view, 3, null, FlowBindingImpl.VIEW_ID_MAP);
            FlowBindingImpl binding = new FlowBindingImpl(component, view, (Flow) bindings[2],
                    (ConstraintLayout) bindings[0], (TextView) bindings[1]);
            // Setting every bit of dirtyFlags marks the whole binding as needing an update before
            // invalidateAll runs.
            binding.dirtyFlags = -1L;
            // The container's tag is cleared and the root tag is set before invalidateAll, so the
            // binding is attached to its view when the first update is requested.
            binding.containerLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_text_flow is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/row_header_showcase_0".equals(tag)) {
            return new RowHeaderBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for row_header_showcase is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/tv_base_fragment_tab_pager_0".equals(tag)) {
            return new GridPagerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for tv_base_fragment_tab_pager is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/tv_expandable_panel_row_0".equals(tag)) {
            // The single view is wrapped in a one-element array, so the same multi-view
            // constructor serves both overloads.
            return new TwoViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for tv_expandable_panel_row is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/widget_showcase_card_0".equals(tag)) {
            return new ImageTextBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for widget_showcase_card is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/widget_showcase_card_land_0".equals(tag)) {
            return new ImageTextBindingAltImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for widget_showcase_card_land is invalid. Received: " + tag);
        }
      }
      return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // A null or empty array returns null before views[0] is read.
      if(views == null || views.length == 0) {
        return null;
      }
      int internalId = layoutIds.get(layoutId);
      if(internalId > 0) {
        Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Only internal ids 4 to 6 accept several root views. Ids 1 to 3 fall out of the switch
        // and return null.
        switch (internalId) {

          case  4: {
            if ("layout/tv_expandable_panel_row_0".equals(tag)) {
              return new TwoViewBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for tv_expandable_panel_row is invalid. Received: " + tag);
          }
          case  5: {
            if ("layout/widget_showcase_card_0".equals(tag)) {
              return new ImageTextBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for widget_showcase_card is invalid. Received: " + tag);
          }
          case  6: {
            if ("layout/widget_showcase_card_land_0".equals(tag)) {
              return new ImageTextBindingAltImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for widget_showcase_card_land is invalid. Received: " + tag);
          }
        }
      }
      return null;
    }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same "not found" value the layoutIds table
    // uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.keys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Returns whatever BrIdLookup.keys holds for the id, with no fallback value.
    String tmpVal = BrIdLookup.keys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Lists the androidx base adapters mapper as this mapper's single dependency, so the data
    // binding framework looks up its bindings as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
