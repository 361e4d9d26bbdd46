/*
 * Collects a duration from the user in a bottom sheet, with a minutes field limited to 0–120 and a
 * seconds field limited to 0–59 that is shown only when updateData gets isNvr true. Input filters
 * drop keystrokes that would push a field out of range, and the plus and minus buttons step within
 * the same bounds. The confirm button turns both fields into total seconds, passes that to the
 * listener and closes the sheet. updateData fills the fields, sets the rule text built by
 * getLabels and shows the sheet. On dismissal the soft keyboard is toggled away if isSoftShowing
 * judges it open.
 */
package com.dallalix.lib_video.widget

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.text.Html
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.DialogBottomExistDetectionBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.model.ai.event.TestItem
import com.teldatro.utils.ToastUtil

/**
 * 配置徘徊时长
 */
class BottomExistDetectionDialog(activity: Activity, onDialogClickListener: OnDialogClickListener?) {

    private lateinit var bsdl: BottomSheetDialog

    var activity: Activity = activity

    var isNvr: Boolean = false

    /**
     * A null listener makes the constructor throw NullPointerException here, so callers must
     * always pass one.
     */
    private val mListener: OnDialogClickListener = onDialogClickListener!!

    lateinit var binding: DialogBottomExistDetectionBinding

    /**
     * initDialog must run first because addEvent reads binding, which is assigned only in
     * initDialog.
     */
    init {
        initDialog()
        addEvent()
    }

    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    private fun initDialog() {
        binding = DialogBottomExistDetectionBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.getRoot())
        bsdl.setCanceledOnTouchOutside(true)
        bottomSheetBehavior = bsdl.behavior

        // The filter rebuilds the text the edit would produce and checks that text rather than the
        // typed characters alone. For example, with "12" in the field, typing "5" at the end gives
        // "125", which is 121 or more, so "" is returned and the keystroke is dropped. Clearing
        // the field leaves empty text, which is allowed. Text that does not parse as an Int, such
        // as a letter, is rejected.
        binding.etMinute.filters = arrayOf<InputFilter>(object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence {
                val num: Int
                try {
                    var newVal: String = "" + dest.subSequence(0, dstart) + source + dest.subSequence(
                        dend,
                        dest.length
                    )
                    newVal = newVal.trim()
                    if (TextUtils.isEmpty(newVal)) {
                        return source
                    }
                    num = newVal.toInt()
                } catch (e: NumberFormatException) {
                    return ""
                }
                // Accepted minute values are 0 to 120; returning source keeps the edit unchanged.
                return if (num < 0 || num >= 121) "" else source
            }
        })

        binding.etSecond.filters = arrayOf<InputFilter>(object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence {
                val num: Int
                try {
                    var newVal: String = "" + dest.subSequence(0, dstart) + source + dest.subSequence(
                        dend,
                        dest.length
                    )
                    newVal = newVal.trim()
                    if (TextUtils.isEmpty(newVal)) {
                        return source
                    }
                    num = newVal.toInt()
                } catch (e: NumberFormatException) {
                    return ""
                }
                // The limit here is 0 to 59. For example, "6" followed by "0" makes "60", which is
                // rejected.
                return if (num < 0 || num >= 60) "" else source
            }
        })

        // A cancel from the back key or an outside touch goes through dismissDialog, so every
        // close ends in the dismiss listener below.
        bsdl.setOnCancelListener(DialogInterface.OnCancelListener { dismissDialog() })

        bsdl.setOnDismissListener(DialogInterface.OnDismissListener {
            //监听对话框消失，如果软键盘是弹出状态，将它隐藏
            if (isSoftShowing()) {
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // toggleSoftInput switches the keyboard's state rather than forcing it hidden, so
                // this depends on isSoftShowing having judged correctly that it is open.
                imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0)
            }
        })
    }


    fun isShowing(): Boolean {
        return bsdl.isShowing()
    }

    fun addEvent() {
        binding.tvCancel.setOnClickListener(View.OnClickListener {
            dismissDialog()
        })

        binding.tvSure.setOnClickListener(View.OnClickListener {
            // An empty field counts as zero minutes.
            val minute = binding.etMinute.text.toString()
            var minuteInt = 0
            if (minute.isNotEmpty()){
                minuteInt = minute.toInt()
            }
            val second = binding.etSecond.text.toString()
            var secondInt = 0
            if (second.isNotEmpty()){
                secondInt = second.toInt()
            }
            // When both values are zero the user gets a toast and the sheet stays open, so the
            // listener is never given 0.
            if (minuteInt <= 0 && secondInt <= 0){
                ToastUtil.showToast(activity, activity.getString(R.string.please_enter_the_time))
                return@OnClickListener
            }

            // The listener gets total seconds; for example, 2 minutes and 30 seconds gives 2*60+30
            // = 150.
            mListener.onConfirm(minuteInt * 60 + secondInt)
            dismissDialog()
        })

        binding.ivMinuteAdd.setOnClickListener {
            val minute = binding.etMinute.text.toString()
            var minuteInt = 0
            if (minute.isNotEmpty()){
                minuteInt = minute.toInt()
            }
            // This stops at 120, the same ceiling the minute filter enforces.
            if (minuteInt >= 120){
                return@setOnClickListener
            }
            binding.etMinute.setText((++minuteInt).toString())
        }

        binding.ivMinuteMinus.setOnClickListener {
            val minute = binding.etMinute.text.toString()
            var minuteInt = 0
            if (minute.isNotEmpty()){
                minuteInt = minute.toInt()
            }
            // This stops at zero, so the minus button never produces a negative value.
            if (minuteInt <= 0){
                return@setOnClickListener
            }
            binding.etMinute.setText((--minuteInt).toString())
        }

        binding.ivSecondAdd.setOnClickListener {
            val second = binding.etSecond.text.toString()
            var secondInt = 0
            if (second.isNotEmpty()){
                secondInt = second.toInt()
            }
            // This stops at 59, matching the seconds filter.
            if (secondInt >= 59){
                return@setOnClickListener
            }
            binding.etSecond.setText((++secondInt).toString())
        }

        binding.ivSecondMinus.setOnClickListener {
            val second = binding.etSecond.text.toString()
            var secondInt = 0
            if (second.isNotEmpty()){
                secondInt = second.toInt()
            }
            if (secondInt <= 0){
                return@setOnClickListener
            }
            binding.etSecond.setText((--secondInt).toString())
        }
    }

    /**
     * With isNvr true, time is split into minutes and seconds; for example, 150 fills 2 and 30.
     * Otherwise only minutes are shown, so 150 displays as 2 and the 30-second remainder is not
     * shown. A null time leaves the fields as they were.
     */
    fun updateData(isNvr: Boolean, testItemList: List<TestItem>?, time: Int?){
        if (isNvr){
            binding.cslSecond.visibility = View.VISIBLE
            binding.tvSecond.visibility = View.VISIBLE
            time?.let {
                binding.etMinute.setText((it / 60).toString())
                binding.etSecond.setText((it % 60).toString())
            }
        }else{
            binding.cslSecond.visibility = View.GONE
            binding.tvSecond.visibility = View.GONE
            time?.let {
                binding.etMinute.setText((it / 60).toString())
            }
        }

        // The joined labels fill the placeholder in detection_exception, and the combined string
        // is parsed as HTML so the <b> tags from getLabels show in bold.
        val text = activity.getString(R.string.detection_exception, getLabels(testItemList)) + activity.getString(R.string.detection_exist_exception)
        binding.tvRule.text = Html.fromHtml(text)

        showDialog()
    }

    /**
     * 展示Dialog
     */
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
     * Names are joined with "、" and the last one is followed by a non-breaking space. For example,
     * items A and B give "<b>A</b>、<b>B</b>&nbsp;". A null or empty list gives "".
     */
    fun getLabels(testItemList: List<TestItem>?): String {
        val strBuilder = StringBuilder()
        testItemList?.let {
            for ((index, item) in it.withIndex()){
                strBuilder.append("<b>" + item.name + "</b>")
                if (index != it.size -1){
                    strBuilder.append("、")
                }else{
                    strBuilder.append("&nbsp;")
                }
            }
        }
        return strBuilder.toString()
    }

    interface OnDialogClickListener {
        fun onConfirm(configTime : Int)
    }


    /**
     * Dialog弹出后会点击任何一个EditText，弹出键盘，此方法可以判断关闭Dialog的时候能不能自动把键盘下
     *
     * @return true隐藏，false不隐藏
     */
    private fun isSoftShowing(): Boolean {
        //获取当前屏幕的大小
        val screenHeight: Int = activity.window.getDecorView().getHeight()
        //获取View可见区域的bottom
        val rect = Rect()
        activity.window.getDecorView().getWindowVisibleDisplayFrame(rect)
        // The keyboard counts as open when the visible frame ends above two thirds of the decor
        // height. For example, with height 2400 the threshold is 1600, so a bottom of 1500 returns
        // true.
        return screenHeight * 2 / 3 > rect.bottom
    }
}
