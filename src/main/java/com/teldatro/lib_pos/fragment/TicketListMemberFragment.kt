/*
 * Shows a paged list of customer records for one store and date, with face image, type label, time
 * and remark per row. Pages are requested through TicketListMemberPresenter and come back through
 * the ITicketListMemberView callbacks. The query is a TicketMemberSelectEvent held in mEvent. It
 * comes from the arguments or is built from a store id; when neither exists, it is built from the
 * first cached favourite shop. A search keyword in contentStr is sent with every load. Loads start
 * on resume, refresh, load-more, store-choice events and keyword events, and EventBus registration
 * spans onCreateView to onDestroy.
 */
package com.teldatro.lib_pos.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.dblib.DBApplication
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.membership.TicketMemberSelectEvent
import com.teldatro.lib_pos.R
import com.teldatro.lib_pos.event.TicketRefreshEvent
import com.teldatro.lib_pos.fragment.ivew.ITicketListMemberView
import com.teldatro.lib_pos.fragment.presenter.TicketListMemberPresenter
import com.teldatro.lib_pos.listener.ITicketCallback
import com.teldatro.model.membership.TicketListMemberResult
import com.teldatro.model.ticket.TicketModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.ui.callback.OnPageChanged
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.lib_pos.activity.TicketDetailActivity
import com.teldatro.lib_pos.activity.TicketListMemberRemarkActivity
import com.teldatro.widget.StateView

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TicketListMemberFragment : BaseRefreshMvpFragment<ITicketListMemberView, TicketListMemberPresenter>(), OnPageChanged, ITicketListMemberView {

    var mRecyclerView: RecyclerView? = null
    private var mAdapter: KingRecyclerViewAdapter<TicketListMemberResult.ListEntity>? = null
    /**
     * Store id for new queries, also stamped on each tapped row; empty until the arguments,
     * getFirstShop or a store event set it.
     */
    private var depId: String = ""
    /**
     * Set from the HAS_VIDEO argument; only when it is true can a row tap ask mTicketCallback for
     * device ids.
     */
    internal var hasVideoView = false
    // 跳转详情的回调
    private var mTicketCallback: ITicketCallback? = null

    /**
     * Current query: loadData uses it whenever it is set and otherwise falls back to getFirstShop.
     */
    internal var mEvent: TicketMemberSelectEvent? = null
    var mCallBack: INameCallBack? = null

    /**
     * Search keyword sent with every load; replaced only by a TicketRefreshEvent whose index is
     * INDEX_MEMBER.
     */
    private var contentStr = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The check matters because onCreateView can run again for the same instance while
        // unregistering only happens in onDestroy, and EventBus throws on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun createPresenter(): TicketListMemberPresenter {
        return TicketListMemberPresenter()
    }

    override fun onPageSelected(i: Int) {

    }

    override fun onRetry() {

    }

    override fun onResume() {
        super.onResume()
        // Reloads the first page on every resume, so returning from the remark or detail screen
        // shows current data.
        loadData(true)
    }

    override fun dealClickAction(view: View) {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {
        loadData(true)
    }

    /**
     * The result handler replaces the list when isDown is true and appends when it is false.
     */
    private fun loadData(isDown: Boolean) {
        if (mEvent != null) {
            val presenter = presenter
            presenter?.getPosFaceCustomerList(this, mEvent!!, contentStr, isDown)
        } else {
            getFirstShop()
        }
    }

    /**
     * The event built here is kept in mEvent, so later loads reuse it instead of repeating this lookup.
     * An empty cache loads nothing, and any exception is printed.
     */
    private fun getFirstShop() {
        try {
            val mDBApplication = DBApplication.getDBApplication()
            val mDaoSession = mDBApplication?.daoSession

            // A missing DAO session makes the !! throw here, and the catch below prints it.
            var favorShopList = mDaoSession!!.favorShopCacheDao.loadAll()
            if (!ListUtils.isEmpty(favorShopList)) {
                isRefresh = false
                // The first cached shop becomes the current store, and its name and id are
                // reported through mCallBack.
                depId = favorShopList[0].id.toString()
                mCallBack?.onNameShow(favorShopList[0].name, depId)

                val mEvent = TicketMemberSelectEvent()
                // Today's date comes from TimeUtil here, whereas resetData(String) builds it by
                // hand from Calendar.
                mEvent.date = TimeUtil.getYMD()
                mEvent.depid = depId
                this.mEvent = mEvent
                val presenter = presenter
                presenter?.getPosFaceCustomerList(this, mEvent, contentStr, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_ticket_list_member
    }

    override fun initView() {
        // Both views must exist in the layout, or these casts throw.
        mRecyclerView = rootView.findViewById<View>(R.id.recyclerview) as RecyclerView
        mStateView = rootView.findViewById<View>(R.id.stateview) as StateView
        val arguments = arguments
        if (arguments != null) {
            depId = arguments!!.getString("id") ?: ""
            // The cast throws when HAS_VIDEO is absent; getInstance always puts it.
            hasVideoView = arguments!!.get("HAS_VIDEO") as Boolean
            // When SELECT_DATA is present, it takes precedence over the id argument in the branch
            // at the end of this method.
            val serializable = arguments!!.getSerializable("SELECT_DATA")
            if (serializable != null) {
                mEvent = serializable as TicketMemberSelectEvent
            }
        }
        if (mRecyclerView != null) {
            mRecyclerView!!.layoutManager = LinearLayoutManager(activity)
        }
        mAdapter = KingRecyclerViewAdapter<TicketListMemberResult.ListEntity>(activity, R.layout.item_ticket_member, object : SingleItem<TicketListMemberResult.ListEntity> {
            override fun bindData(holder: BaseRecyclerViewHolder, bean: TicketListMemberResult.ListEntity, position: Int) {
                holder.setImage(R.id.item_ticket_member_heard_iv, bean.faceUrl)
                // getName turns regType into a label, and unknown values get the new-customer
                // label.
                holder.setText(R.id.item_ticket_member_name_tv, getName(bean.regType))
                holder.setText(R.id.item_ticket_member_time_tv, TimeUtil.format(bean.createTime))
                holder.setText(R.id.item_ticket_member_remark_tv, bean.remark)
                holder.getView(R.id.item_ticket_member_remark_iv).setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        var bundle = Bundle()
                        // The id is always passed, but the remark is passed only when it is
                        // non-blank.
                        bundle.putString("TICKET_MEMBER_ID", bean.faceCustomerId.toString())
                        if(!StringUtils.isBlank(bean.remark)){
                            bundle.putString("TICKET_MEMBER_REMARK", bean.remark)
                        }
                        IntentUtils.readyGo(requireActivity(), TicketListMemberRemarkActivity::class.java, bundle)
                    }
                })
                holder.getConVerView().setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        // The row is stamped with the store in use at tap time before it is
                        // wrapped in a TicketModel.
                        bean.depid = depId
                        var model = TicketModel(bean)
                        try {
                            // Device ids are requested only for rows with a video id, and only
                            // when video support and a callback are both present. An exception
                            // there shows a toast and stops the detail screen from opening.
                            if (model.videoId != null && hasVideoView && mTicketCallback != null) {
                                mTicketCallback?.onGetDevicesIdList(model, INDEX_MEMBER)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtil.showToast(requireActivity(), activity?.getString(R.string.ticket_no_devices))
                            return
                        }

                        val bundle = Bundle()
                        bundle.putSerializable("DATA", model)
                        bundle.putInt("id", INDEX_MEMBER)
                        // Null when no selection event or favourite shop was found.
                        bundle.putSerializable("SELECT_DATA", mEvent)
                        IntentUtils.readyGo(requireActivity(), TicketDetailActivity::class.java, bundle)
                    }
                })
            }
        })
        mRecyclerView?.adapter = mAdapter
        // A query from the arguments is used as is; otherwise one is built from the store id,
        // which loads nothing when the id is blank.
        if (mEvent != null) {
            resetData(mEvent!!)
        } else {
            resetData(depId)
        }
    }

    override fun requestDataRefresh() {
        loadData(true)
    }

    override fun loadMoreData() {
        loadData(false)
    }

    /**
     * 更新数据
     *
     */
    fun resetData(event: TicketMemberSelectEvent) {
        // Replaces the query and reloads the first page; the keyword in contentStr is kept.
        isRefresh = true
        mEvent = event
        loadData(true)
    }

    /**
     * 按门店加载当天数据
     */
    fun resetData(depid: String) {
        isRefresh = true
        // A blank id returns early and leaves mEvent unchanged.
        if (StringUtils.isBlank(depid)) {
            return
        }
        isRefresh = false
        val calendar = Calendar.getInstance()
        val mEvent = TicketMemberSelectEvent()
        // Calendar months are zero-based, hence the +1, and nothing is zero-padded, so the fifth
        // of March becomes year-3-5.
        mEvent.date = (calendar.get(Calendar.YEAR).toString() + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar!!.get(Calendar.DATE))
        mEvent.depid = depid
        resetData(mEvent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent?) {
        if (event != null) {
            val mFavorShop = event.favorShop
            // The chosen store replaces depId and starts a fresh query for today's date.
            depId = mFavorShop.getId().toString() + ""
            resetData(depId)
        }
    }

    /**
     * When isDown is true, the adapter content is replaced, or the empty state is shown. When it
     * is false, rows are appended, and an empty page only shows a no-more toast while keeping the
     * current rows.
     */
    override fun getPosFaceCustomerList(result: TicketListMemberResult, isDown: Boolean) {
        isRefresh = false
        if (isDown) {
            if (!ListUtils.isEmpty(result.list)) {
                mStateView!!.showContent()
                if (mAdapter != null) {
                    mAdapter!!.updata(result.list)
                }
            } else {
                mStateView!!.showEmpty()
            }
        } else {
            if (!ListUtils.isEmpty(result.list)) {
                mStateView!!.showContent()
                if (mAdapter != null) {
                    mAdapter!!.addAll(result.list)
                }
            } else {
                CommonUtils.showToast(activity, getString(R.string.no_more))
            }
        }
    }

    override fun getPosFaceCustomerListError(message: String?) {
        isRefresh = false
        // The empty state is shown even though rows already in the adapter are not cleared.
        mStateView!!.showEmpty()
    }

    override fun getPosFaceCustomerListFail(msg: String?) {
        isRefresh = false
        mStateView!!.showEmpty()
    }


    /**
     * Values 1 to 4 each map to their own string resource; any other value gets the new-customer
     * string.
     */
    internal fun getName(type: Int): String {
        var item = ""
        when (type) {
            1 -> item = getString(R.string.ticket_member_member)
            2 -> item = getString(R.string.ticket_member_employee)
            3 -> item = getString(R.string.ticket_member_customer)
            4 -> item = getString(R.string.ticket_member_like_employee)
            else -> item = getString(R.string.ticket_member_new_customer)
        }
        return item
    }

    /**
     * Requests with isDown false, so the result is appended rather than replacing the list.
     */
    fun refreshDateOnly() {
        loadData(false)
    }

    interface INameCallBack {
        /**
         * Called from getFirstShop with the first cached favourite shop's name and id.
         */
        fun onNameShow(depName: String, depId : String)
    }

    /**
     * 跳转详情的回调
     * @param TicketCallback 监听
     */
    fun setiTicketCallback(TicketCallback: ITicketCallback?) {
        mTicketCallback = TicketCallback
    }

    fun setOnNameShowCallBack(call : INameCallBack){
        mCallBack = call
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(ticketRefreshEvent: TicketRefreshEvent) {
        // Events for other indexes are ignored; the keyword is stored for all later loads and the
        // first page is reloaded.
        if (ticketRefreshEvent.index == INDEX_MEMBER) {
            contentStr = ticketRefreshEvent.keyword
            loadData(true)
        }
    }

    companion object {

        const val INDEX_MEMBER = 0
        /**
         * The callback is set on this instance rather than stored in the arguments, so only this
         * instance has it; the other values travel in the bundle that initView reads.
         */
        fun getInstance(hasVideoView: Boolean, deptId: String?, mTicketCallback: ITicketCallback?,selectedModel: TicketModel?, event : TicketMemberSelectEvent?): TicketListMemberFragment {
            val fragment = TicketListMemberFragment()
            val bundle = Bundle()
            bundle.putBoolean("HAS_VIDEO", hasVideoView)
            bundle.putString("id", deptId)
            bundle.putSerializable("DATA", selectedModel)
            bundle.putSerializable("SELECT_DATA", event)
            fragment.arguments = bundle
            fragment.setiTicketCallback(mTicketCallback)
            return fragment
        }
    }
}
