package com.teldatro.libtask.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import com.alibaba.fastjson.JSON
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_contacts.utils.ContactIntentManager
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ActivityTaskRemindConfigBinding
import com.teldatro.model.calendar.TaskBeforeDeadlinePersonModel
import com.teldatro.model.calendar.TaskMessageBeforeDeadlineNotifyTimeBean
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.StringUtils

/**
 * Reminder settings of a task being created: receives the reminder lists the create screen holds
 * (JSON extras, "" for an empty list), lets the user pick the people reminded before the
 * deadline (TaskRemindConfigResultCallback), and hands every list back under the same keys on
 * confirm (request 1006 of TaskCreateActivity).
 */
class TaskRemindConfigActivity : ToolbarActivity() {

    lateinit var binding: ActivityTaskRemindConfigBinding
    val appointUserList: MutableList<User> = ArrayList()
    val appointObjectPersonList: MutableList<TaskBeforeDeadlinePersonModel> = ArrayList()

    private val listKeys = arrayOf(
        "INTENT_KEY_STRING_START_NOTIFY_TIME_LIST_JSON",
        "INTENT_KEY_STRING_AFTER_START_NOTIFY_OBJECT_JSON",
        "INTENT_KEY_STRING_BEFORE_DEADLINE_NOTIFY_OBJECT_JSON",
        "INTENT_KEY_STRING_NOTIFY_TIME_LIST_JSON",
        "INTENT_KEY_STRING_UNINSPECTOR_NOTIFY_TIME_LIST_JSON",
        "INTENT_KEY_STRING_EXECUTE_TIME_LIST_JSON",
        "INTENT_KEY_STRING_EXPIRE_NOTIFY_OBJECT_JSON",
        "INTENT_KEY_STRING_UNINSPECTED_NOTIFY_OBJECT_JSON"
    )
    private val values = HashMap<String, String>()
    private var beforeDeadlineList: MutableList<TaskMessageBeforeDeadlineNotifyTimeBean> = ArrayList()

    override fun provideViewBindingView(): View {
        binding = ActivityTaskRemindConfigBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        for (key in listKeys) {
            values[key] = intent.getStringExtra(key) ?: ""
        }
        val beforeJson = values["INTENT_KEY_STRING_BEFORE_DEADLINE_NOTIFY_OBJECT_JSON"]
        if (!StringUtils.isEmpty(beforeJson)) {
            beforeDeadlineList = JSON.parseArray(beforeJson, TaskMessageBeforeDeadlineNotifyTimeBean::class.java)
        }
        // The people already chosen for the before-deadline reminder are shown again.
        val names = beforeDeadlineList.flatMap { it.appointObjectList }.map { it.objectName }
        binding.tvBeforeDeadlineTimePerson.text = names.joinToString(",")
        binding.tvRemindSummary.text = getString(
            R.string.lib_task_remind_config_summary,
            count("INTENT_KEY_STRING_START_NOTIFY_TIME_LIST_JSON"),
            count("INTENT_KEY_STRING_AFTER_START_NOTIFY_OBJECT_JSON"),
            beforeDeadlineList.size,
            count("INTENT_KEY_STRING_UNINSPECTOR_NOTIFY_TIME_LIST_JSON")
        )
    }

    private fun count(key: String): Int {
        val json = values[key]
        return if (StringUtils.isEmpty(json)) 0 else JSON.parseArray(json).size
    }

    override fun addEvents() {
        binding.llBeforeDeadlineTimePerson.setOnClickListener {
            ContactIntentManager.Builder(this)
                .setType("CONTACT_MUTI")
                .setSelectList(appointUserList)
                .setCallback(TaskRemindConfigResultCallback(this))
                .build()
                .goToContact()
        }
        binding.tvRemindConfirm.setOnClickListener {
            if (appointObjectPersonList.isNotEmpty()) {
                for (bean in beforeDeadlineList) {
                    bean.appointObjectList = ArrayList(appointObjectPersonList)
                }
                values["INTENT_KEY_STRING_BEFORE_DEADLINE_NOTIFY_OBJECT_JSON"] =
                    if (beforeDeadlineList.isEmpty()) "" else JSON.toJSONString(beforeDeadlineList)
            }
            val data = Intent()
            for ((key, value) in values) {
                data.putExtra(key, value)
            }
            setResult(RESULT_OK, data)
            finish()
        }
    }

    // Both rows have their own listeners (addEvents).
    override fun onClick(v: View?) {}
    override fun handlerLocalMessage(msg: Message?) {}
    override fun onNetConnected(type: NetUtils.NetType?) {}
    override fun onNetDisconnected() {}
}
