/*
 * Extension functions give CruiseShopNewFragment its event handling, list building, location
 * reporting, task creation and commit logic, all working on shared fragment state:
 * cruiseTaskState, uiState, locationInfo, coordinateInfo, parentList, detailMap, mDataList and
 * mFilterList. Bus events and server results change items in detailMap or the task state, and many
 * paths end by rebuilding mDataList through updateRecyclerView, which hands it to the linkage
 * view, and by pushing state into mCruiseViewModel. A location goes from handleLocationChangeEvent
 * to reportLocationToServer, which uses one-shot flags to choose between a template update, a
 * periodic location send, task creation through createCruiseTask, or a range check. Timed work
 * runs through the caller's Handler: SYSC_TASK one minute after task creation, and LOCATION_TASK
 * every five minutes when mid-task location is allowed. handSaveInstanceState writes instance
 * state under the keys that getArgumentParams reads back.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.event.cruiseshop.TempdbEvent
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.configs.CruiseModelUtils
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.event.CruisePhotoChangeEvent
import com.teldatro.lib_patrol_shop.event.FlutterSayDialogResultEvent
import com.teldatro.lib_patrol_shop.utils.CruiseAiTempUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.socks.library.KLog
import android.text.TextUtils
import com.teldatro.event.cruiseshop.CruiseSubscribeEvent
import com.teldatro.lib_patrol_shop.event.TempPhotoRelateEvent
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.coordinate.CoordinateWsConnect
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.PermissionUtil
import android.os.Handler
import androidx.lifecycle.lifecycleScope
import com.amap.api.services.core.AMapException
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.data.AppDataAttach
import com.teldatro.event.cruiseshop.CheckItemEvent
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.event.cruiseshop.SyncRecordEvent
import com.teldatro.event.shop.CruiseShareSuccessEvent
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_patrol_shop.event.CameraPhotoUploadEvent
import com.teldatro.lib_patrol_shop.event.CruiseTaskCommitBean
import com.teldatro.lib_patrol_shop.event.FlutterHeightChangeEvent
import com.teldatro.lib_patrol_shop.event.PatrolItemClickEvent
import com.teldatro.lib_patrol_shop.event.TimeTrialEvent
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.model.cruise.CruiseFormBean
import com.teldatro.model.ungroup.PerCentBean
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.GsonUtils
import com.lorletia.business.data.modle.ExitEvent
import com.lorletia.business.data.modle.UserToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.adapter.AiExecuteDateAdapter
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopSimpleBinding
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseShopNewBinding
import com.teldatro.linkage_recyclerview.contract.ILinkagePrimaryAdapterConfig
import com.teldatro.linkage_recyclerview.contract.ILinkageSecondaryAdapterConfig
import android.os.Bundle
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.Gson
import com.teldatro.api.OnResponseCallback
import com.teldatro.model.cruise.CruiseSaveModel
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.coordinate.CruiseShopUtils
import org.json.JSONObject
import java.io.Serializable
import android.app.AlertDialog
import com.teldatro.model.cruise.CruiseBeatchCheckBean
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.Reform
import com.teldatro.model.cruise.CruiseShopObj
import android.text.SpannableString
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.result.LiveCheckResult
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.VersionUtil
import kotlin.math.roundToInt
import android.media.MediaScannerConnection
import android.util.Log
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.common.Constants
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_patrol_shop.event.PatrolImageOperationEvent
import com.teldatro.model.handover.PicBo
import com.teldatro.oss.OssConstant
import com.teldatro.result.ShopListObj
import com.teldatro.utils.FileUtil
import com.teldatro.utils.IntentUtils

/**
 * Applies a shop id received from a cooperator. Null or blank ids are dropped at once. When the id
 * equals the current one, only the navigation helper is refreshed and the view model gets no
 * task-state update. A new id is logged, stored in cruiseTaskState, passed to the navigation
 * helper and then pushed to mCruiseViewModel.
 */
internal fun CruiseShopNewFragment.updateShopIdFromCooperator(newShopId: String?) {
    val normalizedShopId = newShopId?.takeIf { it.isNotBlank() } ?: return
    if (cruiseTaskState.shopId == normalizedShopId) {
        navigationHelper.updateShopId(normalizedShopId)
        return
    }
    KLog.i(TAG, "updateShopIdFromCooperator: ${cruiseTaskState.shopId} -> $normalizedShopId")
    cruiseTaskState.shopId = normalizedShopId
    navigationHelper.updateShopId(normalizedShopId)
    mCruiseViewModel.updateTaskState(cruiseTaskState)
}

/**
 * Acts only on events of type 2 that carry a non-empty selectItem. Every other event returns right
 * after the log line.
 */
internal fun CruiseShopNewFragment.handleTempdbEvent(event: TempdbEvent?) {
    KLog.i(TAG, "handleTempdbEvent", "type" to event?.type)
    if (event?.type == null || 2 != event.type || ListUtils.isEmpty(event.selectItem)) return
    // toList takes a snapshot of the selection, so the upload below works on a fixed list even if
    // the event's list changes later.
    val copyListPath = event.selectItem?.toList() ?: return
    // Selections made for the Flutter page go back to Flutter through handleFlutterSaveResult and
    // are not uploaded here.
    if (event.cruiseTaskType != null && event.cruiseTaskType == CruiseFromType.CRUISE_TYPE_FLUTTER.type) {
        KLog.i("CruiseShopNewFragment", "handleTempdbEvent: 来自Flutter，回传图片给Flutter，数量=${copyListPath.size}")
        handleFlutterSaveResult(copyListPath)
        return
    }
    // Native selections show the waiting dialog first and then start the upload. The trailing
    // flags passed to uploadOSS (false, true) set this call apart from the photo-edit uploads
    // further down.
    startDialog(getString(R.string.edit_video_waiting))
    uploadOSS(copyListPath, null, null, null, null, null, false, true)
}

/**
 * Writes the result of a photo or description edit for one check item back into the local list and
 * the scores. Only events from the default, remote-main and MDZJ sources are handled; any other
 * source, and a null event, is ignored.
 */
internal fun CruiseShopNewFragment.handlePhotoChangeEvent(pEvent: CruisePhotoChangeEvent?) {
    if (pEvent == null) return
    if (pEvent.cruiseFromType == CruiseFromType.CRUISE_TYPE_DEFAULT.type
        || pEvent.cruiseFromType == CruiseFromType.CRUISE_TYPE_REMOTE_MAIN.type
        || pEvent.cruiseFromType == CruiseFromType.CRUISE_TYPE_MDZJ.type
    ) {
        val ruleReferencePosition = pEvent.rulePosition
        val viewShopStatus = pEvent.viewStatus
        // updateDetailPosition maps the item id to its list index. A negative index means the item
        // is not in the current list, so the whole detail is fetched again and nothing else is
        // changed.
        val detailPosition = updateDetailPosition(pEvent.id)
        if (detailPosition < 0) {
            getCheckPointsDetail()
            return
        }
        val message = pEvent.message
        val oldCruiseShopListPhotes = pEvent.picVos
        // The index refers to mFilterList while a filter or search result is shown, otherwise to
        // mDataList. The same choice is made again further down, where the score is written.
        val currentDetailList = if (!ListUtils.isEmpty(mFilterList)) mFilterList else mDataList
        val oldCruiseShopDBviewListObj = currentDetailList?.get(detailPosition)?.info
        // MDZJ events store the text as the inspector remark; the other two sources store it as
        // the item description.
        if (pEvent.cruiseFromType == CruiseFromType.CRUISE_TYPE_MDZJ.type) {
            oldCruiseShopDBviewListObj?.inspectorRemark = message
        } else {
            oldCruiseShopDBviewListObj?.description = message
        }
        oldCruiseShopDBviewListObj?.phraseIdInDesc = pEvent.quickIds
        val quickIds = pEvent.quickIds
        KLog.i("CruiseShopNewFragment", "update $detailPosition , quickids:$quickIds , message:$message , mFitleList size:${mFilterList?.size}")
        // The picture list is refilled in place, and only when the item already has one; null
        // entries from the event are skipped. An item whose pictureList is null keeps it null
        // here.
        if (oldCruiseShopDBviewListObj != null && oldCruiseShopDBviewListObj.pictureList != null) {
            val pictureList = oldCruiseShopDBviewListObj.pictureList
            pictureList?.clear()
            oldCruiseShopListPhotes?.forEach { if (it != null) pictureList?.add(it) }
        }
        pEvent.reformInfo?.takeIf { oldCruiseShopDBviewListObj != null }?.let { oldCruiseShopDBviewListObj!!.reformInfo = it }
        // Rule statuses and score option selections are merged by id. Each local rule or option
        // whose id matches one in the event takes the event's value, and unmatched ones keep their
        // own.
        oldCruiseShopDBviewListObj?.rulesBoList?.forEach { rulesBo ->
            pEvent.detailRules?.forEach { rulesBean ->
                if (rulesBo.ruleId == rulesBean.id) {
                    rulesBo.status = rulesBean.status!!
                }
            }
        }
        oldCruiseShopDBviewListObj?.scoreOptions?.forEach { oldSelectList ->
            pEvent.scoreOptions?.forEach { newSelectList ->
                if (oldSelectList.id == newSelectList.id) {
                    oldSelectList.selected = newSelectList.selected
                }
            }
        }
        // The parent position, the parent score and the overall score in mCruisePatrolCommon are
        // updated before the item's own fields. The common score object is then posted to the view
        // model so that observers redraw the totals.
        updateParentPosition(detailPosition)
        updateParentScore(oldCruiseShopDBviewListObj?.parentEvaluationId, pEvent.scoreDetail)
        mCruisePatrolCommon?.setNewScore(pEvent.scoreDetail?.score, pEvent.scoreDetail?.totalScore)
        mCruisePatrolCommon?.revertScoreDisplay = cruiseShopObj?.revertScoreDisplay ?: 0
        mCruisePatrolCommon?.redudenceScore = pEvent.scoreDetail?.redudenceScore?.toDouble()
        mCruisePatrolCommon?.scoreDetail = pEvent.scoreDetail
        mCruiseViewModel.mCruiseData?.postValue(mCruisePatrolCommon)
        val list = if (!ListUtils.isEmpty(mFilterList)) mFilterList else mDataList
        // The score is written on the list entry and again on its info object, which is the same
        // detail that oldCruiseShopDBviewListObj points to.
        list?.get(detailPosition)?.score = pEvent.insp?.score
        KLog.i("CruiseShopNewFragment", "不合格选中没有细则返回的insp times:${pEvent.insp?.times}")
        oldCruiseShopDBviewListObj?.score = pEvent.insp?.score
        // times falls back to 0 when the event has no insp; the other copied values become null in
        // that case.
        oldCruiseShopDBviewListObj?.times = pEvent.insp?.times ?: 0
        oldCruiseShopDBviewListObj?.money = pEvent.insp?.money
        oldCruiseShopDBviewListObj?.cfgExtraScore = pEvent.insp?.extraScore
        oldCruiseShopDBviewListObj?.ruleRedudence = pEvent.insp?.ruleRedudence
        oldCruiseShopDBviewListObj?.singleMoney = pEvent.insp?.singleMoney
        oldCruiseShopDBviewListObj?.moneyTimes = pEvent.insp?.moneyTimes
        oldCruiseShopDBviewListObj?.version = pEvent.insp?.version
        oldCruiseShopDBviewListObj?.rpCcUserList = pEvent.rpCcUserList
        // A rulePosition of -1 means the whole item was judged rather than one rule. The item
        // counts as complete when its status is -1, 0 or 1; for example, status 2 leaves
        // isComplete false.
        if (ruleReferencePosition == -1) {
            oldCruiseShopDBviewListObj?.viewShopStatus = viewShopStatus
            oldCruiseShopDBviewListObj?.isComplete = viewShopStatus in -1..1
            // Status 0 notifies the callback with the item position. When the company config
            // requires rule details to be selected and none of the item's rules has ruleStatus 1,
            // every rule is set to 1, so an item failed here does not end up with no rule checked.
            if (viewShopStatus == 0) {
                callBack?.onFailPictureSuccesss(detailPosition, null)
                val mustSelect = cruiseShopObj?.config?.mustSelectedDetailedRulesSwitch == true
                if (mustSelect) {
                    KLog.i("CruiseShopNewFragment", "不合格必须选择细则回调成功，改变本地数据细则选中状态!：true~")
                    // No rule detail is checked yet: check them all
                    val unCheckSelectRules = oldCruiseShopDBviewListObj?.rulesBoList?.any { it.ruleStatus == 1 } != true
                    if (unCheckSelectRules) {
                        KLog.i("CruiseShopNewFragment", "make all rule detail items to be checked ！")
                        oldCruiseShopDBviewListObj?.rulesBoList?.forEach { it.ruleStatus = 1 }
                    }
                }
            } else {
                // Any status other than 0 clears the rule selection through setDetailRulesUncheck.
                oldCruiseShopDBviewListObj?.rulesBoList?.let { CruiseModelUtils.setDetailRulesUncheck(it) }
            }
        } else {
            // A non-negative rulePosition sets that single rule to 1 or 0. The item is then forced
            // to status 0, marked complete, and the detail statistics are recounted. For example,
            // rulePosition 2 with isRuleChecked true sets the third rule's ruleStatus to 1.
            oldCruiseShopDBviewListObj?.rulesBoList?.get(ruleReferencePosition)?.ruleStatus = if (pEvent.isRuleChecked) 1 else 0
            oldCruiseShopDBviewListObj?.viewShopStatus = 0
            oldCruiseShopDBviewListObj?.isComplete = true
            statisticsDetailMap()
        }
        // The parent completion is refreshed for uiState.parentPosition. updateDetailMap then
        // writes the changed item back into detailMap and rebuilds the visible list.
        refreshParentComplete(uiState.parentPosition)
        updateDetailMap(oldCruiseShopDBviewListObj)
    }
}

/**
 * Forwards a Flutter say-dialog result to CruiseAiTempUtils, but only while the AI handler still
 * holds a Flutter fragment. Without that fragment the result is logged and dropped.
 */
internal fun CruiseShopNewFragment.handleFlutterSayDialogResult(event: FlutterSayDialogResultEvent) {
    val evaluationIdStr = event.evaluationId
    val paths = event.picList
    val paramSize = paths?.size
    KLog.i("CruiseShopNewFragment", "handleFlutterSayDialogResult() - 收到 Flutter 说一说结果: evaluationId=$evaluationIdStr,picList:$paramSize, event=${event.message}")
    if (aiHandler.flutterBoostFragment == null) {
        KLog.w("CruiseShopNewFragment", "handleFlutterSayDialogResult() - Flutter Fragment 不存在")
        return
    }
    CruiseAiTempUtils.onFlutterSayDialogResult(event)
}

/**
 * Uploads an edited photo for one check item. Only photos edited from the default or Flutter
 * source are handled, and the event's data must be the CruiseShopDBviewListObj that was edited.
 */
internal fun CruiseShopNewFragment.handlePhotoEditEvent(pEvent: PhotoInfo?) {
    val id = pEvent?.photoId
    val fromType = pEvent?.fromType
    val path = pEvent?.photoPath
    val editPos = pEvent?.editPos
    val url = pEvent?.url
    KLog.i("CruiseShopNewFragment", "handlePhotoEditEvent() id: $id fromType: $fromType path: $path edit pos : $editPos url: $url")
    if ((pEvent?.fromType == CruiseFromType.CRUISE_TYPE_DEFAULT.type) || (pEvent?.fromType == CruiseFromType.CRUISE_TYPE_FLUTTER.type)) {
        val cruiseShop = pEvent?.data as CruiseShopDBviewListObj?
        cruiseShop?.let {
            val viewShopId = cruiseShop.viewShopId
            // A missing item triggers a full detail reload and nothing is uploaded. A found item's
            // index is stored in uiState.detailPosition before the upload starts.
            val detailPosition = updateDetailPosition(viewShopId)
            if (detailPosition < 0) {
                getCheckPointsDetail()
                return@let
            }
            uiState.detailPosition = detailPosition
            // A single picture entry is built. Its id comes from photoId, attachType is "0", url
            // is the new local path, editPos marks which picture of the item is replaced, and
            // lastUrl is the previous url or an empty string.
            val oss = ArrayList<CruiseShopParentListPic>()
            val oneImage = CruiseShopParentListPic()
            oneImage.id = pEvent?.photoId?.toString()
            oneImage.attachType = "0"
            oneImage.url = pEvent?.photoPath

            //编辑的图片位置
            oneImage.editPos = pEvent?.editPos!!
            oneImage.lastUrl = pEvent.url ?: ""
            oss.add(oneImage)
            // Flutter edits pass the item's viewShopId and a true flag to uploadOSS; native edits
            // use its defaults.
            if (pEvent.fromType == CruiseFromType.CRUISE_TYPE_FLUTTER.type) {
                uploadOSS(oss, null, null, null, null, it.viewShopId, true)
            } else {
                uploadOSS(oss)
            }
        }
    } else {
        KLog.e("CruiseShopNewFragment", "不是来自巡店/Flutter 页面上传图片，return ！")
    }
}

/**
 * Handles the result of choosing a template or a category. Events that are not tagged with this
 * fragment's TAG are ignored, so selections made for other pages do not touch this task.
 */
fun CruiseShopNewFragment.handleSubscribeEvent(event: CruiseSubscribeEvent?) {
    KLog.i("CruiseShopNewFragment", "handleSubscribeEvent()" + "~" + "tag:" + event?.fromPageTag + ",event:" + event)
    val liveTaskResult: CruiseLiveTaskResult
    if (event == null || event?.fromPageTag != TAG) {
        return
    }
    showLoadingView()
    // Both values come from the event and are written into uiState before branching; isErrorSwitch
    // is false when the event leaves it null.
    uiState.apply {
        //错序检查切换
        isErrorSwitch = event.isErrorSwitch ?: false
        //验证位置范围
        verifyRange = event.verifyRange
        KLog.i(TAG, "~" + "isErrorSwitch:" + isErrorSwitch + "," + "verifyRange:" + verifyRange + " , isTemplate:" + event.isTemplate)
        // An error switch restarts the task with a new template. taskId becomes "-1", the old
        // template id goes to templateIdCache, history mode is cleared, the parent and detail
        // lists are emptied and the detail is requested again. The method then returns, so none of
        // the template or category logic below runs.
        if (isErrorSwitch) {
            //错序切换
            cruiseTaskState.apply {
                isHistory = false
                taskId = "-1"
                templateIdCache = templateId
                templateId = event.parentViewShopIds
                KLog.i(TAG, "templateId:$templateId" + ",inspectionTemplateId:" + planInfo.inspectionTemplateId)
            }
            parentList?.clear()
            mDataList?.clear()
            getCheckPointsDetail()
            mCruiseViewModel.updateTaskState(cruiseTaskState)
            mCruiseViewModel.updateUIState(uiState)
            return
        }

        cruiseTaskState.apply {
            // oldIsTemplate keeps the previous mode before the event's value replaces it.
            oldIsTemplate = isTemplate
            isTemplate = event.isTemplate
        }

        coordinateInfo.allowCooperate = event.allowCooperate
        // The callback learns the shop, the task and the new template mode before any server
        // update, and the secondary adapter is switched to the same mode.
        liveTaskResult = CruiseLiveTaskResult().apply {
            deptId = mShopListObj?.id ?: -1
            deptName = mShopListObj?.name
            taskId = cruiseTaskState.taskId
            isTemplate = cruiseTaskState.isTemplate
        }

        callBack?.onInitFinished(liveTaskResult, coordinateInfo.allowCooperate)
        secondaryAdapterConfig?.setIsTemplate(cruiseTaskState.isTemplate)
        callBack?.onTemplateChanged()

        // In template mode the current template id goes to templateIdCache, where createFailRetry
        // can restore it after a failed creation. The chosen template id and name are stored next.
        if (cruiseTaskState.isTemplate == 1) { //使用模板
            cruiseTaskState.templateIdCache = cruiseTaskState.templateId
            cruiseTaskState.templateId = event.parentViewShopIds
            cruiseTaskState.templateName = event.templateName
            //只要切换的模板，就需要定位
            if (verifyRange == 1) { //只有位置验证范围为员工时才进行定位
                uiState.isChangeTemplate = true
                showLocation()
            } else {
                // For any checkType other than 1 the server is asked whether this template needs a
                // sign-in photo. The first lambda receives the answer and the second handles a
                // failed request.
                if (cruiseTaskState.checkType != 1) { //普通模式才需要判断签到拍照情况
                    presenter.isNeedSignInPhoto(cruiseTaskState.templateId ?: "", cruiseTaskState.checkType,
                            { aBoolean ->
                                KLog.i(TAG, "切换当前模板是否需要拍照签到~~~~~~~~~~~~~" + "isNeedSignInPhoto: " + aBoolean + ",signinPics:" + cruiseTaskState.signinPics)
                                if (aBoolean) {//需要拍照签到
                                    // An existing sign-in photo is reused: a forced location with
                                    // verifyRange 1 and isChangeTemplate true lets
                                    // reportLocationToServer send it together with the fresh
                                    // position. With no photo, the sign-in photo page opens
                                    // instead.
                                    if (!TextUtils.isEmpty(cruiseTaskState.signinPics)) { //如果是上一张签到照片不为空直接使用
                                        KLog.i(TAG, "沿用签到图片进行,强制定位一次，set verifyRange = 1,update template/v1 oss:" + cruiseTaskState.signinPics)
                                        uiState.isChangeTemplate = true //改变模板时是否定位，默认true；新任务前，其它操作时为false，因本地逻辑定位后自己处理任务
                                        uiState.verifyRange = 1
                                        showLocation()
                                    } else { //切换成老的模板时候才判断是否拍照，没有则进行拍照,分配的模板changetemplate为false
                                        goToSignPhotoPage(mShopListObj?.id.toString(), cruiseTaskState.taskId, null, true)
                                    }
                                } else { //不需要拍照签到
                                    //清空上次拍照图片,模板id为null区分开使用的是模板1不拍照还是切换到分分类巡查，且不沿用照片
                                    cruiseTaskState.signinPics = ""
                                    //如果没有开启强制定位，需要判断是否可以定位
                                    //开启了强制定位直接定位
                                    if (!CompanyConfigUtils.getIsFixPosition(requireContext())) {
                                        //未开启强制定位需要单独判断是否有定位权限
                                        if (PermissionUtil.getInstance()?.isLocationPermissionGranted(requireContext()) == true) {
                                            //改变模板时是否定位，默认true；新任务前，其它操作时为false，因本地逻辑定位后自己处理任务
                                            uiState.isChangeTemplate = true
                                            // When positioning is not forced, a location is taken
                                            // only if location permission is granted. Without
                                            // permission, updateLiveCheck is sent at once with an
                                            // empty picture, an empty address and zero
                                            // coordinates.
                                            uiState.verifyRange = 1
                                            showLocation()
                                            //新任务前，其它操作时为false，因本地逻辑定位后自己处理任务
                                            return@isNeedSignInPhoto
                                        }
                                        //update 通知接口
                                        presenter.updateLiveCheck(cruiseTaskState.taskId, cruiseTaskState.templateId, locationInfo.isEnable, cruiseTaskState.signinPics, "", 0.0, 0.0, 0.0)
                                    } else {
                                        // With forced positioning on, a location is always taken,
                                        // whatever the permission state.
                                        uiState.isChangeTemplate = true
                                        uiState.verifyRange = 1
                                        showLocation()
                                    }
                                }
                            },
                            {
                                // A failed sign-in query goes to the shared operation-failed
                                // handler.
                                CruiseShopFragmentHelper.ErrorHandler.handleOperationFail(context!!)
                            })
                } else {
                    // checkType 1 never asks about sign-in photos. The picture is cleared and
                    // updateLiveCheck is sent with a blank address and zero coordinates.
                    cruiseTaskState.signinPics = ""
                    presenter.updateLiveCheck(cruiseTaskState.taskId, cruiseTaskState.templateId, locationInfo.isEnable, cruiseTaskState.signinPics, "", 0.0, 0.0, 0.0)
                    //分部模式不去请求删除拍照信息
                }

            }
        } else { //不使用模板
            // In category mode both template ids are cleared, and the event's parentViewShopIds
            // serves as the category id.
            cruiseTaskState.templateId = null
            cruiseTaskState.templateIdCache = null
            val categoryId = event.parentViewShopIds
            // checkType 1 submits the category directly, with no photo and zero coordinates.
            if (cruiseTaskState.checkType == 1) { //如果是分部模式直接提交，不用去拍照,位置也可以为空
                presenter.updateLiveCheckCategory(cruiseTaskState.taskId, categoryId, locationInfo.isEnable, "", "", 0.0, 0.0, 0.0)
            } else {
                // Other check types ask with template id "-1". A needed photo that already exists
                // is reused and sent with the current address, the coordinates (0.0 when unknown)
                // and the shop distance. A missing photo opens the sign-in page for the category,
                // and when no photo is needed, blank values are sent.
                presenter.isNeedSignInPhoto("-1", cruiseTaskState.checkType,
                        { aBoolean ->
                            KLog.i(TAG, "切换当前分类是否需要拍照签到~~~~~~~~~~~~~" + "isNeedSignInPhoto: " + aBoolean)
                            if (aBoolean) { //需要拍照签到
                                if (!TextUtils.isEmpty(cruiseTaskState.signinPics)) { //如果是上一张签到照片不为空直接使用
                                    val distance = CruiseSimpleUtils.getNowDistance(locationInfo, mShopListObj)
                                    KLog.i(TAG, "沿用就得签到图片进行update template/v1 oss:" + cruiseTaskState.signinPics)
                                    //update 通知接口
                                    presenter.updateLiveCheckCategory(cruiseTaskState.taskId, categoryId, locationInfo.isEnable, cruiseTaskState.signinPics, locationInfo.address, locationInfo.aMapLocation?.latitude
                                            ?: 0.0, locationInfo.aMapLocation?.longitude
                                            ?: 0.0, distance.toDouble())
                                } else { //切换成老的模板时候才判断是否拍照，没有则进行拍照
                                    goToSignPhotoPage(mShopListObj?.id.toString(), cruiseTaskState.taskId, categoryId)
                                }
                            } else {
                                presenter.updateLiveCheckCategory(cruiseTaskState.taskId, categoryId, locationInfo.isEnable, "", "", 0.0, 0.0, 0.0)
                            }
                        },
                        {
                            CruiseShopFragmentHelper.ErrorHandler.handleOperationFail(requireContext())
                        })
            }
        }
    }
    // The state is pushed to the view model after every branch that returns normally. The
    // error-switch branch pushes its own copy before it returns.
    mCruiseViewModel.updateTaskState(cruiseTaskState)
    mCruiseViewModel.updateUIState(uiState)
}

/**
 * Only events with isUpdate set needSync to true; null events and others change nothing.
 */
fun CruiseShopNewFragment.handleTempPhotoRelateEvent(event: TempPhotoRelateEvent?) {
    KLog.i("CruiseShopNewFragment", "handleTempPhotoRelateEvent()" + "~")
    if (event == null || !event.isUpdate) {
        return
    }
    needSync = true
    //代表在拍照检查过程中发生了拍照，放大等操作导致的流程
    KLog.i("CruiseShopNewFragment", "update check items after temp photo operates " + "needSync : " + needSync + "!")
}

/**
 * A coordinate websocket state of 0 reloads all task data through sendAllRequest; other states and
 * null events do nothing.
 */
fun CruiseShopNewFragment.handleCoordinateWsConnect(event: CoordinateWsConnect?) {
    val state = event?.state
    if (state != null && state == 0) {
        sendAllRequest()
    }
}

// Handles location, check item, share, form, commit, time trial, Flutter height,
// token, exit, camera upload, progress and patrol item click events for CruiseShopNewFragment.
@Throws(AMapException::class)
fun CruiseShopNewFragment.handleLocationChangeEvent(
    event: LocationChangeEvent?,
    mHandler: Handler
) {
    KLog.i(TAG, "handleLocationChangeEvent()")
    KLog.i(TAG, "event.type == LocationHelper.LOCATION_SINGLE = ${event?.type == 1002}")
    KLog.i(TAG, "cruiseDialogManager?.isLoadingDialogShowing() == ${cruiseDialogManager?.isLoadingDialogShowing() == true}")
    KLog.i(TAG, "event.isForReport: ${event?.isForReport},checkType:${cruiseTaskState.checkType},isOnPause:$isOnPause")

    // The location is used when a loading dialog is waiting for it, or when the event has type
    // 1002, is not for a report, arrives in checkType 0 and comes while the fragment is not
    // paused. Any other event only forwards a pending back navigation.
    if (cruiseDialogManager?.isLoadingDialogShowing() == true || (event?.type == 1002
            && event.isForReport != true
            && cruiseTaskState.checkType == 0
            && !isOnPause)
    ) {
        locationInfo.aMapLocation = event?.defLocation

        // With a location, the loading dialog closes and location updates stop, so one fix leads
        // to one report.
        if (locationInfo.aMapLocation != null) {
            cruiseDialogManager?.hideLoadingDialog()
            LocationHelper.getInstance(requireContext())?.onStop()

            // 有地址信息，直接提交
            if (locationInfo.aMapLocation?.address?.replace("null", "")?.isNotEmpty() == true) {
                // The address counts as present only if something remains after removing every
                // "null" substring. For example, an address of "nullnull" is treated as missing
                // and goes to reverse geocoding.
                locationInfo.address = locationInfo.aMapLocation?.address
                KLog.i(TAG, "locationInfo.address: ${locationInfo.address}")
                reportLocationToServer(mHandler)
                return
            }

            // 反地理编码获取地址
            CruiseShopApi.getInstance().getGeocodeSearch(
                requireContext().applicationContext,
                locationInfo.aMapLocation?.latitude ?: 0.0,
                locationInfo.aMapLocation?.longitude ?: 0.0
            ) { address ->
                KLog.i("CruiseShopNewFragment", "getGeocodeSearch()~$address")
                // The geocode callback switches to the main thread through lifecycleScope before
                // it touches state or shows dialogs. An empty result asks the user to locate
                // again; otherwise the location is reported.
                lifecycleScope.launch(Dispatchers.Main) {
                    // 处理地理编码结果
                    locationInfo.address = address
                    KLog.i(TAG, "locationInfo.address: ${locationInfo.address}")
                    if (address.isNullOrEmpty()) {
                        showReLocationDialog()
                    } else {
                        reportLocationToServer(mHandler)
                    }
                }
            }
        } else {
            // 定位失败处理
            locationInfo.isEnable = -1
            // A failed fix sets isEnable to -1. With forced positioning the user must locate
            // again; without it the failure is reported as it stands and location updates stop.
            if (CompanyConfigUtils.getIsFixPosition(requireContext())) {
                showReLocationDialog()
            } else {
                reportLocationToServer(mHandler)
                LocationHelper.getInstance(requireContext())?.onStop()
            }

            // In both outcomes a pending back navigation is forwarded after the location is
            // handled.
            if (cruiseTaskState.isFromBack) {
                CruiseShopFragmentHelper.EventDispatcher.postBackEvent()
            }
        }
    } else {
        KLog.i(TAG, "cruiseTaskState.isFromBack:${cruiseTaskState.isFromBack},postBackEvent()")
        if (cruiseTaskState.isFromBack) {
            CruiseShopFragmentHelper.EventDispatcher.postBackEvent()
        }
    }
}

/**
 * 处理检查项事件
 */
fun CruiseShopNewFragment.handleCheckItemEvent(event: CheckItemEvent) {
    this@handleCheckItemEvent.getCheckPointsDetail()
}

/**
 * 处理同步记录事件
 */
fun CruiseShopNewFragment.handleSyncRecordEvent(event: SyncRecordEvent) {
    this@handleSyncRecordEvent.getCheckPointsDetail()
}

fun CruiseShopNewFragment.handleShareSuccessEvent(event: CruiseShareSuccessEvent) {
    // Asks the presenter for share info about the current task and the check item now shown.
    presenter.getShareInfo(
        this@handleShareSuccessEvent,
        cruiseTaskState.taskId,
        currentViewShopId
    )
}

/**
 * 处理表单列表事件
 */
fun CruiseShopNewFragment.handleFormBeanListEvent(event: MutableList<CruiseFormBean?>) {
    // 处理表单数据
    this@handleFormBeanListEvent.let { service ->
        val formData = event
        // The whole form list is stored as JSON in appendixContent, replacing any earlier content;
        // nothing happens when cruiseShopObj is null.
        service.cruiseShopObj?.appendixContent = GsonUtils.toJson(formData)
    }
}

/**
 * 巡店提交事件处理
 */
fun CruiseShopNewFragment.handleTaskCommitEvent(bean: CruiseTaskCommitBean?, mHandler: Handler) {
    // A successful commit cancels the pending SYSC_TASK message, which handCreateTask queues one
    // minute after task creation.
    if (bean?.isSuc == true && mHandler.hasMessages(CruiseShopNewFragment.SYSC_TASK)) {
        mHandler!!.removeMessages(CruiseShopNewFragment.SYSC_TASK)
    }
}

/**
 * 处理启动提交巡店试验事件
 */
fun CruiseShopNewFragment.handleTimeTrialEvent(event: TimeTrialEvent?, mHandler: Handler) {
    if (event != null) {
        // The inspection is sent right away, and the pending LOCATION_TASK queued by
        // sendMidLocation is removed.
        realSendShopInspection(mHandler)
        mHandler!!.removeMessages(CruiseShopNewFragment.LOCATION_TASK)
    }
}

/**
 * 处理 Flutter 高度变化事件
 * 当 Flutter 父容器高度变化时，同步更新原生容器和缓存View的高度
 * 单卡片模式下还需要更新 RecyclerView 的内容和位置
 */
fun CruiseShopNewFragment.handleFlutterHeightChangeEvent(event: FlutterHeightChangeEvent, mHandler:Handler) {
    try {
        // The collapsed state is stored for the task at once, while the container resize is posted
        // to the handler. The try block covers only the immediate calls and the post itself; the
        // posted block runs later, outside it.
        KLog.i("CruiseShopNewFragment", "收到 Flutter 高度变化事件: height=${event.height}, isCollapsed=${event.isCollapsed}")

        // 更新 AI 处理器的收缩状态
        aiHandler.updateCollapsedState(cruiseTaskState.taskId, event.isCollapsed)

        // 在主线程中更新布局
        mHandler?.post {

            // 使用 CruiseSimpleUtils 更新 Flutter 容器高度
            CruiseSimpleUtils.updateFlutterContainerHeight(
                flutterCacheView,
                event.isCollapsed,
                event.height
            )

            // 单卡片模式下需要更新 RecyclerView
            if (currentDisplayMode == CruiseDisplayMode.SINGLE_CARD) {
                KLog.i("CruiseShopNewFragment", "单卡片模式下触发 updateRecyclerView 进行 UI 刷新")
                // Only single-card mode rebuilds the list after the resize; other modes keep their
                // current items.
                updateRecyclerView()
            }

        }
    } catch (e: Exception) {
        KLog.e("CruiseShopNewFragment", "处理 Flutter 高度变化事件失败", e)
    }
}

fun CruiseShopNewFragment.handleUserTokenEvent(event: UserToken?) {
    KLog.i("CruiseShopNewFragment", "handleUserTokenEvent start refreshToken ~！")
    // Token refresh is delegated to tokenRefreshHelper with the event's refresh-now flag and its
    // callback; a null event is only logged.
    event?.let { token ->
        tokenRefreshHelper.tryRefreshTokenTask(token.isRefreshNow, token.callBack)
    }
}

/**
 * 处理退出登录事件
 */
fun CruiseShopNewFragment.handleExitEvent(event: ExitEvent?) {
    KLog.i("CruiseShopNewFragment", "read go to LoginActivity with ExitEvent!!")
    // Back navigation is posted only when the exit event carries data and a user is still stored.
    if (event?.data != null && AppDataAttach.getUser()!=null) {
        CruiseShopFragmentHelper.EventDispatcher.postBackEvent()
    }
}


// 处理照片上传事件
fun CruiseShopNewFragment.handleCameraPhotoUploadEvent(event: CameraPhotoUploadEvent?) {
    if (event == null) return
    // The photo is used only when live-check pre-analysis is enabled and checkType is not 1;
    // otherwise it is logged and ignored.
    KLog.i(TAG, "handleCameraPhotoUploadEvent: type:${event.picType} , photoPath:${event.photoPath}")
    // 检查是否需要上传临时图库照片
    if (CruiseConfigUtils.getLiveCheckPreAnalyze(requireActivity()) && cruiseTaskState.checkType != 1) {
        // 解析照片路径并构造照片列表
        val photoPath = event.photoPath
        // An empty path stops here, before any upload.
        if (photoPath.isEmpty()) {
            KLog.e("CruiseShopNewFragment", "拍照路径为空，无法上传")
            return
        }

        // 构造照片列表并批量上传
        val photos = CruiseShopParentListPic().apply {
            this.url = photoPath
            // picType 0 gives attachType "0"; any other picType gives "1".
            this.attachType = if (event.picType == 0) "0" else "1"
            this.isOriginal = false
        }

        // 调用RecyclerView的上传方法
        photos?.let { photoList ->
            val photoListToUpload = listOf(photoList)
            // The single picture is wrapped in a one-element list and uploaded together with its
            // local path.
            uploadPhotoToInspectionOSS(photoListToUpload, photoPath)
        }
    } else {
        KLog.i(TAG, "未开启AI临时图库不处理临时图库拍照结果CameraPhotoUploadEvent！")
    }
}

/**
 * 处理进度条事件
 */
fun CruiseShopNewFragment.handlePerCentBeanEvent(perCentBean: PerCentBean) {
    // Progress is currentProgress as a percentage of totalProgress; for example, 50 of 200 gives
    // 25. At 100 or above the dialog title is left unchanged.
    val progress2 = perCentBean.currentProgress * 100 / perCentBean.totalProgress
    val currNumber = perCentBean?.indexProgress ?: ""
    KLog.i("CruiseShopNewFragment", "上传进度$currNumber ,type ${perCentBean?.code} 0:上传 1：压缩 , progress~：$progress2")
    if (progress2 >= 100) {
        return
    }
    // Code 0 shows upload progress and code 16 shows compression progress, labelled for video or
    // other files; any other code changes nothing.
    when (perCentBean?.code) {
        0 -> {
            changeDialogTitle("${getString(R.string.dialog_upload_message)}$currNumber $progress2% ")
        }

        16 -> {
            changeDialogTitle(
                if (perCentBean?.isVideo == true)
                    getString(R.string.video_file_compress) + currNumber + " " + progress2 + "% "
                else
                    getString(R.string.other_file_compress) + currNumber + " " + progress2 + "% "
            )
        }
    }
}

fun CruiseShopNewFragment.handlePatrolItemClickEvent(event: PatrolItemClickEvent?) {
    // Actions 1 to 4 open the say dialog, take a photo, choose a photo or pick a cached photo;
    // unknown actions are only logged.
    if (event == null) return

    KLog.i("CruiseShopNewFragment", "收到 PatrolItemClickEvent: action=${event.action}, itemId=${event.itemId}")

    when (event.action) {
        1 -> handleShowSayDialog(event)
        2 -> handleTakePhoto(event)
        3 -> handleChoosePhoto(event)
        4 -> handleSelectCachedPhoto(event)
        else -> KLog.w("CruiseShopNewFragment", "未知的 action: ${event.action}")
    }
}

// 只是弹出说一说弹窗！！使用原生弹窗！！
fun CruiseShopNewFragment.handleShowSayDialog(event: PatrolItemClickEvent) {
    // Opens the native say dialog for the item with the event's itemId; nothing happens when the
    // item is not found.
    val pos = updateDetailPosition(event.itemId)
    KLog.i(TAG, "打开说一说弹窗: itemId=${event.itemId}->pos:$pos")
    if (pos >= 0) {
        uiState.detailPosition = pos
        // applyToCruise combines the event with the stored item data, and its result may be null,
        // in which case no dialog opens.
        val detailBean = event.applyToCruise(dataHelper.getDetailData(pos))
        detailBean?.let { bean ->
            val description = bean.description ?: ""
            val viewShopStatus = bean.viewShopStatus
            // The picture list is copied into a new ArrayList, so the dialog works on the copy and
            // not on the item's own list.
            val localVoiceAddress = ArrayList(bean.pictureList)

            // 打开原生说一说的弹窗~
            CruiseModelUtils.gotoPhotoAction(
                bean,
                pos,
                -1,
                description,
                viewShopStatus,
                localVoiceAddress,
                detailListener,
                cruiseTaskState.isTemplate,
                cruiseShopObj?.config,
                false,
                fromTask = CruiseFromType.CRUISE_TYPE_FLUTTER,
            )
        }
    }
}

/**
 * Returns the adapter index of the first non-header item that is not complete, reading the
 * secondary adapter's current items. When every item is complete or the list is empty, it returns
 * 0, which is the top of the list.
 */
fun CruiseShopNewFragment.getUnfinishPosition(): Int {
    for (i in 0 until binding.linkage.secondaryAdapter.items.size) {
        val item = binding.linkage.secondaryAdapter.items[i] as ElemeGroupedItem
        if (!item.isHeader && !item.isRealHeader) {
            val info = item.info
            if (!info.isComplete) {
                return i
            }
        }
    }
    return 0
}

/**
 * Builds the create request from the current location, shop, plan and template state. checkType 2
 * creates an introspection task; any other type creates a live-check task.
 */
fun CruiseShopNewFragment.createCruiseTask(){
    //1.创建巡店任务
    val deviceId = DeviceUtils.getDeviceIdNew()
    // The distance to the shop is computed once and used by both request kinds.
    val nowDistance: Int = CruiseSimpleUtils.getNowDistance(locationInfo, mShopListObj)
    val isInteract = coordinateInfo.isInteract
    //可能是审核，创建的是审核任务
    if (cruiseTaskState.checkType==2){
        mCruiseViewModel.createIntrospectionTask(
            CruiseShopParamsSet.createIntrospectionTask(
                null,
                uuid = deviceId,
                deptId = cruiseTaskState.shopId,
                address = locationInfo.address,
                signPic = filePath,
                detailId = planInfo.planDetailId,
                planId = planInfo.planTaskId,
                tempId = cruiseTaskState.templateId?.toInt() ?:0,
                latitude = locationInfo.aMapLocation?.latitude,
                longitude = locationInfo.aMapLocation?.longitude,
                distance = if (locationInfo.aMapLocation!=null) nowDistance.toDouble() else null,
                isCreateInRange = locationInfo.isEnable ,
                isInteract = isInteract,
            )
        )
        return
    }
    // The live-check request always sends the distance, along with the check type, the plan ids,
    // the plan-bound-template flag and the selected category ids.
    mCruiseViewModel.createLiveCheckTask(
        CruiseShopParamsSet.createLiveCheckTask(
            (requireActivity() as FragmentActivity),
            null,
            uuid = deviceId,
            deptId = cruiseTaskState.shopId,
            checkType = cruiseTaskState.checkType,
            address = locationInfo.address,
            signPic = filePath,
            detailId = planInfo.planDetailId ,
            checkPlanId = planInfo.planTaskId,
            taskId = planInfo.checkTaskId,
            tempId = cruiseTaskState.templateId?.toInt() ?:0,
            latitude = locationInfo.aMapLocation?.latitude,
            longitude = locationInfo.aMapLocation?.longitude,
            distance = nowDistance.toDouble(),
            isIntraction = isInteract,
            isCreateInRange = locationInfo.isEnable ,
            planBindTemplate = planInfo.isPlanWithTemplate,
            groupIds = uiState.categoryIds
        )
    )

}

/**
 * Decides what a new location is used for, in a fixed priority: first a template change, then a
 * pending one-time location send, then task creation, and last a plain range check.
 */
fun CruiseShopNewFragment.reportLocationToServer(mHandler: Handler) {
    KLog.i(TAG, "reportLocationToServer()~#isChangeTemplate:" + uiState.isChangeTemplate)
    // isChangeTemplate is cleared before use, so it acts once. With verifyRange 1 the in-range
    // flag is recomputed from the fix, verifyRange is reset to 0 and updateLiveCheck sends the
    // template, the sign-in pictures and the position. With any other verifyRange the flag is
    // simply used up.
    if (uiState.isChangeTemplate) {
        uiState.isChangeTemplate = false
        if (uiState.verifyRange == 1) {
            val aMapLocation = locationInfo.aMapLocation
            if (aMapLocation != null){
                locationInfo.isEnable = CompanyConfigUtils.calculateLineDistance(requireActivity() as Context,aMapLocation.latitude,aMapLocation.longitude, mShopListObj)
            }
            uiState.verifyRange = 0
            KLog.i(TAG, "update tempate v1 isEnable:" + locationInfo.isEnable + ",set verifyRange:0")
            val nowDistance: Int = CruiseSimpleUtils.getNowDistance(locationInfo, mShopListObj)
            presenter.updateLiveCheck(taskId = cruiseTaskState.taskId,
                templateId = cruiseTaskState.templateId,
                updateInRange = locationInfo.isEnable,
                signInPics = cruiseTaskState.signinPics,
                address = locationInfo.address,
                latitude = locationInfo.aMapLocation?.latitude,
                longitude = locationInfo.aMapLocation?.longitude,
                distance = nowDistance.toDouble()
            )
        }
    }else{
        //1.发送位置
        if (coordinateInfo.isSendLocation) {
            //需要再给后台发送位置
            coordinateInfo.isSendLocation = false
            // isSendLocation is one-shot as well: it is cleared before sendLocation, which then
            // re-arms the five-minute LOCATION_TASK.
            KLog.i(TAG, "reportLocationToServer()~#isSendLocation:" + coordinateInfo.isSendLocation)
            sendLocation(mHandler)
        } else {
            //2.判断是否需要创建的任务
            if (cruiseTaskState.isNeedCreate){
                // When the task still has to be created, the range is recomputed if a fix exists.
                // An out-of-range result (isEnable 0) shows a toast only when location
                // verification applies to this checkType, and the task is created either way.
                val aMapLocation = locationInfo.aMapLocation
                if (aMapLocation != null){
                    locationInfo.isEnable = CompanyConfigUtils.calculateLineDistance(requireActivity() as Context,aMapLocation.latitude,aMapLocation.longitude, mShopListObj)
                }
                if (locationInfo.isEnable == 0 && isLocationVerificationEnabled()){
                    ToastUtil.showToast(requireActivity() as Context?, getString(R.string.out_of_store_range))
                }
                createCruiseTask()
            }else if(uiState.verifyRange == 1) {
                // Otherwise a verifyRange of 1 sends the same updateLiveCheck as the template
                // branch and resets verifyRange to 0. With verifyRange 0 the location is not
                // reported.
                val aMapLocation = locationInfo.aMapLocation
                if (aMapLocation != null){
                    locationInfo.isEnable =
                        CompanyConfigUtils.calculateLineDistance(
                            requireActivity() as Context,
                            aMapLocation.latitude,
                            aMapLocation.longitude,
                            mShopListObj
                        )
                }
                uiState.verifyRange = 0
                KLog.i(TAG, "update tempate v1 isEnable:" + locationInfo.isEnable + ",set verifyRange:0")
                val nowDistance: Int = CruiseSimpleUtils.getNowDistance(locationInfo, mShopListObj)
                presenter.updateLiveCheck(taskId = cruiseTaskState.taskId,
                    templateId = cruiseTaskState.templateId,
                    updateInRange = locationInfo.isEnable,
                    signInPics = cruiseTaskState.signinPics,
                    address = locationInfo.address,
                    latitude = locationInfo.aMapLocation?.latitude,
                    longitude = locationInfo.aMapLocation?.longitude,
                    distance = nowDistance.toDouble()
                )
            }
        }
    }
}

/**
 * Marks the task as opened from a suspend link. On the main thread it scrolls to the item whose
 * viewShopId equals dbviewshopId and then runs AiSuspendLinkRunner on that row's AI schedule
 * adapter.
 */
fun CruiseShopNewFragment.suspendLink(startTime:String,dbviewshopId:Int,deviceId:Int,groupId:Int) {
    cruiseTaskState.isFromSuspend = true
    lifecycleScope.launch(Dispatchers.Main) {
        for (i in 0 until mDataList!!.size) {
            val viewShopId = dataHelper.getViewShopId(i)
            if (viewShopId == dbviewshopId.toString()) {
                KLog.i(TAG, "updateRecyclerView()~index:$i")
                // The row view is found only if findViewByPosition returns it after the scroll.
                // When the row is not laid out yet, the binding and the adapter are null and no
                // update runs.
                binding.linkage.scrollToPosition(i)
                val itemCoruiseShopSimpleBindingTemp = binding?.linkage?.secondaryLayoutManager?.findViewByPosition(i)
                    ?.let {
                    ItemCruiseShopSimpleBinding.bind(
                        it
                    )
                }
                val adapter = itemCoruiseShopSimpleBindingTemp?.recycleAi?.adapter as AiExecuteDateAdapter?
                if (adapter != null) {
                    // Updates the matching item's AI schedule on the main thread
                    lifecycleScope.launch(Dispatchers.Main) {
                        AiSuspendLinkRunner(
                            itemCoruiseShopSimpleBindingTemp!!,adapter,startTime,deviceId
                        )()
                    }
                }
                // The loop stops at the first matching item.
                break
            }
        }
    }

}

/**
 * Scrolls so that the target row reaches the top. A target outside the visible range uses
 * smoothScrollToPosition; a visible one scrolls by its top offset. For example, with rows 10 to 15
 * visible and position 13, child index 3 is used, and a top of 420 pixels scrolls the list up by
 * 420 pixels.
 */
fun CruiseShopNewFragment.moveToPosition(mRecyclerView: RecyclerView, position: Int) {
    val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
    val lastItem =
        mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
    if (position < firstItem || position > lastItem) {
        mRecyclerView.smoothScrollToPosition(position)
    } else {
        val newItem = position - firstItem
        val childAt = mRecyclerView.getChildAt(newItem)
        val movePixels = childAt.top
        mRecyclerView.smoothScrollBy(0, movePixels)
    }
}

/**
 * Rebuilds mDataList for single-card mode. The list has no template header and no parent rows,
 * only the detail items of each parent in order.
 */
fun CruiseShopNewFragment.setupSingleCardMode() {
    KLog.i(TAG, "setupSingleCardMode()~parentList size:${parentList?.size},startList size:${starList?.size}")
    parentList ?: return

    mFilterList?.clear()
    mDataList?.clear()
    // A recommend parent with id "-200" left at the head of parentList is removed before the
    // rebuild, because updateRecommendData adds it again when there are recommended items.
    if (!starList.isNullOrEmpty() && parentList?.get(0)?.id == "-200") {
        parentList?.removeAt(0)
    }
    starList?.clear()

    // positionX counts parent groups, including groups with no details, so parentPos matches the
    // group's index in parentList.
    var positionX = 0
    parentList?.forEach { evaluationEntity ->
        val groupName = evaluationEntity.id
        // getIsTemplate turns the parent id into the detailMap key for the current template mode.
        val groupTitle = presenter.getIsTemplate(groupName, cruiseTaskState.isTemplate)
        val matchDetails = detailMap?.get(groupTitle)
        matchDetails?.forEach { detail ->
            if (isSceneAssociationCheckItems && !filterIds.isNullOrEmpty()
                && detail.viewShopId?.toInt() !in filterIds!!) {
                // With scene association on and a non-empty filterIds, details whose viewShopId is
                // not listed are skipped and keep their old parent fields.
                return@forEach
            }
            // Each detail is stamped with its group name, map key, parent index, score type,
            // parent scores and overall score, so a card can be drawn without looking up its
            // parent.
            detail.apply {
                group = evaluationEntity.name
                title = groupTitle
                parentPos = positionX
                scoreType = uiState.scoreType
                parentEvaluationId = evaluationEntity.id
                parentViewShopName = evaluationEntity.name
                parentScore = evaluationEntity.score
                parentTotalScore = evaluationEntity.totalScore
                allTotalScore = "${mCruisePatrolCommon?.score}"
                isTemplate = cruiseTaskState.isTemplate
                totalNum = evaluationEntity.dbViewShopNum
            }

            // Swipe menus are off for every card in this mode.
            val childItem = ElemeGroupedItem(detail).apply {
                completeCount = evaluationEntity.completeCount
                dbViewShopNum = evaluationEntity.dbViewShopNum
                scoreType = uiState.scoreType
                isOpenSwipeMenu = false
            }
            mDataList?.add(childItem)
        }
        positionX++
    }

    // updateRecommendData runs before init, so its recommend flags are set before the linkage view
    // reads them. In single-card mode it does not add recommend items to mDataList.
    updateRecommendData()
    (binding as FragmentCruiseShopNewBinding).linkage.init(
        mDataList,
        primaryAdapterConfig as ILinkagePrimaryAdapterConfig,
        secondaryAdapterConfig as ILinkageSecondaryAdapterConfig<*>?,
        cruiseTaskState.isTemplate == 1,
        uiState.isAutoCloseCategory,
        uiState.isSimpleMode,
        uiState.isFixedSearch && currentDisplayMode != CruiseDisplayMode.SINGLE_CARD
    )
    mCruiseSimpleBottomDockerView?.refreshData(mDataList)

    // The template can only be switched when it may be modified and the task is neither multi-committed nor coordinated
    val isTemplateSwitchOpen = cruiseShopObj?.templateAllowModify != false
            && cruiseShopObj?.multiCommitState != 2 && coordinateInfo.isCoordinate != true
    // The stored template name is preferred; when it is blank, the name from mCruisePatrolCommon
    // is shown.
    val templateName = if (cruiseTaskState.templateName.isNullOrBlank()) {
        mCruisePatrolCommon?.templateName
    } else {
        cruiseTaskState.templateName
    }
    mCruiseSimpleBottomDockerView?.setTemplateName(templateName, isTemplateSwitchOpen)

    KLog.i(TAG, "viewModel update detailList size:${mDataList?.size}")
    // The finished list is posted to the view model's detailList.
    mCruiseViewModel.detailList.postValue(mDataList)
}

/**
 * Rebuilds mDataList from parentList and detailMap and re-initialises the linkage view.
 * Single-card mode either reruns an active search or scene filter or hands over to
 * setupSingleCardMode, so the steps below run only in grouped mode.
 */
fun CruiseShopNewFragment.updateRecyclerView() {
    KLog.i(TAG, "updateRecyclerView()~parentList size:${parentList?.size},startList size:${starList?.size},isCoordinate:${coordinateInfo.allowCooperate}")
    if (currentDisplayMode == CruiseDisplayMode.SINGLE_CARD) {
        if (isSearchOrSceneFilterActive()) {
            val keyword = secondaryAdapterConfig?.checkKeyWords ?: ""
            searchLocal(keyword)
            return
        }
        setupSingleCardMode()
        return
    }
    // Without a parentList nothing is rebuilt and the old list stays.
    parentList ?: return

    mFilterList?.clear()
    mDataList?.clear()
    if (!starList.isNullOrEmpty() && parentList?.get(0)?.id == "-200") {
        parentList?.removeAt(0)
    }
    starList?.clear()

    // Header
    val headerText = if (cruiseTaskState.templateName.isNullOrBlank()) {
        // The header shows the stored template name and id, falling back to those in
        // mCruisePatrolCommon when they are blank.
        mCruisePatrolCommon?.templateName
    } else {
        cruiseTaskState.templateName
    }
    val headerId = if (cruiseTaskState.templateId.isNullOrBlank()) {
        mCruisePatrolCommon?.templateId
    } else {
        cruiseTaskState.templateId
    }
    // The first row is the real template header. Its switch is turned off when the template may
    // not be modified, when the task is in multi-commit state 2, or when the patrol is
    // coordinated.
    ElemeGroupedItem(false,headerText).let {
        it.isRealHeader = true
        it.id = headerId
        KLog.i(TAG,"change head# template id: ${headerId} , templateName:${headerText}")
        if (cruiseShopObj?.templateAllowModify == false
            || cruiseShopObj?.multiCommitState == 2 || coordinateInfo.isCoordinate == true) {
            //如果是只读就设置为无切换
            it.isTemplateSwitchOpen = false
        }
        mDataList?.add(it)
    }

    var positionX = 0
    parentList?.forEach { evaluationEntity ->
        val parentItem = ElemeGroupedItem(requireContext(), evaluationEntity).apply {
            scoreType = uiState.scoreType
        }
        mDataList?.add(parentItem)

        val groupName = evaluationEntity.id
        val groupTitle = presenter.getIsTemplate(groupName, cruiseTaskState.isTemplate)
        val matchDetails = detailMap?.get(groupTitle)
        matchDetails?.forEach { detail ->
            if (isSceneAssociationCheckItems && !filterIds.isNullOrEmpty()
                && detail.viewShopId?.toInt() !in filterIds!!) {
                return@forEach
            }

            detail.apply {
                group = evaluationEntity.name
                title = groupTitle
                parentPos = positionX
                scoreType = uiState.scoreType
                parentEvaluationId = evaluationEntity.id
                parentViewShopName = evaluationEntity.name
                parentScore = evaluationEntity.score
                parentTotalScore = evaluationEntity.totalScore
                allTotalScore = "${mCruisePatrolCommon?.score}"
                isTemplate = cruiseTaskState.isTemplate
                totalNum = evaluationEntity.dbViewShopNum
            }

            val childItem = ElemeGroupedItem(detail).apply {
                completeCount = evaluationEntity.completeCount
                dbViewShopNum = evaluationEntity.dbViewShopNum
                scoreType = uiState.scoreType
                // A card gets a swipe menu only when its detail has no scoreOptions.
                isOpenSwipeMenu = detail.scoreOptions == null
            }
            mDataList?.add(childItem)
        }
        positionX++
    }

    // updateRecommendData may insert the recommend block at index 1, right after the template
    // header, and put a "-200" parent at the head of parentList.
    updateRecommendData()
    (binding as FragmentCruiseShopNewBinding).linkage.init(
        mDataList,
        primaryAdapterConfig as ILinkagePrimaryAdapterConfig,
        secondaryAdapterConfig as ILinkageSecondaryAdapterConfig<*>?,
        cruiseTaskState.isTemplate == 1,
        uiState.isAutoCloseCategory,
        uiState.isSimpleMode,
        uiState.isFixedSearch && currentDisplayMode != CruiseDisplayMode.SINGLE_CARD
    )
    // A pending header refresh runs after init, so it applies to the new adapter content.
    refreshTemplateHeaderIfNeeded()
    mCruiseSimpleBottomDockerView?.refreshData(mDataList)
    KLog.i(TAG, "viewModel update detailList size:${mDataList?.size}")
    mCruiseViewModel.detailList.postValue(mDataList)
}

/**
 * Uses up the pendingTemplateHeaderRefresh flag: it is cleared before the refresh, so one request
 * causes one refresh.
 */
private fun CruiseShopNewFragment.refreshTemplateHeaderIfNeeded() {
    if (!pendingTemplateHeaderRefresh) {
        return
    }
    pendingTemplateHeaderRefresh = false
    forceRefreshTemplateHeader()
}

/**
 * Marks row 0 as changed twice, once at once and once more in a block posted to the linkage view,
 * but only when row 0 is the real template header. Single-card lists have no such header and are
 * left alone.
 */
private fun CruiseShopNewFragment.forceRefreshTemplateHeader() {
    val headerItem = mDataList?.firstOrNull() ?: return
    if (!headerItem.isRealHeader) {
        return
    }
    KLog.i(TAG, "forceRefreshTemplateHeader()~headerId:${headerItem.id}, headerName:${headerItem.header}")
    (binding as FragmentCruiseShopNewBinding).linkage.secondaryAdapter?.notifyItemChanged(0)
    (binding as FragmentCruiseShopNewBinding).linkage.post {
        KLog.i(TAG, "forceRefreshTemplateHeader(post)~headerId:${headerItem.id}, headerName:${headerItem.header}")
        (binding as FragmentCruiseShopNewBinding).linkage.secondaryAdapter?.notifyItemChanged(0)
    }
}

/**
 * Builds the recommend block. When focus items are off, starList is cleared, and both the primary
 * adapter and the bottom docker are told there is nothing to recommend.
 */
internal fun CruiseShopNewFragment.updateRecommendData() {
    KLog.i(TAG, "updateRecommendData()~")
    if (!uiState.isShowFocusItem){
        KLog.i(TAG, "关闭重点推荐项~！close ,清除相关数据~!")
        starList?.clear()
        primaryAdapterConfig?.setHaveRecommend(false)
        mCruiseSimpleBottomDockerView?.setHaveRecommend(false)
    }else {
        // The source is mDataList when there is no keyword and no filterIds, and mFilterList
        // otherwise. Only detail rows whose info counts as recommended for the current checkType
        // are kept.
        starList = (if (secondaryAdapterConfig?.checkKeyWords.isNullOrBlank()) (if (filterIds.isNullOrEmpty()) mDataList else mFilterList) else mFilterList)
            ?.filter { it.isHeader.not() && it.isRealHeader.not() && it.info?.isRecommand(cruiseTaskState.checkType) == true }?.toMutableList()
        if (starList?.isNotEmpty() == true) {//有重点检查 ，向头部添加 状态保管
            secondary@ run {
                primaryAdapterConfig?.setHaveRecommend(false)
                mCruiseSimpleBottomDockerView?.setHaveRecommend(false)
                // A recommend header row is built with counts. recommendCount and dbViewShopNum
                // are the number of recommended items, and completeCount is how many of them are
                // complete; for example, 5 recommended items with 2 complete give 2 of 5. The same
                // counts are copied onto every recommended item.
                val ele = ElemeGroupedItem(true, requireActivity().getString(R.string.recommend_check_new))
                val entity = CruiseShopDBviewListObj()
                entity.title = requireActivity().getString(R.string.recommend_check_new)

                ele.info = entity
                ele.isRecommend = true
                ele.recommendCount = starList?.size ?: 0
                ele.completeCount = starList?.filter { it.info?.isComplete == true }?.size ?: 0
                ele.dbViewShopNum = starList?.size ?: 0
                ele.completeCount2 = starList?.filter { it.info?.isComplete == true && it.isHeader.not() && it.isRealHeader.not() }?.size ?: 0
                ele.dbViewShopNum2 = starList?.size ?: 0
                starList?.forEach { item ->
                    item.completeCount2 = ele.completeCount2
                    item.dbViewShopNum2 = ele.dbViewShopNum2
                }

                // The header goes to index 0 of starList, and a parent with id "-200" goes to the
                // head of parentList, which is how onCategoryBatch and the rebuilds recognise the
                // recommend group. Outside single-card mode the whole block is inserted into
                // mDataList at index 1, so recommended items appear twice in the list.
                starList!!.add(0, ele)
                parentList?.add(0, SubscribeEntity().apply { id = "-200" })
                if (currentDisplayMode != CruiseDisplayMode.SINGLE_CARD) {
                    mDataList?.addAll(1, starList!!)
                }
                // The recommend flags are set to false at the start of this branch and become true
                // only after the block is in place.
                primaryAdapterConfig?.setHaveRecommend(true)
                mCruiseSimpleBottomDockerView?.setHaveRecommend(true)
            }
        }
    }
}

internal fun CruiseShopNewFragment.handSaveInstanceState(outState: Bundle) {
    try {
        // Writes the task state into the bundle under the keys that getArgumentParams reads back.
        // detailMap goes to EasyDataStore as JSON under "data", and the bundle stores only a true
        // flag under the same name. The "boolean" key is always true, so a restored fragment reads
        // isHistory as true. An exception is printed, and the writes after it are skipped.
        outState.putInt("INTENT_TAG_TYPE", cruiseTaskState.isTemplate)
        outState.putInt("type", cruiseTaskState.checkType)
        outState.putString("id", cruiseTaskState.taskId)
        outState.putString("extra_id", cruiseTaskState.templateId)
        outState.putString("INTENT_SHOP_ID", cruiseTaskState.shopId)
        outState.putBoolean("boolean", true)
        outState.putString("tab_message", locationInfo.address)
        outState.putString("picture", filePath)
        outState.putSerializable("shop_list", mShopListObj as Serializable?)
        outState.putSerializable("list", parentList as Serializable)
        outState.putString("INTENT_SHOP_ID", cruiseTaskState.shopId)

        val save = CruiseSaveModel(detailMap)
        val toJson = Gson().toJson(save)
        EasyDataStore.putData(requireActivity(), "data", toJson)
        outState.putBoolean("data", true)
        outState.putInt("checktask_id", planInfo.checkTaskId)

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

internal fun CruiseShopNewFragment.toSubscribeTemplate(_isErrorSwitch: Boolean = false) {
    KLog.i(TAG, "toSubscribeTemplate(isErrorSwitch:${uiState.isErrorSwitch})~planInfo.planDetailId：${planInfo}.planDetailId")
    // Stores the error-switch flag and starts the background sync, then opens template selection
    // through CruiseShopFragmentHelper. The log line prints the flag before it is updated.
    uiState.isErrorSwitch = _isErrorSwitch
    // 启动后台同步任务
    openSyncBackGround()

    CruiseShopFragmentHelper.toSubscribeTemplate(requireActivity(), _isErrorSwitch, uiState,
        cruiseTaskState, mShopListObj, planInfo, parentList, TAG)
}

/**
 * 错误处理抽取  ，提供通用方案工具
 */
fun CruiseShopNewFragment.handleErrorCode(resultCode: String?, errorMessage: String?) {
    KLog.i(TAG, "resultCode :$resultCode , errorMessage:$errorMessage ~!")
    // RECORD_CHANGED in either the code or the message reloads all data through sendAllRequest.
    // Any other code and message pair is converted by CruiseShopUtils and shown in a snackbar.
    if("RECORD_CHANGED".equals(resultCode).not() && "RECORD_CHANGED".equals(errorMessage).not()){
        //提交失败 提示
        val errorStr = CruiseShopUtils.convertSuccessError(resultCode, errorMessage, resources)
        SnackbarUtils.showCommit(binding.cruiseShopLayout, errorStr)
    }else{
        //协同巡店 已经被其他处理 重新拉取数据
        sendAllRequest()
    }

}

/**
 * Clicks within 1000 ms of the last one are ignored. A non-coordinated commit, including
 * isCoordinate null, must pass onCheckTaskComplete(false); a coordinated commit with needCheck
 * runs the check with true. isCoordinate false then goes to checkOutWorkingTime, while true or
 * null goes to submitCruiseCommitPage with needCheck as the master flag. For example, isCoordinate
 * null with all items complete passes the first check and is submitted.
 */
internal fun CruiseShopNewFragment.onCommitTask(needCheck: Boolean = true, isCoordinate: Boolean? = false) {
    if (CommonUtils.isFastRepeatClick(1000)) {
        return
    }
    KLog.i(TAG, "onCommitTask(isMaster:$needCheck ,isCoordinate:$isCoordinate )")
    if(isCoordinate != true  && !onCheckTaskComplete(false)){
        KLog.i(TAG, "非协同巡店 继续检测完成度!onCheckTaskComplete()")
        return
    }
    //沟通状态
    if (isCoordinate == true &&  needCheck && !onCheckTaskComplete(isCoordinate == true)){
        KLog.i(TAG, "协同巡店发起人 继续检测完成度!onCheckTaskComplete()")
        return
    }
    if (isCoordinate  == false){
        checkOutWorkingTime()
    }else{
        submitCruiseCommitPage(needCheck)
    }

}

/**
 * 提交数据
 */
fun CruiseShopNewFragment.submitCruiseCommitPage(isMaster:Boolean){
    // Sends the task id in a JSON body to submitCooperator.
    val params = OkHttpRequestParams()
    params.addBodyParameter("taskId", cruiseTaskState.taskId)
    params.applicationJson()

    CruiseShopApi.getInstance().submitCooperator(params, object : OnResponseCallback<String?>() {
        override fun onStart() {}
        override fun onSuccess(data: String?) {
            KLog.d(TAG, "onSuccess:===>$data")
            val jsonObject = JSONObject(data)
            // Success means the response's isError is false or missing, since optBoolean returns
            // false for a missing key.
            val success = !jsonObject.optBoolean("isError")
            if (success) {
                // The master calls onMasterCommit and checks out with true; other participants
                // clear the locally saved drag data and call onCommitCoordinate.
                if(isMaster){
                    callBack?.onMasterCommit()
                    checkOutWorkingTime(true)
                }else{//清除数据
                    requireContext()?.let { CruiseSimpleUtils.clearDragCruise(it) }
                    callBack?.onCommitCoordinate()
                }
                return
            }
            // A failed body passes its code and message to handleErrorCode; optString gives empty
            // strings when they are missing.
            val resultCode = jsonObject.optString("code")
            val errorMessage = jsonObject.optString("message")
            handleErrorCode(resultCode, errorMessage)
        }
        // API error codes and transport failures go to the shared ErrorHandler methods instead of
        // handleErrorCode.
        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
            CruiseShopFragmentHelper.ErrorHandler.handleApiError(requireActivity(),resultCode,errorMessage)
        }
        override fun onFailure(errorCode: Int, message: String?) {
            CruiseShopFragmentHelper.ErrorHandler.handleFailure(TAG,errorCode,message)
        }
    })

}

/**
 * 检查全部未完成的巡店项，有未完成项时弹出提示或批量验收框
 */
public fun CruiseShopNewFragment.onCheckTaskComplete(isCoordinate: Boolean): Boolean {
    // Returns true only when every detail row in the secondary adapter is complete. Header rows
    // and the recommend header are skipped. Incomplete items are collected into
    // cruiseShopDBviewList once per viewShopId, since the recommend block repeats items.
    if (parentList != null && !ListUtils.isEmpty(parentList) && binding.linkage.primaryAdapter != null) {
        cruiseShopDBviewList.clear()
        for (i in 0 until binding.linkage.secondaryAdapter.items.size) {
            val elemeGroupedItem = binding.linkage.secondaryAdapter.items[i] as ElemeGroupedItem
            if (!elemeGroupedItem.isHeader && elemeGroupedItem.isRecommend != true && !elemeGroupedItem.isRealHeader) {
                val tempOne = elemeGroupedItem.info
                if (tempOne != null && !tempOne.isComplete) {
                    val filterList: List<*> = cruiseShopDBviewList.filter { it.viewShopId == tempOne.viewShopId }
                    if (filterList.isEmpty()) {
                        cruiseShopDBviewList.add(tempOne)
                    }
                }
            }
        }
        if (!ListUtils.isEmpty(cruiseShopDBviewList)) {
            // With batch sync allowed, the unfinished dialog lists these items and offers to
            // scroll back to the first unfinished row or to go on checking unfinished items;
            // otherwise a simple alert is shown. Either way the method returns false.
            if (CompanyConfigUtils.getCheckAllowBatchSync(requireActivity())) {
                //新批量验收:
                cruiseDialogManager?.showUnfinishedDialog(cruiseShopDBviewList,
                    cruiseTaskState,
                    isCoordinate,
                    cruiseShopObj,
                    presenter,
                    cruiseShopDBviewList,
                    false, goBack = {
                        binding.linkage.scrollToPosition(getUnfinishPosition())
                    },
                    goCheckUnFinish = {
                        KLog.i(TAG, "goCheckUnFinish()")
                        callBack?.goCheckUnFinish()
                    })
            } else {
                // The AlertDialog.Builder is created once and reused for later alerts.
                if (dialog == null) dialog =
                    AlertDialog.Builder(requireActivity())
                dialog!!.setMessage(getString(R.string.cruise_shop_subscribe_commit_check)).setCancelable(
                    false).setNegativeButton("", null).setPositiveButton(
                    R.string.commit
                ) { dialog, which -> dialog.dismiss() }
                    .show()
            }
            return false
        }
        return true
    } else {
        // Without parents or a primary adapter the task cannot be checked, so an error alert is
        // shown and false is returned.
        if (dialog == null) dialog =
            AlertDialog.Builder(requireActivity())
        dialog!!.setMessage(R.string.cruise_shop_error).setCancelable(false)
            .setNegativeButton("", null)
            .setPositiveButton(R.string.commit) { dialog, which -> dialog.dismiss() }
            .show()
        return false
    }
}

/**
 * 检查所选分类下未完成的巡店项，便于批量验收
 */
public fun CruiseShopNewFragment.onCategoryBatch(leftPos: Int, isCoordinate: Boolean = false): Boolean {
    // Runs the same check on items whose parentEvaluationId equals the id of parentList[leftPos].
    // The recommend group "-200" returns false at once.
    val data = parentList?.get(leftPos)
    KLog.i(TAG,
        "onCategorybatch leftPos:" + leftPos + " , name:" + data?.name + " , id:" + data?.id)
    if (data?.id == "-200") {
        return false
    }
    if (parentList != null && !ListUtils.isEmpty(parentList) && binding.linkage.primaryAdapter != null) {
        cruiseShopDBviewList.clear()
        // A parent with a null id collects nothing, so the method returns true.
        if ((data?.id ?: null) != null) {
            for (i in 0 until binding.linkage.secondaryAdapter.items.size) {
                val elemeGroupedItem = binding.linkage.secondaryAdapter.items[i] as ElemeGroupedItem
                if (!elemeGroupedItem.isHeader && elemeGroupedItem.isRecommend != true && !elemeGroupedItem.isRealHeader) {
                    val tempOne = elemeGroupedItem.info
                    if (tempOne != null && !tempOne.isComplete) {
                        if (tempOne.parentEvaluationId == data!!.id) {
                            val filterList: List<*> = cruiseShopDBviewList.filter { it.viewShopId == tempOne.viewShopId }
                            if (filterList.isEmpty()) {
                                cruiseShopDBviewList.add(tempOne)
                            }
                        }
                    }
                }
            }
        }
        if (!ListUtils.isEmpty(cruiseShopDBviewList)) {
            // The dialog opens only when the batch sync JSON config exists, but false is returned
            // whenever unfinished items exist, even when no dialog is shown.
            if (CruiseConfigUtils.getCheckAllowBatchSyncJson(requireActivity()) != null) {
                //新批量验收:
                cruiseDialogManager?.showUnfinishedDialog(cruiseShopDBviewList,
                    cruiseTaskState,
                    isCoordinate,
                    cruiseShopObj,
                    presenter,
                    cruiseShopDBviewList,
                    true, goBack = {
                        binding.linkage.scrollToPosition(getUnfinishPosition())
                    },
                    goCheckUnFinish = {
                        KLog.i(TAG, "goCheckUnFinish()")
                        callBack?.goCheckUnFinish()
                    })
            }
            return false
        }
        return true
    } else {
        if (dialog == null) dialog =
            AlertDialog.Builder(requireActivity())
        dialog?.setMessage(R.string.cruise_shop_error)?.setCancelable(false)
            ?.setNegativeButton("", null)
            ?.setPositiveButton(R.string.commit) { dialog, which -> dialog.dismiss() }
            ?.show()
        return false
    }
}

/**
 * @Description
 * 保存验收分数
 */
fun CruiseShopNewFragment.saveLiveCheckPoints(
    rulePosition: Int,
    isChecked: Boolean,
    position: Int,
    mParentPosition: Int,
    parentId: String?,
    taskId: String?,//大任务id
    detailId: String?,//巡店子项id
    status: Int?,//验收状态
    oldStatus: Int?, //验收老状态
    rulesList: List<CruiseRulesBo?>?, //验收分数
    oldScore: String?, //原始分数
    newScore: String?, //更新分数
    version: Int?, // 增量添加版本号
    reform: Reform? = null, // 整改信息(巡店用)
    isRequiredLiveRect: Int
) {
    KLog.i(TAG, "saveLiveCheckPoints taskID:" + taskId + " detailId: " + detailId)
    // Forwards to the presenter. Null rules are dropped, null, 0 and false fill three fixed
    // arguments, and the template mode comes from cruiseTaskState.
    presenter.saveLiveCheckPoints(context,
        rulePosition,
        isChecked,
        position,
        mParentPosition,
        parentId,
        taskId,
        detailId,
        status,
        oldStatus,
        rulesList?.filterNotNull()?.toMutableList(),
        null,
        0,
        cruiseTaskState.isTemplate,
        oldScore,
        newScore,
        isRequiredLiveRect,
        version, reform, false)
}

fun CruiseShopNewFragment.syncBeatchResult(beatchChecks: List<CruiseBeatchCheckBean>?) {
    KLog.i(TAG,
        "syncBeatchResult() sync data size:" + (beatchChecks?.size).toString())
    // Applies batch check results. Each bean's inspectionItemId is mapped to a position, and a
    // found item takes the new status and is written back into detailMap; a missing item is only
    // logged.
    beatchChecks?.let {
        for (cruiseBeatchCheckBean: CruiseBeatchCheckBean in it) {
            val position: Int =
                updateDetailPosition((cruiseBeatchCheckBean.inspectionItemId.toString()))
            if (position >= 0) {
                dataHelper.getDetailData(position)?.viewShopStatus = cruiseBeatchCheckBean.status
                refreshDetailMapSync(dataHelper.getDetailData(position))
            }
            KLog.i(TAG,
                "syncBeatchResult()" + position + "--------> sync status :" + cruiseBeatchCheckBean.status)
        }
    }

    //先刷新父级项的完成状态，再刷新列表
    lifecycleScope.launch(Dispatchers.Main) { mCruiseViewModel.refreshParentCompleteAll(parentList, mDataList)
    // Runs on the main thread after the parent completion counts are refreshed, so the rebuilt
    // list shows the new counts.
    updateRecyclerView() }
}

fun CruiseShopNewFragment.updateTemplateSuccess(
        data: CruiseShopObj?,
        mHandler: android.os.Handler
    ) {
        // Applies the server result of a template update, then rebuilds the parent list and hands
        // the detail to postDetailListSuccess.
        KLog.i(TAG, "updateLiveCheckSuccess~")

        // Unsent local submit records for this task are deleted on the IO dispatcher, without
        // waiting for the rest of this method.
        lifecycleScope.launch(Dispatchers.IO) {
            com.teldatro.dblib.DbService.getInstance(requireActivity())
                .deleteCruiseSubmitByTaskId(cruiseTaskState.taskId)
        }



        uiState.scoreType = data?.scoreType
        coordinateInfo.allowCooperate = data?.allowCooperate
        // The task is in template mode exactly when the result has a non-empty templateId.
        cruiseTaskState.isTemplate = if (!TextUtils.isEmpty(data?.templateId)) {
            1
        } else {
            0
        }

        val result = com.teldatro.model.cruise.CruiseLiveTaskResult()
        val deptId = data?.deptId
        // deptId is parsed to an Int, with -1 when it is absent.
        val deptIdInt = deptId?.toInt() ?: -1
        result.setDeptId(deptIdInt)
        result.setDeptName(data?.deptName)
        result.taskId = cruiseTaskState.taskId
        result.setIsTemplate(cruiseTaskState.isTemplate)
        callBack?.onInitFinished(result, coordinateInfo.allowCooperate)

        mCruiseSimpleBottomDockerView?.stopLoadingView()

        // Scores and template info in mCruisePatrolCommon are updated only when a callback is
        // attached. templateExist is "1" only in template mode with a non-empty name, and missing
        // scores become 0.0.
        if (null != callBack) {
            cruiseTaskState.signOutNecessary =
                data?.signOutNecessary ?: cruiseTaskState.signOutNecessary


            mCruisePatrolCommon?.score = data?.score?.score?.toDouble() ?: 0.0
            mCruisePatrolCommon?.totalScore = data?.score?.totalScore?.toDouble() ?: 0.0
            mCruisePatrolCommon?.revertScoreDisplay = data?.revertScoreDisplay ?: 0
            mCruisePatrolCommon?.redudenceScore = data?.score?.redudenceScore?.toDouble()
            mCruisePatrolCommon?.templateId = data?.templateId
            if (cruiseTaskState.isTemplate == 1 && !TextUtils.isEmpty(data?.templateName)) {
                mCruisePatrolCommon?.templateExist = "1"
            } else {
                mCruisePatrolCommon?.templateExist = "0"
            }

            mCruisePatrolCommon?.templateName = data?.templateName

            KLog.i(
                TAG,
                "cruise patrol common score changed!~~~~~?!score :" + mCruisePatrolCommon?.score +
                    ", total:" + mCruisePatrolCommon?.totalScore
            )
            mCruiseViewModel.mCruiseData?.postValue(mCruisePatrolCommon)
        }

        mCruiseViewModel.updateTaskState(cruiseTaskState)
        mCruiseViewModel.updateUIState(uiState)
        // parentList is rebuilt from the result's groups, with score and standardScore defaulting
        // to "0"; a null result leaves it empty.
        parentList?.clear()
        mFilterList?.clear()

        if (null != data) {
            data.groups.let {
                it?.forEach { item ->
                    val mParent: com.teldatro.model.cruise.SubscribeEntity =
                        com.teldatro.model.cruise.SubscribeEntity(
                            item.id,
                            item.name,
                            item.completeCount ?: 0,
                            item.dbViewShopNum ?: 0
                        )

                    mParent.score = (item.score ?: "0").toString()
                    mParent.totalScore = (item.standardScore ?: "0").toString()
                    parentList?.add(mParent)

                }
            }
        }

        // UPADATE_TASK is sent to the handler before postDetailListSuccess processes the detail.
        mHandler.sendEmptyMessage(CruiseShopNewFragment.UPADATE_TASK)
        postDetailListSuccess(data)

    }

 fun CruiseShopNewFragment.updateDetailMap(
        destData: com.teldatro.model.cruise.CruiseShopDBviewListObj?
    ) {
        KLog.i(
            TAG,
            "updateDetailMap#更新右侧列表得分.~\$" + destData?.viewShopName
        )
        // Writes one item back into detailMap and rebuilds the whole list, so each change made
        // through here costs a full rebuild.
        refreshDetailMapSync(destData)

        updateRecyclerView()


    }

fun CruiseShopNewFragment.setAutoCloseCategory(isClose: Boolean) {
    KLog.i(
        TAG,
        "setAutoCloseCategory#设置左侧的分类是否自动关闭.isClose:" + isClose
    )

    // Stores the flag in uiState, where the next list init reads it, and applies it to the linkage
    // view at once.
    uiState.apply {
        isAutoCloseCategory = isClose
    }
    binding?.linkage?.setAutoCloseCategory(
        isClose
    )
}

fun CruiseShopNewFragment.setModelSimple(
        isSimple: Boolean,
        currentDisplayMode: CruiseDisplayMode
    ) {
        KLog.i(
            TAG,
            "setModelSimple#设置为简单模式.isSimple:" + isSimple + ",currentDisplayMode:" + currentDisplayMode
        )
        // Stores simple mode and picks the linkage simpleMode: 11 when not simple, 12 when simple
        // in single-card mode, and 10 when simple in any other mode. The mode tested is the
        // parameter, which shadows the fragment's own currentDisplayMode.
        uiState.isSimpleMode = isSimple
        if (!isSimple) {
            binding!!.linkage.simpleMode = 11
        } else {
            if (currentDisplayMode === CruiseDisplayMode.SINGLE_CARD) {
                binding!!.linkage.simpleMode = 12
            } else {
                binding!!.linkage.simpleMode = 10
            }
        }
    }

fun CruiseShopNewFragment.setFixedSearch(isFixed: Boolean) {
    KLog.i(TAG, "setFixedSearch#是否固定搜索框.isFixed:" + isFixed)

    // The flag is stored in uiState; the next list init uses it only outside single-card mode.
    // Single-card search mode is then reapplied.
    uiState.apply {
        isFixedSearch = isFixed
    }

    applySingleCardSearchMode()
}

 fun CruiseShopNewFragment.refreshDetailMapSync(
        destData: com.teldatro.model.cruise.CruiseShopDBviewListObj?
    ) {
        //refresh detailMap
        KLog.i(
            TAG,
            "updateDetailMap#更新右侧列表得分.~\$" + destData?.viewShopName + ",viewShopId:" + destData?.viewShopId
        )
        //取得父项的id和对应的模板id
        val parentId: String? = destData?.parentEvaluationId //父分类的id
        // Finds the item's group by its parentEvaluationId, mapped to the detailMap key for the
        // current template mode, and replaces the entry with the same viewShopId by destData. A
        // missing group gives a null index and a missing item gives -1; both leave the map
        // unchanged.
        val parentIdKey: String =
            presenter.getIsTemplate(
                parentId,
                cruiseTaskState.isTemplate
        )
        var index: Int? = null
        index = detailMap?.get(parentIdKey)
            ?.indexOfFirst { it.viewShopId == destData?.viewShopId }

        // -1: the shop is not in the list, nothing to replace
        if (null != index && null != destData && index != -1) {
            detailMap?.get(parentIdKey)?.set(index, destData)
        }

    }

/**
 * Runs once a task exists. It marks the task created, selects the first parent, computes the
 * detailMap key and the item count, shows loading and requests the task detail.
 */
fun CruiseShopNewFragment.handCreateTask(mHandler: android.os.Handler) {
    cruiseTaskState.isCreate = true

    uiState.apply {
        parentPosition = 0
    }

    parentId = parentList?.get(uiState.parentPosition)?.id
    parentIdKey = presenter.getIsTemplate(
        parentId,
        cruiseTaskState.isTemplate
    )
    statistics.allNum = statisticsAllNum()
    secondaryAdapterConfig?.setIsTemplate(cruiseTaskState.isTemplate)
    showLoadingView()
    mCruiseViewModel.getTaskDetail(cruiseTaskState.taskId)
    // Any pending SYSC_TASK is removed first, so only one sync message is queued, 60000 ms (one
    // minute) later.
    if (mHandler.hasMessages(CruiseShopNewFragment.SYSC_TASK)) {
        mHandler.removeMessages(CruiseShopNewFragment.SYSC_TASK)
    }
    mHandler.sendEmptyMessageDelayed(CruiseShopNewFragment.SYSC_TASK, 60000)
    // The mid-task location timer is started as well.
    sendMidLocation(mHandler)
}

 fun CruiseShopNewFragment.sendMidLocation(mHandler: android.os.Handler) {
    // Acts only when the company allows mid-task location. The pending LOCATION_TASK is replaced
    // by a new one 300000 ms (five minutes) later, so repeated calls leave one queued.
    if (CompanyConfigUtils.getAllowMidLocation(requireContext())) {
        CruiseShopFragmentHelper.Logger.logMethodEntry(TAG, "sendMidLocation")

        if (mHandler.hasMessages(CruiseShopNewFragment.LOCATION_TASK)) {
            mHandler.removeMessages(CruiseShopNewFragment.LOCATION_TASK)
        }
        mHandler.sendEmptyMessageDelayed(CruiseShopNewFragment.LOCATION_TASK, 300000)
    }
}

/**
 * Reports the current position and its distance to the shop, then re-arms the five-minute timer.
 */
fun CruiseShopNewFragment.sendLocation(mHandler: Handler) {
    KLog.i(TAG, "sendLocation()~定位成功后5分钟发送一次.locationInfo.aMapLocation:${locationInfo.aMapLocation}")
    var distance = 0
    // The cached map type chooses the distance formula: values other than 0 and 2 use getDistance
    // below, while 0 and 2 use AMapUtils. Missing shop or device coordinates become 0.0.
    with(LoginUtils.getMapCache(requireContext())) {
        val latLngShopV1 = LatLng(mShopListObj?.latitude?.toDouble() ?: 0.00,
            mShopListObj?.longitude?.toDouble() ?: 0.00
        )
        val latLngMeV1 = LatLng(locationInfo.aMapLocation?.latitude?: 0.00,
            locationInfo.aMapLocation?.longitude ?: 0.00)
        //计算经纬度差值，按地图类型选择计算方式
        if (this != 0 && this != 2) {
            distance = getDistance(latLngShopV1, latLngMeV1).toInt()
        } else{
            distance = AMapUtils.calculateLineDistance(latLngMeV1, latLngShopV1).roundToInt()
        }
        // The in-range flag is recomputed from the same position.
        locationInfo.isEnable = CompanyConfigUtils.calculateLineDistance(requireActivity(),
            locationInfo.aMapLocation?.latitude ?: 0.00, locationInfo.aMapLocation?.longitude ?: 0.00, mShopListObj)

        // Coordinates are sent as strings; a missing location is sent as the text "null", which is
        // what Kotlin's toString gives for a null value.
        presenter.calShopLocation(cruiseTaskState.taskId, locationInfo.address, locationInfo.isEnable,
            distance.toString(),
            locationInfo.aMapLocation?.longitude.toString(),
            locationInfo.aMapLocation?.latitude.toString())

        sendMidLocation(mHandler)
    }
}

/**
 * 计算两点的直线距离，返回米
 */
private fun getDistance(aLatLng: LatLng, bLatLng: LatLng): Double {
    // Computes the great-circle distance in meters by the spherical law of cosines, on a sphere of
    // radius 6370996.81 m, with angles in radians. For example, two points on the same meridian
    // one degree of latitude apart give an arc of about 0.017453 rad, roughly 111195 m.
    val EARTH_RADIUS = 6370996.81
    val radiansAX: Double = aLatLng.longitude * (Math.PI / 180.0); // A经弧度
    val radiansAY: Double = aLatLng.latitude * (Math.PI / 180.0); // A纬弧度
    val radiansBX: Double = bLatLng.longitude * (Math.PI / 180.0); // B经弧度
    val radiansBY: Double = bLatLng.latitude * (Math.PI / 180.0); // B纬弧度
    val cos: Double = Math.cos(radiansAY) * Math.cos(radiansBY) * Math.cos(radiansAX - radiansBX) + Math.sin(radiansAY) * Math.sin(radiansBY);
    val acos: Double = Math.acos(cos); // 反余弦
    return EARTH_RADIUS * acos; // 最终结果
}

//--------------------------------------------------------------------------------------------------
/**
 * 更新所有CategoryScore
 */
fun CruiseShopNewFragment.updateCategoryScore(scoreDetail: LiveCheckResult.ScoreDetail?) {
    KLog.i(TAG, "updateCategory() scoreDetail:$scoreDetail")
    // Copies server scores into the current list. Each child of scoreDetail updates the group
    // header row with the same id, and each of its own children updates the detail whose
    // viewShopId matches, along with that detail's parent score and the overall score. The loop
    // walks a snapshot of mDataList, but the rows are the same objects, so the changes show in the
    // live list.
    scoreDetail?.let {
        mDataList?.toList()?.let { list ->
            it.children?.forEach { score ->
                list.forEach { header ->
                    if (header.isHeader && header.id == score?.id) {
                        header.score =  score?.showScore
                        header.totalScore = score?.totalScore
                        KLog.i(TAG, "update 分类 id~${header.id} score: ${score?.showScore} /${score?.totalScore} ,${header?.info?.viewShopName}")
                    }
                }

                if (score != null) {
                    score.children?.forEach { scoreItem ->
                        list.forEach { cloudItem ->
                            val info = cloudItem.info
                            if (info != null && info.viewShopId == scoreItem?.id) {
                                info.score = scoreItem?.showScore
                                info.parentScore = score.showScore
                                info.allTotalScore = it.showScore
                            }
                        }
                    }
                }
            }
        }
    }
}

//--------------------------------------------------------------------------------------------------
fun CruiseShopNewFragment.handCreateTaskError(resultCode: String?) {
    KLog.i( TAG, "resultCode:$resultCode")
    // The state view shows a retry button. The expired codes "EXCEEDED_VALIDITY" and "91035" add
    // the service_expired_renew_retry message.
    if (resultCode == "EXCEEDED_VALIDITY" || resultCode == "91035")
        binding.cruiseShopLayoutStateView.showRetryWithMsg(requireActivity().getString(R.string.service_expired_renew_retry))
    else
        binding.cruiseShopLayoutStateView.showRetry()

    // CruiseShopUtils turns the code into tips and a success flag. An unsuccessful result gets the
    // template-switch retry dialog. A successful one continues: undone-plan codes also get the
    // retry dialog; expired codes get a confirm dialog whose second button, shown only when
    // PRIVILEGE_COST_CENTER is stored as true, routes to the cost center and finishes the
    // activity; without a plan-bound template, any code except the uncommit codes goes back with
    // the tips; otherwise a close dialog finishes the activity.
    CruiseShopUtils.createLiveCheckSuccessError(requireContext(), resultCode, planInfo.isPlanWithTemplate){ isSuccess, errorTips ->
        if (!isSuccess){
            createFailRetry(errorTips)
        }else{
            if (resultCode == "EXIST_UNDONE_PLAN_PROHIBIT_NORMAL" || resultCode == "91010") {
                createFailRetry(errorTips)
            } else if (resultCode == "EXCEEDED_VALIDITY" || resultCode == "91035") {
                KLog.i(TAG, "isPlanWithTemplate:${planInfo.isPlanWithTemplate} , tips:${errorTips}")
                cruiseDialogManager?.showConfirmDialog(
                    null, SpannableString(errorTips).toString(),
                    requireActivity().getString(R.string.homev2_dialog_neg), if (EasyDataStore.getData(requireActivity(), "PRIVILEGE_COST_CENTER", false) as Boolean) requireActivity().getString(R.string.btn_goto_pay) else null, null, {
                        KLog.i(TAG, "欠费，跳转费用中心: resultCode=$resultCode")
                        OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()
                        requireActivity().finish()
                    }, false
                )
            } else if (!planInfo.isPlanWithTemplate && resultCode != "EXIST_UNCOMMIT_PROHIBIT_CREATE" && resultCode != "91016"){
                CruiseSimpleUtils.goBackWithErrorTips( requireActivity(), errorTips)
            } else {
                KLog.i(TAG, "isPlanWithTemplate:${planInfo.isPlanWithTemplate} , tips:${errorTips}")
                cruiseDialogManager?.showConfirmDialog(
                    null, SpannableString(errorTips).toString(),
                    null, activity?.getString(R.string.btn_close), null, {
                        requireActivity().finish()
                    }, false
                )
            }
        }
    }
}

private fun CruiseShopNewFragment.createFailRetry(errorTips: String?) {
    // Restores the template id saved in templateIdCache, if there is one, then offers a dialog
    // whose confirm button reopens template selection with the error-switch flag set.
    cruiseTaskState.templateIdCache?.also { cruiseTaskState.templateId = it }
    cruiseDialogManager?.showConfirmDialog(
        activity?.getString(R.string.create_order_tip), errorTips,
        activity?.getString(R.string.text_close),
        activity?.getString(R.string.dialog_switch_temp), null, {
            toSubscribeTemplate(true)
        }, true
    )
}

fun CruiseShopNewFragment.showTemplateDialog(){
    // Loads the templates for the shop and checkType and shows them through
    // ShowTemplateDialogCallback, but only when isMiniSo is true; otherwise nothing happens.
    if (VersionUtil.getInstance(requireActivity())?.isMiniSo == true) {
        CruiseShopApi.getInstance().getCheckTemplatesApp(
            CruiseShopParamsSet.getCheckTemplates(
                this,
                mShopListObj?.id?.toString(), 0, null,
                cruiseTaskState.checkType),
            ShowTemplateDialogCallback(this, requireActivity()))
    }
}

/**
 * 巡店详情加载成功：同步任务状态、必要时重建父列表并刷新界面
 *
 * @param data 巡店详情返回的巡店对象
 */
fun CruiseShopNewFragment.handPostDetailListSuccess(data: CruiseShopObj?) {
    KLog.i(TAG, "get dept close str:" + data?.depClosure)
    // A cooperator who is not the creator, in mode 1, with out-of-range invitations disallowed,
    // has their position handled by dealCooperateLocation before the detail is applied.
    if (data?.mode == 1 && LoginUtils.getCachedUserId() != data.creatorId.toString()
        && data.config?.allowInvitedOutRange == false) {
        //当前用户不是创建人且不允许超范围巡检时，处理协同人位置
        dealCooperateLocation()
    }
    // All later work runs on the main thread inside one try block; an exception stops processing
    // of the remaining groups and is only printed.
    lifecycleScope.launch(Dispatchers.Main){
        try {
            mCruiseViewModel.mCruiseTaskDetail?.postValue(data)
            callBack?.onShowCommit()
            cruiseShopObj = data
            syncTaskDetailState(data)
            // The parent list is rebuilt only when the group ids differ from the current parent
            // ids.
            if (shouldRebuildParentList(data)) {
                rebuildParentList(data)
            }
            secondaryAdapterConfig?.setCruiseConfigSnap(cruiseShopObj?.config)
            secondaryAdapterConfig?.createTime = data?.createTime
            secondaryAdapterConfig?.setShareConfigSnap(data?.allowCase, data?.allowExternalSharing)
            mCruiseViewModel.cruiseShopObj?.postValue(cruiseShopObj)
            if (data != null) {
                // For each group the matching parent index is found by id. Rule descriptions are
                // copied, and in template mode the completion counts are copied too.
                data.groups.forEachIndexed { position, group ->
                    val parentRealPosition = CruiseShopFragmentHelper.getParentRealPosition(group.id,
                        parentList
                    )
                    parentList?.get(parentRealPosition)?.ruleDescriptions =
                        group.ruleDescriptions
                    if (cruiseTaskState.isTemplate == 1) {
                        parentList?.get(parentRealPosition)?.completeCount =
                            group.completeCount ?: 0
                        parentList?.get(parentRealPosition)?.dbViewShopNum =
                            group.dbViewShopNum ?: 0
                    }

                    // 找到第一个不合格项并回调其位置
                    var firstUnqualifiedPosition = 0
                    // Finds the first item with viewShopStatus 0. firstUnqualifiedPosition counts
                    // the items before it, and the target is that count plus one, unless the
                    // linkage view has a header position for uiState.parentPosition, which then
                    // wins. For example, statuses 1, 1, 0 give 3 when there is no header position.
                    // The callback fires once for each group that has such an item.
                    for (item in group.viewShopBoList.toList()) {
                        if (item.viewShopStatus != 0) {
                            firstUnqualifiedPosition++
                            continue
                        }
                        var targetPosition = firstUnqualifiedPosition + 1
                        val headerPositions = binding.linkage.headerPositions
                        if (headerPositions.size > uiState.parentPosition) {
                            val y = binding.linkage.headerPositions?.get(uiState.parentPosition)
                            targetPosition = y ?: ++firstUnqualifiedPosition
                        }
                        KLog.i(TAG, "first unqualified pos: $targetPosition callback!~")
                        callBack?.onFailPictureSuccesss(
                            targetPosition,
                            item.recordCreateTime!!
                        )
                        break
                    }

                    // Items get an empty picture list when theirs is null, and every item whose
                    // status is not 2 is marked complete.
                    group.viewShopBoList.toList().forEach {
                        if (it.pictureList == null) {
                            KLog.d(
                                TAG,
                                "postDetailListSuccess ----List size:${it.pictureList?.size.toString()}  postion:$position"
                            )
                            it.pictureList = ArrayList()
                        }
                        if (it.viewShopStatus != 2) it.isComplete = true
                    }
                    // The group's items are stored in detailMap under the key built from the
                    // parent's id and the template mode, replacing any earlier list.
                    detailMap?.put(
                        presenter.getIsTemplate(
                            parentList?.get(parentRealPosition)?.id,
                            cruiseTaskState.isTemplate
                        ),
                        group.viewShopBoList
                    )
                }

                // After all groups, the cooperation flag is taken from the result, the callback is
                // told init has finished, the content is shown and the list is rebuilt; a pending
                // target item is scrolled to last.
                coordinateInfo.allowCooperate = data.allowCooperate == true
                KLog.i(TAG, "${"同步协同开关"}allowCooperate：${coordinateInfo.allowCooperate} #onInitFinished()~")
                val enregistrement = CruiseLiveTaskResult().apply {
                    deptId = mShopListObj?.id?:-1
                    deptName = mShopListObj?.name
                    taskId = cruiseTaskState.taskId
                    isTemplate = cruiseTaskState.isTemplate
                }
                callBack?.onInitFinished(enregistrement, coordinateInfo.allowCooperate)
                mCruiseSimpleBottomDockerView?.stopLoadingView()
                KLog.i(TAG, "binding.cruiseShopLayoutStateView.showContent()~")
                binding.cruiseShopLayoutStateView.showContent()
                updateRecyclerView()

                if (targetViewShopId != null) {
                    scrollToTargetItem()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * 同步巡店详情返回的各类参数到本地状态
 *
 * @param data 巡店详情返回的巡店对象
 */
private fun CruiseShopNewFragment.syncTaskDetailState(data: CruiseShopObj?) {
    // Copies from the detail into local state: the task id (kept when the result has none), the
    // template, the sign-out need, the cooperation flag and the scores. It then pushes the task
    // state, the UI state and the patrol common data to the view model. Missing scores are read as
    // "0"; a null result changes nothing.
    data?.let {
        cruiseTaskState.taskId = it.taskId ?: cruiseTaskState.taskId
        cruiseTaskState.templateId = it.templateId
        cruiseTaskState.templateName = it.templateName
        cruiseTaskState.isTemplate = if (TextUtils.isEmpty(it.templateId)) 0 else 1
        //是否支持交班打卡：0，1
        cruiseTaskState.signOutNecessary = it.signOutNecessary ?: cruiseTaskState.signOutNecessary
        coordinateInfo.allowCooperate = it.allowCooperate == true
        secondaryAdapterConfig?.setIsTemplate(cruiseTaskState.isTemplate)
        mCruisePatrolCommon?.score = (it.score?.score ?: "0").toDouble()
        mCruisePatrolCommon?.totalScore = (it.score?.totalScore ?: "0").toDouble()
        mCruisePatrolCommon?.revertScoreDisplay = it.revertScoreDisplay
        mCruisePatrolCommon?.redudenceScore = it.score?.redudenceScore?.toDouble()
        mCruisePatrolCommon?.templateId = it.templateId
        mCruisePatrolCommon?.templateName = it.templateName
        mCruisePatrolCommon?.scoreDetail = it.score

        KLog.i(TAG, "syncTaskDetailState#mCruisePatrolCommon.id=,"+it.templateId+" , templateName:"+it.templateName)
        mCruisePatrolCommon?.templateExist =
            if (cruiseTaskState.isTemplate == 1 && !TextUtils.isEmpty(it.templateName)) "1" else "0"
        mCruiseViewModel.updateTaskState(cruiseTaskState)
        mCruiseViewModel.updateUIState(uiState)
        mCruiseViewModel.mCruiseData?.postValue(mCruisePatrolCommon)
    }
}

private fun CruiseShopNewFragment.shouldRebuildParentList(data: CruiseShopObj?): Boolean {
    // Compares group ids with parent ids in order, and a result without groups returns false. For
    // example, parents a, b against groups b, a cause a rebuild, and a leading "-200" recommend
    // parent also makes the lists differ.
    val newIds = data?.groups?.mapNotNull { it.id } ?: return false
    val oldIds = parentList?.mapNotNull { it.id } ?: emptyList()
    return newIds.size != oldIds.size || newIds != oldIds
}

/**
 * 重新构建父列表数据
 *
 * @param data 巡店详情返回的巡店对象
 */
private fun CruiseShopNewFragment.rebuildParentList(data: CruiseShopObj?) {
    // Clears the parents and the filter list, then creates one parent per group with its counts,
    // with score and standard score defaulting to "0".
    parentList?.clear()
    mFilterList?.clear()
    data?.groups?.forEach {
        val group = SubscribeEntity(
            it.id,
            it.name,
            it.completeCount ?: 0,
            it.dbViewShopNum ?: 0
        ).apply {
            score = (it.score ?: "0").toString()
            totalScore = (it.standardScore ?: "0").toString()
        }

        parentList?.add(group)
    }
}

/**
 * 滚动到目标元素
 */
private fun CruiseShopNewFragment.scrollToTargetItem() {
    // Looks up the row with targetViewShopId in mDataList. When it is found, after 500 ms the
    // item's parent is selected in the primary list, the list scrolls to the row, and
    // targetViewShopId is cleared so the same scroll does not run again. When it is not found, the
    // target stays set.
    val targetViewShopId = targetViewShopId
    if (targetViewShopId != null) {
        var pos = -1
        var parentPos = 0
        mDataList?.firstOrNull { it.info?.viewShopId == targetViewShopId }?.let { item ->
            pos = mDataList?.indexOf(item) ?: -1
            parentPos = item.info?.parentPos ?: 0
        }
        if (pos >= 0) {
            binding.linkage.postDelayed({
                // 设置当前显示的一级栏目
                binding.linkage.primaryAdapter.selectedPosition = parentPos
                binding.linkage.scrollToPosition(pos)

                // 清除目标元素引用，避免重复滚动
                this.targetViewShopId = null
            }, 500L)
        }
    }
}

/**
 * 滚动到第一个未完成的元素
 */
private fun CruiseShopNewFragment.scrollToUndoneItem() {
    // Finds the first row with incomplete info and its parent. The position is capped at the last
    // index, and the delayed scroll runs only for positions above 3, so rows near the top are left
    // in place.
    var pos = 0
    var parentPos = 0
    mDataList?.toList()?.firstOrNull { it.info != null && !it.info!!.isComplete }?.let { item ->
        parentPos = item.info?.parentPos ?: 0
        pos = mDataList?.indexOf(item) ?: 0
        KLog.i(TAG, "find the undone item pos:$pos ,parentPos:$parentPos")
    }
    if (pos > (mDataList?.size ?: 0) - 1) {
        pos = (mDataList?.size ?: 0) - 1
    }
    KLog.i(TAG, "scrollToUndoneItem()~ pos:$pos")
    if (pos > 3) {
        binding.linkage.postDelayed({
            // 设置当前显示的一级栏目
            binding.linkage.primaryAdapter.selectedPosition = parentPos
            binding.linkage.scrollToPosition(pos)
            KLog.i(TAG, "delay scrollToUndoneItem()~ pos:$pos ,parentPos:$parentPos")
        }, 500L)
    }
}

/**
 * 滚动到第一个未完成的item
 */
fun CruiseShopNewFragment.scrollToUndoneItem(parentPos: Int) {
    CruiseShopFragmentHelper.Logger.logMethodEntry(TAG, "scrollToUndoneItem", "parentPos" to parentPos)
    
    // Selects the parent and, when its group has items, scrolls to its first incomplete item, also
    // recording that position as the parent's undonePos.
    uiState.parentPosition = parentPos
    parentId = parentList?.get(parentPos)?.id
    parentIdKey = presenter.getIsTemplate(parentId, cruiseTaskState.isTemplate)
    
    if ((detailMap?.get(parentIdKey)?.size ?: 0) > 0) {
        // 查找第一个未完成的item
        val detailList = detailMap?.get(parentIdKey)
        callBack?.returnLiving()
        // firstUndoneChildPosition ends as the index of the first incomplete item, or as the group
        // size when every item is complete.
        var firstUndoneChildPosition = 0
        if (detailList != null) {
            for (item in detailList) {
                KLog.w(TAG, "pos: $firstUndoneChildPosition isComplete :${item.isComplete}")
                if (!item.isComplete) {
                    KLog.w(TAG, "undone acture pos is newPos:$firstUndoneChildPosition")
                    break
                }
                firstUndoneChildPosition++
            }
        }
        
        val undoneChildIndex = firstUndoneChildPosition
        // 索引超出范围时，定位到该分组的头部位置
        if (firstUndoneChildPosition > (detailList?.size ?: -1)) {
            
            val currentItemPosition =
                binding.linkage.headerPositions?.get(parentPos) ?: detailList?.size ?: 0
            firstUndoneChildPosition = currentItemPosition
            parentList?.get(parentPos)?.undonePos = currentItemPosition
        } else {
            // The adapter position is the group's header position plus that index. For example,
            // header 5 and index 1 give 6, which is stored as undonePos; since 1 is below the last
            // index, the scroll goes to 7.
            val headerPositions: Int =
                binding.linkage.headerPositions?.get(parentPos) ?: 0
            val currentItemPosition = headerPositions + firstUndoneChildPosition
            parentList?.get(parentPos)?.undonePos = currentItemPosition
            firstUndoneChildPosition = currentItemPosition
        }
        
        // 计算子项位置
        if (undoneChildIndex < (detailList?.size ?: 0) - 1) {
            firstUndoneChildPosition++
        }

        binding.linkage.scrollToPosition(firstUndoneChildPosition)
    }
}

/**
 * 禁用/启用右侧RecyclerView的触摸事件
 *
 * @param isForbidden 是否禁用触摸
 */
fun CruiseShopNewFragment.interruptTouchRightRv(isForbidden: Boolean) {
    // Stores the flag in uiState and applies it to the linkage view.
    Log.i(TAG, "interruptTouchRightRv # $isForbidden")
    uiState.isRightRvForbidden = isForbidden
    binding.linkage.interruptTouchRightRv(isForbidden)
}

/**
 * 判断右侧RecyclerView是否在顶部可见
 *
 * @return 如果右侧RecyclerView在顶部可见返回true，否则返回false
 */
fun CruiseShopNewFragment.isRightRvTopVisible(): Boolean {
    return binding.linkage.isTopVisible
}

/**
 * 从Bundle中获取参数
 * @param arguments 包含传递数据的Bundle
 */
fun CruiseShopNewFragment.getArgumentParams(arguments: Bundle?) {
    // Reads the same keys that handSaveInstanceState writes. taskId defaults to "-1", and a
    // positive planInfo.inspectionTemplateId overrides the template id from the bundle.
    try {
        arguments?.run {
            cruiseTaskState.isTemplate = getInt("INTENT_TAG_TYPE")
            cruiseTaskState.checkType = getInt("type")
            cruiseTaskState.taskId = getString("id") ?: "-1"
            cruiseTaskState.templateId = getString("extra_id")
            uiState.categoryIds = getString("template_category_id")
            planInfo.isPlanWithTemplate = getBoolean("plan.with.templateid", false)
            if (planInfo.inspectionTemplateId > 0) {
                cruiseTaskState.templateId = planInfo.inspectionTemplateId.toString()
            }
            cruiseTaskState.shopId = getString("INTENT_SHOP_ID")
            // 从Bundle获取历史巡查刷新的数据
            if (!cruiseTaskState.isHistory) {
                // isHistory only changes from false to true here; once it is true it is kept.
                cruiseTaskState.isHistory = getBoolean("boolean", false)
            }
            locationInfo.address = getString("tab_message")
            filePath = getString("picture")
            // The picture path also becomes the task state's sign-in picture.
            cruiseTaskState.signinPics = filePath

            // State is pushed to the view model before the shop, the parent list and detailMap are
            // read, so that push carries only the fields read above.
            mCruiseViewModel.updateTaskState(cruiseTaskState)
            mCruiseViewModel.updateUIState(uiState)
            // 从Bundle获取Serializable对象
            mShopListObj = getSerializable("shop_list") as ShopListObj?
            parentList = getSerializable("list") as MutableList<SubscribeEntity>?
            
            val intHaveData = getBoolean("data", false)
            val data = EasyDataStore.getData(requireActivity(), "data", "")
            // detailMap is restored from EasyDataStore only when the bundle flag is set and stored
            // JSON exists; a saved model with a null map gives an empty HashMap. Any exception
            // stops the reading and is printed.
            if (intHaveData && !TextUtils.isEmpty(data)) {
                val cruiseSaveModel: CruiseSaveModel? = Gson().fromJson<CruiseSaveModel?>(
                    data,
                    CruiseSaveModel::class.java
                )
                if (cruiseSaveModel != null) {
                    detailMap = cruiseSaveModel.detailMap
                    if (detailMap == null) {
                        // 为空说明本地有保存旧数据，但保存的数据是空，创建新的
                        detailMap = HashMap()
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 处理图片操作事件
 * @param event PatrolImageOperationEvent对象
 */
fun CruiseShopNewFragment.handlePatrolImageOperationEvent(event: PatrolImageOperationEvent) {
    KLog.i(
        TAG, "handlePatrolImageOperationEvent: action=${event.action}, pictureUrl=${event.pictureUrl}"
    )
    
    // IMAGE_CLICK opens the viewer, debounced to 600 ms, for the item with
    // inspectionItemSnapshotId; SAVE_TO_ALBUM downloads the picture; any other action is only
    // logged.
    when (event.action) {
        "IMAGE_CLICK" -> {
            // 处理图片单击事件
            KLog.i(TAG, "图片单击: ${event.pictureUrl}")
            
            if (!CommonUtils.isFastRepeatClick(600)) {
                val currentPos = updateDetailPosition(event.inspectionItemSnapshotId)
                KLog.i(TAG, "查找当前点检想 id:${event.inspectionItemSnapshotId} , current pos:$currentPos")
                if (currentPos < 0) {
                    KLog.e(TAG, "图片单击: 无效的位置索引")
                    return
                }
                val bean: CruiseShopDBviewListObj? = dataHelper.getDetailData(currentPos)
                event.pictureUrl?.let { imageUrl ->
                    if (!TextUtils.isEmpty(imageUrl)) {
                        // Sharing is offered only for items with status 0 or 1, and only when the
                        // company allows sharing store inspectors.
                        val shareInspector = (bean?.viewShopStatus == 0 || bean?.viewShopStatus == 1) && CompanyConfigUtils.getShareStoreInspectors(
                            requireActivity()
                        )
                        
                        // The viewer gets one PicBo for the clicked url, typed 99 when attachType
                        // is "1" and 0 otherwise.
                        IntentUtils.goToViewImageWithEdit(
                            bean, null, false, true,
                            current = 0,
                            islocal = false,
                            requestCode = -1,
                            intentFromType = CruiseFromType.CRUISE_TYPE_FLUTTER.type,
                            intentSourceType = null as String?,
                            tempList = null,
                            picBos = listOf<PicBo>(
                                PicBo(
                                    imageUrl, if ("1" == event.attachType) 99 else 0
                                )
                            ),
                            share = shareInspector
                        )
                    }
                }
            }
        }
        
        "SAVE_TO_ALBUM" -> {
            // 处理保存至相册事件
            KLog.i(TAG, "保存图片至相册imagePath:: ${event.imagePath},url:: ${event.pictureUrl}")
            
            var imagePath = event.imagePath
            // Without a local path, the target is built from DOWNLOAD_VIDEO_PATH plus the last
            // segment of the url; for example, a url ending in "/a/img.jpg" gives "img.jpg".
            if (TextUtils.isEmpty(imagePath)) {
                val lastIndex = event.pictureUrl?.lastIndexOf("/") ?: 0
                val substring = event.pictureUrl?.substring(lastIndex + 1)
                val s = Constants.Path.DOWNLOAD_VIDEO_PATH + substring
                imagePath = s
                KLog.i(TAG, "保存图片至相册imagePath:: $imagePath")
            }
            
            saveImageToAlbum(
                imagePath, event.pictureUrl
            )
        }
        
        else -> {
            KLog.w(TAG, "未知的图片操作: ${event.action}")
        }
    }
}

/**
 * 保存图片到相册
 * @param outPath 本地保存路径
 * @param pictureUrl 图片URL
 */
private fun CruiseShopNewFragment.saveImageToAlbum(outPath: String?, pictureUrl: String?) {
    // Downloads pictureUrl to outPath with FileDownloader, creating the target directory first.
    KLog.i(TAG, "saveImageToAlbum: outPath=$outPath, pictureUrl=$pictureUrl")
    // 确保本地目录存在
    outPath?.let {
        FileUtil.checkFileDirectorySafe(it)
    }
    FileDownloader.setup(requireActivity())
    // The callbacks use the application context taken before the download starts, so they do not
    // need the fragment to still be attached.
    val appContext = requireActivity().applicationContext
    KLog.i(TAG, "out path", "path" to outPath)
    // The request carries the cached user token joined with the registration info, plus the OSS
    // referer value.
    FileDownloader.getImpl().create(pictureUrl).setPath(outPath).addHeader(
        "Ovo-Authorization",
        LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo()
    ).addHeader("Referer", OssConstant.refererValue)
        .setListener(object : FileDownloadListener() {
            override fun paused(
                task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int
            ) {
            }
            
            // On completion a toast shows the path, and the file is passed to
            // MediaScannerConnection so the gallery lists it. Errors are only printed, and pause,
            // pending, progress and warn do nothing.
            override fun completed(task: BaseDownloadTask) {
                ToastUtil.showToast(
                    appContext,
                    appContext.getString(R.string.ticket_downloaded) + outPath
                )
                MediaScannerConnection.scanFile(
                    appContext, arrayOf(task.path), null
                ) { _, _ -> }
            }
            
            override fun pending(
                task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int
            ) {
            }
            
            override fun progress(
                task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int
            ) {
            }
            
            override fun warn(task: BaseDownloadTask) {
            }
            
            override fun error(task: BaseDownloadTask, e: Throwable) {
                e.printStackTrace()
            }
        }).start()
}

/**
 * 判断是否需要校验定位信息
 * 根据不同的巡查类型(checkType)返回是否需要校验定位
 */
private fun CruiseShopNewFragment.isLocationVerificationEnabled(): Boolean {
    // checkType 0 follows the fixed-position company setting, checkType 2 follows the department
    // location setting, and every other type returns false.
    return when (cruiseTaskState.checkType) {
        0 -> {
            CompanyConfigUtils.getIsFixPosition(requireActivity())
        }
        
        2 -> {
            CompanyConfigUtils.getDepLocation(requireActivity())
        }
        
        else -> false
    }
}
