/*
 * Converts any Kotlin value into a kotlinx.serialization JSON tree or string. It recurses through
 * arrays, lists and maps and falls back to the runtime class's serializer.
 */
package com.th.bimdatas.extension

import kotlin.reflect.full.createType
import kotlinx.serialization.encodeToString
import kotlinx.serialization.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

fun Any?.toJsonElement(): JsonElement {
    return when (this) {
        null -> JsonNull
        is JsonElement -> this
        is Number -> JsonPrimitive(this)
        is Boolean -> JsonPrimitive(this)
        is String -> JsonPrimitive(this)
        is Array<*> -> JsonArray(map { it.toJsonElement() })
        is List<*> -> JsonArray(map { it.toJsonElement() })
        is Map<*, *> -> JsonObject(map { it.key.toString() to it.value.toJsonElement() }.toMap())
        else -> Json.encodeToJsonElement(serializer(this::class.createType()), this)
    }
}

fun Any?.toJsonString(): String {
    val element = toJsonElement()
    return Json.encodeToString(element)
}
