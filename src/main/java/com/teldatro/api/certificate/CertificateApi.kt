/*
 * Wraps the certificate endpoints of the organize service behind one shared instance. Each method
 * forwards the prepared params and the callback to the inherited httpRequestLoader with a fixed
 * path, using either a POST or a GET form request. The methods build nothing and return nothing,
 * so results arrive only through the callback. Most methods take an OnResponseCallback2 of String.
 * getCertificateExpire, setCertificateMsgStatus and getExcelData take an OnResponseCallback
 * instead, and the first of these is typed to CertificateMsgBean.
 */
package com.teldatro.api.certificate

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.model.certificate.CertificateMsgBean
import kotlin.jvm.JvmStatic

/**
 * The private constructor leaves getInstance as the only way to obtain an object.
 */
class CertificateApi private constructor() :BaseApi(){

    companion object{
        /**
         * The lazy delegate gives this private property a JVM getter, and JvmName renames it so it
         * does not clash with getInstance below. SYNCHRONIZED builds the object once under a lock,
         * so every thread gets the same one.
         */
        @get:JvmName("instanceValue") private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED){CertificateApi()}
        /**
         * JvmStatic lets Java code call CertificateApi.getInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun getInstance(): CertificateApi = instance
    }

    //证书列表-部门合计数据
    fun getCertificateList(params: OkHttpRequestParams?,callback: OnResponseCallback2<String>){
        httpRequestLoader.postFormParseRequest("/teldatro-organize/certificate/getCertificateList",params,callback)
    }

    //证书详情列表-详细员工数据
    fun getDetailList(params: OkHttpRequestParams?,callback: OnResponseCallback2<String>){
        httpRequestLoader.postFormParseRequest("/teldatro-organize/certificate/getDetailCertificateList",params,callback)
    }

    //证书详情-个人证书详情
    fun getDetail(params: OkHttpRequestParams?,callback: OnResponseCallback2<String>){
        httpRequestLoader.postFormParseRequest("teldatro-organize/certificate/getOneCertificateDetail",params,callback)
    }

    //获取证书配置
    fun getCertificateConfig(params: OkHttpRequestParams?,callback: OnResponseCallback2<String>){
        httpRequestLoader.postFormParseRequest("/teldatro-organize/certificate/getCertificateByFieldId",params,callback)
    }

    //创建证书
    fun createCertificate(params: OkHttpRequestParams?,callback: OnResponseCallback2<String>){
        httpRequestLoader.postFormParseRequest("/teldatro-organize/certificate/saveAndUpdateCertificateDate",params,callback)
    }
    //查询证书失效消息
    fun getCertificateExpire(params: OkHttpRequestParams?,callback: OnResponseCallback<CertificateMsgBean>){
        // Unlike the String callbacks, this one receives the response parsed as a
        // CertificateMsgBean.
        httpRequestLoader.postFormParseRequest("/teldatro-organize/certificate/getMessageByUserId",params,callback)
    }

    //更新已读消息
    fun setCertificateMsgStatus(params: OkHttpRequestParams?,callback: OnResponseCallback<String>){
        // Despite updating read status, this call goes out as a GET form request and uses the
        // plain OnResponseCallback.
        httpRequestLoader.getFormParseRequest("/teldatro-organize/certificate/getMessageByStatus",params,callback)
    }

    //删除证书列表
    fun deleteCertificate(params: OkHttpRequestParams?,callback: OnResponseCallback2<String>){
        httpRequestLoader.postFormParseRequest("teldatro-organize/certificate/deleteByCommonIds",params,callback)
    }

    //获取过期记录列表
    fun getOverTimeRecordList(params: OkHttpRequestParams?,callback: OnResponseCallback2<String>){
        httpRequestLoader.getFormParseRequest("teldatro-organize/certificate/getMessageByCommonIds",params,callback)
    }

    //获取个人证书列表
    fun getPersonCertificateList(params: OkHttpRequestParams?,callback: OnResponseCallback2<String>){
        httpRequestLoader.getFormParseRequest("/teldatro-organize/certificate/getUserCertificates",params,callback)
    }

    //获取个人证书列表详情 是否有这个权限
    fun getDetailPrivilege(params: OkHttpRequestParams?,callback: OnResponseCallback2<String>){
        httpRequestLoader.getFormParseRequest("/teldatro-organize/certificate/checkHasPrivilegeCertificates",params,callback)
    }

    //导出证书excel
    fun getExcelData(params: OkHttpRequestParams?,callback: OnResponseCallback<String>){
        // The export result comes back as a String through the plain OnResponseCallback, not the
        // OnResponseCallback2 used by most methods.
        httpRequestLoader.postFormParseRequest("/teldatro-organize/certificate/getCertificateUserExcelData",params,callback)
    }

    //校验证书当前选中时间
    fun inspectCheck(params: OkHttpRequestParams?,callback: OnResponseCallback2<String>){
        httpRequestLoader.postFormParseRequest("/teldatro-organize/certificate/examineVerifyData",params,callback)
    }

    //取消申请
    fun cancelApply(params: OkHttpRequestParams?,callback: OnResponseCallback2<String>){
        httpRequestLoader.postFormParseRequest("/teldatro-organize/certificate/deleteByCommonIdsApp",params,callback)
    }

    //证书申请历史
    fun processHistory(params: OkHttpRequestParams?,callback: OnResponseCallback2<String>){
        // The history lookup is a GET form request, so the caller's params define which
        // certificate it reads.
        httpRequestLoader.getFormParseRequest("/teldatro-organize/certificate/getCertificateStatusHistory",params,callback)
    }

    //获取部门及用户证书缺失数量
    fun getAbnormalCertificate(params: OkHttpRequestParams?,callback: OnResponseCallback2<String>){
        httpRequestLoader.getFormParseRequest("/teldatro-organize/certificate/getAbnormalCertificate",params,callback)
    }

    //某部门下有证书缺失人员列表
    fun getAbnormalCertificateByUsers(params: OkHttpRequestParams?,callback: OnResponseCallback2<String>){
        httpRequestLoader.postFormParseRequest("/teldatro-organize/certificate/getAbnormalCertificateByUsers",params,callback)
    }

    //某部门下总人数、是否配置、即将过期人数、过期人数
    fun getCertificateStatusNum(params: OkHttpRequestParams?,callback: OnResponseCallback2<String>){
        httpRequestLoader.getFormParseRequest("/teldatro-organize/certificate/getCertificateStatusNumByDepId",params,callback)
    }

    //证书状态检验
    fun checkCertificateEdit(params: OkHttpRequestParams?,callback: OnResponseCallback2<String>){
        httpRequestLoader.getFormParseRequest("/teldatro-organize/certificate/checkCertificateEdit",params,callback)
    }

}
