/*
 * Wraps the contact-label and user-role endpoints as thin calls on the inherited
 * httpRequestLoader, each passing a DataManager endpoint, caller-built params and the callback
 * straight through. The list and detail calls also pass the model class the response is parsed
 * into. The delete, save and role-save calls pass no class, matching their String callbacks. The
 * label list, delete and detail calls use the GET form helper, while label save and both role
 * calls use the POST form helper, and one shared instance is created lazily through the companion.
 */
package com.teldatro.api.label

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.DataManager
import com.teldatro.model.label.UserLabelBean
import com.teldatro.model.label.UserLabelDetail
import com.teldatro.model.label.UserRoleBean

class LabelApi : BaseApi() {

    /**
     * 获取标签列表
     */
    fun getLabelList(params: OkHttpRequestParams?, callback: OnResponseCallback<List<UserLabelBean>>?) {
        // The element class is passed even though the callback takes a List.
        httpRequestLoader.getFormParseRequest(
                DataManager.ContactLabel.GET_USERLABEL_LIST,
                params,
                UserLabelBean::class.java,
                callback)
    }

    /**
     * 删除标签
     */
    fun deleteLabel(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        // No model class is passed, so the response reaches the callback as the String its type
        // declares.
        httpRequestLoader.getFormParseRequest(
                DataManager.ContactLabel.DELETE_LABEL,
                params,
                callback)
    }

    /**
     * 新增标签/修改标签
     */
    fun saveLabel(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.postFormParseRequest(
                DataManager.ContactLabel.SAVE_LABEL,
                params,
                callback)
    }

    /**
     * 查询标签详情
     */
    fun getLabelDetail(params: OkHttpRequestParams?, callback: OnResponseCallback<UserLabelDetail>?) {
        httpRequestLoader.getFormParseRequest(
                DataManager.ContactLabel.GET_LABEL_DETAIL,
                params,
                UserLabelDetail::class.java,
                callback)
    }

    /**
     * 获取用户角色列表
     */
    fun getRoleList(params: OkHttpRequestParams?, callback: OnResponseCallback<List<UserRoleBean>>?) {
        // The role endpoints come from top-level DataManager constants rather than the
        // ContactLabel group used by the label calls.
        httpRequestLoader.postFormParseRequest(
                DataManager.GET_ROLE_LIST,
                params,
                UserRoleBean::class.java,
                callback)
    }

    /**
     * 保存用户角色
     */
    fun saveRoles(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.postFormParseRequest(
                DataManager.SAVE_U_ROLES,
                params,
                callback)
    }

    companion object {

        /**
         * SYNCHRONIZED lazy builds the single instance once, even if several threads ask for it
         * first at the same time. The JVM name keeps this getter apart from getInstance.
         */
        @get:JvmName("instanceValue") private val instance: LabelApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LabelApi()
        }
        @JvmStatic
        fun getInstance(): LabelApi = instance
    }
}
