/*
 * Chooses the server base address: the saved custom address from preferences when one is set,
 * otherwise the built-in default.
 */
package com.th.bimdatas.network.api

import com.th.bimdatas.network.utils.Preference

object URL {
    /*
    默认服务地址
     */
    private const val BASE_URL = "http://203.0.113.10:10087/"

    var customIP: String by Preference("KEY_IP", "", String::class.java)

    fun requestUrl(): String {
        if (customIP.isNullOrBlank()) {
            return BASE_URL
        }
        return customIP
    }

}
