/*
 * Runs the header-insertion loop on a string list and prints it; unlike the while loop, this range
 * is fixed at the starting size.
 */
package com.normedex.lib.api.epg.query


fun main() {
    val arr = arrayListOf("500", "500", "500", "500", "600", "600", "600", "600", "800", "800", "800")
    //[test 日期 insert]
    var previousStamp = arr[0]
    for (index in 0 until arr.size) {
        val any = arr[index]
        if (any != previousStamp) {
            val insertString = "insert_$any"
            arr.add(index, insertString)
            previousStamp = any
        }
    }
    println("new arr = $arr")
}
