/*
 * Gives Gson the DefaultPicsDto type at runtime for deserializing responses.
 */
package app.watchnext

import com.google.gson.reflect.TypeToken

class DefaultPicsTypeToken : TypeToken<DefaultPicsDto>()
