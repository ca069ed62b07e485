/*
 * Lists search history strings, one of which equals a fixed header label and is shown as a heading
 * that cannot be deleted. getItemViewType gives type 0 to that label and 1 to every other entry.
 * onCreateViewHolder styles each type and attaches its listeners, and bindItem fills the text and
 * tags the row and its delete view with the entry string.
 */
package app.epg.schedule;

import android.util.TypedValue;
import callback.AdCallback;
import app.channel.ChannelClickListener2;
import app.databinding.SearchHistoryItemBinding;
import app.reflect.JavaTypeUtils;
import holder.SearchViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class SearchHistoryAdapter extends RvBaseAdapter {

  public AdCallback onItemClickListener;
  public ArrayList items = new ArrayList();


  @Override
  public final void bindItem(SearchViewHolder holder, int position) {
    // Holders of any other class are skipped. Items are cast to String, so a non-string entry
    // throws ClassCastException, here and in getItemViewType.
    ViewHolderW vh = holder instanceof ViewHolderW ? (ViewHolderW) holder : null;
    if (vh == null) {
      return;
    }
    Object data = items.get(position);
    String item = (String) data;
    SearchHistoryItemBinding binding = vh.binding;
    binding.textView.setText(item);
    binding.rootView.setTag(item);
    SearchHistoryItemBinding binding2 = vh.binding;
    binding2.deleteView.setTag(item);
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final int getItemViewType(int position) {
    Object data = items.get(position);
    String item = (String)data;
    // Only an exact match with the header label is type 0, so a stored entry with the same text
    // would also render as the heading.
    return JavaTypeUtils.equalsNullSafe(item, "最近搜尋") ? 0 : 1;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    SearchHistoryItemBinding binding = (SearchHistoryItemBinding) DataBindingUtil.inflate(inflater, R.layout.widget_search_history, parent, false, DataBindingUtil.getDefaultComponent());
    int type = i;

    // Every holder gets the delete listener, built with this adapter, including header rows, which
    // hide the delete view.
    androidx.mediarouter.app.a deleteListener = new androidx.mediarouter.app.a(this, 20);
    binding.deleteView.setOnClickListener(deleteListener);

    View view = binding.rootView;
    TextView view2 = binding.textView;
    // Header rows hide the delete view and use 14sp grey text. Entry rows show it, use 16sp white
    // text and get a row listener built with this adapter and the binding.
    if (type == 0) {
      SearchHistoryItemBinding binding2 = binding;
      View deleteView = binding2.deleteView;
      deleteView.setVisibility(View.GONE);
      view2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
      view2.setTextColor(0xFF888888);
      ChannelClickListener2 listener = new ChannelClickListener2(1);

      view.setOnClickListener(listener);
    } else {
      SearchHistoryItemBinding binding2 = binding;
      View deleteView = binding2.deleteView;
      deleteView.setVisibility(View.VISIBLE);
      view2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
      view2.setTextColor(0xFFFFFFFF);
      SearchHistoryItemBinding itemBinding = binding;
      com.google.android.material.snackbar.a listener = new com.google.android.material.snackbar.a(7, this, itemBinding);

      view.setOnClickListener(listener);
    }
    return new ViewHolderW(binding);
  }
}
