package app.ui2

/**
 * The content found for a class by a StateLookup.
 */
interface ContentTypeFetcher
