/*
 * Static builders for the shop request bodies that ShopApi sends, each starting from getBaseParams
 * and returning the inherited static params field. The paging, plain search, tag and delete
 * builders add form fields. The two save builders, saveSearchShopListWithNumber and
 * preSearchParams send JSON bodies instead, built from a fastjson JSONObject or from a HashMap
 * turned into a string by GsonUtils. Optional values are left out when they are blank, zero or -1,
 * so the request carries only what the caller set.
 */
package com.teldatro.api.shop;

import com.alibaba.fastjson.JSONObject;
import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;
import com.teldatro.model.ungroup.Department;
import com.teldatro.model.ungroup.FavorShop;
import com.teldatro.utils.GsonUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.StringUtils;

import java.util.HashMap;
import java.util.Objects;

public class ShopParamsSet extends BaseHttpParamsSet {

    public static OkHttpRequestParams getDepartments(HttpCycleContext httpCycleContext, int pageNumber, int pageSize,
                                                     String enterpriseId, String departmentName, String nodeIds,
                                                     String tagId) {

        params = getBaseParams(httpCycleContext);

        params.addBodyParameter("pageNumber", pageNumber);
        params.addBodyParameter("pageSize", pageSize);
        if (!StringUtils.isBlank(enterpriseId)) {
            params.addBodyParameter("enterpriseId", enterpriseId);
        }

        if (!StringUtils.isBlank(departmentName)) {
            params.addBodyParameter("deptName", departmentName);
        }

        if (!StringUtils.isBlank(nodeIds)) {
            params.addBodyParameter("nodeIds", nodeIds);
        }

        // A tagId of "-1" counts as no tag, e.g. "-1" sends no tagId field while "12" sends
        // tagId=12.
        if (!StringUtils.isBlank(tagId) && !tagId.equals("-1")) {
            params.addBodyParameter("tagId", tagId);
        }

        return params;
    }


    /** The shop edit screen's form of the save: the Department's fields as the JSON body. */
    public static OkHttpRequestParams saveDepartmentInfo(HttpCycleContext httpCycleContext, Department department) {
        params = getBaseParams(httpCycleContext);
        params.applicationJson((JSONObject) JSONObject.toJSON(department));
        return params;
    }

    public static OkHttpRequestParams saveDepartmentInfo(HttpCycleContext httpCycleContext, FavorShop member, String shopManager, String socialCreditCode, String closeTime) {
        params = getBaseParams(httpCycleContext);

        JSONObject jsonObject = new JSONObject();
        // A zero id, organizeId or departmentType is left out of the JSON, so a new member with id
        // 0 is sent without an id; shopId, address and name are put without any check.
        if (member.getId() != 0) {
            jsonObject.put("id", member.getId());
        }

        if (member.getOrganizeId() != 0) {
            jsonObject.put("organizeId", member.getOrganizeId());

        }

        jsonObject.put("shopId", member.getShopId());

        if (member.getDepartmentType() != 0) {
            jsonObject.put("departmentType", member.getDepartmentType());
        }


        // Needs a cached logged-in user; groupId comes from that user, not from the member.
        jsonObject.put("groupId", LoginUtils.getCachedUser().groupId);


        jsonObject.put("address", member.getAddress());

        if (!StringUtils.isBlank(member.getLocation())) {
            jsonObject.put("location", member.getLocation());
        }

        jsonObject.put("name", member.getName());

        if (!StringUtils.isBlank(shopManager)) {
            jsonObject.put("shopManager", shopManager);
        }

        jsonObject.put("openStatus", member.getOpenStatus());


        // Status 2 adds closeReasons and the closeTime argument, and status 3 adds the temporary
        // close times; any other status adds neither.
        if (member.getOpenStatus() == 2) {

            jsonObject.put("closeReasons", member.getCloseReasons());

            // closeContent is sent only alongside reason "5"; getCloseReasons must be non-null
            // whenever the status is 2.
            if (member.getCloseReasons().equals("5") && !StringUtils.isBlank(member.getCloseContent())) {
                jsonObject.put("closeContent", member.getCloseContent());
            }

            if (!StringUtils.isBlank(closeTime)) {
                jsonObject.put("closeTime", closeTime);
            }
        }

        if (member.getOpenStatus() == 3) {
            if (!StringUtils.isBlank(member.getTempCloseStartTime())) {
                // Appends seconds and turns slashes into dashes, e.g. a value shaped yyyy/MM/dd
                // HH:mm becomes yyyy-MM-dd HH:mm:00.
                jsonObject.put("tempCloseStartTime", (member.getTempCloseStartTime() + ":00").replace("/", "-"));
            }
            if (!StringUtils.isBlank(member.getTempCloseEndTime())) {
                jsonObject.put("tempCloseEndTime", (member.getTempCloseEndTime() + ":00").replace("/", "-"));
            }
        }

        // The coordinates are objects that may be null, and a null longitude or latitude is left
        // out rather than sent as zero.
        if (member.getLongitude() != null) {
            jsonObject.put("longitude", member.getLongitude());
        }

        if (member.getLatitude() != null) {
            jsonObject.put("latitude", member.getLatitude());
        }

        // Every save from this builder sends the same fixed logType, and socialCreditCode is put
        // whatever its value.
        jsonObject.put("logType", "appStoreManagement");
        jsonObject.put("socialCreditCode", socialCreditCode);

        params.applicationJson(jsonObject);


        return params;
    }

    public static OkHttpRequestParams saveSearchShopList(HttpCycleContext httpCycleContext, int searchType, String searchText, int page_size,
                                                         int page_number, int groupId) {
        params = getBaseParams(httpCycleContext);

        // containDevice 0 and moduleId 2 are fixed for this search; enterpriseId is left out when
        // groupId is -1.
        params.addBodyParameter("containDevice", 0);
        params.addBodyParameter("searchType", searchType);
        params.addBodyParameter("name", searchText);
        params.addBodyParameter("pageSize", page_size);
        params.addBodyParameter("pageNumber", page_number);
        params.addBodyParameter("moduleId", 2);
        if (groupId != -1) {
            params.addBodyParameter("enterpriseId", groupId);
        }

        return params;
    }

    public static OkHttpRequestParams saveSearchShopListWithNumber(HttpCycleContext httpCycleContext, int searchType, String searchText, int page_size,
                                                                   int page_number, int groupId) {
        params = getBaseParams(httpCycleContext);
        // Puts the same fields as saveSearchShopList into a map and sends them as one JSON string
        // through GsonUtils instead of as form fields.
        HashMap map = new HashMap();
        map.put("containDevice", 0);
        map.put("searchType", searchType);
        map.put("name", searchText);
        map.put("pageSize", page_size);
        map.put("pageNumber", page_number);
        map.put("moduleId", 2);
        if (groupId != -1) {
            map.put("enterpriseId", groupId);
        }
        params.applicationStringJson(GsonUtils.toJson(map));
        return params;
    }

    public static OkHttpRequestParams deleteShop(HttpCycleContext httpCycleContext, int departmentId) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("depId", departmentId);
        return params;
    }

    public static OkHttpRequestParams searchStoreTag(HttpCycleContext httpCycleContext, int userId, String keywords) {

        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("getCommonTag", userId);
        params.addBodyParameter("getNewTag", 2);
        params.addBodyParameter("moduleId", 2);
        params.addBodyParameter("moduleId", 2);
        params.addBodyParameter("keyword", keywords);


        return params;
    }

    public static OkHttpRequestParams preSearchParams(HttpCycleContext httpCycleContext, int type, String text) {
        params = getBaseParams(httpCycleContext);
        JSONObject json = new JSONObject();
        // A preview always asks for the first page with at most three results.
        json.put("pageNumber", 1);
        json.put("pageSize", 3);
        json.put("searchType", type);
        json.put("name", text);
        try {
            // A groupId such as "42" is parsed and put as the number 42, not as a string.
            json.put("enterpriseId", Integer.parseInt(Objects.requireNonNull(Objects.requireNonNull(LoginUtils.getCachedUser()).groupId)));
        } catch (Exception e) {
            // no cached user or non-numeric group id: send without enterpriseId
        }
        params.applicationJson(json);

        return params;
    }
}
