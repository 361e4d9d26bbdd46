/*
 * Shows a device's temperature or humidity alarm thresholds, lets the user change each one or
 * clear both, and reports the outcome to the user. getIntentData copies the bundle extras into
 * fields. initViews reads those fields through exchangeType to fill the title, hints and values,
 * so the extras must already be stored when it runs. Tapping the high or low row opens
 * EnvironmentDateChooseFragmnet, and the value it returns is written back with a unit. Tapping
 * close shows loadingDialog and asks the presenter to delete the config; deleteWarnConfigSuccess
 * or deleteWarnConfigFailed then dismisses the dialog.
 */
package com.teldatro.lib_graffiti.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.teldatro.lib_graffiti.Presenter.HumidityWarnPresenter
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.View.IHumidityWarnView
import com.teldatro.lib_graffiti.databinding.ActivityHumidityWarnBinding
import com.teldatro.lib_graffiti.event.TempertureStateEvent
import com.teldatro.lib_graffiti.fragment.EnvironmentDateChooseFragmnet
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

class HumidityWarnActivity: BaseMvpBindingActivity<IHumidityWarnView, HumidityWarnPresenter, ActivityHumidityWarnBinding>() , IHumidityWarnView{
    /**
     * Only "Temperture" and "Humidity" match a branch in exchangeType and the click handlers; any
     * other value leaves the labels at their layout defaults.
     */
    var warnType: String? =""
    // Context already declares getDeviceId(), so the getter gets its own JVM name
    @get:JvmName("getDeviceId_2")
    var deviceId: Int? =0
    /**
     * envirData1 feeds the low label and envirData2 the high label; "", null and the literal text
     * "null" all count as no threshold set.
     */
    var envirData1: String? = ""
    var envirData2: String? = ""
    /**
     * Code sent to the picker: 0 is temperature high, 1 temperature low, 2 humidity high, 3
     * humidity low; it stays -1 until a row is tapped.
     */
    var type: Int = -1
    /**
     * Replaced by a new picker on each row tap, so it only refers to the most recent one.
     */
    lateinit var environmentDateChooseFragmnet: EnvironmentDateChooseFragmnet
    /**
     * Shown by the close button and dismissed by both presenter callbacks.
     */
    lateinit var loadingDialog: Dialog
    lateinit var rlHumidityWarnLow: RelativeLayout
    lateinit var rlHumidityWarnHigh: RelativeLayout
    lateinit var tvHumidityWarnHighHint: TextView
    lateinit var tvHumidityWarnLowHint: TextView
    lateinit var tvWords: TextView
    override fun addEvents() {

    }

    override fun createPresenter(): HumidityWarnPresenter = HumidityWarnPresenter()
    override fun dealClickAction(v: View) {

    }

    /**
     * If a key is missing, getString yields null, which exchangeType treats as no threshold, and
     * getInt yields 0 for "id".
     */
    override fun getIntentData(bundle: Bundle?) {

        // A null bundle keeps the defaults "" and 0, so both values show the no-state text.
        if (bundle != null) {
            warnType = bundle.getString("STATE")
            deviceId = bundle.getInt("id")
            envirData1 = bundle.getString("DATA1")
            envirData2 = bundle.getString("DATA2")

        }
    }

    override fun initViews() {

        // These lateinit fields must be assigned before exchangeType writes to the hint views, or
        // reading them throws UninitializedPropertyAccessException.
        rlHumidityWarnLow = binding.rlHumidityWarnLow
        rlHumidityWarnHigh = binding.rlHumidityWarnHigh
        tvHumidityWarnHighHint = binding.tvHumidityWarnHighHint
        tvHumidityWarnLowHint = binding.tvHumidityWarnLowHint
        // Builds loadingDialog here so it exists before any listener or presenter callback uses
        // it.
        initDialog()
        exchangeType()
        binding.run {
            tvWarnClose.setOnClickListener {
                loadingDialog.show()
                // The second argument to deleteWarnConfig is 1 for temperature and 2 for humidity.
                when (warnType) {
                    "Temperture" -> {
                        // deviceId is already an Int?, so toInt leaves the value unchanged; the
                        // safe call skips the request when it is null.
                        deviceId?.toInt()
                            ?.let { it1 -> presenter.deleteWarnConfig(it1, 1) }
                    }
                    "Humidity" -> {
                        deviceId?.toInt()
                            ?.let { it1 -> presenter.deleteWarnConfig(it1, 2) }
                    }
                }

            }
        }
        binding.run {
            rlHumidityWarnHigh.setOnClickListener {
                when(warnType){
                    "Temperture" ->{
                        type=0
                        // The callback appends ℃ to the picked value; for example, a pick of "30"
                        // shows "30℃" in the high label.
                        environmentDateChooseFragmnet = EnvironmentDateChooseFragmnet(
                            this@HumidityWarnActivity,
                            deviceId,
                            type,
                            object : EnvironmentDateChooseFragmnet.DateCallback {
                                override fun dateBack(date: String) {
                                    binding.run {
                                        tvHumidityWarnHigh.text = "$date℃"
                                    }
                                }
                            })
                    }
                    "Humidity" ->{
                        type=2
                        environmentDateChooseFragmnet = EnvironmentDateChooseFragmnet(
                            this@HumidityWarnActivity,
                            deviceId,
                            type,
                            object : EnvironmentDateChooseFragmnet.DateCallback {
                                override fun dateBack(date: String) {
                                    binding.run {
                                        tvHumidityWarnHigh.text = "$date%"
                                    }
                                }
                            })
                    }
                }

                // The same tag is used by the high and low rows.
                environmentDateChooseFragmnet.show(
                    supportFragmentManager,
                    "EnvironmentDateChooseFragmnet"
                )
            }

        }
        binding.run {
            rlHumidityWarnLow.setOnClickListener {
                when(warnType){
                    "Temperture"->{
                        // Same as the high row, but with the low-side code, and the result goes to
                        // the low label.
                        type=1
                        environmentDateChooseFragmnet = EnvironmentDateChooseFragmnet(
                            this@HumidityWarnActivity,
                            deviceId,
                            type,
                            object : EnvironmentDateChooseFragmnet.DateCallback {
                                override fun dateBack(date: String) {
                                    binding.run {
                                        tvHumidityWarnLow.text = "$date℃"
                                    }
                                }
                            })
                    }
                    "Humidity"->{
                        // Humidity low uses code 3, and its result is shown with a % suffix.
                        type=3
                        environmentDateChooseFragmnet = EnvironmentDateChooseFragmnet(
                            this@HumidityWarnActivity,
                            deviceId,
                            type,
                            object : EnvironmentDateChooseFragmnet.DateCallback {
                                override fun dateBack(date: String) {
                                    binding.run {
                                        tvHumidityWarnLow.text = "$date%"
                                    }
                                }
                            })
                    }
                }

                environmentDateChooseFragmnet.show(
                    supportFragmentManager,
                    "EnvironmentDateChooseFragmnet"

                )
            }
        }
        binding.run {
            ivHomeBack.setOnClickListener { finish() }
        }
    }

    /**
     * Picks the label setup from warnType; no other branch exists.
     */
    fun exchangeType(){
            when(warnType){
                "Temperture"->{
                    exchangeTypeTemperture()
                }
                "Humidity" ->{
                    exchangeTypeHumidity()
                }
            }
    }
    fun initDialog(){
        // Created once per activity and reused for every close request.
        loadingDialog = Dialog(this, R.style.floag_dialog)
        loadingDialog.setContentView(R.layout.dialog_loading)
        tvWords = loadingDialog.findViewById(R.id.tv_words)
        // Replaces the dialog's default text with the clearing message.
        tvWords.text = getText(R.string.tuya_environment_state_clearing)
    }
    fun exchangeTypeTemperture(){
        binding.run {
            tvTitle.text = getString(R.string.tuya_temperture_warn)

        }
        tvHumidityWarnHighHint.text = getString(R.string.tuya_temperture_warn_high)

        tvHumidityWarnLowHint.text = getString(R.string.tuya_temperture_warn_low)

        // For example, envirData1 "25" shows "25°C", while "" or "null" shows the no-state string.
        if(envirData1 == ""||envirData1 == null||envirData1 == "null"){
            binding.run {
                tvHumidityWarnLow.text = getString(R.string.tuya_device_no_state)
            }
        }else{
            binding.run {
                tvHumidityWarnLow.text = "$envirData1°C"
            }

        }
        // The high value uses the same empty, null and "null" rule as the low value.
        if(envirData2 == ""||envirData2 == null||envirData2 == "null"){
            binding.run {
                tvHumidityWarnHigh.text = getString(R.string.tuya_device_no_state)
            }
        }else{
            binding.run {
                tvHumidityWarnHigh.text = "$envirData2°C"
            }

        }
    }

    /**
     * Mirrors exchangeTypeTemperture, but with humidity strings and a % unit.
     */
    fun exchangeTypeHumidity(){
        binding.run {
            tvTitle.text = getString(R.string.tuya_humidity_warn)

        }
        tvHumidityWarnHighHint.text = getString(R.string.tuya_humidity_warn_high)

        tvHumidityWarnLowHint.text = getString(R.string.tuya_humidity_warn_low)

        // For example, envirData1 "60" shows "60%".
        if(envirData1 == ""||envirData1 == null||envirData1 == "null"){
            binding.run {
                tvHumidityWarnLow.text = getString(R.string.tuya_device_no_state)
            }
        }else{
            binding.run {
                tvHumidityWarnLow.text = "$envirData1%"
            }

        }
        if(envirData2 == ""||envirData2 == null||envirData2 == "null"){
            binding.run {
                tvHumidityWarnHigh.text = getString(R.string.tuya_device_no_state)
            }
        }else{
            binding.run {
                tvHumidityWarnHigh.text = "$envirData2%"
            }

        }
    }

    /**
     * Posts TempertureStateEvent to the default EventBus so other subscribers can react, then
     * resets both labels to the no-state text because no thresholds remain.
     */
    override fun deleteWarnConfigSuccess() {
        loadingDialog.dismiss()
        TempertureStateEvent().apply {
            EventBus.getDefault().post(this)
        }
        binding.run {
            tvHumidityWarnLow.text = getString(R.string.tuya_device_no_state)
        }
        binding.run {
            tvHumidityWarnHigh.text = getString(R.string.tuya_device_no_state)
        }

    }

    /**
     * Leaves both labels as they were and shows the presenter's message in a centred toast.
     */
    override fun deleteWarnConfigFailed(msg: String) {
        loadingDialog.dismiss()
        ToastUtil.showCenterToast(this,msg,false)
    }

}
