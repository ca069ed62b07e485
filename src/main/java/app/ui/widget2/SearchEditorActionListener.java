/*
 * Handles the keyboard's search action for the search bar: non-empty input loses focus, the
 * keyboard is hidden, and the text is submitted to the view's query listener.
 */
package app.ui.widget2;

import app.databinding.SearchBarBaseBinding;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.SearchView;
import android.widget.TextView;

import com.normedex.tyt.mobile.ui.widget.WidgetSearchView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final WidgetSearchView searchView;

    public SearchEditorActionListener(WidgetSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView v, int id, KeyEvent e) {
        int action = WidgetSearchView.defaultValue;
        // Other editor actions, and null or empty text, do nothing beyond returning.
        if(id == EditorInfo.IME_ACTION_SEARCH) {
            CharSequence cs = v.getText();
            final String str = cs!=null? cs.toString() : null;
            androidx.concurrent.futures.a.x("onSearchText str = ", str, "WidgetSearchView");
            if(str != null && str.length() != 0) {
                final WidgetSearchView view = searchView;
                final SearchBarBaseBinding binding = view.binding;
                // Focus is cleared and the keyboard hidden before submitting, so the listener runs
                // with the input no longer focused.
                binding.searchInput.clearFocus();
                view.hideKeyboard();
                SearchView.OnQueryTextListener listener = view.queryTextListener;
                if (listener != null) {
                    listener.onQueryTextSubmit(str);
                }
            }
        }

        // Returns false in every case, so the action is never reported as consumed and default
        // handling can still run.
        return false;
    }
}
