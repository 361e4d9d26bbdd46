/*
 * A full-screen popup that lists camera channels, one row each. Tapping a row hands its item to
 * callback and closes the popup. setDeviceList rebuilds the rows on each call, so it must run
 * before show for any row to appear. The root spans the whole screen, and a tap on it outside the
 * rows also dismisses.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ItemDeviceCamBinding
import com.teldatro.lib_robot.databinding.PopDeviceFuncWindowBinding
import com.teldatro.model.robot.RobotCameraItemInfo

class RobotDeviceFuncWindow(val activity: Activity, val callback: (RobotCameraItemInfo) -> Unit = {}) :
    PopupWindow(activity) {
    private lateinit var popDeviceFuncWindowBinding: PopDeviceFuncWindowBinding

    private var deviceList: List<RobotCameraItemInfo>? = null

    init {
        initView()
    }

    private fun initView() {
        this.isOutsideTouchable = true
        this.isFocusable = true
        this.animationStyle = R.style.AnimDown
        // The fully transparent background lets the root fill the screen without a visible frame.
        this.setBackgroundDrawable(ColorDrawable(0x00000000))
        popDeviceFuncWindowBinding = PopDeviceFuncWindowBinding.inflate(LayoutInflater.from(activity))
        contentView = popDeviceFuncWindowBinding.root
        // The rows take their own clicks, so this fires only for taps on the root around them.
        popDeviceFuncWindowBinding.root.setOnClickListener {
            dismiss()
        }
        setHeight(WindowManager.LayoutParams.MATCH_PARENT)
        width = WindowManager.LayoutParams.MATCH_PARENT
    }


    fun setDeviceList(deviceList: List<RobotCameraItemInfo>) {
        this.deviceList = deviceList
        // Clearing first keeps repeated calls from stacking duplicate rows.
        popDeviceFuncWindowBinding.linPopDeviceFunc.removeAllViews()
        deviceList.forEach {
            val itemDeviceCamBinding = ItemDeviceCamBinding.inflate(LayoutInflater.from(activity))
            // Each row's listener captures its own forEach item, so tapping the second row passes
            // the second item to callback.
            itemDeviceCamBinding.root.setOnClickListener { _ ->
                callback(it)
                dismiss()
            }
            // The icon and the label share one fixed color, whatever the channel.
            itemDeviceCamBinding.imCam.setColorFilter(
                ContextCompat.getColor(activity, R.color.text_333333),
                PorterDuff.Mode.SRC_IN
            )
            itemDeviceCamBinding.tvCam.setTextColor(ContextCompat.getColor(activity, R.color.text_333333))
            // Only the exact, case-sensitive name "top" gets the localized label and the top icon.
            // Any other name, such as "Top" or "left", is shown as it is, with the other icon.
            if (it.channelName == "top") {
                itemDeviceCamBinding.tvCam.setText(activity.getString(R.string.robot_top_camera))
                itemDeviceCamBinding.imCam.setImageResource(R.mipmap.cam_top)
            } else {
                itemDeviceCamBinding.tvCam.setText(it.channelName)
                itemDeviceCamBinding.imCam.setImageResource(R.mipmap.right_mid_cam)
            }
            popDeviceFuncWindowBinding.linPopDeviceFunc.addView(itemDeviceCamBinding.root)
        }
    }
}
