/*
 * Collects a free-text remark of up to 500 characters in a bottom sheet and passes it to a
 * listener on submit. A text watcher filters each edit through EmojiFilter, keeps the result in
 * message, updates a length counter and enables submit only when the text is not empty. Submit
 * sends message and closes the sheet, while cancel or an outside tap just closes it. On close, the
 * soft keyboard is toggled if it appears to be open.
 */
package com.dallalix.lib_video.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.DialogBottomAiNeedBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.utils.EmojiFilter

class BottomAiNeedDialog(var activity: Activity, private val mListener: OnDialogClickListener) {

    private lateinit var bsdl: BottomSheetDialog
    lateinit var binding: DialogBottomAiNeedBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout?>
    /**
     * Last filtered text from the input; null until the first edit, and kept between shows.
     */
    var message : String? = null

    init {
        initDialog()
        addEvent()
    }

    @SuppressLint("SetTextI18n")
    private fun initDialog() {
        binding = DialogBottomAiNeedBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
        bottomSheetBehavior = bsdl.getBehavior()
        // Cancel goes through dismissDialog, whose isShowing check stops a second dismiss.
        bsdl.setOnCancelListener(DialogInterface.OnCancelListener { dismissDialog() })
        // Closing with the keyboard judged open makes toggleSoftInput flip its state.
        bsdl.setOnDismissListener(DialogInterface.OnDismissListener {
            if (isSoftShowing) {
                val systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                val imm = systemService as InputMethodManager
                imm.toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    0
                )
            }
        })

        binding.edtRemark.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The counter and button state use the filtered text, so they follow message, not
                // the raw field.
                message = s?.let { EmojiFilter.convertToMsg(it) }
                val textWatcherLength = message?.length ?: 0
                // Shows the current length in the limit text, for example 120 gives the format
                // filled with 120.
                binding.nbInputTv.text = String.format(activity.getString(R.string.str_limit_length_500), textWatcherLength)
                // Turns the counter red once the length reaches 500; below that it uses the muted
                // colour.
                if (textWatcherLength >= 500){
                    binding.nbInputTv.setTextColor(ContextCompat.getColor(activity, R.color.color_FF1111))
                }else
                    binding.nbInputTv.setTextColor(ContextCompat.getColor(activity, R.color.black_30))
                // Empty text disables submit and shows the faded colour; any character re-enables
                // it.
                if (textWatcherLength == 0){
                    binding.tvSubmit.isEnabled = false
                    binding.tvSubmit.setTextColor(ContextCompat.getColor(activity, R.color.color_803C59FF))
                }else{
                    binding.tvSubmit.isEnabled = true
                    binding.tvSubmit.setTextColor(ContextCompat.getColor(activity, R.color.color_FF3C59FF))
                }
            }

        })
    }
    fun addEvent(){
        binding.tvCancel.setOnClickListener { dismissDialog() }
        binding.tvSubmit.setOnClickListener {
            // A null message, before any edit, is sent as an empty string.
            mListener.onSubmitClick(message?:"")
            dismissDialog()
        }
    }

    fun showDialog() {
        // Reopening keeps the earlier text and message because nothing clears them on dismiss.
        if (!bsdl.isShowing) bsdl.show()
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }

    private val isSoftShowing: Boolean
        get() {
            val screenHeight = activity.window.decorView.height
            val rect = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(rect)
            return (screenHeight * 2 / 3 > rect.bottom)
        }

    interface OnDialogClickListener {
        fun onSubmitClick(msg: String)
    }

}
