/*
 * Callback for posts; receives null from posts made without info.
 */
package com.th.bimdatas.utils.notification

interface NotificationChangeListener {
    fun onNotificationChanged(notification:NSNotification?)
}
