/*
 * Shows a paged list of alarms in a refreshable RecyclerView, filtered by handler type, category,
 * date range and org id, with each page fetched from the presenter. A refresh resets the page to 0
 * and a load-more advances it. A successful fetch stores the page and total, then posts message
 * 4097 or 4098 so that handleMessage replaces or appends the adapter contents. A running count of
 * checked rows lets the host know whether every row is selected. handleAlarm sends the selected
 * ids to the presenter, and on success the fragment leaves edit mode and reloads. The adapter is
 * only created in fetchData, so the public methods that touch it need fetchData to have run first.
 */
package com.teldatro.libalarm.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_common.databinding.CommonRefreshRecyclerviewBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libalarm.R
import com.teldatro.libalarm.adapter.AlarmListAdapter
import com.teldatro.libalarm.callback.IAlarmListAdapterCallback
import com.teldatro.libalarm.callback.IAlarmListCallback
import com.teldatro.libalarm.iview.IAlarmListView
import com.teldatro.libalarm.presenter.AlarmListPresenter
import com.teldatro.model.ungroup.AlarmInfor
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import java.text.SimpleDateFormat
import java.util.Date

class AlarmListFragment : BaseRefreshMvpFragment<IAlarmListView, AlarmListPresenter>(), IAlarmListView {

    private val TAG = "AlarmListFragment"
    /**
     * Page size sent with every request.
     */
    private val mLimit = 20
    private var mCategoryId: Int = 0
    private lateinit var adapter: AlarmListAdapter
    /**
     * Zero-based page index, advanced by loadMoreData and stepped back by getAlarmListError when a
     * later page fails.
     */
    private var mPage = 0
    /**
     * Kept by the adapter callback and setCheckedAll, and compared with adapter.itemCount to
     * decide whether every row is checked.
     */
    private var checkedNum = 0
    /**
     * Total reported by the last successful fetch; once the adapter holds this many rows, loading
     * more is turned off.
     */
    private var mTotalCount = 0
    private var mHandlerType = 1
    var endTimeStart: String? = ""
    var endTimeEnd: String? = ""
    var orgId: String? = ""
    private var isChecked = false
    /**
     * Latest page from getAlarmListSuccess, read later by handleMessage.
     */
    private var dataList: List<AlarmInfor> = ArrayList<AlarmInfor>()
    private var callback: IAlarmListCallback? = null
    private lateinit var binding: CommonRefreshRecyclerviewBinding

    override fun createPresenter(): AlarmListPresenter {
        return AlarmListPresenter()
    }

    companion object {

        /**
         * Handler type and callback are assigned straight onto the new instance, not passed
         * through an arguments bundle.
         */
        fun getInstance(
            mHandlerType: Int,
            callback: IAlarmListCallback?,
        ): AlarmListFragment {
            val fragment = AlarmListFragment()
            fragment.mHandlerType = mHandlerType
            fragment.callback = callback
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is inflated only once, so a re-created view gets back the same root and
        // binding.
        if (rootView == null) {
            binding = CommonRefreshRecyclerviewBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun initView() {
        chooseSevenDay()
    }

    /** Sets the time range to the last seven days, today included. */
    private fun chooseSevenDay() {
        KLog.i(TAG, "chooseSevenDay() ~")
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        endTimeEnd = sdf.format(Date())
        // Subtracts 518,400,000 ms, which is six days, from the current time.
        endTimeStart = sdf.format(Date(System.currentTimeMillis() - (1000L * 3600 * 24 * 6)))
    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun requestDataRefresh() {
        KLog.i(TAG, "requestDataRefresh()~")
        // Page 0 makes the success path post 4097, which replaces the list rather than appending
        // to it.
        mPage = 0
        getPresenter().getAlarmList(
            this,
            mHandlerType,
            mPage,
            mLimit,
            mCategoryId,
            endTimeStart,
            endTimeEnd,
            orgId
        )
    }

    override fun loadMoreData() {
        // The page is advanced before the request; if the request fails, getAlarmListError steps
        // it back.
        mPage++
        getPresenter().getAlarmList(
            this,
            mHandlerType,
            mPage,
            mLimit,
            mCategoryId,
            endTimeStart,
            endTimeEnd,
            orgId
        )
    }

    override fun onRetry() {
        // Repeats the request for the current mPage unchanged, so a failed first page is fetched
        // again.
        getPresenter().getAlarmList(
            this,
            mHandlerType,
            mPage,
            mLimit,
            mCategoryId,
            endTimeStart,
            endTimeEnd,
            orgId
        )
    }

    override fun dealClickAction(view: View) {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {
        val manager: LinearLayoutManager = LinearLayoutManager(activity)
        binding.recyclerview.layoutManager = manager
        binding.recyclerview.itemAnimator = DefaultItemAnimator()
        // The adapter exists only from here on; earlier calls to handleAlarm, toEditMode,
        // getAlarmNum or setCheckedAll would hit an uninitialized lateinit property.
        adapter = AlarmListAdapter(activity, object : IAlarmListAdapterCallback {
            override fun onChecked(position: Int, isChecked: Boolean) {
                if (isChecked) {
                    checkedNum++
                } else {
                    checkedNum--
                }
                try {
                    if (null != callback) {
                        // For example, with 20 rows the host gets true when the 20th row is
                        // checked, and false again as soon as one is unchecked and the count drops
                        // to 19.
                        callback?.onChecked(checkedNum == adapter.itemCount)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

        })

        binding.recyclerview.adapter = adapter
        mStateView.setEmptyResource(R.layout.view_empty)

        setRefresh(true)
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            // first page loaded
            4097 -> {

                enableRefresh(true, true)
                if (!ListUtils.isEmpty(dataList)) {
                    mStateView.showContent()
                    adapter.clearList()
                    adapter.setList(dataList)
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.clearList()
                    adapter.notifyDataSetChanged()
                    mStateView.showEmptyWithMsg(R.string.alarm_search_none)
                }
                // For example, a total of 15 delivered in one 20-row page leaves no more to load,
                // so the second flag is switched off.
                if (mTotalCount <= adapter.itemCount) {
                    enableRefresh(true, false)
                }
            }

            // further page loaded
            4098 -> {
                if (!ListUtils.isEmpty(dataList)) {
                    // An empty later page leaves both the list and the load-more state untouched.
                    adapter.list.addAll(dataList)
                    adapter.notifyDataSetChanged()
                    if (mTotalCount <= adapter.itemCount) {
                        enableRefresh(true, false)
                    }
                }
            }
        }
    }

    override fun getAlarmListError(errorMsg: String?) {
        setRefresh(false)
        // A first-page failure shows the retry view; a later-page failure only rolls the index
        // back, so the next load asks for the same page again.
        if (mPage == 0) {
            mStateView.showRetry()
        } else {
            mPage--
        }
    }

    override fun getAlarmListSuccess(list: MutableList<AlarmInfor>?, totalCount: Int) {
        setRefresh(false)
        mTotalCount = totalCount
        dataList = list ?: ArrayList()
        // The message goes through mHandler, so the adapter is updated in handleMessage and not in
        // this callback.
        mHandler.sendEmptyMessage(if (mPage == 0) 4097 else 4098)
    }

    override fun handleAlarmError(errorMsg: String?) {
    }

    override fun handleAlarmSuccess() {
        // After alarms are handled, the host is told, edit mode ends and the list reloads from
        // page 0.
        ToastUtil.showToast(requireContext(), R.string.alarm_remove_success)
        callback?.handleAlarmSuccess()
        toEditMode(false)
        setRefresh(true)
    }

    fun handleAlarm() {
        // Selected positions are collected as comma-joined ids; for example, rows with ids 5 and 9
        // give "5,9," before the trailing comma is trimmed.
        val isSelected = adapter.isSelected
        var ids = ""
        if (isSelected.size() > 0) {
            for (i in 0 until isSelected.size()) {
                if (isSelected.get(i)) {
                    val alarmId = adapter.getItem(i).id
                    ids += (alarmId.toString() + ",")
                }
            }
        }

        // With nothing selected, the user gets a toast and no request is made.
        if (StringUtils.isBlank(ids)) {
            ToastUtil.showToast(requireContext(), R.string.select_cacle_alarm_item)
            return
        }
        // Drops the trailing comma left by the loop.
        ids = ids.substring(0, ids.length - 1)
        getPresenter().handleAlarm(activity, this, ids, true)
    }


    fun setCategoryId(categoryId: Int) {
        mCategoryId = categoryId
    }

    fun setHandlerType(type: Int) {
        mHandlerType = type
    }

    fun setTimeRange(startTime: String?, endTime: String?) {
        endTimeStart = startTime
        endTimeEnd = endTime
    }

    fun setOrgIds(orgIds: String?) {
        orgId = orgIds
    }


    fun refreshData() {
        KLog.i(TAG, "refreshData()~")
        setRefresh(true)
    }

    /**
     * Entering edit mode clears every selection, which also redraws the list; leaving edit mode
     * only redraws it.
     */
    fun toEditMode(isEdit: Boolean) {
        adapter.isEditMode = isEdit
        if (isEdit) {
            setCheckedAll(false)
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    fun getAlarmNum(): Int {
        return adapter.itemCount
    }

    fun setCheckedAll(checked: Boolean) {
        isChecked = checked
        // On an empty list the method returns early, leaving checkedNum and the selection map
        // unchanged.
        if (ListUtils.isEmpty(adapter.list)) {
            return
        }
        if (checked) {
            // Every position from 0 to the list size minus 1 is marked selected, so the count
            // matches the adapter.
            checkedNum = adapter.itemCount
            var i = 0
            val size = adapter.list.size
            while (i < size) {
                adapter.isSelected.put(i, true)
                i++
            }
            adapter.notifyDataSetChanged()
        } else {
            checkedNum = 0
            adapter.isSelected.clear()
            adapter.notifyDataSetChanged()
        }
    }
}
