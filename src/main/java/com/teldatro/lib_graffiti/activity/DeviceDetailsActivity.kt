/*
 * Shows the details screen for one device and passes the user's actions to DeviceDetailsPresenter,
 * which answers through the IDeviceDetailsView callbacks below. getIntentData reads the extras
 * first. initViews then binds the views, registers with EventBus, runs the type-specific setup and
 * fills the name, MAC, picture and signal text, taking them from iotKkVo when it is present and
 * from deviceInfor otherwise. Warning thresholds that arrive in getWarnSuccess are kept in the
 * envirData fields and passed on to HumidityWarnActivity when a warning row is tapped. A
 * TempertureStateEvent asks for the warnings again, and onDestroy removes the EventBus
 * registration.
 */
package com.teldatro.lib_graffiti.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.teldatro.lib_graffiti.Presenter.DeviceDetailsPresenter
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.View.IDeviceDetailsView
import com.teldatro.lib_graffiti.databinding.ActivityDeviceDetailsBinding
import com.teldatro.lib_graffiti.event.TempertureStateEvent
import com.teldatro.lib_graffiti.model.bean.TemperTureWarnInforBean
import com.teldatro.lib_graffiti.model.network.IotKkVo
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.DeviceBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceDetailsActivity :
    BaseMvpBindingActivity<IDeviceDetailsView, DeviceDetailsPresenter, ActivityDeviceDetailsBinding>(),
    IDeviceDetailsView {
    lateinit var rlActionRecord: RelativeLayout
    var deviceInfor: DeviceBean.Infor? = null
    var deviceType: String? = ""
    var deviceNick: String? = ""
    private var rssis: Double? = null
    var iotKkVo: IotKkVo? = null
    lateinit var rlLoading: RelativeLayout
    lateinit var tvWarnManageHint: TextView
    lateinit var rlTempertureWarn: RelativeLayout
    lateinit var rlHumidityWarn: RelativeLayout
    lateinit var tvTempertureWarn: TextView
    lateinit var tvHumdityWarn: TextView
    /**
     * Threshold strings for temperature (Tem) and humidity (Hum), where an empty string means no
     * value is set. getWarnSuccess writes them, and the row listeners send them as DATA1 and
     * DATA2. The 1 fields are shown with the low string and the 2 fields with the high string.
     */
    var envirDataTem1 = ""
    var envirDataTem2 = ""
    var envirDataHum1 = ""
    var envirDataHum2 = ""

    /**
     * 是否是父级多联器，只有父级多联器可以删除
     */
    var isParentDlq = false


    override fun createPresenter(): DeviceDetailsPresenter {
        return DeviceDetailsPresenter()
    }


    /**
     * When a bundle is present but a key is missing, isParentDlq is false and getDouble gives 0.0,
     * so rssis is null only when the bundle itself is null. The safe casts give null for
     * serializable extras that are absent or of another type.
     */
    override fun getIntentData(bundle: Bundle?) {
        isParentDlq = bundle?.getBoolean("isParentDlq") ?: false
        deviceInfor = bundle?.getSerializable("device_infor") as? DeviceBean.Infor
        deviceType = bundle?.getString("device")
        rssis = bundle?.getDouble("rssis")
        iotKkVo = bundle?.getSerializable("iotKkVo") as? IotKkVo
    }


    override fun initViews() {
        rlLoading = binding.rlLoading
        tvWarnManageHint = binding.tvWarnManageHint
        rlTempertureWarn = binding.rlTempertureWarn
        rlHumidityWarn = binding.rlHumidityWarn
        tvTempertureWarn = binding.tvTempertureWarn
        tvHumdityWarn = binding.tvHumdityWarn
        // EventBus rejects a second registration of the same subscriber, so it checks first.
        // onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this@DeviceDetailsActivity)) {
            EventBus.getDefault().register(this@DeviceDetailsActivity)
        }

        // Runs before the listeners and the text setup. For "WSDCQ" it starts a warning fetch and
        // hides the signal row.
        initDeviceInfor()
        // Both warning rows open HumidityWarnActivity, and STATE tells it which one. The id is
        // left out when deviceInfor or its id is null. DATA1 and DATA2 hold whatever
        // getWarnSuccess stored last, so they are empty until it has answered.
        rlHumidityWarn.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("STATE", "Humidity")
            deviceInfor?.id?.let { bundle.putInt("id", it) }
            bundle.putString("DATA1", envirDataHum1)
            bundle.putString("DATA2", envirDataHum2)
            readyGo(HumidityWarnActivity::class.java, bundle)
        }

        rlTempertureWarn.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("STATE", "Temperture")
            deviceInfor?.id?.let { bundle.putInt("id", it) }
            bundle.putString("DATA1", envirDataTem1)
            bundle.putString("DATA2", envirDataTem2)
            readyGo(HumidityWarnActivity::class.java, bundle)
        }
        binding.ivHomeBack.setOnClickListener { finish() }
        // Request code 1 matches the check in onActivityResult, and the current name, trimmed, is
        // passed as the starting text.
        binding.ivDeviceRename.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("device_name", binding.tvDeviceNick.text.trim().toString())
            readyGoForResult(RenameDeviceActivity::class.java, 1, bundle)
        }
        binding.tvDeleteDevice.setOnClickListener {
            // The loading overlay stays until deleteDeviceSuccess or deleteDeviceFailed hides it.
            // A missing id is sent as 0.
            rlLoading.visibility = View.VISIBLE
            presenter.deleteDevice(deviceInfor?.id ?: 0, 1)
        }

        // iotKkVo takes precedence for the name and MAC, but the signal value still comes from
        // deviceInfor.
        if (this.iotKkVo != null) {
            binding.tvMac.text = iotKkVo?.mac
            binding.tvDeviceNick.text = iotKkVo?.deviceName
            val resId = resources.getIdentifier("img_zndlq", "mipmap", packageName)
            ImageLoader.loadRound(this, resId, binding.ivDevicePicture, 5)
            if (deviceInfor?.rssi != null) {
                // Puts a minus sign in front of the stored value, so an rssi of 65 shows as
                // "-65dBm".
                binding.tvZone.text = "-" + deviceInfor?.rssi + "dBm"
            } else {
                binding.tvZone.text = ""
            }

        } else {

            // Devices with category "dlq" get the img_zndlq picture and the signal text. Every
            // other category gets img_znwg, and its signal row is hidden.
            if (deviceInfor?.category == "dlq") {

                binding.tvDeviceNick.text = deviceInfor?.niceName
                binding.tvMac.text = deviceInfor?.mac
                val resId = resources.getIdentifier("img_zndlq", "mipmap", packageName)
                ImageLoader.loadRound(this, resId, binding.ivDevicePicture, 5)
                if (deviceInfor?.rssi != null) {
                    binding.tvZone.text = "-" + deviceInfor?.rssi + "dBm"
                } else {
                    binding.tvZone.text = ""
                }
            } else {
                binding.tvDeviceNick.text = deviceInfor?.niceName
                binding.tvMac.text = deviceInfor?.mac
                val resId = resources.getIdentifier("img_znwg", "mipmap", packageName)
                ImageLoader.loadRound(this, resId, binding.ivDevicePicture, 5)
                binding.rlRssisInfo.visibility = View.GONE
            }
        }

        if (isParentDlq) {
            binding.tvDeleteDevice.visibility = View.VISIBLE
        } else {
            binding.tvDeleteDevice.visibility = View.GONE
        }
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Delivered on the main thread. Any non-null event fetches the warnings again when the device
     * id is known, which refreshes the two warning texts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEventMainThread(event: TempertureStateEvent?) {
        if (event != null) {
            if (deviceInfor?.id != null) {
                presenter?.getWarn(deviceInfor?.id!!)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This expects result code 1, not RESULT_OK. The new name is shown at once, before the
        // server answers. The request is sent only when deviceInfor, its deviceId and the name are
        // all non-null, and it uses iotKkVo's deviceStatusId, which falls back to 0 when iotKkVo
        // is null.
        if (requestCode == 1 && resultCode == 1) {
            deviceNick = data?.getStringExtra("device_name")
            binding.tvDeviceNick.text = deviceNick
            if (deviceInfor != null) {
                if (deviceNick != null && deviceInfor?.deviceId != null) {
                    binding.rlLoading.visibility = View.VISIBLE
                    presenter?.renameDevice(iotKkVo?.deviceStatusId ?: 0, deviceNick!!)
                }
            }
        }

    }


    /**
     * Only the "WSDCQ" and "CZ" branches do anything. Every other type leaves the screen as
     * initViews builds it.
     */
    fun initDeviceInfor() {
        when (deviceType) {
            "DLQ" -> {


            }
            "YWBJ" -> {


            }
            "WFCON" -> {


            }
            "WSDCQ" -> {
                if (deviceInfor?.id != null) {
                    getPresenter()?.getWarn(deviceInfor?.id!!)
                }
                binding.rlRssisInfo.visibility = View.GONE
            }
            "CZ" -> {
                rlActionRecord.visibility = View.VISIBLE
            }
            else -> {
            }
        }

    }


    /**
     * A successful delete or rename leaves through readyGoThenKill to DeviceHomeActivity. A
     * failure only hides the overlay and shows a toast, so the user stays on this screen.
     */
    override fun deleteDeviceSuccess(msg: String) {
        rlLoading.visibility = View.GONE
        ToastUtil.showCenterToast(this, getString(R.string.tuya_device_delete_success), false)
        readyGoThenKill(DeviceHomeActivity::class.java)
    }

    override fun deleteDeviceFailed(msg: String) {
        rlLoading.visibility = View.GONE
        ToastUtil.showCenterToast(this, getString(R.string.tuya_device_delete_failed), false)
    }

    override fun renameDeviceSuccess(msg: String) {
        ToastUtil.showCenterToast(this, getString(R.string.tuya_device_rename_success), false)
        rlLoading.visibility = View.GONE
        readyGoThenKill(DeviceHomeActivity::class.java)
    }

    override fun renameDeviceFailed(msg: String) {
        rlLoading.visibility = View.GONE
        ToastUtil.showCenterToast(this, getString(R.string.tuya_device_rename_failed), false)
    }

    /**
     * Clears both texts and all four strings, then walks the list, where type 1 is temperature,
     * type 2 is humidity and any other type is ignored. Example: value1=10 and value2=35 format
     * tuya_temperture_warn_state with "35" then "10", while value1 null and value2 35 give
     * tuya_temperture_high with "35". The strings are cleared only before the loop, so a later
     * entry of the same type with a null value keeps the earlier value.
     */
    override fun getWarnSuccess(temWarn: List<TemperTureWarnInforBean.TemperTureWarnInfor>) {
        Log.i("temWarn", "temWarn : ${temWarn.size}")
        tvTempertureWarn.text = getString(R.string.tuya_device_no_state)
        tvHumdityWarn.text = getString(R.string.tuya_device_no_state)
        envirDataTem1 = ""
        envirDataTem2 = ""
        envirDataHum1 = ""
        envirDataHum2 = ""
        temWarn.forEach {
            when (it.type) {
                1 -> {
                    if (it.value1 != null) {
                        envirDataTem1 = it.value1.toString()
                    }
                    if (it.value2 != null) {
                        envirDataTem2 = it.value2.toString()
                    }

                    if (!envirDataTem1.equals("") && !envirDataTem2.equals("")) {
                        tvTempertureWarn.text = String.format(getString(R.string.tuya_temperture_warn_state), envirDataTem2, envirDataTem1)
                    } else if (envirDataTem1.equals("") && !envirDataTem2.equals("")) {
                        tvTempertureWarn.text = String.format(getString(R.string.tuya_temperture_high), envirDataTem2)
                    } else if (!envirDataTem1.equals("") && envirDataTem2.equals("")) {
                        tvTempertureWarn.text = String.format(getString(R.string.tuya_temperture_low), envirDataTem1)
                    } else {
                        tvTempertureWarn.text = getString(R.string.tuya_device_no_state)
                    }
                }
                2 -> {
                    if (it.value1 != null) {
                        envirDataHum1 = it.value1.toString()
                    }
                    if (it.value2 != null) {
                        envirDataHum2 = it.value2.toString()
                    }

                    if (!envirDataHum1.equals("") && !envirDataHum2.equals("")) {
                        tvHumdityWarn.text = String.format(getString(R.string.tuya_humidity_warn_state), envirDataHum2, envirDataHum1)
                    } else if (envirDataHum1.equals("") && !envirDataHum2.equals("")) {
                        tvHumdityWarn.text = String.format(getString(R.string.tuya_humidity_high), envirDataHum2)
                    } else if (!envirDataHum1.equals("") && envirDataHum2.equals("")) {
                        tvHumdityWarn.text = String.format(getString(R.string.tuya_humidity_low), envirDataHum1)
                    } else {
                        tvHumdityWarn.text = getString(R.string.tuya_device_no_state)
                    }

                }
            }
        }
        // A non-empty list keeps the text set in the loop. An empty list falls through and sets
        // the no-state text again.
        if (temWarn.isNotEmpty() && temWarn.size != 0) {
            return
        }
        tvTempertureWarn.text = getString(R.string.tuya_device_no_state)
        tvHumdityWarn.text = getString(R.string.tuya_device_no_state)
        envirDataTem1 = ""
        envirDataTem2 = ""
    }

    /**
     * A failed fetch leaves the warning text and stored thresholds as they were.
     */
    override fun getWarnFailed(msg: String) {
    }

    /**
     * Pairs with the guarded registration in initViews, so a destroyed screen receives no more
     * events.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
