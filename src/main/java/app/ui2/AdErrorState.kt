package app.ui2

/**
 * Holds the content stored for classes; implementations answer lookups through StateLookup.
 */
interface AdErrorState
