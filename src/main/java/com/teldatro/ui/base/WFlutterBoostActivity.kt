/*
 * Hosts FlutterBoost pages in a full activity. onCreate registers the page with FlutterPageManager
 * using its launch intent, and onDestroy unregisters it with the same intent. After
 * super.onCreate, ImmersionBar keeps the system bars shown, with dark status-bar text and dark
 * navigation icons. The pause and resume overrides only log.
 */
package com.teldatro.ui.base

import android.os.Bundle

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.teldatro.utils.FlutterPageManager
import com.socks.library.KLog

class WFlutterBoostActivity : FlutterBoostActivity() {
    private val TAG = "WFlutterBoostActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KLog.i(TAG, "onCreate()~set statusBarDarkFont = true. ")
        FlutterPageManager.registerPage(this, intent)

        ImmersionBar.with(this,false)
            .fullScreen(false)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init();
    }

    override fun onPause() {
        super.onPause()
        KLog.i(TAG, "onPause()~")
    }

    override fun onResume() {
        super.onResume()
        KLog.i(TAG, "onResume()~")
    }

    override fun onDestroy() {
        super.onDestroy()
        KLog.i(TAG, "onDestroy()~")
        FlutterPageManager.unregisterPage(this, intent)
    }
}
