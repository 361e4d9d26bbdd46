/*
 * Runs once the camera permission request answers. A denial only shows a toast. A grant opens
 * VideoManager, which can take either a photo or a video. The result event appends one
 * ProblemPicVideoBean to the activity's photoPathList, watermarking photos when the company
 * setting asks for it. It then updates the same add-button, pager and dot views as the gallery
 * path.
 */
package com.teldatro.libproblem.activity

import android.graphics.Bitmap
import android.view.View
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.common.Constants
import com.teldatro.libproblem.R
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.WaterMarkUtil
import io.reactivex.functions.Consumer

internal class AddPicPermissionConsumer(internal val listener: AddPicDialogListener) : Consumer<Boolean> {

    override fun accept(aBoolean: Boolean) {
        val activity = listener.activity
        // False means at least one of the four requested permissions was refused, and the camera
        // is not opened.
        if (!aBoolean) {
            ToastUtil.showToast(activity, R.string.no_permission_r_w)
        } else {
            // The recording limit is 3 * 60 * 1000 = 180000 ms, that is three minutes; camera
            // switching and video cutting are turned off.
            VideoManager.with(activity)
                    .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                    .setTakeVideoTime(3 * 60 * 1000)
                    .noSwitchCamera()
                    .noCutVideo()
                    .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent>() {

                        // Called with the capture result; any other type value adds nothing but
                        // still refreshes the views.
                        override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent) {
                            try {
                                val photoPath: String
                                val type = cameraVideoResultEvent.type
                                // 1001: picture taken, 1002: video recorded
                                if (type == 1001) {
                                    // With watermarking on, the photo is resized and stamped with
                                    // time and date, shop name and user name. It is then written
                                    // to a fresh path, and that path is stored instead of
                                    // imagePath when the stamp succeeds.
                                    if (CompanyConfigUtils.isOpenPicMark(activity)) {
                                        // The target path is built before stamping, and it is used
                                        // only if a stamped bitmap is produced.
                                        val filePath = BitmapUtils.buildImagePath(1)
                                        val image = cameraVideoResultEvent.imagePath
                                        // The resized copy is the one stamped; the file at
                                        // imagePath is left unchanged.
                                        val bitmap = BitmapUtils.reSizeImage(image)
                                        val waterMarkUtil = WaterMarkUtil.getInstance(activity)
                                        // Three separate null-safe calls put the time and date,
                                        // the shop name and the cached user's name into slots 1, 0
                                        // and 2; the user's name is null when no user is cached.
                                        waterMarkUtil?.let {
                                            val str = String.format("%s %s", TimeUtil.getHHmmss(), TimeUtil.getYMD())
                                            it.setWaterTxt(str, 1)
                                        }
                                        waterMarkUtil?.let {
                                            it.setWaterTxt(activity.shopName, 0)
                                        }
                                        waterMarkUtil?.let {
                                            it.setWaterTxt(LoginUtils.getCachedUser()?.showName, 2)
                                        }
                                        var bitmapWaterMark: Bitmap? = null
                                        // If resizing returned null, no stamp is attempted and the
                                        // original path is kept below.
                                        if (bitmap != null) {
                                            waterMarkUtil?.let {
                                                bitmapWaterMark = it.createWatermark(activity, bitmap)
                                            }
                                        }
                                        if (bitmapWaterMark != null) {
                                            BitmapUtils.writeImage2SD(bitmapWaterMark, filePath)
                                            photoPath = filePath
                                        } else {
                                            photoPath = image
                                        }
                                    } else {
                                        photoPath = cameraVideoResultEvent.imagePath
                                    }
                                    // A photo entry passes 0 for the length, and 0 in the field
                                    // the video entry sets to 1; a null device id is stored as 0.
                                    activity.photoPathList.add(ProblemPicVideoBean("", "", 0, 0, 0, photoPath, activity.mDeviceId?.toInt() ?: 0))
                                } else if (type == 1002) {
                                    // The length is videoTime divided by 1000 with the remainder
                                    // dropped, e.g. 45300 gives 45.
                                    activity.photoPathList.add(ProblemPicVideoBean("", "", 0, cameraVideoResultEvent.videoTime / 1000, 1, cameraVideoResultEvent.videoPath, activity.mDeviceId?.toInt() ?: 0))
                                }

                                // These view updates match AddPicGalleryCallback, so both ways of
                                // adding keep the screen consistent.
                                if (ListUtils.isEmpty(activity.photoPathList)) {
                                    activity.binding.problemAddPic.visibility = View.VISIBLE
                                    activity.binding.problemAddPic2.visibility = View.GONE
                                } else {
                                    activity.refreshDotGroup()
                                    activity.binding.problemViewPager.visibility = View.VISIBLE
                                    activity.binding.problemAddPic.visibility = View.GONE
                                    if (activity.photoPathList.size >= activity.picNum) {
                                        activity.binding.problemAddPic2.visibility = View.GONE
                                    } else {
                                        activity.binding.problemAddPic2.visibility = View.VISIBLE
                                    }
                                    activity.mViewPagerAdapter!!.notifyDataSetChanged()
                                }
                            } catch (e: Exception) {
                                // Any failure while stamping, converting or updating the views is
                                // only printed, and nothing is shown to the user.
                                e.printStackTrace()
                            }

                        }
                    })
                    .execute()
        }
    }

}
