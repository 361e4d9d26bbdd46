/*
 * Modal reminder dialog with a warning text and a single button; pressing the button calls the
 * optional callback's confirm and then dismisses the dialog. The view binding is inflated when the
 * dialog is constructed. onCreate wires the button, makes the root and window backgrounds
 * transparent, turns off cancel on outside touch, and chooses the message.
 */
package com.teldatro.train.player.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater

import com.teldatro.train.R
import com.teldatro.train.databinding.DialogCheatPreventBinding
import com.teldatro.utils.StringUtils

class CheatPreventRemindDialog(context: Activity, var tips: String?, var callback: Callback?) :
    Dialog(context) {

    private val binding = DialogCheatPreventBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnPhonecollegeStartexam.setOnClickListener {
            callback?.confirm()
            dismiss()
        }
        binding.root.background.alpha = 0
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)

        // A null or blank tips value falls back to the default string resource.
        if (!StringUtils.isBlank(tips)) {
            binding.tvPhonecollegeContent.text = tips
        } else {
            binding.tvPhonecollegeContent.text = context.getString(R.string.train_cheat_prevent_tip)
        }
    }


    interface Callback {
        fun confirm()
    }
}
