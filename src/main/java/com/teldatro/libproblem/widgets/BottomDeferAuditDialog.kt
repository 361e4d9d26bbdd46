/*
 * Collects an approve-or-refuse decision and its remark in a bottom sheet, then hands both to a
 * listener. setData sets the mode before the sheet is shown: operateType picks refuse (0) or pass
 * (1) styling, and type decides whether a refusal needs a reason. A text watcher keeps message in
 * step with the remark field. The confirm button checks message before calling onConfirmClick and
 * closing the sheet.
 */
package com.teldatro.libproblem.widgets

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.DialogBottomDeferAuditBinding
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.ToastUtil

class BottomDeferAuditDialog(
    var activity: Activity,
    onDialogClickListener: OnDialogClickListener?
) {

    private lateinit var bottomSheetDialog: BottomSheetDialog
    lateinit var binding: DialogBottomDeferAuditBinding

    var type = 0 //拒绝时 0=原因必填；1=原因选填
    var operateType = 0 //0=拒绝，1通过

    var message: String? = null

    /**
     * The listener is forced non-null, so constructing with null throws NullPointerException
     * before init runs.
     */
    private val mListener: OnDialogClickListener = onDialogClickListener!!

    init {
        initDialog()
        addEvent()
    }


    fun addEvent() {
        binding.btvPass.setOnClickListener { v ->
            if(operateType == 0  && TextUtils.isEmpty(message)&& type == 0){
                ToastUtil.showToast(
                    activity,
                    R.string.please_input_refusal_reason
                )
                return@setOnClickListener
            }

            // The listener runs before the sheet closes. It receives the last filtered text, or
            // null if the user never typed.
            mListener.onConfirmClick(operateType,message)
            dismissDialog()
        }


        binding.btvCancle.setOnClickListener { dismissDialog() }
    }


    fun initDialog() {
        binding = DialogBottomDeferAuditBinding.inflate(LayoutInflater.from(activity))
        bottomSheetDialog = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        binding.edtRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit stores the field text after it passes through
                // EmojiFilter.convertToMsg. Neither setData nor dismissDialog clears message, so
                // it keeps its value on the same instance until the text changes again.
                message =  if(s!=null) EmojiFilter.convertToMsg(s) else null
            }
        })
    }

    /**
     * Call this before showDialog. An operateType other than 0 or 1 updates the fields but leaves
     * the hint, button label and color unchanged.
     */
    fun setData(operateType: Int,type:Int) {
        this.operateType = operateType
        this.type = type
        when (operateType) {
            0 -> {
                // When refusing, type 0 shows the mandatory-reason hint, which matches the check
                // in the confirm handler. Any other type shows the optional hint.
                if (type == 0) {
                    binding.edtRemark.hint = activity.getString(R.string.please_input_refusal_reason)
                } else {
                    binding.edtRemark.hint = activity.getString(R.string.please_input_optional_refusal_reason)
                }
                binding.btvPass.text = activity.getString(R.string.approve_refuse)
                binding.btvPass.setContentColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_B3FF1111
                    )
                )

            }
            1 -> {
                binding.edtRemark.hint =
                    activity.getString(R.string.please_input_optional_pass_reason)
                binding.btvPass.text = activity.getString(R.string.approve_pass)
                binding.btvPass.setContentColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_FF1CBB61
                    )
                )
            }
        }
    }


    fun showDialog() {
        if (!bottomSheetDialog.isShowing) {
            bottomSheetDialog.show()
        }
    }

    fun dismissDialog() {
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
    }


    interface OnDialogClickListener {
        fun onConfirmClick(operateType: Int,remark:String?) // 完成
    }
}
