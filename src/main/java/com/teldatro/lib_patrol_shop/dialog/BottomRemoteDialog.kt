/*
 * Shows a bottom sheet offering two photo sources, album or temporary photo, plus a cancel button.
 * The constructor inflates the layout, builds the sheet and wires the buttons. A choice is passed
 * to OnDialogClickListener, and the sheet stays open, because only cancel calls dismissDialog
 * here.
 */
package com.teldatro.lib_patrol_shop.dialog

import android.app.Activity
import android.view.LayoutInflater

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.DialogBottomRemoteBinding

class BottomRemoteDialog(private val mActivity: Activity, onDialogClickListener: OnDialogClickListener) {
    private var bsdl: BottomSheetDialog? = null
    lateinit var binding: DialogBottomRemoteBinding
    private val mListener: OnDialogClickListener = onDialogClickListener

    init {
        initDialog()
        addEvent()
    }

    fun initDialog() {
        binding = DialogBottomRemoteBinding.inflate(LayoutInflater.from(mActivity))
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl!!.setContentView(binding.root)
        bsdl!!.setCanceledOnTouchOutside(true)
    }

    fun addEvent() {
        binding.btvAlbum.setOnClickListener { v -> mListener.onAlbumClick() }
        binding.btvTemp.setOnClickListener { v -> mListener.onTempPhotoClick() }
        binding.btvCancle.setOnClickListener { v -> dismissDialog() }
    }

    /**
     * Both show and dismiss check isShowing, so a repeated call does nothing instead of showing or
     * dismissing twice.
     */
    fun showDialog() {
        if (bsdl != null) {
            if (!bsdl!!.isShowing) {
                bsdl!!.show()
            }
        }
    }

    fun dismissDialog() {
        if (bsdl != null) {
            if (bsdl!!.isShowing) {
                bsdl!!.dismiss()
            }
        }
    }

    interface OnDialogClickListener {
        fun onAlbumClick()
        fun onTempPhotoClick()
    }
}
