/*
 * Holds one process-wide, replaceable string map; the private helper only prints each entry.
 */
package com.normedex.lib.api

import androidx.collection.ArrayMap

object JsonRpcGlobalParam {
    var hashMap = ArrayMap<String, String>()

    private fun forEachExample() {
        for ((key, value) in hashMap) {
            println("$key = $value")
        }
    }
}
