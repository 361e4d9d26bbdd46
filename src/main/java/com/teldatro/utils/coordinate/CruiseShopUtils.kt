package com.teldatro.utils.coordinate

import android.content.Context
import android.content.res.Resources
import com.teldatro.lib_utils.video.WaterMarkConfigUtil
import com.teldatro.lib_utils.video.WaterMarkUtils
import com.teldatro.model.oss.OssFileModel

/**
 * Helpers of the store patrol screens.
 */
object CruiseShopUtils {

    /** The patrol popup shown on top (a rule's detail bubble), set when it opens. */
    @JvmStatic
    var popupLevelTop: android.widget.PopupWindow? = null

    /**
     * The text shown for a failed patrol request: the server's message, or its result code when
     * the message is blank.
     */
    @JvmStatic
    fun convertSuccessError(resultCode: String?, errorMessage: String?, resources: Resources): String? {
        return if (!errorMessage.isNullOrBlank()) errorMessage else resultCode
    }

    /**
     * Whether an upload really produced its files: every file must have a remote (http/https)
     * address. A null or empty list did not upload anything.
     */
    @JvmStatic
    fun checkPicValidateTypeOSS(picList: List<OssFileModel>?): Boolean {
        if (picList.isNullOrEmpty()) {
            return false
        }
        return picList.all { it.url?.startsWith("http", ignoreCase = true) == true }
    }

    /**
     * Draws the landscape (1920x1080) watermark of a patrol video, with the shop name, the time
     * and the address when given, and saves it as a transparent PNG at outPath. Returns the path.
     */
    @JvmStatic
    fun getWaterMarkHorizon(context: Context?, shopName: String?, time: String?, address: String?, outPath: String?): String {
        val waterInstance = context?.let { WaterMarkConfigUtil.getConfigWaterMarkNew(it, shopName, time, address) }
        return WaterMarkUtils.createWaterMarkHorizon(context, outPath = outPath, waterInstance = waterInstance)
    }

    /**
     * Draws the watermark of a patrol photo or video (shop name, and the time and address as the
     * company's watermark settings ask) for the given file and returns the watermark image path.
     */
    @JvmStatic
    @JvmOverloads
    fun getWaterMark(context: Context?, photoPath: String?, shopName: String?, time: String? = null, outputPath: String? = null): String {
        val path = WaterMarkUtils.createWaterMark(context, videoPath = photoPath, shopName = shopName, time = time)
        // A caller that names its own output file gets the watermark copied there.
        if (outputPath == null) return path
        val source = java.io.File(path)
        if (!source.exists()) return path
        source.copyTo(java.io.File(outputPath), overwrite = true)
        return outputPath
    }

    /**
     * Whether the pictures of a check item really uploaded before they are saved: every picture
     * must have a remote (http/https) address. A null or empty list (all pictures removed) holds
     * nothing invalid.
     */
    @JvmStatic
    fun checkPicValidateType(picList: List<com.teldatro.result.listobj.CruiseShopParentListPic>?): Boolean {
        if (picList.isNullOrEmpty()) {
            return true
        }
        return picList.all { it.url?.startsWith("http", ignoreCase = true) == true }
    }

    /**
     * Converts dp to pixels with the display's density, rounded to the nearest pixel.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int {
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    /** A patrol error code (symbolic or numeric) and the text resource shown for it. */
    private val patrolErrorTips: List<Triple<String, String, Int>> = listOf(
        Triple("NO_TEMPLATE_PRIVILEGE", "NO_TEMPLATE_PRIVILEGE", com.teldatro.lib_patrol_shop.R.string.cruise_shop_no_template_priority),
        Triple("NO_TEMPLATE_PRIVILEGE_OR_INSPECTION_GROUP", "NO_TEMPLATE_PRIVILEGE_OR_INSPECTION_GROUP", com.teldatro.lib_patrol_shop.R.string.cruise_shop_no_template_tips),
        Triple("EXIST_UNDONE_PLAN_PROHIBIT_NORMAL", "91010", com.teldatro.lib_patrol_shop.R.string.has_unfinish_plan_shop_tasks_please_submit_priority),
        Triple("DEPARTMENT_EXPIRE", "81004", com.teldatro.lib_patrol_shop.R.string.tips_dept_close),
        Triple("DEPARTMENT_OVERDUE", "81023", com.teldatro.lib_patrol_shop.R.string.shop_status_expired_tip),
        Triple("DEPT_CLOSED", "81019", com.teldatro.lib_patrol_shop.R.string.shop_detail_time_out),
        Triple("NEED_USER_SIGN_IN", "91002", com.teldatro.lib_patrol_shop.R.string.shop_error_no_sign),
        Triple("FORBID_BEYOND_SCOPE", "81020", com.teldatro.lib_patrol_shop.R.string.cruise_out_range_location_no_create),
        Triple("EXIST_UNCOMMIT_PROHIBIT_CREATE", "91016", com.teldatro.lib_patrol_shop.R.string.cruise_cross_undone_task_exist),
        Triple("EXCEEDED_VALIDITY", "91035", com.teldatro.lib_patrol_shop.R.string.service_expired_renew_retry)
    )

    /**
     * A failed patrol task creation: the callback gets whether the code is one of the patrol's
     * known refusals (the screen then handles it: switch template, pay, or leave) and the text for
     * it; any other code comes back as false with the code itself as the text (the screen offers
     * a retry).
     */
    @JvmStatic
    fun createLiveCheckSuccessError(context: Context, resultCode: String?, isPlanWithTemplate: Boolean, callback: (Boolean, String?) -> Unit) {
        val known = patrolErrorTips.firstOrNull { resultCode == it.first || resultCode == it.second }
        callback(known != null, known?.let { context.getString(it.third) } ?: resultCode)
    }

    /**
     * A failed template change of a patrol: like [createLiveCheckSuccessError], with the server's
     * message as the text of an unknown code (or the code when the message is blank).
     */
    @JvmStatic
    fun updateTemplateSuccessError(context: Context, resultCode: String?, errorMessage: String?, isPlanWithTemplate: Boolean, callback: (Boolean, String?) -> Unit) {
        val known = patrolErrorTips.firstOrNull { resultCode == it.first || resultCode == it.second }
        callback(known != null, known?.let { context.getString(it.third) } ?: (if (!errorMessage.isNullOrBlank()) errorMessage else resultCode))
    }

    /**
     * Whether a check item may pick from the album (so the camera/album choice is offered): the
     * item's isUploadFromPhotoAlbum "0" never, "1" always, anything else as the company's site
     * tour setting says.
     */
    @JvmStatic
    fun shouldShowImageSourceDialog(context: Context, isUploadFromPhotoAlbum: String?): Boolean {
        return when (isUploadFromPhotoAlbum) {
            "0" -> false
            "1" -> true
            else -> com.teldatro.utils.CompanyConfigUtils.getSiteTour(context)
        }
    }

    /**
     * A patrol video download changed state: every check item picture of the list with the same
     * download request takes the download's finish state. Returns whether any picture changed
     * (the list is then posted again). A download without a request matches nothing.
     */
    @JvmStatic
    fun updateCruiseVideoState(bean: com.teldatro.result.RecordBean, list: List<com.teldatro.model.cruise.linkage.ElemeGroupedItem>?): Boolean {
        if (bean.downloadReq.isNullOrEmpty()) return false
        var changed = false
        list?.forEach { item ->
            item.info?.pictureList?.forEach { pic ->
                if (pic.downloadReq == bean.downloadReq && pic.finish != bean.finish) {
                    pic.finish = bean.finish
                    changed = true
                }
            }
        }
        return changed
    }

    /**
     * The quick-shot grid's pictures of one check item ([evaluationId]): a video download's finish state goes to
     * the pictures of the same download request (as [updateCruiseVideoState] for the check list).
     */
    fun updateVideoState(evaluationId: String?, bean: com.teldatro.result.RecordBean,
                         list: List<com.teldatro.result.listobj.CruiseShopParentListPic>?): Boolean {
        if (bean.downloadReq.isNullOrEmpty()) return false
        var changed = false
        list?.forEach { pic ->
            if (pic.downloadReq == bean.downloadReq && pic.finish != bean.finish) {
                pic.finish = bean.finish
                changed = true
            }
        }
        if (changed) com.socks.library.KLog.i("CruiseShopUtils", "video of item $evaluationId: ${bean.downloadReq} -> ${bean.finish}")
        return changed
    }

    /** A video from the camera as a check item picture: attach type "1", size in KB, length in whole seconds. */
    fun createVideoFromCamera(videoPath: String?, videoTime: Long, length: Long): com.teldatro.result.listobj.CruiseShopParentListPic {
        val pic = com.teldatro.result.listobj.CruiseShopParentListPic()
        pic.attachType = "1"
        pic.url = videoPath
        pic.size = "${length.toInt().div(1024)}"
        pic.videoTime = "${videoTime.toInt().div(1000)}"
        return pic
    }

    /** A photo from the camera as a check item picture (attach type "0"). */
    fun createPictureFromCamera(imagePath: String?): com.teldatro.result.listobj.CruiseShopParentListPic {
        val pic = com.teldatro.result.listobj.CruiseShopParentListPic()
        pic.attachType = "0"
        pic.url = imagePath
        return pic
    }

    /**
     * The reform info a save sends for [data] (null when none goes: see CruiseSimpleUtils.getReformStr,
     * only an unqualified item (0) that needs live rectification, or where the company rectifies).
     */
    @JvmStatic
    fun getReformStr(data: com.teldatro.model.cruise.CruiseShopDBviewListObj?, context: Context?): String? =
        com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils.getReformStr(context, data?.reformInfo, data?.viewShopStatus ?: 2, data?.isRequiredLiveRect ?: 0)
}
