// Stand-in for com.igexin.sdk (Getui push SDK), not served by any registry: only the members this project calls.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service Getui runs its connection in; with no Getui server it does nothing. */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }
}
