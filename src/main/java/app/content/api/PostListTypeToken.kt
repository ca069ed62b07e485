/*
 * Subclassing Gson's TypeToken keeps SimpleProgramListResult readable at runtime for post.
 */
package app.content.api

import api.filter.model.TytSimpleProgramListResult as SimpleProgramListResult
import com.google.gson.reflect.TypeToken

class PostListTypeToken : TypeToken<SimpleProgramListResult>()
