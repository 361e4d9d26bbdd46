package com.teldatro.lib_patrol_shop.fragment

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
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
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

// Wires the detail-list callbacks of the cruise shop fragment: score edits, photo actions,
// deletes and navigation.
fun CruiseShopNewFragment.initDetailListener() {
        detailListener = object : CruiseDetailAdapter.ICruiseDetailActionCallback {
            override fun onChildFlip(position: Int, data: CruiseShopDBviewListObj?, flip: Float) {
                super.onChildFlip(position, data, flip)

            }

            override fun onScoreMoneyAction(position: Int, data: CruiseShopDBviewListObj?) {
                super.onScoreMoneyAction(position, data)
            }

            override fun quickChoosePhotoAction(photoJson: String?, option: Bundle?, position: Int) {
                super.quickChoosePhotoAction(photoJson, option, position)
            }

            override fun onPageChanged(page: Int) {
                super.onPageChanged(page)
                KLog.i(TAG, "onPageChanged($page)~")
                // This keeps the single-card page state in step with the adapter's page.
                syncSingleCardPageState(page)
            }

            override fun onSingleCardNestedScrollTouch(
                ev: MotionEvent?,
                hasReachTop: Boolean,
                hasReachBottom: Boolean
            ): Boolean {
                // A null event is reported as not consumed.
                return ev?.let { handleSingleCardTouchEvent(it, hasReachTop, hasReachBottom) } ?: false
            }

            override fun onOpenCheckDialog(data: CruiseShopDBviewListObj?) {
                super.onOpenCheckDialog(data)
                // A shopId that is null or not an integer is passed as -200.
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
                // While pressed, touches to the right list are intercepted. On release this goes
                // back to uiState.isRightRvForbidden rather than false, so a forbidden state
                // survives the long press.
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
                viewShopId: String?,
                viewShopName: String?,
                rules: List<CruiseRulesBo>?,
                sn: String?
            ) {
                navigationHelper.navigateToProblemCreate(
                    taskId = cruiseTaskState.taskId,
                    viewShopId = viewShopId,
                    viewShopName = viewShopName,
                    tvShopDesc = sn,
                    checkPoints = rules
                )
            }

            override fun onSearch(sName: String) {
                super.onSearch(sName)
                // The search text is stored on the fragment before being pushed to the linkage
                // view.
                name = sName
                binding.linkage.setSearchText(sName)
            }

            /**
             * 保存图片到手机相册
             * @param position 详情列表位置
             * @param picIndex 图片列表位置
             */
            override fun saveToAlbum(position: Int, picIndex: Int) {
                KLog.i(TAG, "saveToAlbum", "position" to position, "picIndex" to picIndex)
                uiState.detailPosition = position
                currentPicIndex = picIndex

                val cruiseShopDBviewListObj = dataHelper.getDetailData(position)
                // getOrNull keeps an out-of-range picIndex from throwing; it gives a null url and
                // the toast instead.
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
                val pictureList = dataHelper.getPictureListCopy(uiState.detailPosition)
                // The index is removed only when it is below the list size. A null list stays null
                // and is saved as such.
                if (picIndex < (pictureList?.size ?: 0)) {
                    pictureList?.removeAt(picIndex)
                }
                // Status falls back to 2 when the row is missing. This value is used for both the
                // upload check and the save.
                val saveStatus = data?.viewShopStatus ?: 2

                // The combined check comes first, so a deletion that breaks both minimums shows
                // one message naming both counts. Any failed check returns before the save, so the
                // deletion is not sent.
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

                val param = saveHelper.createSaveCheckItemPicsParams(
                    position = uiState.detailPosition,
                    picList = pictureList,
                    status = saveStatus
                )
                mCruiseViewModel.saveLiveCheckV1Pics(param)
            }


            // 转换为回看视频
            override fun transferToVideo(position: Int, picIndex: Int) {
                Logger.logMethodEntry(TAG, "transferToVideo", "position" to position, "picIndex" to picIndex)
                uiState.detailPosition = position
                currentPicIndex = picIndex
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
                    // Playback starts 30 seconds before the snapshot, e.g. a snapshot at 12:00:30
                    // starts playback at 12:00:00.
                    val playBackTimeLong = snapshotTimeLong - 30 * 1000
                    // SimpleDateFormat.format accepts the Long as epoch milliseconds and uses the
                    // default time zone. Only a ParseException is caught, and in that case
                    // callBack is not notified.
                    val startTimeStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(playBackTimeLong)
                    callBack?.onTransferVideo(position, picIndex, startTimeStr)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            override fun onShowRuleDescription(data: CruiseShopDBviewListObj?) {
                callBack?.onShowRuleDescription(data)
            }

            override fun savePointsAction(
                position: Int,
                rulePosition: Int,
                isChecked: Boolean,
                viewShopId: String,
                viewPointstatus: Int
            ) {
                // The rule list and the row are read separately from the same position. A missing
                // row sends a null list and a live-rect value of 0.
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
                    data?.isRequiredLiveRect() ?: 0
                )
            }

            override fun onDetailItemChange(
                position: Int,
                data: CruiseShopDBviewListObj?,
                saveStatus: Int,
                changeList: MutableList<ScoreOptions>?
            ) {
                // A save is sent when the change list is non-empty, when there is no row data, or
                // when the row's status differs from saveStatus. In every other case the row is
                // only rebound with no payload.
                if (!(changeList.isNullOrEmpty()) || data == null || data.viewShopStatus != saveStatus) {
                    secondaryAdapterConfig?.startDialog()
                    // Only the first ScoreOptions is sent. Any further entries in changeList are
                    // ignored.
                    val saveParam = changeList?.firstOrNull()
                    mCruiseViewModel.saveLiveCheckItemV1(
                        saveHelper.createSaveCheckItemParams(
                            adapterPosition = position,
                            saveStatus = saveStatus,
                            scoreOptions = saveParam
                        )
                    )
                } else {
                    KLog.i(TAG, "changeList is null or empty ，直接更新!binding.linkage.updateSecondListAt($position)")
                    binding.linkage.updateSecondListAt(position = position, payload = null)
                }
            }

            override fun onDetailRulesChange(
                position: Int,
                data: CruiseShopDBviewListObj?,
                saveStatus: Int,
                changeList: MutableList<CruiseRulesBo>?
            ) {
                // Same save rule as onDetailItemChange. This path also shows the fragment's own
                // waiting dialog in addition to the adapter one.
                if (!(changeList.isNullOrEmpty()) || data == null || data.viewShopStatus != saveStatus) {
                    secondaryAdapterConfig?.startDialog()
                    startDialog(getString(R.string.waitting_tips))
                    mCruiseViewModel.saveLiveCheckV1(
                        saveHelper.saveCheckItemWithRules(
                            position = position,
                            taskId = cruiseTaskState.taskId,
                            data = data,
                            saveStatus = saveStatus,
                            changeList = changeList
                        )
                    )
                } else {
                    KLog.i(TAG, "changeList is null or empty ")
                    binding.linkage.updateSecondListAt(position = position, payload = null)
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
                // In search mode the position indexes the filtered list, otherwise the full list.
                // A position out of range gives null instead of throwing.
                val shopObj = if (dataHelper.isSearchMode) {
                    dataHelper.filterList?.getOrNull(position)
                } else {
                    mDataList?.getOrNull(position)
                }
                CruiseSimpleUtils.setPhotoAction(cruiseTaskState.taskId, cruiseShopObj?.configSnap, bundle, shopObj)
                // A missing row passes allowModifyProblemEndTime as false.
                Logger.logMethodEntry(TAG, "setPhotoAction", "position" to position, "allowModifyProblemEndTime" to (data?.allowModifyProblemEndTime ?: false))
                bundle.putBoolean("allowModifyProblemEndTime", data?.allowModifyProblemEndTime ?: false)
                callBack?.onClickPhoto(photoJson, bundle)
            }

            override fun quickPhotoAction(photoJson: String?, bundle: Bundle, position: Int) {
                KLog.i(TAG, "quickPhotoAction()~")
                // detailPosition is moved only for positions inside mDataList. Otherwise the
                // previous value is kept.
                if (position < (mDataList?.size ?: 0)) {
                    uiState.detailPosition = position
                }
                // The "boolean" extra selects the camera flow. When it is false, the
                // "operate_more_type" extra picks the source.
                val isCameraClick = bundle.getBoolean("boolean", false)
                val cruiseFromType = bundle.getInt("intent.from.type", 0)
                val cruiseShopDBviewListObj = dataHelper.getDetailData(position)
                val pictureListSize = cruiseShopDBviewListObj?.pictureList?.size ?: 0
                // Capture is refused once the row holds picNum or more pictures, counting pictures
                // and videos alike since both live in pictureList.
                if (pictureListSize >= picNum) {
                    val msg = requireActivity().getString(R.string.image_upload_limit)
                    ToastUtil.showToast(
                        requireActivity(),
                        msg
                    )
                    return
                }
                KLog.i(TAG, "quickPhotoAction!~isCameraClick：$isCameraClick")
                if (isCameraClick) {
                    bundle.putString("taskId", cruiseTaskState.taskId)
                    bundle.putBoolean("isAI", dataHelper.getDetailData(position)?.isRelateAi() == 1)
                    bundle.putSerializable("reform_info", dataHelper.getDetailData(position)?.reformInfo)
                    bundle.putSerializable("reform_info_default", dataHelper.getDetailData(position)?.defaultReformInfo)
                    mediaHandler.quickPhoto(
                        photoJson = photoJson,
                        option = bundle,
                        isDownTask = cruiseTaskState.checkType == 1,
                        shopName = mShopListObj?.name,
                        detailData = dataHelper.getDetailData(position),
                        callBack = {jsonStr, options ->
                            Logger.logMethodEntry(TAG, "远程巡店快拍")
                            callBack?.onQuickPhoto(jsonStr, options)
                        },
                        notifyDataChanged = {
                            mCruiseViewModel.detailList?.postValue(mDataList)
                        },
                        upLoadOSS = { _picList ->
                            if (cruiseFromType == CruiseFromType.CRUISE_TYPE_FLUTTER.type) {
                                handleFlutterSaveResult(_picList)
                            } else {
                                startDialog(getString(R.string.edit_video_waiting))
                                uploadOSS(_picList, null, null, false)
                            }
                        })
                } else {
                    val chooseType = bundle.getInt(
                        "operate_more_type",
                        0
                    )
                    // chooseType is matched against CruiseOperateType ordinals, so reordering that
                    // enum changes which picker opens. Any other value, including the default 0
                    // when it matches neither entry, falls through to chooseImageLocal.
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

                // This acts only on the first false-to-true change. A null isComplete or an
                // already complete row leaves the parent state untouched.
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
                // Each score edit is queued under a key built from its kind and detailId. The
                // block gets the position resolved when it runs (targetPosition) and a requestId,
                // so the version is read at run time. The save callback must pass that same
                // requestId to finishQueuedScoreMutation.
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
                        triggerTime = requestId,
                        callBack = { _ -> finishQueuedScoreMutation(requestId) }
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
                enqueueScoreMutation("remove:$detailId", detailId, position) { targetPosition, requestId ->
                    val params = CruiseShopParamsSet.saveLiveCheckPointsScore(
                        taskId = cruiseTaskState.taskId,
                        viewpointPointHisId = detailId,
                        ruleId = null,
                        ruleRedudence = ruleRedudence,
                        itemVersion = dataHelper.getVersion(targetPosition)
                    )
                    presenter.saveLiveCheckRedudence(targetPosition, params, requestId) { _ ->
                        finishQueuedScoreMutation(requestId)
                    }
                }
            }

            override fun onScoreCountAction(position: Int, detailId: String, scoreTitle: String, count: Int, evaluationScore: String) {
                KLog.i(TAG, "onScoreCountAction")
                // The count goes out both as the score string and as an Int, with the score itself
                // null.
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
                // The key uses viewShopId, so money edits with no data all share the single
                // "money:unknown" key.
                enqueueScoreMutation(
                    "money:${data?.viewShopId ?: "unknown"}",
                    data?.viewShopId,
                    position
                ) { targetPosition, requestId ->
                    val resolvedData = dataHelper.getDetailData(targetPosition) ?: data
                    // moneyTime is true in two cases: status 1 with penaltyTimesEnabled "1", or
                    // status 0 with rewardTimesEnabled "1". Both flags are compared as strings, so
                    // any other value, or null data, gives false.
                    moneyTime =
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
                // Any exception while building or showing the dialog is printed and the reset is
                // dropped.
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
                            // Every rule is sent back with only its ruleId and status 2, so
                            // nothing else from the old rule is carried over. An empty or null
                            // rulesBoList sends an empty change list.
                            data?.rulesBoList?.forEach { rule ->
                                val clearRule = CruiseRulesBo().apply {
                                    ruleId = rule.ruleId
                                    status = 2
                                }
                                rules.add(clearRule)
                            }

                            // The reset always saves with status 2 and a fixed parentPosition of
                            // 1, whatever the row held before.
                            mCruiseViewModel.saveLiveCheckV1(
                                saveHelper.saveCheckItemWithRules(
                                    position = position,
                                    taskId = cruiseTaskState.taskId,
                                    data = data,
                                    saveStatus = 2,
                                    changeList = rules,
                                    parentPosition = 1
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
                // The rule and row positions are stored before the photo page opens, so its result
                // can be matched back to them.
                uiState.mRulePosition = rulePosition
                uiState.detailPosition = position
                CruiseSimpleUtils.setPhotoAction(cruiseTaskState.taskId, cruiseShopObj?.configSnap, bundle, mDataList?.get(position))
                callBack?.onClickPhoto(photoJson, bundle)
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
                callBack?.initHistoryVideo(startTime, endTime, deviceId, aiExecuteDateBean)
            }

            override fun onAddPic(picList: List<CruiseShopParentListPic>?, position: Int) {
                picList?.let {
                    // A null picList leaves the existing pictures in place.
                    dataHelper.getDetailData(position)?.pictureList = it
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
                        override fun onOKClick() {
                            Logger.logSaveOperation(
                                TAG,
                                "saveLiveCheckPoints",
                                cruiseTaskState.taskId,
                                detailId
                            )
                            mCruiseViewModel.saveLiveCheckV1(saveHelper.createSaveParamsCleanData(position))
                        }

                        override fun onCancelClick() {
                        }
                    })

                val detailData = dataHelper.getDetailData(position)
                // The title names only what exists: both missing, pictures only, or description
                // only. When both are present no title is set here.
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
                    // The row's current status is passed twice, and an extraMark of null is sent
                    // as "0". Nothing is saved when the row is missing.
                    val saveStatus = it.viewShopStatus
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
                        cruiseTaskState.isTemplate(),
                        data.score,
                        data.extraMark ?: "0",
                        data.isRequiredLiveRect()
                    )
                }
            }

            override fun onShowItemReport(viewPointId: String?, reports: List<CruiseReportBean>?) {
                showReportDialog(reports)
            }

            override fun onShare(viewPointId: String?, viewPointName: String?) {
                // The view point id is posted before the share dialog opens, so observers see it
                // first.
                mCruiseViewModel.viewShopIdData?.postValue(CruiseViewShopBean(viewPointId))
                cruiseDialogManager?.showShareDialog(
                    mShopListObj?.name,
                    viewPointId,
                    viewPointName,
                    cruiseTaskState.taskId
                )
            }

            override fun onCaseAnalysis(position: Int, data: CruiseShopDBviewListObj?) {
                // A non-empty issueLightId means the case is already added, so this call cancels
                // it and returns. A null or empty id adds a new case.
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
