/*
 * Room converters that store a List<Any> column as Gson JSON text and read it back.
 */
package com.th.bimdatas.datacenter.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import java.lang.reflect.Type

class AnyConverters {
    // 将JSON字符串转换为List<Any>类型
    @TypeConverter
    fun stringToObject(value: String?): List<Any>? {
        // A null column yields null, because Gson returns null for null input; numbers inside come
        // back as Double.
        val listType: Type = AnyConvertersListToken().type
        return Gson().fromJson(value, listType)
    }

    // 将List<Any>类型转换为JSON字符串
    @TypeConverter
    fun objectToString(list: List<Any>?): String? {
        return Gson().toJson(list)
    }
}
