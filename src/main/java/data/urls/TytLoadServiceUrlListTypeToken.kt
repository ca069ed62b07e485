/*
 * Gson type token naming TytLoadServiceUrlDTO as loadServiceUrlsJob's parse target.
 */
package data.urls

import com.google.gson.reflect.TypeToken
import com.pritedor.lib.api.load.TytLoadServiceUrlDTO

class TytLoadServiceUrlListTypeToken : TypeToken<TytLoadServiceUrlDTO>()
