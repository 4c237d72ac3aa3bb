/*
 * Converts a list of UserInfo to JSON with Gson and parses it back, returning null when parsing
 * fails.
 */
package com.th.bimdatas.db.wcdb.app.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.bimdatas.network.model.UserInfo

class UserInfoConverter {
    fun stringToObject(value: String?): List<UserInfo>? {
        try {
            val listType = object : TypeToken<List<UserInfo?>?>() {}.type
            return Gson().fromJson<List<UserInfo>?>(value, listType)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Gson turns a null list into the string "null".
     */
    fun objectToString(list: List<UserInfo>?): String {
        return Gson().toJson(list)
    }
}
