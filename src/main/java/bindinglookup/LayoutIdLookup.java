package bindinglookup;

import java.util.HashMap;

import com.normedex.lib.tv.R;

/**
 * Layout tags of com.normedex.lib.tv's data-binding layouts, "layout/<name>_0", mapped to their
 * R.layout ids. Its DataBinderMapperImpl reads it in getLayoutId; a tag missing here gives null.
 */
public final class LayoutIdLookup {
    public static final HashMap<String, Integer> keys = new HashMap<>(6);

    static {
        keys.put("layout/layout_text_flow_0", R.layout.layout_text_flow);
        keys.put("layout/row_header_showcase_0", R.layout.row_header_showcase);
        keys.put("layout/tv_base_fragment_tab_pager_0", R.layout.tv_base_fragment_tab_pager);
        keys.put("layout/tv_expandable_panel_row_0", R.layout.tv_expandable_panel_row);
        keys.put("layout/widget_showcase_card_0", R.layout.widget_showcase_card);
        keys.put("layout/widget_showcase_card_land_0", R.layout.widget_showcase_card_land);
    }

    private LayoutIdLookup() {
    }
}
