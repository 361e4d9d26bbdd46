/*
 * Implements a bottom sheet fragment that offers three choices. Each click passes one of the
 * companion codes to the optional listener and then dismisses the sheet. The style is set in
 * onCreate, the dialog instance is created in onCreateDialog, and the click handlers are attached
 * in onViewCreated once binding exists.
 */
package com.teldatro.lib_new_product.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.databinding.DialogWindowSelectTypeNewProductBinding
import com.teldatro.widget.picker.FixHeightBottomSheetDialog

class DialogChooseTypeFileFragment(var callback: OnConfirmClickListener? = null): BottomSheetDialogFragment() {

    /**
     * These codes are passed to onConfirm: 1 for choosing a photo, 2 for taking a photo, 3 for
     * choosing a file.
     */
    companion object{
        const val TYPE_PHOTO=1
        const val TYPE_TAKE_PHOTO=2
        const val TYPE_FILE=3

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called before the dialog is created, which is why it is placed in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme);
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built from the context alone, without the theme id given to setStyle.
        val dialog = FixHeightBottomSheetDialog(requireContext())
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    /**
     * This is assigned in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogWindowSelectTypeNewProductBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogWindowSelectTypeNewProductBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener runs before dismiss, so the fragment is still attached while the callback
        // executes.
        binding.tvChoosePhotoPosition.setOnClickListener {
            callback?.onConfirm(TYPE_PHOTO)
            dismiss()
        }
        binding.tvChooseTakePhoto.setOnClickListener {
            callback?.onConfirm(TYPE_TAKE_PHOTO)
            dismiss()
        }
        binding.tvChooseFile.setOnClickListener {
            callback?.onConfirm(TYPE_FILE)
            dismiss()
        }
    }

    interface OnConfirmClickListener{
        fun onConfirm(position: Int)
    }
}
