package com.teldatro.lib_patrol_shop.widgets

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.google.gson.Gson
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopPhotoBinding
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.event.FlutterSayDialogResultEvent
import com.teldatro.lib_patrol_shop.iview.ICruiseShopPhotoView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPhotoPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.cruise.LinkScoreInfo
import com.teldatro.model.cruise.Reform
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.problem.UserInfo
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.PhotoAdapter
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog
import java.io.File
import org.greenrobot.eventbus.EventBus

class CruisePhotoBottomDialog
constructor(
    var activity: AppCompatActivity,
    val TAG: String
) : ICruiseShopPhotoView {
    private var dialog: MaterialDialog? = null

    private lateinit var binding: ActivityCruiseShopPhotoBinding

    private var taskId: String? = null
    private var evaluationId: String? = null
    private var detailRules: MutableList<DetailRuleBean>? = null
    private var reformInfo: Reform? = null
    var presenter: CruiseShopPhotoPresenter? = null
        private set
    private var viewStatus = 0
    private var scoreOptions: List<ScoreOptions>? = null
    private var optionScore: String? = null
    private var optionId: Int? = null
    private var version: Int? = null
    private var defalultReform: Reform? = null

    private var isPicTransfer: Boolean = false

    private var isPicTransferNow: Boolean = false
    private var temRules: MutableList<DetailRuleBean>? = null
    private var cruiseFromType: Int? = null
    private var rpCcUserList: List<UserInfo>? = null
    private var linkScoreInfo: LinkScoreInfo? = null
    internal lateinit var adapter: PhotoAdapter
    internal lateinit var adapterNow: PhotoAdapter
    private var oldViewStatus: Int = 0
    private var isModifyNowOpen: Boolean = false
    private var allowModifyProblemEndTime: Boolean = false
    private var mShopId: Int = 0
    private var replayTime: String? = null

    private var selectedQuickIds: String? = null
    private var detailIds: String? = null
    private var messageNow: String? = null

    private fun initPicTag() {
        KLog.i(
            TAG,
            "initPicTag() isPicTransfer: ${isPicTransfer}, cruiseFromType: $cruiseFromType"
        )

        // Flutter 模式：直接回传给 Flutter，不进行 Native 上传
        if (cruiseFromType == CruiseFromType.CRUISE_TYPE_FLUTTER.type) {
            // Flutter mode returns local photo paths without uploading, then stops here.
            handleFlutterSaveResult()
            return
        }

        // On the old UI with score options, temRules replaces detailRules. The old list is emptied
        // first.
        if (!CompanyConfigUtils.isNewCruiseUI(activity) && scoreOptions != null) {
            // 非新版巡店 UI 时用 temRules 替换 detailRules
            detailRules?.clear()
            detailRules = temRules
        }

        // Main photos are uploaded first. adapterNow is uploaded only when adapter.list is empty
        // and the reform is live.
        if (!ListUtils.isEmpty(adapter.list)) {
            KLog.i(TAG, "开始上传图片~")
            isPicTransfer = true
            adapter.list?.let { list ->
                presenter?.uploadOss(activity, list)
            }
        } else {
            KLog.i(TAG, "图片列表adapter.list 空的~isPicTransferNow:${isPicTransferNow}")
            isPicTransfer = false

            // isPicTransferNow is set before the adapterNow upload starts. A later call made while
            // it is still true skips both that upload and the save.
            if (!isPicTransferNow) {
                if (!ListUtils.isEmpty(adapterNow.list) && reformInfo?.liveReform == true) {
                    isPicTransferNow = true
                    adapterNow.list?.let { list ->
                        presenter?.uploadOss(activity, list)
                    }
                    return
                }
                isPicTransferNow = false

                // Attachments are cleared on this path, which runs only when no adapterNow upload
                // is pending.
                reformInfo?.attachList?.clear()
                val str = getReformStr()
                val message = combinedMessage
                presenter?.saveLiveCheckPoints(
                    activity,
                    message,
                    taskId,
                    evaluationId,
                    adapter.list,
                    detailRules,
                    viewStatus,
                    optionScore,
                    optionId,
                    detailIds,
                    str,
                    version = version,
                    selectedQuickIds = selectedQuickIds,
                    rpCcUser = rpCcUser,
                    linkScoreInfo = linkScoreInfo,
                    isMdzj = cruiseFromType == CruiseFromType.CRUISE_TYPE_MDZJ.type
                )
            }
        }
    }

    /**
     * 处理 Flutter 模式的保存结果
     *
     * 将 Native 数据通过 EventBus 回传给 Flutter 端
     */
    private fun handleFlutterSaveResult() {
        KLog.i(TAG, "handleFlutterSaveResult() - 回传数据给 Flutter")
        val message = combinedMessage
        KLog.i(TAG, "handleFlutterSaveResult() - 回传数据给 Flutter: combinedMessage=${message}")

        // 构建回传数据
        val resultEvent = FlutterSayDialogResultEvent(
            evaluationId = evaluationId,
            taskId = taskId,
            viewStatus = viewStatus,
            optionId = optionId,
            optionScore = optionScore,
            message = message,
            selectedQuickIds = selectedQuickIds,
            photoList = adapter.list,
            reformInfo = reformInfo,
            detailRulesList = detailRules,
            scoreOptionsList = scoreOptions,
            rpCcUserList = rpCcUserList,
            version = version,
            linkScoreInfo = linkScoreInfo
        )

        // 通过 EventBus 回传
        EventBus.getDefault().post(resultEvent)

        // 关闭弹窗
        dismiss()
        KLog.i(TAG, "handleFlutterSaveResult() - 数据已回传: evaluationId=${evaluationId}, viewStatus=${viewStatus}")
    }

    fun saveVideoV1(startTime: String, endTime: String, path: String, deviceId: String, snapTime: String? = null) {
        KLog.i(
            TAG,
            "saveVideoV1()~oldViewStatus:${oldViewStatus},startTime:${startTime}, endTime:${endTime},deviceId:${deviceId}, snapTime:${snapTime},path:${path}"
        )

        val uploadList = ArrayList<CruiseShopParentListPic>()

        // File.lastModified returns 0 when the path does not exist.
        val photo = CruiseShopParentListPic(deviceId, path, "0", File(path).lastModified())
        photo.finish = "0"
        photo.startTime = startTime
        photo.endTime = endTime
        photo.deviceId = deviceId
        photo.snapshotTime = snapTime
        photo.deptId = mShopId
        uploadList.add(photo)

        val ossFiles = ArrayList<OssFileModel>()
        for (item in uploadList) {
            val thumbUrl = item?.thumbUrl
            ossFiles.add(
                OssFileModel(
                    if (item?.attachType == "1") 3 else 0,
                    item?.url,
                    thumbUrl,
                    item?.isOriginal == true
                )
            )
        }

        OssManager.with(activity, false)
            .setPicList(ossFiles)
            .setBusinessCode("inspection")
            .setVideoGif(false)
            .setCompressImage(true)
            .setCompressVideo(true)
            .subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
                override fun onEvent(event: OssManagerEvent?) {
                    RxBus.getDefault().clear()
                    KLog.i(
                        TAG,
                        "upload thumb pic success thumb url :${event?.picList?.get(0)?.url}"
                    )
                    val photo = CruiseShopParentListPic(
                        deviceId,
                        null,
                        "1"
                    )
                    photo.startTime = startTime
                    photo.endTime = endTime
                    photo.finish = "0"
                    photo.attachType = "1"
                    photo.thumbUrl = event?.picList?.get(0)?.url
                    // The video entry goes to the front of the list. Only its thumbnail URL is
                    // set, with no url.
                    adapter.list?.add(0, photo)
                    adapter.notifyDataSetChanged()
                    // The entry just inserted has attachType "1" and always passes the filter.
                    // Other entries pass only once their url starts with http.
                    if (ListUtils.isEmpty(filterUploadedPics(adapter.list as MutableList<CruiseShopParentListPic>))) return
                    var str = getReformStr()
                    val message = combinedMessage
                    // Reads the dialog's presenter when the upload event arrives, not when
                    // saveVideoV1 was called.
                    val presenter = this@CruisePhotoBottomDialog.presenter
                    // Saves with oldViewStatus, not the current viewStatus, together with
                    // replayTime.
                    presenter?.saveVideoV1(
                        activity,
                        message,
                        taskId,
                        evaluationId,
                        filterUploadedPics(adapter.list as MutableList<CruiseShopParentListPic>),
                        detailRules,
                        oldViewStatus,
                        str,
                        replayTime
                    )
                }
            }).start()
    }

    // Mutates the shared reformInfo before serialising it, so these changes persist after the
    // call. With liveReform false, content and attachments are dropped. Otherwise the user lists
    // are dropped. A hidden modifyUserTv also drops them.
    private fun getReformStr(): String? {

        reformInfo?.content = messageNow
        if (reformInfo?.liveReform == false) {
            reformInfo?.content = null
            reformInfo?.attachList = null
        } else {
            reformInfo?.userIdList = null
            reformInfo?.userPojoList = null
        }

        if (binding.modifyUserTv.visibility != View.VISIBLE) {
            reformInfo?.userIdList = null
            reformInfo?.userPojoList = null
        }

        // expireDays falls back to defalultReform's value unless changing the end time is allowed
        // and the modify-now panel is not open.
        if (!allowModifyProblemEndTime || isModifyNowOpen) {

            reformInfo?.expireDays = defalultReform?.expireDays
        }
        var str = Gson().toJson(reformInfo)

        // The remote main entry reads a separate not-rectified setting from all other entry types.
        val isBidirectionalEnabled = if (cruiseFromType == CruiseFromType.CRUISE_TYPE_REMOTE_MAIN.type) {
            CompanyConfigUtils.getCruiseRemoteNotRectified(activity.applicationContext)
        } else {
            CompanyConfigUtils.getCruiseNotRectified(activity.applicationContext)
        }
        // Returns null instead of JSON when the bidirectional setting is off and there are no cc
        // users. For viewStatus 0 this also requires modifyNowTv to be hidden and no configured
        // rectifier.
        if (viewStatus != 0) {
            if (!isBidirectionalEnabled ) {
                if (ListUtils.isEmpty(reformInfo?.ccUserIdList)) {
                    str = null
                }
            }
        }else {
            if (binding.modifyNowTv.isVisible == false && !isBidirectionalEnabled && !CompanyConfigUtils.getConfigureRectifier(activity.applicationContext)) {
                if (ListUtils.isEmpty(reformInfo?.ccUserIdList)) {
                    str = null
                }
            }
        }
        KLog.i(
            TAG,
            "getReformStr~ viewStatus:${viewStatus}, isBidirectionalEnabled:$isBidirectionalEnabled, needReform:${reformInfo?.needReform}, jsonStr:${str}"
        )
        return str
    }

    /**
     * 过滤已上传的图片
     */
    private fun filterUploadedPics(pics: MutableList<CruiseShopParentListPic>): MutableList<CruiseShopParentListPic> {
        val list: MutableList<CruiseShopParentListPic> = ArrayList()
        for (i in pics.indices) {
            // The "http" prefix also matches https URLs. Video entries are kept by attachType
            // regardless of url.
            if (pics[i].url?.startsWith("http") == true || "1" == pics[i].attachType) {
                list.add(pics[i])
                KLog.i(TAG, "filterUploadedPics#~$i,url:${pics[i].url},downloadReq:${pics[i].downloadReq}")
            }
        }
        return list
    }
}
