package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.event.cruiseshop.TempdbEvent
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.configs.CruiseModelUtils
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.event.CruisePhotoChangeEvent
import com.teldatro.lib_patrol_shop.event.FlutterSayDialogResultEvent
import com.teldatro.lib_patrol_shop.utils.CruiseAiTempUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.socks.library.KLog

internal fun CruiseShopNewFragment.updateShopIdFromCooperator(newShopId: String?) {
    val normalizedShopId = newShopId?.takeIf { it.isNotBlank() } ?: return
    if (cruiseTaskState.shopId == normalizedShopId) {
        navigationHelper.updateShopId(normalizedShopId)
        return
    }
    KLog.i(TAG, "updateShopIdFromCooperator: ${cruiseTaskState.shopId} -> $normalizedShopId")
    cruiseTaskState.shopId = normalizedShopId
    navigationHelper.updateShopId(normalizedShopId)
    mCruiseViewModel.updateTaskState(cruiseTaskState)
}

internal fun CruiseShopNewFragment.handleTempdbEvent(event: TempdbEvent?) {
    KLog.i(TAG, "handleTempdbEvent", "type" to event?.type)
    // Only type 2 events that carry at least one selected item are handled; everything else is
    // ignored.
    if (event?.type == null || 2 != event.type || ListUtils.isEmpty(event.selectItem)) return
    // Copies the selection so the upload works on a snapshot that later changes to the event's
    // list cannot alter.
    val copyListPath = event.selectItem?.toList() ?: return
    // Results requested from the Flutter page go back to Flutter and are not uploaded here.
    if (event.cruiseTaskType != null && event.cruiseTaskType == CruiseFromType.CRUISE_TYPE_FLUTTER.type) {
        KLog.i("CruiseShopNewFragment", "handleTempdbEvent: 来自Flutter，回传图片给Flutter，数量=${copyListPath.size}")
        handleFlutterSaveResult(copyListPath)
        return
    }
    startDialog(getString(R.string.edit_video_waiting))
    uploadOSS(copyListPath, null, null, null, null, null, false, true)
}

internal fun CruiseShopNewFragment.handlePhotoChangeEvent(pEvent: CruisePhotoChangeEvent?) {
    if (pEvent == null) return
    // Only default, remote-main and MDZJ sources update this fragment's items; other sources are
    // ignored.
    if (pEvent.cruiseFromType == CruiseFromType.CRUISE_TYPE_DEFAULT.type
        || pEvent.cruiseFromType == CruiseFromType.CRUISE_TYPE_REMOTE_MAIN.type
        || pEvent.cruiseFromType == CruiseFromType.CRUISE_TYPE_MDZJ.type
    ) {
        val ruleReferencePosition = pEvent.rulePosition
        val viewShopStatus = pEvent.viewStatus
        val detailPosition = updateDetailPosition(pEvent.id)
        // A negative position means the item is not in the current list, so the checkpoint details
        // are reloaded instead of patched.
        if (detailPosition < 0) {
            getCheckPointsDetail()
            return
        }
        val message = pEvent.message
        val oldCruiseShopListPhotes = pEvent.picVos
        // The filtered list takes priority when it is non-empty, so detailPosition indexes
        // whichever list is showing; the score write below uses the same choice.
        val currentDetailList = if (!ListUtils.isEmpty(mFilterList)) mFilterList else mDataList
        val oldCruiseShopDBviewListObj = currentDetailList?.get(detailPosition)?.info
        // MDZJ stores the text as inspectorRemark; the other sources store it as description.
        if (pEvent.cruiseFromType == CruiseFromType.CRUISE_TYPE_MDZJ.type) {
            oldCruiseShopDBviewListObj?.inspectorRemark = message
        } else {
            oldCruiseShopDBviewListObj?.description = message
        }
        oldCruiseShopDBviewListObj?.phraseIdInDesc = pEvent.quickIds
        val quickIds = pEvent.quickIds
        KLog.i("CruiseShopNewFragment", "update $detailPosition , quickids:$quickIds , message:$message , mFitleList size:${mFilterList?.size}")
        // The existing picture list is refilled in place and null photos are dropped; an item with
        // no list gets none.
        if (oldCruiseShopDBviewListObj != null && oldCruiseShopDBviewListObj.pictureList != null) {
            val pictureList = oldCruiseShopDBviewListObj.pictureList
            pictureList?.clear()
            oldCruiseShopListPhotes?.forEach { if (it != null) pictureList?.add(it) }
        }
        pEvent.reformInfo?.takeIf { oldCruiseShopDBviewListObj != null }?.let { oldCruiseShopDBviewListObj!!.setReformInfo(it) }
        oldCruiseShopDBviewListObj?.rulesBoList?.forEach { rulesBo ->
            pEvent.detailRules?.forEach { rulesBean ->
                if (rulesBo.ruleId == rulesBean.id) {
                    rulesBo.status = rulesBean.status!!
                }
            }
        }
        oldCruiseShopDBviewListObj?.scoreOptions?.forEach { oldSelectList ->
            pEvent.scoreOptions?.forEach { newSelectList ->
                if (oldSelectList.id == newSelectList.id) {
                    oldSelectList.selected = newSelectList.selected
                }
            }
        }
        updateParentPosition(detailPosition)
        updateParentScore(oldCruiseShopDBviewListObj?.parentEvaluationId, pEvent.scoreDetail)
        mCruisePatrolCommon?.setNewScore(pEvent.scoreDetail?.score, pEvent.scoreDetail?.totalScore)
        mCruisePatrolCommon?.setRevertScoreDisplay(cruiseShopObj?.revertScoreDisplay ?: 0)
        mCruisePatrolCommon?.setRedudenceScore(pEvent.scoreDetail?.redudenceScore?.toDouble())
        mCruisePatrolCommon?.setScoreDetail(pEvent.scoreDetail)
        mCruiseViewModel.mCruiseData?.postValue(mCruisePatrolCommon)
        val list = if (!ListUtils.isEmpty(mFilterList)) mFilterList else mDataList
        list?.get(detailPosition)?.score = pEvent.insp?.score
        KLog.i("CruiseShopNewFragment", "不合格选中没有细则返回的insp times:${pEvent.insp?.times}")
        oldCruiseShopDBviewListObj?.score = pEvent.insp?.score
        oldCruiseShopDBviewListObj?.times = pEvent.insp?.times ?: 0
        oldCruiseShopDBviewListObj?.money = pEvent.insp?.money
        oldCruiseShopDBviewListObj?.cfgExtraScore = pEvent.insp?.extraScore
        oldCruiseShopDBviewListObj?.ruleRedudence = pEvent.insp?.ruleRedudence
        oldCruiseShopDBviewListObj?.singleMoney = pEvent.insp?.singleMoney
        oldCruiseShopDBviewListObj?.moneyTimes = pEvent.insp?.moneyTimes
        oldCruiseShopDBviewListObj?.version = pEvent.insp?.version
        oldCruiseShopDBviewListObj?.rpCcUserList = pEvent.rpCcUserList
        // A rulePosition of -1 means the whole item's status changed; any other value toggles the
        // single rule at that index.
        if (ruleReferencePosition == -1) {
            oldCruiseShopDBviewListObj?.viewShopStatus = viewShopStatus
            // Statuses -1, 0 and 1 count as complete; any other value leaves the item incomplete.
            oldCruiseShopDBviewListObj?.complete = viewShopStatus in -1..1
            if (viewShopStatus == 0) {
                callBack?.onFailPictureSuccesss(detailPosition, null)
                // Status 0 with the must-select switch on needs at least one rule with ruleStatus
                // 1.
                val mustSelect = cruiseShopObj?.config?.mustSelectedDetailedRulesSwitch == true
                if (mustSelect) {
                    KLog.i("CruiseShopNewFragment", "不合格必须选择细则回调成功，改变本地数据细则选中状态!：true~")
                    // No rule detail is checked yet: check them all
                    val unCheckSelectRules = oldCruiseShopDBviewListObj?.rulesBoList?.any { it.ruleStatus == 1 } != true
                    if (unCheckSelectRules) {
                        KLog.i("CruiseShopNewFragment", "make all rule detail items to be checked ！")
                        oldCruiseShopDBviewListObj?.rulesBoList?.forEach { it.ruleStatus = 1 }
                    }
                }
            } else {
                // Any status other than 0 clears the rule selections.
                oldCruiseShopDBviewListObj?.rulesBoList?.let { CruiseModelUtils.setDetailRulesUncheck(it) }
            }
        } else {
            // Toggling one rule always forces the item to status 0 and complete.
            oldCruiseShopDBviewListObj?.rulesBoList?.get(ruleReferencePosition)?.ruleStatus = if (pEvent.isRuleChecked) 1 else 0
            oldCruiseShopDBviewListObj?.viewShopStatus = 0
            oldCruiseShopDBviewListObj?.complete = true
            statisticsDetailMap()
        }
        // The parent's completion is refreshed only after all detail fields are written.
        refreshParentComplete(uiState.parentPosition)
        updateDetailMap(oldCruiseShopDBviewListObj)
    }
}

internal fun CruiseShopNewFragment.handleFlutterSayDialogResult(event: FlutterSayDialogResultEvent) {
    val evaluationIdStr = event.evaluationId
    val paths = event.picList
    val paramSize = paths?.size
    KLog.i("CruiseShopNewFragment", "handleFlutterSayDialogResult() - 收到 Flutter 说一说结果: evaluationId=$evaluationIdStr,picList:$paramSize, event=${event.message}")
    // Without a live Flutter fragment the result is logged and dropped.
    if (aiHandler.flutterBoostFragment == null) {
        KLog.w("CruiseShopNewFragment", "handleFlutterSayDialogResult() - Flutter Fragment 不存在")
        return
    }
    CruiseAiTempUtils.onFlutterSayDialogResult(event)
}

internal fun CruiseShopNewFragment.handlePhotoEditEvent(pEvent: PhotoInfo?) {
    val id = pEvent?.photoId
    val fromType = pEvent?.fromType
    val path = pEvent?.photoPath
    val editPos = pEvent?.editPos
    val url = pEvent?.url
    KLog.i("CruiseShopNewFragment", "handlePhotoEditEvent() id: $id fromType: $fromType path: $path edit pos : $editPos url: $url")
    // Only photos edited from the default or Flutter source are uploaded; others are logged and
    // skipped.
    if ((pEvent?.fromType == CruiseFromType.CRUISE_TYPE_DEFAULT.type) || (pEvent?.fromType == CruiseFromType.CRUISE_TYPE_FLUTTER.type)) {
        val cruiseShop = pEvent?.data as CruiseShopDBviewListObj?
        cruiseShop?.let {
            val viewShopId = cruiseShop.viewShopId
            val detailPosition = updateDetailPosition(viewShopId)
            if (detailPosition < 0) {
                getCheckPointsDetail()
                return@let
            }
            // The position is stored before the upload starts.
            uiState.detailPosition = detailPosition
            val oss = ArrayList<CruiseShopParentListPic>()
            val oneImage = CruiseShopParentListPic()
            oneImage.id = pEvent?.photoId?.toString()
            oneImage.attachType = "0"
            oneImage.url = pEvent?.photoPath

            //编辑的图片位置
            oneImage.setEditPos(pEvent?.editPos!!)
            // A missing previous url is sent as an empty string.
            oneImage.lastUrl = pEvent.url ?: ""
            oss.add(oneImage)
            // Flutter edits pass the item's viewShopId to the upload; default edits use the plain
            // call.
            if (pEvent.fromType == CruiseFromType.CRUISE_TYPE_FLUTTER.type) {
                uploadOSS(oss, null, null, null, null, it.viewShopId, true)
            } else {
                uploadOSS(oss)
            }
        }
    } else {
        KLog.e("CruiseShopNewFragment", "不是来自巡店/Flutter 页面上传图片，return ！")
    }
}
