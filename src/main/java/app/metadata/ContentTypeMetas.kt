// The content types of the catalogue, read through an AnalyticsTracker.
package app.metadata

import app.metadata.model.ContentTypeMeta

/** The content types listed at url; empty without a url, or when the request gave no list. */
suspend fun fetchContentTypeMetas(tracker: AnalyticsTracker, url: String?): List<ContentTypeMeta> =
    url?.let { (tracker.execute(it) as? List<*>)?.filterIsInstance<ContentTypeMeta>() } ?: emptyList()
