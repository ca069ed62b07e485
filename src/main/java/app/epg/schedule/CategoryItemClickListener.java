package app.epg.schedule;

import android.view.View;

import callback.AdCallback;

/**
 * Click on one of CategoryAdapter's pills (kind 0 an EpgCategoryDTO, kind 1 PillButtonCategoryData):
 * the view, which carries its item as its tag, goes to the adapter's itemCallback.
 */
public final class CategoryItemClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int kind;

    public CategoryItemClickListener(CategoryAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AdCallback callback = adapter.itemCallback;
        if (callback != null) {
            callback.invoke(view);
        }
    }
}
