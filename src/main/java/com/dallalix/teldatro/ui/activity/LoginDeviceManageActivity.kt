/*
 * Shows this phone's login details and lists the devices signed in through a browser, letting the
 * user kick any of them off. initViews fills the header from the cached user and the local device,
 * attaches the adapter, and fetches web devices once, while onResume refetches the credible-device
 * entry each time the screen returns. The adapter's kick callback posts that device's serial
 * number, and on success the same adapter row is marked locked. Every request callback parses a
 * JSON envelope and updates views only when its "isError" flag is false.
 */
package com.dallalix.teldatro.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityLoginDeviceManageBinding
import com.dallalix.teldatro.ui.adapter.LoginDevicesAdapter
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.LoginDeviceModel
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.GsonUtils
import org.json.JSONObject
import java.util.Date

class LoginDeviceManageActivity : ToolbarActivity() {

    /**
     * Set in provideViewBindingView and nullable, so every view access goes through safe calls and
     * silently does nothing if the binding is absent.
     */
    private var mBinding: ActivityLoginDeviceManageBinding? = null

    /**
     * Created in initViews before getWebDevices runs, and shared by the web-device fetch (which
     * fills it) and the kick request (which edits one of its rows).
     */
    private var mWebAdapter: LoginDevicesAdapter? = null

    override fun provideViewBindingView(): View? {
        mBinding = ActivityLoginDeviceManageBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onClick(v: View?) {
    }

    override fun addEvents() {
    }

    override fun initViews() {
        setTitle(getString(R.string.login_device_manage))

        ImageLoader.load(this, cachedUser.thumbUrl, R.drawable.ico_default_avatar,
            mBinding?.ivIco
        )

        mBinding?.tvShowName?.text = cachedUser.showName
        mBinding?.tvDeviceName?.text = DeviceUtils.getPhoneModel()
        mBinding?.tvLoginIp?.text = "(" + NetUtils.getNetworkIpSecret(this) + ")"
        // The time shown is the moment this screen is built, from a new Date, joined to the
        // Android label with a middle dot; it is not read from any server record.
        mBinding?.tvLoginTime?.text =
            DateChangeUtils.getTime(Date()) + "·" + getString(R.string.device_android)

        mBinding?.rvWebDevices?.layoutManager = LinearLayoutManager(this)
        // The kick callback only forwards the tapped device and its row position to
        // toKickOffDevice, which uses the position later to update that row.
        mWebAdapter = LoginDevicesAdapter(this, true, object :
            LoginDevicesAdapter.KickOffDeviceInterface {
            override fun kickDevice(device: LoginDeviceModel, position: Int) {
                toKickOffDevice(device, position)
            }
        })
        mBinding?.rvWebDevices?.adapter = mWebAdapter
        // Web devices are loaded once per screen creation, unlike the credible device, which
        // reloads on every resume.
        getWebDevices()

        mBinding?.clMasterDevice?.setOnClickListener {
            readyGo(UserCredibleDevicesActivity::class.java)
        }

        mBinding?.tvMobileRecord?.setOnClickListener {
            readyGo(LoginDeviceListActivity::class.java)
        }

        // Both record links open the same list screen with no extras.
        mBinding?.tvWebRecord?.setOnClickListener {
            readyGo(LoginDeviceListActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetching on each resume lets the credible-device label reflect a change made in
        // UserCredibleDevicesActivity after returning.
        getCredibleDevices()
    }

    private fun getCredibleDevices() {
        val params = OkHttpRequestParams()
        OkHttpRequest.get(DataManager.LoginDevice.GET_USER_CREDIBLE_DEVICES, params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // JSONObject throws if the body is null or not a JSON object; optBoolean
                    // yields false when "isError" is missing, so a missing flag counts as success.
                    val jsonObject = JSONObject(data)
                    if (!jsonObject.optBoolean("isError")) {
                        val deviceList: List<LoginDeviceModel>? =
                            GsonUtils.fromJson(jsonObject.optString("data"),
                                object : TypeToken<List<LoginDeviceModel>>() {}.type)

                        if (!ListUtils.isEmpty(deviceList)) {
                            // Only the first entry is shown; when its serialNo equals this phone's
                            // device id the current-device label is appended, e.g. "Phone (current
                            // device)".
                            val model: LoginDeviceModel = deviceList!![0]
                            if (model.serialNo == DeviceUtils.getDeviceIdNew()) {
                                mBinding?.tvSetMaster?.text =
                                    model.deviceName + "(" + getString(R.string.current_device) + ")"
                            } else {
                                mBinding?.tvSetMaster?.text = model.deviceName
                            }
                        }
                    }
                }
            })
    }

    private fun getWebDevices() {
        val params = OkHttpRequestParams()
        OkHttpRequest.get(DataManager.LoginDevice.GET_WEB_DEVICES, params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val jsonObject = JSONObject(data)
                    if (!jsonObject.optBoolean("isError")) {
                        val deviceList: List<LoginDeviceModel>? =
                            GsonUtils.fromJson(jsonObject.optString("data"),
                                object : TypeToken<List<LoginDeviceModel>>() {}.type)

                        // On an empty or null list nothing is changed, so the web section keeps
                        // whatever visibility the layout gives it.
                        if (!ListUtils.isEmpty(deviceList)) {
                            mBinding?.llWebDevice?.visibility = View.VISIBLE
                            mBinding?.rvWebDevices?.visibility = View.VISIBLE
                            // The list size fills the format argument of login_browser_device, so
                            // three devices put 3 into that string.
                            mBinding?.tvWebDeviceNum?.text = String.format(
                                getString(R.string.login_browser_device),
                                deviceList?.size
                            )

                            mWebAdapter?.refreshList(deviceList)
                        }
                    }
                }
            })
    }

    private fun toKickOffDevice(device: LoginDeviceModel, position: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceSerialNo", device.serialNo)
        OkHttpRequest.post(DataManager.LoginDevice.KICK_OFF_LOGGED_IN_DEVICE, params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    val jsonObject = JSONObject(result)
                    if (!jsonObject.optBoolean("isError")) {
                        // The row is found by the position captured when kick was tapped, and 1000
                        // is passed as the change payload to notifyItemChanged.
                        mWebAdapter?.mList?.get(position)?.locked = true
                        mWebAdapter?.notifyItemChanged(position, 1000)
                    }
                }
            })
    }
}
