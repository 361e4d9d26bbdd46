/*
 * Runs the shop sign-in step of a patrol: it locates the user, judges whether they stand within
 * the configured sign-in range of the shop, captures a sign-in photo (or a video) with CameraX,
 * uploads the photo, and then creates or updates the patrol task on the server before opening the
 * patrol screen. Location starts from the permission request in onCreate and arrives as a
 * LocationChangeEvent, which sets the address text and the isEnable range state. The camera is
 * bound only after onResume and checkCameraPrivilege have obtained the ProcessCameraProvider, and
 * takePhoto needs a non-empty address first. Tapping start runs goToCruise, which either uploads
 * localPath or, when ossPath is already known, reposts an OssUploadEvent so that one subscriber
 * chooses the create, update or introspection request. The fields hasPic, localPath, ossPath,
 * isEnable and aMapLocation carry the state shared across these steps.
 */
package com.teldatro.lib_patrol_shop.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.SpannableString
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.MeteringPoint
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.core.ZoomState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.oblaria.cameraview.util.CameraBitmapUtils
import com.oblaria.cameraview.util.CameraUtils
import com.teldatro.utils.EasyDataStore
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.Gson
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.camrea.secend.R
import com.teldatro.camrea.secend.action.CustomTouchListener
import com.teldatro.camrea.secend.utils.ImageUtils
import com.teldatro.camrea.secend.utils.SnackBarUtils
import com.teldatro.camrea.secend.utils.TimeUtil
import com.teldatro.camrea.secend.utils.visibleAlphaAnimation
import com.teldatro.common.Constants
import com.teldatro.event.TrackReportEvent
import com.teldatro.event.cruiseshop.CruiseSubscribeEvent
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.event.shop.ShopDbChangeEvent
import com.teldatro.helper.GeoLocationHelper
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseSignBinding
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseCreateLiveTaskResult
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.oss.OssCreateManager
import com.teldatro.oss.event.OssUploadEvent
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.ClickUtil
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.DialogUtil
import com.teldatro.utils.FileUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionCallback
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StatusBarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.CircleProgressDialog
import com.teldatro.widget.ExpiredDialog
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * The fields below hold intent extras copied in initViews plus the sign-in state that the
 * OssUploadEvent subscriber reads when it builds the server request, so they must be set before
 * that event arrives.
 */
class CruiseShopSignActivity : ToolbarActivity() {

    /**
     * Filled in provideViewBindingView and otherwise nullable, which is why every view access in
     * this class goes through a safe call.
     */
    var binding: ActivityCruiseSignBinding? = null

    override fun provideContentViewId(): Int = -1

    /**
     * The layout is inflated here through view binding, and the root returned becomes the screen
     * content while binding keeps the reference for all later view access.
     */
    override fun provideViewBindingView(): View {
        binding = ActivityCruiseSignBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * Shop id from the INTENT_SHOP_ID extra, sent as shopId when a task is created and forwarded
     * unchanged to the next screen.
     */
    private var deptId: String? = null
    /**
     * A value of 0 sends the sign-in through the live check task path and posts ShopDbChangeEvent
     * in startCruiseShop; any other value uses createIntrospectionTask.
     */
    private var cruiseType = 0
    /**
     * Shop passed in as the shop_list extra; its latitude and longitude are the target for the
     * range check and the distance sent to the server.
     */
    internal var mShopListObj: ShopListObj? = null
    /**
     * True once a photo exists, either the previous sign-in picture or a new capture; goToCruise
     * refuses to continue while it is false, and the start button background is chosen from it.
     */
    var hasPic: Boolean = false
    /**
     * URL of the uploaded photo. When it is non-empty goToCruise skips the upload and reposts a
     * success event; takePhoto and the retake button clear it so a new photo must be uploaded.
     */
    private var ossPath: String? = null
    /**
     * Forwarded to createLiveCheckTask and to CruiseShopUtils when an error code is handled.
     */
    private var isPlanWithTemplate = false
    private var taskId: String? = null
    /**
     * In the template-changed path a non-empty value makes the update go by categories; empty or
     * null makes it go by templateId.
     */
    private var categoryIds: String? = ""
    /**
     * -1 means no template; startCruiseShop forwards it only when positive, and a
     * CruiseSubscribeEvent replaces it before a resubmit.
     */
    private var templateId = -1
    private var templateName: String? = ""
    /**
     * Previous sign-in picture URL from the picture extra; when present it is shown immediately
     * and also becomes ossPath so no new upload is needed.
     */
    var signinPics: String? = ""
    /**
     * These three ids default to -1; planDetailId above 0 is what marks the sign-in as part of a
     * plan in startCruiseShop and toSubscribeTemplate.
     */
    private var planDetailId = -1
    private var planTaskId = -1
    private var checkTaskId = -1
    /**
     * Sign-in range in meters that the measured distance is compared with; onCreate raises any
     * configured value below 100 to 100.
     */
    private var signScore = 500
    /**
     * Created once and reused by failSwitchTemplateRetry, which only resets its message and
     * buttons on each error.
     */
    private var dialog: MaterialDialog? = null
    /**
     * Set when the shop's depMutualStateDTO is granted and sent with both task creation requests.
     */
    private var isInteract = false
    private var circleProgressDialog: CircleProgressDialog? = null
    /**
     * True when the template was changed before sign-in, which makes the upload handler update the
     * existing task instead of creating one.
     */
    private var isTemplateChanged = false
    /**
     * True while a storage or camera permission request is in flight, so onResume does not start a
     * second check on top of it.
     */
    private var isCheckCameraPrivilege = false
    /**
     * Makes destroyLocation run its release only once, since both onPause and onDestroy call it.
     */
    private var isDestroy = false
    private var isFromSelectTempImage = false
    /**
     * When true, startRecord prepares the recording with audio enabled.
     */
    private var isEnableAudio = false
    /**
     * Counts failed camera binds in startPreview; it limits the retries and is not reset
     * afterwards.
     */
    private var previewFailCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The back callback is added with this activity as lifecycle owner so the system back
        // gesture goes through onBackPress and its recording guard, and the settings launcher is
        // registered here because result launchers have to be registered before the activity is
        // started.
        super.onCreate(savedInstanceState);
        //程序退出时提示
        onBackPressedDispatcher.addCallback(this, onBackPress)
        //从设置页返回后重新定位
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Returning from the location settings screen reruns startLocation, which checks GPS
            // and permissions again before requesting a fix.
            startLocation()
        }

        // Floors the sign-in range at 100 m: a configured 50 becomes 100, while 300 stays 300.
        val userSignScore = CompanyConfigUtils.getSignScope(this)
        signScore = if (userSignScore < 100) 100 else userSignScore
        //启动界面申请定位权限
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Counts granted entries of the permission result; the first denied entry shows a toast
        // and a snackbar that opens location settings, then leaves the callback, so getLocation
        // runs only when every requested permission was granted.
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            var check = 0
            for ((_, value) in it.entries) {
                value.run {
                    if (this) {
                        check++
                    } else {
                        ToastUtil.showCenterToast(
                            this@CruiseShopSignActivity,
                            getString(R.string.str_need_location_permission1)
                        )
                        // The snackbar needs a root view; with no binding only the toast is shown.
                        val root = binding?.root
                        if (root != null) {
                            SnackBarUtils.show(
                                root,
                                getString(R.string.str_open_location_permission),
                                getString(R.string.openfile)
                            ) {
                                // The settings screen opens through launcher, so its result reruns
                                // startLocation.
                                val intent = Intent()
                                intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                                launcher?.launch(intent)
                            }
                        }
                        // Leaving at the first denial means the remaining entries are not counted
                        // and getLocation is not called.
                        return@registerForActivityResult
                    }
                }
            }
            // 2 is the size of the permissions array requested below, so this means both fine and
            // coarse location were granted.
            if (check == 2)
                getLocation()
        }.launch(permissions)
        //统计埋点
        WDZBuriedPointManager.getInstance().addPoint(
            this,
            StatisticModuleNameId.BP_SCENE_TOUR_SIGN.pageId,
            StatisticModuleNameId.BP_SCENE_TOUR_SIGN.pageName,
            BuriedPointEventType.Common
        )
    }

    /**
     * Copies the launch extras into fields, prepares the preview size, flash icon, watermark and
     * shop texts, starts location, and shows the previous sign-in picture when one was passed in.
     */
    override fun initViews() {
        StatusBarUtils.setStatusBarLightMode(this@CruiseShopSignActivity, false)
        // Missing int extras fall back to 0 or -1, missing strings to null or an empty string.
        cruiseType = intent.getIntExtra("type", 0)
        mShopListObj = intent.getSerializableExtra("shop_list") as ShopListObj?
        deptId = intent.getStringExtra("INTENT_SHOP_ID")
        // extras can be null, so each int read falls back to -1 through the elvis operator.
        planDetailId = this@CruiseShopSignActivity.intent.extras?.getInt("planDetailId", -1)?:-1
        planTaskId = this@CruiseShopSignActivity.intent.extras?.getInt("planTaskId", -1)?:-1
        checkTaskId = this@CruiseShopSignActivity.intent.extras?.getInt("checktask_id", -1)?:-1
        templateId = this@CruiseShopSignActivity.intent.extras?.getInt("template_id", -1)?:-1
        categoryIds = this@CruiseShopSignActivity.intent.getStringExtra("template_category_id");
        templateName = this@CruiseShopSignActivity.intent.extras?.getString("template_name") ?: ""
        // A non-empty picture extra puts the screen straight into result mode further down.
        signinPics = intent.getStringExtra("picture")
        // Read by the upload handler to choose between updating and creating the task.
        isTemplateChanged = intent.getBooleanExtra("boolean.template", false)
        taskId = intent.getStringExtra("id")
        // The same flag is passed on to createLiveCheckTask and handleCreateError.
        isPlanWithTemplate = intent.getBooleanExtra("plan.with.templateid", false)

        KLog.i(
            TAG, "init view:categoryIds:" + categoryIds
                    + ", templateId:${templateId}, templateName:${templateName}"
                    + ", " + " signinPics:${signinPics}, isTemplateChanged:${isTemplateChanged}"
                    + ", taskId:${taskId}"
        )
        //调整预览窗高度为宽度的4/3
        adjustPreviewSize()
        // adjustPreviewSize has already run above, so the preview view already has its 4:3 height.
        KLog.i(TAG, "isPlanWithTemplate:$isPlanWithTemplate")

        //控制flash控件显示
        isFlashOpen = EasyDataStore.getData(this@CruiseShopSignActivity, "camera_flash_state", false)
        // The icon reflects the flash state saved by openOrCloseFlash; the torch itself is
        // switched on only when startPreview binds the camera.
        binding?.flashIv?.setImageResource(
            if (isFlashOpen) com.oblaria.cameraview.R.drawable.flash_on
            else com.oblaria.cameraview.R.drawable.flash_off
        )

        //门店开启互动时标记为协同
        if ((mShopListObj != null) && (mShopListObj!!.depMutualStateDTO != null)) {
            // A granted mutual state sets isInteract, which is then sent with task creation.
            if (mShopListObj!!.depMutualStateDTO.granted) {
                isInteract = true
            }
        }

        //显示上次的签到图片
        if (!TextUtils.isEmpty(signinPics)) {
            // Treating the old picture as already uploaded lets goToCruise repost a success event
            // instead of uploading again.
            ossPath = signinPics
            binding?.ivResultPreview?.loadImage(signinPics){
                round(15)
                placeholder(R.drawable.nopicture)
                error(R.drawable.nopicture)
            }
            // hasPic becomes true, so goToCruise will not ask for a photo.
            hasPic = true
            // At this point isEnable is usually still -1, giving the inactive background;
            // calculateLineDistance replaces it from hasPic once a location arrives.
            binding?.llStartShop?.setBackgroundResource(
                if (isEnable == 1 || isEnable == 0
                ) R.drawable.common_yellow_btn_selector
                else R.drawable.main_btn_round_down
            )
        }
        //设置当前的的时间
        binding?.tvDate?.text = TimeUtil.yMDHMS2
        //看看mshoplist是否有信息传过来,如果没有就告诉用户
        if (mShopListObj == null) {
            // The screen stays open after this toast; goToCruise rejects a null shop again when
            // start is tapped.
            ToastUtil.showToast(this, getString(R.string.shop_search_message_error))
        } else {
            //经纬度为空时默认设为0
            if (mShopListObj?.latitude.isNullOrBlank())
                        mShopListObj?.latitude = "0"
            // Only null or empty longitude is replaced here.
            if (mShopListObj?.longitude.isNullOrEmpty())
                        mShopListObj?.longitude = "0"
            //设置门店名称与用户名称
            binding?.userTv?.setText(getCachedUser().showName)
            // The user and shop names feed the watermark texts that checkWaterPrivilege shows or
            // hides.
            binding?.deptNameTv?.setText(mShopListObj?.name)
        }
        KLog.d(
            TAG,
            "user name :" + getCachedUser().showName + ", shop name:" + mShopListObj?.name
        )

        // One progress dialog is kept for the out-of-range confirmation path in goToCruise and the
        // upload handler.
        circleProgressDialog = CircleProgressDialog(this)

        // Location is needed before a photo can be taken, because takePhoto requires a non-empty
        // address.
        startLocation()
        //检查水印权限,哪些水印开关打开,哪些权限关闭
        checkWaterPrivilege()
        //查找出排序在第一个的模板图片,并显示
        getFirstTempImg()
        // Read from the intent here and kept in a field.
        isFromSelectTempImage =
            intent.getBooleanExtra("FROM_SELECT_TEMP_IMAGE", false)
        // Switches to result mode once the previous picture has been loaded above.
        if (!TextUtils.isEmpty(signinPics)) {
            showLastSignPic()
        }

    }

    /**
     * Detaches the preview surface so no camera frames are drawn while the previous picture is
     * shown; accessing preview here creates the lazy Preview if it does not exist yet.
     */
    private fun showLastSignPic() {
        KLog.i(TAG, "showLastSignPic()~ signinPics: $signinPics")
        //停止预览
        preview.setSurfaceProvider(null)
        // Passes the URL string on; loadImage receives it as the preview source.
        showCapturedPhotoUi(signinPics)
    }

    /**
     * Switches the screen from capture mode to result mode, the reverse of the retake button;
     * previewSource is whatever loadImage accepts, here a URL or a file path, and callers must set
     * hasPic first because it picks the start button background.
     */
    fun showCapturedPhotoUi(previewSource: Any?) {

        // Capture controls are hidden and the retake and start controls shown in their place.
        binding?.llTakePhoto?.visibility = View.GONE
        binding?.ivSwitchCamera?.visibility = View.GONE
        binding?.flashIv?.visibility = View.INVISIBLE
        binding?.tagZoomTv?.visibility = View.GONE
        binding?.viewBottom?.visibility = View.VISIBLE
        binding?.reTakeTv?.visibility = View.VISIBLE
        binding?.llStartShop?.visibility = View.VISIBLE
        // Re-enables the shutter that takePhoto disabled while the capture ran.
        binding?.ivTakePhoto?.isEnabled = true
        binding?.llWatermark?.visibility = View.GONE

        // The result image covers the preview until startPreview or startVideoPreview hides it
        // again.
        binding?.ivResultPreview?.loadImage(previewSource)
        KLog.i(TAG, "ivResultPreview show~pic:$previewSource")
        binding?.ivResultPreview?.visibility = View.VISIBLE
        // With hasPic false the start button keeps its inactive background.
        binding?.llStartShop?.setBackgroundResource(
            if (hasPic) R.drawable.common_yellow_btn_selector
            else R.drawable.main_btn_round_down
        )
    }

    /**
     * A non-empty watermark state from CompanyConfigUtils shows the watermark overlay, and then
     * the date, shop name and user name lines are each shown or hidden by their own setting; an
     * empty state hides the whole overlay.
     */
    private fun checkWaterPrivilege() {
        // The same non-empty test is repeated in startPreview and startVideoPreview when the
        // overlay is shown again.
        if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false, this))) {
            binding?.llWatermark?.visibility = View.VISIBLE
            KLog.i(
                TAG, "address info:" + address +
                        " , 水印开关：" + CompanyConfigUtils.getOpenPicMarkCurrentPosition(
                    this
                )
            )
            // Each of the three lines follows its own switch, so any combination can appear.
            if (CompanyConfigUtils.getOpenPicMarkDay(getApplicationContext())) {
                binding?.tvDate?.visibility =
                    View.VISIBLE
            } else {
                binding?.tvDate?.visibility =
                    View.GONE
            }
            if (CompanyConfigUtils.getOpenPicMarkDepartment(getApplicationContext())) {
                binding?.deptNameTv?.visibility =
                    View.VISIBLE
            } else {
                binding?.deptNameTv?.visibility =
                    View.GONE
            }
            if (CompanyConfigUtils.getOpenPicMarkShowName(getApplicationContext())) {
                binding?.userTv?.visibility =
                    View.VISIBLE
            } else {
                binding?.userTv?.visibility =
                    View.GONE
            }
        } else {
            binding?.llWatermark?.visibility = View.GONE
        }
    }

    /**
     * Asks for storage first and then for the camera; only after the camera grant does it obtain
     * the ProcessCameraProvider and start the preview. isCheckCameraPrivilege stays true while
     * either request is pending, so onResume does not start another check.
     */
    fun checkCameraPrivilege(showPreview: Boolean = true) {
        KLog.i(TAG, "checkCameraPrivilege()~showPreview:$showPreview , isCheckCameraPrivilege:$isCheckCameraPrivilege")
        // This text is shown by the permission dialog as the reason for the request.
        val requestStorageReason = getString(com.teldatro.lib_common.R.string.request_access_storage_reason)
        GalleryUtils.updateConfig()
        // Set before either request so a resume that happens during the system dialog does not
        // start a second check.
        isCheckCameraPrivilege = true
        // Compared with true because getInstance can return null; a null instance or a false
        // result goes to the else branch with a toast and the screen stays open.
        if (PermissionUtil.getInstance()?.requestStorageComm(
                this@CruiseShopSignActivity,
                object : com.teldatro.utils.PermissionCallback {
                    // Cancelling the storage request clears the flag and closes the screen, since
                    // no photo could be stored.
                    override fun onClickCancel() {
                        isCheckCameraPrivilege = false
                        ToastUtil.showToast(
                            this@CruiseShopSignActivity,
                            R.string.no_permission_r_w
                        )
                        finish()
                    }
                }) == true
        ) {
            KLog.i(TAG, "checkCameraPrivilege()~requestPermissionAndShowDialog()")
            // The camera permission request only starts after the storage request reported
            // success.
            PermissionUtil.getInstance()
                ?.requestPermissionAndShowDialog(
                    this@CruiseShopSignActivity,
                    requestStorageReason,
                    "LOCATION",
                    object : PermissionUtil.PermissionRequestSuccessDialogListener {
                        // Clears the flag first so a later onResume can check again if the
                        // provider is still missing.
                        override fun permissionRequestSuccess(permissionName: String?) {
                            KLog.i(TAG, "permissionRequestSuccess()~")
                            isCheckCameraPrivilege = false
                            // The provider is fetched only once and cached in cameraProvider;
                            // later grants reuse it and go straight to startPreview.
                            if (cameraProvider == null) {
                                val cameraProviderFuture = ProcessCameraProvider.getInstance(this@CruiseShopSignActivity)
                                // The listener runs on the main executor, so startPreview and the
                                // binding it does happen on the main thread.
                                cameraProviderFuture.addListener({
                                    cameraProvider = cameraProviderFuture.get()
                                    // showPreview false only fetches the provider without binding
                                    // any use case.
                                    if (showPreview) {
                                        startPreview()
                                    }
                                }, ContextCompat.getMainExecutor(this@CruiseShopSignActivity))
                            } else {
                                if (showPreview) {
                                    startPreview()
                                }
                            }
                        }

                        // Cancelling the camera request also finishes the screen.
                        override fun permissionRequestCancel() {
                            KLog.i(TAG, "permissionRequestCancel()~")
                            isCheckCameraPrivilege = false
                            CommonUtils.showToast(
                                mContext,
                                getString(R.string.no_camrea_album)
                            )
                            finish()
                        }

                        /**
                         * 权限申请拒绝
                         */
                        override fun permissionRequestRefuse(entity: PermissionEntity?) {
                            // Stores the refusal as JSON keyed by its permission type so it can be
                            // read later from EasyDataStore.
                            KLog.i(TAG, "permissionRequestRefuse()~")
                            val permissionType = entity?.permissionType
                            val permissionStr = JsonUtil.objectToJson(entity)
                            if (permissionType != null) {
                                com.teldatro.utils.EasyDataStore.putData(mContext, permissionType, permissionStr)
                            }
                            // Only a refusal whose permissionStatus is 1 clears the flag and shows
                            // the toast; any other status leaves isCheckCameraPrivilege set.
                            if (entity != null && 1 == entity.permissionStatus) {
                                isCheckCameraPrivilege = false
                                CommonUtils.showToast(
                                    mContext,
                                    getString(R.string.no_camrea_album)
                                )
                            }
                        }
                    },Manifest.permission.CAMERA
                )
        } else {
            // Reached when the storage request did not return true; the flag is cleared so a later
            // resume may try again.
            isCheckCameraPrivilege = false
            ToastUtil.showToast(this@CruiseShopSignActivity, R.string.no_permission_r_w)
        }
    }


    /**
     * Created by startVideoPreview; startRecord reads it, so recording can only start after video
     * mode has been bound, otherwise the lateinit access throws.
     */
    private lateinit var videoCaptureVideo: VideoCapture<Recorder>

    //开启视频流的预览
    private fun startVideoPreview() {
        // Unbinds everything and binds preview, image capture and video capture together on the
        // current cameraSelector, so the shutter can record while the preview keeps running.
        KLog.i(TAG, "startVideoPreview")
        // Recordings are requested at HD quality.
        val qualitySelector = QualitySelector.from(Quality.HD)
        val recorder =
            Recorder.Builder().setQualitySelector(qualitySelector).build()
        // A new Recorder and VideoCapture are built on every call, including each camera switch in
        // video mode.
        videoCaptureVideo = VideoCapture.withOutput(recorder)
        try {
            // unbindAll clears the previous binding so the same use cases can be bound again to
            // the new selector.
            cameraProvider?.unbindAll()
            cameraProvider?.bindToLifecycle(
                this@CruiseShopSignActivity,
                cameraSelector,
                preview,
                imageCapture,
                videoCaptureVideo,
            )
            // The surface provider is attached after binding so frames go to the preview view.
            preview.setSurfaceProvider(binding?.cameraPreview?.surfaceProvider)
            // Hiding the result image is posted so it runs after the current layout pass.
            binding?.cameraPreview?.post {
                KLog.i(TAG, "ivResultPreview hide~")
                binding?.ivResultPreview?.visibility = View.GONE
                if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false, this))) {
                    binding?.llWatermark?.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            // A bind failure is only logged here; unlike startPreview there is no retry.
            e.printStackTrace()
            KLog.e(TAG, "相机启动失败，" + e.message)
        }
    }

    //关闭预览流
    private fun releaseCamera() {
        // Called from onDestroy to let go of the camera.
        KLog.i(TAG, "releaseCamera()~")
        // shutdownAsync releases the process provider, and unbindAll then detaches any use cases
        // still bound.
        cameraProvider?.shutdownAsync()
        try {
            // Only the two checked exceptions below are caught.
            cameraProvider?.unbindAll()
        } catch (e: ExecutionException) {
            KLog.e(TAG, "Error unbinding camera: ${e.message}", e)
        } catch (e: InterruptedException) {
            KLog.e(TAG, "Error unbinding camera: ${e.message}", e)
        }
    }

    /*************************************视屏录制功能向*********************************************/

    private var currentRecording: Recording? = null
    /**
     * Toggled by the shutter in video mode and cleared by the stop button; while true the mode
     * switch, album, camera switch and back are refused.
     */
    private var isRecording = false
    /**
     * Records to the shared video collection through MediaStore; the events of the recording go to
     * captureListener on the main thread.
     */
    fun startRecord() {
        // Millisecond precision in the name keeps two recordings from sharing a display name
        // unless they start in the same millisecond.
        val name = "CameraX-recording-" +
                SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.CHINA)
                    .format(System.currentTimeMillis()) + ".mp4"
        // Only the display name is set; MediaStore fills the rest of the row.
        val contentValues = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, name)
        }
        // Output goes to MediaStore.Video.Media.EXTERNAL_CONTENT_URI rather than to an app file.
        val mediaStoreOutput =
            MediaStoreOutputOptions.Builder(
                contentResolver,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            )
                .setContentValues(contentValues)
                .build()
        // The returned Recording is kept so the shutter, the stop button and the countdown timer
        // can stop it.
        currentRecording =
            videoCaptureVideo.output
                .prepareRecording(this, mediaStoreOutput)
                .apply {
                    if (isEnableAudio) {
                        withAudioEnabled()
                    }
                }
                .start(mainThreadExecutor, captureListener)
    }

    /*************************************视屏录制功能向*********************************************/

    /******************************防止用户修改字体大小导致的界面大小************************************/
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reading resources runs the getResources override below, which resets the font scale
        // before the configuration change is passed on.
        if (newConfig.fontScale != 1f) {
            resources
        }
        // The font reset has to happen before super so the activity handles the corrected
        // configuration.
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Resets any non-default font scale on every resource access, so text sizes stay at scale 1
     * whatever the system setting is: a scale of 1.3 is replaced by the default configuration.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        // Only a scale other than 1 triggers the reset; the normal case returns the resources
        // untouched.
        if (res.configuration.fontScale != 1f) {
            // 非默认值
            val newConfig = Configuration()
            // setToDefaults resets every field of the new Configuration, not only fontScale.
            newConfig.setToDefaults() // 设置默认
            // updateConfiguration applies the defaults to the existing Resources object in place.
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        // The same Resources instance is returned whether or not it was updated.
        return res
    }
    /******************************防止用户修改字体大小导致的界面大小************************************/

    /******************************监听音量键增加减少快捷键************************************/
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Each handled key returns true so the event is consumed and not passed on to the system.
        when (keyCode) {
            // Hardware back goes through onBackPress so the recording guard applies here too.
            KeyEvent.KEYCODE_BACK -> {
                onBackPress.handleOnBackPressed()
                return true
            }

            // Either volume key acts as a shutter and calls takePhoto in both photo and video
            // mode; the volume does not change because the key is consumed.
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                takePhoto()
                return true
            }

            else -> return super.onKeyDown(keyCode, event)
        }
    }
    /******************************监听音量键增加减少快捷键************************************/

    /**
     * 查询得到巡店好的模板中的第一张图
     *
     */
    private fun getFirstTempImg() {
        // Sorts the app-storage pictures with FileLastModifiedComparator and reverses the result,
        // so the thumbnail shows whatever file ends up first after the reversal.
        val cruiseShopTempPictures = ImageUtils.getAppStorage(
            this@CruiseShopSignActivity
        )
            .sortedWith(FileLastModifiedComparator()).asReversed()
        // With no stored pictures a gray placeholder is shown instead.
        if (cruiseShopTempPictures.isNotEmpty()) {
            binding?.sivTempAlbum?.loadImage(cruiseShopTempPictures[0].path)
        } else {
            binding?.sivTempAlbum?.setImageResource(R.drawable.ic_image_temp_gray)
        }
    }

    /**
     * Requests a fix only when GPS is on and both location permissions are already held; with GPS
     * off it offers the settings screen instead, and the launcher reruns this method on return.
     */
    private fun startLocation() {
        /*确定一定gps已经打开*/
        if (!com.teldatro.camrea.secend.utils.CommonUtils.gpsIsOPen(this@CruiseShopSignActivity)) {
            // binding must be set here, since the root is taken with a non-null assertion.
            SnackBarUtils.show(
                binding?.root!!,
                getString(R.string.str_open_gps_service),
                getString(R.string.openfile)
            ) {
                val intent = Intent()
                intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                launcher?.launch(intent)
            }
            // Stops here so no request is made while GPS is off.
            return
        }
        //如果有机限,则进行正常逻辑
        if (com.teldatro.camrea.secend.utils.PermissionUtil.havePermissions(
                this@CruiseShopSignActivity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        ) {
            // Without the permissions nothing is requested here; the permission launcher from
            // onCreate covers that case.
            getLocation()
        }
    }

    /**
     * Asks LocationHelper for one fix tagged with request code 1002; the result comes back as a
     * LocationChangeEvent, and the subscriber only accepts events of type 1002.
     */
    private fun getLocation() {
        KLog.i(TAG, "start location...getLocation()~")
        //请求定位
        val locationHelper = LocationHelper.getInstance(this)
        // The helper may be null, in which case nothing is requested and isEnable stays as it was.
        locationHelper?.requestLocation(
            this@CruiseShopSignActivity,
            1002, false, false
        )
    }

    /**
     * Unbinds everything and binds preview and image capture on the current selector, reapplies
     * the torch, attaches the surface and then installs a new zoom and focus touch listener for
     * the bound camera.
     */
    private fun startPreview() {
        KLog.i(TAG, "startPreview!~")
        try {
            // The preview view has to be visible before the surface provider is attached.
            binding?.cameraPreview?.visibility = View.VISIBLE
            // Any earlier binding, including video capture, is dropped before rebinding.
            cameraProvider?.unbindAll()
            // Only this method assigns camera, so flash, zoom and focus act on the camera from the
            // last photo-mode bind.
            camera = cameraProvider?.bindToLifecycle(
                this@CruiseShopSignActivity,
                cameraSelector,
                preview,
                imageCapture
            )
            // The saved flash state is applied as the torch on each new bind.
            camera?.cameraControl?.enableTorch(isFlashOpen)
            // Attaching the surface provider also undoes the null provider set by showLastSignPic
            // or onImageSaved.
            preview.setSurfaceProvider(binding?.cameraPreview?.surfaceProvider)
            // The result image is hidden and the watermark restored 500 ms after binding rather
            // than at once.
            binding?.cameraPreview?.postDelayed({
                KLog.i(TAG, "ivResultPreview hide~")
                binding?.ivResultPreview?.visibility = View.GONE
                if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false, this))) {
                    binding?.llWatermark?.visibility = View.VISIBLE
                }
            }, 500)
        } catch (e: Exception) {
            // A failed bind schedules another try 500 ms later while fewer than three failures
            // have been counted.
            e.printStackTrace()
            KLog.d(TAG, "相机启动失败:" + previewFailCount + "，" + e.message)
            //启动失败时最多重试三次
            if (previewFailCount < 3) {
                // Trace: failures with counts 0, 1 and 2 each schedule a retry and raise the count
                // to 1, 2 and 3; the fourth failure sees 3 and stops, so at most three retries
                // follow the first attempt.
                mHandler?.postDelayed({ startPreview() }, 500)
            }
            // The count rises on every failure, including the one that no longer retries.
            previewFailCount++
            return
        }
        // The camera-related values below are taken only after a successful bind; a failed bind
        // returns before this point.
        val cameraInfo = camera?.cameraInfo
        val control = camera?.cameraControl
        // A Ref holder lets the touch listener read the ZoomState that the observer keeps
        // replacing, instead of the value captured at bind time.
        val zoomState = Ref.ObjectRef<ZoomState?>()
        zoomState.element = cameraInfo?.zoomState?.value
        // The observer is tied to this activity's lifecycle and copies every new ZoomState into
        // the holder.
        cameraInfo?.zoomState?.observe(this) {
            zoomState.element = it
        }
        // The listener receives the holder and this binding's CameraControl, so it must be rebuilt
        // whenever the camera is rebound.
        binding?.customView?.setCustomTouchListener(
            startPreviewTouchListener(zoomState, this, control)
        )
    }

    /**
     * Sets the preview height to four thirds of the screen width to match the 4:3 target ratio of
     * preview and imageCapture.
     */
    private fun adjustPreviewSize() {
        KLog.i(TAG, "adjustPreviewSize")
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels
        // Integer arithmetic: a width of 1080 gives 1080 * 4 / 3 = 1440 pixels; a width not
        // divisible by 3 is truncated.
        val height = widthPixels * 4 / 3
        val layoutParams: ViewGroup.LayoutParams? = binding?.cameraPreview?.layoutParams
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Width stays MATCH_PARENT; only the height is fixed.
        layoutParams?.height = height
        KLog.i(TAG, "adjustPreviewSize height:$height ")
        binding?.cameraPreview?.layoutParams = layoutParams
    }

    internal val zoomStep = 0.1f

    /**
     * Wires the buttons, the single click handler for the capture controls, and the ten-minute
     * recording timer.
     */
    @SuppressLint("ClickableViewAccessibility", "ClickToWatch")
    override fun addEvents() {
        // Back is routed through onBackPress so the recording guard applies, and the click is then
        // recorded with WDZBuriedPointManager.
        binding?.ivBack?.setOnClickListener { it: View? ->
            onBackPress.handleOnBackPressed()
            WDZBuriedPointManager.getInstance().addPoint(
                this@CruiseShopSignActivity,
                StatisticModuleNameId.BP_SCENE_TOUR_BACK_SIGN.pageId,
                StatisticModuleNameId.BP_SCENE_TOUR_BACK_SIGN.pageName,
                BuriedPointEventType.Click
            )
        }
        // Tapping the address asks for a new fix, which rechecks the range when it arrives.
        binding?.tvAddress?.setOnClickListener { v: View? ->
            this.getLocation()
            WDZBuriedPointManager.getInstance().addPoint(
                this@CruiseShopSignActivity,
                StatisticModuleNameId.BP_SCENE_TOUR_REFRESH_LOCATION.pageId,
                StatisticModuleNameId.BP_SCENE_TOUR_REFRESH_LOCATION.pageName,
                BuriedPointEventType.Click
            )
        }
        // Each tap flips the torch and saves the new state.
        binding?.flashIv?.setOnClickListener { v: View? -> openOrCloseFlash(!isFlashOpen) }
        // Returns to capture mode: shows the capture controls again, deletes the last captured
        // file, clears hasPic, localPath and ossPath so a new photo must be taken and uploaded,
        // resets the zoom label and runs the permission check again, which rebinds the preview.
        binding?.reTakeTv?.setOnClickListener {
            binding?.llTakePhoto?.visibility = View.VISIBLE
            binding?.ivSwitchCamera?.visibility = View.VISIBLE
            binding?.tagZoomTv?.visibility = View.VISIBLE
            binding?.flashIv?.visibility = View.VISIBLE

            binding?.viewBottom?.visibility = View.INVISIBLE
            binding?.reTakeTv?.visibility = View.GONE
            binding?.llStartShop?.visibility = View.GONE
            //移除掉老的图片
            if (FileUtils.deleteFile(localPath)) {
                // Only a successful delete is logged; a failed delete does not stop the reset.
                KLog.i(TAG, "delete file success! path ~:$localPath")
            }
            // Clearing ossPath matters because goToCruise would otherwise reuse the old upload.
            hasPic = false
            localPath = null
            ossPath = null
            mCurrentScale = 1f
            // setZoomRatio only updates mCurrentScale and the label; it does not set the camera's
            // zoom itself.
            setZoomRatio(1f)

            // Running the check again obtains the provider if needed and calls startPreview with
            // the default showPreview true.
            checkCameraPrivilege()
        }

        // Starts the sign-in submission, then records the click.
        binding?.llStartShop?.setOnClickListener {
            goToCruise()
            WDZBuriedPointManager.getInstance().addPoint(
                this@CruiseShopSignActivity,
                StatisticModuleNameId.BP_SCENE_TOUR_SIGN_START_TOUR.pageId,
                StatisticModuleNameId.BP_SCENE_TOUR_SIGN_START_TOUR.pageName,
                BuriedPointEventType.Click
            )
        }

        // Cycles the zoom button: below 1 goes to 1, exactly 1 goes to 2, above 1 goes to the
        // camera's minimum. Example: 1 gives 2, then 2 gives the minimum, for instance 0.6, and
        // 0.6 gives 1 again.
        binding?.tagZoomTv?.setOnClickListener {
            val cameraInfo = camera?.cameraInfo
            val cameraControl = camera?.cameraControl
            val zoomState = cameraInfo?.zoomState
            //切换焦距
            val value = if (cameraInfo != null && zoomState != null) zoomState.value else null
            // This log shows the current scale next to the camera's reported zoom range.
            KLog.i(
                TAG, "current scale:" + this@CruiseShopSignActivity.mCurrentScale
                        + " , min:" + value?.minZoomRatio + "~ max:" + value?.maxZoomRatio
            )
            // The comparison with 1f works because setZoomRatio rounds mCurrentScale to one
            // decimal.
            if (mCurrentScale < 1) {
                cameraControl?.setZoomRatio(1f)
                setZoomRatio(1f)
            } else if (mCurrentScale == 1f) {
                // Each branch sets the camera ratio and the label to the same value.
                cameraControl?.setZoomRatio(2f)
                setZoomRatio(2f)
            } else {
                // Without a ZoomState, 1 is used as the minimum.
                cameraControl?.setZoomRatio(value?.minZoomRatio ?: 1f)
                setZoomRatio(value?.minZoomRatio ?: 1f)
            }
        }
        // One handler serves the six listed views; the clicked view is matched against the bound
        // views below.
        ClickUtil.setOnClickListener(
            binding?.ivTakePhoto,
            binding?.sivTempAlbum,
            binding?.tvPhoto,
            binding?.tvVideo,
            binding?.ivSwitchCamera,
            binding?.ivStopVideo
        ) {

            // Inside this block, it is the clicked view, matched against the bound views.
            when (it) {
                // In photo mode the shutter takes a picture; in video mode it starts or stops a
                // recording together with the countdown timer.
                binding?.ivTakePhoto -> {
                    //根据拍照或者是录屏进行不同的操作
                    if (takePhotoOrVideo == 1) {
                        //拍照事件
                        takePhoto()
                    } else {
                        // Stopping calls onFinish directly so the recording UI is reset at once
                        // rather than waiting for the timer.
                        if (isRecording) {
                            // currentRecording is the handle returned by startRecord.
                            currentRecording?.stop()
                            // onFinish also cancels the timer, so no further ticks arrive.
                            countDownTimer.onFinish()
                        } else {
                            startRecord()
                            countDownTimer.start()
                        }
                        // The flag flips after either branch, so it always matches the action just
                        // taken.
                        isRecording = !isRecording
                    }
                }

                // The album thumbnail is refused while recording, like the other mode controls.
                binding?.sivTempAlbum -> {
                    // Each guarded control shows the same toast and returns without acting.
                    if (isRecording) {
                        ToastUtil.showCenterToast(
                            this@CruiseShopSignActivity,
                            getString(R.string.str_please_stop_recording_first)
                        )
                        return@setOnClickListener
                    }
                    if (binding?.ivTakePhoto?.isEnabled == true) {
                    }
                }

                // Switches to photo mode: rebinds without video capture, highlights the photo
                // label and moves the mode row.
                binding?.tvPhoto -> {
                    if (isRecording) {
                        ToastUtil.showCenterToast(
                            this@CruiseShopSignActivity,
                            getString(R.string.str_please_stop_recording_first)
                        )
                        return@setOnClickListener
                    }
                    // The mode must be set before startPreview so the shutter and camera switch
                    // act on photo mode.
                    takePhotoOrVideo = 1
                    // startPreview unbinds the video capture that startVideoPreview had bound.
                    startPreview()
                    binding?.tvPhoto?.setTextColor(
                        ContextCompat.getColor(
                            this@CruiseShopSignActivity,
                            R.color.main_login_orange_color_end
                        )
                    )
                    binding?.tvVideo?.setTextColor(
                        ContextCompat.getColor(
                            this@CruiseShopSignActivity,
                            R.color.white
                        )
                    )
                    // The margin change on the mode row is posted to run after the current layout
                    // pass.
                    binding?.tvPhoto?.post {
                        binding?.llPhotoVideo?.let { llPhotoVideo ->
                            com.teldatro.camrea.secend.utils.CommonUtils.setMargins(
                                llPhotoVideo, DensityUtils.dp2px(
                                    40f
                                ), 0, 0, DensityUtils.dp2px(12f)
                            )
                        }
                    }
                    // The shutter background marks which mode is active.
                    binding?.ivTakePhoto?.setBackgroundResource(R.drawable.bg_change_take_photo)

                    // The countdown text only belongs to video mode.
                    binding?.tvCountdownTimer?.visibility = View.GONE
                }

                // Switches to video mode; while recording it returns without a toast, unlike the
                // other guarded controls.
                binding?.tvVideo -> {
                    if (isRecording) {
                        return@setOnClickListener
                    }
                    // Set before binding so a later camera switch rebinds with video capture.
                    takePhotoOrVideo = 2
                    // Binding video mode here creates the VideoCapture that startRecord needs.
                    startVideoPreview()
                    binding?.tvPhoto?.setTextColor(
                        ContextCompat.getColor(
                            this@CruiseShopSignActivity,
                            R.color.white
                        )
                    )
                    binding?.tvVideo?.setTextColor(
                        ContextCompat.getColor(
                            this@CruiseShopSignActivity,
                            R.color.main_login_orange_color_end
                        )
                    )
                    binding?.tvVideo?.post {
                        binding?.llPhotoVideo?.let { llPhotoVideo ->
                            com.teldatro.camrea.secend.utils.CommonUtils.setMargins(
                                llPhotoVideo, 0, 0, DensityUtils.dp2px(
                                    40f
                                ), DensityUtils.dp2px(12f)
                            )
                        }
                    }
                    // The shutter takes the video background until photo mode is chosen again.
                    binding?.ivTakePhoto?.setBackgroundResource(R.drawable.bg_circle_main_color)
                }

                // Switching cameras is refused while recording because the rebind would drop the
                // running recording's use case.
                binding?.ivSwitchCamera -> {
                    if (isRecording) {
                        ToastUtil.showCenterToast(
                            this@CruiseShopSignActivity,
                            getString(R.string.str_please_stop_recording_first)
                        )
                        return@setOnClickListener
                    }
                    switchCamera()
                }

                // The stop button only acts while recording and clears the flag itself, as the
                // shutter would.
                binding?.ivStopVideo -> {
                    if (isRecording) {
                        currentRecording?.stop()
                        countDownTimer.onFinish()
                        isRecording = false
                    }
                }

                else -> {}
            }
        }

        // Ten-minute limit with one tick per second; when it runs out, onFinish stops the
        // recording.
        countDownTimer = object : CountDownTimer(600000, 1000) {
            // Every tick shows the recording controls, advances the progress ring and writes the
            // remaining time.
            override fun onTick(millisUntilFinished: Long) {
                binding?.tvCountdownTimer?.visibility = View.VISIBLE
                binding?.tvCountdownTimer?.text = getString(R.string.str_m_s_0)
                // Progress is elapsed time scaled to 0 to 1000: with 540000 ms left, (600000 -
                // 540000) * 1000 / 600000 = 100.
                KLog.d(TAG, "当前进度=" + ((600000 - millisUntilFinished) * 1000 / 600000f).toInt())
                // The same value drives the progress ring, so a full ten minutes ends at 1000.
                binding?.cp?.progress = ((600000 - millisUntilFinished) * 1000 / 600000f).toInt()
                binding?.llTakePhoto?.visibility = View.INVISIBLE
                binding?.cp?.visibility = View.VISIBLE
                binding?.ivStopVideo?.visibility = View.VISIBLE
                binding?.tvVideo?.visibility = View.GONE
                // millisUntilFinished / 1000 gives the remaining whole seconds, formatted by
                // TimeUtil.
                binding?.tvCountdownTimer?.text = TimeUtil.setCounterDownTime(millisUntilFinished / 1000)
            }

            // Resets the recording UI and stops the recording; the code calls it directly as well
            // as letting the timer end.
            override fun onFinish() {
                binding?.tvCountdownTimer?.visibility = View.GONE
                binding?.cp?.progress = 0
                binding?.cp?.visibility = View.INVISIBLE
                binding?.ivStopVideo?.visibility = View.INVISIBLE
                binding?.llTakePhoto?.visibility = View.VISIBLE
                binding?.tvVideo?.visibility = View.VISIBLE
                // Stopping here ends a recording that reached the ten-minute limit.
                currentRecording?.stop()
                // Cancelling makes a direct call to onFinish also stop any pending ticks.
                countDownTimer.cancel()
                binding?.tvCountdownTimer?.text = getString(R.string.str_m_s_0)
            }
        }
    }

    // 视频录制的状态数据回调监听
    private val captureListener = Consumer<VideoRecordEvent> { videoRecordEvent ->
        when (videoRecordEvent) {
            is VideoRecordEvent.Finalize -> {
                // A finalized recording is handed to VideoSaveTask in lifecycleScope, so the work
                // is cancelled if the activity is destroyed.
                lifecycleScope.launch {
                    VideoSaveTask(this@CruiseShopSignActivity, videoRecordEvent).run()
                }
            }
        }
    }

    /**
     * Built in addEvents; onDestroy checks isInitialized before touching it.
     */
    private lateinit var countDownTimer: CountDownTimer

    /**
     * Checks in order: a 2 s repeat-click guard, a shop, a photo, then the range state. Out of
     * range asks for confirmation first; in range goes straight on. Both then either repost a
     * success event for an existing ossPath or upload localPath, and this class continues only
     * when an OssUploadEvent reaches its subscriber.
     */
    private fun goToCruise() {
        KLog.i(
            TAG, "goToCruise~" +
                    "localFile:" + localPath + ", ossPath:" + ossPath + ",isEnable:" + isEnable
        )
        // Taps within 2000 ms of the last one are ignored without a message.
        if (CommonUtils.isFastRepeatClick(2000)) return

        // A missing shop stops here because the task requests need its coordinates and id.
        if (mShopListObj == null) {
            CommonUtils.showToast(this@CruiseShopSignActivity, getString(R.string.shop_search_message_error))
            return
        }

        // hasPic is true after a capture or when a previous picture was passed in.
        if (!hasPic) {
            CommonUtils.showToast(this@CruiseShopSignActivity, getString(R.string.cruise_shop_must_has_photo))
            return
        }

        // Only the four listed values act; any other value falls through and nothing happens.
        when (isEnable) {
            -2 -> {
                // This state asks for a new fix as well as showing the error.
                CommonUtils.showToast(this, getString(R.string.shop_choose_location_error))
                //在获取一次定位
                getLocation()
                return
            }

            -1 -> {
                // -1 means no usable location has arrived yet, so the user is told to wait.
                CommonUtils.showToast(this, getString(R.string.shop_choose_location_loading))
                return
            }

            // Out of range or without shop coordinates: the user must confirm before the sign-in
            // is sent with isEnable 0.
            0 -> {
                // The dialog is cancelable, and the negative button only dismisses it.
                AlertDialog.Builder(this@CruiseShopSignActivity)
                    .setMessage(R.string.cruise_shop_sign_out_of_side)
                    .setCancelable(true)
                    .setNegativeButton(R.string.cancel) { dialog, which -> dialog.dismiss() }
                    .setPositiveButton(
                        R.string.commit,
                        DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->

                            dialog.dismiss()

                            // The progress dialog is only shown when it is not already showing.
                            if (!circleProgressDialog!!.isShowing) {
                                DialogUtil.controlDialogShow(
                                    circleProgressDialog,
                                    this@CruiseShopSignActivity,
                                    true
                                )
                            }

                            // Reposting a success event with the known URL lets the same
                            // subscriber create the task without uploading again.
                            if (!TextUtils.isEmpty(ossPath)) {
                                EventBus.getDefault()
                                    .post(OssUploadEvent(true, url = ossPath))
                            } else {
                                // When OSS is unavailable it is initialized for the next attempt
                                // and this attempt stops with a toast, so the user has to tap
                                // start again.
                                if (OssCreateManager.getInstance().isAvailable) {
                                    OssCreateManager.getInstance().ossService
                                        .asyncPutImageEventBus(
                                            "thumb",
                                            localPath, "inspection",
                                            LoginUtils.getCachedUser()?.groupId,
                                            false,
                                            false
                                        )
                                } else {
                                    // initOss only prepares OSS; no upload is started in this
                                    // branch.
                                    OssCreateManager.getInstance().initOss(
                                        this@CruiseShopSignActivity
                                    )
                                    DialogUtil.controlDialogShow(
                                        circleProgressDialog,
                                        this@CruiseShopSignActivity,
                                        false
                                    )
                                    CommonUtils.showToast(
                                        this@CruiseShopSignActivity,
                                        resources.getString(R.string.upload_video_fail)
                                    )
                                }
                            }
                            // The click listener ends here whichever branch ran.
                            return@OnClickListener
                        }).show()
            }

            // In range: same upload steps as above, without the confirmation.
            1 -> {
                // This branch uses the base class progress dialog rather than
                // circleProgressDialog, and closes it with closeDialog.
                startDialogFinish(getString(R.string.pic_upload_ing))
                // An existing URL skips the upload.
                if (!TextUtils.isEmpty(ossPath)) {
                    EventBus.getDefault().post(OssUploadEvent(true, url = ossPath))
                } else {
                    // The upload uses the same arguments as in the out-of-range branch.
                    if (OssCreateManager.getInstance().isAvailable) {
                        OssCreateManager.getInstance().ossService
                            .asyncPutImageEventBus(
                                "thumb",
                                localPath,
                                "inspection",
                                LoginUtils.getCachedUser()?.groupId,
                                false,
                                false
                            )
                    } else {
                        // Again OSS is only initialized here and the user must retry.
                        OssCreateManager.getInstance().initOss(
                            this@CruiseShopSignActivity
                        )
                        // The progress dialog is closed before the failure toast.
                        closeDialog()
                        CommonUtils.showToast(
                            this@CruiseShopSignActivity,
                            resources.getString(R.string.upload_video_fail)
                        )
                    }
                }
                return
            }
        }
    }

    /**
     * Switches the torch, a continuous light rather than a flash fired at capture, and saves the
     * choice for the next launch.
     */
    private fun openOrCloseFlash(isOpen: Boolean) {
        // The field is updated even when no camera is bound, so the next startPreview applies it.
        isFlashOpen = isOpen
        // camera is null before the first photo-mode bind, making both torch calls no-ops.
        val cameraControl = camera?.cameraControl
        // The icon follows the requested state, not a confirmation from the camera.
        if (isOpen) {
            binding?.flashIv?.setImageResource(R.drawable.ico_flashon)
            cameraControl?.enableTorch(true)
        } else {
            binding?.flashIv?.setImageResource(R.drawable.ico_flashoff)
            cameraControl?.enableTorch(false)
        }
        //记住闪光灯状态
        EasyDataStore.putData(this, "camera_flash_state", isOpen)
    }

    /**
     * States in the code: -1 until a location arrives or when an event carries none, 0 when out of
     * range or without coordinates, 1 when within signScore; it is also sent to the server as the
     * in-range value.
     */
    private var isEnable = -1 //1.正常,-2,权限错误,-1初始化
    /**
     * Path of the captured photo; uploaded by goToCruise when ossPath is empty and deleted by the
     * retake button.
     */
    var localPath: String? = null

    /**
     * Loaded from EasyDataStore in initViews and saved again by openOrCloseFlash.
     */
    private var isFlashOpen = false

    /**
     * 跳转定位设置页的回调
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * Log tag used by every KLog call in this class.
     */
    val TAG = "CruiseShopSignActivity"
    /**
     * Assigned only by startPreview; zoom, focus and torch controls read it.
     */
    private var camera: Camera? = null

    fun getCamera(): Camera? {
        return camera
    }

    fun setCamera(camera: Camera?) {
        this.camera = camera
    }

    /**
     * One Preview is reused across every bind; the lazy has no locking, so it must only be touched
     * from one thread, and every use here runs on the main thread.
     */
    private val preview: Preview by lazy(LazyThreadSafetyMode.NONE) {
         Preview.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)  // 设置宽高比
            .build()
    }

    /**
     * Same 4:3 target as the preview, matching the height set in adjustPreviewSize, so the saved
     * photo frames what the user saw.
     */
    private val imageCapture: ImageCapture by lazy(LazyThreadSafetyMode.NONE) {

         // JPEG quality 90 of 100 trades a little quality for smaller upload files.
         ImageCapture.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)  // 设置宽高比
            .setJpegQuality(90)
            .build()
    }

    /**
     * Null until the permission flow resolves the provider future; onResume treats null as the cue
     * to run the check again.
     */
    private var cameraProvider: ProcessCameraProvider? = null

    /**
     * Main-thread executor on which the recording events are delivered.
     */
    private val mainThreadExecutor: Executor by lazy {
        ContextCompat.getMainExecutor(this)
    }
    /**
     * Parent Job for the coroutine scope that delayShow creates.
     */
    private val job by lazy {
        Job()
    }

    /**
     * Builds a new touch listener each time startPreview binds the camera. It captures the
     * ZoomState holder and the CameraControl of that binding, so a listener from an earlier
     * binding must not be reused after switching cameras.
     */
    // Today's touch listener is the split ZoomTouchListener (CustomTouchListener's zoom/click form); the
    // onZoom/onOver form below is another version's copy, kept here unbuilt.
    private var startPreviewTouchListener =
        { value: Ref.ObjectRef<ZoomState?>, thiz: CruiseShopSignActivity, cameraControl: CameraControl? ->
            ZoomTouchListener(value, thiz, cameraControl) }
    /*
        { value: Ref.ObjectRef<ZoomState>, thiz: CruiseShopSignActivity, cameraControl: CameraControl? ->
            object : CustomTouchListener {
                private var maxZoomRatio: Float = 1f
                private var minZoomRatio: Float = 1f

                override fun onZoom(zoom: Float) {
                    //判断是否放大了两倍
                    if (value.element == null) return
                    // mCurrentScale is the scale when the pinch began (onOver commits it), and
                    // zoom is the pinch factor, so their product is the requested scale. Above 2
                    // the product minus 2 becomes the linear zoom: 2.4 gives 0.4, and anything
                    // past 3 is pinned to 1.
                    if (thiz.mCurrentScale * zoom > 2) {
                        // Once the camera reports exactly 2f, pinches past 2 return here without
                        // touching the camera or the label.
                        if (value.element?.zoomRatio == 2f) return
                        minZoomRatio = 1f
                        maxZoomRatio = 2f
                        if (thiz.mCurrentScale * zoom > 3f) {
                            cameraControl?.setLinearZoom(1f)
                        } else {
                            //有点延迟,但没办法
                            cameraControl?.setLinearZoom((thiz.mCurrentScale * zoom - 2) / 1f)
                        }
                    } else {
                        minZoomRatio = value.element?.minZoomRatio ?: 1f
                        maxZoomRatio = value.element?.maxZoomRatio ?: 1f
                        //如果没有,就直接用缩放比例进行缩放吧
                        KLog.d(TAG, "执行缩放=" + zoom + "~setLinearZoom=" + thiz.mCurrentScale * zoom)
                        // At or below 2 the product itself is sent as the linear zoom value. For
                        // example, scale 1 pinched by 0.8 sends 0.8.
                        cameraControl?.setLinearZoom(thiz.mCurrentScale * zoom)
                    }
                    // The label and mCurrentScale follow the requested product, not the ratio the
                    // camera ends up reporting.
                    thiz.setZoomRatio((thiz.mCurrentScale * zoom))
                }

                override fun onDown() {
                }

                override fun onClick(zoom: Float) {
                    clickFocus(zoom, zoom, cameraControl)
                }

                override fun onOver(zoom: Float) {
                    // Commits the pinch when it ends. onZoom multiplies by the scale from the
                    // start of the gesture, so the scale must not change mid-gesture.
                    thiz.mCurrentScale *= zoom
                }
            }
        }
    */

    var mCurrentScale = 1f
    /**
     * Keeps mCurrentScale at one decimal and writes the label: 2.0 becomes "2X" because ".0" is
     * removed, and 1.5 stays "1.5X".
     */
    fun setZoomRatio(curZoomRatio: Float) {
        // Logs the requested value before rounding.
        KLog.i(TAG, "setZoomRatio:" + curZoomRatio)
        // Locale.US makes format write a dot, so toFloat can parse it under any default locale;
        // 1.26 becomes 1.3.
        mCurrentScale = String.format(Locale.US, "%.1f", curZoomRatio).toFloat()
        // The label uses the default locale format, so only a dot decimal loses its ".0".
        binding?.tagZoomTv?.text =
            (String.format("%.1f", curZoomRatio) + "X").replace(".0", "")
    }

    /**
     * Starts an autofocus action at a point on the preview; x and y are view pixels, mapped
     * through a factory sized to the preview view.
     */
    fun clickFocus(x: Float, y: Float, cameraControl: CameraControl?) {
        // Without a binding there is no point and the method returns below.
        val point: MeteringPoint? =
            binding?.cameraPreview?.let {
                // The factory maps view coordinates to the camera's normalized metering space.
                SurfaceOrientedMeteringPointFactory(
                    it.width * 1f,
                    it.height * 1f
                ).createPoint(x, y)
            }


        // FLAG_AF limits the action to autofocus, and it cancels itself after 3 seconds.
        val builder: FocusMeteringAction = point?.let {
            FocusMeteringAction.Builder(it, FocusMeteringAction.FLAG_AF)
                .setAutoCancelDuration(3, TimeUnit.SECONDS) // 自动取消对焦这里是等待三秒如果不想取消可以不写
                .build() // 创建 FocusMeteringAction 对象
        }
            ?: return
        // The listener is empty; the result of the focus action is not examined.
        cameraControl?.startFocusAndMetering(builder)?.addListener({

        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Starts on the back camera; switchCamera toggles between the default back and front
     * selectors.
     */
    internal var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * 1 is photo mode and 2 is video mode; the shutter, camera switch and mode buttons read it.
     */
    private var takePhotoOrVideo = 1 //用户拍照还是录屏,1是拍照,2是录屏

    /**
     * Flips the selector and rebinds in the current mode.
     */
    private fun switchCamera() {

        // Rebinding follows the current mode, so video mode keeps its video capture binding.
        cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else {
            CameraSelector.DEFAULT_BACK_CAMERA
        }
        // Rebinding follows the current mode so the video use case is kept in video mode.
        if (takePhotoOrVideo == 2) {
            startVideoPreview()
        } else {
            startPreview()
        }
    }

    /**
     * Captures a JPEG into the app's pictures folder after two gates: a 1 s repeat guard and a
     * non-empty address. It disables the shutter until the capture ends, and on success stops the
     * preview and hands the file and its FileProvider URI to handleSavedImage on the IO
     * dispatcher.
     */
    private fun takePhoto() {

        // A repeat within 1000 ms shows a toast and takes no picture.
        if (CommonUtils.isFastRepeatClick(1000)) {
            ToastUtil.showCenterToast(
                this@CruiseShopSignActivity,
                getString(R.string.tips_click_fast)
            );
            return
        }

        // address is only filled by the location subscriber, so a photo cannot be taken before a
        // location with an address exists; another fix is requested instead.
        if (address.isEmpty()) {
            ToastUtil.showCenterToast(
                this@CruiseShopSignActivity,
                getString(R.string.str_location_failed_please_wait)
            )
            // startLocation checks GPS and permissions before asking for the fix.
            startLocation()
            return
        }
        // Clearing ossPath forces the new photo to be uploaded rather than reusing an older URL.
        ossPath = null
        KLog.d(TAG, "takePhoto===0 ${TimeUtil.yMDHMS2}")


        // The watermark date is refreshed to the capture time.
        binding?.tvDate?.text = TimeUtil.yMDHMS2
        // Disabled so a second tap cannot start another capture; onError or showCapturedPhotoUi
        // enables it again.
        binding?.ivTakePhoto?.isEnabled = false
        // Fading the preview out and back in over 100 ms gives a visible shutter effect.
        binding?.cameraPreview?.let {
            with(CommonUtils) { it.goneAlphaAnimation(100) }
        }
        binding?.cameraPreview?.let {
            it.visibleAlphaAnimation(100)
        }

        // The file name comes from TimeUtil.yMDHMSNOSpec, so two captures within the same
        // formatted time get the same path.
        val path = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?.canonicalPath + "/" + TimeUtil.yMDHMSNOSpec + ".jpg"

        // The capture writes straight to this file.
        val outPath = File(path)

        // The URI uses the authority packageName + ".provider", which must match a FileProvider
        // declared for the app.
        val uri: Uri = FileProvider.getUriForFile(
            this,
            applicationContext.packageName + ".provider",
            outPath
        )
        // Logs the target path before the capture starts.
        KLog.d(TAG, "takePhoto===1 ${outPath.absolutePath} ")
        // Create output options object which contains file + metadata
        val outputOptions = ImageCapture.OutputFileOptions.Builder(outPath).build()

        // Set up image capture listener, which is triggered after photo has
        // been taken
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                // A failed capture shows the message and re-enables the shutter; the preview keeps
                // running.
                override fun onError(exc: ImageCaptureException) {
                    KLog.e(TAG, exc.message)
                    ToastUtil.showCenterToast(
                        this@CruiseShopSignActivity,
                        "出错了！" + exc.message
                    )
                    // Re-enabling here allows another attempt.
                    binding?.ivTakePhoto?.isEnabled = true
                }

                // The preview is stopped before the saved file is processed, so the screen shows
                // no live frames while that work runs.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    KLog.d(TAG, "onImageSaved()~停止预览~$$#takePhoto===2 ${outPath.absolutePath}")
                    //停止预览
                    preview.setSurfaceProvider(null)

                    // File work runs on the IO dispatcher of lifecycleScope and is cancelled if
                    // the activity is destroyed.
                    lifecycleScope.launch(Dispatchers.IO) {
                        handleSavedImage(outPath, uri)
                    }
                }
            }
        )

    }


    /**
     * Saves a copy of the bitmap into the public DCIM folder and asks the media index to pick it
     * up; nothing is written when the bitmap is null.
     */
    fun saveToLocalAlbum(
        localPath: String,
        mp: Bitmap?
    ) {
        // The cache folder prefix is swapped for the DCIM path: IMAGE_CAHCE_DIR + "a.jpg" becomes
        // the external storage path + "/DCIM/a.jpg". A path without that prefix stays unchanged.
        val filePath = localPath.replace(
            Constants.Path.IMAGE_CAHCE_DIR,
            Environment.getExternalStorageDirectory().path + File.separator + Environment.DIRECTORY_DCIM + "/"
        )
        KLog.i(TAG, "saveToLocalAlbum# move pic from $localPath to $filePath")
        // Both the save and the media update are skipped for a null bitmap.
        if (mp != null) {
            CameraBitmapUtils.saveBitmap(filePath, mp)
            CameraUtils.updateMedia(this@CruiseShopSignActivity, filePath)
        }
    }

    /**
     * 延迟显示照片
     * @param absolutePath 照片
     */
    private fun delayShow(absolutePath: String) {
        // Runs on a scope built from job, which is not tied to the activity lifecycle.
        CoroutineScope(job).launch {
            // Waits 400 ms before the thumbnail is loaded.
            delay(400)
            // The image load has to run on the UI thread, and isDestroyed is checked there because
            // the activity may have gone during the delay.
            runOnUiThread {
                //拍完照后,显示在图片上
                if (!isDestroyed) {
                    binding?.sivTempAlbum?.loadImage(absolutePath){
                        round(4)
                    }
                }


            }
        }
    }

    /**
     * Empty until a location event brings an address; takePhoto refuses to capture while it is
     * empty.
     */
    internal var address: String = ""

    //计算巡店好到具体点之间到距离
    private fun getDistance(start: LatLng, end: LatLng): Double {
        // Degrees are converted to radians by multiplying by pi / 180.
        val lon1 = start.longitude * (Math.PI / 180) //经度1弧度
        val lon2 = end.longitude * (Math.PI / 180) //经度2弧度
        val lat1 = start.latitude * (Math.PI / 180) //纬度1弧度
        val lat2 = end.latitude * (Math.PI / 180) //纬度2弧度
        // Spherical law of cosines: the central angle in radians times 6,370,996.81 gives meters.
        // Two points 0.001 degrees of longitude apart on the equator give 1.745e-5 rad, about
        // 111.2 m; identical points give acos(1) = 0.
        val d: Double = acos(sin(lat1) * sin(lat2) + cos(lat1) * cos(lat2) * cos(lon2 - lon1)) * 6.370996810E6
        KLog.i(TAG, "getDistance#门店和当前任务人之间距离" + d + "米~")
        return d //米
    }

    /**
     * Releases location and camera, and stops any recording still running.
     */
    override fun onDestroy() {
        super.onDestroy()
        // destroyLocation only acts once, so a release already done in onPause is not repeated.
        destroyLocation()
        releaseCamera()
        // The timer exists only after addEvents; onFinish here also stops the current recording
        // and resets its controls.
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
            countDownTimer.onFinish()
        }
    }


    /**
     * 如果离门店距离大于设定的签到距离,则isEnable置为0
     *
     * @param latt 纬度
     * @param let  经度
     * @param data 门店信息
     */
    private fun calculateLineDistance(latt: Double, let: Double, data: ShopListObj?) {
        // Sets isEnable to 0 or 1 from the distance between the shop and the given fix, then picks
        // the start button background from hasPic.
        KLog.i(TAG, "calculateLineDistance()~hasPic:$hasPic~")
        // No shop counts as out of range and forces the inactive background.
        if (data == null) {
            isEnable = 0
            binding?.llStartShop?.setBackgroundResource(R.drawable.main_btn_round_down)
            return
        } else {
            // Empty shop coordinates also count as out of range; initViews has already replaced
            // blank values with "0".
            if (TextUtils.isEmpty(data.latitude) || TextUtils.isEmpty(data.longitude)) {
                //如果经纬度为空,则肯定认为是离店了,需要提交审核
                isEnable = 0
            } else {
                //判断是否是百度地图
                val mapCache = LoginUtils.getMapCache(
                    mContext
                )
                // When the cached map setting is neither 0 nor 2 the distance comes from
                // getDistance; for 0 and 2 it comes from AMapUtils.
                if (mapCache != 0 && mapCache != 2) {
                    // Shop is the start point and the user's fix the end point.
                    val lngStart =
                        LatLng(data.latitude!!.toDouble(), data.longitude!!.toDouble())
                    val lngEnd = LatLng(latt, let)
                    KLog.i(
                        TAG, "getDistance" +
                                "latLng , endLng)~((" + lngStart.latitude + "," + lngStart.longitude + ") , (" + lngEnd.latitude + "," + lngEnd.longitude + ")))= " + getDistance(
                            lngStart,
                            lngEnd
                        ) +
                                " , singScore:" + signScore + " "
                    )

                    // Example with signScore 500: 620 m sets 0 and 120 m sets 1; exactly 500 m
                    // counts as in range because the test is strictly greater.
                    if (getDistance(lngStart, lngEnd) > signScore) {
                        isEnable = 0
                    } else {
                        KLog.i(TAG, "百度地图. ~set isEnable = 1")
                        isEnable = 1
                    }
                } else {
                    // Same points, measured with AMapUtils.calculateLineDistance instead.
                    val lngStart =
                        LatLng(data.latitude!!.toDouble(), data.longitude!!.toDouble())
                    val lngEnd = LatLng(latt, let)
                    KLog.i(
                        TAG,
                        "AMapUtils.calculateLineDistance（" + latt + "," + let + ")" + ", (" + lngStart.latitude
                                + " ," + lngStart.longitude + " 距离：" + AMapUtils.calculateLineDistance(
                            lngEnd,
                            lngStart
                        ) + ",signScore:" + signScore
                    )

                    // The AMapUtils result is compared with the same signScore threshold.
                    if (AMapUtils.calculateLineDistance(lngEnd, lngStart) > signScore) {
                        isEnable = 0
                    } else {
                        KLog.i(TAG, "高德+google地图. ~set isEnable = 1")
                        isEnable = 1
                    }
                }
            }
            // The background follows hasPic only, whether or not the user is in range.
            binding?.llStartShop?.setBackgroundResource(
                if (hasPic) R.drawable.common_yellow_btn_selector
                else R.drawable.main_btn_round_down
            )
            return
        }
    }

    /**
     * Last fix received; the upload handler falls back to 0.0 for its coordinates when this is
     * null.
     */
    internal var aMapLocation: DefLocation? = null

    /**
     * Handles fixes from the 1002 request that are not for reporting: updates the range state and
     * the address text, and on no fix marks isEnable -1 and shows the failure text. The helper is
     * stopped after each handled event, so every request yields one fix.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(AMapException::class)
    fun onEventMainThread(event: LocationChangeEvent?) {
        // Logged before the checks, including for events that are then ignored.
        KLog.i(TAG, "onEventMainThread()~isDestroyed:" + isDestroyed + ", get location change event:" + event)
        // Events after destruction or without content are dropped.
        if (isDestroyed || event == null) return
        // 1002 is the request code sent by getLocation; events flagged for report are ignored.
        if (event.type == 1002 && event.isForReport != true) {
            // aMapLocation takes the event's value even when it is null, so a failed fix replaces
            // an earlier one.
            val defLocation = event.defLocation
            aMapLocation = defLocation
            // The range is checked against the shop passed in with the intent.
            if (defLocation != null) {
                calculateLineDistance(
                    defLocation.latitude,
                    defLocation.longitude,
                    mShopListObj
                )
                // defLocation.address fills address; without one, the reverse-geocoded text fills
                // the location, the label and address (AddressUpdateTask).
                this.address = defLocation.address ?: ""
                // The address text is only set directly when the fix carries a non-blank address.
                if (StringUtils.isBlank(this.address)) {
                    CruiseShopApi.getInstance().getGeocodeSearch(
                        applicationContext,
                        aMapLocation?.latitude ?: 0.0,
                        aMapLocation?.longitude ?: 0.0
                    ) {
                        // The geocode callback may arrive off the main thread, so the update is
                        // posted to Main.
                        lifecycleScope.launch(Dispatchers.Main) {
                            AddressUpdateTask(this@CruiseShopSignActivity, it).run()
                        }
                    }
                } else
                    binding?.tvAddress?.text = defLocation.address

                KLog.i(TAG, "location success address： " + address)
            }
            // A null fix resets the range state to -1 so goToCruise asks the user to wait.
            if (aMapLocation == null) {
                val helper = GeoLocationHelper.getInstance(
                    this
                )
                // The GPS dialog only appears when the helper is missing or reports the location
                // service off.
                if (helper == null || !helper.isLocServiceEnable) {
                    GeoLocationHelper.getInstance(this)
                        ?.initTipNotOpenGpsDialog(this)
                }
                // -1 here also overrides any range state from an earlier fix.
                isEnable = -1
                binding?.tvAddress?.setTextColor(resources.getColor(R.color.message_red))
                binding?.tvAddress?.setText(R.string.str_location_failed_please_wait)
            } else binding?.tvAddress?.setTextColor(resources.getColor(R.color.white))
            // Stopping the helper ends updates until the next getLocation call, for instance a tap
            // on the address.
            LocationHelper.getInstance(this)
                ?.onStop()
        }
    }

    //定位不是必须部件,有没有不影响上传
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OssUploadEvent) {
        // On success it closes both progress dialogs, stores the URL and picks the request:
        // cruiseType 0 without a template change creates a live check task, with a change it
        // updates by templateId or by categories, and any other cruiseType creates an
        // introspection task. This subscriber also receives the events that goToCruise and the
        // template choice post themselves.
        if (event.isSuccess) {
            closeDialog()
            DialogUtil.controlDialogShow(
                circleProgressDialog,
                this@CruiseShopSignActivity, false
            )
            // ossPath keeps the URL so a later resubmit, such as after choosing another template,
            // needs no new upload.
            ossPath = event.url
            //start cruise shop...
            val latLng = LatLng(
                (mShopListObj?.latitude ?: "0").toDouble(),
                (mShopListObj?.longitude ?: "0").toDouble()
            )
            // The distance sent to the server always comes from AMapUtils, whatever the map
            // setting, using 0.0 for a missing fix.
            val distance = AMapUtils.calculateLineDistance(
                LatLng(
                    aMapLocation?.latitude ?: 0.0,
                    aMapLocation?.longitude ?: 0.0
                ), latLng
            )
            //距离取整
            val distanceStr = distance.roundToInt()
            // Rounded to whole meters: 123.6 becomes 124, sent as 124.0.
            if (cruiseType == 0) {
                // An unchanged template creates a new task with type 0 and the address text shown
                // on screen.
                if (!isTemplateChanged) {
                    createLiveCheckTask(
                        this@CruiseShopSignActivity,
                        deptId,
                        0,
                        binding?.tvAddress?.text.toString(),
                        ossPath,
                        planDetailId,
                        planTaskId,
                        checkTaskId,
                        templateId,
                        aMapLocation?.latitude ?: 0.0,
                        aMapLocation?.longitude ?: 0.0,
                        distanceStr.toDouble(),
                        isEnable,
                        isPlanWithTemplate,
                        categoryIds
                    )
                } else {
                    //templateId和categoryIds二选一提交
                    KLog.i(
                        TAG, "update template by v1 templateId: $templateId"
                                + ", categoryIds:" + categoryIds
                    )
                    // Either templateId or categoryIds is sent, never both; an empty categoryIds
                    // selects the template update.
                    if (categoryIds.isNullOrEmpty()) {
                        updateLiveCheck(
                            taskId,
                            templateId.toString(),
                            isEnable,
                            ossPath,
                            address,
                            aMapLocation?.latitude ?: 0.0,
                            aMapLocation?.longitude ?: 0.0,
                            distanceStr.toDouble()
                        )
                    } else {
                        updateLiveCheckCategories(
                            taskId,
                            categoryIds,
                            isEnable,
                            ossPath,
                            address,
                            aMapLocation?.latitude ?: 0.0,
                            aMapLocation?.longitude ?: 0.0,
                            distanceStr.toDouble()
                        )
                    }
                }
            } else {
                // Introspection passes the fix as nullable coordinates, so a missing fix is sent
                // as null rather than 0.0.
                createIntrospectionTask(
                    this@CruiseShopSignActivity,
                    deptId,
                    binding?.tvAddress?.text.toString(),
                    ossPath,
                    planDetailId,
                    planTaskId,
                    templateId,
                    aMapLocation?.latitude,
                    aMapLocation?.longitude,
                    distanceStr.toDouble(),
                    isEnable
                )
            }
        } else {
            // A failed upload closes both dialogs and shows the event's message, or a default text
            // when it has none.
            DialogUtil.controlDialogShow(
                circleProgressDialog,
                this@CruiseShopSignActivity, false
            )
            closeDialog()
            CommonUtils.showToast(
                this,
                if (event.errorMsg.isNullOrEmpty()) getString(com.teldatro.lib_common.R.string.upload_video_fail) else event.errorMsg
            )
        }
    }

    /**
     * Updates an existing task with the new template id; a response without the isError flag set
     * opens the patrol screen with is_template 1, and an error code goes through
     * handleCreateError.
     */
    fun updateLiveCheck(
        taskId: String?,
        templateId: String?,
        updateInRange: Int? = null,
        signInPics: String? = null,
        address: String? = null,
        latitude: Double?,
        longitude: Double?,
        distance: Double?
    ) {
        // Logs the ids before the request is sent.
        KLog.i(
            TAG,
            "updateLiveCheck()~taskId:$taskId, templateId:$templateId,signInPics:$signInPics"
        )
        //开始巡店任务这里如果出现新增加的错误信息,则需要使用新的方法进行解析
        CruiseShopApi.getInstance().updateLiveCheck(
            CruiseShopParamsSet.updateLiveCheckV1(
                taskId,
                templateId,
                updateInRange,
                signInPics,
                address,
                latitude,
                longitude,
                distance
            ), object : StringHttpRequestCallback() {

                // The progress dialog is shown when the request starts and closed in every outcome
                // below.
                override fun onStart() {
                    super.onStart()
                    startDialogFinish(
                        mContext.resources.getString(com.teldatro.lib_store_choose.R.string.dialog_wait_message),
                        "shopweb-check/live-check-task-model/createLiveCheckTaskNew",
                        null,
                        false
                    )
                }

                // The body is checked for isError before data is parsed; any parse exception is
                // only printed and the dialog stays closed.
                override fun onSuccess(result: String?) {
                    closeDialog()
                    try {
                        val `object` = JSONObject(result)
                        // optBoolean returns false when isError is absent, so a body without the
                        // flag counts as success.
                        if (!`object`.optBoolean("isError")) {
                            val bean = Gson().fromJson(
                                `object`
                                    .optString("data"), CruiseShopObj::class.java
                            )
                            // configSnap is a JSON string inside data that is parsed separately
                            // into config.
                            bean.config = GsonUtils.fromJson(bean.configSnap, ConfigSnap::class.java)
                            // The task id returned by the server becomes the id for the next
                            // screen.
                            startCruiseShop(bean.taskId, 1,bean?.allowCooperate);
                        } else {
                            // The error code from the body goes to the same handler as
                            // onSuccessError.
                            val errorCode = `object`.optString("code")
                            handleCreateError(errorCode)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Error responses that the callback reports separately get the same error
                // handling.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    closeDialog()
                    handleCreateError(resultCode)
                }

                // A transport failure only closes the dialog; no error dialog is shown.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    closeDialog()
                }
            })
    }

    /**
     * Same as updateLiveCheck but sends categoryIds through updateLiveCategoryV1, and opens the
     * next screen with is_template 0.
     */
    private fun updateLiveCheckCategories(
        taskId: String?,
        categoryIds: String?,
        updateInRange: Int? = null,
        signInPics: String? = null,
        address: String? = null,
        latitude: Double?,
        longitude: Double?,
        distance: Double?
    ) {
        // Logs the category ids sent.
        KLog.i(
            TAG, "updateLiveCheckCategories()~taskId:" + taskId +
                    ", categoryIds:" + categoryIds + ",signInPics:" + signInPics
        )
        //开始巡店任务这里如果出现新增加的错误信息,则需要使用新的方法进行解析
        CruiseShopApi.getInstance().updateLiveCheck(
            CruiseShopParamsSet.updateLiveCategoryV1(
                taskId,
                categoryIds,
                updateInRange,
                signInPics,
                address,
                latitude,
                longitude,
                distance
            ), object : StringHttpRequestCallback() {

                override fun onStart() {
                    super.onStart()
                    startDialogFinish(
                        mContext.resources.getString(com.teldatro.lib_store_choose.R.string.dialog_wait_message),
                        "shopweb-check/live-check-task-model/createLiveCheckTaskNew",
                        null,
                        false
                    )
                }

                // Handled the same way as in updateLiveCheck.
                override fun onSuccess(result: String?) {
                    closeDialog()
                    try {
                        val `object` = JSONObject(result)
                        if (!`object`.optBoolean("isError")) {
                            val bean = Gson().fromJson(
                                `object`
                                    .optString("data"), CruiseShopObj::class.java
                            )
                            bean.config = GsonUtils.fromJson(bean.configSnap, ConfigSnap::class.java)
                            // 0 here is the only difference in the success path from
                            // updateLiveCheck.
                            startCruiseShop(bean.taskId, 0,bean?.allowCooperate);
                        } else {
                            val errorCode = `object`.optString("code")
                            handleCreateError(errorCode)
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
     * Creates a new live check task; before sending it posts a TrackReportEvent with the
     * coordinates, and on success opens the patrol screen with the returned task id and
     * templateExist as is_template.
     */
    private fun createLiveCheckTask(
        context: HttpCycleContext?,
        shopId: String?,
        type: Int,
        address: String?,
        fileOSS: String?,
        planId: Int,
        planTaskId: Int,
        taskId: Int,
        templateId: Int,
        latitude: Double?,
        longitude: Double?,
        distance: Double?,
        inRange: Int,
        isPlanWithTemplate: Boolean = false,
        categoryIds: String? = null
    ) {
        // Logs the in-range value sent with the task.
        KLog.i(TAG, "CruiseShopSignActivity(isCreateInRange:$inRange) ")
        // The device id is sent with the task request.
        val deviceId = DeviceUtils.getDeviceIdNew()
        //埋点,统计用户位置的变化
        EventBus.getDefault().post(
            TrackReportEvent(
                2,
                null,
                latitude,
                longitude
            )
        )
        // isInteract is added to the parameters here, not passed in by the caller.
        CruiseShopApi.getInstance().createLiveCheckTask(
            CruiseShopParamsSet.createLiveCheckTask(
                this,
                context,
                deviceId,
                shopId,
                type,
                address,
                fileOSS,
                planId,
                planTaskId,
                taskId,
                templateId,
                latitude,
                longitude,
                distance,
                isInteract,
                inRange,
                isPlanWithTemplate,
                categoryIds
            ), object : OnResponseCallback<String?>() {
                // Showing the dialog is wrapped so an exception in onStart is only printed.
                override fun onStart() {
                    try {
                        startDialogFinish(
                            mContext.resources.getString(com.teldatro.lib_store_choose.R.string.dialog_wait_message),
                            "shopweb-check/live-check-task-model/createLiveCheckTaskNew",
                            null,
                            false
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The dialog is closed before the body is parsed, so a parse failure leaves no
                // dialog open.
                override fun onSuccess(result: String?) {
                    closeDialog()
                    try {
                        if (!JSONObject(result).optBoolean("isError")) {
                            val bean = Gson().fromJson(
                                JSONObject(result)
                                    .optString("data"), CruiseCreateLiveTaskResult::class.java
                            )
                            // allowCooperate is not passed here, so it takes its default of false;
                            // templateExist is converted to Int.
                            startCruiseShop(
                                bean.taskId,
                                bean.templateExist?.toInt()
                            )
                        } else {
                            val errorCode = JSONObject(result).optString("code")
                            handleCreateError(errorCode)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A server error code is turned into a dialog by handleCreateError.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    closeDialog()
                    handleCreateError(resultCode)
                }

                override fun onFailure(rCode: Int, msg: String?) {
                    super.onFailure(rCode, msg)
                    closeDialog()
                }
            })
    }


    /**
     * CruiseShopUtils turns the code into needBack and a tip. A code that needs no back, or an
     * undone-plan code, offers a template switch; other codes that need a back show a closing
     * dialog, which for the validity codes also opens the cost center when allowed and closes this
     * screen.
     */
    private fun handleCreateError(resultCode: String?) {
        KLog.i(TAG, "handleCreateError(resultCode: " + resultCode + ")")
        // isPlanWithTemplate is passed on so the tip can depend on it.
        CruiseShopUtils.createLiveCheckSuccessError(
            this@CruiseShopSignActivity,
            resultCode,
            isPlanWithTemplate
        ) { needBack: Boolean, tips: String? ->
            KLog.i(
                TAG, "createLiveCheckSuccessError#~~~~~~ isPlanWithTemplate:"
                        + isPlanWithTemplate + " , needBack:" + needBack + ", tips:" + tips
            )
            // needBack true splits by code; needBack false always offers the template switch.
            if (needBack) {
                // These two codes offer a template switch even though the utility asked for going
                // back.
                if (resultCode == "EXIST_UNDONE_PLAN_PROHIBIT_NORMAL" || resultCode == "91010") {
                    failSwitchTemplateRetry(tips)
                } else {
                    // For other codes the dialog shows the tip with a close button.
                    val expiredDialog = ExpiredDialog(this@CruiseShopSignActivity)
                    expiredDialog.setTheMessage(SpannableString(tips))
                    expiredDialog.setOkBtnText(getString(R.string.btn_close))
                    // Only these two codes get a custom OK action; for other codes the dialog
                    // keeps its own button behaviour.
                    if (resultCode == "EXCEEDED_VALIDITY" || resultCode == "91035") {
                        expiredDialog.setOkBtnClickListener {
                            expiredDialog.dismiss()
                            KLog.i(TAG, "欠费，跳转费用中心: resultCode=" + resultCode)

                            // The stored PRIVILEGE_COST_CENTER flag decides whether the cost
                            // center opens.
                            val isOpenCost = com.teldatro.utils.EasyDataStore.getData(
                                this@CruiseShopSignActivity,
                                "PRIVILEGE_COST_CENTER",
                                false
                            )
                            // The route opens only when the flag is true.
                            if (isOpenCost) {
                                OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation();
                            }
                            // The screen closes after the dialog whether or not the cost center
                            // opened.
                            finish()
                        }
                    }
                    expiredDialog.show()
                }
            } else {
                // A code that does not need a back is treated as a template mismatch.
                failSwitchTemplateRetry(tips)
            }
        }
    }

    /**
     * Shows the tip with a choice between opening template selection and closing.
     */
    private fun failSwitchTemplateRetry(tips: String?) {
        //弹窗提示匹配不上，是否更换模板重试
        if (dialog == null) {
            // The dialog is created on first use and reused after that.
            dialog = MaterialDialog(this@CruiseShopSignActivity)
        }
        // Message, title and buttons are set again on every call, so the current tip replaces the
        // old one.
        dialog?.setMessage(SpannableString(tips))
            ?.setTitle(R.string.create_order_tip)
            ?.setCancelable(true)
            ?.setNegativeButton(R.string.dialog_switch_temp) {
                dialog?.dismiss()
                toSubscribeTemplate()
            }?.setPositiveButton(R.string.text_close) {
                dialog?.dismiss()
            }
        // Shown whether it was just created or reused.
        dialog?.show()
    }

    /**
     * Opens template selection with the current shop and picture; the CruiseSubscribeEvent
     * subscriber below then resubmits with the template it receives.
     */
    private fun toSubscribeTemplate() {
        val bundle = Bundle()
        // The current templateId goes both as an int type and as a string id.
        bundle.putInt("type", templateId)
        bundle.putString("id", templateId.toString())
        bundle.putInt("datatype", 0)
        bundle.putString("extra_shop_id", mShopListObj?.id?.toString())
        bundle.putSerializable("shop_list", mShopListObj)
        // planDetailId above 0 is passed as the boolean flag.
        bundle.putBoolean("boolean", planDetailId > 0)
        bundle.putBoolean("boolean_second", true)
        // signinPics is passed, not the newer ossPath.
        bundle.putString("picture", signinPics)
        // This screen stays open while the selection runs, so it can receive the subscribe event.
        IntentUtils.readyGo(this@CruiseShopSignActivity, CruiseSelectTemplateActivity::class.java, bundle)
    }

    /**
     * Creates an introspection task, the path for any cruiseType other than 0; unlike
     * createLiveCheckTask it posts no tracking event, and it passes allowCooperate on success.
     */
    private fun createIntrospectionTask(
        context: HttpCycleContext?,
        shopId: String?,
        address: String?,
        fileOSS: String?,
        planId: Int,
        planTaskId: Int,
        taskId: Int,
        latitude: Double?,
        longitude: Double?,
        distance: Double?,
        inRange: Int = -1
    ) {
        // The device id is sent with this request too.
        val deviceId = DeviceUtils.getDeviceIdNew()
        // inRange defaults to -1 when not given; the upload handler passes isEnable.
        CruiseShopApi.getInstance().createIntrospectionTask(
            CruiseShopParamsSet.createIntrospectionTask(
                context,
                deviceId,
                shopId,
                address,
                fileOSS,
                planId,
                planTaskId,
                taskId,
                latitude,
                longitude,
                distance,
                inRange,
                isInteract
            ),
            object :
                OnResponseCallback<String?>() {
                override fun onStart() {
                    try {
                        startDialogFinish(
                            mContext.resources.getString(com.teldatro.lib_store_choose.R.string.dialog_wait_message),
                            "shopweb-check/introspection-task-model/createIntrospectionTask",
                            null,
                            false
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccess(result: String?) {
                    closeDialog()
                    try {
                        if (!JSONObject(result).optBoolean("isError")) {
                            val bean = Gson().fromJson(
                                JSONObject(result)
                                    .optString("data"), CruiseCreateLiveTaskResult::class.java
                            )
                            // allowCooperate is forwarded here, while createLiveCheckTask leaves
                            // it at its default.
                            startCruiseShop(
                                bean.taskId,
                                bean.templateExist?.toInt(),
                                bean.allowCooperate
                            )
                        } else {
                            val errorCode = JSONObject(result).optString("code")
                            handleCreateError(errorCode)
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

                override fun onFailure(rCode: Int, msg: String?) {
                    super.onFailure(rCode, msg)
                    closeDialog()
                }
            })
    }

    /**
     * Builds the extras for the patrol screen, picks the screen by company config, starts it in a
     * new task and closes this one.
     */
    private fun startCruiseShop(newTaskId: String?, isTemplate: Int?, allowCooperate: Boolean? = false) {
        // Only the live check path posts the shop change event.
        if (cruiseType == 0) {
            EventBus.getDefault().post(ShopDbChangeEvent(mShopListObj))
        }
        val bundle = Bundle()
        bundle.putInt("type", cruiseType)
        bundle.putString("INTENT_SHOP_ID", deptId)
        // The uploaded URL becomes the picture extra of the next screen.
        bundle.putString("picture", ossPath)
        // The address text as shown is passed, including the failure text if no location was
        // found.
        bundle.putString("tab_message", binding?.tvAddress?.text.toString())
        // A null template flag is passed as 0.
        bundle.putInt("is_template", isTemplate ?: 0)
        if (newTaskId != null) {
            bundle.putString("id", newTaskId)
        }
        if (mShopListObj != null) {
            bundle.putSerializable("shop_list", mShopListObj as Serializable)
        }
        // In a plan the new task id is also sent as planTaskId, so it must be numeric or toInt
        // throws.
        if (planDetailId > 0) {
            bundle.putInt("planDetailId", planDetailId)
            if (newTaskId != null) {
                // Only a non-null id is converted.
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
        // The incoming data extra is forwarded as it arrived.
        bundle.putSerializable("data", intent.getSerializableExtra("data"))
        bundle.putBoolean("FROM", true)

        // The company config picks between the two patrol screens.
        val cla = if (CompanyConfigUtils.isNewCruiseUI(this@CruiseShopSignActivity)) {
            CruiseShopChangeActivity::class.java
        } else {
            CruiseShopUnionActivity::class.java
        }
        val intent =
            Intent(this@CruiseShopSignActivity, cla)
        intent.putExtras(bundle)
        // FLAG_ACTIVITY_NEW_TASK replaces any flags already on the intent.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        // Finishing removes the sign-in screen so back from the patrol screen does not return
        // here.
        finish()
    }

    /**
     * 获取选择的预约模板
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseSubscribeEvent?) {
        // Sets templateId from the event, 0 when it is null, and reposts a success event with the
        // existing ossPath so the upload handler sends the request again with the new template; a
        // non-numeric value makes toInt throw.
        if (event != null) {
            //更新模板id后重新提交
            templateId = event.parentViewShopIds?.toInt()?:0
            // No new upload is made, since ossPath already holds the URL.
            EventBus.getDefault().post(OssUploadEvent(true, url = ossPath))
        }
    }


    /**
     * Starts the camera permission check when no provider exists yet and no check is in flight.
     */
    override fun onResume() {
        super.onResume()
        KLog.i(TAG, "onResume~cameraProvider:$cameraProvider")
        // Both conditions keep a resume during the permission dialog from starting a second check.
        if (cameraProvider == null && !isCheckCameraPrivilege) {
            KLog.i(TAG, "onResume()#checkCameraPrivilege!")
            // The 500 ms delay runs on the IO dispatcher and the check then runs on Main, all
            // inside lifecycleScope.
            lifecycleScope.launch(Dispatchers.IO) {
                delay(500)

                withContext(Dispatchers.Main) {
                    // CameraPrivilegeCheckTask receives this activity and runs on the main thread.
                    CameraPrivilegeCheckTask(this@CruiseShopSignActivity).run()
                }
            }
        }
    }

    /**
     * Enabled from the start; both the system back and the toolbar back come here.
     */
    private val onBackPress: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // While recording, back is refused with a toast so the recording is not cut off.
            if (isRecording) {
                ToastUtil.showCenterToast(
                    this@CruiseShopSignActivity,
                    getString(R.string.str_please_stop_recording_first)
                )
                return
            }
            finish()
        }
    }

    /**
     * Releases LocationHelper once; the isDestroy flag makes later calls return at once.
     */
    fun destroyLocation() {
        // A second call from onDestroy after onPause returns here.
        if (isDestroy) {
            return
        }
        LocationHelper.getInstance(this)
            ?.onDestroy()
        // The flag is set after the release, so a failing release would let a later call try
        // again.
        isDestroy = true
    }

    /**
     * When the activity is finishing, location is released here instead of waiting for onDestroy.
     */
    override fun onPause() {
        super.onPause()
        // isFinishing separates leaving the screen from a temporary pause, which keeps location
        // running.
        if (isFinishing) {
            destroyLocation()
        }
    }


    override fun onClick(v: View) {

    }
}
