/*
 * Holds a section's id and title, each read from its snake_case JSON key.
 */
package com.pritedor.lib.api.sections.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SectionMenu(
    @SerializedName("section_id") val section_id: String,
    @SerializedName("title") val title: String) : Serializable
