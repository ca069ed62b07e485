/*
 * Captures SearchHistory in a Gson TypeToken so Gson can read that type.
 */
package app.network

import app.search4.SearchHistory
import com.google.gson.reflect.TypeToken

class SearchHistoryTypeToken : TypeToken<SearchHistory>()
