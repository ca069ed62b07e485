/*
 * Supplies the generic ArrayList of ContentTypeMeta type for Gson deserialization.
 */
package app.metadata

import app.metadata.model.ContentTypeMeta
import com.google.gson.reflect.TypeToken

class MetaListTypeToken : TypeToken<ArrayList<ContentTypeMeta>>()
