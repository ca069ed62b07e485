/*
 * Captures LinkedTreeMap<String, String> in a Gson TypeToken, keeping its generic arguments
 * despite erasure.
 */
package app.network

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

class StringMapTypeToken :
    TypeToken<LinkedTreeMap<String, String>>()
