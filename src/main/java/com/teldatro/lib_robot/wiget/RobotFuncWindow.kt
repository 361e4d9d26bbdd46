/*
 * A popup menu that wraps its content and shows one row per action. Tapping a row runs its
 * funContent and closes the popup. setFuncList rebuilds the rows on each call. Each item can set a
 * tint for the label and icon, and an item with no icon shows text only. showOrHideCloseVoice
 * works on the third row, so it must follow a setFuncList call with at least three items.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ItemDeviceCamBinding
import com.teldatro.lib_robot.databinding.PopFuncWindowBinding
import com.teldatro.lib_robot.model.RobotFuncInfo

class RobotFuncWindow(val activity: Activity, private val isNeedDownAnim: Boolean = false) :
    PopupWindow(activity) {
    private lateinit var popDeviceFuncWindowBinding: PopFuncWindowBinding

    private var deviceList: List<RobotFuncInfo>? = null

    init {
        initView()
    }

    private fun initView() {
        this.isOutsideTouchable = true
        this.isFocusable = true
        // The drop-down animation is used only on request; otherwise the popup keeps its default
        // animation.
        if (isNeedDownAnim) {
            this.animationStyle = R.style.AnimDown
        }
        this.setBackgroundDrawable(ColorDrawable(0x00000000))
        popDeviceFuncWindowBinding = PopFuncWindowBinding.inflate(LayoutInflater.from(activity))
        contentView = popDeviceFuncWindowBinding.root
        popDeviceFuncWindowBinding.root.setOnClickListener {
            dismiss()
        }
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
        width = WindowManager.LayoutParams.WRAP_CONTENT
    }


    fun setFuncList(deviceList: List<RobotFuncInfo>) {
        this.deviceList = deviceList
        // Clearing first keeps repeated calls from stacking duplicate rows.
        popDeviceFuncWindowBinding.linPopDeviceFunc.removeAllViews()
        deviceList.forEach {
            val itemDeviceCamBinding = ItemDeviceCamBinding.inflate(LayoutInflater.from(activity))
            itemDeviceCamBinding.root.setOnClickListener { _ ->
                it.funContent()
                dismiss()
            }
            itemDeviceCamBinding.tvCam.text = it.funcName
            // Here the inner it is the color value, not the item. A null color leaves the layout's
            // own text and icon colors.
            it.funcNameColor?.let {
                itemDeviceCamBinding.tvCam.setTextColor(it)
                itemDeviceCamBinding.imCam.setColorFilter(it, PorterDuff.Mode.SRC_IN)
            }
            // funcIcon is a drawable resource id. A null id hides the image, so only the label
            // shows.
            it.funcIcon.let { icon ->
                if (icon == null) {
                    itemDeviceCamBinding.imCam.visibility = View.GONE
                } else {
                    itemDeviceCamBinding.imCam.setImageResource(icon)
                    itemDeviceCamBinding.imCam.visibility = View.VISIBLE
                }

            }
            popDeviceFuncWindowBinding.linPopDeviceFunc.addView(itemDeviceCamBinding.root)
        }
    }
    public fun showOrHideCloseVoice(isShow: Boolean){
        // Index 2 is the third item given to setFuncList, since rows are added in list order. For
        // [A, B, C], C is toggled. With fewer than three rows getChildAt returns null and this
        // line throws.
        popDeviceFuncWindowBinding.linPopDeviceFunc.getChildAt(2).visibility  = if (isShow) View.VISIBLE else View.GONE
    }
}
