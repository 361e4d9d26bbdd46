package com.teldatro.lib_patrol_shop.dialog

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.Gson
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.dallalix.lib_video.utils.VideoUtils
import com.lzy.okgo.utils.HttpUtils
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.lib_utils.FFWdzUtil
import com.teldatro.lib_utils.TestingConfig
import com.teldatro.model.cruise.AttachBean
import com.teldatro.model.cruise.CruiseItemBean
import com.teldatro.model.cruise.CruiseLiveCheckItemInput
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.roomdb.model.CruiseTempdbPhoto
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.teldatro.utils.water.WaterConfigUtils
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewBottomCheckItemDialog {
    internal val TAG: String
    lateinit var cruseTempResultList: List<PhotoInfo>
    private var checkType: Int = 0
    var cruiseShop: CruiseShopDBviewListObj? = null
    var taskId: String? = null
    private var mShopName: String? = null
    private lateinit var cruseTempdbPhotoList: MutableList<CruiseTempdbPhoto>
    private var mMaterialDialog: MaterialLoadingDialog? = null
    internal val mActivity: AppCompatActivity

    /**
     * Processes items one at a time starting at index i. A watermarked video hands off to
     * mergeImage and returns, and mergeImage calls back here with index + 1. uploadOSS runs once,
     * when the last item has been added. If i is at or past the end, nothing is uploaded.
     */
    fun addPicList(picList: MutableList<CruiseShopParentListPic>, boolean: Boolean, i: Int) {
        for (index in i until cruseTempResultList.size) {
            val pics = cruseTempResultList[index]
            val pic = CruiseShopParentListPic()
            // 1002: 视频
            if (pics.fileType == 1002) {
                pic.attachType = "1"
                // Integer division truncates: a length of 2,500,000 bytes gives "2441" (KB).
                pic.size = "" + pics.length.toInt() / 1024
                // A duration of 15,800 ms gives "15" (seconds, truncated).
                pic.videoTime = "" + pics.duration.toInt() / 1000
                // Video watermarking is gated by CruiseConfigUtils, while images below use
                // CompanyConfigUtils.
                if (!TextUtils.isEmpty(CruiseConfigUtils.getWaterState(true, mActivity))) {
                    mergeImage(index, picList, pic, CruiseShopUtils.getWaterMark(mActivity, pics.photoPath, mShopName), pics.photoPath, boolean)
                    return
                } else {
                    pic.url = pics.photoPath
                    pic.isOriginal = boolean
                    picList.add(pic)
                    if (index == cruseTempResultList.size - 1) {
                        uploadOSS(picList)
                        return
                    }
                }
            } else {
                var path = pics.photoPath
                if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(true, mActivity))) {
                    val waterMarkUtil = WaterConfigUtils.getConfigWaterMark(mActivity, mShopName)
                    val bitmap = BitmapUtils.reSizeImage(pics.photoPath)
                    // If the resize or the watermark config yields null, saveBitmap gets null. A
                    // null result makes the url "".
                    path = BitmapUtils.saveBitmap(if (bitmap == null || waterMarkUtil == null) null else waterMarkUtil.createWatermarkNew(mActivity, bitmap))
                            ?: ""
                }
                pic.attachType = "0"
                pic.url = path
                pic.isOriginal = boolean
                picList.add(pic)
                if (index == cruseTempResultList.size - 1) {
                    uploadOSS(picList)
                    return
                }
            }
        }
    }

    /**
     * Adds one video to picList, then either continues the chain or uploads when index is the last
     * one.
     */
    private fun mergeImage(index: Int, picList: MutableList<CruiseShopParentListPic>, pic: CruiseShopParentListPic, waterMarkPath: String, srcPath: String, boolean: Boolean) {
        // 使用 MediaCodec 压缩时不在本地合成水印
        if (TestingConfig.isCompressMediaCodec) {
            // Posted to the UI thread so the chain continues the same way as after an FFmpeg
            // merge.
            HttpUtils.runOnUiThread {
                pic.url = srcPath
                pic.isOriginal = boolean
                picList.add(pic)
                if (index < cruseTempResultList.size - 1) {
                    addPicList(picList, boolean, index + 1)
                } else {
                    uploadOSS(picList)
                }
            }
        } else {
            // The timestamp in the name keeps successive merges from overwriting each other's
            // output.
            val desPath = Constants.Path.VIDEO_CAHCE_DIR + "merge_" + System.currentTimeMillis() + ".mp4"
            if (!File(desPath).parentFile.exists()) {
                File(desPath).parentFile.mkdirs()
            }
            val keyCommand = FFWdzUtil.buildMp4OverLay2(srcPath, waterMarkPath, desPath)
            KLog.d(TAG, "MP4===>转码加水印 cmds: " + keyCommand.joinToString())
            val duration = VideoUtils.getVideoDuration(srcPath)
            FFmpegUtil.getInstance()?.enQueueTask(keyCommand, duration,
                    object : FFmpegUtil.Callback {
                        override fun onStart() {
                            KLog.i(TAG, "onStart()")
                        }

                        override fun onComplete() {
                            KLog.i(TAG, "onComplete()~VideoPath#$desPath")
                            HttpUtils.runOnUiThread {
                                // The watermark image is a temporary input and is no longer needed
                                // once the merge is done.
                                if (File(waterMarkPath).exists()) {
                                    File(waterMarkPath).delete()
                                }
                                pic.url = desPath
                                pic.isOriginal = boolean
                                picList.add(pic)
                                // The next item or the upload starts one second after the merged
                                // file is recorded.
                                GlobalScope.launch {
                                    if (index < cruseTempResultList.size - 1) {
                                        delay(1000)
                                        addPicList(picList, boolean, index + 1)
                                    } else {
                                        delay(1000)
                                        uploadOSS(picList)
                                    }
                                }
                            }
                        }

                        override fun onFailure() {
                            KLog.i(TAG, "onFailure()")
                        }

                        override fun onProgress(progress: Float) {
                            // progress is a fraction: 0.375 shows as 37%. A value of 0 leaves the
                            // message unchanged.
                            val currentProgress = (progress * 100).toInt()
                            KLog.i(TAG, "onProgress()#$progress,currentProgress:$currentProgress~")
                            if (currentProgress > 0 && mMaterialDialog != null)
                                mMaterialDialog?.setMessage(mActivity.getString(com.oblaria.cameraview.R.string.add_video_water_mark) + " " + currentProgress + "% ")
                        }
                    }
            )
        }
    }

    /**
     * 上传云存
     */
    fun uploadOSS(_picList: MutableList<CruiseShopParentListPic>, needWaterPic: Boolean? = true) {
        // Returns before the loading dialog is shown, so an empty list never leaves a dialog open.
        if (_picList.isEmpty()) {
            return
        }
        startDialog(mActivity.getString(R.string.edit_video_waiting))
        KLog.i(TAG, "uploadOSS(_picList: ${_picList.size} lastModified:${_picList[0]?.lastModified})")
        // OSS results are written into this copy, and the copy is what gets prepended and saved.
        val picList = CruiseSimpleUtils.copyPicsForOssUploadRequest(_picList)
        OssManager.with(mActivity, false).setPicList(picList.map {
            // attachType "1" (video) maps to OSS type 3; everything else maps to 0.
            OssFileModel(if ("1" == it.attachType) 3 else 0, it.url, it.thumbUrl, it.isOriginal).apply {
                // needWaterPic == false skips compression and sends no watermark. A null value
                // gets neither behaviour: it is compressed but not watermarked.
                skipCompress = needWaterPic == false
            }
        }).setBusinessCode("inspection").setVideoGif(false).setCompressImage(true).setCompressVideo(true).setWaterMarkPath(if (needWaterPic == true) CruiseShopUtils.getWaterMark(mActivity, null, mShopName) else null).subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
            override fun onEvent(t: OssManagerEvent?) {
                // Unsubscribes on the first event so the save runs once per upload.
                RxBus.getDefault().remove(this)
                KLog.i(TAG, "quick shot pic upload oss success url :" + t?.picList?.get(0)?.url)
                refreshOssUploadData(t?.picList, picList)
                val list = mutableListOf<CruiseShopParentListPic?>()
                cruiseShop?.pictureList?.let {
                    list.addAll(it)
                }
                // New uploads go ahead of the shop's existing pictures.
                list.addAll(0, picList)
                cruiseShop?.let {
                    this@NewBottomCheckItemDialog.saveLiveCheckV1Pics(mActivity, 0, it.viewShopStatus, taskId, list, cruiseShop?.rulesBoList, cruiseShop?.scoreOptions)
                }
            }
        }).start()
    }

    /**
     * 更改上传云图片在内存中的实体数据
     * picBos 集合顺序必须与 picList 顺序一致
     */
    fun refreshOssUploadData(picBos: List<OssFileModel>?, picList: List<CruiseShopParentListPic?>?) {
        KLog.i(TAG, "picBos sie:${picBos?.size} , picList size:${picList?.size}")
        picBos?.forEachIndexed { index, ossBean ->
            if (index < (picList?.size ?: 0) && !StringUtils.isEmpty(ossBean.url)) {
                picList?.get(index)?.run {
                    url = ossBean.url
                }
                picList?.get(index)?.run {
                    thumbUrl = ossBean.thumbUrl
                }
            }
        }
    }

    /**
     * Sends one CruiseItemBean for the current inspection item, built from all attaches, rule
     * statuses and the chosen score option.
     */
    fun saveLiveCheckV1Pics(context: Context, position: Int, status: Int, taskId: String?, list: MutableList<CruiseShopParentListPic?>?, rulesList: MutableList<CruiseRulesBo>?, scoreOptions: MutableList<ScoreOptions>? = null) {
        KLog.i(TAG, "saveLiveCheckV1Pics taskId:$taskId detailId:${cruiseShop?.viewShopId}, position:$position")
        val cruiseLiveCheckItemInput = CruiseLiveCheckItemInput()
        cruiseLiveCheckItemInput.id = taskId
        cruiseLiveCheckItemInput.isReview = false
        val bean = CruiseItemBean()
        bean.inspectionItemId = cruiseShop?.viewShopId
        bean.status = status
        list?.let {
            val list = mutableListOf<AttachBean>()
            for (pic in it) {
                val cruiseAttach = AttachBean()
                cruiseAttach.attachType = pic?.attachType
                cruiseAttach.name = pic?.tag
                cruiseAttach.url = pic?.url
                cruiseAttach.thumbUrl = pic?.thumbUrl
                cruiseAttach.deviceId = pic?.deviceId
                cruiseAttach.videoTime = pic?.videoTime
                cruiseAttach.size = pic?.size
                cruiseAttach.snapshotTime = pic?.snapshotTime
                list.add(cruiseAttach)
            }
            bean.attaches = list
        }
        rulesList?.let {
            val list = arrayListOf<DetailRuleBean>()
            for (item in 0 until it.size) {
                val detailRule = DetailRuleBean()
                detailRule.id = it[item].ruleId
                detailRule.status = it[item].status
                list.add(detailRule)
            }
            bean.subItemStatusList = list
        }
        // checkType 2 sends the inspector remark; any other value sends the description.
        if (checkType == 2) {
            if (cruiseShop != null) {
                if (cruiseShop?.inspectorRemark != null) {
                    bean.inspectorRemark = cruiseShop?.inspectorRemark
                }
            }
        } else {
            if (cruiseShop != null) {
                if (cruiseShop?.description != null) {
                    bean.description = cruiseShop?.description
                }
            }
        }
        // The last matching option wins if several match. Statuses other than 0 and 1 send no
        // option.
        scoreOptions?.let {
            //将选项分数和选项ID传给后台
            when (status) {
                0 -> {
                    for (option in it) {
                        if (option.selected) {
                            bean.optionScore = option.score //选项分数
                            bean.optionId = option.id //选项ID
                        }
                    }
                }
                1 -> {
                    for (option in it) {
                        if (option.status == 1) {
                            bean.optionScore = option.score
                            bean.optionId = option.id
                        }
                    }
                }
            }
        }
        cruiseLiveCheckItemInput.multiCmd = mutableListOf<CruiseItemBean>(bean)
        val jsonString = Gson().toJson(cruiseLiveCheckItemInput)
        val params = OkHttpRequestParams()
        params.applicationStringJson(jsonString)
        CruiseShopApi.getInstance().saveLiveCheckAll(params, object : OnResponseCallback<List<CruiseMultiCmd>>(context, R.string.being_deleted) {
            override fun onFinish() {
                super.onFinish()
                dismissDialog()
                setLocalData(true, list)
                mActivity.setResult(CruiseShopEvent.CruiseEvent.REFRESH_DETAIL)
                (mActivity as? CruiseShopActivity)?.saveSuccess()
            }

            override fun onSuccessList(bean: MutableList<CruiseMultiCmd>?) {
                val list = getTempStateList(list)
                deleteResultTable(list)
                finish()
            }

            override fun onFailure(code: Int, message: String?) {
                // On 409 the local items are kept and the isSaveNewAbnormalCode flags are left
                // untouched. Other failures clear those flags first.
                if (code == 409) {
                    //保存失败的本地商品不会被移除
                    setLocalData(false, list)
                    message?.let { it1 -> showToast(it1) }
                } else {
                    message?.let { it1 -> showToast(it1) }
                    for (pic in list ?: mutableListOf()) {
                        pic?.isSaveNewAbnormalCode = false
                    }
                    (mActivity as? CruiseShopActivity)?.saveFailure(code, message)
                    setLocalData(false, list)
                }
            }
        })
    }

    /**
     * Reuses and clears the shared cruseTempdbPhotoList, so an earlier returned list is emptied
     * too. Only pictures with lastModified > 0 have a local temp record to remove.
     */
    private fun getTempStateList(list: MutableList<CruiseShopParentListPic?>?): MutableList<CruiseTempdbPhoto> {
        cruseTempdbPhotoList.clear()
        KLog.i(TAG, "getTempStateList#list size:${list?.size}")
        if (list != null) {
            for (pic in list) {
                if (pic != null && pic.lastModified > 0) {
                    KLog.i(TAG, "getTempStateList#lastModified:${pic.lastModified},taskId:${taskId}")
                    cruseTempdbPhotoList.add(CruiseTempdbPhoto(pic.lastModified, taskId))
                }
            }
        }

        return cruseTempdbPhotoList
    }
}
