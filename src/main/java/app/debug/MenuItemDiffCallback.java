/*
 * Compares the adapter's current items with a new list for DiffUtil, matching entries by object
 * identity for both item and content checks.
 */
package app.debug;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

public final class MenuItemDiffCallback extends DiffUtil.Callback {
   public final MenuItemAdapter adapter;
   public final ArrayList newList;

   public MenuItemDiffCallback(MenuItemAdapter adapter, ArrayList newList) {
      this.adapter = adapter;
      this.newList = newList;
   }

   @Override
   public boolean areContentsTheSame(int oldPosition, int newPosition) {
      boolean same;
      // Because both checks use ==, a changed entry held as a new object counts as removed and
      // inserted, while the same object is never rebound.
      if (this.adapter.items.get(oldPosition) == this.newList.get(newPosition)) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public boolean areItemsTheSame(int oldPosition, int newPosition) {
      boolean same;
      if (this.adapter.items.get(oldPosition) == this.newList.get(newPosition)) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public int getNewListSize() {
      return this.newList.size();
   }

   @Override
   public int getOldListSize() {
      // Reads the live list, so the diff must be computed before adapter.items is swapped for
      // newList.
      return this.adapter.items.size();
   }
}
