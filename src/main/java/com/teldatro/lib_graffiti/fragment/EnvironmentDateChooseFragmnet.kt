/*
 * Bottom-sheet picker for a temperature or humidity warning limit that saves the chosen value to
 * the server. The constructor's type (0 to 3) picks the wheel values, unit label and title in
 * exchangeTypeName, and later picks which server fields onSureClick fills. Wheel selections are
 * stored as text in envirData. On confirm, saveWarn sends the request and the sheet closes at
 * once. The reply arrives later and goes to the constructor's callBack and to the EventBus.
 */
package com.teldatro.lib_graffiti.fragment

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.event.TempertureStateEvent
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment
import com.teldatro.widget.wheelview.stereo.StereoWheelView

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

//数据选择
class EnvironmentDateChooseFragmnet(
    var mContext: Context,
    var deviceId: Int?,
    var type: Int,
    var callBack: DateCallback,
) : TeldaTroBottomSheetDialogFragment() {

    private var mBottomSheetBehavior: BottomSheetBehavior<View>? = null
    lateinit var wpExpressList: StereoWheelView
    lateinit var tvDate: TextView
    /**
     * Holds the wheel entries. exchangeTypeName appends to this list, so calling it twice would
     * repeat every value.
     */
    var dateList: ArrayList<String> = ArrayList()
    /**
     * onSureClick submits this value until the wheel reports a selection.
     */
    var envirData: String = "50"
    var titleName: String = ""
    override fun getDialogContentResId(): Int = R.layout.dialog_environment_choice

    override fun setTitle(): String {
        return titleName
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun onCancelClick() {
        dismiss()
    }

    /**
     * The choices map to server fields as follows: 0 and 1 send type 1 (°C), 2 and 3 send type 2
     * (%). The even choices fill value2 and the odd ones fill value1. For example, type 2 with
     * "80" sends type=2, active=1, value2=80.0. A null deviceId or an unlisted type sends nothing.
     */
    override fun onSureClick() {
        if (!envirData.isNullOrBlank()) {
            when (type) {
                0 -> {
                    deviceId?.let {
                        saveWarn(it, 1, 1, null, envirData.toDouble())
                    }
                }

                1 -> {
                    deviceId?.let {
                        saveWarn(it, 1, 1, envirData.toDouble(), null)
                    }
                }

                2 -> {
                    deviceId?.let {
                        saveWarn(it, 1, 2, null, envirData.toDouble())
                    }
                }

                3 -> {
                    deviceId?.let {
                        saveWarn(it, 1, 2, envirData.toDouble(), null)
                    }
                }
            }
        }
        // The sheet closes without waiting for the reply, so the reply's effects rely on mContext
        // and callBack rather than on this view.
        dismiss()
    }

    override fun initContentView(view: View) {
        setSubTitleBtnVisible()
        tvDate = view.findViewById(R.id.tv_date)
        // Back presses and outside taps do not close the sheet, so only the cancel and sure
        // handlers dismiss it.
        isCancelable = false
        wpExpressList = view.findViewById(R.id.wp_express_list)
        // This call must come after tvDate is bound, because it writes the unit label. It must
        // also come before setData, because it fills dateList.
        exchangeTypeName()
        wpExpressList.setData(dateList)
        wpExpressList.setOnSelectListener { pos, text ->
            envirData = text
        }
    }


    fun exchangeTypeName() {
        when (type) {
            0 -> {
                // Temperature choices run from -20 to 120 inclusive, 141 entries in total.
                for (i in -20 until 121) {
                    dateList.add(i.toString())
                }
                tvDate.text = "℃"
                titleName = getString(R.string.tuya_temperture_warn_high)
            }

            1 -> {
                for (i in -20 until 121) {
                    dateList.add(i.toString())
                }
                tvDate.text = "℃"
                titleName = getString(R.string.tuya_temperture_warn_low)
            }

            2 -> {
                // Humidity choices run from 0 to 100 inclusive.
                for (i in 0 until 101) {
                    dateList.add(i.toString())
                }
                tvDate.text = "%"
                titleName = getString(R.string.tuya_humidity_warn_high)
            }

            3 -> {
                for (i in 0 until 101) {
                    dateList.add(i.toString())
                }
                tvDate.text = "%"
                titleName = getString(R.string.tuya_humidity_warn_low)
            }

            else -> {
                // Unknown types leave the wheel empty and the unit label unchanged.
                titleName = ""
            }
        }
    }

    //保存
    fun saveWarn(
        deviceId: Int,
        active: Int,
        type: Int,
        value1: Double?,
        value2: Double?
    ) {
        // Null limits are left out of the request, so each save carries only the one bound being
        // changed.
        val params = OkHttpRequestParams()
        params.addBodyParameter(
            "deviceId",
            deviceId
        )
        params.addBodyParameter(
            "active",
            active
        )
        params.addBodyParameter(
            "type",
            type
        )
        if (value1 != null) {
            params.addBodyParameter(
                "value1",
                value1
            )
        }
        if (value2 != null) {
            params.addBodyParameter(
                "value2",
                value2
            )
        }

        OkHttpRequest.get(
            "/teldatro-tuya/deviceWarnConfig/wsdcg/save",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // optBoolean returns false when the key is absent, so a reply without isError
                    // counts as success.
                    if (!JSONObject(data).optBoolean("isError")) {
                        callBack.dateBack(envirData)
                        // The posted event has both fields left at their empty defaults.
                        EventBus.getDefault().post(TempertureStateEvent())
                    } else {
                        ToastUtil.showCenterToast(
                            mContext as Activity,
                            JSONObject(data).optString("message"), false
                        )
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // Transport failures show the library's message, and the callback is not
                    // invoked.
                    ToastUtil.showCenterToast(mContext as Activity, msg, false)
                }
            })

    }

    /**
     * The callback receives the selected text that was saved, not a parsed number.
     */
    interface DateCallback {
        fun dateBack(date: String)
    }
}
