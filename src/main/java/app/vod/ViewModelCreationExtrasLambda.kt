/*
 * Supplies creation extras from the lazily resolved store owner, or empty extras when that owner
 * has no default factory.
 */
package app.vod

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasLambda(
    private val viewModelOwnerProvider: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
    // Reading value resolves the lazy owner on the first call.
    val vmSO = viewModelOwnerProvider.value
    return (vmSO as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
}
