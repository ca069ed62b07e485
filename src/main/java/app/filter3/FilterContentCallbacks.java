/*
 * One callback class serves three roles on the filter content screen, chosen by actionType. Type 0
 * receives a filter mode and collapses or expands the fragment's panel. Type 1 receives a clicked
 * view and opens the click-through URI of the Meta stored in its tag. Any other type receives a
 * new filter value map: it trims the adapter to its FilterItem rows, installs the map in the view
 * model, clears the selection and reloads from page 1.
 */
package app.filter3;

import callback.AdCallback;

import android.view.View;

import app.epg.schedule.FilterContentAdapter;
import app.image.IllegalStateError;
import app.reflect.JavaTypeUtils;

import api.filter.model.FilterItem;

import com.normedex.lib.utils.Log;
import com.pritedor.lib.api.sections.obj.Action;
import com.pritedor.lib.api.sections.obj.Meta;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class FilterContentCallbacks implements AdCallback {
	public final int actionType;
	public final FilterContentFragment fragment;
	public FilterContentCallbacks(FilterContentFragment fragment, int actionType) {
		this.actionType = actionType;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object p1) {
		Unit unit = Unit.INSTANCE;
		int actionType = this.actionType;
		FilterContentFragment fragment = this.fragment;
		switch (actionType) {
			case 0:
				FilterModeBase mode = (FilterModeBase)p1;
				int i = FilterContentFragment.INITIAL_PAGE;
				// INCLUDED collapses the panel, EXCLUDED expands it, and any other mode throws.
				if (JavaTypeUtils.equalsNullSafe(mode, FilterMode.INCLUDED)) {
					fragment.setPanelExpanded(false);
				}
				else if(JavaTypeUtils.equalsNullSafe(mode, FilterMode.EXCLUDED)) {
					fragment.setPanelExpanded(true);
				}
				else {
					throw new IllegalStateError(0);
				}
				break;
			case 1:
				String s = null;
				View view = (View)p1;
				i = FilterContentFragment.INITIAL_PAGE;
				Object meta = view.getTag();
				// A view whose tag is not a Meta is ignored and the click does nothing.
				meta = (meta != null && meta instanceof Meta)? meta: null;
				if(meta == null) {
					unit = Unit.INSTANCE;
				}
				else {
					Action action = ((Meta)meta).getAction();
					if(action != null) {
						s = action.getClick_through();
					}
					// A missing action or blank click-through is only logged; nothing is launched.
					if (s == null || s.length() == 0) {
						Meta meta2 = (Meta)meta;
						Log.error("FragmentFilterContent", "onItemClickListener meta = " + meta2.getTitle() + " but clickThrough is null or empty , clickThrough = " + s);
					}
					else {
						StringBuilder sb = new StringBuilder("onItemClickListener meta = ");
						Meta meta2 = (Meta)meta;
						sb.append(meta2.getTitle());
						sb.append(", clickThrough = ");
						sb.append(s);
						Log.info("FragmentFilterContent", sb.toString());
						app.util.CommonUtils.launchUri(fragment.requireContext(), s);
					}
				}
				break;
			default:
				HashMap map = (HashMap)p1;
				FilterContentAdapter adapter = fragment.adapter;
				// Clears both paging flags so the adapter can lazy-load again under the new
				// filter.
				adapter.isPageLimit = false;
				adapter.isLazyLoading = false;
				// Keeps only FilterItem entries and drops every other entry, so results from the
				// old filter vanish before the reload.
				if (adapter.metas != null && !adapter.metas.isEmpty()) {
					Collection<Object> metas = adapter.metas;
					ArrayList<Object> list = new ArrayList<Object>();
					for (Object obj: metas) {
						if (obj instanceof FilterItem) {
							list.add(obj);
						}
					}
					adapter.setSectionList(new ArrayList<Object>(list));
				}
				FilterContentViewModel viewModel = fragment.getViewModel();
				// The map must be set before loadContent, which reads filterValueMap and does
				// nothing when it is empty.
				viewModel.filterValueMap = map;
				viewModel.selectedItems.clear();
				Log.info("FragmentFilterContentVM", "changeFilterAttributeNameValueMap = " + map);
				// A filter change always restarts paging at page 1.
				viewModel.loadContent(1);
				fragment.updateSelectedText();
				break;
		}
		return unit;
	}
}
