/*
 * Shows a bottom sheet that offers three sources: pick a photo, take a photo or choose a file.
 * Tapping one sends its type code to the optional callback and then always dismisses the sheet.
 * The imageOnly flag may be set before or after the view exists, and either path hides the file
 * row.
 */
package com.teldatro.lib_open_shop.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.databinding.DialogWindowSelectTypeBinding
import com.teldatro.widget.picker.FixHeightBottomSheetDialog

/**
 * The callback is a public var and may be null, in which case a tap only dismisses the sheet.
 */
class DialogChooseTypeFileFragment(var callback: OnConfirmClickListener? = null) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogWindowSelectTypeBinding

    interface OnConfirmClickListener {
        fun onConfirm(position: Int)
    }

    /**
     * This flag is kept in a field so setImageOnly can be called before the view is inflated, and
     * onViewCreated applies it later.
     */
    private var imageOnly = false

    /** 是否只允许图片（隐藏“选择文件”） */
    fun setImageOnly(imageOnly: Boolean) {
        this.imageOnly = imageOnly
        // The binding exists only after onCreateView; until then the stored flag waits for
        // onViewCreated.
        if (::binding.isInitialized) {
            binding.tvChooseFile.visibility = if (imageOnly) View.GONE else View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, which runs before onCreateDialog builds the dialog that
        // uses it.
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = FixHeightBottomSheetDialog(requireContext())
        // A touch outside the sheet cancels it without calling the callback.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogWindowSelectTypeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvChoosePhotoPosition.setOnClickListener {
            // The callback is read at tap time, so a callback assigned after the sheet is shown
            // still receives the choice.
            if (callback != null) {
                callback!!.onConfirm(TYPE_PHOTO)
            }
            dismiss()
        }
        binding.tvChooseTakePhoto.setOnClickListener {
            if (callback != null) {
                callback!!.onConfirm(TYPE_TAKE_PHOTO)
            }
            dismiss()
        }
        binding.tvChooseFile.setOnClickListener {
            if (callback != null) {
                callback!!.onConfirm(TYPE_FILE)
            }
            dismiss()
        }
        // This applies a flag that was set before the view existed.
        binding.tvChooseFile.visibility = if (imageOnly) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * These codes are what onConfirm receives: 1 for photo, 2 for take photo and 3 for file.
         */
        const val TYPE_PHOTO: Int = 0x01
        const val TYPE_TAKE_PHOTO: Int = 0x02
        const val TYPE_FILE: Int = 0x03
    }
}
