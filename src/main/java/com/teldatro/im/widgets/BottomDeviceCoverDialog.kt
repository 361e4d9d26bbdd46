/*
 * Shows a bottom sheet with cancel, take-photo, album and snapshot buttons, and reports the chosen
 * action to an OnDialogClickListener. The init block inflates the layout, builds the sheet, wires
 * the buttons, and only then stores the listener. Each action button dismisses the sheet before
 * calling its listener method, and cancel only dismisses.
 */
package com.teldatro.im.widgets

import android.app.Activity
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.im.R
import com.teldatro.im.databinding.DialogDeviceCoverBinding

class BottomDeviceCoverDialog(private val mActivity: Activity, onDialogClickListener: OnDialogClickListener) {
    private var bsdl: BottomSheetDialog? = null
    private lateinit var binding: DialogDeviceCoverBinding
    private val mListener: OnDialogClickListener
    fun initDialog() {
        binding = DialogDeviceCoverBinding.inflate(LayoutInflater.from(mActivity))
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl!!.setContentView(binding.root)
        bsdl!!.setCanceledOnTouchOutside(true)
    }

    /**
     * The click lambdas read mListener only when a button is tapped, so init can assign the
     * listener after this method runs.
     */
    fun addEvent() {
        binding.btvCancel.setOnClickListener { dismissDialog() }
        binding.btvTakePhoto.setOnClickListener {
            dismissDialog()
            mListener.onTakePhotoClick()
        }
        binding.btvAlbum.setOnClickListener {
            dismissDialog()
            mListener.onAlbumClick()
        }
        binding.btvCameraSnapshot.setOnClickListener {
            dismissDialog()
            mListener.onSnapshotClick()
        }
    }

    /**
     * The null and isShowing checks make repeated show or dismiss calls do nothing.
     */
    fun showDialog() {
        if (null != bsdl) {
            if (!bsdl!!.isShowing) bsdl!!.show()
        }
    }

    fun dismissDialog() {
        if (null != bsdl) {
            if (bsdl!!.isShowing) bsdl!!.dismiss()
        }
    }

    interface OnDialogClickListener {
        fun onTakePhotoClick()
        fun onAlbumClick()
        fun onSnapshotClick()
    }

    init {
        initDialog()
        addEvent()
        mListener = onDialogClickListener
    }
}
