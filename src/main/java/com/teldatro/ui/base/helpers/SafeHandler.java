/*
 * Handler that keeps its callback only through a weak reference and forwards each dispatched
 * message to it. Once the callback is collected, messages are logged and dropped; otherwise a
 * message carrying a Runnable, or one the callback returns false for, goes on to the normal
 * Handler dispatch.
 */
package com.teldatro.ui.base.helpers;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

import com.socks.library.KLog;

import java.lang.ref.WeakReference;

public class SafeHandler<T extends Handler.Callback> extends Handler {

    private static final String TAG = "SafeHandler";

    protected WeakReference<T> mDataCache;

    public SafeHandler(T callback) {
        super();
        if (callback != null) {
            if (callback instanceof Activity) {
                mDataCache = new WeakReference<>(callback);
            } else if (callback instanceof Fragment || callback instanceof android.app.Fragment) {
                mDataCache = new WeakReference<>(callback);
            } else {
                mDataCache = new WeakReference<>(callback);
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Reached only through super.dispatchMessage for a message without a Runnable that the
        // callback declined, so it only logs.
        KLog.i(TAG, "handleMessage msg: should not invoked here otherwise you return false in handleMessage!");
    }

    @Override
    public void dispatchMessage(Message msg) {
        KLog.i(TAG, "dispatchMessage msg:" + msg.what);
        // mDataCache is null when the constructor received a null callback, which makes every
        // message drop here.
        T callback = mDataCache == null ? null : mDataCache.get();
        if (callback == null) {
            KLog.i(TAG, "activity or fragment has destroyed  stop handle message!!!");
            return;
        }

        if (msg.getCallback() != null || !callback.handleMessage(msg)) {
            super.dispatchMessage(msg);
        }
    }
}
