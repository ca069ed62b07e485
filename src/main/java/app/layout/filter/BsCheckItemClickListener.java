/*
 * Handles clicks on the items of a LayoutBsCheckItemList and forwards them to the list's
 * onItemClickListener. Kind 0 makes the list single-choice and passes the clicked item's CheckItem
 * tag; any other kind reports the click with a null item.
 */
package app.layout.filter;

import android.view.View;

import app.databinding.LinearBaseBinding;
import kotlin.jvm.functions.Function2;
import com.normedex.tyt.mobile.ui.layout.LayoutBsCheckItemList;

public final class BsCheckItemClickListener implements View.OnClickListener {
    public final int kind;
    public final LayoutBsCheckItemList list;

    public BsCheckItemClickListener(LayoutBsCheckItemList list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Only the clicked item stays selected
                LinearBaseBinding binding = list.binding;
                int childCount = binding.linearLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    binding.linearLayout.getChildAt(i).setSelected(false);
                }
                view.setSelected(true);
                Function2 onItemClickListener = list.onItemClickListener;
                if (onItemClickListener != null) {
                    // The view's tag must be a CheckItem or null; any other tag type throws
                    // ClassCastException before the listener runs.
                    onItemClickListener.invoke(view, (CheckItem) view.getTag());
                }
                return;
            }
            default: {
                Function2 onItemClickListener = list.onItemClickListener;
                if (onItemClickListener != null) {
                    // Selection is left untouched here, unlike kind 0.
                    onItemClickListener.invoke(view, null);
                }
                return;
            }
        }
    }
}
