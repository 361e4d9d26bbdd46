/*
 * Runs a listener's doInBackground on RxJava's computation scheduler and delivers either the
 * result or any thrown error to the listener on the Android main thread. A null result is turned
 * into a NullPointerException error, so onFinish only ever receives non-null values even though
 * its parameter is nullable.
 */
package com.dallalix.lib_video.utils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object RxJavaUtil {
    /**
     * 运行在子线程
     */
    fun <T> run(onRxAndroidListener: OnRxAndroidListener<T>) {
        Observable.create<T> { e ->
            try {
                val t = onRxAndroidListener.doInBackground()
                if (null != t) {
                    e.onNext(t)
                } else {
                    // Emitting null is not allowed in RxJava 2, so a null result is reported
                    // through onError instead.
                    e.onError(NullPointerException("on doInBackground result not null"))
                }
            } catch (throwable: Throwable) {
                // Catches Throwable, so Errors raised in the background also reach the listener's
                // onError.
                e.onError(throwable)
            }
        }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(object : Observer<T> {
                    // The Disposable is thrown away and run returns nothing, so a started task
                    // cannot be cancelled.
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(result: T & Any) {
                        onRxAndroidListener.onFinish(result)
                    }

                    override fun onError(e: Throwable) {
                        onRxAndroidListener.onError(e)
                    }

                    override fun onComplete() {

                    }
                })
    }


    interface OnRxAndroidListener<T> {
        @Throws(Throwable::class)
        fun doInBackground(): T?
        fun onFinish(result: T?)
        fun onError(e: Throwable)
    }
}
