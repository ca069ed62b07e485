/*
 * A constraint layout that, when built, inflates the search result item layout into itself and
 * keeps the binding, along with its own image loader.
 */
package app.ui.widget2;

import app.databinding.SearchItemBinding;
import com.normedex.tyt.mobile.R;
import image.ImageLoader;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

public final class DataBoundLayout extends ConstraintLayout {

    public final ImageLoader state;
    public final SearchItemBinding binding;

    public DataBoundLayout(Context ctx1, int i) {
        super(ctx1, null, 0);
        this.state = new ImageLoader();
        // Attaching to this view at once makes the binding's views children of this layout from
        // construction on.
        final SearchItemBinding b = DataBindingUtil.inflate(
            LayoutInflater.from(ctx1),
            R.layout.widget_search_result_item,
            this,
            true);
        binding = b;
    }
}
