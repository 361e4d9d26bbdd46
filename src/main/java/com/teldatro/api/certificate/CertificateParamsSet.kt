/*
 * Builds the request parameters for certificate HTTP calls. Every method follows the same order:
 * it puts the result of getBaseParams for the given context into the inherited params field, then
 * adds form body fields or one JSON string body, and returns that field. Because the object is a
 * singleton, params holds the most recent set until the next builder call replaces it. Some keys
 * are sent only when a sentinel value or a flag allows it, so the same method can produce bodies
 * of different shapes.
 */
package com.teldatro.api.certificate

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet

object CertificateParamsSet : BaseHttpParamsSet() {
    /**
     * Sends fieldId, groupId, depId and paging on every call. dueDays is the only conditional key:
     * dueDays = -2 gives a body without dueDays, while dueDays = 30 adds dueDays=30.
     */
    fun getDetailListParam(httpCycleContext: HttpCycleContext?, fieldId: Int,
                           groupId: String?, depId: String, dueDays: Int,
                           pageNumber: Int, pageSize: Int): OkHttpRequestParams {
        // getBaseParams must run first, because each later addBodyParameter call writes into the
        // set it returns.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("fieldId", fieldId)
        params.addBodyParameter("groupId", groupId)
        params.addBodyParameter("depId", depId)
        // -2 means no due-days filter
        if (dueDays != -2) {
            params.addBodyParameter("dueDays", dueDays)
        }
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        // individual is fixed at 0 here and cannot be set through this method's arguments.
        params.addBodyParameter("individual", 0)
        return params
    }

    /** The certificate list of the enterprise, totalled by department, one page. */
    fun getCertificateListParam(httpCycleContext: HttpCycleContext?, groupId: String?, depId: String?,
                                pageNumber: Int, pageSize: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("groupId", groupId)
        params.addBodyParameter("depId", depId)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    /**
     * With isFromPerson true the body is commonId plus fiflterRole=0. With false it is only
     * commonId, which matches what getDetailParamPrivilege builds.
     */
    fun getDetailParam(httpCycleContext: HttpCycleContext?, commonId: String, isFromPerson: Boolean): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("commonId", commonId)
        if (isFromPerson) {
            params.addBodyParameter("fiflterRole", 0)
        }
        return params
    }

    fun getDetailParamPrivilege(httpCycleContext: HttpCycleContext?,commonId: String): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("commonId", commonId)
        return params
    }

    fun getCertificateConfigParam(httpCycleContext: HttpCycleContext?, fieldId: Int, groupId: String, depId: String): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("fieldId", fieldId)
        params.addBodyParameter("groupId", groupId)
        params.addBodyParameter("depId", depId)
        return params
    }

    /**
     * Adds no form fields here: the caller's JSON string becomes the body through
     * applicationStringJson. getExcelDataParam, inspectParam and cancelParam have the same shape,
     * so callers must build the full JSON themselves.
     */
    fun createCertificateParam(httpCycleContext: HttpCycleContext?, createJson: String): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.applicationStringJson(createJson)
        return params
    }

    /**
     * objectType and category are nullable and are passed to addBodyParameter without any check.
     */
    fun getCertificateExpireParam(httpCycleContext: HttpCycleContext?, objectType: String?, category: String?, pageNumber: Int,
                                  pageSize: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("objectType", objectType)
        params.addBodyParameter("category", category)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    fun setCertificateMsgStatusParam(httpCycleContext: HttpCycleContext?, id: Int, status: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("id", id)
        params.addBodyParameter("status", status)
        return params
    }
    /**
     * The single commonId argument is sent under the plural key commonIds. groupId is an Int? here
     * and is left out when null, whereas the other methods pass a String groupId straight through.
     */
    fun deleteCertificate(httpCycleContext: HttpCycleContext?, commonId: String, groupId: Int?, depNames: String,ceretificateName: String): OkHttpRequestParams{
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("commonIds", commonId)
        if (groupId != null) {
            params.addBodyParameter("groupId", groupId)
        }
        params.addBodyParameter("depNames", depNames)
        params.addBodyParameter("ceretificateName", ceretificateName)
        return params
    }

    /**
     * commonIds is sent as one string. depId is an Int here, while the other builders take it as a
     * String.
     */
    fun getOverTimeRecordListParam(httpCycleContext: HttpCycleContext?, fieldId: Int, groupId: String?, commonIds: String, depId: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("fieldId", fieldId)
        params.addBodyParameter("groupId", groupId)
        params.addBodyParameter("commonIds", commonIds)
        // a depId of 0 is left out of the request
        if (depId != 0) {
            params.addBodyParameter("depId", depId)
        }
        return params
    }

    /**
     * Builds only paging fields on top of the base set, with no department or group filter.
     */
    fun getPersonCertificate(httpCycleContext: HttpCycleContext?, pageNumber: Int, pageSize: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }
    fun getExcelDataParam(httpCycleContext: HttpCycleContext?, jsonParams: String): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.applicationStringJson(jsonParams)
        return params
    }
    fun inspectParam(httpCycleContext: HttpCycleContext?, json: String): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.applicationStringJson(json)
        return params
    }
    fun cancelParam(httpCycleContext: HttpCycleContext?,json: String) : OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.applicationStringJson(json)
        return params
    }
    fun processHistoryParam(httpCycleContext: HttpCycleContext?, commonId: String) : OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("commonId", commonId)
        return params
    }
    /**
     * Builds the same depId and fieldId body as checkCertificateEdit, so the two methods differ
     * only in name.
     */
    fun getCertificateStatusNumParam(httpCycleContext: HttpCycleContext?, depId: String,fieldId: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("depId", depId)
        params.addBodyParameter("fieldId", fieldId)
        return params
    }
    fun checkCertificateEdit(httpCycleContext: HttpCycleContext?, depId: String, fieldId: Int) : OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("depId", depId)
        params.addBodyParameter("fieldId", fieldId)
        return params
    }
}
