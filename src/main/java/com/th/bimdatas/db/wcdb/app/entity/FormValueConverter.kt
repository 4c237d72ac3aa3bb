/*
 * Turns a list of string ids into JSON text and back with Gson. Parse failures are reported to
 * Bugly and give null instead of throwing.
 */
package com.th.bimdatas.db.wcdb.app.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.bimdatas.exception.Bugly

class FormValueConverter {
    fun converterPlateMultiIds(obj: List<String>?): String {
        return Gson().toJson(obj)
    }

    fun revertPlateMultiIds(obj: String?): List<String>? {
        try {
            // An empty JSON array reads back as null, not as an empty list.
            if (obj == "[]") return null
            val listType = object : TypeToken<List<String>>() {}.type
            return Gson().fromJson(obj, listType)
        } catch (e: Exception) {
            Bugly.report("form values PlateMultiIds 解析错误：$obj", e, null)
        }
        return null
    }
}
