/*
 * Binds a form layout. The public constructor has ViewDataBinding.mapBindings collect the views
 * into a 25-slot array. The private one casts chosen slots into AbstractFormBinding's fields,
 * clears the tag on slot 0's LinearLayout, tags the root with this binding and invalidates. The
 * only state is one dirty-flag long under the instance lock: invalidateAll sets it to 1 and
 * requests a rebind, and executeBindings sets it back to 0 without writing to any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normedex.tyt.mobile.R;

public final class FormBinding extends AbstractFormBinding  {

    /**
     * Pairs 24 R.id keys with slots 1 to 24, leaving slot 0 for the root LinearLayout. For
     * example, the toolbar key maps to 1, and the private constructor casts bindings[1] to
     * LayoutToolbar.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.et_msisdn, 2);
        sViewsWithIds.put(R.id.tv_level_msisdn, 3);
        sViewsWithIds.put(R.id.et_create_date, 4);
        sViewsWithIds.put(R.id.tv_level_create_date, 5);
        sViewsWithIds.put(R.id.et_action_date, 6);
        sViewsWithIds.put(R.id.tv_level_action_date, 7);
        sViewsWithIds.put(R.id.spinner_status, 8);
        sViewsWithIds.put(R.id.tv_level_status, 9);
        sViewsWithIds.put(R.id.spinner_change_type, 10);
        sViewsWithIds.put(R.id.tv_level_change_type, 11);
        sViewsWithIds.put(R.id.spinner_new_package, 12);
        sViewsWithIds.put(R.id.tv_level_new_package, 13);
        sViewsWithIds.put(R.id.et_memo, 14);
        sViewsWithIds.put(R.id.tv_level_memo, 15);
        sViewsWithIds.put(R.id.tv_msisdn, 16);
        sViewsWithIds.put(R.id.et_customer_phone, 17);
        sViewsWithIds.put(R.id.tv_company_code, 18);
        sViewsWithIds.put(R.id.spinner_company_code, 19);
        sViewsWithIds.put(R.id.tv_new_id, 20);
        sViewsWithIds.put(R.id.et_new_id, 21);
        sViewsWithIds.put(R.id.tv_id_no, 22);
        sViewsWithIds.put(R.id.layout_option, 23);
        sViewsWithIds.put(R.id.btn_cancel, 24);
    }

    public FormBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The size 25 must exceed the largest slot number in sViewsWithIds, which is 24. null is
        // passed for includes, so no nested bindings are built.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private FormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[23]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[14]
            , (com.normedex.tyt.mobile.ui.layout.LayoutToolbar) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer, which ran right after the parent
        // constructor returned, with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
