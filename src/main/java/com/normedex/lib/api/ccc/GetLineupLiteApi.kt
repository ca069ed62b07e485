/*
 * Suspending contract for the lineup-lite call, returning an untyped result.
 */
package com.normedex.lib.api.ccc

public interface GetLineupLiteApi {
	public suspend fun execute(url: String,
							   version: String,
							   clientId: String
	): Any?
}
