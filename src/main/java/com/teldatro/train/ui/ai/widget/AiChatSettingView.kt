/*
 * Builds the AI chat history panel from a layout binding and a grouped session list. The panel
 * passes the user's actions up through CallBack, and it switches between the history list and an
 * empty state. The owner must call updateRecordList to fill the list and setAiAvatar to set the
 * header.
 */
package com.teldatro.train.ui.ai.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.train.AiRecord
import com.teldatro.model.train.AiRecordGroup
import com.teldatro.train.R
import com.teldatro.train.databinding.LayoutAiChatSettingBinding
import com.teldatro.train.ui.ai.adapter.AiSessionsRecordGroupAdapter

@SuppressLint("ViewConstructor")
class AiChatSettingView(val mActivity: Activity, var callback: CallBack?) : View(mActivity) {

    /**
     * Implemented by the screen that owns the panel; every call comes from a click inside the
     * panel.
     */
    interface CallBack {
        fun startNewSession()

        fun loadRecord(record: AiRecord)

        fun deleteRecord(record: AiRecord)
    }

    lateinit var binding: LayoutAiChatSettingBinding
    lateinit var mAdapter: AiSessionsRecordGroupAdapter

    init {
        // Runs in construction, so binding and mAdapter are set before any caller can reach
        // updateRecordList or setAiAvatar.
        initialize()
    }

    fun initialize() {
        val mInflater = LayoutInflater.from(context)
        binding = LayoutAiChatSettingBinding.inflate(mInflater)
        binding.llNewChatSession.setOnClickListener { callback?.startNewSession() }
        // The new-session button in the empty state triggers the same action as the one above the
        // list.
        binding.llNewChatSessionEmpty.setOnClickListener { callback?.startNewSession() }

        // The adapter's callback reads the outer callback at click time, so a callback assigned
        // later still receives the clicks.
        mAdapter = AiSessionsRecordGroupAdapter(mActivity, object : AiSessionsRecordGroupAdapter.CallBack {
            override fun deleteRecord(record: AiRecord) {
                callback?.deleteRecord(record)
            }

            override fun loadRecord(record: AiRecord) {
                callback?.loadRecord(record)
            }
        })
        binding.rvChatHistory.layoutManager = LinearLayoutManager(mActivity)
        binding.rvChatHistory.adapter = mAdapter
    }

    /**
     * currentSessionId is handed to the adapter along with the groups. A null or empty list shows
     * the empty state instead of the list.
     */
    fun updateRecordList(list: List<AiRecordGroup>?, currentSessionId: String) {
        mAdapter.updateList(list, currentSessionId)
        if (!ListUtils.isEmpty(list)) {
            binding.llNewChatSession.visibility = VISIBLE
            binding.rlEmptyChat.visibility = GONE
            binding.rvChatHistory.visibility = VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout while the empty
            // state offers its own new-session button.
            binding.llNewChatSession.visibility = INVISIBLE
            binding.rlEmptyChat.visibility = VISIBLE
            binding.rvChatHistory.visibility = GONE
        }
    }

    /**
     * With a null or empty appName, both the title and the history tip fall back to the default AI
     * title string.
     */
    fun setAiAvatar(avatar: String?, appName: String?) {
        binding.ivAvatarAi.loadImage(avatar)
        if (!TextUtils.isEmpty(appName)) {
            binding.tvAiTitle.text = appName
            binding.tvAiChatHistoryTips.text = mActivity.getString(R.string.train_ai_chat_history_tips, appName)
        } else {
            binding.tvAiTitle.text = mActivity.getString(R.string.train_ai_title)
            binding.tvAiChatHistoryTips.text = mActivity.getString(R.string.train_ai_chat_history_tips, mActivity.getString(R.string.train_ai_title))
        }

    }

}
