/*
 * Runs a shop sign-in screen where the user photographs the shop, the device location is checked
 * against the shop's coordinates, and the photo is uploaded before a live-check or introspection
 * task is created on the server. Start-up reads the intent extras and asks LocationHelper for a
 * fix with request type 1002. The LocationChangeEvent handler stores the fix and sets isEnable
 * through calculateLineDistance. The sign button checks the shop, the photo and isEnable, then
 * uploads localPath or, when ossPath is already known, posts a synthetic OssUploadEvent. The
 * upload handler creates the task, and a successful response opens the next screen through
 * startCruiseShop, while error codes become dialogs in handleCreateError.
 */
package com.teldatro.lib_patrol_shop.activity

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Message
import android.text.SpannableString
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.Gson
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.event.TrackReportEvent
import com.teldatro.event.cruiseshop.CruiseSubscribeEvent
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.event.shop.ShopDbChangeEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseTakePhotoBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.cruise.CruiseCreateLiveTaskResult
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.oss.OssCreateManager
import com.teldatro.oss.event.OssUploadEvent
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.DialogUtil
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.utils.water.WaterConfigUtils
import com.teldatro.widget.CircleProgressDialog
import com.teldatro.widget.ExpiredDialog
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class CruiseShopTakePhotoActivity : ToolbarActivity() {
    private val TAG = "CruiseShopTakePhotoActivity"

    // 位置是否在可签范围内  0-不在可签范围内， 1-在可签范围内。
    private var isEnable: Int = -1
    /**
     * Set only after a photo is shown, whether it came from the intent or the camera; the delete
     * button clears it. The sign button refuses to continue while it is false.
     */
    private var hasPic = false
    private var mShopListObj: ShopListObj? = null

    private lateinit var binding: ActivityCruiseTakePhotoBinding

    override fun provideViewBindingView(): View {
        binding = ActivityCruiseTakePhotoBinding.inflate(layoutInflater)
        return binding.root
    }



    private var deptId: String? = null
    private var templateId: Int = 0
    private var templateName: String? = null
    /**
     * The -1 defaults stand for "not passed"; later code tests these ids with > 0, so 0 and -1 are
     * handled alike.
     */
    private var planTaskId: Int = -1
    private var checkTaskId: Int = -1
    private var planDetailId: Int = -1
    private var isFromIntrospection = false
    private var ossPath: String? = null
    private var localPath: String? = null
    /**
     * Holds the "picture" extra as read in initViews, so it can be null despite the ""
     * initialiser. toSubscribeTemplate forwards this original value, not the uploaded ossPath.
     */
    private var signinPics: String? = ""

    /**
     * Guards destroyLocation, because both onPause (when finishing) and onDestroy call it and
     * LocationHelper.onDestroy should run once.
     */
    private var isDestroy = false
    /**
     * Created lazily in handleCreateError and reused; its buttons are set again on every error.
     */
    private var dialog: MaterialDialog? = null

    // 是否是带模板id的计划任务
    private var isPlanWithTemplate = false

    override fun addEvents() {
        val signScope = CompanyConfigUtils.getSignScope(this)
        // Floors the company sign radius at 100 metres: a configured 50 becomes 100, while 300
        // stays 300. This overwrites the 500 default of the field.
        signScore = if (signScope < 100) 100 else signScope
    }

    override fun initViews() {
        setTitle(R.string.cruise_shop_take_photo_sign)

        // A nullable cast, so a missing extra yields null instead of throwing; the sign button and
        // calculateLineDistance both handle the null case.
        mShopListObj = intent.getSerializableExtra("shop_list") as ShopListObj?

        deptId = intent.getStringExtra("INTENT_SHOP_ID")
        // getInt falls back to -1 when the key is absent, and the elvis operator covers a null
        // extras bundle.
        planDetailId = intent.extras?.getInt("planDetailId", -1) ?: -1
        planTaskId = intent.extras?.getInt("planTaskId", -1) ?: -1
        checkTaskId = intent.extras?.getInt("checktask_id", -1) ?: -1
        templateId = intent.extras?.getInt("template_id", -1) ?: -1
        templateName = intent.extras?.getString("template_name") ?: ""
        // Chooses which task is created after upload: true leads to createIntrospectionTask, false
        // to createLiveCheckTask.
        isFromIntrospection = intent.extras?.getBoolean("datatype") ?: false
        signinPics = intent.getStringExtra("picture")


        KLog.i(TAG,"initViews()~deptId:$deptId, planDetailId:$planDetailId, planTaskId:$planTaskId, checkTaskId:$checkTaskId, templateId:$templateId, templateName:$templateName")
        // Both ids must be positive. For example, templateId 5 with planDetailId -1 gives false,
        // and handleCreateError then may offer a template switch.
        isPlanWithTemplate = templateId > 0 && planDetailId > 0

        // A picture passed in is treated as already uploaded: it becomes ossPath, so the sign
        // button reposts it instead of uploading again.
        if (!signinPics.isNullOrEmpty()){
            ossPath = signinPics
            binding.cruiseShopTakePhoto.visibility = View.GONE
            binding.cruiseTakePhotoDelete.visibility = View.VISIBLE
            binding.cruiseTakePhoto.visibility = View.VISIBLE
            ImageLoader.loadRound(this, signinPics, binding.cruiseTakePhoto, 15)
            hasPic = true
            // Unless a location event has already set isEnable, it still holds -1 here, so the
            // grey drawable is chosen; calculateLineDistance recolours the button once a fix
            // arrives.
            binding.cruiseTakePhotoSign.setBackgroundResource(
                when(isEnable){
                    1,0 -> R.drawable.common_yellow_btn_selector
                    else -> R.drawable.main_btn_round_down
                }
            )
        }

        if (mShopListObj == null) {
            CommonUtils.showToast(this, getString(R.string.shop_search_message_error))
        } else {
            binding.cruiseTakePhotoShopName.text = mShopListObj!!.name
        }
        val helper = LocationHelper.getInstance(this)
        // The request code 1002 must match the event.type filter in the LocationChangeEvent
        // handler, or the fix is ignored.
        helper?.requestLocation(this, 1002, false, false)

        // isInteract is only set here and is sent to both task-creation calls.
        if (mShopListObj != null && mShopListObj!!.depMutualStateDTO != null && mShopListObj!!.depMutualStateDTO.granted) {
            isInteract = true
        }

        // Must exist before any sign click, since the out-of-range path dereferences it with !!.
        circleProgressDialog = CircleProgressDialog(this)
        binding.cruiseTakePhotoAdress.setText(R.string.shop_choose_location_loading)
        setProgressBar(true)

        // Retry for the location; the 600 ms repeat guard drops double taps, and each tap restarts
        // the helper that the location handler stops after one fix.
        binding.shopChooseLocationLayout.setOnClickListener {
            if (!CommonUtils.isFastRepeatClick(600)) {
                binding.cruiseTakePhotoAdress.setTextColor(resources.getColor(R.color.message_blue))
                binding.cruiseTakePhotoAdress.setText(R.string.shop_choose_location_loading)
                setProgressBar(true)
                KLog.i(TAG, "requestLocation~!")
                val helper = LocationHelper.getInstance(this)
                helper?.requestLocation(this, 1002, false, false)
            }
        }

        binding.cruiseShopTakePhoto.setOnClickListener {
            goToCamera()
        }

        // 大图浏览
        binding.cruiseTakePhoto.setOnClickListener {
            // Shows the local file when there is one, and falls back to the uploaded or passed-in
            // URL.
            OvoRouter.build("/app/MemberShipImageViewActivity")
                .withString("IMAGE_URL", localPath ?: ossPath)
                .navigation()
        }

        // Clears both paths, so the next sign requires a new photo and a fresh upload.
        binding.cruiseTakePhotoDelete.setOnClickListener {
            binding.cruiseShopTakePhoto.visibility = View.VISIBLE
            binding.cruiseTakePhotoDelete.visibility = View.GONE
            binding.cruiseTakePhoto.visibility = View.GONE
            hasPic = false
            localPath = null
            ossPath = null
            binding.cruiseTakePhotoSign.setBackgroundResource(R.drawable.main_btn_round_down)
        }

        // The checks run in this order: a shop is needed, then a photo, then a location state. For
        // isEnable -2 the user is told the location failed. For -1 only a loading toast appears
        // and nothing is uploaded. For 0 a confirmation is shown first. For 1 the upload starts at
        // once. The 2000 ms guard blocks repeated submissions.
        binding.cruiseTakePhotoSign.setOnClickListener {
            if (!CommonUtils.isFastRepeatClick(2000)) {
                if (mShopListObj == null) {
                    CommonUtils.showToast(this, getString(R.string.shop_search_message_error))
                    return@setOnClickListener
                }
                if (!hasPic) {
                    CommonUtils.showToast(this, getString(R.string.cruise_shop_must_has_photo))
                    return@setOnClickListener
                }
                if (isEnable == -2) {
                    CommonUtils.showToast(this, getString(R.string.shop_choose_location_error))
                    return@setOnClickListener
                } else if (isEnable == -1) {
                    CommonUtils.showToast(this, getString(R.string.shop_choose_location_loading))
                } else if (isEnable == 0) {
                    // Out of range: the user may still sign after confirming, and the same upload
                    // logic as the in-range branch runs inside the positive button.
                    AlertDialog.Builder(this).setMessage(R.string.cruise_shop_sign_out_of_side).setCancelable(true)
                        .setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { di, i -> di.dismiss() })
                        .setPositiveButton(R.string.commit, DialogInterface.OnClickListener { di, i ->
                            di.dismiss()
                            if (!circleProgressDialog!!.isShowing) {
                                DialogUtil.controlDialogShow(circleProgressDialog, this@CruiseShopTakePhotoActivity, true)
                            }
                            // A known ossPath skips the upload: a success event is posted
                            // directly, and the handler below continues as if the upload had just
                            // finished.
                            if (!TextUtils.isEmpty(ossPath)) {
                                EventBus.getDefault().post(OssUploadEvent(true, ossPath))
                            } else {
                                if (OssCreateManager.getInstance().isAvailable) {
                                    // Uploads the local (possibly watermarked) file; the result is
                                    // handled only in the OssUploadEvent subscriber, as nothing
                                    // here waits for it.
                                    OssCreateManager.getInstance().ossService.asyncPutImageEventBus("thumb", localPath, "inspection", LoginUtils.getCachedUser()?.groupId, false, false)
                                } else {
                                    // OSS is initialised here, the dialog is closed and a failure toast is shown.
                                    // The user has to tap sign again to upload.
                                    OssCreateManager.getInstance().initOss(this@CruiseShopTakePhotoActivity)
                                    DialogUtil.controlDialogShow(circleProgressDialog, this@CruiseShopTakePhotoActivity, false)
                                    CommonUtils.showToast(this@CruiseShopTakePhotoActivity, resources.getString(R.string.upload_video_fail))
                                }
                            }
                        }).show()
                } else if (isEnable == 1) {
                    // In range, the base-class wait dialog is used instead of
                    // circleProgressDialog; the upload handler closes both, so either path is
                    // cleaned up.
                    startDialogFinish(getString(R.string.pic_upload_ing))
                    if (!TextUtils.isEmpty(ossPath)) {
                        EventBus.getDefault().post(OssUploadEvent(true, ossPath))
                    } else {
                        if (OssCreateManager.getInstance().isAvailable) {
                            OssCreateManager.getInstance().ossService.asyncPutImageEventBus("thumb", localPath, "inspection", LoginUtils.getCachedUser()?.groupId, false, false)
                        } else {
                            // OSS is not ready, so it is initialised and the dialog closed; the
                            // user must tap sign again once initialisation has completed.
                            OssCreateManager.getInstance().initOss(this@CruiseShopTakePhotoActivity)
                            closeDialog()
                            CommonUtils.showToast(this@CruiseShopTakePhotoActivity, resources.getString(R.string.upload_video_fail))
                        }
                    }
                }
            }
        }
    }

    /**
     * Continues the sign flow after an upload, or after the synthetic events posted by the sign
     * button and the template subscription.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OssUploadEvent) {
        if (event.isSuccess) {
            closeDialog()
            DialogUtil.controlDialogShow(circleProgressDialog, this, false)
            ossPath = event.url
            // The distance in metres is rounded and sent with the task. A missing fix counts as
            // 0.0/0.0, and empty shop coordinates count as "0". A shop with an empty latitude is
            // therefore measured from latitude 0.0, not skipped.
            val distance = AMapUtils.calculateLineDistance(LatLng(aMapLocation?.latitude ?: 0.0, aMapLocation?.longitude ?: 0.0), LatLng((mShopListObj?.latitude?.takeIf { it.isNotEmpty() } ?: "0").toDouble(), (mShopListObj?.longitude?.takeIf { it.isNotEmpty() } ?: "0").toDouble())).roundToInt()

            if (!isFromIntrospection) {
                createLiveCheckTask(
                    this, deptId, 0, binding.cruiseTakePhotoAdress.text.toString(), ossPath, planDetailId, planTaskId,
                    checkTaskId, templateId, aMapLocation?.latitude ?: 0.0, aMapLocation?.longitude ?: 0.0, distance.toDouble(), isEnable, isPlanWithTemplate
                )
            } else {
                // Unlike the live-check call, the latitude and longitude are passed as they are,
                // so they may be null here.
                createIntrospectionTask(this, deptId, binding.cruiseTakePhotoAdress.text.toString(), ossPath, planDetailId, planTaskId, templateId, aMapLocation?.latitude, aMapLocation?.longitude, distance.toDouble(), isEnable)
            }
        } else {
            // Failure closes both dialogs and shows the event's message, falling back to the
            // generic upload-failure text when it is empty.
            DialogUtil.controlDialogShow(circleProgressDialog, this, false)
            closeDialog()
            CommonUtils.showToast(this, if (!TextUtils.isEmpty(event.errorMsg)) event.errorMsg else getString(com.teldatro.lib_common.R.string.upload_video_fail))
        }
    }

    /**
     * Opens the camera only after two gates: the shared storage check must pass, and then the
     * CAMERA permission is requested with a rationale dialog.
     */
    private fun goToCamera() {
        KLog.i(TAG, "goToCamera()~")
        val reason = getString(com.teldatro.lib_common.R.string.request_access_storage_reason)

        GalleryUtils.updateConfig()
        if (PermissionUtil.getInstance()?.requestStorageComm(this) == true) {
            PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this, reason, "LOCATION",
                object : PermissionUtil.PermissionRequestSuccessDialogListener {
                    override fun permissionRequestSuccess(permissionName: String?) { // 如果有相机权限
                        goToSystemCamera()
                    }

                    // A refusal is stored as JSON in EasyDataStore under its permission type; the
                    // no-camera toast appears only when permissionStatus equals 1.
                    override fun permissionRequestRefuse(entity: PermissionEntity?) {
                        val permissionType = entity?.permissionType
                        val s = JsonUtil.objectToJson(entity)
                        if (permissionType != null) {
                            EasyDataStore.putData(mContext, permissionType, s)
                        }
                        if (entity != null && 1 == entity.permissionStatus) {
                            CommonUtils.showToast(mContext, getString(R.string.no_camrea_album))
                        }
                    }

                    override fun permissionRequestCancel() {
                    }
                }, Manifest.permission.CAMERA
            )
        } else {
            ToastUtil.showToast(this, R.string.no_permission_r_w)
        }
    }

    /**
     * Takes one photo and uses the first result; if the company enables a watermark, the photo is
     * replaced by a watermarked copy before it is shown.
     */
    private fun goToSystemCamera() {
        KLog.i(TAG, "goToSystemCamera()~")
        GalleryUtils.showCamera(this, object : GalleryManager.OnHandlerResultCallback {
            override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                KLog.i(TAG, "onHandlerSuccess result list:${resultList[0]?.photoPath}")
                try {
                    if (!ListUtils.isEmpty(resultList)) {
                        localPath = resultList[0].photoPath

                        KLog.i(TAG, "company water state:" + CompanyConfigUtils.getWaterState(false, this@CruiseShopTakePhotoActivity))
                        var newBitmap: Bitmap? = null
                        // A non-empty water state turns the watermark on. The image is resized,
                        // stamped with the shop name and the last known address (null before any
                        // fix), and saved. localPath then points at the saved copy, or becomes ""
                        // if saving returns null.
                        if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false, this@CruiseShopTakePhotoActivity))) {
                            val data = WaterConfigUtils.getConfigWaterMark(this@CruiseShopTakePhotoActivity, mShopListObj?.name, null, address)
                            KLog.i(TAG, "address info:" + address + " , 水印开关：" + CompanyConfigUtils.getOpenPicMarkCurrentPosition(this@CruiseShopTakePhotoActivity))
                            val bitmapClipInit = BitmapUtils.reSizeImage(resultList[0].photoPath)
                            newBitmap = bitmapClipInit?.let { data?.createWatermarkNew(this@CruiseShopTakePhotoActivity, it) }
                            localPath = BitmapUtils.saveBitmap(newBitmap) ?: ""
                        }
                        binding.cruiseShopTakePhoto.visibility = View.GONE
                        binding.cruiseTakePhotoDelete.visibility = View.VISIBLE
                        binding.cruiseTakePhoto.visibility = View.VISIBLE
                        ImageLoader.loadRound(this@CruiseShopTakePhotoActivity, localPath, binding.cruiseTakePhoto, 15)
                        hasPic = true
                        // The button turns yellow only once the location check has run (isEnable 0
                        // or 1); before that it stays grey even with a photo.
                        binding.cruiseTakePhotoSign.setBackgroundResource(
                            when(isEnable){
                                1,0 -> R.drawable.common_yellow_btn_selector
                                else -> R.drawable.main_btn_round_down
                            }
                        )
                    }
                } catch (e: Exception) {
                    // An exception here can leave localPath updated while hasPic and the views
                    // keep their old state, because localPath is assigned first.
                    e.printStackTrace()
                }
            }

            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
            }
        })
    }

    /**
     * Accepts only fixes for request 1002 that are not for track reporting (a null flag counts as
     * not for reporting), and does nothing once the activity is destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(AMapException::class)
    fun onEventMainThread(event: LocationChangeEvent?) {
        KLog.i(TAG, "onEventMainThread()~isDestroyed:$isDestroyed, get location change event:$event")
        if (!isDestroyed) {
            if (null != event && event.type == 1002 && event.isForReport != true) {
                this.aMapLocation = event.defLocation
                if (aMapLocation != null) {
                    binding.cruiseTakePhotoAdress.setTextColor(resources.getColor(R.color.message_blue))
                    // Sets isEnable before the address is filled in, so the sign button can act on
                    // the range result at once.
                    calculateLineDistance(aMapLocation!!.latitude, aMapLocation!!.longitude, mShopListObj)
                    address = aMapLocation!!.address
                    if (StringUtils.isBlank(address)) {
                        // When the fix has no address, reverse geocoding runs, and its callback
                        // switches to the main thread to update the fix and the label. The address
                        // field keeps the blank value, so a watermark made later uses that.
                        CruiseShopApi.getInstance().getGeocodeSearch(applicationContext, aMapLocation?.latitude ?: 0.0, aMapLocation?.longitude ?: 0.0) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                aMapLocation?.address = it
                                binding.cruiseTakePhotoAdress.text = it
                            }
                        }
                    } else {
                        binding.cruiseTakePhotoAdress.text = aMapLocation!!.address
                    }
                }
                // No fix means -2, which makes the sign button report a location error until a
                // retry succeeds.
                if (aMapLocation == null) {
                    isEnable = -2
                    binding.cruiseTakePhotoAdress.setTextColor(resources.getColor(R.color.message_red))
                    binding.cruiseTakePhotoAdress.setText(R.string.shop_choose_location_error)
                }
                setProgressBar(false)

                // One fix per request: updates stop here, and the relocate layout starts them
                // again.
                val helper = LocationHelper.getInstance(this)
                helper?.onStop()
            }
        }
    }

    /**
     * The address of the last fix, used only for the photo watermark.
     */
    private var address: String? = null
    /**
     * The last fix. It is read by the range check, the upload handler and the task creation; null
     * coordinates become 0.0 at the use sites.
     */
    private var aMapLocation: DefLocation? = null
    private var circleProgressDialog: CircleProgressDialog? = null
    /**
     * Sign radius in metres; addEvents replaces the 500 default with the company value, floored at
     * 100.
     */
    private var signScore = 500

    /**
     * Releases location early when the activity is finishing; the isDestroy flag makes the later
     * onDestroy call a no-op.
     */
    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            destroyLocation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyLocation()
    }

    fun destroyLocation() {
        if (isDestroy) {
            return
        }
        val helper = LocationHelper.getInstance(this)
        helper?.onDestroy()
        isDestroy = true
    }

    /**
     * Sets isEnable to 1 when the device is within signScore metres of the shop and to 0
     * otherwise; a missing shop or an empty coordinate also yields 0. For example, with signScore
     * 100 a distance of 150 m gives 0. The cached map setting chooses the formula: any value other
     * than 0 or 2 uses getDistance, and 0 or 2 uses AMapUtils.
     */
    private fun calculateLineDistance(latitude: Double, longitude: Double, data: ShopListObj?) {
        if (null == data) {
            isEnable = 0
            binding.cruiseTakePhotoSign.setBackgroundResource(R.drawable.main_btn_round_down)
            return
        }

        if (!TextUtils.isEmpty(data.latitude) && !TextUtils.isEmpty(data.longitude)) {
            val openMapDistance = LoginUtils.getMapCache(mContext)
            if (openMapDistance != 0 && openMapDistance != 2) {
                val distance = getDistance(LatLng(data.latitude.toDouble(), data.longitude.toDouble()), LatLng(latitude, longitude))
                if (distance > signScore) {
                    isEnable = 0
                } else {
                    isEnable = 1
                }
            } else { // 对齐高德坐标系
                val distance = AMapUtils.calculateLineDistance(LatLng(latitude, longitude),
                    LatLng(data.latitude.toDouble(), data.longitude.toDouble())
                )
                if (distance > signScore) {
                    isEnable = 0
                } else {
                    isEnable = 1
                }
            }
        } else {
            isEnable = 0
        }
        // With a photo present the button turns yellow for both results, so out-of-range signing
        // stays possible through the confirmation dialog.
        binding.cruiseTakePhotoSign.setBackgroundResource(if (hasPic) R.drawable.common_yellow_btn_selector else R.drawable.main_btn_round_down)
    }

    /**
     * @desc 计算门店和当前位置2点的距离，单位（米）
     */
    private fun getDistance(a: LatLng, b: LatLng): Double {
        // Uses the spherical law of cosines on radians. Two equator points 0.001° of longitude
        // apart give 0.001 × π/180 ≈ 1.745e-5 rad, which times 6370996.81 is about 111.2 m.
        val x = Math.PI / 180
        val R = 6370996.81 //地球半径，单位（米）
        val a1 = a.longitude * x
        val b1 = b.longitude * x
        val a2 = a.latitude * x
        val b2 = b.latitude * x
        val distance = Math.acos(Math.sin(a2) * Math.sin(b2) + Math.cos(a2) * Math.cos(b2) * Math.cos(b1 - a1)) * R
        KLog.i(TAG, "getDistance#门店和当前任务人之间距离" + distance + "米~")
        return distance
    }

    /**
     * Only swaps the drawables between a spinning and a static image; the view is never hidden.
     */
    fun setProgressBar(isStart: Boolean) {
        if (isStart) {
            binding.cruiseTakePhotoProgress.indeterminateDrawable = resources.getDrawable(R.drawable.progressbar_circle)
            binding.cruiseTakePhotoProgress.progressDrawable = resources.getDrawable(R.drawable.progressbar_circle)
        } else {
            binding.cruiseTakePhotoProgress.indeterminateDrawable = resources.getDrawable(R.drawable.xcxd_update)
            binding.cruiseTakePhotoProgress.progressDrawable = resources.getDrawable(R.drawable.xcxd_update)
        }
    }

    /**
     * 创建巡店任务
     */
    private fun createLiveCheckTask(cycleContext: HttpCycleContext, shopId: String?, checkType: Int,
                                    address: String?, fileOSS: String?, planId: Int, taskId: Int,
                                    checkTaskId: Int, tempId: Int, latitude: Double?, longitude: Double?, distance: Double?, isCreateInRange: Int, planBindTemplate: Boolean = false) {
        // Posts a track report of type 2 with the coordinates before sending the request.
        val deviceId = DeviceUtils.getDeviceIdNew()
        EventBus.getDefault().post(TrackReportEvent(2, null, latitude, longitude))
        CruiseShopApi.getInstance().createLiveCheckTask(
            CruiseShopParamsSet.createLiveCheckTask(this, cycleContext, deviceId, shopId, checkType,
                address, fileOSS, planId, taskId, checkTaskId, tempId, latitude, longitude, distance, isInteract, isCreateInRange, planBindTemplate),
            object : OnResponseCallback<String?>() {
                override fun onStart() {
                    try {
                        // The wait dialog is tagged with the endpoint path; a failure to show it
                        // is only logged, and the request continues.
                        startDialogFinish(mContext.resources.getString(com.teldatro.lib_store_choose.R.string.dialog_wait_message), "shopweb-check/live-check-task-model/createLiveCheckTaskNew", null, false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccess(o: String?) {
                    closeDialog()
                    try {
                        // An error body passes its "message" field, while the introspection call
                        // passes "code". handleCreateError maps known codes, so a message that
                        // matches none is shown as it stands.
                        if (JSONObject(o).optBoolean("isError")) {
                            val result = JSONObject(o).optString("message")
                            handleCreateError(result)
                            return
                        } else {
                            val data = JSONObject(o).optString("data")
                            val result = Gson().fromJson(data, CruiseCreateLiveTaskResult::class.java)
                            // The server's task id and template flag decide the next screen in
                            // startCruiseShop.
                            startCruiseShop(result.taskId, result.templateExist?.toInt())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    closeDialog()
                    // The result code goes through the same mapping as error bodies.
                    handleCreateError(resultCode)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // Transport failure only closes the dialog; any user message comes from the
                    // base callback.
                    closeDialog()
                }
            })
    }

    /**
     * Maps server codes, by name or number, to localised text. Each check is independent, and an
     * unknown code is shown raw. For an ad-hoc task, closed-shop, no-sign-in and out-of-range
     * codes get a dialog that can switch templates. For example, "81020" shows the out-of-range
     * text with that switch button. "91016" and every plan-with-template error get a close-only
     * dialog.
     */
    private fun handleCreateError(resultCode: String?) {
        KLog.i(TAG, "handleCreateError(resultCode: $resultCode)")
        var errorTips: String? = resultCode
        if (resultCode == "NO_TEMPLATE_PRIVILEGE") {
            errorTips = getString(R.string.cruise_shop_no_template_priority)
        }

        if (resultCode == "NO_TEMPLATE_PRIVILEGE_OR_INSPECTION_GROUP") {
            errorTips = getString(R.string.cruise_shop_no_template_tips)
        }

        if (resultCode == "EXIST_UNDONE_PLAN_PROHIBIT_NORMAL" || resultCode == "91010") {
            errorTips = getString(R.string.has_unfinish_plan_shop_tasks_please_submit_priority)
        }

        if (resultCode == "DEPARTMENT_EXPIRE" || resultCode == "81004") {
            errorTips = getString(R.string.tips_dept_close)
        }

        if (resultCode == "DEPARTMENT_OVERDUE" || resultCode == "81023") {
            errorTips = getString(R.string.shop_status_expired_tip)
        }
        if (resultCode == "DEPT_CLOSED" || resultCode == "81019") {
            errorTips = getString(R.string.shop_detail_time_out)
        }

        if (resultCode == "NEED_USER_SIGN_IN" || resultCode == "91002") {
            errorTips = getString(R.string.shop_error_no_sign)
        }

        if (resultCode == "FORBID_BEYOND_SCOPE" || resultCode == "81020") {
            errorTips = getString(R.string.cruise_out_range_location_no_create)
        }

        // 有未提交的巡店任务时弹窗提示
        if (resultCode == "EXIST_UNCOMMIT_PROHIBIT_CREATE" || resultCode == "91016") {
            errorTips = getString(R.string.cruise_cross_undone_task_exist)
        }
        if (!isPlanWithTemplate && resultCode != "EXIST_UNCOMMIT_PROHIBIT_CREATE" && resultCode != "91016") {
            if (resultCode == "DEPT_CLOSED" || resultCode == "81019" ||
                resultCode == "NEED_USER_SIGN_IN" || resultCode == "91002" ||
                resultCode == "FORBID_BEYOND_SCOPE" || resultCode == "81020") {
                if (dialog == null) {
                    dialog = MaterialDialog(this)
                }
                if (dialog != null) {
                    dialog!!.setMessage(SpannableString(errorTips))?.setTitle(R.string.create_order_tip)?.setCancelable(true)?.setNegativeButton(
                        R.string.dialog_switch_temp
                    ) {
                        if (dialog != null) {
                            dialog!!.dismiss()
                        }
                        // Lets the user pick another template for this shop; the choice comes back
                        // through the CruiseSubscribeEvent subscriber.
                        toSubscribeTemplate()
                    }?.setPositiveButton(R.string.text_close) {
                        if (dialog != null) {
                            dialog!!.dismiss()
                        }
                    }
                }
                dialog?.show()
            } else {
                val deleteDialog = ExpiredDialog(this)
                deleteDialog.setTheMessage(SpannableString(errorTips))
                deleteDialog.setOkBtnText(getString(R.string.btn_close))
                deleteDialog.show()
            }
        } else {
            // 如果是计划任务则按计划任务的错误做出弹框提示, 并且点击不操作
            val deleteDialog = ExpiredDialog(this)
            deleteDialog.setTheMessage(SpannableString(errorTips))
            deleteDialog.setOkBtnText(getString(R.string.btn_close))
            deleteDialog.show()
        }
    }

    /**
     * templateId is sent both as an int "type" and a string "id"; "boolean" is true only for plan
     * tasks, and "boolean_second" is always true.
     */
    private fun toSubscribeTemplate() {
        val bundle = Bundle()
        bundle.putInt("type", templateId)
        bundle.putString("id", templateId.toString())
        bundle.putInt("datatype", 0)
        bundle.putString("extra_shop_id", mShopListObj?.id?.toString())
        bundle.putSerializable("shop_list", mShopListObj)
        bundle.putBoolean("boolean", planDetailId > 0)
        bundle.putBoolean("boolean_second", true)
        bundle.putString("picture", signinPics)

        IntentUtils.readyGo(this, CruiseSelectTemplateActivity::class.java, bundle)
    }

    /**
     * True when the shop's mutual state is granted; it is read by both create calls.
     */
    private var isInteract: Boolean = false

    /**
     * Follows the same response handling as createLiveCheckTask, but posts no track report and
     * also forwards allowCooperate to the next screen.
     */
    private fun createIntrospectionTask(cycleContext: HttpCycleContext, shopId: String?, address: String?, ossPath: String?, planId: Int, taskId: Int, tempId: Int, latitude: Double?, longitude: Double?, distance: Double?, isCreateInRange: Int = -1) {
        val deviceId = DeviceUtils.getDeviceIdNew()
        CruiseShopApi.getInstance().createIntrospectionTask(
            CruiseShopParamsSet.createIntrospectionTask(cycleContext, deviceId, shopId, address, ossPath, planId, taskId, tempId, latitude, longitude, distance, isCreateInRange, isInteract),
            object : OnResponseCallback<String?>() {
                override fun onStart() {
                    try {
                        startDialogFinish(mContext.resources.getString(com.teldatro.lib_store_choose.R.string.dialog_wait_message), "shopweb-check/introspection-task-model/createIntrospectionTask", null, false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccess(o: String?) {
                    closeDialog()
                    try {
                        if (JSONObject(o).optBoolean("isError")) {
                            val result = JSONObject(o).optString("code")
                            handleCreateError(result)
                        } else {
                            val data = JSONObject(o).optString("data")
                            val result = Gson().fromJson(data, CruiseCreateLiveTaskResult::class.java)
                            startCruiseShop(result.taskId, result.templateExist?.toInt(), result.allowCooperate)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    closeDialog()
                    handleCreateError(resultCode)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    closeDialog()
                }
            })
    }

    /**
     * Builds the extras for the task screen and finishes this activity. When planDetailId is
     * positive, newTaskId must parse as an Int for planTaskId; a NumberFormatException reaches the
     * caller's try in onSuccess, which only logs it.
     */
    private fun startCruiseShop(newTaskId: String?, isTemplate: Int?, allowCooperate: Boolean? = false) {
        if (!isFromIntrospection) {
            // The shop change event is posted only for live checks, not introspection.
            EventBus.getDefault().post(ShopDbChangeEvent(mShopListObj))
        }
        val bundle = Bundle()
        bundle.putString("INTENT_SHOP_ID", deptId)
        bundle.putString("picture", ossPath)
        bundle.putString("tab_message", binding.cruiseTakePhotoAdress.text.toString())
        bundle.putBoolean("datatype", isFromIntrospection)
        // A null template flag from the server counts as 0.
        bundle.putInt("is_template", isTemplate ?: 0)
        if (newTaskId != null) {
            bundle.putString("id", newTaskId)
        }
        if (mShopListObj != null) {
            bundle.putSerializable("shop_list", mShopListObj)
        }
        if (planDetailId > 0) {
            bundle.putInt("planDetailId", planDetailId)
            if (newTaskId != null) {
                bundle.putInt("planTaskId", newTaskId.toInt())
            }
        }
        if (checkTaskId > 0) {
            bundle.putInt("checktask_id", checkTaskId)
        }

        if (templateId > 0) {
            bundle.putInt("template_id", templateId)
        }
        if (!TextUtils.isEmpty(templateName)) {
            bundle.putString("template_name", templateName)
        }

        bundle.putBoolean("boolean", true)
        val data =
            intent.getSerializableExtra("data")
        bundle.putSerializable("data", data)
        bundle.putBoolean("FROM", true)
        // Company config picks the new or the old task screen; both are started with
        // readyGoThenKill.
        if (CompanyConfigUtils.isNewCruiseUI(this)) {
            readyGoThenKill(CruiseShopChangeActivity::class.java, bundle)
        } else {
            readyGoThenKill(CruiseShopUnionActivity::class.java, bundle)
        }
    }

    /**
     * Returns from the template picker: the chosen id replaces templateId, and the current ossPath
     * is reposted as a successful upload to create the task again. isPlanWithTemplate is not
     * recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseSubscribeEvent?) {
        if (event != null) {
            // parentViewShopIds is parsed as an Int, and null becomes 0.
            templateId = event.parentViewShopIds?.toInt() ?: 0

            EventBus.getDefault().post(OssUploadEvent(true, ossPath))
        }
    }

    /**
     * Network changes, local messages and generic clicks need no handling here; the listeners set
     * in initViews cover the buttons.
     */
    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

    override fun handlerLocalMessage(message: Message?) {}

    override fun onClick(v: View) {}
}
