package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.content.Context
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogNameEditBinding
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.BottomShowDialog
import java.util.concurrent.atomic.AtomicBoolean

class EditNameDialog(private val context: Context) {
    private lateinit var dialog: BottomShowDialog
    /**
     * Calling any other method before builder() throws, because this and the dialog are set only
     * there.
     */
    private lateinit var binding: DialogNameEditBinding
    private val isSoftOpen = AtomicBoolean(false)
    private var defSoftKeyBordHeight = 320f

    fun builder(canEdit: Boolean = true,
                defName: String = "") : EditNameDialog {
        // The context must be an Activity, or this cast throws ClassCastException.
        binding = DialogNameEditBinding.inflate((context as Activity).layoutInflater)
        dialog = BottomShowDialog(context, R.style.BottomSheetDialogBg)
        dialog.setContentView(binding.root)

        binding.tvDialogCancel.setOnClickListener {
            dialog.dismiss()
        }

        binding.tvDialogSubmit.setOnClickListener {
            // A whitespace-only name counts as empty, but a valid name is passed on untrimmed.
            val editName = binding.etInputPointPosName.text?.toString()?.takeIf { it.isNotBlank() }

            if (editName.isNullOrBlank()) {
                ToastUtil.showToast(context, context.getString(R.string.robot_edit_content_tips))
            } else {
                dismiss()
                this@EditNameDialog.onResult(editName)
            }
        }

        binding.etInputPointPosName.isEnabled = canEdit
        binding.etInputPointPosName.setText(defName)

        // Resize the spacer view below the input so it stays above the soft keyboard
        KeyboardUtils.createKeyboardState(binding.root, object : KeyboardUtils.KeyboardListener {
            override fun onKeyboardOpen() {
                // Repeated open callbacks don't resize the spacer again until a close resets the
                // flag.
                if (!isSoftOpen.get()) {
                    isSoftOpen.set(true)
                    binding.viewSoftBoardHeight.layoutParams = binding.viewSoftBoardHeight.layoutParams.also {
                        it.height = DensityUtils.dip2px(context, defSoftKeyBordHeight)
                    }
                }
            }

            override fun onKeyboardClose() {
                isSoftOpen.set(false)
                binding.viewSoftBoardHeight.layoutParams = binding.viewSoftBoardHeight.layoutParams.also {
                    it.height = DensityUtils.dip2px(context, 10f)
                }
            }
        })

        return this
    }

    fun setDialogTitle(title: String) {
        binding.tvDialogTitle.text = title
    }
    fun setHint(hint: String) {
        binding.etInputPointPosName.hint = hint
    }

    /**
     * The value is in dp and is read each time the keyboard opens, so calling this after builder()
     * still takes effect.
     */
    fun setMaxSoftBoardHeight(height: Float) {
        defSoftKeyBordHeight = height
    }

    /**
     * Must be assigned before a non-blank name is submitted, or the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onResult: (name: String) -> Unit

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

}
