/*
 * Watches the debug log's container. Additions are only logged; removal of the child with the
 * debug view id makes DebugLogView put its scroll view back.
 */
package app.adlog;

import android.view.View;
import android.view.ViewGroup;

import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.R;

public final class DebugViewListener implements ViewGroup.OnHierarchyChangeListener {
   public final DebugLogView owner;

   public DebugViewListener(DebugLogView owner) {
      this.owner = owner;
   }

   @Override
   public final void onChildViewAdded(View view, View child) {
      Log.debug("AdLogDebugView", "onChildViewAdded, child = " + child + ", parent = " + view);
   }

   @Override
   public final void onChildViewRemoved(View view, View child) {
      // Removals of other children are logged and left alone; a null child is ignored.
      if (child != null) {
         Log.debug("AdLogDebugView", "onChildViewRemoved, child = " + child + ", parent = " + view);
         // the debug log view was taken out; put the scroll view back
         if (child.getId() == R.id.adDebugView) {
            this.owner.reattachScrollView();
         }
      }

   }
}
