package com.dallalix.lib_video.fragment

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.audiolib.AudioSocketClient
import com.oblaria.audiolib.OnAudioActionCallback
import com.oblaria.lib_video.R
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.widget.AudioPopWindow
import com.dallalix.lib_video.widget.FilterVideoLookView
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.NameItemEntity
import com.teldatro.model.cruise.CruiseExecuteDate
import com.teldatro.model.cruise.video.CustomEventBean
import com.teldatro.model.ticket.TicketModel
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.video.AiPlaybackBean
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.LoginUtils
import com.socks.library.KLog
import java.text.SimpleDateFormat
import org.json.JSONException

class VideoFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(),
    IVideoPlayView {

    fun setVideoPlayFrom(videoPlayFrom: Int) {
    }

    private val mLoadingViews: List<View> = ArrayList()
    private var videoType: String? = null
    /**
     * Page count for LoopPagerAdapter. Positions are taken modulo this value, so it must be above
     * 0 once pages exist.
     */
    private var TOTAL_SIZE = 0
    private var viewPageChange = false// 是否是滑动切换


    fun initFragment(){
        // The download fragment is created only once. Later calls only push the current device
        // into it.
        if (mVideoDownloadFragment == null) {
            val cachedUser = LoginUtils.getCachedUser()
            mVideoDownloadFragment = VideoDownloadFragment.getInstance(videoType,cachedUser?.id.toString(), "INTENT_FROM_GLANCE", null ,mDeviceData,
                object : com.dallalix.lib_video.callback.IVideoActionCallback {
                    override fun showVideoDate(date: String?) {

                    }

                    override fun showPasswd() {

                    }

                    override fun showPosInformation(
                        selectIndex: Int,
                        list: List<TicketModel>?
                    ) {
                    }

                    override fun showTabBar(isShow: Boolean) {
                    }

                    override fun onAddEventClick(mPushStartTime: String?) {
                    }

                    override fun onEditEventClick(bean: CustomEventBean) {
                    }

                    override fun onEventClick(type: Int) {
                    }

                    override fun onTimeBarMove(currentTime: Long): Boolean {
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val date = dateFormat.format(currentTime)
                        // Always reports the move as handled.
                        return true
                    }

                    override fun playVideoBack(startTime: String?, endTime: String?) {

                        KLog.i(TAG, "playVideoBack callback startTime: $startTime , endTime:$endTime")

                        mStartTime = startTime
                        mEndTime = endTime
                        // The time view stays disabled until playback is requested again.
                        mVideoDownloadFragment?.setTimeViewEnable(false)
                        playVideoPlayback(startTime, endTime)
                        // Only one delayed 4099 message is kept pending. Each new playback request
                        // restarts the 2000 ms wait from the latest call.
                        if (mHandler.hasMessages(4099)) {
                            mHandler.removeMessages(4099)
                        }
                        mHandler.sendEmptyMessageDelayed(4099, 2000)
                    }

                    override fun onTimeBarAutoMove(currentTime: String?) {
                        pushStartTime = currentTime
                    }

                    override fun playVideoToLive() {
                        KLog.i(TAG, "mVideoDownloadFragment#playVideoToLive()")
                        // Returning to live reuses the close button's click handling.
                        binding.ivClose.performClick()
                    }

                    override fun onRefreshVideo() {
                    }

                    override fun onResetDownloadButton() {

                    }
                }, )

            addFragment(R.id.video_download_layout, mVideoDownloadFragment, false) //添加播放列表fragment
            mVideoDownloadFragment?.setFlag(2) //设置模式
            mVideoDownloadFragment?.setDeviceData(mDeviceData)
            // The fragment is added and then hidden straight away, so it stays invisible until
            // showFragment is called.
            hideFragment(mVideoDownloadFragment)
        } else {
            mVideoDownloadFragment?.setDeviceData(mDeviceData)
        }

    }


    override fun provideLayoutResourceID(): Int {
        return -1
    }



    protected fun addFragment(containerId: Int, fragment: Fragment?, addToBackStack: Boolean) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        // A null fragment throws NullPointerException here.
        fragmentTransaction.add(containerId, fragment!!)

        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null)
        }

        // commitAllowingStateLoss does not throw after state has been saved, but the change can be
        // lost if the fragment is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    fun showFragment(fragment: Fragment?) {

        val transaction = childFragmentManager.beginTransaction()
        transaction.show(fragment!!)
        transaction.commitAllowingStateLoss()
    }

    fun hideFragment(fragment: Fragment?) {

        val transaction = childFragmentManager.beginTransaction()
        transaction.hide(fragment!!)
        transaction.commitAllowingStateLoss()
    }


    override fun dealClickAction(v: View) {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {

    }

    override fun getCruiseExecuteDateList(list: List<CruiseExecuteDate?>) {
    }

    override fun getShopIds(list: List<AiPlaybackBean>) {
    }

    private var socketClient: AudioSocketClient? = null

    var audioPopWindow: AudioPopWindow? = null
    private var isPortrait = false
    var filterView: FilterVideoLookView? = null


    private val TAG = VideoFragment::class.java.simpleName

    companion object {
        fun getInstance(callback: IVideoActionCallback): VideoFragment {
            val fragment = VideoFragment()
            // The callback is only set through this factory. A fragment the system recreates with
            // the no-arg constructor has a null mCallback.
            fragment.mCallback = callback
            return fragment
        }
    }

    private var mCallback: IVideoActionCallback? = null

    var mShopTypeList: MutableList<NameItemEntity>? = null

    private var mDeviceData: Device? = null
    private var mDeviceList: List<Device> = ArrayList()
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var position: Int? = null

    var mVideoDownloadFragment: VideoDownloadFragment? = null

    interface IVideoActionCallback {
        fun onVideoStart()
        fun onVideoPause(isFlv: Boolean, position: Int)
        fun onVideoSuccess(isFlv: Boolean, position: Int)
        fun onVideoFailure(isFlv: Boolean, position: Int)
        fun onVideoChange(device: Device, position: Int)
        fun landScapeOrPortrait(isLandScape: Boolean)
        fun onQuickShot(path: String, sharePlace: Int)
        /**
         * Members with bodies are optional for implementers. The others must be overridden.
         */
        fun onShowHistory() {}
        fun onShopSelect(isRight: Boolean, favorShop: FavorShop) {}
        fun onResolutionChange(isSlave: Int) {}
        fun onSpeedSelect(currentSpeed: Int) {}
        fun onFlagChange(flag: Int)
        fun onReplayBack(startTime: String, endTime: String) {}
        fun onReplayBackEnd(startTime: String) {}
        fun onTempPhotoClick() {}
        fun onSnapShot(data: ShakeCheckEntity)
    }


    private inner class CustomPageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}
        override fun onPageSelected(position: Int) {
            KLog.i(TAG, " on page selected" + position)
            // An index outside mDeviceList throws IndexOutOfBoundsException.
            val deviceData = mDeviceList[position]
            startChangeVideo(position)
            // The flag is set after startChangeVideo, so code run inside that call still sees the
            // earlier value.
            viewPageChange = true
        }

        override fun onPageScrollStateChanged(arg0: Int) {}
    }

    private inner class LoopPagerAdapter : PagerAdapter() {

        // 切换页卡的个数
        override fun getCount(): Int {
            return TOTAL_SIZE
        }

        override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
            // instantiateItem returns the page view itself, so the key is compared by identity.
            return arg0 === arg1
        }

        // 切换到下一页时销毁当前的view对象
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Maps the pager position onto a reused view. With TOTAL_SIZE 3, position 4 gives view
            // 1. A TOTAL_SIZE of 0 makes the modulo throw ArithmeticException.
            val mPosition = position % TOTAL_SIZE
            val removeView = mLoadingViews[mPosition]
            // Views are shared across positions, so a view is removed only while it is still
            // attached.
            if (removeView.parent != null) {
                container.removeView(removeView)
            }
        }

        // 切换到下一页时创建view对象
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val mPosition = position % TOTAL_SIZE
            val addView = mLoadingViews[mPosition]
            // A view that is already attached is returned as it is, because adding a view that has
            // a parent throws IllegalStateException.
            if (addView.parent == null) {
                container.addView(addView)
            }
            return addView
        }
    }

    interface IVideoFLVActionCallback {
        fun onGetFlvSuccess(url: String)
        fun onGetFlvFailed()
    }

    private fun initSocket() {
        socketClient = AudioSocketClient.getInstance(1002, object : OnAudioActionCallback {
            override fun onDisconnected() {

                // Socket events are ignored unless the user turned audio on. Portrait reports
                // through the pop window and landscape through the wave layout.
                if (audioEnableByUser) {
                    if (isPortrait) {
                        audioPopWindow?.setError()
                    } else {
                        setWaveAudioError()
                    }
                }
            }

            override fun onConnected() {

                if (audioEnableByUser) {
                    if (isPortrait) {
                        audioPopWindow?.sendTimeMessage()
                    } else {
                        showAudioLayout()
                    }
                }
            }

            override fun onResponse(message: String) {
                try {
                    val jsonObject = org.json.JSONObject(message)
                    val session = jsonObject.optString("session")
                    // The audio call is posted only when the reply carries a non-empty session.
                    // Malformed JSON is only printed.
                    if (!TextUtils.isEmpty(session)) {
                        // Throws ClassCastException if the host activity is not an
                        // HttpCycleContext.
                        val requestParam = OkHttpRequestParams(mActivity as HttpCycleContext)
                        val jsonObject1 = JSONObject()
                        jsonObject1.put("devicesId", mDeviceData?.id)
                        jsonObject1.put("sessionId", session)
                        requestParam.applicationJson(jsonObject1)
                        OkHttpRequest.post("teldatro-device/audio/startOnvifAudioCall", requestParam, object : StringHttpRequestCallback() {})
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun onRecordAudio(out: ByteArray?) {
                TODO("Not yet implemented")
            }

            override fun onAudioSize(vb: Double) {
            }
        })
        socketClient?.setAudioSleepTime(25)
    }

    private fun getDepartmentTypeList() {
        val params = OkHttpRequestParams()
        val userInfo = LoginUtils.getCachedUser()
        params.addBodyParameter("groupId", userInfo?.groupId.toString())
        OkHttpRequest.get(DataManager.Store.GET_ALL_DEPARTMENT_TYPE, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    // A reply that is not JSON, or has isError set, leaves mShopTypeList and the
                    // filter unchanged.
                    if (!org.json.JSONObject(result).optBoolean("isError")) {
                        val data = org.json.JSONObject(result).optString("data")
                        mShopTypeList = JSON.parseArray(data, NameItemEntity::class.java)
                        if (!ListUtils.isEmpty(mShopTypeList)) {
                            // An "all" entry with id -1 goes first only when there are at least
                            // two types. A single type is shown without it, and an empty or null
                            // list is passed on unchanged.
                            if (mShopTypeList!!.size > 1) {
                                mShopTypeList?.add(0, NameItemEntity(-1, getString(R.string.all), null))
                            }
                        }
                        filterView?.setShopTypes(mShopTypeList)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }
}
