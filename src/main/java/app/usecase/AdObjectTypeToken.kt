/*
 * Gives Gson a reusable type token for deserializing AdObjectDTO values.
 */
package app.usecase

import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.ad.obj.AdObjectDTO

class AdObjectTypeToken : TypeToken<AdObjectDTO>()
