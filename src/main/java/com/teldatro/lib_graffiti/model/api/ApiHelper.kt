/*
 * Wraps one HTTP call per device operation behind a singleton object, each reporting back through
 * a two-argument callback of (result, errorMessage). Every method builds an OkHttpRequestParams,
 * logs the request, and sends it with OkHttpRequest. GET calls carry named parameters and POST
 * calls carry a JSON body. In onSuccess the body is parsed, with the shared Gson for typed
 * responses or with org.json for the two methods that return plain strings. A null error string
 * means success, while an API-level error still hands back the parsed object together with the
 * message. The methods keep no state of their own, so they can be called in any order and
 * independently of each other.
 */
package com.teldatro.lib_graffiti.model.api

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_graffiti.model.network.DeleteDeviceResponse
import com.teldatro.lib_graffiti.model.network.DeviceSearchResponse
import com.teldatro.lib_graffiti.model.network.DlqChildListBean
import com.teldatro.lib_graffiti.model.network.HistoryResponse
import com.teldatro.lib_graffiti.model.network.IotDeviceResponse
import com.teldatro.lib_graffiti.model.network.RegistDlqRequest
import com.teldatro.lib_graffiti.model.network.RegistDlqResponse
import com.teldatro.lib_graffiti.model.network.RegistWsdcgqRequest
import com.teldatro.lib_graffiti.model.network.RegistWsdcgqResopnse
import com.teldatro.lib_graffiti.model.network.RegistZnwgRequest
import com.teldatro.lib_graffiti.model.network.RegistZnwgResponse
import com.teldatro.lib_graffiti.model.network.ToggleSwitchReponse
import com.teldatro.lib_graffiti.model.network.ToggleSwitchRequest
import com.teldatro.lib_graffiti.model.network.UpdateDeviceNameResponse
import com.teldatro.lib_graffiti.model.network.ZnwgChildListResponse
import com.teldatro.utils.GsonUtils
import com.socks.library.KLog

/**
 * 设备管理API请求助手类
 * 负责处理与设备相关的API请求
 */

object ApiHelper {
    /**
     * Tag for every KLog call in this object, so all request and response logs from these methods
     * can be filtered together.
     */
    private const val TAG = "ApiHelper"
    /**
     * Single Gson instance reused by the onSuccess handlers that map a body to a typed response
     * class; request bodies are serialized through GsonUtils or fastjson instead.
     */
    private val gson = Gson()


    /**
     * 智能网关设备查询
     * 
     * @param mac MAC地址
     * @param callback 回调函数
     */
    fun searchZnwgDevice(
        mac: String,
        callback: (DeviceSearchResponse?, String?) -> Unit
    ) {
        // The MAC goes in as a named parameter rather than a JSON body; every GET in this object
        // builds its parameters this way, and every POST sends JSON.
        val params = OkHttpRequestParams()
        params.addBodyParameter("mac", mac)
        
        // Only logs the parameters and path before sending; the raw response is logged separately
        // at the top of onSuccess.
        KLog.d(TAG, "智能网关设备查询请求: $params, URL=/teldatro-device/devices/searchDevice")
        
        // Every branch of both overrides below ends in one call to callback, so the caller gets a
        // single answer per response: a parsed object, an error text, or both.
        OkHttpRequest.get("/teldatro-device/devices/searchDevice", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                KLog.d(TAG, "智能网关设备查询响应: $data")
                
                try {
                    // isNullOrBlank covers null, "" and whitespace-only bodies such as "  ", so
                    // these give a fixed message before Gson is reached.
                    if (data.isNullOrBlank()) {
                        callback(null, "服务器返回空数据")
                        return
                    }
                    
                    // Fields missing from the JSON are left at whatever Gson assigns; only isError
                    // and message are read here before the object goes to the caller.
                    val searchResponse = gson.fromJson(data, DeviceSearchResponse::class.java)
                    // isError is used directly as the condition, so DeviceSearchResponse must
                    // expose it as a non-null Boolean for this line to compile.
                    if (searchResponse.isError) {
                        // On an API-level error the parsed response is still passed along so the
                        // caller can read its other fields; a server message "not found" arrives
                        // as "API返回错误： not found".
                        callback(searchResponse, "API返回错误： ${searchResponse.message}")
                        return
                    }
                    
                    // A null second argument is the success signal callers test for.
                    callback(searchResponse, null)
                } catch (e: JsonSyntaxException) {
                    // JsonSyntaxException is caught ahead of the general Exception, so malformed
                    // JSON gets a fixed user-facing text while other failures expose e.message.
                    KLog.e(TAG, "JSON解析错误: ${e.message}")
                    callback(null, "数据格式错误，请联系技术支持")
                } catch (e: Exception) {
                    // Any other exception thrown inside the try ends here, with its message
                    // appended to the text the caller sees.
                    KLog.e(TAG, "未知错误: ${e.message}")
                    callback(null, "解析错误: ${e.message}")
                }
            }
            
            override fun onFailure(errorCode: Int, msg: String?) {
                // Only -1, 500 and 404 get fixed texts; any other code passes msg through, or,
                // when msg is null, a text with the code, so 403 with a null msg becomes
                // "网络错误(代码:403)".
                val errorMsg = when (errorCode) {
                    -1 -> "网络连接超时"
                    500 -> "服务器内部错误"
                    404 -> "服务不可用"
                    else -> msg ?: "网络错误(代码:$errorCode)"
                }
                
                // The raw code and msg are logged, not the mapped text, so the log keeps what the
                // transport reported.
                KLog.e(TAG, "网络请求失败: errorCode=$errorCode, msg=$msg")
                // The result argument is null on every transport failure.
                callback(null, errorMsg)
            }
        })
    }


    /**
     * 智能网关设备入网
     * 
     * @param request 入网请求参数
     * @param callback 回调函数
     */
    fun registerZnwgDevice(
        request: RegistZnwgRequest,
        callback: (RegistZnwgResponse?, String?) -> Unit
    ) {
        // The whole request object is serialized to a JSON string for the POST body;
        // GsonUtils.toJson runs again in the log line below, so serialization happens twice per
        // call.
        val params = OkHttpRequestParams()
        params.applicationStringJson(GsonUtils.toJson(request))
        
        KLog.d(TAG, "智能网关设备入网请求: ${GsonUtils.toJson(request)}, URL=/teldatro-device/devices/registDevice")
        
        // Response handling mirrors searchZnwgDevice step by step, with blank check, separate JSON
        // error branch and mapped codes, but every text refers to registration.
        OkHttpRequest.post("/teldatro-device/devices/registDevice", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                KLog.d(TAG, "智能网关设备入网响应: $data")
                
                try {
                    if (data.isNullOrBlank()) {
                        callback(null, "服务器返回空数据")
                        return
                    }
                    
                    val registZnwgResponse = gson.fromJson(data, RegistZnwgResponse::class.java)
                    
                    // Compared with == true, so the check also compiles when isError is a nullable
                    // Boolean; a null isError counts as no error and falls through to success.
                    if (registZnwgResponse.isError == true) {
                        callback(registZnwgResponse, "API返回错误： ${registZnwgResponse.message}")
                        return
                    }
                    
                    callback(registZnwgResponse, null)
                } catch (e: JsonSyntaxException) {
                    KLog.e(TAG, "设备注册JSON解析错误: ${e.message}")
                    callback(null, "数据格式错误，请联系技术支持")
                } catch (e: Exception) {
                    KLog.e(TAG, "设备注册未知错误: ${e.message}")
                    callback(null, "解析错误: ${e.message}")
                }
            }
            
            override fun onFailure(errorCode: Int, msg: String?) {
                // Same three codes as searchZnwgDevice with registration wording; -1, for example,
                // yields the timeout text that asks the user to check the network.
                val errorMsg = when (errorCode) {
                    -1 -> "设备注册超时，请检查网络连接"
                    500 -> "服务器内部错误，请稍后重试"
                    404 -> "设备注册服务不可用"
                    else -> msg ?: "设备注册失败(代码:$errorCode)"
                }
                
                KLog.e(TAG, "设备注册网络请求失败: errorCode=$errorCode, msg=$msg")
                callback(null, errorMsg)
            }
        })
    }
    /**
     * 断路器设备入网
     * 
     * @param request 入网请求参数
     * @param callback 回调函数
     */
    fun registerDlqDevice(
        request: RegistDlqRequest,
        callback: (RegistDlqResponse?, String?) -> Unit
    ) {
        val params = OkHttpRequestParams()
        // The request object becomes the POST body the same way as in registerZnwgDevice.
        params.applicationStringJson(GsonUtils.toJson(request))
        
        KLog.d(TAG, "断路器设备入网请求: ${GsonUtils.toJson(request)}, URL=/teldatro-device/devices/registerDeviceNoDms")
        
        // This handler has no blank-body check and no separate JsonSyntaxException branch; every
        // exception inside its try reaches the single catch below.
        OkHttpRequest.post("/teldatro-device/devices/registerDeviceNoDms", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                KLog.d(TAG, "断路器设备入网响应: $data")
                
                try {
                    val registDlqResponse = gson.fromJson(data, RegistDlqResponse::class.java)
                    
                    // A null isError is treated as success, as in registerZnwgDevice.
                    if (registDlqResponse.isError == true) {
                        callback(registDlqResponse, "API返回错误： ${registDlqResponse.message}")
                        return
                    }
                    
                    callback(registDlqResponse, null)
                } catch (e: Exception) {
                    callback(null, "解析错误: ${e.message}")
                }
            }
            
            override fun onFailure(errorCode: Int, msg: String?) {
                // The error code is ignored here; msg is passed through unmapped and replaced with
                // a generic text only when it is null.
                callback(null, msg ?: "网络错误")
            }
        })
    }
    /**
     * 温湿度传感器设备入网
     * 
     * @param request 入网请求参数
     * @param callback 回调函数
     */
    fun registerWsdcgqDevice(
        request: RegistWsdcgqRequest,
        callback: (RegistWsdcgqResopnse?, String?) -> Unit
    ) {
        val params = OkHttpRequestParams()
        // The sensor request is serialized whole into the POST body.
        params.applicationStringJson(GsonUtils.toJson(request))
        
        KLog.d(TAG, "温湿度传感器入网请求: ${GsonUtils.toJson(request)}, URL=/teldatro-device/iot/addIotChild")
        
        // Posts under the iot path instead of the devices path used by the two other
        // registrations; the response handling matches registerDlqDevice.
        OkHttpRequest.post("/teldatro-device/iot/addIotChild", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                KLog.d(TAG, "温湿度传感器入网响应: $data")
                
                try {
                    // The response class is spelled RegistWsdcgqResopnse, and the callback type
                    // above uses the same spelling.
                    val registWsdcgqResopnse = gson.fromJson(data, RegistWsdcgqResopnse::class.java)
                    
                    if (registWsdcgqResopnse.isError == true) {
                        callback(registWsdcgqResopnse, "API返回错误： ${registWsdcgqResopnse.message}")
                        return
                    }
                    
                    callback(registWsdcgqResopnse, null)
                } catch (e: Exception) {
                    callback(null, "解析错误: ${e.message}")
                }
            }
            
            override fun onFailure(errorCode: Int, msg: String?) {
                callback(null, msg ?: "网络错误")
            }
        })
    }
    /**
     * 空开子设备列表
     * @param deviceStatusId 空开设备ID
     *
     * @param callback 回调函数
     */
    fun getDlqChildList(
        deviceStatusId: Int?,
        callback: (DlqChildListBean?, String?) -> Unit
    ){
        val params = OkHttpRequestParams()
        // A null deviceStatusId is sent as 0 rather than left out, so the server always receives
        // this parameter.
        params.addBodyParameter("deviceStatusId", deviceStatusId ?: 0)
        
        KLog.d(TAG, "获取空开子设备列表请求: $params, URL=/teldatro-device-manage/iot/getKkChildList")
        
        // This list comes from the device-manage service path rather than the device path used for
        // registration.
        OkHttpRequest.get("/teldatro-device-manage/iot/getKkChildList", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                KLog.d(TAG, "获取空开子设备列表响应: $data")
                
                try {
                    val dlqChildListBean = gson.fromJson(data, DlqChildListBean::class.java)
                    
                    // A null isError falls through to success, the same as in the registration
                    // handlers.
                    if (dlqChildListBean.isError == true) {
                        callback(dlqChildListBean, "API返回错误： ${dlqChildListBean.message}")
                        return
                    }
                    
                    callback(dlqChildListBean, null)
                } catch (e: Exception) {
                    callback(null, "解析错误: ${e.message}")
                }
            }
            
            override fun onFailure(errorCode: Int, msg: String?) {
                callback(null, msg ?: "网络错误")
            }
        })
    }
    /**
     * 操作空开拉闸合闸
     * 
     * @param request 操作空开请求参数
     * @param callback 回调函数
     */
    fun toggleSwitch(
        request: ToggleSwitchRequest,
        callback: (ToggleSwitchReponse?, String?) -> Unit
    ){
        val params = OkHttpRequestParams()
        // The toggle request is serialized whole, so every field it holds goes into the POST body.
        params.applicationStringJson(GsonUtils.toJson(request))
        
        KLog.d(TAG, "操作空开请求: ${GsonUtils.toJson(request)}, URL=/teldatro-device-manage/iot/toggleSwitch")
        
        OkHttpRequest.post("/teldatro-device-manage/iot/toggleSwitch", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                KLog.d(TAG, "操作空开响应: $data")
                
                try {
                    // Parsed into ToggleSwitchReponse, spelled as in the callback type; only
                    // isError and message are checked before handing it back.
                    val toggleSwitchReponse = gson.fromJson(data, ToggleSwitchReponse::class.java)
                    
                    if (toggleSwitchReponse.isError == true) {
                        callback(toggleSwitchReponse, "API返回错误： ${toggleSwitchReponse.message}")
                        return
                    }
                    
                    callback(toggleSwitchReponse, null)
                } catch (e: Exception) {
                    callback(null, "解析错误: ${e.message}")
                }
            }
            
            override fun onFailure(errorCode: Int, msg: String?) {
                // Transport failures give a null result and msg, or a generic text when msg is
                // null.
                callback(null, msg ?: "网络错误")
            }
        })
    }

    /**
     * 获取空开历史操作记录
     * @param deviceStatusId 空开设备状态id
     * @param pageSize 页面大小
     * @param pageNum 页码
     * @param callback 回调函数
     */
    fun getOperationHistory(
        deviceStatusId: Int,
        pageNum: Int,
        pageSize: Int,
        callback: (HistoryResponse?, String?) -> Unit
    ){
        val params = OkHttpRequestParams()
        // The paging body is built from a map rather than a request class; type is fixed at 1 on
        // every call, so callers cannot ask for another record type through this method.
        val map = HashMap<String,Any>().apply {
            put("deviceStatusId",deviceStatusId)
            // The signature takes pageNum before pageSize, so positional callers must follow that
            // order, e.g. getOperationHistory(id, 1, 20, cb) asks for page 1 of size 20.
            put("pageNum",pageNum)
            put("pageSize",pageSize)
            put("type",1)
        }
        // The map is serialized once for the body and once more for the log line below.
        params.applicationStringJson(GsonUtils.toJson(map))
        
        KLog.d(TAG, "获取空开历史操作记录请求: ${GsonUtils.toJson(map)}, URL=/teldatro-device-manage/iot/getOperationHistoryRecords")
        
        OkHttpRequest.post("/teldatro-device-manage/iot/getOperationHistoryRecords", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                KLog.d(TAG, "获取空开历史操作记录响应: $data")
                
                try {
                    val historyResponse = gson.fromJson(data, HistoryResponse::class.java)
                    
                    // An error response still reaches the caller with the parsed HistoryResponse
                    // attached.
                    if (historyResponse.isError == true) {
                        callback(historyResponse, "API返回错误： ${historyResponse.message}")
                        return
                    }
                    
                    callback(historyResponse, null)
                } catch (e: Exception) {
                    callback(null, "解析错误: ${e.message}")
                }
            }
            
            override fun onFailure(errorCode: Int, msg: String?) {
                callback(null, msg ?: "网络错误")
            }
        })
    }

    
    /**
     * 获取网关子设备列表
     * 
     * @param deviceStatusId 设备状态ID
     * @param needOlderVersions 是否需要旧版本数据
     * @param callback 回调函数
     */
    fun getZnwgChildList(
        deviceStatusId: Int,
        needOlderVersions: Int,
        callback: (ZnwgChildListResponse?, String?) -> Unit
    ) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceStatusId", deviceStatusId)
        // needOlderVersions is an Int flag sent as given, so the caller supplies the exact number
        // the server expects.
        params.addBodyParameter("needOlderVersions", needOlderVersions)
        
        KLog.d(TAG, "获取网关子设备列表请求: $params, URL=/teldatro-device-manage/iot/getWgChildList")
        
        // Same path and parameters as getWgChildListPre, but the body is parsed into
        // ZnwgChildListResponse, giving a second typed view of the same server data.
        OkHttpRequest.get("/teldatro-device-manage/iot/getWgChildList", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                KLog.d(TAG, "获取网关子设备列表响应: $data")
                
                try {
                    val znwgChildListResponse = gson.fromJson(data, ZnwgChildListResponse::class.java)
                    
                    if (znwgChildListResponse.isError == true) {
                        callback(znwgChildListResponse, "API返回错误： ${znwgChildListResponse.message}")
                        return
                    }
                    
                    callback(znwgChildListResponse, null)
                } catch (e: Exception) {
                    callback(null, "解析错误: ${e.message}")
                }
            }
            
            override fun onFailure(errorCode: Int, msg: String?) {
                callback(null, msg ?: "网络错误")
            }
        })
    }

    /**
     * 更新设备名称
     * 
     * @param deviceinfoId 设备ID
     * @param deviceName 设备名称
     * @param callback 回调函数
     */
    fun updateDeviceName(
        deviceinfoId: Int,
        deviceName: String,
        callback: (UpdateDeviceNameResponse?, String?) -> Unit
    ) {
        // This body is built with fastjson's JSONObject and sent via applicationJson, not as a
        // Gson string; the key spelling deviceinfoId is what goes on the wire.
        val json = JSONObject()
        json.put("deviceinfoId",deviceinfoId)
        json.put("deviceName",deviceName)

        val params = OkHttpRequestParams()
        params.applicationJson(json)
        
        // Logs the params object rather than the JSON that was built above.
        KLog.d(TAG, "更新设备名称请求: $params, URL=/teldatro-device/devices/updateDeviceName")
        
        OkHttpRequest.post("/teldatro-device/devices/updateDeviceName", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                KLog.d(TAG, "更新设备名称响应: $data")
                
                try {
                    // Parsed with Gson even though the request was built with fastjson; the two
                    // libraries only meet through the JSON text.
                    val updateDeviceNameResponse = gson.fromJson(data, UpdateDeviceNameResponse::class.java)
                    
                    if (updateDeviceNameResponse.isError == true) {
                        callback(updateDeviceNameResponse, "API返回错误： ${updateDeviceNameResponse.message}")
                        return
                    }
                    
                    callback(updateDeviceNameResponse, null)
                } catch (e: Exception) {
                    callback(null, "解析错误: ${e.message}")
                }
            }
            
            override fun onFailure(errorCode: Int, msg: String?) {
                callback(null, msg ?: "网络错误")
            }
        })
    }

    /**
     * 删除设备
     * 
     * @param deviceinfoId 设备ID
     * @param restore 删除类型
     * @param callback 回调函数
     */
    fun deleteDevice(
        deviceinfoId: Int,
        restore: Int,
        callback: (DeleteDeviceResponse?, String?) -> Unit
    ) {
        val json = JSONObject()
        json.put("deviceinfoId",deviceinfoId)
        // restore is sent exactly as the caller passes it; this method does not check its range.
        json.put("restore",restore)

        val params = OkHttpRequestParams()
        params.applicationJson(json)
        
        KLog.d(TAG, "刪除設備请求: $params, URL=/teldatro-device/devices/outLineDevice")
        
        // The delete operation posts to the outLineDevice path with the two-key JSON body.
        OkHttpRequest.post("/teldatro-device/devices/outLineDevice", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                KLog.d(TAG, "刪除設備响应: $data")
                
                try {
                    val deleteDeviceResponse = gson.fromJson(data, DeleteDeviceResponse::class.java)
                    
                    if (deleteDeviceResponse.isError == true) {
                        callback(deleteDeviceResponse, "API返回错误： ${deleteDeviceResponse.message}")
                        return
                    }
                    
                    callback(deleteDeviceResponse, null)
                } catch (e: Exception) {
                    callback(null, "解析错误: ${e.message}")
                }
            }
            
            override fun onFailure(errorCode: Int, msg: String?) {
                callback(null, msg ?: "网络错误")
            }
        })
    }

    /**
     * 根据部门ID获取设备列表
     *
     * @param deptId 部门ID
     * @param callback 回调函数，返回设备列表响应和错误信息
     */
    fun getDeviceList(
        deptId: Int,
        callback: (IotDeviceResponse?, String?) -> Unit
    ) {
        val params = OkHttpRequestParams()
        // The value is sent under the key depId although the argument is named deptId; only this
        // string decides what the server receives.
        params.addBodyParameter("depId", deptId)

        KLog.d(TAG, "设备列表查询请求: depId=$deptId, URL=/teldatro-device-manage/iot/getDepIotList")
        
        OkHttpRequest.get("/teldatro-device-manage/iot/getDepIotList", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                KLog.d(TAG, "设备列表查询响应: $data")
                
                try {
                    val deviceResponse = gson.fromJson(data, IotDeviceResponse::class.java)
                    
                    // Tested directly like searchZnwgDevice, so IotDeviceResponse must expose
                    // isError as a non-null Boolean.
                    if (deviceResponse.isError) {
                        callback(deviceResponse, "API返回错误： ${deviceResponse.message}")
                        return
                    }
                    
                    callback(deviceResponse, null)
                } catch (e: Exception) {
                    // The throwable is passed to the logger, so the stack trace is logged along
                    // with the text.
                    KLog.e(TAG, "解析设备列表响应失败", e)
                    callback(null, "解析错误: ${e.message}")
                }
            }
            
            override fun onFailure(errorCode: Int, msg: String?) {
                // Failures are logged with code and msg before the caller is told, unlike most
                // other methods here.
                KLog.e(TAG, "设备列表查询失败: errorCode=$errorCode, msg=$msg")
                callback(null, msg ?: "网络错误")
            }
        })
    }
    
    /**
     * 根据设备ID获取设备状态
     * 
     * @param deviceId 设备ID
     * @param callback 回调函数，返回设备状态数据和错误信息
     */
    fun getStatusById(
        deviceId: String,
        callback: (String?, String?) -> Unit
    ) {
        val params = OkHttpRequestParams()
        // deviceId is a String here, while deviceSwitch takes an Int for its deviceId.
        params.addBodyParameter("deviceId", deviceId)
        
        KLog.d(TAG, "获取设备状态请求: deviceId=$deviceId, URL=/teldatro-tuya/device/getStatusById")
        
        OkHttpRequest.get("/teldatro-tuya/device/getStatusById", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                KLog.d(TAG, "获取设备状态响应: $data")
                
                try {
                    // Parsed with org.json because only two fields are read; a body that is not a
                    // JSON object makes this constructor throw, ending in the catch below.
                    val json = org.json.JSONObject(data)
                    
                    // optBoolean gives false when isError is missing or cannot be read as a
                    // boolean, so a body such as {"data":"x"} counts as success and delivers "x".
                    if (!json.optBoolean("isError")) {
                        // 成功返回设备状态数据
                        val statusData = json.optString("data")
                        // optString returns "" when data is missing, so success can deliver an
                        // empty string; if data is a nested object or array, its JSON text is
                        // delivered.
                        callback(statusData, null)
                    } else {
                        // API返回错误
                        val errorMsg = json.optString("message")
                        // The error text is prefixed here, unlike deviceSwitch, which passes the
                        // server message bare.
                        callback(null, "API返回错误： $errorMsg")
                    }
                } catch (e: Exception) {
                    KLog.e(TAG, "解析设备状态响应失败", e)
                    callback(null, "解析错误: ${e.message}")
                }
            }
            
            override fun onFailure(errorCode: Int, msg: String?) {
                KLog.e(TAG, "获取设备状态失败: errorCode=$errorCode, msg=$msg")
                callback(null, msg ?: "网络错误")
            }
        })
    }
    
    /**
     * 设备开关控制
     * 
     * @param deviceId 设备ID
     * @param value 控制值 (true/false)
     * @param callback 回调函数，返回控制结果数据和错误信息
     */
    fun deviceSwitch(
        deviceId: Int,
        value: Boolean,
        callback: (String?, String?) -> Unit
    ) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceId", deviceId)
        // The Boolean is added as a parameter as it is; its text form on the wire is left to
        // OkHttpRequestParams.
        params.addBodyParameter("value", value)
        
        KLog.d(TAG, "设备开关控制请求: deviceId=$deviceId, value=$value, URL=/teldatro-tuya/deviceSwitch/switch")
        
        // Sent as a GET with named parameters, following the same pattern as the other GET calls
        // in this object.
        OkHttpRequest.get("/teldatro-tuya/deviceSwitch/switch", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                KLog.d(TAG, "设备开关控制响应: $data")
                
                try {
                    // Same org.json parsing as getStatusById, so a missing isError also counts as
                    // success here.
                    val json = org.json.JSONObject(data)
                    
                    if (!json.optBoolean("isError")) {
                        // 成功返回控制结果数据
                        val resultData = json.optString("message")
                        // On success the message field, not data, becomes the result, so callers
                        // get the server's text, or "" when message is absent.
                        callback(resultData, null)
                    } else {
                        // API返回错误
                        val errorMsg = json.optString("message")
                        // The server message is passed on without the "API返回错误" prefix used
                        // elsewhere.
                        callback(null, errorMsg)
                    }
                } catch (e: Exception) {
                    KLog.e(TAG, "解析设备开关控制响应失败", e)
                    callback(null, "解析错误: ${e.message}")
                }
            }
            
            override fun onFailure(errorCode: Int, msg: String?) {
                KLog.e(TAG, "设备开关控制失败: errorCode=$errorCode, msg=$msg")
                callback(null, msg ?: "网络错误")
            }
        })
    }

    /**
     * 获取网关子设备列表
     *
     * @param deviceStatusId 网关设备状态ID
     * @param needOlderVersions 是否需要旧版本
     * @param callback 回调函数，返回设备列表数据和错误信息
     */
    fun getWgChildListPre(
        deviceStatusId: Int,
        needOlderVersions: Int = 1,
        callback: (IotDeviceResponse?, String?) -> Unit
    ) {
        // needOlderVersions defaults to 1, so callers that omit it send 1; with a trailing lambda
        // the call can be written getWgChildListPre(id) { res, err -> }.
        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceStatusId", deviceStatusId)
        params.addBodyParameter("needOlderVersions", needOlderVersions)

        KLog.d(TAG, "获取网关子设备列表请求: deviceStatusId=$deviceStatusId, needOlderVersions=$needOlderVersions, URL=/teldatro-device-manage/iot/getWgChildList")

        OkHttpRequest.get("/teldatro-device-manage/iot/getWgChildList", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                KLog.d(TAG, "获取网关子设备列表响应: $data")

                try {
                    // The response is parsed into IotDeviceResponse, the type getDeviceList uses,
                    // so callers can handle both lists with one parser.
                    val deviceResponse = gson.fromJson(data, IotDeviceResponse::class.java)

                    // isError is used directly as the condition, which requires a non-null Boolean
                    // field on IotDeviceResponse.
                    if (deviceResponse.isError) {
                        callback(deviceResponse, "API返回错误： ${deviceResponse.message}")
                        return
                    }

                    callback(deviceResponse, null)
                } catch (e: Exception) {
                    callback(null, "解析错误: ${e.message}")
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                // Transport failures are not logged here; the caller receives msg or the generic
                // text.
                callback(null, msg ?: "网络错误")
            }
        })
    }
}
