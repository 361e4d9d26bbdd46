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

// This file holds part of a larger class: the helpers that upload a picture list to OSS
// and the handlers that start a photo action from a patrol item click.

fun CruiseShopNewFragment.uploadOSS(_picList: MutableList<CruiseShopParentListPic>, isTransVideo: Boolean? = false, destStatus: Int? = null, needWaterPic: Boolean? = true, isFlutterTask: Boolean? = false, evaluationId: String? = null, notifyFlutterPicAddResult: Boolean = false, skipCompress: Boolean = false){
    KLog.i(TAG, "uploadOSS(_picList: ${_picList.size}$) ,destStatus:$destStatus , evaluationId:$evaluationId")
    if (_picList.isEmpty()) {
        KLog.e(TAG, "uplodate pic list is Empty!!~")
        return
    }
    // 使用Helper创建原始数据副本，用于OSS上传后的数据更新比较
    val uploadPicList = CruiseSimpleUtils.copyPicsForOssUploadRequest(_picList)
    
    when (isTransVideo) {
        true -> {
            startDialog(getString(R.string.dialog_upload_message))
        }else -> {}
    }

    // Handles a single event: it closes the dialog and unregisters itself on the first result, so
    // each uploadOSS call needs its own subscriber.
    var rxDisposable = object : RxBusResultDisposable<OssManagerEvent>() {
        protected override fun onEvent(event: OssManagerEvent?) {
            closeDialog()
            RxBus.getDefault().remove(this)
            KLog.i(TAG, "quick shot pic upload oss url :${event?.picList?.get(0)?.url}")

            val directList = if (!ListUtils.isEmpty(mFilterList)){
                mFilterList
            } else {
                mDataList
            }
            
            // detailPosition indexes whichever list is on screen, so the filtered list is used
            // whenever it has entries and the full list otherwise.
            val data = directList?.get(uiState.detailPosition)?.info

            // Runs before every branch below, because each of them reads uploadPicList rather than
            // event.picList.
            CruiseSimpleUtils.refreshOssUploadData(event?.picList, uploadPicList)

            // Order of precedence: video conversion, then the Flutter add-result callback, then a
            // Flutter task, and only otherwise a save of the item's pictures.
            if (isTransVideo == true) {
                updatePicToVideo(event?.picList?.get(0)?.url, event?.picList?.get(0)?.thumbUrl)
            } else {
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
                    this@uploadOSS.sendUploadResultToFlutter(picListMap, evaluationId ?: "")
                } else {
                    // Starts from the item's current pictures so the save sends the whole list,
                    // not just the new uploads.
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
                                    // Every existing entry whose url equals lastUrl is replaced,
                                    // not only the first; if none match, the edited picture is
                                    // dropped.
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

                    // Any file in the merged list that has not finished uploading aborts the save,
                    // leaving the server list unchanged.
                    if (!OssManagerEventUtil.isAllOSSFinish(totalList)) {
                        CommonUtils.showToast(
                            activity,
                            activity?.getString(R.string.task_upload_image_failed)
                        )
                        return
                    }
                    // Defaults to 2 when the item has no data; a non-null destStatus overrides it.
                    // Only the ccIds lookup uses this value, while the save params receive
                    // destStatus as passed.
                    var viewShopStatus = data?.viewShopStatus ?: 2
                    destStatus?.let {
                        viewShopStatus = it
                    }
                    KLog.i(TAG, "update new pic list size:${totalList.size}~,saveLiveCheckV1Pics()~destStatus:$viewShopStatus")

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
    // Only local video files get a generated watermark sticker. Images, remote http(s) urls, blank
    // urls and files already marked as watermarked get null.
    val ossFileModels = uploadPicList.map { pic ->
        val isVideo = pic.attachType == "1"
        // 为视频准备水印路径，图片传递 null
        val waterMarkPath = if (isVideo && needWaterMark && !pic.hasWaterMark && !pic.url.isNullOrBlank() && pic.url?.startsWith("http", true) != true) {
            // nanoTime keeps sticker file names distinct across the videos in one batch.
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
                // A missing or zero-length sticker file is treated the same as a failed
                // generation.
                waterMarkFile.isFile && waterMarkFile.length() > 0
            }.also { result ->
                if (result == null) {
                    // Only the last failing url is kept for the log. Any single failure stops the
                    // whole batch below.
                    waterMarkFailedUrl = pic.url
                }
            }
        } else {
            null
        }

        // Type 3 marks a video and 0 an image. An item with a sticker is never uploaded as an
        // original.
        OssFileModel(
            if (isVideo) 3 else 0,
            pic.url,
            pic.thumbUrl,
            pic.isOriginal && waterMarkPath.isNullOrEmpty() // 有生图水印时原图禁用
        ).apply {
            this.hasWaterMark = pic.hasWaterMark // 已有水印时 waterMarkPath=null，不二次叠加
            this.skipCompress = skipCompress // 透传跳过压缩标记
            this.waterMarkPath = waterMarkPath
        }
    }

    if (waterMarkFailedUrl != null) {
        KLog.e(TAG, "视频水印生成失败，终止上传：$waterMarkFailedUrl")
        // The subscriber is not registered yet, so only the dialog opened for video conversion
        // needs closing.
        closeDialog()
        CommonUtils.showToast(
            activity,
            activity?.getString(R.string.task_upload_image_failed)
        )
        return
    }
    KLog.i(TAG, "批量视频水印按文件独立生成，上传文件数：${ossFileModels.size}")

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
    // A negative position means the clicked item was not found, and no photo action starts.
    val pos = updateDetailPosition(event.itemId)
    KLog.i(TAG, "handlePhotoAction: itemId=${event.itemId}->pos:$pos")
    if (pos >= 0) {
        uiState.detailPosition = pos
        // The picture list is passed as a new ArrayList, so later changes to that list do not
        // alter data.pictureList.
        event.applyToCruise(dataHelper.getDetailData(pos))?.let { data ->
            CruiseModelUtils.quickPhotoAction(
                data = data,
                position = pos,
                nextPosition = -1,
                content = data.description ?: "",
                advise = data.viewShopStatus,
                picList = ArrayList(data.pictureList),
                listener = detailListener,
                isTemplate = cruiseTaskState.isTemplate,
                config = cruiseShopObj?.config,
                fromQuickShot = false,
                isCameraPhoto = isFromCamera,
                operateType = operateType,
                cruiseFromType = CruiseFromType.CRUISE_TYPE_FLUTTER
            )
        }
    }
}

fun CruiseShopNewFragment.handleTakePhoto(event: PatrolItemClickEvent) {
    handlePhotoAction(event, "直接拍照", isFromCamera = true, operateType = CruiseOperateType.TYPE_TAKE_PHOTO)
}

fun CruiseShopNewFragment.handleChoosePhoto(event: PatrolItemClickEvent) {
    handlePhotoAction(event, "从相册选择图片", isFromCamera = false, operateType = CruiseOperateType.TYPE_CHOOSE_PHOTO_GALLERY)
}

fun CruiseShopNewFragment.handleSelectCachedPhoto(event: PatrolItemClickEvent) {
    handlePhotoAction(event, "从临时图库选择图片", isFromCamera = false, operateType = CruiseOperateType.TYPE_CHOOSE_PHOTO_TEMP)
}
