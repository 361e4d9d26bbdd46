/*
 * Keeps a lazily created shared BaseApi subclass instance that clearInstance() can discard. The
 * class declares no request methods.
 */
package com.teldatro.api.commonapi;

import com.teldatro.api.BaseApi;

public class IMRequestApi extends BaseApi{

    private volatile static IMRequestApi mIMRequestApi;

    private IMRequestApi(){

    }

    public static IMRequestApi getInstance() {
        synchronized (IMRequestApi.class) {
            if (mIMRequestApi == null) {
                mIMRequestApi = new IMRequestApi();
            }
        }
        return mIMRequestApi;
    }

    /**
     * Sets the instance to null without the class lock. The next getInstance() call then builds a
     * new object.
     */
    public static void clearInstance(){

        mIMRequestApi = null;

    }

}
