/*
 * Supplies the factory for a fragment's lazily created view model. It uses the owner's default
 * factory when the owner offers one, and otherwise the fragment's own.
 */
package app.channel

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(
    private val `$this_viewModels`: Fragment,
    private val `$lazyOwner`: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value here resolves the owner when the factory is requested, not when
        // this provider is built.
        val owner = `$lazyOwner`.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: `$this_viewModels`.defaultViewModelProviderFactory
    }
}
