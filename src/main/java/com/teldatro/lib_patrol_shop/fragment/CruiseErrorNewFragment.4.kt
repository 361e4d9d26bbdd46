package com.teldatro.lib_patrol_shop.fragment

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseErrorAdapter
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorNewBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_patrol_shop.widgets.CruiseSpaceItemDecoration
import com.teldatro.lib_statistic.utils.SPUtils
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.model.ungroup.User
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.StringUtils
import com.socks.library.KLog

class CruiseErrorNewFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseErrorNewBinding>(),
        ICruiseShopView {

    private var mTaskId: String? = null
    private var templateId: String? = null
    private var isTemplate = 0
    private var checkType = 0
    var mCruiseViewModel: CruiseShopViewModel? = null
    private var shopId: String? = null
    private var address: String? = null
    private var filePath: String? = null
    private var isOperate = true

    private var isHistory = false

    private var pageType = 1
    private val operateList: MutableList<User> = ArrayList()

    private var mShopListObj: ShopListObj? = null

    private var dataList: MutableList<ElemeGroupedItem>? = null
    private var detailAdapter: CruiseErrorAdapter? = null
    private var rectifyFilterType = 0
    private var viewType = 0
    private var viewModelType = 0

    private fun addEvent() {
        binding?.topRl?.setOnClickListener {
            // Flips the expand state; with no adapter the safe call skips the assignment. Expanded
            // shows the down arrow, collapsed the up arrow.
            detailAdapter?.isExpandAll = detailAdapter?.isExpandAll == false
            if (detailAdapter?.isExpandAll == true) binding?.tabEnd?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_downarrow_black_40, 0)
            else binding?.tabEnd?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_uparrow_black_40, 0)
        }
        // Tab click handlers
        binding.tabEvaluated?.setOnClickListener {
            // viewType 1 is qualified; the title tabs use 0 for errors and -1 for unfit, and 2
            // marks not evaluated.
            pageType = PAGE_TYPE_FINISH
            viewType = 1
            postDetailListStart()
            if (!StringUtils.isBlank(mTaskId)) {
                getCheckPoints()
            }
        }
        binding.tabNotEvaluated?.setOnClickListener {
            pageType = PAGE_TYPE_UNFINISH
            viewType = 2
            postDetailListStart()
            if (!StringUtils.isBlank(mTaskId)) {
                getCheckPoints()
            }
        }
        // 标题 TextView 点击事件
        binding.tvTitleQualified?.setOnClickListener {
            pageType = PAGE_TYPE_FINISH
            viewType = 1
            postDetailListStart()
            if (!StringUtils.isBlank(mTaskId)) {
                getCheckPoints()
            }
        }
        binding.tvTitleError?.setOnClickListener {
            pageType = PAGE_TYPE_FINISH
            viewType = 0
            postDetailListStart()
            if (!StringUtils.isBlank(mTaskId)) {
                getCheckPoints()
            }
        }
        binding.tvTitleUnfit?.setOnClickListener {
            pageType = PAGE_TYPE_FINISH
            viewType = -1
            postDetailListStart()
            if (!StringUtils.isBlank(mTaskId)) {
                getCheckPoints()
            }
        }
        // Rectify Tabs click handlers
        binding.allTv?.setOnClickListener {
            rectifyFilterType = 0
            // Tabs are restyled before reloading so the highlight matches the new filter.
            refreshRectifyTabs()
            postDetailListStart()
            if (!StringUtils.isBlank(mTaskId)) {
                getCheckPoints()
            }
        }
        binding.pendingTv?.setOnClickListener {
            rectifyFilterType = 1
            refreshRectifyTabs()
            postDetailListStart()
            if (!StringUtils.isBlank(mTaskId)) {
                getCheckPoints()
            }
        }
        binding.noModifyTv?.setOnClickListener {
            rectifyFilterType = 2
            refreshRectifyTabs()
            postDetailListStart()
            if (!StringUtils.isBlank(mTaskId)) {
                getCheckPoints()
            }
        }
        // Batch modify user button
        binding.batchModifyUser?.setOnClickListener {
            // The "no modify" filter (2) opens single-contact selection; every other filter opens
            // multi-selection.
            val firstIndex = if (rectifyFilterType == 2) "CONTACT_SINGLE" else "CONTACT_MUTI"
            // A null shopId passes -1 as the department id; a non-numeric shopId makes toInt()
            // throw here.
            val deptId = shopId?.toInt() ?: -1
            getContact(firstIndex, null, operateList, deptId)
        }
    }

    private fun getArgumentParams(bundle: Bundle?) {
        // Reads run in order, so an exception on any line leaves the fields after it at their
        // defaults.
        try {
            if (bundle != null) {
                isTemplate = bundle.getInt("INTENT_TAG_TYPE")
                checkType = bundle.getInt("type")
                mTaskId = bundle.getString("id")
                templateId = bundle.getString("extra_id")
                shopId = bundle.getString("INTENT_SHOP_ID")
                // isHistory only ever goes from false to true; once set, later bundles cannot
                // clear it.
                if (!isHistory) isHistory = bundle.getBoolean("boolean", false)
                address = bundle.getString("tab_message")
                filePath = bundle.getString("picture")
                mShopListObj = bundle.getSerializable("shop_list") as ShopListObj?
                isOperate = bundle.getBoolean("is_operate", true)
                // Restore cache
                val cached = SPUtils.getInstance(requireContext()).getString("cruise_detail_items")
                // A cached list replaces dataList entirely; with no cache, dataList keeps its
                // previous value.
                if (cached != null) {
                    val type = object : TypeToken<List<ElemeGroupedItem>?>() {}.type
                    val fromCache: List<ElemeGroupedItem> = Gson().fromJson(cached, type)
                    KLog.i(TAG, "cache list:" + fromCache.size + "," + fromCache)
                    dataList = ArrayList()
                    dataList!!.addAll(fromCache)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initRecyclerViewOptimization() {
        // The recycled pool limit of 20 applies to view type 0 only.
        binding.swipeRecyclerView.let { rv ->
            // 1. 设置RecyclerView为固定大小优化
            rv.setHasFixedSize(true)
            // 2. 设置视图缓存数量为20
            rv.setItemViewCacheSize(20)
            // 3. 设置回收池最大容量
            rv.getRecycledViewPool().setMaxRecycledViews(0, 20)
            // 4. 设置布局管理器预取策略
            rv.layoutManager?.isItemPrefetchEnabled = true
            // 5. 添加间距装饰器
            rv.addItemDecoration(CruiseSpaceItemDecoration(
                rv.resources.getDimensionPixelSize(R.dimen.dp_10)
            ))
        }
    }

    private fun subscribe() {
        // The activity is the lifecycle owner, so these observers stay registered as long as the
        // activity, not this fragment's view.
        mCruiseViewModel?.getErrorList()?.observe(requireActivity()) { list ->
            if (list != null && list.isEmpty()) {
                detailAdapter?.clearList()
                binding?.cruiseShopLayoutStateView?.showEmpty()
            } else {
                binding?.cruiseShopLayoutStateView?.showContent()
            }
            KLog.i(TAG, "errorList:" + (list?.size ?: null) + "," + list)
            detailAdapter?.clearList()
            detailAdapter?.refreshList(list?.toList() ?: null)
            // Every list update re-expands all groups, overriding the user's last toggle.
            detailAdapter?.isExpandAll = true
        }
        // 订阅巡店配置数据变化
        mCruiseViewModel?.getCruiseShopObj()?.observe(requireActivity()) { data ->
            detailAdapter?.setCruiseConfigSnap(data?.config)
        }
    }

    /**
     * Defaults are finished page type and viewModelType 11; a null _template keeps the current
     * isTemplate.
     */
    fun refreshData(viewType: Int, _template: Int?, _pageType: Int = PAGE_TYPE_FINISH, _viewModelType: Int = 11) {
        KLog.i(TAG, "refreshData()~ type:$viewType,_template:$_template,mTaskId:$mTaskId,_pageType:$_pageType")
        pageType = _pageType
        this.viewType = viewType
        viewModelType = _viewModelType
        detailAdapter?.viewModelType = _viewModelType
        // Update config snap
        val data = mCruiseViewModel?.getCruiseShopObj()?.value
        detailAdapter?.setCruiseConfigSnap(data?.config)
        detailAdapter?.setShareConfigSnap(data?.allowCase, data?.allowExternalSharing)
        if (_template != null) {
            isTemplate = _template
            detailAdapter?.setIsTemplate(isTemplate)
        }
        postDetailListStart()
        // The detail list is always reloaded, but checkpoints are fetched only when a task id is
        // present.
        if (!StringUtils.isBlank(mTaskId)) {
            getCheckPoints()
        }
    }

    companion object {
        const val TAG = "CruiseErrorFragment"

        /**
         * Finished pages are 1, unfinished 0; pageType starts as finished.
         */
        private val PAGE_TYPE_FINISH = 1
        private val PAGE_TYPE_UNFINISH = 0
    }
}
