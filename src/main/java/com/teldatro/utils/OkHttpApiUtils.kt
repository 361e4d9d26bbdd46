/*
 * Sets the common HTTP headers that OkHttpManager attaches to later requests. These are
 * authorization, User-Agent, distribution channel and environment. When no user is passed, the
 * cached login user is used instead. If there is still no user or no token, nothing is updated and
 * any headers already set stay as they are. getDeviceType supplies the TV, pad or phone part of
 * the User-Agent.
 */
package com.teldatro.utils

import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.OkHttpManager
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.data.DataManager
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.model.ungroup.User

@Suppress("UNUSED_PARAMETER", "DEPRECATION")
object OkHttpApiUtils {
    private val TAG = OkHttpApiUtils::class.java.simpleName

    /**
     * 设置公共请求头
     *
     * @param inputUser user
     */
    @JvmStatic
    fun setOkHttpHeader(inputUser: User?) {
        try {
            var user = inputUser
            if (null == user) {
                user = LoginUtils.getCachedUser()
            }

            if (null != user && null != user.token) {
                // The token and the registration info are joined with no separator to form the
                // Ovo-Authorization value.
                OkHttpManager.getInstance()?.updateCommonHeader("Ovo-Authorization", user.token + NetHeaderHelper.getRegisterInfo())
                // Format: manufacturer/device type/Android_release/teldatro/5.51.01, e.g.
                // "maker/pad/Android_13/teldatro/5.51.01".
                OkHttpManager.getInstance()?.updateCommonHeader("User-Agent", Build.MANUFACTURER + "/" + getDeviceType() + "/Android_" + Build.VERSION.RELEASE + "/teldatro/5.51.01")

                // VersionUtil may yield no instance, so isZLL is nullable. Both null and false
                // send the "teldatro" channel.
                val isZLL = VersionUtil.getInstance(AppDataAttach.getApplicationContext())?.isZLL()
                if (null != isZLL && isZLL) {
                    OkHttpManager.getInstance()?.updateCommonHeader("Ovo-Channel", "zll")
                } else {
                    OkHttpManager.getInstance()?.updateCommonHeader("Ovo-Channel", "teldatro")
                }

                //区分正式与测试环境
                val dataManager = DataManager.getInstance()
                // A missing DataManager is treated like a test server. Production sends an empty
                // environment value, and anything else sends "test".
                if (null != dataManager && dataManager.isFormServer()) {//正式服务器
                    OkHttpManager.getInstance()?.updateCommonHeader("environment", "")
                } else {
                    OkHttpManager.getInstance()?.updateCommonHeader("environment", "test")
                }
            }
        } catch (e: Exception) {
            // Every failure is logged and swallowed, so a failed header update leaves the earlier
            // headers in place and the caller goes on.
            e.printStackTrace()
        }
    }


    //android 设备类型：TV、pad 或 phone
    private fun getDeviceType(): String? {
        //默认返回值
        var platType: String? = "phone"

        //uiModel 说明
        //TV 模式 ：4
        //手机模式 ：0x01
        val configuration = AppDataAttach.getApplicationContext().resources.configuration
        // Masking keeps only the device-type bits of uiMode, so night-mode bits do not affect the
        // comparison.
        val uiModel = configuration.uiMode and Configuration.UI_MODE_TYPE_MASK
        if (uiModel == Configuration.UI_MODE_TYPE_TELEVISION) {
            platType = "TV"
        }
        //不是tv ，判断pad
        if(null != platType && TextUtils.equals("phone", platType)){
            // A smallest width of 600dp or more counts as a pad. For example, 800 gives "pad" and
            // 411 stays "phone".
            if (configuration.smallestScreenWidthDp >= 600) {
                platType = "pad"
            }
        }
        return platType
    }
}
