/*
 * Runs a device activation search behind a looping spin-and-pulse animation, then moves on to a
 * success or failure screen. initViews starts the animations, loads the stored token, region,
 * secret and category id, starts a countdown thread and begins configuration through
 * WiredConfigPresenter. When the countdown runs out it posts a message that the main-thread
 * handler turns into searchState = true. The next device callback after that stops configuration
 * and opens the failure screen. A successful registration goes to presenter.addDevice, and its
 * addDeviceSuccess or addDeviceFailed callback picks the next screen.
 */
package com.teldatro.lib_graffiti.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import com.teldatro.lib_graffiti.Constant
import com.teldatro.lib_graffiti.Presenter.WiredConfigPresenter
import com.teldatro.lib_graffiti.Presenter.ZigbeeSearchDevicePresenter
import com.teldatro.lib_graffiti.View.IZigbeeSearchDeviceView
import com.teldatro.lib_graffiti.databinding.ActivityZigbeeSearchDeviceBinding
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.SharedPreferencesUtils
import com.tuya.iotapp.activator.bean.DeviceRegistrationResultBean
import com.tuya.iotapp.common.kv.KvManager

class ZigbeeSearchDeviceActivity : BaseMvpBindingActivity<IZigbeeSearchDeviceView, ZigbeeSearchDevicePresenter, ActivityZigbeeSearchDeviceBinding>(), IZigbeeSearchDeviceView {


    lateinit var ivDedviceBackground :ImageView
    lateinit var ivDeviceSearch : ImageView
    var mToken: String?= null
    var mRegion: String?= null
    var mCategoryId : Int ? = null
    var mSecret: String? = null
    var mSsid: String? = null
    var mPassword: String? = null
    lateinit var objectAnimator: ObjectAnimator
    lateinit var objectAnimatortranslationX: ObjectAnimator
    lateinit var objectAnimatortranslationY: ObjectAnimator
    lateinit var objectAnimatoralpha: ObjectAnimator
    var mWiredConfigPresenter: WiredConfigPresenter? = null
    /**
     * Becomes true only through the handler's what == 1 message after the countdown expires;
     * deviceCallback reads it to abandon the search.
     */
    var searchState = false
    var handler: Handler? = null
    var threadTime: Thread? = null
    /**
     * Written on the main thread in onStop and polled by the countdown thread; once true, that
     * thread's loop ends.
     */
    var state2 = false

    override fun initViews() {

        ivDedviceBackground=binding.ivDedviceBackground
        ivDeviceSearch=binding.ivDeviceSearch
        initAnimator()
        initData()
        connectTime()
        startActivatorResult()
        handler =
            object : Handler() {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    if (msg.what == 1) {
                        searchState = msg.obj as Boolean
                    }
                }
            }
        binding.ivHomeBack.setOnClickListener { finish() }
    }

    override fun addEvents() {

    }

    override fun getIntentData(bundle: Bundle?) {
    }


    override fun onResume() {

        super.onResume()
    }

    override fun dealClickAction(v: View?) {
    }


    override fun createPresenter(): ZigbeeSearchDevicePresenter {
        return ZigbeeSearchDevicePresenter()
    }


    fun initAnimator() {
        // Rotating 0 to 359 degrees every 2000 ms, repeated forever with a linear interpolator,
        // keeps the search icon spinning at a steady speed.
        objectAnimator = ObjectAnimator.ofFloat(ivDeviceSearch, "rotation", 0f, 359f)
        objectAnimator.duration = 2000L
        objectAnimator.repeatCount = ObjectAnimator.INFINITE
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.start()

        objectAnimatortranslationX = ObjectAnimator.ofFloat(ivDedviceBackground, "scaleX", 0.5f, 1.2f)
        objectAnimatortranslationX.repeatCount= ObjectAnimator.INFINITE
        objectAnimatortranslationX.interpolator = LinearInterpolator()

        objectAnimatortranslationY =ObjectAnimator.ofFloat(ivDedviceBackground, "scaleY", 0.5f, 1.2f)
        objectAnimatortranslationY.repeatCount= ObjectAnimator.INFINITE
        objectAnimatortranslationY.interpolator = LinearInterpolator()

        objectAnimatoralpha = ObjectAnimator.ofFloat(ivDedviceBackground, "alpha", 1f, 0f)
        objectAnimatoralpha.repeatCount= ObjectAnimator.INFINITE
        objectAnimatoralpha.interpolator = LinearInterpolator()

        // The set's 1000 ms duration replaces each child's own duration, so each second the
        // background grows from 0.5x to 1.2x while fading from opaque to clear, then restarts.
        val set = AnimatorSet()
        set.play(objectAnimatortranslationX).with(objectAnimatortranslationY).with(objectAnimatoralpha)

        set.duration =1000
        set.start()

    }
    fun initData(){
        // Calling toString() on a null getParam result yields the text "null", so these fields
        // always hold a non-null string after this method.
        mToken = SharedPreferencesUtils.getInstance(Constant.PreferName.SHARE_WIFI)?.getParam(this, "token", "").toString()
        mRegion =  SharedPreferencesUtils.getInstance(Constant.PreferName.SHARE_WIFI)?.getParam(this, "region", "").toString()
        mSecret = SharedPreferencesUtils.getInstance(Constant.PreferName.SHARE_WIFI)?.getParam(this, "secret", "").toString()
        // toInt() throws NumberFormatException when the stored text is not a decimal integer.
        mCategoryId = SharedPreferencesUtils.getInstance(Constant.PreferName.SHARE_WIFI)?.getParam(this, "categoryId", "" )
            .toString().toInt()
    }

    // Counts down about 120 seconds and then reports the search as timed out
    fun connectTime() {


        // Starting at 120, time is decremented before each one-second sleep, so it first drops
        // below zero on the 121st pass, roughly 121 seconds in.
        val runnable = Runnable {
            var time = 120
            var state = false
            while (!state) {
                // Because state2 is checked before the sleep, the loop can run for up to about one
                // more second after onStop.
                if (state2) state = true
                time--
                Thread.sleep(1000)
                if (time < 0) {
                    val message = Message.obtain()
                    message.what = 1
                    message.obj = true
                    handler?.sendMessage(message)
                    state = true
                }
                // The log line runs on every pass, including the final one.
                Log.i(
                    "ToolbarActivity",
                    "connectTime searchState: $searchState\ttime: $time"
                )
            }
        }
        threadTime = Thread(runnable)
        threadTime!!.start()
    }

    fun startActivatorResult() {
        if (mToken != null) {
            val intent = Intent()
            intent.putExtra("region", mRegion)
            intent.putExtra("token", mToken)
            intent.putExtra("secret", mSecret)
            // Configuration results come back through this callback, which is where the search is
            // either resolved or abandoned.
            mWiredConfigPresenter = WiredConfigPresenter(this, intent,object : WiredConfigPresenter.Callback {
                    override fun deviceCallback(bizResult: DeviceRegistrationResultBean?) {
                        // The timeout only leads to the failure screen once a callback arrives.
                        // After the timeout, any result, even a successful one, stops
                        // configuration and leaves for the failure screen.
                        if (searchState) {
                            mWiredConfigPresenter?.stopConfig()
                            readyGoThenKill(ConnectedFailedActivity::class.java)
                            return
                        }
                        // Null or empty results are ignored, so the search keeps waiting for a
                        // later callback.
                        if (bizResult == null || bizResult.successDevices.isNullOrEmpty()) {
                            return
                        }
                        // Only the first successful device is added. The !! calls throw if no
                        // "assetId" is stored or no category id was loaded.
                        presenter.addDevice(
                            bizResult.successDevices[0].id,
                            KvManager.getString("assetId")!!,
                            mCategoryId!!
                        )
                    }


                } )
            (mWiredConfigPresenter as WiredConfigPresenter).startConfig()
        }
    }

    override fun onStop() {
        super.onStop()
        // Ends the countdown loop and stops configuration so neither keeps running once the screen
        // is no longer visible.
        state2 = true
        mWiredConfigPresenter?.stopConfig()
    }

    override fun addDeviceSuccess(state: String) {

        readyGoThenKill(ConnectedSuccessActivity::class.java)

    }

    override fun addDeviceFailed(mes: String?) {
        // Configuration is stopped before leaving, matching the timeout path in deviceCallback.
        mWiredConfigPresenter?.stopConfig()
        readyGoThenKill(ConnectedFailedActivity::class.java)
    }
}
