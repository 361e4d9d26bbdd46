/*
 * Shows a full-screen filter popup where the user picks a creation start time, a creation end time
 * and an intent level, then hands them to a PressCommitListener. The constructor inflates the
 * layout into a PopupWindow and sends every clickable view through onClick. show anchors the
 * window below a given view. The time fields are filled from a SweetYMDHMDialog, and submit checks
 * them before the listener is called. reset clears both the stored values and the widgets. The
 * popup, not this View itself, holds the visible content.
 */
package com.teldatro.franchisee.widget

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.teldatro.franchisee.R
import com.teldatro.franchisee.databinding.DialogPublicPoolFilterBinding
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import java.util.Calendar

class CluePublicPoolFilterView(val mActivity: Activity, val listener: PressCommitListener?) : View(mActivity), View.OnClickListener {

    private val mCalendar = Calendar.getInstance()
    private var mSweetYMDHMDialog: SweetYMDHMDialog? = null
    /**
     * These are the last committed filter values: submit sets them and reset sets them back to
     * null.
     */
    private var startCreateTime: String? = null
    private var endCreateTime: String? = null
    private var intentLevel: String? = null
    private var popupWindow: PopupWindow? = null
    lateinit var binding: DialogPublicPoolFilterBinding

    init {
        initialize()
    }

    fun initialize() {
        // 实例化布局对象
        binding = DialogPublicPoolFilterBinding.inflate(LayoutInflater.from(context))
        // 实例化构造PopupWindow对象
        popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true).apply {
            isOutsideTouchable = true
        }
        popupWindow?.isFocusable = true
        popupWindow?.isTouchable = true

        binding.tvCreateEndTime.setOnClickListener(this)
        binding.tvCreateStartTime.setOnClickListener(this)
        binding.btnReset.setOnClickListener(this)
        binding.btnCommit.setOnClickListener(this)
        // The window fills the screen, so taps outside the form land on viewOutside inside the
        // popup, and onClick turns them into a dismiss.
        binding.viewOutside.setOnClickListener(this)
    }

    private fun selectTimeDialog(textView: TextView) {
        // A new dialog is built on each call. The chosen time is written straight into the given
        // TextView, and submit later reads the time from there.
        mSweetYMDHMDialog = SweetYMDHMDialog(mActivity, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                // Kotlin's indexed set calls Calendar.set(year, month, date, hour, minute,
                // second). The month is lowered by one because Calendar months start at zero.
                mCalendar[year, month - 1, date, hour, min] = second
                textView.text = modifyOpenDate(year, month, date, hour, min)
                mSweetYMDHMDialog?.dismiss()
            }

            override fun cancel() {
                mSweetYMDHMDialog?.dismiss()
            }
        }, 2, 1)
        mSweetYMDHMDialog?.show()
    }

    override fun onClick(view: View?) {
        // Views are matched by reference, so only the five views registered in initialize start an
        // action.
        when {
            view === binding.tvCreateStartTime -> {
                selectTimeDialog(binding.tvCreateStartTime)
            }
            view === binding.tvCreateEndTime -> {
                selectTimeDialog(binding.tvCreateEndTime)
            }
            view === binding.btnReset -> {
                reset()
            }
            view === binding.btnCommit -> {
                submit()
            }
            view === binding.viewOutside -> {
                dismiss()
            }
        }
    }

    private fun reset() {
        startCreateTime = null
        endCreateTime = null
        intentLevel = null

        binding.rgLevel.clearCheck()
        binding.tvCreateStartTime.text = ""
        binding.tvCreateEndTime.text = ""
    }

    private fun submit() {
        // Filling exactly one of the two times is rejected. With both times filled or both empty,
        // the check moves on to compareDate.
        if (StringUtils.isBlank(binding.tvCreateStartTime.text.toString()) && !StringUtils.isBlank(binding.tvCreateEndTime.text.toString())) {
            ToastUtil.showToast(mActivity, R.string.please_select_create_start_time)
            return
        }
        if (StringUtils.isBlank(binding.tvCreateEndTime.text.toString()) && !StringUtils.isBlank(binding.tvCreateStartTime.text.toString())) {
            ToastUtil.showToast(mActivity, R.string.please_select_create_end_time)
            return
        }
        if (!compareDate(binding.tvCreateStartTime.text.toString(), binding.tvCreateEndTime.text.toString())) {
            ToastUtil.showToast(mActivity, R.string.create_select_date_tip)
            return
        }

        startCreateTime = binding.tvCreateStartTime.text.toString()
        endCreateTime = binding.tvCreateEndTime.text.toString()

        // The intent level is the label text of the checked radio button. If no button is checked,
        // intentLevel keeps its earlier value until reset clears it.
        when (binding.rgLevel.checkedRadioButtonId) {
            R.id.rb_high -> {
                intentLevel = binding.rbHigh.text.toString()
            }
            R.id.rb_mid -> {
                intentLevel = binding.rbMid.text.toString()
            }
            R.id.rb_low -> {
                intentLevel = binding.rbLow.text.toString()
            }
        }
        // submit does not dismiss the popup itself. The start and end values passed here are the
        // field texts, which are empty strings when no range was chosen.
        listener?.pressCommit(startCreateTime, endCreateTime, intentLevel)
    }

    fun dismiss() {
        if (popupWindow != null && popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
    }

    fun isShowing(): Boolean {
        return popupWindow != null && popupWindow!!.isShowing
    }

    fun show(v: View) {
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        val xValue = location[0]
        val yValue = location[1]
        val screenHeight = mActivity.windowManager.defaultDisplay.height
        val height = popupWindow?.height!!
        // -1 is MATCH_PARENT, the height set in initialize. So the first show resizes the window
        // to screenHeight minus the anchor's top y. Later calls keep that height unless it reaches
        // the screen height.
        if (height == -1 || screenHeight <= height) {
            popupWindow?.height = screenHeight - yValue
        }
        popupWindow?.showAtLocation(v, Gravity.NO_GRAVITY, xValue, yValue + v.height)
        popupWindow?.update()
    }

    /**
     * Only a result of 1 from DateChangeUtils.compareTwoDate fails the check; any other return
     * value passes.
     */
    private fun compareDate(startTime: String, endTime: String): Boolean {
        val ret = DateChangeUtils.compareTwoDate(startTime, endTime)
        return ret != 1
    }

    /**
     * Month, day, hour and minute are zero-padded to two digits and the year is printed as it is.
     * For example, month 3, date 7, hour 9 and min 5 give "-03-07 09:05" after the year.
     */
    private fun modifyOpenDate(year: Int, month: Int, date: Int, hour: Int, min: Int): String {
        return "$year-${if (month < 10) "0$month" else "$month"}-${if (date < 10) "0$date" else "$date"} ${if (hour < 10) "0$hour" else "$hour"}:${
            if (min < 10) {
                "0$min"
            } else {
                "$min"
            }
        }"
    }

    /**
     * intentLevel is null only when no level has been committed since the view was created or last
     * reset.
     */
    interface PressCommitListener {
        fun pressCommit(startCreateTime: String?, endCreateTime: String?, intentLevel: String?)
    }
}
