package annotations;

/**
 * Base of the card size kinds (DynamicSize, DefaultSize) that CardBinder sizes cards by.
 */
public abstract class ToolbarStateListener {
}
