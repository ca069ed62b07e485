// Told when the player's floating window opens or closes; the base does nothing.
package app.player

open class FloatingWindowCallback {
    open fun onShown() {}

    open fun onHidden() {}
}
