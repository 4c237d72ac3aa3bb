/*
 * Sends custom error logs to the Umeng crash SDK, taking either a Throwable or a text stack. Each
 * log has the project id and, when the user is logged in, the user and org fields appended.
 */
package com.th.bimdatas.exception

import android.util.Log
import com.th.bimdatas.app.base.BaseService
import com.uc.crashsdk.export.CrashApi
import com.umeng.umcrash.UMCrash
import com.umeng.umcrash.UMCustomLogInfoBuilder

/**
 * 友盟错误上报
 */
object UMException {
    /**
     * prjId defaults to the literal text "null", so the log always contains a "prj:" line.
     */
    fun report(type: String, error: Throwable?, prjId: String = "null") {
        report(type, error, null, prjId)
    }

    fun report(type: String, errorString: String, prjId: String = "null") {
        report(type, null, errorString, prjId)
    }

    /**
     * A non-empty errorString takes precedence over error. Any failure while building or sending
     * is caught and logged rather than thrown to the caller.
     */
    private fun report(type: String, error: Throwable?, errorString: String?, prjId: String = "null") {
        runCatching {
            val builder = UMCustomLogInfoBuilder(type)
            if (!errorString.isNullOrEmpty()) {
                builder.stack(errorString)
            } else{
                builder.stack(error)
            }
            val umCustomLogInfo = builder.build()

            umCustomLogInfo.mCallbacks = arrayListOf("um_umid", "um_action_log")
            val tips = arrayListOf("prj:${prjId}")
            BaseService.userInfoShare?.let {
                tips.add("userId:${it.id}")
                tips.add("userName:${it.name}")
                tips.add("orgId:${it.orgId}")
                tips.add("orgName:${it.orgName}")
            }

            umCustomLogInfo.mData.append("\n")
            // Each tip ends with ';' on its own line, for example "prj:p1;\nuserId:7;".
            umCustomLogInfo.mData.append(tips.joinToString(separator = "\n",transform = {it+";"}))
            // The safe call skips sending when getInstance returns null.
            CrashApi.getInstance()?.generateCustomLog(umCustomLogInfo)
        }.onFailure {
            Log.e("异常上报错误", "异常上报错误", it)
        }
        UMCrash.generateCustomLog("啊啊啊111", "UMCrash自定义异常测试11")

    }

}
