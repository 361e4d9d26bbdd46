/*
 * Shows the fixed-shift attendance option as a weekly schedule, with one row per GroupWeeksBean
 * reading "weekday：template time" or a rest text. Tapping the time frame passes the current week
 * list to a fixed-shift settings activity with request code 201. A successful result clears and
 * refills that same list, then redraws the rows. The list can be read or replaced from outside.
 * After initViews, a replacement only shows once the next result triggers a redraw.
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
import com.teldatro.model.scheduling.GroupWeeksBean
import com.teldatro.scheduling.R
import com.teldatro.scheduling.activity.SchedulingFixShiftSettingActivity
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.StringUtils
import java.io.Serializable

class ChangeAttendanceTypeFixFragment : BaseChangeFragment() {

    lateinit var rule1Tv: TextView
    lateinit var rule2Tv: TextView
    lateinit var timeFl: FrameLayout
    lateinit var timeTitleTv: TextView
    lateinit var timeContainerLl: LinearLayout

    override fun getLayoutId(): Int {
        return R.layout.fragment_scheduling_change_attendance_type
    }

    override fun initViews() {
        findViewById()

        // The rule and title texts differ from the shift-based option, while the layout and view
        // ids are shared with it.
        rule1Tv.text = getString(R.string.scheduling_rule3)
        rule2Tv.text = getString(R.string.scheduling_rule4)
        timeTitleTv.text = getString(R.string.scheduling_time)

        resources.getStringArray(R.array.time_period_week)
        setTimeListUi()

        timeFl.setOnClickListener {
            val bundle = Bundle()
            // The list is never null here; the cast relies on its runtime type being Serializable,
            // as the default ArrayList is.
            bundle.putSerializable("data", selectLists as Serializable)
            readyGoForResult(SchedulingFixShiftSettingActivity::class.java, 201, bundle)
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
        // Only an OK result for request 201 changes anything; a cancelled settings screen keeps
        // the current week list.
        if (resultCode == Activity.RESULT_OK && requestCode == 201) {
            val extras = data!!.extras
            val list = extras?.getSerializable("data") as List<GroupWeeksBean>
            // The list is cleared and refilled in place, so a reference returned earlier by
            // getSelectLists reflects the new schedule.
            selectLists.clear()
            selectLists.addAll(list)
            setTimeListUi()
        }
    }

    /**
     * Starts empty, so no rows are drawn until a list is set or returned from settings.
     */
    internal var selectLists:MutableList<GroupWeeksBean> = ArrayList()

    fun getSelectLists(): MutableList<GroupWeeksBean> {
        return selectLists
    }

    fun setSelectLists(selectLists: MutableList<GroupWeeksBean>) {
        // Replacing the reference does not redraw; the rows change only in initViews or after a
        // result.
        this.selectLists = selectLists
    }

    private fun setTimeListUi() {
        // Rows are removed first so that each redraw does not stack on the previous rows.
        timeContainerLl.removeAllViews()
        if (!ListUtils.isEmpty(selectLists)) {
            val size = selectLists.size
            for (i in 0 until size) {
                // Unlike a blank-template skip, every entry gets a row here, so all configured
                // weekdays appear.
                val dateTv = TextView(activity)
                // 班次名称有值
                if (!StringUtils.isBlank(selectLists[i].templateName)) {
                    // 没有设置时间，为休息
                    if (StringUtils.isBlank(selectLists[i].shiftTime)) {
                        dateTv.text = "${formatWeekString(selectLists[i].weekDay)}：" +
                                selectLists[i].templateName + " " + mContext.getString(R.string.rest)
                    } else {
                        // 显示班次时间
                        dateTv.text = "${formatWeekString(selectLists[i].weekDay)}：" +
                                selectLists[i].templateName + " " + selectLists[i].shiftTime
                    }
                } else {
                    // 没有设置班次，为全天休息
                    dateTv.text = "${formatWeekString(selectLists[i].weekDay)}：" + mContext.getString(R.string.rest)
                }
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

    /**
     * Maps 1 to Monday through 7 to Sunday. Any other value, including 0, yields an empty string,
     * so that row begins with "：".
     */
    private fun formatWeekString(weekDay: Int): String {
        var weekString = ""
        when (weekDay) {
            1 -> weekString = getString(R.string.monday)
            2 -> weekString = getString(R.string.tuesday)
            3 -> weekString = getString(R.string.wednesday)
            4 -> weekString = getString(R.string.thursday)
            5 -> weekString = getString(R.string.friday)
            6 -> weekString = getString(R.string.saturday)
            7 -> weekString = getString(R.string.sunday)
        }
        return weekString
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

        fun getInstance(shiftType: Int): ChangeAttendanceTypeFixFragment {
            val fragment = ChangeAttendanceTypeFixFragment()
            return fragment
        }
    }
}
