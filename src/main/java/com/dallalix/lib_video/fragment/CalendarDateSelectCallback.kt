/*
 * Handles the calendar dialog's confirm and cancel buttons. On confirm, it builds a padded date
 * string and writes the day's start and end bounds into the fragment's shared fields. It then
 * updates the day and month labels, resets the time ruler range, requests that day's data from the
 * presenter and triggers a refresh.
 */
package com.dallalix.lib_video.fragment

import android.view.View
import com.oblaria.lib_video.R
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.dialog.TeldaTroCalendarSelectDialog

class CalendarDateSelectCallback(val dialog: TeldaTroCalendarSelectDialog,
                                 val fragment: VideoEventFragment) : TeldaTroCalendarSelectDialog.CallBack {
        override fun confirm(year: Int, month: Int, day: Int) {
            // Month and day are zero-padded to two digits, e.g. month 3 becomes "03" and 11 stays
            // "11"; the padded text also feeds the month label.
            val currentMonth: String = if (month < 10) {
                "0" + month
            } else month.toString()
            val currentDay: String = if (day < 10) {
                "0$day"
            } else day.toString()
            // 日历
            val selectedDate = year.toString() + "-" + currentMonth + "-" + currentDay
            // The dialog is dismissed before the equality check, so re-picking the
            // already-selected day only closes it and reloads nothing.
            dialog.dismiss()
            if (fragment.currentDate == selectedDate) {
                return
            }
            fragment.currentDate = selectedDate
            // Start and end cover the whole selected day and are converted to milliseconds below
            // to set the ruler range.
            fragment.mStartTime = "$selectedDate 00:00:00"
            fragment.mEndTime = "$selectedDate 23:59:59"
            // For today the day label shows the short-today text and the month label is hidden;
            // any other day shows the padded day and a visible month.
            if (fragment.currentDate == TimeUtil.currentDate) {
                fragment.binding.tvDay.text = fragment.mActivity
                    .getString(R.string.short_today)
                fragment.binding.tvMonth.visibility = View.GONE
            } else {
                // CJK locales show the padded number plus the localized month suffix; other
                // locales show DateChangeUtils' short month form.
                if (LanguageUtils.isCJK(fragment.mActivity)) {
                    fragment.binding.tvMonth.text = currentMonth + fragment.mActivity
                        .getString(R.string.month)
                } else {
                    fragment.binding.tvMonth.text = DateChangeUtils.getMonthShortDot(currentMonth)
                }
                fragment.binding.tvDay.text = currentDay
                fragment.binding.tvMonth.visibility = View.VISIBLE
            }
            fragment.binding.timeRuler.setRange(
                DateChangeUtils.formatDateToMllionSeconds(fragment.mStartTime),
                DateChangeUtils.formatDateToMllionSeconds(fragment.mEndTime), null
            )
            // No request is made while presenter is null; when mDeviceData is null the device id
            // falls back to "-1".
            fragment.presenter?.getDayData(
                fragment.mActivity,
                fragment.mDeviceData?.id ?: "-1",
                fragment.currentDate, fragment.mTimezone,
                fragment.mDeviceData?.thirdpartType,
                fragment.getUlcDevice(fragment.mVideoModel?.mVideoRvc?.value?.deviceToken, 1, 2)
            )

            fragment.binding.refreshLayout.autoRefresh()
        }

        override fun cancel() {
            dialog.dismiss()
        }
    }
