/*
 * Manages the player's control container through a PlayerControlBinding. bind stores the binding
 * and wires the close icon to onClose; the other methods toggle its views, swap the hosted content
 * view and set its height. Every method after the constructor reads binding, so bind must be
 * called first. Horizontal content hides f, and vertical content changes nothing.
 */
package app.player;

import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import functions.Action2;
import app.databinding.PlayerControlBinding;
import app.image.IllegalStateError;
import app.reflect.JavaTypeUtils;
import app.util.CommonUtils;

public final class ContainerPanel implements VerticalContentListener {
	public Action2 onClose;
	public PlayerControlBinding binding;

	public ContainerPanel() {
		super();
	}

	/** The icon d closes the panel through onClose. */
	public final void bind(PlayerControlBinding binding) {
		this.binding = binding;
		// onClose is read at click time, so it may be assigned after bind. A null callback makes
		// the click do nothing.
		binding.d.setOnClickListener(v -> {
			if (onClose != null) {
				onClose.invoke();
			}
		});
	}

	public final void setCloseButtonVisible(boolean visible) {
		binding.d.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** The panel takes the full height of its parent, or only what its content needs. */
	public final void setFullHeight(boolean fullHeight) {
		// Writing the params back with setLayoutParams makes the new height take effect. A root
		// without params is left alone.
		View root = binding.getRoot();
		ViewGroup.LayoutParams params = root.getLayoutParams();
		if (params != null) {
			params.height = fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
			root.setLayoutParams(params);
		}
	}

	@Override
	public void onVerticalContentChanged(boolean vertical) {
	}

	@Override
	public void setContentState(ContentState state) {
		// Vertical content leaves f as it is, so once horizontal content has hidden it, switching
		// back does not show it again.
		if (!JavaTypeUtils.equalsNullSafe(state, VerticalContentState.INSTANCE)) {
			if (!JavaTypeUtils.equalsNullSafe(state, HorizontalContentState.INSTANCE)) {
				throw new IllegalStateError(0);
			}
			PlayerControlBinding playerControlBinding = this.binding;
			playerControlBinding.f.setVisibility(View.GONE);
		}
	}

	@Override
	public void setLayoutState(ChannelBackStateHolder layoutState) {
	}

	public final void setContent(View view) {
		PlayerControlBinding playerControlBinding = this.binding;
		// Returns early when view is already a child of a. A view that is absent (-1) goes
		// through the full rebuild.
		if (playerControlBinding.a.indexOfChild(view) >= 0) {
			return;
		}
		setBannerVisible(false);
		// A view can have only one parent, so it is detached from its old one before being added
		// here.
		CommonUtils.removeFromParent(view);
		// Zero size with all four sides tied to the parent (id 0) makes the view fill a.
		ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0,  0);
		layoutParams.leftToLeft = 0;
		layoutParams.rightToRight = 0;
		layoutParams.topToTop = 0;
		layoutParams.bottomToBottom = 0;
		PlayerControlBinding playerControlBinding2 = this.binding;
		// Any earlier content is dropped, so a holds only this view.
		playerControlBinding2.a.removeAllViews();
		PlayerControlBinding playerControlBinding3 = this.binding;
		playerControlBinding3.a.addView(view, layoutParams);
	}

	public final void setLoadingVisible(boolean z) {
		PlayerControlBinding playerControlBinding = this.binding;
		// 0 and 8 are VISIBLE and GONE. d is the same view that bind wired to onClose, so this
		// also shows or hides it.
		playerControlBinding.d.setVisibility(z ? (0) : (8));
		PlayerControlBinding playerControlBinding2 = this.binding;
		playerControlBinding2.c.setVisibility(z ? (0) : (8));
	}

	public final void setBannerVisible(boolean z) {
		PlayerControlBinding playerControlBinding = this.binding;
		playerControlBinding.b.setVisibility(z ? (0) : (8));
	}

	public final void setTitle(String str) {
		PlayerControlBinding playerControlBinding = this.binding;
		playerControlBinding.e.setText(str);
	}
}
