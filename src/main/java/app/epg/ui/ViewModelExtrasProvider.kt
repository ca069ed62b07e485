package app.epg.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

/**
 * Supplies the owner's default creation extras, or empty extras if the owner has no defaults.
 */
internal class ViewModelExtrasProvider(val owner: Lazy<ViewModelStoreOwner>): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading owner.value forces the lazy owner; an owner without defaults yields
        // CreationExtras.Empty, never null.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
