package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogEditDeviceNameBinding
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.StringUtils

/**
 * Bottom sheet that edits a robot's name: title, hint and current name are shown, the confirm
 * button stays disabled while the field is blank, and the typed name goes to call. option, when
 * given, is the field's input type.
 */
class EditDeviceNameDialog(
    val activity: Activity,
    val title: String?,
    val hint: String?,
    var content: String?,
    val option: Int?,
    val call: OnConfirmInterface
) : BottomSheetDialog(activity, R.style.BottomSheetEdit) {

    private val binding: DialogEditDeviceNameBinding =
        DialogEditDeviceNameBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        initDialog()
    }

    private fun initDialog() {
        if (!StringUtils.isBlank(title)) binding.tvTitle.text = title
        if (!StringUtils.isBlank(hint)) binding.etInput.hint = hint
        if (!StringUtils.isBlank(content)) binding.etInput.setText(content)
        if (option != null) binding.etInput.inputType = option

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                setInputState(editable != null && editable.trim().isNotEmpty())
            }
        })

        binding.ivClear.setOnClickListener { binding.etInput.setText("") }

        binding.btnCancel.setOnClickListener { dismiss() }

        binding.btnSure.setOnClickListener {
            call.confirmClick(binding.etInput.text.toString())
            dismiss()
        }

        setInputState(!StringUtils.isBlank(binding.etInput.text?.toString()))
    }

    private fun setInputState(hasText: Boolean) {
        binding.ivClear.visibility = if (hasText) View.VISIBLE else View.GONE
        binding.btnSure.isEnabled = hasText
        binding.btnSure.alpha = if (hasText) 1f else 0.3f
    }

    override fun dismiss() {
        if (KeyboardUtils.isSoftShowing(activity)) {
            KeyboardUtils.toggleInputMethods(activity)
        }
        super.dismiss()
    }

    interface OnConfirmInterface {
        fun confirmClick(deviceName: String)
    }
}
