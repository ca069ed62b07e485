/*
 * Keeps the search bar in step with typing: each text change toggles the clear button and is
 * passed to the view's query listener.
 */
package app.ui.widget2;

import app.databinding.SearchBarBaseBinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SearchView;

import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.ui.widget.WidgetSearchView;

public final class SearchTextWatcher implements TextWatcher {

    public final WidgetSearchView searchView;

    public SearchTextWatcher(WidgetSearchView searchView) {
        this.searchView = searchView;
    }

    /**
     * Only onTextChanged does any work; the before and after hooks are empty.
     */
    @Override
    public final void afterTextChanged(Editable text) {}

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int before, int count) {}

    /**
     * The clear button shows only for non-empty text, but every change, including one to empty
     * text, reaches onQueryTextChange; null text only hides the keyboard.
     */
    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        WidgetSearchView view = searchView;
        Log.d("WidgetSearchView", "doOnTextChanged text = " + text + ", start = " + start + ", before = " + before + ", count - " + count);
        if(text != null) {
            SearchBarBaseBinding binding = view.binding;
            binding.clearButton.setVisibility(text.length() != 0? View.VISIBLE : View.GONE);
            SearchView.OnQueryTextListener listener = view.queryTextListener;
            if (listener != null) {
                listener.onQueryTextChange(text.toString());
            }
            return;
        }

        view.hideKeyboard();
    }
}
