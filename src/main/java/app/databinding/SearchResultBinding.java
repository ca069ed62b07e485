/*
 * Holds a recycler view and a title text view that the constructor sets once; the zero passed to
 * ViewDataBinding means this binding observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchResultBinding extends ViewDataBinding {
  public static final int DEFAULT_ID = 0;
  
  public final RecyclerView recyclerView;
  
  public final TextView titleView;
  
  public SearchResultBinding(Object paramObject, View paramView, RecyclerView paramRecyclerView, TextView paramTextView) {
    super(paramObject, paramView, 0);
    this.recyclerView = paramRecyclerView;
    this.titleView = paramTextView;
  }
}
