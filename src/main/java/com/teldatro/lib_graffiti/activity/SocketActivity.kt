/*
 * Shows a socket's on/off state and toggles it through SocketPresenter. Every action runs the same
 * chain: a status request by deviceId, then a devicecSwitch call by id with the chosen state, then
 * a redraw from switchState once the switch succeeds. The changeState flag, set by a tap, tells
 * getStatusByIdSuccess whether to send the fetched state as it is or inverted. A loading dialog
 * covers the status request.
 */
package com.teldatro.lib_graffiti.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.lib_graffiti.Presenter.SocketPresenter
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.View.ISocketView
import com.teldatro.lib_graffiti.databinding.ActivitySocketBinding
import com.teldatro.model.DeviceBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil

class SocketActivity: BaseMvpBindingActivity<ISocketView, SocketPresenter, ActivitySocketBinding>(),
    ISocketView {

    var deviceType: String? = ""
    var deviceInfor: DeviceBean.Infor? = null
    lateinit var llParentsBackground: LinearLayout
    lateinit var ivSocketOff: ImageView
    lateinit var ivSocketSwitch: ImageView
    lateinit var tvSocketState: TextView
    /**
     * Last state passed to devicecSwitch; deviceSwitchSuccess draws the screen from it.
     */
    var switchState: Boolean = false
    /**
     * Set by a tap and cleared by the next successful status reply, so only that one reply is
     * inverted.
     */
    var changeState: Boolean = false
    lateinit var rlLoading: RelativeLayout
    lateinit var loadingDialog: Dialog

    override fun createPresenter() : SocketPresenter {
        return SocketPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        if (bundle != null) {
            deviceInfor = bundle.getSerializable("device_infor") as DeviceBean.Infor?
            deviceType = bundle.getString("device")
        }
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun initViews() {
        llParentsBackground = binding.llParentsBackground
        ivSocketOff = binding.ivSocketOff
        ivSocketSwitch = binding.ivSocketSwitch
        tvSocketState = binding.tvSocketState
        // Must come before show(), since loadingDialog is lateinit and is created only here.
        initDialog()
        loadingDialog.show()

        // On opening, the fetched state is sent back unchanged, and the view is drawn only after
        // that switch call succeeds.
        deviceInfor?.deviceId?.let { presenter?.getStatusById(it) }
        deviceInfor?.let { binding.tvTitle.text = it.categoryName }
        ivSocketSwitch.setOnClickListener {
            changeState = true
            loadingDialog.show()
            // Fetches the current state instead of inverting switchState locally, so the toggle
            // starts from the device's latest reported state.
            deviceInfor?.deviceId?.let { presenter?.getStatusById(it) }
        }
        binding.ivHomeBack.setOnClickListener {
            finish()
        }
        binding.ivHomeDeviceDetail.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("device_infor",deviceInfor)
            bundle.putString("device", deviceType)
            readyGo(DeviceDetailsActivity::class.java, bundle)
        }
    }

    fun stateOff(){
        llParentsBackground.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_black_change_gray))
        ivSocketOff.setBackground(ContextCompat.getDrawable(this,R.mipmap.img_socket_off))
        tvSocketState.text = resources.getString(R.string.tuya_socket_state_off)
        ivSocketSwitch.setBackground(ContextCompat.getDrawable(this,R.mipmap.ico_switch_off))
    }
    fun stateOn(){
        llParentsBackground.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_blue_change_drak_blue))
        ivSocketOff.setBackground(ContextCompat.getDrawable(this,R.mipmap.img_socket_on))
        tvSocketState.text = resources.getString(R.string.tuya_socket_state_on)
        ivSocketSwitch.setBackground(ContextCompat.getDrawable(this,R.mipmap.ico_switch_on))
    }
    fun initDialog(){
        loadingDialog = Dialog(this, R.style.floag_dialog)
        loadingDialog.setContentView(R.layout.dialog_loading)
    }

    override fun getStatusByIdSuccess(switchState: Boolean) {
        loadingDialog.dismiss()
        // after a tap on the switch, the fetched state is inverted before it is sent
        if(changeState){
            // For example, a fetched true after a tap gives false, so devicecSwitch is sent false
            // and stateOff is drawn on success.
            this.switchState = !switchState
            changeState = false
        }else{
            this.switchState = switchState
        }
        // Uses id here, while the status request uses deviceId.
        deviceInfor?.id?.let { presenter?.devicecSwitch(it,this.switchState) }
    }

    /**
     * No switch call follows. changeState stays set if a tap started this request, so the next
     * successful status reply is still inverted.
     */
    override fun getStatusByIdFailed(msg: String) {
        loadingDialog.dismiss()
        ToastUtil.showCenterToast(this, msg)
    }

    override fun deviceSwitchSuccess(msg: String?) {
        loadingDialog.dismiss()
        // Draws from the stored switchState and ignores msg.
        if(switchState){
            stateOn()
        }else{
            stateOff()
        }
    }

    override fun deviceSwitchFailed(msg: String?) {
        // The dialog was already dismissed in getStatusByIdSuccess, and the screen keeps its
        // previous look.
        ToastUtil.showCenterToast(this, msg)
    }


}
