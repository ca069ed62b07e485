/*
 * Captures TytConfigNoAuthDTO's generic type for Gson deserialization.
 */
package app.config.fetch

import com.google.gson.reflect.TypeToken
import com.pritedor.lib.api.config.obj.TytConfigNoAuthDTO

class TytConfigNoAuthTypeToken : TypeToken<TytConfigNoAuthDTO>()
