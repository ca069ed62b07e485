package holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The plain view holder the app's list adapters bind and extend: it holds one item view.
 */
public class SearchViewHolder extends RecyclerView.ViewHolder {

    public SearchViewHolder(View itemView) {
        super(itemView);
    }
}
