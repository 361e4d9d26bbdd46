package com.teldatro.lib_patrol_shop.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context.MODE_PRIVATE
import android.content.DialogInterface
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.text.TextUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.utils.CruiseAiTempUtils
import com.teldatro.lib_patrol_shop.utils.CruiseBuriedUtils
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.oss.OssConstant
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.FileUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.teldatro.utils.water.WaterConfigUtils
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions

// ========== 9. 保存图片到本地相册 ==========

/**
 * 保存图片到本地相册
 */
@SuppressLint("CheckResult")
private fun CruiseShopNewFragment.saveToLocalAlbum(position: Int, picIndex: Int) {
    CruiseShopFragmentHelper.Logger.logMethodEntry(TAG, "saveToLocalAlbum",
        "position" to position, "picIndex" to picIndex)

    uiState.detailPosition = position
    currentPicIndex = picIndex

    val pds = dataHelper.getDetailData(uiState.detailPosition)
    val parentListPic = pds?.pictureList?.get(picIndex)

    CruiseShopFragmentHelper.Logger.logMethodEntry(TAG, "pic url", "url" to parentListPic?.url)

    val tempPath = parentListPic?.url
    val temp = if (parentListPic != null && tempPath != null) {
        // The file name is whatever follows the last "/", e.g. ".../a/x.jpg" gives "x.jpg". With
        // no "/", lastIndexOf is -1 and the whole url is used.
        tempPath.lastIndexOf("/")
    } else {
        0
    }
    val name = if (parentListPic != null && tempPath != null) {
        tempPath.substring(temp + 1)
    } else {
        null
    }

    val outPath = Constants.Path.DOWNLOAD_VIDEO_PATH + name
    FileUtil.checkFileDirectorySafe(outPath)

    // The downloader must be set up before getImpl() is used.
    FileDownloader.setup(requireActivity())
    CruiseShopFragmentHelper.Logger.logMethodEntry(TAG, "out path", "path" to outPath)

    FileDownloader.getImpl().create(parentListPic?.url)
        .setPath(outPath)
        .addHeader("Ovo-Authorization",
            LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
        .addHeader("Referer", OssConstant.getRefererValue())
        .setListener(object : FileDownloadListener() {
            override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }

            override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }

            override fun completed(task: BaseDownloadTask) {
                ToastUtil.showToast(
                    requireActivity(),
                    getString(R.string.ticket_downloaded) + Constants.Path.DOWNLOAD_VIDEO_PATH + name
                )
                // The scan makes the saved file show up in the gallery app.
                MediaScannerConnection.scanFile(
                    requireActivity(),
                    arrayOf(task.path),
                    null
                ) { _, _ ->
                    // 文件扫描完成回调
                }
            }

            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }

            override fun error(task: BaseDownloadTask, e: Throwable) {
                e.printStackTrace()
            }

            override fun warn(task: BaseDownloadTask) {
            }
        })
        .start()
}

// ========== 10. 切换巡店模板 ==========

/**
 * 切换巡店模板。
 */
private fun CruiseShopNewFragment.switchTemplate() {
    CruiseShopFragmentHelper.Logger.logMethodEntry(TAG, "switchTemplate")
    // 1. 校验是否允许切换模板
    if (!planInfo.isPlanWithTemplate && (cruiseShopObj == null || cruiseShopObj?.templateAllowModify != false)) {
        toSubscribeTemplate()
        CruiseBuriedUtils.addPoint(
            requireActivity(),
            cruiseTaskState.checkType,
            CruiseBuriedUtils.BuriedPointType.TEMPLATE_CHANGE
        )
    } else {
        ToastUtil.showToast(requireActivity(), "来自计划巡店并带模板，不允许切换模板！")
    }
}

// ========== 11. 更新图片为视频 ==========

/**
 * 更新图片为视频
 * @param videoPath 视频路径
 * @param thumbUrl 缩略图路径
 */
fun CruiseShopNewFragment.updatePicToVideo(videoPath: String?, thumbUrl: String?) {
    CruiseShopFragmentHelper.Logger.logMethodEntry(TAG, "updatePicToVideo", "videoPath" to videoPath)

    val pds = dataHelper.getDetailData(uiState.detailPosition)
    val temp = dataHelper.getPictureListCopy(uiState.detailPosition)

    // An out-of-range index leaves the list as it was, but it is still saved below.
    if (currentPicIndex < (temp?.size ?: 0)) {
        val pic = temp?.get(currentPicIndex)
        val newPic = CruiseShopParentListPic().apply {
            // The new video keeps the original snapshotTime and takes its place at the same index.
            snapshotTime = pic?.snapshotTime
            attachType = "1" // 视频
            url = videoPath
            this.thumbUrl = thumbUrl
        }
        temp?.removeAt(currentPicIndex)
        temp?.add(currentPicIndex, newPic)
    }

    // 使用 Helper 保存
    val saveParams = saveHelper.createSaveCheckItemPicsParams(
        uiState.detailPosition,
        temp,
        pds?.viewShopStatus ?: 2
    )
    mCruiseViewModel.saveLiveCheckV1Pics(saveParams)
}

// ========== 12. 选择图片（从本地/相册） ==========

/**
 * 选择图片（从本地/相册）
 */
@SuppressLint("CheckResult")
private fun CruiseShopNewFragment.chooseImageLocal(position: Int) {
    val pds = dataHelper.getDetailData(position)

    // The dialog path needs audio and camera permission before storage. The direct path needs
    // storage only and goes straight to takeTempdb.
    if (CruiseShopUtils.shouldShowImageSourceDialog(requireContext(), pds?.isUploadFromPhotoAlbum)) {
        // 申请录音、相机权限
        RxPermissions(requireActivity())
            .request(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
            .subscribe { result ->
                if (result) {
                    if (PermissionUtil.getInstance()?.requestStorageComm(requireActivity()) == true) {
                        // 构建点击监听器
                        val array = resources
                            .getStringArray(R.array.get_media_resource_from_local)
                        val listener = DialogInterface.OnClickListener { _, which ->
                            if (which == 0) {
                                takePhoto(position)
                            } else if (which == 1) {
                                takeTempdb(position)
                            }
                        }
                        // 构建弹窗列表
                        val builder = AlertDialog.Builder(activity)
                        builder.setItems(array, listener).create().show()
                    } else {
                        CruiseShopFragmentHelper.ErrorHandler.handlePermissionError(requireActivity())
                    }
                } else {
                    CruiseShopFragmentHelper.ErrorHandler.handlePermissionError(requireActivity())
                }
            }
    } else {
        if (PermissionUtil.getInstance()?.requestStorageComm(requireActivity()) == true) {
            takeTempdb(position)
        } else {
            CruiseShopFragmentHelper.ErrorHandler.handlePermissionError(requireActivity())
        }
    }
}

// ========== 13. 拍摄 ==========

/**
 * 拍摄或选择媒体
 */
private fun CruiseShopNewFragment.takePhoto(position: Int, cruiseTaskType: Int? = null) {
    KLog.i(TAG, "takePhoto()~")

    val pds = dataHelper.getDetailData(position)
    val count = pds?.pictureList?.size ?: 0

    mediaHandler.chooseFromGallery(
        position = position,
        currentPicCount = count,
        shopName = mShopListObj?.name,
        cruiseTaskType = cruiseTaskType,
        beforeShowDialog = {
            if (cruiseTaskType == null || cruiseTaskType != CruiseFromType.CRUISE_TYPE_FLUTTER.type) {
                startDialog(getString(R.string.edit_video_waiting))
            }
        },
        onResult = { list ->
            KLog.i(TAG, "takePhoto()~onResult#list:" + list.size)
            // 非 Flutter 来源直接上传，否则回传给 Flutter
            if (cruiseTaskType == null || cruiseTaskType != CruiseFromType.CRUISE_TYPE_FLUTTER.type) {
                uploadOSS(list)
            } else {
                // 处理从 Flutter 进来的保存逻辑
                handleFlutterSaveResult(list)
            }
        }
    )
}

/**
 * 处理从 Flutter 进来的保存逻辑
 */
fun CruiseShopNewFragment.handleFlutterSaveResult(picList: List<CruiseShopParentListPic>) {
    KLog.i(TAG, "handleFlutterSaveResult() - 回传数据给 Flutter")
    
    try {
        // The callback can arrive after the fragment is detached. context and SharedPreferences
        // are unavailable then, so the result is dropped.
        if (!isAdded || context == null) {
            KLog.i(TAG, "handleFlutterSaveResult: Fragment not attached, skipping.")
            return
        }

        val detailPds = dataHelper.getDetailData(uiState.detailPosition)
        val evaluationId = detailPds?.viewShopId
        val context = this.context
        val prefs = context?.getSharedPreferences("ai_analysis_cache", MODE_PRIVATE)
        
        // 处理分析结果缓存（analysisId）
        for (pic in picList) {
            if (!pic.url.isNullOrEmpty()) {
                // The key is derived from the url's hashCode, so the writer of this cache must
                // build the same key from the same url string.
                val key = "media_analyze_result_${pic.url?.hashCode() ?: 0}"
                val cachedAnalysisIdFromPref = prefs?.getString(key, null)
                KLog.i(TAG, "handleFlutterSaveResult() - 处理图片key($key)->analysisId:($cachedAnalysisIdFromPref)")
                // An empty or missing cache entry leaves the picture's existing analysisId
                // unchanged.
                if (!cachedAnalysisIdFromPref.isNullOrEmpty()) {
                    KLog.i(TAG, "handleFlutterSaveResult() - 分析ID存在: $cachedAnalysisIdFromPref, url: ${pic.url}")
                    pic.analysisId = cachedAnalysisIdFromPref
                }
            }
        }
        
        // 回传数据
        KLog.i(TAG, "handleFlutterSaveResult() - evaluationId: $evaluationId, picCount: ${picList.size}")
        CruiseAiTempUtils.onPicAddResult(evaluationId, cruiseTaskState.getTaskId(), picList)
        KLog.i(TAG, "handleFlutterSaveResult() - 数据已回传")
        
    } catch (e: Exception) {
        // Errors are only logged, so Flutter gets no result for this batch.
        KLog.e(TAG, "handleFlutterSaveResult() - 异常: ${e.message}", e)
    }
}

// ========== 14. 添加图片列表 ==========

/**
 * 添加图片列表
 * @param picList 图片列表
 */
fun CruiseShopNewFragment.addPicList(
    picList: MutableList<CruiseShopParentListPic>,
    isOriginal: Boolean,
    index: Int
) {
    // Starts at index so mergeImage can resume here after a watermarked video; items before index
    // are assumed to be in picList already.
    for (i in index until cruseTempResultList.size) {
        val photoInfo = cruseTempResultList[i] as PhotoInfo
        val pic = CruiseShopParentListPic()
        // Items with fileType 1002 are stored with attachType "1"; every other type takes the
        // image branch with attachType "0".
        if (photoInfo.fileType == 1002) {
            pic.attachType = "1"
            // Bytes to whole KB, truncated, e.g. 2_500_000 gives "2441".
            pic.size = (photoInfo.length.toInt() / 1024).toString() + ""
            // Milliseconds to whole seconds, truncated, e.g. 65_400 gives "65".
            pic.videoTime = (photoInfo.duration.toInt() / 1000).toString() + ""
            if (!TextUtils.isEmpty(CruiseConfigUtils.getWaterState(true, activity))) {
                CruiseShopUtils.getWaterMark(
                    requireContext(),
                    photoInfo.photoPath,
                    favorShop?.name,
                    TimeUtil.YMDWater
                )
                // 合并后由 mergeImage 继续处理剩余项
                mergeImage(i, picList, pic, photoInfo.photoPath, isOriginal)
                // Returns so that mergeImage handles the rest of the list; looping on here would
                // add items twice.
                return
            } else {
                pic.url = photoInfo.photoPath
                pic.original = isOriginal
                picList.add(pic)
                // Upload happens only when the last temp item is reached, so the whole batch goes
                // in one call. If index is already at or past the end, nothing is added or
                // uploaded.
                if (i == cruseTempResultList.size - 1) {
                    uploadOSS(picList)
                }
            }
        } else {
            val outPath: String
            if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(true, activity))) {
                val wm = WaterConfigUtils.getConfigWaterMark(
                    requireContext(),
                    mShopListObj?.name
                )
                val bitmap = BitmapUtils.reSizeImage(photoInfo.photoPath)
                val copy: Bitmap? = if (bitmap != null && wm != null) {
                    wm.createWatermarkNew(activity, bitmap)
                } else {
                    null
                }
                // If the bitmap or watermark config is null, copy is null and the url falls back
                // to saveBitmap's result or an empty string.
                outPath = BitmapUtils.saveBitmap(copy) ?: ""
            } else {
                outPath = photoInfo.photoPath
            }
            pic.attachType = "0"
            pic.url = outPath
            pic.original = isOriginal
            picList.add(pic)
            if (i == cruseTempResultList.size - 1) {
                uploadOSS(picList)
            }
        }

    }
}
