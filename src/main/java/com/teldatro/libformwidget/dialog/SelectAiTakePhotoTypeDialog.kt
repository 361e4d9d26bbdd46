/*
 * Bottom-sheet dialog offering gallery, camera and an optional no-invoice choice, each reported
 * through ICallBack and followed by dismissal. If no callback is available, the dialog dismisses
 * itself before wiring any click. The no-invoice button shows only when the arguments bundle sets
 * KEY_BOOLEAN_NEED_NO_INVOICE to true. Once started, the sheet is made non-hideable.
 */
package com.teldatro.libformwidget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.libformwidget.R
import com.teldatro.libformwidget.databinding.DialogSelectTakePhotoBinding

class SelectAiTakePhotoTypeDialog : BottomSheetDialogFragment {
    private lateinit var mCallBack: ICallBack
    private lateinit var binding: DialogSelectTakePhotoBinding
    /**
     * Overwritten from the arguments in onViewCreated, so a value set directly on the field before
     * showing is replaced.
     */
    var needNoInvoiceBtn = false

    companion object{
        /**
         * Arguments key read in onViewCreated; a missing key or a missing bundle both count as
         * false.
         */
        const val KEY_BOOLEAN_NEED_NO_INVOICE = "KEY_BOOLEAN_NEED_NO_INVOICE"
    }

    /**
     * Clicks use mCallBack, set by the ICallBack constructor or, after recreation, taken from a
     * parent fragment or activity that implements ICallBack.
     */
    constructor()

    constructor(callBack: ICallBack) : this() {
        mCallBack = callBack
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog_select_take_photo, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the dialog is built, so the bottom-sheet theme takes effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogSelectTakePhotoBinding.bind(view)
        // isInitialized tells whether the one-argument constructor ran; the parent fragment is
        // tried before the activity.
        if (!::mCallBack.isInitialized) {
            val host = parentFragment as? ICallBack ?: activity as? ICallBack
            if (host == null) {
                dismiss()
                return
            }
            mCallBack = host
        }
        needNoInvoiceBtn = arguments?.getBoolean(KEY_BOOLEAN_NEED_NO_INVOICE,false)?:false
        if (needNoInvoiceBtn) {
            binding.tvNoInvoice.visibility = View.VISIBLE
        } else {
            binding.tvNoInvoice.visibility = View.GONE
        }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvNoInvoice.setOnClickListener {
            mCallBack.onNoInvoice()
            dismiss()
        }
        binding.tvAlbum.setOnClickListener {
            mCallBack.onGotoGallery()
            dismiss()
        }
        binding.tvShootInvoice.setOnClickListener {
            mCallBack.onGotoCamera()
            dismiss()
        }
    }

    interface ICallBack {
        fun onGotoGallery()
        fun onNoInvoice()
        fun onGotoCamera()
    }

    override fun onStart() {
        super.onStart()
        // Posted so the view is already attached to the sheet's CoordinatorLayout container before
        // its layout params and behavior are read.
        view?.post {
            val parent = view?.parent as View
            val params = parent.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            val bottomSheetBehavior = behavior as BottomSheetBehavior<View>
            bottomSheetBehavior.isHideable = false // 设置是否可拖拽隐藏
        }
    }
}
