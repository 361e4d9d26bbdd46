/*
 * Shows a paged, pull-to-refresh list of tickets, either fetched through TicketListPresenter with
 * the current keyword, department and time filters or, when isDownload is set, read from the local
 * VideoCacheManager cache. Page requests go out from requestDataRefresh and loadMoreData, and
 * results come back through the ITicketListView callbacks, where onGetTicketList fills the adapter
 * and onQueryError undoes a failed page step. Row taps arrive through iTicketPosCallback; detail
 * fetches return in onGetTicket, which opens the shared TicketInfoDialog, forwards to the
 * ITicketCallback when a video view is hosted, or starts TicketDetailActivity. Keyword and filter
 * changes arrive as TicketRefreshEvent, received only while the fragment is resumed.
 */
package com.teldatro.lib_pos.fragment

import android.Manifest
import android.app.AlertDialog
import android.os.Bundle
import android.os.Message
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallalix.lib_video.utils.VideoCacheManager
import com.teldatro.lib_pos.R
import com.teldatro.lib_pos.activity.TicketDetailActivity
import com.teldatro.lib_pos.activity.TicketDownloadListActivity
import com.teldatro.lib_pos.activity.iview.ITicketListView
import com.teldatro.lib_pos.activity.presenter.TicketListPresenter
import com.teldatro.lib_pos.adapter.TicketListAdapter
import com.teldatro.lib_pos.event.TicketRefreshEvent
import com.teldatro.lib_pos.listener.ITicketCallback
import com.teldatro.lib_pos.listener.ITicketPosCallback
import com.teldatro.lib_pos.utils.TicketUtils
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.listener.ITicketDialogCallback
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.ticket.ExpiryDataModel
import com.teldatro.model.ticket.TicketModel
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.model.ungroup.ListNumberGoodsEx
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.LiveListDividerItemDecoration
import com.teldatro.widget.ticket.TicketInfoDialog
import com.scwang.smart.refresh.header.MaterialHeader

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 视频单据
 */
class TicketListNormalFragment
    :BaseRefreshMvpFragment<ITicketListView, TicketListPresenter>(),ITicketListView,ITicketDialogCallback{

    // Read from the "HAS_VIDEO" argument in initView; when true, a tapped row is highlighted and
    // handed to iTicketCallback instead of opening a detail screen.
    private var hasVideoView:Boolean = false
    private var deptId:String? = null
    private var keyword:String = ""
    private var startTime:String? = null
    private var endTime:String? = null
    // Ticket passed in through "DATA"; getDataModel pins it to the top of the first page.
    private var selectedModel:TicketModel? = null
    var recyclerView:RecyclerView? = null
    private lateinit var ticketListAdapter: TicketListAdapter
    // Fixed page size sent with every getTicketList request.
    private val pageSize = 20
    // One-based page counter; 1 means the next result replaces the list, any higher value takes
    // the later-page branch of onGetTicketList.
    private var pageNumber = 1
    // Set only while a load-more request is pending, so onQueryError knows whether to step
    // pageNumber back.
    private var loadingMore = false
    // A single dialog instance reused for every ticket popup; showTicketDialog replaces its
    // arguments each time.
    private val ticketInfoDialog = TicketInfoDialog()

    private var iTicketCallback:ITicketCallback? = null

    // Chooses local cached videos instead of presenter requests; it is read once in
    // initRecyclerView, so it has to be set before the view is built.
    var isDownload = false

    companion object{
        /**
         * Value passed to ITicketCallback and to TicketDownloadListActivity under "POSITION".
         */
        private const val INDEX_TICKET = 1

        @JvmStatic
        fun getInstance(hasVideoView:Boolean, deptId:String?, iTicketCallback: ITicketCallback?, selectedModel:TicketModel?):TicketListNormalFragment{
            // Arguments are packed into a Bundle so initView can read them back; the callback is
            // not in the Bundle and is set directly on the instance.
            val fragment = TicketListNormalFragment()
            val bundle = Bundle()
            bundle.putBoolean("HAS_VIDEO",hasVideoView)
            bundle.putString("id",deptId)
            bundle.putSerializable("DATA", selectedModel)
            try {
                // The first ten characters of the first parsed device's playStartTime become both
                // INTENT_START_TIME and INTENT_END_TIME.
                if (null != selectedModel) {
                    bundle.putString("INTENT_START_TIME", (TicketUtils.parseDeviceModel(selectedModel, 10, 10)[0] as Device)
                            .playStartTime?.substring(0, 10))
                    bundle.putString("INTENT_END_TIME", (TicketUtils.parseDeviceModel(
                            selectedModel, 10, 10)[0] as Device)
                            .playStartTime?.substring(0, 10))
                }
            } catch (e: Exception) {
                // Any failure while deriving the times, such as an empty parse result or a shorter
                // string, only leaves the time arguments unset; the fragment is still built.
                e.printStackTrace()
            }
            fragment.arguments = bundle
            fragment.setTicketCallback(iTicketCallback)
            return  fragment
        }

    }

    fun setTicketCallback(iTicketCallback: ITicketCallback?) {
        this.iTicketCallback = iTicketCallback
    }

    /**
     * 列表数据回调
     */
    override fun onGetTicketList(listNumberExes: List<ListNumberGoodsEx>, isDown:Boolean) {
        // The response ends both a pull refresh and a load-more, so both flags are cleared first.
        setRefresh(false)
        loadingMore = false
        if(pageNumber == 1){
            // On page 1 the list is replaced with the parsed models after getDataModel has moved
            // selectedModel to the front.
            ticketListAdapter.refreshList(
                getDataModel(TicketUtils.parseTicketModel(listNumberExes),selectedModel)
            )

            // An empty first page swaps in the no-data layout and calls enableRefresh with its
            // second flag false instead of true.
            if(ticketListAdapter.itemCount == 0){
                mStateView.setEmptyResource(R.layout.view_ticket_no_data)
                mStateView.showEmpty()
                enableRefresh(true, false)
                return
            }
            mStateView.showContent()
            enableRefresh(true, true)

        }else{
            // The list built for this page is appended to the adapter's list.
            ticketListAdapter.list = getDataModel(TicketUtils.parseTicketModel(listNumberExes),selectedModel)
            ticketListAdapter.notifyDataSetChanged()
            enableRefresh(true, true)
        }
    }

    /**
     * 错误回调
     */
    override fun onQueryError(msg: String?) {
        if (msg != null) {
            ToastUtil.showToast(mActivity,msg)
        }
        // Only a failed load-more rolls the page back; for example, if page 3 fails, pageNumber
        // returns to 2 and the next loadMoreData asks for page 3 again.
        if (loadingMore) {
            loadingMore = false
            pageNumber--
        }
        setRefresh(false)
    }

    override fun onGetExpiryData(
        expiryDataModel: ExpiryDataModel,
        selectedIndex: Int,
        isDialog: Boolean
    ) {

    }

    override fun onGetExpiryDataList(list: List<ExpiryDataModel>) {

    }

    override fun onGetPos(iposTicket: IposTicket, selectedIndex: Int, isDialog: Boolean) {

    }

    override fun onGetPosList(iposTickets: List<IposTicket>) {

    }

    /**
     * 跳转列表页面详情
     */
    override fun onGetTicket(listNumberEx: ListNumberGoodsEx, index: Int, isDialog: Boolean) {
        // Reached with the presenter's result from getListNumberGoods; isDialog is the flag the
        // caller passed to that request.
        try {
            if (isDialog) {
                //弹窗
                val bundle = Bundle()
                // The dialog receives the whole adapter list plus the row position under "id",
                // after that row has been replaced with the freshly fetched ticket.
                bundle.putInt("id", index)
                ticketListAdapter.list[index] = TicketModel(listNumberEx)
                bundle.putSerializable("list", ticketListAdapter.list as Serializable)
                showTicketDialog(bundle, this)
            } else {
                //跳转单据详情页面
                if (listNumberEx.videoId == null || listNumberEx.videoId == -1) {
                    ToastUtil.showToast(requireActivity(),
                        activity?.getString(R.string.ticket_no_devices))
                    return
                }
                if (hasVideoView) {
                    // Marks the row as selected before passing the ticket to the host callback.
                    ticketListAdapter.selectedIndex = index
                    ticketListAdapter.notifyItemChanged(ticketListAdapter.selectedIndex)
                    iTicketCallback?.onGetDevicesIdList(TicketModel(listNumberEx),
                        INDEX_TICKET)
                } else {
                    //跳转单据详情页面
                    val bundle = Bundle()
                    bundle.putSerializable("DATA", TicketModel(listNumberEx))
                    // Detail screen gets the ticket under "DATA" and the fixed value 2 under "id",
                    // the same pair OnViewDetail sends.
                    bundle.putInt("id",2)
                    IntentUtils.readyGo(requireActivity(), TicketDetailActivity::class.java,bundle)
                }
            }
        } catch (e: Exception) {
            // Any exception from this branch, including an index outside the adapter list, is
            // printed and the tap is dropped.
            e.printStackTrace()
        }
    }


    override fun OnViewDetail(ticketModel: TicketModel) {
        // Opens the detail screen only when the ticket has a deviceId; otherwise shows the
        // no-devices toast.
        if(null != ticketModel?.deviceId){
            val bundle = Bundle()
            bundle.putSerializable("DATA", ticketModel)
            bundle.putInt("id",2)
            IntentUtils.readyGo(requireActivity(), TicketDetailActivity::class.java,bundle)
        }else{
            ToastUtil.showToast(requireActivity(),activity?.getString(R.string.ticket_no_devices))
        }
    }

    /**
     * 根据单据id刷新单据
     */
    override fun onSwitchTicket(type: Int, index: Int, ticketId: Int) {
        // Requests with isDialog true so the result returns through the dialog branch of
        // onGetTicket and refreshes the popup; type is not used.
        presenter?.getListNumberGoods(this,ticketId,index,true)
    }

    /**
     * 展开ticket弹窗
     */
    private fun showTicketDialog(bundle: Bundle, ticketDialogCallback: ITicketDialogCallback){
        ticketInfoDialog.arguments = bundle
        ticketInfoDialog.setCallback(ticketDialogCallback)
        // A visible dialog is dismissed first so show is called on an instance that is not
        // currently shown.
        if (ticketInfoDialog.isVisible){
            ticketInfoDialog.dismiss()
        }
        ticketInfoDialog.show(requireActivity().supportFragmentManager,"ticket")
    }

    override fun dealClickAction(v: View) {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {
    }

    override fun onRetry() {
    }

    override fun createPresenter(): TicketListPresenter {
        return TicketListPresenter()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_tick_normal_list
    }

    override fun initView() {
        recyclerView = rootView.findViewById<RecyclerView>(R.id.recycleview)
        val intent = arguments
        // Arguments are required here; the fragment must be created through getInstance or given
        // an equivalent Bundle.
        hasVideoView = intent!!.getBoolean("HAS_VIDEO")
        deptId = arguments?.getString("id")
        startTime = arguments?.getString("INTENT_START_TIME")
        endTime = arguments?.getString("INTENT_END_TIME")
        val ticketModel = arguments?.getSerializable("DATA")
        if(null != ticketModel){
            // A non-null "DATA" value is cast to TicketModel, so only that type may be stored
            // under this key.
            selectedModel = ticketModel as TicketModel
        }
        mSmartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity)
            .setShowBezierWave(false)
        )
        initRecyclerView()
    }

    private fun initRecyclerView(){
        val linearLayoutManager = LinearLayoutManager(activity)
        recyclerView?.layoutManager = linearLayoutManager
        ticketListAdapter = TicketListAdapter(activity, iTicketPosCallback, hasVideoView)
        val dividerItemDecoration = LiveListDividerItemDecoration(
            activity, R.color.main_bg_color, R.dimen.dp_1
        )
        recyclerView?.addItemDecoration(dividerItemDecoration)
        recyclerView?.adapter = ticketListAdapter
        // Download mode fills the list once from the local cache with pull refresh disabled;
        // otherwise the first page is loaded through a delayed refresh.
        if(isDownload){
            //本地视频列表
            val ticketModels = VideoCacheManager.getInstance()?.getTicketModelList(2)
            setDownloadData(ticketModels)
        }else{
            //请求视频列表
            setRefresh(true, REFRESH_DELAY)
            enableRefresh(true, false)
        }
    }

    override fun requestDataRefresh() {
        // Resetting to page 1 makes onGetTicketList replace the list rather than take the
        // later-page branch.
        pageNumber = 1
        loadingMore = false
        presenter?.getTicketList(this,pageNumber,pageSize,keyword,deptId,startTime,endTime)
    }

    override fun loadMoreData() {
        // The page number advances before the request and loadingMore lets onQueryError undo it if
        // the request fails.
        pageNumber++
        loadingMore = true
        presenter?.getTicketList(this,pageNumber,pageSize,keyword,deptId,startTime,endTime)
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // Message code 4097 is the one queued by refreshDateOnly; it only redraws rows with the
        // data already in the adapter.
        if(msg.what == 4097){
            ticketListAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // EventBus rejects registering the same subscriber twice, so the check keeps repeated
        // onResume calls safe.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        refreshDateOnly()
    }

    override fun onPause() {
        super.onPause()
        // Unregistering on pause means refresh events sent while the fragment is not resumed are
        // not received.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(ticketRefreshEvent: TicketRefreshEvent){
        // Index 1 updates the keyword, -1 updates the time range and department; any other index
        // is ignored.
        if(ticketRefreshEvent.index == 1){//按照关键字搜索
            // The running refresh is stopped before the new one starts so the next request carries
            // the updated filters.
            setRefresh(false,0)
            keyword = ticketRefreshEvent.keyword
            setRefresh(true)
        }else if(ticketRefreshEvent.index == -1){//按照条件筛选
            setRefresh(false,0)
            startTime = ticketRefreshEvent.startTime
            endTime = ticketRefreshEvent.endTime
            deptId = ticketRefreshEvent.deptId
            setRefresh(true)
        }
    }

    /**
     * 收到通知仅仅更新adapter的数据
     */
    fun refreshDateOnly() {
        // Dropping a pending 4097 first collapses several quick calls into a single redraw.
        if (mHandler.hasMessages(4097)) {
            mHandler.removeMessages(4097)
        }
        mHandler.sendEmptyMessage(4097)
    }

    /**
     * 重新请求数据
     */
    fun refreshDate() {
        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, false)
        // Swipe actions are turned off because the list will be refilled from the server rather
        // than the local cache.
        ticketListAdapter.isSwipeEnable = false
    }

    /**
     * 视频下载列表数据
     */
    private fun setDownloadData(ticketModels:List<TicketModel>?){
        // Local lists never page, so pull refresh and load-more are both disabled.
        enableRefresh(false, false)
        if (!ListUtils.isEmpty(ticketModels)){
            ticketListAdapter.clearList()
            // Swipe is enabled only for the downloaded list.
            ticketListAdapter.isSwipeEnable = true
            ticketListAdapter.list = ticketModels
            ticketListAdapter.notifyDataSetChanged()
        }else{
            mStateView.setEmptyResource(R.layout.view_ticket_no_data)
            mStateView.showEmpty()
        }
    }

    // Example: modelList [A, B, C] with selectedModel equal to B gives [A, C] after removal; on
    // page 1, if B.type equals A.type, the result is [B, A, C] and row 0 is selected.
    private fun getDataModel(modelList:List<TicketModel>, selectedModel: TicketModel?):List<TicketModel>{
        if(ListUtils.isEmpty(modelList)){
            return modelList
        }
        val newModels = mutableListOf<TicketModel>()
        newModels.addAll(modelList)
        // indexOf uses TicketModel equality, so the pinned ticket is found only when an equal
        // model is in this page.
        val newIndex = selectedModel?.let { modelList.indexOf(it) }?:-1
        // The selected ticket is removed from every page, so on later pages it cannot appear a
        // second time below the pinned copy.
        if(newIndex > -1){
            newModels.removeAt(newIndex)
        }
        if(pageNumber == 1){
            if(selectedModel != null){
                //跟单据类型一致才可以
                if(selectedModel.type == modelList[0].type){
                    newModels.add(0,selectedModel)
                    ticketListAdapter.selectedIndex = 0
                }
            }
        }
        return newModels
    }

    private val iTicketPosCallback: ITicketPosCallback = object : ITicketPosCallback{

        override fun onImageClicked(index: Int) {
            // Taps within 600 ms of the previous one are ignored.
            if (CommonUtils.isFastRepeatClick(600)) return
            // Fetches full details with isDialog true, so the result opens the ticket popup via
            // onGetTicket.
            ticketListAdapter.list[index]?.let {
                //请求数据
                it.id?.let { it1 -> presenter?.getListNumberGoods(this@TicketListNormalFragment,
                    it1.toInt(),index,true) }
            }
        }

        override fun onItemClicked(index: Int, ticketModel: TicketModel) {
            if (CommonUtils.isFastRepeatClick(600)) return
            //本地视频播放
            if(isDownload){
                CommonIntentUtils.goToPlayLocalVideo(ticketModel?.videoPath)
                return
            }
            if(ticketModel?.videoId == null){
                ToastUtil.showToast(requireActivity(),activity?.getString(R.string.ticket_no_devices))
                return
            }
            if(hasVideoView){
                // The old row is redrawn before the index moves and the new row after, so the
                // highlight moves from one row to the other.
                ticketListAdapter.notifyItemChanged(ticketListAdapter.selectedIndex)
                ticketListAdapter.selectedIndex = index
                ticketListAdapter.notifyItemChanged(ticketListAdapter.selectedIndex)
                iTicketCallback?.onGetDevicesIdList(ticketModel, INDEX_TICKET)
            }else{
                //请求单据详情
                presenter?.getListNumberGoods(this@TicketListNormalFragment,
                    ticketModel!!.id!!,index,false)
            }
        }

        override fun onDownloadClicked(index: Int, ticketModel: TicketModel) {
            // Nothing happens when no ITicketCallback is set; download starts only after both
            // storage permissions are granted.
            iTicketCallback?.apply {
                val message: String = getString(R.string.request_access_download_storage_reason)
                PermissionUtil.getInstance()?.requestPermissionAndShowDialog(activity,
                    message,
                    "STORAGE",
                    object : PermissionUtil.PermissionRequestSuccessDialogListener {
                        override fun permissionRequestSuccess(permissionName: String?) {
                            iTicketCallback?.apply {
                                onStartDownloadVideo(ticketModel, 2)
                            }
                        }

                        override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                            // A refused permission is saved as JSON in EasyDataStore under its
                            // permissionType key, and a toast is shown only when permissionStatus
                            // is 1.
                            val permissionType = permissionEntity?.permissionType
                            //保存被拒绝的权限状态
                            val json: String =
                                JsonUtil.objectToJson(permissionEntity)
                            if (null != permissionType) {
                                EasyDataStore.putData(activity!!, permissionType, json)
                            }
                            permissionEntity?.let {
                                if (1 == permissionEntity.permissionStatus) {
                                    CommonUtils.showToast(activity,getString(R.string.no_storage_info))
                                }
                            }
                        }

                        override fun permissionRequestCancel() {
                        }
                    },
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }

        override fun onDownloadListClicked(index: Int, ticketModel: TicketModel) {
            // A blank videoPath leads to a prompt that deletes the cache record and removes the
            // row; otherwise the tap opens the download list, or in download mode shares the file.
            if(StringUtils.isBlank(ticketModel?.videoPath)){
                AlertDialog.Builder(activity)
                    .setMessage(R.string.video_download_file_not_found_delete)
                    .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton(R.string.commit) { dialog, _ ->
                        dialog.dismiss()
                        try{
                            ticketModel?.let{ ticket->
                                val videoManager = VideoCacheManager.getInstance()
                                videoManager?.deleteTicketModel(activity,ticket)
                            }
                            //提示刷新
                            ticketListAdapter.list.removeAt(index)
                            ticketListAdapter.notifyItemRemoved(index)
                            if(ticketListAdapter.itemCount == 0){
                                mStateView.setEmptyResource(R.layout.view_ticket_no_data)
                                mStateView.showEmpty()
                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }.show()
            }else if (!isDownload){
                //跳转本地视频列表
                val bundle = Bundle()
                bundle.putInt("POSITION",INDEX_TICKET)
                IntentUtils.readyGo(requireActivity(), TicketDownloadListActivity::class.java,bundle)
            }else{
                ShareUtils.sendVideoToWECHAT(mActivity, ticketModel?.videoPath)
            }
        }

        override fun onDelete(index: Int, ticketModel: TicketModel) {
            // Confirmation removes the ticket from VideoCacheManager and from the adapter, showing
            // the no-data view when the list becomes empty.
            AlertDialog.Builder(activity)
                .setMessage(R.string.video_download_delete)
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(R.string.commit) { dialog, _ ->
                    dialog.dismiss()
                    try{
                        ticketModel?.let{ ticket->
                            VideoCacheManager.getInstance()?.deleteTicketModel(activity,ticket)
                        }
                        //提示刷新
                        ticketListAdapter.list?.removeAt(index)
                        ticketListAdapter.notifyItemRemoved(index)
                        if(ticketListAdapter.itemCount == 0){
                            mStateView.setEmptyResource(R.layout.view_ticket_no_data)
                            mStateView.showEmpty()
                        }
                    }catch (e: Exception){
                        // A failing delete or an index outside the list is printed and leaves the
                        // list as it was from that step on.
                        e.printStackTrace()
                    }
                }.show()
        }
    }

}
