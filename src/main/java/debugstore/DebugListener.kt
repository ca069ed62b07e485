package debugstore

/**
 * Told when the debug config changes.
 */
interface DebugListener
