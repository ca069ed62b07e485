/*
 * Click handler for an edit row. When enabled is true it first pops the fragment back to main; it
 * then detaches the row's root view from its parent and finally runs the optional callback. Both
 * switch branches run the same steps, so the result is the same for every actionType value.
 */
package app.ui;

import functions.Action2;
import app.databinding.AbstractEditRowBinding;
import app.util.CommonUtils;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ClickActionListener implements View.OnClickListener {
    public final int actionType;
    public final boolean enabled;
    public final BaseFragment fragment;
    public final AbstractEditRowBinding binding;
    public final Action2 callback;

    /**
     * actionType comes last and only picks a switch branch, and both branches act alike.
     */
    public ClickActionListener(boolean enabled, BaseFragment fragment, AbstractEditRowBinding binding, Action2 callback, int actionType) {
        this.actionType = actionType;
        this.enabled = enabled;
        this.fragment = fragment;
        this.binding = binding;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        int i = this.actionType;
        Action2 action = this.callback;
        ViewDataBinding binding = this.binding;
        BaseFragment fragment = this.fragment;
        boolean enabled = this.enabled;
        switch (i) {
            case 0:
                int flags = BaseFragment.DEFAULT_FLAGS;
                if (enabled) {
                    fragment.popToMain();
                }
                // The row is removed whether or not enabled is set, and before the callback, so
                // the callback already sees the row gone.
                CommonUtils.removeFromParent(binding.getRoot());
                // A null callback is allowed; the click then only pops the fragment when enabled
                // and removes the row.
                if (action != null) {
                    action.invoke();
                }
                break;
            default:
                int defaultFlags = BaseFragment.DEFAULT_FLAGS;
                if (enabled) {
                    fragment.popToMain();
                }
                CommonUtils.removeFromParent(binding.getRoot());
                if (action != null) {
                    action.invoke();
                }
                break;
        }
    }
}
