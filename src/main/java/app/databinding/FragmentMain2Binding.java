/*
 * Binds fragment_main2, whose four views fill slots 1 to 4 of the array the constructor gets back
 * from mapBindings. A dirty flag is the only state: invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.layout.LayoutMainMenu;
import com.normedex.tyt.mobile.ui.layout.LayoutToolbar;
import com.normedex.tyt.mobile.ui.widget.CustomViewPager;

/**
 * Binding of fragment_main2 (see MainMenuBinding). Its views are found by mapBindings; it has no
 * variables.
 */
public final class FragmentMain2Binding extends MainMenuBinding {

    /**
     * Maps each view id to its slot, 1 to 4. Slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each slot is an index into the mapBindings array, and the constructor casts by these
        // indexes, so a changed slot needs a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainMenuView, 1);
        sViewsWithIds.put(R.id.mainTabLayout, 2);
        sViewsWithIds.put(R.id.mainViewPager, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    /**
     * Starts at -1 (all bits set), so the binding counts as pending until executeBindings first
     * runs.
     */
    public long mDirtyFlags = -1;

    public FragmentMain2Binding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 5 slots cover indexes 0 to 4.
        this(bindingComponent, root, MappedBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings
    private FragmentMain2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (toolbar) comes before slot 3 (pager) because that is the parent constructor's
        // order.
        super(bindingComponent, root, (LayoutMainMenu) bindings[1], (TabLayout) bindings[2], (LayoutToolbar) bindings[4],
                (CustomViewPager) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flag is all the work.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        // Called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id, although it stores nothing.
        return true;
    }
}
