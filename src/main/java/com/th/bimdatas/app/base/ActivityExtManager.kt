/*
 * Keeps one shared map from string keys to any object, reached through the lazily created manager;
 * adding an existing key replaces its value.
 */
package com.th.bimdatas.app.base

class ActivityExtManager {

    private val map = HashMap<String, Any>()

    fun addObject(key: String, obj: Any) {
        map[key] = obj
    }

    fun getObject(key: String): Any? {
        return map[key]
    }


    fun removeObject(key: String) {
        map.remove(key)
    }

    companion object {
        val manager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityExtManager() }
    }

}
