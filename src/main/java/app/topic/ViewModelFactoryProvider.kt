/*
 * Supplies the ViewModel factory when it is needed. It uses the owner's default factory when the
 * owner implements HasDefaultViewModelProviderFactory, and the fragment's default factory
 * otherwise.
 */
package app.topic

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(private val fragment: Fragment, private val viewModelStoreOwner: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The lazy owner is resolved only here, so it is not read until the view model is first
        // created.
        val viewModelStoreOwner = this.viewModelStoreOwner.value
        val hasDefaultViewModelProviderFactory = viewModelStoreOwner as? HasDefaultViewModelProviderFactory
        val result = hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
        return result ?: this.fragment.defaultViewModelProviderFactory
    }
}
