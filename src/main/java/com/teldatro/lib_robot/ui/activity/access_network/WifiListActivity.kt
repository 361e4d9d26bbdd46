/*
 * Scans for nearby Wi-Fi and shows the networks in a list so the user can pick one SSID to return
 * to the caller. A Timer starts a scan right away and repeats it every 30 seconds. A registered
 * broadcast receiver filters and deduplicates each batch of scan results and sends it to the
 * adapter. The first result batch closes the loading dialog that was opened in initViews. Tapping
 * a row ends the activity, and onDestroy stops the timer and unregisters the receiver.
 */
package com.teldatro.lib_robot.ui.activity.access_network

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.adapter.WifiListAdapter
import com.teldatro.lib_robot.databinding.ActivityWifiListBinding
import com.teldatro.lib_robot.utils.WifiUtil
import com.teldatro.ui.base.ToolbarActivity
import com.socks.library.KLog

import java.util.HashSet
import java.util.Timer
import java.util.TimerTask

class WifiListActivity : ToolbarActivity() {

    private lateinit var viewBinding: ActivityWifiListBinding
    /**
     * Both are created only if they are still null.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    private lateinit var adapter: WifiListAdapter

    private lateinit var wifiReceiver: BroadcastReceiver

    override fun provideViewBindingView(): View {
        viewBinding = ActivityWifiListBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .init()
        //如果想要自定义 title 的话需要先把宿主 的title给隐藏
        title = ""
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)

        val linearLayoutManager = LinearLayoutManager(this)
        // The tapped row's SSID goes back to the caller as WIFI_SSID with RESULT_OK.
        adapter = WifiListAdapter(this) { ssid: String ->
            //选择连接的 Wifi
            val intent = Intent()
            intent.putExtra("WIFI_SSID", ssid)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        viewBinding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = this@WifiListActivity.adapter
        }

        // The dialog opens before scanning starts and closes only when the receiver delivers a
        // result list.
        startDialog(getString(R.string.str_scan_wifi))
        startTimeTask()
        registerWifiReceiver()
    }



    private fun startTimeTask() {
        if (timer == null) {
            timer = Timer()
        }
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                // Runs on the Timer's background thread, first with no delay and then every 30000
                // ms.
                override fun run() {
                    val wifiUtil = WifiUtil()
                    wifiUtil.startScan(this@WifiListActivity)
                }
            }
        }
        timer?.schedule(timerTask!!, 0, 30000)
    }

    private fun registerWifiReceiver() {
        wifiReceiver = WifiBroadcastReceiver { list ->
            closeDialog()
            KLog.d(TAG, "wifiReceiver: " + list.size)
            adapter.submitList(list)
        }
        val iFilter = IntentFilter()
        // Three actions are registered, but onReceive only acts on SCAN_RESULTS_AVAILABLE_ACTION.
        iFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        iFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        iFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        registerReceiver(wifiReceiver, iFilter)
    }

    override fun addEvents() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops any further scans. The receiver registered in initViews is
        // removed here.
        if (timer != null) {
            timer?.purge()
            timer?.cancel()
            timer = null
        }
        unregisterReceiver(wifiReceiver)
    }

    /**
     * The callback defaults to a no-op.
     */
    class WifiBroadcastReceiver(var listCallback: (list: List<ScanResult>) -> Unit = { }) :
        BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action
            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION == action) {
                val wifiManger = WifiUtil()
                //扫描结果
                val scanResults = wifiManger.getWifiList(context!!)
                // If getWifiList returns null, no callback runs and the loading dialog stays open.
                if (scanResults != null) {
                    for (scanResult in scanResults) {
                        KLog.d(TAG, "wifi: $scanResult")
                    }
                    // Keeps named networks below 5000 MHz. For example, A@2412, A@2437, an unnamed
                    // network @2462 and B@5180 leave A@2412 and A@2437.
                    val filterList =
                        scanResults.filter { scanResult: ScanResult ->
                            scanResult.SSID.isNotEmpty() && scanResult.frequency < 5000
                        }

                    val set = HashSet<String>()
                    // 过滤掉扫描结果中重复的 Wifi
                    val newList: MutableList<ScanResult> = mutableListOf()
                    for (scanResult in filterList) {
                        // set.add returns false for an SSID already seen, so only the first entry
                        // per SSID is kept, in scan order. In the example above only A@2412
                        // remains.
                        if (set.add(scanResult.SSID)) {
                            newList.add(scanResult)
                        }
                    }
                    //listCallback 属性动态绑定
                    listCallback(newList)
                }
            }
        }
    }


    override fun onClick(view: View) {}

    companion object {
        val TAG: String = WifiListActivity::class.java.simpleName
    }
}
