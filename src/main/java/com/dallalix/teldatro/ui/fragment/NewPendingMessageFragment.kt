/*
 * Hosts two pending-item lists, one for items the user is responsible for and one for items copied
 * to the user, in two containers of one screen, showing one at a time and tracking which through
 * isCopySelect. The header's tab, batch, cancel and finish controls forward to whichever child
 * list is active. The children report back through callback objects that toggle the finish button
 * and pass events on to the outer callback. A websocket event of type 5006 refreshes both lists
 * and re-requests the pending count. That count is sent to the outer callback and re-broadcast on
 * EventBus as a type 9007 event.
 */
package com.dallalix.teldatro.ui.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.FragmentPendingNewBinding
import com.dallalix.teldatro.listener.ConversationFragOnItemNumShowCallback
import com.dallalix.teldatro.ui.activity.PendingCalendarActivity
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.conversation.ConversationParamsSet
import com.teldatro.api.pending.PendingApi
import com.teldatro.event.websocket.WebSocketMessageEvent
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.result.WSMessageResult
import com.teldatro.result.listobj.GetMessageListObj
import com.teldatro.ui.base.BaseChangeFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class NewPendingMessageFragment : BaseChangeFragment() {

    private val TAG = NewPendingMessageFragment::class.java.simpleName

    /**
     * Outer listener supplied through getInstance; it may be null, and every use goes through a
     * null check or safe call.
     */
    private var callback: ConversationFragOnItemNumShowCallback? = null

    /**
     * Child list for the responsible tab; initFragment creates it only when it is still null, so
     * an existing instance is reused.
     */
    var responsibleFragment: ItemPendingMessageFragment? = null
        set(fragment) {
            field = fragment
        }
    var copyFragment: ItemPendingMessageFragment? = null
        set(fragment) {
            field = fragment
        }
    /**
     * Starts false, which matches initFragment showing the responsible list and hiding the copy
     * list.
     */
    var isCopySelect = false  //在抄送页面  否-》在我负责页面  是

    /**
     * Assigned only in onCreateView; the click handlers and child callbacks read it, so touching
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPendingNewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy rather than the view's lifetime, so
        // websocket events are also received while the view is detached.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root view is cached, so the binding is inflated once and the same view and binding
        // are returned when the view is recreated.
        if (rootView == null) {
            binding = FragmentPendingNewBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onRealResume() {

    }

    override fun onRealPause() {

    }

    override fun addEvents() {
        // Switching tabs restyles both labels and swaps the visible child: the active tab gets
        // 17sp dark text with its underline, the inactive one 15sp grey without it. Tapping the
        // tab that is already active does nothing.
        binding.llResponsible.setOnClickListener {
            if (isCopySelect) {
                isCopySelect = false
                binding.tvResponsible.textSize = 17f
                binding.tvResponsible.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF333333))
                binding.lineResponsible.visibility = View.VISIBLE
                binding.tvCopy.textSize = 15f
                binding.tvCopy.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF7F7F7F))
                binding.lineCopy.visibility = View.GONE
                showFragment(responsibleFragment)
                hideFragment(copyFragment)
            }
        }

        // Mirror of the responsible-tab handler with the roles of the two tabs swapped.
        binding.llCopy.setOnClickListener {
            if (!isCopySelect) {
                isCopySelect = true
                binding.tvCopy.textSize = 17f
                binding.tvCopy.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF333333))
                binding.lineCopy.visibility = View.VISIBLE
                binding.tvResponsible.textSize = 15f
                binding.tvResponsible.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF7F7F7F))
                binding.lineResponsible.visibility = View.GONE
                showFragment(copyFragment)
                hideFragment(responsibleFragment)
            }
        }

        binding.ivDate.setOnClickListener {
            readyGo(PendingCalendarActivity::class.java)
        }

        // Enters batch selection: swaps the normal header for the selection header, titles it as
        // the active tab's label followed by "—" and the combine_select text, and puts only the
        // active child into select mode.
        binding.ivBatch.setOnClickListener {
            binding.rlTopOne.visibility = View.GONE
                binding.rlTopTwo.visibility = View.VISIBLE
            if (isCopySelect) {
                binding.tvTitle.text = getString(R.string.copy_to_me_task) + "—" + getString(R.string.combine_select)
                copyFragment?.changeToSelectMode()
            } else {
                binding.tvTitle.text = getString(R.string.crm_my_in_charge_of) + "—" + getString(R.string.combine_select)
                responsibleFragment?.changeToSelectMode()
            }
        }

        // Reverses the header swap and returns the active child to normal mode; children also
        // reach this through hideBeatch.
        binding.tvCancle.setOnClickListener {
            binding.rlTopOne.visibility = View.VISIBLE
            binding.rlTopTwo.visibility = View.GONE
            //取消
            if (isCopySelect) {
                copyFragment?.changeToNormalMode()
            } else {
                responsibleFragment?.changeToNormalMode()
            }
        }

        binding.tvFinish.setOnClickListener {
            // Applies type 1, the first entry in removeAllEvent's type table, to the active tab's
            // selection.
            removeAllEvent(1)
        }
    }

    override fun initViews() {
            initFragment()
    }

    override fun getLayoutId(): Int {
        return -1
    }

    override fun handlerMessage(msg: Message) {

    }

    companion object {
        /**
         * The callback is set before the fragment is attached; passing null is allowed.
         */
        fun getInstance(callback: ConversationFragOnItemNumShowCallback?): NewPendingMessageFragment {
            return NewPendingMessageFragment().apply {
                this.callback = callback
            }
        }
    }

    fun initFragment() {
        //初始化list
        if (responsibleFragment == null) {
            // The finish button is hidden only when the child reports both isShow and isComplete;
            // every other combination shows it. hideBeatch leaves batch mode by clicking the
            // cancel button, so the header and the child's mode reset together.
            responsibleFragment = ItemPendingMessageFragment.getInstance(1, object : ConversationFragOnItemNumShowCallback {
                override fun showSelectStatusBar(isShow: Boolean, isComplete: Boolean) {
                    if (callback != null) {
                        callback?.showSelectStatusBar(isShow, isComplete)
                    }
                    if (isShow && isComplete) {
                        binding.tvFinish.visibility = View.GONE
                    } else {
                        binding.tvFinish.visibility = View.VISIBLE
                    }
                }

                override fun selectMode(selectAll: Boolean) {
                    if (callback != null) {
                        callback?.selectMode(selectAll)
                    }
                }

                override fun hideBeatch() {
                    binding.tvCancle.performClick()
                }

                override fun showNum(toTalNum: Int, cycleListNum: Int) {
                }
            })
        }

        // Each child goes into its own container; the show and hide calls below leave the
        // responsible list visible.
        addFragment(R.id.fl_responsible, responsibleFragment, false)

        if (copyFragment == null) {
            // Same callback behavior as the responsible list, but this child is created with
            // argument 0 instead of 1.
            copyFragment = ItemPendingMessageFragment.getInstance(0, object : ConversationFragOnItemNumShowCallback {
                override fun showSelectStatusBar(isShow: Boolean, isComplete: Boolean) {
                    if (callback != null) {
                        callback?.showSelectStatusBar(isShow, isComplete)
                    }
                    if (isShow && isComplete) {
                        binding.tvFinish.visibility = View.GONE
                    } else {
                        binding.tvFinish.visibility = View.VISIBLE
                    }
                }

                override fun selectMode(selectAll: Boolean) {
                    if (callback != null) {
                        callback?.selectMode(selectAll)
                    }
                }

                override fun hideBeatch() {
                    binding.tvCancle.performClick()
                }

                override fun showNum(toTalNum: Int, cycleListNum: Int) {
                }
            })
        }

        addFragment(R.id.fl_copy, copyFragment, false)
        showFragment(responsibleFragment)
        hideFragment(copyFragment)
        //刷新数量
        getTodoMsgNum(this)
    }


    /**
     * 全选 和 全部置顶全选
     * @isNotAll true表示全选  false 为全部置顶全选
     */
    fun selectAllEvent(isNotAll: Boolean, userClick: Boolean) {

        // Only the active tab's list is called; the hidden list is not touched.
        if (isCopySelect) {
            copyFragment?.selectAllEvent(isNotAll, userClick)
        } else {
            responsibleFragment?.selectAllEvent(isNotAll, userClick)
        }
    }


    /**
     * @type 1 标记完成 2标记忽略 3标记再办 4普通 5普通再办 6循环 7循环再办
     */
    fun removeAllEvent(type: Int) {
        // Same routing as selectAllEvent: only the list on the active tab receives the type.
        if (isCopySelect) {
            copyFragment?.removeAllEvent(type)
        } else {
            responsibleFragment?.removeAllEvent(type)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebSocketMessageEvent) {
        // Only type 5006 is handled. The 9007 event posted by getTodoMsgNum also reaches this
        // subscriber, and the type check keeps it from starting another count request. Exceptions
        // thrown during the refresh are caught and only printed.
        try {
            //收到websocket数据
            if (event.result?.msgType == 5006) {
                //待办变动
                getTodoMsgNum(this)
                responsibleFragment?.refreshData()
                copyFragment?.refreshData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Reloads both lists without requesting a new count.
     */
    fun refreshData() {
        responsibleFragment?.refreshData()
        copyFragment?.refreshData()
    }

    fun refreshMsgCount() {
        // Skips the request while the fragment is not attached.
        if (!isAdded)
            return
        getTodoMsgNum(this)
    }

    /**
     * 获取待办消息数量
     */
    fun getTodoMsgNum(context: HttpCycleContext) {
        PendingApi.getInstance().getTodoMsgCount(
            ConversationParamsSet.getMsgGroup(
                context
            ),
            object : OnResponseCallback<String>() {
                public override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    // A reply counts as success when isError is false or absent, and data gives
                    // the count, or 0 if it is missing. For {"isError":false,"data":3}, the outer
                    // callback gets showNum(3, 0) and a type 9007 event carrying count 3 is
                    // posted. When isError is true, nothing happens.
                    if (!JSONObject(result).optBoolean("isError")) {
                        val todoCount = JSONObject(result).optInt("data")
                        if (callback != null) {
                            callback?.showNum(todoCount, 0)
                        }
                        //修改数量
                        val wsMessageResult = WSMessageResult()
                        wsMessageResult.msgType = 9007
                        val getMessageListObj = GetMessageListObj()
                        getMessageListObj.count = todoCount
                        wsMessageResult.msg = getMessageListObj
                        val webSocketMessageEvent =
                            WebSocketMessageEvent(wsMessageResult)
                        EventBus.getDefault().post(webSocketMessageEvent)
                    }
                }

                // Server-side errors and transport failures go only to the base callback; the
                // displayed count stays unchanged.
                public override fun onSuccessError(
                    resultCode: String?,
                    errorMessage: String?
                ) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                public override fun onFailure(notifyCode: Int, exception: String?) {
                    super.onFailure(notifyCode, exception)
                }
            })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Records a page-view point for the pending page, by its id and name, each time the
        // fragment becomes visible.
        if (isVisibleToUser) {
            //页面统计( 待办)
            WDZBuriedPointManager.getInstance().addPoint(BaseApplication.getContext(), StatisticModuleNameId.BP_PAGE_TODO.pageId, StatisticModuleNameId.BP_PAGE_TODO.pageName, BuriedPointEventType.Common)

        }
    }
}
