package com.teldatro.api.membership;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;
import com.teldatro.event.membership.MemberShipMessageSearchEvent;
import com.teldatro.result.ShopListObj;

import java.util.List;

/**
 * Form parameters of the member, reception-desk and blacklist requests (sent by MemberShipApi).
 * Each builder starts a fresh parameter set for the context and adds the values it is given
 * under their own names; a null value is left out. Lists travel as one JSON string.
 */
public class MemberShipParamsSet extends BaseHttpParamsSet {

    private static void add(String key, Object value) {
        if (value != null) {
            params.addBodyParameter(key, String.valueOf(value));
        }
    }

    public static OkHttpRequestParams addAccompanyPerson(HttpCycleContext httpCycleContext, Integer personId, String accompanyPersonId, Integer recordId) {
        params = getBaseParams(httpCycleContext);
        add("personId", personId);
        add("accompanyPersonId", accompanyPersonId);
        add("recordId", recordId);
        return params;
    }

    public static OkHttpRequestParams addBlacklist(HttpCycleContext httpCycleContext, String faceUrl, String personName, String text, String teamTypeId, String blacklistTypeId, String userImage) {
        params = getBaseParams(httpCycleContext);
        add("faceUrl", faceUrl);
        add("personName", personName);
        add("text", text);
        add("teamTypeId", teamTypeId);
        add("blacklistTypeId", blacklistTypeId);
        add("userImage", userImage);
        return params;
    }

    public static OkHttpRequestParams addDescribe(HttpCycleContext httpCycleContext, Integer personInfoId, String blacklistTypeId, String describe, String userImage) {
        params = getBaseParams(httpCycleContext);
        add("personInfoId", personInfoId);
        add("blacklistTypeId", blacklistTypeId);
        add("describe", describe);
        add("userImage", userImage);
        return params;
    }

    public static OkHttpRequestParams addFacesetDetail(HttpCycleContext httpCycleContext, Integer vipId, String url) {
        params = getBaseParams(httpCycleContext);
        add("vipId", vipId);
        add("url", url);
        return params;
    }

    public static OkHttpRequestParams addOrUpdateCustomer(HttpCycleContext httpCycleContext, Integer personId, String dictionaryJson, Integer groupId) {
        params = getBaseParams(httpCycleContext);
        add("personId", personId);
        add("dictionaryJson", dictionaryJson);
        add("groupId", groupId);
        return params;
    }

    public static OkHttpRequestParams addOrUpdateRecord(HttpCycleContext httpCycleContext, Integer recordId, Integer personId, String depName, Integer depId, String dictionaryJson) {
        params = getBaseParams(httpCycleContext);
        add("recordId", recordId);
        add("personId", personId);
        add("depName", depName);
        add("depId", depId);
        add("dictionaryJson", dictionaryJson);
        return params;
    }

    public static OkHttpRequestParams addReceivebookAllTag(HttpCycleContext httpCycleContext, String tag) {
        params = getBaseParams(httpCycleContext);
        add("tag", tag);
        return params;
    }

    public static OkHttpRequestParams addReceivebookPersonTag(HttpCycleContext httpCycleContext, Integer personId, List<?> vipTagInfoMember, Integer groupId, Integer depId) {
        params = getBaseParams(httpCycleContext);
        add("personId", personId);
        add("vipTagInfoMember", vipTagInfoMember == null ? null : JSON.toJSONString(vipTagInfoMember));
        add("groupId", groupId);
        add("depId", depId);
        return params;
    }

    public static OkHttpRequestParams arrivalRemind(HttpCycleContext httpCycleContext, Activity activity) {
        params = getBaseParams(httpCycleContext);
        return params;
    }

    public static OkHttpRequestParams batchUpdateRegTypeByPersonId(HttpCycleContext httpCycleContext, List<?> jsonPersonIdAndDepId, Integer regType) {
        params = getBaseParams(httpCycleContext);
        add("jsonPersonIdAndDepId", jsonPersonIdAndDepId == null ? null : JSON.toJSONString(jsonPersonIdAndDepId));
        add("regType", regType);
        return params;
    }

    public static OkHttpRequestParams blacklistDetail(HttpCycleContext httpCycleContext, Integer personInfoId) {
        params = getBaseParams(httpCycleContext);
        add("personInfoId", personInfoId);
        return params;
    }

    public static OkHttpRequestParams checkDep(HttpCycleContext httpCycleContext, Integer depId) {
        params = getBaseParams(httpCycleContext);
        add("depId", depId);
        return params;
    }

    public static OkHttpRequestParams checkFaceUrl(HttpCycleContext httpCycleContext, String faceUrl) {
        params = getBaseParams(httpCycleContext);
        add("faceUrl", faceUrl);
        return params;
    }

    public static OkHttpRequestParams checkFacesetDetail(HttpCycleContext httpCycleContext, String faceUrl) {
        params = getBaseParams(httpCycleContext);
        add("faceUrl", faceUrl);
        return params;
    }

    public static OkHttpRequestParams combine(HttpCycleContext httpCycleContext, Integer mergedVipId, Integer mergeToVipId) {
        params = getBaseParams(httpCycleContext);
        add("mergedVipId", mergedVipId);
        add("mergeToVipId", mergeToVipId);
        return params;
    }

    public static OkHttpRequestParams combineMember(HttpCycleContext httpCycleContext, Integer mergedVipId, Integer mergeToVipId, String time) {
        params = getBaseParams(httpCycleContext);
        add("mergedVipId", mergedVipId);
        add("mergeToVipId", mergeToVipId);
        add("time", time);
        return params;
    }

    public static OkHttpRequestParams deleteEmployee(HttpCycleContext httpCycleContext, Long faceCustomerId, Integer vipId) {
        params = getBaseParams(httpCycleContext);
        add("faceCustomerId", faceCustomerId);
        add("vipId", vipId);
        return params;
    }

    public static OkHttpRequestParams deleteFaceAllRecord(HttpCycleContext httpCycleContext, Integer vipId) {
        params = getBaseParams(httpCycleContext);
        add("vipId", vipId);
        return params;
    }

    public static OkHttpRequestParams deleteFaceAllRecord(HttpCycleContext httpCycleContext, String vipId) {
        params = getBaseParams(httpCycleContext);
        add("vipId", vipId);
        return params;
    }

    public static OkHttpRequestParams deleteFaceCustomerHistory(HttpCycleContext httpCycleContext, String ids) {
        params = getBaseParams(httpCycleContext);
        add("ids", ids);
        return params;
    }

    public static OkHttpRequestParams deleteFaceCustomerRecord(HttpCycleContext httpCycleContext, String batchFaceCustomerIdsAndCreateTime) {
        params = getBaseParams(httpCycleContext);
        add("batchFaceCustomerIdsAndCreateTime", batchFaceCustomerIdsAndCreateTime);
        return params;
    }

    public static OkHttpRequestParams deleteFacesetDetail(HttpCycleContext httpCycleContext, String ids) {
        params = getBaseParams(httpCycleContext);
        add("ids", ids);
        return params;
    }

    public static OkHttpRequestParams deletePerson(HttpCycleContext httpCycleContext, Integer personId) {
        params = getBaseParams(httpCycleContext);
        add("personId", personId);
        return params;
    }

    public static OkHttpRequestParams deletePersonByFcId(HttpCycleContext httpCycleContext, Integer faceCustomerId, Integer personId) {
        params = getBaseParams(httpCycleContext);
        add("faceCustomerId", faceCustomerId);
        add("personId", personId);
        return params;
    }

    public static OkHttpRequestParams deleteReceivebookAllTag(HttpCycleContext httpCycleContext, Integer id, String tagName) {
        params = getBaseParams(httpCycleContext);
        add("id", id);
        add("tagName", tagName);
        return params;
    }

    public static OkHttpRequestParams deleteRecord(HttpCycleContext httpCycleContext, Integer recordId, Integer personId) {
        params = getBaseParams(httpCycleContext);
        add("recordId", recordId);
        add("personId", personId);
        return params;
    }

    public static OkHttpRequestParams doLocationShopRequest(HttpCycleContext httpCycleContext, Double latitude, Double longitude) {
        params = getBaseParams(httpCycleContext);
        add("latitude", latitude);
        add("longitude", longitude);
        return params;
    }

    public static OkHttpRequestParams getAccompanyPersoncontext(HttpCycleContext httpCycleContext, Integer personId, Integer recordId) {
        params = getBaseParams(httpCycleContext);
        add("personId", personId);
        add("recordId", recordId);
        return params;
    }

    public static OkHttpRequestParams getAddressList2(HttpCycleContext httpCycleContext, String keyword, Integer regType, Integer pageNumber, MemberShipMessageSearchEvent event) {
        params = getBaseParams(httpCycleContext);
        add("keyword", keyword);
        add("regType", regType);
        add("pageNumber", pageNumber);
        if (event != null) {
            // The search screen's filters, sent under the event's own field names.
            add("showRegTypes", event.getShowRegTypes());
            if (event.getShopListObj() != null) {
                add("depId", event.getShopListObj().getId());
            }
            add("vipTagIds", event.getVipTagIds());
            add("totalConsumeStart", event.getTotalConsumeStart());
            add("totalConsumeEnd", event.getTotalConsumeEnd());
            add("avgConsumeStart", event.getAvgConsumeStart());
            add("avgConsumeEnd", event.getAvgConsumeEnd());
            if (event.getGender() != null) {
                add("gender", event.getGender().getId());
            }
            if (event.getOrder() != null) {
                add("order", event.getOrder().getId());
            }
            if (event.isBlackList() != null) {
                add("isBlackList", event.isBlackList().getId());
            }
        }
        return params;
    }

    public static OkHttpRequestParams getArrivalTimeAndLeaveTime(HttpCycleContext httpCycleContext, Integer personId, Integer depId) {
        params = getBaseParams(httpCycleContext);
        add("personId", personId);
        add("depId", depId);
        return params;
    }

    public static OkHttpRequestParams getAttendHistory(HttpCycleContext httpCycleContext, Integer pageNumber, Integer vipId) {
        params = getBaseParams(httpCycleContext);
        add("pageNumber", pageNumber);
        add("vipId", vipId);
        return params;
    }

    public static OkHttpRequestParams getBasicInformation(HttpCycleContext httpCycleContext, Integer vipId) {
        params = getBaseParams(httpCycleContext);
        add("vipId", vipId);
        return params;
    }

    public static OkHttpRequestParams getBatchFlowRecordDetails(HttpCycleContext httpCycleContext, String depId, String startTime, Integer tagId, String level, Integer pageNumber) {
        params = getBaseParams(httpCycleContext);
        add("depId", depId);
        add("startTime", startTime);
        add("tagId", tagId);
        add("level", level);
        add("pageNumber", pageNumber);
        return params;
    }

    public static OkHttpRequestParams getClerkList(HttpCycleContext httpCycleContext, String keyword, Integer deptId, Integer sort, Integer pageNumber) {
        params = getBaseParams(httpCycleContext);
        add("keyword", keyword);
        add("deptId", deptId);
        add("sort", sort);
        add("pageNumber", pageNumber);
        return params;
    }

    public static OkHttpRequestParams getCostStatisticsByVipId2(HttpCycleContext httpCycleContext, Integer vipId, Integer num) {
        params = getBaseParams(httpCycleContext);
        add("vipId", vipId);
        add("num", num);
        return params;
    }

    public static OkHttpRequestParams getCustomer(HttpCycleContext httpCycleContext, Integer personId) {
        params = getBaseParams(httpCycleContext);
        add("personId", personId);
        return params;
    }

    public static OkHttpRequestParams getCustomer(HttpCycleContext httpCycleContext, Integer deptId, Integer pageNumber) {
        params = getBaseParams(httpCycleContext);
        add("deptId", deptId);
        add("pageNumber", pageNumber);
        return params;
    }

    public static OkHttpRequestParams getCustomerByPageV2(HttpCycleContext httpCycleContext, String deptId, String startTime, String endTime, String stagId, String deviceMac, String canRecognized, String errorReasonIds, String type, String valid, Boolean business, Integer pageNumber) {
        params = getBaseParams(httpCycleContext);
        add("deptId", deptId);
        add("startTime", startTime);
        add("endTime", endTime);
        add("stagId", stagId);
        add("deviceMac", deviceMac);
        add("canRecognized", canRecognized);
        add("errorReasonIds", errorReasonIds);
        add("type", type);
        add("valid", valid);
        add("business", business);
        add("pageNumber", pageNumber);
        return params;
    }

    public static OkHttpRequestParams getCustomerForEditInfo(HttpCycleContext httpCycleContext, Integer personId, Integer groupId) {
        params = getBaseParams(httpCycleContext);
        add("personId", personId);
        add("groupId", groupId);
        return params;
    }

    public static OkHttpRequestParams getCustomerReportDetail(HttpCycleContext httpCycleContext, String depId, String tagId, String deviceMac, String startDate, String endDate, String name, Boolean isInclude, Integer type, Integer gender, Integer pageNumber, Integer pageSize) {
        params = getBaseParams(httpCycleContext);
        add("depId", depId);
        add("tagId", tagId);
        add("deviceMac", deviceMac);
        add("startDate", startDate);
        add("endDate", endDate);
        add("name", name);
        add("isInclude", isInclude);
        add("type", type);
        add("gender", gender);
        add("pageNumber", pageNumber);
        add("pageSize", pageSize);
        return params;
    }

    public static OkHttpRequestParams getDepIdByVipId(HttpCycleContext httpCycleContext, Integer vipId, Integer recentTime) {
        params = getBaseParams(httpCycleContext);
        add("vipId", vipId);
        add("recentTime", recentTime);
        return params;
    }

    public static OkHttpRequestParams getDepIdTravel(HttpCycleContext httpCycleContext, Integer depId, Integer recentTime, Integer vipId, Integer pageSize, Integer pageNumber) {
        params = getBaseParams(httpCycleContext);
        add("depId", depId);
        add("recentTime", recentTime);
        add("vipId", vipId);
        add("pageSize", pageSize);
        add("pageNumber", pageNumber);
        return params;
    }

    public static OkHttpRequestParams getDepIdTravelDetail(HttpCycleContext httpCycleContext, Integer vipId, Integer depId, String startTime, String endTime, Integer repetitionPattern, Integer pageNumber, Integer pageSize) {
        params = getBaseParams(httpCycleContext);
        add("vipId", vipId);
        add("depId", depId);
        add("startTime", startTime);
        add("endTime", endTime);
        add("repetitionPattern", repetitionPattern);
        add("pageNumber", pageNumber);
        add("pageSize", pageSize);
        return params;
    }

    public static OkHttpRequestParams getDepIdTravelDetailByDevice(HttpCycleContext httpCycleContext, Integer vipId, Integer depId, String startTime, String endTime, Integer repetitionPattern, Integer pageNumber, Integer pageSize) {
        params = getBaseParams(httpCycleContext);
        add("vipId", vipId);
        add("depId", depId);
        add("startTime", startTime);
        add("endTime", endTime);
        add("repetitionPattern", repetitionPattern);
        add("pageNumber", pageNumber);
        add("pageSize", pageSize);
        return params;
    }

    public static OkHttpRequestParams getDepIdinformation(HttpCycleContext httpCycleContext, Integer vipId, Integer deptId) {
        params = getBaseParams(httpCycleContext);
        add("vipId", vipId);
        add("deptId", deptId);
        return params;
    }

    public static OkHttpRequestParams getDepWithDevice(HttpCycleContext httpCycleContext, String screenStr) {
        params = getBaseParams(httpCycleContext);
        add("screenStr", screenStr);
        return params;
    }

    public static OkHttpRequestParams getDescribeList(HttpCycleContext httpCycleContext, Integer pageNumber, Integer pageSize, Integer personInfoId) {
        params = getBaseParams(httpCycleContext);
        add("pageNumber", pageNumber);
        add("pageSize", pageSize);
        add("personInfoId", personInfoId);
        return params;
    }

    public static OkHttpRequestParams getDeviceList(HttpCycleContext httpCycleContext, String deptId) {
        params = getBaseParams(httpCycleContext);
        add("deptId", deptId);
        return params;
    }

    public static OkHttpRequestParams getDictionaryInWeb(HttpCycleContext httpCycleContext) {
        params = getBaseParams(httpCycleContext);
        return params;
    }

    public static OkHttpRequestParams getDoubtClerkList(HttpCycleContext httpCycleContext, Integer deptIds, Integer pageNumber) {
        params = getBaseParams(httpCycleContext);
        add("deptIds", deptIds);
        add("pageNumber", pageNumber);
        return params;
    }

    public static OkHttpRequestParams getEnterpriseTagTree(HttpCycleContext httpCycleContext) {
        params = getBaseParams(httpCycleContext);
        return params;
    }

    public static OkHttpRequestParams getEnterpriseTags(HttpCycleContext httpCycleContext) {
        params = getBaseParams(httpCycleContext);
        return params;
    }

    public static OkHttpRequestParams getEventTypeList(HttpCycleContext httpCycleContext) {
        params = getBaseParams(httpCycleContext);
        return params;
    }

    public static OkHttpRequestParams getFaceAgeInterval(HttpCycleContext httpCycleContext, Integer depId) {
        params = getBaseParams(httpCycleContext);
        add("depId", depId);
        return params;
    }

    public static OkHttpRequestParams getFaceCustomer(HttpCycleContext httpCycleContext, Integer pageNumber, Integer pageSize, String enterpriseId, Integer depId, String startTime, String endTime, String deviceMac, Integer area, String sort) {
        params = getBaseParams(httpCycleContext);
        add("pageNumber", pageNumber);
        add("pageSize", pageSize);
        add("enterpriseId", enterpriseId);
        add("depId", depId);
        add("startTime", startTime);
        add("endTime", endTime);
        add("deviceMac", deviceMac);
        add("area", area);
        add("sort", sort);
        return params;
    }

    public static OkHttpRequestParams getFaceCustomerByVipId(HttpCycleContext httpCycleContext, Integer pageNumber, Integer vipId, String startEnterShopTime, String endEnterShopTime, Integer isBusiness) {
        params = getBaseParams(httpCycleContext);
        add("pageNumber", pageNumber);
        add("vipId", vipId);
        add("startEnterShopTime", startEnterShopTime);
        add("endEnterShopTime", endEnterShopTime);
        add("isBusiness", isBusiness);
        return params;
    }

    public static OkHttpRequestParams getFaceCustomerHalfYearChart(HttpCycleContext httpCycleContext, Integer vipId, Integer depId) {
        params = getBaseParams(httpCycleContext);
        add("vipId", vipId);
        add("depId", depId);
        return params;
    }

    public static OkHttpRequestParams getFaceRecord(HttpCycleContext httpCycleContext, Integer vipId) {
        params = getBaseParams(httpCycleContext);
        add("vipId", vipId);
        return params;
    }

    public static OkHttpRequestParams getFaceTicketByPage(HttpCycleContext httpCycleContext, Integer pageNumber, Integer pageSize, Integer vipId) {
        params = getBaseParams(httpCycleContext);
        add("pageNumber", pageNumber);
        add("pageSize", pageSize);
        add("vipId", vipId);
        return params;
    }

    public static OkHttpRequestParams getFacesetDetailByPersonId(HttpCycleContext httpCycleContext, Integer personInfoId) {
        params = getBaseParams(httpCycleContext);
        add("personInfoId", personInfoId);
        return params;
    }

    public static OkHttpRequestParams getFacesetDetaliList(HttpCycleContext httpCycleContext, Integer vipId) {
        params = getBaseParams(httpCycleContext);
        add("vipId", vipId);
        return params;
    }

    public static OkHttpRequestParams getGroup(HttpCycleContext httpCycleContext, String groupName) {
        params = getBaseParams(httpCycleContext);
        add("groupName", groupName);
        return params;
    }

    public static OkHttpRequestParams getHistory(HttpCycleContext httpCycleContext, String depId, String startTime, String endTime, String processId, Integer pageNumber, Integer pageSize) {
        params = getBaseParams(httpCycleContext);
        add("depId", depId);
        add("startTime", startTime);
        add("endTime", endTime);
        add("processId", processId);
        add("pageNumber", pageNumber);
        add("pageSize", pageSize);
        return params;
    }

    public static OkHttpRequestParams getLabelList(HttpCycleContext httpCycleContext, String vipTagIds, Integer pageNumber) {
        params = getBaseParams(httpCycleContext);
        add("vipTagIds", vipTagIds);
        add("pageNumber", pageNumber);
        return params;
    }

    public static OkHttpRequestParams getLastCustomerFilterType(HttpCycleContext httpCycleContext) {
        params = getBaseParams(httpCycleContext);
        return params;
    }

    public static OkHttpRequestParams getLikeByFaceCustomerId(HttpCycleContext httpCycleContext, Integer faceCustomerId, Integer regType, Integer personId) {
        params = getBaseParams(httpCycleContext);
        add("faceCustomerId", faceCustomerId);
        add("regType", regType);
        add("personId", personId);
        return params;
    }

    public static OkHttpRequestParams getLikeVIpByFaceUrl(HttpCycleContext httpCycleContext, String faceUrl) {
        params = getBaseParams(httpCycleContext);
        add("faceUrl", faceUrl);
        return params;
    }

    public static OkHttpRequestParams getLikeVipByFaceUrl(HttpCycleContext httpCycleContext, String faceUrl, Integer depId) {
        params = getBaseParams(httpCycleContext);
        add("faceUrl", faceUrl);
        add("depId", depId);
        return params;
    }

    public static OkHttpRequestParams getLocus(HttpCycleContext httpCycleContext, Integer personInfoId, String depIds, Integer pageNumber, Integer pageSize) {
        params = getBaseParams(httpCycleContext);
        add("personInfoId", personInfoId);
        add("depIds", depIds);
        add("pageNumber", pageNumber);
        add("pageSize", pageSize);
        return params;
    }

    public static OkHttpRequestParams getLocusMore(HttpCycleContext httpCycleContext, Integer personInfoId, String depId, String deviceMac, String area, String startTime, String endTime, Integer pageNumber, Integer pageSize) {
        params = getBaseParams(httpCycleContext);
        add("personInfoId", personInfoId);
        add("depId", depId);
        add("deviceMac", deviceMac);
        add("area", area);
        add("startTime", startTime);
        add("endTime", endTime);
        add("pageNumber", pageNumber);
        add("pageSize", pageSize);
        return params;
    }

    public static OkHttpRequestParams getMaybeLikeProduct(HttpCycleContext httpCycleContext, Integer faceId, String gender) {
        params = getBaseParams(httpCycleContext);
        add("faceId", faceId);
        add("gender", gender);
        return params;
    }

    public static OkHttpRequestParams getNewCustomer(HttpCycleContext httpCycleContext, Integer deptId, Integer pageNumber) {
        params = getBaseParams(httpCycleContext);
        add("deptId", deptId);
        add("pageNumber", pageNumber);
        return params;
    }

    public static OkHttpRequestParams getOrganizeByGroupId(HttpCycleContext httpCycleContext, String id) {
        params = getBaseParams(httpCycleContext);
        add("id", id);
        return params;
    }

    public static OkHttpRequestParams getPersonDetail(HttpCycleContext httpCycleContext, Integer personId, String depId) {
        params = getBaseParams(httpCycleContext);
        add("personId", personId);
        add("depId", depId);
        return params;
    }

    public static OkHttpRequestParams getPersonManagement(HttpCycleContext httpCycleContext, String groupId, String depIds, String tagName, String keyWord, String startTime, String endTime, Integer regType, String shopFrameworkId, String tagIds, Integer pageNumber) {
        params = getBaseParams(httpCycleContext);
        add("groupId", groupId);
        add("depIds", depIds);
        add("tagName", tagName);
        add("keyWord", keyWord);
        add("startTime", startTime);
        add("endTime", endTime);
        add("regType", regType);
        add("shopFrameworkId", shopFrameworkId);
        add("tagIds", tagIds);
        add("pageNumber", pageNumber);
        return params;
    }

    public static OkHttpRequestParams getProcessList(HttpCycleContext httpCycleContext, Integer personInfoId, Integer depId) {
        params = getBaseParams(httpCycleContext);
        add("personInfoId", personInfoId);
        add("depId", depId);
        return params;
    }

    public static OkHttpRequestParams getPushInfo(HttpCycleContext httpCycleContext, Integer pageNumber, Integer pageSize) {
        params = getBaseParams(httpCycleContext);
        add("pageNumber", pageNumber);
        add("pageSize", pageSize);
        return params;
    }

    public static OkHttpRequestParams getReceivebookCustomer(HttpCycleContext httpCycleContext, Integer depId, String time, String regType, String keyWord, Integer pageSize, Integer pageNumber) {
        params = getBaseParams(httpCycleContext);
        add("depId", depId);
        add("time", time);
        add("regType", regType);
        add("keyWord", keyWord);
        add("pageSize", pageSize);
        add("pageNumber", pageNumber);
        return params;
    }

    public static OkHttpRequestParams getReceivebookCustomer2(HttpCycleContext httpCycleContext, Integer depId, String startTime, String endTime, Integer pageSize, Integer pageNumber) {
        params = getBaseParams(httpCycleContext);
        add("depId", depId);
        add("startTime", startTime);
        add("endTime", endTime);
        add("pageSize", pageSize);
        add("pageNumber", pageNumber);
        return params;
    }

    public static OkHttpRequestParams getReceivebookPersonTag(HttpCycleContext httpCycleContext, Integer personId, Integer groupId, Integer depId) {
        params = getBaseParams(httpCycleContext);
        add("personId", personId);
        add("groupId", groupId);
        add("depId", depId);
        return params;
    }

    public static OkHttpRequestParams getReceivebookPersonTag(HttpCycleContext httpCycleContext, Integer personId, Integer groupId, String depId) {
        params = getBaseParams(httpCycleContext);
        add("personId", personId);
        add("groupId", groupId);
        add("depId", depId);
        return params;
    }

    public static OkHttpRequestParams getReceivebookPushConfigByUserId(HttpCycleContext httpCycleContext) {
        params = getBaseParams(httpCycleContext);
        return params;
    }

    public static OkHttpRequestParams getReceptionCustomerDcInfo(HttpCycleContext httpCycleContext, Integer pageSize, Integer pageNumber, Integer deptId, Integer stagId, String types, String time, String deviceMac, Integer business, Integer gender, Integer age, String everyPagesLastTime) {
        params = getBaseParams(httpCycleContext);
        add("pageSize", pageSize);
        add("pageNumber", pageNumber);
        add("deptId", deptId);
        add("stagId", stagId);
        add("types", types);
        add("time", time);
        add("deviceMac", deviceMac);
        add("business", business);
        add("gender", gender);
        add("age", age);
        add("everyPagesLastTime", everyPagesLastTime);
        return params;
    }

    public static OkHttpRequestParams getReceptionDeskDepIdTravel(HttpCycleContext httpCycleContext, Integer depId, Integer personId, Integer recentTime, Integer pageSize, Integer pageNumber) {
        params = getBaseParams(httpCycleContext);
        add("depId", depId);
        add("personId", personId);
        add("recentTime", recentTime);
        add("pageSize", pageSize);
        add("pageNumber", pageNumber);
        return params;
    }

    public static OkHttpRequestParams getReceptionDeskDepIdTravelDetail(HttpCycleContext httpCycleContext, Integer personId, Integer repetitionPattern, Integer depId, String startTime, String endTime, Integer pageNumber, Integer pageSize) {
        params = getBaseParams(httpCycleContext);
        add("personId", personId);
        add("repetitionPattern", repetitionPattern);
        add("depId", depId);
        add("startTime", startTime);
        add("endTime", endTime);
        add("pageNumber", pageNumber);
        add("pageSize", pageSize);
        return params;
    }

    public static OkHttpRequestParams getReceptionDeskDepWithDevice(HttpCycleContext httpCycleContext, String key, Integer pageNumber) {
        params = getBaseParams(httpCycleContext);
        add("key", key);
        add("pageNumber", pageNumber);
        return params;
    }

    public static OkHttpRequestParams getReceptionRecord(HttpCycleContext httpCycleContext, Integer personId) {
        params = getBaseParams(httpCycleContext);
        add("personId", personId);
        return params;
    }

    public static OkHttpRequestParams getReceptionTimeParams(HttpCycleContext httpCycleContext, String startTime, String endTime, String depId, String groupId, String frameworkId, String tagIds) {
        params = getBaseParams(httpCycleContext);
        add("startTime", startTime);
        add("endTime", endTime);
        add("depId", depId);
        add("groupId", groupId);
        add("frameworkId", frameworkId);
        add("tagIds", tagIds);
        return params;
    }

    public static OkHttpRequestParams getRecordList(HttpCycleContext httpCycleContext, String depId, String startTime, String endTime, String tags, String keyWord, Integer pageSize, Integer pageNumber) {
        params = getBaseParams(httpCycleContext);
        add("depId", depId);
        add("startTime", startTime);
        add("endTime", endTime);
        add("tags", tags);
        add("keyWord", keyWord);
        add("pageSize", pageSize);
        add("pageNumber", pageNumber);
        return params;
    }

    public static OkHttpRequestParams getReportPercentDetail(HttpCycleContext httpCycleContext, String depIds, String startTime, String endTime, String groupId, Integer type, String name, String organizeId, String newTagIds, Integer pageNumber, Integer pageSize) {
        params = getBaseParams(httpCycleContext);
        add("depIds", depIds);
        add("startTime", startTime);
        add("endTime", endTime);
        add("groupId", groupId);
        add("type", type);
        add("name", name);
        add("organizeId", organizeId);
        add("newTagIds", newTagIds);
        add("pageNumber", pageNumber);
        add("pageSize", pageSize);
        return params;
    }

    public static OkHttpRequestParams getReportPercentDetail(HttpCycleContext httpCycleContext, String depIds, String personIds, String startTime, String endTime, String groupId, Integer type, String name, String organizeId, String newTagIds, Integer pageNumber, Integer pageSize) {
        params = getBaseParams(httpCycleContext);
        add("depIds", depIds);
        add("personIds", personIds);
        add("startTime", startTime);
        add("endTime", endTime);
        add("groupId", groupId);
        add("type", type);
        add("name", name);
        add("organizeId", organizeId);
        add("newTagIds", newTagIds);
        add("pageNumber", pageNumber);
        add("pageSize", pageSize);
        return params;
    }

    public static OkHttpRequestParams getShopFlowTags(HttpCycleContext httpCycleContext, String deptId) {
        params = getBaseParams(httpCycleContext);
        add("deptId", deptId);
        return params;
    }

    public static OkHttpRequestParams getShopTop(HttpCycleContext httpCycleContext) {
        params = getBaseParams(httpCycleContext);
        return params;
    }

    public static OkHttpRequestParams getStatus(HttpCycleContext httpCycleContext) {
        params = getBaseParams(httpCycleContext);
        return params;
    }

    public static OkHttpRequestParams getTeamNatureList(HttpCycleContext httpCycleContext) {
        params = getBaseParams(httpCycleContext);
        return params;
    }

    public static OkHttpRequestParams getTicketRecords(HttpCycleContext httpCycleContext, Integer vipId) {
        params = getBaseParams(httpCycleContext);
        add("vipId", vipId);
        return params;
    }

    public static OkHttpRequestParams getUpdateRecord(HttpCycleContext httpCycleContext, Integer personId, Integer recordId) {
        params = getBaseParams(httpCycleContext);
        add("personId", personId);
        add("recordId", recordId);
        return params;
    }

    public static OkHttpRequestParams getUserPushConfig(HttpCycleContext httpCycleContext) {
        params = getBaseParams(httpCycleContext);
        return params;
    }

    public static OkHttpRequestParams getVipAppCard(HttpCycleContext httpCycleContext) {
        params = getBaseParams(httpCycleContext);
        return params;
    }

    public static OkHttpRequestParams getVipTagInfo(HttpCycleContext httpCycleContext, String keyword) {
        params = getBaseParams(httpCycleContext);
        add("keyword", keyword);
        return params;
    }

    public static OkHttpRequestParams getWeatherDep(HttpCycleContext httpCycleContext, Integer vipId, Integer recentTime, Integer depId) {
        params = getBaseParams(httpCycleContext);
        add("vipId", vipId);
        add("recentTime", recentTime);
        add("depId", depId);
        return params;
    }

    public static OkHttpRequestParams getWorkerList(HttpCycleContext httpCycleContext, Integer vipId) {
        params = getBaseParams(httpCycleContext);
        add("vipId", vipId);
        return params;
    }

    public static OkHttpRequestParams getWorkerListByVipId(HttpCycleContext httpCycleContext, Integer vipId) {
        params = getBaseParams(httpCycleContext);
        add("vipId", vipId);
        return params;
    }

    public static OkHttpRequestParams hourlyAnalyse(HttpCycleContext httpCycleContext, String depId, String startTime, String endTime) {
        params = getBaseParams(httpCycleContext);
        add("depId", depId);
        add("startTime", startTime);
        add("endTime", endTime);
        return params;
    }

    public static OkHttpRequestParams isRead(HttpCycleContext httpCycleContext, Integer faceUrlId) {
        params = getBaseParams(httpCycleContext);
        add("faceUrlId", faceUrlId);
        return params;
    }

    public static OkHttpRequestParams matchPhoto(HttpCycleContext httpCycleContext, String fromUrl, String targetUrl) {
        params = getBaseParams(httpCycleContext);
        add("fromUrl", fromUrl);
        add("targetUrl", targetUrl);
        return params;
    }

    public static OkHttpRequestParams off(HttpCycleContext httpCycleContext, Integer openVoice, Integer openVirate, Integer openPopupWindow, Integer isOpen) {
        params = getBaseParams(httpCycleContext);
        add("openVoice", openVoice);
        add("openVirate", openVirate);
        add("openPopupWindow", openPopupWindow);
        add("isOpen", isOpen);
        return params;
    }

    public static OkHttpRequestParams personManagement(HttpCycleContext httpCycleContext) {
        params = getBaseParams(httpCycleContext);
        return params;
    }

    public static OkHttpRequestParams queryAllTag(HttpCycleContext httpCycleContext, Integer pageNumber, Integer pageSize) {
        params = getBaseParams(httpCycleContext);
        add("pageNumber", pageNumber);
        add("pageSize", pageSize);
        return params;
    }

    public static OkHttpRequestParams queryReceptionAllTag(HttpCycleContext httpCycleContext) {
        params = getBaseParams(httpCycleContext);
        return params;
    }

    public static OkHttpRequestParams receptionCombine(HttpCycleContext httpCycleContext, Integer fromId, Integer targetId, Integer depId) {
        params = getBaseParams(httpCycleContext);
        add("fromId", fromId);
        add("targetId", targetId);
        add("depId", depId);
        return params;
    }

    public static OkHttpRequestParams receptionCustomerV2(HttpCycleContext httpCycleContext, Integer vipId, ShopListObj shopListObj) {
        params = getBaseParams(httpCycleContext);
        add("vipId", vipId);
        if (shopListObj != null) {
            add("depId", shopListObj.getId());
        }
        return params;
    }

    public static OkHttpRequestParams registerOther(HttpCycleContext httpCycleContext, Integer vipId, String marks, String registerTime) {
        params = getBaseParams(httpCycleContext);
        add("vipId", vipId);
        add("marks", marks);
        add("registerTime", registerTime);
        return params;
    }

    public static OkHttpRequestParams reportDetail(HttpCycleContext httpCycleContext, String sort, String startTime, String endTime, String depId, String requestInfo) {
        params = getBaseParams(httpCycleContext);
        add("sort", sort);
        add("startTime", startTime);
        add("endTime", endTime);
        add("depId", depId);
        add("requestInfo", requestInfo);
        return params;
    }

    public static OkHttpRequestParams reportDetails(HttpCycleContext httpCycleContext, String depId, String startTime, String endTime, String requestInfo) {
        params = getBaseParams(httpCycleContext);
        add("depId", depId);
        add("startTime", startTime);
        add("endTime", endTime);
        add("requestInfo", requestInfo);
        return params;
    }

    public static OkHttpRequestParams saveFacesetDetail(HttpCycleContext httpCycleContext, Integer personInfoId, String faceUrl) {
        params = getBaseParams(httpCycleContext);
        add("personInfoId", personInfoId);
        add("faceUrl", faceUrl);
        return params;
    }

    public static OkHttpRequestParams saveLastCustomerFilterType(HttpCycleContext httpCycleContext, String regType) {
        params = getBaseParams(httpCycleContext);
        add("regType", regType);
        return params;
    }

    public static OkHttpRequestParams searchByParam(HttpCycleContext httpCycleContext, Integer pageNumber, Integer pageSize, String teamType, String blacklistType) {
        params = getBaseParams(httpCycleContext);
        add("pageNumber", pageNumber);
        add("pageSize", pageSize);
        add("teamType", teamType);
        add("blacklistType", blacklistType);
        return params;
    }

    public static OkHttpRequestParams setReceivebookPushConfig(HttpCycleContext httpCycleContext, Integer isSwitch, Integer isVoices, Integer isShock) {
        params = getBaseParams(httpCycleContext);
        add("isSwitch", isSwitch);
        add("isVoices", isVoices);
        add("isShock", isShock);
        return params;
    }

    public static OkHttpRequestParams setUserPushConfig(HttpCycleContext httpCycleContext, Integer isOpen, Integer openVoice, Integer openVibrate, Integer openShift, Integer openCustomize, String customizeTime) {
        params = getBaseParams(httpCycleContext);
        add("isOpen", isOpen);
        add("openVoice", openVoice);
        add("openVibrate", openVibrate);
        add("openShift", openShift);
        add("openCustomize", openCustomize);
        add("customizeTime", customizeTime);
        return params;
    }

    public static OkHttpRequestParams setWorkerList(HttpCycleContext httpCycleContext, Integer vipId, String name, Integer gender, String phoneNumber, String birthday, String jobNumber) {
        params = getBaseParams(httpCycleContext);
        add("vipId", vipId);
        add("name", name);
        add("gender", gender);
        add("phoneNumber", phoneNumber);
        add("birthday", birthday);
        add("jobNumber", jobNumber);
        return params;
    }

    public static OkHttpRequestParams sexAnalyse(HttpCycleContext httpCycleContext, String depId, String startTime, String endTime) {
        params = getBaseParams(httpCycleContext);
        add("depId", depId);
        add("startTime", startTime);
        add("endTime", endTime);
        return params;
    }

    public static OkHttpRequestParams teamNatureAnalyse(HttpCycleContext httpCycleContext, String depId, String startTime, String endTime) {
        params = getBaseParams(httpCycleContext);
        add("depId", depId);
        add("startTime", startTime);
        add("endTime", endTime);
        return params;
    }

    public static OkHttpRequestParams toFellowUp(HttpCycleContext httpCycleContext, Integer personInfoId, Integer blacklistProcessId, Integer depId) {
        params = getBaseParams(httpCycleContext);
        add("personInfoId", personInfoId);
        add("blacklistProcessId", blacklistProcessId);
        add("depId", depId);
        return params;
    }

    public static OkHttpRequestParams typeAnalyse(HttpCycleContext httpCycleContext, String depId, String startTime, String endTime) {
        params = getBaseParams(httpCycleContext);
        add("depId", depId);
        add("startTime", startTime);
        add("endTime", endTime);
        return params;
    }

    public static OkHttpRequestParams updateRegTypeByPersonId(HttpCycleContext httpCycleContext, Integer personId, Integer regType, String remark, Integer depId, String lastArriveTime) {
        params = getBaseParams(httpCycleContext);
        add("personId", personId);
        add("regType", regType);
        add("remark", remark);
        add("depId", depId);
        add("lastArriveTime", lastArriveTime);
        return params;
    }

    public static OkHttpRequestParams updateRegTypeByPersonIdNonTime(HttpCycleContext httpCycleContext, Integer personId, Integer regType, String remark, Integer depId, String lastArriveTime) {
        params = getBaseParams(httpCycleContext);
        add("personId", personId);
        add("regType", regType);
        add("remark", remark);
        add("depId", depId);
        add("lastArriveTime", lastArriveTime);
        return params;
    }

    public static OkHttpRequestParams updateRemark(HttpCycleContext httpCycleContext, Integer personId, String remark) {
        params = getBaseParams(httpCycleContext);
        add("personId", personId);
        add("remark", remark);
        return params;
    }

    public static OkHttpRequestParams updateVipAppCard(HttpCycleContext httpCycleContext, List<?> list) {
        params = getBaseParams(httpCycleContext);
        add("list", list == null ? null : JSON.toJSONString(list));
        return params;
    }

    public static OkHttpRequestParams validFaceCustomer(HttpCycleContext httpCycleContext, Long id) {
        params = getBaseParams(httpCycleContext);
        add("id", id);
        return params;
    }

    public static OkHttpRequestParams vipGettingtags(HttpCycleContext httpCycleContext, Integer vipId) {
        params = getBaseParams(httpCycleContext);
        add("vipId", vipId);
        return params;
    }

    public static OkHttpRequestParams vipSettingtags(HttpCycleContext httpCycleContext, List<?> vipTagInfoMember, Integer vipId) {
        params = getBaseParams(httpCycleContext);
        add("vipTagInfoMember", vipTagInfoMember == null ? null : JSON.toJSONString(vipTagInfoMember));
        add("vipId", vipId);
        return params;
    }

    public static OkHttpRequestParams warnByEnterprise(HttpCycleContext httpCycleContext, Integer pageNumber, Integer pageSize, String depId, String teamTypeId, String blacklistTypeId) {
        params = getBaseParams(httpCycleContext);
        add("pageNumber", pageNumber);
        add("pageSize", pageSize);
        add("depId", depId);
        add("teamTypeId", teamTypeId);
        add("blacklistTypeId", blacklistTypeId);
        return params;
    }

    public static OkHttpRequestParams workAndWeekAnalyse(HttpCycleContext httpCycleContext, String depId, String startTime, String endTime) {
        params = getBaseParams(httpCycleContext);
        add("depId", depId);
        add("startTime", startTime);
        add("endTime", endTime);
        return params;
    }
}
