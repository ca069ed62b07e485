/*
 * Supplies the view model's creation extras when they are needed: the owner's default extras when
 * it implements HasDefaultViewModelProviderFactory, and CreationExtras.Empty otherwise.
 */
package app.topic

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelOwnerExtras(private val viewModelStoreOwner: Lazy<ViewModelStoreOwner>) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val viewModelStoreOwner = this.viewModelStoreOwner.value
        val hasDefaultViewModelProviderFactory = viewModelStoreOwner as? HasDefaultViewModelProviderFactory
        // With Empty, a factory receives no default values from the owner.
        return if (hasDefaultViewModelProviderFactory != null) hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
