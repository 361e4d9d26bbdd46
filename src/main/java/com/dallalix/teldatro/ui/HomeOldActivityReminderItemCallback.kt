/*
 * Handles the actions on home reminder items shown by HomeNoticeAdapter. Dismissing removes the
 * item. Viewing marks the message read through the presenter, opens either a module detail or a
 * message detail, then removes the item. Confirming either opens a calendar task or removes the
 * item and reports the confirmation. Whenever the list becomes empty, the activity's work-circle
 * notice bar is hidden. All removals act on the adapter's shared mList, so the position passed in
 * has to still match that list.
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

import java.util.Arrays

internal class HomeOldActivityReminderItemCallback(
        private val adapter: HomeNoticeAdapter,
        private val activity: HomeOldActivity
) : HomeNoticeAdapter.OnItemActionCallback {
    override fun onMsgNoLookClick(bean: HomeReminderMessageInfo, position: Int) {
        // The size check skips a stale position, e.g. position 3 in a two-item list, instead of
        // throwing.
        if (adapter.mList.size > position) {
            adapter.removeList(position)
            if (adapter.mList.isEmpty()) {
                activity.llWorkCircleNotice?.visibility = View.GONE
            }
        }
    }

    override fun onMsgLookClick(bean: HomeReminderMessageInfo, position: Int) {

        // The read request is sent for this single msgId before navigation, whichever detail
        // branch follows.
        activity.presenter?.readAllMsg(activity, null, null, Arrays.asList<String>(bean.msgId))

        // Only jsonData that contains both category and objectType, matched as substrings, is
        // treated as a pending-task payload for module navigation.
        if (bean.jsonData != null && bean.jsonData!!.contains("category") &&
                bean.jsonData != null && bean.jsonData!!.contains("objectType")
        ) {
            //此为跳转模块详情

            try {
                // A parse failure is caught and printed, so no navigation happens, but the item is
                // still removed below.
                val e = JsonUtil.jsonToBean(
                        bean.jsonData,
                        PendingTodoMsgBean::class.java
                ) as PendingTodoMsgBean
                PendingSwitchUtils.toModuleDetail(activity, e)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            //此为跳转消息详情
            val vo = SecondMessageVo(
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
            // The message group code picks the target screen; msgId must be non-null or building
            // the SecondMessageVo above throws.
            MessageSwitchUtils.switchMessage(activity, bean.msgGroupCode, vo)
        }

        adapter.removeList(position)
        if (adapter.mList.size <= 0) {
            activity.llWorkCircleNotice?.visibility = View.GONE
        }
    }

    override fun onConfirmClick(bean: HomeReminderMessageInfo, position: Int) {

        // Calendar-task reminders need the TASK privilege; without it a toast is shown and the
        // item stays in the list.
        if (bean.category == "TYPE_TASK_CALENDAR") {
            if (!LoginUtils.isPrivileges("TASK")) {
                ToastUtil.showToast(activity, activity.getString(R.string.privileges_none3))
                return
            }
            // details is a JSON object whose startTime, endTime and id fill the TaskVo, parsed
            // once per field; empty details opens nothing and leaves the item in place.
            if (!StringUtils.isEmpty(bean.details)) {
                val vo = TaskVo()
                vo.startTime =
                        com.alibaba.fastjson.JSONObject.parseObject(bean.details).getString("startTime")
                vo.endTime =
                        com.alibaba.fastjson.JSONObject.parseObject(bean.details).getString("endTime")
                vo.id = com.alibaba.fastjson.JSONObject.parseObject(bean.details).getInteger("id")
                NotificationSwitchUtils.switchMission(activity, vo, null, false)
            }
        } else {
            // Removes by hand rather than through removeList, notifying the removed slot and
            // rebinding the rest: removing position 1 of four items notifies position 1 and a
            // range of three from there.
            if (position < adapter.mList.size) {
                adapter.mList.removeAt(position)
                adapter.notifyItemRemoved(position)
                adapter.notifyItemRangeChanged(position, adapter.mList.size)
            }

            if (adapter.mList.size <= 0) {
                activity.llWorkCircleNotice?.visibility = View.GONE
            }
            // The confirmation is reported by bean.id even when the position was out of range and
            // nothing was removed.
            activity.presenter?.getHomeNoticeConfirm(bean.id)
        }

    }

    override fun onItemClick(bean: HomeReminderMessageInfo, position: Int) {
    }
}
