/*
 * Walks the user through a list of goods items, checking each one either by scanning its barcode
 * or by taking a photo that is uploaded. The presenter loads categories, getScanGoodsList filters
 * them into scanGoodsList, and a horizontally snapping RecyclerView shows them. currentSearchIndex
 * marks the item being checked, and every page change goes through changePagerSwitch. Each result
 * sets isRight on the item (0 mismatch, 1 match, 2 photo) and posts a GOODS_SCAN_RESULT
 * WebViewInteractionEvent on EventBus. Two delayed runnables on mHandler advance or restart the
 * camera after 2 seconds, and each user action cancels both first so a stale timer cannot fire.
 */
package com.teldatro.train.ui.operation.activity

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.cameraview.ffmpeg.RenderScriptUtils
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.util.CameraUtils
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.event.webview.WebViewInteractionEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.train.CategoryDetail
import com.teldatro.model.train.OperateGoodsDetail
import com.teldatro.model.train.ScanResult
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.scan.multiple.decode.OnScanCallback
import com.teldatro.scan.multiple.model.ShotEvent
import com.teldatro.scan.multiple.view.ScanShotView
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityScanMultipleBinding
import com.teldatro.train.ui.operation.adapter.ScanGoodsDefaultAdapter
import com.teldatro.train.ui.operation.presenter.MultipleScanPresenter
import com.teldatro.train.ui.operation.utils.DataHelp
import com.teldatro.train.ui.operation.view.MultipleScanView
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.water.WaterConfigUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MultipleBarcodeScanActivity
    : BaseMvpActivity<MultipleScanView, MultipleScanPresenter>(), MultipleScanView {

    private lateinit var binding: ActivityScanMultipleBinding

    // Read from the intent extra TAG_CHECK_OPERATE_ID (default 0) and passed to
    // presenter.getScanGoodsList to fetch the categories.
    private var checkOperateId: Int = 0

    // Used only to choose the starting item through DataHelp.findBusinessGoodsPosition once the
    // list has loaded.
    private var businessId: Int = 0

    // Holds only details with detailType 2 that DataHelp says need scanning. It is indexed with
    // currentSearchIndex in parallel with adapter.mList, so both must keep the same order.
    private var scanGoodsList = mutableListOf<OperateGoodsDetail>()

    private lateinit var adapter: ScanGoodsDefaultAdapter

    // Index of the item being checked, into both scanGoodsList and adapter.mList. It is set by
    // changePagerSwitch and by getScanGoodsList.
    private var currentSearchIndex: Int = 0

    // True means barcode-scan mode and false means photo mode. It decides whether restarts call
    // restartScan or restartTakePhoto.
    private var cameraModeScan: Boolean = true

    override fun createPresenter(): MultipleScanPresenter {
        return MultipleScanPresenter()
    }

    // A null bundle leaves both ids at 0.
    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            checkOperateId = it.getInt("TAG_CHECK_OPERATE_ID", 0)
            businessId = it.getInt("TAG_BUSINESS_ID", 0)
        }
    }

    override fun addEvents() {
        binding.btnClose.setOnClickListener {
            onBackPressed()
        }
        binding.ivTakeMode.setOnClickListener {
            // Clicks within 500 ms of the previous one are ignored, so the mode cannot flip twice
            // from one tap.
            if (CommonUtils.isFastRepeatClick(500)) return@setOnClickListener
            // Pending result timers are dropped so a queued auto-advance or rescan cannot act
            // after the mode has changed.
            mHandler.removeCallbacks(autoRescan)
            mHandler.removeCallbacks(autoSwitchRunnable)
            binding.cvToastLayout.visibility = View.GONE
            // Switching to photo mode hides the viewfinder, shows the shutter button and restarts
            // the camera for capture. The else branch reverses every step.
            if (cameraModeScan) {
                binding.scanSurfaceView.setScanMode(false)
                cameraModeScan = false
                binding.ivTakeMode.background = ContextCompat.getDrawable(this, R.drawable.ico_scan_mode)
                binding.scanSurfaceView.viewfinderView.visibility = View.GONE
                binding.flTakePhoto.visibility = View.VISIBLE
                binding.scanSurfaceView.restartTakePhoto()
            } else {
                binding.scanSurfaceView.setScanMode(true)
                cameraModeScan = true
                binding.ivTakeMode.background = ContextCompat.getDrawable(this, R.drawable.ico_take_photo_white)
                binding.flTakePhoto.visibility = View.GONE
                binding.scanSurfaceView.viewfinderView.visibility = View.VISIBLE
                binding.scanSurfaceView.restartScan()
            }
        }
        binding.ivTakePhoto.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(500)) return@setOnClickListener
            // The captured frame is handled later by onEventMainThread, which turns a ShotEvent
            // into the preview.
            binding.scanSurfaceView.cameraManager.taskPicture(true)
        }
        binding.tvToastOperation.setOnClickListener {
            // Moves only when a later item exists. For example, with 5 items at index 3 it moves
            // to 4; at index 4 the tap does nothing. lastIndex is updated so the idle-scroll
            // listener does not dispatch the same page again.
            if (currentSearchIndex < adapter.mList.size - 1) {
                mHandler.removeCallbacks(autoRescan)
                mHandler.removeCallbacks(autoSwitchRunnable)
                val count = currentSearchIndex + 1
                (binding.rvSelectGoods.layoutManager as LinearLayoutManager).scrollToPosition(count)
                changePagerSwitch(count)
                lastIndex = count
            }
        }
    }

    override fun addContentView() {
        binding = ActivityScanMultipleBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    override fun initViews() {

        // Keeps the screen on while the camera is in use.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ImmersionBar.with(this)
                .statusBarView(binding.fakeStatusBar)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(true)
                .transparentStatusBar()
                .init()

        // The tips overlay hides itself after 3 seconds.
        mHandler.postDelayed({
            binding.flShowTips.visibility = View.GONE
        }, 3000)

        binding.scanSurfaceView.init(this)

        binding.scanSurfaceView.setOnScanCallback(object : OnScanCallback {
            override fun onScanSuccess(resultTxt: String) {
                // Scans that arrive before the goods list has loaded are ignored.
                if (ListUtils.isEmpty(scanGoodsList).not()) {
                    // Scanning stops while the result toast shows, so the same code is not
                    // reported again until a restart.
                    binding.scanSurfaceView.stopScan()
                    if (binding.scanSurfaceView.isResultPointViewShow) {
                        binding.scanSurfaceView.hideResultPointView()
                    }
                    val webViewInteractionEvent = WebViewInteractionEvent()
                    webViewInteractionEvent.type = "GOODS_SCAN_RESULT"
                    // barCode may hold several codes separated by commas, and any one matches by
                    // exact string equality. For example, "111,222" accepts "222", but "111, 222"
                    // splits to " 222", which does not equal "222".
                    val needScanCodes = scanGoodsList[currentSearchIndex].barCode.split(",")
                    if (needScanCodes.contains(resultTxt)) {
                        showMessage(this@MultipleBarcodeScanActivity, 1)
                        adapter.mList[currentSearchIndex].isRight = 1
                        webViewInteractionEvent.jsonDataStr = GsonUtils.toJson(ScanResult(scanGoodsList[currentSearchIndex].id, true, "scan", ""))
                        mHandler.removeCallbacks(autoRescan)
                        mHandler.removeCallbacks(autoSwitchRunnable)
                        // On a match, the view moves to the next item after 2 seconds.
                        mHandler.postDelayed(autoSwitchRunnable, 2000)
                    } else {
                        showMessage(this@MultipleBarcodeScanActivity, 0)
                        adapter.mList[currentSearchIndex].isRight = 0
                        webViewInteractionEvent.jsonDataStr = GsonUtils.toJson(ScanResult(scanGoodsList[currentSearchIndex].id, false, "scan", ""))
                        mHandler.removeCallbacks(autoRescan)
                        mHandler.removeCallbacks(autoSwitchRunnable)
                        // On a mismatch, the camera restarts on the same item after 2 seconds.
                        mHandler.postDelayed(autoRescan, 2000)
                    }
                    // The row is redrawn so its new isRight state shows before the event goes out.
                    adapter.notifyItemChanged(currentSearchIndex)
                    EventBus.getDefault().post(webViewInteractionEvent)
                }
            }

            override fun onStopScan() {
                binding.btnClose.visibility = View.GONE
            }

            override fun onRestartScan() {
                binding.btnClose.visibility = View.VISIBLE
            }

            override fun onFail(msg: String) {
                Toast.makeText(this@MultipleBarcodeScanActivity, msg, Toast.LENGTH_SHORT).show()
            }

        })

        binding.scanSurfaceView.setScanConfig()

        binding.scanShotView.setOnShotClickListener(object : ScanShotView.OnShotClickListener {
            override fun onConfirm(bitmap: Bitmap?) {
                // A null result from saveBitmap becomes an empty path before the upload.
                val filePath = BitmapUtils.saveBitmap(bitmap) ?: ""
                uploadPicture(filePath)
            }

            override fun onCancel() {
                // Cancelling the preview discards the shot and goes back to live capture in photo
                // mode.
                binding.scanShotView.visibility = View.GONE
                binding.scanSurfaceView.restartTakePhoto()
            }
        })
        // 开启滚动效果
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.rvSelectGoods)
        // 防止滑动冲突
        binding.rvSelectGoods.isNestedScrollingEnabled = false
        // The adapter's rescan action clears the timers and toast and restarts scanning on the
        // current item.
        adapter = ScanGoodsDefaultAdapter(this, object : ScanGoodsDefaultAdapter.CallBack {
            override fun reScan() {
                mHandler.removeCallbacks(autoRescan)
                mHandler.removeCallbacks(autoSwitchRunnable)
                binding.cvToastLayout.visibility = View.GONE
                binding.scanSurfaceView.restartScan()
            }
        })
        // Each page selection routes to changePagerSwitch, which resets the toast and camera for
        // the new item.
        binding.rvSelectGoods.addOnPageChangeListener { changePagerSwitch(it) }
        binding.rvSelectGoods.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling settles, the first fully visible item counts as the selected
                // page. It is dispatched only if it differs from lastIndex, so one swipe does not
                // select a page twice.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (lastIndex != firstCompletelyVisibleItemPosition) {
                        binding.rvSelectGoods.dispatchOnPageSelected(firstCompletelyVisibleItemPosition)
                        lastIndex = firstCompletelyVisibleItemPosition
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any scroll motion cancels both timers, so an auto-advance cannot fight a manual
                // swipe.
                mHandler.removeCallbacks(autoRescan)
                mHandler.removeCallbacks(autoSwitchRunnable)
            }
        })
        binding.rvSelectGoods.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvSelectGoods.adapter = adapter
        // The list is requested last, after the adapter and layout manager are attached. The
        // result arrives in getScanGoodsList.
        presenter.getScanGoodsList(this, checkOperateId)
    }

    override fun dealClickAction(v: View?) {

    }

    // Back finishes the activity only when backMethod reports there is nothing left to unwind.
    override fun onBackPressed() {
        if (backMethod()) {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backMethod()) {
                finish()
                return true
            } else {
                // Back is consumed even when the activity stays open, so the key never falls
                // through to the default handling.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    // Unwinds one layer per back press, checked in this order: photo mode returns to scan mode,
    // then a shown result point is hidden and scanning restarts, then a visible shot preview is
    // hidden and capture restarts. It returns true only when none of these apply.
    private fun backMethod(): Boolean {
        mHandler.removeCallbacks(autoRescan)
        mHandler.removeCallbacks(autoSwitchRunnable)
        if (cameraModeScan.not()) {
            binding.scanSurfaceView.setScanMode(true)
            cameraModeScan = true
            binding.ivTakeMode.background = ContextCompat.getDrawable(this, R.drawable.ico_take_photo_white)
            binding.scanSurfaceView.viewfinderView.visibility = View.VISIBLE
            binding.flTakePhoto.visibility = View.GONE
            binding.scanSurfaceView.restartScan()
            return false
        } else {
            if (binding.scanSurfaceView.isResultPointViewShow) {
                binding.scanSurfaceView.hideResultPointView()
                binding.scanSurfaceView.restartScan()
                return false
            } else {
                if (binding.scanShotView.visibility == View.VISIBLE) {
//                如果本地图片显示中，点击返回键隐藏本地图片，重新开启扫描
                    binding.scanShotView.visibility = View.GONE
                    binding.scanSurfaceView.restartTakePhoto()
                    return false
                } else {
                    return true
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // While the shot preview is visible the camera stays paused, because onEventMainThread
        // paused it to show the still image.
        if (binding.scanShotView.visibility == View.GONE) {
            binding.scanSurfaceView.onResume(cameraModeScan)
        }
    }

    override fun onPause() {
        super.onPause()
        if (binding.scanShotView.visibility == View.GONE) {
            binding.scanSurfaceView.onPause()
        }
    }

    override fun onDestroy() {
        // The scan view is destroyed before the superclass teardown.
        binding.scanSurfaceView.onDestroy()
        super.onDestroy()
    }

    // Starts at -1, so the first settled position always differs and gets dispatched.
    private var lastIndex = -1

    // Runs 2 seconds after a match or an upload and does the same as the next button. It moves one
    // item forward, or does nothing on the last item.
    private val autoSwitchRunnable = Runnable {
        if (currentSearchIndex < adapter.mList.size - 1) {
            val count = currentSearchIndex + 1
            (binding.rvSelectGoods.layoutManager as LinearLayoutManager).scrollToPosition(count)
            changePagerSwitch(count)
            lastIndex = count
        }
    }


    // Reads cameraModeScan when it runs, not when it was posted, so it restarts the mode that is
    // active at that moment.
    private val autoRescan = Runnable {
        binding.cvToastLayout.visibility = View.GONE
        // 相机模式
        if (cameraModeScan) {
            binding.scanSurfaceView.restartScan()
        } else {
            binding.scanSurfaceView.restartTakePhoto()
        }
    }

    // Rebuilds scanGoodsList from every category's details and precomputes isRight from each
    // item's data. It then starts at the item matching businessId. An empty category list leaves
    // the current list and index unchanged.
    override fun getScanGoodsList(categoryList: MutableList<CategoryDetail>) {
        if (null != categoryList && !ListUtils.isEmpty(categoryList)) {
            scanGoodsList.clear()
            for (categoryDetail in categoryList) {
                for (detail in categoryDetail.detailList) {
                    if (detail.detailType == 2 && DataHelp.justifyNeedScan(detail.detailDataList)) {
                        detail.isRight = DataHelp.justifyIsRight(detail.detailDataList)
                        scanGoodsList.add(detail)
                    }
                }
            }

            adapter.refreshList(scanGoodsList)

            // currentSearchIndex is set here directly, not through changePagerSwitch, and
            // smoothScrollToPosition then moves the view to it.
            currentSearchIndex = DataHelp.findBusinessGoodsPosition(businessId, scanGoodsList)
            // 滚动到指定位置
            binding.rvSelectGoods.smoothScrollToPosition(currentSearchIndex)
        }
    }

    // Runs on the main thread because it updates views. The event carries raw frame bytes with
    // their width and height.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShotEvent) {
        try {
            val dataOriginal = event.data //byte[]
            val width = event.width //bitmap图片的宽度
            val height = event.height //bitmap图片的高度
            val bitmap = getBitmapRGB(dataOriginal, width, height)
            if (bitmap != null) {
                // The watermark text is built from the current time, formatted with TimeUtil's
                // pattern.
                val configWaterMark = WaterConfigUtils.getConfigWaterMark(this, "", TimeUtil.stampToDate(TimeUtil.getYMD3(), System.currentTimeMillis()))
                val bitmapWatermark = configWaterMark?.createWatermarkNew(this, bitmap)
                binding.scanShotView.visibility = View.VISIBLE
                binding.scanShotView.setIvShotImage(bitmapWatermark)
                // The camera pauses while the still image is shown; onResume and onPause skip the
                // camera while the preview is visible.
                binding.scanSurfaceView.onPause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // The NV21 frame is converted to RGB with RenderScriptUtils and then rotated 90 degrees.
    private fun getBitmapRGB(dataOriginal: ByteArray, width: Int, height: Int): Bitmap? {
        val renderScriptUtils = RenderScriptUtils.getInstance(this)
        var bitmap = renderScriptUtils?.NV21ToRGB(dataOriginal, null, width, height)
        bitmap = CameraUtils.rotate(bitmap, 90f)
        return bitmap
    }

    private fun uploadPicture(path: String) {
        // Wraps the saved file path as a single non-original picture of type 0 for OssManager.
        val ossFileModel = OssFileModel().apply {
            url = path
            isOriginal = false
            type = 0
        }
        try {
            OssManager.with(this, true)
                    .setPicList(arrayListOf(ossFileModel))
                    .setVideoGif(false)
                    .subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
                        override fun onEvent(t: OssManagerEvent?) {
                            // RxBus is cleared on every upload event, before its type is checked.
                            RxBus.getDefault().clear()
                            val type: Int? = t?.type
                            if (type != null) {
                                // 3: upload finished, 4: upload failed
                                if (type == 3) {
                                    val picList: List<OssFileModel>? = t.picList
                                    // The URL comes from the first uploaded picture, or is empty
                                    // if the list is missing.
                                    val photoUrl: String = picList?.get(0)?.url ?: ""
                                    //  event传递  调用JS改变状态
                                    val webViewInteractionEvent = WebViewInteractionEvent()
                                    webViewInteractionEvent.type = "GOODS_SCAN_RESULT"
                                    showMessage(this@MultipleBarcodeScanActivity, 2)
                                    // The result toast always shows, but the event and the isRight
                                    // = 2 mark are applied only when goods are loaded.
                                    if (ListUtils.isEmpty(scanGoodsList).not()) {
                                        webViewInteractionEvent.jsonDataStr = GsonUtils.toJson(ScanResult(scanGoodsList[currentSearchIndex].id, false, "photo", photoUrl))

                                        adapter.mList[currentSearchIndex].isRight = 2
                                        adapter.notifyItemChanged(currentSearchIndex)
                                        EventBus.getDefault().post(webViewInteractionEvent)
                                    }

                                    // After an upload finishes, the UI goes back to scan mode and
                                    // the next item is queued after 2 seconds, as after a scan
                                    // match.
                                    binding.scanShotView.visibility = View.GONE
                                    cameraModeScan = true
                                    binding.ivTakeMode.background = ContextCompat.getDrawable(this@MultipleBarcodeScanActivity, R.drawable.ico_take_photo_white)
                                    binding.scanSurfaceView.viewfinderView.visibility = View.VISIBLE
                                    binding.flTakePhoto.visibility = View.GONE
                                    binding.scanSurfaceView.setScanMode(true)
                                    mHandler.removeCallbacks(autoRescan)
                                    mHandler.removeCallbacks(autoSwitchRunnable)
                                    mHandler.postDelayed(autoSwitchRunnable, 2000)
                                } else if (type == 4) {
                                    // A failed upload shows a toast and leaves the preview and
                                    // mode as they are.
                                    ToastUtil.showToast(this@MultipleBarcodeScanActivity, getString(R.string.train_upload_video_fail))
                                }
                            }
                        }
                    })
                    .setBusinessCode("college")
                    .start()
        } catch (e: Exception) {
            // Exceptions thrown while setting up or starting the upload show the same failure
            // toast.
            ToastUtil.showToast(this, getString(R.string.train_upload_video_fail))
        }
    }

    // Mode 0 means mismatch, 1 means match and 2 means photo answer; it sets the colour, text,
    // icon and button label. The skip/next button is hidden on the last item. For example, with 3
    // items at index 2 it is GONE.
    private fun showMessage(context: Context, resultSuccessMode: Int) {
        binding.cvToastLayout.visibility = View.VISIBLE
        if (currentSearchIndex < adapter.mList.size - 1) {
            binding.tvToastOperation.visibility = View.VISIBLE
        } else {
            binding.tvToastOperation.visibility = View.GONE
        }
        when (resultSuccessMode) {
            0 -> {
                binding.tvToastTextResult.setTextColor(ContextCompat.getColor(context, R.color.color_FF1111))
                binding.tvToastTextResult.text = context.getString(R.string.train_current_search_scan_fail)
                binding.ivScanResult.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_fail_toast))
                binding.tvToastOperation.text = getString(R.string.train_skip)
                binding.tvToastOperation.setTextColor(ContextCompat.getColor(context, R.color.color_7F7F7F))
            }
            1 -> {
                binding.tvToastTextResult.setTextColor(ContextCompat.getColor(context, R.color.color_1CBB61))
                binding.tvToastTextResult.text = context.getString(R.string.train_current_search_scan_success)
                binding.ivScanResult.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_success_toast))
                binding.tvToastOperation.text = getString(R.string.train_next_question)
                binding.tvToastOperation.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            2 -> {
                binding.tvToastTextResult.setTextColor(ContextCompat.getColor(context, R.color.main_text_yellow_color))
                binding.tvToastTextResult.text = context.getString(R.string.train_picture_answer)
                binding.ivScanResult.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_picture_answer))
                binding.tvToastOperation.text = getString(R.string.train_next_question)
                binding.tvToastOperation.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
        }
    }

    // Every page change comes through here. It updates currentSearchIndex, hides the result toast
    // and any result point, and restarts the camera in the current mode so the new item starts
    // fresh.
    private fun changePagerSwitch(position: Int) {
        currentSearchIndex = position
        binding.cvToastLayout.visibility = View.GONE
        if (binding.scanSurfaceView.isResultPointViewShow) {
            binding.scanSurfaceView.hideResultPointView()
        }
        // 相机模式
        if (cameraModeScan) {
            binding.scanSurfaceView.restartScan()
        } else {
            binding.scanSurfaceView.restartTakePhoto()
        }

    }

}
