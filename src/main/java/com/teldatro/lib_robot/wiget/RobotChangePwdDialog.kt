/*
 * A bottom-sheet dialog that takes a four-box PIN through three stages: check the current
 * password, type a new one, then confirm it. A hidden input field receives each keystroke, and its
 * text watcher and key listener copy characters into the four display boxes, moving
 * currentFocusIndex forward or back. refreshData rebuilds the stored string for the active stage.
 * The stage lives in a LiveData whose observer redraws the boxes and rewires the close button for
 * that stage. builder must run before show or dismiss because it creates the binding and dialog,
 * and onResult must be assigned before submit is tapped.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogChangePwdBinding
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.BottomShowDialog

class RobotChangePwdDialog(
    private val context: Context,
    private val title : String
) {
    private lateinit var binding : DialogChangePwdBinding
    private lateinit var dialog: BottomShowDialog
    private lateinit var inputTexts: List<TextView>
    private var currentFocusIndex = 0
    /**
     * Called with the confirmed new password; as a lateinit property it throws if submit is tapped
     * before it is assigned.
     */
    lateinit var onResult : (String) -> Unit
    private var verifyPassWord = ""

    /**
     * 0： Check the original password
     * 1：New Password
     * 2：Confirm New Password**/

    private var oldPwd = ""
    private var newPwd = ""
    private var confirmPwd = ""

    /**
     * Stage holder; because changes go through postValue, the observer's redraw runs on a later
     * main-thread pass rather than at the call site.
     */
    private val mode = MutableLiveData(0)

    fun builder(verifyPassWord : String) : RobotChangePwdDialog {
        this.verifyPassWord = verifyPassWord
        // The context must be an Activity here and an AppCompatActivity in the observe call, or
        // these casts throw ClassCastException.
        binding = DialogChangePwdBinding.inflate((context as Activity).layoutInflater)
        // Installing the listeners before inputTexts is assigned is fine, because they read
        // inputTexts only when a key arrives, after builder has returned.
        setupEditTextListeners()

        binding.tvFullTagDesc.text = title
        binding.imCloseDialog.setOnClickListener {
            dismiss()
        }
        inputTexts = listOf(binding.ed1, binding.ed2, binding.ed3, binding.ed4)
        dialog = BottomShowDialog(context, R.style.BottomSheetDialogBg)
        dialog.setContentView(binding.root)
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        binding.tvSubmitPwd.setOnClickListener {
            // Rejects anything shorter than four characters, so "123" shows a toast, while "1234"
            // confirmed as "1234" reaches onResult and closes the dialog.
            if (newPwd.isBlank() || newPwd.length < 4) {
                ToastUtil.showToast(context, context.getString(R.string.robot_input_4_password))
            } else {
                if (newPwd != confirmPwd) {
                    ToastUtil.showToast(context, context.getString(R.string.robot_password_not_same))
                } else {
                    onResult(newPwd)
                    dialog.dismiss()
                }
            }
        }

        // LiveData delivers its current value when the activity is started, so stage 0 is drawn on
        // first show without any explicit post.
        mode.observe(context as AppCompatActivity) {
            showPwd()
            when (it) {
                0 -> {
                    inputTexts.forEachIndexed { index, textView ->
                        textView.isEnabled = true
                        textView.setOnClickListener {
                            currentFocusIndex = index
                            binding.inputEdit.text.clear()
                            binding.inputEdit.requestFocus()
                            KeyboardUtils.showInputMethods(context as Activity, binding.inputEdit)
                        }
                    }
                    // The change-password button is offered only once the stage-0 entry equals
                    // verifyPassWord.
                    binding.tvChangePwd.visibility = if (oldPwd == verifyPassWord) View.VISIBLE else View.GONE
                    binding.tvChangePasswordDesc.text = context.getString(R.string.robot_current_password)
                    binding.imCloseDialog.setOnClickListener {
                        dismiss()
                    }
                    binding.tvSubmitPwd.visibility = View.GONE
                }
                1 -> {
                    inputTexts.forEachIndexed { index, textView ->
                        textView.isEnabled = true
                        textView.setOnClickListener {
                            currentFocusIndex = index
                            binding.inputEdit.text.clear()
                            binding.inputEdit.requestFocus()
                            KeyboardUtils.showInputMethods(context as Activity, binding.inputEdit)
                        }
                    }
                    binding.tvChangePwd.visibility = View.GONE
                    binding.tvChangePasswordDesc.text = context.getString(R.string.robot_new_password)
                    binding.imCloseDialog.setOnClickListener {
                        // In the new-password stage, close steps back to stage 0 instead of
                        // dismissing; the stage-0 entry is kept and redrawn by showPwd.
                        mode.postValue(0)
                    }
                    binding.tvSubmitPwd.visibility = View.GONE
                }
                2 -> {
                    inputTexts.forEachIndexed { index, textView ->
                        textView.isEnabled = true
                        textView.setOnClickListener {
                            currentFocusIndex = index
                            binding.inputEdit.text.clear()
                            binding.inputEdit.requestFocus()
                            KeyboardUtils.showInputMethods(context as Activity, binding.inputEdit)
                        }
                    }
                    binding.tvChangePwd.visibility = View.GONE
                    binding.tvChangePasswordDesc.text = context.getString(R.string.robot_confirm_new_password)
                    binding.imCloseDialog.setOnClickListener {
                        // Close in the confirm stage returns to stage 1, where showPwd redisplays
                        // the new password typed earlier.
                        mode.postValue(1)
                    }
                    binding.tvSubmitPwd.visibility = View.VISIBLE
                }
            }
        }

        // Focus is reset so the new password starts in the first box.
        binding.tvChangePwd.setOnClickListener {
            currentFocusIndex = 0
            mode.postValue(1)
        }
        return this
    }

    /**
     * Clears every box and refills it from the current stage's stored string, capped at the box
     * count; "12" gives boxes "1", "2", "", "".
     */
    private fun showPwd() {
        val pwd = when(mode.value) {
            0 -> {
                oldPwd
            }
            1 -> {
                newPwd
            }
            2 -> {
                confirmPwd
            }
            else -> {
                ""
            }
        }
        inputTexts.forEach {
            it.text = ""
        }
        pwd.take(inputTexts.size).forEachIndexed { index, c ->
            inputTexts[index].text = c.toString()
        }
    }

    private fun setupEditTextListeners() {
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Every character is moved out and the field is cleared right after, so length
                    // 1 marks a fresh keystroke; the clear fires this watcher again with length 0,
                    // which is ignored.
                    if (s.length == 1) {
                        moveToNextEditText()
                    }
                }
            }
        })

        binding.inputEdit.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    // Only the ACTION_DOWN event acts, so one Delete press steps back once rather
                    // than twice; returning true consumes it.
                    KeyEvent.KEYCODE_DEL -> {
                        moveToPreviousEditText()
                        true
                    }
                    // Enter is consumed without moving on
                    KeyEvent.KEYCODE_ENTER -> true
                    else -> false
                }
            } else {
                false
            }
        }
    }

    /**
     * Writes the typed character into the current box and moves to the next one
     * */
    private fun moveToNextEditText() {
        val editText = inputTexts[currentFocusIndex]
        // The box is filled and refreshData runs before the field is cleared, so the stored string
        // includes the new character.
        editText.text = binding.inputEdit.text
        refreshData()
        binding.inputEdit.text.clear()
        // Once the last box in stage 0 is filled, the entry is checked against verifyPassWord.
        if (currentFocusIndex == inputTexts.size - 1 && mode.value == 0) {
            // 判断是否有输入原密码权限
            if (verifyPassWord == oldPwd) {
                binding.tvChangePwd.visibility = View.VISIBLE
            } else {
                binding.tvChangePwd.visibility = View.GONE
                ToastUtil.showToast(context, context.getString(R.string.original_password_error))
            }
        }
        // Stage 1 auto-advances to confirmation after the fourth character. In stages 0 and 2 the
        // index stays at the last box, so further typing overwrites it; for example, typing '9' at
        // index 3 replaces box four.
        if (currentFocusIndex == inputTexts.size - 1 && mode.value == 1) {
            currentFocusIndex = 0
            mode.postValue(2)
        } else {
            if (currentFocusIndex < inputTexts.size - 1) {
                currentFocusIndex++
            }
        }
    }

    // Move to the previous input box
    private fun moveToPreviousEditText() {
        // Save the entered digits, then clear the current entry box
        refreshData()
        // Blanks the current box, then steps left, stopping at index 0.
        inputTexts[currentFocusIndex].text = ""
        if (currentFocusIndex > 0) {
            currentFocusIndex--
        }
        binding.inputEdit.text.clear()
    }

    // 刷新数据
    private fun refreshData() {
        when(mode.value) {
            0 -> {
                // Joins the box texts in order; empty boxes add nothing, so "1", "", "3", ""
                // becomes "13".
                oldPwd = inputTexts.joinToString("") { it.text.toString() }
            }
            1 -> {
                newPwd = inputTexts.joinToString("") { it.text.toString() }
            }
            2 -> {
                confirmPwd = inputTexts.joinToString("") { it.text.toString() }
            }
        }
    }

    /**
     * Relies on builder having created the dialog; otherwise the lateinit access throws.
     */
    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
