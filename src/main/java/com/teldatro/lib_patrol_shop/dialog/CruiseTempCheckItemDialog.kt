package com.teldatro.lib_patrol_shop.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.dallalix.lib_video.utils.VideoUtils
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.socks.library.KLog
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.configs.CruiseModelUtils
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopSimpleBinding
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.lib_utils.FFWdzUtil
import com.teldatro.lib_utils.TestingConfig
import com.teldatro.model.cruise.AttachBean
import com.teldatro.model.cruise.CruiseItemBean
import com.teldatro.model.cruise.CruiseLiveCheckItemInput
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.roomdb.AppDatabase
import com.teldatro.roomdb.model.CruiseTempdbPhoto
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.teldatro.utils.water.WaterConfigUtils
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.dialog.SimpleAlertDialog
import com.teldatro.widget.dialog.SimpleListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * The new-UI check item sheet of the photo album (CruiseTempdbChooseActivity): the check item the
 * album pictures go to, its picture grid (CruiseTempCheckItemAdapter), and the upload of the chosen
 * album pictures to the item (OSS, then syncRecord/v1 with the item's pictures; the album photos
 * used are recorded in the temp photo table and the album is told through callback).
 */
class CruiseTempCheckItemDialog(
    val mActivity: AppCompatActivity,
    private val _cruiseType: Int? = 0,
    private val callback: () -> Unit
) {
    val TAG: String = javaClass.simpleName

    var taskId: String? = null
    var mShopId: Int = 0
    var mShopName: String? = null
    var checkType = 0
    var allowCase: Boolean? = null
    var allowExternalSharing: Boolean? = null

    /** The check item shown. */
    var cruiseShopDbObj: CruiseShopDBviewListObj? = null

    /** The album pictures addPicList turns into uploads (watermarked first where the company sets it). */
    var cruseTempResultList: MutableList<PhotoInfo> = ArrayList()
    private val cruseTempdbPhotoList: MutableList<CruiseTempdbPhoto> = ArrayList()

    /** The item drawn as the new check list draws its cards. */
    private val binding: ItemCruiseShopSimpleBinding = ItemCruiseShopSimpleBinding.inflate(LayoutInflater.from(mActivity))
    private val bsdl: BottomSheetDialog = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
    private val photoAdapter = CruiseTempCheckItemAdapter(this, mActivity)
    private var mMaterialDialog: MaterialLoadingDialog? = null
    private var morePicDialog: SimpleAlertDialog? = null

    init {
        bsdl.setContentView(binding.root)
        binding.photoListGridView.layoutManager = GridLayoutManager(mActivity, 3)
        binding.photoListGridView.adapter = photoAdapter
    }

    fun refreshData(taskId: String?, mShopId: Int, mShopName: String?, data: CruiseShopDBviewListObj) {
        this.taskId = taskId
        this.mShopId = mShopId
        this.mShopName = mShopName
        cruiseShopDbObj = data
        KLog.i(TAG, "refreshData()~ taskId:$taskId,shopId:$mShopId,shopName:$mShopName")
        showContentView()
        showDialog()
    }

    fun setShareConfigSnap(_allowCase: Boolean?, _allowExternalSharing: Boolean?) {
        allowCase = _allowCase
        allowExternalSharing = _allowExternalSharing
    }

    private fun showContentView() {
        val data = cruiseShopDbObj ?: return
        CruiseModelUtils.setSpanTitleNew(binding, data, data.isTemplate, null)
        photoAdapter.mList = ArrayList()
        data.pictureList?.forEach { pic -> if (pic != null) photoAdapter.mList.add(pic) }
        binding.photoListGridView.visibility =
            if (photoAdapter.mList.isEmpty()) View.GONE else View.VISIBLE
        photoAdapter.notifyDataSetChanged()
    }

    /**
     * The edited picture (the viewer's edit, fromType 2) takes the place of the one at its edit
     * position: the old one leaves the item and the edited file is uploaded and saved to it.
     */
    fun updateEdiPic(event: PhotoInfo) {
        val pictures = cruiseShopDbObj?.pictureList ?: return
        val pos = event.editPos
        if (pos < 0 || pos >= pictures.size || TextUtils.isEmpty(event.photoPath)) return
        val old = pictures.removeAt(pos)
        val pic = CruiseShopParentListPic()
        pic.attachType = old?.attachType ?: "0"
        pic.url = event.photoPath
        pic.isOriginal = false
        uploadOSS(mutableListOf(pic), false)
    }

    /**
     * Long press on a picture: delete it from the item (saved at once).
     */
    fun showMorePicDialog(picIndex: Int, data: CruiseShopDBviewListObj?) {
        val pictures = data?.pictureList ?: return
        if (picIndex < 0 || picIndex >= pictures.size) return
        morePicDialog?.dismiss()
        morePicDialog = SimpleAlertDialog(mActivity) { _, _ ->
            val list = mutableListOf<CruiseShopParentListPic?>()
            list.addAll(pictures)
            list.removeAt(picIndex)
            saveLiveCheckV1Pics(mActivity, data.viewShopStatus, list.filterNotNull(), data.rulesBoList)
        }
        morePicDialog?.setDataList(listOf(SimpleListBean(null, mActivity.getString(R.string.delete))))
        morePicDialog?.show()
    }

    /** Uploads the album pictures [picList] to [data] (the item the album was opened for). */
    fun uploadOSS(data: CruiseShopDBviewListObj?, picList: List<CruiseShopParentListPic>, needWaterPic: Boolean? = true) {
        if (data != null) cruiseShopDbObj = data
        uploadOSS(picList, needWaterPic)
    }

    /**
     * Uploads [_picList] to OSS (needWaterPic false: no compression, no watermark), then saves the
     * item with the uploads ahead of its pictures.
     */
    fun uploadOSS(_picList: List<CruiseShopParentListPic>, needWaterPic: Boolean? = true) {
        if (_picList.isEmpty()) return
        startDialog(mActivity.getString(R.string.edit_video_waiting))
        val picList = CruiseSimpleUtils.copyPicsForOssUploadRequest(_picList.toMutableList())
        OssManager.with(mActivity, false).setPicList(picList.map {
            OssFileModel(if ("1" == it.attachType) 3 else 0, it.url, it.thumbUrl, it.isOriginal).apply {
                skipCompress = needWaterPic == false
            }
        }).setBusinessCode("inspection").setVideoGif(false).setCompressImage(true).setCompressVideo(true)
            .setWaterMarkPath(if (needWaterPic == true) CruiseShopUtils.getWaterMark(mActivity, null, mShopName) else null)
            .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                override fun onEvent(t: OssManagerEvent?) {
                    RxBus.getDefault().remove(this)
                    refreshOssUploadData(t?.picList, picList)
                    val list = mutableListOf<CruiseShopParentListPic>()
                    list.addAll(picList)
                    cruiseShopDbObj?.pictureList?.forEach { if (it != null) list.add(it) }
                    cruiseShopDbObj?.let {
                        saveLiveCheckV1Pics(mActivity, it.viewShopStatus, list, it.rulesBoList)
                    }
                }
            }).start()
    }

    /** picBos in the order of picList: their remote addresses go to the pictures. */
    private fun refreshOssUploadData(picBos: List<OssFileModel>?, picList: List<CruiseShopParentListPic?>?) {
        picBos?.forEachIndexed { index, ossBean ->
            if (index < (picList?.size ?: 0) && !StringUtils.isEmpty(ossBean.url)) {
                picList?.get(index)?.url = ossBean.url
                picList?.get(index)?.thumbUrl = ossBean.thumbUrl
            }
        }
    }

    /**
     * Turns cruseTempResultList from index [i] into pictures (images watermarked where the company
     * sets it; videos merged with the watermark) and uploads them after the last one.
     */
    fun addPicList(picList: MutableList<CruiseShopParentListPic>, isOriginal: Boolean, i: Int) {
        for (index in i until cruseTempResultList.size) {
            val pics = cruseTempResultList[index]
            val pic = CruiseShopParentListPic()
            if (pics.fileType == 1002) {
                pic.attachType = "1"
                pic.size = "" + pics.length.toInt() / 1024
                pic.videoTime = "" + pics.duration.toInt() / 1000
                if (!TextUtils.isEmpty(CruiseConfigUtils.getWaterState(true, mActivity))) {
                    mergeImage(index, picList, pic, CruiseShopUtils.getWaterMark(mActivity, pics.photoPath, mShopName), pics.photoPath, isOriginal)
                    return
                }
                pic.url = pics.photoPath
            } else {
                var path = pics.photoPath
                if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(true, mActivity))) {
                    val waterMarkUtil = WaterConfigUtils.getConfigWaterMark(mActivity, mShopName)
                    val bitmap = BitmapUtils.reSizeImage(pics.photoPath)
                    val waterBitmap = if (bitmap == null || waterMarkUtil == null) null else waterMarkUtil.createWatermarkNew(mActivity, bitmap)
                    if (waterBitmap != null) {
                        path = BitmapUtils.saveBitmap(waterBitmap) ?: ""
                    }
                }
                pic.attachType = "0"
                pic.url = path
            }
            pic.isOriginal = isOriginal
            picList.add(pic)
            if (index == cruseTempResultList.size - 1) {
                uploadOSS(picList, false)
                return
            }
        }
    }

    /** A video of the album with the watermark merged in (not with MediaCodec compression). */
    private fun mergeImage(index: Int, picList: MutableList<CruiseShopParentListPic>, pic: CruiseShopParentListPic, waterMarkPath: String, srcPath: String, isOriginal: Boolean) {
        if (TestingConfig.isCompressMediaCodec) {
            pic.url = srcPath
            pic.isOriginal = isOriginal
            picList.add(pic)
            GlobalScope.launch(Dispatchers.Main) { mergeImageCompleteStep(index, picList, isOriginal) }
            return
        }
        val desPath = Constants.Path.VIDEO_CAHCE_DIR + "merge_" + System.currentTimeMillis() + ".mp4"
        File(desPath).parentFile?.let { if (!it.exists()) it.mkdirs() }
        val keyCommand = FFWdzUtil.buildMp4OverLay2(srcPath, waterMarkPath, desPath)
        val duration = VideoUtils.getVideoDuration(srcPath)
        FFmpegUtil.getInstance()?.enQueueTask(keyCommand, duration, object : FFmpegUtil.Callback {
            override fun onStart() {
                KLog.i(TAG, "onStart()")
            }

            override fun onComplete() {
                GlobalScope.launch(Dispatchers.IO) {
                    mergeImageStep(waterMarkPath, pic, desPath, isOriginal, picList, index)
                }
            }

            override fun onFailure() {
                KLog.i(TAG, "onFailure()")
                closeDialog()
            }

            override fun onProgress(progress: Float) {
                val currentProgress = (progress * 100).toInt()
                if (currentProgress > 0) {
                    mMaterialDialog?.setMessage(mActivity.getString(com.oblaria.cameraview.R.string.add_video_water_mark) + " " + currentProgress + "% ")
                }
            }
        })
    }

    /** Saves the item's pictures [list] (syncRecord/v1) with its status and rule states. */
    private fun saveLiveCheckV1Pics(context: Context, status: Int, list: List<CruiseShopParentListPic>, rulesList: List<CruiseRulesBo>?) {
        val input = CruiseLiveCheckItemInput()
        input.id = taskId
        input.isReview = false
        val bean = CruiseItemBean()
        bean.inspectionItemId = cruiseShopDbObj?.viewShopId
        bean.status = status
        bean.attaches = list.map { pic ->
            AttachBean().apply {
                attachType = pic.attachType
                name = pic.tag
                url = pic.url
                thumbUrl = pic.thumbUrl
                deviceId = pic.deviceId
                videoTime = pic.videoTime
                size = pic.size
                snapshotTime = pic.snapshotTime
            }
        }.toMutableList()
        rulesList?.let {
            bean.subItemStatusList = ArrayList(it.map { rule -> DetailRuleBean().apply { id = rule.ruleId; this.status = rule.status } })
        }
        if (checkType == 2) {
            cruiseShopDbObj?.inspectorRemark?.let { bean.inspectorRemark = it }
        } else {
            cruiseShopDbObj?.description?.let { bean.description = it }
        }
        input.multiCmd = mutableListOf(bean)
        val params = OkHttpRequestParams()
        params.applicationStringJson(Gson().toJson(input))
        CruiseShopApi.getInstance().saveLiveCheckAll(params, SaveLiveCheckV1PicsCallback(context, this, list, 0))
    }

    /** The item's pictures are now [list]; its scores come from the reply. */
    fun saveLiveCheckV1PicsSuccess(list: List<CruiseShopParentListPic>?, data: LiveCheckResult?) {
        updateByResult(data)
        closeDialog()
        list?.let {
            cruiseShopDbObj?.pictureList?.clear()
            cruiseShopDbObj?.pictureList?.addAll(it)
        }
        GlobalScope.launch(Dispatchers.IO) {
            AppDatabase.getDatabase(mActivity).cruiseTempdbPhotoDao().insert(getTempStateList(list))
            callback()
        }
        showContentView()
    }

    /** The item's status and rule states were saved: keep them and the reply's scores. */
    fun saveLiveCheckV1Success(status: Int, saveLiveCheckPointsFlag: Int, rulesList: List<CruiseRulesBo>?, changeList: List<CruiseRulesBo>?, data: LiveCheckResult) {
        KLog.i(TAG, "saveLiveCheckV1Success status:$status, flag:$saveLiveCheckPointsFlag, changed:${changeList?.size}")
        cruiseShopDbObj?.viewShopStatus = status
        if (rulesList != null) {
            cruiseShopDbObj?.rulesBoList = rulesList.toMutableList()
        }
        updateByResult(data)
        showContentView()
        callback()
    }

    private fun updateByResult(data: LiveCheckResult?) {
        val item = data?.inspList?.getOrNull(0) ?: return
        cruiseShopDbObj?.times = item.times ?: 0
        cruiseShopDbObj?.totalScore = item.totalScore
        cruiseShopDbObj?.money = item.money
        cruiseShopDbObj?.cfgExtraScore = item.extraScore
        cruiseShopDbObj?.ruleRedudence = item.ruleRedudence
        cruiseShopDbObj?.singleMoney = item.singleMoney
        cruiseShopDbObj?.moneyTimes = item.moneyTimes
        cruiseShopDbObj?.score = item.score
        cruiseShopDbObj?.version = item.version
    }

    /** The album photos (lastModified > 0) now used by the task. */
    private fun getTempStateList(list: List<CruiseShopParentListPic?>?): MutableList<CruiseTempdbPhoto> {
        cruseTempdbPhotoList.clear()
        list?.forEach { pic ->
            if (pic != null && pic.lastModified > 0) cruseTempdbPhotoList.add(CruiseTempdbPhoto(pic.lastModified, taskId))
        }
        return cruseTempdbPhotoList
    }

    fun showDialog() {
        if (!bsdl.isShowing) bsdl.show()
    }

    fun dismissDialog() {
        if (bsdl.isShowing) bsdl.dismiss()
    }

    fun startDialog(message: String?) {
        if (mMaterialDialog == null) mMaterialDialog = MaterialLoadingDialog(mActivity)
        mMaterialDialog?.setMessage(message)?.setCancelable(true)
        mMaterialDialog?.show()
    }

    fun closeDialog() {
        if (mMaterialDialog?.isShowing == true) mMaterialDialog?.dismiss()
    }
}
