// Opens what a section item's action points at: its click-through parsed to a URI chain and handed to the page.
package uihelper

import android.content.Context
import app.uri.chain.DefaultChain
import com.pritedor.lib.api.sections.obj.Action

object ActionHandler {
    /** True when the page handled the chain; an action without a click-through or a chain is not handled. */
    @JvmStatic
    fun handle(context: Context, action: Action, onChain: (Any?) -> Any?): Boolean {
        val clickThrough = action.click_through ?: return false
        val chain = DefaultChain().findChain(clickThrough) ?: return false
        return onChain(chain) == true
    }
}
