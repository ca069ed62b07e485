/*
 * Resizes the player container inside the root ConstraintLayout when the content state switches.
 * Vertical content fills the parent and has its bottom pinned to the parent's bottom. Horizontal
 * content is sized by a fixed dimension ratio, with the bottom constraint removed. Any other state
 * throws, and layout-state changes are ignored.
 */
package app.player;

import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintSet;
import app.databinding.FragmentBinding;
import app.image.IllegalStateError;
import app.reflect.JavaTypeUtils;
import app.util.CommonUtils;

public final class AspectRatioController implements VerticalContentListener {
	public FragmentBinding binding;

	@Override
	public void onVerticalContentChanged(boolean vertical) {
		CommonUtils.isTablet(binding.getRoot().getContext());
	}

	@Override
	public void setContentState(ContentState state) {
		if (JavaTypeUtils.equalsNullSafe(state, VerticalContentState.INSTANCE)) {
			FragmentBinding binding = this.binding;
			ViewGroup.LayoutParams layoutParams = binding.playerContainer.getLayoutParams();
			if (layoutParams != null) {
				// -1 is MATCH_PARENT. This is set before the ConstraintSet clone so that the clone
				// captures the new size and applyTo keeps it.
				layoutParams.width = -1;
			}

			FragmentBinding binding2 = this.binding;
			ViewGroup.LayoutParams layoutParams2 = binding2.playerContainer.getLayoutParams();
			if (layoutParams2 != null) {
				layoutParams2.height = -1;
			}

			ConstraintSet constraintSet = new ConstraintSet();
			FragmentBinding binding3 = this.binding;
			constraintSet.clone(binding3.rootLayout);
			FragmentBinding binding4 = this.binding;
			// 4 is ConstraintSet.BOTTOM and 0 is the parent id, so the container's bottom is tied
			// to the parent's bottom.
			constraintSet.connect(binding4.playerContainer.getId(),  4,  0, 4, 0);
			FragmentBinding binding5 = this.binding;
			constraintSet.applyTo(binding5.rootLayout);
		} else if (JavaTypeUtils.equalsNullSafe(state, HorizontalContentState.INSTANCE)) {
			FragmentBinding binding6 = this.binding;
			ViewGroup.LayoutParams layoutParams3 = binding6.playerContainer.getLayoutParams();
			if (layoutParams3 != null) {
				// 0 is MATCH_CONSTRAINT, which lets the dimension ratio set below work out one
				// side from the other; the clone again captures these values.
				layoutParams3.width = 0;
			}

			FragmentBinding binding7 = this.binding;
			ViewGroup.LayoutParams layoutParams4 = binding7.playerContainer.getLayoutParams();
			if (layoutParams4 != null) {
				layoutParams4.height = 0;
			}

			ConstraintSet constraintSet2 = new ConstraintSet();
			FragmentBinding binding8 = this.binding;
			constraintSet2.clone(binding8.rootLayout);
			FragmentBinding binding9 = this.binding;
			constraintSet2.setDimensionRatio(binding9.playerContainer.getId(),  ("1.777f"));
			FragmentBinding binding10 = this.binding;
			// Dropping the bottom connection stops it from stretching the height, which the ratio
			// now decides.
			constraintSet2.clear(binding10.playerContainer.getId(),  4);
			FragmentBinding binding11 = this.binding;
			constraintSet2.applyTo(binding11.rootLayout);
		} else {
			throw new IllegalStateError(0);
		}
	}

	@Override
	public void setLayoutState(ChannelBackStateHolder layoutState) {
	}
}
