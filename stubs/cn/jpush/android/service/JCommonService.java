// Stand-in for cn.jpush (JPush SDK), not served by any registry: only the members this project calls.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service JPush binds to keep its connection; with no JPush it does nothing. */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }
}
