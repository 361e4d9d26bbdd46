/*
 * Shows a paged list of POS tickets. The list is either fetched through the presenter, filtered by
 * department, time range, return-goods flag and keyword, or, in download mode, read from the local
 * video cache. Refresh and load-more set pageNumber and call getPosList, and results return
 * through onGetPosList. That method converts IposTicket items to TicketModel and, on the first
 * page, pins the selected model at the top. Row taps go through iTicketPosCallback to
 * getSingleInfo, whose answer in onGetPos opens the info dialog, selects a row for playback, or
 * opens the detail screen. Filter changes arrive as TicketRefreshEvent, but only while the
 * fragment is resumed.
 */
package com.teldatro.lib_pos.fragment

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

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements ITicketListView to receive presenter results, and ITicketDialogCallback so it can
 * hand itself to TicketInfoDialog, whose requests come back through OnViewDetail and
 * onSwitchTicket.
 */
class TicketListPosFragment : BaseRefreshMvpFragment<ITicketListView, TicketListPresenter>(),
    ITicketListView, ITicketDialogCallback {

    companion object {
        /**
         * Event index that carries keyword changes in onEventMainThread, and the POSITION passed
         * to TicketDownloadListActivity; events with index -1 carry the other filters instead.
         */
        private const val INDEX_POS = 0

        @JvmStatic
        fun getInstance(
            hasVideoView: Boolean,
            deptId: String?,
            iTicketCallback: ITicketCallback?,
            selectedModel: TicketModel?
        ): TicketListPosFragment {
            val fragment = TicketListPosFragment()
            val bundle = Bundle()
            bundle.putBoolean("HAS_VIDEO", hasVideoView) // 控制是有视频库还是无视频库
            bundle.putString("id", deptId)
            selectedModel?.let {
                // The time range is taken from the first element of parseDeviceModel's result,
                // cast to Device, cut to its first 10 characters; if the cast, the lookup or the
                // substring throws, no times are stored and the list loads without them.
                try {
                    bundle.putString(
                        "INTENT_START_TIME",
                        (TicketUtils.parseDeviceModel(selectedModel, 10, 10)[0] as Device).playStartTime
                            ?.substring(0, 10)
                    )
                    // Both keys receive the same playStartTime prefix.
                    bundle.putString(
                        "INTENT_END_TIME",
                        (TicketUtils.parseDeviceModel(selectedModel, 10, 10)[0] as Device).playStartTime
                            ?.substring(0, 10)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Stored even when null; initView reads it back so getDataModel can pin it to the top
            // of the first page.
            bundle.putSerializable("DATA", selectedModel)
            fragment.arguments = bundle
            // The callback lives only in this field, not in the arguments.
            fragment.setiTicketCallback(iTicketCallback)
            return fragment
        }
    }

    private lateinit var ticketListAdapter: TicketListAdapter
    private var recyclerView: RecyclerView? = null
    private var deptId: String? = null
    /**
     * Not part of the arguments, so setDownload must be called before initView, because
     * initRecyclerView reads it to choose between the cache and the network.
     */
    private var isDownload = false
    private var hasVideoView = false
    /**
     * Sent with every list request and changed only by events whose index is INDEX_POS.
     */
    private var keyword = ""
    /**
     * Changed only by events with index -1, together with the time range and department.
     */
    private var needReturnGoods = false

    private val pageSize = 20

    /**
     * One-based page counter: reset to 1 on refresh and incremented before each load-more request;
     * onGetPosList and getDataModel read it to tell the first page from later ones.
     */
    private var pageNumber = 1

    private var iTicketCallback: ITicketCallback? = null

    fun setDownload(download: Boolean) {
        isDownload = download
    }

    fun setiTicketCallback(iTicketCallback: ITicketCallback?) {
        this.iTicketCallback = iTicketCallback
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_ticket_pos_list
    }

    /**
     * Starts from the arguments and is later replaced by index -1 events.
     */
    private var startTime: String? = null

    private var endTime: String? = null

    private var selectedModel: TicketModel? = null

    override fun createPresenter(): TicketListPresenter {
        return TicketListPresenter()
    }

    override fun requestDataRefresh() {
        // Resetting here makes onGetPosList replace the list instead of adding to it.
        pageNumber = 1
        presenter?.getPosList(this, pageNumber, pageSize, deptId, startTime, endTime,needReturnGoods,keyword)
    }

    override fun loadMoreData() {
        // The counter is raised before the request, so the response is handled as a later page.
        pageNumber++
        presenter?.getPosList(this, pageNumber, pageSize, deptId, startTime, endTime,needReturnGoods,keyword)
    }

    /**
     * Called from the info dialog; it opens the detail screen with request code 201 only when the
     * ticket has a device id, otherwise it shows the no-devices toast.
     */
    override fun OnViewDetail(ticketModel: TicketModel) {
        if (ticketModel?.deviceId != null) {
            val bundle = Bundle()
            bundle.putSerializable("DATA", ticketModel)
            bundle.putInt("id", 1)
            IntentUtils.readyGoForResult(
                requireActivity(), TicketDetailActivity::class.java,
                bundle, 201
            )
        } else {
            ToastUtil.showToast(
                requireActivity(),
                activity?.getString(R.string.ticket_no_devices)
            )
        }
    }

    override fun onSwitchTicket(type: Int, index: Int, i: Int) {
        // isDialog is true, so onGetPos reopens the dialog at index; i goes into the same argument
        // slot that onImageClicked fills with the row's id, and type is not used.
        presenter?.getSingleInfo(this, i, index, true)
    }

    /**
     * Receives adapter events; a second tap inside the window checked by isFastRepeatClick(600) is
     * dropped, so one tap sends one request.
     */
    private val iTicketPosCallback = object : ITicketPosCallback {
        override fun onImageClicked(index: Int) {   // 图片点击
            if (!CommonUtils.isFastRepeatClick(600)) {
                // Requests the full ticket with isDialog true, so the answer opens the info dialog
                // rather than the detail screen.
                ticketListAdapter.list[index]?.let {
                    it.id?.let { it1 ->
                        presenter?.getSingleInfo(this@TicketListPosFragment, it1.toInt(), index, true)
                    }
                }
            }
        }

        override fun onItemClicked(index: Int, ticketModel: TicketModel) {
            // item点击事件
            if (!CommonUtils.isFastRepeatClick(600)) {
                // Download-mode rows play their cached file directly; other rows request the
                // ticket with isDialog false, handled by the non-dialog branch of onGetPos.
                if (isDownload) {
                    CommonIntentUtils.goToPlayLocalVideo(ticketModel?.videoPath)
                } else {
                    ticketListAdapter.list[index]?.let {
                        it.id?.let { it1 ->
                            presenter?.getSingleInfo(this@TicketListPosFragment, it1.toInt(), index, false)
                        }
                    }
                }
            }
        }

        override fun onDownloadClicked(index: Int, ticketModel: TicketModel) {
            // Without a callback there is nobody to run the download, so nothing happens.
            if (iTicketCallback != null) {
                val deniedReason = getString(com.teldatro.lib_common.R.string.request_access_download_storage_reason)
                // From API 33 the media image and video permissions are requested; older versions
                // ask for external storage read and write.
                val storagePermissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(
                        android.Manifest.permission.READ_MEDIA_IMAGES,
                        android.Manifest.permission.READ_MEDIA_VIDEO
                    )
                } else {
                    arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
                PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                    activity,
                    deniedReason,
                    "STORAGE",
                    object :
                        PermissionUtil.PermissionRequestSuccessDialogListener {
                        override fun permissionRequestSuccess(permissionName: String?) {
                            // The download starts only after permission is granted.
                            iTicketCallback?.onStartDownloadVideo(
                                ticketModel,
                                1
                            )
                        }

                        override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                            val permissionName = permissionEntity?.permissionType
                            // The refused permission state is saved as JSON under its
                            // permissionType key, and a toast is shown when permissionStatus is 1.
                            val json: String = JsonUtil.objectToJson(permissionEntity)
                            if (permissionName != null) {
                                EasyDataStore.putData(
                                    activity!!,
                                    permissionName,
                                    json
                                )
                            }
                            if (permissionEntity != null) {
                                if (1 == permissionEntity.permissionStatus) {
                                    CommonUtils.showToast(activity, getString(R.string.no_storage_info))
                                }
                            }
                        }

                        override fun permissionRequestCancel() {
                        }
                    },
                    *storagePermissions
                )
            }
        }

        override fun onDownloadListClicked(index: Int, ticketModel: TicketModel) {
            // A missing or blank videoPath means the cached file is gone, so the user is offered
            // removal of the stale entry instead of sharing.
            if (ticketModel == null || StringUtils.isBlank(ticketModel.videoPath)) {
                AlertDialog.Builder(activity)
                    .setMessage(R.string.video_download_file_not_found_delete)
                    .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    .setPositiveButton(R.string.commit) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        try {
                            ticketModel?.let {
                                VideoCacheManager.getInstance()?.deleteTicketModel(activity, it)
                            }
                            // The row is removed from the list before notifyItemRemoved so the
                            // adapter sees the new size; if that leaves no rows, the empty view
                            // replaces the list, and any failure (for example a stale index) is
                            // only printed.
                            ticketListAdapter.list.removeAt(index)
                            ticketListAdapter.notifyItemRemoved(index)
                            if (ticketListAdapter.itemCount == 0) {
                                mStateView.setEmptyResource(R.layout.view_ticket_no_data)
                                mStateView.showEmpty()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }.show()
            } else {
                // In download mode the cached video is shared; otherwise the download list screen
                // opens on the POS tab.
                if (isDownload) {
                    ShareUtils.sendVideoToWECHAT(mActivity, ticketModel.videoPath)
                } else {
                    IntentUtils.readyGo(
                        requireActivity(),
                        TicketDownloadListActivity::class.java,
                        Bundle().apply {
                            putInt("POSITION", INDEX_POS)
                        }
                    )
                }
            }
        }

        override fun onDelete(index: Int, ticketModel: TicketModel) {
            // Same confirm-then-delete flow as the stale-file case, but offered for any row.
            AlertDialog.Builder(activity)
                .setMessage(R.string.video_download_delete)
                .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .setPositiveButton(R.string.commit) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    try {
                        ticketModel?.let {
                            VideoCacheManager.getInstance()?.deleteTicketModel(activity, it)
                        }
                        ticketListAdapter.list.removeAt(index)
                        ticketListAdapter.notifyItemRemoved(index)
                        if (ticketListAdapter.itemCount == 0) {
                            mStateView.setEmptyResource(R.layout.view_ticket_no_data)
                            mStateView.showEmpty()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.show()
        }
    }

    override fun initView() {
        // Assumes arguments were set, as getInstance does; a missing bundle makes the cast to
        // Boolean throw.
        hasVideoView = arguments?.getBoolean("HAS_VIDEO") as Boolean
        deptId = arguments?.getString("id")
        startTime = arguments?.getString("INTENT_START_TIME")
        endTime = arguments?.getString("INTENT_END_TIME")
        selectedModel = arguments?.getSerializable("DATA") as TicketModel?
        mSmartRefreshLayout.setRefreshHeader(
            MaterialHeader(mActivity)
                .setShowBezierWave(false)
        )
        // Must come after the arguments are read, because the adapter is built with hasVideoView.
        initRecyclerView()
    }


    private fun initRecyclerView() {
        recyclerView = rootView.findViewById(R.id.recycleview)
        val linearLayoutManager = LinearLayoutManager(activity)
        recyclerView?.layoutManager = linearLayoutManager
        ticketListAdapter = TicketListAdapter(activity, iTicketPosCallback, hasVideoView)
        val dividerItemDecoration =
            LiveListDividerItemDecoration(activity, R.color.main_bg_color, R.dimen.dp_1)
        recyclerView?.addItemDecoration(dividerItemDecoration)
        recyclerView?.adapter = ticketListAdapter
        // Download mode fills the list from the cache once; otherwise a delayed refresh triggers
        // requestDataRefresh.
        if (isDownload) {
            setDownloadData(VideoCacheManager.getInstance()?.getTicketModelList(1))
        } else {
            setRefresh(true, REFRESH_DELAY)
            // The second flag stays false until onGetPosList receives a non-empty first page.
            enableRefresh(true, false)
        }
    }

    /**
     * Reloads from the network and turns off the row swipe that setDownloadData turns on.
     */
    fun refreshDate() {
        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, false)
        ticketListAdapter.isSwipeEnable = false
    }

    /**
     * One dialog instance is reused; its arguments and callback are replaced on each show, and a
     * visible copy is dismissed first so it is not shown twice.
     */
    private val ticketInfoDialog = TicketInfoDialog()
    private fun showTicketDialog(bundle: Bundle, ticketDialogCallback: ITicketDialogCallback) {
        ticketInfoDialog.arguments = bundle
        ticketInfoDialog.setCallback(ticketDialogCallback)
        if (ticketInfoDialog.isVisible) {
            ticketInfoDialog.dismiss()
        }
        ticketInfoDialog.show(
            requireActivity().supportFragmentManager, "ticket"
        )
    }

    override fun onGetPosList(iposTickets: List<IposTicket>) {
        // Stops the refresh indicator for both first and later pages.
        setRefresh(false)
        if (pageNumber == 1) {
            // Example: selected S among first-page results [A, B, S, C] with the same type as A
            // gives [S, A, B, C] and selectedIndex 0.
            ticketListAdapter.refreshList(getDataModel(TicketUtils.parsePosModel(iposTickets),selectedModel))
            if (ticketListAdapter.itemCount == 0) {
                mStateView.setEmptyResource(R.layout.view_ticket_no_data)
                mStateView.showEmpty()
                // An empty first page shows the no-data view and keeps the second refresh flag
                // off.
                enableRefresh(true, false)
            } else {
                mStateView.showContent()
                enableRefresh(true, true)
            }
        } else {
            // On later pages getDataModel only removes the selected model, so it is not listed
            // twice; for example, on page 2 a matching S is dropped and not reinserted.
            ticketListAdapter.setList(getDataModel(TicketUtils.parsePosModel(iposTickets),selectedModel))
            ticketListAdapter.notifyDataSetChanged()
            enableRefresh(true, true)
        }
    }

    /**
     * Expiry results are not used by this list.
     */
    override fun onGetExpiryData(
        expiryDataModel: ExpiryDataModel,
        selectedIndex: Int,
        isDialog: Boolean
    ) {
    }

    override fun onGetExpiryDataList(list: List<ExpiryDataModel>) {
        // do nothing，实现类要求我重写的方法
    }

    override fun onGetTicket(listNumberEx: ListNumberGoodsEx, selectedIndex: Int, isDialog: Boolean) {
        // do nothing，实现类要求我重写的方法
    }

    override fun onGetTicketList(listNumberExes: List<ListNumberGoodsEx>, isDown: Boolean) {
        // do nothing，实现类要求我重写的方法
    }

    override fun onGetPos(iposTicket: IposTicket, selectedIndex: Int, isDialog: Boolean) {
        try {
            // The video id comes from the first device when devices exist; otherwise it falls back
            // to iposTicket.videoId with an empty device name.
            val ticketModel = TicketModel(iposTicket)
            if (ListUtils.isEmpty(iposTicket.devicesList) || iposTicket.devicesList.size <= 0) {
                ticketModel.setVideoId(iposTicket.videoId, "")
            } else {
                ticketModel.setVideoId(iposTicket.devicesList[0].deviceId, iposTicket.devicesList[0].deviceName)
            }
            if (isDialog) {
                val bundle = Bundle()
                bundle.putInt("id", selectedIndex)
                // The fresh model replaces the tapped row before the whole list is handed to the
                // dialog, with id set to the tapped position.
                ticketListAdapter.list[selectedIndex] = ticketModel
                bundle.putSerializable("list", ticketListAdapter.list as Serializable)
                showTicketDialog(bundle, this)
            } else {
                // 没有视频 id 时提示无设备
                if (iposTicket.videoId == null || iposTicket.videoId.toInt() == -1) {
                    ToastUtil.showToast(requireActivity(), activity?.getString(R.string.ticket_no_devices))
                    return
                }
                if (hasVideoView) {
                    // The old selected row is redrawn, the index is moved, then the new row is
                    // redrawn, so the highlight follows the tap; the callback then receives the
                    // ticket with 0.
                    ticketListAdapter.notifyItemChanged(ticketListAdapter.selectedIndex)
                    ticketListAdapter.selectedIndex = selectedIndex
                    ticketListAdapter.notifyItemChanged(ticketListAdapter.selectedIndex)
                    if (iTicketCallback != null) {
                        iTicketCallback!!.onGetDevicesIdList(ticketModel, 0)
                    }
                } else { // 去小票详情
                    val model: TicketModel? =
                        ticketListAdapter.getItem(selectedIndex)
                    model?.let {
                        // quantity and unusual are copied from the listed row onto iposTicket;
                        // unusual becomes "0" for a normal ticket and "1" otherwise.
                        iposTicket.quantity = it.quantity
                        iposTicket.unusual = if (it.isTicketNormal) "0" else "1"
                        val bundle = Bundle()
                        bundle.putSerializable(
                            "DATA",
                            ticketModel
                        )
                        bundle.putInt("id", 1)
                        IntentUtils.readyGoForResult(
                            requireActivity(),
                            TicketDetailActivity::class.java,
                            bundle,
                            201
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure here is only printed, so a tap that fails leaves the screen unchanged.
            e.printStackTrace()
        }
    }

    override fun onQueryError(msg: String?) {
        // Only the indicator is stopped; pageNumber keeps its raised value, and a null message
        // shows no toast.
        setRefresh(false)
        if (msg != null) {
            ToastUtil.showToast(requireActivity(), msg)
        }
    }

    override fun fetchData() {}

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onRetry() {}

    override fun onResume() {
        super.onResume()
        // Registered only while resumed, so TicketRefreshEvent posts sent while paused are not
        // received here.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Redraws existing rows without a new request.
        refreshDateOnly()
    }

    override fun onPause() {
        super.onPause()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(ticketRefreshEvent: TicketRefreshEvent) {
        // Index -1 replaces time range, department and return-goods flag; INDEX_POS replaces only
        // the keyword; other indexes are ignored.
        when (ticketRefreshEvent.index) {
            -1 -> {
                // Refresh is switched off before being turned on again with the new values in
                // place.
                setRefresh(false, 0)
                startTime = ticketRefreshEvent.startTime
                endTime = ticketRefreshEvent.endTime
                deptId = ticketRefreshEvent.deptId
                needReturnGoods = ticketRefreshEvent.isNeedReturnGoods
                setRefresh(true)
            }
            INDEX_POS -> {
                setRefresh(false, 0)
                keyword = ticketRefreshEvent.keyword
                setRefresh(true)
            }
        }
    }

    override fun dealClickAction(v: View) {}

    // 只刷新列表显示，不重新请求数据
    fun refreshDateOnly() {
        // A pending redraw is removed before a new one is sent, so rapid calls collapse into one
        // notifyDataSetChanged; handleMessage checks the same message code.
        if (mHandler.hasMessages(
                4097
            )
        ) {
            mHandler.removeMessages(4097)
        }
        mHandler.sendEmptyMessage(4097)
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == 4097) {
            ticketListAdapter.notifyDataSetChanged()
        }
    }

    private fun setDownloadData(ticketModels: List<TicketModel>?) {
        // Both refresh flags are turned off, since cached data is not paged.
        enableRefresh(false, false)
        if (!ListUtils.isEmpty(ticketModels)) {
            // The list is cleared before setList so the cache contents are not shown twice, and
            // swipe is enabled only here.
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
     * 第一页时把选中的小票放到列表首位
     */
    private fun getDataModel(modelList: List<TicketModel>, selectedModel: TicketModel?): List<TicketModel> {
        // An empty page is returned unchanged, so the selected model is never inserted into an
        // empty first page.
        if (ListUtils.isEmpty(modelList)) {
            return modelList
        }
        val dataModels: MutableList<TicketModel> = ArrayList(modelList)
        // indexOf relies on TicketModel equality; -1 means no selection or no match.
        val index =
            if (selectedModel == null) -1 else modelList.indexOf(selectedModel)
        if (index > -1) {
            dataModels.removeAt(index)
        }
        // 第一页数据处理
        if (pageNumber == 1) {
            // The selected model is reinserted only on page 1, and only if its type equals the
            // first result's type; otherwise it stays removed and selectedIndex keeps its previous
            // value.
            if (selectedModel != null && selectedModel.type == modelList[0].type) {
                dataModels.add(0, selectedModel)
                ticketListAdapter.selectedIndex = 0
            }
        }
        return dataModels
    }
}
