/*
 * Sends the two task-screen requests and reports each outcome to the attached TaskProcessView. One
 * saves a task's attachments with an optional description, and the other loads a project by id.
 * Every server error, transport failure or parse exception is turned into the same negative
 * callback, so the view only ever receives a boolean or a nullable model. The view is read as
 * nullable, so results arriving while no view is set are dropped.
 */
package com.teldatro.lib_new_product.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_new_product.bean.AttachModel
import com.teldatro.lib_new_product.bean.TaskProjectModel
import com.teldatro.lib_new_product.view.TaskProcessView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class TaskProcessPresenter : BaseMvpPresenter<TaskProcessView>() {
    
    override fun initialize() {
    
    }
    
    /**
     * 保存任务文件
     *
     */
    fun saveTask(attachments: List<AttachModel>, id: Int, description: String) {
        val params = OkHttpRequestParams()
        // Values are typed Any so Gson can serialize the attachment list as a nested JSON array
        // next to the plain id.
        val map = HashMap<String, Any>()
        map["id"] = id
        map["attachments"] = attachments
        // An empty description leaves the key out of the body entirely, rather than sending an
        // empty string.
        if (!TextUtils.isEmpty(description)) {
            map["description"] = description
        }
        // The body goes out as a raw JSON string, unlike getUserProject, which sends form fields.
        params.applicationStringJson(GsonUtils.toJson(map))
        OkHttpRequest.post("/open-object/app/saveUserTaskAttach", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // A blank response body triggers no view callback at all.
                if (!StringUtils.isBlank(data)) {
                    try {
                        val json = JSONObject(data)
                        // optBoolean returns false when the key is missing, so a response with no
                        // isError field counts as success.
                        if (!json.optBoolean("isError")) {
                            view?.taskProcessResult(true)
                        } else {
                            view?.taskProcessResult(false)
                        }
                    } catch (e: Exception) {
                        // Malformed JSON is reported as a failed save.
                        view?.taskProcessResult(false)
                    }
                    
                }
            }
            
            // Server-side errors and network failures (next override) both map to a false result.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.taskProcessResult(false)
            }
            
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.taskProcessResult(false)
            }
        })
    }
    
    
    /**
     * 获取任务信息
     */
    fun getUserProject(id: Int, isMessage: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("id", id)
        // isMessage is sent only when it equals 1; a value such as 0 or 2 is omitted from the
        // request.
        if (isMessage == 1) {
            params.addBodyParameter("isMessage", isMessage)
        }
        OkHttpRequest.post("/open-object/app/getUserProjectById", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!StringUtils.isBlank(data)) {
                    try {
                        // optString yields an empty string when result is absent, which matches no
                        // branch and falls through to normal parsing.
                        when (JSONObject(data).optString("result")) {
                            "PROJECT_IS_FINISH" -> {
                                //完成页面
                                view?.showPrivilegePage(true, 1)
                                // Each status shows the privilege page with its own code (finished
                                // 1, deleted 2, not active 3, FAILED 0), and return skips model
                                // parsing.
                                return
                            }
                            "PROJECT_IS_DEL" -> {
                                //删除
                                view?.showPrivilegePage(true, 2)
                                return
                            }
                            "PROJECT_IS_REST" -> {
                                //非生效中页面
                                view?.showPrivilegePage(true, 3)
                                return
                            }
                            "FAILED" -> {
                                view?.showPrivilegePage(true, 0)
                                return
                            }
                        }
                        // If no status matched, the privilege page is hidden before any project
                        // data is delivered.
                        view?.showPrivilegePage(false, 0)
                        
                        val json = JSONObject(data)
                        if (!json.optBoolean("isError")) {
                            // The project is nested twice, as in {"data":{"data":{...}}};
                            // optString turns the inner object into text so it can be parsed
                            // again.
                            val model = json.optString("data")
                            val user = GsonUtils.fromJson<TaskProjectModel>(
                                    JSONObject(model).optString("data"),
                                    object : TypeToken<TaskProjectModel>() {}.type)
                            view?.getUserProject(user)
                        } else {
                            view?.getUserProject(null)
                        }
                    } catch (e: Exception) {
                        // By this point the privilege page has already been hidden, so a parse
                        // failure shows as a null project rather than a status page.
                        view?.getUserProject(null)
                    }
                }
            }
            
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getUserProject(null)
            }
            
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getUserProject(null)
                
            }
        })
    }
}
