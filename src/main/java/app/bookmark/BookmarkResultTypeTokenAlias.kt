/*
 * Holds the same Gson type capture, ClientVarDecodedResult<TytBookmark>, under a second class
 * name.
 */
package app.bookmark

import com.google.gson.reflect.TypeToken
import com.pritedor.lib.api.user.ClientVarDecodedResult
import com.pritedor.lib.api.user.bookmark.TytBookmark

class BookmarkResultTypeTokenAlias : TypeToken<ClientVarDecodedResult<TytBookmark>>()
