/*
 * Shows the user's undone messages in a list, loaded by one POST request and then kept current
 * from websocket events. The view is inflated through bindings in onCreateView, and initViews then
 * sets up the header, its popup menu, the RecyclerView and the adapter. The first onResume, a pull
 * to refresh and the retry button each call postMessage. On success, postMessage converts the
 * result through messageManager and sends 4097 to mHandler; the 4097 case of handlerMessage then
 * fills the adapter or shows the empty view. EventBus delivers WebSocketMessageEvent on the main
 * thread to changeMessage, which edits messageManager and the adapter, or stores a notice and
 * sends 4096 to slide in the notice bar.
 */
package com.dallalix.teldatro.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.FragmentMessageChangeBinding
import com.dallalix.teldatro.databinding.ShopHeaderBinding
import com.dallalix.teldatro.listener.OnItemNumShowCallback
import com.dallalix.teldatro.services.WebSocketService
import com.dallalix.teldatro.ui.adapter.MessageChangeAdapter
import com.dallalix.teldatro.widgets.FlipShareView
import com.dallalix.teldatro.widgets.ShareItem
import com.dallalix.teldatro.widgets.StupidHeaderLayout
import com.teldatro.api.OkHttpRequest
import com.teldatro.enums.MessageManager
import com.teldatro.enums.MessageNotify
import com.teldatro.event.websocket.WebSocketMessageEvent
import com.teldatro.lib_common.databinding.NoneAllBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.WebSocketServiceEvent
import com.teldatro.result.GetMessageResult
import com.teldatro.result.WSMessageResult
import com.teldatro.result.listobj.GetMessageListObj
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.ServiceUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageFragment : BaseChangeFragment() {
    /**
     * Stays null until initViews runs, so every use goes through a safe call.
     */
    private var adapter: MessageChangeAdapter? = null
    private var shareView: FlipShareView? = null
    /**
     * Set only through getInstance; after each list change it is given adapter.allSize.
     */
    private var callback: OnItemNumShowCallback? = null
    /**
     * Created in onCreateView; headerBinding and noneBinding are bound to this same root view.
     */
    private var mBinding:FragmentMessageChangeBinding? = null
    private var noneBinding:NoneAllBinding?=null
    private var headerBinding: ShopHeaderBinding?=null
    /**
     * Picks the UI update from message.what: 4096 shows the notice bar and 4097 redraws the list.
     */
    override fun handlerMessage(message: Message) {

        when(message.what) {
            // websocket notice arrived: slide in the notice bar
            4096 -> {
                if(mBinding?.fragmentMessageNotice!=null) {
                    mBinding?.fragmentMessageNotice?.text=toast
                    // Start offset of the slide, e.g. a header 150 px tall and a notice layout 50
                    // px tall give 100, so the bar moves from y = 100 to 0 over 400 ms; the !!
                    // throws if either binding is null.
                    val height = headerBinding?.shopHeaderLayout?.height!! - mBinding?.fragmentMessageNoticeLayout?.height!!
                    val animation = TranslateAnimation(0.toFloat(), 0.toFloat(), height.toFloat(), 0.toFloat())
                    animation.duration = 400
                    mBinding?.fragmentMessageNoticeLayout?.setAnimation(animation)
                    mBinding?.fragmentMessageNoticeLayout?.visibility = View.VISIBLE
                    mBinding?.fragmentMessageNotice?.requestFocus()
                    // Hides the bar again 30000 ms after each notice; onDestroy drops this
                    // callback if it has not yet run.
                    mHandler.postDelayed({ mBinding?.fragmentMessageNoticeLayout?.visibility = View.GONE }, 30000L)
                }
            }
            // message list loaded: refresh the adapter
            4097 -> {
                if(adapter!=null) {
                    // A non-empty result hides both empty views and replaces the adapter's whole
                    // contents with messageList.
                    if (!ListUtils.isEmpty(messageList)) {

                        noneBinding?.noneAllContainer?.visibility= android.view.View.GONE
                        mBinding?.fragmentMessageNone?.visibility = View.GONE

                        adapter?.clearList()
                        adapter?.setList(messageList)
                        adapter?.notifyDataSetChanged()
                    } else {
                        adapter?.clearList()
                        adapter?.notifyDataSetChanged()
                        mBinding?.fragmentMessageNone?.visibility = View.VISIBLE
                    }
                }else{
                    // No adapter means initViews has not run yet, so only the empty view is shown.
                    mBinding?.fragmentMessageNone?.visibility = View.VISIBLE
                }
                if (callback != null && adapter!=null) {
                    callback?.showNum(adapter!!.allSize)
                }
            }

            else -> {
            }
        }
    }
    /**
     * Makes onResume load from the API only the first time.
     */
    private var isFirst=true;

    /**
     * Each inner list is one group returned by messageManager.setMessageType; postMessage replaces
     * the whole value.
     */
    private var messageList:MutableList<List<GetMessageListObj>> =
        ArrayList()
    /**
     * Content of the latest 1002 notice, read by the 4096 case of handlerMessage.
     */
    private var toast:String?=null
    /**
     * Converts the server result into groups and keeps the groups that websocket add and remove
     * events change.
     */
    private val messageManager= MessageManager()
    companion object {
        val TAG = "MessageFragment"

        @JvmStatic
        fun getInstance(callback: OnItemNumShowCallback?): MessageFragment {
            return MessageFragment().apply {
                this.callback=callback
            }
        }
    }

    override fun initViews() {
        //初始化头
        headerBinding?.shopHeaderLayout?.initRightMoreStyle(getString(R.string.tab_message))

        headerBinding?.shopHeaderLayout?.setOnHeaderClickListener(object : StupidHeaderLayout.onHeaderClickListener{
            override fun onLeftDtClick() {

            }

            override fun onRightDtClick() {
                // A new popup with a single item is built on each click of the right header
                // button.
                shareView = FlipShareView.Builder(requireActivity(),
                    headerBinding?.shopHeaderLayout?.rightAddBtn)
                    .addItem(ShareItem(getString(R.string.message_pop_problem), 0xFF333333.toInt(), Color.WHITE, BitmapFactory.decodeResource(resources, R.drawable.gl_dbd_blank)))
                    .setBackgroundColor(0x60000000)
                    .setItemDuration(500)
                    .setSeparateLineColor(0x30000000)
                    .setAnimType(2)
                    .create()
                shareView?.setOnFlipClickListener(object : FlipShareView.OnFlipClickListener {
                    // Every position opens the quick problem create screen with INTENT_SOURCE_TYPE
                    // set to 4.
                    override fun onItemClick(position: Int) {
                        val bundle = Bundle()
                        bundle.putInt("INTENT_SOURCE_TYPE", 4)
                        OvoRouter.build("/libproblem/ProblemQuickCreateActivity").with(bundle).navigation()
                    }

                    override fun dismiss() {


                    }
                })
            }

            override fun onDoubleClick() {

            }

            override fun onSearchClick() {

            }

            override fun onFavorClick(status: Boolean) {

            }

        })

        val layoutManager = LinearLayoutManager(requireContext())
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        mBinding?.fragmentMessageList?.layoutManager=layoutManager
        mBinding?.fragmentMessageList?.addItemDecoration(dividerItemDecoration)
        mBinding?.fragmentMessageList?.setHasFixedSize(true)

        adapter=MessageChangeAdapter(requireActivity(), object : MessageChangeAdapter.IMessageActionCallBack {
            override fun onDelete() {
                // Shows the empty view once the last row of the adapter has been deleted.
                if(adapter?.list!=null && adapter?.list!!.size==0) {
                    mBinding?.fragmentMessageNone?.visibility=View.VISIBLE
                }
            }
        })
        mBinding?.fragmentMessageList?.adapter=adapter
        enableRefresh(true,false)
    }

    override fun addEvents() {
        // The retry button hides the empty container before it reloads, so a failure can show it
        // again.
        noneBinding?.noneAllRefreshBtn?.setOnClickListener {
            noneBinding?.noneAllContainer?.visibility = View.GONE
            postMessage()
        }
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // Closes any open swipe row before the list is reloaded from the API.
        adapter?.closeSwipeItemLayoutWithAnim()
        //不启用websocket 直接从api获取
        postMessage()
    }

    /**
     * Null events are ignored; others go to changeMessage on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(messageEvent: WebSocketMessageEvent?) {
        when {
            messageEvent != null -> {
                //收到新的消息 发送消息给主线程改变UI

                changeMessage(messageEvent.result)
            }
            else -> {
            }
        }
    }

    /**
     * If the service is not running, it is started, and when isStart is false
     * WebSocketServiceEvent(false) is posted 1000 ms later; if it is running, the event is posted
     * at once with isStart.
     */
    private fun startServices(isStart: Boolean) {
        val mAppContext = mContext.applicationContext!!
        if(!ServiceUtils.isServiceWorking(mAppContext,WebSocketService::class.java)) {
            startService(mAppContext)
            if (!isStart) {
                mHandler.postDelayed({ EventBus.getDefault().post(WebSocketServiceEvent(false)) }, 1000)
            }
            return
        }
        EventBus.getDefault().post(WebSocketServiceEvent(isStart))
    }

    private fun startService(mAppContext: Context) {
        val i = Intent(mAppContext, WebSocketService::class.java)
        ServiceUtils.startService(mAppContext, i)
    }

    private fun stopService(mAppContext: Context) {
        // Stops the service only when ServiceUtils reports it as running.
        if (ServiceUtils.isServiceWorking(mAppContext, WebSocketService::class.java)) {
            val i = Intent(mAppContext, WebSocketService::class.java)
            mAppContext.stopService(i)
        }
    }

     fun postMessage(){
        val params = OkHttpRequestParams(this)
        // Page 0 with a page size of 5000 asks for the undone messages in a single page.
        params.addBodyParameter("pageNumber", 0)
        params.addBodyParameter("pageSize", 5000)
        OkHttpRequest.post("teldatro-organize/message/getUndoneMessages", params, object : BaseHttpRequestCallback<GetMessageResult>() {
            override fun onSuccess(result: GetMessageResult?) {
                super.onSuccess(result)
                // Ends the refresh indicator on success and on failure alike.
                setRefresh(false)
                if(result!=null && result.isSucceed(requireContext())) {
                    messageList.clear() //避免重复添加
                    // Casts the result to the grouped list type without a check.
                    messageList=messageManager.setMessageType(requireContext(),result.data.data as MutableList<GetMessageListObj>,true, false) as MutableList<List<GetMessageListObj>>
                    mHandler.sendEmptyMessage(4097)
                }else{
                    // A response that is null or not successful shows the empty container with its
                    // retry button.
                    noneBinding?.noneAllContainer?.visibility= android.view.View.VISIBLE
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                setRefresh(false)
                noneBinding?.noneAllContainer?.visibility= android.view.View.VISIBLE
            }
        })
   }

    private fun changeMessage(result: WSMessageResult?) {
        val msg = result?.msg
        // Maps the message's objectType to a type code and stores it on the message, so the group
        // can be found by that code.
        val messageType = MessageNotify.setMessageIntTypeNew(msg?.objectType)
        msg?.setMessageType(messageType)
        val notifyType = result?.msgType

        //详细要根据实际情况定义
        when {
            //新增
            notifyType == 1000 -> {
                messageManager.addMessageItem(msg)
                // Hands the updated group for this type to the adapter.
                adapter?.changeItem(messageManager.getMessageItem(messageType),messageType)
                if(mBinding?.fragmentMessageNone?.visibility==View.VISIBLE){
                    mBinding?.fragmentMessageNone?.visibility=View.GONE
                }
            }
            //移除已阅读item
            notifyType == 1006 -> {
                //判断objectType是否存在于List中 如果不存在则直接返回
                val index= adapter?.hasObjectType(messageType)
                if(index!=null && index == -1) return
                messageManager.removeItem(msg)
                // A group that is null or empty after the removal loses its row; this path returns
                // before the count is sent to the callback.
                if (messageManager.getMessageItem(messageType)==null
                    ||messageManager.getMessageItem(messageType)?.size==0) {
                    adapter?.list?.removeAt(index!!)
                    adapter?.notifyDataSetChanged()
                    return

                }
                adapter?.changeItem(messageManager.getMessageItem(messageType),messageType)
            }
            //webSocket发过来的通知
            notifyType == 1002 -> {
               // A notice only shows the bar and leaves the list as it is.
               toast= msg?.content
               mHandler.sendEmptyMessage(4096)
            }
        }
        // Runs for adds, notices, removals that keep their group, and any other notifyType.
        if(callback!=null) {
            adapter?.let { callback?.showNum(it.allSize) }
        }
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)


    }

    override fun onResume() {
        super.onResume()
        // Later resumes rely on pull to refresh and websocket events.
        if(isFirst) {
            isFirst=false
            //不启用websocket 直接从api获取
            postMessage()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        mBinding = FragmentMessageChangeBinding.inflate(inflater,container,false)
        // The header and empty view layouts are bound from the same inflated root.
        headerBinding=ShopHeaderBinding.bind(mBinding?.root!!)
        noneBinding= NoneAllBinding.bind(mBinding?.root!!)
        return mBinding?.root
    }

    override fun getLayoutId(): Int {
        // The view comes from the binding in onCreateView, not from a layout id.
        return -1
    }



     override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)
         // Registration here pairs with the unregister in onDestroy, so events arrive for the
         // whole fragment lifetime.
         EventBus.getDefault().register(this)
     }

     override fun onDestroy() {
         super.onDestroy()
         // Drops pending messages and callbacks, including the delayed hide of the notice bar.
         mHandler.removeCallbacksAndMessages(null)
         EventBus.getDefault().unregister(this)
     }

    override fun onRealResume() {
    }
    
    override fun onRealPause() {
    }

}
