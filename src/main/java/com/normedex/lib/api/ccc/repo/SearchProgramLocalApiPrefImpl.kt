/*
 * Caches program search results in SharedPreferences. save stores each pattern's result list as
 * JSON under the pattern string itself, then records that pattern in a JSON map kept under
 * "pattern_map" that maps each key to itself. get looks a pattern up directly and returns an empty
 * list when nothing is stored. preloadPref walks the map on the IO dispatcher and reads every
 * stored entry. get and save run on the caller's dispatcher.
 */
package com.normedex.lib.api.ccc.repo

import android.content.Context
import com.bumptech.glide.l_2
import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.ccc.obj.ProgramDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchProgramLocalApiPrefImpl(
    private val context: Context,
    private val jsonParser: JsonParser,
) : SearchProgramLocalApi {

    /**
     * Element type that get uses to parse a stored result back into ProgramDTO objects.
     */
    private val targetJsonDataType = object: TypeToken<List<ProgramDTO>>(){}.type

    companion object {
        private const val TAG = "SearchProgramLocalApiPrefImpl"

        private const val PREF_FILE_NAME = "search_program_cache"
        private const val PREF_KEY_PATTERN_MAP = "pattern_map"
    }

    /**
     * Opens the preferences file at construction, and the returned instance is discarded.
     */
    init {
        context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
    }

    override suspend fun preloadPref() {
        withContext(Dispatchers.IO) {
            val pref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
            val patternMapJsonString = pref.getString(PREF_KEY_PATTERN_MAP, "")
            // A missing or empty map means nothing has been saved yet.
            if (patternMapJsonString.isNullOrEmpty()) return@withContext
            // parse pattern map and read every cached pattern entry
            val targetJsonType= object : TypeToken<HashMap<String, String>>(){}.type
            val result = jsonParser.parse<HashMap<String, String>>(patternMapJsonString, targetJsonType)
            // Map values equal their keys, so each value names a stored result; the strings read
            // are not kept.
            result.entries.forEach {
                pref.getString(it.value, "")
            }
        }
    }

    override suspend fun get(param: SearchProgramRepository.SearchProgramParam): Any {
        val pref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
        val jsonString = pref.getString(param.pattern, "")

        // A pattern with no stored entry yields an empty ArrayList instead of a parse.
        if (jsonString.isNullOrEmpty()) return arrayListOf<ProgramDTO>()
        l_2.f(" jsonString = ", jsonString, TAG)
        return jsonParser.parse(jsonString, targetJsonDataType)
    }

    override suspend fun save(param: SearchProgramRepository.SearchProgramParam, programDTOs: ArrayList<ProgramDTO>) {
        val jsonString = jsonParser.toJson(programDTOs)

        val pref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)

        // put add new result to prefers
        val patternKey = param.pattern
        // apply updates the in-memory preferences at once, so the pattern map read below already
        // sees this write.
        pref.edit().putString(patternKey, jsonString).apply()

        // update pattern map prefer
        val patternMapJsonString = pref.getString(PREF_KEY_PATTERN_MAP, "")
        // The first save creates the map, e.g. {"abc":"abc"}. A later "xyz" adds its own entry,
        // and saving "abc" again leaves the map's contents unchanged.
        if (patternMapJsonString.isNullOrEmpty()) {
            val defaultPatternHashMap = hashMapOf<String, String>()
            defaultPatternHashMap[patternKey] = patternKey
            val defaultMapJsonString = jsonParser.toJson(defaultPatternHashMap)
            pref.edit().putString(PREF_KEY_PATTERN_MAP, defaultMapJsonString).apply()
        }else {
            val targetJsonType= object : TypeToken<HashMap<String, String>>(){}.type
            val result = jsonParser.parse<HashMap<String, String>>(patternMapJsonString, targetJsonType)
            result[patternKey] = patternKey
            val updateMapJsonString = jsonParser.toJson(result)
            pref.edit().putString(PREF_KEY_PATTERN_MAP, updateMapJsonString).apply()
        }

    }

}
