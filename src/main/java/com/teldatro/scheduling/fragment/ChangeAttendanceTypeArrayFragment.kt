/*
 * Shows the shift-based attendance option. It displays two rule texts and one row per selected
 * shift. Tapping the time frame sends the current shift list and cycle bean to a shift-selection
 * activity. A successful result refills the list, may replace the bean, and redraws the rows.
 * Callers can read or swap the list through the getter and setter. A list set before initViews is
 * what the first render shows, because initViews draws the rows.
 */
package com.teldatro.scheduling.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.scheduling.GroupCycleBean
import com.teldatro.model.scheduling.ShiftDetailBean
import com.teldatro.scheduling.R
import com.teldatro.scheduling.activity.SchedulingSelectShiftSetPeriodActivity
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.StringUtils
import java.io.Serializable

class ChangeAttendanceTypeArrayFragment : BaseChangeFragment() {

    lateinit var rule1Tv: TextView
    lateinit var rule2Tv: TextView
    lateinit var timeFl: FrameLayout
    lateinit var timeTitleTv: TextView
    lateinit var timeContainerLl: LinearLayout

    /**
     * Set only through getInstance, right after construction.
     */
    private var shiftType: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_scheduling_change_attendance_type
    }

    /**
     * findViewById must run first, because the texts and setTimeListUi below use the lateinit
     * views; touching them earlier throws UninitializedPropertyAccessException.
     */
    override fun initViews() {
        findViewById()

        rule1Tv.text = getString(R.string.scheduling_rule5)
        rule2Tv.text = getString(R.string.scheduling_rule6)
        timeTitleTv.text = getString(R.string.scheduling_shift)

        setTimeListUi()

        timeFl.setOnClickListener {
            val bundle = Bundle()
            // A null list or bean is simply left out of the bundle; the cast relies on the runtime
            // list being Serializable, as the default ArrayList is.
            selectShiftList?.let { bundle.putSerializable("data", it as Serializable) }
            groupCycleBean?.let { bundle.putSerializable("tab_message", it) }
            // 201 is the request code that onActivityResult checks for.
            readyGoForResult(SchedulingSelectShiftSetPeriodActivity::class.java, 201, bundle)
        }
    }

    private fun findViewById() {
        rule1Tv = rootView.findViewById(R.id.tv_scheduling_rule1)
        rule2Tv = rootView.findViewById(R.id.tv_scheduling_rule2)
        timeFl = rootView.findViewById(R.id.fl_scheduling_time)
        timeTitleTv = rootView.findViewById(R.id.tv_scheduling_time_title)
        timeContainerLl = rootView.findViewById(R.id.ll_scheduling_time_container)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks must pass, so a cancelled selection leaves the list, the bean and the rows
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 201) {
            val extras = data!!.extras
            // The existing list is cleared and refilled rather than replaced, so a reference
            // obtained earlier from getSelectShiftList sees the new shifts; if the list is null,
            // both calls are skipped.
            selectShiftList?.clear()
            selectShiftList?.addAll(extras?.getSerializable("data") as List<ShiftDetailBean>)

            val bean = extras?.getSerializable("tab_message")
            // When the result carries no cycle bean, the previous one is kept.
            if (bean != null) {
                groupCycleBean = bean as GroupCycleBean
            }
            setTimeListUi()
        }
    }

    /**
     * Shared by the outgoing bundle, the result handler and the renderer; it starts empty, so no
     * rows are drawn until it is filled.
     */
    internal var selectShiftList: MutableList<ShiftDetailBean>? = ArrayList()
    var groupCycleBean: GroupCycleBean? = null

    fun getSelectShiftList(): MutableList<ShiftDetailBean>? {
        return selectShiftList
    }

    fun setSelectShiftList(selectShiftList: MutableList<ShiftDetailBean>?) {
        this.selectShiftList = selectShiftList
    }

    private fun setTimeListUi() {
        // Rows are cleared first so that each redraw after a result does not append duplicates.
        timeContainerLl.removeAllViews()
        if (!ListUtils.isEmpty(selectShiftList)) {
            val size = selectShiftList!!.size
            for (i in 0 until size) {
                // 班次名称有值
                if (!StringUtils.isBlank(selectShiftList!![i].templateName)) {
                    val dateTv = TextView(activity)
                    // 没有发布班次
                    if (StringUtils.isBlank(selectShiftList!![i].shiftTime)) {
                        dateTv.text = "${selectShiftList!![i].templateName}：${mContext.getString(R.string.rest)}"
                    } else {
                        // 已发布班次
                        dateTv.text = "${selectShiftList!![i].templateName}：${selectShiftList!![i].shiftTime}"
                    }
                    // The 10dp left padding indents each row, and the 5dp bottom padding spaces
                    // the rows apart.
                    dateTv.setPadding(
                        DensityUtils.dp2px(activity, 10),
                        0,
                        0,
                        DensityUtils.dp2px(activity, 5)
                    )
                    dateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    dateTv.setTextColor(ContextCompat.getColor(activity!!, R.color.main_text_gray_color))
                    timeContainerLl.addView(dateTv)
                }
            }
        }
    }

    override fun addEvents() {

    }

    override fun handlerMessage(message: Message) {

    }

    override fun onRealPause() {

    }

    override fun onRealResume() {

    }

    companion object {

        fun getInstance(shiftType: Int): ChangeAttendanceTypeArrayFragment {
            val fragment = ChangeAttendanceTypeArrayFragment()
            fragment.shiftType = shiftType
            return fragment
        }
    }
}
