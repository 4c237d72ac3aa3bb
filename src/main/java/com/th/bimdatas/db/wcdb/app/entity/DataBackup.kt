package com.th.bimdatas.db.wcdb.app.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.bimdatas.app.base.BaseService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * 数据-临时备份
 */
data class DataBackup(
    /**
     * 数据id,eg:主键
     */
    val id: String = UUID.randomUUID().toString().replace("-", ""),
    /**
     * 数据id
     */
    val did: String,
    /**
     * 数据id2,备用字段2
     */
    val did2: String? = null,
    /**
     * 数据id3,备用字段3
     */
    val did3: String? = null,
    /**
     * 父id
     */
    val parentId: String? = null,
    /**
     * 数据
     */
    val data: String,
    /**
     * 类型
     */
    val type: String,
    /**
     * 项目id
     */
    val prjId: String?,
    /**
     * 创建时间
     */
    val createTime: Long = System.currentTimeMillis(),
) {
    /**
     * 资料所属人,未设置时取当前登录用户
     */
    var createUserId: String = ""
        get() {
            // An empty value is not stored as the owner; each read falls back to the current login
            // user, or "" if there is none, until a non-empty id is assigned.
            if (field.isEmpty()) {
                return BaseService.userInfoShare?.id ?: ""
            }
            return field;
        }

    /**
     * 资料所属人名称,未设置时取当前登录用户
     */
    var createUserName: String = ""
        get() {
            // Same fallback as createUserId: the name follows whoever is logged in until a
            // non-empty name is set.
            if (field.isEmpty()) {
                return BaseService.userInfoShare?.name ?: ""
            }
            return field;
        }

    fun <T> dataToObject(clz: Class<T>): T {
        return Gson().fromJson(data, clz)
    }

    fun <T> dataToObjects(): T {
        val type = object : TypeToken<T>() {}.type
        return Gson().fromJson(data, type)
    }

    /**
     * Uses the device locale and time zone, so the same createTime can render differently on
     * different devices.
     */
    fun getFormatterCreateTime(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.format(Date(createTime))
    }

    companion object {
        /**
         * Counterpart of dataToObject; the JSON produced here is what goes into data.
         */
        fun <T> objectToJson(o: T): String {
            return Gson().toJson(o)
        }
    }
}
