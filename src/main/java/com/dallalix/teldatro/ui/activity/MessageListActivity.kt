package com.dallalix.teldatro.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityMessageListBinding
import com.dallalix.teldatro.ui.adapter.SecondMessageAdapter
import com.dallalix.teldatro.ui.fragment.iview.IMessageListView
import com.dallalix.teldatro.ui.fragment.presenter.MessageListPresenter
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.teldatro.event.wdzmsg.WdzReadMsgEvent
import com.teldatro.model.base.TabEntity
import com.teldatro.model.conversation.MsgGroupVoX
import com.teldatro.model.conversation.SecondMessage
import com.teldatro.model.conversation.SecondMessageVo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import org.greenrobot.eventbus.EventBus

/**
 * The messages of one message group (the "data" extra, a MsgGroupVoX), newest first under day
 * headers: every message on the first tab, only the unread ones on the second. Tapping a message
 * marks it read and opens its link when it has one.
 */
class MessageListActivity :
    BaseMvpBindingActivity<IMessageListView, MessageListPresenter, ActivityMessageListBinding>(),
    IMessageListView {

    companion object {
        private const val PAGE_SIZE = 50
    }

    private var msgGroup: MsgGroupVoX? = null

    /** unreadFlag of each tab: 0 every message, 1 only the unread ones. */
    private val unreadFlags = intArrayOf(0, 1)
    private val adapters = arrayOfNulls<SecondMessageAdapter>(2)

    /** The tab whose list the request on its way will fill. */
    private var loadingTab = 0

    override fun createPresenter(): MessageListPresenter = MessageListPresenter()

    override fun provideContentViewId(): Int = R.layout.activity_message_list

    override fun getIntentData(bundle: Bundle) {
        msgGroup = bundle.getSerializable("data") as? MsgGroupVoX
    }

    override fun initViews() {
        setTitle(msgGroup?.msgGroupName ?: "")
        for (i in adapters.indices) {
            adapters[i] = SecondMessageAdapter(this) { _, vo -> onMessageClick(vo) }
        }
        val tabs = ArrayList<CustomTabEntity>()
        tabs.add(TabEntity(getString(R.string.all)))
        tabs.add(TabEntity(getString(R.string.msg_unread)))
        binding.ctlTabLayout.setTabData(tabs)
        binding.viewPager.adapter = PageAdapter()
        binding.ctlTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {
                load(position)
            }
        })
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.ctlTabLayout.currentTab = position
                load(position)
            }
        })
        load(0)
    }

    private fun load(tab: Int) {
        loadingTab = tab
        presenter?.getMessageList(this, msgGroup?.msgGroupCode, unreadFlags[tab], 1, PAGE_SIZE)
    }

    private fun onMessageClick(vo: SecondMessageVo) {
        if (vo.readFlag == 0) {
            presenter?.readAllMsg(this, null, null, listOf(vo.id))
        }
        if (!vo.linkUrl.isNullOrBlank()) {
            WebViewIntentUtils.startNewWebView(vo.linkUrl, vo.title)
        }
    }

    override fun getMsgSuccess(secondMessage: SecondMessage?) {
        adapters[loadingTab]?.refreshList(secondMessage?.messageVoList ?: emptyList())
    }

    override fun readMsgSuccess() {
        EventBus.getDefault().post(WdzReadMsgEvent())
        load(binding.viewPager.currentItem)
    }

    override fun getFailureMsg(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {
    }

    /** One page per tab, each a list of that tab's messages. */
    private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = adapters.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val list = RecyclerView(parent.context)
            list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            list.layoutManager = LinearLayoutManager(parent.context)
            return object : RecyclerView.ViewHolder(list) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val list = holder.itemView as RecyclerView
            val adapter = adapters[position]!!
            if (list.adapter !== adapter) {
                list.adapter = adapter
                while (list.itemDecorationCount > 0) {
                    list.removeItemDecorationAt(0)
                }
                list.addItemDecoration(StickyRecyclerHeadersDecoration(adapter))
            }
        }
    }
}
