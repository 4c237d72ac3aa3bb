/*
 * Immutable carrier that pairs a notification name with optional user data and is handed to
 * observers.
 */
package com.th.bimdatas.utils.notification

class NSNotification constructor(name: String, userInfo: Map<String, Any>?) {
        private val userInfo = userInfo
        private val name = name

        fun name(): String = name

        fun userInfo(): Map<String, Any>? = userInfo
    }
