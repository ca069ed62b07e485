/*
 * Sets each item's right and bottom margins to the grid_spacing dimension through its layout
 * params, leaving outRect unchanged.
 */
package app.epg.schedule;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
  /**
   * -1 means the spacing has not been read yet; the first call loads it and every later call
   * reuses it.
   */
  public int cachedSpacing = -1;

  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    if (this.cachedSpacing == -1) {
      this.cachedSpacing = view.getResources().getDimensionPixelOffset(R.dimen.grid_spacing);
    }
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
    int spacing = this.cachedSpacing;
    params.rightMargin = spacing;
    params.bottomMargin = spacing;
  }
}
