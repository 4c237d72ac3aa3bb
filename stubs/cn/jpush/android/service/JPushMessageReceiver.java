// Stand-in for JPush's receiver base class (cn.jpush.android, not served on Maven Central). There is no
// push service: a custom message arrives as the broadcast the push service would send the app's
// receiver (action cn.jpush.android.intent.RECEIVE_MESSAGE, its body in the extra
// JPushInterface.EXTRA_MESSAGE) and is handed to onMessage; the other callbacks are the ones the app's
// receiver overrides.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // No action is checked here: any broadcast with this extra reaches onMessage, and others
        // are dropped, whereas JPush's receiver picks the callback by action.
        String body = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        if (body == null) return;
        CustomMessage message = new CustomMessage();
        message.message = body;
        onMessage(context, message);
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }
}
