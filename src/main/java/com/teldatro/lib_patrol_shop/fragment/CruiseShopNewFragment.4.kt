package com.teldatro.lib_patrol_shop.fragment

import androidx.lifecycle.lifecycleScope
import com.teldatro.lib_patrol_shop.configs.CruiseDetailNewConfig
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseShopNewBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.model.CruiseCoordinateInfo
import com.teldatro.lib_patrol_shop.model.CruiseTaskState
import com.teldatro.lib_patrol_shop.model.CruiseUIConfig
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.model.cruise.CruisePatrolCommon
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CruiseShopNewFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseShopNewBinding>(), ICruiseShopView {

    private lateinit var TAG: String
    private lateinit var cruiseTaskState: CruiseTaskState
    private lateinit var uiState: CruiseUIConfig
    private lateinit var coordinateInfo: CruiseCoordinateInfo
    private var currentViewShopId: String? = null

    private var cruiseShopObj: CruiseShopObj? = null
    private var mCruisePatrolCommon: CruisePatrolCommon? = null
    private var secondaryAdapterConfig: CruiseDetailNewConfig? = null
    private var mDataList: MutableList<ElemeGroupedItem>? = null
    private var mFilterList: MutableList<ElemeGroupedItem>? = null
    private var filterIds: MutableList<Int>? = null
    private val processedEventIds = LinkedHashSet<String>()
    var pendingTemplateHeaderRefresh: Boolean = false

    private fun subscribe() {
        mCruiseViewModel.videoDownloadList?.observe(this) { list ->
            CruiseShopFragmentHelper.Logger.logDataUpdate(
                TAG,
                "video download list",
                list?.size
            )
            // Each emission starts its own job on the IO dispatcher, so the download list is
            // handled off the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                handleVideoDownloadList(this@CruiseShopNewFragment, list)
            }
        }
        // These observers use the activity as lifecycle owner, so they stay registered until the
        // activity is destroyed, not just the fragment.
        mCruiseViewModel.mCruiseData?.observe(requireActivity()) { data ->
            if (data?.scoreDetail != null) {
                updateCategoryScore(this, data.scoreDetail)
            }
        }

        mCruiseViewModel.detailList.observe(requireActivity()) { map ->
            if (isSearchOrSceneFilterActive()) {
                searchLocal(this, secondaryAdapterConfig?.checkKeyWords.orEmpty())
            } else {
                binding.linkage.updateSecondList(map)
            }
        }
        mCruiseViewModel.errorModifyData?.observe(requireActivity()) {
            val detailIndex = updateDetailPosition(it?.viewShopId)
            // A negative index means the viewShopId matched no detail row, so nothing is updated.
            if (detailIndex < 0) {
                return@observe
            }
            it?.let { bean ->
                val detail = dataHelper.getDetailData(detailIndex)
                bean.parentPos = detail?.parentPos ?: bean.parentPos
                // 坐标点位：同步父级信息并刷新整体评分
                if (coordinateInfo.isCoordinate() == true) {
                    bean.parentEvaluationId = detail?.parentEvaluationId
                    bean.parentViewShopName = detail?.parentViewShopName
                    bean.totalNum = detail?.totalNum ?: 0
                    bean.parentEvaluationId = detail?.parentEvaluationId
                    // For coordinate points, a status of -1, 0 or 1 counts as complete.
                    bean.isComplete = bean.viewShopStatus in -1..1
                    bean.group = detail?.group
                    bean.parentTotalScore = detail?.parentTotalScore
                    mCruisePatrolCommon?.setNewScore(bean.scoreDetail?.score, bean.scoreDetail?.totalScore)
                    mCruisePatrolCommon?.revertScoreDisplay = cruiseShopObj?.revertScoreDisplay ?: 0
                    mCruisePatrolCommon?.redudenceScore = bean.scoreDetail?.redudenceScore?.toDouble()
                    mCruisePatrolCommon?.scoreDetail = bean.scoreDetail
                    // Posting the patrol data triggers the mCruiseData observer, which then
                    // refreshes the category score from this new scoreDetail.
                    mCruiseViewModel.mCruiseData?.postValue(mCruisePatrolCommon)
                } else {
                    detail?.pictureList?.let { pictures ->
                        bean.pictureList = pictures
                    }
                    // For other items, completeness follows the stored detail's status: anything
                    // but 2 is complete.
                    bean.isComplete = detail?.viewShopStatus != 2
                    updateCategoryScore(this, bean.scoreDetail)
                }
                bean.title = detail?.title
                updateParentScore(detail?.parentEvaluationId, bean.scoreDetail)
                // The row's info is replaced before updateSecondListAt reads that same row.
                mDataList?.get(detailIndex)?.info = bean
            }
            // 页面单独刷新
            binding.linkage.updateSecondListAt(mDataList?.get(detailIndex), detailIndex)
            updateParentPosition(detailIndex)
            // refreshParentComplete reads uiState.parentPosition, so the parent position for this
            // row is updated first.
            refreshParentComplete(uiState.parentPosition)
            updateDetailMap(this, it)
        }
        mCruiseViewModel.errorDeleteData?.observe(requireActivity()) {
            val detailIndex = updateDetailPosition(it.viewShopId)
            if (detailIndex < 0) {
                return@observe
            }
            val detailBean = dataHelper.getDetailData(detailIndex)
            // Every rule of the deleted item is saved with status 2. With no rules, an empty list
            // is sent.
            val rules = detailBean?.rulesBoList?.map { item ->
                KLog.i(TAG, "set the rule item#${item.ruleName} = 1")
                CruiseRulesBo().apply {
                    ruleId = item.ruleId
                    status = 2
                }
            } ?: arrayListOf()
            val params = saveHelper.saveCheckItemWithRules(
                detailIndex,
                cruiseTaskState.taskId,
                detailBean,
                2,
                rules
            )
            mCruiseViewModel.saveLiveCheckV1(params)
        }

        mCruiseViewModel.viewShopIdData?.observe(requireActivity()) {
            currentViewShopId = it.viewShopId
        }

        // Flow collectors run in lifecycleScope and are cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            mCruiseViewModel.taskDetailLoaded.collect(
                subscribeTaskDetailCollector(this@CruiseShopNewFragment)
            )
        }

        lifecycleScope.launch {
            mCruiseViewModel.errorMessage?.collect(
                subscribeErrorMessageCollector(this@CruiseShopNewFragment)
            )
        }
    }

    // 清空巡店本地事件去重缓存
    fun clearProcessedEventIds(reason: String? = null) {
        val size = processedEventIds.size
        if (size == 0) {
            KLog.i(TAG, "clearProcessedEventIds skip, cache already empty. reason=$reason")
            return
        }
        KLog.i(TAG, "clearProcessedEventIds size=$size, reason=$reason")
        processedEventIds.clear()
    }

    // 清空筛选缓存
    fun clearFilterState(reason: String? = null) {
        val listSize = mFilterList?.size ?: 0
        if (listSize == 0) {
            KLog.i(TAG, "clearFilterState skip, filter list already empty. reason=$reason")
            // The helper's filter list is cleared even when the local list is null or empty.
            dataHelper.clearFilterList()
            return
        }
        KLog.i(TAG, "clearFilterState size=$listSize, reason=$reason")
        mFilterList?.clear()
        dataHelper.clearFilterList()
    }

    fun isSearchOrSceneFilterActive(): Boolean {
        // A non-blank keyword or at least one filter id means filtering is active. Null keywords
        // count as no search.
        if (!secondaryAdapterConfig?.checkKeyWords.isNullOrBlank()) return true
        val filterIds = filterIds
        return !filterIds.isNullOrEmpty()
    }

}
