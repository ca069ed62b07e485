/*
 * Subclassing keeps FilterPanelResult as the generic type Gson reads.
 */
package api.filter

import api.filter.model.FilterPanelResult
import com.google.gson.reflect.TypeToken

class FilterPanelTypeToken : TypeToken<FilterPanelResult>()
