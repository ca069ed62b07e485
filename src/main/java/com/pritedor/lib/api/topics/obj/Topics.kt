/*
 * Gson-mapped, Serializable topic list with nullable default_focus and total_topic values;
 * total_topic is not derived from the list size.
 */
package com.pritedor.lib.api.topics.obj

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Topics(
    @SerializedName("default_focus")
    var default_focus: Int? = 0,

    @SerializedName("topics")
    var topics: MutableList<Topic>? = mutableListOf(),

    @SerializedName("total_topic")
    var total_topic: Int? = 0,
) : Serializable
