/*
 * Subclassing Gson's TypeToken keeps MobileProgramInfo readable at runtime for programInfo.
 */
package app.content.api

import mobile.MobileProgramInfo
import com.google.gson.reflect.TypeToken

class ProgramInfoTypeToken : TypeToken<MobileProgramInfo>()
