/*
 * Handles dismiss, open and confirm actions on the home reminder notices that the adapter shows.
 * Each path that removes a row also hides the activity's work-circle notice bar once the list is
 * empty. Opening a notice first marks it read through the presenter, then routes to a detail
 * screen. Confirming either opens a calendar task or removes the row and asks the presenter to
 * confirm the notice.
 */
package com.dallalix.teldatro.ui

import android.view.View
import com.alibaba.fastjson.JSONObject
import com.haibin.calendarview.PendingTodoMsgBean
import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.adapter.HomeNoticeAdapter
import com.dallalix.teldatro.utils.MessageSwitchUtils
import com.dallalix.teldatro.utils.NotificationSwitchUtils
import com.teldatro.model.calendar.TaskVo
import com.teldatro.model.conversation.SecondMessageVo
import com.teldatro.result.HomeReminderMessageInfo
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PendingSwitchUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

class HomeReminderMessageCallback(val adapter: HomeNoticeAdapter, val activity: HomeActivity) : HomeNoticeAdapter.OnItemActionCallback {
    override fun onMsgNoLookClick(bean: HomeReminderMessageInfo, position: Int) {
        // The bounds check protects against a stale position after earlier removals; an
        // out-of-range position does nothing.
        if (adapter.mList.size > position) {
            adapter.removeList(position)
            if (adapter.mList.isEmpty()) {
                activity.llWorkCircleNotice?.setVisibility(View.GONE)
            }
        }
    }

    override fun onMsgLookClick(bean: HomeReminderMessageInfo, position: Int) {
        activity.presenter?.readAllMsg(activity, null, null, listOfNotNull(bean.msgId))
        if (bean.jsonData != null && bean.jsonData!!.contains("category") && bean.jsonData!!.contains("objectType")) {
            try {
                PendingSwitchUtils.toModuleDetail(
                    activity,
                    JsonUtil.jsonToBean(bean.jsonData, PendingTodoMsgBean::class.java) as PendingTodoMsgBean
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            MessageSwitchUtils.switchMessage(
                activity,
                bean.msgGroupCode,
                SecondMessageVo(
                    bean.msgId!!,
                    bean.msgTypeCode,
                    bean.objectId,
                    bean.objectIds,
                    bean.subId,
                    bean.description,
                    bean.refId,
                    bean.jsonData,
                    bean.approveFlag
                )
            )
        }
        // The row is removed after navigation has started, whichever route was taken.
        adapter.removeList(position)
        if (adapter.mList.size <= 0) {
            activity.llWorkCircleNotice?.setVisibility(View.GONE)
        }
    }

    override fun onConfirmClick(bean: HomeReminderMessageInfo, position: Int) {
        // Calendar task notices need the TASK privilege; without it a toast is shown and nothing
        // else happens.
        if (bean.category == "TYPE_TASK_CALENDAR") {
            if (!LoginUtils.isPrivileges("TASK")) {
                ToastUtil.showToast(activity, activity.getString(R.string.privileges_none3))
                return
            }
            // Empty details leave nothing to build the task from, so the click is ignored and the
            // notice stays in the list.
            if (StringUtils.isEmpty(bean.details)) {
                return
            }
            val mTaskVo = TaskVo()
            // The details field is a JSON object whose startTime, endTime and id fields fill the
            // TaskVo passed to the mission screen.
            mTaskVo.startTime = JSONObject.parseObject(bean.details).getString("startTime")
            mTaskVo.endTime = JSONObject.parseObject(bean.details).getString("endTime")
            mTaskVo.id = JSONObject.parseObject(bean.details).getInteger("id")
            NotificationSwitchUtils.switchMission(activity, mTaskVo, null, false)
        } else {
            if (position < adapter.mList.size) {
                // Notifying the range after the removed row makes later rows rebind with their new
                // positions.
                adapter.mList.removeAt(position)
                adapter.notifyItemRemoved(position)
                adapter.notifyItemRangeChanged(position, adapter.mList.size)
            }
            if (adapter.mList.size <= 0) {
                activity.llWorkCircleNotice?.setVisibility(View.GONE)
            }
            // The confirm request is sent whether or not the row was still in the list.
            activity.presenter?.getHomeNoticeConfirm(bean.id)
        }
    }

    override fun onItemClick(bean: HomeReminderMessageInfo, position: Int) {

    }
}
