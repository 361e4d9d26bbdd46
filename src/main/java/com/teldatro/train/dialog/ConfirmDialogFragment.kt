/*
 * Shows a bottom-sheet confirmation with a title and two buttons, whose texts, confirm color and
 * confirm tag come in through getInstance. getInstance packs these values into the arguments
 * Bundle and sets the listener directly on the instance. onViewCreated reads the arguments back
 * and binds them to the views. Confirm passes the stored tag to the listener and then dismisses,
 * while cancel only dismisses; the tag lets one listener tell apart several dialogs that share it.
 */
package com.teldatro.train.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.train.R
import com.teldatro.train.databinding.DialogConfrimBinding
import com.teldatro.widget.picker.FixHeightBottomSheetDialog

/**
 * 通用二次确认弹窗
 */
class ConfirmDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be touched earlier.
     */
    private lateinit var binding: DialogConfrimBinding
    /**
     * Held only in memory rather than in the arguments Bundle, so getInstance is its only setter.
     */
    private var callback: OnConfirmClickListener? = null
    private var title: String = ""
    private var confirmText: String = ""
    private var cancelText: String = ""
    private var confirmTag: String = ""
    /**
     * Holds a color resource id rather than a color value; it is resolved through
     * ContextCompat.getColor.
     */
    private var confirmColor: Int = 0


    companion object {

        private const val TITLE = "TITLE"
        private const val CONFIRM_TEXT = "CONFIRM_TEXT"
        private const val CANCEL_TEXT = "CANCEL_TEXT"
        private const val CONFIRM_TAG = "CONFIRM_TAG"
        private const val CONFIRM_TEXT_COLOR = "CONFIRM_TEXT_COLOR"


        /**
         * @param title 弹窗标题 ( 必传项 )
         * @param confirmText 右边按钮文字
         * @param cancelText 左侧按钮文字
         * @param confirmColor 右侧按钮文字颜色
         * @param confirmTag 右侧按钮tag
         * @param callback 回调
         * @return ConfirmDialogFragment
         */
        fun getInstance(
            title: String,
            confirmText: String,
            cancelText: String,
            confirmColor: Int,
            confirmTag: String,
            callback: OnConfirmClickListener?
        ): ConfirmDialogFragment {

            val fragment = ConfirmDialogFragment()

            val bundle = Bundle()
            bundle.putString(TITLE, title)
            bundle.putString(CONFIRM_TEXT, confirmText)
            bundle.putString(CANCEL_TEXT, cancelText)
            bundle.putString(CONFIRM_TAG, confirmTag)
            bundle.putInt(CONFIRM_TEXT_COLOR, confirmColor)
            fragment.arguments = bundle
            fragment.callback = callback

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before onCreateDialog builds the dialog, for the theme to
        // apply.
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Replaces the default bottom-sheet dialog, and a tap outside the sheet cancels it.
        return FixHeightBottomSheetDialog(requireContext()).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DialogConfrimBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing keys fall back to empty strings and color 0; when arguments are null, the fields
        // keep their initial values, which are the same.
        arguments?.run {
            title = getString(TITLE, "")
            confirmText = getString(CONFIRM_TEXT, "")
            cancelText = getString(CANCEL_TEXT, "")
            confirmColor = getInt(CONFIRM_TEXT_COLOR, 0)
            confirmTag = getString(CONFIRM_TAG, "")
        }

        binding.tvTitle.text = title
        binding.tvConfirm.text = confirmText
        // confirmColor must be a valid color resource id here, since getColor looks it up in the
        // resources.
        binding.tvConfirm.setTextColor(ContextCompat.getColor(requireContext(),confirmColor))
        binding.tvCancel.text = cancelText

        binding.tvConfirm.setOnClickListener {

            // The listener runs before dismiss, so it is called while the dialog is still showing.
            callback?.onConfirm(confirmTag)
            dismiss()
        }

        binding.tvCancel.setOnClickListener {

            dismiss()
        }
    }

    interface OnConfirmClickListener {
        fun onConfirm(tag: String)
    }
}
