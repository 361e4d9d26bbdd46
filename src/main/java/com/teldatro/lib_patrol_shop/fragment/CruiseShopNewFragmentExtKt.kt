/*
 * Uploads captured pictures and videos to OSS and routes the result, starts photo actions from
 * patrol item clicks, reacts to a new intent that carries template or sign-in data, and rebuilds
 * the searchable linkage list. uploadOSS copies its input, may build a watermark sticker for each
 * local video, and starts OssManager. Its RxBus callback then turns the item into a video, reports
 * to the AI temp or Flutter side, or merges the pictures into the current item and saves them. The
 * photo handlers set uiState.detailPosition, and the callback uses that index to find the item
 * when the upload event arrives. onNewIntent either posts a template subscribe event or applies
 * template state and reloads, and searchLocal refills mFilterList and points dataHelper at the
 * result.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.text.TextUtils
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.common.Constants
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.configs.CruiseModelUtils
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.event.PatrolItemClickEvent
import com.teldatro.lib_patrol_shop.utils.CruiseAiTempUtils
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseOperateType
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.oss.event.OssManagerEventUtil
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.socks.library.KLog
import java.io.File
import android.content.Intent
import com.teldatro.event.cruiseshop.CruiseSubscribeEvent
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import org.greenrobot.eventbus.EventBus

// This file holds part of a larger class: the helpers that upload a picture list to OSS
// and the handlers that start a photo action from a patrol item click.

fun CruiseShopNewFragment.uploadOSS(_picList: List<CruiseShopParentListPic>, isTransVideo: Boolean? = false, destStatus: Int? = null, needWaterPic: Boolean? = true, isFlutterTask: Boolean? = false, evaluationId: String? = null, notifyFlutterPicAddResult: Boolean = false, skipCompress: Boolean = false){
    KLog.i(TAG, "uploadOSS(_picList: ${_picList.size}$) ,destStatus:$destStatus , evaluationId:$evaluationId")
    // An empty input returns before any dialog, watermark or upload, so the callback is never
    // registered.
    if (_picList.isEmpty()) {
        KLog.e(TAG, "uplodate pic list is Empty!!~")
        return
    }
    // 使用Helper创建原始数据副本，用于OSS上传后的数据更新比较
    val uploadPicList = CruiseSimpleUtils.copyPicsForOssUploadRequest(_picList)
    
    // Only an explicit true shows the progress dialog; false and null both skip it, while the
    // callback and the watermark-failure path still call closeDialog.
    when (isTransVideo) {
        true -> {
            startDialog(getString(R.string.dialog_upload_message))
        }else -> {}
    }

    // The callback closes the dialog and unregisters itself from RxBus before it does any work, so
    // later events on the bus do not reach this upload.
    var rxDisposable = object : RxBusResultDisposable<OssManagerEvent>() {
        protected override fun onEvent(event: OssManagerEvent?) {
            closeDialog()
            RxBus.getDefault().remove(this)
            KLog.i(TAG, "quick shot pic upload oss url :${event?.picList?.get(0)?.url}")

            // The target item is taken from mFilterList whenever it has entries, else from
            // mDataList. Both are indexed by uiState.detailPosition, so that index must belong to
            // whichever list is chosen here.
            val directList = if (!ListUtils.isEmpty(mFilterList)){
                mFilterList
            } else {
                mDataList
            }
            
            val data = directList?.get(uiState.detailPosition)?.info

            // The branches below read URLs from uploadPicList rather than from the event, so they
            // rely on this call bringing the returned upload data into the copies.
            CruiseSimpleUtils.refreshOssUploadData(event?.picList, uploadPicList)

            // Video-transform mode uses only the first returned entry's url and thumbUrl.
            if (isTransVideo == true) {
                updatePicToVideo(event?.picList?.get(0)?.url, event?.picList?.get(0)?.thumbUrl)
            } else {
                // Exactly one destination runs: the AI temp notification, the Flutter result, or
                // the save through mCruiseViewModel.
                if (notifyFlutterPicAddResult) {
                    CruiseAiTempUtils.onPicAddResult(evaluationId, cruiseTaskState.taskId, uploadPicList)
                } else if (isFlutterTask == true) {
                    // 如果是 Flutter 任务，将上传结果返回给 Flutter
                    val picListMap = uploadPicList.map { pic ->
                        mapOf(
                            "url" to (pic.url ?: ""),
                            "attachType" to (pic.attachType ?: "0"), // 0=图片, 1=视频
                            "thumbUrl" to (pic.thumbUrl ?: ""), // 视频缩略图
                            "isOriginal" to pic.isOriginal, // 是否原图
                            "id" to (pic.id ?: ""), // 图片唯一标识
                            "snapshotTime" to (pic.snapshotTime ?: ""),
                            "deviceId" to (pic.deviceId ?: ""),
                            "videoTime" to (pic.videoTime ?: ""), // 视频时间
                            "size" to (pic.size ?: "") // 文件大小
                        )
                    }
                    // Flutter gets one map per uploaded item, with null fields sent as empty
                    // strings and attachType defaulting to "0". A null evaluationId is sent as "".
                    this@uploadOSS.sendUploadResultToFlutter(picListMap, evaluationId ?: "")
                } else {
                    // totalList holds the same picture objects as the item's pictureList, so the
                    // in-place URL replacement below also changes the item's own entries.
                    val totalList = ArrayList<CruiseShopParentListPic>()
                    data?.let { cruiseShopDBviewListObj ->
                        cruiseShopDBviewListObj.pictureList?.let {
                            totalList.addAll(it)
                        }
                    }

                    // 检查是否为图片更新操作 (通过editPos判断)
                    uploadPicList.forEach { pic->
                        if(pic.editPos > -1) {
                            // 图片更新：替换原始列表 pic->_pic
                            totalList.forEachIndexed { index, _pic ->
                                if (_pic.url == pic.lastUrl) {
                                    // A pic with editPos above -1 is a replacement, and every
                                    // existing entry whose url equals its lastUrl gets the new url
                                    // and thumbUrl. For example, if two entries hold lastUrl
                                    // "a.jpg", both are updated. Pics with editPos of -1 or less
                                    // are appended.
                                    KLog.i(TAG, "更新图片地址 $index ->addPic editPos:${pic.editPos}：${pic.lastUrl}")
                                    _pic.url = pic.url
                                    _pic.thumbUrl = pic.thumbUrl
                                }
                            }
                        } else {
                            // 图片添加：直接添加到列表
                            totalList.add(pic)
                        }
                    }

                    // If the merged list is not reported as fully uploaded, a toast is shown and
                    // nothing is saved.
                    if (!OssManagerEventUtil.isAllOSSFinish(totalList)) {
                        CommonUtils.showToast(
                            activity,
                            activity?.getString(R.string.task_upload_image_failed)
                        )
                        return
                    }
                    // The status is the destStatus argument when it is given; otherwise the item's
                    // viewShopStatus, or 2 when the item is missing. It only feeds getCcIds, while
                    // the raw destStatus, possibly null, goes into the save params.
                    var viewShopStatus = data?.viewShopStatus ?: 2
                    destStatus?.let {
                        viewShopStatus = it
                    }
                    KLog.i(TAG, "update new pic list size:${totalList.size}~,saveLiveCheckV1Pics()~destStatus:$viewShopStatus")

                    // This second gate also blocks the save, with the same toast, when the picture
                    // types fail validation.
                    if (!CruiseShopUtils.checkPicValidateType(totalList)) {
                        CommonUtils.showToast(
                            activity,
                            activity?.getString(R.string.task_upload_image_failed)
                        )
                        return
                    }
                    // saveLiveCheckPics
                    mCruiseViewModel.saveLiveCheckV1Pics(saveHelper.createSaveCheckItemPicsParams(uiState.detailPosition, totalList, destStatus, CruiseSimpleUtils.getCcIds(viewShopStatus, data)))
                }
            }
        }
    }

    // 检查视频水印设置：如果是视频文件且有水印路径，先给视频添加水印
    val needWaterMark = needWaterPic != false && !TextUtils.isEmpty(CruiseConfigUtils.getWaterState(true, activity))

    // 为所有文件构建水印路径列表（视频生成水印贴纸）
    var waterMarkFailedUrl: String? = null
    // One OssFileModel is built per uploaded item: type 3 when attachType is "1", type 0 for
    // everything else.
    val ossFileModels = uploadPicList.map { pic ->
        val isVideo = pic.attachType == "1"
        // 为视频准备水印路径，图片传递 null
        val waterMarkPath = if (isVideo && needWaterMark && !pic.hasWaterMark && !pic.url.isNullOrBlank() && pic.url?.startsWith("http", true) != true) {
            // A sticker is made only for a video that has no watermark yet, whose url is non-blank
            // and does not start with "http" (case-insensitive), and when needWaterMark holds. A
            // null needWaterPic counts as true there. The nanoTime suffix keeps each sticker file
            // name distinct within a batch.
            val waterMarkOutputPath = "${Constants.Path.IMAGE_CAHCE_DIR}video_watermark_${System.nanoTime()}.png"
            CruiseShopUtils.getWaterMark(
                this.requireContext(),
                pic.url,
                mShopListObj?.name ?: favorShop?.name,
                TimeUtil.getYMDWater(),
                outputPath = waterMarkOutputPath
            )?.takeIf { outputPath ->
                // 校验水印贴纸文件是否存在且有效
                val waterMarkFile = File(outputPath)
                // A null path, a missing file or a zero-length file all count as a failed sticker.
                waterMarkFile.isFile && waterMarkFile.length() > 0
            }.also { result ->
                if (result == null) {
                    // The mapping keeps going after a failure, so only the last failing url is
                    // kept for the log.
                    waterMarkFailedUrl = pic.url
                }
            }
        } else {
            null
        }

        // isOriginal is forced to false whenever a sticker path is attached.
        OssFileModel(
            if (isVideo) 3 else 0,
            pic.url,
            pic.thumbUrl,
            pic.isOriginal && waterMarkPath.isNullOrEmpty() // 有生图水印时原图禁用
        ).apply {
            // The existing watermark flag is passed on, and such videos get a null sticker path,
            // so no second mark is added.
            this.hasWaterMark = pic.hasWaterMark // 已有水印时 waterMarkPath=null，不二次叠加
            this.skipCompress = skipCompress // 透传跳过压缩标记
            this.waterMarkPath = waterMarkPath
        }
    }

    // A single sticker failure aborts the whole batch before anything is uploaded.
    if (waterMarkFailedUrl != null) {
        KLog.e(TAG, "视频水印生成失败，终止上传：$waterMarkFailedUrl")
        closeDialog()
        CommonUtils.showToast(
            activity,
            activity?.getString(R.string.task_upload_image_failed)
        )
        return
    }
    KLog.i(TAG, "批量视频水印按文件独立生成，上传文件数：${ossFileModels.size}")

    // The global watermark path is null because each file carries its own. The callback is
    // subscribed before start so that it is in place when the result event is sent.
    OssManager.with(requireActivity(), false)
        .setPicList(ossFileModels)
        .setBusinessCode("inspection")
        .setVideoGif(false)
        .setCompressImage(true)
        .setCompressVideo(true)
        .setWaterMarkPath(null) // 生图水印由每个 OssFileModel.waterMarkPath 传递
        .subscribe(rxDisposable)
        .start()
}

// ── 拍照 / 从相册选图 / 从临时图库 —— 统一 handler ──────────────────────────

private fun CruiseShopNewFragment.handlePhotoAction(
    event: PatrolItemClickEvent,
    logMessage: String,
    isFromCamera: Boolean,
    operateType: CruiseOperateType
) {
    // A negative position means the item was not found, and then nothing happens.
    val pos = updateDetailPosition(event.itemId)
    KLog.i(TAG, "handlePhotoAction: itemId=${event.itemId}->pos:$pos")
    if (pos >= 0) {
        // Storing the position here makes a later uploadOSS callback merge into this same item.
        uiState.detailPosition = pos
        // If applyToCruise yields null, no photo action starts. The action receives a new
        // ArrayList of the item's pictures rather than the item's own list.
        event.applyToCruise(dataHelper.getDetailData(pos))?.let { data ->
            CruiseModelUtils.quickPhotoAction(
                data = data,
                position = pos,
                rulePosition = -1,
                description = data.description ?: "",
                destStatus = data.viewShopStatus,
                photoList = ArrayList(data.pictureList),
                callback = detailListener,
                isTemplate = cruiseTaskState.isTemplate,
                configSnap = cruiseShopObj?.config,
                isAuto = false,
                isFromCamera = isFromCamera,
                operateType = operateType,
                fromTask = CruiseFromType.CRUISE_TYPE_FLUTTER
            )
        }
    }
}

/**
 * Takes a photo directly with the camera.
 */
fun CruiseShopNewFragment.handleTakePhoto(event: PatrolItemClickEvent) {
    handlePhotoAction(event, "直接拍照", isFromCamera = true, operateType = CruiseOperateType.TYPE_TAKE_PHOTO)
}

/**
 * Picks images from the gallery.
 */
fun CruiseShopNewFragment.handleChoosePhoto(event: PatrolItemClickEvent) {
    handlePhotoAction(event, "从相册选择图片", isFromCamera = false, operateType = CruiseOperateType.TYPE_CHOOSE_PHOTO_GALLERY)
}

/**
 * Picks images from the temporary picture store.
 */
fun CruiseShopNewFragment.handleSelectCachedPhoto(event: PatrolItemClickEvent) {
    handlePhotoAction(event, "从临时图库选择图片", isFromCamera = false, operateType = CruiseOperateType.TYPE_CHOOSE_PHOTO_TEMP)
}

// Extension helpers of the cruise shop fragment: handling a new intent, applying template UI
// state, and running the local search that filters the linkage list.
internal fun CruiseShopNewFragment.onNewIntent(intent: Intent) {
    KLog.i(TAG, "onNewIntent()~checkType:${cruiseTaskState.checkType}")
    val compareTemplateId = cruiseTaskState.templateId
    // A true "FROM" extra marks a return from sign-in. In that case a non-blank templateIdCache
    // replaces the current templateId as the baseline for detecting a change.
    val isFromSign = intent.extras?.getBoolean("FROM") ?: false
    val effectiveTemplateId = if (isFromSign && !cruiseTaskState.templateIdCache.isNullOrBlank()) {
        cruiseTaskState.templateIdCache
    } else {
        compareTemplateId
    }
    intent.extras?.getString("id")?.let {
        // The task id changes only to a non-blank value that differs from the current one.
        if (it.isNotBlank() && it != cruiseTaskState.taskId) cruiseTaskState.taskId = it
    }
    // A missing template_id reads as 0, which never counts as a change. For example, new id 12
    // against baseline "12" is no change, while 12 against "7" is a change and clears the filter.
    val newTemplateId = intent.extras?.getInt("template_id") ?: 0
    val newTemplateName = intent.extras?.getString("template_name")
    // 记录模板是否发生变化
    val hasTemplateChanged = newTemplateId > 0 && newTemplateId.toString() != effectiveTemplateId
    // The flag is rewritten on every call, so a pending header refresh is dropped when this intent
    // changes nothing.
    pendingTemplateHeaderRefresh = hasTemplateChanged
    if (hasTemplateChanged) {
        clearFilterState("template changed in onNewIntent")
    }
    KLog.i(
        TAG,
        "onNewIntent()~currentTemplateId:$compareTemplateId, compareTemplateId:$effectiveTemplateId, cachedTemplateId:${cruiseTaskState.templateIdCache}, newTemplateId:$newTemplateId, isFromSign:$isFromSign, hasTemplateChanged:$hasTemplateChanged"
    )
    var locationId = 0
    // When checkType is 1, the address and picture extras are not read and the sign-in shortcut is
    // skipped.
    if (cruiseTaskState.checkType != 1) {
        locationInfo.address = intent.extras?.getString("tab_message")
        filePath = intent.extras?.getString("picture")
        cruiseTaskState.signinPics = filePath
        // After sign-in, the snapshot is applied and details reload right away, even if the
        // template changed, with no subscribe event. The cache is cleared so the next intent
        // compares against templateId.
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
    // LOCATION_ID is used only as the event's verifyRange.
    locationId = intent.extras?.getInt("LOCATION_ID") ?: 0
    // A changed template is handed off through the subscribe event instead of being applied here,
    // and no reload happens on this path.
    if (hasTemplateChanged) {
        EventBus.getDefault().post(
            CruiseSubscribeEvent(
                1,
                newTemplateName,
                newTemplateId.toString(),
                null
            ).apply {
                isErrorSwitch = uiState.isErrorSwitch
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
    // A zero or negative id and a blank name each leave the stored value unchanged.
    if (newTemplateId > 0) {
        KLog.i(TAG, "set templateId:$newTemplateId")
        cruiseTaskState.templateId = newTemplateId.toString()
    }
    if (!newTemplateName.isNullOrBlank()) {
        cruiseTaskState.templateName = newTemplateName
    }
    // Only template tasks (isTemplate == 1) mirror the ids into mCruisePatrolCommon, post the
    // change event and push the LiveData. The task state is pushed in every case.
    if (cruiseTaskState.isTemplate == 1) {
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
    // The list is redrawn only when parentList already has entries.
    if (!(parentList.isNullOrEmpty())) {
        updateRecyclerView()
    }
}

internal fun CruiseShopNewFragment.searchLocal(name: String?) {
    KLog.i(TAG, "searchLocal ($name)")
    // The first parentList entry is removed whenever starList has entries; starList is cleared a
    // few lines below.
    if (!starList.isNullOrEmpty() && parentList != null) {
        parentList?.removeAt(0)
    }
    if (getSceneItemList() != null) {
        mFilterList?.clear()
        starList?.clear()
        // Modes other than single card start with a template header row. Its switch is closed when
        // modification is disallowed, when multiCommitState equals 2, or in coordinate mode;
        // otherwise it keeps the ElemeGroupedItem default.
        if (currentDisplayMode != CruiseDisplayMode.SINGLE_CARD) {
            val footbathShopModel =
                ElemeGroupedItem(false, mCruisePatrolCommon?.templateName).apply {
                    this.isRealHeader = true
                    id = mCruisePatrolCommon?.templateId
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
        // index counts every scene, including those with no matches, so parentPos stays the
        // scene's position in getSceneItemList.
        var index = 0
        for (templateSceneInfoObj in getSceneItemList()!!) {
            // Scene header rows are added even when none of their items match.
            if (currentDisplayMode != CruiseDisplayMode.SINGLE_CARD) {
                val sceneItem = ElemeGroupedItem(requireContext(), templateSceneInfoObj).apply {
                    this.scoreType = uiState.scoreType
                }
                mFilterList?.add(sceneItem)
            }

            val templateId = templateSceneInfoObj.id
            val modulePos: String? =
                presenter.getIsTemplate(templateId, cruiseTaskState.isTemplate)
            val items = detailMap?.get(modulePos)
            if (items != null) {
                for (data in items) {
                    var isChild = false
                    if (!data.rulesBoList.isNullOrEmpty()) {
                        for (rulesObj in data.rulesBoList!!) {
                            // A rule matches by case-sensitive substring, and a blank search name
                            // never matches any rule.
                            if (!name.isNullOrBlank() && (!rulesObj.ruleName.isNullOrBlank()) && rulesObj.ruleName!!.contains(
                                    name ?: ""
                                )
                            ) {
                                KLog.i(TAG, "细则命中：${rulesObj.ruleName}")
                                isChild = true
                            }
                        }
                    }
                    // An item is kept when name is exactly "", when its viewShopName contains
                    // name, or when one of its rules matched. A null name is treated as "", so
                    // every item with a non-null viewShopName matches; for example, "door" matches
                    // "Front door" but not "Door".
                    if ((name != null && name.isEmpty()) || (data.viewShopName != null && data.viewShopName!!.contains(
                            name ?: ""
                        )) || isChild
                    ) {
                        // With scene association on and a non-empty filterIds, matched items whose
                        // viewShopId is not in filterIds are skipped.
                        if (isSceneAssociationCheckItems)
                            if (!(filterIds.isNullOrEmpty() || filterIds?.contains(data.viewShopId?.toInt()) == true)) {
                                continue
                            }
                        // These fields are written onto the objects held in detailMap itself, not
                        // onto copies.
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
                                it.isTemplate = cruiseTaskState.isTemplate
                                it.totalNum = templateSceneInfoObj.dbViewShopNum
                            }
                        }
                        // Single-card items have the swipe menu turned off.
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
        // The linkage view is rebuilt from mFilterList. Fixed search applies only when the mode is
        // not single card.
        binding.linkage.init(
            mFilterList,
            primaryAdapterConfig,
            secondaryAdapterConfig,
            cruiseTaskState.isTemplate == 1,
            uiState.isAutoCloseCategory,
            uiState.isSimpleMode,
            uiState.isFixedSearch && currentDisplayMode != CruiseDisplayMode.SINGLE_CARD
        )
        // 根据搜索结果同步 dataHelper 的数据源
        if (name.isNullOrEmpty()) {
            // An empty or null search sends dataHelper back to mDataList; any other text makes it
            // read mFilterList.
            dataHelper.clearFilterList()
            KLog.i(TAG, "清空搜索，dataHelper 恢复使用 mDataList")
        } else {
            dataHelper.filterList = mFilterList
            KLog.i(TAG, "设置搜索结果，dataHelper 使用 mFilterList，size: ${mFilterList?.size}")
        }
    }
}
