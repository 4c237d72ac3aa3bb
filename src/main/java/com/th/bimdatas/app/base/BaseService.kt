/*
 * Holds the logged-in user, the organization, a cached user and the selected project as properties
 * stored through Preference under fixed keys. It also builds RxJava Singles that complete at once
 * with a success value or an RError. userInfo posts "LogoutNotification" when no user is stored.
 */
package com.th.bimdatas.app.base

import com.th.bimdatas.app.login.service.checkLogin
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.network.common.RError
import com.th.bimdatas.network.common.RequeseErrorCode
import com.th.bimdatas.network.model.UserInfo
import com.th.bimdatas.network.utils.Preference
import com.th.bimdatas.utils.notification.NSNotificationCenter
import com.th.kmm_shared.entity.OrgInfo

import io.reactivex.rxjava3.core.Single

object BaseService {
    var userInfoShare: UserInfo? by Preference("LOGIN_USER_INFO_KEY", null, UserInfo::class.java)
    var orgInfoShare: OrgInfo? by Preference("ORG_INFO_KEY", null, OrgInfo::class.java)
    var userInfoCache: UserInfo? by Preference("LOGIN_CACHE_USER_INFO_KEY", null, UserInfo::class.java)
    var prjItemShare: PrjListItem? by Preference("KEY_PRJ_ITEM", null, PrjListItem::class.java)

    fun userInfo(): UserInfo? {
        if (userInfoShare != null) {
            return userInfoShare
        } else {
            // With no stored user, the logout notification is posted and null is returned.
            NSNotificationCenter.default.postNotification("LogoutNotification")
        }
        return null
    }

    fun prjInfo(): PrjListItem? {
        // The project is returned only while a user is stored, even if a project is saved.
        if (userInfoShare != null) {
            return prjItemShare
        }
        return null
    }

    fun <T : Any> NoLoginSingle(): Single<T> {
        // The Single fails with the NoLogin code and message and goes through checkLogin before it
        // is returned.
        val single = Single.create<T> {
            it.onError(
                RError(
                    message = RequeseErrorCode.NoLogin.message,
                    code = RequeseErrorCode.NoLogin.code
                )
            )
        }
        return single.checkLogin()
    }

    fun EmptySuccessSingle(tip: String = "成功"): Single<String> {
        // Emits tip, "成功" by default, on each subscription.
        val single = Single.create<String> {
            it.onSuccess(tip)
        }
        return single
    }

    fun <T : Any> EmptySuccessSingle(tip: T): Single<T> {
        val single = Single.create<T> {
            it.onSuccess(tip)
        }
        return single
    }

    /**
     * code is required but comes after tip, which has a default, so callers that skip tip must
     * pass code by name.
     */
    fun <T> ErrorSingle(tip: String = "失败", code: RequeseErrorCode): Single<T> {
        val single = Single.create<T> {
            it.onError(RError(message = tip, code = code.code))
        }
        return single
    }
}
