/*
 * Supplies creation extras lazily. The owner is resolved on each call and its default extras are
 * used when it provides them, otherwise CreationExtras.Empty.
 */
package app.vod2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class VodViewModelExtrasLambda(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading viewModelLazy.value here delays creating the owner until extras are first
        // requested.
        val owner: ViewModelStoreOwner = viewModelLazy.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        return hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
