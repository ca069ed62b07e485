/*
 * Chooses the view model factory: the owner's default factory when the owner offers one, otherwise
 * the fragment's own default factory.
 */
package app.vod

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLambda(
    private val fragment: Fragment,
    private val viewModelOwnerProvider: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
    val vmSO = viewModelOwnerProvider.value
    // The elvis operator covers a null factory from the owner. Owners without the interface go
    // straight to the fragment.
    return if (vmSO is HasDefaultViewModelProviderFactory) vmSO.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
    else fragment.defaultViewModelProviderFactory
    }
}
