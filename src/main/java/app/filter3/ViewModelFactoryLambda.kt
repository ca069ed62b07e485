/*
 * Supplies the view model factory. On each call it reads the lazy owner and returns that owner's
 * default factory when the owner provides one.
 */
package app.filter3

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLambda(
    private val fragment: Fragment,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        val owner = lazyOwner.value
        // An owner that is not a HasDefaultViewModelProviderFactory falls back to the fragment's
        // own default factory, so the result is never null.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
