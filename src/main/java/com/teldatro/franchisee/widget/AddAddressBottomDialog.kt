/*
 * Shows a bottom-sheet form for adding or editing a shop address tied to a registration id: a
 * picked location, an area, an optional expiry date, door photos and door videos. Construction
 * inflates the layout, builds the dialog and wires every listener, so the object is ready for
 * showDialog straight away. When the submit button is tapped, the handler validates the form, lets
 * getNeedUploadData split grid media into already-remote URLs and local files, and uploads the
 * local files through OssManager. The resulting URLs are joined into photoUrl and videoUrl, and
 * saveApprovalLocation then posts everything as JSON. isUploading spans that whole chain so that a
 * second tap is ignored, and setData preloads an existing record for editing.
 */
package com.teldatro.franchisee.widget

import android.app.Activity
import android.app.Dialog
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSONObject
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.common.Constants
import com.teldatro.franchisee.databinding.ViewLocationDialogBinding
import com.teldatro.franchisee.model.ApprovalBean
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.listener.OnWorkCircleGridViewClickListener
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

import java.io.File
import java.io.Serializable

/**
 * A hosting Activity drives this dialog and feeds it results: setShopStatus stores a picked
 * location and setExpireDate stores a chosen date. approveStatus equal to 1 changes the submit
 * label and adds approvalStatus to the request, and callback receives the expiry-date tap and save
 * success.
 */
class AddAddressBottomDialog(
    var mActivity: Activity,
    val clueId: Int,
    val approveStatus: Int?,
    var callback: OnAddressActionListener?
) {
    /**
     * The layout is inflated without a parent because initView installs its root as the dialog's
     * whole content view.
     */
    private val binding: ViewLocationDialogBinding =
        ViewLocationDialogBinding.inflate(LayoutInflater.from(mActivity))
    /**
     * Assigned in initView during construction; showDialog and dismissDialog depend on it being
     * set.
     */
    private lateinit var bottomSheetDialog: Dialog
    /**
     * Source of the address, coordinates and location fields sent on save; setShopStatus replaces
     * it, while setData writes into the current instance.
     */
    private var mShopStatus: ShopStatus = ShopStatus()
    /**
     * Running count adjusted by the photo grid's add/remove callback and pushed back into the
     * grid; it is not clamped, so it only stays correct if every add is matched by one remove.
     */
    private var imageCollectionSize = 0
    private var videoCollectionSize = 0
    private var addrId: Int? = null
    /**
     * Armed before each camera launch and consumed by the first result event, so any further
     * events for the same capture are dropped.
     */
    private var doubleClick: Boolean = false

    /**
     * Comma-terminated URL lists, e.g. "u1,u2,", rebuilt from scratch by getNeedUploadData on each
     * submit and trimmed of the last comma in saveApprovalLocation.
     */
    private var photoUrl = ""
    private var videoUrl = ""

    /**
     * True from the moment an upload starts until the save request finishes or any step fails; the
     * submit handler returns early while it is set.
     */
    private var isUploading = false

    /**
     * Runs after the property initializers, so binding already exists when initView uses it.
     */
    init {
        initView()
    }

    private fun initView() {
        bottomSheetDialog = Dialog(mActivity, R.style.BottomSheetDialogTheme)
        // Clearing the decor padding and background lets the content layout span the full width
        // without a window frame around it.
        bottomSheetDialog.window?.decorView?.setPadding(0, 0, 0, 0)
        bottomSheetDialog.window?.decorView?.setBackgroundColor(
            ContextCompat.getColor(
                mActivity,
                R.color.transparent
            )
        )
        // Full width, a fixed 800dp height converted to pixels, and bottom gravity make the dialog
        // sit like a sheet at the screen's bottom edge.
        bottomSheetDialog.window?.apply {
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = DensityUtils.dp2px(800F)
            params.gravity = Gravity.BOTTOM
            attributes = params
        }
        bottomSheetDialog.setContentView(binding.root)
        // Listeners are attached only after setContentView, once the binding's views belong to the
        // dialog.
        addEvent()
    }

    private fun addEvent() {
        binding.ivClose.setOnClickListener {
            dismissDialog()
        }
        // Opens the location picker for result with request code 1003, passing the current
        // ShopStatus as "data"; the picked value comes back through setShopStatus, not through
        // this class.
        binding.tvAddress.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("data", mShopStatus)
            OvoRouter.build("/app/ShopPositionActivity").with(bundle)
                .navigation(mActivity, 1003)
        }
        binding.gvDoorPhoto.initGridView(
            mActivity,
            DensityUtils.dp2px(78f),
            3,
            4,
            false,
            false,
            object : OnWorkCircleGridViewClickListener {
                // The photo grid's add action always captures a still photo.
                override fun onCameraRequest(currentIndex: Int) {
                    takeCamera()
                }

                // Keeps the grid's totalImageSize in step with each add or remove, for example 2
                // images plus one add gives 3.
                override fun OnImageSizeChange(isAdded: Boolean) {
                    if (isAdded) {
                        imageCollectionSize++
                    } else {
                        imageCollectionSize--
                    }
                    binding.gvDoorPhoto.totalImageSize = imageCollectionSize
                }

                override fun onImageClicked(
                    imagePaths: List<PicBo>?,
                    index: Int,
                    view: View?,
                    type: Int,
                    site: Int
                ) {
                    // The scale-up transition starts from the tapped view when there is one; with
                    // a null view, compat is null and the viewer opens with no custom animation.
                    val compat =
                        view?.let {
                            ActivityOptionsCompat.makeScaleUpAnimation(
                                it,
                                0,
                                0,
                                view.width,
                                view.height
                            )
                        }
                    OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                        .withOptionsCompat(compat)
                        .withSerializable("IMAGE_DETAIL_VIEWS", imagePaths as Serializable)
                        .withBoolean("LOCAL_IMAGE", true)
                        .withInt("CURRENT_INDEX", index)
                        .navigation(
                            mActivity,
                            24
                        )
                }
            }
        )
        // Positions for which isResource is true are skipped; the other items open the full-screen
        // viewer on the grid's whole image list, starting at the tapped position, with long-click
        // handling turned off.
        binding.gvDoorPhoto.setOnItemClickListener { _, v, position, _ ->
            if (binding.gvDoorPhoto.isResource(position)) {
                return@setOnItemClickListener
            }
            val compat = ActivityOptionsCompat.makeScaleUpAnimation(
                v,
                0,
                0,
                v.width,
                v.height
            )
            OvoRouter.build(
                "/lib_media_viewer/ImageDetailViewActivity"
            )
                .withOptionsCompat(compat)
                .withSerializable(
                    "IMAGE_DETAIL_VIEWS",
                    binding.gvDoorPhoto.images as java.io.Serializable?
                )
                .withBoolean(
                    "LOCAL_IMAGE",
                    true
                )
                .withInt(
                    "CURRENT_INDEX",
                    position
                )
                .withBoolean(
                    "HAS_LONG_CLICK_EVENT",
                    false
                )
                .navigation(
                    mActivity,
                    24
                )
        }

        // The video grid is switched to video-only mode before initGridView runs, and its add
        // action records a video.
        binding.gvPointVideo.isOnlyVideo = true
        binding.gvPointVideo.initGridView(
            mActivity,
            DensityUtils.dp2px(78f),
            3,
            4,
            false,
            false,
            object : OnWorkCircleGridViewClickListener {
                override fun onCameraRequest(currentIndex: Int) {
                    takeCamera(true)
                }

                override fun OnImageSizeChange(isAdded: Boolean) {
                    if (isAdded) {
                        videoCollectionSize++
                    } else {
                        videoCollectionSize--
                    }
                    binding.gvPointVideo.totalImageSize = videoCollectionSize
                }

                override fun onImageClicked(
                    imagePaths: List<PicBo>?,
                    index: Int,
                    view: View?,
                    type: Int,
                    site: Int
                ) {
                    val compat =
                        view?.let {
                            ActivityOptionsCompat.makeScaleUpAnimation(
                                it,
                                0,
                                0,
                                view.width,
                                view.height
                            )
                        }
                    OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                        .withOptionsCompat(compat)
                        .withSerializable("IMAGE_DETAIL_VIEWS", imagePaths as Serializable)
                        .withBoolean("LOCAL_IMAGE", true)
                        .withInt("CURRENT_INDEX", index)
                        .navigation(
                            mActivity,
                            24
                        )
                }
            }
        )
        binding.gvPointVideo.isOnlyVideo = true
        binding.gvPointVideo.mVideoLimit = 200
        // Same viewer launch as the photo grid, but over the video grid's items.
        binding.gvPointVideo.setOnItemClickListener { _, v, position, _ ->
            if (binding.gvPointVideo.isResource(position)) {
                return@setOnItemClickListener
            }
            val compat = ActivityOptionsCompat.makeScaleUpAnimation(
                v,
                0,
                0,
                v.width,
                v.height
            )
            OvoRouter.build(
                "/lib_media_viewer/ImageDetailViewActivity"
            )
                .withOptionsCompat(compat)
                .withSerializable(
                    "IMAGE_DETAIL_VIEWS",
                    binding.gvPointVideo.images as java.io.Serializable?
                )
                .withBoolean("LOCAL_IMAGE", true)
                .withInt("CURRENT_INDEX", position)
                .withBoolean("HAS_LONG_CLICK_EVENT", false)
                .navigation(
                    mActivity,
                    24
                )
        }

        // Checks run in order: an upload already running, then a blank address, then area; each
        // failure shows a toast and stops before any network work.
        binding.btvAddAddress.setOnClickListener {
            if (isUploading) {
                return@setOnClickListener
            }
            if (StringUtils.isBlank(binding.tvAddress.text.toString())) {
                ToastUtil.showToast(mActivity, R.string.select_shop_address_tip)
                return@setOnClickListener
            }
            // Blank, non-numeric or zero area is rejected before anything is uploaded.
            if (StringUtils.isBlank(binding.etArea.text.toString())
                || (binding.etArea.text.toString().toFloatOrNull() ?: 0F) == 0F
            ) {
                ToastUtil.showToast(mActivity, R.string.input_shop_area_tip)
                return@setOnClickListener
            }
            // When there is no media at all, or every item is already a remote URL (pics empty),
            // the save goes straight out. Example: two remote photos give photoUrl "u1,u2," and
            // nothing is uploaded.
            val imageCount = binding.gvDoorPhoto.images.size
            val videoCount = binding.gvPointVideo.images.size
            val pics = getNeedUploadData()
            if (imageCount == 0 && videoCount == 0 || pics.isEmpty()) {
                saveApprovalLocation()
                return@setOnClickListener
            }
            // Set only on the upload path; the direct save above leaves the flag false, so further
            // taps are accepted during that request.
            isUploading = true
            OssManager.with(mActivity)
                .setPicList(pics)
                .setVideoGif(false)
                .setNeedRemoveFileNameBlank(true)
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(t: OssManagerEvent?) {
                        // Clears the shared RxBus on every upload event, whatever its type.
                        RxBus.getDefault().clear()
                        // Type 4 reports failure and type 3 success; any other event type also
                        // clears isUploading without saving.
                        when (t?.type) {
                            // upload failed
                            4 -> {
                                CommonUtils.showToast(
                                    mActivity,
                                    mActivity.getString(R.string.handover_submit_fail)
                                )
                                isUploading = false
                            }
                            // upload succeeded
                            3 -> {
                                // Uploaded URLs are appended after the remote ones
                                // getNeedUploadData already added, sorted by the model type set
                                // there: 0 for photos, 3 for videos. isUploading stays true until
                                // the save request answers.
                                val data: List<OssFileModel> = t.picList!!
                                for (item in data) {
                                    if (item.type == 0) {
                                        photoUrl += item.url + ","
                                    } else if (item.type == 3) {
                                        videoUrl += item.url + ","
                                    }
                                }
                                saveApprovalLocation()
                            }
                            else -> {
                                isUploading = false
                            }
                        }
                    }

                    // A stream error also releases the guard so the user can submit again.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        isUploading = false
                    }
                })
                .start()
        }

        // Date selection is left to the host, which writes the chosen value back through
        // setExpireDate.
        binding.tvValidity.setOnClickListener {
            callback?.onSelectExpireDate()
        }
    }

    /**
     * Resets both URL accumulators and then sorts every grid item. Items whose url starts with
     * "http" (which also covers "https") go straight into the strings; everything else becomes an
     * OssFileModel to upload. Photos are tagged type 0 and built from item.path, videos are tagged
     * type 3 and built from item.url, so a local video's url field carries its file path. An empty
     * return means nothing needs uploading.
     */
    private fun getNeedUploadData(): List<OssFileModel> {
        photoUrl = ""
        videoUrl = ""
        val pics: MutableList<OssFileModel> = mutableListOf()
        val doorPhotoData = binding.gvDoorPhoto.images
        val doorVideoData = binding.gvPointVideo.images
        // 上传图片
        if (doorPhotoData.isNotEmpty()) {
            for (item in doorPhotoData) {
                // A null url on a photo counts as local, so its path is uploaded.
                if (item.url != null && (item.url.startsWith("http") || item.url.startsWith("https"))) {
                    photoUrl += item.url + ","
                } else {
                    val ossFileModel = OssFileModel(
                        0,
                        item.path
                    )
                    ossFileModel.sourcePath = item.path
                    pics.add(ossFileModel)
                }
            }
        }
        // 上传视频
        if (doorVideoData.isNotEmpty()) {
            for (item in doorVideoData) {
                if (item.url.startsWith("http") || item.url.startsWith("https")) {
                    videoUrl += item.url + ","
                } else {
                    val ossFileModel = OssFileModel(
                        3,
                        item.url
                    )
                    ossFileModel.sourcePath = item.url
                    pics.add(ossFileModel)
                }
            }
        }
        return pics
    }

    /**
     * Both methods check isShowing first, so calling either one twice does nothing extra.
     */
    fun showDialog() {
        if (!bottomSheetDialog.isShowing) {
            bottomSheetDialog.show()
        }
    }

    fun dismissDialog() {
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * takeVideo picks exactly one capture mode, photo or video, and editing is skipped. Results
     * arrive asynchronously and are added to the matching grid.
     */
    private fun takeCamera(takeVideo:Boolean = false) {
        doubleClick = true
        VideoManager.with(mActivity)
            .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
            .setTakeVideo(takeVideo)
            .setTakePhoto(!takeVideo)
            .noNeedEdit()
            .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent>() {
                override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent?) {
                    try {
                        // Only the first event after a launch gets through; the flag is re-armed
                        // only by the next takeCamera call.
                        if (doubleClick) {
                            doubleClick = false
                        } else {
                            return
                        }
                        // 1001 adds a photo, with its measured size, to the door photo grid; 1002
                        // adds the recorded file to the video grid. Other types are ignored, and
                        // exceptions are printed instead of being thrown.
                        when (cameraVideoResultEvent?.type) {
                            // photo taken
                            1001 -> {
                                binding.gvDoorPhoto.initImage(
                                    getPicInfoByPath(cameraVideoResultEvent.imagePath)
                                )
                            }
                            // video recorded
                            1002 -> {
                                binding.gvPointVideo.initVideo(cameraVideoResultEvent.videoPath)
                            }
                            else -> {
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })
            .execute()
    }

    /**
     * With inJustDecodeBounds, decodeFile reads only the image header and allocates no pixels,
     * filling outWidth and outHeight; when the file cannot be decoded, both are -1.
     */
    private fun getPicInfoByPath(path: String): PhotoInfo {
        val photoInfo = PhotoInfo()
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(File(path).absolutePath, options)
        photoInfo.height = options.outHeight
        photoInfo.width = options.outWidth
        photoInfo.photoPath = path
        return photoInfo
    }

    /**
     * Builds and posts the save payload. Callers must have run getNeedUploadData first (plus any
     * upload), since photoUrl and videoUrl are read here as they stand.
     */
    private fun saveApprovalLocation() {
        val httpRequestParams = OkHttpRequestParams()
        val jsonObject = JSONObject()
        // id is present only after setData supplied one; a new record omits it.
        if (addrId != null) {
            jsonObject["id"] = addrId
        }
        jsonObject["registrationId"] = clueId
        val cachedUser = LoginUtils.getCachedUser()
        jsonObject["groupId"] = cachedUser?.groupId
        jsonObject["address"] = mShopStatus.address
        // cityLevel is always sent as an empty string.
        jsonObject["cityLevel"] = ""
        jsonObject["latitude"] = mShopStatus.latitude
        jsonObject["longitude"] = mShopStatus.longitude
        jsonObject["locationName"] = mShopStatus.locationName
        jsonObject["location"] = mShopStatus.location
        // Drops the trailing comma, e.g. "u1,u2," becomes "u1,u2"; an empty string is sent as it
        // is.
        if (photoUrl.endsWith(",")) {
            jsonObject["doorUrl"] = photoUrl.substring(0, photoUrl.length - 1)
        } else {
            jsonObject["doorUrl"] = photoUrl
        }
        if (videoUrl.endsWith(",")) {
            jsonObject["doorVideoUrl"] = videoUrl.substring(0, videoUrl.length - 1)
        } else {
            jsonObject["doorVideoUrl"] = videoUrl
        }
        // toFloat would throw on unparsable text, but both callers come from the submit handler,
        // which has already rejected blank, non-numeric and zero area.
        jsonObject["area"] = binding.etArea.text.toString().toFloat()
        // expireDate and approvalStatus are added only when set: a non-blank date, and a status
        // equal to 1.
        if (!StringUtils.isBlank(binding.tvValidity.text.toString())) {
            jsonObject["expireDate"] = binding.tvValidity.text.toString()
        }
        if (approveStatus == 1) {
            jsonObject["approvalStatus"] = approveStatus
        }
        httpRequestParams.applicationJson(jsonObject)
        OkHttpRequest.post(
            "teldatro-franchise/franchiseesApproval/saveOrUpdateAddress",
            httpRequestParams,
            object : StringHttpRequestCallback() {
                // A reply parsed with isError false counts as saved and notifies the host; the
                // dialog does not close itself. org.json throws on a null or non-JSON body.
                override fun onSuccess(responseObj: String?) {
                    super.onSuccess(responseObj)
                    isUploading = false
                    val response = org.json.JSONObject(responseObj)
                    if (!response.optBoolean("isError")) {
                        callback?.onAddSuccess()
                    } else {
                        ToastUtil.showToast(mActivity, R.string.save_failed)
                    }
                }

                // Server-reported errors and transport failures both clear the guard and show the
                // same save-failed toast.
                override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                    super.onSuccessError(errorCode, errorMsg)
                    isUploading = false
                    ToastUtil.showToast(mActivity, R.string.save_failed)
                }

                override fun onFailure(errorCode: Int, errorMsg: String?) {
                    super.onFailure(errorCode, errorMsg)
                    isUploading = false
                    ToastUtil.showToast(mActivity, R.string.save_failed)
                }
            })
    }

    /**
     * Replaces the stored location object and shows its address; the save request reads from this
     * object.
     */
    fun setShopStatus(shopStatus: ShopStatus) {
        mShopStatus = shopStatus
        binding.tvAddress.text = shopStatus.address
    }

    /**
     * Switches the form to edit mode. The title and the submit label depend on approveStatus, and
     * the record id is kept so the save becomes an update. Location fields are copied into the
     * current ShopStatus instance rather than a new one, and coordinates become strings through
     * toString.
     */
    fun setData(data: ApprovalBean) {
        addrId = data.id
        binding.tvTitle.text = mActivity.getString(R.string.btn_edit)
        if (approveStatus != 1) {
            binding.btvAddAddress.text = mActivity.getString(R.string.btn_submit)
        } else {
            binding.btvAddAddress.text = mActivity.getString(R.string.handover_submit_audit)
        }
        mShopStatus.address = data.address
        mShopStatus.location = data.location
        mShopStatus.locationName = data.locationName
        mShopStatus.latitude = data.latitude.toString()
        mShopStatus.longitude = data.longitude.toString()
        binding.tvAddress.text = data.address
        // Stored URLs are comma-separated and empty pieces are skipped, e.g. "a,,b" gives two
        // network images. The grid is cleared first so repeated calls don't stack items.
        if (data.doorUrl != null) {
            binding.gvDoorPhoto.removeAllImages()
            val urlArray: List<String> = data.doorUrl!!.split(",")
            val picList: MutableList<PicBo> = java.util.ArrayList()
            for (s in urlArray) {
                if (s.isNotEmpty()) {
                    val picBo = PicBo()
                    picBo.url = s
                    picBo.type = 90
                    picBo.isFromNet = true
                    picList.add(picBo)
                }
            }
            binding.gvDoorPhoto.initImages(picList)
        }
        // Each non-empty video URL is added one at a time after the video grid is cleared.
        if (data.doorVideoUrl != null) {
            binding.gvPointVideo.removeAllImages()
            val urlArray: List<String> = data.doorVideoUrl!!.split(",")
            for (item in urlArray) {
                if (item.isNotEmpty()) {
                    binding.gvPointVideo.initVideo(item)
                }
            }
        }
        if (data.area != null) {
            binding.etArea.setText(StringUtils.formatENotationString(data.area, 2))
        }
        if (data.expireDate != null) {
            binding.tvValidity.text = data.expireDate
        }
    }

    fun setExpireDate(date: String) {
        binding.tvValidity.text = date
    }

    /**
     * Returns exactly the text shown in the validity field, which is empty until a date is set.
     */
    fun getExpireDate(): String = binding.tvValidity.text.toString()

    /**
     * Host callbacks: onSelectExpireDate fires when the validity field is tapped, and onAddSuccess
     * fires after the server accepts a save.
     */
    interface OnAddressActionListener {
        fun onSelectExpireDate()
        fun onSelectAddress()
        fun onAddSuccess()
    }

}
