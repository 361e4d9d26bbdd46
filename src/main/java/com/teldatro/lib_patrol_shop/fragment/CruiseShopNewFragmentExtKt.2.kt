package com.teldatro.lib_patrol_shop.fragment

import android.content.Intent
import com.teldatro.event.cruiseshop.CruiseSubscribeEvent
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus

// Extension helpers of the cruise shop fragment: handling a new intent, applying template UI
// state, and running the local search that filters the linkage list.
internal fun CruiseShopNewFragment.onNewIntent(intent: Intent) {
    KLog.i(TAG, "onNewIntent()~checkType:${cruiseTaskState.checkType}")
    val compareTemplateId = cruiseTaskState.templateId
    val isFromSign = intent.extras?.getBoolean("FROM") ?: false
    // After returning from the sign page, the template id cached before leaving is used for the
    // comparison instead of the current one.
    val effectiveTemplateId = if (isFromSign && !cruiseTaskState.templateIdCache.isNullOrBlank()) {
        cruiseTaskState.templateIdCache
    } else {
        compareTemplateId
    }
    intent.extras?.getString("id")?.let {
        if (it.isNotBlank() && it != cruiseTaskState.taskId) cruiseTaskState.taskId = it
    }
    val newTemplateId = intent.extras?.getInt("template_id") ?: 0
    val newTemplateName = intent.extras?.getString("template_name")
    // 记录模板是否发生变化
    val hasTemplateChanged = newTemplateId > 0 && newTemplateId.toString() != effectiveTemplateId
    pendingTemplateHeaderRefresh = hasTemplateChanged
    if (hasTemplateChanged) {
        clearFilterState("template changed in onNewIntent")
    }
    KLog.i(
        TAG,
        "onNewIntent()~currentTemplateId:$compareTemplateId, compareTemplateId:$effectiveTemplateId, cachedTemplateId:${cruiseTaskState.templateIdCache}, newTemplateId:$newTemplateId, isFromSign:$isFromSign, hasTemplateChanged:$hasTemplateChanged"
    )
    var locationId = 0
    if (cruiseTaskState.checkType != 1) {
        locationInfo.address = intent.extras?.getString("tab_message")
        filePath = intent.extras?.getString("picture")
        cruiseTaskState.signinPics = filePath
        // On return from signing, the snapshot is applied, the cache is cleared and details are
        // reloaded. This branch returns early, so LOCATION_ID is not read and no subscribe event
        // is posted.
        if(isFromSign){
            applyTemplateUiSnapshot(newTemplateId, newTemplateName)
            if (!cruiseTaskState.templateIdCache.isNullOrBlank()) {
                KLog.i(
                    TAG,
                    "onNewIntent()~clear templateIdCache after sign return, cachedTemplateId:${cruiseTaskState.templateIdCache}"
                )
                cruiseTaskState.templateIdCache = null
            }
            getCheckPointsDetail()
            return
        }
    }
    locationId = intent.extras?.getInt("LOCATION_ID") ?: 0
    // If the template changed, only the subscribe event is posted before returning. The new id and
    // name are not written into cruiseTaskState here, and details are not reloaded.
    if (hasTemplateChanged) {
        EventBus.getDefault().post(
            CruiseSubscribeEvent(
                1,
                newTemplateName,
                newTemplateId.toString(),
                null
            ).apply {
                errorSwitch = uiState.isErrorSwitch
                verifyRange = locationId
                fromPageTag = TAG
            }
        )
        return
    }
    applyTemplateUiSnapshot(newTemplateId, newTemplateName)
    getCheckPointsDetail()
}
private fun CruiseShopNewFragment.applyTemplateUiSnapshot(newTemplateId: Int, newTemplateName: String?) {
    if (newTemplateId > 0) {
        KLog.i(TAG, "set templateId:$newTemplateId")
        cruiseTaskState.templateId = newTemplateId.toString()
    }
    if (!newTemplateName.isNullOrBlank()) {
        cruiseTaskState.templateName = newTemplateName
    }
    // The shared patrol object and its LiveData are updated only for template tasks. The task
    // state is pushed to the view model in every case.
    if (cruiseTaskState.isTemplate() == 1) {
        mCruisePatrolCommon?.templateId = cruiseTaskState.templateId
        mCruisePatrolCommon?.templateName = cruiseTaskState.templateName
        mCruisePatrolCommon?.templateExist = "1"
        if (!cruiseTaskState.templateName.isNullOrBlank()) {
            CruiseShopFragmentHelper.EventDispatcher.postTemplateChange(
                cruiseTaskState.templateName,
                cruiseTaskState.templateId,
            )
        }
        mCruiseViewModel.mCruiseData?.postValue(mCruisePatrolCommon)
    }
    mCruiseViewModel.updateTaskState(cruiseTaskState)
    if (!(parentList.isNullOrEmpty())) {
        updateRecyclerView()
    }
}
internal fun CruiseShopNewFragment.searchLocal(name: String?) {
    KLog.i(TAG, "searchLocal ($name)")
    // While starList holds entries, the first element of parentList is dropped. This happens
    // before starList is cleared below.
    if (!starList.isNullOrEmpty() && parentList != null) {
        parentList?.removeAt(0)
    }
    if (sceneItemList != null) {
        mFilterList?.clear()
        starList?.clear()
        if (currentDisplayMode != CruiseDisplayMode.SINGLE_CARD) {
            val footbathShopModel =
                ElemeGroupedItem(false, mCruisePatrolCommon?.templateName).apply {
                    this.isRealHeader = true
                    id = mCruisePatrolCommon?.templateId
                    // The switch is closed when the template may not be modified, when
                    // multiCommitState is 2, or when coordinate mode is on. Otherwise the item
                    // keeps its default.
                    if (cruiseShopObj?.templateAllowModify == false) {
                        this.isTemplateSwitchOpen = false
                    } else {
                        val lockedByCommit = cruiseShopObj?.multiCommitState?.let { it == 2 } ?: false
                        if (lockedByCommit || coordinateInfo.isCoordinate == true) {
                            this.isTemplateSwitchOpen = false
                        }
                    }
                }
            mFilterList?.add(footbathShopModel)
        }
        // The index advances for every scene, even one with no matching items, so parentPos stays
        // equal to the scene's position in sceneItemList.
        var index = 0
        for (templateSceneInfoObj in sceneItemList!!) {
            if (currentDisplayMode != CruiseDisplayMode.SINGLE_CARD) {
                val sceneItem = ElemeGroupedItem(requireContext(), templateSceneInfoObj).apply {
                    this.scoreType = uiState.scoreType
                }
                mFilterList?.add(sceneItem)
            }

            val templateId = templateSceneInfoObj.id
            val modulePos: String? =
                presenter.getIsTemplate(templateId, cruiseTaskState.isTemplate())
            val items = detailMap?.get(modulePos)
            if (items != null) {
                for (data in items) {
                    var isChild = false
                    if (!data.rulesBoList.isNullOrEmpty()) {
                        for (rulesObj in data.rulesBoList!!) {
                            if (!name.isNullOrBlank() && (!rulesObj.ruleName.isNullOrBlank()) && rulesObj.ruleName!!.contains(
                                    name ?: ""
                                )
                            ) {
                                KLog.i(TAG, "细则命中：${rulesObj.ruleName}")
                                isChild = true
                            }
                        }
                    }
                    // An empty name keeps every item. A null name becomes contains(""), which also
                    // keeps every item whose viewShopName is non-null.
                    if ((name != null && name.isEmpty()) || (data.viewShopName != null && data.viewShopName!!.contains(
                            name ?: ""
                        )) || isChild
                    ) {
                        if (isSceneAssociationCheckItems)
                            // With scene association on, an item survives only when filterIds is
                            // null or empty, or when it contains the item's id.
                            if (!(filterIds.isNullOrEmpty() || filterIds?.contains(data.viewShopId?.toInt()) == true)) {
                                continue
                            }
                        // These fields are written onto the objects held in detailMap, so the
                        // assignments persist beyond this search.
                        data.let {
                            it.title = modulePos
                            it.parentPos = index
                            it.scoreType = uiState.scoreType
                            it.parentEvaluationId = templateSceneInfoObj.id
                            it.parentViewShopName = templateSceneInfoObj.name
                            it.totalNum = templateSceneInfoObj.dbViewShopNum
                            if (currentDisplayMode == CruiseDisplayMode.SINGLE_CARD) {
                                it.parentScore = templateSceneInfoObj.score
                                it.parentTotalScore = templateSceneInfoObj.totalScore
                                it.allTotalScore = mCruisePatrolCommon?.score.toString()
                                it.template = cruiseTaskState.isTemplate()
                                it.totalNum = templateSceneInfoObj.dbViewShopNum
                            }
                        }
                        val item = ElemeGroupedItem(data).apply {
                            this.completeCount = templateSceneInfoObj.completeCount
                            this.dbViewShopNum = templateSceneInfoObj.dbViewShopNum
                            this.scoreType = uiState.scoreType
                            if (currentDisplayMode == CruiseDisplayMode.SINGLE_CARD) {
                                this.isOpenSwipeMenu = false
                            }
                        }
                        mFilterList?.add(item)
                    }
                }
            }
            index++
        }
        updateRecommendData()
        binding.linkage.init(
            mFilterList,
            primaryAdapterConfig,
            secondaryAdapterConfig,
            cruiseTaskState.isTemplate() == 1,
            uiState.isAutoCloseCategory,
            uiState.isSimpleMode,
            uiState.isFixedSearch && currentDisplayMode != CruiseDisplayMode.SINGLE_CARD
        )
        // 根据搜索结果同步 dataHelper 的数据源
        if (name.isNullOrEmpty()) {
            dataHelper.clearFilterList()
            KLog.i(TAG, "清空搜索，dataHelper 恢复使用 mDataList")
        } else {
            dataHelper.setFilterList(mFilterList)
            KLog.i(TAG, "设置搜索结果，dataHelper 使用 mFilterList，size: ${mFilterList?.size}")
        }
    }
}
