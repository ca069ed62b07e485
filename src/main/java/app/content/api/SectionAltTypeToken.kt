/*
 * Subclassing Gson's TypeToken keeps Section readable at runtime for sectionAlt.
 */
package app.content.api

import com.google.gson.reflect.TypeToken
import com.pritedor.lib.api.sections.obj.Section

class SectionAltTypeToken : TypeToken<Section>()
