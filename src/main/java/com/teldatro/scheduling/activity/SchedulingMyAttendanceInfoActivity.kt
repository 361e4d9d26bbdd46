/*
 * Shows the signed-in user's attendance group rules: avatar and name, group and department, then
 * one text row per schedule line built from the AttendanceGroupDetailBean passed in the launch
 * bundle. initViews dereferences that bean with !!, so getIntentData must have stored it first. A
 * shiftType of 0 renders weekday groups per shift template plus a rest-day row, and 1 lists the
 * shift templates and shows the link to the user's arranged shifts. Any other value renders
 * flexible-hours rows. The link opens a web page for the current calendar month through OvoRouter.
 */
package com.teldatro.scheduling.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.scheduling.AttendanceGroupDetailBean
import com.teldatro.model.scheduling.GroupWeeksBean
import com.teldatro.scheduling.R
import com.teldatro.scheduling.databinding.ActivitySchedulingMyAttendanceInfoBinding
import com.teldatro.scheduling.iview.ISchedulingMyAttendanceInfoView
import com.teldatro.scheduling.presenter.SchedulingMyAttendanceInfoPresenter
import com.teldatro.scheduling.utils.Utils
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap

class SchedulingMyAttendanceInfoActivity : BaseMvpActivity<ISchedulingMyAttendanceInfoView, SchedulingMyAttendanceInfoPresenter>(), ISchedulingMyAttendanceInfoView {
    private lateinit var mBinding: ActivitySchedulingMyAttendanceInfoBinding
    /**
     * Set only in getIntentData; every branch of initViews needs it non-null.
     */
    private var attendanceGroupDetailBean: AttendanceGroupDetailBean? = null

    override fun createPresenter(): SchedulingMyAttendanceInfoPresenter {
        return SchedulingMyAttendanceInfoPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        // The non-null cast throws if the bundle holds nothing under "data", so callers must
        // always put an AttendanceGroupDetailBean there.
        attendanceGroupDetailBean = bundle.getSerializable("data") as AttendanceGroupDetailBean
    }

    override fun addContentView() {
        mBinding = ActivitySchedulingMyAttendanceInfoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        setTitle(getString(R.string.scheduling_attendance_rule))
        val user = LoginUtils.getCachedUser()
        ImageLoader.loadCircle(this, user?.thumbUrl, mBinding.ivSchedulingHead, R.drawable.my_face)
        mBinding.tvSchedulingName.text = user?.showName
        mBinding.tvSchedulingGroupName.text = attendanceGroupDetailBean?.groupName
        mBinding.tvSchedulingShop.text = attendanceGroupDetailBean?.depName
        mBinding.tvSchedulingSeeMyShift.text = "(" + getString(R.string.scheduling_see_my_array_shift) + ")"
        // Clears the container so that running initViews again rebuilds the rows instead of
        // appending duplicates.
        mBinding.llSchedulingTimeContainer.removeAllViews()
        // Throws if no bean was stored. The shiftType value picks one of three layouts for the
        // container rows.
        if (attendanceGroupDetailBean!!.shiftType == 0) { //固定班
            // Days grouped by shift template; key -1 collects the rest days
            val weeksMap: MutableMap<Int?, MutableList<GroupWeeksBean>> = LinkedHashMap()
            val groupWeeksList = attendanceGroupDetailBean?.groupWeeks
            if (!ListUtils.isEmpty(groupWeeksList)) {
                // Grouping happens only when there are exactly seven entries. With any other count
                // the map stays empty, and no weekday rows are added.
                if (groupWeeksList!!.size == 7) {
                    for (i in groupWeeksList.indices) {
                        // Days that share a templateId go into one list, and days with no template
                        // go under -1. LinkedHashMap keeps keys in order of first appearance. For
                        // example, templateIds 5, 5, null, 5, 8, 8, null give keys 5, -1 and 8.
                        val tmpLong = groupWeeksList[i].templateId
                        if (tmpLong != null) {
                            if (weeksMap[tmpLong] == null) {
                                weeksMap[tmpLong] = ArrayList()
                            }
                            weeksMap[tmpLong]!!.add(groupWeeksList[i])
                        } else {
                            if (weeksMap[-1] == null) {
                                weeksMap[-1] = ArrayList()
                            }
                            weeksMap[-1]!!.add(groupWeeksList[i])
                        }
                    }
                }
            }
            val tmpWeeks: MutableList<String> = ArrayList()
            val iterator = weeksMap.keys.iterator()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val tmpString = StringBuilder()
                // The rest key is skipped here: its builder stays blank and the blank check drops
                // it. The rest row is then always added after all template rows, whatever its
                // position in the map.
                if (key != -1) {
                    if (weeksMap[key] != null) {
                        if (!ListUtils.isEmpty(weeksMap[key])) {
                            for (i in weeksMap[key]!!.indices) {
                                // Every day but the last gets a 、 separator. The last day adds ":
                                // ", then that entry's templateName and shiftTime. Three days of
                                // template 5 give "A、B、C: name time", with the labels taken from
                                // Utils.formatWeekString.
                                if (i != weeksMap[key]!!.size - 1) {
                                    tmpString.append(
                                        Utils.formatWeekString(
                                            this,
                                            weeksMap[key]!![i].weekDay
                                        ) + ""
                                    ).append("、")
                                } else {
                                    tmpString.append(
                                            Utils.formatWeekString(
                                                this,
                                                weeksMap[key]!![i].weekDay
                                            ) + ""
                                        ).append(": ")
                                        .append(weeksMap[key]!![i].templateName)
                                        .append(" ").append(weeksMap[key]!![i].shiftTime)
                                }
                            }
                        }
                    }
                }
                if (!StringUtils.isBlank(tmpString.toString())) {
                    tmpWeeks.add(tmpString.toString())
                }
            }
            val sbRest = StringBuilder()
            // Builds the single rest row the same way, ending with the rest string resource
            // instead of a template, so it reads "A、B: rest".
            if (!ListUtils.isEmpty(weeksMap[-1])) {
                val list: List<GroupWeeksBean> = weeksMap[-1]!!
                for (i in list.indices) {
                    if (i != weeksMap[-1]!!.size - 1) {
                        sbRest.append(
                            Utils.formatWeekString(this, list[i].weekDay) + ""
                        ).append("、")
                    } else {
                        sbRest.append(Utils.formatWeekString(this, list[i].weekDay) + "")
                            .append(": ").append(getString(R.string.rest))
                    }
                }
                if (!StringUtils.isBlank(sbRest.toString())) {
                    tmpWeeks.add(sbRest.toString())
                }
            }
            // Each collected row becomes its own 15sp gray TextView, in list order.
            if (!ListUtils.isEmpty(tmpWeeks)) {
                for (i in tmpWeeks.indices) {
                    val textView = TextView(this)
                    textView.text = tmpWeeks[i]
                    textView.setTextColor(ContextCompat.getColor(this, R.color.main_text_gray_color))
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    mBinding.llSchedulingTimeContainer.addView(textView)
                }
            }
            // INVISIBLE hides the link but keeps its space in the layout.
            mBinding.tvSchedulingSeeMyShift.visibility = View.INVISIBLE
        } else if (attendanceGroupDetailBean!!.shiftType == 1) { //排班班
            // Adds one row per shift template, with the name and shift time separated by two
            // spaces. Nothing is added when the list is empty, but the link is still shown.
            if (!ListUtils.isEmpty(attendanceGroupDetailBean?.shiftTemplates)) {
                for (i in attendanceGroupDetailBean!!.shiftTemplates.indices) {
                    val textView = TextView(this)
                    val builder = StringBuilder()
                    builder.append(attendanceGroupDetailBean!!.shiftTemplates[i].templateName)
                        .append("  ")
                        .append(attendanceGroupDetailBean!!.shiftTemplates[i].shiftTime)
                    textView.text = builder.toString()
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    textView.setTextColor(ContextCompat.getColor(this, R.color.main_text_gray_color))
                    mBinding.llSchedulingTimeContainer.addView(textView)
                }
            }
            mBinding.tvSchedulingSeeMyShift.visibility = View.VISIBLE
        } else { //自由班
            // The flexible-hours heading row is always added first.
            val textView = TextView(this)
            textView.text = getString(R.string.scheduling_flexible_sign)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            textView.setTextColor(ContextCompat.getColor(this, R.color.main_text_gray_color))
            mBinding.llSchedulingTimeContainer.addView(textView)
            // The rest-time row appears only when both startTime and endTime are non-blank, and
            // both are formatted into scheduling_need_rest_time.
            if (!StringUtils.isBlank(attendanceGroupDetailBean?.startTime)) {
                if (!StringUtils.isBlank(attendanceGroupDetailBean?.endTime)) {
                    val textView2 = TextView(this)
                    textView2.text = getString(
                        R.string.scheduling_need_rest_time,
                        attendanceGroupDetailBean?.startTime,
                        attendanceGroupDetailBean?.endTime
                    )
                    textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    textView2.setTextColor(ContextCompat.getColor(this, R.color.main_text_gray_color))
                    mBinding.llSchedulingTimeContainer.addView(textView2)
                }
            }
            if (!StringUtils.isBlank(attendanceGroupDetailBean?.workTime.toString())) {
                // Skips the required-hours row when workTime is 0.
                if (attendanceGroupDetailBean == null || attendanceGroupDetailBean?.workTime != 0) {
                    val textView3 = TextView(this)
                    textView3.text = getString(
                        R.string.scheduling_need_attendance_time,
                        attendanceGroupDetailBean?.workTime
                    )
                    textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    textView3.setTextColor(ContextCompat.getColor(this, R.color.main_text_gray_color))
                    mBinding.llSchedulingTimeContainer.addView(textView3)
                }
            }
            mBinding.tvSchedulingSeeMyShift.visibility = View.INVISIBLE
        }
        // Runs on each tap, so the month is taken from the current date at tap time rather than
        // when the screen opened.
        mBinding.tvSchedulingSeeMyShift.setOnClickListener(View.OnClickListener {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val calendar = Calendar.getInstance()
            val date = Date()
            calendar.setTime(date)
            //获取某月最大天数
            val lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            //设置日历中月份的最大天数
            calendar[Calendar.DAY_OF_MONTH] = lastDay
            val begin = dateFormat.format(calendar.getTime())
            //获取某月最小天数
            val firstDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            //设置日历中月份的最小天数
            calendar[Calendar.DAY_OF_MONTH] = firstDay
            //格式化日期
            val end = dateFormat.format(calendar.getTime())
            // "data" receives the first day of the month (end), "tab_message" the last day
            // (begin), and "boolean" is set to true before routing to the scheduling web screen.
            val bundle = Bundle()
            bundle.putString("data", end)
            bundle.putString("tab_message", begin)
            bundle.putBoolean("boolean", true)
            OvoRouter.build("/scheduling/SchedulingWebActivity").with(bundle)
                .navigation()
        })
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {
    }
}
