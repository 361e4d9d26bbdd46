// Stand-in for com.ulucu.play (Ulucu cloud camera player SDK), not served by any registry: only the members this project calls.
package com.ulucu.play;

import android.content.Context;

/** SDK set-up: remembers the application context and the working folder. */
public class UluListenerManager {
    private static final UluListenerManager INSTANCE = new UluListenerManager();

    private Context context;
    private String basePath;

    public static UluListenerManager getInstance() { return INSTANCE; }

    public void init(Context context) { this.context = context.getApplicationContext(); }

    public void initNew(Context context, String basePath, String appKey) {
        init(context);
        this.basePath = basePath;
    }

}
