/*
 * Shows one breaker device's detail screen. It reads the device data from the launching bundle,
 * fills in the title, the summary figures and a horizontally paged list of per-circuit electric
 * data, and lets the user toggle the switch. At the end of initViews it asks the presenter for the
 * summary and the electric data, and the results come back through the IAirSwitchView callbacks.
 * The boolean state holds the last known switch state: the summary sets it, each successful toggle
 * flips it, and it decides the value sent on the next toggle. The loading dialog shown before a
 * toggle is dismissed in both the success and the failure callback.
 */
package com.teldatro.lib_graffiti.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_graffiti.Adapter.AirSwitchElectricAdapter
import com.teldatro.lib_graffiti.Presenter.AirSwitchPresenter
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.View.IAirSwitchView
import com.teldatro.lib_graffiti.databinding.ActivityAirSwitchBinding
import com.teldatro.lib_graffiti.model.AirSwitchSummary
import com.teldatro.lib_graffiti.model.bean.AirSwitchElectricBean
import com.teldatro.lib_graffiti.model.network.IotKkVo
import com.teldatro.model.DeviceBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

class DlqInfoActivity : BaseMvpBindingActivity<IAirSwitchView, AirSwitchPresenter, ActivityAirSwitchBinding>(), IAirSwitchView {

    /**
     * Comes from the bundle and is forwarded to the details screen only when non-null;
     * Bundle.getDouble yields 0.0 when the key is absent.
     */
    private var rssis: Double? = null
    lateinit var ivAirState: ImageView
    lateinit var tvAirState: TextView
    lateinit var loadingDialog: Dialog
    private var isParent: Boolean = false


    var changeState = false
    private var deviceStatusId: Int? = null
    var iotKkVo: IotKkVo? = null
    var deviceInfor: DeviceBean.Infor? = null
    /**
     * True means on (see airSwitchOn), and it stays at this default until a summary or a
     * successful toggle updates it.
     */
    var state = true
    var deviceType: String? = ""
    lateinit var tvTitle: TextView

    
    // 开关RecyclerView相关变量
    lateinit var rvEachElectric: RecyclerView
    lateinit var ivClose: ImageView
    

    /**
     * Horizontal, so combined with pagerSnapHelper the electric list scrolls one page per swipe.
     */
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var airSwitchElectricAdapter: AirSwitchElectricAdapter
    private var pagerSnapHelper = PagerSnapHelper()

    override fun getIntentData(bundle: Bundle?) {
        bundle?.run {
            iotKkVo=getSerializable("DLQ") as? IotKkVo
            deviceInfor = getSerializable("device_infor") as? DeviceBean.Infor
            deviceType = getString("device")
            // Bundle.getInt returns 0 when "device_id" is absent, so this is never null after a
            // bundle is read.
            deviceStatusId = getInt("device_id")
            rssis = getDouble("rssis")
            
            // 判断是否为父级（主卡），通过比较deviceStatusId和iotKkVo?.deviceStatusId
            isParent = deviceStatusId == iotKkVo?.deviceStatusId
            KLog.d("ToolbarActivity", "deviceStatusId = $deviceStatusId, iotKkVo?.deviceStatusId = ${iotKkVo?.deviceStatusId}")
        }
    }

    override fun getStatusByIdSuccess(switchState: Boolean) {
        
    }

    override fun getStatusByIdFailed(msg: String) {
        
    }

    override fun initViews() {
        ivAirState = binding.ivAirState
        tvAirState = binding.tvAirState
        initDialog()
        tvTitle = binding.tvTitle
        tvTitle.text = iotKkVo?.deviceName
        initRvEachElectric()
        //主卡挂载子卡，只有主卡可以控制 / false是子级（子卡），不能操作开关
        isParent = true
        binding.ivAirState.visibility = View.VISIBLE
        binding.tvAirState.visibility = View.VISIBLE


        binding.ivAirRecord.visibility = View.VISIBLE
        binding.tvAirRecord.visibility = View.VISIBLE

        binding.ivHomeDeviceDetail.visibility = View.VISIBLE
        binding.rlAirSwitchOn.setOnClickListener {
            changeState = true
            // The value requests the opposite of the current state: when it is on (true) 0 is
            // sent, and when it is off 1 is sent.
            val value = if (!state) 1 else 0
            loadingDialog.show()
            iotKkVo?.let {
                if (it.deviceStatusId != null) {
                    // No local state changes here; state flips only when deviceSwitchSuccess
                    // reports back.
                    presenter?.toggleSwitch(iotKkVo?.deviceStatusId, value ,1)
                }
            }

        }


        // 操作记录
        binding.rlAirSwitchRecord.setOnClickListener {
            val bundle = Bundle()
            deviceInfor?.let {
                if (it.id != null) {
                    // This is guarded by deviceInfor.id, but the value stored is the iotKkVo
                    // status id, with 0 when that is null.
                    bundle.putInt("device_id", iotKkVo?.deviceStatusId?:0)
                }
            }
            readyGo(ActionRecordActivity::class.java, bundle)
        }

        binding.ivHomeBack.setOnClickListener {
            finish()
        }

        binding.ivHomeDeviceDetail.setOnClickListener {
            val intent = Intent(this@DlqInfoActivity, DeviceDetailsActivity::class.java)
            val bundle = Bundle().apply {
                putSerializable("device_infor", deviceInfor)
                putString("device", deviceType)
                rssis?.let { putDouble("rssis", it) }
                iotKkVo?.let { putSerializable("iotKkVo", it) }
                // The details screen always receives false for "isParentDlq" from here.
                putBoolean("isParentDlq", false)
            }
            intent.putExtras(bundle)
            startActivity(intent)
        }


        // These run last because their callbacks write into the views, the adapter and the dialog
        // set up above.
        presenter?.getAirSwitchSummary(iotKkVo!!)
        presenter?.getAirSwitchElectricData(iotKkVo!!)
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun createPresenter(): AirSwitchPresenter {
        return AirSwitchPresenter()
    }

    /**
     * It must run before any toggle click or callback, since loadingDialog is lateinit and is
     * shown or dismissed there.
     */
    fun initDialog() {
        loadingDialog = Dialog(this, R.style.floag_dialog)
        loadingDialog.setContentView(R.layout.dialog_loading)
    }

    
    /**
     * 初始化开关RecyclerView
     */
    fun initRvEachElectric() {
        // The adapter is created first because it is attached to the RecyclerView a few lines
        // below.
        initAdapter()
        rvEachElectric = binding.rvEachElectric
        linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvEachElectric.layoutManager = linearLayoutManager
        rvEachElectric.adapter = airSwitchElectricAdapter
        
        // 为RecyclerView添加PagerSnapHelper，实现ViewPager效果
        pagerSnapHelper.attachToRecyclerView(rvEachElectric)
    }



    private fun initAdapter() {
        airSwitchElectricAdapter = AirSwitchElectricAdapter(this)
    }

    fun airSwitchOn() {
        ivAirState.background = ContextCompat.getDrawable(this, R.mipmap.icon_air_on)
        tvAirState.text = resources.getText(R.string.tuya_air_state_on)
        tvAirState.setTextColor(resources.getColor(R.color.color_208BEE))
    }

    fun airSwitchOff() {
        ivAirState.background = ContextCompat.getDrawable(this, R.mipmap.icon_air_off)
        tvAirState.text = resources.getText(R.string.tuya_air_state_off)
        tvAirState.setTextColor(resources.getColor(R.color.color_FF1111))
    }

    override fun deviceSwitchSuccess(msg: String) {
        // The new state is derived by inverting the previous one rather than read from the
        // response, so it depends on state having been correct beforehand.
        state = !state
        loadingDialog.dismiss()
        if (state) {
            airSwitchOn()
        } else {
            airSwitchOff()
        }
    }

    override fun deviceSwitchFailed(msg: String) {
        ToastUtil.showCenterToast(this, msg)
        loadingDialog.dismiss()
    }

    override fun getAirSwitchElectricDataSuccess(electricList: java.util.ArrayList<AirSwitchElectricBean>) {
        // Items are appended to what the adapter already holds, so repeated successes accumulate
        // entries.
        airSwitchElectricAdapter.addAll(electricList)
    }

    override fun getAirSwitchElectricDataFailed(errorMsg: String) {
        KLog.e("ToolbarActivity", "获取空气开关电力数据失败: $errorMsg")
        ToastUtil.showCenterToast(this, errorMsg ?: "获取电力数据失败")
    }

    override fun getAirSwitchSummarySuccess(summary: AirSwitchSummary) {
        // 更新总体数据
        binding.tvSumElectricNum.text = summary.totalElectric.toString()
        binding.tuyaAirSumPower.text = summary.totalPower.toString()
        // The temperature is rounded to one decimal in the default locale, for example 23.46
        // becomes "23.5".
        binding.tuyaAirDeviceTemperture.text = "%.1f".format(summary.temperature)
        // Both tvSumElectricNum and this field show totalElectric.
        binding.tuyaAirSumElectric.text = summary.totalElectric.toString()
        // 更新开关状态
        state = summary.switchState
        if (state) {
            airSwitchOn()
        } else {
            airSwitchOff()
        }
    }

    override fun getAirSwitchSummaryFailed(errorMsg: String) {
        KLog.e("ToolbarActivity", "获取空气开关总体数据失败: $errorMsg")
        ToastUtil.showCenterToast(this, errorMsg ?: "获取总体数据失败")
    }
}
