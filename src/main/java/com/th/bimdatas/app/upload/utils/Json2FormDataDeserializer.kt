/*
 * Gson deserializer that turns a JSON value into a FormDataType by building it from the element's
 * string. If the element is null, or reading it as a string throws, it falls back to Geological
 * when dk is set and to Undefined otherwise.
 */
package com.th.bimdatas.app.upload.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.th.bimdatas.db.wcdb.app.entity.FormDataType
import java.lang.reflect.Type

class Json2FormDataDeserializer(private val dk: Boolean) : JsonDeserializer<FormDataType> {
    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): FormDataType {

        // Any exception from reading or constructing the type goes to the same fallback as a null
        // element, so this method never throws.
        return try {
            when {
                json == null -> {
                    if (dk) FormDataType.Geological else FormDataType.Undefined
                }
                else -> {
                    // asString throws for objects and arrays, which sends those inputs to the
                    // catch fallback.
                    FormDataType(json.asString)
                }
            }
        } catch (e: Exception) {
            return if (dk) FormDataType.Geological else FormDataType.Undefined
        }
    }
}
