/*
 * Bottom-anchored dialog for typing an overtime reason. It opens pre-filled with uploadContent and
 * raises the soft keyboard once its window gains focus. The finish button passes the text to
 * OnIssueCallback.sendInfo before closing. Every close path ends in the overridden dismiss, which
 * hides the keyboard first.
 */
package com.teldatro.lib_open_shop.fragment

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatDialog

import com.teldatro.lib_open_shop.databinding.DialogFargmentOvertimeReasonInputBinding

class OverTimeReasonInputDialogFragment(
    var mActivity: Activity,
    var uploadContent: String = "",
    var callback: OnIssueCallback?
) :
    AppCompatDialog(mActivity) {

    private lateinit var binding: DialogFargmentOvertimeReasonInputBinding
    private lateinit var inputMethodManager: InputMethodManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogFargmentOvertimeReasonInputBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Back press still closes the dialog, while the framework's own outside-touch cancel is
        // off; outside touches are handled in onTouchEvent instead, which dismisses without
        // calling the callback.
        setCancelable(true)
        setCanceledOnTouchOutside(false)

        val window = window
        if (window != null) {
            // Gives a transparent window background and a full-width, content-height window pinned
            // to the bottom of the screen.
            window.setBackgroundDrawable(ColorDrawable(0))
            val attrs = window.attributes
            attrs.gravity = Gravity.BOTTOM
            attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
            attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = attrs
        }
        inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        binding.tvExecuteFinish.setOnClickListener {
            callback?.sendInfo(binding.taskProcessEdit.text.toString())
            dismiss()
        }

        // Places the cursor after the pre-filled text, so a 12-character reason gives a selection
        // at 12.
        if (!TextUtils.isEmpty(uploadContent)){
            binding.taskProcessEdit.setText(uploadContent)
            binding.taskProcessEdit.setSelection(uploadContent.length)
        }

        binding.tvExecuteCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && window != null) {
            // The keyboard request waits 100 ms after the window gains focus; on focus loss the
            // keyboard is hidden at once.
            window?.decorView?.postDelayed({
                showInputMethod(binding.taskProcessEdit)
            }, 100)
        } else {
            hideInputMethod(binding.taskProcessEdit)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true consumes the outside touch after dismissing, so it is not passed on.
        if (isOutOfBounds(context, event)) {
            dismiss()
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun dismiss() {
        // Hiding the keyboard here covers the finish button, cancel button, back press and outside
        // touch, since each of them ends in dismiss.
        hideInputMethod(binding.taskProcessEdit)
        super.dismiss()
    }

    // A touch counts as outside when it lies beyond the decor view plus the window touch slop
    private fun isOutOfBounds(context: Context, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        // Without a window, every touch counts as outside.
        val decorView = window?.decorView ?: return true
        return x < -slop || y < -slop || x > (decorView.width + slop) || y > (decorView.height + slop)
    }

    private fun showInputMethod(editText: EditText) {
        inputMethodManager.showSoftInput(editText, -1)
    }

    private fun hideInputMethod(editText: EditText?) {
        inputMethodManager.hideSoftInputFromWindow(editText?.windowToken, 0)
    }


    /**
     * Receives whatever text is in the field when finish is tapped, which may be empty.
     */
    interface OnIssueCallback {
        fun sendInfo(reason: String)
    }

}
