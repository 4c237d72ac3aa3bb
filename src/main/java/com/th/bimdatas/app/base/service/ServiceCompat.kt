/*
 * On Android 8.0 and later, startService uses startForegroundService. onCreate answers it by
 * creating a low-importance channel and calling startForeground with a notification built from the
 * subclass's name and content. Below 8.0 the service starts normally and shows no notification.
 */
package com.th.bimdatas.app.base.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * 前台服务基类：8.0 以上以前台服务启动，并显示子类给出的通知
 */
abstract class ServiceCompat : Service() {

    abstract fun TAG(): String

    abstract fun getChannelId(): Int

    abstract fun getChannelName(): String

    abstract fun getNotificationContent(): String

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel id is the getChannelId number as text, and the same number is used as
            // the notification id.
            manager.createNotificationChannel(
                NotificationChannel(getChannelId().toString(), getChannelName(), NotificationManager.IMPORTANCE_LOW)
            )
            // startForeground needs a non-zero id, so getChannelId must not return 0; subclasses
            // that override onCreate must call super for this to run.
            startForeground(getChannelId(), notification())
        }
    }

    private fun notification(): Notification =
        NotificationCompat.Builder(this, getChannelId().toString())
            .setContentTitle(getChannelName())
            .setContentText(getNotificationContent())
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .build()

    companion object {
        fun startService(context: Context, intent: Intent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }
}
