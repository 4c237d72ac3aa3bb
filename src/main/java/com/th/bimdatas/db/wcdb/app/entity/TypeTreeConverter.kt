/*
 * Converts between a JSON string and a list of TypeTree with Gson, so nested subTypes and
 * customTypes round-trip along with the list.
 */
package com.th.bimdatas.db.wcdb.app.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TypeTreeConverter {
    fun stringToObject(value: String?): List<TypeTree>? {
        try {
            val listType = object : TypeToken<List<TypeTree?>?>() {}.type
            return Gson().fromJson<List<TypeTree>?>(value, listType)
        }catch (e: Exception) {
            // Malformed JSON yields null rather than an exception.
            return null
        }
    }

    fun objectToString(list: List<TypeTree>?): String {
        return Gson().toJson(list)
    }
}
