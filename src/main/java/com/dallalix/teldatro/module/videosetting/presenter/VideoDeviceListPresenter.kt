/*
 * Sends device-management requests for the video-settings screen and hands each outcome to the
 * attached IVideoDeviceListView. Each public method builds its parameters in one of three ways:
 * through VideoSettingParamsSet, as OkHttpRequestParams body parameters, or as JSON text that
 * fastjson parses. It then starts one asynchronous request with an anonymous callback. Each
 * callback sends success, onSuccessError and onFailure to the view's matching success or error
 * method. The presenter keeps no state of its own beyond the view from BaseMvpPresenter. Every
 * callback reaches that view with !! inside try, so if the view is null when the response arrives,
 * the NullPointerException is caught, its stack trace is printed and the result is dropped.
 */
package com.dallalix.teldatro.module.videosetting.presenter

import android.app.Activity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.module.videosetting.iview.IVideoDeviceListView
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.videosetting.VideoSettingApi
import com.teldatro.api.videosetting.VideoSettingParamsSet
import com.teldatro.model.ungroup.Device
import com.teldatro.model.videosetting.AddNvrDevice
import com.teldatro.model.videosetting.DeviceListModel
import com.teldatro.model.videosetting.DeviceRelationModel
import com.teldatro.model.videosetting.RemoveDeviceRelation
import com.teldatro.result.NewSnapShotResult
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.StringUtils

/**
 * 视频管理设备Presenter
 */
class VideoDeviceListPresenter : BaseMvpPresenter<IVideoDeviceListView>() {

    /**
     * 根据店铺ID获取设备列表
     */
    fun getUserDeviceList(httpCycleContext: HttpCycleContext?, shopId: String?, needSDCardState: Boolean) {
        // Parameter building goes to VideoSettingParamsSet and sending to the VideoSettingApi
        // singleton; the outcome comes back only through the callback below.
        VideoSettingApi.getInstance().getUserDeviceList(VideoSettingParamsSet.getUserDeviceList(httpCycleContext, shopId, needSDCardState), object : OnResponseCallback<List<Device>>() {
            override fun onSuccess(deviceList: List<Device>?) {
                super.onSuccess(deviceList)
                try {
                    // A null list is replaced by an empty ArrayList, so the view always gets a
                    // non-null list here; the second argument is always the constant 0.
                    view!!.getDeviceListSuccess(deviceList ?: ArrayList(), 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // This server-reported error and the failure in onFailure below both reach
            // getDeviceListError with only the message; neither resultCode nor errorCode is passed
            // on.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.getDeviceListError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getDeviceListError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * 获取NVR设备列表
     */
    fun getNvrDeviceList(httpCycleContext: HttpCycleContext?, deptId: String?, needSDCardState: Boolean) {
        val params = OkHttpRequestParams()
        // Both parameters are added only when deptId is non-blank. With a null or blank deptId the
        // GET goes out with no parameters at all, so needSDCardState is dropped too. The key sent
        // is "depId".
        if (!StringUtils.isBlank(deptId)) {
            params.addBodyParameter("depId", deptId)
            // The Boolean travels as a number, e.g. needSDCardState = true gives needSDStorageInfo
            // = 1.
            params.addBodyParameter("needSDStorageInfo", if (needSDCardState) 1 else 0)
        }

        // The request is configured on the builder, then build() and start() launch it. The class
        // given to setDataClass is the same model class as the element type of the callback's
        // list.
        OkHttpApiManager.Builder()
                .setCancel(false)
                .setOkHttpMethod(OkHttpMethod.GET)
                .setParams(params)
                .setDataClass(DeviceListModel::class.java)
                .setUrl("/teldatro-device/devices/getDeviceList")
                .setCallback(object : OnResponseCallback2<List<DeviceListModel>>() {
                    // The total count is received but not forwarded, and the list goes to the view
                    // as is, possibly null, unlike getUserDeviceList which substitutes an empty
                    // list.
                    override fun onSuccess(deviceList: List<DeviceListModel>?, total: Int?) {
                        super.onSuccess(deviceList, total)
                        try {
                            view!!.getDeviceNVRListSuccess(deviceList)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.getDeviceNVRListError(errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.getDeviceNVRListError(msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
                .build()
                .start()
    }

    /**
     * 获取Nvr加载的设备
     */
    fun searchNvrDevice(activity: Activity?, httpCycleContext: HttpCycleContext?, id: String) {
        val params = OkHttpRequestParams()

        // A non-blank id must be numeric: toInt() runs outside any try, so text such as "abc"
        // throws NumberFormatException to the caller before any request starts. A blank id sends
        // no parameter.
        if (!StringUtils.isBlank(id)) {
            params.addBodyParameter("deviceinfoId", id.toInt())
        }

        OkHttpApiManager.Builder()
                .setCancel(false)
                .setOkHttpMethod(OkHttpMethod.GET)
                .setParams(params)
                .setDataClass(DeviceRelationModel::class.java)
                .setUrl("/teldatro-device/devices/searchNvrDev")
                .setCallback(object : OnResponseCallback2<List<DeviceRelationModel>>(activity, R.string.device_list_loading) {

                    // The one-argument onSuccess is overridden here. The requested id is echoed to
                    // the view so the result can be matched to the NVR it belongs to.
                    override fun onSuccess(deviceList: List<DeviceRelationModel>?) {
                        super.onSuccess(deviceList)
                        try {
                            view!!.searchNvrDeviceSuccess(id, deviceList)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.searchNvrDeviceError(errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.searchNvrDeviceError(msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
                .build()
                .start()
    }

    /**
     * 批量删除设备
     */
    fun removeDeviceRelation(httpCycleContext: HttpCycleContext?, position: Int, relation: RemoveDeviceRelation) {
        val params = OkHttpRequestParams()
        // The body is written as JSON text with unquoted keys. For example, an id of 12 and
        // childIds of 3,4 give {deviceinfoId:12,deviceinfoIds:"3,4"}.
        val builder = StringBuilder()
        builder.append("{")
        builder.append("deviceinfoId")
        builder.append(":")
        builder.append(relation.id.toInt())
        builder.append(",")

        builder.append("deviceinfoIds")
        builder.append(":")
        builder.append("\"")
        builder.append(relation.childIds)
        builder.append("\"")

        builder.append("}")

        // Parsing happens on the calling thread before the POST, so text fastjson cannot parse
        // throws here and no request is sent; the parsed object becomes the application/json body.
        params.applicationJson(JSONObject.parseObject(builder.toString()))
        OkHttpRequest.post("/teldatro-device/devices/devsRemoveRelation", params, object : StringHttpRequestCallback() {

            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // The raw response is read with org.json. optInt returns 0 when "code" is
                    // missing or not numeric, while unparseable text is caught and the view is not
                    // told. The row position is echoed with the code.
                    val jsonObject = org.json.JSONObject(data)
                    val code = jsonObject.optInt("code")
                    view!!.removeDeviceRelationSuccess(position, code)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.removeDeviceRelationError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.removeDeviceRelationError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * 添加NVR已加载的设备
     */
    fun addNvrDevice(activity: Activity?, httpCycleContext: HttpCycleContext?, device: AddNvrDevice) {
        val params = OkHttpRequestParams()
        val builder = StringBuilder()
        builder.append("{")
        builder.append("deviceinfoId")
        builder.append(":")
        // The id becomes an Int and deviceBos is serialized by fastjson into the text, e.g.
        // {deviceinfoId:5,deviceBos:[...]}, which is then re-parsed into the JSON body.
        builder.append(device.id.toInt())
        builder.append(",")

        builder.append("deviceBos")
        builder.append(":")
        builder.append(JSON.toJSONString(device.deviceBos))

        builder.append("}")
        params.applicationJson(JSONObject.parseObject(builder.toString()))
        // The response list is typed with DeviceRelationModel. The callback receives the activity
        // and a string resource, like searchNvrDevice.
        OkHttpRequest.post(null, false, DeviceRelationModel::class.java, "/teldatro-device/devices/addDevices", params,
                object : OnResponseCallback2<List<DeviceRelationModel>>(activity, R.string.device_search_relation) {

                    // The resulting list goes to the view unchanged and may be null.
                    override fun onSuccess(deviceList: List<DeviceRelationModel>?) {
                        super.onSuccess(deviceList)
                        try {
                            view!!.addNvrDeviceSuccess(deviceList)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.addNvrDeviceError(errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.addNvrDeviceError(msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }


    /**
     * 重启设备
     */
    fun resetDevice(httpCycleContext: HttpCycleContext?, name: String, id: String, reboot: Boolean) {
        val params = OkHttpRequestParams()
        val builder = StringBuilder()
        builder.append("{")
        builder.append("deviceinfoId")
        builder.append(":")
        // The id must parse as an Int, otherwise toInt() throws to the caller. The name is not
        // sent; it is kept only so the success callback can report which device was rebooted.
        builder.append(id.toInt())
        builder.append("}")
        params.applicationJson(JSONObject.parseObject(builder.toString()))
        OkHttpRequest.post("/teldatro-device/devices/rebootDevice", params, object : BaseHttpRequestCallback<String>() {

            // The response body is ignored, and success is reported with just the device name.
            override fun onSuccess(o: String?) {
                try {
                    view!!.resetDeviceSuccess(name)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.resetDeviceError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.resetDeviceError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * 固件更新
     */
    fun updateDevice(httpCycleContext: HttpCycleContext?, position: Int, deviceId: String) {
        val params = OkHttpRequestParams()
        val builder = StringBuilder()
        builder.append("{")
        builder.append("deviceinfoId")
        builder.append(":")
        // Unlike the other methods, deviceId is appended as text without toInt(), so it must
        // itself be valid JSON value text for parseObject below. For example, "42" gives
        // {deviceinfoId:42}.
        builder.append(deviceId)
        builder.append("}")
        params.applicationJson(JSONObject.parseObject(builder.toString()))
        OkHttpRequest.post("/teldatro-device/devices/upgradeDevice", params, object : BaseHttpRequestCallback<String>() {

            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // The integer "data" field of the response is read. For example, {"data":1}
                    // calls updateDeviceSuccess(position, 1). If the field is missing, !! throws,
                    // the exception is caught, and the view gets neither callback.
                    val integer = JSON.parseObject(data).getInteger("data")
                    view!!.updateDeviceSuccess(position, integer!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.updateDeviceError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.updateDeviceError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * 新的截图
     */
    fun getSnapShotNew(httpCycleContext: HttpCycleContext?, devicesId: Int, position: Int) {
        VideoSettingApi.getInstance().getSnapShotNew(
                VideoSettingParamsSet.getSnapShotNew(httpCycleContext, devicesId),
                object : OnResponseCallback<NewSnapShotResult>() {

                    override fun onSuccess(snapShotResult: NewSnapShotResult?) {
                        super.onSuccess(snapShotResult)
                        try {
                            // picInfo is null when the whole result is null. position and
                            // devicesId are echoed so the view can place the image on the right
                            // item.
                            view!!.getNewSnapShotSuccess(snapShotResult?.picInfo, position, devicesId)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            // Errors from this single-device request go to getBatchSnapShotError,
                            // and only the message is passed on.
                            view!!.getBatchSnapShotError(errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.getBatchSnapShotError(msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
        )
    }

    /**
     * No setup is needed, because every method builds its request afresh on each call.
     */
    override fun initialize() {}
}
