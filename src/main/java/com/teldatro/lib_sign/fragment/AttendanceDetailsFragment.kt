/*
 * Shows one user's attendance for a month range as a refreshable list with a header view that
 * handles month and day choice. The base refresh cycle calls doRequestMethod, which asks the
 * presenter for shift-sign data between the header's start and end months. The presenter's answer
 * goes back to the base class through doGetRequestResult, and the success override stores the
 * entity, fills the header and later renders the header's current day. dateSelect builds that
 * day's schedule text and lists its sign records, while confirmWorkResult handles the confirm
 * request the header sends through the presenter.
 */
package com.teldatro.lib_sign.fragment

import android.text.TextUtils
import android.view.View

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.sign.SignParamsSet
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.activity.AttendanceNewDetailsActivity
import com.teldatro.lib_sign.adapter.AttendanceDetailsAdapter
import com.teldatro.lib_sign.presenter.AttendanceDetailsPresenter
import com.teldatro.lib_sign.view.IAttendanceDetailsView
import com.teldatro.lib_sign.widget.AttendanceDetailsHeadView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.sign.AttendaceDetailsEntity
import com.teldatro.ui.base.BaseFootHeadRecyclerViewAdapter
import com.teldatro.ui.base.fragment.BaseRefreshMvpV3Fragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils

class AttendanceDetailsFragment : BaseRefreshMvpV3Fragment<IAttendanceDetailsView, AttendanceDetailsPresenter>(), AttendanceDetailsHeadView.MonthChangeCallBack, IAttendanceDetailsView {
    private var headView: AttendanceDetailsHeadView? = null
    /**
     * Latest loaded entity; until a request succeeds it stays null and dateSelect only resets the
     * header's visibility.
     */
    var currentAttendaceDetailsEntity: AttendaceDetailsEntity? = null
    /**
     * Reused by every dateSelect call and cleared before each day's text is built.
     */
    private val builder = StringBuilder()

    override fun createPresenter(): AttendanceDetailsPresenter {
        return AttendanceDetailsPresenter()
    }

    companion object {
        fun getInstance(): AttendanceDetailsFragment {
            return AttendanceDetailsFragment()
        }
    }

    override fun initView() {
        // The host activity must be an AttendanceNewDetailsActivity, or this cast throws.
        headView = AttendanceDetailsHeadView(mActivity as AttendanceNewDetailsActivity)
        headView?.setCallBack(this)
        headView?.setConfirm(presenter)

        adapter.addHeaderView(headView?.root)
        super.initView()
    }

    override fun createAdapter(): BaseFootHeadRecyclerViewAdapter<*> {
        return AttendanceDetailsAdapter(mActivity)
    }

    override fun doRequestMethod(httpCycleContext: HttpCycleContext?) {
        // Both months are null when the header is missing; they are passed on unchanged.
        val startMonth = headView?.startMonthTime
        val endMonth = headView?.endMonthTime
        presenter?.doGetShiftSignShowRequest(SignParamsSet.getShiftSignShowParams(this, startMonth, endMonth))
    }

    override fun doSthWhenGetRequestResultSuccess(`object`: Any?) {
        val entity = `object` as AttendaceDetailsEntity
        currentAttendaceDetailsEntity = entity
        headView?.setData(entity)
        // The day is read from the header when the posted block runs, 300 ms later, not when it is
        // posted.
        mHandler.postDelayed({ headView?.let { dateSelect(it.mDay) } }, 300)
    }

    override fun monthChange() {
        loadData()
    }

    override fun dateSelect(day: Int) {
        headView?.setSignRecordVisibility(View.VISIBLE)
        headView?.setApplyBtnVisibility(View.GONE)
        // A day is handled only if it is at least 1 and within the list size; with 30 entries, day
        // 31 is skipped and the list keeps its old rows.
        if (currentAttendaceDetailsEntity != null && !ListUtils.isEmpty(currentAttendaceDetailsEntity?.shiftSignShowUserBeans) && currentAttendaceDetailsEntity?.shiftSignShowUserBeans?.size!! >= day) {
            val bean = currentAttendaceDetailsEntity?.shiftSignShowUserBeans!![day - 1]
            if (headView != null) {
                // Only status 2 shows the apply button, which was hidden above for every other
                // status.
                if (bean.status == 2) {
                    headView?.setApplyBtnVisibility(View.VISIBLE)
                }
                builder.setLength(0)
                // A shiftType of 2 uses workTime instead of shift times.
                if (bean.shiftType != 2) {
                    if (!ListUtils.isEmpty(bean.shiftTimes)) {
                        var startWork = ""
                        var afterWork = ""
                        var index = 0
                        for (shift in bean.shiftTimes) {
                            index++
                            startWork = ""
                            afterWork = ""
                            if (!TextUtils.isEmpty(shift.shiftName)) {
                                builder.append(shift.shiftName)
                            }
                            if (StringUtils.isBlank(shift.startwork) && StringUtils.isBlank(shift.afterwork))
                                continue
                            if (shift.startwork != null)
                                startWork = shift.startwork
                            if (shift.afterwork != null)
                                afterWork = shift.afterwork
                            // The counter also counts shifts skipped for blank times, whose name
                            // is still appended. With shifts A 9-12 and B 13-18 the text is
                            // "A（9-12）", six spaces, "B（13-18）", then a newline.
                            builder.append("（$startWork-$afterWork）").append(if (index % 2 == 1) "      " else "\n")
                        }
                        //删除末尾一个字符
                        if (builder.isNotEmpty() && builder.last().isWhitespace())
                            // Only one character goes, so a trailing six-space gap leaves five.
                            builder.deleteCharAt(builder.length - 1)
                    } else {
                        if (bean.status == 3) {
                            builder.append(if (mActivity != null) mActivity.getString(R.string.rest) else null)
                        }
                    }
                    // The second argument is true only for shiftType 1.
                    headView?.setScheduleContent(builder.toString(), bean.shiftType == 1, currentAttendaceDetailsEntity?.groupId)
                } else {
                    // A workTime of 0 shows an empty schedule.
                    if (bean.workTime != 0) {
                        headView?.setScheduleContent(getString(R.string.sign_detail_flexible,
                                bean.workTime),
                                false, currentAttendaceDetailsEntity?.groupId)
                    } else {
                        headView?.setScheduleContent("", false, currentAttendaceDetailsEntity?.groupId)
                    }

                }
            }

            headView?.setApplyContent(bean.applyList)
            // The record view is shown when there are no signs and hidden when there are some.
            if (ListUtils.isEmpty(bean.signs)) {
                headView?.setSignRecordVisibility(View.VISIBLE)
            } else {
                headView?.setSignRecordVisibility(View.GONE)
                // Only the first record is marked to show its date; the flags of the others are
                // not changed.
                for (i in 0 until bean.signs.size) {
                    if (i == 0) {
                        bean.signs[i].isShowDate = true
                    }
                }
            }
            adapter.refreshList(bean.signs)
        }
    }

    override fun doGetShiftSignShowResult(state: Int, data: Any?) {
        doGetRequestResult(state, data)
    }

    /**
     * State 1 turns the confirm button gray and sets isButtonDisplay to 0, and any other state
     * turns it back to green.
     */
    override fun confirmWorkResult(state: Int, result: String?) {
        if (state == 1) {
            headView?.tvConfirm?.setBackgroundResource(R.drawable.circle_bg_gray)
            CommonUtils.showToast(mActivity, getString(R.string.configratulation_confirmed))
            headView?.isButtonDisplay = 0
        } else {
            CommonUtils.showToast(mActivity, getString(R.string.request_fail))
            headView?.tvConfirm?.setBackgroundResource(R.drawable.circle_bg_green)
        }
    }
}
