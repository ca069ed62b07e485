package annotations

/**
 * The base of the live player's states (app.player5.PlayerState and its kinds).
 */
abstract class StateBase
