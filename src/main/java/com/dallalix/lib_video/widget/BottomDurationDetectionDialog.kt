/*
 * Bottom sheet for entering a duration in minutes, and in one mode also seconds, that hands the
 * host a total in seconds. Input filters on both fields and the plus/minus buttons keep minutes
 * within 0–120 and seconds within 0–59. updateData sets the mode, prefills the fields from a
 * seconds value, renders the rule text from the given test items and opens the sheet. The confirm
 * button turns the fields back into seconds and calls onConfirm, and closing the sheet toggles the
 * soft keyboard when it appears open.
 */
package com.dallalix.lib_video.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.Html
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.DialogBottomDurationDetectionBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.model.ai.event.TestItem
import com.teldatro.utils.ToastUtil

class BottomDurationDetectionDialog(var activity: Activity, onDialogClickListener: OnDialogClickListener?) {

    private lateinit var bsdl: BottomSheetDialog

    /**
     * A null listener passed to the constructor throws NullPointerException here, during
     * construction.
     */
    private val mListener = onDialogClickListener!!

    lateinit var binding: DialogBottomDurationDetectionBinding

    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    init {
        initDialog()
        addEvent()
    }

    private fun initDialog(){
        binding = DialogBottomDurationDetectionBinding.inflate(LayoutInflater.from(activity))

        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
        bottomSheetBehavior = bsdl.behavior
        // Rebuilds the text the field would hold after the edit by splicing source into dest
        // between dstart and dend. The edit is accepted only if that text is empty or an integer
        // from 0 to 120; returning "" drops the input and keeps the old text. Example: with "12"
        // shown, typing "5" gives "125", which is over 120 and is rejected.
        binding.etMinute.filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                return try {
                    val destString = StringBuilder()
                    destString.append(dest.subSequence(0, dstart))
                    destString.append(source)
                    destString.append(dest.subSequence(dend, dest.length))
                    val result = destString.toString().trim()
                    if (result.isEmpty()) {
                        source
                    } else {
                        // A letter, a lone "-" or a digit string past the Int range makes toInt
                        // throw NumberFormatException, and the catch below rejects the edit.
                        val num = result.toInt()
                        when (num < 0 || num >= 121) {
                            true -> ""
                            false -> source
                        }
                    }
                } catch (e: NumberFormatException) {
                    ""
                }
            }
        })

        // The same splice-and-check as the minute filter, with an upper bound of 59: typing "6"
        // after "5" gives "56" and is kept, while "7" before "5" gives "75" and is dropped.
        binding.etSecond.filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                return try {
                    val destString = StringBuilder()
                    destString.append(dest.subSequence(0, dstart))
                    destString.append(source)
                    destString.append(dest.subSequence(dend, dest.length))
                    val result = destString.toString().trim()
                    if (result.isEmpty()) {
                        source
                    } else {
                        val num = result.toInt()
                        when (num < 0 || num >= 60) {
                            true -> ""
                            false -> source
                        }
                    }
                } catch (e: NumberFormatException) {
                    ""
                }
            }
        })

        bsdl.setOnCancelListener {
            dismissDialog()
        }
        bsdl.setOnDismissListener {
            if (isSoftShowing()) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }

    }

    fun isShowing() = bsdl.isShowing

    fun addEvent(){
        binding.tvCancel.setOnClickListener {
            dismissDialog()
        }
        binding.tvSure.setOnClickListener {
            // Empty fields count as 0. The seconds field is read even when updateData has hidden
            // its row, so any value left in it is still added.
            val etMinute = binding.etMinute.text.toString()
            val minute = if (etMinute.isNotEmpty()) {
                etMinute.toInt()
            } else {
                0
            }

            val etSecond = binding.etSecond.text.toString()
            val second = if (etSecond.isNotEmpty()) {
                etSecond.toInt()
            } else {
                0
            }

            // When both fields are zero, a toast is shown and the sheet stays open without calling
            // the listener.
            if (minute <= 0 && second <= 0) {
                ToastUtil.showToast(activity, activity.getString(R.string.please_enter_the_time))
                return@setOnClickListener
            }

            // Example: 2 minutes and 30 seconds give 150.
            val result = minute * 60 + second

            mListener.onConfirm(result)
            dismissDialog()
        }

        binding.ivMinuteAdd.setOnClickListener {
            val etMinute = binding.etMinute.text.toString()
            val minute = if (etMinute.isNotEmpty()) {
                etMinute.toInt()
            } else {
                0
            }

            // The step buttons stop at the same bounds the filters enforce: 120 for minutes, 59
            // for seconds and 0 for both minus buttons.
            if (minute >= 120) {
                return@setOnClickListener
            }
            binding.etMinute.setText((minute+1).toString())
        }

        binding.ivMinuteMinus.setOnClickListener {
            val etMinute = binding.etMinute.text.toString()
            val minute = if (etMinute.isNotEmpty()) {
                etMinute.toInt()
            } else {
                0
            }

            if (minute <= 0) {
                return@setOnClickListener
            }
            binding.etMinute.setText((minute-1).toString())
        }

        binding.ivSecondAdd.setOnClickListener {
            val etSecond = binding.etSecond.text.toString()
            val second = if (etSecond.isNotEmpty()) {
                etSecond.toInt()
            } else {
                0
            }

            if (second >= 59) {
                return@setOnClickListener
            }
            binding.etSecond.setText((second+1).toString())
        }

        binding.ivSecondMinus.setOnClickListener {
            val etSecond = binding.etSecond.text.toString()
            val second = if (etSecond.isNotEmpty()) {
                etSecond.toInt()
            } else {
                0
            }

            if (second <= 0) {
                return@setOnClickListener
            }
            binding.etSecond.setText((second-1).toString())
        }
    }

    /**
     * isNvr decides whether the seconds row is shown. A null time leaves both fields unchanged,
     * and the sheet opens at the end in either mode.
     */
    fun updateData(isNvr: Boolean, testItemList: List<TestItem>?, time: Int?){

        if (isNvr) {
            binding.cslSecond.visibility = View.VISIBLE
            binding.tvSecond.visibility = View.VISIBLE
            time?.let {
                // Splits total seconds, so 150 gives 2 minutes and 30 seconds.
                binding.etMinute.setText((it/60).toString())
                binding.etSecond.setText((it%60).toString())
            }
        } else {
            binding.cslSecond.visibility = View.GONE
            binding.tvSecond.visibility = View.GONE
            time?.let {
                // Only whole minutes are written: 150 gives 2, and the 30-second remainder goes
                // into no field.
                binding.etMinute.setText((it/60).toString())
            }
        }
        // The labels are formatted into the detection_exception string and exceed is appended
        // before HTML parsing, so the bold tags and &nbsp; from getLabels are rendered.
        binding.tvRule.text = Html.fromHtml(activity.getString(R.string.detection_exception, getLabels(testItemList)) + activity.getString(R.string.exceed))
        showDialog()
    }

    fun showDialog() {
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }

    /**
     * Builds HTML with each name in bold, separated by "、" and with &nbsp; after the last. For
     * example, names A and B give "<b>A</b>、<b>B</b>&nbsp;", and a null or empty list gives "".
     */
    fun getLabels(testItemList: List<TestItem>?): String{
        val sb = StringBuilder()
        testItemList?.let {
            it.forEachIndexed { index, testItem ->
                sb.append("<b>${testItem.name}</b>")
                if (index != it.size - 1) {
                    sb.append("、")
                } else {
                    sb.append("&nbsp;")
                }
            }
        }
        return sb.toString()
    }


    /**
     * Treats the keyboard as open when the visible frame's bottom is above two thirds of the decor
     * view height. For example, with a 1800 px decor view, a visible bottom of 1000 is under the
     * 1200 cutoff and returns true.
     */
    private fun isSoftShowing(): Boolean {
        //获取当前屏幕的大小
        val screenHeight = activity.window.decorView.height
        //创建一个Rect对象
        val rect = Rect()
        //将window可见大小赋值到Rect对象中
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        //判断可见区域是否小于总大小的2/3
        return screenHeight * 2 / 3 > rect.bottom
    }


    interface OnDialogClickListener {
        /**
         * Receives minute * 60 + second, and is called only after the check that at least one
         * field is above zero.
         */
        fun onConfirm(configTime: Int)
    }
}
