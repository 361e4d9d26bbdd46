/*
 * Shows a searching animation while asking the presenter to discover Zigbee sub-devices for a
 * device id read from shared preferences. When discovery succeeds, a ZigBeeConfigPresenter loop is
 * started, and its callback adds the first reported device. A separate countdown thread posts a
 * timeout message to a main-thread Handler, which sets searchState. The next callback then stops
 * the loop and opens ConnectedFailedActivity. A successful add opens ConnectedSuccessActivity, and
 * onStop and onRestart end and restart the countdown.
 */
package com.teldatro.lib_graffiti.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.teldatro.lib_graffiti.Constant
import com.teldatro.lib_graffiti.Presenter.SearchZigbeeDevicePresenter
import com.teldatro.lib_graffiti.Presenter.ZigBeeConfigPresenter
import com.teldatro.lib_graffiti.View.ISearchZigbeeDeviceView
import com.teldatro.lib_graffiti.databinding.ActivitySearchZigbeeDeviceBinding
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil
import com.tuya.iotapp.common.kv.KvManager
import com.tuya.iotapp.device.bean.SubDeviceBean

/**
 * describe:搜索Zigbee设备
 */
class SearchZigbeeDeviceActivity : BaseMvpBindingActivity<ISearchZigbeeDeviceView, SearchZigbeeDevicePresenter, ActivitySearchZigbeeDeviceBinding>(),
        ISearchZigbeeDeviceView {
    /**
     * Read in initViews from the "device_id" preference. Because the type is non-null, the ?.let
     * calls in onResume and getSubDevice always run.
     */
    var deviceId: String = ""

    lateinit var ivDedviceBackground: ImageView
    lateinit var ivDeviceSearch: ImageView
    lateinit var tvLightBack: TextView
    /**
     * Discovery start time in epoch seconds. It is set just before getSubDevice builds the config
     * presenter that receives it.
     */
    var mDiscoveryTime: Long = 0
    /**
     * Checked with isInitialized before use, so stopLoop is only called on a presenter that was
     * created.
     */
    lateinit var zigBeeConfigPresenter: ZigBeeConfigPresenter
    lateinit var objectAnimatortranslationX: ObjectAnimator
    lateinit var objectAnimatortranslationY: ObjectAnimator
    lateinit var objectAnimatoralpha: ObjectAnimator
    /**
     * Assigned in initViews after connectTime has started the thread. The thread only reads it
     * after the countdown ends.
     */
    var handler: Handler? = null
    /**
     * Set to true on the main thread by message 1 and read by the config presenter callback.
     */
    var searchState: Boolean = false
    /**
     * Written on the main thread by onStop and onRestart, and polled by the countdown thread.
     */
    var state2: Boolean = false
    /**
     * Holds the most recent countdown thread; each connectTime call replaces it.
     */
    var threadTime: Thread? = null
    lateinit var objectAnimator: ObjectAnimator
    lateinit var zigbeeDeviceConnectedDialog:Dialog


    override fun getIntentData(bundle: Bundle?) {
    }

    override fun initViews() {
        ivDedviceBackground = binding.ivDedviceBackground
        ivDeviceSearch = binding.ivDeviceSearch
        val shareWIfi = SharedPreferencesUtils.getInstance(Constant.PreferName.SHARE_WIFI)
        deviceId = shareWIfi?.getParam(this@SearchZigbeeDeviceActivity, "device_id", "").toString()

        initAnimator()

        binding.ivHomeBack.setOnClickListener {
            finish()
        }

        connectTime()

        handler = @SuppressLint("HandlerLeak")
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    // search timed out
                    1 -> {
                        searchState = msg.obj as Boolean
                    }
                }
            }
        }

    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun onResume() {
        super.onResume()
        deviceId?.let { presenter.discoverSubDev(it) }
    }

    override fun createPresenter(): SearchZigbeeDevicePresenter {
        return SearchZigbeeDevicePresenter()
    }

    fun initAnimator() {
        //开始添加添加的动画
        objectAnimator = ObjectAnimator.ofFloat(
                ivDeviceSearch,
                "rotation",
                0f,
                359f
        )
        objectAnimator.duration = 2000;
        // -1 is ValueAnimator.INFINITE, so one 359° turn every 2 seconds repeats until the view
        // goes away.
        objectAnimator.repeatCount = -1
        objectAnimator.interpolator = LinearInterpolator();

        objectAnimator.start();

        objectAnimatortranslationX = ObjectAnimator.ofFloat(
                ivDedviceBackground,
                "scaleX",
                0.5f,
                1.2f
        )

        objectAnimatortranslationX.repeatCount = -1
        objectAnimatortranslationX.interpolator = LinearInterpolator()

        objectAnimatortranslationY = ObjectAnimator.ofFloat(
                ivDedviceBackground,
                "scaleY",
                0.5f,
                1.2f
        )
        objectAnimatortranslationY.repeatCount = -1
        objectAnimatortranslationY.interpolator = LinearInterpolator()

        objectAnimatoralpha = ObjectAnimator.ofFloat(
                ivDedviceBackground, "alpha", 1f, 0f
        )
        objectAnimatoralpha.repeatCount = -1
        objectAnimatoralpha.interpolator = LinearInterpolator()

        val animatorSet = AnimatorSet()
        animatorSet.play(objectAnimatortranslationX).with(objectAnimatortranslationY).with(
                objectAnimatoralpha
        )
        // The set duration overrides each child's duration, so the scale and fade pulse repeats
        // every second while the rotation takes 2 seconds.
        animatorSet.duration = 1000
        animatorSet.start()
    }

    override fun onStop() {
        super.onStop()
        state2 = true
    }

    override fun onRestart() {
        super.onRestart()
        state2 = false
        // The new countdown starts again from 120, so the timeout counts from the last restart,
        // not from the first search.
        connectTime()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::zigBeeConfigPresenter.isInitialized) {
            // Stops the polling loop so it does not keep calling back into a destroyed activity.
            zigBeeConfigPresenter.stopLoop()
        }
    }

    fun connectTime() {
        // counts down 120 seconds, then reports a search timeout to the handler
        val runnable2 = Runnable {
            // Each pass decrements, then sleeps 1 second. After pass n, time is 120 - n, so it
            // first drops below zero on pass 121, about 121 seconds after start.
            var time = 120
            var state = false
            while (!state) {
                // Once onStop sets state2, the loop ends after at most one more sleep. onRestart
                // starts a new countdown.
                if (state2) {
                    state = true
                }
                time--
                Thread.sleep(1000)
                if (time < 0) {
                    val msnd = Message.obtain().apply {
                        what = 1
                        obj = true
                    }
                    // Delivered to the main thread, where handleMessage sets searchState from obj.
                    handler?.sendMessage(msnd)
                    state = true
                }
            }
        }
        threadTime = Thread(runnable2)
        threadTime!!.start()
    }

    fun getSubDevice() {
        // Stops any earlier loop first, so a second discovery success does not leave two loops
        // polling.
        if (::zigBeeConfigPresenter.isInitialized) {
            zigBeeConfigPresenter.stopLoop()
        }
        deviceId?.let {
            zigBeeConfigPresenter = ZigBeeConfigPresenter(
                    this@SearchZigbeeDeviceActivity,
                    it,
                    mDiscoveryTime,
                    object : ZigBeeConfigPresenter.CallBack {
                        override fun deviceCallBack(bizResult: List<SubDeviceBean?>?) {
                            // After a timeout the loop stops and the failure screen opens, and
                            // this same result is not added.
                            if (searchState) {
                                zigBeeConfigPresenter.stopLoop()
                                readyGoThenKill(ConnectedFailedActivity::class.java)
                                return
                            }

                            if (bizResult != null && bizResult.isNotEmpty()) {
                                // Only the first device in the list is added, using the asset id
                                // stored under "assetId". The !! operators throw if the element or
                                // that value is null.
                                presenter.addDevice(
                                        bizResult[0]!!.id,
                                        KvManager.getString("assetId")!!,
                                        0
                                )
                            }
                        }
                    })

        }
        // Runs after the let block, which always assigns the presenter because deviceId is
        // non-null.
        zigBeeConfigPresenter.startLoop()
    }

    override fun discoverSubDevSuccess(b: Boolean?) {
        // Dividing milliseconds by 1000 gives seconds, for example 1700000000123 ms becomes
        // 1700000000.
        mDiscoveryTime = System.currentTimeMillis() / 1000
        // A null result does nothing. true starts the sub-device loop, and false only shows a
        // toast.
        if (b != null) {
            if (b) {
                getSubDevice()
            } else {
                ToastUtil.showCenterToast(this@SearchZigbeeDeviceActivity, "Discover sub devices failed")
            }
        }
    }

    override fun discoverSubDevFailed(errorMsg: String) {
    }

    override fun addDeviceSuccess(state: String) {
        // Reached from the presenter after addDevice, so it ends the flow on the success screen.
        readyGoThenKill(ConnectedSuccessActivity::class.java)
    }

    override fun addDeviceFailed(mes: String?) {

    }

}
