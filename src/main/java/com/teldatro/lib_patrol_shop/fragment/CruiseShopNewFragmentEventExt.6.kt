package com.teldatro.lib_patrol_shop.fragment

import android.os.Bundle
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.Gson
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.model.cruise.CruiseSaveModel
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.socks.library.KLog
import org.json.JSONObject
import java.io.Serializable

internal fun CruiseShopNewFragment.updateRecommendData() {
    KLog.i(TAG, "updateRecommendData()~")
    if (!uiState.isShowFocusItem){
        KLog.i(TAG, "关闭重点推荐项~！close ,清除相关数据~!")
        starList?.clear()
        primaryAdapterConfig?.haveRecommend = false
        mCruiseSimpleBottomDockerView?.haveRecommend = false
    }else {
        // Source list: a non-blank keyword always uses mFilterList; otherwise mFilterList only
        // when filterIds is non-empty, else mDataList.
        starList = (if (secondaryAdapterConfig?.checkKeyWords.isNullOrBlank()) (if (filterIds.isNullOrEmpty()) mDataList else mFilterList) else mFilterList)
            ?.filter { it.isHeader.not() && it.isRealHeader.not() && it.info?.isRecommand(cruiseTaskState.checkType) == true }?.toMutableList()
        if (starList?.isNotEmpty() == true) {//有重点检查 ，向头部添加 状态保管
            secondary@ run {
                // Flags stay false while the group is built and become true only once the header
                // and items are in place.
                primaryAdapterConfig?.haveRecommend = false
                mCruiseSimpleBottomDockerView?.haveRecommend = false
                val ele = ElemeGroupedItem(true, requireActivity().getString(R.string.recommend_check_new))
                val entity = CruiseShopDBviewListObj()
                entity.title = requireActivity().getString(R.string.recommend_check_new)

                ele.info = entity
                ele.isRecommend = true
                ele.recommendCount = starList?.size ?: 0
                ele.completeCount = starList?.filter { it.info?.isComplete() == true }?.size ?: 0
                ele.dbViewShopNum = starList?.size ?: 0
                ele.completeCount2 = starList?.filter { it.info?.isComplete() == true && it.isHeader.not() && it.isRealHeader.not() }?.size ?: 0
                ele.dbViewShopNum2 = starList?.size ?: 0
                // Every recommended item carries the group totals as well.
                starList?.forEach { item ->
                    item.completeCount2 = ele.completeCount2
                    item.dbViewShopNum2 = ele.dbViewShopNum2
                }

                // The header is added only after the counts are taken, so they cover items alone.
                // Example: 3 recommended items with 1 complete give recommendCount 3 and
                // completeCount 1, and starList then holds 4 entries.
                starList!!.add(0, ele)
                // A placeholder parent with id "-200" is put at the front together with the
                // recommend header.
                parentList?.add(0, SubscribeEntity().apply { id = "-200" })
                if (currentDisplayMode != CruiseDisplayMode.SINGLE_CARD) {
                    // Recommended items go in after the first entry of mDataList, so it must
                    // already hold at least one entry; SINGLE_CARD mode skips this insert.
                    mDataList?.addAll(1, starList!!)
                }
                primaryAdapterConfig?.haveRecommend = true
                mCruiseSimpleBottomDockerView?.haveRecommend = true
            }
        }
    }
}

internal fun CruiseShopNewFragment.handSaveInstanceState(outState: Bundle) {
    // Any failure, such as a non-Serializable cast, skips every write after it.
    try {
        outState.putInt("INTENT_TAG_TYPE", cruiseTaskState.isTemplate)
        outState.putInt("type", cruiseTaskState.checkType)
        outState.putString("id", cruiseTaskState.taskId)
        outState.putString("extra_id", cruiseTaskState.templateId)
        outState.putString("INTENT_SHOP_ID", cruiseTaskState.shopId)
        outState.putBoolean("boolean", true)
        outState.putString("tab_message", locationInfo.address)
        outState.putString("picture", filePath)
        outState.putSerializable("shop_list", mShopListObj as Serializable)
        outState.putSerializable("list", parentList as Serializable)
        outState.putString("INTENT_SHOP_ID", cruiseTaskState.shopId)

        val save = CruiseSaveModel(detailMap)
        val toJson = Gson().toJson(save)
        // detailMap is saved as JSON under "data" outside the Bundle, and the Bundle only holds a
        // flag under the same key.
        EasyDataStore.putData(requireActivity(), "data", toJson)
        outState.putBoolean("data", true)
        outState.putInt("checktask_id", planInfo.checkTaskId)

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

internal fun CruiseShopNewFragment.toSubscribeTemplate(_isErrorSwitch: Boolean = false) {
    // This logs the old isErrorSwitch, because it is assigned on the next line.
    KLog.i(TAG, "toSubscribeTemplate(isErrorSwitch:${uiState.isErrorSwitch})~planInfo.planDetailId：${planInfo}.planDetailId")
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
    // RECORD_CHANGED in either the code or the message means a refetch instead of an error
    // snackbar.
    if("RECORD_CHANGED".equals(resultCode).not() && "RECORD_CHANGED".equals(errorMessage).not()){
        //提交失败 提示
        val errorStr = CruiseShopUtils.convertSuccessError(resultCode, errorMessage, resources)
        SnackbarUtils.showCommit(binding.cruiseShopLayout, errorStr)
    }else{
        //协同巡店 已经被其他处理 重新拉取数据
        sendAllRequest()
    }

}

internal fun CruiseShopNewFragment.onCommitTask(needCheck: Boolean = true, isCoordinate: Boolean? = false) {
    // Taps repeated within 1000 ms are ignored.
    if (CommonUtils.isFastRepeatClick(1000)) {
        return
    }
    KLog.i(TAG, "onCommitTask(isMaster:$needCheck ,isCoordinate:$isCoordinate )")
    // Non-coordinate commits always check completion; coordinate commits check only when needCheck
    // is set.
    if(isCoordinate != true  && !onCheckTaskComplete(false)){
        KLog.i(TAG, "非协同巡店 继续检测完成度!onCheckTaskComplete()")
        return
    }
    //沟通状态
    if (isCoordinate == true &&  needCheck && !onCheckTaskComplete(isCoordinate == true)){
        KLog.i(TAG, "协同巡店发起人 继续检测完成度!onCheckTaskComplete()")
        return
    }
    // A null isCoordinate also lands in the submit branch, after passing the completion check
    // above.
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
    val params = OkHttpRequestParams()
    params.addBodyParameter("taskId", cruiseTaskState.taskId)
    params.applicationJson()

    CruiseShopApi.getInstance().submitCooperator(params, object : OnResponseCallback<String> {
        override fun onStart() {}
        override fun onSuccess(data: String) {
            KLog.d(TAG, "onSuccess:===>$data")
            val jsonObject = JSONObject(data)
            // A missing "isError" counts as success, since optBoolean defaults to false.
            val success = !jsonObject.optBoolean("isError")
            if (success) {
                if(isMaster){
                    callBack?.onMasterCommit()
                    checkOutWorkingTime(true)
                }else{//清除数据
                    requireContext()?.let { CruiseSimpleUtils.clearDragCruise(it) }
                    callBack?.onCommitCoordinate()
                }
                return
            }
            // optString returns an empty string when the key is missing.
            val resultCode = jsonObject.optString("code")
            val errorMessage = jsonObject.optString("message")
            handleErrorCode(resultCode, errorMessage)
        }
        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
            CruiseShopFragmentHelper.ErrorHandler.handleApiError(requireActivity(),resultCode,errorMessage)
        }
        override fun onFailure(errorCode: Int, message: String?) {
            CruiseShopFragmentHelper.ErrorHandler.handleFailure(TAG,errorCode,message)
        }
    })

}
