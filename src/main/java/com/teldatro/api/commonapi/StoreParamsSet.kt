/*
 * Builds the request parameters for store, organization-tree, user-list, device and rent-record
 * calls as one singleton of BaseHttpParamsSet. Each builder follows the same order: setParams with
 * getBaseParams for the given HttpCycleContext, then fields added through getParams, then
 * getParams returned to the caller. Most builders send form body fields, while
 * getContactOrganizesTree and getDeviceList send a JSON object and a JSON array instead. Several
 * builders read the enterprise or group ID from LoginUtils' cached user rather than taking it as
 * an argument.
 */
package com.teldatro.api.commonapi

import android.util.Log

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils

object StoreParamsSet : BaseHttpParamsSet() {

    /**
     * Named values for getOrganizesTree's isAddDevNode and showType arguments;
     * GETORANIZES_ISADDDEVNODE and GETORANIZES_SHOWTYPE_USER share the value 0.
     */
    object ParamsValue {
        const val GETORANIZES_ISADDDEVNODE = 0
        const val GETORANIZES_SHOWTYPE_USER = 0
        const val GETORANIZES_SHOWTYPE_SHOP = 5
        const val GETORANIZES_SHOWTYPE_USER_AUTHORITY = 3
    }

    /**
     * 获取当前企业的门店树(门店及设备)
     * @param containDevice 是否含有门店下面的设备:0不要，1要
     */
    fun getAllStore(httpCycleContext: HttpCycleContext?, containDevice: Int): OkHttpRequestParams {
        // setParams must come first, because the addBodyParameter call and the return both go
        // through getParams.
        setParams(getBaseParams(httpCycleContext))
        getParams().addBodyParameter("containDevice", containDevice)
        return getParams()
    }

    /**
     * showOpenStatus is always sent as true, and id is added only when it is non-empty. With
     * showAllTree, groupId comes from the cached user through !!, so a call with no cached user
     * throws NullPointerException.
     */
    fun getOrganizesTree(httpCycleContext: HttpCycleContext?, id: String?, isAddDevNode: Int

                         , showType: Int, showShopCount: Boolean
                         , showUserNum: Int, showAllTree: Boolean, showClosedShop: Boolean? = false
    ): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))

        getParams().addBodyParameter("isAddDevNode", isAddDevNode)
        getParams().addBodyParameter("showType", showType)
        getParams().addBodyParameter("showShopCount", showShopCount)
        getParams().addBodyParameter("showUserNum", showUserNum)
        getParams().addBodyParameter("showOpenStatus", true)
        if (!StringUtils.isEmpty(id)) {
            getParams().addBodyParameter("id", id)
        }

        if (showAllTree) {
            getParams().addBodyParameter("groupId", LoginUtils.getCachedUser()!!.enterpriseId)
        }


        // Only an explicit null omits showClosedShop; the default false is still sent as false.
        showClosedShop?.let {
            getParams().addBodyParameter("showClosedShop", it)//是否需要显示关店
        }

        return getParams()
    }

    fun getContactOrganizesTree(httpCycleContext: HttpCycleContext?, nodeId: String?, keyWord: String?,
                                showAllTree: Boolean, userId: Int): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))

        // These fields go out as a JSON body, not form fields; groupId is null when no user is
        // cached, because of the ?. call.
        val jsonObject = JSONObject()
        jsonObject["userOrganize"] = true
        jsonObject["filterRoot"] = showAllTree
        jsonObject["groupId"] = LoginUtils.getCachedUser()?.groupId

        if (!StringUtils.isEmpty(nodeId)) {
            jsonObject["nodeId"] = nodeId
        }
        if (!StringUtils.isEmpty(keyWord)) {
            jsonObject["keyWord"] = keyWord
        }
        // A userId of 0 or below adds no selectUserId, so 0 means that no employee is selected.
        if (userId > 0) {
            jsonObject["selectUserId"] = userId//选中的员工ID
        }

        getParams().applicationJson(jsonObject)
        return getParams()
    }

    fun getDeviceList(httpCycleContext: HttpCycleContext?, depIds: String?): OkHttpRequestParams {
        Log.i("TAG", "getDeviceList: $depIds")
        setParams(getBaseParams(httpCycleContext))
        // depIds is a comma-separated list wrapped in brackets to make JSON array text, so "12,15"
        // becomes [12,15]; a null depIds is interpolated as the text null.
        val array = JSONArray.parseArray("[$depIds]")
        getParams().applicationJsonArray(array)
        return getParams()
    }

    fun favorOrunfavor(httpCycleContext: HttpCycleContext?, id: Int): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        getParams().addBodyParameter("id", id)
        return getParams()
    }

    fun getAllShopsByDepid(httpCycleContext: HttpCycleContext?, organizeId: String?, filterCloseStore: Boolean): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        // A null organizeId sends no organizeId field at all.
        if (null != organizeId) {
            // replace removes every "O_" in the text, not only a leading one, so "O_42" is sent as
            // "42".
            getParams().addBodyParameter("organizeId", organizeId.replace("O_",""))//组织ID
        }
        getParams().addBodyParameter("filterCloseStore", filterCloseStore)
        // enterpriseId is filled from the cached user's groupId and is null when no user is
        // cached.
        getParams().addBodyParameter("enterpriseId", LoginUtils.getCachedUser()?.groupId)
        return getParams()


    }

    /**
     * 获取用户树
     *
     * @param mPage
     * @param mLimit
     * @param id
     */
    fun getAllUsersByDepid(httpCycleContext: HttpCycleContext?, mPage: Int, mLimit: Int, id: String?,
                           hasPrivilege: Boolean, superOperation: Boolean): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))

        // Paging is passed through unchanged, and hasPrivilegeUsers is sent only when hasPrivilege
        // is true, never as false.
        getParams().addBodyParameter("pageNumber", mPage)
        getParams().addBodyParameter("pageSize", mLimit)
        if (hasPrivilege) getParams().addBodyParameter("hasPrivilegeUsers", hasPrivilege) // true
        if (!StringUtils.isEmpty(id)) {
            getParams().addBodyParameter("id", id)
        }

        // enterpriseOperate and showRoles are always true here, whatever the caller passes.
        getParams().addBodyParameter("enterpriseOperate", true)//如果是企业层级的操作，则设置为true
        getParams().addBodyParameter("superOperation", superOperation)//在组织层级，操作此参数：true显示全公司所有用户
        getParams().addBodyParameter("showRoles", true)

        return getParams()
    }

    /**
     * 获取用户树递归
     */
    fun getUsersIncludeChilOrgByDepid(httpCycleContext: HttpCycleContext?, id: String,
                                      isPrivilegeUsers: Boolean, superOperation: Boolean): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        // Only ids with the "O_" prefix produce organizeId: "O_7" is sent as "7", and any other id
        // sends no organizeId.
        if (!StringUtils.isEmpty(id) && id.startsWith("O_")) getParams().addBodyParameter("organizeId", id.replace("O_",""))//组织ID
        // As in getAllUsersByDepid, hasPrivilegeUsers is left out rather than sent as false.
        if (isPrivilegeUsers)
            getParams().addBodyParameter("hasPrivilegeUsers", isPrivilegeUsers) // true
        //下级组织接口，固定传true
        getParams().addBodyParameter("enterpriseOperate", true)

        getParams().addBodyParameter("superOperation", superOperation)//在组织层级，操作此参数：true显示全公司所有用户
        getParams().addBodyParameter("showRoles", true)
        return getParams()
    }

    fun getStoreRentRecords(httpCycleContext: HttpCycleContext?, depId: Int, pageNumber: Int, pageSize: Int): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        getParams().addBodyParameter("depId", depId)
        getParams().addBodyParameter("pageNumber", pageNumber)
        getParams().addBodyParameter("pageSize", pageSize)
        return getParams()
    }

    /**
     * url is sent under the key evidenceUrl, tied to the rent record given by recordId.
     */
    fun getUploadVoucher(httpCycleContext: HttpCycleContext?, recordId: Int, url: String?): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        getParams().addBodyParameter("recordId", recordId)
        getParams().addBodyParameter("evidenceUrl", url)
        return getParams()
    }
}
