/*
 * Builds the values behind the bookmark view model's lazies, chosen by id. Id 3, or any unmatched
 * id, creates the CategoryLoader, while ids 0, 1 and 2 return holders from that loader.
 */
package app.library.favorite;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.functions.Function0;

public final class ViewModelStateProvider
implements Function0<Object> {
    // selects which lazily created value of the view model this provider builds
    public final int id;
    public final BookmarkViewModel viewModel;

    public ViewModelStateProvider(BookmarkViewModel bookmarkViewModel, int n) {
        this.id = n;
        this.viewModel = bookmarkViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            default: {
                return new CategoryLoader(ViewModelKt.getViewModelScope(this.viewModel), this.viewModel.bookmarkStore, this.viewModel.config);
            }
            case 2: {
                CategoryLoader stateHolder = this.viewModel.getStateHolder();
                return stateHolder.filterStateHolder;
            }
            case 1: {
                CategoryLoader stateHolder = this.viewModel.getStateHolder();
                return stateHolder.selectedStateHolder;
            }
            case 0: 
        }
        CategoryLoader stateHolder = this.viewModel.getStateHolder();
        return stateHolder.categoryStateHolder;
    }
}
