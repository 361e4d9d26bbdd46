/*
 * Shows a full-screen, centered dialog with a title and description, and forwards taps on its left
 * and right buttons to caller-supplied callbacks. The status value picks the button setup, so the
 * dialog is fully configured once construction ends.
 */
package com.teldatro.lib_robot.wiget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogCreateMapDeviceProBinding

class RobotTipsDialog(
    context: Context,
    val title: String,
    val desc: String,
    val status: Int?
) : Dialog(context, R.style.dialog) {


    private lateinit var binding: DialogCreateMapDeviceProBinding
    private var mContext: Context? = null
    /**
     * Both callbacks are lateinit, so the caller must assign them before the user taps a button,
     * or the click throws UninitializedPropertyAccessException.
     */
    lateinit var confirmFun: () -> Unit
    lateinit var cancelFun: () -> Unit


    init {
        binding = DialogCreateMapDeviceProBinding.inflate(layoutInflater)
        this.mContext = context
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initView()
    }

    private fun initView() {
        binding.tvLeft.setOnClickListener {
            confirmFun()
        }
        binding.tvRight.setOnClickListener {
            cancelFun()
        }
        binding.tvRobotTitle.text = title
        binding.tvRobotContent.text = desc
        // For 2 or 5, the left button is hidden and only the right button remains, with the cancel
        // label. For 3, 13 or 14, both buttons show the terminable labels. For null or any other
        // value, the layout defaults are kept.
        when (status) {

            2 -> {
                binding.tvLeft.visibility = View.GONE
                binding.tvRight.text = mContext?.getString(R.string.robot_create_map_cannel_btn_desc)
            }
            3, 13, 14 -> {
                binding.tvLeft.visibility = View.VISIBLE
                binding.tvLeft.text = mContext?.getString(R.string.robot_create_map_device_inspection_terminable_btn_left_desc)
                binding.tvRight.text = mContext?.getString(R.string.robot_create_map_device_inspection_terminable_btn_right_desc)
            }
            5 -> {
                binding.tvLeft.visibility = View.GONE
                binding.tvRight.text = mContext?.getString(R.string.robot_create_map_cannel_btn_desc)
            }
        }

    }
}
