/*
 * Defines a logout notification name and a Single extension that posts it when an error carries
 * the not-logged-in code.
 */
@file:JvmName("LoginServiceKt")

package com.th.bimdatas.app.login.service

import com.th.bimdatas.network.common.RError
import com.th.bimdatas.network.common.RequeseErrorCode
import com.th.bimdatas.rx.extension.doError
import com.th.bimdatas.utils.notification.NSNotificationCenter
import io.reactivex.rxjava3.core.Single

//退出登录通知
const val LogoutNotification = "LogoutNotification"

//检测登录状态
fun <T : Any> Single<T>.checkLogin(): Single<T> =
    doError {
        // Other errors, and RError values with other codes, post nothing.
        if (it is RError && it.code == RequeseErrorCode.NoLogin.code) {
            NSNotificationCenter.default.postNotification(LogoutNotification)
        }
    }
