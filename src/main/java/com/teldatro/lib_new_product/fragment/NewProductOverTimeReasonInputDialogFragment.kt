/*
 * Bottom-anchored dialog for entering free text, prefilled from uploadContent. The confirm button
 * hands the text to callback.sendInfo and dismisses, while cancel only dismisses. The soft
 * keyboard is requested 100 ms after the window gains focus and is hidden when focus is lost or
 * the dialog is dismissed. Touches outside the window, allowing for touch slop, also dismiss it.
 * binding and inputMethodManager are set in onCreate, so the focus, touch and dismiss paths rely
 * on onCreate having run first.
 */
package com.teldatro.lib_new_product.fragment

import android.app.Activity
import android.app.Service
import android.content.Context
import android.graphics.Color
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

import com.teldatro.lib_new_product.databinding.DialogFargmentNewProductOvertimeReasonInputBinding

class NewProductOverTimeReasonInputDialogFragment(
    var mActivity: Activity,
    var uploadContent : String = "",
    var callback : OnIssueCallback?
) : AppCompatDialog(mActivity) {


    private lateinit var binding : DialogFargmentNewProductOvertimeReasonInputBinding
    private lateinit var inputMethodManager: InputMethodManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogFargmentNewProductOvertimeReasonInputBinding.inflate(
            layoutInflater
        );
        setContentView(binding.root)
        setCancelable(true)
        // Outside taps are handled in onTouchEvent instead, which routes through dismiss so the
        // keyboard is hidden too.
        setCanceledOnTouchOutside(false)


        // A transparent background, bottom gravity and full width make the content sit as a sheet
        // along the bottom edge.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attributes = attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Assigning attributes back is what applies the edited parameters to the window.
            this.attributes = attributes
        }

        inputMethodManager = context.getSystemService(Service.INPUT_METHOD_SERVICE) as InputMethodManager

        binding.tvExecuteFinish.setOnClickListener {
            callback?.sendInfo(binding.taskProcessEdit.text.toString())
            dismiss()
        }

        // The caret goes after the prefilled text, so "abc" puts it at index 3.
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
        // The keyboard is requested only once the dialog window has focus.
        if (hasFocus && window != null) {
            window?.decorView?.postDelayed(
                { showInputMethod(binding.taskProcessEdit) }, 100
            )
        } else {
            hideInputMethod(binding.taskProcessEdit)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isOutOfBounds(context, event)) {
            dismiss()
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun dismiss() {
        hideInputMethod(binding.taskProcessEdit)
        super.dismiss()
    }

    // Outside of the dialog is touched
    private fun isOutOfBounds(context: Context, event: MotionEvent): Boolean {
        // Coordinates are relative to the dialog window, so with slop 8 and width 400, x = 408
        // counts as inside and x = 409 as outside.
        val x = event.x.toInt()
        val y = event.y.toInt()
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        // With no decor view, every touch counts as outside.
        val decorView = window?.decorView ?: return true
        return x < -slop || y < -slop || x > decorView.width + slop || y > decorView.height + slop
    }

    private fun showInputMethod(editText: EditText) {
        inputMethodManager.showSoftInput(editText, -1)
    }

    private fun hideInputMethod(editText: EditText?) {
        inputMethodManager.hideSoftInputFromWindow(editText?.windowToken, 0)
    }

    /**
     * Receives the entered text on confirm; the text may be empty.
     */
    interface OnIssueCallback{

        fun sendInfo (reason: String)

    }
}
