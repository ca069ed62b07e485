/*
 * Subclassing Gson's TypeToken keeps Series readable at runtime for seriesTree.
 */
package app.content.api

import tyt.mobile.model.Series
import com.google.gson.reflect.TypeToken

class SeriesTreeTypeToken : TypeToken<Series>()
