/*
 * Uploads a list of PicBo items to OSS one at a time, in three passes: plain images first, then
 * thumbnails for the items whose type is 99, then those items' videos. Each pass walks the list
 * through the shared index current. uploadOss starts one item's upload and returns. The
 * OssUploadEvent handler then writes the returned URL onto the matching item, advances current,
 * and either starts the next item or, at the end of the list, calls resignData to move to the next
 * pass. The imageUploaded and thumbUploaded flags tell the handler which pass an event belongs to,
 * so uploads must run strictly one after another. A progress dialog shown from construction tracks
 * counts and byte progress, and the callback gets onFinish, onFail or onOssInitFail with the same
 * list after the manager unregisters and resets.
 */
package com.teldatro.oss

import android.app.Activity
import android.content.Context
import android.util.Log
import com.teldatro.api.data.AppDataAttach
import com.teldatro.compress.CompressImageManager
import com.teldatro.compress.callback.CompressImage
import com.teldatro.compress.model.CompressImageModel
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.handover.PicBo
import com.teldatro.model.ungroup.PerCentBean
import com.teldatro.oss.event.OssUploadEvent
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DialogUtil
import com.teldatro.utils.FileUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.WorkCircleUtils
import com.teldatro.widget.CircleProgressDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The context is cast to Activity in several places, starting in the constructor, so passing any
 * other Context throws ClassCastException before start is ever called.
 */
class OssUploadManager(
    private val context: Context,
    private val picBos: List<PicBo>,
    private val ossUploadCallback: OssUploadCallback) {

    /**
     * Number of items the current pass will upload; it is only used as the denominator of the
     * dialog's item counter.
     */
    private var total = 0
    /**
     * Index into picBos of the item being handled; it is shared by uploadOss and the event handler
     * and counts every list position, including items the pass skips.
     */
    private var current = 0
    /**
     * Display counter for the dialog, incremented only for items the pass actually processes; it
     * restarts at 0 on each pass.
     */
    private var itemIndex = 0
    private lateinit var circleProgressDialog: CircleProgressDialog
    /**
     * Passed as the bucket or business argument to every upload call, so setBusinessCode must run
     * before start to take effect.
     */
    private var businessCode: String? = "teldatro-basic-platform"
    private var userID = AppDataAttach.getUserDef(1)
    private var formCode = 0

    //image thumb video
    private var imageUploaded = false
    /**
     * Together with imageUploaded this picks the pass for an incoming event: neither set means
     * images, only imageUploaded means thumbnails, both mean videos.
     */
    private var thumbUploaded = false
    private var videoUploaded = false

    fun setBusinessCode(bucketId: String?) {
        businessCode = bucketId
    }

    /**
     * Only the thumbnail and video uploads receive this value, as their form argument; image
     * uploads ignore it.
     */
    fun setFormCode(form: Int) {
        formCode = form
    }


    /**
     * The dialog is created and shown here, so it is already visible before start is called.
     */
    init {
        initManager()
    }

    private fun initManager() {
        initProgressDialog()
    }

    /**
     * The guard matters because EventBus throws if the same subscriber registers twice, which
     * would happen when start is called again.
     */
    fun start() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        initImageList()
    }

    /**
     * Ends the video pass: it stops event delivery first so no late event reaches a reset manager,
     * then clears counters, hides the dialog and hands the updated list to the caller.
     */
    private fun finish() {
        onDestroy()
        resetStatus()
        DialogUtil.controlDialogShow(circleProgressDialog, context as Activity, false)
        ossUploadCallback.onFinish(picBos)
    }

    /**
     * This only unregisters; it leaves the dialog and counters alone, so a host that calls it
     * directly must hide the dialog itself.
     */
    fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Same teardown as finish, but it shows the given message, or a default upload-failed string
     * when the message is null or empty, and reports onFail.
     */
    private fun fail(errorMsg: String?) {
        onDestroy()
        resetStatus()
        DialogUtil.controlDialogShow(circleProgressDialog, context as Activity, false)
        CommonUtils.showToast(
            context,
            if (errorMsg.isNullOrEmpty())
                context.getString(R.string.upload_video_fail)
            else
                errorMsg
        )
        ossUploadCallback.onFail(picBos)
    }

    private fun initProgressDialog() {
        circleProgressDialog = CircleProgressDialog(context)
        // Dismissing the dialog clears counters and flags but keeps the EventBus registration, so
        // a later event would be counted as phase 0 from index 0.
        circleProgressDialog.setOnDismissListener { resetStatus() }
        DialogUtil.controlDialogShow(circleProgressDialog, context as Activity, true)
    }


    /**
     * Completion handler for every upload in all three passes; it runs on the main thread, so it
     * never overlaps with uploadOss called from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OssUploadEvent) {
        if (event.isSuccess) {
            current++
            val type = if (!imageUploaded)
                0
            else
                if (thumbUploaded) {
                    2
                } else
                    1
            for (o in picBos) {
                if (StringUtils.isBlank(o.tag)) {
                    continue
                }

                // Matching is by substring, so an object uploaded under tag + "_thumb" still maps
                // back to its item when the object name contains the tag; the first match wins.
                if (event.objectName?.contains(o.tag) == true) {
                    if (type == 1) {
                        o.thumbUrl = event.url
                    } else {
                        o.url = event.url
                    }
                    break
                }
            }
            Log.e("SHAWN", "OssUploadEvent type:$type current:$current")
            // Reaching the list size ends the pass; otherwise the next position is started, which
            // may itself skip ahead.
            if (current == picBos.size) {
                current = 0
                resignData(type)
            } else {
                uploadOss(type)
            }
        } else {
            fail(event.errorMsg)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(perCentBean: PerCentBean) {
        // Progress events with any other code are ignored; the long byte counts are narrowed to
        // Int for the dialog.
        if (perCentBean.code == 0) {
            circleProgressDialog.showProgress(
                0,
                perCentBean.currentProgress.toInt(),
                perCentBean.totalProgress.toInt(),
                0
            )
        }
    }


    /**
     * Handles the item at current for the given pass: 0 uploads non-video images, 1 uploads a
     * type-99 item's thumbnail, 2 uploads its video, and items that do not belong to the pass are
     * skipped by recursion without waiting for an event.
     */
    private fun uploadOss(type: Int) {
        try {
            Log.e("SHAWN", "uploadOss type:$type")
            val tag = picBos[current].tag
            when (type) {
                0 -> {
                    if (picBos[current].type != null) {
                        // Video items produce no event in the image pass, so the skip advances
                        // current here and recurses, ending the pass if this was the last
                        // position.
                        if (picBos[current].type == 99) {
                            current++
                            if (current == picBos.size) {
                                current = 0
                                resignData(type)
                            } else {
                                Log.e("SHAWN", "轮空 type:$type current:$current")
                                uploadOss(type)
                            }

                            return
                        }
                    }

                    val path = picBos[current].path
                    circleProgressDialog.setTitle(context.getString(R.string.upload_image_start))
                    Log.e(
                        "SHAWN",
                        "setDialogShowProgressText itemIndex:$itemIndex total:$total"
                    )
                    // The post-increment shows the old value, so with total 3 the dialog counts 0,
                    // 1, 2.
                    circleProgressDialog.showCurrentNum(
                        itemIndex++,
                        total,
                        0
                    )
                    // An item whose url already starts with http counts as uploaded: a success
                    // event is posted for it directly. When posted from the main thread, EventBus
                    // calls the MAIN-mode handler synchronously, which re-enters this method for
                    // the next item.
                    if (!StringUtils.isBlank(picBos[current].url) && picBos[current].url.startsWith(
                            "http"
                        )
                    ) {
                        EventBus.getDefault()
                            .post(OssUploadEvent(true, tag, picBos[current].url))
                        return
                    }
                    if (OssCreateManager.getInstance().isAvailable) {
                        //压缩
                        // files larger than 5 MB are compressed first
                        if (FileUtils.getFileSize(path) > 5242880L) {
                            // The compressor gets a one-element list; success and failure both
                            // upload through the same HEIC-aware call.
                            val images =
                                arrayListOf(CompressImageModel(path))
                            CompressImageManager
                                .build(
                                    context,
                                    null,
                                    images,
                                    null,
                                    object : CompressImage.CompressListener {
                                        override fun onCompressSuccess(images: ArrayList<CompressImageModel>?) {
                                            OssCreateManager.getInstance().ossService
                                                .asyncPutImageEventBusNeedTransferHEIC(
                                                    context,
                                                    tag,
                                                    if (ListUtils.isEmpty(images)) path else {
                                                        // The compressed file is used only when the first
                                                        // model reports isCompressed; an empty result or an
                                                        // uncompressed model falls back to the original
                                                        // path.
                                                        if (images!![0]!!.isCompressed) images[0]!!.compressPath else path
                                                    },
                                                    businessCode,
                                                    LoginUtils.getCachedUser()?.groupId
                                                )
                                        }

                                        // A compression failure does not fail the upload; the
                                        // original, uncompressed file is sent instead.
                                        override fun onCompressFailed(
                                            images: ArrayList<CompressImageModel>?,
                                            error: String?
                                        ) {
                                            OssCreateManager.getInstance().ossService
                                                .asyncPutImageEventBusNeedTransferHEIC(
                                                    context,
                                                    tag,
                                                    path,
                                                    businessCode,
                                                    LoginUtils.getCachedUser()?.groupId
                                                )
                                        }

                                        override fun onCompressProgress(progress: Float) {

                                        }
                                    }
                                ).compress()
                            // Returning here stops the direct upload below, so a large file is
                            // sent only once, from the compression callback.
                            return
                        }

                        OssCreateManager.getInstance().ossService
                            .asyncPutImageEventBusNeedTransferHEIC(
                                context,
                                tag,
                                path,
                                businessCode,
                                LoginUtils.getCachedUser()?.groupId
                            )
                    } else {
                        // When OSS is not ready, the manager tears down like fail but reports
                        // onOssInitFail, and no toast is shown.
                        onDestroy()
                        resetStatus()
                        DialogUtil.controlDialogShow(circleProgressDialog, context as Activity, false)
                        ossUploadCallback.onOssInitFail(picBos)
                    }
                }
                else -> {
                    // In the thumbnail and video passes, only type-99 items do work; every other
                    // item falls through to the skip at the end of this branch.
                    if (picBos[current].type != null) {
                        if (picBos[current].type == 99) {
                            Log.e(
                                "SHAWN",
                                "setDialogShowProgressText itemIndex:$itemIndex total:$total"
                            )
                            circleProgressDialog.showCurrentNum(
                                itemIndex++,
                                total,
                                0
                            )

                            if (type == 1) {
                                circleProgressDialog.setTitle(context.getString(R.string.update_viedo_thumb_start))
                                // The thumbnail path is derived from the item's current thumbUrl
                                // and is computed before the http check, even when the upload is
                                // then skipped.
                                val videoThumb =
                                    WorkCircleUtils.getVideoThumb(picBos[current].thumbUrl)
                                if (!StringUtils.isBlank(picBos[current].thumbUrl) && picBos[current].thumbUrl.startsWith(
                                        "http"
                                    )
                                ) {
                                    EventBus.getDefault().post(
                                        OssUploadEvent(
                                            true,
                                            tag,
                                            picBos[current].thumbUrl
                                        )
                                    )
                                    return
                                }
                                if (OssCreateManager.getInstance().isAvailable) {
                                    // The thumbnail goes up under tag + "_thumb"; indexProgress
                                    // gives the position as current/size, for example "1/4" for
                                    // the second of four items.
                                    OssCreateManager.getInstance().ossService.asyncPutImageEventBus(
                                        tag + "_thumb",
                                        videoThumb,
                                        businessCode,
                                        LoginUtils.getCachedUser()?.groupId,
                                        isThumbInvoked = false,
                                        needRemoveFileNameBlank = false,
                                        indexProgress = "$current/${picBos.size}",
                                        form = formCode
                                    )
                                } else {
                                    onDestroy()
                                    resetStatus()
                                    DialogUtil.controlDialogShow(circleProgressDialog, context as Activity, false)
                                    ossUploadCallback.onOssInitFail(picBos)
                                }

                                return
                            } else {
                                circleProgressDialog.setTitle(context.getString(R.string.update_viedo_start))
                                // Before this pass, url holds the local video path; the handler
                                // later overwrites it with the uploaded URL.
                                val videoPath = picBos[current].url

                                if (!StringUtils.isBlank(picBos[current].url) && picBos[current].url.startsWith(
                                        "http"
                                    )
                                ) {
                                    EventBus.getDefault().post(
                                        OssUploadEvent(
                                            true,
                                            tag,
                                            picBos[current].url
                                        )
                                    )
                                    return
                                }
                                if (OssCreateManager.getInstance().isAvailable) {
                                    OssCreateManager.getInstance().ossService.asyncPutImageEventBus(
                                        tag,
                                        videoPath,
                                        businessCode,
                                        LoginUtils.getCachedUser()?.groupId,
                                        isThumbInvoked = false,
                                        needRemoveFileNameBlank = false,
                                        indexProgress = "$current/${picBos.size}",
                                        form = formCode
                                    )
                                } else {
                                    onDestroy()
                                    resetStatus()
                                    DialogUtil.controlDialogShow(circleProgressDialog, context as Activity, false)
                                    ossUploadCallback.onOssInitFail(picBos)
                                }
                                return
                            }
                        }
                    }
                    // Reached for non-video items in the thumbnail and video passes; like the
                    // image-pass skip, it advances without an event.
                    current++
                    if (current == picBos.size) {
                        current = 0
                        resignData(type)
                    } else {
                        Log.e("SHAWN", "轮空 type:$type current:$current")
                        uploadOss(type)
                    }
                }
            }
        } catch (e: Exception) {
            // The exception message is formatted into a string resource, so any runtime error in a
            // step ends the whole upload through fail.
            val errMsg = context.getString(R.string.upload_fail_error_message, e.message)
            fail(errMsg)
        }
    }

    /**
     * Returns the manager to the image pass at index 0. It is called from finish, from fail, on
     * dialog dismissal and when there are no images.
     */
    private fun resetStatus() {
        Log.e("SHAWN", "resetStatus")
        itemIndex = 0
        current = 0
        total = 0
        imageUploaded = false
        thumbUploaded = false
        videoUploaded = false
    }

    /**
     * Gives every item a fresh tag of userID plus nanoTime, then counts the items that are not
     * type 99; for types null, 1 and 99, total is 2.
     */
    private fun initImageList() {
        try {
            total = 0
            current = 0
            itemIndex = 0

            for (o in picBos) {
                o.tag = userID + "_" + System.nanoTime();
                if (o.type == null) {
                    ++total
                } else {
                    val type = o.type
                    if (type == 99) {
                        continue
                    }
                    ++total
                }
            }

            Log.e("SHAWN", "initImageList total:$total")
            if (total > 0) {
                uploadOss(0)
            } else {
                // With no plain images, the flow jumps straight to the video passes through the
                // same transition a finished image pass uses.
                resetStatus()
                resignData(0)
            }
        } catch (e: Exception) {
            fail("initImageList() Exception:" + e.message)
        }
    }

    /**
     * Retags all items again and counts only the type-99 ones; this total serves both the
     * thumbnail and the video pass, and with zero videos the whole upload finishes here.
     */
    private fun initVideoList() {
        try {
            total = 0
            current = 0
            itemIndex = 0
            for (o in picBos) {
                o.tag = userID + "_" + System.nanoTime()
                if (o.type == null) {
                    continue
                }
                val type = o.type
                if (type != 99) {
                    continue
                }
                ++total
            }
            Log.e("SHAWN", "initVideoList total:$total")
            if (total > 0) {
                uploadOss(1)
            } else {
                finish()
            }
        } catch (e: Exception) {
            fail("initVideoList() Exception:" + e.message)
        }
    }

    /**
     * Moves to the next pass: 0 sets imageUploaded and counts videos, 1 sets thumbUploaded and
     * restarts at index 0 for the video pass with the same total, 2 finishes, and any other value
     * does nothing.
     */
    private fun resignData(type: Int) {
        itemIndex = 0
        current = 0
        Log.e("SHAWN", "resignData type:$type")
        if (type != 0) {
            if (type != 1) {
                if (type == 2) {
                    finish()
                }
                return
            }

            thumbUploaded = true
            uploadOss(2)
        } else {
            imageUploaded = true
            initVideoList()
        }
    }

}
