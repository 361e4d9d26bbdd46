/*
 * Shows one alarm's details and lets the user mark it handled, forward it to a quick
 * problem-creation screen, open its picture full size, or play its device's video. getAlarmInfor
 * requests the alarm by the id that addEvents reads from the intent, so alarmId must be set before
 * that request goes out. The first result is kept in mAlarmInforData and drawn by refreshView, and
 * every click handler reads that field. handleAlarm posts the id and closes the screen on success,
 * while getDeviceInfor fetches stream info, converts it to a Device and opens playback.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Bundle
import android.os.Message
import android.view.View
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityAlarminforBinding
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.event.problem.AlarmListEvent
import com.teldatro.event.wdzmsg.WdzReadMsgEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.AlarmInfor
import com.teldatro.model.ungroup.Device
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.result.AlarmInforResult
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.TLog
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.HashMap

/**
 * @desc: 告警详情
 */
class AlarmInforActivity : ToolbarActivity() {

    private val TAG = "AlarmInforActivity"

    /**
     * Filled in provideViewBindingView; every view access below goes through ?. so it does nothing
     * while this is null.
     */
    private var mBinding:ActivityAlarminforBinding?=null

    override fun provideViewBindingView():View?{
       mBinding = ActivityAlarminforBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    /**
     * -1 is the fallback when the intent has no "alarmId" extra, and it is then sent to the server
     * unchanged.
     */
    private var alarmId = -1
    /**
     * Set only by getAlarmInfor; stays null if the request fails or returns an empty list.
     */
    private var mAlarmInforData: AlarmInfor? = null

    override fun initViews() {
        setTitle(R.string.message_alarm_title)
        getAlarmInfor()
    }

    override fun onResume() {
        // Dismisses any progress dialog still showing when the screen returns to the foreground,
        // such as after coming back from video playback.
        closeDialog()
        super.onResume()
    }

    override fun addEvents() {

        alarmId = intent.getIntExtra("alarmId", -1)

        mBinding?.alarmInforBtSave?.setOnClickListener{
            handleAlarm()
        }

        mBinding?.alarmInforBtForwarding?.setOnClickListener{
            val bundle:Bundle = Bundle()
            // depId, id and attachId are unwrapped with !!, so this handler expects
            // mAlarmInforData to be loaded with those fields present.
            bundle.putInt("INTENT_SHOP_ID", mAlarmInforData?.depId!!)
            bundle.putInt("INTENT_SOURCE_TYPE", 7)
            bundle.putString("INTENT_DEVICE_ID", mAlarmInforData?.deviceId.toString() + "")
            bundle.putString("INTENT_IMAGE_URL", mAlarmInforData?.picUrl)
            bundle.putString("INTENT_SHOP_NAME", mAlarmInforData?.depName)
            bundle.putInt("INTENT_ALARM_ID", mAlarmInforData?.id!!)
            bundle.putLong("INTENT_IMAGE_ID", mAlarmInforData?.attachId!!)
            bundle.putString("INTENT_CATCH_TIME", mAlarmInforData?.createTimeStr)
            OvoRouter.build("/libproblem/ProblemQuickCreateActivity").with(bundle).navigation()
            // Closing here means going back from the problem screen skips this alarm.
            finish()
        }

        mBinding?.alarmPlayVideo?.setOnClickListener{
            // A deviceId of 0 is treated as no device, so the tap does nothing.
            if (mAlarmInforData != null && mAlarmInforData!!.deviceId != 0)
                getDeviceInfor()
        }


        mBinding?.alarmInforPic?.setOnClickListener {
            // The full-size viewer opens only when a picture URL exists.
            if (mAlarmInforData != null && mAlarmInforData!!.picUrl != null) {

                val bundle:Bundle = Bundle()
                bundle.putString("INTENT_IMAGE_URL", mAlarmInforData!!.picUrl)
                OvoRouter.build("/libproblem/ProblemPicShowActivity").with(bundle).navigation()
            }
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun handlerLocalMessage(msg: Message?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onClick(v: View) {

    }

    private fun getAlarmInfor() {
        val params = OkHttpRequestParams(this)
        // Only one id is sent, so at most one matching alarm is expected back.
        params.addBodyParameter("ids", alarmId)

        OkHttpRequest.get("/teldatro-device/alert/getDevicesAlertList", params, object : BaseHttpRequestCallback<AlarmInforResult>() {
            override fun onStart() {}

            override fun onSuccess(response: AlarmInforResult?) {
                if (!response!!.isError) {
                    val list = response!!.data
                    // getOrNull(0) turns an empty or null list into null, which leaves the views
                    // untouched.
                    mAlarmInforData = list?.getOrNull(0)
                    if (mAlarmInforData != null) {
                        refreshView()
                    }
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                // Failures are only logged; the screen stays unfilled.
                TLog.d(TAG, "code --> " + code + " msg --> " + msg)
            }
        })
    }

    /**
     * @desc 刷新控件
     */
    private fun refreshView() {
        //图片
        ImageLoader.load(this, mAlarmInforData?.picUrl, mBinding?.alarmInforPic)
        //店铺名称
        mBinding?.alarmInforShop?.text = mAlarmInforData?.depName
        //时间
        mBinding?.alarmInforData?.text = mAlarmInforData?.createTimeStr
        //类型
        when (mAlarmInforData?.alertType) {
            // alertType values 1 to 5 map to these strings; any other value, or a null alarm,
            // leaves the type text as it was.
            1 -> mBinding?.alarmInforAlarmtype?.setText(R.string.alarm_type_offline)
            2 -> mBinding?.alarmInforAlarmtype?.setText(R.string.alarm_type_online)
            3 -> mBinding?.alarmInforAlarmtype?.setText(R.string.alarm_type_move)
            4 -> mBinding?.alarmInforAlarmtype?.setText(R.string.alarm_type_channel)
            5 -> mBinding?.alarmInforAlarmtype?.setText(R.string.alarm_type_vacancy)
            else -> {
            }
        }
        //描述
        mBinding?.alarmInforAlarmdes?.text = mAlarmInforData?.description
        //是否已经处理
        if (mAlarmInforData?.isHandled == 0) {
            // The submit button shows only when isHandled is exactly 0; a null isHandled falls to
            // the else branch and hides it.
            mBinding?.alarmInforBtSave?.visibility = View.VISIBLE
        } else {
            mBinding?.alarmInforBtSave?.visibility = View.GONE
        }
        mBinding?.alarmInforBtForwarding?.visibility = View.VISIBLE
    }


    /**
     * @desc 提交告警处理
     */
    private fun handleAlarm() {
        val params = OkHttpRequestParams(this)
        // When id is null no JSON body is set, but the post below is still sent.
        if (mAlarmInforData?.id != null) {
            val map = HashMap<String,Any>()
            // The id goes inside an array, so for id 42 the body is {"ids":[42]}.
            map["ids"] = arrayOf(mAlarmInforData!!.id)
            params.applicationStringJson(GsonUtils.toJson(map))
        }
        OkHttpRequest.post("/teldatro-device/alert/handleAlarm", params, object : OnResponseCallback<String>() {
            override fun onStart() {
                startDialog(resources.getString(R.string.message_submit_ing))
            }

            override fun onSuccess(data: String?) {
                // Both events go out before finish so that EventBus subscribers can refresh their
                // alarm and message state.
                EventBus.getDefault().post(AlarmListEvent())
                EventBus.getDefault().post(WdzReadMsgEvent())
                closeDialog()
                finish()
            }

            override fun onFailure(code: Int, msg: String?) {
                // The dialog opened in onStart is closed here too, and the screen stays open for
                // another try.
                closeDialog()
                TLog.d(TAG, "code --> " + code + " msg --> " + msg)
            }
        })
    }

    /**
     * @desc 获取该设备的信息
     */
    private fun getDeviceInfor() {
        // Shows a loading dialog; both onSuccess and onFailure below close it.
        startDialogFinish(getString(R.string.alarm_start_video), "/teldatro-device/video/getRvc", null, false)
        val params = OkHttpRequestParams()
        params.addBodyParameter("devicesId", mAlarmInforData?.deviceId?.toString())
        VideoApi.getInstance().getVideoRVCInfo(params, object : OnResponseCallback<RvcVo>() {
            override fun onSuccess(data: RvcVo?) {
                super.onSuccess(data)
                closeDialog()
                // A null body closes the dialog silently with no message.
                if (data == null) {
                    return
                }

                // Any exception from conversion or navigation shows the same snackbar as a device
                // that could not be converted.
                try {
                    val device = data.convert2Device()
                    if (device == null) {
                        SnackbarUtils.showCommit(mBinding?.alarmInforScrollview, getString(R.string.no_access_device_information))
                        return
                    }
                    val list = ArrayList<Device>()
                    list.add(device)
                    // Playback gets a one-item list starting at index 0, and a null depId is
                    // passed as 0.
                    CommonIntentUtils.goToPlayVideo(this@AlarmInforActivity, list, 0, mAlarmInforData?.depName, mAlarmInforData?.depId ?: 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                    SnackbarUtils.showCommit(mBinding?.alarmInforScrollview, getString(R.string.no_access_device_information))
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                super.onFailure(code, msg)
                // Only the dialog is closed here; anything else on failure is left to the base
                // callback.
                closeDialog()
            }
        })
    }
}
