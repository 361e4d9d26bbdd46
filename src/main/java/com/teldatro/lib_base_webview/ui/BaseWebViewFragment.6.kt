package com.teldatro.lib_base_webview.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.teldatro.common.Constants
import com.teldatro.common.TestingSwitch
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions

import io.flutter.embedding.android.FlutterActivityLaunchConfigs

/**
 * Fragment that turns web page module requests into native or Flutter screens, and collects photos
 * or videos for the page from the camera or the gallery.
 */
class BaseWebViewFragment : BaseToolbarFragment() {
    var isChooseVideoCover = false

    /**
     * Shared result buffer. choosePicture clears it, then the gallery or camera callback fills it
     * before message 257 is posted to mHandler.
     */
    internal val mChoosePhotoList: MutableList<PhotoInfo> = ArrayList()

    /**
     * Unknown module names fall through the when and do nothing. jsonObject may be null, so every
     * field read below has a default or may be null.
     */
    private fun webJump(module: String, jsonObject: com.alibaba.fastjson.JSONObject?) {
        when (module) {
            "APP_VERSION_UPDATE" -> {
                var bundle = Bundle()
                bundle.putBoolean("boolean", true)
                OvoRouter.build("/lib_home/AboutUsActivity")
                    .with(bundle).navigation()
            }


            "ADD_SHIFT" -> {
                OvoRouter.build("/scheduling/SchedulingCreateOrModifyShiftActivity").navigation()

            }

            "ADD_ATTENDANCE_GROUP" -> {
                OvoRouter.build("/scheduling/SchedulingCreateModifyAttendanceGroupActivity")
                    .navigation()

            }

            "ADD_DEVICE" -> {
                KLog.e("BaseWebViewFragment", "添加设备json:$jsonObject")
                // The -1 default applies only when jsonObject is null; a missing key inside a
                // present object reads as 0 through getIntValue.
                val id = jsonObject?.getIntValue("storeId") ?: -1
                val name = jsonObject?.getString("storeName")
                when {
                    // The same store id and name reach either the Flutter route or the native
                    // screen, under different key names.
                    TestingSwitch.isFlutterDevRegisterOpen() -> {
                        val otherParams = mutableMapOf<String, Any?>()
                        otherParams["storeId"] = id
                        otherParams["storeName"] = name
                        startActivity(
                            FlutterBoostActivity.CachedEngineIntentBuilder(
                                WFlutterBoostActivity::class.java
                            )
                                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                .url("/deviceRegistration")
                                .urlParams(otherParams)
                                .build(requireActivity())
                        )
                    }
                    else -> {
                        OvoRouter.build("/app/DeviceRegisterActivity")
                            .with(Bundle().apply {
                                putInt("INTENT_ID_TAG", id)
                                putString("INTENT_NAME_TAG", name)
                            }).navigation()
                    }
                }


            }

            "PROBLEM_LIST" -> {
                OvoRouter.build("/libproblem/ProblemChangeActivity")
                    .navigation()
            }
            "SIGN_IN" -> {

                OvoRouter.build("/lib_sign/SignModuleActivity").navigation()


            }
        "PROBLEM_DETAILS" -> {

            val problemId =
                (if ((jsonObject != null)) jsonObject.getString("problemId") else null)
            // The elvis binds tighter than &&, so a null object or a missing isAi both give false.
            val isAi = (jsonObject != null) && jsonObject.getBoolean("isAi") ?: false

            // Falls back to the "id" field when "problemId" is absent.
            CommonIntentUtils
                .goToProblemDetailActivity(
                    problemId ?: jsonObject?.getString("id"),

                    isAi
                )
        }

        "SHOP_INSPECTION" -> {
            val ofOnlyShop = Bundle().apply {
                putInt("type", 0)
            }
            if (CompanyConfigUtils.isNewCruiseUI(requireContext())) {
                OvoRouter.build("/lib_patrol_shop/CruiseShopTourActivityNew")
                    .with(ofOnlyShop)
                    .navigation()
            } else {
                OvoRouter.build("/lib_patrol_shop/CruiseShopTourActivity")
                    .with(ofOnlyShop)
                    .navigation()
            }
        }

        "PROBLEM_CUSTOM_LIST" -> {
            val problemIds = jsonObject?.getString("problemIds")
            OvoRouter.build("/libproblem/MergeProblemActivity")
                .with(Bundle().apply {
                    putString("extra_id", problemIds)
                }).navigation()
        }

        "REPORT_DETAILS" -> {
            CommonIntentUtils.goToCruisePresentationActivity("")
        }

        "ATTENDENCE_SHIFT_NAME" -> {
            val bundle = Bundle()
            bundle.putInt("INTENT_ID", 1)
            OvoRouter.build("/scheduling/SchedulingMainActivity").with(bundle).navigation()

        }

        "ATTENDENCE_SHIFT_GROUP" -> {
            val bundle = Bundle()
            bundle.putInt("INTENT_ID", 0)
            OvoRouter.build("/scheduling/SchedulingMainActivity").with(bundle).navigation()

        }

        "ATTENDANCE_APPLY" -> {
            // A null object or missing type gives 0, which opens the sign module; any other value
            // is passed on as the application type.
            val type: Int = jsonObject?.getIntValue("type") ?: 0
            if (type == 0) {
                OvoRouter.build("/lib_sign/SignModuleActivity")
                    .withBoolean("INTENT_TAG", true)
                    .navigation()

            } else {
                OvoRouter.build("/lib_sign/ApplicationContentActivity")
                    .withInt("APPLICATION_TYPE", type)
                    .navigation()

            }


        }

        "SIGN_STATISTICS" -> {
            val appStatistics: Int = jsonObject?.getIntValue("appStatistics") ?: 0
            val shopId = jsonObject?.getString("shopId")
            val data = jsonObject?.getString("shopName")
            OvoRouter.build("/lib_sign/AttendanceNewStatisticsActivity")
                .with(
                    Bundle().also {
                        it.putInt("INTENT_TAG", appStatistics)
                        it.putString("id", shopId)
                        it.putString("data", data)
                    }
                ).navigation()
        }

        "TASK_CREATE" -> {
            OvoRouter.build("/lib_task/TaskCreateActivity").navigation()

        }
        "PROBLEM_CUSTOM_LIST_BATCH" -> {
            val bundle = Bundle()
            val problemBatchCheck =
                CompanyConfigUtils.getProblemBatchCheck(requireActivity() as Context)
            val problemRectifyReform =
                CompanyConfigUtils.getProblemRectifyReform(requireActivity() as Context)
            // Both flags give ALL and one flag gives its own value. With neither flag the bundle
            // carries no INTENT_TAG_TYPE at all.
            if (problemBatchCheck && problemRectifyReform) {
                bundle.putString("INTENT_TAG_TYPE", "ALL")
            } else if (problemBatchCheck) {
                bundle.putString("INTENT_TAG_TYPE", "RECHECK")
            } else if (problemRectifyReform) {
                bundle.putString("INTENT_TAG_TYPE", "REFORM")
            }
            OvoRouter.build("/libproblem/ProblemRecheckNewActivity").with(bundle).navigation()
        }

        "SHOP_INSPECTION_RECORDS" -> {
            // The id is sent with an "S_" prefix added in front.
            val shopId = "S_" + jsonObject?.getString("id")
            val isComplete = jsonObject?.getString("isComplete")
            val startTime = jsonObject?.getString("startTime")
            val endTime = jsonObject?.getString("endTime")
            val shopName = jsonObject?.getString("name")
            // getInteger keeps null for a missing key, unlike the getIntValue reads above.
            val sourceType = jsonObject?.getInteger("sourceType")
            CommonIntentUtils
                .goToInspectionActivity(
                    shopId,
                    isComplete,
                    startTime,
                    endTime,
                    shopName,
                    sourceType
                )
        }

        "PROBLEM_CREATE" -> {
            val bundle = (Bundle()).apply {
                putInt("INTENT_SOURCE_TYPE", 4)
            }
            OvoRouter.build("/libproblem/ProblemCreateActivity").with(bundle).navigation()
        }

        "PROBLEM_DATA_MANAGE_CREATE" -> {
            // This and PROBLEM_DATA_MANAGE open the same screen with the same flag.
            val bundle = (Bundle()).apply {
                putBoolean("boolean", true)
            }
            OvoRouter.build("/libproblem/ProblemChangeActivity").with(bundle).navigation()
        }

        "PROBLEM_DATA_MANAGE" -> {
            val bundle = Bundle().apply {
                putBoolean("boolean", true)
            }
            OvoRouter.build("/libproblem/ProblemChangeActivity").with(bundle).navigation()
        }

        "TASK" -> {
            OvoRouter.build("/lib_task/CalendarListNewSimpleActivity").navigation()
        }

        "PROBLEM_DEFERRED_REVIEW" -> {
            OvoRouter.build("/libproblem/ProblemDeferAuditActivity").navigation()
        }

        "MODULE_H5" -> {
            // url is null when the object or key is missing, and is passed on as is.
            val url = jsonObject?.getString("url")
            WebViewIntentUtils.startNewWebView(
                105,
                null,
                null,
                url,
                ""
            )
        }
        }
    }

    /**
     * 显示选择的图片框
     * @param canSelect 为0时只能拍摄
     * @param deptName 门店名称
     * @param isSingle 是否只能选择一张图片
     * @param residueNum 剩余可选图片数
     * @param type 为1时表示选择视频封面
     * @param needVideo 0不需要录视频，1需要录视频
     * @param isLongVideo 0-3分钟  1-10分钟
     * @param isWaterMark 是否开启图片水印
     * @param businessCode 业务编码
     */
    private fun choosePicture(
        canSelect: Int,
        deptName: String?,
        isSingle: Boolean,
        residueNum: Int,
        type: Int,
        isDisPlay: Int,
        needVideo: Int,
        isLongVideo: Int,
        isWaterMark: Boolean,
        businessCode: String?
    ) {
        KLog.i(
            "BaseWebViewFragment",
            ("choosePicture()~isSingle:" + isSingle
                    ) + " ,residueNum:" + residueNum
        )
        // Records whether this pick is for a video cover so later handling can tell the two uses
        // apart.
        isChooseVideoCover = type == 1
        if (mChoosePhotoList != null) {
            // Clears the previous pick so older items are not sent again with the next 257
            // message.
            mChoosePhotoList.clear()
        }

        val items = resources.getStringArray(com.teldatro.lib_common.R.array.get_media_resource_from)
        // With canSelect 0 only the first entry (shoot) is offered, so which can only be 0 and the
        // gallery branch never runs.
        val dialogItems = if (canSelect == 0) {
            arrayOf<String>(items.get(0))
        } else {
            items
        }
        AlertDialog.Builder(requireContext())
            .setItems(dialogItems) { dialog, which ->
                if (which == 0) {
                    // Camera and microphone must both be granted, then storage. A refusal at
                    // either step shows the same read/write toast, and nothing is captured.
                    RxPermissions(requireActivity() as Activity).request(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    ).subscribe { granted ->
                        if (granted) {
                            val instance = PermissionUtil.Companion.getInstance()
                            if (instance != null && instance.requestStorageComm(
                                    requireActivity() as Activity
                                )
                            ) {
                                choosePictureReal(
                                    isDisPlay,
                                    deptName,
                                    needVideo,
                                    isLongVideo,
                                    isWaterMark,
                                    businessCode
                                )
                            } else {
                                ToastUtil.showToast(
                                    requireActivity() as Activity,
                                    com.teldatro.lib_common.R.string.no_permission_r_w
                                )
                            }
                        } else {
                            ToastUtil.showToast(
                                requireActivity() as Activity,
                                com.teldatro.lib_common.R.string.no_permission_r_w
                            )
                        }
                    }
                }
                if (which == 1) {
                    // A single pick allows at most 1 item, otherwise up to residueNum. The media
                    // mode passed is 1003 when needVideo is 1 and 1001 otherwise.
                    GalleryUtils.openGalleryAllMutiNoCameraBtn(
                        if (isSingle) 1 else residueNum,
                        if (needVideo == 1) 1003 else 1001,
                        object : GalleryManager.OnHandlerResultCallback {
                            override fun onHandlerSuccess(
                                requestCode: Int,
                                resultList: List<PhotoInfo>?
                            ) {
                                // A null result still posts 257, with an empty list, because the
                                // buffer was cleared above.
                                if (resultList != null) {
                                    mChoosePhotoList.addAll(resultList)
                                }
                                mHandler.sendMessage(mHandler.obtainMessage(257, businessCode))
                            }

                            // Failure is ignored: no 257 message is posted and the list stays
                            // empty.
                            override fun onHandlerFailure(requestCode: Int, errorMsg: String?) {}
                        }
                    )
                }
            }
            .show()
    }

    private fun choosePictureReal(
        isDisPlay: Int,
        deptName: String?,
        needVideo: Int,
        isLongVideo: Int,
        isWaterMark: Boolean,
        businessCode: String?
    ) {
        VideoManager.Companion.with(requireActivity() as Context)
            .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
            .setTakeVideoTime(
                if (isLongVideo == 1) {
                    // 600000 ms is 10 minutes and 180000 ms is 3 minutes, matching isLongVideo 1
                    // and 0.
                    600000L
                } else {
                    180000L
                }
            )
            .setTakeVideo(needVideo == 1)
            .noCutVideo().setWaterMark(
                if (isWaterMark) {
                    // The watermark text comes from company config only when isWaterMark is set;
                    // otherwise an empty string is passed with the user and store names.
                    CompanyConfigUtils.getWaterState(false, requireContext())
                } else {
                    ""
                },
                LoginUtils.getCachedUser()?.showName,
                deptName
            )
            .setFlashModel(2).subscribe(object : RxBusResultDisposable<CameraVideoResultEvent?>() {
                override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent?) {
                    RxBus.getDefault().clear()
                    try {
                        // Type 1001 adds the image path and 1002 adds the video path. Any other
                        // type, or a null event, adds nothing, but 257 is still posted.
                        val getType = cameraVideoResultEvent?.type
                        // 1001: 拍照结果, 1002: 录像结果
                        if (getType != 1001) {
                            if (getType == 1002) {
                                mChoosePhotoList.add(
                                    PhotoInfo(
                                        photoPath = cameraVideoResultEvent!!.videoPath,
                                        photoId = 0L,
                                        photoCode = 0,
                                        sdcardid = 0,
                                        type = 1002
                                    )
                                )
                            }
                        } else {

                            mChoosePhotoList.add(
                                PhotoInfo(
                                    photoPath = cameraVideoResultEvent!!.imagePath,
                                    photoId = 0L,
                                    photoCode = 0,
                                    sdcardid = 0,
                                    type = 1001
                                )
                            )
                        }
                        // Sent on both capture and gallery paths with businessCode as the message
                        // object, so the handler gets the code along with the filled list.
                        mHandler.sendMessage(

                            mHandler.obtainMessage(
                                257,
                                businessCode
                            )
                        )

                    } catch (e: Exception) {
                        // If the event handling throws before the post, it is only logged and no
                        // 257 message goes out.
                        e.printStackTrace()
                    }
                }
            })
            .execute()
    }
}
