/*
 * Kotlin property delegate backed by the default MMKV instance, where name is the storage key and
 * original decides how stored text is read back. getValue returns defaultValue until the key
 * exists. setValue writes strings as they are and everything else as Gson JSON, and null removes
 * the key so the default shows again.
 */
package com.th.bimdatas.network.utils

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 本地存储属性委托（MMKV）
 * 字符串直接存储，其它类型以 Gson 转成 json 存储；赋值 null 即删除该键
 */
class Preference<T>(
    private val name: String,
    private val defaultValue: T,
    private val original: Class<out T>
) : ReadWriteProperty<Any?, T> {

    companion object {
        private val gson = Gson()

        /**
         * 删除某个键
         */
        fun clearPreference(key: String) {
            MMKV.defaultMMKV().removeValueForKey(key)
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val kv = MMKV.defaultMMKV()
        if (!kv.containsKey(name)) return defaultValue
        val text = kv.decodeString(name)
        // Only a String target skips Gson: an Int property set to 5 is stored as the text 5 and
        // parsed back to 5.
        @Suppress("UNCHECKED_CAST")
        return (if (original == String::class.java) text else gson.fromJson(text, original)) as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val kv = MMKV.defaultMMKV()
        when (value) {
            null -> kv.removeValueForKey(name)
            is String -> kv.encode(name, value)
            else -> kv.encode(name, gson.toJson(value))
        }
    }
}
