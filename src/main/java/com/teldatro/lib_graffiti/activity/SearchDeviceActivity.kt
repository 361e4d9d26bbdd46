/*
 * Drives the device-search screen. It reads the saved Wi-Fi pairing settings, starts a
 * WifiConfigPresenter, and runs two main-thread Handler loops: a 120-second countdown and a 0–100
 * progress bar. When the countdown ends, it posts a message to SearchDeviceHandler, which sets
 * searchState, and a later device callback then aborts to the failure screen. A callback that
 * carries registered devices starts the progress loop instead. At 100 that loop asks
 * SearchDevicePresenter to add the first device, and the result picks the success or failure
 * screen. The flags state1, state2 and isDestroyed make the loops stop themselves.
 */
package com.teldatro.lib_graffiti.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.lib_graffiti.Constant
import com.teldatro.lib_graffiti.Presenter.SearchDevicePresenter
import com.teldatro.lib_graffiti.Presenter.WifiConfigPresenter
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.View.ISearchDeviceView
import com.teldatro.lib_graffiti.databinding.ActivitySearchDeviceBinding
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.NumberProgressBar
import com.tuya.iotapp.activator.bean.DeviceRegistrationResultBean
import com.tuya.iotapp.common.kv.KvManager

class SearchDeviceActivity: BaseMvpBindingActivity<ISearchDeviceView, SearchDevicePresenter, ActivitySearchDeviceBinding>(),
    ISearchDeviceView{

    lateinit var ivDedviceBackground: ImageView
    lateinit var ivDeviceSearch: ImageView
    lateinit var objectAnimator: ObjectAnimator
    lateinit var objectAnimatortranslationX: ObjectAnimator
    lateinit var objectAnimatortranslationY: ObjectAnimator
    lateinit var objectAnimatoralpha: ObjectAnimator

    lateinit var progressBar: NumberProgressBar
    lateinit var tvResertDevice: TextView
    lateinit var tvCluod: TextView

    private var threadTime: Thread? = null
    lateinit var animation: Animation
    private var handler: Handler? = null
    /**
     * Set to true by SearchDeviceHandler when the countdown times out and reset to false in
     * onResume; while it is true, a device callback ends the search as a failure.
     */
    var searchState = false
    var device: DeviceRegistrationResultBean? = null
    lateinit var mWifiConfigPresenter: WifiConfigPresenter
    var connectSuccess = false
    private var progressHandler: Handler? = null
    private var progressRunnable: Runnable? = null
    private var countdownHandler: Handler? = null
    private var countdownRunnable: Runnable? = null
    private var isDestroyed = false
    /**
     * state1 stops the progress loop and state2 stops the countdown; both are set in onStop and
     * onDestroy and are not cleared anywhere else here.
     */
    private var state1 = false
    private var state2 = false
    private var currentProgress = 0
    /**
     * Seconds left on the countdown, reset to 120 by startCountdown.
     */
    private var remainingTime = 120

    var mCategoryId:Int?=null
    var mSsid:String?=null
    var mPassword:String?=null
    var mToken:String?=null
    var mConnectType:String?=null
    var mRegion:String?=null
    var mSecret:String?=null

    /**
     * The countdown's first tick is only posted to the main looper, and its timeout fires about
     * 120 seconds later, so the handler is assigned well before handleCountdownTimeout can use it.
     */
    override fun initViews() {
        ivDedviceBackground = binding.ivDedviceBackground
        ivDeviceSearch = binding.ivDeviceSearch
        initAnimator()
        startCountdown()
        initData()
        startActivatorResult()

        handler = SearchDeviceHandler(this)
        binding.ivHomeBack.setOnClickListener{
            finish()
        }
    }


    override fun addEvents() {
    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun dealClickAction(v: View?) {
    }

    override fun createPresenter(): SearchDevicePresenter {
        return SearchDevicePresenter()
    }

    /**
     * Clears the timeout flag whenever the screen returns, so a device callback after resuming is
     * treated as a normal result even if the countdown had already expired.
     */
    override fun onResume() {
        super.onResume()
        searchState=false
        connectSuccess=false
    }

    /**
     * Each read passes an empty string as the default, and an empty token makes
     * startActivatorResult show an error instead of configuring; categoryId must be stored as a
     * numeric string, since toInt throws otherwise.
     */
    fun initData() {
        mToken = SharedPreferencesUtils.getInstance(Constant.PreferName.SHARE_WIFI)?.getParam(this,"token","").toString()
        mRegion = SharedPreferencesUtils.getInstance(Constant.PreferName.SHARE_WIFI)?.getParam(this,"region","").toString()
        mSecret = SharedPreferencesUtils.getInstance(Constant.PreferName.SHARE_WIFI)?.getParam(this,"secret","").toString()
        mConnectType = SharedPreferencesUtils.getInstance(Constant.PreferName.SHARE_WIFI)?.getParam(this, "connectType", "").toString()
        mSsid = SharedPreferencesUtils.getInstance(Constant.PreferName.SHARE_WIFI)?.getParam(this, "ssid", "").toString()
        mPassword = SharedPreferencesUtils.getInstance(Constant.PreferName.SHARE_WIFI)?.getParam(this, "password", "").toString()
        mCategoryId= SharedPreferencesUtils.getInstance(Constant.PreferName.SHARE_WIFI)?.getParam(this,"categoryId","").toString()?.toInt()
    }

    fun initAnimator(){
        // One full turn every 2 seconds at constant speed, repeated forever.
        objectAnimator = ObjectAnimator.ofFloat(ivDeviceSearch, "rotation", 0f, 359f)
        objectAnimator.duration = 2000 // 动画持续时间，以毫秒为单位
        objectAnimator.repeatCount = ObjectAnimator.INFINITE // 重复次数，INFINITE表示无限重复
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.start()

        objectAnimatortranslationX = ObjectAnimator.ofFloat(ivDedviceBackground, "scaleX", 0.5f, 1.2f)
        objectAnimatortranslationX.repeatCount = ObjectAnimator.INFINITE // 重复次数，INFINITE表示无限重复
        objectAnimatortranslationX.interpolator = LinearInterpolator()

        objectAnimatortranslationY = ObjectAnimator.ofFloat(ivDedviceBackground, "scaleY", 0.5f, 1.2f)
        objectAnimatortranslationY.repeatCount = ObjectAnimator.INFINITE // 重复次数，INFINITE表示无限重复
        objectAnimatortranslationY.interpolator = LinearInterpolator()

        objectAnimatoralpha = ObjectAnimator.ofFloat(ivDedviceBackground, "alpha", 1f, 0f)
        objectAnimatoralpha.repeatCount = ObjectAnimator.INFINITE // 重复次数，INFINITE表示无限重复
        objectAnimatoralpha.interpolator = LinearInterpolator()

        // 创建属性动画集
        val animatorSet = AnimatorSet()

        // 同时播放scaleX、scaleY和透明度动画
        animatorSet.play(objectAnimatortranslationX).with(objectAnimatortranslationY).with(objectAnimatoralpha)
        // The set's duration applies to all three children, so each pulse grows from half size to
        // 1.2 times size while fading out over one second.
        animatorSet.duration = 1000

        // 启动动画
        animatorSet.start()

    }


    /**
     * Clears any earlier chain and restarts from 0, so a repeated device callback never runs two
     * loops. The bar then advances one step every 50 ms, taking 101 ticks or about 5 seconds to
     * reach 100. The cloud label turns orange from 50 on, and the reset label turns orange at 100,
     * when the device is added.
     */
    fun connectProgress() {
        // 停止之前的任务
        stopProgress()// 创建新的 Handler
        progressHandler = Handler(Looper.getMainLooper())
        currentProgress = 0 // 重置进度

        progressRunnable = object : Runnable {
            override fun run() {
                if (isDestroyed || state1) {
                    stopProgress()
                    return
                }

                progressBar.progress = currentProgress

                if (currentProgress >= 100) {
                    tvResertDevice.setTextColor(ContextCompat.getColor(this@SearchDeviceActivity, R.color.color_FF9900))
                    stopProgress() // 停止进度更新

                    // 添加设备
                    device?.let {
                        // Only the first registered device is added; the assetId entry in
                        // KvManager and mCategoryId must be non-null here, or the !! operators
                        // throw.
                        presenter.addDevice(
                            it.successDevices[0].id,
                            KvManager.getString("assetId")!!,
                            mCategoryId!!
                        )
                    }
                    return
                }

                if (currentProgress >= 50) {
                    tvCluod.setTextColor(ContextCompat.getColor(this@SearchDeviceActivity, R.color.color_FF9900))
                }

                currentProgress += 1
                progressHandler?.postDelayed(this, 50)
            }
        }

        progressHandler?.post(progressRunnable!!)
    }

    /**
     * Removing the callback before nulling the fields keeps a pending postDelayed tick from
     * running again.
     */
    private fun stopProgress() {
        progressRunnable?.let { progressHandler?.removeCallbacks(it) }
        progressHandler = null
        progressRunnable = null
    }

    private fun startCountdown() {
        stopCountdown()
        countdownHandler = Handler(Looper.getMainLooper())
        remainingTime = 120

        countdownRunnable =object : Runnable {
            override fun run(){
                if (isDestroyed || state2) {
                    stopCountdown()
                    return
                }

                // For example, 75 seconds shows as 1:15. The ticks show 2:00 down to 0:00, and the
                // decrement to -1 then triggers the timeout, about 120 seconds after the first
                // tick.
                binding.tvConnectTime.text = String.format("%d:%02d", remainingTime / 60, remainingTime % 60)
                Log.i(TAG, "connectTime searchState: $searchState, time: $remainingTime")

                remainingTime--
                if (remainingTime < 0) {
                    stopCountdown()
                    handleCountdownTimeout()
                    return
                }

                countdownHandler?.postDelayed(this, 1000)
            }
        }

        countdownHandler?.post(countdownRunnable!!)
    }

    private fun stopCountdown() {
        countdownRunnable?.let { countdownHandler?.removeCallbacks(it) }
        countdownHandler = null
        countdownRunnable = null
    }

    /**
     * Reports the timeout to SearchDeviceHandler with what = 1 and obj = true; after onDestroy the
     * handler is null and nothing is sent.
     */
    private fun handleCountdownTimeout() {
        val message = Message.obtain()
        message.what = 1
        message.obj = true
        handler?.sendMessage(message)
    }


    var TAG="SearchDeviceActivity"
    /**
     * Passes the saved settings to WifiConfigPresenter as Intent extras and starts configuration.
     * mWifiConfigPresenter is initialised only on this path, which is why onStop and onDestroy
     * check isInitialized.
     */
    fun startActivatorResult(){
        if(!mToken.isNullOrEmpty()){
            val intent = Intent()
            intent.putExtra("ssid", mSsid)
            intent.putExtra("password", mPassword)
            intent.putExtra("region",mRegion)
            intent.putExtra("token", mToken)
            intent.putExtra("secret", mSecret)
            intent.putExtra("config_type",mConnectType)
            mWifiConfigPresenter = WifiConfigPresenter(this,intent, object : WifiConfigPresenter.CallBack{
                override fun deviceCallBack(deviceInfo: DeviceRegistrationResultBean) {
                    Log.i(TAG,"connectTime searchState: ${searchState}" + "deviceInfor: "+deviceInfo.successDevices.size)

                    // A callback that arrives after the timeout stops configuration and goes to
                    // the failure screen instead of starting the progress bar.
                    if (searchState){
                        mWifiConfigPresenter.stopConfig()
                        readyGoThenKill(ConnectedFailedActivity::class.java)
                        return
                    }
                    // Callbacks without any successful devices are ignored, and the search keeps
                    // running.
                    if (deviceInfo.successDevices.size != 0){
                        device = deviceInfo
                        connectProgress()
                    }
                }

            })
            mWifiConfigPresenter.startConfig()
        }else{
            ToastUtil.showCenterToast(this,getString(R.string.invalid_token))
        }
    }

    /**
     * Setting both flags makes each loop stop itself on its next tick, and configuration stops
     * while the screen is hidden.
     */
    override fun onStop() {
        super.onStop()
        state1=true
        state2=true
        if(this::mWifiConfigPresenter.isInitialized){
            mWifiConfigPresenter.stopConfig()
        }
    }

    /**
     * Cancels pending ticks and queued handler messages, so nothing touches the views after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        isDestroyed = true
        stopCountdown()
        stopProgress()
        handler?.removeCallbacksAndMessages(null)
        handler = null
        state1=true
        state2=true
        threadTime?.interrupt()
        threadTime = null
        if(this::mWifiConfigPresenter.isInitialized){
            mWifiConfigPresenter.stopConfig()
        }
    }


    override fun addDeviceSuccess(state: String) {
        readyGoThenKill(ConnectedSuccessActivity::class.java)
    }

    /**
     * The error text is passed on under the ERROR key for the failure screen.
     */
    override fun addDeviceFailed(mes : String?) {
        mWifiConfigPresenter.stopConfig()
        val bundle = Bundle()
        bundle.putString("ERROR",mes)
        readyGoThenKill(ConnectedFailedActivity::class.java,bundle)
    }

}
