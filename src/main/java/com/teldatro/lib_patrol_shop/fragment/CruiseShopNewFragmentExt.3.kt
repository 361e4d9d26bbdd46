package com.teldatro.lib_patrol_shop.fragment

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.util.VideoThumbUtils
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.dallalix.lib_video.utils.VideoUtils
import com.teldatro.common.Constants
import com.teldatro.helper.CooperateLocationScopeHelper
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_utils.FFWdzUtil
import com.teldatro.lib_utils.TestingConfig
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.roomdb.model.CruiseTempdbPhoto
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.socks.library.KLog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CruiseShopNewFragment.uploadPhotoToInspectionOSS(picList: List<CruiseShopParentListPic>, localPath: String) {
    val uploadSubscribe: RxBusResultDisposable<OssManagerEvent> = object : RxBusResultDisposable<OssManagerEvent>() {
        override fun onEvent(event: OssManagerEvent?) {
            // 上传完成后立即关闭弹窗
            closeDialog()
            // Unregister on the first event so later bus events do not start a second analysis.
            RxBus.getDefault().remove(this)

            // Only the first uploaded item is analysed, even if picList held several.
            KLog.i(TAG, "临时图片上传成功 -type:${event?.picList?.get(0)?.type} 本地路径: $localPath, OSS路径: ${event?.picList?.get(0)?.url}")

            // 上传成功后，自动触发AI分析
            startAiAnalysis(localPath, event?.picList?.get(0))
        }
    }

    val ossFileModel: MutableList<OssFileModel> = ArrayList()
    picList.forEach { pic ->
        KLog.i(TAG, "oss type:${pic.attachType} , pic url:${pic.url}")
        // attachType "1" maps to type 3 and anything else to 0. startAiAnalysis turns any non-zero
        // type into imageRetained = true.
        val ossModel = OssFileModel(
            if (pic.attachType == "1") 3 else 0,
            pic.url,
            pic.thumbUrl,
            pic.isOriginal
        )
        ossModel.needWaterMark = false // 不添加水印
        ossFileModel.add(ossModel)
    }
    OssManager.with(requireActivity(), false)
        .setPicList(ossFileModel)
        .setBusinessCode("inspection")
        .setVideoGif(false)
        .setCompressImage(true) // true表示：压缩图片
        .setCompressVideo(false)
        .setWaterMark(false, "")
        .subscribe(uploadSubscribe)
        .start()
}

/**
 * 开始AI分析
 * @param localPath 本地图片路径
 * @param ossModel OSS上传后的图片信息
 */
private fun CruiseShopNewFragment.startAiAnalysis(
    localPath: String,
    ossModel: OssFileModel?
) {
    KLog.i(TAG, "startAiAnalysis: 开始分析图片 $localPath, type:${ossModel?.type}, OSS: ${ossModel?.url}")

    // 调用AI分析接口
    val uuid = "Android${System.currentTimeMillis()}${(LoginUtils.getCachedUser()?.groupId ?: 0).toString().padStart(10, '0')}${(LoginUtils.getCachedUser()?.id ?: 0).toString().padStart(10, '0')}"
    // The UUID is "Android", the current epoch millis, then groupId and user id each left-padded
    // with zeros to 10 digits. For example, groupId 42 and id 7 give "Android<13
    // digits>00000000420000000007", 40 characters. A missing user pads zeros, and longer ids are
    // not truncated.
    KLog.i(TAG,"startAiAnalysis: 生成UUID = $uuid, 长度 = ${uuid.length}")
    presenter.analyzeMedia(
        taskId = cruiseTaskState.taskId,
        uuid = uuid,
        imageUrl = ossModel?.url ?: "",
        imageRetained = ossModel?.type != 0,
    ){ success, data, msg ->
        if (success) {
            KLog.i(TAG, "startAiAnalysis: 分析成功, 数据 data = $data")

            // 保存 mediaAnalyzeResultId 到 SharedPreferences
            val mediaAnalyzeResultId = data

            KLog.i(TAG, "startAiAnalysis: mediaAnalyzeResultId = $mediaAnalyzeResultId,localPath:$localPath, ossUrl = ${ossModel?.url}")
            // The id is cached only when it is non-empty and an OSS url exists, but Flutter is
            // told to refresh on every successful call.
            if (!mediaAnalyzeResultId.isNullOrEmpty() && ossModel?.url != null) {
                val sp = requireContext().getSharedPreferences("ai_analysis_cache", Context.MODE_PRIVATE)
                // The key is derived from the local path's hash, so analysing the same path again
                // overwrites the earlier result id.
                val key = "media_analyze_result_${localPath.hashCode()}"
                KLog.i(TAG, "handleFlutterSaveResult save 图片id : key($key) = mediaAnalyzeResultId( $mediaAnalyzeResultId)")
                sp.edit()
                    .putString(key, mediaAnalyzeResultId)
                    .apply()
                KLog.i(TAG, "startAiAnalysis: 已保存 mediaAnalyzeResultId 到 SP，key=$key, analysisId=$mediaAnalyzeResultId")
            }
            // 立即通知 Flutter 刷新 UI，显示 AI 分析结果
            notifyFlutterForceFlush(cruiseTaskState.taskId, -1)
        }
    }
}

fun CruiseShopNewFragment.getTempStateList(picList: List<CruiseShopParentListPic>?): List<CruiseTempdbPhoto>?{
    // The fragment's shared list is cleared and returned itself, so a later call changes what
    // earlier callers hold.
    cruseTempdbPhotoList.clear()
    picList?.forEach {
        //封装list数据 ,start时间
        if (it.lastModified > 0) {
            cruseTempdbPhotoList.add(
                CruiseTempdbPhoto(
                    it.lastModified,
                    cruiseTaskState.taskId
                )
            )
        }
    }
    return cruseTempdbPhotoList
}

fun CruiseShopNewFragment.mergeImage(index:Int,picList: MutableList<CruiseShopParentListPic>, pic: CruiseShopParentListPic, videoPath: String?, isOriginal: Boolean){
    KLog.i(TAG, "mergeImage()~videoPath:$videoPath")
    val sourceVideoPath = videoPath
    // This branch keeps the original file and adds no watermark. The thumbnail is read on IO, and
    // the callback runs back on Main.
    if (TestingConfig.isCompressMediaCodec) {
        // 使用协程在IO线程处理
        lifecycleScope.launch(Dispatchers.IO) {
            pic.url = videoPath;
            pic.isOriginal = isOriginal; //根据CheckBox状态，设置是否是原图
            pic.thumbUrl = VideoThumbUtils.getThumbnail(requireActivity(), videoPath);
            picList.add(pic);

            // 切回主线程更新UI和回调
            withContext(Dispatchers.Main) {
                mergeImageOnMain(this@mergeImage, index, picList, isOriginal);
            }
        }
    } else {
        // 使用原始视频路径
        val outputPath = Constants.Path.VIDEO_CAHCE_DIR + "merge_" + System.currentTimeMillis() + ".mp4";
        val instance = FFmpegUtil.getInstance()
        val outputFile = File(outputPath);
        val parentDir = outputFile.parentFile;
        // FFmpeg writes straight to outputPath, so the cache directory must exist first.
        if (parentDir == null || !parentDir.exists()) {
              // 创建目录
            File(outputPath).getParentFile()?.mkdirs();
        }
        //加逻辑层水印
        val waterMark = CruiseShopUtils.getWaterMark(requireContext(), null, favorShop?.name)
        val cmds = FFWdzUtil.buildMp4OverLay2(videoPath, waterMark, outputPath);
        KLog.d(TAG, "MP4===>转码加水印 cmds: " + cmds.joinToString());
        //获取视频时长
        var duration = (pic.videoTime?.toLong() ?: 0) * 1000;
        if (duration == 0L) {
            duration = VideoUtils.getVideoDuration(sourceVideoPath);
        }
        KLog.i(TAG, "getVideoDuration()~duration#" + duration);
        // 设置加水印提示文字
        changeDialogTitle(getString(R.string.add_video_water_mark));

        instance?.enQueueTask(cmds, duration, object : FFmpegUtil.Callback {
            override fun onStart() {
                KLog.i(TAG, "onStart()");
            }

            override fun onFailure() {
                // 视频失败，去掉提示文字
                KLog.i(TAG, "onFailure()");
                closeDialog()
                ToastUtil.showToast(
                    requireActivity(),
                    getString(R.string.add_video_water_mark_failure)
                )
            }

            override fun onComplete() {
                KLog.i(TAG, "onComplete()");
                // 当任务完成时，在协程中执行耗时操作
                lifecycleScope.launch(Dispatchers.IO) {
                    // Handling the merged file is kept off the main thread.
                    handleMergedVideo(pic, outputPath, isOriginal, this@mergeImage, sourceVideoPath, picList, index)
                }
            }

            override fun onProgress(progress: Float) {
                // Progress is scaled from a fraction, so 0.37 becomes 37. The title keeps its
                // plain text until the first non-zero percentage arrives.
                val currentProgress = (progress * 100).toInt()
                KLog.i(
                    TAG,
                    "onProgress(add_video_water_mark)#" + progress + ",currentProgress:" + currentProgress + "~"
                );

                if (currentProgress > 0) {
                    // 更新加水印进度提示文字
                    changeDialogTitle(getString(R.string.add_video_water_mark) + currentProgress + "%");
                }
            }
        });
    }
}

fun CruiseShopNewFragment.dealCooperateLocation() {
    val locationHelper =
        CooperateLocationScopeHelper.getInstance(
            requireActivity(), mShopListObj,
            object : CooperateLocationScopeHelper.ItemClickCallback {
                override fun callback(dataType: Int, mapStoreId: Int?) {
                    when (dataType) {
                        // Types 0 and 3 mean the address could not be obtained, and the page
                        // closes.
                        0, 3 -> {
                            ToastUtil.showToast(
                                requireContext(), context?.getString(R.string.fail_obtain_address_collaborator)
                            )
                            // 失败就需要finish掉
                            requireActivity().finish()
                        }

                        // Being out of scope closes the page only for a non-master when
                        // cooperation is allowed. Other types are ignored.
                        2 -> if (coordinateInfo.allowCooperate == true && !coordinateInfo.isMaster) {
                            ToastUtil.showToast(
                                requireActivity(),
                                context?.getString(R.string.beyond_store_scope_coordinator)
                            )
                            requireActivity().finish()
                        }

                        else -> {}
                    }
                }
            })

    locationHelper?.requestLocation(
        requireActivity(), 1002
    )
}
