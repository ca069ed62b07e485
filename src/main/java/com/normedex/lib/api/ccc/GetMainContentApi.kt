/*
 * Suspending contract for the main-content call; project_num defaults to "LTRTK06" when omitted.
 */
package com.normedex.lib.api.ccc

public interface GetMainContentApi {
	public suspend fun execute(url: String,
							   version: String,
							   content_type: String,
							   project_num: String = "LTRTK06"
	): Any?
}
