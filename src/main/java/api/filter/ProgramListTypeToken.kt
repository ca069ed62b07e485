/*
 * Subclassing keeps TytSimpleProgramListResult as the generic type Gson reads.
 */
package api.filter

import api.filter.model.TytSimpleProgramListResult
import com.google.gson.reflect.TypeToken

class ProgramListTypeToken : TypeToken<TytSimpleProgramListResult>()
