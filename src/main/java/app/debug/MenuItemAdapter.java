/*
 * Shows a list of menu entries as WidgetPlayerMenuItem rows in a RecyclerView. Each bound row gets
 * its entry as the view tag, which DebugMenuAction reads on click. clickListener is called with
 * the entry and the row at bind time, so the caller can set the row's text or switch state.
 */
package app.debug;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import callback.AdCallback;
import callback.BiCallback;

import app.epg.schedule.RvBaseAdapter;
import holder.SearchViewHolder;

import com.normedex.tyt.mobile.ui.widget.WidgetPlayerMenuItem;

import java.util.ArrayList;

public final class MenuItemAdapter extends RvBaseAdapter {
   public BiCallback clickListener;
   public AdCallback actionListener;
   /**
    * Entries by adapter position; MenuItemDiffCallback reads this as the old list, so it must not
    * be replaced before the diff runs.
    */
   public ArrayList items = new ArrayList();

   public MenuItemAdapter() {
   }

   @Override
   public void bindItem(SearchViewHolder holder, int position) {
      View itemView = holder.itemView;
      if (!(itemView instanceof WidgetPlayerMenuItem)) {
         return;
      }

      ((View)itemView).setTag(this.items.get(position));
      BiCallback listener = this.clickListener;
      if (listener != null) {
         listener.invoke(this.items.get(position), itemView);
      }

   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      WidgetPlayerMenuItem menuItem = new WidgetPlayerMenuItem(parent.getContext(), null);
      // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
      menuItem.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
      menuItem.setOnClickListener(new androidx.mediarouter.app.a(this, 9));
      return new SearchViewHolder(menuItem);
   }
}
