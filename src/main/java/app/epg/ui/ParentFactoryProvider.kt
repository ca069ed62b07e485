package app.epg.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Supplies the owner's default factory, falling back to the fragment's default factory.
 */
internal class ParentFactoryProvider(val f: Fragment, val owner: Lazy<ViewModelStoreOwner>): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Owners not implementing HasDefaultViewModelProviderFactory fall back to the factory of
        // fragment f, so a factory is always returned.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: f.defaultViewModelProviderFactory
    }
}
