package app.flow.merge

/**
 * Marks a slot of combineFlows whose flow has not emitted yet, so a null value still counts as received.
 */
internal object Uninitialized
