/*
 * Carries an outcome either as Success with data or as Error with a message and optional data;
 * Success always keeps the message empty.
 */
package com.normedex.lib.api

sealed class FlowState<T>(val data: T? = null, val message: String = "") {
    class Success<T>(data: T) : FlowState<T>(data)

    class Error<T>(message: String, data: T? = null) : FlowState<T>(data, message)
}
