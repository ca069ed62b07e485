/*
 * Gives each RecyclerView item a bottom margin from the column_item_margin dimension by writing
 * into the item's layout params; outRect itself is left unchanged.
 */
package app.epg.schedule;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.normedex.lib.utils.Log;

public final class ColumnItemDecoration extends RecyclerView.ItemDecoration {
  /**
   * -1 means the dimension has not been read yet; the first call loads it from that view's
   * resources and every later call reuses it.
   */
  public int cachedMargin = -1;

  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    if (this.cachedMargin == -1) {
      Resources res = view.getResources();
      this.cachedMargin = res.getDimensionPixelOffset(R.dimen.column_item_margin);
    }
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
    int margin = this.cachedMargin;
    params.bottomMargin = margin;
    Log.e("ColumnItemDecoration", "getItemOffsets view = " + view);
  }
}
