/*
 * Subclassing Gson's TypeToken keeps Sections readable at runtime for topicSections.
 */
package app.content.api

import com.google.gson.reflect.TypeToken
import com.pritedor.lib.api.sections.obj.Sections

class SectionsAltTypeToken : TypeToken<Sections>()
