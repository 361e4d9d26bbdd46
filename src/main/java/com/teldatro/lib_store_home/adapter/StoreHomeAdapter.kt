/*
 * Drives the store home screen as a multi-type RecyclerView of StoreAdapterModel items, where each
 * section's data is handed to a delegate object. Almost every setter follows the same order: it
 * pushes data into the matching delegate if that field is non-null, then calls
 * notifyItemChanged(position) so the row at that position is bound again. Only the open-shop,
 * more-info and plan-view delegates are created in init. The other delegate fields start as null,
 * and while a field is null its setter only requests the rebind.
 */
package com.teldatro.lib_store_home.adapter

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.teldatro.lib_store_home.callback.HomeClickListener
import com.teldatro.lib_store_home.delegate.AttendenceReportDelegate
import com.teldatro.lib_store_home.delegate.CommonModuleDelegate
import com.teldatro.lib_store_home.delegate.CustomerFeedbackDelegate
import com.teldatro.lib_store_home.delegate.FaceReportDelegate
import com.teldatro.lib_store_home.delegate.HeartMapDelegate
import com.teldatro.lib_store_home.delegate.InspectionReportDelegate
import com.teldatro.lib_store_home.delegate.MarketingReportDelegate
import com.teldatro.lib_store_home.delegate.MoreInfoDelegate
import com.teldatro.lib_store_home.delegate.OpenShopDelegate
import com.teldatro.lib_store_home.delegate.ShopPlanViewDelegate
import com.teldatro.lib_store_home.delegate.ShopVideoDelegate
import com.teldatro.lib_store_home.delegate.TodayTransformationDelegate
import com.teldatro.lib_store_home.model.CommonModule
import com.teldatro.lib_store_home.model.StoreAdapterModel
import com.teldatro.model.MoreInfoBean
import com.teldatro.model.PlanMap
import com.teldatro.model.storehome.BottomImageModel
import com.teldatro.model.storehome.CustomerFlowModel
import com.teldatro.model.storehome.CustomerOpinionModel
import com.teldatro.model.storehome.DepTopGoodsModel
import com.teldatro.model.storehome.HeartMapModel
import com.teldatro.model.storehome.HomeMemberListModel
import com.teldatro.model.storehome.SalesDetailModel
import com.teldatro.model.storehome.ShiftSignShowModel
import com.teldatro.model.storehome.ShopReportModel
import com.teldatro.model.storehome.SingleDeptReportModelNew
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.model.ungroup.ShopStatus
import com.socks.library.KLog
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

/**
 * depName goes to OpenShopDelegate once, at construction, and is read again on every
 * setInspectionData call. favorShop is read on every setShopHomeModules call, so reassigning
 * either property affects later calls only.
 */
class StoreHomeAdapter(
    context: Context,
    mFragmentManager: FragmentManager,
    homeClickListener: HomeClickListener,
    datas: List<StoreAdapterModel>,
    token: String?, depId: String,var depName: String,var favorShop: FavorShop?
) : MultiItemTypeAdapter<StoreAdapterModel>(context, datas) {
    private val TAG = StoreHomeAdapter::class.java.simpleName

    // 基于具体的Delegate
    private var marketingReportDelegate: MarketingReportDelegate? = null
    private var attendenceReportDelegate: AttendenceReportDelegate? = null
    private var customerFeedbackDelegate: CustomerFeedbackDelegate? = null
    private var faceReportDelegate: FaceReportDelegate? = null
    private var shopVideoDelegate: ShopVideoDelegate? = null
    private var commonModuleDelegate: CommonModuleDelegate? = null
    private var shopPlanViewDelegate: ShopPlanViewDelegate? = null
    private var heartMapDelegate: HeartMapDelegate? = null
    private var todayTransformationDelegate: TodayTransformationDelegate? = null
    private var openShopDelete: OpenShopDelegate? = null
    private var moreInfoDelegate: MoreInfoDelegate? = null
    private var inspectionReportDelegate: InspectionReportDelegate? = null

    /**
     * Only these three delegates are built up front, and the plan view delegate receives
     * homeClickListener.
     */
    init {
        val callback: HomeClickListener = homeClickListener
        openShopDelete = OpenShopDelegate(context, depName)
        moreInfoDelegate = MoreInfoDelegate(context)
        shopPlanViewDelegate = ShopPlanViewDelegate(context, callback)
    }
    /**
     * 批量设置shop view的配置文件
     *
     * @param allModules 所有门店模块
     * @param myModules  当前配置的模块
     */
    fun setShopHomeModules(allModules: List<CommonModule>?, myModules: List<CommonModule>?, position: Int) {
        // Modules are copied into a new list, so the caller's myModules is never changed; a null
        // myModules gives an empty list.
        val tempModules: MutableList<CommonModule> = ArrayList()
        myModules?.forEach {
            // 未开门店隐藏 [门店巡检] 模块
            if (it.moduleName == "SHOP_INSPECTION") {
                // The module is dropped only when favorShop is non-null and its openStatus is 2,
                // and return@forEach skips just that module. With openStatus 2, [A,
                // SHOP_INSPECTION, B] becomes [A, B].
                if (favorShop != null && favorShop!!.openStatus == 2) return@forEach
            }
            tempModules.add(it)
        }

        KLog.i(TAG, "setShopHomeModules(myModules:" + myModules?.size + ",tempModules:" + tempModules.size + ")，position:" + position)
        if (commonModuleDelegate != null) {
            // allModules is copied into a mutable list, while a null allModules stays null.
            commonModuleDelegate!!.setShopHomeModules(allModules?.toMutableList(), tempModules)
        }
        // The position is rebound even when commonModuleDelegate is null and nothing was handed
        // over.
        notifyItemChanged(position)
    }

    fun setShopHomeModulesClickCallback() {
    }

    /**
     * KPI 1
     */
    fun setSalesData(salesDetailModel: SalesDetailModel?, position: Int) {
        // Sales, customer flow, ticket rank and goods rank data all go to the same
        // marketingReportDelegate.
        if (marketingReportDelegate != null) marketingReportDelegate!!.setSalesData(salesDetailModel)
        notifyItemChanged(position)
    }

    /**
     * KPI 2
     */
    fun setTransData(customerFlowModel: CustomerFlowModel?, position: Int) {
        if (marketingReportDelegate != null) marketingReportDelegate!!.setTransData(customerFlowModel)
        notifyItemChanged(position)
    }

    /**
     *
     * 门店巡检
     */
    fun setInspectionData(singleDeptReportModel: SingleDeptReportModelNew?, position: Int) {
        if (inspectionReportDelegate != null) inspectionReportDelegate!!.setInspectionData(
            singleDeptReportModel
        )
        // The shop name is pushed on every call from the current depName, so a reassigned depName
        // shows up the next time this runs.
        if (inspectionReportDelegate != null) inspectionReportDelegate!!.setShopName(depName)
        notifyItemChanged(position)
    }

    /**
     * 申诉中UI
     */
    fun updateAppealUI(isAppeal: Boolean) {
        // Unlike the other setters this calls no notifyItemChanged, so any visible change depends
        // on the delegate itself or on a later rebind.
        if (inspectionReportDelegate != null) inspectionReportDelegate!!.updateAppealUI(isAppeal)
    }

    /**
     * 排班签到
     */
    fun setAttendenceReport(shiftSignShowModel: ShiftSignShowModel?, position: Int) {
        if (attendenceReportDelegate != null) attendenceReportDelegate!!.setAttendenceData(
            shiftSignShowModel
        )
        notifyItemChanged(position)
    }

    /**
     * 意见建议
     */
    fun setCustomerFeedback(customerOpinionModel: CustomerOpinionModel?, position: Int) {
        if (customerFeedbackDelegate != null) customerFeedbackDelegate!!.setFeedbackData(
            customerOpinionModel
        )
        notifyItemChanged(position)
    }

    /**
     * 人脸识别
     */
    fun setFaceData(homeMemberListModel: HomeMemberListModel?, position: Int) {
        if (faceReportDelegate != null) faceReportDelegate!!.setFaceData(homeMemberListModel)
        notifyItemChanged(position)
    }

    /**
     * 视频
     */
    fun setVideo(shopStatus: ShopStatus?, position: Int) {
        if (shopVideoDelegate != null) shopVideoDelegate!!.setVideo(shopStatus)
        notifyItemChanged(position)
    }

    /**
     * i商排行榜
     */
    fun setIposRank(iposTicketModels: List<IposTicket>, position: Int) {
        if (marketingReportDelegate != null) marketingReportDelegate!!.setIposRank(iposTicketModels)
        notifyItemChanged(position)
    }

    /**
     * 动销商品
     */
    fun setGoodRank(depTopGoodsModels: List<DepTopGoodsModel>, position: Int) {
        if (marketingReportDelegate != null) marketingReportDelegate!!.setGoodRank(
            depTopGoodsModels
        )
        notifyItemChanged(position)
    }

    /**
     * header证到期异常标签展示
     */
    fun setHeaderCertificateTag(shopStatus: List<String>?, position: Int) {
        // The status strings are copied into a mutable list, and null passes through as null.
        if (commonModuleDelegate != null) commonModuleDelegate!!.setHeaderCertificateAbnormalTag(
            shopStatus?.toMutableList()
        )
        notifyItemChanged(position)
    }

    /**
     * 门店平面图
     */
    fun setShopMaps(maps: List<PlanMap>?, position: Int) {
        if (shopPlanViewDelegate != null) shopPlanViewDelegate!!.setPlanViewData(maps)
        notifyItemChanged(position)
    }

    /**
     * 心情地图
     */
    fun setBottomHeartMapData(
        heartMapModel: List<HeartMapModel>,
        fragmentManager: FragmentManager,
        position: Int
    ) {
        // The fragment manager used here is the one passed with each call, not the one given to
        // the constructor.
        if (heartMapDelegate != null) heartMapDelegate!!.setBottomHeartMapData(
            heartMapModel,
            fragmentManager
        )
        notifyItemChanged(position)
    }

    /**
     * 顾客心情地图
     */
    fun setHeartMapData(heartMapModel: List<BottomImageModel>?, position: Int) {
        // Both heart map setters feed the same heartMapDelegate.
        if (heartMapDelegate != null) heartMapDelegate!!.setHeartMapData(heartMapModel)
        notifyItemChanged(position)
    }

    /**
     * 注销移除广播监听
     */
    fun destroyEventBus() {
        // Only the marketing and today-transformation delegates receive a teardown call from this
        // adapter.
        if (marketingReportDelegate != null) marketingReportDelegate!!.onDestroy()
        if (todayTransformationDelegate != null) todayTransformationDelegate!!.destroyEventBus()
    }

    fun setReportData(reportModel: List<ShopReportModel>?, position: Int) {
        // openShopDelete is built in init, so this setter forwards data from construction onward.
        if (openShopDelete != null) openShopDelete!!.setReportData(reportModel)
        notifyItemChanged(position)
    }

    fun setMoreInfoData(reportModel: List<MoreInfoBean>?, itemName: String?, position: Int) {
        // itemName is forwarded together with the list to the delegate created in init.
        if (moreInfoDelegate != null) moreInfoDelegate!!.setMoreInfoData(reportModel, itemName)
        notifyItemChanged(position)
    }
}
