package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.result.ShopListObj
import android.app.AlertDialog
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseShopRulesChangeAdapter
import com.teldatro.lib_patrol_shop.dialog.CheckAllTalkDialog
import com.teldatro.lib_patrol_shop.dialog.InspectionDeleteDialog
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper.Logger
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.CruiseOperateType
import com.teldatro.model.cruise.CruiseReportBean
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.CruiseViewShopBean
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import java.text.ParseException
import java.text.SimpleDateFormat
import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.util.VideoThumbUtils
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.dallalix.lib_video.utils.VideoUtils
import com.teldatro.common.Constants
import com.teldatro.helper.CooperateLocationScopeHelper
import com.teldatro.lib_utils.FFWdzUtil
import com.teldatro.lib_utils.TestingConfig
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.roomdb.model.CruiseTempdbPhoto
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.coordinate.CruiseShopUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.os.Handler
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruisePatrolCommon
import android.os.SystemClock
import com.teldatro.api.OnResponseCallback
import com.teldatro.event.shop.ShopDbChangeEvent
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseShopNewBinding
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.model.cruise.CruiseCreateLiveTaskResult
import com.teldatro.utils.CruiseConfigUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context.MODE_PRIVATE
import android.content.DialogInterface
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_patrol_shop.utils.CruiseAiTempUtils
import com.teldatro.lib_patrol_shop.utils.CruiseBuriedUtils
import com.teldatro.oss.OssConstant
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.FileUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.water.WaterConfigUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import android.os.Build
import android.util.Log
import com.oblaria.cameraview.VideoManager
import com.idlefish.flutterboost.FlutterBoost
import com.teldatro.event.ai.AIImageResultEvent
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.utils.FileUtils

// Extension helpers on the fragment's companion: a factory that builds a CruiseShopNewFragment
// with its arguments, and a chain of task codes, each one above the previous.
fun CruiseShopNewFragment.Companion.getInstance(
    isTemplate: Int,
    templateId: String?,
    isHistory: Boolean,
    mShopListObj: ShopListObj?,
    parentList: List<SubscribeEntity?>?,
    address: String?,
    filePath: String?,
    taskId: String?,
    shopId: String?,
    checkType: Int,
    checkTaskId: Int,
    categoryIds: String?,
    isPlanWithTemplate:Boolean? = false,
    isSceneAssociationCheckItems:Boolean? = false
): CruiseShopNewFragment {
    val cruiseShopFragment = CruiseShopNewFragment()
    // The bundle is built positionally, so the argument order here must match
    // PatrolUtils.fillCruisePatrolBundle. The two trailing flags are nullable and default to false
    // when callers leave them out.
    cruiseShopFragment.arguments = PatrolUtils.fillCruisePatrolBundle(
        isTemplate,
        templateId,
        isHistory,
        mShopListObj,
        parentList,
        address,
        filePath,
        taskId,
        shopId,
        checkType,
        checkTaskId,
        categoryIds,
        isPlanWithTemplate,
        isSceneAssociationCheckItems)
    return cruiseShopFragment
}




/**
 * Each of these codes is recomputed on every read from the one before it, starting at RESTART_TASK
 * (0x1006) declared at the bottom: SYSC_TASK is 0x1007, COMMIT_TASK 0x1008, LOCATION_TASK 0x1009
 * and CHANGE_TEMPLATE_TASK 0x100A. They therefore never collide with CREATE_TASK (0x1001) or
 * UPADATE_TASK (0x1003) on the same Handler, and changing RESTART_TASK shifts all four.
 */
val CruiseShopNewFragment.Companion.SYSC_TASK :Int
        get() {
            return RESTART_TASK + 1
        }
val CruiseShopNewFragment.Companion.COMMIT_TASK :Int
    get() {
        return SYSC_TASK + 1
    }

val CruiseShopNewFragment.Companion.LOCATION_TASK :Int
    get() {
        return COMMIT_TASK + 1
    }

val CruiseShopNewFragment.Companion.CHANGE_TEMPLATE_TASK :Int
    get() {
        return LOCATION_TASK + 1
    }

// Wires the detail-list callbacks of the cruise shop fragment: score edits, photo actions,
// deletes and navigation.
fun CruiseShopNewFragment.initDetailListener() {
        // Every callback reads fragment state such as dataHelper, uiState and cruiseTaskState when
        // it fires, not when this object is built. A position passed in is therefore looked up in
        // whatever data dataHelper holds at that moment.
        detailListener = object : CruiseDetailAdapter.ICruiseDetailActionCallback {
            override fun onChildFlip(position: Int, data: CruiseShopDBviewListObj?, flip: Float) {
                super.onChildFlip(position, data, flip)

            }

            override fun onScoreMoneyAction(position: Int, data: CruiseShopDBviewListObj?) {
                super.onScoreMoneyAction(position, data)
            }

            override fun quickChoosePhotoAction(photoJson: String?, option: Bundle, position: Int) {
                super.quickChoosePhotoAction(photoJson, option, position)
            }

            // Keeps the fragment's single-card paging state in step with the page the adapter
            // reports.
            override fun onPageChanged(page: Int) {
                super.onPageChanged(page)
                KLog.i(TAG, "onPageChanged($page)~")
                syncSingleCardPageState(page)
            }

            override fun onSingleCardNestedScrollTouch(
                ev: MotionEvent?,
                hasReachTop: Boolean,
                hasReachBottom: Boolean
            ): Boolean {
                // A null MotionEvent is reported as not consumed (false). Otherwise the fragment
                // decides, using whether the nested scroll has reached its top or bottom edge.
                return ev?.let { handleSingleCardTouchEvent(it, hasReachTop, hasReachBottom) } ?: false
            }

            override fun onOpenCheckDialog(data: CruiseShopDBviewListObj?) {
                super.onOpenCheckDialog(data)
                // The shop id is parsed from the task state; a missing or non-numeric id falls
                // back to -200, which the dialog receives as given.
                val dialog =
                    CheckAllTalkDialog(
                        requireActivity(),
                        data,
                        cruiseTaskState.shopId?.toIntOrNull() ?: -200
                    )
                dialog.setCancelable(true)
                dialog.show(requireActivity().supportFragmentManager, "tips_dialog")
            }

            override fun getViewLocalRect(onView: View?): Rect {
                return binding.linkage.getViewLocalRect(onView)
            }

            override fun onChildLongPressAction(
                position: Int,
                data: CruiseShopDBviewListObj?,
                isPressed: Boolean?
            ) {
                super.onChildLongPressAction(position, data, isPressed)
                // While an item is pressed, touch handling on the right-hand list is interrupted.
                // On release, or when the flag is null, it goes back to the
                // uiState.isRightRvForbidden setting rather than simply re-enabling touch.
                if (isPressed == true) {
                    binding.linkage.interruptTouchRightRv(isPressed ?: false)
                } else {
                    binding.linkage.interruptTouchRightRv(uiState.isRightRvForbidden)
                }
            }

            /**
             * 切换模板
             */
            override fun onSwitchTemplate() {
                super.onSwitchTemplate()
                switchTemplate()
            }

            override fun onSendProblemAction(
                viewShopId: String,
                viewShopName: String,
                rules: List<CruiseRulesBo>,
                sn: String
            ) {
                navigationHelper.navigateToProblemCreate(
                    taskId = cruiseTaskState.taskId,
                    viewShopId = viewShopId,
                    viewShopName = viewShopName,
                    description = sn,
                    rulesBoList = rules
                )
            }

            override fun onSearch(sName: String) {
                super.onSearch(sName)
                // The term is stored on the fragment (name) and also handed to the linkage view;
                // no request is made here.
                name = sName
                binding.linkage.searchText = sName
            }

            /**
             * 保存图片到手机相册
             * @param position 详情列表位置
             * @param picIndex 图片列表位置
             */
            override fun saveToAlbum(position: Int, picIndex: Int) {
                KLog.i(TAG, "saveToAlbum", "position" to position, "picIndex" to picIndex)
                // Position and picture index are recorded first so that saveToLocalAlbum, which
                // reads them again, acts on the same picture.
                uiState.detailPosition = position
                currentPicIndex = picIndex

                val cruiseShopDBviewListObj = dataHelper.getDetailData(position)
                // getOrNull stops an out-of-range picIndex from throwing: it is treated like a
                // missing url and only shows a toast.
                val imgUrl = cruiseShopDBviewListObj?.pictureList?.getOrNull(picIndex)?.url
                imgUrl?.let {
                    saveToLocalAlbum(position, picIndex)
                } ?: run {
                    Toast.makeText(requireContext(), "图片地址为空", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onPicDelete(position: Int, picIndex: Int) {
                Logger.logMethodEntry(TAG, "onPicDelete", "position" to position, "picIndex" to picIndex)
                uiState.detailPosition = position
                currentPicIndex = picIndex

                val data = dataHelper.getDetailData(uiState.detailPosition)
                // A copy of the picture list is edited, so the item's own list is not changed
                // here. An index at or past the end removes nothing, and the unchanged copy is
                // still validated and saved.
                val pictureList = dataHelper.getPictureListCopy(uiState.detailPosition)
                if (picIndex < (pictureList?.size ?: 0)) {
                    pictureList?.removeAt(picIndex)
                }
                // Without loaded detail data the status defaults to 2, the same target status that
                // the reset in onDeleteMessageAction sends.
                val saveStatus = data?.viewShopStatus ?: 2

                // Count rules apply only when isNeedPicUpLoad says this status needs media, and
                // they are checked against the list as it would be after removal. If both the
                // picture and video minimums would fail, one combined toast is shown; otherwise
                // the single failing minimum is reported. Any failure returns before saving, so
                // the picture stays. Example: 2 pictures required, 2 present, deleting one leaves
                // 1 and is refused.
                if (PatrolUtils.isNeedPicUpLoad(
                        data?.needUpPicture,
                        saveStatus
                    )
                ) {
                    // 都不满足
                    if (data != null && !data.isRequiredPictureCountSatisfied(pictureList) && !(data.isRequiredVideoCountSatisfied(
                            pictureList
                        ))
                    ) {
                        ToastUtil.showToast(
                            requireContext(),
                            getString(R.string.task_at_least_upload_picture_video, data.getPictureCount(
                                pictureList
                            ), data.requiredPicturesNums, data.getVideoCount(
                                pictureList
                            ), data.requiredVideosNums)
                        )
                        return
                    }
                    if (data != null && !data.isRequiredPictureCountSatisfied(pictureList)){
                        ToastUtil.showToast(
                            requireContext(),
                            getString(R.string.task_at_least_upload_picture, data.getPictureCount(
                                pictureList
                            ), data.requiredPicturesNums)
                        )
                        return
                    }
                    if (data != null && !data.isRequiredVideoCountSatisfied(pictureList)){
                        ToastUtil.showToast(
                            requireContext(),
                            getString(R.string.task_at_least_upload_video, data.getVideoCount(
                                pictureList
                            ), data.requiredVideosNums)
                        )
                        return
                    }
                }

                // Only a list that passes the checks reaches this point; it is sent in full, with
                // the item's current status kept as the target status.
                val param = saveHelper.createSaveCheckItemPicsParams(
                    position = uiState.detailPosition,
                    picList = pictureList,
                    destStatus = saveStatus
                )
                mCruiseViewModel.saveLiveCheckV1Pics(param)
            }


            // 转换为回看视频
            override fun transferToVideo(position: Int, picIndex: Int) {
                Logger.logMethodEntry(TAG, "transferToVideo", "position" to position, "picIndex" to picIndex)
                uiState.detailPosition = position
                currentPicIndex = picIndex
                // Only ParseException from reading snapshotTime is caught; it is printed and no
                // callback fires.
                try {
                    val cruiseShopDBviewListObj = dataHelper.getDetailData(position)
                    val pictureListObj =
                        cruiseShopDBviewListObj?.pictureList?.get(picIndex)
                    val snapshotTimeStr = pictureListObj?.snapshotTime
                    val snapshotTimeLong =
                        TimeUtil.getTime(
                            "yyyy-MM-dd HH:mm:ss",
                            snapshotTimeStr
                        )
                    // Playback starts 30 seconds (30,000 ms) before the snapshot. A snapshot
                    // stamped 10:15:40 gives a start of 10:15:10, formatted back into the same
                    // yyyy-MM-dd HH:mm:ss pattern.
                    val playBackTimeLong = snapshotTimeLong - 30 * 1000
                    val startTimeStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(playBackTimeLong)
                    callBack?.onTransferVideo(position, picIndex, startTimeStr)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            override fun onShowRuleDescription(data: CruiseShopDBviewListObj?) {
                callBack?.onShowRuleDescription(data!!)
            }

            override fun savePointsAction(
                position: Int,
                rulePosition: Int,
                isChecked: Boolean,
                viewShopId: String,
                viewPointstatus: Int
            ) {
                // The rules list and the version come from the same detail item, while
                // uiState.parentPosition and parentId tie the save to the group currently selected
                // on the left.
                val pbList = dataHelper.getDetailData(position)?.rulesBoList

                val data = dataHelper.getDetailData(position)
                saveLiveCheckPoints(
                    rulePosition,
                    isChecked,
                    position,
                    uiState.parentPosition,
                    parentId,
                    cruiseTaskState.taskId,
                    viewShopId,
                    0,
                    viewPointstatus,
                    pbList,
                    null,
                    null,
                    data?.version,
                    null,
                    data?.isRequiredLiveRect ?: 0
                )
            }

            override fun onDetailItemChange(
                position: Int,
                data: CruiseShopDBviewListObj?,
                saveStatus: Int,
                changeList: List<ScoreOptions?>?
            ) {
                // A save is sent when something changed, when the item is not loaded, or when the
                // chosen status differs from the stored one; moving from status 1 to 0 with no
                // score options still saves. Otherwise only that row of the second list is
                // redrawn.
                if (!(changeList.isNullOrEmpty()) || data == null || data.viewShopStatus != saveStatus) {
                    secondaryAdapterConfig?.startDialog()
                    // Only the first changed score option goes into the request; any further
                    // entries in changeList are not sent.
                    val saveParam = changeList?.firstOrNull()
                    mCruiseViewModel.saveLiveCheckItemV1(
                        saveHelper.createSaveCheckItemParams(
                            position = position,
                            destStatus = saveStatus,
                            scoreOption = saveParam
                        )
                    )
                } else {
                    KLog.i(TAG, "changeList is null or empty ，直接更新!binding.linkage.updateSecondListAt($position)")
                    binding.linkage.updateSecondListAt(null, position)
                }
            }

            override fun onDetailRulesChange(
                position: Int,
                data: CruiseShopDBviewListObj?,
                saveStatus: Int,
                changeList: List<CruiseRulesBo>?
            ) {
                // Same rule as onDetailItemChange, but the whole changed rules list is saved, and
                // a waiting dialog opens alongside the adapter's own.
                if (!(changeList.isNullOrEmpty()) || data == null || data.viewShopStatus != saveStatus) {
                    secondaryAdapterConfig?.startDialog()
                    startDialog(getString(R.string.waitting_tips))
                    mCruiseViewModel.saveLiveCheckV1(
                        saveHelper.saveCheckItemWithRules(
                            position = position,
                            taskId = cruiseTaskState.taskId,
                            data = data,
                            destStatus = saveStatus,
                            changeList = changeList
                        )
                    )
                } else {
                    KLog.i(TAG, "changeList is null or empty ")
                    binding.linkage.updateSecondListAt(null, position)
                }
            }

            override fun setRadioGroupAction(rulesAdapter: CruiseShopRulesChangeAdapter,
                                             adapterPosition: Int,
                                             checkedId: Int,
                                             noCheckedId: Int,
                                             data:CruiseShopDBviewListObj,
                                             oldScore:String,
                                             newScore:String)
            {
                Logger.logMethodEntry(TAG, "setRadioGroupAction")
                setRadioGroupCheck(rulesAdapter, adapterPosition, checkedId, noCheckedId, data, oldScore, newScore)
            }

            override fun setPhotoAction(photoJson: String?, bundle: Bundle, position: Int) {
                val data = dataHelper.getDetailData(position)
                data?.let {
                    uiState.detailPosition = position
                }
                // In search mode the position indexes dataHelper.filterList instead of mDataList,
                // so the shop object matches the tapped row. getOrNull turns an out-of-range
                // position into null.
                val shopObj = if (dataHelper.isSearchMode()) {
                    dataHelper.filterList?.getOrNull(position)
                } else {
                    mDataList?.getOrNull(position)
                }
                CruiseSimpleUtils.setPhotoAction(cruiseTaskState.taskId, cruiseShopObj?.configSnap, bundle, shopObj)
                Logger.logMethodEntry(TAG, "setPhotoAction", "position" to position, "allowModifyProblemEndTime" to (data?.allowModifyProblemEndTime ?: false))
                // The flag is written into the same bundle that onClickPhoto receives, so it has
                // to be set before that call; a missing item sends false.
                bundle.putBoolean("allowModifyProblemEndTime", data?.allowModifyProblemEndTime ?: false)
                callBack?.onClickPhoto(photoJson!!, bundle)
            }

            override fun quickPhotoAction(photoJson: String?, bundle: Bundle, position: Int) {
                KLog.i(TAG, "quickPhotoAction()~")
                // The position is stored only when it lies inside mDataList; an out-of-range tap
                // leaves the previous detailPosition, which handleFlutterSaveResult later uses to
                // find the item.
                if (position < (mDataList?.size ?: 0)) {
                    uiState.detailPosition = position
                }
                // The bundle carries the kind of request: the boolean key marks a camera tap,
                // intent.from.type is compared with the Flutter type, and operate_more_type
                // chooses the source when the tap is not a camera tap.
                val isCameraClick = bundle.getBoolean("boolean", false)
                val cruiseFromType = bundle.getInt("intent.from.type", 0)
                val cruiseShopDBviewListObj = dataHelper.getDetailData(position)
                val pictureListSize = cruiseShopDBviewListObj?.pictureList?.size ?: 0
                // New media is refused once the item already holds picNum entries. With picNum 9
                // and 9 pictures attached, a toast is shown and nothing opens.
                if (pictureListSize >= picNum) {
                    val msg = requireActivity().getString(R.string.image_upload_limit)
                    ToastUtil.showToast(
                        requireActivity(),
                        msg
                    )
                    return
                }
                KLog.i(TAG, "quickPhotoAction!~isCameraClick：$isCameraClick")
                // On a camera tap, the task id, the AI flag (isRelateAi == 1) and both reform
                // infos are added to the bundle before capture. checkType 1 counts as remote, and
                // its result returns through callBack.onQuickPhoto. Other results reach
                // resultCallback, which sends them to Flutter or to the OSS upload behind a
                // waiting dialog.
                if (isCameraClick) {
                    bundle.putString("taskId", cruiseTaskState.taskId)
                    bundle.putBoolean("isAI", dataHelper.getDetailData(position)?.isRelateAi == 1)
                    bundle.putSerializable("reform_info", dataHelper.getDetailData(position)?.reformInfo)
                    bundle.putSerializable("reform_info_default", dataHelper.getDetailData(position)?.defaultReformInfo)
                    mediaHandler.quickPhoto(
                        transform = photoJson,
                        bundle = bundle,
                        isRemote = cruiseTaskState.checkType == 1,
                        deptName = mShopListObj?.name,
                        data = dataHelper.getDetailData(position),
                        onRemoteCallback = {jsonStr, options ->
                            Logger.logMethodEntry(TAG, "远程巡店快拍")
                            callBack?.onQuickPhoto(jsonStr ?: "", options)
                        },
                        refreshCallback = {
                            mCruiseViewModel.detailList?.postValue(mDataList)
                        },
                        resultCallback = { _picList ->
                            if (cruiseFromType == CruiseFromType.CRUISE_TYPE_FLUTTER.type) {
                                handleFlutterSaveResult(_picList)
                            } else {
                                startDialog(getString(R.string.edit_video_waiting))
                                uploadOSS(_picList, null, null, false)
                            }
                        })
                } else {
                    // The chosen source is matched against CruiseOperateType ordinals: temp album,
                    // gallery, and any other value falls through to chooseImageLocal. The Flutter
                    // type is passed on to the first two so that their results can be routed back.
                    val chooseType = bundle.getInt(
                        "operate_more_type",
                        0
                    )
                    when (chooseType) {
                        CruiseOperateType.TYPE_CHOOSE_PHOTO_TEMP.ordinal -> {
                            takeTempdb(position, cruiseFromType)
                        }

                        CruiseOperateType.TYPE_CHOOSE_PHOTO_GALLERY.ordinal -> {
                            takePhoto(position, cruiseFromType)
                        }

                        else -> {
                            chooseImageLocal(position)
                        }
                    }
                }
            }

            override fun onRadioGroupAction(position: Int) {

                // An item is marked complete only on its first answer. When isComplete is false it
                // becomes true and the parent group's completion is recounted through
                // updateParentPosition and refreshParentComplete; a missing or already complete
                // item changes nothing.
                val isComplete = dataHelper.getDetailData(position)?.isComplete
                isComplete?.let {
                    if (!it) {
                        dataHelper.getDetailData(position)?.isComplete = true
                        updateParentPosition(position)
                        refreshParentComplete(uiState.parentPosition)
                    }
                }
            }

            override fun onScoreAction(
                position: Int,
                detailId: String,
                scoreTitle: String,
                score: String,
                evaluationScore: String
            ) {
                KLog.i(TAG, "onScoreAction()~")
                // Each score edit is queued under a key made of its kind and detailId (here
                // score:<detailId>), so different kinds on one item get separate keys. The block
                // works on the targetPosition it is handed, not the tapped position, and reads the
                // version for it when the block runs. finishQueuedScoreMutation(requestId) is
                // called from onRequestSettled whatever the outcome, so the entry is closed after
                // a failure too.
                enqueueScoreMutation("score:$detailId", detailId, position) { targetPosition, requestId ->
                    presenter.saveLiveCheckPointsScore(
                        context,
                        cruiseTaskState.taskId,
                        detailId,
                        score,
                        score,
                        true,
                        targetPosition,
                        dataHelper.getVersion(targetPosition),
                        requestToken = requestId,
                        onRequestSettled = { _ -> finishQueuedScoreMutation(requestId) }
                    )
                }
            }

            override fun onScoreExtraAction(
                position: Int,
                detailId: String,
                scoreTitle: String,
                extraScore: String?,
                maxRewardScore: String?
            ) {

                KLog.i(TAG, "onScoreExtraAction")
                // Extra-score edits use the extra: key, and a null extraScore is sent as "0". The
                // settle callback closes the queued entry as it does for plain scores.
                enqueueScoreMutation("extra:$detailId", detailId, position) { targetPosition, requestId ->
                    val params = CruiseShopParamsSet.saveScoreExtra(
                        cruiseTaskState.taskId,
                        detailId,
                        extraScore ?: "0",
                        dataHelper.getVersion(targetPosition)
                    )
                    presenter.saveLiveCheckRedudence(targetPosition, params, requestId) { _ ->
                        finishQueuedScoreMutation(requestId)
                    }
                }
            }

            override fun onScoreRemove(
                position: Int,
                detailId: String,
                scoreTitle: String,
                ruleRedudence: String?,
                maxRedudence: String?
            ) {
                // Removal sends a null score with the given ruleRedudence under the remove: key,
                // using the version read for targetPosition when the block runs.
                enqueueScoreMutation("remove:$detailId", detailId, position) { targetPosition, requestId ->
                    val params = CruiseShopParamsSet.saveLiveCheckPointsScore(
                        taskId = cruiseTaskState.taskId,
                        pointId = detailId,
                        score = null,
                        ruleRedudence = ruleRedudence,
                        version = dataHelper.getVersion(targetPosition)
                    )
                    presenter.saveLiveCheckRedudence(targetPosition, params, requestId) { _ ->
                        finishQueuedScoreMutation(requestId)
                    }
                }
            }

            override fun onScoreCountAction(position: Int, detailId: String, scoreTitle: String, count: Int, evaluationScore: String) {
                KLog.i(TAG, "onScoreCountAction")
                // Count edits send no score value and pass the count twice, as text and as an Int;
                // the trailing settle callback closes the queued entry.
                enqueueScoreMutation("count:$detailId", detailId, position) { targetPosition, requestId ->
                    presenter.saveLiveCheckPointsScore(
                        context,
                        cruiseTaskState.taskId,
                        detailId,
                        null,
                        count.toString(),
                        true,
                        targetPosition,
                        dataHelper.getVersion(targetPosition),
                        count,
                        requestId
                    ) { _ ->
                        finishQueuedScoreMutation(requestId)
                    }
                }
            }

            override fun onScoreMoneyAction(
                position: Int,
                editMoney: String?,
                data: CruiseShopDBviewListObj?,
                moneyTimes: Int?
            ) {
                KLog.i(TAG, "onScoreMoneyAction~position:$position")
                // Money edits are keyed by viewShopId, or by money:unknown when data is null, so
                // every null-data money edit shares one key.
                enqueueScoreMutation(
                    "money:${data?.viewShopId ?: "unknown"}",
                    data?.viewShopId,
                    position
                ) { targetPosition, requestId ->
                    val resolvedData = dataHelper.getDetailData(targetPosition) ?: data
                    // The item is read again at targetPosition, falling back to the passed data.
                    // isMoneyTime is true for status 1 with penaltyTimesEnabled "1", or for status
                    // 0 with rewardTimesEnabled "1"; status 1 with only rewardTimesEnabled "1"
                    // gives false.
                    isMoneyTime =
                        (resolvedData?.viewShopStatus == 1 && resolvedData?.penaltyTimesEnabled == "1") ||
                            (resolvedData?.viewShopStatus == 0 && resolvedData?.rewardTimesEnabled == "1")
                    presenter.saveLiveCheckPointsMoney(
                        context,
                        cruiseTaskState.taskId,
                        resolvedData?.viewShopId ?: data?.viewShopId,
                        editMoney,
                        resolvedData?.evaluationMoney ?: data?.evaluationMoney ?: "",
                        moneyTimes?.toString(),
                        resolvedData?.version ?: data?.version,
                        requestId
                    ) { _ ->
                        finishQueuedScoreMutation(requestId)
                    }
                }
            }

            override fun onDeleteMessageAction(
                position: Int,
                detailId: String,
                desc: String?
            ) {
                // Exceptions raised while building or showing the dialog are caught and printed;
                // requireActivity throws one when the fragment is detached.
                try {
                    val builder = AlertDialog.Builder(requireActivity())
                    builder.setMessage(R.string.cruise_tips_reset_item)
                        .setCancelable(true)
                        .setNegativeButton(
                            R.string.cancel
                        ) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setPositiveButton(
                            R.string.commit
                        ) { _, _ ->
                            val data = dataHelper.getDetailData(position)
                            Logger.logSaveOperation(
                                TAG,
                                "saveLiveCheckPoints",
                                cruiseTaskState.taskId,
                                detailId
                            )

                            // 构建规则列表：重置所有规则
                            val rules = mutableListOf<CruiseRulesBo>()
                            // Each existing rule is replaced by a fresh CruiseRulesBo that carries
                            // only its ruleId and status 2, so the save resets every rule of the
                            // item. An item without rules sends an empty list.
                            data?.rulesBoList?.forEach { rule ->
                                val clearRule = CruiseRulesBo().apply {
                                    ruleId = rule.ruleId
                                    status = 2
                                }
                                rules.add(clearRule)
                            }

                            // The reset is saved with target status 2 and saveLiveCheckPointsFlag
                            // 1, and only after the user confirms; cancelling just dismisses the
                            // dialog.
                            mCruiseViewModel.saveLiveCheckV1(
                                saveHelper.saveCheckItemWithRules(
                                    position = position,
                                    taskId = cruiseTaskState.taskId,
                                    data = data,
                                    destStatus = 2,
                                    changeList = rules,
                                    saveLiveCheckPointsFlag = 1
                                )
                            )
                        }
                    builder.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun statisticsAction(data: CruiseShopDBviewListObj?) {
                Logger.logMethodEntry(TAG, "statisticsAction")
                statisticsDetailMap()
            }

            override fun onScoreChangeAction(oldScore: String?, newScore: String?) {
                // Only logs; no state is changed here.
                Logger.logMethodEntry(TAG, "onScoreChangeAction")
            }

            override fun onDescRequiredAction(
                rulePosition: Int,
                v: View?,
                photoJson: String?,
                bundle: Bundle,
                position: Int
            ) {
                KLog.i(TAG, "onDescRequiredAction!")
                // The rule position is stored along with the item position. The same photo flow as
                // setPhotoAction then runs, but without the allowModifyProblemEndTime flag.
                uiState.mRulePosition = rulePosition
                uiState.detailPosition = position
                val shopObj = if (dataHelper.isSearchMode()) {
                    dataHelper.filterList?.getOrNull(position)
                } else {
                    mDataList?.getOrNull(position)
                }
                CruiseSimpleUtils.setPhotoAction(cruiseTaskState.taskId, cruiseShopObj?.configSnap, bundle, shopObj)
                callBack?.onClickPhoto(photoJson!!, bundle)
            }

            override fun onShowStandardPicture(
                viewPointId: String?,
                standard: String?,
                extendProblem: Boolean
            ) {
                presenter.getCruiseStandardPic(
                    context,
                    null,
                    cruiseTaskState.shopId,
                    viewPointId,
                    standard,
                    extendProblem
                )
            }

            override fun playHistoryVideo(
                deviceId: String?,
                startTime: String?,
                endTime: String?,
                aiExecuteDateBean: AiExecuteDateBean?
            ) {
                callBack?.initHistoryVideo(startTime!!, endTime!!, deviceId!!, aiExecuteDateBean!!)
            }

            override fun onAddPic(picList: List<CruiseShopParentListPic?>?, position: Int) {
                picList?.let {
                    // Null entries are dropped and the item's pictureList is replaced in memory
                    // only. A null picList leaves it as it is, and no save request is made.
                    dataHelper.getDetailData(position)?.pictureList = it.filterNotNull().toMutableList()
                }
                KLog.d(TAG, "List:${picList?.size}  postion:$position")
            }

            /**
             * 删除巡检消息 文字和图片
             * @param position 详情列表位置
             * @param detailId 详情ID
             * @param desc 详情描述
             */
            override fun onDeleteInstrospectionMessageAction(
                position: Int,
                detailId: String,
                desc: String?
            ) {
                val dialog = InspectionDeleteDialog(
                    requireActivity(),
                    object : InspectionDeleteDialog.OnDialogClickListener {
                        override fun onDelectClick() {
                            Logger.logSaveOperation(
                                TAG,
                                "saveLiveCheckPoints",
                                cruiseTaskState.taskId,
                                detailId
                            )
                            mCruiseViewModel.saveLiveCheckV1(saveHelper.createSaveParamsCleanData(position))
                        }

                        fun onCancelClick() {
                        }
                    })

                val detailData = dataHelper.getDetailData(position)
                // The title depends on what is present: str_delete_describe_and_pic when there are
                // no pictures and no description, str_delete_pic when only pictures exist, and
                // str_delete_describe when only a description exists. When both exist, none of
                // these branches runs and the dialog keeps its own title.
                if (ListUtils.isEmpty(detailData?.pictureList) && TextUtils.isEmpty(desc)) {
                    val str_delete_describe_and_pic =
                        getString(R.string.str_delete_describe_and_pic)
                    dialog.setTitle(str_delete_describe_and_pic)
                } else if (!(ListUtils.isEmpty(detailData?.pictureList)) && TextUtils.isEmpty(desc)) {
                    val str_delete_pic = getString(R.string.str_delete_pic)
                    dialog.setTitle(str_delete_pic)
                } else if (ListUtils.isEmpty(detailData?.pictureList) && !(TextUtils.isEmpty(desc))) {
                    val str_delete_describe = getString(R.string.str_delete_describe)
                    dialog.setTitle(str_delete_describe)
                }
                dialog.showDialog()
            }

            /**
             * 卡片点击事件
             * @param position 详情列表位置
             * @param viewPointId 详情ID
             */
            override fun onKeyCardClick(position: Int, viewPointId: String?) {
                val data = dataHelper.getDetailData(position)
                Logger.logSaveOperation(
                    TAG,
                    "saveLiveCheckPoints",
                    cruiseTaskState.taskId,
                    viewPointId
                )
                data?.let {
                    val saveStatus = it.viewShopStatus
                    // The stored status is passed as both the current and the target status, with
                    // rule position -1, and a null extraMark is sent as "0". Nothing happens when
                    // the item is not loaded.
                    presenter.saveLiveCheckPoints(
                        context,
                        -1,
                        true,
                        position,
                        uiState.parentPosition,
                        parentId,
                        cruiseTaskState.taskId,
                        viewPointId,
                        saveStatus,
                        saveStatus,
                        null,
                        null,
                        0,
                        cruiseTaskState.isTemplate,
                        data.score,
                        data.extraMark ?: "0",
                        data.isRequiredLiveRect
                    )
                }
            }

            override fun onShowItemReport(viewPointId: String?, reports: List<CruiseReportBean>?) {
                showReportDialog(reports?.toMutableList())
            }

            override fun onShare(viewPointId: String?, viewPointName: String?) {
                // The selected viewShopId is posted to the view model before the share dialog
                // opens.
                mCruiseViewModel.viewShopIdData?.postValue(CruiseViewShopBean(viewPointId))
                cruiseDialogManager?.showShareDialog(
                    mShopListObj?.name,
                    viewPointId,
                    viewPointName,
                    cruiseTaskState.taskId
                )
            }

            override fun onCaseAnalysis(position: Int, data: CruiseShopDBviewListObj?) {
                // Acts as a toggle: a non-empty issueLightId calls cancelCaseAnalysis and returns,
                // while a null or empty one calls addCaseAnalysis with the task id and viewShopId.
                data?.issueLightId?.let { issueId ->
                    if (issueId.isNotEmpty()) {
                        Logger.logMethodEntry(TAG, "取消案例", "issueId" to issueId)
                        presenter.cancelCaseAnalysis(position, issueId)
                        return
                    }
                }
                Logger.logMethodEntry(TAG, "添加案例")
                presenter.addCaseAnalysis(
                    position,
                    cruiseTaskState.taskId,
                    data?.viewShopId
                )
            }

            override fun onQualifiedMonth(viewPointId: String?) {
                presenter.getMonthUnqualified(cruiseTaskState.shopId, viewPointId)
            }

            override fun onQualifiedQuarter(viewPointId: String?) {
                super.onQualifiedQuarter(viewPointId)
                presenter.getQuarterUnqualified(cruiseTaskState.shopId, viewPointId)
            }
        }
}

fun CruiseShopNewFragment.uploadPhotoToInspectionOSS(picList: List<CruiseShopParentListPic>, localPath: String) {
    // The subscriber acts on the first upload event only. It closes the waiting dialog, removes
    // itself from RxBus so later events are ignored, and starts AI analysis on the first picture
    // of that event, however many pictures were uploaded.
    val uploadSubscribe: RxBusResultDisposable<OssManagerEvent> = object : RxBusResultDisposable<OssManagerEvent>() {
        override fun onEvent(event: OssManagerEvent?) {
            // 上传完成后立即关闭弹窗
            closeDialog()
            RxBus.getDefault().remove(this)

            KLog.i(TAG, "临时图片上传成功 -type:${event?.picList?.get(0)?.type} 本地路径: $localPath, OSS路径: ${event?.picList?.get(0)?.url}")

            // 上传成功后，自动触发AI分析
            startAiAnalysis(localPath, event?.picList?.get(0))
        }
    }

    val ossFileModel: MutableList<OssFileModel> = ArrayList()
    picList.forEach { pic ->
        KLog.i(TAG, "oss type:${pic.attachType} , pic url:${pic.url}")
        // Each picture becomes an OssFileModel: attachType "1" maps to type 3 and any other value
        // to 0. Watermarking is switched off both per file and for the whole upload.
        val ossModel = OssFileModel(
            if (pic.attachType == "1") 3 else 0,
            pic.url,
            pic.thumbUrl,
            pic.isOriginal
        )
        ossModel.needWaterMark = false // 不添加水印
        ossFileModel.add(ossModel)
    }
    // The upload runs under the inspection business code and compresses images but not videos.
    // localPath is not uploaded; it only travels on to startAiAnalysis, where it becomes the cache
    // key.
    OssManager.with(requireActivity(), false)
        .setPicList(ossFileModel)
        .setBusinessCode("inspection")
        .setVideoGif(false)
        .setCompressImage(true) // true表示：压缩图片
        .setCompressVideo(false)
        .setWaterMark(false, "")
        .subscribe(uploadSubscribe)
        .start()
}

/**
 * 开始AI分析
 * @param localPath 本地图片路径
 * @param ossModel OSS上传后的图片信息
 */
private fun CruiseShopNewFragment.startAiAnalysis(
    localPath: String,
    ossModel: OssFileModel?
) {
    // The media uuid is "Android", then the current time in ms, then the group id and the user id,
    // each left-padded with zeros to 10 digits; without a cached user both become 0000000000. A
    // 13-digit timestamp with ids of up to 10 digits gives 7 + 13 + 10 + 10 = 40 characters.
    KLog.i(TAG, "startAiAnalysis: 开始分析图片 $localPath, type:${ossModel?.type}, OSS: ${ossModel?.url}")

    // 调用AI分析接口
    val uuid = "Android${System.currentTimeMillis()}${(LoginUtils.getCachedUser()?.groupId ?: 0).toString().padStart(10, '0')}${(LoginUtils.getCachedUser()?.id ?: 0).toString().padStart(10, '0')}"
    KLog.i(TAG,"startAiAnalysis: 生成UUID = $uuid, 长度 = ${uuid.length}")
    // A null OSS model sends an empty url and a null type.
    presenter.analyzeMedia(
        taskId = cruiseTaskState.taskId,
        mediaUuid = uuid,
        mediaUrls = ossModel?.url ?: "",
        type = ossModel?.type,
    ){ success, data, msg ->
        if (success) {
            // On success the returned id is cached only when both the id and the OSS url are
            // present. The Flutter refresh is then sent with analyzingCount -1 either way; a
            // failed analysis does nothing here.
            KLog.i(TAG, "startAiAnalysis: 分析成功, 数据 data = $data")

            // 保存 mediaAnalyzeResultId 到 SharedPreferences
            val mediaAnalyzeResultId = data

            KLog.i(TAG, "startAiAnalysis: mediaAnalyzeResultId = $mediaAnalyzeResultId,localPath:$localPath, ossUrl = ${ossModel?.url}")
            if (!mediaAnalyzeResultId.isNullOrEmpty() && ossModel?.url != null) {
                val sp = requireContext().getSharedPreferences("ai_analysis_cache", Context.MODE_PRIVATE)
                // The key hashes the local path, while handleFlutterSaveResult hashes each
                // picture's url, so a cached id is found only when that url is the same string as
                // this local path.
                val key = "media_analyze_result_${localPath.hashCode()}"
                KLog.i(TAG, "handleFlutterSaveResult save 图片id : key($key) = mediaAnalyzeResultId( $mediaAnalyzeResultId)")
                sp.edit()
                    .putString(key, mediaAnalyzeResultId)
                    .apply()
                KLog.i(TAG, "startAiAnalysis: 已保存 mediaAnalyzeResultId 到 SP，key=$key, analysisId=$mediaAnalyzeResultId")
            }
            // 立即通知 Flutter 刷新 UI，显示 AI 分析结果
            notifyFlutterForceFlush(cruiseTaskState.taskId, -1)
        }
    }
}

fun CruiseShopNewFragment.getTempStateList(picList: List<CruiseShopParentListPic>?): List<CruiseTempdbPhoto>?{
    // The shared cruseTempdbPhotoList is cleared, refilled and returned as the same instance, so a
    // list obtained from an earlier call changes as well.
    cruseTempdbPhotoList.clear()
    picList?.forEach {
        //封装list数据 ,start时间
        if (it.lastModified > 0) {
            // Only entries with a positive lastModified are kept, each paired with the current
            // task id. A null picList returns the cleared, empty list.
            cruseTempdbPhotoList.add(
                CruiseTempdbPhoto(
                    it.lastModified,
                    cruiseTaskState.taskId
                )
            )
        }
    }
    return cruseTempdbPhotoList
}

fun CruiseShopNewFragment.mergeImage(index:Int,picList: MutableList<CruiseShopParentListPic>, pic: CruiseShopParentListPic, videoPath: String?, isOriginal: Boolean){
    KLog.i(TAG, "mergeImage()~videoPath:$videoPath")
    val sourceVideoPath = videoPath
    // With isCompressMediaCodec set, no watermark is burned in: the source video is used as it is,
    // its thumbnail is read on the IO dispatcher, and mergeImageUploadStep continues on the main
    // thread. Otherwise FFmpeg writes a new watermarked file.
    if (TestingConfig.isCompressMediaCodec) {
        // 使用协程在IO线程处理
        lifecycleScope.launch(Dispatchers.IO) {
            pic.url = videoPath;
            pic.isOriginal = isOriginal; //根据CheckBox状态，设置是否是原图
            pic.thumbUrl = VideoThumbUtils.getThumbnail(requireActivity(), videoPath);
            picList.add(pic);

            // 切回主线程更新UI和回调
            withContext(Dispatchers.Main) {
                mergeImageUploadStep(this@mergeImage, index, picList, isOriginal);
            }
        }
    } else {
        // 使用原始视频路径
        val outputPath = Constants.Path.VIDEO_CAHCE_DIR + "merge_" + System.currentTimeMillis() + ".mp4";
        // The output is a new merge_<millis>.mp4 in the video cache directory, and its parent
        // directory is created when it is missing.
        val instance = FFmpegUtil.getInstance()
        val outputFile = File(outputPath);
        val parentDir = outputFile.parentFile;
        if (parentDir == null || !parentDir.exists()) {
              // 创建目录
            File(outputPath).getParentFile()?.mkdirs();
        }
        //加逻辑层水印
        val waterMark = CruiseShopUtils.getWaterMark(requireContext(), null, favorShop?.name)
        val cmds = FFWdzUtil.buildMp4OverLay2(videoPath, waterMark, outputPath);
        KLog.d(TAG, "MP4===>转码加水印 cmds: " + cmds.joinToString());
        //获取视频时长
        var duration = (pic.videoTime?.toLong() ?: 0) * 1000;
        // The duration goes with the FFmpeg task. videoTime holds seconds (addPicList stores
        // duration / 1000), so "12" becomes 12,000 ms; a missing or zero value falls back to
        // reading the duration from the source file.
        if (duration == 0L) {
            duration = VideoUtils.getVideoDuration(sourceVideoPath);
        }
        KLog.i(TAG, "getVideoDuration()~duration#" + duration);
        // 设置加水印提示文字
        changeDialogTitle(getString(R.string.add_video_water_mark));

        instance?.enQueueTask(cmds, duration, object : FFmpegUtil.Callback {
            override fun onStart() {
                KLog.i(TAG, "onStart()");
            }

            override fun onFailure() {
                // 视频失败，去掉提示文字
                KLog.i(TAG, "onFailure()");
                // On failure the dialog closes and a toast is shown. Nothing further in this
                // function uploads picList.
                closeDialog()
                ToastUtil.showToast(
                    requireActivity(),
                    getString(R.string.add_video_water_mark_failure)
                )
            }

            override fun onComplete() {
                KLog.i(TAG, "onComplete()");
                // 当任务完成时，在协程中执行耗时操作
                lifecycleScope.launch(Dispatchers.IO) {
                    // The finished file is handled on the IO dispatcher. handleVideoMergeComplete
                    // receives the output path, the source path (empty when null), picList and
                    // index.
                    handleVideoMergeComplete(this@mergeImage, pic, outputPath, isOriginal, sourceVideoPath ?: "", picList, index)
                }
            }

            override fun onProgress(progress: Float) {
                // Progress arrives as a fraction: 0.37 becomes 37, and the title then reads the
                // watermark text followed by 37%. A value of 0 keeps the plain title set before
                // the task was queued.
                val currentProgress = (progress * 100).toInt()
                KLog.i(
                    TAG,
                    "onProgress(add_video_water_mark)#" + progress + ",currentProgress:" + currentProgress + "~"
                );

                if (currentProgress > 0) {
                    // 更新加水印进度提示文字
                    changeDialogTitle(getString(R.string.add_video_water_mark) + currentProgress + "%");
                }
            }
        });
    }
}

fun CruiseShopNewFragment.dealCooperateLocation() {
    val locationHelper =
        CooperateLocationScopeHelper.getInstance(
            requireActivity(), mShopListObj,
            object : CooperateLocationScopeHelper.ItemClickCallback {
                override fun callback(dataType: Int, mapStoreId: Int?) {
                    // Result codes 0 and 3 both end the screen with an error toast. Code 2 ends it
                    // only when cooperation is allowed and this user is not the master; any other
                    // case lets the screen continue.
                    when (dataType) {
                        0, 3 -> {
                            ToastUtil.showToast(
                                requireContext(), context?.getString(R.string.fail_obtain_address_collaborator)
                            )
                            // 失败就需要finish掉
                            requireActivity().finish()
                        }

                        2 -> if (coordinateInfo.allowCooperate == true && !coordinateInfo.isMaster) {
                            ToastUtil.showToast(
                                requireActivity(),
                                context?.getString(R.string.beyond_store_scope_coordinator)
                            )
                            requireActivity().finish()
                        }

                        else -> {}
                    }
                }
            })

    // The helper may be null, in which case no location is requested.
    locationHelper?.requestLocation(
        requireActivity(), 1002
    )
}

fun CruiseShopNewFragment.handCruiseLiveTaskSuccess(result: CruiseLiveTaskResult?, isPost: Boolean, mHandler:Handler) {
    KLog.i(TAG, "getCruiseLiveTaskSuccess~redudenceScore:" + result?.scoreDetail?.redudenceScore+",revertScoreDisplay:"+ result?.revertScoreDisplay)
    uiState.scoreType = result?.scoreType
    // A placeholder ShopListObj is created so that the dept and coordinate fields below have an
    // object to be written to.
    if(mShopListObj == null) {
        mShopListObj = ShopListObj()
    }
    // The dept id and name are copied only when a dept name came back, with the id defaulting to
    // -1. The coordinates that follow are copied unconditionally, so a null result sets them to
    // null.
    if(!result?.deptName.isNullOrEmpty()){
        mShopListObj?.id = result?.deptId ?: -1
        mShopListObj?.name = result?.deptName?.toString()
    }
    mShopListObj?.latitude = result?.latitude
    mShopListObj?.longitude = result?.longitude
    if (cruiseTaskState.isCreateTask) {
        cruiseTaskState.templateName = result?.templateName
    }
    // Everything below needs a result with at least one parent group. With no result or an empty
    // list, only the shop fields above change and the Handler is still signalled.
    if (result != null && !ListUtils.isEmpty(result.parentViewShopBoList)) {
        // When the server says the task cannot continue, the saved drag state is cleared on the IO
        // dispatcher, the activity finishes, and the Handler is not signalled.
        if(!result.isAllowContinue){
            ToastUtil.showToast(requireActivity(), getString(R.string.cruise_task_failed))
            lifecycleScope.launch(Dispatchers.IO) {
                CruiseSimpleUtils.clearDragCruise(requireContext())
            }
            requireActivity().finish()
            return
        }
        // The old groups and cached detail lists are dropped before the new task's values are
        // copied in.
        parentList?.clear()
        detailMap?.clear()
        cruiseTaskState.signOutNecessary = result.signOutNecessary
        cruiseTaskState.taskId = result.taskId
        coordinateInfo.allowCooperate = result.isAllowCooperate
        KLog.i(TAG, "set templateId:" + result.templateId)
        cruiseTaskState.templateId = result.templateId
        // oldIsTemplate keeps the previous flag before result.isTemplate replaces it.
        cruiseTaskState.oldIsTemplate = cruiseTaskState.isTemplate
        cruiseTaskState.isTemplate = result.isTemplate
        mCruiseViewModel.updateTaskState(cruiseTaskState)
        mCruiseViewModel.updateUIState(uiState)
        callBack?.onInitFinished(result, coordinateInfo.allowCooperate)
        mCruiseSimpleBottomDockerView?.stopLoadingView()
        // The chained assignments set all five counters to 0, then set uiState.detailPosition and
        // parentPosition to that same 0, so both positions point at index 0.
        statistics.unApplicableNum = 0
        statistics.unQualifiedNum = statistics.unApplicableNum
        statistics.qualifiedNum = statistics.unQualifiedNum
        statistics.sizeNum = statistics.qualifiedNum
        statistics.allNum = statistics.sizeNum
        uiState.detailPosition = statistics.allNum
        uiState.parentPosition = uiState.detailPosition;
        cruiseTaskState.isHistory = true
        KLog.i(TAG, "get live progress isTemplate:" + cruiseTaskState.isTemplate + "~")
        mCruiseViewModel.updateStatistics(statistics)
        secondaryAdapterConfig?.setIsTemplate(cruiseTaskState.isTemplate)
        // parentList becomes a new mutable copy of the server list. That copy is posted to the
        // view model and is also shared by reference with mCruisePatrolCommon.
        parentList = result.parentViewShopBoList?.toMutableList()
        mCruiseViewModel.parentList.postValue(parentList)
        mCruisePatrolCommon = CruisePatrolCommon()
        mCruisePatrolCommon?.parentViewShopBoList = parentList
        mCruisePatrolCommon?.taskId = result.taskId
        mCruisePatrolCommon?.templateExist = result.isTemplate.toString()
        mCruisePatrolCommon?.templateId = result.templateId
        mCruisePatrolCommon?.templateName = result.templateName
        mCruisePatrolCommon?.totalScore = result.totalScore!!.toDouble()
        mCruisePatrolCommon?.score = result.score!!.toDouble()
        mCruisePatrolCommon?.revertScoreDisplay = result.revertScoreDisplay
        mCruisePatrolCommon?.redudenceScore =
            result.scoreDetail?.redudenceScore?.toDouble()
        mCruisePatrolCommon?.evaluationIds = result.evaluationIds
        mCruisePatrolCommon?.latitude = result.latitude
        mCruisePatrolCommon?.longitude = result.longitude
        mCruisePatrolCommon?.createTime = result.createTime
        mCruisePatrolCommon?.liveSeconds = result.liveSeconds
        mCruisePatrolCommon?.scoreType = result.scoreType
        cruiseTaskState.signinPics = result.signinPics
        KLog.i(
            TAG,
            "getCRuiseLiveTask success #signinPics ~:" + cruiseTaskState.signinPics
        )
        mCruiseViewModel.mCruiseData?.postValue(mCruisePatrolCommon)
        // A template change event is posted only for template tasks (isTemplate 1).
        if (result.isTemplate == 1) {
            CruiseShopFragmentHelper.EventDispatcher.postTemplateChange(result.templateName, result.templateId)
        }
    }
    // isPost selects RESTART_TASK (0x1006) over CREATE_TASK (0x1001) as the Handler message.
    mHandler.sendEmptyMessage(if (isPost) CruiseShopNewFragment.RESTART_TASK else CruiseShopNewFragment.CREATE_TASK)
}


/**
 * Only logs the task id; nothing else is updated.
 */
fun CruiseShopNewFragment.refreshAfterTaskLoaded(taskId: String?) {
    KLog.i(TAG, "refreshAfterTaskLoaded: taskId=$taskId")
}

fun CruiseShopNewFragment.handLiveCheckTaskSuccess(
    result: CruiseCreateLiveTaskResult?,
    mHandler: android.os.Handler
) {
    // A null result returns at once, so neither the Handler message nor the pre-analysis check
    // runs.
    if (result == null) return
    KLog.i(
        TAG,
        "createLiveCheckTaskSuccess~" +
                "isTemplate:"  + result)
    cruiseTaskState.templateName = result.templateName
    cruiseTaskState.isNeedCreate = false
    uiState.scoreType = result.scoreType
    cruiseTaskState.isHistory = true
    cruiseTaskState.signOutNecessary = result.signOutNecessary
    // A missing task id becomes "-1". It still parses as an Int below but fails the > 0 test for
    // pre-analysis.
    cruiseTaskState.taskId = result.taskId ?: "-1"

    // The plan task id is filled in only for plan tasks (planDetailId > -1). toInt throws
    // NumberFormatException if the task id is not numeric.
    if (planInfo.planDetailId > -1) {
        // taskId 是 String，但 planTaskId 期望 int
        planInfo.planTaskId = cruiseTaskState.taskId.toInt()
    }
    parentList = result.userParentViewShopList?.toMutableList()
    // templateExist "1" turns on template mode and posts the template change; any other value,
    // null included, sets isTemplate to 0 without an event.
    if ("1" == result.templateExist) {
        cruiseTaskState.isTemplate = 1
        // Post templateId and templateName from the result now
        KLog.i(TAG, "set templateId:" + result.templateId)

        cruiseTaskState.templateId = result.templateId
        // Send template change update here
        CruiseShopFragmentHelper.EventDispatcher.postTemplateChange(
            result.templateName, result.templateId
        )

        secondaryAdapterConfig?.setIsTemplate(cruiseTaskState.isTemplate)
    } else {
        cruiseTaskState.isTemplate = 0
    }
    coordinateInfo.allowCooperate = result.allowCooperate
    // onInitFinished receives a minimal result built from the shop object and the task state,
    // carrying only dept, task id and template flag, not the server result.
    val mLiveCheckCreateResult = CruiseLiveTaskResult()
    mLiveCheckCreateResult.deptId = mShopListObj?.id ?: -1
    mLiveCheckCreateResult.deptName = mShopListObj?.name
    mLiveCheckCreateResult.taskId = cruiseTaskState.taskId
    mLiveCheckCreateResult.isTemplate = cruiseTaskState.isTemplate
    // Invoke the callback with allowCooperate value
    callBack?.onInitFinished(mLiveCheckCreateResult, coordinateInfo.allowCooperate)

    mCruiseSimpleBottomDockerView?.stopLoadingView()
    KLog.i(TAG, "set templateId:" + result.templateId)

    cruiseTaskState.templateId = result.templateId
    cruiseTaskState.oldIsTemplate = cruiseTaskState.isTemplate
    KLog.i(TAG, "set isTemplate = " + cruiseTaskState.isTemplate)

    // An empty group list shows the empty state and skips both the view model data and the
    // CREATE_TASK message. The pre-analysis check and the state updates at the end still run.
    if (ListUtils.isEmpty(parentList)) {
        (binding as FragmentCruiseShopNewBinding).cruiseShopLayoutStateView.showEmptyWithMsg(
            getString(
                R.string.cruise_shop_none_msg
            )
        )
    } else {
        // For checkType 0 and 2, a ShopDbChangeEvent carrying the shop is posted on EventBus.
        if (cruiseTaskState.checkType == 0 || cruiseTaskState.checkType == 2) {
            EventBus.getDefault().post(ShopDbChangeEvent(mShopListObj))
        }

        // The four counters are rebuilt as sums over the server groups; two groups with qualified
        // 3 and 5 give qualifiedNum 8. sizeNum is not reset here.
        if (result.parentViewShopBoList != null && result.parentViewShopBoList!!.isNotEmpty()) {
            KLog.i(TAG, "创建的设备点检项size:" + result.parentViewShopBoList?.size)
            statistics.qualifiedNum = 0
            statistics.unQualifiedNum = 0
            statistics.unApplicableNum = 0
            statistics.allNum = 0

            result.parentViewShopBoList?.let {
                for (result in it) {
                    statistics.qualifiedNum += result.qualified!!
                    statistics.unQualifiedNum += result.notQualified!!
                    statistics.unApplicableNum += result.notApplicable!!
                    statistics.allNum += result.dbViewShopNum!!

                    // Update the parentList with result completeCount, qualified,
                    // notQualified, notApplicable
                    for (entity in parentList!!) {
                        // Groups are matched by comparing the local id with the server id as a
                        // string. Only the first match is updated, and groups without a match keep
                        // their counts. parentList is posted after each group, and
                        // LiveData.postValue merges posts made before the main thread runs into
                        // the last one.
                        if (entity?.id == result.id?.toString()) {
                            entity?.completeCount = result.completeCount!!
                            entity?.qualified = result.qualified!!
                            entity?.notQualified = result.notQualified!!
                            entity?.notApplicable = result.notApplicable!!
                            break
                        }
                    }
                    // after iterating all the parentList posting the same to the viewModel
                    mCruiseViewModel.parentList?.postValue(parentList)
                }
            }

        }

        mCruisePatrolCommon = CruisePatrolCommon()
        mCruisePatrolCommon?.parentViewShopBoList = parentList // uses the updated parentList
        mCruisePatrolCommon?.taskId = result.taskId
        mCruisePatrolCommon?.templateExist = result.templateExist.toString()
        mCruisePatrolCommon?.templateId = result.templateId
        mCruisePatrolCommon?.templateName = result.templateName
        mCruisePatrolCommon?.totalScore = result.totalScore!!.toDouble()
        mCruisePatrolCommon?.score = result.score!!.toDouble()
        mCruisePatrolCommon?.revertScoreDisplay = result.revertScoreDisplay
        mCruisePatrolCommon?.redudenceScore = result.redudenceScore
        mCruisePatrolCommon?.scoreType = result.scoreType

        // Post the updated mCruisePatrolCommon (with the updated parentList) to the ViewModel
        mCruiseViewModel.mCruiseData?.postValue(mCruisePatrolCommon)

        // CREATE_TASK is sent only when groups exist.
        mHandler.sendEmptyMessage(CruiseShopNewFragment.CREATE_TASK)
    }

    // Pre-analysis after task creation
    if (CruiseConfigUtils.getLiveCheckPreAnalyze(requireActivity()) &&
        cruiseTaskState.checkType == 0 &&
        cruiseTaskState.taskId.toInt() > 0) {
        // Pre-analysis needs the config switch, checkType 0 and a positive task id. The view
        // supplier fetches the Flutter container from callBack once and reuses flutterCacheView
        // after that; the page's own callback opens the temp album through goTempAlbum.
        KLog.i(TAG, "checkAndShowAiThumbPage after createTask taskID:" + cruiseTaskState.taskId)
        aiHandler.checkAndShowAiThumbPage(
            cruiseTaskState.taskId,
            parentFragmentManager,
            {
                if(flutterCacheView == null){
                   flutterCacheView = callBack?.getFlutterContainerView()
                }
                flutterCacheView
            },
            {
                goTempAlbum() // 业务回调
            }
        )
    }
    // Task and UI state are pushed to the view model last, after every field above is set, on both
    // the empty and non-empty paths.
    mCruiseViewModel.updateTaskState(cruiseTaskState)
    mCruiseViewModel.updateUIState(uiState)
}


fun CruiseShopNewFragment.realSendShopInspection(
    mHandler: android.os.Handler,
) {
    // In a cooperative task only the master syncs time. Every other member drops any pending
    // SYSC_TASK message and returns.
    if (coordinateInfo.isCoordinate == true && !coordinateInfo.isMaster) {

        if (mHandler.hasMessages(CruiseShopNewFragment.SYSC_TASK)) {
            mHandler.removeMessages(CruiseShopNewFragment.SYSC_TASK)
        }
        return
    }

    val now = SystemClock.elapsedRealtime()
    // Elapsed realtime keeps the gap unaffected by wall-clock changes. Integer division drops the
    // fraction, so a sync needs at least 6 whole seconds: 5.9 s gives 5 and is skipped, while 6.2
    // s gives 6 and sends 6 to the server.
    val deltaSecond = (now - lastSyncTime) / 1000
    if (deltaSecond > 5) {
        (presenter as CruiseShopPresenter).calShopInspection(cruiseTaskState.taskId,deltaSecond.toInt(),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    // optBoolean returns false when isError is absent, so a body without it is
                    // treated as success, and optLong returns 0 when data is missing. lastSyncTime
                    // advances only on this success path, so after an error or failure the gap
                    // keeps growing and the next call tries again.
                    val json = JSONObject(data)
                    // 读取 isError 字段
                    val isError = json.optBoolean("isError")
                    if (!isError) {
                        val time = json.optLong("data")
                        lastSyncTime = SystemClock.elapsedRealtime()
                        callBack?.onPageTimeSync(time)
                    } else {
                        // 处理错误消息
                        CruiseShopFragmentHelper.ErrorHandler.handleApiError(
                            requireActivity(),
                            json.optString("message"),
                            json.optString("message")
                        )
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    CruiseShopFragmentHelper.ErrorHandler.handleApiError(
                        requireActivity(), resultCode, errorMessage
                    )
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    CruiseShopFragmentHelper.ErrorHandler.handleFailure(TAG, errorCode, msg)
                }
            })
    } else {
        KLog.i(TAG, "sync task time is :" + deltaSecond + " s do nothing!lastSyncTime:" + lastSyncTime + " ")
    }
}

// ========== 9. 保存图片到本地相册 ==========

/**
 * 保存图片到本地相册
 */
@SuppressLint("CheckResult")
private fun CruiseShopNewFragment.saveToLocalAlbum(position: Int, picIndex: Int) {
    CruiseShopFragmentHelper.Logger.logMethodEntry(TAG, "saveToLocalAlbum",
        "position" to position, "picIndex" to picIndex)

    uiState.detailPosition = position
    currentPicIndex = picIndex

    // saveToAlbum calls this only after finding a url at getOrNull(picIndex), so get(picIndex) is
    // in range on that path.
    val pds = dataHelper.getDetailData(uiState.detailPosition)
    val parentListPic = pds?.pictureList?.get(picIndex)

    CruiseShopFragmentHelper.Logger.logMethodEntry(TAG, "pic url", "url" to parentListPic?.url)

    val tempPath = parentListPic?.url
    // The file name is the part after the last '/': .../photos/p_17.jpg gives p_17.jpg. A url with
    // no '/' gives lastIndexOf -1 and keeps the whole string.
    val temp = if (parentListPic != null && tempPath != null) {
        tempPath.lastIndexOf("/")
    } else {
        0
    }
    val name = if (parentListPic != null && tempPath != null) {
        tempPath.substring(temp + 1)
    } else {
        null
    }

    // Files are written to the download directory under that name; checkFileDirectorySafe is
    // called on the path before the download starts.
    val outPath = Constants.Path.DOWNLOAD_VIDEO_PATH + name
    FileUtil.checkFileDirectorySafe(outPath)

    FileDownloader.setup(requireActivity())
    // The application context is captured so the completion toast and media scan do not depend on
    // the fragment still being attached. The error path uses the fragment's context and skips its
    // toast when detached.
    val appContext = requireActivity().applicationContext
    CruiseShopFragmentHelper.Logger.logMethodEntry(TAG, "out path", "path" to outPath)

    // The download sends the cached user token followed by the register info in Ovo-Authorization,
    // and the OSS referer value in Referer.
    FileDownloader.getImpl().create(parentListPic?.url)
        .setPath(outPath)
        .addHeader("Ovo-Authorization",
            LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
        .addHeader("Referer", OssConstant.refererValue)
        .setListener(object : FileDownloadListener() {
            override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }

            override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }

            override fun completed(task: BaseDownloadTask) {
                ToastUtil.showToast(
                    appContext,
                    appContext.getString(R.string.ticket_downloaded) + Constants.Path.DOWNLOAD_VIDEO_PATH + name
                )
                // Scanning the finished file adds it to the system media store, so gallery apps
                // can list it.
                MediaScannerConnection.scanFile(
                    appContext,
                    arrayOf(task.path),
                    null
                ) { _, _ ->
                    // 文件扫描完成回调
                }
            }

            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }

            override fun error(task: BaseDownloadTask, e: Throwable) {
                e.printStackTrace()
                context?.let { ToastUtil.showToast(it, R.string.save_failed) }
            }

            override fun warn(task: BaseDownloadTask) {
            }
        })
        .start()
}

// ========== 10. 切换巡店模板 ==========

/**
 * 切换巡店模板。
 */
private fun CruiseShopNewFragment.switchTemplate() {
    CruiseShopFragmentHelper.Logger.logMethodEntry(TAG, "switchTemplate")
    // 1. 校验是否允许切换模板
    if (!planInfo.isPlanWithTemplate && (cruiseShopObj == null || cruiseShopObj?.templateAllowModify != false)) {
        // Switching is allowed unless the task came from a plan with a template or the shop
        // object, when present, sets templateAllowModify to false; a null templateAllowModify
        // counts as allowed. Each allowed switch also records a TEMPLATE_CHANGE buried point for
        // the check type.
        toSubscribeTemplate()
        CruiseBuriedUtils.addPoint(
            requireActivity(),
            cruiseTaskState.checkType,
            CruiseBuriedUtils.BuriedPointType.TEMPLATE_CHANGE
        )
    } else {
        ToastUtil.showToast(requireActivity(), "来自计划巡店并带模板，不允许切换模板！")
    }
}

// ========== 11. 更新图片为视频 ==========

/**
 * 更新图片为视频
 * @param videoPath 视频路径
 * @param thumbUrl 缩略图路径
 */
fun CruiseShopNewFragment.updatePicToVideo(videoPath: String?, thumbUrl: String?) {
    CruiseShopFragmentHelper.Logger.logMethodEntry(TAG, "updatePicToVideo", "videoPath" to videoPath)

    // This reads uiState.detailPosition and currentPicIndex, so the caller must already have set
    // them for the picture being replaced, as transferToVideo, saveToAlbum and onPicDelete do.
    val pds = dataHelper.getDetailData(uiState.detailPosition)
    val temp = dataHelper.getPictureListCopy(uiState.detailPosition)

    // In a copy of the list, the picture at currentPicIndex is replaced in place by a video entry
    // (attachType "1") that keeps the original snapshot time. An out-of-range index leaves the
    // copy unchanged, and it is still saved.
    if (currentPicIndex < (temp?.size ?: 0)) {
        val pic = temp?.get(currentPicIndex)
        val newPic = CruiseShopParentListPic().apply {
            snapshotTime = pic?.snapshotTime
            attachType = "1" // 视频
            url = videoPath
            this.thumbUrl = thumbUrl
        }
        temp?.removeAt(currentPicIndex)
        temp?.add(currentPicIndex, newPic)
    }

    // 使用 Helper 保存
    val saveParams = saveHelper.createSaveCheckItemPicsParams(
        uiState.detailPosition,
        temp,
        pds?.viewShopStatus ?: 2
    )
    // The item's current status is kept, defaulting to 2 when the item is not loaded.
    mCruiseViewModel.saveLiveCheckV1Pics(saveParams)
}

// ========== 12. 选择图片（从本地/相册） ==========

/**
 * 选择图片（从本地/相册）
 */
@SuppressLint("CheckResult")
private fun CruiseShopNewFragment.chooseImageLocal(position: Int) {
    val pds = dataHelper.getDetailData(position)

    // When the item allows a choice of source, camera and microphone are requested first, then
    // storage, and a two-item list offers gallery (0) or temp album (1). Otherwise only storage is
    // checked and the temp album opens directly. Neither route passes a cruise type, so results
    // from here take the upload path, not the Flutter one.
    if (CruiseShopUtils.shouldShowImageSourceDialog(requireContext(), pds?.isUploadFromPhotoAlbum)) {
        // 申请录音、相机权限
        RxPermissions(requireActivity())
            .request(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
            .subscribe { result ->
                if (result) {
                    if (PermissionUtil.getInstance()?.requestStorageComm(requireActivity()) == true) {
                        // 构建点击监听器
                        val array = resources
                            .getStringArray(R.array.get_media_resource_from_local)
                        val listener = DialogInterface.OnClickListener { _, which ->
                            if (which == 0) {
                                takePhoto(position)
                            } else if (which == 1) {
                                takeTempdb(position)
                            }
                        }
                        // 构建弹窗列表
                        val builder = AlertDialog.Builder(activity)
                        builder.setItems(array, listener).create().show()
                    } else {
                        CruiseShopFragmentHelper.ErrorHandler.handlePermissionError(requireActivity())
                    }
                } else {
                    CruiseShopFragmentHelper.ErrorHandler.handlePermissionError(requireActivity())
                }
            }
    } else {
        if (PermissionUtil.getInstance()?.requestStorageComm(requireActivity()) == true) {
            takeTempdb(position)
        } else {
            CruiseShopFragmentHelper.ErrorHandler.handlePermissionError(requireActivity())
        }
    }
}

// ========== 13. 拍摄 ==========

/**
 * 拍摄或选择媒体
 */
private fun CruiseShopNewFragment.takePhoto(position: Int, cruiseTaskType: Int? = null) {
    KLog.i(TAG, "takePhoto()~")

    val pds = dataHelper.getDetailData(position)
    val count = pds?.pictureList?.size ?: 0

    // Requests with no type, or from any non-Flutter source, show a waiting dialog and upload the
    // picks with uploadOSS. Flutter requests skip the dialog and return the picks through
    // handleFlutterSaveResult.
    mediaHandler.chooseFromGallery(
        position = position,
        currentPicCount = count,
        shopName = mShopListObj?.name,
        cruiseTaskType = cruiseTaskType,
        onStartLoading = {
            if (cruiseTaskType == null || cruiseTaskType != CruiseFromType.CRUISE_TYPE_FLUTTER.type) {
                startDialog(getString(R.string.edit_video_waiting))
            }
        },
        onResult = { list ->
            KLog.i(TAG, "takePhoto()~onResult#list:" + list.size)
            // 非 Flutter 来源直接上传，否则回传给 Flutter
            if (cruiseTaskType == null || cruiseTaskType != CruiseFromType.CRUISE_TYPE_FLUTTER.type) {
                uploadOSS(list)
            } else {
                // 处理从 Flutter 进来的保存逻辑
                handleFlutterSaveResult(list)
            }
        }
    )
}

/**
 * 处理从 Flutter 进来的保存逻辑
 */
fun CruiseShopNewFragment.handleFlutterSaveResult(picList: List<CruiseShopParentListPic>) {
    KLog.i(TAG, "handleFlutterSaveResult() - 回传数据给 Flutter")
    
    // Exceptions are logged here and not rethrown. The fragment may have been detached while media
    // was being picked; without a context nothing is cached or returned.
    try {
        if (!isAdded || context == null) {
            KLog.i(TAG, "handleFlutterSaveResult: Fragment not attached, skipping.")
            return
        }

        // The target item is the one at uiState.detailPosition, which quickPhotoAction sets when
        // its position is in range; that item's viewShopId is sent as the evaluation id.
        val detailPds = dataHelper.getDetailData(uiState.detailPosition)
        val evaluationId = detailPds?.viewShopId
        val context = this.context
        val prefs = context?.getSharedPreferences("ai_analysis_cache", MODE_PRIVATE)
        
        // 处理分析结果缓存（analysisId）
        for (pic in picList) {
            if (!pic.url.isNullOrEmpty()) {
                // Each non-empty url is hashed with the same key pattern startAiAnalysis uses for
                // local paths. A cached analysis id therefore attaches to the picture whose url
                // equals that path, and pictures without a cached id keep their current
                // analysisId.
                val key = "media_analyze_result_${pic.url?.hashCode() ?: 0}"
                val cachedAnalysisIdFromPref = prefs?.getString(key, null)
                KLog.i(TAG, "handleFlutterSaveResult() - 处理图片key($key)->analysisId:($cachedAnalysisIdFromPref)")
                if (!cachedAnalysisIdFromPref.isNullOrEmpty()) {
                    KLog.i(TAG, "handleFlutterSaveResult() - 分析ID存在: $cachedAnalysisIdFromPref, url: ${pic.url}")
                    pic.analysisId = cachedAnalysisIdFromPref
                }
            }
        }
        
        // 回传数据
        KLog.i(TAG, "handleFlutterSaveResult() - evaluationId: $evaluationId, picCount: ${picList.size}")
        CruiseAiTempUtils.onPicAddResult(evaluationId, cruiseTaskState.taskId, picList)
        KLog.i(TAG, "handleFlutterSaveResult() - 数据已回传")
        
    } catch (e: Exception) {
        KLog.e(TAG, "handleFlutterSaveResult() - 异常: ${e.message}", e)
    }
}

// ========== 14. 添加图片列表 ==========

/**
 * 添加图片列表
 * @param picList 图片列表
 */
fun CruiseShopNewFragment.addPicList(
    picList: MutableList<CruiseShopParentListPic>,
    isOriginal: Boolean,
    index: Int
) {
    // Items are processed from index to the end of cruseTempResultList and appended to picList.
    // uploadOSS runs only when the last index is reached, so an index past the end does nothing.
    for (i in index until cruseTempResultList.size) {
        val photoInfo = cruseTempResultList[i] as PhotoInfo
        val pic = CruiseShopParentListPic()
        // fileType 1002 takes the video branch; every other type is handled as an image.
        if (photoInfo.fileType == 1002) {
            pic.attachType = "1"
            // Size is stored in KB and duration in seconds, both as text: 2,097,152 bytes gives
            // "2048" and 15,400 ms gives "15". mergeImage later multiplies the seconds back by
            // 1000.
            pic.size = (photoInfo.length.toInt() / 1024).toString() + ""
            pic.videoTime = (photoInfo.duration.toInt() / 1000).toString() + ""
            // Videos follow the cruise watermark setting and images follow the company setting.
            // With the video setting on, the rest of the batch passes to mergeImage with the
            // current index and this loop stops; with it off, the picked path is used directly.
            if (!TextUtils.isEmpty(CruiseConfigUtils.getWaterState(true, activity))) {
                CruiseShopUtils.getWaterMark(
                    requireContext(),
                    photoInfo.photoPath,
                    favorShop?.name,
                    TimeUtil.getYMDWater()
                )
                // 合并后由 mergeImage 继续处理剩余项
                mergeImage(i, picList, pic, photoInfo.photoPath, isOriginal)
                return
            } else {
                pic.url = photoInfo.photoPath
                pic.isOriginal = isOriginal
                picList.add(pic)
                if (i == cruseTempResultList.size - 1) {
                    uploadOSS(picList)
                }
            }
        } else {
            val outPath: String
            // With the company watermark on, the image is resized and stamped, and the path of the
            // saved copy replaces the picked path.
            if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(true, activity))) {
                val wm = WaterConfigUtils.getConfigWaterMark(
                    requireContext(),
                    mShopListObj?.name
                )
                val bitmap = BitmapUtils.reSizeImage(photoInfo.photoPath)
                val copy: Bitmap? = if (bitmap != null && wm != null) {
                    wm.createWatermarkNew(activity, bitmap)
                } else {
                    null
                }
                // If the bitmap or watermark config is null, copy is null and the picked path is
                // kept; a null save result makes the url an empty string.
                outPath = if (copy != null) BitmapUtils.saveBitmap(copy) ?: "" else photoInfo.photoPath
            } else {
                outPath = photoInfo.photoPath
            }
            pic.attachType = "0"
            pic.url = outPath
            pic.isOriginal = isOriginal
            picList.add(pic)
            if (i == cruseTempResultList.size - 1) {
                uploadOSS(picList)
            }
        }

    }
}

/**
 * 打开临时相册选择，可选数量为剩余可拍数量
 */
private fun CruiseShopNewFragment.takeTempdb(position: Int, cruiseTaskType: Int? = null) {
    CruiseShopFragmentHelper.Logger.logOpenTempThumb(position, cruiseTaskState)
    
    // Only the remaining slots are offered: picNum 9 with 4 pictures attached allows 5 more picks.
    val leftcount = picNum - (dataHelper.getDetailData(position)?.pictureList?.size ?: 0)
    navigationHelper.navigateToTempDbChoose(
        cruiseTaskState.taskId,
        leftcount,
        cruiseTaskType
    )
}

/**
 * 左侧商品分类点击处理
 */
public fun CruiseShopNewFragment.performLeftClick(position: Int) {
    CruiseShopFragmentHelper.Logger.logMethodEntry(TAG, "performLeftClick", "position" to position)
    Log.i(TAG, "performLeftClick pos:$position~")
    
    // parentId comes from the tapped group, and the presenter maps it to the detailMap key. All
    // requests are sent again only when that key has no cached, non-empty detail list and the
    // group id is not "-200".
    parentId = parentList?.get(position)?.id
    val isTemplate = presenter.getIsTemplate(parentId, cruiseTaskState.isTemplate)
    val data = detailMap?.get(isTemplate)
    
    if (data == null || data.isEmpty()) {
        if (parentId != "-200") {
            KLog.i(TAG, "performLeftClick pos:$position~ data is NULL send all request now!!!~parentIdKey:$isTemplate")
            sendAllRequest()
        }
    }
}

/**
 * 处理 AI 分析结果事件
 * 当图片在 AI 列表分析时，通知 Flutter 刷新缩略图
 * 
 * @param event AI 分析结果事件
 */
public fun CruiseShopNewFragment.handleAIImageResultEvent(event: AIImageResultEvent) {
    // Events for other tasks are dropped; matching ones pass analyzingCount on unchanged, even
    // when it is negative.
    KLog.i(TAG, "handleAIImageResultEvent: taskId=${event.taskId}, analyzingCount=${event.analyzingCount}")
    
    // 检查 taskId 是否匹配
    if (event.taskId != cruiseTaskState.taskId) {
        KLog.d(TAG, "AI 分析结果的 taskId 不匹配，忽略。期望: ${cruiseTaskState.taskId}, 实际: ${event.taskId}")
        return
    }
    
    if (event.analyzingCount >= 0) {
        KLog.d(TAG, "更新 AI 分析中的图片数量: ${event.analyzingCount}")
    }
    notifyFlutterForceFlush(event.taskId, event.analyzingCount)
}

public fun CruiseShopNewFragment.notifyFlutterForceFlush(taskId: String, analyzingCount: Int) {
    try {
        // The three lastAiRefresh fields are shared with startAiAnalysis, which always passes -1.
        // Example: task 7 with count 2 at 0 ms is sent, the same pair at 1,000 ms is skipped,
        // count 3 at 1,000 ms is sent, and count 2 at 1,600 ms is sent because the last pair
        // differs.
        val now = SystemClock.elapsedRealtime()
        // 同一任务、同一数量在 1.5 秒内重复时不再发送
        if (lastAiRefreshTaskId == taskId &&
            lastAiRefreshAnalyzingCount == analyzingCount &&
            (now - lastAiRefreshTimestamp) < 1500L
        ) {
            KLog.d(TAG, "notifyFlutterForceFlush#跳过重复的 Flutter 强制刷新事件: taskId=$taskId, analyzingCount=$analyzingCount")
            return
        }
        lastAiRefreshTaskId = taskId
        lastAiRefreshAnalyzingCount = analyzingCount
        lastAiRefreshTimestamp = now

        KLog.d(TAG, "notifyFlutterForceFlush#发送 Flutter 强制刷新事件 taskId=$taskId, analyzingCount=$analyzingCount")
        FlutterBoost.instance().sendEventToFlutter(
            "ai_thumb_force_refresh",
            mapOf(
                "taskId" to taskId,
                "analyzingCount" to analyzingCount
            )
        )
    } catch (e: Exception) {
        KLog.e(TAG, "发送 Flutter 强制刷新事件失败: ${e.message}")
    }
}


/**
 * 跳转到临时相册
 */
public fun CruiseShopNewFragment.goTempAlbum() {
    KLog.i(TAG, "goTempAlbum()~rxBusDisposable:$rxBusDisposable")
    
    // Captured media is delivered to rxBusDisposable, so without it the method returns before the
    // permission request and before the buried point.
    if(rxBusDisposable == null) {
        return
    }
    
    // API 33 and later ask for the media read permissions, older versions ask for external storage
    // read and write, and both add camera and microphone.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
    } else {
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
    }
    
    val rxPermissions = RxPermissions(requireActivity())
    rxPermissions.request(*permissions)
        .subscribe { granted ->
            if (granted) {
                if (PermissionUtil.getInstance()?.requestStorageComm(requireActivity()) == true) {
                    openSyncBackGround()
                    
                    // Maximum recording time is 10 minutes (600,000 ms) when getIsShopTourMinutes
                    // is true and 5 minutes (300,000 ms) otherwise.
                    val duration = if (CompanyConfigUtils.getIsShopTourMinutes(requireActivity())) {
                        10 * 60 * 1000L
                    } else {
                        5 * 60 * 1000L
                    }
                    
                    // When both the picture and the video mark are off, capture is set up without
                    // watermarks. Otherwise both watermark settings are passed with the user's
                    // show name and the shop name.
                    if (!CompanyConfigUtils.isOpenPicMark(false, requireActivity()) &&
                        !CruiseConfigUtils.isOpenVideoMark(false, requireActivity())
                    ) {
                        // Media is stored under the patrol path for checkType 0 and under the
                        // inspection path otherwise, followed by groupId/userId/shopId/. The same
                        // folder is searched for the most recently modified file, which is passed
                        // as the first photo.
                        VideoManager.with(requireActivity())
                            .setFromIntrospection(cruiseTaskState.checkType == 2)
                            .setVideoFolderPath(
                                "${if (cruiseTaskState.checkType == 0) Constants.Path.CRUISE_PATROL else Constants.Path.CRUISE_INSPECTION}${LoginUtils.getCachedUser()?.groupId}/${LoginUtils.getCachedUser()?.id}/${getValidShopId()}/"
                            )
                            .setTakeVideoTime(duration)
                            .setFlashModel(2)
                            .setTempDb()
                            .setTaskId(cruiseTaskState.taskId)
                            .setShopId(getValidShopId())
                            .setChooseVideo(true)
                            .setFristPhotoPath(
                                FileUtils.fristFileSortByModifyTime(
                                    requireActivity(),
                                    (if (cruiseTaskState.checkType == 0) Constants.Path.CRUISE_PATROL else Constants.Path.CRUISE_INSPECTION) +
                                    LoginUtils.getCachedUser()?.groupId + "/" + (LoginUtils.getCachedUser()?.id ?: null) + "/" +
                                    getValidShopId() + "/"
                                )
                            )
                            .subscribe(rxBusDisposable!!)
                            .execute()
                    } else {
                        VideoManager.with(requireActivity())
                            .setFromIntrospection(cruiseTaskState.checkType == 2)
                            .setVideoFolderPath(
                                "${if (cruiseTaskState.checkType == 0) Constants.Path.CRUISE_PATROL else Constants.Path.CRUISE_INSPECTION}${LoginUtils.getCachedUser()?.groupId}/${LoginUtils.getCachedUser()?.id}/${getValidShopId()}/"
                            )
                            .setTakeVideoTime(duration)
                            .setFlashModel(2)
                            .setTempDb()
                            .setTaskId(cruiseTaskState.taskId)
                            .setShopId(getValidShopId())
                            .setChooseVideo(true)
                            .setWaterMark(
                                CompanyConfigUtils.getWaterState(false, requireActivity()),
                                LoginUtils.getCachedUser()?.showName,
                                mShopListObj?.name
                            )
                            .setVideoWaterMark(
                                CruiseConfigUtils.getWaterState(false, requireActivity()),
                                LoginUtils.getCachedUser()?.showName,
                                mShopListObj?.name
                            )
                            .setFristPhotoPath(
                                FileUtils.fristFileSortByModifyTime(
                                    requireActivity(),
                                    (if (cruiseTaskState.checkType == 0) Constants.Path.CRUISE_PATROL else Constants.Path.CRUISE_INSPECTION) +
                                    LoginUtils.getCachedUser()?.groupId + "/" + (LoginUtils.getCachedUser()?.id ?: null) + "/" +
                                    getValidShopId() + "/"
                                )
                            )
                            .subscribe(rxBusDisposable!!)
                            .execute()
                    }
                } else {
                    ToastUtil.showToast(requireActivity(), com.teldatro.lib_patrol_shop.R.string.no_permission_r_w)
                }
            } else {
                ToastUtil.showToast(requireActivity(), com.teldatro.lib_patrol_shop.R.string.no_permission_r_w)
            }
        }
    
    // The buried point is recorded as soon as the permission request is made, without waiting for
    // the user's answer.
    WDZBuriedPointManager.getInstance().addPoint(
        requireActivity(),
        StatisticModuleNameId.BP_SCENE_TOUR_TEMP_PHOTO.pageId,
        StatisticModuleNameId.BP_SCENE_TOUR_TEMP_PHOTO.pageName,
        BuriedPointEventType.Click
    )
}

/**
 * 获取有效的 shopId
 */
private fun CruiseShopNewFragment.getValidShopId(): Int {
    // When the shop object's id is 0, the task's shopId string is parsed instead: "123" gives 123,
    // and a missing or non-numeric value gives -1. A null shop object also gives -1, because null
    // == 0 is false.
    val validShopId = if (mShopListObj?.id == 0) {
        cruiseTaskState.shopId?.toIntOrNull() ?: -1
    } else {
        mShopListObj?.id ?: -1
    }
    
    KLog.i(TAG, "cruiseTaskState.shopId:${cruiseTaskState.shopId}, mShopListObj?.id:${mShopListObj?.id} , final shopId:$validShopId")
    return validShopId
}

/**
 * 常量：创建任务
 */
public val CruiseShopNewFragment.Companion.CREATE_TASK: Int
    get() = 0x1001

/**
 * 常量：更新任务
 */
public val CruiseShopNewFragment.Companion.UPADATE_TASK: Int
    get() = 0x1003

/**
 * 常量：重新开始任务
 */
public val CruiseShopNewFragment.Companion.RESTART_TASK: Int
    get() = 0x1006
