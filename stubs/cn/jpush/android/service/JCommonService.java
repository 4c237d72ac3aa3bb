// Stand-in for JPush's common service (cn.jpush.android, not served on Maven Central): a plain
// service with nothing to bind, since there is no push connection.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
