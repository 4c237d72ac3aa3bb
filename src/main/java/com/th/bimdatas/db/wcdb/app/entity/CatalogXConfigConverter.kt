/*
 * Turns a CatalogXConfig list into Gson JSON text and back; a failed parse is reported with its
 * input and returns null.
 */
package com.th.bimdatas.db.wcdb.app.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.bimdatas.exception.Bugly

class CatalogXConfigConverter {
    fun stringToObject(value: String?): List<CatalogXConfig>? {
        return try {
            // TypeToken keeps the generic element type for Gson.
            Gson().fromJson(value, object : TypeToken<List<CatalogXConfig>>() {}.type)
        } catch (e: Exception) {
            Bugly.report("标准地层列表解析失败："+value,e,null)
            null
        }
    }

    fun objectToString(list: List<CatalogXConfig>?): String {
        return Gson().toJson(list)
    }
}
