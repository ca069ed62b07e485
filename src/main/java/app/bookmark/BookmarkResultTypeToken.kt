/*
 * Gives Gson the full generic type ClientVarDecodedResult<TytBookmark>, which erasure would
 * otherwise lose at runtime.
 */
package app.bookmark

import com.google.gson.reflect.TypeToken
import com.pritedor.lib.api.user.ClientVarDecodedResult
import com.pritedor.lib.api.user.bookmark.TytBookmark

class BookmarkResultTypeToken : TypeToken<ClientVarDecodedResult<TytBookmark>>()
