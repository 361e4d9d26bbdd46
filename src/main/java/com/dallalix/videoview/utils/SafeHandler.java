/*
 * A Handler that holds its Context only through a weak reference; handleMessage returns once that
 * context has been garbage-collected.
 */
package com.dallalix.videoview.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SafeHandler<T extends Context> extends Handler {
    WeakReference<T> mWeakReference;

    public SafeHandler(T context) {
        mWeakReference = new WeakReference<T>(context);
    }

    @Override
    public void handleMessage(Message msg) {
        T t = mWeakReference.get();
        if (t == null) {
            return;
        }
    }
}
