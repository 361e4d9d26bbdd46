/*
 * Contract for the store home screen view: a presenter loads each block of the home page
 * separately and hands the result to the matching method. Most methods pair a nullable model or
 * list with an isSuccess flag, so an implementation can tell a failed load apart from an empty one
 * and show a fallback per block. Some, such as the credit, store change and getXxx methods, pass
 * only the nullable data, with no success flag.
 */
package com.teldatro.lib_store_home.callback

import com.teldatro.lib_store_home.model.CommonModule
import com.teldatro.lib_store_home.model.ShopTodoStatusModel
import com.teldatro.model.MoreInfoBean
import com.teldatro.model.NameItemEntity
import com.teldatro.model.PlanMap
import com.teldatro.model.StoreChangeModel
import com.teldatro.model.credit.CreditModel
import com.teldatro.model.crm.CrmStoreUserInfo
import com.teldatro.model.storehome.BottomImageModel
import com.teldatro.model.storehome.CustomerFlowModel
import com.teldatro.model.storehome.CustomerOpinionModel
import com.teldatro.model.storehome.DepTopGoodsModel
import com.teldatro.model.storehome.GreetModel
import com.teldatro.model.storehome.HeartMapModel
import com.teldatro.model.storehome.HomeMemberListModel
import com.teldatro.model.storehome.MenuConfigModel
import com.teldatro.model.storehome.PreviousPeriodModel
import com.teldatro.model.storehome.SalesDetailModel
import com.teldatro.model.storehome.ShiftSignShowModel
import com.teldatro.model.storehome.ShopReportModel
import com.teldatro.model.storehome.SingleDeptReportModelNew
import com.teldatro.model.storehome.TotalCustomerModel
import com.teldatro.model.ungroup.BusinessTimes
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.view.MvpView

interface IStoreHome : MvpView {

    /**
     * Carries only a nullable credit model with no success flag, so null is the only failure
     * signal an implementation receives.
     */
    fun onGetStoreCreditData(creditModel: CreditModel?)

    /**
     * 获取门店到岗签到信息
     */
    fun onGetSignShowModel(shiftSignShowModel: ShiftSignShowModel?, isSuccess: Boolean)

    /**
     * 获取门店变更数据
     */
    fun onGetStoreChangeData(models: List<StoreChangeModel>?, isFirstOpen: Boolean, b: Boolean)

    /**
     * Like onGetStoreChangeData, this ends with a Boolean named b rather than isSuccess, so it
     * must not be treated as a success flag without checking the caller.
     */
    fun onGetStoreChangeOperationTypes(operationTypes: List<NameItemEntity>?, b: Boolean)

    /**
     * 获取门店详情
     */
    fun onGetShopStatus(shopStatus: ShopStatus?, isSuccess: Boolean)

    /**
     * 获取门店地址、开业日期
     */
    fun onGetShopAddress(address: String?, openingDate: String?, isSuccess: Boolean)


    /**
     * Delivers a single IposTicket, while onGetIposTicketModels below delivers a list of the same
     * model type.
     */
    fun onGetPos(iposTicket: IposTicket?, isSuccess: Boolean)

    fun onGetCustomerFlow(customerFlowModel: CustomerFlowModel?, isSuccess: Boolean)

    fun onGetGreeting(greetModel: GreetModel?, isSuccess: Boolean)

    /**
     * Takes BottomImageModel items, while onGetBottomHeartMap below takes HeartMapModel items;
     * these are two separate callbacks despite their similar names.
     */
    fun onGetHeartMap(data: List<BottomImageModel>?, isSuccess: Boolean)

    fun onGetSales(salesDetailModel: SalesDetailModel?, isSuccess: Boolean)

    fun onGetTotalCustomer(totalCustomerModel: TotalCustomerModel?, isSuccess: Boolean)

    /**
     * In the list callbacks, isSuccess is the flag to check, because the list is nullable in
     * either case.
     */
    fun onGetShopReportData(reportList: List<ShopReportModel>?, isSuccess: Boolean)

    fun onGetIposTicketModels(iposTicketModels: List<IposTicket>?, isSuccess: Boolean)

    fun onGetCustomerOpinionReport(customerOpinionModel: CustomerOpinionModel?, isSuccess: Boolean)

    fun onGetDepTopGoods(depTopGoodsModels: List<DepTopGoodsModel>?, isSuccess: Boolean)

    fun onGetBottomHeartMap(heartMapModelList: List<HeartMapModel>?, isSuccess: Boolean)

    /**
     * Has no success flag, so a null list is the only failure signal.
     * CommonModuleDelegate.setHeaderCertificateAbnormalTag takes strings in the same shape and
     * shows them joined in its abnormal row.
     */
    fun getAbnormalCertificateInfo(abnormalList: List<String>?)

    /**
     * 获取单店报表数据
     */
    fun onGetSingleDeptReport(singleDeptReportModel: SingleDeptReportModelNew?, isSuccess: Boolean)

    /**
     * 获取客流对比数据
     */
    fun onGetFlowCompare(previousPeriodModel: PreviousPeriodModel?, isSuccess: Boolean)

    /**
     * 获取人脸报表
     */
    fun onGetFaceReport(homeMemberListModel: HomeMemberListModel?, isSuccess: Boolean)

    /**
     * 获取底部报表缩略信息
     */
    fun onGetMoreInfoData(reportList: List<MoreInfoBean>?, isSuccess: Boolean)

    /**
     * 获取门店基本信息
     */
    fun onGetBaseInfoData(baseInfo: MoreInfoBean.StoreBaseInfo?, reportList: List<MoreInfoBean>?, isSuccess: Boolean)

    /**
     * 获取门店人员数据
     */
    fun onGetMemberData(manager: User?, memberList: List<User>?, isSuccess: Boolean)

    /**
     * 获取异常标题内容
     */
    fun getAbnormalCertificateTag(tagList: List<StoreDataModel.SystemCertificateTag>?)

    /**
     * 获取门店营业时间
     */
    fun getBusinessTimes(timeList: List<BusinessTimes>?)

    /*
    * 获取全部菜单
    * */
    fun onGetAllMenus(menuModel: List<MenuConfigModel>?, isSuccess: Boolean)

    /**
     * 获取店务待办数
     */
    fun getShopTodoStatus(status: ShopTodoStatusModel?)

    /**
     * 获取经理人信息
     */
    fun getManagerList(checkManagerList: List<CrmStoreUserInfo>?, areaManagerList: List<CrmStoreUserInfo>?)

    // 获取门店模块接口 成功
    fun getShopModulesSuccess(allModules: List<CommonModule>?, myModules: List<CommonModule>?)

    /**
     * 获取门店平面图
     */
    fun getShopPlanView(maps: List<PlanMap>?)
}
