/*
 * Backs a certificate detail screen. It loads the detail, checks the inspect privilege, submits an
 * inspection, cancels an application and loads the process history. Each request goes through
 * CertificateApi with a callback that reports to ICertificateDetailView. Replies are parsed with
 * org.json: a true "isError" selects the failure path, and "data" carries the payload. Failures
 * fall back to fixed values: a null detail, a false privilege, or a false result with a message.
 * The methods share no state and need no call order. The safe call on view drops results once no
 * view is attached.
 */
package com.teldatro.lib_certificates.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.certificate.CertificateApi
import com.teldatro.api.certificate.CertificateParamsSet
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.view.ICertificateDetailView
import com.teldatro.model.certificate.CertificateDetailListBean
import com.teldatro.model.certificate.ProcessHistoryBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class CertificateDetailPresenter : BaseMvpPresenter<ICertificateDetailView>() {

    override fun initialize() {

    }

    /**
     * isFromPerson is only passed on to the parameter builder.
     */
    fun getDetail(httpCycleContext: HttpCycleContext, commonId: String, isFromPerson: Boolean) {
        CertificateApi
            .getInstance()
            .getDetail(CertificateParamsSet
                .getDetailParam(httpCycleContext, commonId, isFromPerson), object :
                OnResponseCallback2<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val bool = JSONObject(data).optBoolean("isError")
                        if (bool) {
                            // Error replies, bodies that are not valid JSON, and network failures
                            // all deliver null, so the view must handle a null detail.
                            view?.getCertificateDetail(null)
                        } else {
                            val dataStr = JSONObject(data).optString("data")
                            // The "data" object is parsed again from its text form into
                            // CertificateDetailListBean.
                            val bean: CertificateDetailListBean? = GsonUtils.fromJson(dataStr, object : TypeToken<CertificateDetailListBean>() {}.type)
                            view?.getCertificateDetail(bean)
                        }
                    } catch (e: Exception) {
                        view?.getCertificateDetail(null)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getCertificateDetail(null)
                }
            })


    }

    fun getInspectPrivilege(httpCycleContext: HttpCycleContext, commonId: String) {
        CertificateApi.getInstance().getDetailPrivilege(CertificateParamsSet.getDetailParamPrivilege(httpCycleContext, commonId),
            object : OnResponseCallback2<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val bool = JSONObject(data).optBoolean("isError")
                        if (bool) {
                            view?.getPrivilege(false)
                        } else {
                            // The privilege is the "data" value itself.
                            // {"isError":false,"data":true} grants it, while {"isError":false}
                            // with no data reads as false.
                            val b = JSONObject(data).optBoolean("data")
                            view?.getPrivilege(b)
                        }
                    } catch (e: Exception) {
                        view?.getPrivilege(false)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getPrivilege(false)
                }
            })
    }

    /**
     * type is not sent to the server. It is only passed back to inspectResult alongside the
     * outcome.
     */
    fun inspectCheck(httpCycleContext: HttpCycleContext, jsonString: String, type: Int) {
        CertificateApi.getInstance().inspectCheck(CertificateParamsSet.inspectParam(httpCycleContext, jsonString), object : OnResponseCallback2<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val bool = JSONObject(data).optBoolean("isError")
                    // The server message is forwarded in both branches, so a success can also
                    // carry text. A missing message becomes an empty string.
                    val msg = JSONObject(data).optString("message")
                    if (bool) {
                        view?.inspectResult(false, msg, type)
                    } else {
                        view?.inspectResult(true, msg, type)
                    }
                } catch (e: java.lang.Exception) {
                    // Parse failures and network failures both use the no-data string as their
                    // message.
                    view?.inspectResult(false, context.getString(R.string.no_data), type)
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.inspectResult(false, context.getString(R.string.no_data), type)

            }
        })
    }

    /**
     * Only the error flag matters. {"isError":false} reports true, while an error reply, an
     * unparseable body or a network failure reports false.
     */
    fun cancelApply(httpCycleContext: HttpCycleContext, json: String) {
        CertificateApi.getInstance().cancelApply(CertificateParamsSet.cancelParam(httpCycleContext, json), object : OnResponseCallback2<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val bool = JSONObject(data).optBoolean("isError")
                    if (bool) {
                        view?.cancelResult(false)
                    } else {
                        view?.cancelResult(true)
                    }
                } catch (e: java.lang.Exception) {
                    view?.cancelResult(false)
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.cancelResult(false)

            }
        })
    }

    fun processHistory(httpCycleContext: HttpCycleContext, commonId: String) {
        CertificateApi
            .getInstance()
            .processHistory(CertificateParamsSet
                .processHistoryParam(httpCycleContext, commonId), object : OnResponseCallback2<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val bool = JSONObject(data).optBoolean("isError")
                        if (bool) {
                            // In this method, failures are reported through
                            // getCertificateDetail(null). processHistory is called only when
                            // parsing succeeds.
                            view?.getCertificateDetail(null)
                        } else {
                            val dataStr = JSONObject(data).optString("data")
                            // The non-null assertion turns a null Gson result into an exception,
                            // which the catch below handles.
                            val bean: List<ProcessHistoryBean> = GsonUtils.fromJson<List<ProcessHistoryBean>>(dataStr, object : TypeToken<List<ProcessHistoryBean>>() {}.type)!!
                            view?.processHistory(bean)
                        }
                    } catch (e: Exception) {
                        view?.getCertificateDetail(null)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getCertificateDetail(null)
                }
            })
    }

}
