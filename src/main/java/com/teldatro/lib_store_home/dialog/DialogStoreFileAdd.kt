/*
 * Shows a bottom sheet of file actions (add folder, upload, album photo, album video). A tap on
 * any action passes its type code to the callback and then dismisses the sheet. The style is set
 * in onCreate and the dialog is built in onCreateView's predecessor, onCreateDialog, as a
 * fixed-height sheet that cancels on an outside touch. The layout is inflated in onCreateView,
 * then onViewCreated uses currentFloor to decide which rows show and wires the clicks.
 */
package com.teldatro.lib_store_home.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.DialogStoreFileAddBinding
import com.teldatro.widget.picker.FixHeightBottomSheetDialog

class DialogStoreFileAdd(val mActivity: Activity, private var currentFloor: Int, var callback: OnConfirmClickListener?):BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogStoreFileAddBinding
    // Action types passed to OnConfirmClickListener.onConfirm
    companion object{
        const val ADD = 0x01
        const val UPLOAD = 0x02
        const val ALBUM_PHOTO = 0x03
        const val ALBUM_VIDEO = 0x04
    }
    interface OnConfirmClickListener {
        fun onConfirm(type: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme);
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val fixHeightBottomSheetDialog = FixHeightBottomSheetDialog(requireContext())
        fixHeightBottomSheetDialog.setCanceledOnTouchOutside(true)
        return fixHeightBottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater rather than the passed one, and without
        // attaching to container.
        binding = DialogStoreFileAddBinding.inflate(layoutInflater);
        return  binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Upload row appears only above floor 1, e.g. floor 1 hides it, floor 2 shows it.
        if(currentFloor > 1) {
            binding.llFileUpload.visibility = View.VISIBLE
        }else{
            binding.llFileUpload.visibility = View.GONE
        }
        // Add-folder row stays visible up to floor 10 and is hidden from floor 11 on.
        if(currentFloor > 10) {
            binding.rlAddFolder.visibility = View.GONE
        }else{
            binding.rlAddFolder.visibility = View.VISIBLE
        }
        binding.rlAddFolder.setOnClickListener {
            // With a null callback, a tap only dismisses the sheet.
            callback?.onConfirm(ADD)
            this.dismiss()
        }
        binding.rlUploadFile.setOnClickListener {
            callback?.onConfirm(UPLOAD)
            this.dismiss()
        }
        binding.rlAlbumPhotoFile.setOnClickListener {
            callback?.onConfirm(ALBUM_PHOTO)
            this.dismiss()
        }
        binding.rlAlbumVideoFile.setOnClickListener {
            callback?.onConfirm(ALBUM_VIDEO)
            this.dismiss()
        }
        // Close dismisses without notifying the callback.
        binding.ivClose.setOnClickListener {
            this.dismiss()
        }
    }
}
