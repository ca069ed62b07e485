/*
 * Holds a program's rating, with keys mapped for both Gson and Jackson; Jackson writes each key
 * through its setter rather than the field.
 */
package com.normedex.lib.api.ccc.obj

import com.fasterxml.jackson.annotation.JsonProperty as KeyName
import com.fasterxml.jackson.annotation.JsonSetter as KeySetter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RatingDTO : Serializable {
    @KeyName("age")
    @SerializedName("age")
    var age: Int = 0

    @KeyName("id")
    @SerializedName("id")
    var id: Int = 0

    @KeyName("weight")
    @SerializedName("weight")
    var weight: Float = 0f

    @KeyName("name")
    @SerializedName("name")
    var name: String = ""

    /**
     * A JSON null becomes 0 here, and the other setters likewise give 0f or an empty string, so
     * Jackson never leaves null in a field.
     */
    @KeySetter("age")
    fun age(age: Int?) {
        this.age = age ?: 0
    }

    @KeySetter("id")
    fun id(id: Int?) {
        this.id = id ?: 0
    }

    @KeySetter("name")
    fun name(name: String?) {
        this.name = name ?: ""
    }

    @KeySetter("weight")
    fun weight(weight: Float?) {
        this.weight = weight ?: 0.0f
    }
}
