/*
 * Dispatches clicks to the owning adapter's callbacks according to kind. Kind 0 passes only the
 * view to itemCallback. Any other kind does that too, then passes the view's tag to resultListener
 * when the tag is a Meta. Both callbacks are read at click time, so callbacks set after
 * construction still apply, and null ones are skipped.
 */
package app.epg.schedule;

import android.view.View;

import callback.AdCallback;

import com.pritedor.lib.api.sections.obj.Meta;

public final class ActionClickListener implements View.OnClickListener {

  public final int kind;
  public final SearchResultAdapter2 owner;

  public ActionClickListener(SearchResultAdapter2 owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    int kind = this.kind;
    SearchResultAdapter2 activity = this.owner;
    switch (kind) {
      case 0:
        AdCallback itemCallback = activity.itemCallback;
        if (itemCallback != null) {
          itemCallback.invoke(view);
        }
        break;
      default:
        AdCallback itemCallback2 = activity.itemCallback;
        if (itemCallback2 != null) {
          itemCallback2.invoke(view);
        }
        Object tag = view.getTag();
        Meta data = tag instanceof Meta ? (Meta) tag : null;
        if (data != null) {
          AdCallback resultListener = activity.resultListener;
          if (resultListener != null) {
            resultListener.invoke(data);
          }
        }
        break;
    }
  }
}
