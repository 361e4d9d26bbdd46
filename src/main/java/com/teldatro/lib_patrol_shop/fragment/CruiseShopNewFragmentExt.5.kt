package com.teldatro.lib_patrol_shop.fragment

import android.os.SystemClock
import com.teldatro.api.OnResponseCallback
import com.teldatro.event.shop.ShopDbChangeEvent
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseShopNewBinding
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseCreateLiveTaskResult
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruisePatrolCommon
import com.teldatro.utils.CruiseConfigUtils
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

fun CruiseShopNewFragment.handLiveCheckTaskSuccess(
    result: CruiseCreateLiveTaskResult?,
    mHandler: android.os.Handler
) {
    if (result == null) return
    KLog.i(
        TAG,
        "createLiveCheckTaskSuccess~" +
                "isTemplate:"  + result)
    cruiseTaskState.templateName = result.templateName
    cruiseTaskState.needCreate = false
    uiState.scoreType = result.scoreType
    cruiseTaskState.isHistory = true
    cruiseTaskState.signOutNecessary = result.signOutNecessary
    // A missing taskId becomes "-1", which fails the taskId > 0 check for pre-analysis below.
    cruiseTaskState.taskId = result.taskId ?: "-1"

    // taskId must hold an integer string here, because toInt throws otherwise.
    if (planInfo.planDetailId > -1) {
        // taskId 是 String，但 planTaskId 期望 int
        planInfo.planTaskId = cruiseTaskState.taskId.toInt()
    }
    parentList = result.userParentViewShopList?.toMutableList()
    if ("1" == result.templateExist) {
        cruiseTaskState.template = 1
        // Post templateId and templateName from the result now
        KLog.i(TAG, "set templateId:" + result.templateId)

        cruiseTaskState.templateId = result.templateId
        // Send template change update here
        CruiseShopFragmentHelper.EventDispatcher.postTemplateChange(
            result.templateName, result.templateId
        )

        secondaryAdapterConfig?.setIsTemplate(cruiseTaskState.isTemplate)
    } else {
        cruiseTaskState.template = 0
    }
    coordinateInfo.allowCooperate = result.allowCooperate
    val mLiveCheckCreateResult = CruiseLiveTaskResult()
    mLiveCheckCreateResult.deptId = mShopListObj?.id ?: -1
    mLiveCheckCreateResult.deptName = mShopListObj?.name
    mLiveCheckCreateResult.taskId = cruiseTaskState.taskId
    mLiveCheckCreateResult.isTemplate = cruiseTaskState.isTemplate
    // Invoke the callback with allowCooperate value
    callBack?.onInitFinished(mLiveCheckCreateResult, coordinateInfo.allowCooperate)

    mCruiseSimpleBottomDockerView?.stopLoadingView()
    KLog.i(TAG, "set templateId:" + result.templateId)

    // templateId is taken from the result even when templateExist is not "1".
    cruiseTaskState.templateId = result.templateId
    // This records the template flag as created, after template was set above.
    cruiseTaskState.oldIsTemplate = cruiseTaskState.isTemplate
    KLog.i(TAG, "set isTemplate = " + cruiseTaskState.isTemplate)

    if (ListUtils.isEmpty(parentList)) {
        (binding as FragmentCruiseShopNewBinding).cruiseShopLayoutStateView.showEmptyWithMsg(
            getString(
                R.string.cruise_shop_none_msg
            )
        )
    } else {
        if (cruiseTaskState.checkType == 0 || cruiseTaskState.checkType == 2) {
            EventBus.getDefault().post(ShopDbChangeEvent(mShopListObj))
        }

        if (result.parentViewShopBoList != null && result.parentViewShopBoList!!.isNotEmpty()) {
            KLog.i(TAG, "创建的设备点检项size:" + result.parentViewShopBoList?.size)
            // The counters are reset and then summed over every row, e.g. qualified 3 and 2 give
            // qualifiedNum 5. A null count on any row throws.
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
                        // Only the first entry with a matching id is updated, and the break skips
                        // any duplicates.
                        if (entity?.id == result.id) {
                            entity?.completeCount = result.completeCount!!
                            entity?.qualified = result.qualified!!
                            entity?.notQualified = result.notQualified!!
                            entity?.notApplicable = result.notApplicable!!
                            break
                        }
                    }
                    // after iterating all the parentList posting the same to the viewModel
                    mCruiseViewModel.getParentList()?.postValue(parentList)
                }
            }

        }

        mCruisePatrolCommon = CruisePatrolCommon()
        mCruisePatrolCommon?.parentViewShopBoList = parentList // uses the updated parentList
        mCruisePatrolCommon?.taskId = result.taskId
        mCruisePatrolCommon?.templateExist = result.templateExist.toString()
        mCruisePatrolCommon?.templateId = result.templateId
        mCruisePatrolCommon?.templateName = result.templateName
        // totalScore and score must be non-null here, or this throws.
        mCruisePatrolCommon?.totalScore = result.totalScore!!.toDouble()
        mCruisePatrolCommon?.score = result.score!!.toDouble()
        mCruisePatrolCommon?.revertScoreDisplay = result.revertScoreDisplay
        mCruisePatrolCommon?.redudenceScore = result.redudenceScore
        mCruisePatrolCommon?.scoreType = result.scoreType

        // Post the updated mCruisePatrolCommon (with the updated parentList) to the ViewModel
        mCruiseViewModel.mCruiseData?.postValue(mCruisePatrolCommon)

        // CREATE_TASK is sent only when parentList is non-empty.
        mHandler.sendEmptyMessage(CruiseShopNewFragment.CREATE_TASK)
    }

    // Pre-analysis after task creation
    if (CruiseConfigUtils.getLiveCheckPreAnalyze(requireActivity()) &&
        cruiseTaskState.checkType == 0 &&
        cruiseTaskState.taskId.toInt() > 0) {
        KLog.i(TAG, "checkAndShowAiThumbPage after createTask taskID:" + cruiseTaskState.taskId)
        aiHandler.checkAndShowAiThumbPage(
            cruiseTaskState.taskId,
            parentFragmentManager,
            {
                // The container view is fetched on first use and reused afterwards.
                if(flutterCacheView == null){
                   flutterCacheView = callBack?.flutterContainerView
                }
                flutterCacheView
            },
            {
                goTempAlbum() // 业务回调
            }
        )
    }
    // The state is pushed to the view model last, so it carries every field set above.
    mCruiseViewModel.updateTaskState(cruiseTaskState)
    mCruiseViewModel.updateUIState(uiState)
}


fun CruiseShopNewFragment.realSendShopInspection(
    mHandler: android.os.Handler,
) {
    // A coordinating non-master never syncs time; any queued SYSC_TASK is dropped so it does not
    // fire later.
    if (coordinateInfo.isCoordinate == true && !coordinateInfo.isMaster) {

        if (mHandler.hasMessages(CruiseShopNewFragment.SYSC_TASK)) {
            mHandler.removeMessages(CruiseShopNewFragment.SYSC_TASK)
        }
        return
    }

    val now = SystemClock.elapsedRealtime()
    // Integer division truncates: 5999 ms gives 5 and skips the sync, while 6000 ms gives 6 and
    // sends it. elapsedRealtime is monotonic, so wall-clock changes do not affect the gap.
    val deltaSecond = (now - lastSyncTime) / 1000
    if (deltaSecond > 5) {
        (presenter as CruiseShopPresenter).calShopInspection(cruiseTaskState.taskId,deltaSecond.toInt(),
            object : OnResponseCallback<String> {
                override fun onSuccess(data: String) {
                    // JSONObject throws JSONException if the body is not a JSON object.
                    val json = JSONObject(data)
                    // 读取 isError 字段
                    val isError = json.optBoolean("isError")
                    if (!isError) {
                        // optLong yields 0 when data is missing or not numeric.
                        val time = json.optLong("data")
                        // The timestamp moves only on a successful reply, so after an error the
                        // next call still syncs and reports the longer gap.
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
