/*
 * Click handler for the buttons of the evaluation overlay: every kind first removes the overlay's
 * root view from its parent, then reports one event to EvaluationHelper.handleClick. Kind 0
 * reports a like, kind 1 a wish to give feedback, and any other kind also records the
 * do-not-show-again choice before reporting.
 */
package api.factory;

import app.databinding.AbstractTitleRowBinding;

import app.util.CommonUtils;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class EvaluationClickListener implements View.OnClickListener {
    public final AbstractTitleRowBinding binding;
    public final EvaluationHelper helper;
    public final int kind;

    public EvaluationClickListener(AbstractTitleRowBinding binding, EvaluationHelper helper, int i) {
        this.kind = i;
        this.binding = binding;
        this.helper = helper;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        EvaluationHelper evaluationHelper = this.helper;
        ViewDataBinding viewDataBinding = this.binding;
        switch (i) {
            case 0:
                CommonUtils.removeFromParent(viewDataBinding.getRoot());
                evaluationHelper.handleClick(LikeEvent.INSTANCE);
                return;
            case 1:
                CommonUtils.removeFromParent(viewDataBinding.getRoot());
                evaluationHelper.handleClick(IWantToSaySomethingEvent.INSTANCE);
                return;
            default:
                CommonUtils.removeFromParent(viewDataBinding.getRoot());
                // Sets both the static in-memory flag and the stored preference, so onExitPlayer
                // stops showing the overlay in this process and in later launches.
                EvaluationHelper.doNotShowAgainInMemory = true;
                evaluationHelper.getPrefs().edit().putBoolean(EvaluationHelper.S_KEY_V100_IS_DO_NOT_SHOW_EVALUATION_DIALOG_AGAIN, true).apply();
                evaluationHelper.handleClick(AskAgainNextVersionEvent.INSTANCE);
                return;
        }
    }
}
