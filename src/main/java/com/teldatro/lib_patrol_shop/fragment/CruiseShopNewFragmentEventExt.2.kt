package com.teldatro.lib_patrol_shop.fragment

import android.text.TextUtils
import com.teldatro.event.cruiseshop.CruiseSubscribeEvent
import com.teldatro.lib_patrol_shop.event.TempPhotoRelateEvent
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.coordinate.CoordinateWsConnect
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.PermissionUtil
import com.socks.library.KLog

/**
 * Handles only events tagged for this fragment. An error-order switch resets the task and returns
 * early. Otherwise the event's parentViewShopIds is applied as a template id when isTemplate is 1,
 * or as a category id when it is not.
 */
fun CruiseShopNewFragment.handleSubscribeEvent(event: CruiseSubscribeEvent?) {
    KLog.i("CruiseShopNewFragment", "handleSubscribeEvent()" + "~" + "tag:" + event?.fromPageTag + ",event:" + event)
    val liveTaskResult: CruiseLiveTaskResult
    if (event == null || event?.fromPageTag != TAG) {
        return
    }
    showLoadingView()
    uiState.apply {
        //错序检查切换
        isErrorSwitch = event.isErrorSwitch ?: false
        //验证位置范围
        verifyRange = event.verifyRange
        KLog.i(TAG, "~" + "isErrorSwitch:" + isErrorSwitch + "," + "verifyRange:" + verifyRange + " , isTemplate:" + event.isTemplate)
        if (isErrorSwitch) {
            //错序切换
            cruiseTaskState.apply {
                history = false
                taskId = "-1"
                // Keeps the previous template id before it is overwritten with the event's id.
                templateIdCache = templateId
                templateId = event.parentViewShopIds
                KLog.i(TAG, "templateId:$templateId" + ",inspectionTemplateId:" + planInfo.inspectionTemplateId)
            }
            parentList?.clear()
            mDataList?.clear()
            checkPointsDetail
            mCruiseViewModel.updateTaskState(cruiseTaskState)
            mCruiseViewModel.updateUIState(uiState)
            // Returns before the template and category handling, so the state is pushed to the
            // view model here rather than at the end.
            return
        }

        cruiseTaskState.apply {
            // Keeps the prior isTemplate value before the event's value replaces it.
            oldIsTemplate = isTemplate
            isTemplate = event.isTemplate
        }

        coordinateInfo.allowCooperate = event.allowCooperate
        liveTaskResult = CruiseLiveTaskResult().apply {
            deptId = mShopListObj?.id ?: -1
            deptName = mShopListObj?.name
            taskId = cruiseTaskState.taskId
            isTemplate = cruiseTaskState.isTemplate
        }

        // The callback gets the task id from the current state. This runs before the template or
        // category id below is changed.
        callBack?.onInitFinished(liveTaskResult, coordinateInfo.allowCooperate)
        secondaryAdapterConfig?.isTemplate = cruiseTaskState.isTemplate
        callBack?.onTemplateChanged()

        if (cruiseTaskState.isTemplate == 1) { //使用模板
            cruiseTaskState.templateIdCache = cruiseTaskState.templateId
            cruiseTaskState.templateId = event.parentViewShopIds
            cruiseTaskState.templateName = event.templateName
            //只要切换的模板，就需要定位
            if (verifyRange == 1) { //只有位置验证范围为员工时才进行定位
                uiState.changeTemplate = true
                showLocation()
            } else {
                if (cruiseTaskState.checkType != 1) { //普通模式才需要判断签到拍照情况
                    presenter.isNeedSignInPhoto(cruiseTaskState.templateId ?: "", cruiseTaskState.checkType,
                            { aBoolean ->
                                KLog.i(TAG, "切换当前模板是否需要拍照签到~~~~~~~~~~~~~" + "isNeedSignInPhoto: " + aBoolean + ",signinPics:" + cruiseTaskState.signinPics)
                                if (aBoolean) {//需要拍照签到
                                    if (!TextUtils.isEmpty(cruiseTaskState.signinPics)) { //如果是上一张签到照片不为空直接使用
                                        KLog.i(TAG, "沿用签到图片进行,强制定位一次，set verifyRange = 1,update template/v1 oss:" + cruiseTaskState.signinPics)
                                        uiState.changeTemplate = true //改变模板时是否定位，默认true；新任务前，其它操作时为false，因本地逻辑定位后自己处理任务
                                        // Reusing the previous sign-in photo forces verifyRange to
                                        // 1, so location runs even when the event's range was not
                                        // 1.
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
                                            uiState.changeTemplate = true
                                            uiState.verifyRange = 1
                                            showLocation()
                                            //新任务前，其它操作时为false，因本地逻辑定位后自己处理任务
                                            return@isNeedSignInPhoto
                                        }
                                        //update 通知接口
                                        presenter.updateLiveCheck(cruiseTaskState.taskId, cruiseTaskState.templateId, locationInfo.isEnable, cruiseTaskState.signinPics, "", 0.0, 0.0, 0.0)
                                    } else {
                                        uiState.changeTemplate = true
                                        uiState.verifyRange = 1
                                        showLocation()
                                    }
                                }
                            },
                            {
                                CruiseShopFragmentHelper.ErrorHandler.handleOperationFail(context!!)
                            })
                } else {
                    // In checkType 1 no photo check is made; the update is sent with cleared
                    // pictures and zero coordinates.
                    cruiseTaskState.signinPics = ""
                    presenter.updateLiveCheck(cruiseTaskState.taskId, cruiseTaskState.templateId, locationInfo.isEnable, cruiseTaskState.signinPics, "", 0.0, 0.0, 0.0)
                    //分部模式不去请求删除拍照信息
                }

            }
        } else { //不使用模板
            // Both template ids are cleared so a later template switch caches nothing from this
            // category.
            cruiseTaskState.templateId = null
            cruiseTaskState.templateIdCache = null
            val categoryId = event.parentViewShopIds
            if (cruiseTaskState.checkType == 1) { //如果是分部模式直接提交，不用去拍照,位置也可以为空
                presenter.updateLiveCheckCategory(cruiseTaskState.taskId, categoryId, locationInfo.isEnable, "", "", 0.0, 0.0, 0.0)
            } else {
                // templateId was cleared above, so "-1" is passed in its place for a category
                // switch.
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
    // Reached on every path except the error-order switch, which pushes its own state.
    mCruiseViewModel.updateTaskState(cruiseTaskState)
    mCruiseViewModel.updateUIState(uiState)
}

fun CruiseShopNewFragment.handleTempPhotoRelateEvent(event: TempPhotoRelateEvent?) {
    KLog.i("CruiseShopNewFragment", "handleTempPhotoRelateEvent()" + "~")
    // Only events with isUpdate set mark the fragment as needing sync.
    if (event == null || !event.isUpdate) {
        return
    }
    needSync = true
    //代表在拍照检查过程中发生了拍照，放大等操作导致的流程
    KLog.i("CruiseShopNewFragment", "update check items after temp photo operates " + "needSync : " + needSync + "!")
}

fun CruiseShopNewFragment.handleCoordinateWsConnect(event: CoordinateWsConnect?) {
    val state = event?.state
    // Only state 0 resends all requests; null events and other states are ignored.
    if (state != null && state == 0) {
        sendAllRequest()
    }
}
