/*
 * Shows a sensor device's temperature, humidity and power level, first from the data-point JSON in
 * the launching bundle and then from live device updates. getIntentData supplies the name, id and
 * initial data points, and addEvents binds the views. initViews then renders the initial JSON
 * through setView and registers a listener that feeds each later update into that same setView.
 * The history icon opens a history screen for the device. The menu action opens a rename screen,
 * and a successful rename changes the title and is reported back to this activity's caller.
 */
package com.teldatro.intelligentcontrol.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.teldatro.intelligentcontrol.R
import com.teldatro.intelligentcontrol.iview.ITemperatureSensorView
import com.teldatro.intelligentcontrol.presenter.ITemperatureSensorPresenter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.glide.GlideUtils
import com.tuya.smart.lighting.sdk.TuyaCommercialLightingSdk
import com.tuya.smart.lighting.sdk.api.ILightingDevice
import com.tuya.smart.sdk.api.IDevListener

class TemperatureSensorActivity : BaseMvpActivity<ITemperatureSensorView, ITemperatureSensorPresenter>(), ITemperatureSensorView {
    private lateinit var mName: String
    private lateinit var mDevId: String
    private lateinit var mDps: String
    private lateinit var iLightingDevice: ILightingDevice

    lateinit var ivHistory: ImageView

    lateinit var tvTemperature: TextView

    lateinit var tvHumidity: TextView

    lateinit var ivPower: ImageView


    override fun provideContentViewId(): Int = R.layout.activity_temperature_sensor

    override fun createPresenter(): ITemperatureSensorPresenter = ITemperatureSensorPresenter()

    /**
     * This relies on getIntentData and addEvents having already run, because it reads mName and
     * mDps and setView writes straight into the lateinit view fields.
     */
    override fun initViews() {
        setTitle(mName)
        setView(mDps)
        realTimeTemperature()
    }

    private fun realTimeTemperature() {
        // The device instance is kept in a field so that onDestroy can unregister the listener
        // added here.
        iLightingDevice = TuyaCommercialLightingSdk.newDeviceInstance(mDevId)
        iLightingDevice.registerDevListener(object : IDevListener {
            override fun onDpUpdate(devId: String?, dpStr: String?) {
                // A null update is skipped. Because setView only touches the views whose keys
                // appear in the JSON, an update carrying some keys leaves the other readings as
                // they were.
                if (dpStr != null) {
                    setView(dpStr)
                }
            }

            override fun onRemoved(devId: String?) {
            }

            override fun onStatusChanged(devId: String?, online: Boolean) {
            }

            override fun onNetworkStatusChanged(devId: String?, status: Boolean) {
            }

            override fun onDevInfoUpdate(devId: String?) {
            }
        })
    }

    // dp "1": temperature in tenths, "2": humidity, "3": power level
    private fun setView(dps: String) {
        val dp = JsonUtil.json2Map(dps)
        // Keys other than "1", "2" and "3" are ignored. For example, a value of 215 under "1" is
        // parsed as 215.0 and divided by 10, so 21.5 is displayed.
        for ((key, value) in dp) {
            when(key) {
                "1" -> tvTemperature.text = (value.toString().toFloat() / 10).toString()

                "2" -> tvHumidity.text = value.toString()

                "3" -> {
                    // The value is compared with the three literal strings. Any other value leaves
                    // the current power icon unchanged.
                    when(value) {
                        "high" -> GlideUtils.createRoundV2(this, R.drawable.ic_power_blue, ivPower)
                        "middle" -> GlideUtils.createRoundV2(this, R.drawable.ic_power_yellow, ivPower)
                        "low" -> GlideUtils.createRoundV2(this, R.drawable.ic_power_red, ivPower)
                    }
                }
            }
        }
    }

    override fun addEvents() {
        ivHistory = findViewById(R.id.iv_history)
        tvTemperature = findViewById(R.id.tv_temperature)
        tvHumidity = findViewById(R.id.tv_humidity)
        ivPower = findViewById(R.id.iv_power)
        setSomeOnClickListeners(ivHistory)
    }

    /**
     * These keys must match the ones the launching screen writes. "DEV_ID" and "DEV_NAME" are
     * written again under the same keys when this activity starts HistoryActivity and
     * UpdateNameActivity.
     */
    override fun getIntentData(bundle: Bundle) {
        mName = bundle.getString("DEV_NAME")
        mDevId = bundle.getString("DEV_ID")
        mDps = bundle.getString("DEVICE_DPS")
    }

    override fun dealClickAction(v: View) {
        if (v == ivHistory) {
            val bundle = Bundle()
            bundle.putString("DEV_ID", mDevId)
            readyGo(HistoryActivity::class.java, bundle)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_video_setting, menu)
        menu.findItem(R.id.action_setting).setIcon(R.drawable.ic_edit)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_setting) {
            val bundle = Bundle()
            bundle.putString("DEV_ID", mDevId)
            bundle.putString("DEV_NAME", mName)
            // 1007 is the request code that onActivityResult checks for when the rename screen
            // returns.
            readyGoForResult(UpdateNameActivity::class.java, 1007, bundle)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // UpdateNameActivity sets 1000 after a successful rename and puts the new name under
        // "SUB_DEV_NAME". setResult(1008) then tells this activity's own caller that the name was
        // changed.
        if (requestCode == 1007 && resultCode == 1000) {
            mName = data!!.getStringExtra("SUB_DEV_NAME")
            setTitle(mName)
            setResult(1008)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This removes the listener registered in realTimeTemperature, so device updates stop
        // calling setView on this destroyed screen.
        iLightingDevice.unRegisterDevListener()
    }
}
