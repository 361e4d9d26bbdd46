/*
 * Shows a bottom sheet asking the user to confirm a device action, with the title, body and
 * confirm-button text picked by type. The constructor builds the sheet and then wires its buttons,
 * and the confirm button closes the sheet before running onConfirmClick.
 */
package com.dallalix.teldatro.widgets

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.DialogBottomDeviceManageBinding

class BottomDeviceManageDialog(private val mActivity:Activity,private val type:Int,private val onConfirmClick:() -> Unit) {
    private var bsdl: BottomSheetDialog? = null
    private lateinit var binding: DialogBottomDeviceManageBinding
    /**
     * initDialog must run before addEvent, because addEvent reads the lateinit binding that
     * initDialog assigns.
     */
    init {
        initDialog()
        addEvent()
    }


    fun initDialog(){
        binding = DialogBottomDeviceManageBinding.inflate(LayoutInflater.from(mActivity))
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl?.setContentView(binding.root)
        bsdl?.setCanceledOnTouchOutside(true)

        // Type 0 fills in restart texts, and type 1 hides the body and shows delete texts; any
        // other value keeps the layout's own texts.
        when(type){
            0 -> {
                binding.tvTitle.text = mActivity.getString(R.string.confirm_restart_device)
                binding.tvContent.text = mActivity.getString(R.string.confirm_restart_device_tip)
                binding.btvConfirm.text =  mActivity.getString(R.string.immediate_restart)
            }

            1 -> {
                binding.tvTitle.text = mActivity.getString(R.string.confirm_delete_device)
                binding.tvContent.visibility = View.GONE
                binding.btvConfirm.text = mActivity.getString(R.string.device_setting_delete)
            }
        }
    }

    fun addEvent(){
        binding.btvCancel.setOnClickListener {
            dismissDialog()
        }

        // Cancelling, or tapping outside the sheet, only closes it, so this is the sole path that
        // calls onConfirmClick.
        binding.btvConfirm.setOnClickListener {
            dismissDialog()
            onConfirmClick.invoke()
        }
    }

    fun showDialog(){
        // The isShowing checks here and in dismissDialog make repeated calls do nothing.
        bsdl?.let {
            if (!it.isShowing){
                it.show()
            }
        }
    }

    fun dismissDialog(){
        bsdl?.let {
            if (it.isShowing){
                it.dismiss()
            }
        }
    }
}
