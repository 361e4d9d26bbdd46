/*
 * Collects a store, a licence plate, a car model and up to four photos, uploads the photos to OSS
 * and posts them to the pre-inspection endpoint, then groups the returned findings per picture for
 * a detail screen. Tapping the scan button runs contentCheck, which shows the loading overlay and
 * hands off to setImgTag and then uploadImg. Each finished upload arrives in onSuccess, and once
 * the number of collected URLs equals the number of photos, doCarScan sends the request. The
 * response fills depModel and checkList, and dataManage turns checkList into lastList, which
 * toDetail serialises for PreInfoDetailActivity. resetStatus empties imgUrls and lastList before
 * each run, and a PRE_DONE result from the detail screen clears the form.
 */
package com.teldatro.lib_electronic_control_engineer.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.core.app.ActivityOptionsCompat
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.common.Constants
import com.teldatro.compress.CompressImageManager
import com.teldatro.compress.callback.CompressImage
import com.teldatro.compress.model.CompressImageModel
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_common.databinding.ViewToolbarBinding
import com.teldatro.lib_electronic_control_engineer.R
import com.teldatro.lib_electronic_control_engineer.bean.PreInspectionBean
import com.teldatro.lib_electronic_control_engineer.databinding.ActivityInfoInputBinding
import com.teldatro.lib_electronic_control_engineer.widget.PreScreenLoadingView
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.listener.OnWorkCircleGridViewClickListener
import com.teldatro.model.handover.OrgSelectModel
import com.teldatro.model.handover.PicBo
import com.teldatro.oss.OssCreateManager
import com.teldatro.oss.UploadCallback
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.RegularUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.WorkCircleImageView
import com.socks.library.KLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.Serializable
import java.util.Locale

/**
 * Also acts as the OSS upload callback, so each asynchronous image upload reports back through
 * onSuccess or onFail here.
 */
class PreScreeningInfoActivity : ToolbarActivity(), UploadCallback {

    private var mBinding: ActivityInfoInputBinding? = null
    private var mToolBinding: ViewToolbarBinding? = null
    private var selectOrgModels: ArrayList<OrgSelectModel> = ArrayList()
    /**
     * Store id taken from the store-choice event and sent as depId; it stays 0 until a store is
     * picked and again after clearData.
     */
    private var selectOrgId: Int = 0
    /**
     * Edge length in pixels of one grid cell, computed by initImageSize before the grid is
     * initialised.
     */
    private var singleImageSize: Int = 0
    /**
     * Photo count kept by OnImageSizeChange; onCameraRequest compares it against MAX_PIC_NUM.
     */
    private var imageCollectionSize: Int = 0
    private var photoList: MutableList<WorkCircleImageView> = ArrayList()
    /**
     * Remote URLs in the order their uploads finished; doCarScan sends them as picUrls.
     */
    private val imgUrls: MutableList<String> = ArrayList()
    /**
     * Raw detail models from the response; dataManage removes entries from it as it groups them.
     */
    private var checkList: MutableList<PreInspectionBean.DetailModels> = ArrayList()
    /**
     * Scratch list that dataManage fills with entries whose picture differs from the current
     * group.
     */
    private var leftList: MutableList<PreInspectionBean.DetailModels> = ArrayList()
    /**
     * One inner list per distinct picUrl, built by dataManage and sent to the detail screen as
     * JSON.
     */
    private var lastList: MutableList<MutableList<PreInspectionBean.DetailModels>> = ArrayList()
    private var depModel: PreInspectionBean.InspectionModel? = null
    private var mLoadView: PreScreenLoadingView? = null


    override fun provideViewBindingView(): View {
        mBinding = ActivityInfoInputBinding.inflate(layoutInflater)
        // The toolbar binding is bound to the same root, so the toolbar views must be part of this
        // layout.
        mToolBinding = ViewToolbarBinding.bind(mBinding!!.root)
        return mBinding!!.root
    }

    override fun initViews() {
        title = resources.getString(R.string.pre_screening_title)
        // While the overlay is showing, back works as a cancel: it hides the overlay, cancels the
        // pending pre-inspection request by its URL and re-enables the scan button instead of
        // closing the screen.
        mToolBinding?.toolbar?.setNavigationOnClickListener {
            if (mBinding?.flLoad?.visibility == View.VISIBLE) {
                mBinding?.flLoad?.visibility = View.GONE
                OkHttpRequest.cancelUrl("/shopweb-smart-workshop/workshopPreInspection/addPreInspectionApp")
                mBinding?.tvStartScan?.isClickable = true
                return@setNavigationOnClickListener
            }
            finish()
        }
        mLoadView = PreScreenLoadingView(mContext, object : PreScreenLoadingView.BtnPreClickListener {
            // Passes the inspection model, the shown store name and the grouped findings as JSON,
            // then hides the overlay so the form is visible again when the detail screen returns.
            override fun toDetail() {
                val intent = Bundle()
                intent.putSerializable("INTENT_TAG", depModel)
                intent.putString("FROME", mBinding?.tvShop?.text.toString())
                intent.putString("INTENT_CONTENT", GsonUtils.toJson(lastList))
                IntentUtils.readyGoForResult(this@PreScreeningInfoActivity, PreInfoDetailActivity::class.java, intent, TO_DETAIL_CODE)
                mBinding?.flLoad?.visibility = View.GONE
            }

            // Retries only the request; the imgUrls already collected are reused and no image is
            // uploaded again.
            override fun reTry() {
                mLoadView?.preStatusUpdate(2)
                doCarScan()
            }
        })
        mLoadView?.gravity = Gravity.CENTER
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT)
        mBinding?.flLoad?.addView(mLoadView, params)

        mBinding?.tvShop?.setOnClickListener {
            // The tag string must equal the class name checked in onEventMainThread, or the chosen
            // store is ignored.
            CommonIntentUtils.goToStoreChoose(this@PreScreeningInfoActivity, 99, "PreScreeningInfoActivity")
        }
        mBinding?.etCarNumber?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            // The watcher removes itself before setText, because setText would otherwise call
            // afterTextChanged again without end. The saved cursor position is restored because
            // setText moves the cursor. Example: typing "b" after "A1" gives "A1B", with the
            // cursor still after the third character.
            override fun afterTextChanged(editable: Editable) {
                mBinding?.etCarNumber?.removeTextChangedListener(this)
                val position = mBinding?.etCarNumber?.selectionStart
                mBinding?.etCarNumber?.setText(editable.toString().uppercase(Locale.getDefault()))
                mBinding?.etCarNumber?.setSelection(position!!)
                mBinding?.etCarNumber?.addTextChangedListener(this)

            }
        })
        // Must run before initGridView, which takes singleImageSize as the cell size.
        initImageSize()
        mBinding?.gvPhotos?.initGridView(this@PreScreeningInfoActivity, singleImageSize, photoList,
                mainGridViewClickListener, IMAGES_PER_ROW, MAX_PIC_NUM, false,
                cachedUser.id, false)

        mBinding?.gvPhotos?.isEnableVideoSelect = false
        mBinding?.gvPhotos?.enableVideoGif = false

        // Only cells for which isResource returns false open the image viewer, starting at the
        // tapped index with a scale-up animation from that cell.
        mBinding?.gvPhotos?.onItemClickListener = AdapterView.OnItemClickListener { _, itemView: View, i, _ ->
            if (!mBinding?.gvPhotos!!.isResource(i)) {
                val compat = ActivityOptionsCompat.makeScaleUpAnimation(itemView,
                        0, 0,
                        itemView.width, itemView.height)
                OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity").withOptionsCompat(compat)
                        .withSerializable("IMAGE_DETAIL_VIEWS", mBinding?.gvPhotos?.images as Serializable?)
                        .withBoolean("LOCAL_IMAGE", true)
                        .withInt("CURRENT_INDEX", i)
                        .withBoolean("HAS_LONG_CLICK_EVENT", false)
                        .navigation(this@PreScreeningInfoActivity, 24)
            }
        }

        mBinding?.tvStartScan?.setOnClickListener {
            contentCheck()
        }

    }

    /**
     * The checks run in order, and the first one that fails shows its toast and stops the method;
     * the plate format check comes last, after the emptiness checks. Only when every check passes
     * does it show the overlay and start the uploads.
     */
    private fun contentCheck() {
        if (StringUtils.isBlank(mBinding?.tvShop?.text.toString())) {
            CommonUtils.showToast(mContext, resources.getString(R.string.select_store))
            return
        }

        if (StringUtils.isBlank(mBinding?.etCarNumber?.text.toString())) {
            CommonUtils.showToast(mContext, resources.getString(R.string.car_number_null))
            return
        }

        if (StringUtils.isBlank(mBinding?.etCarModel?.text.toString())) {
            CommonUtils.showToast(mContext, resources.getString(R.string.car_model_null))
            return
        }

        if (ListUtils.isEmpty(mBinding?.gvPhotos?.images)) {
            CommonUtils.showToast(mContext, resources.getString(R.string.blacklist_add_list_is_null))
            return
        }

        if (!RegularUtils.isCarNumber(mBinding?.etCarNumber?.text.toString())) {
            CommonUtils.showToast(mContext, resources.getString(R.string.car_number_not_compliate))
            return
        }

        mBinding?.flLoad?.visibility = View.VISIBLE
        mLoadView?.preStatusUpdate(2)
        // Empties the results of any earlier run so that onSuccess counts URLs from zero.
        resetStatus()
        setImgTag()
    }

    /**
     * Gives each photo without a tag a tag built from the user id, an underscore and
     * System.nanoTime(); onSuccess later matches the uploaded name back to the photo by this tag.
     */
    private fun setImgTag() {
        val picBoList = mBinding!!.gvPhotos.images
        for (bo in picBoList) {
            if (StringUtils.isBlank(bo.tag)) {
                val user = cachedUser
                bo.tag = user.id.toString() + "_" + System.nanoTime()
            }
        }
        uploadImg()
    }

    /**
     * Starts one upload for each photo that has no URL yet. Photos that already hold a URL are fed
     * straight to onSuccess, so a rerun in which every photo already has a URL reaches doCarScan
     * without uploading anything.
     */
    private fun uploadImg() {
        if (!ListUtils.isEmpty(mBinding?.gvPhotos?.images)) {
            val picBoList = mBinding!!.gvPhotos.images
            for (bo in picBoList) {
                // Entries whose type is 99 are not uploaded and add no URL to imgUrls.
                if (null != bo.type && null != bo.type && bo.type == 99) {
                    continue
                }
                if (StringUtils.isBlank(bo.url)) {
                    val path = bo.path
                    if (OssCreateManager.getInstance().isAvailable) {
                        // Files larger than 3145728 bytes are compressed first; if compression
                        // fails or gives no compressed path, the original path is uploaded.
                        if (FileUtils.getFileSize(path) > 3145728) {
                            val compressImageModels = java.util.ArrayList<CompressImageModel>()
                            compressImageModels.add(CompressImageModel(path))
                            CompressImageManager.build(this@PreScreeningInfoActivity, null, compressImageModels, null,
                                    object : CompressImage.CompressListener {
                                        override fun onCompressSuccess(images: ArrayList<CompressImageModel>?) {
                                            var picPath = ""

                                            picPath = if (!ListUtils.isEmpty(images)) {
                                                if (images!![0].isCompressed) {
                                                    images[0].compressPath ?: path
                                                } else {
                                                    path
                                                }
                                            } else {
                                                path
                                            }
                                            OssCreateManager.getInstance().ossService.asyncPutImageCallback(bo.tag, picPath, "shopweb-smart-workshop", LoginUtils.getCachedUser()?.groupId,
                                                    this@PreScreeningInfoActivity)
                                        }

                                        override fun onCompressFailed(images: ArrayList<CompressImageModel>?, error: String?) {
                                            OssCreateManager.getInstance().ossService.asyncPutImageCallback(bo.tag, path, "shopweb-smart-workshop", LoginUtils.getCachedUser()?.groupId,
                                                    this@PreScreeningInfoActivity)
                                        }

                                        override fun onCompressProgress(progress: Float) {

                                        }
                                    }).compress()
                        } else {
                            OssCreateManager.getInstance().ossService.asyncPutImageCallback(bo.tag, path, "shopweb-smart-workshop", LoginUtils.getCachedUser()?.groupId,
                                    this@PreScreeningInfoActivity)
                        }
                    } else {
                        // When OSS is not ready, it starts initialisation, drops partial results,
                        // hides the overlay and leaves the loop, so the user must tap scan again;
                        // uploads started in earlier iterations may still report back.
                        OssCreateManager.getInstance().initOss(mContext)
                        resetStatus()
                        mBinding?.flLoad?.visibility = View.GONE
                        CommonUtils.showToast(this@PreScreeningInfoActivity, this@PreScreeningInfoActivity.getResources().getString(R.string.upload_video_fail))
                        return
                    }
                } else {
                    // Builds the same url/name bundle that an upload result carries, so onSuccess
                    // treats both cases alike.
                    val urlData = Bundle()
                    urlData.putString("url", bo.url)
                    urlData.putString("name", bo.tag)
                    onSuccess("", urlData, 0)
                }
            }
        }
    }

    private fun resetStatus() {
        lastList.clear()
        imgUrls.clear()
    }

    /**
     * The scan button stays unclickable until one of the three callbacks runs or back cancels the
     * request.
     */
    private fun doCarScan() {
        mBinding?.tvStartScan?.isClickable = false

        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.addHeader("Content-Type", "application/json")
        val jsonData = JSONObject()
        jsonData["plate"] = mBinding?.etCarNumber?.text.toString()
        jsonData["carModel"] = mBinding?.etCarModel?.text.toString()
        jsonData["depId"] = selectOrgId
        jsonData["picUrls"] = imgUrls

        okHttpRequestParams.applicationJson(jsonData)
        okHttpRequestParams.requestIsLong = true
        // Sent as a long request with a timeout of 90000 ms.
        OkHttpRequest.post("/shopweb-smart-workshop/workshopPreInspection/addPreInspectionApp", okHttpRequestParams, (1000 * 90).toLong(), object : StringHttpRequestCallback() {
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                KLog.d("qiuqi", "qiuqi " + response)
                mBinding?.tvStartScan?.isClickable = true
                // Status 1 is set for a blank body, a body that is not JSON, an unparsable data
                // part or an empty detail list, and also when isError is true. Status 0 is set
                // only when detail models exist, and then dataManage groups them.
                if (!StringUtils.isBlank(response)) {
                    val root = try { org.json.JSONObject(response) } catch (e: Exception) { null }
                    if (root == null) {
                        mLoadView?.preStatusUpdate(1)
                    } else if (!root.optBoolean("isError")) {
                        try {
                            val body = org.json.JSONObject(response).optString("data")
                            val tempModel = org.json.JSONObject(body).optString("inspectionModel")
                            depModel = JSON.parseObject(tempModel, PreInspectionBean.InspectionModel::class.java)
                            val data = org.json.JSONObject(body).optString("detailModels")
                            checkList = JSON.parseArray(data, PreInspectionBean.DetailModels::class.java)
                            if (!ListUtils.isEmpty(checkList)) {
                                mLoadView?.preStatusUpdate(0)
                                dataManage()
                            } else {
                                mLoadView?.preStatusUpdate(1)
                                CommonUtils.showToast(this@PreScreeningInfoActivity, resources.getString(R.string.pre_check_null))
                            }
                        } catch (e: Exception) {
                            mLoadView?.preStatusUpdate(1)
                            e.printStackTrace()
                        }
                    } else {
                        // When isError is true, the server's message is shown as a toast.
                        val msg = org.json.JSONObject(response).optString("message")
                        CommonUtils.showToast(this@PreScreeningInfoActivity, msg)
                        mLoadView?.preStatusUpdate(1)
                    }
                } else {
                    mLoadView?.preStatusUpdate(1)
                }
            }

            override fun onSuccessError(errorCode: String?, msg: String?) {
                super.onSuccessError(errorCode, msg)
                mBinding?.tvStartScan?.isClickable = true
                mLoadView?.preStatusUpdate(1)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mBinding?.tvStartScan?.isClickable = true
                mLoadView?.preStatusUpdate(1)
            }
        })
    }

    /**
     * Takes the first remaining entry as the key of a group by picUrl, pulls every entry with that
     * picUrl into the group and leaves the others in leftList, then recurses on leftList until
     * nothing is left. Within a group, one entry is kept per type, holding the parts and
     * probability of the most probable entry. Example: A(p1,t1,0.5), B(p2), C(p1,t1,0.8), D(p1,t2)
     * gives A with C's values plus D in the first group, then [B], so lastList becomes
     * [[A,D],[B]].
     */
    private fun dataManage() {
        leftList.clear()
        val iterator = checkList.iterator()
        val tempList = mutableListOf<PreInspectionBean.DetailModels>()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (ListUtils.isEmpty(tempList)) {
                tempList.add(next)
                iterator.remove()
                continue
            }
            if (tempList[0].picUrl == next.picUrl) {
                // 同一图片同类型只保留概率最高的一条，其他类型追加
                var merged = false
                for (item in tempList) {
                    if (item.type == next.type) {
                        if (next.probability > item.probability) {
                            item.parts = next.parts
                            item.probability = next.probability
                        }
                        merged = true
                        break
                    }
                }
                if (!merged) {
                    tempList.add(next)
                }
                iterator.remove()
            } else {
                leftList.add(next)
            }
        }
        // tempList is a new list on each call, so each call appends exactly one separate group.
        lastList.add(tempList)
        if (leftList.size > 0) {
            // Replaces checkList with the leftovers so that the next call starts its group from
            // the first unmatched entry.
            checkList.clear()
            checkList.addAll(leftList)
            dataManage()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent?) {
        try {
            // Only events that arrive while the store chooser was opened with this class's tag are
            // applied. A null event or store is ignored, and any exception is swallowed.
            if (StoreIntentManager.getInstance().className == "PreScreeningInfoActivity" && event != null && event.favorShop != null) {

                if (mBinding?.tvShop != null) mBinding?.tvShop?.text = event.favorShop!!.name
                selectOrgId = event.favorShop!!.id
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 初始化界面布局数据
     */
    private fun initImageSize() {
        // Example: on a screen 1080 pixels wide where 16 dp is 48 px, each cell is 1080 / 4 - 48 =
        // 222 px.
        val dm = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        val space = DensityUtils.dp2px(mContext, 16)
        singleImageSize = width / IMAGES_PER_ROW - space
    }

    /**
     * 调取相机
     */
    private fun takePhoto() {
        // Opens the camera for photos only, with no video and no camera switching.
        VideoManager.with(this@PreScreeningInfoActivity)
                .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                .setTakePhoto(true)
                .setTakeVideo(false)
                .noSwitchCamera()
                .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent?>() {
                    override fun onEvent(result: CameraVideoResultEvent?) {
                        // Clears the default RxBus before handling the result. Only a result of
                        // type 1001 adds its image path to the grid, and errors are only printed.
                        RxBus.getDefault().clear()
                        try {
                            if (result != null && result.type == 1001) {
                                mBinding?.gvPhotos?.initImage(getPicInfoByPath(result.imagePath!!))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }).execute()
    }

    /**
     * 根据图片本地路径设置图片信息
     */
    private fun getPicInfoByPath(picPath: String): PhotoInfo {
        val photoInfo = PhotoInfo()
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, only the width and height are read and no pixel data is
        // loaded.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(File(picPath).absolutePath, options)
        photoInfo.height = options.outHeight
        photoInfo.width = options.outWidth
        photoInfo.photoPath = picPath
        return photoInfo
    }

    /**
     * 照片网格的拍照与图片数量变化回调
     */
    private val mainGridViewClickListener: OnWorkCircleGridViewClickListener = object : OnWorkCircleGridViewClickListener {
        override fun onImageClicked(imagePaths: List<PicBo>?, position: Int, view: View?, pageIndex: Int, taskIndex: Int) {

        }

        // Any add or remove clears imgUrls, so URLs from an earlier set of photos are never mixed
        // with the current one.
        override fun OnImageSizeChange(isAdd: Boolean) {
            if (isAdd) {
                imageCollectionSize++
            } else {
                imageCollectionSize--
            }
            if (mBinding?.gvPhotos != null) mBinding?.gvPhotos?.totalImageSize = imageCollectionSize
            imgUrls.clear()
        }

        override fun onCameraRequest(taskIndex: Int) {
            // The limit counts the photos tracked by OnImageSizeChange.
            if (imageCollectionSize < MAX_PIC_NUM) {
                takePhoto()
            } else {
                ToastUtil.showToast(this@PreScreeningInfoActivity, R.string.handover_create_pictures_limit
                        , MAX_PIC_NUM)
            }
        }
    }

    override fun onClick(v: View?) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            TO_DETAIL_CODE -> {
                // A missing extra defaults to 1, the value of PRE_CANCEL; with no data intent,
                // type is null and nothing is cleared.
                val type = data?.getIntExtra("INTENT_TAG_TYPE", 1)
                if (type == PRE_DONE) {
                    clearData()
                }
            }
        }
    }

    /**
     * Clears the form and the store selection after the detail screen reports PRE_DONE.
     */
    private fun clearData() {
        mBinding?.tvShop?.text = ""
        mBinding?.etCarNumber?.text?.clear()
        mBinding?.etCarModel?.text?.clear()
        mBinding?.gvPhotos?.removeAllImages()
        selectOrgId = 0
        imageCollectionSize = 0
        mBinding?.gvPhotos?.totalImageSize = imageCollectionSize
    }

    override fun addEvents() {

    }

    override fun getUpLoadState(state: String, bundle: Bundle?) {


    }

    /**
     * Finds the first photo whose tag is contained in the returned name, stores the URL on that
     * photo and adds the URL to imgUrls; a photo with a blank tag, or a null name, matches
     * nothing. When the number of URLs equals the number of photos, all uploads are done and
     * doCarScan runs. Results of real uploads and the bundles built directly in uploadImg both
     * arrive here.
     */
    override fun onSuccess(state: String, bundle: Bundle?, index: Int) {
        val url = bundle?.getString("url")
        val tag = bundle?.getString("name")

        for (bo in mBinding?.gvPhotos?.images!!) {
            if (StringUtils.isBlank(bo.tag)) {
                continue
            }
            if (null == tag) {
                continue
            }
            if (tag.contains(bo.tag)) {
                bo.url = url
                if (url != null)
                    imgUrls.add(url)
                break
            }
        }

        val uploadNum = imgUrls.size
        val picNum = mBinding?.gvPhotos?.images?.size

        if (uploadNum == picNum!!) {
            doCarScan()
        }
    }

    /**
     * A single failed upload shows a toast and hides the overlay, and the request is not sent.
     */
    override fun onFail(state: String, reason: String) {
        CommonUtils.showToast(this@PreScreeningInfoActivity, resources.getString(R.string.task_upload_image_failed))
        mBinding?.flLoad?.visibility = View.GONE

    }

    companion object {
        /**
         * Used both as the grid's column count and as the divisor in initImageSize.
         */
        const val IMAGES_PER_ROW = 4
        const val MAX_PIC_NUM = 4
        const val TO_DETAIL_CODE = 18
        const val PRE_DONE = 0
        const val PRE_CANCEL = 1
    }
}
