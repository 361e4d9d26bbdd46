/*
 * Gathers the app's membership, store-visit, front-desk reception and blacklist network calls
 * behind one lazily created shared instance. Each public method hands the caller's
 * OkHttpRequestParams and callback to the inherited httpRequestLoader, and adds only a URL and,
 * for many calls, the class to parse the reply into. Most URLs are a
 * NewAddressUtils.getNewServerUrl base with a literal path appended. The rest are bare relative
 * .action paths, dotted platform method names for postPlatformRequest, a caller-supplied path, or
 * one fixed absolute address. Every method returns void and keeps no state, so results reach the
 * caller only through the callback it passed in. Callers first obtain the instance with
 * getInstance and then call any method, in any order.
 */
package com.teldatro.api.membership;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnPlatformCallback;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.OnResponseStringCallback;
import com.teldatro.model.membership.AllVipTagsListBean;
import com.teldatro.model.membership.AllVipTagsListModel;
import com.teldatro.model.membership.BlackListModel;
import com.teldatro.model.membership.BlackListRemindModel;
import com.teldatro.model.membership.BlackListSelectTypeModel;
import com.teldatro.model.membership.BlackRemindModel;
import com.teldatro.model.membership.BlacklistAgeModel;
import com.teldatro.model.membership.BlacklistArriveRemindBean;
import com.teldatro.model.membership.BlacklistDescribeListBean;
import com.teldatro.model.membership.BlacklistFaceCustomerBean;
import com.teldatro.model.membership.BlacklistGetMoreBean;
import com.teldatro.model.membership.BlacklistHistogramModel;
import com.teldatro.model.membership.BlacklistPieModel;
import com.teldatro.model.membership.BlacklistPrivilegeBean;
import com.teldatro.model.membership.BlacklistProcessModel;
import com.teldatro.model.membership.BlacklistReportModel;
import com.teldatro.model.membership.BlacklistSexModel;
import com.teldatro.model.membership.BlacklistStorageBean;
import com.teldatro.model.membership.BlacklistTravelDetailsJsonModel;
import com.teldatro.model.membership.CostStatisticsJsonModel;
import com.teldatro.model.membership.CurVipTagListBean;
import com.teldatro.model.membership.Customer;
import com.teldatro.model.membership.CustomerBean;
import com.teldatro.model.membership.CustomerCustomInfo;
import com.teldatro.model.membership.CustomerInfoAndTagBean;
import com.teldatro.model.membership.EventJsonModel;
import com.teldatro.model.membership.FaceConfidenceVipJsonModel;
import com.teldatro.model.membership.FaceWorkerBo;
import com.teldatro.model.membership.LocusJsonModel;
import com.teldatro.model.membership.MarketingDataModel;
import com.teldatro.model.membership.MemberArrivalLeaveTimeModel;
import com.teldatro.model.membership.MemberAttendBean;
import com.teldatro.model.membership.MemberBatchFlowModel;
import com.teldatro.model.membership.MemberDetailsCardModel;
import com.teldatro.model.membership.MemberDetailsLikeModel;
import com.teldatro.model.membership.MemberMergeModel;
import com.teldatro.model.membership.MemberReceptionAgeModel;
import com.teldatro.model.membership.MemberReceptionUpdateRecord;
import com.teldatro.model.membership.MemberShipCouponsRecordModel;
import com.teldatro.model.membership.MemberShipCustomerMaybeLikeModel;
import com.teldatro.model.membership.MemberShipDeviceBean;
import com.teldatro.model.membership.MemberShipEnterShopRecordModel;
import com.teldatro.model.membership.MemberShipFormDepConversionModel;
import com.teldatro.model.membership.MemberShipKeyValueModel;
import com.teldatro.model.membership.MemberShipManagerBean;
import com.teldatro.model.membership.MemberShipMessageResult;
import com.teldatro.model.membership.MemberShipMessageUserModel;
import com.teldatro.model.membership.MemberShipReceptionBookPushBean;
import com.teldatro.model.membership.MemberShipTagModel;
import com.teldatro.model.membership.MemberShipTicketPricesModel;
import com.teldatro.model.membership.MemberShipUserMergeModel;
import com.teldatro.model.membership.MemberShipVipReportDetailBean;
import com.teldatro.model.membership.MemberUpdateRecordModel;
import com.teldatro.model.membership.PercentVo;
import com.teldatro.model.membership.PostBean;
import com.teldatro.model.membership.PrecisionMarketingVo;
import com.teldatro.model.membership.PreventionResult;
import com.teldatro.model.membership.ReceptionDeskGroupBean;
import com.teldatro.model.membership.ReceptionDeskMessageModel;
import com.teldatro.model.membership.ReceptionDeskModel;
import com.teldatro.model.membership.ReceptionDeskRecordBean;
import com.teldatro.model.membership.ReceptionDeskTag;
import com.teldatro.model.membership.ReceptionModel;
import com.teldatro.model.membership.RegularBo;
import com.teldatro.model.membership.ShopListObjModel;
import com.teldatro.model.membership.ShopTrajectoryModel;
import com.teldatro.model.membership.SimilarModel;
import com.teldatro.model.membership.TagJsonModel;
import com.teldatro.model.membership.TravelModel;
import com.teldatro.model.membership.VipAttributeValueVo;
import com.teldatro.model.membership.VipBo;
import com.teldatro.model.membership.VipBoJsonModel;
import com.teldatro.model.membership.VipBoModel;
import com.teldatro.model.membership.VipLevel;
import com.teldatro.model.membership.VipReport;
import com.teldatro.model.membership.VipTagsEnterpriseVo;
import com.teldatro.model.membership.WeatherModel;
import com.teldatro.model.membership.XY2StatisticalChartVo;
import com.teldatro.model.membership.XY4StatisticalChartVo;
import com.teldatro.model.membership.XYStatisticalChartVo;
import com.teldatro.model.ungroup.CustomerDictionaryBean;
import com.teldatro.model.ungroup.CustomerModel;
import com.teldatro.model.ungroup.CustomerRemarksModel;
import com.teldatro.model.ungroup.DefaultModel;
import com.teldatro.model.ungroup.FaceDetailList;
import com.teldatro.model.ungroup.FavorShop;
import com.teldatro.model.ungroup.MemberShipReceptionBookBean;
import com.teldatro.model.ungroup.MemberShipRemindModel;
import com.teldatro.model.ungroup.MemberShipSendCouponsResult;
import com.teldatro.model.ungroup.MemberUpdateVipBean;
import com.teldatro.model.ungroup.ReceptionCustomerModel;
import com.teldatro.model.ungroup.RegisterUserBean;
import com.teldatro.model.ungroup.ShopCategory;
import com.teldatro.model.ungroup.ShopFlowTagData;
import com.teldatro.result.GetLocationShopResultBean;
import com.teldatro.result.ShopListObj;
import com.teldatro.utils.NewAddressUtils;

import java.util.List;

/**
 * Extends BaseApi, which supplies the httpRequestLoader used by every method. This class declares
 * it nowhere and adds only endpoint paths and result types on top of it.
 */
public class MemberShipApi extends BaseApi {

   /**
    * The one shared instance, null until the first getInstance call. Marking it volatile means any
    * thread that reads it after creation sees the fully built object.
    */
   private static volatile MemberShipApi memberShipApi;

    /**
     * Private, so getInstance is the only way to obtain an instance and the singleton cannot be
     * bypassed with new.
     */
    private MemberShipApi() {
    }

    public static MemberShipApi getInstance() {
        // Every call takes the class lock, not only the first. The null check and the assignment
        // therefore run as one step, and two threads arriving together cannot each create an
        // instance.
        synchronized (MemberShipApi.class) {
            if (memberShipApi == null) {
                memberShipApi = new MemberShipApi();
            }
        }
        // Once created, the same object is returned for the rest of the class's life. Nothing in
        // this class ever resets the field.
        return memberShipApi;
    }

    /**
     * 到店记录搜索条件
     * */
    public void getCustomerByPageV2(OkHttpRequestParams params, OnResponseCallback2<ReceptionModel> callback) {
        // Posts to the vip migrate face-record list route on the index-4 base and parses one
        // ReceptionModel. The two reception-record methods below parse the same result type.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getFaceRecordList", params, callback);
    }
    /**
     * 到店记录
     * */
    public void getReceptionCustomerByPage(OkHttpRequestParams params, OnResponseCallback2<ReceptionModel> callback) {
        // Uses the migrate route. getReceptionCustomerDcInfo just below posts to the refactor/v2
        // route of the same name with the same ReceptionModel result, so the caller chooses by
        // which server path it needs.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getReceptionCustomerDcInfo", params, callback);
    }

    /**
     * Same endpoint name and result type as getReceptionCustomerByPage, but under refactor/v2
     * instead of migrate.
     */
    public void getReceptionCustomerDcInfo(OkHttpRequestParams params, OnResponseCallback2<ReceptionModel> callback) {
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/refactor/v2/getReceptionCustomerDcInfo", params, callback);
    }

    public void getReceivebookCustomer(OkHttpRequestParams params, OnResponseCallback2<ReceptionDeskModel> callback) {
        // Talks to the shopweb-receivebook service rather than shopweb-vip. The reply is parsed as
        // one ReceptionDeskModel, which getRecordList also returns.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/getReceivebookCustomerNew", params, callback);
    }

    /**
     * 到店记录绑定会员
     * */
    public void bindVip(OkHttpRequestParams params, OnResponseCallback2<VipBo> callback) {
        // Uses the index-2 base. In this class, index-2 paths are appended without a leading
        // slash, while index-4 paths start with one. Keep that form when adding routes, because
        // the base and the path are joined with nothing between them.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "face/faceNewCustomer/bindingVip", params, callback);
    }

    /**
     * 搜索会员
     */
    public void searchVip(OkHttpRequestParams params, OnResponseCallback2<VipBo> callback) {
        // Posts to the vip migrate search route and parses a single VipBo. No class argument is
        // passed to the loader.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/searchVip", params, callback);
    }

    /**
     * 设置标签
     */
    public void saveVipTags(OkHttpRequestParams params, OnResponseCallback2<Object> callback) {
        // Passes a bare relative .action path with no NewAddressUtils base prepended, so
        // httpRequestLoader alone decides how it is resolved. The reply is typed as Object, so no
        // model is bound to it.
        httpRequestLoader.postFormParseRequest("service/saveVipTags.action", params, callback);
    }

    /**
     * 查询所有标签
     * <p>
     * 带分页查询会员标签信息
     */
    public void queryAllTags(OkHttpRequestParams params, OnResponseCallback2<TagJsonModel> callback) {
        // Another bare .action path. The paged reply is parsed as one TagJsonModel that wraps the
        // page, not as a List.
        httpRequestLoader.postFormParseRequest("service/getVipTagsByPage.action", params, callback);
    }

    /**
     * 数据分析-会员动态分析-动态转化率
     * */
    public void getVipConvertChartByDepId(OkHttpRequestParams params, OnResponseCallback2<XYStatisticalChartVo> callback) {
        // Bare .action path. The conversion chart comes back as a single XYStatisticalChartVo.
        httpRequestLoader.postFormParseRequest("service/getVipConvertChartByDepId.action", params, callback);
    }
    /**
     * 数据分析-会员动态分析-今日趋势
     * */
    public void getInShopChartByDepId(OkHttpRequestParams params, OnResponseCallback2<XY2StatisticalChartVo> callback) {
        // Bare .action path that parses into XY2StatisticalChartVo, a different chart type from
        // the conversion chart above, so the two results are not interchangeable.
        httpRequestLoader.postFormParseRequest("service/getInShopChartByDepId.action", params, callback);
    }
    /**
     * 数据分析-会员动态分析-今日分析
     * */
    public void getVipByDepId(OkHttpRequestParams params, OnResponseCallback2<VipBoJsonModel> callback) {
        // Bare .action path. The result is a VipBoJsonModel, the same type getvipsTypebyId parses.
        httpRequestLoader.postFormParseRequest("service/getVipByDepId.action", params, callback);
    }

    /**
     * 获取企业标签（带会员数）
     */
    public void getEnterpriseVipTags(OkHttpRequestParams params, OnResponseCallback2<List<VipTagsEnterpriseVo>> callback) {
        // Passes VipTagsEnterpriseVo.class as the element type of the List the callback receives.
        // Because the callback's type argument is erased at runtime, the class is passed here
        // explicitly.
        httpRequestLoader.postFormParseRequest("service/getEnterpriseVipTags.action", params, VipTagsEnterpriseVo.class, callback);
    }

    /**
     * 员工详情
     */
    public void getWorkerDetail(OkHttpRequestParams params, OnResponseCallback2<FaceWorkerBo> callback) {
        // Returns a single FaceWorkerBo from a bare .action path with no class argument. Compare
        // getFaceWorkerByFaceCustomerId, which passes FaceWorkerBo.class for the same type.
        httpRequestLoader.postFormParseRequest("service/getWorkerDetail.action", params, callback);
    }

    /**
     * 员工信息修改
     */
    public void updateWorkerDetail(OkHttpRequestParams params, OnResponseCallback2<Object> callback) {
        // Write call on a bare .action path. The reply is typed as Object, so no model is bound to
        // it.
        httpRequestLoader.postFormParseRequest("service/updateWorkerDetail.action", params, callback);
    }

    /**
     * 常客详情
     */
    public void getRegularsDetail(OkHttpRequestParams params, OnResponseCallback2<RegularBo> callback) {
        // Passes RegularBo.class even though the callback expects a single RegularBo rather than a
        // List.
        httpRequestLoader.postFormParseRequest("service/getRegularsDetail.action", params, RegularBo.class, callback);
    }

    /**
     * 通过标签ID查询该标签会员数
     */
    public void getVipBoByVipTagsId(OkHttpRequestParams params, OnResponseCallback2<List<VipBo>> callback) {
        // Returns the members under a tag as a List of VipBo, with VipBo.class passed as the
        // element type.
        httpRequestLoader.postFormParseRequest("service/getVipBoByVipTagsId.action", params, VipBo.class, callback);
    }

    /**
     * 客流消费记录详情
     */
    public void getFaceTicketByPage(OkHttpRequestParams params, OnResponseCallback2<PostBean> callback) {
        // Posts to the v2 getTicketRecords route and parses one PostBean. The method named
        // getTicketRecords in this class posts to getTicketPrices instead, so the names do not
        // match the routes.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/refactor/v2/getTicketRecords", params, callback);
    }


    public void getCostStatisticsByVipId(OkHttpRequestParams params, OnResponseCallback2<List<CostStatisticsJsonModel>> callback) {
        // Posts to the refactor/v2 cost statistics route. The reply is parsed as a List whose
        // elements are CostStatisticsJsonModel.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/refactor/v2/getCostStatisticsByVipId", params, CostStatisticsJsonModel.class, callback);
    }

    /**
     * 设置常客等App设置标签
     */
    public void settingVipTags(OkHttpRequestParams params, OnResponseCallback2<Object> callback) {
        // Index-2 face setting route, with a path that has no leading slash. The reply is typed as
        // Object.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "face/faceSetting/settingVipTags", params, callback);
    }

    /**
     * 设置身份
     */
    public void settingIdentity(OkHttpRequestParams params, OnResponseCallback2<DefaultModel> callback) {
        // Parses the reply into DefaultModel, the result type that many write calls in this class
        // use.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/settingIdentity", params, callback);
    }

    /**
     * 获取app会员设置层级
     */
    public void getEnterpriseVipLevel(OkHttpRequestParams params, OnResponseCallback2<List<VipLevel>> callback) {
        // Index-2 setting route that returns a List of VipLevel. VipLevel.class is passed as the
        // element type.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "face/faceSetting/getEnterpriseVipLevel", params, VipLevel.class, callback);
    }

    public void getFaceConfidenceByPage(OkHttpRequestParams params, OnResponseCallback2<FaceConfidenceVipJsonModel> callback) {
        // Passes FaceConfidenceVipJsonModel.class although the callback expects one object. The
        // path sits under the support prefix on the index-2 base.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "support/getFaceConfidenceByPage", params, FaceConfidenceVipJsonModel.class, callback);
    }

    /**
     * 阈值设置
     * */
    public void setFaceConfidence(OkHttpRequestParams params, OnResponseCallback2<Object> callback) {
        // Write counterpart of getFaceConfidenceByPage on the same support prefix. The reply is
        // typed as Object.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "support/setFaceConfidence", params, callback);
    }

    /**
     * 员工人脸管理
     * */
    public void getFaceWorkerByFaceCustomerId(OkHttpRequestParams params, OnResponseCallback2<FaceWorkerBo> callback) {
        // Unlike getWorkerDetail, passes FaceWorkerBo.class explicitly for a single-object
        // callback, and uses an index-2 faceWorker route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "face/faceWorker/getFaceWorkerByFaceCustomerId", params, FaceWorkerBo.class, callback);
    }

    /**
     * 修改员工
     * */
    public void updateFaceWorkerByVeId(OkHttpRequestParams params, OnResponseCallback2<Object> callback) {
        // Index-4 migrate route. No worker model is parsed from the reply, which is typed as
        // Object.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/updateFaceWorkerByVeId", params, callback);
    }

    /**
     * 更新会员
     * */
    public void updateVipByVeId(OkHttpRequestParams params, OnResponseCallback2<Object> callback) {
        // Updates the member on the index-2 faceVip route. updateVip, further down, edits member
        // attributes on the index-4 migrate route instead.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "face/faceVip/updateVipByVeId", params, callback);
    }


    /**
     * 获取人脸服务器IP
     * */
    public void getFaceServerUrl(OkHttpRequestParams params, OnResponseCallback2<String> callback) {
        // Bare .action path whose callback receives a String rather than a model.
        httpRequestLoader.postFormParseRequest("service/getFaceServerUrl.action", params, callback);
    }

    /**
     * 会员报表
     */
    public void getVipReportByDate(OkHttpRequestParams params, OnResponseCallback2<VipReport> callback) {
        // Passes VipReport.class for a single VipReport result from the index-2 report route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "face/faceVipReport/getVipReportByDate", params, VipReport.class, callback);
    }

    /**
     * 获取活动列表
     */
    public void getActivitiesByPage(OkHttpRequestParams params, OnPlatformCallback<EventJsonModel> callback) {
        // Goes through postPlatformRequest, which takes a dotted platform method name instead of a
        // URL. It reports through OnPlatformCallback rather than OnResponseCallback2.
        httpRequestLoader.postPlatformRequest("api.marketing.base.getActivitiesByPage", params, callback);
    }

    /**
     * 查询营销方案效果
     */
    public void getMarketingReportData(OkHttpRequestParams params, OnPlatformCallback<MarketingDataModel> callback) {
        // Same platform mechanism as getActivitiesByPage, here with the marketing report method
        // name. The reply is parsed into MarketingDataModel.
        httpRequestLoader.postPlatformRequest("api.marketing.report.getMarketingReportData", params, callback);
    }

    /**
     * 获取自定义选项
     */
    public void getCrustom(OkHttpRequestParams params, OnResponseCallback2<List<VipAttributeValueVo>> callback) {
        // Reads the registration-time attribute options from getAttributeInRegister as a List of
        // VipAttributeValueVo. getVipUpdateAttribute and getVipAttributeArchives return the same
        // element type from their own routes.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getAttributeInRegister", params, VipAttributeValueVo.class, callback);
    }

    /**
     * 未注册会员注册
     */
    public void registerVip(OkHttpRequestParams params, OnResponseCallback<RegisterUserBean> callback) {
        // Uses OnResponseCallback instead of OnResponseCallback2, so the RegisterUserBean result
        // reaches the caller through that other callback interface.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/registerVip", params, callback);
    }

    /**
     * 获取会员自定义信息更新时的可选列表
     */
    public void getVipUpdateAttribute(OkHttpRequestParams params, OnResponseCallback2<List<VipAttributeValueVo>> callback) {
        // Update-time counterpart of getCrustom on the getAttributeInUpdate route, with the same
        // VipAttributeValueVo element type.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getAttributeInUpdate", params, VipAttributeValueVo.class, callback);
    }

    /**
     * 更新会员档案
     */
    public void updateVip(OkHttpRequestParams params, OnResponseCallback<MemberUpdateVipBean> callback) {
        // Sends the edited attributes to the updateAttribute route and returns a
        // MemberUpdateVipBean through OnResponseCallback.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/updateAttribute", params, callback);
    }

    /**
     * 已注册会员档案
     */
    public void getVipAttributeArchives(OkHttpRequestParams params, OnResponseCallback2<List<VipAttributeValueVo>> callback) {
        // Reads a registered member's saved attributes from getVipAttribute, parsed with the same
        // element type as the option lists above.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getVipAttribute", params, VipAttributeValueVo.class, callback);
    }

    /**
     * 获取客流标签
     */
    public void getShopFlowTags(OkHttpRequestParams params, OnResponseCallback2<List<ShopFlowTagData>> callback) {
        // Bare .action path returning a List of ShopFlowTagData.
        httpRequestLoader.postFormParseRequest("service/getShopFlowTags.action", params, ShopFlowTagData.class, callback);
    }

    /**
     * 获取设备列表
     */
    public void getDeviceList(OkHttpRequestParams params, OnResponseCallback2<List<MemberShipDeviceBean>> callback) {
        // Reads the device list from the migrate route as a List of MemberShipDeviceBean.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getDeviceList", params, MemberShipDeviceBean.class, callback);
    }

    /**
     * 设置提醒
     * */
    public void getUserPushConfig(OkHttpRequestParams params, OnResponseCallback2<MemberShipRemindModel> callback) {
        // Reads the push settings as MemberShipRemindModel. setUserPushConfig writes them and
        // parses the same type back.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getUserPushConfig", params, callback);
    }

    /**
     * 设置提醒保存
     * */
    public void setUserPushConfig(OkHttpRequestParams params, OnResponseCallback2<MemberShipRemindModel> callback) {
        // Write counterpart of getUserPushConfig. The server's reply is parsed into the same
        // MemberShipRemindModel.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/setUserPushConfig", params, callback);

    }
    /**
     * 点此更多
     */
    public void getDepConversion(OkHttpRequestParams params, OnResponseCallback2<MemberShipFormDepConversionModel> callback) {
        // Parses a single MemberShipFormDepConversionModel from the migrate route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getDepConversion", params, callback);
    }

    public void getCustomerTypeReport(OkHttpRequestParams params, OnResponseCallback2<List<PercentVo>> callback) {
        // This call and the next two report calls each return a List of PercentVo from
        // neighbouring migrate routes. They differ only in the report path.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getCustomerTypeReport", params, PercentVo.class, callback);
    }

    public void getCustomerGenderReport(OkHttpRequestParams params, OnResponseCallback2<List<PercentVo>> callback) {
        // Gender report, with the same PercentVo list shape as the customer type report above.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getCustomerGenderReport", params, PercentVo.class, callback);
    }

    public void getCustomerAgeDistributeReport(OkHttpRequestParams params, OnResponseCallback2<List<PercentVo>> callback) {
        // Age distribution report, with the same PercentVo list shape.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getCustomerAgeDistributeReport", params, PercentVo.class, callback);
    }

    public void getCustomerTimeReport(OkHttpRequestParams params, OnResponseCallback2<XY4StatisticalChartVo> callback) {
        // This call and getDepVipNumReport both parse one XY4StatisticalChartVo and pass its class
        // explicitly.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getCustomerTimeReport", params, XY4StatisticalChartVo.class, callback);
    }

    public void getDepVipNumReport(OkHttpRequestParams params, OnResponseCallback2<XY4StatisticalChartVo> callback) {
        // Same result type and class argument as getCustomerTimeReport, but on the department
        // member count route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getDepVipNumReport", params, XY4StatisticalChartVo.class, callback);
    }

    /**
     * 客流-去点此更多
     * */
    public void getBatchFlowRecord(OkHttpRequestParams params, OnResponseCallback2<List<MemberBatchFlowModel>> callback) {
        // Returns a List of MemberBatchFlowModel. getBatchFlowRecordDetails fetches per-entry
        // detail from a separate v2 route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getBatchFlowRecord", params, MemberBatchFlowModel.class, callback);
    }

    public void getDepWithDevice(OkHttpRequestParams params, OnResponseCallback2<List<FavorShop>> callback) {
        // getShopTop uses this same route but binds the list to ShopListObj instead of FavorShop.
        // Editing one method's path leaves the other unchanged.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getDepWithDevice", params, FavorShop.class, callback);
    }

    public void getDepWithDeviceNum(OkHttpRequestParams params, OnResponseCallback2<List<FavorShop>> callback) {
        // Variant route getDepWithDeviceNum, with the same FavorShop element type as
        // getDepWithDevice.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getDepWithDeviceNum", params, FavorShop.class, callback);
    }

    public void receptionCustomer(OkHttpRequestParams params, OnResponseCallback2<ReceptionCustomerModel> callback) {
        // Migrate route. receptionCustomerV2, below, posts to the refactor/v2 route of the same
        // name with the same ReceptionCustomerModel result.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/receptionCustomer", params, callback);
    }

    public void receptionCustomerV2(OkHttpRequestParams params, OnResponseCallback2<ReceptionCustomerModel> callback) {
        // Refactor/v2 counterpart of receptionCustomer, with an identical signature and result
        // type.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/refactor/v2/receptionCustomer", params, callback);
    }

    /**
     * 店铺
     * */
    public void getUserShopList(OkHttpRequestParams params, OnResponseCallback2<List<ShopListObj>> callback) {
        // Bare .action path returning a List of ShopListObj.
        httpRequestLoader.postFormParseRequest( "service/getUserShopList.action", params, ShopListObj.class, callback);
    }

    /**
     * 分配员工
     * */
    public void getAddressList(OkHttpRequestParams params, OnResponseCallback2<List<MemberShipMessageUserModel>> callback) {
        // Index-2 faceVip route returning a List of MemberShipMessageUserModel. getAddressList2
        // uses a different service and a different result type.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "face/faceVip/getAddressList", params, MemberShipMessageUserModel.class, callback);
    }

    public void getAddressList2(OkHttpRequestParams params, OnResponseCallback2<MemberShipMessageResult> callback) {
        // The getAddressList2 route is also used by getManagerList, getDoubtClerkList and
        // getLabelList, which parse it into VipBoModel instead of MemberShipMessageResult.
        // Changing this path or its params therefore touches what all four send.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getAddressList2", params, callback);
    }
    /**
     * 管理员列表
     * */
    public void getManagerList(OkHttpRequestParams params, OnResponseCallback2<VipBoModel> callback) {
        // Posts to the same route as getAddressList2 but binds the reply to VipBoModel.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getAddressList2", params, callback);
    }

    /**
     * 删除到店记录
     * */
    public void deleteFaceAllRecord(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // Refactor/v2 delete route. deleteWorker posts to the migrate route of the same name
        // instead.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/refactor/v2/deleteFaceAllRecord", params, callback);
    }

    /**
     * 人脸管理员工列表
     * */
    public void getMergeList(OkHttpRequestParams params, OnResponseCallback2<List<MemberShipUserMergeModel>> callback) {
        // Index-2 faceVip route returning a List of MemberShipUserMergeModel.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "face/faceVip/getMergeList", params, MemberShipUserMergeModel.class, callback);
    }

    /**
     * 合并人脸
     * */
    public void mergeFace(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // Index-2 faceVip merge route. The DefaultModel result comes back through
        // OnResponseCallback.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "face/faceVip/mergeFace", params, callback);
    }

    /**
     * 员工打卡-单个删除
     * */
    public void deleteFaceCustomerRecord(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // Posts to batchDeleteFacustomerByIds, the same route deleteFaceCustomerHistory uses. Both
        // methods are otherwise identical, so a single delete and a batch delete differ only in
        // the params the caller builds.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/V2/batchDeleteFacustomerByIds", params, callback);
    }
    /**
     * 员工打卡-编辑
     * */
    public void getVipBoByVipId(OkHttpRequestParams params, OnResponseCallback2<VipBo> callback) {
        // Parses one VipBo from the migrate getVipBoByVipId route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getVipBoByVipId", params, callback);
    }

    /**
     * 员工打卡-合并会员
     * */
    public void mergeVipid(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // Index-2 faceWorkerApp route, a different prefix from the faceVip merge used by
        // mergeFace.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "face/faceWorkerApp/mergeVipid", params, callback);
    }
    /**
     * 进店记录
     * */
    public void getDepIdinformation(OkHttpRequestParams params, OnResponseCallback2<MemberShipEnterShopRecordModel> callback) {
        // Parses one MemberShipEnterShopRecordModel from the refactor/v2 route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/refactor/v2/getDepIdinformation", params, callback);
    }
    /**
     * 猜你喜欢 v2
     * */
    public void getDepIdByVipId(OkHttpRequestParams params, OnResponseCallback2<List<MemberDetailsLikeModel>> callback) {
        // Returns a List of MemberDetailsLikeModel from the refactor/v2 getDepIdByVipId route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/refactor/v2/getDepIdByVipId", params, MemberDetailsLikeModel.class, callback);
    }

    /**
     * 客流-客流统计半年图表
     * */
    public void getFaceCustomerHalfYearChart(OkHttpRequestParams params, OnResponseCallback2<XYStatisticalChartVo> callback) {
        // This method and getFaceCustomerHalfYearChartV2 both post to
        // getFaceCustomerHalfYearChart2 and parse XYStatisticalChartVo. For the same params they
        // send the same request.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getFaceCustomerHalfYearChart2", params, callback);
    }

    public void getFaceCustomerHalfYearChartV2(OkHttpRequestParams params, OnResponseCallback2<XYStatisticalChartVo> callback) {
        // Same route and result type as getFaceCustomerHalfYearChart.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getFaceCustomerHalfYearChart2", params, callback);
    }

    /**
     * 分析天气
     * */
    public void getWeatherDep(OkHttpRequestParams params, OnResponseCallback2<List<WeatherModel>> callback) {
        // Returns a List of WeatherModel from the refactor/v2 route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/refactor/v2/getWeatherDep", params, WeatherModel.class, callback);
    }

    /**
     * 删除标签
     * */
    public void deleteTags(OkHttpRequestParams params, OnResponseCallback2<Object> callback) {
        // Index-2 setting route, paired with addTags just below. Both replies are typed as Object.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "face/faceSetting/deleteVipTags", params, callback);
    }

    public void addTags(OkHttpRequestParams params, OnResponseCallback2<Object> callback) {
        // Index-2 counterpart of deleteTags on addVipTags.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "face/faceSetting/addVipTags", params, callback);
    }

    /**
     * 获取精准营销信息
     * */
    public void getVipMarketingInfo(OkHttpRequestParams params, OnResponseCallback2<List<PrecisionMarketingVo>> callback) {
        // Returns a List of PrecisionMarketingVo from the migrate route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getVipMarketingInfo", params, PrecisionMarketingVo.class, callback);
    }
    /**
     * 优惠券历史
     * */
    public void getCouponsRecordList(OkHttpRequestParams params, OnResponseCallback2<MemberShipCouponsRecordModel> callback) {
        // Index-2 route under the PrecisionMarketing prefix, which is separate from the face
        // prefixes on the same base.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "vip/PrecisionMarketing/getCouponHistory", params, callback);

    }

    /**
     * 获取会员类型
     * */
    public void getVipType(OkHttpRequestParams params, OnResponseCallback2<List<MemberShipKeyValueModel>> callback) {
        // getVipType and getCouponType both return key-value lists as MemberShipKeyValueModel from
        // the PrecisionMarketing routes.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "vip/PrecisionMarketing/getVipType", params, MemberShipKeyValueModel.class, callback);
    }
    /**
     * 获取优惠券类型描述
     * */
    public void getCouponType(OkHttpRequestParams params, OnResponseCallback2<List<MemberShipKeyValueModel>> callback) {
        // Same element type as getVipType, on the coupon type route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "vip/PrecisionMarketing/getCouponType", params, MemberShipKeyValueModel.class, callback);
    }

    /**
     * 发送优惠券
     * */
    public void sendCoupon(OkHttpRequestParams params, OnResponseCallback<MemberShipSendCouponsResult> callback) {
        // Posts to the index-4 migrate route, not the PrecisionMarketing routes the other coupon
        // calls use. The MemberShipSendCouponsResult comes back through OnResponseCallback.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/sendCoupon", params, callback);
    }

    /**
     * 营销方案-查看详情
     * */
    public void getvipsTypebyId(OkHttpRequestParams params, OnResponseCallback2<VipBoJsonModel> callback) {
        // The method name and the route differ. This posts to getVipsByVipType and parses one
        // VipBoJsonModel.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getVipsByVipType", params, callback);
    }

    /**
     * 防控列表
     */
    public void getPreventionList(OkHttpRequestParams params, OnResponseCallback2<List<PreventionResult>> callback) {
        // Returns a List of PreventionResult from the migrate route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getPreventionList", params, PreventionResult.class, callback);
    }

    /**
     * 人脸集合管理
     * */
    public void getFacesetDetaliList(OkHttpRequestParams params, OnResponseCallback2<List<FaceDetailList>> callback) {
        // Returns a List of FaceDetailList from the refactor/v2 route, whose name is
        // getFacesetDetaliList.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/refactor/v2/getFacesetDetaliList", params, FaceDetailList.class, callback);
    }
    /**
     * 人脸管理-添加-删除
     * */
    public void deleteFacesetDetail(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // Migrate route. addFacesetDetail uses the faceCustomer prefix instead.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/deleteFacesetDetail", params, callback);
    }
    /**
     * 客流统计及考勤 统计详细
     * */
    public void getFaceCustomerByVipId2(OkHttpRequestParams params, OnResponseCallback2<MemberAttendBean> callback) {
        // Posts to getFaceCustomerByVipId2. getFaceCustomerByVipIdV2 posts to
        // getHistoryFaceCustomerRecord, and getFaceCustomerByVipId takes its path from the caller;
        // all three parse MemberAttendBean.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getFaceCustomerByVipId2", params, callback);
    }

    public void getFaceCustomerByVipIdV2(OkHttpRequestParams params, OnResponseCallback2<MemberAttendBean> callback) {
        // Despite the V2 suffix, posts to the refactor/v2 getHistoryFaceCustomerRecord route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/refactor/v2/getHistoryFaceCustomerRecord", params, callback);
    }

    /**
     * 热门店铺
     * */
    public void getShopTop(OkHttpRequestParams params, OnResponseCallback2<List<ShopListObj>> callback) {
        // Shares the getDepWithDevice route with getDepWithDevice, binding the list to ShopListObj
        // instead of FavorShop.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getDepWithDevice", params, ShopListObj.class, callback);

    }
    /**
     * 获取客户列表
     * */
    public void getCustomerList(OkHttpRequestParams params, OnResponseCallback2<List<CustomerModel>> callback) {
        // Receivebook faceCustomer route that returns a List of CustomerModel.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/faceCustomer/getCustomerList", params, CustomerModel.class, callback);

    }

    /**
     * 客户库
     * */
    public void getMyCustomerLibraryList(OkHttpRequestParams params, OnResponseCallback2<List<CustomerModel>> callback) {
        // Same service and element type as getCustomerList, on the customer library route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/faceCustomer/getMyCustomerLibraryList", params, CustomerModel.class, callback);
    }

    /**
     *保存客户
     * */
    public void addOrUpdateCustomerLibrary(OkHttpRequestParams params, OnResponseCallback<MemberShipReceptionBookBean> callback) {
        // The MemberShipReceptionBookBean result comes back through OnResponseCallback, not
        // OnResponseCallback2.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/faceCustomer/addOrUpdateCustomerLibrary", params, callback);

    }

    /**
     *根据客户编号查询具体信息
     * */
    public void getCustomerLibraryVoById(OkHttpRequestParams params, OnResponseCallback2<CustomerModel> callback) {
        // Posts to getCustomerLibraryVoByclId and parses a single CustomerModel rather than a
        // List.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/faceCustomer/getCustomerLibraryVoByclId", params, callback);
    }

    /**
     * 增加客户备注
     * */
    public void addCustomerRecord(OkHttpRequestParams params, OnResponseCallback2<DefaultModel> callback) {
        // Write call whose DefaultModel result comes through OnResponseCallback2.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/faceCustomer/addCustomerRecord", params, callback);
    }
    /**显示客户备注
     * */
    public void getCustomerRecordList(OkHttpRequestParams params, OnResponseCallback2<List<CustomerRemarksModel>> callback) {
        // Returns a List of CustomerRemarksModel from the same faceCustomer prefix.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/faceCustomer/getCustomerRecordList", params, CustomerRemarksModel.class, callback);

    }

    /**
     * 获取字典列表
     * */
    public void getDictionaryList(OkHttpRequestParams params, OnResponseCallback2<List<CustomerDictionaryBean>> callback) {
        // Uses the receivebook common prefix and returns a List of CustomerDictionaryBean.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/common/getDictionaryList", params, CustomerDictionaryBean.class, callback);

    }

    /**
     * 获取所有的标签
     * v2
     * */
    public void queryAllTag(OkHttpRequestParams params, OnResponseCallback2<List<AllVipTagsListBean>> callback) {
        // Posts to the refactor/v2 getVipTagInfo route and returns a List. The method named
        // getVipTagInfo posts to the migrate route instead and parses one AllVipTagsListModel.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/refactor/v2/getVipTagInfo", params, AllVipTagsListBean.class, callback);
    }

    /**
     * 客户标签获取
     * */
    public void vipGettingtags(OkHttpRequestParams params, OnResponseCallback2<List<CurVipTagListBean>> callback) {
        // Returns a List of CurVipTagListBean from the refactor/v2 route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/refactor/v2/vipGettingtags", params, CurVipTagListBean.class, callback);
    }

    /**
     * 客户标签设置
     * */
    public void vipSettingtags(OkHttpRequestParams params, OnResponseCallback2<String> callback) {
        // The callback receives a String, with no model bound.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/refactor/v2/vipSettingtags", params, callback);
    }

    /**
     * 人员管理
     * 员工和管理员
     * */
    public void personManagement(OkHttpRequestParams params, OnResponseCallback2<MemberShipManagerBean> callback) {
        // Parses one MemberShipManagerBean from the migrate route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/personManagement", params, callback);
    }

    /**
     * 客流统计及考勤 点击员工和会员
     * */
    public void getFaceCustomerByVipId(OkHttpRequestParams params, String path, OnResponseCallback2<MemberAttendBean> callback) {
        // The caller supplies the path, which is appended to the index-4 base with nothing added
        // between them. It needs its own leading slash, like the literal index-4 paths. Whatever
        // path is given, the reply is parsed as MemberAttendBean.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + path, params, callback);
    }

    //人脸识别设置增加接口
    public void addFacesetDetail(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // Uses the shopweb-vip faceCustomer prefix, not the migrate prefix that
        // deleteFacesetDetail uses.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/faceCustomer/addFacesetDetail", params, callback);
    }

    //获取员工列表
    public void getWorkerList(OkHttpRequestParams params, OnResponseCallback2<FaceWorkerBo> callback) {
        // Parses a single FaceWorkerBo, not a List, despite the method name. setWorkerList writes
        // back on the matching v2 route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/refactor/v2/getWorkerList", params, callback);
    }

    //编辑员工列表
    public void setWorkerList(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // Write counterpart of getWorkerList. The DefaultModel result comes through
        // OnResponseCallback.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/refactor/v2/setWorkerList", params, callback);
    }

    //删除员工
    public void deleteWorker(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // Deletes through the migrate deleteFaceAllRecord route rather than a worker-specific one.
        // deleteFaceAllRecord uses the refactor/v2 route of that name.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/deleteFaceAllRecord", params, callback);
    }

    //档案
    public void getBasicInformation(OkHttpRequestParams params, OnResponseCallback2<VipBo> callback) {
        // Parses one VipBo from the refactor/v2 route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/refactor/v2/getBasicInformation", params, callback);
    }

    public void getTicketRecords(OkHttpRequestParams params, OnResponseCallback2<MemberShipTicketPricesModel> callback) {
        // Posts to getTicketPrices and parses MemberShipTicketPricesModel. The v2 getTicketRecords
        // route belongs to getFaceTicketByPage.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/refactor/v2/getTicketPrices", params, callback);
    }


    //轨迹
    public void getFaceRecord(OkHttpRequestParams params, OnResponseCallback2<VipBo> callback) {
        // Another refactor/v2 route parsed as a single VipBo, like getBasicInformation.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/refactor/v2/getFaceRecord", params, callback);
    }

    /**
     * 黑名单
     * 添加至黑名单
     * */
    public void addBlacklist(OkHttpRequestParams params, OnResponseCallback2 callback) {
        // Takes the raw OnResponseCallback2 with no type argument, so no result type is bound
        // here. deletePerson and addDescribe do the same.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/person/addBlacklist", params, callback);
    }

    /**
     * 黑名单
     * 编辑黑名单存档信息
     * */
    public void editBlacklist(OkHttpRequestParams params, OnResponseCallback2<List<String>> callback) {
        // Uses a List of String callback with no element class passed, unlike most list calls in
        // this class.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/person/editBlacklist", params, callback);
    }

    /**
     * 黑名单
     * 查询黑名单
     * */
    public void searchByParam(OkHttpRequestParams params, OnResponseCallback2<BlacklistStorageBean> callback) {
        // Passes BlacklistStorageBean.class for a single-object result.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/person/searchByParam", params, BlacklistStorageBean.class, callback);
    }

    /**
     * 黑名单
     * 删除黑名单人员
     * */
    public void deletePerson(OkHttpRequestParams params, OnResponseCallback2 callback) {
        // Uses the same raw callback type as addBlacklist.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/person/deletePerson", params, callback);
    }

    /**
     * 黑名单
     * 添加描述
     * */
    public void addDescribe(OkHttpRequestParams params, OnResponseCallback2 callback) {
        // Uses the same raw callback type as addBlacklist, on the describe route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/person/addDescribe", params, callback);
    }

    /**
     * 黑名单
     * 检测人脸URL
     * */
    public void checkFaceUrl(OkHttpRequestParams params, OnResponseCallback2<List<Integer>> callback) {
        // Posts to checkFaceUrlNew and expects a List of Integer, with no element class passed.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/person/checkFaceUrlNew", params, callback);
    }

    /**
     * 黑名单
     * 查询黑名单详情
     * */
    public void blacklistDetail(OkHttpRequestParams params, OnResponseCallback2<BlackListModel> callback) {
        // Parses one BlackListModel from the blacklist person route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/person/blacklistDetail", params, callback);
    }

    /**
     * 黑名单
     * 查询描述列表
     * */
    public void getDescribeList(OkHttpRequestParams params, OnResponseCallback2<BlacklistDescribeListBean> callback) {
        // Parses one BlacklistDescribeListBean. No class argument is passed.
        httpRequestLoader.postFormParseRequest( NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/person/describeList", params, callback);
    }

    /**
     * 黑名单
     * 查询突出团队性质
     * */
    public void getTeamNatureList(OkHttpRequestParams params, OnResponseCallback2<List<BlackListSelectTypeModel>> callback) {
        // Uses the overload with a leading false argument, as getEventTypeList, matchPhoto and
        // getPersonManagement do. What the flag does is defined in httpRequestLoader.
        httpRequestLoader.postFormParseRequest(false, NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/web/config/getTeamNatureList", params, BlackListSelectTypeModel.class,callback);
    }

    /**
     * 黑名单
     * 查询突出事件类型
     * */
    public void getEventTypeList(OkHttpRequestParams params, OnResponseCallback2<List<BlackListSelectTypeModel>> callback) {
        // Same leading false as getTeamNatureList, here on the config event-type route with the
        // same element type.
        httpRequestLoader.postFormParseRequest(false, NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/web/config/getEventTypeList", params, BlackListSelectTypeModel.class,callback);
    }

    /**
     * 黑名单
     * 历史列表
     * */
    public void getFaceCustomer(OkHttpRequestParams params, OnResponseCallback2<BlacklistFaceCustomerBean> callback) {
        // Passes BlacklistFaceCustomerBean.class for a single-object result.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/faceCustomer/getFaceCustomer", params, BlacklistFaceCustomerBean.class, callback);
    }

    /**
     * 黑名单
     * 抵达预警
     * */
    public void warnByEnterprise(OkHttpRequestParams params, OnResponseCallback2<BlacklistArriveRemindBean> callback) {
        // The method name and the route differ. This posts to warnByEnterpriseByDay.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/faceCustomer/warnByEnterpriseByDay", params, BlacklistArriveRemindBean.class, callback);
    }

    /**
     * 黑名单
     * 加载更多
     * */
    public void getMore(OkHttpRequestParams params, OnResponseCallback2<BlacklistGetMoreBean> callback) {
        // Passes BlacklistGetMoreBean.class for a single-object result.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/faceCustomer/getMore", params, BlacklistGetMoreBean.class, callback);
    }

    /**
     * 黑名单
     * 相似度匹配(会员)
     * */
    public void getLikeVipByFaceUrl(OkHttpRequestParams params, OnResponseCallback2<List<MemberMergeModel>> callback) {
        // Although grouped with the blacklist calls, posts to the shopweb-vip vip prefix and
        // returns a List of MemberMergeModel.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/vip/getLikeVipByFaceUrl", params, MemberMergeModel.class, callback);
    }

    /**
     * 黑名单
     * 相似度匹配(其他人)
     * */
    public void getLikeOtherByFaceUrl(OkHttpRequestParams params, OnResponseCallback2<List<MemberMergeModel>> callback) {
        // Same prefix and element type as getLikeVipByFaceUrl, on the other-person route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/vip/getLikeOtherByFaceUrl", params, MemberMergeModel.class, callback);
    }

    /**
     * 黑名单
     * 合并
     * */
    public void combine(OkHttpRequestParams params, OnResponseCallback2<DefaultModel> callback) {
        // Posts to the shopweb-vip combine route. receptionCombine posts to the receivebook person
        // combine route instead.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/vip/combine", params, callback);
    }

    /**
     * 黑名单
     * 相似度匹配(其他人)过滤员工
     * */
    public void getWorkerListByVipId(OkHttpRequestParams params, OnResponseCallback2<List<MemberMergeModel>> callback) {
        // Same MemberMergeModel list shape as the two similarity calls above.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/vip/getWorkerListByVipId", params, MemberMergeModel.class, callback);
    }

    /**
     * 黑名单
     * 获取推送提醒开关
     * */
    public void getStatus(OkHttpRequestParams params, OnResponseCallback2<BlackRemindModel> callback) {
        // Parses one BlackRemindModel from the pushConfig status route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/pushConfig/getStatus", params, callback);
    }

    /**
     * 黑名单
     * 获取推送提醒开关按钮
     * */
    public void off(OkHttpRequestParams params, OnResponseCallback2<String> callback) {
        // Posts to pushConfig off, and the callback receives a String.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/pushConfig/off", params, callback);
    }

    /**
     * 黑名单
     * 存档人脸
     * */
    public void getFacesetDetailByPersonId(OkHttpRequestParams params, OnResponseCallback2<List<String>> callback) {
        // Uses a List of String callback with no element class passed.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/person/getFacesetDetailByPersonId", params, callback);
    }

    /**
     * 黑名单
     * 查验人脸
     * */
    public void checkFacesetDetail(OkHttpRequestParams params, OnResponseCallback2<List<Integer>> callback) {
        // Posts to checkFacesetDetailNew, expecting a List of Integer as checkFaceUrl does.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/person/checkFacesetDetailNew", params, callback);
    }

    /**
     * 木马
     * 存档人脸
     * */
    public void saveFacesetDetail(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // The DefaultModel result comes through OnResponseCallback.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/person/saveFacesetDetail", params, callback);
    }

    /**
     * 木马
     * 可疑店员--获取员工列表
     * */
    public void getDoubtClerkList(OkHttpRequestParams params, OnResponseCallback2<VipBoModel> callback) {
        // Same getAddressList2 route and VipBoModel result as getManagerList and getLabelList. The
        // three differ only in the params the caller builds.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getAddressList2", params, callback);
    }

    /**
     * 木马
     * getVipTagInfo 查询企业标签信息（无sence和treeId）
     * */
    public void getVipTagInfo(OkHttpRequestParams params, OnResponseCallback2<AllVipTagsListModel> callback) {
        // Posts to the migrate getVipTagInfo route and parses one AllVipTagsListModel, unlike the
        // v2 list that queryAllTag returns.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getVipTagInfo", params, callback);
    }

    /**
     * 木马
     * 标签列表
     * */
    public void getLabelList(OkHttpRequestParams params, OnResponseCallback2<VipBoModel> callback) {
        // A third method on the getAddressList2 route bound to VipBoModel.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getAddressList2", params, callback);
    }

    /**
     * 黑名单列表
     * 获取权限
     * */
    public void hasPrivileges(OkHttpRequestParams params, OnResponseCallback<BlacklistPrivilegeBean> callback) {
        // Posts to the shopweb-core service, the only call here under that prefix.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-core/user/hasPrivilege", params, callback);
    }

    /**
     * 前台接待
     * 点击接待客户的铃音提醒
     * */
    public void getReceivebookPushConfigByUserId(OkHttpRequestParams params, OnResponseCallback2<MemberShipReceptionBookPushBean> callback) {
        // Reads the receivebook push configuration as MemberShipReceptionBookPushBean.
        // setReceivebookPushConfig writes it.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/faceCustomer/getReceivebookPushConfigByUserId", params, callback);
    }

    public void setReceivebookPushConfig(OkHttpRequestParams params, OnResponseCallback2<DefaultModel> callback) {
        // Write counterpart of getReceivebookPushConfigByUserId, returning DefaultModel.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/faceCustomer/setReceivebookPushConfig", params, callback);
    }

    /**
     * 黑名单
     * 获取抓拍历史数据
     * */
    public void getHistory(OkHttpRequestParams params, OnResponseCallback2<BlackListRemindModel> callback) {
        // Parses one BlackListRemindModel from the blacklist faceCustomer history route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/faceCustomer/getHistory", params, callback);
    }

    /**
     * 黑名单
     * 已读
     * */
    public void isRead(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // The DefaultModel result comes through OnResponseCallback.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/faceCustomer/isRead", params, callback);
    }

    /**
     * 应用详情列表
     * 常用品牌
     * 指定时间段内，用户到店记录涉及的店铺，转化为轨迹
     */
    public void getDepIdTravel(OkHttpRequestParams params, OnResponseCallback2<List<TravelModel>> callback) {
        // Returns a List of TravelModel from the refactor/v2 route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/refactor/v2/getDepIdTravel", params, TravelModel.class, callback);
    }

    /**
     * 应用详情列表
     * 常用品牌
     * 指定时间段内，用户到店记录涉及的店铺，转化为轨迹
     */
    public void getDepIdTravelDetail(OkHttpRequestParams params, OnResponseCallback2<List<ShopTrajectoryModel>> callback) {
        // Returns a List of ShopTrajectoryModel from the refactor/v2 getDepIdTravelDetail route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/refactor/v2/getDepIdTravelDetail", params, ShopTrajectoryModel.class, callback);
    }

    /**
     * 应用详情列表
     * 常用品牌
     * 指定时间段内，用户到店记录涉及的店铺，转化为轨迹
     */
    public void getFaceCustomerTrajectoryByVipId(OkHttpRequestParams params, OnResponseCallback2<List<ShopTrajectoryModel>> callback) {
        // Posts to the migrate getDepIdTravelDetailByVipId route, not the v2 route that
        // getDepIdTravelDetail uses, with the same element type.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getDepIdTravelDetailByVipId", params, ShopTrajectoryModel.class, callback);
    }

    /**
     * 应用详情列表
     * 用户轨迹详情
     */
    public void getReceptionDeskDepIdTravelDetail(OkHttpRequestParams params, OnResponseCallback2<List<ShopTrajectoryModel>> callback) {
        // Uses the receivebook business getDepIdTravelDetail route, with the same element type as
        // the vip trajectory calls.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/getDepIdTravelDetail", params, ShopTrajectoryModel.class, callback);
    }

    /**
     * 会员卡
     * 获取所有会员卡
     * */
    public void getVipAppCard(OkHttpRequestParams params, OnResponseCallback2<List<MemberDetailsCardModel>> callback) {
        // Returns a List of MemberDetailsCardModel from the migrate route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getVipAppCard", params, MemberDetailsCardModel.class, callback);
    }

    /**
     * 会员卡
     * 更改积分
     * */
    public void updateVipAppCard(OkHttpRequestParams params, OnResponseStringCallback callback) {
        // Uses OnResponseStringCallback, a callback type no other method in this class takes.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/updateVipAppCard", params, callback);
    }

    /**
     * 黑名单
     * 综合轨迹列表
     * */
    public void getLocus(OkHttpRequestParams params, OnResponseCallback2<LocusJsonModel> callback) {
        // Parses one LocusJsonModel from the blacklist faceCustomer route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/faceCustomer/getLocus", params, callback);
    }

    /**
     * 黑名单
     * 综合轨迹列表
     * */
    public void getLocusMore(OkHttpRequestParams params, OnResponseCallback2<BlacklistTravelDetailsJsonModel> callback) {
        // Follow-up to getLocus on getLocusMore, parsed as BlacklistTravelDetailsJsonModel.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/faceCustomer/getLocusMore", params, callback);
    }

    /**
     * 木马
     * 照片匹配查询
     * */
    public void matchPhoto(OkHttpRequestParams params, OnResponseCallback<SimilarModel> callback) {
        // Uses the leading false overload, and the SimilarModel result comes through
        // OnResponseCallback.
        httpRequestLoader.postFormParseRequest(false, NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/vip/match", params, callback);
    }

    /**
     * 木马
     * 录入其他人员
     * */
    public void registerOther(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // Posts to the shopweb-vip addOther route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/vip/addOther", params, callback);
    }
    /**
     * 到店详情
     * */
    public void getReceptionDeskDepWithDevice(OkHttpRequestParams params, OnResponseCallback2<List<ShopListObj>> callback) {
        // Uses the receivebook getDepWithDevice route, which is distinct from the shopweb-vip
        // route of the same name.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/getDepWithDevice", params, ShopListObj.class, callback);
    }

    /**
     * 查询店铺
     * */
    public void doLocationShopRequest(OkHttpRequestParams params, OnResponseCallback<GetLocationShopResultBean> callback) {
        // Bare .action path. The GetLocationShopResultBean result comes through
        // OnResponseCallback.
        httpRequestLoader.postFormParseRequest("service/getNearbyShops.action", params, callback);

    }

    /**
     * 群发
     * 获取标签
     * */
    public void getPersonTag(OkHttpRequestParams params, OnResponseCallback2<List<CustomerInfoAndTagBean>> callback) {
        // Returns a List of CustomerInfoAndTagBean from the receivebook route keyed by group id
        // list.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/getReceivebookPersonTagByGroupIdList", params, CustomerInfoAndTagBean.class, callback);
    }

    /**
     * 群发
     * 查询历史轨迹
     * */
    public void getReceptionDeskDepIdTravel(OkHttpRequestParams params, OnResponseCallback2<List<TravelModel>> callback) {
        // Returns a List of TravelModel from the group-id-list travel route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/getDepIdTravelByGroupIdList", params, TravelModel.class, callback);
    }

    /**
     * 木马
     * 获取基本信息
     * */
    public void getCustomer(OkHttpRequestParams params, OnResponseCallback2<List<CustomerInfoAndTagBean>> callback) {
        // getCustomer and getInfo post to the same getCustomerByGroupIdList route with the same
        // element type, so they send identical requests for identical params.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/webCustomer/getCustomerByGroupIdList", params, CustomerInfoAndTagBean.class, callback);
    }

    /**
     * 群发
     * 获取基本信息
     * */
    public void getInfo(OkHttpRequestParams params, OnResponseCallback2<List<CustomerInfoAndTagBean>> callback) {
        // Same route and result as getCustomer.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/webCustomer/getCustomerByGroupIdList", params, CustomerInfoAndTagBean.class, callback);
    }

    /**
     * 木马
     * 查询公司全部标签
     * */
    public void queryReceptionAllTag(OkHttpRequestParams params, OnResponseCallback2<List<ReceptionDeskTag>> callback) {
        // Returns a List of ReceptionDeskTag from the receivebook business route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/getReceivebookAllTag", params, ReceptionDeskTag.class, callback);
    }

    /**
     * 木马
     * 标签设置
     * */
    public void addReceivebookPersonTag(OkHttpRequestParams params, OnResponseCallback2<String> callback) {
        // The callback receives a String. addReceivebookPersonTagByGroupIdList is the
        // group-id-list variant.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/addReceivebookPersonTag", params, callback);
    }

    /**
     * 群发
     * 标签设置
     * */
    public void addReceivebookPersonTagByGroupIdList(OkHttpRequestParams params, OnResponseCallback2<String> callback) {
        // Group-id-list variant of addReceivebookPersonTag with the same String result.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/addReceivebookPersonTagByGroupIdList", params, callback);
    }

    /**
     * 修改标签
     * */
    public void addReceivebookAllTag(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // Receivebook business tag write. The DefaultModel result comes through
        // OnResponseCallback.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/addReceivebookAllTag", params, callback);
    }

    /**
     * 删除标签
     * */
    public void deleteReceivebookAllTag(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // Delete counterpart of addReceivebookAllTag, with the same callback type.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/deleteReceivebookAllTag", params, callback);
    }

    /**
     * 木马
     * 客户信息保存
     * */
    public void addOrUpdateCustomer(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // Posts to the receivebook webCustomer route. addOrUpdateCustomerByGroupIdList is the
        // group-id-list variant.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/webCustomer/addOrUpdateCustomer", params, callback);
    }

    /**
     * 群发
     * 客户信息保存
     * */
    public void addOrUpdateCustomerByGroupIdList(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // Group-id-list variant of addOrUpdateCustomer.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/webCustomer/addOrUpdateCustomerByGroupIdList", params, callback);
    }

    /**
     * 木马
     * 相似布控
     * */
    public void getLikeByFaceCustomerId(OkHttpRequestParams params, OnResponseCallback2<List<Customer>> callback) {
        // Returns a List of Customer from the receivebook person route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/person/getLikeByFaceCustomerId", params, Customer.class, callback);
    }

    /**
     * 木马
     * 合并
     * */
    public void receptionCombine(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // Receivebook person combine route, separate from the shopweb-vip combine route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/person/combine", params, callback);
    }

    /**
     * 木马
     * 更新黑名单
     * */
    public void updateRegTypeByPersonId(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // Receivebook person route. batchUpdateRegTypeByPersonId is the batch variant.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/person/updateRegTypeByPersonId", params, callback);
    }

    /**
     * 木马
     * 从布控名单中删除
     * */
    public void deletePersonByFcId(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // Receivebook faceCustomer delete route, returning DefaultModel.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/faceCustomer/deletePersonByFcId", params, callback);
    }

    /**
     * 木马
     * 警告记录
     * */
    public void getReceptionRecord(OkHttpRequestParams params, OnResponseCallback2<List<ReceptionDeskRecordBean>> callback) {
        // The method name and the route differ. This posts to getRecordByGroupIdList and returns a
        // List of ReceptionDeskRecordBean.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/webCustomer/getRecordByGroupIdList", params, ReceptionDeskRecordBean.class, callback);
    }

    /**
     * 前台接待台账管理
     * */
    public void getPersonManagement(OkHttpRequestParams params, OnResponseCallback2<CustomerBean> callback) {
        // Uses the leading false overload and parses one CustomerBean.
        httpRequestLoader.postFormParseRequest(false, NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/getPersonManagement", params, callback);
    }

    /**
     * 群发
     * 获取群组
     * */
    public void getGroup(OkHttpRequestParams params, OnResponseCallback2<List<ReceptionDeskGroupBean>> callback) {
        // The method name and the route differ. This posts to getAuthorizedGroups and returns a
        // List of ReceptionDeskGroupBean.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/group/getAuthorizedGroups", params, ReceptionDeskGroupBean.class, callback);
    }

    /**
     * 获取群组详情
     * */
    public void getGroupDetail(OkHttpRequestParams params, OnResponseCallback2<ShopListObjModel> callback) {
        // Parses one ShopListObjModel from the receivebook group route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/group/getGroupDetail", params, callback);
    }

    /**
     * 饼状图
     * */
    public void getReceptionGenderReport(OkHttpRequestParams params, OnResponseCallback2<List<PercentVo>> callback) {
        // This call and the next three each return a List of PercentVo from receivebook business
        // report routes.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/getCustomerGenderReport", params, PercentVo.class, callback);
    }

    public void getDepCustomerAgeDistributeReport(OkHttpRequestParams params, OnResponseCallback2<List<PercentVo>> callback) {
        // Age distribution report, with the same PercentVo list shape.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/getDepCustomerAgeDistributeReport", params, PercentVo.class, callback);
    }

    public void getPersonTagPercent(OkHttpRequestParams params, OnResponseCallback2<List<PercentVo>> callback) {
        // Tag percentage report, with the same PercentVo list shape.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/getPersonTagPercent", params, PercentVo.class, callback);
    }

    public void getDepCustomerRegTypeDistributeReport(OkHttpRequestParams params, OnResponseCallback2<List<PercentVo>> callback) {
        // Registration type distribution report, with the same PercentVo list shape.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/getDepCustomerRegTypeDistributeReport", params, PercentVo.class, callback);
    }

    /**
     * 折线图
     * */
    public void getDepCustomerCountDistributeReport(OkHttpRequestParams params, OnResponseCallback2<List<PercentVo>> callback) {
        // Line-chart data arrives in the same List of PercentVo shape as the pie-chart reports.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/getDepCustomerCountDistributeReport", params, PercentVo.class, callback);
    }

    /**
     * 获取人脸集合信息
     * 黑名单人员
     * */
    public void getPersonDetail(OkHttpRequestParams params, OnResponseCallback2<Customer> callback) {
        // Parses one Customer from the receivebook business getPersonDetail route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/getPersonDetail", params, callback);
    }

    /**
     * 客户编辑自定义字典
     * */
    public void getDictionaryInWeb(OkHttpRequestParams params, OnResponseCallback2<List<CustomerCustomInfo>> callback) {
        // Returns a List of CustomerCustomInfo from the receivebook common route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/common/getDictionaryInWeb", params, CustomerCustomInfo.class, callback);
    }

    /**
     * 前台接待更新信息
     * 前台接待客户编辑字典
     * */
    public void addOrUpdateRecord(OkHttpRequestParams params, OnResponseCallback<MemberUpdateRecordModel> callback) {
        // The MemberUpdateRecordModel result comes through OnResponseCallback.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/webCustomer/addOrUpdateRecord", params, callback);
    }

    /**
     * 前台接待告警详情
     * 前台接待告警详情
     * */
    public void getPushInfo(OkHttpRequestParams params, OnResponseCallback2<ReceptionDeskMessageModel> callback) {
        // Parses one ReceptionDeskMessageModel.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/getPushInfo", params, callback);
    }

    /**
     * 批量删除到店记录
     * */
    public void deleteFaceCustomerHistory(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // Same batchDeleteFacustomerByIds route and callback type as deleteFaceCustomerRecord.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/V2/batchDeleteFacustomerByIds", params, callback);
    }

    public void deleteRecord(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // Receivebook webCustomer delete route, returning DefaultModel.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/webCustomer/deleteRecord", params, callback);
    }
    /**
     * 前台接待跟进
     * */
    public void getReportPercentDetail(OkHttpRequestParams params, OnResponseCallback2<CustomerBean> callback) {
        // Posts to getReportPercentDetailV2 and parses one CustomerBean.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/getReportPercentDetailV2", params, callback);
    }

    /**
     * 更新记录
     * */
    public void getUpdateRecord(OkHttpRequestParams params, OnResponseCallback2<List<MemberReceptionUpdateRecord>> callback) {
        // Returns a List of MemberReceptionUpdateRecord from the receivebook webCustomer route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/webCustomer/getUpdateRecord", params, MemberReceptionUpdateRecord.class, callback);

    }

    /**
     * 点击还需跟进按钮
     * */
    public void toFellowUp(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // Uses the blacklist processCustomer prefix, shared with getProcessList.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/processCustomer/toFellowUp", params, callback);

    }

    /**
     * 处理进度
     * */
    public void getProcessList(OkHttpRequestParams params, OnResponseCallback2<List<BlacklistProcessModel>> callback) {
        // Returns a List of BlacklistProcessModel.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/processCustomer/getProcessList", params, BlacklistProcessModel.class, callback);
    }

    /**
     * 批量移除前台接待群组
     * */
    public void batchUpdateRegTypeByPersonId(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // Batch variant of updateRegTypeByPersonId on the receivebook person route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/person/batchUpdateRegTypeByPersonId", params, callback);
    }

    /**
     * 前台接待是否在机构下判断
     * */
    public void checkDep(OkHttpRequestParams params, OnResponseCallback2<DefaultModel> callback) {
        // The DefaultModel result comes through OnResponseCallback2.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/checkDep", params, callback);
    }

    public void getOrganizeByGroupId(OkHttpRequestParams params, OnResponseCallback2<String> callback) {
        // The callback receives a String.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/getOrganizeByGroupId", params, callback);
    }

    /**
     * 最佳区域
     * 根据最佳区域过滤进店记录
     * */
    public void getEnterpriseTags(OkHttpRequestParams params, OnResponseCallback2<List<ShopCategory>> callback) {
        // Bare .action path getNewEnterpriseTags, which is separate from the getEnterpriseVipTags
        // path, returning a List of ShopCategory.
        httpRequestLoader.postFormParseRequest("service/getNewEnterpriseTags.action", params, ShopCategory.class, callback);

    }

    /**
     * 获取批量上传会员的详细信息
     * */
    public void getBatchFlowRecordDetails(OkHttpRequestParams params, OnResponseCallback2<Object> callback) {
        // Passes Object.class, so the detail is bound to plain Objects and the caller must
        // interpret them itself.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/v2/getBatchFlowRecordDetailsApp", params, Object.class, callback);
    }

    /**
     * 获取报表下钻的详细信息
     * */
    public void getCustomerReportDetail(OkHttpRequestParams params, OnResponseCallback2<MemberShipVipReportDetailBean> callback) {
        // Posts to the getCustomeReportDetail route and passes MemberShipVipReportDetailBean.class
        // for a single-object result.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getCustomeReportDetail", params, MemberShipVipReportDetailBean.class, callback);

    }

    /**
     * 抵达提醒收录
     * */
    public void arrivalRemind(OkHttpRequestParams params, OnResponseCallback2<List<Customer>> callback) {
        // Returns a List of Customer from the receivebook business route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/arrivalRemind", params, Customer.class, callback);

    }

    /**
     * 到店记录列表
     * */
    public void getRecordList(OkHttpRequestParams params, OnResponseCallback2<ReceptionDeskModel> callback) {
        // Parses one ReceptionDeskModel, the same type getReceivebookCustomer returns.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/getRecordList", params, callback);
    }

    /**
     * 黑名单
     * 表格分析
     * */
    public void reportDetails(OkHttpRequestParams params, OnResponseCallback2<List<BlacklistReportModel>> callback) {
        // Returns a List of BlacklistReportModel from the blacklist report detail route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/report/detail", params, BlacklistReportModel.class, callback);
    }

    /**
     * 工作周分析
     * */
    public void workAndWeekAnalyse(OkHttpRequestParams params, OnResponseCallback2<List<BlacklistHistogramModel>> callback) {
        // workAndWeekAnalyse and hourlyAnalyse both return a List of BlacklistHistogramModel.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/report/workAndWeekAnalyse", params, BlacklistHistogramModel.class, callback);
    }

    public void hourlyAnalyse(OkHttpRequestParams params, OnResponseCallback2<List<BlacklistHistogramModel>> callback) {
        // Hourly counterpart of workAndWeekAnalyse, with the same element type.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/report/hourlyAnalyse", params, BlacklistHistogramModel.class, callback);
    }

    /**
     * 饼状图
     * */
    public void typeAnalyse(OkHttpRequestParams params, OnResponseCallback2<List<BlacklistPieModel>> callback) {
        // typeAnalyse and teamNatureAnalyse both return a List of BlacklistPieModel.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/report/typeAnalyse", params, BlacklistPieModel.class, callback);
    }

    public void teamNatureAnalyse(OkHttpRequestParams params, OnResponseCallback2<List<BlacklistPieModel>> callback) {
        // Team nature counterpart of typeAnalyse, with the same element type.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/report/teamNatureAnalyse", params, BlacklistPieModel.class, callback);
    }

    /**
     * 表格分析
     * */
    public void sexAnalyse(OkHttpRequestParams params, OnResponseCallback2<List<BlacklistSexModel>> callback) {
        // Returns a List of BlacklistSexModel.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/report/sexAnalyse", params, BlacklistSexModel.class, callback);
    }

    public void ageAnalyse(OkHttpRequestParams params, OnResponseCallback2<List<BlacklistAgeModel>> callback) {
        // Returns a List of BlacklistAgeModel.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-blacklist/report/ageAnalyse", params, BlacklistAgeModel.class, callback);
    }

    /**
     * 前台接待
     * */
    public void updateRemark(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // Receivebook person route. The DefaultModel result comes through OnResponseCallback.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/person/updateRemark", params, callback);
    }

    /**
     * 接待正在记录保存配置
     * */
    public void saveLastCustomerFilterType(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // Pairs with getLastCustomerFilterType on the receivebook config prefix.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/config/setLastCustomerFilterType", params, callback);
    }

    /**
     * 接待正在记录获取保存配置
     * */
    public void getLastCustomerFilterType(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // The reader uses the same OnResponseCallback with DefaultModel as the setter, so any
        // saved value arrives inside that model.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/config/getLastCustomerFilterType", params, callback);
    }

    public void validFaceCustomer(OkHttpRequestParams params, OnResponseCallback2<VipBo> callback) {
        // Posts to the vaildFaceCustomer route and parses one VipBo.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/faceCustomer/vaildFaceCustomer", params, callback);
    }

    public void getAccompanyPerson(OkHttpRequestParams params, OnResponseCallback2<List<Customer>> callback) {
        // Returns a List of Customer from the receivebook business route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/getAccompanyPerson", params, Customer.class, callback);
    }

    public void addAccompanyPerson(OkHttpRequestParams params, OnResponseCallback<DefaultModel> callback) {
        // Write counterpart of getAccompanyPerson, returning DefaultModel.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/business/addAccompanyPerson", params, callback);
    }

    /**
     * 获取企业标签（树形）
     * */
    public void getEnterpriseTagTree(OkHttpRequestParams params, OnResponseCallback2<List<MemberShipTagModel>> callback) {
        // Uses getFormParseRequest instead of post, with the index-6 base and a path starting with
        // /service. It is the only call here on index 6.
        httpRequestLoader.getFormParseRequest(NewAddressUtils.getNewServerUrl(6)+"/service/getEnterpriseTagTree.action", params, MemberShipTagModel.class, callback);
    }
    /**
     * 获取到店及离店时间
     * */
    public void getArrivalTimeAndLeaveTime(OkHttpRequestParams params, OnResponseCallback2<MemberArrivalLeaveTimeModel> callback) {
        // Also uses the get variant, on the index-4 receivebook person route, and passes
        // MemberArrivalLeaveTimeModel.class for a single result.
        httpRequestLoader.getFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-receivebook/person/getArrivalTimeAndLeaveTime", params, MemberArrivalLeaveTimeModel.class, callback);
    }
    /**
     * 获取年龄区间
     * */
    public void getFaceAgeInterval(OkHttpRequestParams params, OnResponseCallback2<List<MemberReceptionAgeModel>> callback) {
        // Returns a List of MemberReceptionAgeModel from the migrate route.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(4) + "/shopweb-vip/migrate/getFaceAgeInterval", params, MemberReceptionAgeModel.class, callback);
    }

    /**
     * 猜你喜欢
     * */
    public void getMaybeLikeProduct(OkHttpRequestParams params, OnResponseCallback<List<MemberShipCustomerMaybeLikeModel>> callback) {
        // Posts to a fixed absolute address instead of a NewAddressUtils base, so it does not
        // follow whatever base the other methods resolve. It uses OnResponseCallback with a List
        // type and MemberShipCustomerMaybeLikeModel as the element class.
        httpRequestLoader.postFormParseRequest("http://dev.vendor.example/api/boss/marketing/equipmentpush/v1/pushInformation", params, MemberShipCustomerMaybeLikeModel.class, callback);

    }

}
