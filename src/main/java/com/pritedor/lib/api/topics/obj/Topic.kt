/*
 * Gson-mapped, Serializable topic entry with a nullable title and topic_id, both defaulting to
 * empty.
 */
package com.pritedor.lib.api.topics.obj

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Topic(
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("topic_id")
    val topic_id: String? = ""
) : Serializable
