/*
 * Shows a batch of devices to inspect, fetched from the initRandomCheck endpoint, and replaces the
 * batch when the phone is shaken or a tip view is tapped. Each request callback parses the nested
 * JSON into mGetListData, then posts message 4097. The handler for 4097 swaps the adapter list and
 * starts one snapshot request per entity. Snapshot callbacks write picture data back into those
 * same entity objects and refresh the adapter. Shaking is ignored until the first response has
 * shown the total count (isInitCheck) and while a reload is pending (isLoadingDataNow). EventBus
 * events patch an item's image after editing, or drop the entity a problem was just created from.
 */
package com.teldatro.lib_patrol_shop.activity

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.os.Message
import android.os.Vibrator
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.dallalix.lib_video.utils.VideoViewUtils
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.sign.SignApi
import com.teldatro.api.video.VideoApi
import com.teldatro.event.picture.DvcPicChanged
import com.teldatro.event.problem.CheckProblemOperateFinishedEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.ShakeCheckAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityShakeCheckBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseShakeFilterFragment
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ShakeDetector
import com.teldatro.utils.SoundPlayer
import com.teldatro.utils.TLog
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import java.io.Serializable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Screen logic lives in the ToolbarActivity hooks (provideViewBindingView, initViews, addEvents,
 * handlerLocalMessage) rather than in onCreate.
 */
class ShakeCheckActivity : ToolbarActivity() {

    private lateinit var binding: ActivityShakeCheckBinding

    override fun provideViewBindingView(): View {
        binding = ActivityShakeCheckBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        private const val TAG = "ShakeCheckActivity"
        /**
         * MSG_SHAKE restarts the shake detector after its post-shake pause. MSG_CHANGE_INFO shows
         * the total and enables shaking.
         */
        private const val MSG_SHAKE = 0x10001
        private const val MSG_CHANGE_INFO = 0x10002
    }

    /**
     * Rows currently shown. The same reference is handed to the picture pager and is the list
     * problem-created entities are removed from.
     */
    private var mListData: MutableList<ShakeCheckEntity>? = ArrayList()
    /**
     * Latest batch parsed from the server, held here until message 4097 moves it into mListData on
     * the handler.
     */
    private var mGetListData: MutableList<ShakeCheckEntity>? = ArrayList()


    private var mShakeDetector: ShakeDetector? = null
    private var mVibrator: Vibrator? = null

    /**
     * Must run before onResume's start() call, since mShakeDetector is only created here.
     */
    private fun initShaker() {
        mVibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        mShakeDetector = ShakeDetector(this)
        mShakeDetector!!.registerOnShakeListener(object : ShakeDetector.OnShakeListener {
            override fun onShake() {
                // Drops shakes before the first load has reported its total and while a reload
                // requested by onRequestChange has not yet answered.
                if (isLoadingDataNow || !isInitCheck) {
                    return
                }
                mVibrator?.vibrate(500)
                SoundPlayer.play(this@ShakeCheckActivity, R.raw.shake)
                // The detector is paused so one physical shake cannot fire several reloads.
                // MSG_SHAKE restarts it 1500 ms later, whether or not the request has finished.
                mShakeDetector?.stop()
                onRequestChange()
                mHandler.sendEmptyMessageDelayed(MSG_SHAKE, 1500)
            }
        })
    }

    override fun onClick(v: View) {

    }

    override fun handlerLocalMessage(msg: Message?) {
        when (msg?.what) {

            MSG_SHAKE -> {
                mShakeDetector?.start()
            }
            MSG_CHANGE_INFO -> {
                // Only the first load sends this message, so isInitCheck stays false until the
                // total count is known.
                isInitCheck = true
                binding.shakeCheckInfo.text = getString(R.string.shake_check_info, mTotalCount)
                return
            }

            // server data loaded
            4097 -> {
                // An empty batch leaves the current rows untouched and only shows a toast.
                if (mGetListData?.size == 0) {
                    CommonUtils.showToast(this, getString(R.string.current_all_equipment_re_round_inspection))
                    return
                }
                // The new batch becomes the visible list. Every entity gets a fresh snapshot
                // request, so thumbnails show current frames instead of whatever URL came with the
                // list.
                mListData = mGetListData
                if (mListData != null) {
                    for (entity in mListData!!) {
                        doSnapshotRequest(entity)
                    }
                }

                mListViewAdapter?.clearList()
                mListViewAdapter?.list = mListData
                mListViewAdapter?.notifyDataSetChanged()
                // Scrolls back to the first row and hides the tip view once a batch is shown.
                binding.shakeCheckListView.setSelection(0)
                binding.shakeCheckTips.visibility = View.GONE
            }
        }
    }

    override fun addEvents() {
        // Both views request a new batch. Only shakeCheckTips adds the vibration and sound that a
        // real shake gives, and neither is blocked by the isInitCheck or isLoadingDataNow guards.
        binding.shakeCheckRightTips.setOnClickListener {
            onRequestChange()
        }
        binding.shakeCheckTips.setOnClickListener {
            mVibrator?.vibrate(500)
            SoundPlayer.play(this@ShakeCheckActivity, R.raw.shake)
            onRequestChange()
        }
    }

    /**
     * Read from data.total of the first response only and shown through the shake_check_info
     * format string.
     */
    private var mTotalCount: Int = 0
    private var isInitCheck = false
    /**
     * Set in the onStart callback of onRequestChange and cleared on its success or failure. The
     * first load never sets it.
     */
    private var isLoadingDataNow = false

    private var filterFragment: CruiseShakeFilterFragment? = null

    internal var mListViewAdapter: ShakeCheckAdapter? = null

    /**
     * Fallback row for DvcPicChanged events that carry position -1.
     */
    private var mCurrentClickPos: Int = 0

    /**
     * Entity last sent to problem creation. It is removed from the list when
     * CheckProblemOperateFinishedEvent arrives.
     */
    private var checkEntity: ShakeCheckEntity? = null


    /**
     * The drawer is locked closed, so the filter panel opens only through toggleRightSliding. The
     * first batch is requested before the adapter exists, and its rows are attached later on
     * message 4097.
     */
    override fun initViews() {
        setTitle(R.string.title_shake_check)
        initShaker()
        initFilter()
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        postInitRandomCheck()

        mListViewAdapter = ShakeCheckAdapter(this@ShakeCheckActivity, object : ShakeCheckAdapter.IShakeCheckListener {
            override fun onPlay(position: Int) {
                readyGo2Play(position)
            }

            override fun onImage(position: Int) {
                mCurrentClickPos = position
                var bundle = Bundle()
                        .apply {
                            putString("INTENT_FROM", "INTENT_FROM_RANDOM_CHECK")
                            putInt("INTENT_IMAGE_POS", position)
                            // The whole list goes along with the tapped position, so the pager can
                            // page through every row. Edits come back as DvcPicChanged.
                            putSerializable("INTENT_IMAGE_TAG", mListData as Serializable?)
                        }
                OvoRouter.build("/lib_picture_center/PicModifyPagerActivity")
                        .with(bundle)
                        .navigation()
            }

            override fun onShare(entity: ShakeCheckEntity) {
                checkEntity = entity
                val bundle = Bundle().apply {
                    putString("INTENT_IMAGE_URL", entity.url)
                    putString("INTENT_SHOP_NAME", entity.shopName)
                    putString("INTENT_IMAGE_ID", entity.id)
                    putInt("INTENT_SHOP_ID", entity.shopId)
                    putInt("INTENT_SOURCE_TYPE", 2)
                }
                OvoRouter.build("/libproblem/ProblemQuickCreateActivity")
                        .with(bundle)
                        .navigation()
            }

            override fun onRefresh(position: Int) {
                // Re-requests the snapshot for just this row.
                doSnapshotRequest(mListData?.get(position))

            }
        })
        // 设置默认适配器
        binding.shakeCheckListView.adapter = mListViewAdapter
        val reason = getString(com.teldatro.lib_common.R.string.request_access_cruise_storage_reason)
        PermissionUtil.getInstance()
                ?.requestPermissionAndShowDialog(this@ShakeCheckActivity, reason, "STORAGE", object : PermissionUtil.PermissionRequestSuccessDialogListener {
                    override fun permissionRequestCancel() {

                    }

                    override fun permissionRequestRefuse(permissionRequestEntity: PermissionEntity?) {
                        val permissionType = permissionRequestEntity?.permissionType
                        // The refusal is stored as JSON under its permission type key. A toast is
                        // shown only when permissionStatus equals 1.
                        val entityJson = JsonUtil.objectToJson(permissionRequestEntity)
                        if (permissionType != null) {
                            EasyDataStore.putData(mContext, permissionType, entityJson)
                        }
                        // 拒绝并且不再询问之后单独处理除权限更改之外的事情
                        if (permissionRequestEntity != null && 1 == permissionRequestEntity.permissionStatus) {
                            CommonUtils.showToast(mContext, getString(R.string.no_storage_info))
                        }
                    }

                    override fun permissionRequestSuccess(permissionName: String?) {

                    }

                },  Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    }

    override fun onNetDisconnected() {

    }
    override fun onNetConnected(netType: NetUtils.NetType?) {

    }

    private fun initFilter() {
        val displayMetrics = DisplayMetrics() // 初始化dm
        // The filter panel is sized to the full screen width, so the open drawer covers the whole
        // list.
        windowManager.defaultDisplay.getMetrics(displayMetrics) //获取屏幕分辨率到dm中
        val layoutParams = binding.filterFrameLayout.layoutParams
        layoutParams.width = displayMetrics.widthPixels
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.filterFrameLayout.layoutParams = layoutParams
        filterFragment = CruiseShakeFilterFragment.getInstance(object : CruiseShakeFilterFragment.ICallback {
            override fun onAllCheck() {

            }

            override fun onSaveConfig(ids: String?) {

            }

            override fun onSaveSingleChoice(id: String?) {

            }
           override fun onBack() {
                // The fragment's back action goes through toggleRightSliding, which closes the
                // drawer since it is open at that point.
                toggleRightSliding()
            }
        })
        addFragment(R.id.filter_frame_layout, filterFragment!!, false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_configure, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_config -> {
                // Taps repeated within 600 ms are swallowed, so a double tap cannot open and then
                // immediately close the drawer.
                if (CommonUtils.isFastRepeatClick(600)) {
                    return true
                }
                toggleRightSliding()
            }
        }
        // Reached after a toggle too, so the base class still sees the item.
        return super.onOptionsItemSelected(item)
    }

    private fun toggleRightSliding() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
        } else {
            binding.drawerLayout.openDrawer(GravityCompat.END)
        }
    }

    override fun onResume() {
        super.onResume()
        // The detector runs only while the activity is resumed.
        mShakeDetector?.start()
    }

    override fun onPause() {
        super.onPause()
        // Drops any pending restart, so a delayed MSG_SHAKE cannot turn the detector back on while
        // paused.
        mHandler.removeMessages(MSG_SHAKE)
        mShakeDetector?.stop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DvcPicChanged?) {
        if (event == null) {
            return
        }
        val imagePath = event.imagePath
        var position = event.position
        if (TextUtils.isEmpty(imagePath)) {
            return
        }
        if (position == -1) {
            position = mCurrentClickPos
        }
        mListViewAdapter?.list?.get(position)?.let { it.url = "file://$imagePath" }
        mListViewAdapter?.notifyDataSetChanged()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CheckProblemOperateFinishedEvent?) {
        if (event == null) {
            return
        }
        checkEntity?.let { mListData?.remove(it) }
        val remaining = mListData?.toList()
        mListViewAdapter?.clearList()
        remaining?.let { mListViewAdapter?.list?.addAll(it) }

        mListViewAdapter?.notifyDataSetChanged()
    }


    /**
     * First load, with a 60 000 ms timeout. The expected shape is
     * {"isError":false,"data":{"total":N,"data":[...]}}. The total is read and MSG_CHANGE_INFO
     * sent before the list is checked, so shaking is enabled even when no list is returned.
     */
    private fun postInitRandomCheck() {
        // post请求
        val params = OkHttpRequestParams(this)
        startDialog(getString(R.string.shake_check_init_msg))
        OkHttpRequest.post("shopweb-check/live-check-task-model/initRandomCheck",
                params, 1000 * 60, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                TLog.d(TAG, result)
                closeDialog()
                if (!JSONObject(result).optBoolean("isError")) {
                    val jsonDatail = JSONObject(result).optJSONObject("data")
                    mTotalCount = jsonDatail?.optInt("total") ?: 0
                    mHandler.sendEmptyMessage(MSG_CHANGE_INFO)
                    val data = JSONObject(result).optString("data")
                    // Skips parsing when data is absent or its text is "null", leaving the shown
                    // rows unchanged.
                    if (data != null && data.trim { it <= ' ' } != "null") {
                        val dataList = JSONObject(data).optString("data")
                        val listType = object : TypeToken<List<ShakeCheckEntity>>() {
                        }.type
                        // The nested data.data array is parsed with Gson into a ShakeCheckEntity
                        // list. Nothing is shown until message 4097 is handled.
                        mGetListData = GsonUtils.fromJson<List<ShakeCheckEntity>>(dataList, listType) as MutableList<ShakeCheckEntity>?
                        mHandler.sendEmptyMessage(4097)
                    }
                } else {
                    CommonUtils.showToast(this@ShakeCheckActivity, JSONObject(result).optString("message"))
                }

            }

            override fun onFailure(failureCode: Int, msg: String?) {
                TLog.d(TAG, msg)
                closeDialog()
                CommonUtils.showToast(this@ShakeCheckActivity, getString(R.string.shake_check_init_error_msg))
            }

            override fun onStart() {

            }
        })
    }


    /**
     * Reload used by shakes and taps. It hits the same endpoint but ignores total, so the info
     * text keeps the first count. The failure toast shows the raw message instead of a fixed
     * string.
     */
    private fun onRequestChange() {
        val params = OkHttpRequestParams(this)
        startDialogFinish(getString(R.string.dialog_wait_message),
                "shopweb-check/live-check-task-model/initRandomCheck", params, false)
        OkHttpRequest.post("shopweb-check/live-check-task-model/initRandomCheck",
                params, 1000 * 60, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                isLoadingDataNow = false
                closeDialog()
                TLog.d(TAG, result)
                if (!JSONObject(result).optBoolean("isError")) {
                    val data = JSONObject(result).optString("data")
                    if (data != null && data.trim { it <= ' ' } != "null") {
                        val dataList = JSONObject(data).optString("data")
                        val listType = object : TypeToken<List<ShakeCheckEntity>>() {
                        }.type
                        mGetListData = GsonUtils.fromJson<List<ShakeCheckEntity>>(dataList, listType) as MutableList<ShakeCheckEntity>?
                        mHandler.sendEmptyMessage(4097)
                    }
                } else {
                    CommonUtils.showToast(this@ShakeCheckActivity, JSONObject(result).optString("message"))
                }

            }

            override fun onStart() {
                // Blocks further shakes until onSuccess or onFailure clears the flag.
                isLoadingDataNow = true
            }

            override fun onFailure(failureCode: Int, msg: String?) {
                isLoadingDataNow = false
                closeDialog()
                CommonUtils.showToast(this@ShakeCheckActivity, msg)
            }
        })
    }


    override fun titleMiddle(): Boolean {
        return true
    }

    override fun canBack(): Boolean {
        return true
    }


    private fun readyGo2Play(position: Int) {

        // Reads from the adapter's list, so the position matches the row as currently displayed.
        val playList = mListViewAdapter?.list
        val curShakeCheckEntity = playList?.get(position)
        val sourceDeviceID = curShakeCheckEntity?.devicesId
        KLog.i(TAG, "readyGo2Play($position) deviceID:$sourceDeviceID ~")
        // Opens normal video playback for the row's device, labelled with its shop name.
        CommonIntentUtils.goToPlayVideo(this, sourceDeviceID, "VIDEO_NORMAL",
                0, curShakeCheckEntity?.shopName, "INTENT_FROM_MINE", null)
    }


    /**
     * Loads the device's RVC settings onto the entity, then takes a snapshot with them, letting
     * doSnapshotRequest pick the EZ path when thirdPartType calls for it.
     */
    private fun getVideoConfig(shakeCheckEntity: ShakeCheckEntity?) {
        KLog.i(TAG, "getVideoConfig(deviceId: ${shakeCheckEntity?.devicesId})~")
        val params = OkHttpRequestParams()
        params.addBodyParameter("devicesId", shakeCheckEntity?.devicesId)
        VideoApi.getInstance().getVideoRVCInfo(params, object : OnResponseCallback<RvcVo>() {
            override fun onSuccess(data: RvcVo?) {
                super.onSuccess(data)
                KLog.i(TAG, "getVideoConfig#hasYsAppKey:${data?.ysAppKey != null},hasDeviceToken:${data?.deviceToken != null}")

                KLog.i(TAG, "$data")
                shakeCheckEntity?.rvcVo = data
                doSnapshotRequest(shakeCheckEntity)

            }

        })
    }

    fun doSnapshotRequest(shakeCheckObj: ShakeCheckEntity?) {
        val params = OkHttpRequestParams()
        // Without rvcVo the type defaults to "0". VideoViewUtils.isEZUIPlayerPart decides which
        // snapshot endpoint is used.
        var thirdPartType: String = shakeCheckObj?.rvcVo?.thirdPartType ?: "0"
        var isEZUIPlayerPart = VideoViewUtils.isEZUIPlayerPart(thirdPartType)
        if (isEZUIPlayerPart) {
            val ysToken = shakeCheckObj?.rvcVo?.ysToken
            val ysMac = shakeCheckObj?.rvcVo?.ysMac
            val channelNo = shakeCheckObj?.rvcVo?.ysChannel
            params.addBodyParameter("accessToken", ysToken)
            params.addBodyParameter("deviceSerial", ysMac)
            // The EZ path sends token, serial and channel, with the channel defaulting to "1". The
            // result is read from data.picUrl.
            params.addBodyParameter("channelNo", channelNo ?: "1")
            SignApi.getInstance()
                    .snapEZshotWithTimeOut(params, object : StringHttpRequestCallback() {
                        override fun onSuccess(data: String?) {
                            super.onSuccess(data)
                            KLog.i(TAG, "onSuccess#EZ~$data")
                            var dataObj = JSONObject(data).optJSONObject("data")
                            val picUrl = dataObj?.optString("picUrl")
                            // A missing or empty picUrl keeps the old image and shows the failure
                            // toast.
                            if (picUrl == null || picUrl.isEmpty()) {
                                ToastUtil.showToast(this@ShakeCheckActivity, getString(R.string.header_failed))
                                return
                            }

                            shakeCheckObj?.url = picUrl
                            mListViewAdapter?.notifyDataSetChanged()
                        }
                    })

        } else {
            // The other path posts deviceId as a JSON body. The reply's picture id and depId
            // become the entity's id and shopId, which the share flow then sends to problem
            // creation.
            params.convertApplicationJson("deviceId", shakeCheckObj?.devicesId)
            SignApi.getInstance()
                    .snapshotWithTimeOut(params, object : OnResponseCallback<ShakeCheckEntity>() {
                        override fun onSuccess(data: ShakeCheckEntity?) {
                            super.onSuccess(data)
                            if (data != null) {
                                shakeCheckObj?.url = data.url
                                shakeCheckObj?.id = data.pic.id
                                shakeCheckObj?.shopId = data.pic.depId
                                shakeCheckObj?.shopName = data.shopName
                                mListViewAdapter?.notifyDataSetChanged()
                            }
                        }

                        override fun onSuccessError(resultCode: String?, msg: String?) {
                            KLog.i(TAG, "onSuccessError resultCode:$resultCode msg:$msg")
                            super.onSuccessError(resultCode, msg)
                            // The code "404001" is compared against msg, not resultCode, to choose
                            // the device-offline toast. Any other error shows the generic failure
                            // toast.
                            if ("404001" == msg) {
                                ToastUtil.showToast(this@ShakeCheckActivity, getString(R.string.resp_device_offline))
                            } else {
                                ToastUtil.showToast(this@ShakeCheckActivity, getString(R.string.header_failed))
                            }
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            KLog.i(TAG, "onFailure errorCode:$errorCode msg:$msg")
                            ToastUtil.showToast(this@ShakeCheckActivity, getString(R.string.header_failed))
                        }
                    })
        }
    }


}
