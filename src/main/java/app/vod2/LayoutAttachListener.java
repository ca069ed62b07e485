package app.vod2;

import android.view.ViewTreeObserver;

/**
 * One-shot global layout listener for the trailer list. It holds the fragment so it can reach the
 * fragment's binding and adapter.
 */
public final class LayoutAttachListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final VodTrailerFragment owner;

  public LayoutAttachListener(VodTrailerFragment vodTrailerFragment) {
    owner = vodTrailerFragment;
  }

  @Override
  public void onGlobalLayout() {
    // Runs once: the layout manager is set after the list has been laid out.
    owner.binding.list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    owner.binding.list.setLayoutManager(owner.adapter.createLayoutManager(owner.binding.list));
  }
}
