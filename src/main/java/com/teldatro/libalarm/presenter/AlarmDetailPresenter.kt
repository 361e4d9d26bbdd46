/*
 * Drives the alarm detail screen, inheriting handleAlarm from AlarmPresenter. sendToProblem and
 * gotoPlayVideo only navigate: they pack AlarmInfor fields into a route Bundle or a one-device
 * playback list, and do nothing for a null alarm. getDeviceInfo is the one network call; it
 * fetches an RvcVo by device id and hands the converted Device to the view.
 */
package com.teldatro.libalarm.presenter

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.cache.RecordTimeSettingCache
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libalarm.iview.IAlarmDetailView
import com.teldatro.model.ungroup.AlarmInfor
import com.teldatro.model.ungroup.Device
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.DateChangeUtils

class AlarmDetailPresenter : AlarmPresenter<IAlarmDetailView>() {

    override fun initialize() {
    }

    /**
     * Copies the alarm's store, device, image and time fields into a Bundle and navigates to the
     * quick problem-create route; the device id is sent in its string form.
     */
    fun sendToProblem(context: Context?, mAlarmInfor: AlarmInfor?) {
        if (mAlarmInfor != null) {
            val bundle = Bundle()

            bundle.putInt("INTENT_SHOP_ID", mAlarmInfor.depId)
            bundle.putInt("INTENT_SOURCE_TYPE", 7)
            bundle.putString("INTENT_DEVICE_ID", "${mAlarmInfor.deviceId}")
            bundle.putString("INTENT_IMAGE_URL", mAlarmInfor.picUrl)
            bundle.putString("INTENT_SHOP_NAME", mAlarmInfor.depName)
            bundle.putInt("INTENT_ALARM_ID", mAlarmInfor.id)
            bundle.putLong("INTENT_IMAGE_ID", mAlarmInfor.attachId)
            bundle.putString("INTENT_CATCH_TIME", mAlarmInfor.createTimeStr)
            OvoRouter.build("/libproblem/ProblemQuickCreateActivity").with(bundle).navigation()
        }
    }

    /**
     * Non-audio playback gets a window around the alarm: with no cached setting for type and an
     * alarm created at 12:00:00, the device plays from 11:59:40 to 12:00:30, while a setting with
     * preTime 5 and postTime 10 gives 11:59:55 to 12:00:10. Audio leaves the play times unchanged.
     * mDevice is changed in place.
     */
    fun gotoPlayVideo(activity: Activity?, mAlarmInforData: AlarmInfor?, mDevice: Device, isAudio:Boolean, type: String?, snapShotsTime: String?){
        if(mAlarmInforData != null) {
            val devices = ArrayList<Device>()
            val track: String =if (isAudio) "VIDEO_AUDIO" else "VIDEO_FLV"
            val userId = 0
            val inputName: String? = mAlarmInforData.depName
            val inputId: Int = mAlarmInforData.depId
            val fromPage: String = "INTENT_FROM_PARK"
            if (!isAudio) {
                // Without a setting for this type the defaults are 20s before and 30s after the alarm
                val beforeTime = if (RecordTimeSettingCache.getInstance()?.recordTimeSettingMap?.get(type) == null) {
                    20
                } else {
                    // An entry that exists but lacks preTime yields 0, so playback starts at the
                    // alarm time itself.
                    RecordTimeSettingCache.getInstance()?.recordTimeSettingMap?.get(type)?.preTime ?: 0
                }
                val endTime = if (RecordTimeSettingCache.getInstance()?.recordTimeSettingMap?.get(type) == null) {
                    30
                } else {
                    RecordTimeSettingCache.getInstance()?.recordTimeSettingMap?.get(type)?.postTime ?: 0
                }
                // The T separator in createTime is replaced by a space before addSecond, and
                // beforeTime is negated to step backwards.
                val beginTimeString: String? = DateChangeUtils.addSecond(mAlarmInforData.createTime?.replace("T", " "), -beforeTime)
                val endTimeString: String? = DateChangeUtils.addSecond(mAlarmInforData.createTime?.replace("T", " "), endTime)
                mDevice.playEndTime = endTimeString
                mDevice.playStartTime = beginTimeString
            }
            devices += mDevice
            // With a null activity nothing is launched, although the device's play times were
            // already set.
            activity?.let { CommonIntentUtils.goToPlayVideo(it, devices, track, userId, inputName, inputId, fromPage, snapShotsTime) }
        }
    }

    /**
     * The device id is sent as the devicesId body field. Only a non-null converted Device reaches
     * getDeviceInfoSuccess; a null body or null conversion calls neither view callback, and
     * exceptions from the conversion or the view are caught and printed.
     */
    fun getDeviceInfo(
        activity: Activity?,
        httpCycleContext: HttpCycleContext?,
        deviceId: String?,
        isAudio: Boolean
    ) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("devicesId", deviceId)
        VideoApi.getInstance().getVideoRVCInfo(
            params,
            object : OnResponseCallback<RvcVo>() {
                override fun onSuccess(data: RvcVo?) {
                    super.onSuccess(data)
                    try {
                        val device: Device? = if (data != null) {
                            data.convert2Device()
                        } else {
                            null
                        }
                        if (device != null) {
                            if (view != null) {
                                view?.getDeviceInfoSuccess(device, isAudio)
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // onFailure and onSuccessError both end in getDeviceInfoError, each with its own
                // message, after the base callback has run.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getDeviceInfoError(msg)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getDeviceInfoError(errorMessage)
                }
            }
        )
    }
}
