/*
 * Edits which playback missions are assigned to a device using two lists: mAdapter holds the
 * assigned missions in rcyUsedMission, and mAllAdapter holds the available ones in
 * rcyAvailableMission. Tapping a row moves that mission to the other list and flips its isSelected
 * flag. initView shows a waiting dialog and starts a two-step load chosen by taskType. The normal
 * and temp types load assigned missions and then their own available list. Any other type uses the
 * new-mission pair of calls. The dialog closes when the second step returns or any step fails. The
 * ids loaded in the first step become the baseline that checkDataHasChange compares against.
 */
package com.teldatro.xinfa.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.xinfa.XiaoyinMissionInfo
import com.teldatro.model.xinfa.XinfaDeviceInfo
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.ToastUtil
import com.teldatro.xinfa.R
import com.teldatro.xinfa.adapter.XiaoyinMissionInfoListAdapter
import com.teldatro.xinfa.adapter.XiaoyinMissionInfoListAdapter.CommentClick
import com.teldatro.xinfa.databinding.FragmentXiaoyinMissionManageBinding
import com.teldatro.xinfa.iview.IXiaoyinMissionManageView
import com.teldatro.xinfa.presenter.XiaoyinMissionManagePresenter

/**
 * 描述:播放任务管理器
 */
class XiaoYinMissionManageFragment(
    private val deviceInfo: XinfaDeviceInfo,
    private val taskType: Int
) : BaseRefreshMvpFragment<IXiaoyinMissionManageView, XiaoyinMissionManagePresenter>(),
    IXiaoyinMissionManageView {

    /**
     * Provides the no-argument constructor that Android needs to recreate a fragment; it falls
     * back to an empty XinfaDeviceInfo and TASK_TYPE_NORMAL.
     */
    constructor() : this(XinfaDeviceInfo(), TASK_TYPE_NORMAL)

    private lateinit var binding: FragmentXiaoyinMissionManageBinding
    /**
     * Ids of the missions assigned at load time, sorted ascending, and cleared on each load.
     */
    private val sourceIds = ArrayList<Int>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated only once; later calls return the same rootView instead of a new
        // binding.
        if (null == rootView) {
            binding = FragmentXiaoyinMissionManageBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun createPresenter(): XiaoyinMissionManagePresenter = XiaoyinMissionManagePresenter()

    override fun initView() {
        mAdapter = XiaoyinMissionInfoListAdapter(mActivity, object : CommentClick {
            override fun itemClick(model: XiaoyinMissionInfo) {
                // The row is found by id, not by reference; if no id matches, position stays 0.
                var position = 0
                for ((index, it) in mAdapter.list.withIndex()) {
                    if (it.id == model.id) {
                        position = index
                        break
                    }
                }
                mAdapter.list.removeAt(position)
                mAdapter.notifyItemRemoved(position)
                // A removed mission goes back to the top of the available list with isSelected
                // cleared.
                model.isSelected = false
                mAllAdapter.list.add(0, model)
                mAllAdapter.notifyItemInserted(0)
            }
        })

        mAllAdapter = XiaoyinMissionInfoListAdapter(mActivity, object : CommentClick {
            override fun itemClick(model: XiaoyinMissionInfo) {
                //一次性任务只能添加一个
                if (taskType == TASK_TYPE_TEMP && !ListUtils.isEmpty(mAdapter.list)) {
                    ToastUtil.showToast(
                        mActivity,
                        getString(R.string.xinfa_add_temp_task_tips)
                    )
                    return
                }
                var position = 0
                for ((index, it) in mAllAdapter.list.withIndex()) {
                    if (it.id == model.id) {
                        position = index
                        break
                    }
                }
                mAllAdapter.list.removeAt(position)
                mAllAdapter.notifyItemRemoved(position)
                model.isSelected = true
                mAdapter.list.add(model)
                mAdapter.notifyItemInserted((mAdapter.list.lastIndex))
                // The row that was last before the insert is rebound too; for example, after
                // adding a third item, position 1 is notified.
                if (mAdapter.list.size > 1) {
                    mAdapter.notifyItemChanged((mAdapter.list.lastIndex - 1))
                }
            }
        })

        val linearLayoutManager = LinearLayoutManager(mActivity)
        binding.rcyUsedMission.layoutManager = linearLayoutManager
        binding.rcyUsedMission.adapter = mAdapter

        binding.rcyAvailableMission.apply {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = mAllAdapter
        }

        startDialog(getString(R.string.waitinging))
        // TASK_TYPE_NEW, and any other value, goes to getNewMissionList.
        if (taskType == TASK_TYPE_NORMAL || taskType == TASK_TYPE_TEMP) {
            presenter?.getMissionInfoList(this, deviceInfo.id.toString(), taskType)
        } else {
            presenter?.getNewMissionList(this, deviceInfo.id)
        }
    }

    override fun getMissionListSuccess(data: List<XiaoyinMissionInfo>?) {
        // Null or empty data leaves mAdapter as it was and sourceIds empty; sorting lets sourceIds
        // match the sorted ids built in checkDataHasChange.
        sourceIds.clear()
        if (!ListUtils.isEmpty(data)) {
            for (i in data!!) {
                i.isSelected = true
                sourceIds.add(i.id)
            }
            sourceIds.sort()
            mAdapter.refreshList(data)
        }

        // The second step for normal loads all missions, and for temp only the available temp
        // missions; the waiting dialog stays until it returns.
        if (taskType == TASK_TYPE_NORMAL) {
            presenter?.getAllMissionList(this, deviceInfo.id)
        } else if (taskType == TASK_TYPE_TEMP) {
            presenter?.getAvailableTempMissionList(this, deviceInfo.id)
        }
    }

    override fun getAllMissionListSuccess(data: List<XiaoyinMissionInfo>?) {
        closeDialog()
        // Null or empty data keeps whatever the available list already showed.
        if (!ListUtils.isEmpty(data)) {
            mAllAdapter.refreshList(data)
        }
    }

    override fun getAvailableTempMissionListSuccess(data: List<XiaoyinMissionInfo>?) {
        closeDialog()
        if (!ListUtils.isEmpty(data)) {
            mAllAdapter.refreshList(data)
        }
    }

    override fun getNewMissionListSuccess(data: List<XiaoyinMissionInfo>?) {
        sourceIds.clear()
        if (!ListUtils.isEmpty(data)) {
            for (i in data!!) {
                i.isSelected = true
                sourceIds.add(i.id)
            }
            sourceIds.sort()
            mAdapter.refreshList(data)
        }
        // The available new missions are requested whether or not any assigned missions came back.
        presenter?.getAvailableNewMissionList(this, deviceInfo.id)
    }

    override fun getAvailableNewMissionListSuccess(data: List<XiaoyinMissionInfo>?) {
        closeDialog()
        if (!ListUtils.isEmpty(data)) {
            mAllAdapter.refreshList(data)
        }
    }

    /**
     * A failure at either step ends the load chain here, with no retry.
     */
    override fun error(message: String?) {
        closeDialog()
        ToastUtil.showToast(mActivity, message)
    }

    /**
     * The assigned ids are sorted and joined with commas, so [7, 3] gives "3,7,". The result
     * is compared with sourceIds joined in their stored order, and true means the two strings
     * differ.
     */
    fun checkDataHasChange(): Boolean {
        val ids = ArrayList<Int>()
        for (i in mAdapter.list) {
            ids.add(i.id)
        }
        ids.sort()
        var id1 = ""
        for (i in ids) {
            id1 += "$i,"
        }
        // sourceIds was sorted when loaded, so both strings are ascending and only a change in the
        // set of ids differs; for example, source [3, 7] with 7 moved out and back still gives
        // "3,7," on both sides.
        var sourceId = ""
        for (i in sourceIds) {
            sourceId += "$i,"
        }

        return id1 != sourceId
    }

    /**
     * Assigned missions; set in initView, so calling checkDataHasChange before initView throws.
     */
    lateinit var mAdapter: XiaoyinMissionInfoListAdapter
    private lateinit var mAllAdapter: XiaoyinMissionInfoListAdapter

    companion object {
        /**
         * Types 0 and 1 load through getMissionInfoList, and type 2 uses the new-mission calls.
         */
        const val TASK_TYPE_NORMAL = 0
        const val TASK_TYPE_TEMP = 1
        const val TASK_TYPE_NEW = 2
    }

    override fun onRetry() {
    }

    override fun dealClickAction(v: View?) {
    }

    /**
     * The refresh, retry and load-more hooks do nothing, so data is loaded only by the chain
     * started in initView.
     */
    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun requestDataRefresh() {
    }

    override fun loadMoreData() {
    }

}
