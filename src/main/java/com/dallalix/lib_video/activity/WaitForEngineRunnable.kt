/*
 * Polls on the activity's handler until the FlutterBoost engine has a Dart executor, then builds a
 * cached-engine fragment for routeUrl and adds it to the flutter container. The shared waited
 * counter accumulates elapsed time across reschedules and caps polling at maxWait. Store, camera
 * and device-name parameters are attached when the activity has them. The container is made
 * visible either on success or when the wait runs out.
 */
package com.dallalix.lib_video.activity

import android.view.View
import com.oblaria.lib_video.R
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import kotlin.jvm.internal.Ref

class WaitForEngineRunnable(private val waited:Ref.LongRef, private val interval:Long,private val activity: VideoActivity,private val routeUrl:String,private val maxWait:Long)  : Runnable {
    override fun run() {
        // Incremented before the check, so starting from 0 with interval 100 and maxWait 1000 the
        // tenth run reaches 1000 and stops rescheduling.
        waited.element += interval
        val engine = FlutterBoost.instance().engine

        if (engine != null && engine.dartExecutor != null) {
            // 引擎已准备好，渲染Flutter UI

            if (activity.flutterBoostFragment != null && !activity.flutterBoostFragment!!.isAdded()) {

                val beginTransaction = activity.supportFragmentManager?.beginTransaction()
                if (beginTransaction != null) {
                    beginTransaction.remove(activity.flutterBoostFragment!!)?.commitAllowingStateLoss()
                }
                activity.flutterBoostFragment = null
            }
            val urlParam = HashMap<String, String>()
            // A negative shopId leaves storeId out of the parameters.
            if (activity.shopId >= 0) {
                urlParam["storeId"] = activity.shopId.toString()
            }
            activity.mDeviceData?.id?.let {
                urlParam["cameraId"] = it
            }
            activity.mDeviceData?.name?.let {
                urlParam["deviceName"] = it
            }
            val builder = FlutterBoostFragment.CachedEngineFragmentBuilder().url(routeUrl)
            // urlParams is set only when at least one parameter was collected.
            if (urlParam.isNotEmpty()) {
                builder.urlParams(urlParam)
            }
            activity.flutterBoostFragment = builder.build()
            activity.supportFragmentManager
                ?.beginTransaction()
                ?.add(R.id.flutter_container, activity.flutterBoostFragment!!)
                ?.commitAllowingStateLoss()
            activity.binding?.flutterContainer?.visibility = View.VISIBLE

        } else {
            // 引擎还未准备好，再次安排此任务
            if (waited.element < maxWait) {
                activity.mHandler.postDelayed(this, interval)
            } else {
                // 超时，仍显示容器
                activity.binding?.flutterContainer?.visibility = View.VISIBLE

            }
        }
    }
}
