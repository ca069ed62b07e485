/*
 * Suspending contract for the menu call, keyed by a content type.
 */
package com.normedex.lib.api.ccc

public interface GetMenuApi {
	public suspend fun execute(url: String,
							   contentType: String
	): Any?
}
