/*
 * Shows a paginated list of devices filtered by typed MAC text and by chosen store ids, loaded
 * page by page through the presenter on pull-to-refresh and load-more. Tapping a row opens the
 * mission list for result with request code 100. On return, the device named by the returned id is
 * fetched again and written over the tapped row. A store chooser posts a MultipleStoreChooseEvent
 * that updates the shop filter and the preselection map, then starts a refresh. pageNum, total and
 * curIndex are shared between the refresh listener callbacks and the presenter's success and error
 * callbacks.
 */
package com.teldatro.xinfa.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.xinfa.XinfaDeviceInfo
import com.teldatro.model.xinfa.XinfaDeviceInfoData
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.xinfa.R
import com.teldatro.xinfa.adapter.XinfaDeviceInfoListAdapter
import com.teldatro.xinfa.databinding.ActivityXinfaDeviceListBinding
import com.teldatro.xinfa.iview.IXinfaDeviceListView
import com.teldatro.xinfa.presenter.XinfaDeviceListPresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.HashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class XinfaDeviceListActivity : BaseMvpBindingActivity<IXinfaDeviceListView, XinfaDeviceListPresenter, ActivityXinfaDeviceListBinding>(), IXinfaDeviceListView {

    private lateinit var mAdapter: XinfaDeviceInfoListAdapter

    /**
     * Record count reported by the last successful page response; load-more stops once the adapter
     * holds at least this many rows.
     */
    private var total = 0

    private var deviceMac: String = ""                    //设备MAC

    private var shopIds: String = ""                    //搜索选择的门店id列表

    private var pageSize = 10

    private var pageNum: Int = 1

    /**
     * Position of the last tapped row; refreshDeviceInfoSuccess writes the fetched device here, so
     * the list must not be reordered before that result arrives.
     */
    private var curIndex: Int = 0

    /**
     * Maps each selected store id to itself and is handed to the store chooser so that it opens
     * with those stores preselected.
     */
    private val executeStoresMap: MutableMap<Int, Int> = HashMap()

    //是否选择所有门店
    private var isAtAllStore = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 100 is used for both the mission list launch and the store selection intent type; a
        // missing result extra turns into id 0.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            val id = data?.getIntExtra("INTENT_KEY_STRING_MISSION_NAME_LIST", 0) ?: 0
            refreshItemData(id)
        }
    }

    private fun refreshItemData(id: Int) {
        presenter.refreshDeviceInfo(this, id.toString())
    }

    override fun getIntentData(intent: Bundle) {

    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Only the keyboard's search action applies the typed MAC, and autoRefresh goes through
        // onRefresh, which restarts at page 1.
        binding.xdtSearchMac.setOnXEditEditorActionListener { actionId: Int ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                deviceMac = binding.xdtSearchMac.xEditTextContent
                binding.smartRefreshLayout.autoRefresh()
            }
        }
        binding.ivFilter.setOnClickListener {
            IntentUtils.Builder(this).setAllSelect(isAtAllStore).setClassName("XinfaDeviceListActivity").setIntentType(100)
                .setWhateverSelectAllMode(true)
                .setShopList(executeStoresMap)
                .build().goToStoreSelect()
        }
    }

    override fun initViews() {
        mAdapter = XinfaDeviceInfoListAdapter(this, object : XinfaDeviceInfoListAdapter.CommentClick {
            override fun itemClick(model: XinfaDeviceInfo, position: Int) {

                curIndex = position
                startActivityForResult(
                    Intent(this@XinfaDeviceListActivity, XinfaMissionListActivity::class.java).putExtra(
                        "INTENT_KEY_STRING_DEVICE_INFO_JSON", JSON.toJSONString(
                            model
                        )
                    ), 100
                )

            }

        }, true)

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With total 25 and pageSize 10, the third page brings the adapter to 25 rows, so
                // a fourth load-more only shows a toast.
                if (mAdapter.list.size >= total) {
                    ToastUtil.showToast(this@XinfaDeviceListActivity, getString(R.string.no_more))
                    binding.smartRefreshLayout.finishLoadMore()
                    return
                }
                // The page number is raised before the request, and error rolls it back if the
                // load fails.
                pageNum++
                presenter.getDeviceInfoList(this@XinfaDeviceListActivity, deviceMac, shopIds, pageNum, pageSize)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                presenter.getDeviceInfoList(this@XinfaDeviceListActivity, deviceMac, shopIds, pageNum, pageSize)
            }

        })
        val manager = LinearLayoutManager(mContext)
        binding.recycleview.layoutManager = manager
        binding.recycleview.adapter = mAdapter
        // Starts the first load through onRefresh, using an empty MAC and no store filter.
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun createPresenter(): XinfaDeviceListPresenter {
        return XinfaDeviceListPresenter()
    }

    override fun dealClickAction(v: View) {
    }

    override fun getDeviceListSuccess(result: XinfaDeviceInfoData?) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        // When the result or its page is null, only the spinners stop; the list and total keep
        // their previous values.
        if (result?.page != null && result.page != null) {
            total = result.page!!.all
            // An empty page shows the empty state even during load-more, hiding rows that are
            // already loaded.
            if (ListUtils.isEmpty(result.page!!.list)) {
                binding.stateview.showEmpty()
                binding.stateview.setEmptyWithMsg(R.string.membership_home_current_no_data)
                return
            }
            binding.stateview.showContent()
            if (pageNum == 1) {
                mAdapter.refreshList(result.page!!.list!!)
            } else {
                // The inserted range is counted back from the new itemCount by the page size. With
                // 10 old rows and 10 new ones, the range is 10 to 19 only if the assignment
                // appends to the existing rows.
                mAdapter.list = result.page!!.list!!
                mAdapter.notifyItemRangeInserted(
                    mAdapter.itemCount - result.page!!.list!!.size,
                    result.page!!.list!!.size
                )
            }
        }
    }

    override fun error(error: String?) {
        // Only load-more raised pageNum, so it is lowered only while loading; a failed refresh
        // leaves it at 1.
        if (binding.smartRefreshLayout.isLoading) {
            pageNum--
        }
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        ToastUtil.showToast(this, error)
    }

    override fun refreshDeviceInfoSuccess(result: XinfaDeviceInfoData?) {
        if (result?.page != null && result.page!!.list != null) {
            // Only the first device in the response replaces the tapped row; an empty list leaves
            // the row unchanged.
            val device = result.page!!.list!!.getOrNull(0)
            if (device != null) {
                mAdapter.list[curIndex] = device
                mAdapter.notifyItemChanged(curIndex)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {

        // Events of any other type are ignored and cause no refresh.
        if (event.type === "ORGANIZATION") {
            if (!StringUtils.isEmpty(event.ids)) {
                val ids = event.ids.toString()
                // The "S_" prefix is removed ignoring case, so "S_3,s_7" becomes the filter "3,7"
                // and the map entries 3 to 3 and 7 to 7. Any piece that is not an integer makes
                // toInt throw.
                shopIds = ids.replace("S_", "", true)
                val shopIds = shopIds.split(",")
                executeStoresMap.clear()
                shopIds.forEach { shopId ->
                    executeStoresMap[shopId.toInt()] = shopId.toInt()
                }
            }
            // Refreshes even when the ids are empty, so the previous shop filter stays in effect.
            binding.smartRefreshLayout.autoRefresh()
        }
    }
}
