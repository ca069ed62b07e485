/*
 * Abstract binding for a list with a progress bar: it holds a RecyclerView, a ProgressBar and an
 * included LinearTextBinding called header as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LinearTextBinding header;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProgressListBinding(Object _bindingComponent, View _root, LinearTextBinding header, ProgressBar progressBar, RecyclerView recyclerView) {
        // One local field is declared, leaving index 0 for the included header binding.
        super(_bindingComponent, _root, 1);
        this.header = header;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
