package com.teldatro.lib_patrol_shop.fragment

import android.content.Context
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.AiExecuteDateAdapter
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopSimpleBinding
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Index of the first secondary row that is neither kind of header and whose info is not complete.
 * 0 comes back both when every row is complete (or the list is empty) and when row 0 itself is
 * unfinished.
 */
fun CruiseShopNewFragment.getUnfinishPosition(): Int {
    for (i in 0 until binding.linkage.secondaryAdapter.items.size) {
        // Every secondary item must be an ElemeGroupedItem, or this cast throws.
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

fun CruiseShopNewFragment.createCruiseTask(){
    //1.创建巡店任务
    val deviceId = DeviceUtils.getDeviceIdNew()
    // Computed once and shared by both task kinds. The introspection request sends null instead
    // when there is no fix, while the live-check request always sends this number.
    val nowDistance: Int = CruiseSimpleUtils.getNowDistance(locationInfo, mShopListObj)
    val isInteract = coordinateInfo.isInteract
    //可能是审核，创建的是审核任务
    if (cruiseTaskState.checkType==2){
        mCruiseViewModel.createIntrospectionTask(
            CruiseShopParamsSet.createIntrospectionTask(
                null,
                deviceId = deviceId,
                shopId = cruiseTaskState.shopId,
                address = locationInfo.address,
                picUrl = filePath,
                planDetailid = planInfo.planDetailId,
                planId = planInfo.planTaskId,
                templateId = cruiseTaskState.templateId?.toInt() ?:0,
                latitude = locationInfo.aMapLocation?.latitude,
                longitude = locationInfo.aMapLocation?.longitude,
                distance = if (locationInfo.aMapLocation!=null) nowDistance.toDouble() else null,
                isEnable =  locationInfo.isEnable ,
                isInteract = isInteract,
            )
        )
        // Keeps the live-check request from also being sent.
        return
    }
    mCruiseViewModel.createLiveCheckTask(
        CruiseShopParamsSet.createLiveCheckTask(
            (requireActivity() as FragmentActivity),
            null,
            deviceId = deviceId,
            shopId = cruiseTaskState.shopId,
            checkType = cruiseTaskState.checkType,
            address = locationInfo.address,
            picUrl = filePath,
            planDetailid = planInfo.planDetailId ,
            planId = planInfo.planTaskId,
            planTaskId = planInfo.checkTaskId,
            templateId = cruiseTaskState.templateId?.toInt() ?:0,
            latitude = locationInfo.aMapLocation?.latitude,
            longitude = locationInfo.aMapLocation?.longitude,
            distance = nowDistance.toDouble(),
            isInteract = isInteract,
            isEnable =  locationInfo.isEnable ,
            isPlanTask = planInfo.isPlanWithTemplate,
            categoryId = uiState.categoryIds
        )
    )

}

/**
 * One call does one step, in this priority: template change, pending location send, task creation,
 * range re-check. Each flag is cleared before its work, so the next call moves on to the next
 * step.
 */
fun CruiseShopNewFragment.reportLocationToServer(mHandler: Handler) {
    KLog.i(TAG, "reportLocationToServer()~#isChangeTemplate:" + uiState.isChangeTemplate)
    if (uiState.isChangeTemplate) {
        // Cleared first so the next call goes on to the location and task steps instead of
        // repeating this update.
        uiState.isChangeTemplate = false
        if (uiState.verifyRange == 1) {
            val aMapLocation = locationInfo.aMapLocation
            if (aMapLocation != null){
                // Recomputed only when a fix exists; without one, the previous isEnable value is
                // sent.
                locationInfo.isEnable = CompanyConfigUtils.calculateLineDistance(requireActivity() as Context,aMapLocation.latitude,aMapLocation.longitude, mShopListObj)
            }
            // Reset before the request so the same range update is sent only once.
            uiState.verifyRange = 0
            KLog.i(TAG, "update tempate v1 isEnable:" + locationInfo.isEnable + ",set verifyRange:0")
            val nowDistance: Int = CruiseSimpleUtils.getNowDistance(locationInfo, mShopListObj)
            presenter.updateLiveCheck(taskId = cruiseTaskState.taskId,
                templateId = cruiseTaskState.templateId,
                isEnable = locationInfo.isEnable,
                signinPics = cruiseTaskState.signinPics,
                address = locationInfo.address,
                latitude = locationInfo.aMapLocation?.latitude,
                lng = locationInfo.aMapLocation?.longitude,
                distance = nowDistance.toDouble()
            )
        }
    }else{
        //1.发送位置
        if (coordinateInfo.isSendLocation) {
            //需要再给后台发送位置
            coordinateInfo.isSendLocation = false
            // The flag is already false here, so the next call goes on to task creation or the
            // range check.
            KLog.i(TAG, "reportLocationToServer()~#isSendLocation:" + coordinateInfo.isSendLocation)
            sendLocation(mHandler)
        } else {
            //2.判断是否需要创建的任务
            if (cruiseTaskState.isNeedCreate){
                val aMapLocation = locationInfo.aMapLocation
                if (aMapLocation != null){
                    locationInfo.isEnable = CompanyConfigUtils.calculateLineDistance(requireActivity() as Context,aMapLocation.latitude,aMapLocation.longitude, mShopListObj)
                }
                // The toast is only a warning: the task is still created when out of range.
                if (locationInfo.isEnable == 0 && isLocationVerificationEnabled()){
                    ToastUtil.showToast(requireActivity() as Context?, getString(R.string.out_of_store_range))
                }
                createCruiseTask()
            }else if(uiState.verifyRange == 1) {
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
                    isEnable = locationInfo.isEnable,
                    signinPics = cruiseTaskState.signinPics,
                    address = locationInfo.address,
                    latitude = locationInfo.aMapLocation?.latitude,
                    lng = locationInfo.aMapLocation?.longitude,
                    distance = nowDistance.toDouble()
                )
            }
        }
    }
}

fun CruiseShopNewFragment.suspendLink(startTime:String,dbviewshopId:Int,deviceId:Int,groupId:Int) {
    cruiseTaskState.isFromSuspend = true
    lifecycleScope.launch(Dispatchers.Main) {
        for (i in 0 until mDataList!!.size) {
            val viewShopId = dataHelper.getViewShopId(i)
            if (viewShopId == dbviewshopId.toString()) {
                KLog.i(TAG, "updateRecyclerView()~index:$i")
                binding.linkage.scrollToPosition(i)
                // findViewByPosition returns null if the row is not laid out yet after the scroll.
                // In that case no adapter is found and no update happens.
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
                        suspendLinkUpdate(
                            itemCoruiseShopSimpleBindingTemp,adapter,startTime,deviceId
                        )
                    }
                }
                // Only the first row whose view shop id matches is handled.
                break
            }
        }
    }

}

fun CruiseShopNewFragment.moveToPosition(mRecyclerView: RecyclerView, position: Int) {
    val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
    val lastItem =
        mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
    // A target outside the attached children is only brought into view. A visible one is scrolled
    // so its top reaches the top edge: with firstItem 10 and position 13, child 3's top offset is
    // scrolled.
    if (position < firstItem || position > lastItem) {
        mRecyclerView.smoothScrollToPosition(position)
    } else {
        val newItem = position - firstItem
        val childAt = mRecyclerView.getChildAt(newItem)
        val movePixels = childAt.top
        mRecyclerView.smoothScrollBy(0, movePixels)
    }
}
