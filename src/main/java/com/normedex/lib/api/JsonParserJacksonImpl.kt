/*
 * Implements JsonParser with Jackson and creates a fresh ObjectMapper on every call, so no mapper
 * configuration is shared between calls.
 */
package com.normedex.lib.api

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import java.lang.reflect.Type

class JsonParserJacksonImpl : JsonParser {

    override fun <T> toJson(data: T): String {
        return ObjectMapper().writeValueAsString(data)
    }

    override fun <T> parse(text: String, type: Type): T {
        val mapper = ObjectMapper()
        // constructType keeps generic arguments, so a ParameterizedType for List<Foo> yields Foo
        // elements rather than maps.
        val javaType = mapper.typeFactory.constructType(type)
        // With these features off, unknown fields and invalid subtypes do not fail the parse. Null
        // or missing values for primitives and creator parameters fall back to defaults instead.
        mapper.disable(DeserializationFeature.FAIL_ON_NULL_CREATOR_PROPERTIES)
        mapper.disable(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES)
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        mapper.disable(DeserializationFeature.FAIL_ON_INVALID_SUBTYPE)
        mapper.disable(DeserializationFeature.FAIL_ON_MISSING_CREATOR_PROPERTIES)
        return mapper.readValue(text, javaType)
    }
}
