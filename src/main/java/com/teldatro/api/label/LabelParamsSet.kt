/*
 * Builds the request parameters that the label calls send, starting each time from getBaseParams
 * for the given lifecycle context and then adding form body fields. Each builder stores its result
 * in the inherited params field before filling it and returns that same object, so the latest
 * build replaces the field's previous value. The value -1 stands for "not given" for tagId and
 * depId, and such fields are left out of the body rather than sent as -1.
 */
package com.teldatro.api.label

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet

object LabelParamsSet : BaseHttpParamsSet() {

    /**
     * 获取标签相关参数
     */
    fun getLabelList(
            httpCycleContext: HttpCycleContext?,
            groupId: Int,
            depId: Int,
            isPrivilegeUsers: Boolean,
            superOperation: Boolean
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("groupId", groupId)
        // depId and isPrivilegeUsers are added only in privilege-user mode, so isPrivilegeUsers is
        // never sent as false; without the mode the server receives neither field.
        if (isPrivilegeUsers) {
            // For example, depId = -1 with isPrivilegeUsers = true sends isPrivilegeUsers=true and
            // no depId.
            if (depId != -1) {
                params.addBodyParameter("depId", depId)
            }
            params.addBodyParameter("isPrivilegeUsers", isPrivilegeUsers)
        }
        // enterpriseOperate and showRoles are sent as true on every call, while superOperation
        // follows the argument.
        params.addBodyParameter("enterpriseOperate", true)
        params.addBodyParameter("superOperation", superOperation)
        params.addBodyParameter("showRoles", true)
        return params
    }

    /**
     * 获取删除标签的参数
     */
    fun deletLabel(
            httpCycleContext: HttpCycleContext?,
            tagId: Int
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("tagId", tagId)
        return params
    }

    /**
     * 新增/保存标签
     * @param isPublic 如果传,0:本人,1:同公司,2:指定用户
     * @param userIds  string  如果新增指定用户时，必填;编辑权限指定用户时，为非必填
     */
    fun saveLabel(
            httpCycleContext: HttpCycleContext?,
            tagId: Int,
            tagName: String,
            isPublic: Int,
            userIds: String?,
            targetUserIds: String
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // With tagId -1 no tagId is sent, which is the add case of this add/save builder. Any
        // other value is sent as the label being saved.
        if (tagId != -1) {
            params.addBodyParameter("tagId", tagId)
        }
        params.addBodyParameter("tagName", tagName)
        params.addBodyParameter("isPublic", isPublic)
        // userIds is sent only when isPublic is 2 (specified users); for 0 or 1 it is dropped even
        // if non-null. targetUserIds below is sent in every case.
        if (isPublic == 2) {
            params.addBodyParameter("userIds", userIds)
        }
        params.addBodyParameter("targetUserIds", targetUserIds)
        return params
    }

    /**
     * 获取标签详情
     */
    fun getLabelDetail(
            httpCycleContext: HttpCycleContext?,
            tagId: Int,
            depId: Int,
            isPrivilegeUsers: Boolean,
            superOperation: Boolean
    ): OkHttpRequestParams {
        // This follows the same field rules as getLabelList, with tagId in place of groupId.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("tagId", tagId)
        if (isPrivilegeUsers) {
            if (depId != -1) {
                params.addBodyParameter("depId", depId)
            }
            params.addBodyParameter("isPrivilegeUsers", isPrivilegeUsers)
        }

        params.addBodyParameter("enterpriseOperate", true)
        params.addBodyParameter("superOperation", superOperation)
        params.addBodyParameter("showRoles", true)
        return params
    }
}
