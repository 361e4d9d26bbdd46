/*
 * Modal reminder dialog whose text comes from the layout; its only button calls the optional
 * callback's confirm and then dismisses the dialog.
 */
package com.teldatro.train.player.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater

import com.teldatro.train.databinding.DialogRefreshRemindPreventBinding

class CurriculumRefreshRemindDialog(context: Activity, var callback: Callback?) :
    Dialog(context) {

    private val binding = DialogRefreshRemindPreventBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnPhonecollegeStartexam.setOnClickListener {
            callback?.confirm()
            dismiss()
        }
        // Setting the root background alpha to zero and giving the window a transparent background
        // leaves only the layout's content visible.
        binding.root.background.alpha = 0
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Touches outside the dialog do not close it, so the button is the only touch that
        // dismisses it.
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
    }


    interface Callback {
        fun confirm()
    }
}
