/*
 * Gives one shared client for the estate endpoints. Each method posts the caller's prepared
 * OkHttpRequestParams as a form request to a fixed path through httpRequestLoader. It names the
 * model class the response is parsed into and hands the result to the callback. The params arrive
 * ready to send, and nothing here reads or changes them. Several paths are shared by methods that
 * differ only in the params the caller builds.
 */
package com.teldatro.api.realproperty

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.model.realproperty.DistributeConsultantListModel
import com.teldatro.model.realproperty.RealEstateMergeListModel
import com.teldatro.model.realproperty.RealPropertyAllCustomerListModel
import com.teldatro.model.realproperty.RealPropertyClosedDealListModel
import com.teldatro.model.realproperty.RealPropertyDictionaryModel
import com.teldatro.model.realproperty.RealPropertyListModel
import com.teldatro.model.realproperty.RealPropertyModel
import com.teldatro.model.realproperty.RealPropertyMyCustomerModel
import com.teldatro.model.realproperty.RealPropertyMyStatusModel
import com.teldatro.model.realproperty.ReturnVisitAndReceptionRecordModel
import com.teldatro.model.realproperty.ThirdPartPersonInfoModel

class RealPropertyApi private constructor() : BaseApi() {

    /**
     * The instance is created on first access under a lock, so concurrent first callers get the
     * same object. The private constructor leaves getInstance as the only way to obtain it.
     */
    companion object {
        /**
         * Renaming the property getter on the JVM avoids a clash with the explicit getInstance
         * function, whose JVM signature the default getter would otherwise take.
         */
        @get:JvmName("instanceValue") private val instance: RealPropertyApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RealPropertyApi()
        }
        /**
         * JvmStatic exposes getInstance as a static method to Java callers, so they can call it on
         * RealPropertyApi without going through Companion.
         */
        @JvmStatic
        fun getInstance(): RealPropertyApi = instance
    }


    //获取到访数量和到访客户列表
    fun getVisitCustomerList(params: OkHttpRequestParams, callback: OnResponseCallback<RealPropertyListModel>) {
        httpRequestLoader.postFormParseRequest("/shopweb-estate/faceCustomer/getCustomerList", params, RealPropertyListModel::class.java, callback)
    }

    fun getUpdateRegType(params: OkHttpRequestParams, callback: OnResponseCallback<Any?>) {
        // The body is parsed as Any, with no model to map fields onto; the other Any-typed calls
        // work the same way.
        httpRequestLoader.postFormParseRequest("/shopweb-estate/faceCustomer/updateRegType", params, Any::class.java, callback)
    }

    fun removeFaceCustomer(params: OkHttpRequestParams, callback: OnResponseCallback<Any?>) {
        httpRequestLoader.postFormParseRequest("/shopweb-estate/faceCustomer/removeFaceCustomer", params, Any::class.java, callback)
    }

    //获取疑似客户列表
    fun getMergeCustomerList(params: OkHttpRequestParams, callback: OnResponseCallback<RealEstateMergeListModel>) {
        httpRequestLoader.postFormParseRequest("/shopweb-estate/faceCustomer/getCustomerListByTime", params, RealEstateMergeListModel::class.java, callback)
    }

    //获取人脸客户下的客户
    fun getCustomersByFaceCustomerId(params: OkHttpRequestParams, callback: OnResponseCallback<RealEstateMergeListModel>) {
        httpRequestLoader.postFormParseRequest("/shopweb-estate/person/getCustomersByFaceCustomerId", params, RealEstateMergeListModel::class.java, callback)
    }

    //合并客户
    fun mergeCustomer(params: OkHttpRequestParams, callback: OnResponseCallback<Any?>) {
        httpRequestLoader.postFormParseRequest("/shopweb-estate/faceCustomer/combineIntoTheSameBatch", params, Any::class.java, callback)
    }

    //获取分配咨询师列表
    fun getDistributeConsultantList(params: OkHttpRequestParams, callback: OnResponseCallback2<DistributeConsultantListModel>) {
        // From here on, calls with a parsed model take OnResponseCallback2, while the calls parsed
        // as Any keep OnResponseCallback.
        httpRequestLoader.postFormParseRequest("/shopweb-estate/person/getHomeBuyersConsultant", params, DistributeConsultantListModel::class.java, callback)
    }

    /**
     * 获取我的状态
     */
    fun getMyStatus(params: OkHttpRequestParams, callback: OnResponseCallback2<RealPropertyMyStatusModel>) {
        httpRequestLoader.postFormParseRequest("/shopweb-estate/person/getMyStatus", params, RealPropertyMyStatusModel::class.java, callback)
    }

    /**
     * 设置我的状态
     */
    fun setMyStatus(params: OkHttpRequestParams, callback: OnResponseCallback<Any?>) {
        httpRequestLoader.postFormParseRequest("/shopweb-estate/person/changeMyStatus", params, Any::class.java, callback)
    }

    /**
     * 获取我的客户列表
     */
    fun getMyCustomer(params: OkHttpRequestParams, callback: OnResponseCallback2<List<RealPropertyMyCustomerModel>>) {
        // The callback expects a List, but only the element class is passed. Turning the response
        // into a list is left to postFormParseRequest and OnResponseCallback2, and the same
        // pattern holds for every List-typed callback below.
        httpRequestLoader.postFormParseRequest("/shopweb-estate/person/myCustomer", params, RealPropertyMyCustomerModel::class.java, callback)
    }

    /**
     * 获取所有客户列表
     */
    fun getAllCustomer(params: OkHttpRequestParams, callback: OnResponseCallback2<RealPropertyAllCustomerListModel>) {
        // Shares its path and model with getThirdPartCustomerList, so which customers come back
        // depends only on the params the caller builds.
        httpRequestLoader.postFormParseRequest("/shopweb-estate/business/getPersonManagement", params, RealPropertyAllCustomerListModel::class.java, callback)
    }

    /**
     * 获取第三方客户列表
     */
    fun getThirdPartCustomerList(params: OkHttpRequestParams, callback: OnResponseCallback2<RealPropertyAllCustomerListModel>) {
        // Makes the same request as getAllCustomer; keep the two in step if the path or model
        // changes.
        httpRequestLoader.postFormParseRequest("/shopweb-estate/business/getPersonManagement", params, RealPropertyAllCustomerListModel::class.java, callback)
    }

    /**
     * 获取字典表
     */
    fun getDictionaryCharacter(params: OkHttpRequestParams, callback: OnResponseCallback2<List<RealPropertyDictionaryModel>> ) {
        httpRequestLoader.postFormParseRequest("/shopweb-estate/config/getModuleDictionaryInWeb", params, RealPropertyDictionaryModel::class.java, callback)
    }

    /**
     * 保存记录
     */
    fun saveRecord(params: OkHttpRequestParams, callback: OnResponseCallback<Any?>) {
        httpRequestLoader.postFormParseRequest("/shopweb-estate/record/addOtherRecord", params, Any::class.java, callback)
    }

    /**
     * 分配咨询师
     */
    fun distributeConsultant(params: OkHttpRequestParams, callback: OnResponseCallback<Any?>) {
        httpRequestLoader.postFormParseRequest("/shopweb-estate/record/distributionReceptionist", params, Any::class.java, callback)
    }

    /**
     * 获取客户信息详情
     */
    fun getCustomerInfoDetail(params: OkHttpRequestParams, callback: OnResponseCallback2<List<RealPropertyDictionaryModel>>) {
        // getCustomerInfoDetail, getPurchaseIntention and getAddReceptionRecord all post to
        // getOtherRecord and parse RealPropertyDictionaryModel elements, so the params alone
        // select which records return.
        httpRequestLoader.postFormParseRequest("/shopweb-estate/record/getOtherRecord", params, RealPropertyDictionaryModel::class.java, callback)
    }

    /**
     * 获取购房意向详情
     */
    fun getPurchaseIntention(params: OkHttpRequestParams, callback: OnResponseCallback2<List<RealPropertyDictionaryModel>>) {
        // Identical to getCustomerInfoDetail apart from its name.
        httpRequestLoader.postFormParseRequest("/shopweb-estate/record/getOtherRecord", params, RealPropertyDictionaryModel::class.java, callback)
    }

    /**
     * 获取回访和接待记录
     */
    fun getReturnVisitAndReceptionRecord(params: OkHttpRequestParams, callback: OnResponseCallback2<List<ReturnVisitAndReceptionRecordModel>>) {
        httpRequestLoader.postFormParseRequest("/shopweb-estate/record/getReturnVisitAndReceptionRecord", params, ReturnVisitAndReceptionRecordModel::class.java, callback)
    }

    /**
     * 获取第三方人员信息详情
     */
    fun getThirdPartPersonInfoDetail(params: OkHttpRequestParams, callback: OnResponseCallback2<ThirdPartPersonInfoModel>) {
        // The result is a single ThirdPartPersonInfoModel rather than a list.
        httpRequestLoader.postFormParseRequest("/shopweb-estate/person/getOtherPersonTakeGuestInfo", params, ThirdPartPersonInfoModel::class.java, callback)
    }

    /**
     * 获取新增接待记录
     */
    fun getAddReceptionRecord(params: OkHttpRequestParams, callback: OnResponseCallback2<List<RealPropertyDictionaryModel>>) {
        // This is the third method to use the getOtherRecord path; only the params set by the
        // caller set it apart.
        httpRequestLoader.postFormParseRequest("/shopweb-estate/record/getOtherRecord", params, RealPropertyDictionaryModel::class.java, callback)
    }

    /**
     * 获取已成交列表
     */
    fun getClosedDealList(params: OkHttpRequestParams, callback: OnResponseCallback2<List<RealPropertyClosedDealListModel>>) {
        // The getPaymentCustomer path feeds this list, which is parsed as
        // RealPropertyClosedDealListModel elements.
        httpRequestLoader.postFormParseRequest("/shopweb-estate/person/getPaymentCustomer", params, RealPropertyClosedDealListModel::class.java, callback)
    }

    /**
     * 终结进度
     */
    fun finishProgress(params: OkHttpRequestParams, callback: OnResponseCallback<Any?>) {
        // Parsed as Any with OnResponseCallback, like setMyStatus, saveRecord and
        // distributeConsultant.
        httpRequestLoader.postFormParseRequest("/shopweb-estate/person/finishProgress", params, Any::class.java, callback)
    }
}
