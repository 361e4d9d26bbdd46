/*
 * Shows a paged list of expiry tickets loaded through the presenter, or a cached list of
 * downloaded tickets when download mode is on. Pull-to-refresh and load-more call
 * presenter.getExpiryList with the page number, keyword, department and time range. Results come
 * back in onGetExpiryDataList, and failures come back in onQueryError, which also rolls back the
 * page counter. Row taps fetch one record with getSingleExpiry, and onGetExpiryData then opens the
 * info dialog, highlights the row for the host's video view, or opens TicketDetailActivity.
 * EventBus is registered only between onResume and onPause, so filter and keyword events reach the
 * fragment only while it is resumed.
 */
package com.teldatro.lib_pos.fragment

import android.Manifest
import android.app.AlertDialog
import android.os.Build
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
 * The fragment is both the presenter's view and the dialog's callback, so presenter results and
 * dialog actions come back to this same instance.
 */
class TicketListExpiryFragment : BaseRefreshMvpFragment<ITicketListView, TicketListPresenter>(), ITicketListView,
    ITicketDialogCallback {

    var recyclerView: RecyclerView? = null
    /**
     * When true, rows come from the VideoCacheManager cache rather than the presenter. It must be
     * set through setDownload before initView runs, because initRecyclerView reads it once.
     */
    private var isDownload = false
    /**
     * Read from the "HAS_VIDEO" argument. When true, choosing a ticket highlights its row and
     * passes it to the host callback instead of opening the detail activity.
     */
    private var hasVideoView: Boolean = false

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var ticketListAdapter: TicketListAdapter
    /**
     * One-based page index. requestDataRefresh resets it, loadMoreData increments it, and
     * onQueryError decrements it after a failed load-more.
     */
    private var pageNumber: Int = 1
    /**
     * Marks a load-more request in flight, so onQueryError knows whether pageNumber has to be
     * rolled back.
     */
    private var isLoadingMore = false
    private val pageSize: Int = 20
    /**
     * Search text that a TicketRefreshEvent with index INDEX_EXPIRY replaces.
     */
    private var keyword = ""
    /**
     * The department id and the two time bounds start from the arguments, and a TicketRefreshEvent
     * with index -1 replaces them.
     */
    private var deptId: String? = null
    private var startTime: String? = null
    private var endTime: String? = null
    
    /**
     * One dialog instance is reused for every ticket; showTicketDialog swaps its arguments before
     * each show.
     */
    private val ticketInfoDialog: TicketInfoDialog = TicketInfoDialog()


    fun setDownload(download: Boolean) {
        isDownload = download
    }

    /**
     * The ticket passed in as "DATA"; getDataModel pins it to the top of the first page.
     */
    private var selectedModel: TicketModel? = null

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_tick_normal_list
    }

    override fun createPresenter(): TicketListPresenter {
        return TicketListPresenter()
    }

    /**
     * Left empty; requests start from the refresh layout through requestDataRefresh.
     */
    override fun fetchData() {
        
    }

    override fun dealClickAction(v: View) {

    }

    fun setTicketCallback(iTicketCallback: ITicketCallback?) {
        this.iTicketCallback = iTicketCallback
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * Starts again from page 1, so onGetExpiryDataList takes its first-page branch and replaces
     * the adapter contents.
     */
    override fun requestDataRefresh() {
        pageNumber = 1
        isLoadingMore = false
        presenter?.getExpiryList(
            this,
            pageNumber,
            pageSize,
            keyword,
            deptId,
            startTime,
            endTime
        )
    }


    /**
     * The page is advanced before the request. If page 3 fails, onQueryError sets it back to 2, so
     * the next load-more asks for page 3 again.
     */
    override fun loadMoreData() {
        pageNumber++
        isLoadingMore = true
        presenter?.getExpiryList(
            this,
            pageNumber,
            pageSize,
            keyword,
            deptId,
            startTime,
            endTime
        )
    }

    /**
     * INDEX_AUTO_REFRESH only redraws the rows already held by the adapter; it sends no network
     * request.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when(msg.what) {
            INDEX_AUTO_REFRESH -> ticketListAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // EventBus throws if the same subscriber registers twice, so the check keeps repeated
        // resumes from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Queues a redraw on each resume so that rows whose display depends on the current time
        // are rebuilt.
        refreshDateOnly()

    }

    override fun onPause() {
        super.onPause()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onRetry() {

    }

    override fun initView() {
        recyclerView = rootView.findViewById(R.id.recycleview)
        // The arguments must be present, since the double-bang throws otherwise. hasVideoView has
        // to be read before initRecyclerView passes it to the adapter.
        hasVideoView = arguments!!.getBoolean("HAS_VIDEO")
        deptId = arguments?.getString("id")
        startTime = arguments?.getString("INTENT_START_TIME")
        endTime = arguments?.getString("INTENT_END_TIME")
        
        // "DATA" may be missing or null, for example when getInstance got no selected model; a
        // non-null value is cast to TicketModel.
        val serializable = arguments?.getSerializable("DATA")
        if (serializable != null) {
            selectedModel = serializable as TicketModel
        }
        mSmartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        initRecyclerView()
    }

    /**
     * Builds the list and picks its data source. iTicketPosCallback is a property initialised at
     * construction, so it is already non-null when the adapter receives it here.
     */
    private fun initRecyclerView() {
        layoutManager = LinearLayoutManager(activity)
        recyclerView?.layoutManager = layoutManager
        ticketListAdapter = TicketListAdapter(activity, iTicketPosCallback, hasVideoView)
        val mDividerItemDecoration = LiveListDividerItemDecoration(
            activity,
            R.color.main_bg_color, R.dimen.dp_1
        )
        recyclerView?.addItemDecoration(mDividerItemDecoration)
        recyclerView?.adapter = ticketListAdapter
        // Download mode shows the cache at once with refreshing disabled. Otherwise a delayed
        // refresh triggers the first request, and the second enableRefresh flag stays false until
        // the first page arrives.
        if (isDownload) {
            setDownloadData(VideoCacheManager.getInstance()?.getTicketModelList(3))
        } else {
            setRefresh(true, REFRESH_DELAY)
            enableRefresh(true, false)
        }
    }

    private val iTicketPosCallback = object : ITicketPosCallback {

        // Re-fetches the tapped ticket with isDialog true, so onGetExpiryData opens the info
        // dialog. Taps for which isFastRepeatClick(600L) is true are ignored.
        override fun onImageClicked(index: Int) {
            if (!CommonUtils.isFastRepeatClick(600L)) {
                // A null entry or a null id means nothing is fetched.
                val ticketId = ticketListAdapter.list[index]?.id
                ticketId?.let { 
                    presenter?.getSingleExpiry(
                        this@TicketListExpiryFragment, it, index, true)
                }
            }
        }

        // Download mode plays the local file. A missing or zero videoId shows a "no devices"
        // toast. Otherwise the row is either highlighted for the host's video view or re-fetched
        // so that onGetExpiryData can open the detail screen.
        override fun onItemClicked(index: Int, ticketModel: TicketModel) {
            if (!CommonUtils.isFastRepeatClick(600L)) {
                if (isDownload) {
                    CommonIntentUtils.goToPlayLocalVideo(ticketModel?.videoPath)
                } else if (ticketModel?.videoId == null
                    || ticketModel.videoId == 0
                ) {
                    ToastUtil.showToast(
                        requireActivity(),
                        activity?.getString(R.string.ticket_no_devices)
                    )
                } else {
                    if (hasVideoView) {
                        // The old row is notified before selectedIndex changes and the new row
                        // after it, so both rows are redrawn.
                        ticketListAdapter.notifyItemChanged(ticketListAdapter.selectedIndex)
                        ticketListAdapter.selectedIndex = index
                        ticketListAdapter.notifyItemChanged(ticketListAdapter.selectedIndex)
                        iTicketCallback?.onGetDevicesIdList(ticketModel, 2)
                    } else {
                        presenter?.getSingleExpiry(
                            this@TicketListExpiryFragment, ticketModel.id, index, false
                        )
                    }
                }
            }
        }

        // Does nothing when no host callback is set. From API 33 the media read permissions are
        // requested; below that, the legacy external storage pair is requested.
        override fun onDownloadClicked(index: Int, ticketModel: TicketModel) {
            iTicketCallback?.let {

                val rationale: String = getString(com.teldatro.lib_common.R.string.request_access_download_storage_reason)
                val permissions = if (Build.VERSION.SDK_INT >= 33) {
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                    )
                } else {
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
                PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                    activity, 
                    rationale,
                    "STORAGE",
                    object : PermissionUtil.PermissionRequestSuccessDialogListener{
                        override fun permissionRequestSuccess(permissionName: String?) {
                            // The download itself runs in the host through the callback.
                            iTicketCallback?.onStartDownloadVideo(ticketModel, 3)

                        }

                        override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                            // The refusal is stored as JSON under its permissionType key. The
                            // toast appears only when permissionStatus equals 1.
                            val entityJson = JsonUtil.objectToJson(permissionEntity)
                            permissionEntity?.permissionType?.let {
                                EasyDataStore.putData(activity!!, it, entityJson)
                            }
                            if (permissionEntity != null && 1 == permissionEntity.permissionStatus) {
                                CommonUtils.showToast(activity, getString(R.string.no_storage_info))
                            }

                        }

                        override fun permissionRequestCancel() {

                        }

                    },
                    *permissions
                )
               
            }
        }

        // A non-blank videoPath opens the download list at POSITION 2, or, in download mode,
        // shares the file. A blank path offers to delete the cache entry and its row.
        override fun onDownloadListClicked(index: Int, ticketModel: TicketModel) {
            if (!StringUtils.isBlank(ticketModel?.videoPath)) {
                if (!isDownload) {
                    val bundle = Bundle()
                    bundle.putInt("POSITION", 2)
                    IntentUtils.readyGo(requireActivity(), TicketDownloadListActivity::class.java, bundle)
                } else {
                    ShareUtils.sendVideoToWECHAT(mActivity, ticketModel?.videoPath)
                }
            } else {
                AlertDialog.Builder(activity)
                    .setMessage(R.string.video_download_file_not_found_delete)
                    .setNegativeButton(
                        R.string.cancel
                    ) { dialogInterface, _ -> dialogInterface.dismiss() }
                    .setPositiveButton(
                        R.string.commit
                    ) { di, _ ->
                        di.dismiss()
                        try {
                            if (ticketModel != null) {
                                VideoCacheManager.getInstance()?.deleteTicketModel(activity, ticketModel)
                            }
                            // The row is removed from the adapter's list before the removal is
                            // announced. If the list is then empty, the empty-state layout
                            // replaces it. Any exception, such as an index that is no longer
                            // valid, is only printed.
                            ticketListAdapter.list.removeAt(index)
                            ticketListAdapter.notifyItemRemoved(index)
                            
                            if (ticketListAdapter.itemCount == 0) {
                                mStateView.setEmptyResource(R.layout.view_ticket_no_data)
                                mStateView.showEmpty()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    .show()
            }
        }

        // Asks for confirmation, then deletes the cached entry and removes its row, following the
        // same steps as the blank-path case above.
        override fun onDelete(index: Int, ticketModel: TicketModel) {
            AlertDialog.Builder(activity)
                .setMessage(R.string.video_download_delete)
                .setNegativeButton(
                    R.string.cancel
                ) { dialogInterface, _ -> dialogInterface.dismiss() }
                .setPositiveButton(
                    R.string.commit
                ) { di, _ ->
                    di.dismiss()
                    try {
                        if (ticketModel != null) {
                            VideoCacheManager.getInstance()?.deleteTicketModel(activity, ticketModel)
                        }
                        val modelList = ticketListAdapter.list

                        modelList?.removeAt(index)
                        ticketListAdapter.notifyItemRemoved(index)
                        
                        if (ticketListAdapter.itemCount == 0) {
                            mStateView.setEmptyResource(R.layout.view_ticket_no_data)
                            mStateView.showEmpty()
                        }
                    } catch (e : Exception) {
                        e.printStackTrace()
                    }

                }.show()
        }
    }

    /**
     * Every response ends the refresh spinner and the load-more flag before the rows are handled.
     */
    override fun onGetExpiryDataList(modelList: List<ExpiryDataModel>) {
        setRefresh(false)
        isLoadingMore = false
        // The first page replaces the adapter contents through refreshList. An empty first page
        // shows the no-data layout and keeps the second enableRefresh flag false.
        if (pageNumber == 1) {
            val ticketModels = TicketUtils.parseExpiryModel(modelList.toMutableList())
            ticketListAdapter.refreshList(getDataModel(ticketModels, selectedModel))
            if (ticketListAdapter.itemCount == 0) {
                mStateView.setEmptyResource(R.layout.view_ticket_no_data)
                mStateView.showEmpty()
                enableRefresh(true, false)
            } else {
                mStateView.showContent()
                enableRefresh(true, true)
            }

        } else {
            // For later pages, the converted page is assigned to the adapter's list and the whole
            // list is redrawn.
            val ticketModels = TicketUtils.parseExpiryModel(modelList.toMutableList())
            ticketListAdapter.list = getDataModel(ticketModels, selectedModel)
            ticketListAdapter.notifyDataSetChanged()
            enableRefresh(true, true)
        }
    }

    override fun onGetTicketList(modelList: List<ListNumberGoodsEx>, isDown: Boolean) {

    }

    override fun onGetPosList(modelList: List<IposTicket>) {

    }

    override fun onGetTicket(pic: ListNumberGoodsEx, index: Int, isDialog: Boolean) {

    }

    /**
     * With isDialog true, the fresh model replaces the row, and the whole list goes to the dialog
     * with its index so the dialog can page between tickets. With isDialog false, videoId -1 shows
     * the "no devices" toast. Otherwise the row is highlighted, or TicketDetailActivity opens with
     * id 3. A failed cast of the list to Serializable is caught by the outer try.
     */
    override fun onGetExpiryData(expiryDataModel: ExpiryDataModel, index: Int, isDialog: Boolean) {
        try {
            val ticketModel = TicketModel(expiryDataModel)
            if (isDialog) {
                val bundle = Bundle()
                bundle.putInt("id", index)
                ticketListAdapter.list[index] = ticketModel
                bundle.putSerializable("list", 
                    ticketListAdapter.list as Serializable)
                showTicketDialog(bundle, this)
            } else {
                if (expiryDataModel.videoId == -1) {
                    ToastUtil.showToast(requireActivity(), activity?.getString(R.string.ticket_no_devices))
                    return
                }
                if (hasVideoView) {
                    // Unlike onItemClicked, these notifications carry false and true payloads for
                    // the old and new rows.
                    ticketListAdapter.notifyItemChanged(ticketListAdapter.selectedIndex, false)
                    ticketListAdapter.selectedIndex = index
                    ticketListAdapter.notifyItemChanged(ticketListAdapter.selectedIndex, true)
                    iTicketCallback?.onGetDevicesIdList(ticketModel, 2)
                } else {
                    val bundle = Bundle()
                    bundle.putSerializable("DATA", ticketModel as Serializable)
                    bundle.putInt("id", 3)
                    IntentUtils.readyGo(requireActivity(), TicketDetailActivity::class.java, bundle)
                }
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }
        
    }

    override fun onGetPos(ticket: IposTicket, index: Int, isDialog: Boolean) {

    }

    /**
     * Arguments and callback are set before show. A visible dialog is dismissed first, so the same
     * instance can be shown again with the new ticket.
     */
    private fun showTicketDialog(bundle: Bundle, ticketDialogCallback: ITicketDialogCallback) {

        ticketInfoDialog.arguments = bundle
        ticketInfoDialog.setCallback(ticketDialogCallback)
        if (ticketInfoDialog.isVisible) {
            ticketInfoDialog.dismiss()
        }
        ticketInfoDialog.show(requireActivity().supportFragmentManager, "ticket")
    }

    /**
     * Opens the detail screen only when the ticket has a deviceId; otherwise it shows the "no
     * devices" toast.
     */
    override fun OnViewDetail(ticketModel: TicketModel) {
        if (ticketModel?.deviceId != null) {
            val bundle = Bundle()
            bundle.putSerializable("DATA", ticketModel as Serializable)
            bundle.putInt("id", 3)
            IntentUtils.readyGo(requireActivity(), TicketDetailActivity::class.java, bundle)
        } else {
            ToastUtil.showToast(requireActivity(), activity?.getString(R.string.ticket_no_devices))
        }
    }

    /**
     * The dialog asks for another ticket. It is fetched with isDialog true, so onGetExpiryData
     * re-shows the dialog with the refreshed row; type is not used.
     */
    override fun onSwitchTicket(type: Int, index: Int, ticketId: Int) {
        presenter?.getSingleExpiry(this, ticketId, index, true)
    }

    override fun onQueryError(msg: String?) {
        msg?.let { 
            ToastUtil.showToast(mActivity, it)
        }
        // The page is rolled back only for load-more, because a failed first page already stays at
        // 1.
        if (isLoadingMore) {
            pageNumber--
            isLoadingMore = false
        }
        setRefresh(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(ticketRefreshEvent: TicketRefreshEvent) {
        // Index INDEX_EXPIRY carries a new keyword, and index -1 carries new dates and a
        // department. In both cases the running refresh is stopped and a new one is started, so
        // the next request uses the updated values.
        if (ticketRefreshEvent.index == INDEX_EXPIRY) {
            setRefresh(false, 0)
            keyword = ticketRefreshEvent.keyword
            setRefresh(true)
        } else if (ticketRefreshEvent.index == -1) {
            setRefresh(false, 0)
            startTime = ticketRefreshEvent.startTime
            endTime = ticketRefreshEvent.endTime
            deptId = ticketRefreshEvent.deptId
            setRefresh(true)
        }
    }

    /**
     * Host callback set by setTicketCallback or getInstance. It may be null, and every use is
     * null-safe.
     */
    var iTicketCallback: ITicketCallback? = null

    fun refreshDateOnly() {
        // Removing any queued message first leaves at most one pending redraw.
        if (mHandler.hasMessages(INDEX_AUTO_REFRESH)) {
            mHandler.removeMessages(INDEX_AUTO_REFRESH)
        }
        mHandler.sendEmptyMessage(INDEX_AUTO_REFRESH)
    }

    /**
     * Full reload after a delay. Swiping is turned off, because only setDownloadData turns it on
     * for the cached list.
     */
    fun refreshDate() {
        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, false)
        ticketListAdapter.isSwipeEnable = false
    }

    /**
     * Refreshing is disabled for cached data. A null or empty list shows the no-data layout
     * instead of rows.
     */
    private fun setDownloadData(ticketModels: List<TicketModel>?) {
        enableRefresh(false, false)
        if (!ListUtils.isEmpty(ticketModels)) {
            ticketListAdapter.clearList()
            ticketListAdapter.isSwipeEnable = true
            ticketListAdapter.setList(ticketModels)
            ticketListAdapter.notifyDataSetChanged()
        } else {
            mStateView.setEmptyResource(R.layout.view_ticket_no_data)
            mStateView.showEmpty()
        }
    }

    /**
     * Copies the page and moves the selected ticket to the top. For example, page [A,B,S,C] with S
     * selected becomes [S,A,B,C] on page 1, or [A,B,C] on later pages. An empty input is returned
     * unchanged.
     */
    private fun getDataModel(modelList: List<TicketModel>, selectedModel: TicketModel?): List<TicketModel> {
        if (ListUtils.isEmpty(modelList)) {
            return modelList
        } else {
            val newList: MutableList<TicketModel> = ArrayList()
            newList.addAll(modelList)
            // indexOf relies on TicketModel equality and gives -1 when selectedModel is null or
            // not on this page. The index found in modelList is also valid for newList, because
            // newList is a copy.
            val index = selectedModel?.let { modelList.indexOf(it) } ?: -1

            if (index > -1) {
                newList.removeAt(index)
            }
            // On the first page the selected ticket is moved to the top and highlighted
            if (pageNumber == 1) {
                // The ticket is inserted only when its type equals the type of the page's first
                // row.
                selectedModel?.let { temp ->
                    if (temp.type == modelList[0].type) {
                        newList.add(0, temp)
                        ticketListAdapter.selectedIndex = 0
                    }
                }
            }
            return newList
        }
    }

    companion object {
        /**
         * The index a TicketRefreshEvent carries for a keyword change in this list.
         */
        private const val INDEX_EXPIRY = 2

        // Message that makes the list redraw its items
        private const val INDEX_AUTO_REFRESH = 4097
        
        /**
         * Builds the fragment with its arguments and host callback. Both INTENT_START_TIME and
         * INTENT_END_TIME are cut to the first ten characters of the first parsed device's
         * playStartTime, so the start and end are equal. An empty parse result or a value shorter
         * than ten characters throws; the exception is printed, and any time not yet stored stays
         * absent.
         */
        @JvmStatic
        fun getInstance(hasVideoView: Boolean, deptId: String?, iTicketCallback: ITicketCallback?, 
                        selectedModel: TicketModel?): TicketListExpiryFragment {
            return TicketListExpiryFragment().apply { 
                this.arguments = Bundle().apply { 
                    putBoolean("HAS_VIDEO", hasVideoView)
                    putString("id", deptId)
                    // A null selectedModel is stored as null, and initView then leaves
                    // selectedModel unset.
                    putSerializable("DATA", selectedModel as Serializable?)
                    if (selectedModel != null) {
                        try {
                            var startTime = TicketUtils.parseDeviceModel(selectedModel, 10, 10)
                                .get(0).playStartTime
                            startTime = startTime?.substring(0, 10)
                            putString("INTENT_START_TIME", startTime)
                            var entTime = TicketUtils.parseDeviceModel(selectedModel, 10, 10)
                                .get(0).playStartTime
                            entTime = entTime?.substring(0, 10)
                            putString("INTENT_END_TIME", entTime)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                setTicketCallback(iTicketCallback)
            }
        }
    }
}
