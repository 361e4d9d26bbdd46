package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseShopNewBinding
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.linkage_recyclerview.contract.ILinkagePrimaryAdapterConfig
import com.teldatro.linkage_recyclerview.contract.ILinkageSecondaryAdapterConfig
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.socks.library.KLog

/**
 * This builds a flat list of detail rows only, with no header or parent rows. The header refresh
 * in forceRefreshTemplateHeader never applies here.
 */
fun CruiseShopNewFragment.setupSingleCardMode() {
    KLog.i(TAG, "setupSingleCardMode()~parentList size:${parentList?.size},startList size:${starList?.size}")
    parentList ?: return

    mFilterList?.clear()
    mDataList?.clear()
    // The first parent is dropped only while starList still has entries, and starList is emptied
    // just below. A second call keeps parentList[0] even if its id is "-200". If starList has
    // entries and parentList is empty, get(0) throws.
    if (!starList.isNullOrEmpty() && parentList?.get(0)?.id == "-200") {
        parentList?.removeAt(0)
    }
    starList?.clear()

    var positionX = 0
    parentList?.forEach { evaluationEntity ->
        val groupName = evaluationEntity.id
        val groupTitle = presenter.getIsTemplate(groupName, cruiseTaskState.isTemplate())
        val matchDetails = detailMap?.get(groupTitle)
        matchDetails?.forEach { detail ->
            if (isSceneAssociationCheckItems() && !filterIds.isNullOrEmpty()
                && detail.viewShopId?.toInt() !in filterIds!!) {
                // This skips only this detail, like a continue. A null viewShopId is never in
                // filterIds, so with the filter active that detail is skipped.
                return@forEach
            }
            detail.apply {
                group = evaluationEntity.name
                title = groupTitle
                parentPos = positionX
                scoreType = uiState.scoreType
                parentEvaluationId = evaluationEntity.id
                parentViewShopName = evaluationEntity.name
                parentScore = evaluationEntity.score
                parentTotalScore = evaluationEntity.totalScore
                // If mCruisePatrolCommon or its score is null, this stores the text "null".
                allTotalScore = "${mCruisePatrolCommon?.score}"
                template = cruiseTaskState.isTemplate()
                totalNum = evaluationEntity.dbViewShopNum
            }

            val childItem = ElemeGroupedItem(detail).apply {
                completeCount = evaluationEntity.completeCount
                dbViewShopNum = evaluationEntity.dbViewShopNum
                scoreType = uiState.scoreType
                isOpenSwipeMenu = false
            }
            mDataList?.add(childItem)
        }
        // This counts every parent, even one with no matching details, so parentPos stays the
        // parent's index in parentList.
        positionX++
    }

    updateRecommendData()
    (binding as FragmentCruiseShopNewBinding).linkage.init(
        mDataList,
        primaryAdapterConfig as ILinkagePrimaryAdapterConfig,
        secondaryAdapterConfig as ILinkageSecondaryAdapterConfig?,
        cruiseTaskState.isTemplate() == 1,
        uiState.isAutoCloseCategory,
        uiState.isSimpleMode,
        uiState.isFixedSearch && currentDisplayMode != CruiseDisplayMode.SINGLE_CARD
    )
    mCruiseSimpleBottomDockerView?.refreshData(mDataList)

    // The template can only be switched when it may be modified and the task is neither multi-committed nor coordinated
    val isTemplateSwitchOpen = cruiseShopObj?.templateAllowModify != false
            && cruiseShopObj?.multiCommitState != 2 && coordinateInfo.isCoordinate != true
    val templateName = if (cruiseTaskState.templateName.isNullOrBlank()) {
        mCruisePatrolCommon?.templateName
    } else {
        cruiseTaskState.templateName
    }
    mCruiseSimpleBottomDockerView?.setTemplateName(templateName, isTemplateSwitchOpen)

    KLog.i(TAG, "viewModel update detailList size:${mDataList?.size}")
    // postValue delivers asynchronously. If it is posted again before dispatch, only the last list
    // reaches observers.
    mCruiseViewModel.detailList.postValue(mDataList)
}

fun CruiseShopNewFragment.updateRecyclerView() {
    KLog.i(TAG, "updateRecyclerView()~parentList size:${parentList?.size},startList size:${starList?.size},isCoordinate:${coordinateInfo.allowCooperate}")
    if (currentDisplayMode == CruiseDisplayMode.SINGLE_CARD) {
        if (isSearchOrSceneFilterActive()) {
            val keyword = secondaryAdapterConfig?.checkKeyWords ?: ""
            searchLocal(keyword)
            return
        }
        setupSingleCardMode()
        return
    }
    parentList ?: return

    mFilterList?.clear()
    mDataList?.clear()
    // Same rule as in setupSingleCardMode: the "-200" first parent is removed only while starList
    // is non-empty. This must run before starList is cleared.
    if (!starList.isNullOrEmpty() && parentList?.get(0)?.id == "-200") {
        parentList?.removeAt(0)
    }
    starList?.clear()

    // Header
    val headerText = if (cruiseTaskState.templateName.isNullOrBlank()) {
        mCruisePatrolCommon?.templateName
    } else {
        cruiseTaskState.templateName
    }
    val headerId = if (cruiseTaskState.templateId.isNullOrBlank()) {
        mCruisePatrolCommon?.templateId
    } else {
        cruiseTaskState.templateId
    }
    // The header is added before any group, so it sits at index 0. forceRefreshTemplateHeader
    // depends on that position.
    ElemeGroupedItem(false,headerText).let {
        it.isRealHeader = true
        it.id = headerId
        KLog.i(TAG,"change head# template id: ${headerId} , templateName:${headerText}")
        if (cruiseShopObj?.templateAllowModify == false
            || cruiseShopObj?.multiCommitState == 2 || coordinateInfo.isCoordinate == true) {
            //如果是只读就设置为无切换
            it.isTemplateSwitchOpen = false
        }
        mDataList?.add(it)
    }

    var positionX = 0
    parentList?.forEach { evaluationEntity ->
        val parentItem = ElemeGroupedItem(requireContext(), evaluationEntity).apply {
            scoreType = uiState.scoreType
        }
        mDataList?.add(parentItem)

        val groupName = evaluationEntity.id
        val groupTitle = presenter.getIsTemplate(groupName, cruiseTaskState.isTemplate())
        val matchDetails = detailMap?.get(groupTitle)
        matchDetails?.forEach { detail ->
            if (isSceneAssociationCheckItems() && !filterIds.isNullOrEmpty()
                && detail.viewShopId?.toInt() !in filterIds!!) {
                // This skips only this detail. A null viewShopId never matches filterIds, so it is
                // dropped while the filter is active.
                return@forEach
            }

            detail.apply {
                group = evaluationEntity.name
                title = groupTitle
                parentPos = positionX
                scoreType = uiState.scoreType
                parentEvaluationId = evaluationEntity.id
                parentViewShopName = evaluationEntity.name
                parentScore = evaluationEntity.score
                parentTotalScore = evaluationEntity.totalScore
                allTotalScore = "${mCruisePatrolCommon?.score}"
                template = cruiseTaskState.isTemplate()
                totalNum = evaluationEntity.dbViewShopNum
            }

            val childItem = ElemeGroupedItem(detail).apply {
                completeCount = evaluationEntity.completeCount
                dbViewShopNum = evaluationEntity.dbViewShopNum
                scoreType = uiState.scoreType
                // Only details without scoreOptions get the swipe menu. Single card mode never
                // opens it.
                isOpenSwipeMenu = detail.scoreOptions == null
            }
            mDataList?.add(childItem)
        }
        positionX++
    }

    updateRecommendData()
    (binding as FragmentCruiseShopNewBinding).linkage.init(
        mDataList,
        primaryAdapterConfig as ILinkagePrimaryAdapterConfig,
        secondaryAdapterConfig as ILinkageSecondaryAdapterConfig?,
        cruiseTaskState.isTemplate() == 1,
        uiState.isAutoCloseCategory,
        uiState.isSimpleMode,
        uiState.isFixedSearch && currentDisplayMode != CruiseDisplayMode.SINGLE_CARD
    )
    // This must follow linkage.init so the adapter already holds the rebuilt list at position 0.
    refreshTemplateHeaderIfNeeded()
    mCruiseSimpleBottomDockerView?.refreshData(mDataList)
    KLog.i(TAG, "viewModel update detailList size:${mDataList?.size}")
    mCruiseViewModel.detailList.postValue(mDataList)
}

private fun CruiseShopNewFragment.refreshTemplateHeaderIfNeeded() {
    if (!pendingTemplateHeaderRefresh) {
        return
    }
    // The flag is cleared first, so one request triggers exactly one refresh.
    pendingTemplateHeaderRefresh = false
    forceRefreshTemplateHeader()
}

private fun CruiseShopNewFragment.forceRefreshTemplateHeader() {
    // An empty list, or a first item that is not the template header, means there is nothing to
    // refresh.
    val headerItem = mDataList?.firstOrNull() ?: return
    if (!headerItem.isRealHeader) {
        return
    }
    KLog.i(TAG, "forceRefreshTemplateHeader()~headerId:${headerItem.id}, headerName:${headerItem.header}")
    (binding as FragmentCruiseShopNewBinding).linkage.secondaryAdapter?.notifyItemChanged(0)
    (binding as FragmentCruiseShopNewBinding).linkage.post {
        KLog.i(TAG, "forceRefreshTemplateHeader(post)~headerId:${headerItem.id}, headerName:${headerItem.header}")
        (binding as FragmentCruiseShopNewBinding).linkage.secondaryAdapter?.notifyItemChanged(0)
    }
}
