/*
 * Supplies view-model creation extras on demand, reading the lazy owner only when invoked.
 */
package app.channel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class LazyOwnerCreationExtras(private val `$lazyOwner`: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = this.`$lazyOwner`.value
        // Owners without a default factory give no extras, so CreationExtras.Empty is returned.
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
