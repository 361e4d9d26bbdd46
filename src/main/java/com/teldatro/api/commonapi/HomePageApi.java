/*
 * Gathers the home-page data requests into one shared object. Each method hands a service path,
 * the caller's OkHttpRequestParams and a callback to the inherited httpRequestLoader, then returns
 * at once with no value. Results reach the caller only through that callback, whose generic type
 * names the model the reply is parsed into. Methods differ in three ways: whether they call
 * getFormParseRequest or postFormParseRequest, which callback interface they take, and whether
 * they also pass a Class argument. The class declares no field besides its shared instance, and no
 * method here depends on another having run first.
 */
package com.teldatro.api.commonapi;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.data.DataManager;
import com.teldatro.model.CountItem;
import com.teldatro.model.crm.CrmHomeCostCenterInfo;
import com.teldatro.model.homItemData.CertificateStatisticsEntity;
import com.teldatro.model.homItemData.DeviceOverViewInfo1;
import com.teldatro.model.homItemData.DeviceOverViewInfo2;
import com.teldatro.model.homItemData.LearnOverViewInfo1;
import com.teldatro.model.homItemData.LearnOverViewInfo2;
import com.teldatro.model.homItemData.LearnOverViewInfo3;
import com.teldatro.model.homItemData.LearnOverViewInfo4;
import com.teldatro.model.homItemData.LearnOverViewInfo5;
import com.teldatro.model.homItemData.LearnOverViewInfo6;
import com.teldatro.model.homItemData.LearnOverViewInfo7;
import com.teldatro.model.homItemData.LearnOverViewInfo8;
import com.teldatro.model.homItemData.LoginStatisticsInfo;
import com.teldatro.model.homItemData.MysteryShoppingInfo1;
import com.teldatro.model.homItemData.OAViewInfo1;
import com.teldatro.model.homItemData.OAViewInfo2;
import com.teldatro.model.homItemData.OAViewInfo3;
import com.teldatro.model.homItemData.OperatingIndexInfo1;
import com.teldatro.model.homItemData.OperatingIndexInfoItem2;
import com.teldatro.model.homItemData.OperatingIndexInfoItem3;
import com.teldatro.model.homItemData.OperatingIndexInfoItem4;
import com.teldatro.model.homItemData.PassengerFlowInfo;
import com.teldatro.model.homItemData.StoreDataInfo1;
import com.teldatro.model.homItemData.StoreDataInfo2;
import com.teldatro.model.homItemData.StoreDataInfo3;
import com.teldatro.model.homItemData.StoreDataInfo4;
import com.teldatro.model.homItemData.StoreInspectionInfo1;
import com.teldatro.model.homItemData.StoreInspectionInfo2;
import com.teldatro.model.homItemData.StoreInspectionInfo3;
import com.teldatro.model.homItemData.StoreInspectionInfo4;
import com.teldatro.model.homItemData.StoreInspectionInfo5;
import com.teldatro.model.homItemData.StoreInspectionInfo6;
import com.teldatro.model.homItemData.StoreInspectionInfo7;
import com.teldatro.model.homItemData.TempItemInfo;
import com.teldatro.model.ungroup.AbnormalUnreadMsg;
import com.teldatro.model.ungroup.AccountInfo;
import com.teldatro.model.ungroup.Advertisements;
import com.teldatro.model.ungroup.AlarmInfor;
import com.teldatro.model.ungroup.CustomerChartBean;
import com.teldatro.model.ungroup.DeviceStatistic;
import com.teldatro.model.ungroup.HomeDataCenterManager;
import com.teldatro.model.ungroup.HomeDataCenterShop;
import com.teldatro.model.ungroup.HomeDataCenterSupervisor;
import com.teldatro.model.ungroup.HomeTaskRankModel;
import com.teldatro.model.ungroup.IposTicket;
import com.teldatro.model.ungroup.SevenAllData;
import com.teldatro.utils.NewAddressUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * httpRequestLoader is not declared here, so every request method relies on BaseApi to supply it.
 */
public class HomePageApi extends BaseApi {

    /**
     * Created on first use by getInstance(). It is volatile so a reference written inside the lock
     * is seen by the unlocked return that follows.
     */
    private volatile static HomePageApi mHomePageApi;

    /**
     * Private, so getInstance() is the only way to obtain an object of this class.
     */
    private HomePageApi(){

    }

    public static HomePageApi getInstance() {
        // The class lock is taken on every call, even once the instance exists. Without it, two
        // first callers could both see null and build two objects.
        synchronized (HomePageApi.class) {
            if (mHomePageApi == null) {
                mHomePageApi = new HomePageApi();
            }
        }
        return mHomePageApi;
    }

    public void getSevenAllData(OkHttpRequestParams okParams, OnResponseCallback<SevenAllData> callBack) {
        // The path has no leading slash, while getAccountInfo below starts with one. Both strings
        // are passed to the loader exactly as written.
        httpRequestLoader.getFormParseRequest("teldatro-organize/mobile/getDataOfLastSevenDays",okParams,callBack);
    }


    public void getAccountInfo(OkHttpRequestParams okParams, OnResponseCallback<AccountInfo> callBack) {
        httpRequestLoader.getFormParseRequest("/teldatro-log/loginLog/countLogs",okParams,callBack);
    }


    public void getDeviceInfo(OkHttpRequestParams okParams, OnResponseCallback<DeviceStatistic> callBack) {
        // This is the same device-report path that getDeviceStatistics uses further down. Here it
        // is prefixed with NewAddressUtils.getNewServerUrl(1) and parsed as DeviceStatistic rather
        // than DeviceOverViewInfo1.
        httpRequestLoader.getFormParseRequest(NewAddressUtils.getNewServerUrl(1) +"/teldatro-device/device-report/getDeviceStatistics",okParams,callBack);
    }

    public void getSaleRank(OkHttpRequestParams okParams, StringHttpRequestCallback callBack) {
        // No model type is named. The reply goes to the okhttp library's
        // StringHttpRequestCallback, so the caller decides how to read it.
        httpRequestLoader.postFormParseRequest(
                "shopweb-passengerflow/customerFlow/v2/getTopData",okParams,callBack);
    }

    public void getDataCenterForManager(OkHttpRequestParams okParams, OnResponseCallback2<HomeDataCenterManager> callBack) {
        // HomeDataCenterManager.class is passed together with a callback typed to the same model.
        // This is a single object, not a list.
        httpRequestLoader.postFormParseRequest(
                "/shopweb-ipos/sales/getHomePageForGroup", okParams, HomeDataCenterManager.class, callBack);
    }

    public void getDataCenterForSupervisor(OkHttpRequestParams okParams, OnResponseCallback2<HomeDataCenterSupervisor> callBack) {
        // The area-level counterpart of getDataCenterForManager, with the same shape: single
        // model, Class argument and OnResponseCallback2.
        httpRequestLoader.postFormParseRequest(
                "/shopweb-ipos/sales/getHomePageForArea", okParams, HomeDataCenterSupervisor.class, callBack);
    }

    public void getDataCenterForShop(OkHttpRequestParams okParams, OnResponseCallback2<List<HomeDataCenterShop>> callBack) {
        // The callback expects List<HomeDataCenterShop>, and the Class argument supplies the
        // element type as a runtime value. Note that this call goes to the passenger-flow service,
        // unlike the two ipos calls above.
        httpRequestLoader.postFormParseRequest(
                "/shopweb-passengerflow/customerFlow/getHomePageForDep", okParams, HomeDataCenterShop.class, callBack);
    }

    public void getBannerInfo(OkHttpRequestParams okParams, OnResponseCallback<List<Advertisements>> callBack) {
        // List<Advertisements> is paired with Advertisements.class, following the same
        // list-and-element-class pattern as getDataCenterForShop.
        httpRequestLoader.getFormParseRequest(
                "teldatro-organize/message/getAdvertisements", okParams, Advertisements.class, callBack);

    }


    public void getAppCustomerCharts(OkHttpRequestParams okParams, OnResponseCallback<CustomerChartBean> callBack) {
        // No Class argument is passed, so the model type is given only by the callback's type
        // parameter, CustomerChartBean.
        httpRequestLoader.postFormParseRequest(
                "/shopweb-passengerflow/customerFlow/getAppCustomerCharts", okParams, callBack);

    }


    public void saveAppSaleDeleteFlag(OkHttpRequestParams okParams, OnResponseCallback callBack) {
        // The callback is a raw OnResponseCallback with no type argument, so this method fixes no
        // reply model.
        httpRequestLoader.postFormParseRequest(
                "/shopweb-passengerflow/customerFlow/saveAppSaleDeleteFlag", okParams, callBack);

    }


    public void getWarningPosTicketWeb(OkHttpRequestParams okParams, OnResponseCallback2<List<IposTicket>> callBack) {
        // The warning tickets come back as a list, and IposTicket.class names the element type.
        httpRequestLoader.postFormParseRequest(
                "/shopweb-ipos/warning/getWarningPosTicketWeb", okParams, IposTicket.class, callBack);
    }


    public void getShopStatisticAnalysis(OkHttpRequestParams okParams,OnResponseCallback2<HomeTaskRankModel> callBack) {
        // OnResponseCallback2 is used here without a Class argument, unlike the ipos data-center
        // calls, which pass one for their models.
        httpRequestLoader.postFormParseRequest(
                "/store-plan/check/storePlan/getDeptLastestStatisticAnalysis", okParams,callBack);

    }


    public void getSecretVisits(OkHttpRequestParams okParams,
                                StringHttpRequestCallback callBack) {

        // The path is read from the DataManager companion object rather than written here, so
        // changing that constant redirects this request.
        httpRequestLoader.postFormParseRequest(
                DataManager.Companion.getGET_SECRET_VISITS_RANK(), okParams, callBack);

    }


    public void getReviewConfig(OkHttpRequestParams okParams,
                                StringHttpRequestCallback callBack) {

        // As in getSecretVisits, the path comes from a DataManager companion constant and the
        // reply goes to a StringHttpRequestCallback.
        httpRequestLoader.postFormParseRequest(
                DataManager.Companion.getGET_REVIEW_CONFIG(), okParams, callBack);

    }

    public void getCrmCostCenterTips(OkHttpRequestParams okParams, OnResponseCallback<CrmHomeCostCenterInfo> callBack) {

        // The URL is built by concatenation: the CRM server address from the DataManager instance,
        // followed by the GET_USER_COST_AUTH path constant.
        httpRequestLoader.getFormParseRequest(
                DataManager.Companion.getInstance().getCrmTiantiServerUrl() + DataManager.Companion.getGET_USER_COST_AUTH(), okParams, callBack);

    }

    public void getLoginSummary(OkHttpRequestParams okParams, OnResponseCallback<LoginStatisticsInfo> callBack) {

        // This shares the loginLog path prefix with getAccountInfo but has a separate endpoint and
        // parses into LoginStatisticsInfo.
        httpRequestLoader.getFormParseRequest(
                "/teldatro-log/loginLog/getLoginSummary", okParams, callBack);

    }

    public void getDepartmentsStatistics(OkHttpRequestParams okParams, OnResponseCallback<StoreDataInfo1> callBack) {

        httpRequestLoader.getFormParseRequest(
                "/teldatro-organize/departments/departmentsStatistics", okParams, callBack);

    }

    public void getOpenDepNumByMonth(OkHttpRequestParams okParams, OnResponseCallback2<StoreDataInfo2> callBack) {

        // getOpenDepNumByMonth and getDepList both reach the open-shop service through
        // postFormParseRequest with OnResponseCallback2. The department statistics calls around
        // them use getFormParseRequest instead.
        httpRequestLoader.postFormParseRequest(
                "/open-shop/config/getOpenDepNumByMonth", okParams, callBack);

    }

    public void getDepList(OkHttpRequestParams okParams, OnResponseCallback2<StoreDataInfo3> callBack) {

        httpRequestLoader.postFormParseRequest(
                "/open-shop/config/getDepList", okParams, callBack);

    }

    public void getDepDevice(OkHttpRequestParams okParams, OnResponseCallback<StoreDataInfo4> callBack) {

        // This pairs with getDepartmentsStatistics on the same departments path, and parses the
        // device counts into StoreDataInfo4.
        httpRequestLoader.getFormParseRequest(
                "/teldatro-organize/departments/departmentsDeviceStatistics", okParams, callBack);

    }

    public void getCheckTemplatesApp(OkHttpRequestParams okParams, OnResponseCallback<List<TempItemInfo>> callBack) {

        // Both template calls parse into List<TempItemInfo>, so one element class serves the two
        // different endpoints.
        httpRequestLoader.postFormParseRequest(
                "shopweb-check/live-check-task-model/getCheckTemplatesApp", okParams, TempItemInfo.class, callBack);

    }

    public void getCheckTemplatesPrivilege(OkHttpRequestParams okParams, OnResponseCallback<List<TempItemInfo>> callBack) {

        httpRequestLoader.postFormParseRequest(
                "shopweb-check/checkTemplate/getDataQueryVisibilityTemplate", okParams, TempItemInfo.class, callBack);

    }

    public void getOrganizeRanking(OkHttpRequestParams okParams, OnResponseCallback<StoreInspectionInfo1> callBack) {

        // Each of the five check-report rank calls maps one endpoint to its own
        // StoreInspectionInfo model, numbered 1 to 5. getShopRank and getTaskReview continue that
        // series to 7 from other services.
        httpRequestLoader.postFormParseRequest(
                "check-report/rank/getOrganizeRanking", okParams, callBack);

    }

    public void getOrganizeDistributionRanking(OkHttpRequestParams okParams, OnResponseCallback<StoreInspectionInfo2> callBack) {

        httpRequestLoader.postFormParseRequest(
                "check-report/rank/getOrganizeDistributionRanking", okParams, callBack);

    }

    public void getDepartmentRanking(OkHttpRequestParams okParams, OnResponseCallback<StoreInspectionInfo3> callBack) {

        httpRequestLoader.postFormParseRequest(
                "check-report/rank/getDepartmentRanking", okParams, callBack);

    }

    public void getInspectionItemRanking(OkHttpRequestParams okParams, OnResponseCallback<StoreInspectionInfo4> callBack) {

        httpRequestLoader.postFormParseRequest(
                "check-report/rank/getInspectionItemRanking", okParams, callBack);

    }

    public void getClassificationRanking(OkHttpRequestParams okParams, OnResponseCallback<StoreInspectionInfo5> callBack) {

        httpRequestLoader.postFormParseRequest(
                "check-report/rank/getClassificationRanking", okParams, callBack);

    }

    public void getShopRank(OkHttpRequestParams okParams, OnResponseCallback<StoreInspectionInfo6> callBack) {

        httpRequestLoader.postFormParseRequest(
                "shopweb-detect-business/shopDetect/getShopRank", okParams, callBack);

    }

    public void getTaskReview(OkHttpRequestParams okParams, OnResponseCallback<StoreInspectionInfo7> callBack) {

        // The reply is parsed into StoreInspectionInfo7, the last model in the inspection series.
        // The path belongs to the store-plan service, not check-report.
        httpRequestLoader.postFormParseRequest(
                "store-plan/expand/getPlanDataTop", okParams, callBack);

    }

    public void getBusinessQuota(OkHttpRequestParams okParams, OnResponseCallback<OperatingIndexInfo1> callBack) {

        // This returns a single quota model. The three ranking calls below use ArrayList callbacks
        // instead and so pass their element classes.
        httpRequestLoader.postFormParseRequest(
                "shopweb-ipos/storeOperating/homePage/getBusinessQuota", okParams, callBack);

    }

    public void getHotSellingProducts(OkHttpRequestParams okParams, OnResponseCallback<ArrayList<OperatingIndexInfoItem2>> callBack) {

        // OperatingIndexInfoItem2.class matches the element type of the ArrayList in the callback.
        // The two sales rankings that follow repeat this pattern with Item3 and Item4.
        httpRequestLoader.postFormParseRequest(
                "shopweb-ipos/storeOperating/homePage/getHotSellingProducts", okParams, OperatingIndexInfoItem2.class, callBack);

    }

    public void getStoreSalesRanking(OkHttpRequestParams okParams, OnResponseCallback<ArrayList<OperatingIndexInfoItem3>> callBack) {

        httpRequestLoader.postFormParseRequest(
                "shopweb-ipos/storeOperating/homePage/getStoreSalesRanking", okParams, OperatingIndexInfoItem3.class, callBack);

    }

    public void getAreaSalesRanking(OkHttpRequestParams okParams, OnResponseCallback<ArrayList<OperatingIndexInfoItem4>> callBack) {

        httpRequestLoader.postFormParseRequest(
                "shopweb-ipos/storeOperating/homePage/getAreaSalesRanking", okParams, OperatingIndexInfoItem4.class, callBack);

    }

    public void getAppHomepageData(OkHttpRequestParams okParams, OnResponseCallback<PassengerFlowInfo> callBack) {

        // This is a single passenger-flow model with no Class argument, parsed through the
        // callback's type parameter alone.
        httpRequestLoader.postFormParseRequest(
                "shopweb-passengerflow/webview/getAppHomepageData", okParams, callBack);

    }



    /**
     * 设备在线数
     */

    public void getDeviceStatistics(OkHttpRequestParams okParams, OnResponseCallback<DeviceOverViewInfo1> callBack) {

        // Unlike getDeviceInfo, no NewAddressUtils server address is prepended here, and the path
        // has no leading slash.
        httpRequestLoader.getFormParseRequest(
                "teldatro-device/device-report/getDeviceStatistics", okParams, callBack);

    }

    public void getDeviceOnlineCount(OkHttpRequestParams okParams, OnResponseCallback<DeviceOverViewInfo2> callBack) {

        // The three online-count calls share DeviceOverViewInfo2, so one model covers counts from
        // three different service paths.
        httpRequestLoader.getFormParseRequest(
                "teldatro-tuya/device/getDeviceOnlineCount", okParams, callBack);

    }

    public void getXiaoyinOnlineCount(OkHttpRequestParams okParams, OnResponseCallback<DeviceOverViewInfo2> callBack) {

        httpRequestLoader.getFormParseRequest(
                "teldatro-marketing/deviceOnlineCount/getXiaoyinOnlineCount", okParams, callBack);

    }

    public void getXinfaOnlineCount(OkHttpRequestParams okParams, OnResponseCallback<DeviceOverViewInfo2> callBack) {

        httpRequestLoader.getFormParseRequest(
                "teldatro-marketing/deviceOnlineCount/getXinfaOnlineCount", okParams, callBack);

    }

    public void getTaskSummary(OkHttpRequestParams okParams, OnResponseCallback2<OAViewInfo1> callBack) {

        // This call uses getFormParseRequest with OnResponseCallback2. The two OA calls that
        // follow use postFormParseRequest instead.
        httpRequestLoader.getFormParseRequest(
                "teldatro-task/task/statistics/taskSummary", okParams, callBack);

    }


    public void getUserGoldRankingByUserByPage(OkHttpRequestParams okParams, OnResponseCallback2<OAViewInfo2> callBack) {

        // The gold ranking is parsed as a single OAViewInfo2 object, not a list, so no Class
        // argument is needed.
        httpRequestLoader.postFormParseRequest(
                "shopweb-support/gold/getUserGoldRankingByUserByPage", okParams, callBack);

    }



    public void getTaskBoard(OkHttpRequestParams okParams, OnResponseCallback2<OAViewInfo3> callBack) {

        httpRequestLoader.postFormParseRequest(
                "teldatro-task/task/statistics/operationalData", okParams, callBack);

    }




    public void getStudyInfo(OkHttpRequestParams okParams, OnResponseCallback2<LearnOverViewInfo1> callBack) {

        // The training overview uses six single-model calls, LearnOverViewInfo1 to 6, followed by
        // two ranking lists. All of them go through getFormParseRequest with OnResponseCallback2.
        httpRequestLoader.getFormParseRequest(
                "training/app/home/getStudyInfo", okParams, callBack);

    }

    public void getProjectDataInfo(OkHttpRequestParams okParams, OnResponseCallback2<LearnOverViewInfo2> callBack) {

        httpRequestLoader.getFormParseRequest(
                "training/app/home/getProjectDataInfo", okParams, callBack);

    }

    public void getPlanDataInfo(OkHttpRequestParams okParams, OnResponseCallback2<LearnOverViewInfo3> callBack) {

        httpRequestLoader.getFormParseRequest(
                "training/app/home/getPlanDataInfo", okParams, callBack);

    }

    public void getTrainingDataInfo(OkHttpRequestParams okParams, OnResponseCallback2<LearnOverViewInfo4> callBack) {

        httpRequestLoader.getFormParseRequest(
                "training/app/home/getTrainingDataInfo", okParams, callBack);

    }

    public void getPaperDataInfo(OkHttpRequestParams okParams, OnResponseCallback2<LearnOverViewInfo5> callBack) {

        httpRequestLoader.getFormParseRequest(
                "training/app/home/getPaperDataInfo", okParams, callBack);

    }

    public void getOperateDataInfo(OkHttpRequestParams okParams, OnResponseCallback2<LearnOverViewInfo6> callBack) {

        httpRequestLoader.getFormParseRequest(
                "training/app/home/getOperateDataInfo", okParams, callBack);

    }

    public void getTrainingRanking(OkHttpRequestParams okParams, OnResponseCallback2<ArrayList<LearnOverViewInfo7>> callBack) {

        // Ranking lists pass their element class, LearnOverViewInfo7 here and LearnOverViewInfo8
        // in getMemberRanking.
        httpRequestLoader.getFormParseRequest(
                "training/app/home/getTrainingRanking", okParams, LearnOverViewInfo7.class, callBack);

    }

    public void getMemberRanking(OkHttpRequestParams okParams, OnResponseCallback2<ArrayList<LearnOverViewInfo8>> callBack) {

        httpRequestLoader.getFormParseRequest(
                "training/app/home/getMemberRanking", okParams, LearnOverViewInfo8.class, callBack);

    }




    /**
     * 神秘顾客数据
     */

    public void getBirdScoutEnterpriseDataOverview(OkHttpRequestParams okParams, OnResponseCallback<MysteryShoppingInfo1> callBack) {

        // The reply is parsed straight into MysteryShoppingInfo1 through the callback type, with
        // no Class argument.
        httpRequestLoader.postFormParseRequest(
                "shopweb-detect-business/reportAnalysis/getEnterpriseDataOverview", okParams, callBack);

    }

    /**
     * 异常消息列表
     */


    public void getPosMsgByObjectId(OkHttpRequestParams okParams, OnResponseCallback2<AbnormalUnreadMsg> callBack) {
        // AbnormalUnreadMsg.class is passed even though the callback expects a single model rather
        // than a list.
        httpRequestLoader.postFormParseRequest(
                "/shopweb-ipos/warning/getWarningPosByTicketId", okParams, AbnormalUnreadMsg.class, callBack);
    }


    /**
     * 设备告警详情
     */


    public void getDeviceAlarm(OkHttpRequestParams okParams, OnResponseCallback<AlarmInfor> callBack) {
        // Like getPosMsgByObjectId, a Class argument accompanies a single-model callback, here
        // AlarmInfor.
        httpRequestLoader.getFormParseRequest(
                "teldatro-device/alert/getDevicesAlertDetail", okParams, AlarmInfor.class, callBack);
    }



    /**
     * 加盟信息统计
     */

    public void getClueStatistics(OkHttpRequestParams okParams, OnResponseCallback<ArrayList<CountItem>> callBack) {
        // Counts come back as ArrayList<CountItem>, and CountItem.class gives the element type.
        httpRequestLoader.postFormParseRequest(
                "teldatro-franchise/franchiseesRegistration/countFollowPeriodRegistration", okParams, CountItem.class, callBack);
    }

    // 证书相关：获取我的证书统计
    public void getAppCertificateStatistics(OkHttpRequestParams okParams, OnResponseCallback<ArrayList<CertificateStatisticsEntity>> callBack) {
        // Certificate statistics are parsed as an ArrayList, with
        // CertificateStatisticsEntity.class naming each element.
        httpRequestLoader.postFormParseRequest(
                "/teldatro-organize/certificate/getAppCertificateStatistics", okParams, CertificateStatisticsEntity.class, callBack);
    }

}
