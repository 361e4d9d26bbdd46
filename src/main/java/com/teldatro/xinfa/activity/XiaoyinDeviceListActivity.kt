/*
 * Shows a paged, pull-to-refresh list of devices, filtered by a MAC search string and a set of
 * chosen shops. Each refresh or load-more asks the presenter for one page, and the result comes
 * back through getDeviceListSuccess or error. pageNum, total and the adapter's list are shared
 * between these callbacks. Picking shops goes through a separate screen that answers with an
 * EventBus event. Tapping a device opens its mission list for result 100, and the returned mission
 * names are written back into that row.
 */
package com.teldatro.xinfa.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.xinfa.XiaoyinDeviceInfoData
import com.teldatro.model.xinfa.XinfaDeviceInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.xinfa.R
import com.teldatro.xinfa.adapter.XinfaDeviceInfoListAdapter
import com.teldatro.xinfa.databinding.ActivityXiaoyinDeviceListBinding
import com.teldatro.xinfa.iview.IXiaoyinDeviceListView
import com.teldatro.xinfa.presenter.XiaoyinDeviceListPresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.util.HashMap

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: 设备列表
 */
class XiaoyinDeviceListActivity : BaseMvpBindingActivity<IXiaoyinDeviceListView, XiaoyinDeviceListPresenter, ActivityXiaoyinDeviceListBinding>(), IXiaoyinDeviceListView {

    private lateinit var mAdapter: XinfaDeviceInfoListAdapter

    /**
     * Set from the search box on the search IME action and sent with every page request.
     */
    private var deviceMac = ""

    /**
     * 筛选条件
     */
    private var isAtAllStore = false
    /**
     * Comma-separated shop ids with the "S_" prefix stripped, from the store chooser event; empty
     * when none are chosen.
     */
    private var shopIds = ""

    /**
     * 分页参数
     */
    private var pageNum = 1
    private var pageSize = 10
    /**
     * Item count from the last successful response, used to stop load-more.
     */
    private var total = 0

    /**
     * 门店筛选
     */
    private val executeStoresMap: MutableMap<Int, Int> = HashMap()

    /**
     * Position of the last tapped row; onActivityResult writes the mission names into this index.
     */
    private var curIndex = 0

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun initViews() {
        // The whole device model is passed as a JSON string under request code 100.
        mAdapter = XinfaDeviceInfoListAdapter(this, object : XinfaDeviceInfoListAdapter.CommentClick {
            override fun itemClick(model: XinfaDeviceInfo, position: Int) {
                curIndex = position
                startActivityForResult(Intent(this@XiaoyinDeviceListActivity, XiaoyinMissionListActivity::class.java)
                        .putExtra("INTENT_KEY_STRING_DEVICE_INFO_JSON", JSON.toJSONString(model)), 100)
            }

        }, false)

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to page 1 makes getDeviceListSuccess replace the list instead of
                // appending.
                pageNum = 1
                presenter.getDeviceInfoList(this@XiaoyinDeviceListActivity, deviceMac, shopIds, pageNum, pageSize)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Example: total 25 and page size 10; after pages 1 to 3 the adapter holds 25
                // rows, so no fourth request is made.
                if (mAdapter.list.size >= total) {
                    ToastUtil.showToast(this@XiaoyinDeviceListActivity, getString(R.string.no_more))
                    binding.smartRefreshLayout.finishLoadMore()
                    return
                }

                // The page is advanced before the request; error() steps it back if the request
                // fails.
                pageNum++
                presenter.getDeviceInfoList(this@XiaoyinDeviceListActivity, deviceMac, shopIds, pageNum, pageSize)
            }
        })

        binding.recycleview.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@XiaoyinDeviceListActivity.mAdapter
        }

        // Triggers onRefresh, which loads the first page.
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.xdtSearchMac.setOnXEditEditorActionListener { i: Int ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                deviceMac = binding.xdtSearchMac.xEditTextContent
                // A new search reloads from page 1 with the new MAC.
                binding.smartRefreshLayout.autoRefresh()
            }
        }
        binding.ivFilter.setOnClickListener {
            // Opens the store chooser with the current selection; its answer arrives in
            // onEventMainThread, not onActivityResult.
            IntentUtils.Builder(this)
                    .setAllSelect(isAtAllStore)
                    .setClassName("XiaoyinDeviceListActivity")
                    .setIntentType(100)
                    .setWhateverSelectAllMode(true)
                    .setShopList(executeStoresMap)
                    .build()
                    .goToStoreSelect()
        }
    }

    override fun getDeviceListSuccess(data: XiaoyinDeviceInfoData?) {
        // Both are finished because either a refresh or a load-more may be pending.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        if (data != null) {
            this.total = data.all

            // An empty page shows the empty state and leaves the adapter untouched.
            if (ListUtils.isEmpty(data.list)) {
                binding.stateview.showEmpty()
                binding.stateview.setEmptyWithMsg(R.string.membership_home_current_no_data)
                return
            }

            binding.stateview.showContent()

            if (pageNum == 1) {
                mAdapter.refreshList(data.list)
            } else {
                // The insert range ends at the adapter's last item and spans data.list.size rows.
                mAdapter.list = data.list
                mAdapter.notifyItemRangeInserted(mAdapter.itemCount - data.list.size, data.list.size)
            }
        }
    }

    override fun error(message: String?) {
        // Rolls back the load-more increment so the next attempt asks for the same page again;
        // page 1 is never decremented.
        if (pageNum > 1) {
            pageNum--
        }
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        ToastUtil.showToast(this, message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        // Only events of type ORGANIZATION change the filter.
        if (event.type == "ORGANIZATION") {
            isAtAllStore = event.isAllChecked
            if (!StringUtils.isEmpty(event.ids)) {
                // Example: "S_3,S_7" becomes "3,7", and the map becomes {3=3, 7=7}; the prefix is
                // matched ignoring case, and a non-numeric part makes Integer.valueOf throw.
                shopIds = event.ids.toString().replace("S_", "", true)
                val shopIdsList = shopIds.split(",").toMutableList()
                executeStoresMap.clear()
                shopIdsList.forEach {
                    executeStoresMap[Integer.valueOf(it)] = Integer.valueOf(it)
                }
            } else {
                shopIds = ""
                executeStoresMap.clear()
            }
            // Reloads from page 1 with the new shop filter.
            binding.smartRefreshLayout.autoRefresh()
        }
    }

    override fun createPresenter(): XiaoyinDeviceListPresenter {
        return XiaoyinDeviceListPresenter()
    }

    override fun dealClickAction(v: View?) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results are handled; request 100 comes from a device tap.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                100 -> {
                    val missionNames = data?.getStringExtra("INTENT_KEY_STRING_MISSION_NAME_LIST")
                    (mAdapter.list[curIndex] as XinfaDeviceInfo).mission_names = missionNames
                    // Redraws only the updated row.
                    mAdapter.notifyItemChanged(curIndex)
                }
                else -> {

                }
            }
        }
    }
}
