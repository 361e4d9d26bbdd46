package com.teldatro.libworkgroup.activity

import com.teldatro.libworkgroup.R
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import java.util.Date

/**
 * Deadline of the home notice: only the day counts (the notice runs until 23:59:59 of it). A day
 * before today is refused with a toast and the picker stays open.
 */
class NoticeDeadlineCallBack(private val activity: WorkCircleCreateNewActivity) : MonthSelectView.CallBack {

    override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
        val dateStr = activity.sdfYMD.format(Date(year - 1900, month - 1, date))
        if (!DateChangeUtils.compareDate(dateStr)) {
            activity.mSweetHomeNoticeYMDDialog?.dismiss()
            activity.mTvNoticeDeadline.text = dateStr
        } else {
            ToastUtil.showToast(activity, R.string.due_date_cannot_be_earlier_today)
        }
    }

    override fun cancel() {
        activity.mSweetHomeNoticeYMDDialog?.dismiss()
    }
}
