/*
 * Shows a device's AI events for one day or a date range as a list grouped by day, filtered by the
 * event tags the user has chosen. initialize wires the views, adapters and refresh listeners.
 * fetchData then asks the presenter for the tag list and the first page of events, and the
 * presenter answers through the IVideoAiView callbacks. Picking dates, confirming the tag dialog
 * or removing a chip in TagViewHolder restarts paging through loadData, while load-more asks for
 * the next page with the same filters. Each answer is merged into orderHash and flattened into
 * mListData for AIEventAdapter. Tapping an event asks mCallback to replay it when mRvc's dtype is
 * one of two accepted values.
 */
package com.dallalix.lib_video.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoAiEventBinding
import com.dallalix.lib_video.activity.VideoActivity
import com.dallalix.lib_video.adapter.AIEventAdapter
import com.dallalix.lib_video.iview.IVideoAiView
import com.dallalix.lib_video.presenter.VideoAiPresenter
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.teldatro.framework.abslist.ListViewDataAdapter
import com.teldatro.framework.abslist.ViewHolderBase
import com.teldatro.framework.abslist.ViewHolderCreator
import com.teldatro.model.ai.event.AiEventNew
import com.teldatro.model.ai.event.AiEventTag
import com.teldatro.model.ungroup.Device
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.ui.fragment.AiEventFilterDialog
import com.teldatro.ui.fragment.DateRangeFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

class VideoAiFragment: BaseMvpFragment<IVideoAiView, VideoAiPresenter>(), IVideoAiView {
    internal val TAG = "VideoAiFragment"
    private var binding: FragmentVideoAiEventBinding? = null
    private var mDeviceData: Device? = null
    /**
     * Its dataList holds only the tags currently chosen as filters, and loadData and loadMoreData
     * turn that list into label ids.
     */
    internal var tagAdapter: ListViewDataAdapter<AiEventTag>? = null
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var currentDate: String? = ""

    private var mShopName: String? = null
    private var mShopId = -1
    private var mDeviceId: String? = null
    private var mAdapter: AIEventAdapter? = null
    /**
     * Flat rows given to mAdapter, rebuilt from orderHash on each successful response.
     */
    private var mListData: MutableList<AiEventNew?> = mutableListOf<AiEventNew?>()
    /**
     * Every tag returned for the device's department and time range, with isSelect flags that the
     * filter dialog and TagViewHolder update.
     */
    internal var mTagListData: List<AiEventTag>? = null
    private var pageSize = 20
    /**
     * pageNumber starts at 1, goes up before a load-more request and goes back down if that
     * request fails.
     */
    private var pageNumber = 1
    private var viewModel: VideoViewModel? = null
    private var tagDialog: AiEventFilterDialog? = null
    private var datePickerFragment: DateRangeFragment? = null
    private var mTimezone: Float = 8f

    private var mCallback: IVideoAiActionCallback? = null
    private var mRvc: RvcVo? = null

    // events grouped by "MM/dd" date, each one preceded by a header copy
    private val orderHash = LinkedHashMap<String?, MutableList<AiEventNew?>>()

    /**
     * The layout comes from view binding in onCreateView, so no resource id is supplied here.
     */
    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // rootView is kept when the view is recreated, so the binding is inflated only once per
        // fragment instance.
        if (rootView == null) {
            binding = FragmentVideoAiEventBinding.inflate(inflater, container, false)
            rootView = binding!!.root
        }

        return rootView
    }

    override fun initialize() {
        KLog.i(TAG, "initialize~")
        // getInstance must have stored a Device under "data", because the non-null cast throws
        // otherwise.
        mDeviceData = requireArguments().getSerializable("data") as Device
        mDeviceId = mDeviceData?.id

        // Scoped to the host activity, which must be a VideoActivity, so the RvcVo is shared with
        // it.
        viewModel = ViewModelProvider(activity as VideoActivity).get(VideoViewModel::class.java)

        currentDate = TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.YYYY_MM_DD.value, mTimezone)
        // The query covers the whole current day as yyyy-MM-dd HH:mm:ss strings.
        mStartTime = "$currentDate 00:00:00"
        mEndTime = "$currentDate 23:59:59"
        binding?.layoutVideoDate?.setText(TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.MM_DD.value, mTimezone))

        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        if(mAdapter == null) {
            mAdapter = AIEventAdapter(activity) { bean ->
                KLog.i(TAG, "点击事件~bean:${bean.labelName},type:${bean.type},exeType:${bean.exeType},device dtype:${mRvc?.dtype}")
                // Playback is offered only when dtype is "1" or "21". The elvis binds tighter than
                // ==, so a null dtype compares as an empty string and falls through to the toast.
                if(mRvc?.dtype == "1" || mRvc?.dtype ?: "" == "21")
                mCallback?.onReplayHistory(bean.createTime, bean)
                else
                    ToastUtil.showToast(requireActivity(), getString(R.string.device_has_no_playback))
            }
        }
        binding?.recyclerView?.adapter = mAdapter


        // Each tag chip gets a TagViewHolder bound to this fragment, so a tap on the chip can edit
        // the filter.
        val creator = object : ViewHolderCreator<AiEventTag> {
            override fun createViewHolder(): ViewHolderBase<AiEventTag> {
                return TagViewHolder(this@VideoAiFragment)
            }
        }

        tagAdapter = ListViewDataAdapter<AiEventTag>(creator, activity)
        binding?.presetGrid?.setAdapter(tagAdapter)

        binding?.smartRefreshLayout?.setOnLoadMoreListener {
            KLog.i(TAG, "loadMoreData~")
            loadMoreData()
        }

        binding?.smartRefreshLayout?.setOnRefreshListener {
            // Pull-to-refresh restarts paging from the first page.
            pageNumber = 1
            KLog.i(TAG, "onRefresh~loadData")
            loadData()
        }
        // The current value is read now, and subscribe keeps it updated afterwards.
        mRvc = viewModel?.mVideoRvc?.value

        addEvent()
        subscribe()
    }

    private fun subscribe() {
        viewModel?.mVideoRvc?.observe(this, object : Observer<RvcVo?> {
            override fun onChanged(rvc: RvcVo?) {
                mRvc = rvc
            }

        })
    }

    override fun createPresenter(): VideoAiPresenter {
        return VideoAiPresenter()
    }

    /**
     * loadTag and loadData are separate presenter requests, and each answer arrives through its
     * own callback.
     */
    override fun fetchData() {
        KLog.i(TAG, "fetchData~")
        loadTag()
        KLog.i(TAG, "fetchData~loadData")
        loadData()
    }

    /**
     * Starts a fresh query: pageNumber returns to 1, and mListData and orderHash are both cleared
     * before the request, so the answer merges into an empty map instead of joining old days.
     */
    fun loadData() {
        val tagDatas = tagAdapter?.dataList
        val labelIds: MutableList<Int> = ArrayList()
        val deviceIds: MutableList<String> = ArrayList()
        if(tagDatas != null){
            tagDatas.forEach {
                KLog.i(TAG, "选中的标签~it:${it?.itemName}")
                // A tag with a null itemId is sent as label 0.
                labelIds.add(if (it?.itemId !== null) it.itemId!!.toInt() else 0)
            }
        }
        KLog.i(TAG, "loadData~labelIds：$labelIds")

        // The request always carries exactly one device id, which is an empty string when none is
        // known.
        deviceIds.add(if (mDeviceId != null) mDeviceId!! else "")

        pageNumber = 1
        mListData.clear()
        orderHash.clear()
        getPresenter()?.getAIList(deviceIds, mDeviceData?.depId, mStartTime, mEndTime, pageNumber, pageSize, labelIds)
    }

    /**
     * Asks for the next page with the same filters and time range, and keeps the existing rows so
     * getAiEventSuccess merges into them.
     */
    fun loadMoreData() {
        KLog.i(TAG, "loadMoreData()~")
        pageNumber++
        val tagDatas = tagAdapter?.dataList
        val labelIds: MutableList<Int> = ArrayList()
        val deviceIds: MutableList<String> = ArrayList()
        if(tagDatas != null){
            tagDatas.forEach {
                KLog.i(TAG, "选中的标签~it:${it?.itemName}")
                labelIds.add(if (it?.itemId !== null) it.itemId!!.toInt() else 0)
            }
        }
        KLog.i(TAG, "loadData~labelIds：$labelIds")

        deviceIds.add(if (mDeviceId != null) mDeviceId!! else "")
        getPresenter()?.getAIList(deviceIds, mDeviceData?.depId, mStartTime, mEndTime, pageNumber, pageSize, labelIds)
    }

    private fun loadTag() {
        KLog.i(TAG, "loadTag~")
        // Tags are requested for the device's department over the current time range.
        getPresenter()?.getAiEventItems(mDeviceData?.depId, mStartTime, mEndTime)
    }

    private fun addEvent() {
        binding?.layoutVideoDate?.setOnClickListener(this)
        binding?.configItemTv?.setOnClickListener(this)
    }

    override fun dealClickAction(v: View?) {
        when (v?.id) {
            R.id.layout_video_date -> {
                // The picker is built once, and the same instance and listener are reused on every
                // later click.
                if(datePickerFragment == null)
                datePickerFragment = DateRangeFragment.getInstance(null, object : DateRangeFragment.OnDateSelectListener{
                    override fun onDataSelect(year: Int, month: Int, dayOfMonth: Int) {
                        KLog.i(TAG, "#onDataSelect~year: $year month:$month day: $dayOfMonth")
                        // The deprecated Date constructor takes years since 1900 and a 0-based
                        // month, so a picker month of 3 becomes index 2.
                        val selectedDate = SimpleDateFormat("yyyy-MM-dd").format(Date(year-1900, month-1, dayOfMonth))
                        KLog.i(TAG, "currentDate#onDataSelect:$selectedDate")
                        // Choosing the same single day again does nothing and skips a reload.
                        if (selectedDate != currentDate) {
                            currentDate = selectedDate
                            mStartTime = "$currentDate 00:00:00"
                            mEndTime = "$currentDate 23:59:59"
                            KLog.i(TAG, "onDataSelect  :$mStartTime ~ $mEndTime")
                            loadData()
                            // The label shows month and day without padding, for example 3/7
                            // rather than 03/07.
                            binding?.layoutVideoDate?.setText("$month/$dayOfMonth")
                        }
                    }

                    override fun onDataRangeSelect(year: Int, month: Int, dayOfMonth: Int, yearEnd: Int, monthEnd: Int, dayOfMonthEnd: Int) {
                        KLog.i(TAG, "#onDataRangeSelect~year: $year month:$month day: $dayOfMonth yearEnd:$yearEnd monthEnd:$monthEnd dayEnd: $dayOfMonthEnd")
                        // Unlike onDataSelect, a range always reloads, and currentDate keeps only
                        // the start day.
                        currentDate = SimpleDateFormat("yyyy-MM-dd").format(Date(year-1900, month-1, dayOfMonth))
                        val currentDateEnd = SimpleDateFormat("yyyy-MM-dd").format(Date(yearEnd-1900, monthEnd-1, dayOfMonthEnd))
                        KLog.i(TAG, "currentDate#onDataRangeSelect:$currentDate ~ $currentDateEnd")

                        mStartTime = "$currentDate 00:00:00"
                        mEndTime = "$currentDateEnd 23:59:59"
                        KLog.i(TAG, "onDataRangeSelect  :$mStartTime ~ $mEndTime")
                        loadData()
                        binding?.layoutVideoDate?.setText("$month/$dayOfMonth-$monthEnd/$dayOfMonthEnd")
                    }

                })
                datePickerFragment?.show(childFragmentManager, "DateRangeFragment")

            }
            R.id.config_item_tv -> {
                // The dialog is created once. Each show passes a fresh list copy of mTagListData,
                // but the elements are the same objects, so isSelect changes reach the stored
                // tags.
                if(tagDialog == null){
                    tagDialog = AiEventFilterDialog(requireActivity()).apply{
                        setCallback(object : AiEventFilterDialog.ICallback{
                            override fun onConfirm(datas: List<AiEventTag>?) {
                                KLog.i(TAG, "onConfirm~AiEventTags:${datas?.size}")
                                tagAdapter?.dataList?.clear()
                                datas?.forEach {
                                    // Only tags left with isSelect true become chips and filters.
                                    if(it.isSelect)
                                    tagAdapter?.dataList?.add(it)
                                }
                                tagAdapter?.notifyDataSetChanged()
                                KLog.i(TAG, "TAG select#onConfirm~loadData")
                                loadData()
                            }

                            override fun onCancel() {
                                KLog.i(TAG, "onCancel~")
                            }
                        })
                    }
                }
                tagDialog?.setData(mTagListData?.toList())
                tagDialog?.show()
            }

        }
    }

    fun setShopName(shopName: String?, shopId: Int, deviceId: String?) {
        mShopName = shopName
        mShopId = shopId
        mDeviceId = deviceId
    }

    fun setDeviceData(deviceData: Device?) {
        // initialize also assigns mDeviceData and mDeviceId from the arguments, so whichever runs
        // last decides the values used for queries.
        mDeviceData = deviceData
        mDeviceId = deviceData?.id
    }

    override fun getAiEventTAGSuccess(dataList: List<AiEventTag>?){
        KLog.i(TAG, "getAiEventTAGSuccess~dataList:${dataList?.size}")
        // A mutable copy is stored, and the tags are appended to the chip list without replacing
        // what is already there.
        mTagListData = dataList?.toMutableList()
        if (dataList != null) {
            tagAdapter?.dataList?.addAll(dataList)
            tagAdapter?.notifyDataSetChanged()
        }
    }

    override fun getAiEventSuccess(dataList: List<AiEventNew>?) {
        KLog.i(TAG, "getAiEventSuccess~dataList:${dataList?.size}")
        if (dataList != null) {
            dataList.forEach {
                // For a createTime shaped like yyyy-MM-dd HH:mm:ss, characters 5 to 9 are the
                // MM-dd part, which becomes MM/dd as the group key.
                val date = it?.createTime?.substring(5, 10)?.replace("-", "/")

                KLog.i(TAG, "getAiEventSuccess~date:$date")
                // A day already in the map gets a TYPE_TIME copy before the event, while the first
                // event of a day starts a new list with a TYPE_DATE_TIME copy. Two events on one
                // day therefore give four rows: DATE_TIME, EVENT, TIME, EVENT.
                if(orderHash.containsKey(date)){
                    val e:AiEventNew? = it?.copy()
                    e?.createTime = it?.createTime
                    e?.showType = AIEventAdapter.TYPE_TIME
                    orderHash[date]?.add(e)
                    it?.showType = AIEventAdapter.TYPE_EVENT
                    orderHash[date]?.add(it)
                }else{
                    val list = mutableListOf<AiEventNew?>()
                    val e:AiEventNew? = it?.copy()
                    e?.createTime = it?.createTime
                    e?.showType = AIEventAdapter.TYPE_DATE_TIME
                    list.add(e)
                    it?.showType = AIEventAdapter.TYPE_EVENT
                    list.add(it)
                    orderHash[date] = list
                }
            }
        }
        mListData.clear()
        // The flat list is rebuilt from every page gathered in orderHash, so a load-more page
        // merges into days already shown. Days follow the order in which they first arrived;
        // within a day, arrival order is kept.
        for (next in orderHash.entries) {
            mListData.addAll(next.value)
        }
        KLog.i(TAG, "getAiEventSuccess~mListData:${mListData.size} , dataList:${dataList?.size}")
        mAdapter?.refreshList(mListData)
        showContent()
        binding?.smartRefreshLayout?.finishRefresh()
        binding?.smartRefreshLayout?.finishLoadMore()
        // A full page means more may exist: with pageSize 20, a reply of 20 keeps load-more on and
        // a reply of 7 turns it off. A null list counts as 0.
        if(dataList?.size ?: 0 >= pageSize)
            binding?.smartRefreshLayout?.setEnableLoadMore(true)
        else
            binding?.smartRefreshLayout?.setEnableLoadMore(false)
    }

    override fun getAiEventError(errorMsg: String?) {
        KLog.i(TAG, "getAiEventError~errorMsg:$errorMsg")
        // Undoes the increment from loadMoreData so the next load-more asks for the same page
        // again, and the page is never rolled back below 1.
        if (pageNumber > 1) pageNumber--
        binding?.smartRefreshLayout?.finishRefresh()
        binding?.smartRefreshLayout?.finishLoadMore()
    }

    override fun getAiEventTAGError(errorMsg: String?) {
        KLog.i(TAG, "getAiEventTAGError~errorMsg:$errorMsg")

    }


    fun showContent(){
        KLog.i(TAG, "showContent~");
        // The empty view is shown whenever no rows remain, including after a filtered reload
        // returns nothing.
        if(mListData == null || mListData.size == 0) {
            binding?.emptyLayout?.visibility = View.VISIBLE
        } else {
            binding?.emptyLayout?.visibility = View.GONE
        }
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    interface IVideoAiActionCallback{
        /**
         * Receives the tapped event and its createTime, and is called only when the dtype check
         * allows playback.
         */
        fun onReplayHistory(time: String?, bean: AiEventNew)
    }

    companion object{
        const val MSG_CHANGE_PRESETTING_POSITION = 1024
        const val MSG_CHANGE_PRESETTING_POSITION_MORE = 1025

        fun getInstance(deviceData: Device?, callback: IVideoAiActionCallback?): VideoAiFragment {
            val fragment = VideoAiFragment()
            val b = Bundle()
            // The device goes into the arguments bundle for initialize to read, while the callback
            // is kept in a field.
            b.putSerializable("data", deviceData as Serializable?)
            fragment.arguments = b
            fragment.mCallback = callback
            return fragment
        }
    }
}
