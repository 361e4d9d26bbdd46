package com.teldatro.lib_patrol_shop.fragment

import android.os.Handler
import android.text.SpannableString
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.result.LiveCheckResult
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.socks.library.KLog
import kotlin.math.roundToInt

/**
 * Measures the distance from the current fix to the shop, reports it with the in-range flag
 * through the presenter, then hands off to sendMidLocation.
 */
fun CruiseShopNewFragment.sendLocation(mHandler: Handler) {
    KLog.i(TAG, "sendLocation()~定位成功后5分钟发送一次.locationInfo.aMapLocation:${locationInfo.aMapLocation}")
    var distance = 0
    with(LoginUtils.getMapCache(requireContext())) {
        // A missing shop coordinate falls back to 0.0, so the distance is then measured to
        // latitude 0, longitude 0 and comes out very large.
        val latLngShopV1 = LatLng(mShopListObj?.latitude?.toDouble() ?: 0.00,
            mShopListObj?.longitude?.toDouble() ?: 0.00
        )
        val latLngMeV1 = LatLng(locationInfo.aMapLocation?.latitude?: 0.00,
            locationInfo.aMapLocation?.longitude ?: 0.00)
        //计算经纬度差值，按地图类型选择计算方式
        if (this != 0 && this != 2) {
            // toInt truncates the metres, while the AMapUtils branch rounds them.
            distance = getDistance(latLngShopV1, latLngMeV1).toInt()
        } else{
            distance = AMapUtils.calculateLineDistance(latLngMeV1, latLngShopV1).roundToInt()
        }
        // The in-range flag comes from the company config check on the raw fix, not from the
        // distance computed above.
        locationInfo.isEnable = CompanyConfigUtils.calculateLineDistance(requireActivity(),
            locationInfo.aMapLocation?.latitude ?: 0.00, locationInfo.aMapLocation?.longitude ?: 0.00, mShopListObj)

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
    // Spherical law of cosines with a radius in metres. For two points on one meridian 1 degree
    // apart, acos gives 0.017453 rad, times 6370996.81, which is about 111195 m.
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
    scoreDetail?.let {
        // Iterates over a copy of mDataList, so the rows being scored are a snapshot.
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
                            // Item rows are matched by info.viewShopId. Each also keeps its
                            // category score and the overall score.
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
    // Each error is accepted both as a text code and as a numeric code.
    if (resultCode == "EXCEEDED_VALIDITY" || resultCode == "91035")
        binding.cruiseShopLayoutStateView.showRetryWithMsg(requireActivity().getString(R.string.service_expired_renew_retry))
    else
        binding.cruiseShopLayoutStateView.showRetry()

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
    // Restores the cached template id before the user is offered a template switch.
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
    // Does nothing unless isMiniSo is true.
    if (VersionUtil.getInstance(requireActivity())?.isMiniSo == true) {
        CruiseShopApi.getInstance().getCheckTemplatesApp(
            CruiseShopParamsSet.getCheckTemplates(
                this,
                mShopListObj?.id?.toString(), 0, null,
                cruiseTaskState.checkType),
            ShowTemplateDialogCallback(this, requireActivity()))
    }
}
