/*
 * Builds a query string from the filter map, appends it to concatPath plus the program list path,
 * fetches the response as a string through CoroutineConn, and parses it with Gson into
 * TytSimpleProgramListResult. There are two ways to build the query. When the item has filter
 * options, keys are matched against options of type "filter" or treated as custom parameters.
 * Otherwise every key becomes an array parameter, with sort and content_type moved after the
 * others.
 */
package api.filter

import api.filter.model.FilterItem
import api.filter.model.TytSimpleProgramListResult
import com.google.gson.Gson
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.utils.Log

suspend fun filterSearchProgram(
    page: Int,
    pageSize: Int,
    filterItem: FilterItem?,
    concatPath: String,
    filterMapByAttributeName: HashMap<String, String?>,
): TytSimpleProgramListResult? {
    val filterOptions = filterItem?.filterOptions ?: arrayListOf()
    // Example: with options present and the map {genre=1_2, sort=new}, where genre matches a
    // filter option and sort matches none, page 1 and size 20 give
    // ?genre[]=1&genre[]=2&sort=new&page=1&page_size=20, with the key order set by HashMap
    // iteration.
    var location = if (filterOptions.isNotEmpty()) {
        val sb = StringBuilder()
        filterMapByAttributeName.forEach { (attributeName, filterValue) ->
            if (!filterValue.isNullOrEmpty()) {
                // Only options of type "filter" count, so a name match with any other type falls
                // through to the custom-parameter branch.
                val filterOption = filterOptions.firstOrNull {
                    (it.attributeName == attributeName && it.type == "filter")
                }
                if (filterOption != null) {
                    // An underscore separates several values, and each is sent as its own array
                    // entry.
                    if (filterValue.contains("_")) {
                        filterValue.split("_").forEach {
                            val symbol = if (sb.isEmpty()) "?" else "&"
                            sb.append("$symbol$attributeName[]=$it")
                        }
                    } else {
                        val symbol = if (sb.isEmpty()) "?" else "&"
                        sb.append("$symbol$attributeName[]=$filterValue")
                    }
                } else {
                    //custom param
                    if (attributeName == "topic" || attributeName == "topic_id") {
                        // topic and topic_id keep the [] form; every other unmatched key is sent
                        // as plain key=value.
                        val symbol = if (sb.isEmpty()) "?" else "&"
                        sb.append("$symbol$attributeName[]=${filterValue}")
                    } else {
                        val symbol = if (sb.isEmpty()) "?" else "&"
                        sb.append("$symbol$attributeName=${filterValue}")
                    }
                }
            }
        }
        // Paging always comes last, so it starts with ? only when no filter was appended.
        sb.append("${if (sb.isEmpty()) "?" else "&"}page=$page&page_size=$pageSize")
        sb.toString()
    } else {
        // sort and content_type are read first and skipped in the loop, so they follow the filter
        // keys as plain parameters.
        val sort = filterMapByAttributeName["sort"]
        val contentType = filterMapByAttributeName["content_type"]
        val sb = StringBuilder()
        // Without options, every other non-empty key, topic_id included, is sent in [] form.
        filterMapByAttributeName.forEach { (key, filterValue) ->
            if (key != "sort" && key != "content_type" && !filterValue.isNullOrEmpty()) {
                if (filterValue.contains("_")) {
                    filterValue.split("_").forEach {
                        val symbol = if (sb.isEmpty()) "?" else "&"
                        sb.append("$symbol$key[]=$it")
                    }
                } else {
                    val symbol = if (sb.isEmpty()) "?" else "&"
                    sb.append("$symbol$key[]=${filterValue}")
                }
            }
        }
        if (!sort.isNullOrEmpty()) {
            val symbol = if (sb.isEmpty()) "?" else "&"
            sb.append("${symbol}sort=$sort")
        }
        if (!contentType.isNullOrEmpty()) {
            val symbol = if (sb.isEmpty()) "?" else "&"
            sb.append("${symbol}content_type=$contentType")
        }
        val symbol = if (sb.isEmpty()) "?" else "&"
        sb.append("${symbol}page=$page&page_size=$pageSize")
        sb.toString()
    }
    val api = "content/v2/vod/simple_program/list"
    // concatPath is joined directly to the path, so it must supply any separator.
    val finalURL = "$concatPath$api$location"
    Log.d("TytFilterSearchProgramApi", "finalURL = $finalURL")
    val resultString =
        CoroutineConn.getAsString(finalURL, "filterSearchProgram", okHttpClientBuilders = null, headers = null)
    Log.d("TytFilterSearchProgramApi", "final url = ")
    Log.e("TytFilterSearchProgramApi", finalURL)
    Log.d("TytFilterSearchProgramApi", "resultString = $resultString")

    // Gson returns null for a null or empty string and throws on malformed JSON.
    return Gson().fromJson(resultString, ProgramListTypeToken().type)
}
