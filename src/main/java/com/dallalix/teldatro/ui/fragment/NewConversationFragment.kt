package com.dallalix.teldatro.ui.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.tabs.TabLayout
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.FragmentConversationNewBinding
import com.dallalix.teldatro.databinding.ItemWdzMsgBinding
import com.dallalix.teldatro.ui.activity.MessageListActivity
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.conversation.ConversationParamsSet
import com.teldatro.api.pending.ConversationApi
import com.teldatro.event.wdzmsg.WdzReadMsgEvent
import com.teldatro.model.conversation.MsgGroupVo
import com.teldatro.model.conversation.MsgGroupVoX
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The message centre: the user's message groups (messagehub msgGroupAggrView), filtered by the
 * tabs all / unread / important / muted, each with its latest message and unread count. A group
 * opens its messages (MessageListActivity); the broom marks everything read.
 */
class NewConversationFragment : BaseChangeFragment() {

    private var binding: FragmentConversationNewBinding? = null
    private val groups = ArrayList<MsgGroupVoX>()
    private val listAdapter = GroupAdapter()

    /** The filter of the selected tab: 0 all, 1 unread, 2 important, 3 muted. */
    private var tabInt = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            binding = FragmentConversationNewBinding.inflate(inflater, container, false)
            rootView = binding!!.root
        }
        return rootView
    }

    override fun getLayoutId(): Int = -1

    override fun addEvents() {
        val b = binding ?: return
        b.ivClose.setOnClickListener { activity?.finish() }
        b.ivTopClean.setOnClickListener { readAll() }
        b.ctlTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabInt = tab.position
                refreshData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {
                refreshData()
            }
        })
    }

    override fun initViews() {
        val b = binding ?: return
        b.tvTopTitle.setText(R.string.tab_message)
        b.btvTopMore.visibility = View.GONE
        for (title in intArrayOf(R.string.all, R.string.msg_unread, R.string.conversation_tab_important, R.string.conversation_tab_no_disturbing)) {
            b.ctlTabLayout.addTab(b.ctlTabLayout.newTab().setText(title), false)
        }
        b.viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = 1

            override fun isViewFromObject(view: View, any: Any): Boolean = view === any

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val list = RecyclerView(container.context)
                list.layoutManager = LinearLayoutManager(container.context)
                list.adapter = listAdapter
                container.addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                return list
            }

            override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
                container.removeView(any as View)
            }
        }
        b.ctlTabLayout.getTabAt(0)?.select()
    }

    /** Loads the groups of the selected tab again. */
    fun refreshData() {
        if (!isAdded) {
            return
        }
        ConversationApi.getInstance().getMsgGroupList(
            ConversationParamsSet.getMsgGroupList(this, null, tabInt),
            object : OnResponseCallback<MsgGroupVo>() {
                override fun onSuccess(data: MsgGroupVo?) {
                    super.onSuccess(data)
                    groups.clear()
                    data?.msgGroupVoList?.let { groups.addAll(it) }
                    listAdapter.notifyDataSetChanged()
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(mContext, errorMessage)
                }
            })
    }

    private fun readAll() {
        ConversationApi.getInstance().readAllMsg(
            ConversationParamsSet.readAllMsg(this, 1, null, null),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    EventBus.getDefault().post(WdzReadMsgEvent())
                    refreshData()
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WdzReadMsgEvent?) {
        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun handlerMessage(msg: Message) {
    }

    override fun onRealResume() {
    }

    override fun onRealPause() {
    }

    private inner class GroupHolder(val item: ItemWdzMsgBinding) : RecyclerView.ViewHolder(item.root)

    /** One row per message group: name, latest message and its time, unread count, flags. */
    private inner class GroupAdapter : RecyclerView.Adapter<GroupHolder>() {
        override fun getItemCount(): Int = groups.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder =
            GroupHolder(ItemWdzMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: GroupHolder, position: Int) {
            val group = groups[position]
            val item = holder.item
            item.itemMessageTitle.text = group.msgGroupName
            item.itemMessageMsg.text = group.messageVo?.content ?: ""
            item.itemMessageTime.text = group.messageVo?.let {
                DateChangeUtils.getDayFormat(holder.itemView.context, it.recTime)
            } ?: ""
            item.unreadNum.text = if (group.unreadMsgNum > 99) "99+" else group.unreadMsgNum.toString()
            item.unreadNum.visibility = if (group.unreadMsgNum > 0) View.VISIBLE else View.GONE
            item.btvImportant.visibility = if (group.importantFlag == 1) View.VISIBLE else View.GONE
            item.ivDisturb.visibility = if (group.noDisturbingFlag == 1) View.VISIBLE else View.GONE
            item.llMessageContent.setOnClickListener { openGroup(group) }
            item.itemMessageLayout.setOnClickListener { openGroup(group) }
        }
    }

    private fun openGroup(group: MsgGroupVoX) {
        val bundle = Bundle()
        bundle.putSerializable("data", group)
        readyGo(MessageListActivity::class.java, bundle)
    }
}
