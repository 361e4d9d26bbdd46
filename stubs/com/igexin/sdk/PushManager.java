// Stand-in for com.igexin.sdk (Getui push SDK), not served by any registry: only the members this project calls.
package com.igexin.sdk;

import android.content.Context;

/** Getui push. No Getui server is reachable: there is no client id and aliases are only kept. */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private String alias;

    public static PushManager getInstance() { return INSTANCE; }

    public void preInit(Context context) { }

    public void initialize(Context context) { }

    public void checkManifest(Context context) { }

    /** The client id; empty, as it is issued by the Getui server. */
    public String getClientid(Context context) { return ""; }

    public boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return true;
    }

    public boolean setBadgeNum(Context context, int num) { return true; }
}
