/*
 * Room type converters that store a string-keyed map as Gson JSON text and read it back, reporting
 * unparseable text through Bugly and reading it as null.
 */
package com.th.bimdatas.db.wcdb.app.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.bimdatas.exception.Bugly
import java.lang.reflect.Type

class InvExtMediaConverters {

    @TypeConverter
    fun stringToObject(value: String?): Map<String, Any>? {
        return try {
            val listType: Type = object : TypeToken<Map<String, Any>>() {}.type
            Gson().fromJson<Map<String, Any>>(value, listType)
        } catch (e: Exception) {
            val message = "inv media 解析错误："+value;
            Bugly.report(message, e, null)
            null
        }
    }

    @TypeConverter
    fun objectToString(map: Map<String, Any>?): String {
        // A null map is written as the JSON text null.
        return Gson().toJson(map)
    }
}
