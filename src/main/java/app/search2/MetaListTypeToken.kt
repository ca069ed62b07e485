/*
 * Captures the generic ArrayList of Meta type at runtime for Gson.
 */
package app.search2

import com.google.gson.reflect.TypeToken
import com.pritedor.lib.api.sections.obj.Meta
import java.util.ArrayList

class MetaListTypeToken : TypeToken<ArrayList<Meta>>()
