/*
 * Sends user details and handled errors to the Bugly crash reporter, tagging them with the user
 * info held in BaseService. configUserInfo attaches per-user data, and each report overload posts
 * one error.
 */
package com.th.bimdatas.exception

import com.tencent.bugly.crashreport.CrashReport
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.base.BaseService

object Bugly {
    /**
     * Does nothing when BaseService holds no user info; prjName is attached only when it is
     * non-null.
     */
    fun configUserInfo(prjName: String?) {
        BaseService.userInfoShare?.let{
            CrashReport.setUserId(it.id)
            CrashReport.putUserData(THApplication.context, "userId", it.id)
            CrashReport.putUserData(THApplication.context, "userName", it.username)
            CrashReport.putUserData(THApplication.context, "orgId", it.orgId)
            CrashReport.putUserData(THApplication.context, "orgName", it.orgName)

            prjName?.let{
                CrashReport.putUserData(THApplication.context, "prjName", prjName)
            }
        }
    }
    fun report(name: String,reason: String,prjId:String?){
        val user = with(BaseService){userInfoShare?.run { "$orgName-${this.name}" }}?:"未登录"
        // With prjId "p1" and reason "timeout", the message becomes "reason：timeout;\nprjId:p1"; a
        // null or empty prjId sends the reason unchanged.
        val newReason = if (prjId.isNullOrEmpty())reason else "reason：${reason};\nprjId:${prjId}"
        CrashReport.postException(
            4, newReason, reason, "prj:${prjId?:"空"}", null
        )

    }
    fun report(name: String, reason: Throwable, prjId: String?) {
        val user = with(BaseService) { userInfoShare?.run { "$orgName-${this.name}" } } ?: "未登录"
        // With org "A", user "b" and name "sync", the message starts "A-b_sync". The original
        // throwable becomes the cause, so its stack trace is kept.
        val newReason = if (prjId.isNullOrEmpty()) "${user}_$name" else "${user}_$name;\nprjId:${prjId}"
        val exception = Exception(newReason, reason)
        CrashReport.postCatchedException(exception)
    }

    fun report(name: String, reason: Throwable) {
        val user = with(BaseService) { userInfoShare?.run { "$orgName-${this.name}" } } ?: "未登录"
        val exception = Exception("${user}_$name", reason)
        CrashReport.postCatchedException(exception)
    }
}
