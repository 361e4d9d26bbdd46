/*
 * Lets a user set how one shop scene is handled: apply it, report it by hand, or mark it not
 * applicable, while watching live video from a candidate device. The device list, current scene
 * and scene index arrive through the intent bundle or saved state, and the full scene list comes
 * from JSON in EasyDataStore. initViews finds the scene's device on a background thread and then
 * builds a VideoPlayFragment, which reports device switches and PTZ panel requests back through
 * its callback. A commit sends the choice through SceneListPresenter, and after a success the user
 * can step on to the next scene in the stored list. Orientation changes switch between a 16:9
 * portrait layout and a full-screen landscape layout.
 */
package com.dallalix.teldatro.module.videosetting.activity

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.reflect.TypeToken
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityShopSceneBinding
import com.dallalix.teldatro.module.videosetting.iview.IShopSceneView
import com.dallalix.teldatro.module.videosetting.presenter.SceneListPresenter
import com.dallalix.teldatro.widgets.SceneDeviceDialog
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.model.videosetting.ShopSceneModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.cruises.CircleControlView
import com.teldatro.widget.dialog.SweetAlertDialog
import com.socks.library.KLog
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable

/**
 * Each field below is plain mutable state on the main thread, apart from mRealPosition, which is
 * also written once from a computation-thread callback in initViews.
 */
class ShopSceneSettingActivity : BaseMvpActivity<IShopSceneView?, SceneListPresenter?>(), IShopSceneView {

    private lateinit var binding: ActivityShopSceneBinding
    /**
     * The candidate devices the video can show; every index held in mRealPosition points into this
     * list.
     */
    private var candidateDevice: MutableList<Device?> = ArrayList()
    /**
     * Index of the current scene within mSceneList; goNextScenery advances it and
     * getDepSceneConfigsSuccess reads it.
     */
    private var mPosition = 0
    private var mRealPosition = 0 //真实Position
    /**
     * The device now on screen, always taken as candidateDevice[mRealPosition]; its id is sent
     * with the commit.
     */
    private var mDeviceData: Device? = null
    /**
     * Holds the RVC info of the current device; checkZoomLayout reads its isZoom flag to decide if
     * the zoom slider is shown.
     */
    private var mVideoModel: VideoViewModel? = null
    private var mShopSceneModel: ShopSceneModel? = null
    private var mSceneList: MutableList<ShopSceneModel?>? = ArrayList()
    private var shopId: String? = null
    private var videoPlayFragment: VideoPlayFragment? = null
    private var isDisabled = -1 //-1 代表尚未选择
    private var deviceDialog: SceneDeviceDialog? = null
    private var mSweetAlertDialog: SweetAlertDialog? = null
    /**
     * True only while the zoom slider is held down, so that programmatic setProgress calls do not
     * send zoom commands.
     */
    private var isZoomTouch = false
    private var isChanged = false

    companion object {
        private const val TAG = "ShopSceneSettingActivity"
    }

    /**
     * binding is lateinit and is first assigned here, so every later use of binding needs this
     * method to have run.
     */
    override fun provideViewBindingView(): View {
        binding = ActivityShopSceneBinding.inflate(layoutInflater);
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVideoModel = ViewModelProvider(this).get(VideoViewModel::class.java)
    }

    /**
     * Uses the same keys as the intent bundle, so getIntentData and onRestoreInstanceState read
     * one layout of data.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("list", candidateDevice as Serializable)
        outState.putInt("INTENT_TAG_POS", mRealPosition)
        outState.putString("INTENT_SHOP_ID", shopId)
        outState.putSerializable("tab_message", mShopSceneModel as Serializable?)
        outState.putInt("extra_data_position", mPosition)
    }

    /**
     * Rebuilds the same state as getIntentData from the saved bundle, with the scene list again
     * read from EasyDataStore rather than from the bundle.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        shopId = savedInstanceState.getString("INTENT_SHOP_ID")
        val serializableList: Any? = savedInstanceState.getSerializable("list")
        if (serializableList != null) {
            candidateDevice = serializableList as MutableList<Device?>
        }
        val shopSceneModel: Any? = savedInstanceState.getSerializable("tab_message")
        if (shopSceneModel != null) {
            mShopSceneModel = shopSceneModel as ShopSceneModel?
        }
        // An empty or blank stored value leaves mSceneList as it was.
        val storeScenes: String = EasyDataStore.getData(this, "SCENE_LIST", "")
        if (!StringUtils.isBlank(storeScenes)) {
            mSceneList = GsonUtils.fromJson<Any>(storeScenes, object : TypeToken<List<ShopSceneModel>>() {}.type) as MutableList<ShopSceneModel?>?
        }
        mPosition = savedInstanceState.getInt("extra_data_position", 0)
        if (!ListUtils.isEmpty(candidateDevice)) {
            // Reads the device at the current value of mRealPosition, which this method does not
            // assign.
            mDeviceData = candidateDevice.get(mRealPosition)
        }
    }

    override fun createPresenter(): SceneListPresenter? {
        return SceneListPresenter()
    }

    /**
     * A missing "list" or "tab_message" entry leaves the defaults, an empty list and a null scene,
     * and initViews finishes at once when the scene is null.
     */
    override fun getIntentData(bundle: Bundle) {
        shopId = bundle.getString("INTENT_SHOP_ID")
        val serializableList: Any? = bundle.getSerializable("list")
        if (serializableList != null) {
            candidateDevice = serializableList as MutableList<Device?>
        }
        //获取当前场景对象
        val shopSceneModel: Any? = bundle.getSerializable("tab_message")
        if (shopSceneModel != null) {
            mShopSceneModel = shopSceneModel as ShopSceneModel?
        }
        //获取当前场景列表
        val storeScenes: String = EasyDataStore.getData(this, "SCENE_LIST", "")
        if (!StringUtils.isBlank(storeScenes)) {
            mSceneList = GsonUtils.fromJson<Any>(storeScenes, object : TypeToken<List<ShopSceneModel>>() {}.type) as MutableList<ShopSceneModel?>?
        }
        mPosition = bundle.getInt("extra_data_position", 0)
    }

    override fun dealClickAction(v: View) {}
    /**
     * Wires the PTZ panel, the zoom slider, the direction control and the three choice buttons;
     * every PTZ command goes to videoPlayFragment and is skipped while that is null.
     */
    override fun addEvents() {
        binding.closePtzIv?.setOnClickListener {
            showOrHidePtzLayout(false)
            videoPlayFragment?.setPtzState(false)
        }
        binding.indicatorSeekBar?.setOnSeekChangeListener(object : OnSeekChangeListener {
            // The slider rests at 8: a progress above 8 zooms out and 8 or below zooms in, so
            // dragging to 9 calls ptzZoomOut and dragging to 3 calls ptzZoomIn.
            override fun onSeeking(seekParams: SeekParams) {
                KLog.i(TAG, "thumbPosition:" + seekParams.thumbPosition + ",progress:" + seekParams.progress)
                if (isZoomTouch) {
                    if (seekParams.progress > 8) {
                        videoPlayFragment?.ptzZoomOut()
                    } else {
                        videoPlayFragment?.ptzZoomIn()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                isZoomTouch = true
                KLog.i(TAG, "onStartTrackingTouch~isZoomTouch:$isZoomTouch")
            }

            // On release the slider snaps back to 8 and the movement is stopped, so zoom only runs
            // while the thumb is held.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                isZoomTouch = false
                KLog.i(TAG, "onStopTrackingTouch~isZoomTouch:$isZoomTouch")
                binding.indicatorSeekBar?.setProgress(8.0f)
                videoPlayFragment?.ptzMoveStop()
            }
        })

        val colors = intArrayOf(
            ContextCompat.getColor(this, R.color.color_FFFFCE00),
            ContextCompat.getColor(this, R.color.color_FFFFA841),
            ContextCompat.getColor(this, R.color.color_FFFF746B),
            ContextCompat.getColor(this, R.color.color_4DFFCE00),
            ContextCompat.getColor(this, R.color.color_4DFFA841),
            ContextCompat.getColor(this, R.color.color_4DFF746B))
        binding.circleControlView?.setSpeedColors(colors)
        binding.circleControlView?.setOnCoreClickListener(object : CircleControlView.OnClickListener {
            override fun onClick(view: View?, position: Int) {
                // A short tap on a direction maps 0 to down, 1 to left, 2 to up and 3 to right,
                // each as one step.
                when (position) {
                    0 -> {
                        videoPlayFragment?.ptzMoveDown()
                    }
                    1 -> {
                        videoPlayFragment?.ptzMoveLeft()
                    }
                    2 -> {
                        videoPlayFragment?.ptzMoveUp()
                    }
                    3 -> {
                        videoPlayFragment?.ptzMoveRight()
                    }
                }
            }

            // A long press first sets the step size from the pressed speed, then starts continuous
            // movement; position -1 is the centre of the control and stops movement instead.
            override fun onLongClick(view: View?, position: Int, speed: Int) {
                super.onLongClick(view, position, speed)
                videoPlayFragment?.setPtzStepSize(speed)
                when (position) {
                    -1 -> {
                        KLog.i(TAG, "inside core menu click!")
                        videoPlayFragment?.ptzMoveStop()
                    }
                    0 -> {
                        videoPlayFragment?.ptzMoveStart(55555)

                    }
                    1 -> {
                        videoPlayFragment?.ptzMoveStart(44444)

                    }
                    2 -> {
                        videoPlayFragment?.ptzMoveStart(66666)
                    }
                    3 -> {
                        videoPlayFragment?.ptzMoveStart(33333)
                    }
                }
            }

            // Ending a long press always stops movement, whichever direction was running.
            override fun onLongClickEnd(view: View?, position: Int) {
                super.onLongClickEnd(view, position)
                videoPlayFragment?.ptzMoveStop()
            }

        })
        binding.shopSceneApply.setOnClickListener { changeSceneModel(0) }
        binding.shopSceneNoFit.setOnClickListener { changeSceneModel(2) }
        binding.shopScenePersonUpload.setOnClickListener { changeSceneModel(1) }
        // Taps within 600 ms of the last are dropped, and nothing is sent until one of the three
        // choices has set isDisabled; the presenter answers through saveSceneSuccess or
        // saveSceneError.
        binding.shopSceneCommit.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            val deviceId = mDeviceData?.id
            if (isDisabled == -1) {
                ToastUtil.showToast(this, R.string.scene_choose_none)
                return@setOnClickListener
            }
            presenter?.saveScene(this, this, mShopSceneModel?.id, shopId, mShopSceneModel?.sceneModel, deviceId, isDisabled)
        }
    }

    /**
     * 初始化页面数据
     */
    override fun initViews() {
        // The scene model is needed by every step below, so without it the page closes instead of
        // showing.
        if (mShopSceneModel == null) { //异常
            finish()
            return
        }
        //先锁定提交按钮
        binding.shopSceneCommit.isEnabled = false
        initTitle()
        //计算当前设备在列表中的位置
        Flowable.just(mShopSceneModel)
            .subscribeOn(Schedulers.computation())
            .doOnNext {
                mRealPosition = getPosition(candidateDevice, mShopSceneModel)
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // initFragment indexes candidateDevice directly, so an empty list must stop here
                // and show the empty state.
                if (ListUtils.isEmpty(candidateDevice)) {
                    binding.stateview.showEmpty()
                    return@subscribe
                }
                //候选设备
                deviceDialog = SceneDeviceDialog(this, candidateDevice) { position ->
                    //若选中的不是当前设备则切换
                    if (position != mRealPosition) {
                        videoPlayFragment?.resetVideoPosition(position)
                    }
                }
                //强制调用一下推流
                initFragment()
            }
        checkBoxSetting()
        // deviceDialog is still null until the background step finishes, so a tap before then does
        // nothing.
        binding.shopSceneTitleLayout.setOnClickListener {
            deviceDialog?.setSelect(mRealPosition)
            deviceDialog?.showDialog()
        }
    }

    /**
     * 设置对应的抬头
     */
    private fun initTitle() {
        // Uses the scene name when it is not blank, otherwise the generic scene setting title.
        if (!StringUtils.isBlank(mShopSceneModel?.sceneName)) {
            title = mShopSceneModel?.sceneName
        } else {
            setTitle(R.string.shop_scene_setting)
        }
    }


    /**
     * isFromVideo is true when the fragment itself asked for the change, so the PTZ state is not
     * pushed back to it; showing plays a 300 ms slide-in, and hiding is immediate.
     */
    private fun showOrHidePtzLayout(_isShow: Boolean, isFromVideo: Boolean = false) {
        KLog.i(TAG, "showOrHidePtzLayout(isShow:$_isShow)~")

        if (_isShow) {   // 显示时滑入，隐藏时直接隐藏
        // The slide animation plays on the PTZ panel while onStart makes the PTZ panel visible
        // and resets the control.
        YoYo.with(Techniques.SlideInUp) // duration 300
            .duration(300)
            .onStart { animator ->
                binding.rlVideoPtz?.visibility = View.VISIBLE
                binding.circleControlView?.reset()
            }
            .playOn(binding.rlVideoPtz)
        checkZoomLayout()
        } else {
            binding.rlVideoPtz?.visibility = View.GONE
            if (!isFromVideo) {
                videoPlayFragment?.setPtzState(false)
            }
        }
    }

    /**
     * The zoom slider row is shown only when the device has ptzEnable 1, the user holds
     * PTZ_CONTROL, and the latest RVC info reports isZoom 1; in any other case it is hidden.
     */
    private fun checkZoomLayout() {
        if (mDeviceData?.ptzEnable == 1 && LoginUtils.isPrivileges("PTZ_CONTROL")) {  //设备支持ptz && 设备权限
            if (mVideoModel?.mVideoRvc?.value?.device?.isZoom?.toInt() == 1) {
                binding.stepLayout?.visibility = View.VISIBLE
            } else {
                binding.stepLayout?.visibility = View.GONE
            }
        } else {
            binding.stepLayout?.visibility = View.GONE
        }
    }

    /**
     * Preselects a choice from the scene's hasConfig: -1 selects not applicable, 1 selects manual
     * report for extended scenes and normal apply for the rest, and 0 or null selects nothing,
     * which leaves the commit button disabled.
     */
    private fun checkBoxSetting() {
        // changeSceneModel also enables the commit button, so a preselected scene can be submitted
        // unchanged.
        if (mShopSceneModel?.hasConfig != null) {
            when (mShopSceneModel?.hasConfig) {
                -1 -> {
                    changeSceneModel(2)
                }
                1 -> {
                    //是否是拓展的场景
                    if (mShopSceneModel?.isExtended == 1) {
                        changeSceneModel(1)
                    } else {
                        changeSceneModel(0)
                    }
                    //若 devicesID 是空，
                    if (StringUtils.isBlank(mShopSceneModel?.deviceId)) { // 弹出警告框
                        // The warning about a missing device is posted 1000 ms later through the
                        // base class handler rather than shown at once.
                        mHandler.postDelayed({
                            SweetAlertDialog(this, 3)
                                .setTitleText(getString(R.string.scene_device_null))
                                .setConfirmText(getString(R.string.commit))
                                .setConfirmClickListener(SweetAlertDialog.OnSweetClickListener { sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation() })
                                .show()
                        }, 1000L)
                    }
                }
                0 -> {}
            }
        }
    }

    /**
     * 获取当前position
     */
    private fun getPosition(list: MutableList<Device?>, model: ShopSceneModel?): Int {
        // Returns the index of the first device whose id equals the scene's deviceId, or 0 when
        // the list is empty, the deviceId is blank or nothing matches; for deviceId "b" in devices
        // a, b, c it returns 1.
        if (!ListUtils.isEmpty(list) && !StringUtils.isBlank(model?.deviceId)) {
            val size = list.size
            for (i in 0 until size) {

                if (model?.deviceId == list[i]?.id) {
                    return i
                }
            }
        }
        return 0
    }

    /**
     * Packs only the current device as a one-item list at position 0; shopId is stored as an Int,
     * so a non-numeric id makes toInt throw NumberFormatException.
     */
    private fun getBundle(): Bundle? {
        val bundle = Bundle()
        val list: MutableList<Device?> = ArrayList()
        list.add(mDeviceData)
        bundle.putSerializable("list", list as Serializable)
        bundle.putInt("INTENT_TAG_POS", 0)
        //门店信息
        if (shopId != null) {
            bundle.putInt("INTENT_SHOP_ID", shopId!!.toInt())
        }
        return bundle
    }

    /**
     * Must run after mRealPosition is computed and only with a non-empty candidateDevice, since it
     * indexes the list directly.
     */
    private fun initFragment() {
        //重新获取的策略
        mDeviceData = candidateDevice[mRealPosition]
        binding.shopSceneTitle.setText(mDeviceData?.name)
        // The default -1 stays when the scene has no preset number or when the number fails to
        // parse, because the exception is caught and only printed.
        var presetNo = -1 //代表显示默认的解码的原则
        try {
            if (mShopSceneModel != null && mShopSceneModel?.presetNo != null) {
                presetNo = mShopSceneModel?.presetNo!!.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //场景设置页面
        videoPlayFragment = VideoPlayFragment.getInstance("VIDEO_NORMAL", candidateDevice as List<Device>, mRealPosition, presetNo, false, true, false, object : VideoPlayFragment.IVideoActionCallback {
                override fun onVideoStart() {}
                override fun onSnapShot(data: ShakeCheckEntity?) {}
                override fun onSpeedSelect(speed: Int) {}
                override fun onQuickShot(url: String?, resolution: Int, startTime: Long?) {}
                override fun onReplayBack(startTime: String?, endTime: String?) {}
                override fun onReplayBackEnd(fullFileName: String?) {}
                override fun onShowHistory() {}
                override fun onResolutionChange(resolution: Int) {}

                override fun showPtzLayout(_isShow: Boolean) {
                    super.showPtzLayout(_isShow)
                    showOrHidePtzLayout(_isShow, true);
                }

                override fun onFlagChange(playFrom: Int) {}


                // Keeps mRealPosition, mDeviceData and the title in step with the fragment, then
                // fetches RVC info for the new device so the zoom check uses its data.
                override fun onVideoChange(device: Device?, position: Int) {
                    KLog.i(TAG, "onVideoChanged pos:$position")
                    mRealPosition = position;
                    mDeviceData = candidateDevice[mRealPosition]
                    binding.shopSceneTitle.setText(mDeviceData?.name);
                    KLog.i(TAG, "new deviceID:" + mDeviceData?.id)
                    getTimeNvrTimezone();
                }

                // A true argument requests sensor portrait and false requests sensor landscape;
                // landScape and portrait then resize the layout for the new orientation.
                override fun landScapeOrPortrait(isLandScape: Boolean) {
                    requestedOrientation = if (isLandScape) ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }

                override fun onVideoSuccess(
                    isFlv: Boolean,
                    position: Int
                ) {

                }

                override fun onVideoPause(
                    isFlv: Boolean,
                    position: Int
                ) {

                }

                override fun onVideoFailure(
                    isFlv: Boolean,
                    position: Int
                ) {

                }
            }
        )
        videoPlayFragment?.setVideoPlayFrom(10003)
        addFragment(R.id.shop_scene_video_play_layout, videoPlayFragment, false)
    }


    /**
     * Only landscape and portrait are handled; any other orientation value leaves the layout as it
     * is.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resources.configuration.orientation = newConfig.orientation
        val orientation = resources.configuration.orientation
        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                landScape()
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                portrait()
            }
        }
    }

    /**
     * Applies the layout for the current orientation again on each resume.
     */
    override fun onResume() {
        super.onResume()
        if (DensityUtils.isLandscape(this)) {
            landScape()
        } else if (DensityUtils.isPortrait(this)) {
            portrait()
        }
    }

    /**
     * Back is always consumed: in landscape it only returns to portrait, and in portrait the page
     * finishes only when onNavigationClick returns true.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val orientation = resources.configuration.orientation
            when (orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                }

                Configuration.ORIENTATION_PORTRAIT -> {
                    if (onNavigationClick()) {
                        finish()
                    }
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Hides the app bar, scene title row and commit button, sets full-screen flags, and stretches
     * the video container to the full screen size; any exception is printed and the layout is left
     * partly changed.
     */
    private fun landScape() {
        try {
            //隐藏顶栏
            hideOrShowAppbar(true)
            binding.shopSceneTitleLayout.visibility = View.GONE
            binding.shopSceneCommit.visibility = View.GONE
            //隐藏状态栏
            val attr = window.attributes
            attr.flags = attr.flags or (WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.attributes = attr
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            val point = ScreenUtils.getScreenPoint(this)
            val width = point.x
            val height = point.y
            val surfaceViewParams = LinearLayout.LayoutParams(width, height)
            binding.shopSceneVideoPlayLayout.setLayoutParams(surfaceViewParams)
            if (videoPlayFragment != null && videoPlayFragment is VideoPlayFragment) {
                (videoPlayFragment as VideoPlayFragment).landScape()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Fetches RVC info for the current device and posts it to mVideoModel; a null result, a server
     * error or a failure leaves the previous value in place, so the zoom check keeps using it.
     */
    private fun getTimeNvrTimezone() {
        if (mDeviceData == null) {
            return;
        }
        val params: OkHttpRequestParams = OkHttpRequestParams()
        params.addBodyParameter("devicesId", mDeviceData?.id)
        VideoApi.getInstance().getVideoRVCInfo(params, object : OnResponseCallback<RvcVo?>() {
            override fun onSuccess(data: RvcVo?) {
                super.onSuccess(data)
                try {
                    data?.let {
                        // postValue delivers the new value on the main thread later, not at once.
                        mVideoModel?.mVideoRvc?.postValue(data);
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, errorMessage: String?) {
                super.onFailure(errorCode, errorMessage)
            }
        })
    }

    /**
     * Undoes landScape and sizes the video to 16:9 from the screen width, so a width of 1080 gives
     * a height of 1080 * 9 / 16 = 607 after integer division.
     */
    private fun portrait() {
        try {
            //显示顶栏
            hideOrShowAppbar(false)
            binding.shopSceneTitleLayout.visibility = View.VISIBLE
            binding.shopSceneCommit.visibility = View.VISIBLE
            //显示状态栏
            val attr = window.attributes
            attr.flags = (attr.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv())
            window.attributes = attr
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            val point = ScreenUtils.getScreenPoint(this)
            val width = point.x
            val height = width * 9 / 16
            val surfaceViewParams = LinearLayout.LayoutParams(width, height)
            binding.shopSceneVideoPlayLayout.setLayoutParams(surfaceViewParams)
            if (videoPlayFragment != null && videoPlayFragment is VideoPlayFragment) {
                (videoPlayFragment as VideoPlayFragment).portrait()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 回调出错
     */
    override fun saveSceneError(errorMsg: String?) {
        // This error code gets only a short toast asking for another device, and no failure
        // dialog.
        if (errorMsg == "PRESET_NO_HAVE_USED") {
            ToastUtil.showToast(this, getString(R.string.preset_bit_number_used_please_replace_device))
            return
        }
        mSweetAlertDialog = SweetAlertDialog(this, 1)
            .setTitleText(getString(R.string.scene_set_failed))
            .setConfirmText(getString(R.string.commit))
            .setConfirmClickListener(SweetAlertDialog.OnSweetClickListener { sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation() })
        if (mSweetAlertDialog != null) {
            mSweetAlertDialog?.show()
        }
    }

    /**
     * The cancel button returns RESULT_OK and closes the page, while the confirm button moves on
     * to the next scene.
     */
    override fun saveSceneSuccess(model: ShopSceneModel?) {
        isChanged = true
        mSweetAlertDialog = SweetAlertDialog(this, 2)
            .setTitleText(getString(R.string.scene_set_success))
            .setCancelText(getString(R.string.alarm_setting_back_to_list))
            .setConfirmText(getString(R.string.alarm_setting_next_scenery))
            .setCancelClickListener(SweetAlertDialog.OnSweetClickListener { sweetAlertDialog ->
                sweetAlertDialog.dismissWithAnimation()
                setResult(Activity.RESULT_OK)
                finish()
            })
            .setConfirmClickListener(SweetAlertDialog.OnSweetClickListener { sweetAlertDialog ->
                sweetAlertDialog.dismissWithAnimation()
                //略过上次的位置继续
                goNextScenery()
            })
        if (mSweetAlertDialog != null) {
            mSweetAlertDialog?.show()
        }
    }

    /**
     * 跳转到下一个场景
     */
    private fun goNextScenery() {
        // Advances only while a later scene exists: with 3 scenes, position 1 becomes 2, and at
        // position 2 the last-scene toast is shown instead.
        if (mSceneList != null && mPosition < mSceneList!!.size - 1) {
            mPosition++
            //重新获取信息
            presenter?.getDepSceneConfigs(this, shopId)
        } else {
            ToastUtil.showToast(this, R.string.tips_last_one_scenery, 3000)
        }
    }

    /**
     * Takes the new scene from mSceneList at mPosition, the list read from EasyDataStore, not from
     * the shopSceneModels argument, then clears the choice and disables commit before preselecting
     * again.
     */
    override fun getDepSceneConfigsSuccess(shopSceneModels: List<ShopSceneModel>) {
        mShopSceneModel = mSceneList?.get(mPosition)
        if (mShopSceneModel == null) { //异常
            finish()
            return
        }
        initTitle()
        isDisabled = -1
        binding.shopSceneCommit.isEnabled = false
        checkBoxSetting()
        //视频处理
        val presetNo = mShopSceneModel?.presetNo?.toInt()
        if (presetNo == null || presetNo >= 0) {
            videoPlayFragment?.changePresetPtz(presetNo)
        }
    }

    /**
     * Stores the choice in isDisabled and enables commit for any value; only 0, 1 and 2 highlight
     * one button in yellow and gray the other two, so any other value changes no styling.
     */
    fun changeSceneModel(model: Int) {
        binding.shopSceneCommit.isEnabled = true
        isDisabled = model
        when (model) {
            0 -> { //正常应用
                binding.shopSceneApply.setBackgroundResource(R.drawable.scene_mode_yellow_bg)
                binding.shopSceneApply.setTextColor(resources.getColor(R.color.main_text_yellow_color))
                binding.shopSceneNoFit.setBackgroundResource(R.drawable.scene_mode_gray_bg)
                binding.shopSceneNoFit.setTextColor(resources.getColor(R.color.main_text_black_color))
                binding.shopScenePersonUpload.setBackgroundResource(R.drawable.scene_mode_gray_bg)
                binding.shopScenePersonUpload.setTextColor(resources.getColor(R.color.main_text_black_color))
            }
            1 -> { //人工上报
                binding.shopSceneApply.setBackgroundResource(R.drawable.scene_mode_gray_bg)
                binding.shopSceneApply.setTextColor(resources.getColor(R.color.main_text_black_color))
                binding.shopSceneNoFit.setBackgroundResource(R.drawable.scene_mode_gray_bg)
                binding.shopSceneNoFit.setTextColor(resources.getColor(R.color.main_text_black_color))
                binding.shopScenePersonUpload.setBackgroundResource(R.drawable.scene_mode_yellow_bg)
                binding.shopScenePersonUpload.setTextColor(resources.getColor(R.color.main_text_yellow_color))
            }
            2 -> { //不适用
                binding.shopSceneApply.setBackgroundResource(R.drawable.scene_mode_gray_bg)
                binding.shopSceneApply.setTextColor(resources.getColor(R.color.main_text_black_color))
                binding.shopSceneNoFit.setBackgroundResource(R.drawable.scene_mode_yellow_bg)
                binding.shopSceneNoFit.setTextColor(resources.getColor(R.color.main_text_yellow_color))
                binding.shopScenePersonUpload.setBackgroundResource(R.drawable.scene_mode_gray_bg)
                binding.shopScenePersonUpload.setTextColor(resources.getColor(R.color.main_text_black_color))
            }
            else -> {}
        }
    }

    override fun getDepSceneConfigsError(errorMsg: String?) {}
    override fun getStoreInfoError(msg: String?) {}
    override fun getStoreInfoSuccess(statusModel: ShopStatus?) {}

    override fun onNetConnected(netType: NetUtils.NetType?) {}
    override fun onNetDisconnected() {}
}
