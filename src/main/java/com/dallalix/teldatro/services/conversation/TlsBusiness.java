package com.dallalix.teldatro.services.conversation;

import android.content.Context;

public class TlsBusiness {

    /**
     * No instances; everything goes through the static methods.
     */
    private TlsBusiness(){}

    public static void init(Context context){

        // Placeholder values: set the SDK app id and account type issued for this app
        TLSConfiguration.setSdkAppid(0L);
        TLSConfiguration.setAccountType(0);
        TLSConfiguration.setTimeout(8000);
        // Runs after the TLSConfiguration setters, so the SDK starts with these values already
        // set.
        TLSService.getInstance().initTlsSdk(context);

    }

    public static void logout(String account){

        TLSService.getInstance().clearUserInfo(account);

    }
}
