/*
 * Receives JPush callbacks and mostly just logs them, but does real work in two places. Alias
 * results drive a bounded retry that sets the alias to the current user id, using one process-wide
 * counter that resets on success. A custom message carrying a fill-in notice for the current
 * project sets a persisted upgrade flag and forwards the project and template ids to
 * MessageHandler.
 */
package com.th.bimdatas.push.jiguang

import android.content.Context
import android.os.Message
import android.util.Log

import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.extension.json2Map
import com.th.bimdatas.network.utils.Preference
import com.th.bimdatas.utils.MessageHandler

/**
 * 自定义接收器
 */
class MyReceiver : JPushMessageReceiver() {
    /**
     * Persisted under KEY_UPGRADE_FORM through the Preference delegate, with false passed as the
     * default, so the value outlives the receiver instance.
     */
    private var needUpgradeForm: Boolean? by Preference("KEY_UPGRADE_FORM", false, Boolean::class.java)
    companion object {
        private const val TAG = "极光推送"
        private const val MAX_ALIAS_RETRY = 3
        // Lives in the companion, so all receiver instances share one count for the life of the
        // process; it caps alias attempts at three until a success resets it.
        private var aliasRetryCount = 0
    }

    override fun onConnected(context: Context, b: Boolean) {
        super.onConnected(context, b)
        Log.w(TAG, "onConnected:$b")
    }

    override fun onRegister(context: Context, s: String) {
        super.onRegister(context, s)
        Log.w(TAG, "onRegister$s")
    }

    override fun onAliasOperatorResult(context: Context, jPushMessage: cn.jpush.android.api.JPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage)
        Log.w(TAG, jPushMessage.toString())

        // An empty alias, or the literal text "null", is treated as no alias and triggers another
        // set attempt with the current user id.
        if(jPushMessage.alias == "null" || jPushMessage.alias.isNullOrEmpty()){
            // The sequence number is the hash of the user id; without a user id nothing is set.
            val userId = BaseService.userInfo()?.id
            // Stops once three attempts have been made since the last success, so repeated empty
            // results do not retry without end.
            if(userId == null || aliasRetryCount >= MAX_ALIAS_RETRY) return
            aliasRetryCount++
            JPushInterface.setAlias(context, userId.hashCode(), userId)
            return
        }
        // Error codes 6011, 6022 and 6038 skip this block entirely, so they neither retry nor
        // change the counter.
        if(jPushMessage.errorCode != 6011 && jPushMessage.errorCode != 6022 && jPushMessage.errorCode != 6038){
            if(jPushMessage.errorCode != 0){
                //重试
                if(aliasRetryCount < MAX_ALIAS_RETRY){
                    // The retry passes the hash of the id as the sequence number; when the user
                    // info is null, Kotlin's nullable hashCode yields 0.
                    aliasRetryCount++
                    JPushInterface.setAlias(context, BaseService.userInfo()?.id.hashCode(), BaseService.userInfoShare?.id)
                }
            } else {
                // A zero error code is the only case that clears the counter, so later failures
                // again get three retries.
                aliasRetryCount = 0
            }
            return
        }
    }


    /**
     * Notification arrival and opening are only logged; opening logs just the extras string.
     */
    override fun onNotifyMessageArrived(context: Context, notificationMessage: NotificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage)
        Log.w(TAG, notificationMessage.toString())
    }

    override fun onNotifyMessageOpened(context: Context, notificationMessage: NotificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage)
        Log.w(TAG, notificationMessage.notificationExtras)
    }

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        super.onMessage(context, customMessage)
        Log.w(TAG, "onMessage:$customMessage")
        // The payload must parse as a JSON map, otherwise the message is ignored.
        val data = customMessage.message.json2Map() ?: return
        // A Double is truncated to Int, and anything else goes through its string form, so 0.0 and
        // "0" both give 0 while "abc" gives null.
        val type = data["pushType"]?.let {
            if(it is Double) it.toInt() else it.toString().toIntOrNull()
        }
        val tplId = data["tplId"]?.toString()
        val prjId = data["prjId"]?.toString()

        //若为填报通知，则进行填报数据更新
        if(type == 0 && (!tplId.isNullOrEmpty()) && (!prjId.isNullOrEmpty()) && prjId == BaseService.prjInfo()?.id){
            // Reached only for pushType 0 with a non-empty tplId and a prjId equal to the current
            // project's id; any other message leaves the flag alone.
            needUpgradeForm = true
            // block1 clears the flag and block2 sets it again; both are replaced on every matching
            // message and are assigned before the message is sent.
            MessageHandler.default.block1 = {
                needUpgradeForm = false
            }
            MessageHandler.default.block2 = {
                needUpgradeForm = true
            }
            MessageHandler.default.sendMessage(
                Message.obtain().apply {
                    // what 0 tags the message, and obj carries the project and template ids as a
                    // String map.
                    what = 0
                    obj = mapOf(
                        "prjId" to prjId,
                        "tplId" to tplId,
                    )
                }
            )
        }
    }



}
