/*
 * Hosts one NewConversationFragment inside a toolbar activity and keeps its data current.
 * initViews inflates the view binding, adds and shows the fragment in the fl_conversation
 * container, and records a page-view statistic. After that, the same fragment is refreshed on each
 * resume and whenever a WebSocketMessageEvent with message type 5001 is handled on the main
 * thread. The network, click and local-message callbacks do nothing.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Message
import android.view.View

import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityConversationBinding
import com.dallalix.teldatro.ui.fragment.NewConversationFragment
import com.teldatro.event.websocket.WebSocketMessageEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.ui.base.ToolbarActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConversationActivity : ToolbarActivity() {

    lateinit var binding: ActivityConversationBinding

    override fun initViews() {
        binding = ActivityConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The fragment is assigned before it is added, so onResume and the event handler refresh
        // the same instance that is on screen.
        fragment =  NewConversationFragment()
        addFragment(R.id.fl_conversation, fragment, false)
        showFragment(fragment)

        WDZBuriedPointManager.instance.addPoint(
            BaseApplication.getContext(),
            StatisticModuleNameId.BP_PAGE_MSG.pageId,
            StatisticModuleNameId.BP_PAGE_MSG.pageName,
            BuriedPointEventType.Common
        )
    }



    override fun addEvents() {

    }

    override fun handlerLocalMessage(msg: Message?) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onClick(v: View?) {

    }


    lateinit var fragment: NewConversationFragment

    override fun onResume() {
        super.onResume()
        // The check stops an UninitializedPropertyAccessException if onResume runs before
        // initViews has assigned the fragment.
        if (::fragment.isInitialized) {
            fragment.refreshData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebSocketMessageEvent) {
        // Any exception, including an unassigned fragment when an event comes early, is printed
        // here and not thrown back into the event dispatch.
        try {
            val result = event.result
            // If the result is null, the type is null and no refresh happens.
            val type: Int? = result?.msgType
            // 5001: push message that requires the conversation list to be reloaded
            if (null != type && type == 5001) {
                fragment.refreshData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
