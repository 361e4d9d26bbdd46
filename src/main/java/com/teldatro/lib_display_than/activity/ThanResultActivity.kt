/*
 * Shows the result of comparing a shelf photo with a reference display layout. The photo is drawn
 * with a colored box for each detected product, and the reference image is drawn with product
 * thumbnails. Data arrives in one of two ways: initViews parses a JSON string passed in the
 * intent, or it asks the presenter for the record by id, and the bean handed to getExhibitInfo
 * drives the full rendering. Both paths fetch the photo's pixel size off the main thread with
 * getImgWH, then scale bounding-box coordinates to the width of llContent. Tapping an error
 * category marks the matching boxes in boxList and calls flash(), whose timer posts FLASH messages
 * that handlerLocalMessage turns into alpha blinks.
 */
package com.teldatro.lib_display_than.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Message
import android.os.Vibrator
import android.text.TextUtils
import android.view.Display
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.teldatro.lib_display_than.R
import com.teldatro.lib_display_than.adapter.ThanGoodsErrorAdapter
import com.teldatro.lib_display_than.adapter.ThanGoodsQualifiedAdapter
import com.teldatro.lib_display_than.databinding.ActivityThanResultBinding
import com.teldatro.lib_display_than.iview.IThanResultView
import com.teldatro.lib_display_than.presenter.ThanResultPresenter
import com.teldatro.lib_display_than.utils.VoiceBroadcastPlayer
import com.teldatro.lib_utils.image.ImageCallback
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.display.ExhibitBbox
import com.teldatro.model.display.ExhibitComparisonBean
import com.teldatro.model.display.ExhibitObject
import com.teldatro.model.display.ExhibitResultBean
import com.teldatro.model.display.ExhitbitBox
import com.teldatro.model.display.ExhitbitError
import com.teldatro.model.display.Product
import com.teldatro.model.problem.ImgSizeBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.StatusBarUtils
import com.teldatro.utils.ToastUtil
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.Date
import java.util.TimerTask

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Fills the IThanResultView callbacks and wires the layouts from ActivityThanResultBinding, with
 * ThanResultPresenter created in createPresenter.
 */
class ThanResultActivity : BaseMvpBindingActivity<IThanResultView, ThanResultPresenter, ActivityThanResultBinding>(), IThanResultView {

    companion object {
        // Message sent by the timer to toggle the highlighted boxes
        private const val FLASH = 4097
    }

    /**
     * Stays -1 when the intent has no "id" extra. It is sent both to the presenter request and to
     * ThanCameraActivity when the user asks for a new comparison.
     */
    private var recordId = -1
    /**
     * Pixel size of the downloaded photo, replaced inside the coroutines. Its width is the divisor
     * that maps detection coordinates onto the on-screen width of llContent.
     */
    private var imgSizeBean = ImgSizeBean()
    private var picUrl: String? = ""
    private var strData: String? = ""
    private lateinit var adapterError: ThanGoodsErrorAdapter
    private lateinit var adapterQualified: ThanGoodsQualifiedAdapter
    private lateinit var adapterStandard: ThanGoodsQualifiedAdapter
    /**
     * Gets one entry per detection box drawn in getExhibitInfo, holding its com_result code, its
     * TextView and a flag for whether it should blink. Nothing adds to it in the intent-JSON path,
     * so blinking has no effect there.
     */
    private val boxList: MutableList<ExhitbitBox> = ArrayList()
    /**
     * Sequence-number badges on the photo. They are added hidden and are shown or hidden together
     * with the qualified list by llPickUp.
     */
    private val qualifiedTvList: MutableList<TextView> = ArrayList()
    /**
     * Error categories as (code, count) pairs, added in getExhibitInfo and handed to adapterError.
     */
    private val errorProductList: MutableList<ExhitbitError> = ArrayList()
    private var mTimerTask: TimeTask? = null
    private var mTimer: java.util.Timer? = null
    /**
     * Counts hide/show cycles of the current blink run. Each show step adds one, and the error-row
     * click sets it back to 0 before a new run starts.
     */
    private var flashTime = 0
    /**
     * Read from the "boolean" extra. In getExhibitInfo it decides whether vibration and voice
     * feedback play.
     */
    private var fromCamera = false
    /**
     * True while the flagged boxes are visible, so the next FLASH message hides them.
     */
    private var isFlash = true
    lateinit var vibrator: Vibrator
    private var display: Display? = null
    /**
     * Set only by getExhibitInfo. The touch listener returns early while it is still null.
     */
    private var exhibitComparisonBean: ExhibitComparisonBean? = null
    private lateinit var voiceBroadcastPlayer: VoiceBroadcastPlayer
    /**
     * Each FLASH message flips the flagged boxes between hidden and shown. The timer fires at once
     * and then every 500 ms: hide at 0 ms, show at 500 ms (flashTime 1), hide at 1000 ms, and so
     * on, until the show at 3500 ms takes flashTime to 4. Because 4 > 3, that step cancels the
     * task and clears every row selection in adapterError. The boxes end visible after four
     * blinks.
     */
    override fun handlerLocalMessage(msg: Message?) {
        super.handlerLocalMessage(msg)
        when (msg!!.what) {
            FLASH -> {
                if (isFlash) {
                    isFlash = false
                    for (j in boxList.indices) {
                        if (boxList[j].isFlash) boxList[j].tv.alpha = 0f
                    }
                } else {
                    isFlash = true
                    flashTime++
                    for (j in boxList.indices) {
                        if (boxList[j].isFlash) boxList[j].tv.alpha = 1f
                    }
                    if (flashTime > 3) {
                        // Only the task is cancelled here. The Timer thread in mTimer keeps
                        // running until flash() or onDestroy cancels it.
                        mTimerTask?.cancel()
                        for (i in adapterError.mList.indices) {
                            adapterError.mList[i].isSelect = false
                        }
                        adapterError.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Runs on the java.util.Timer thread and only posts FLASH to mHandler, so view alpha is never
     * changed from the timer thread.
     */
    inner class TimeTask : TimerTask() {
        override fun run() {
            mHandler!!.sendEmptyMessage(FLASH)
        }
    }

    override fun createPresenter(): ThanResultPresenter {
        return ThanResultPresenter()
    }

    /**
     * Registers every click and touch listener. Each listener reads fields such as recordId and
     * exhibitComparisonBean when it fires, not when it is registered.
     */
    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.llStandardPic.setOnClickListener {
            // isExpand is read after switchState(true) has run. So rlStandard is shown when
            // isExpand reads false and hidden when it reads true.
            binding.aiPickUpIcon.switchState(true)
            if (!binding.aiPickUpIcon.isExpand) {
                binding.rlStandard.visibility = View.VISIBLE
            } else {
                binding.rlStandard.visibility = View.GONE
            }
        }

        binding.llBottomThan.setOnClickListener {
            var permission: Array<String>
            // API 33 and above use the granular media permissions. Older levels ask for external
            // storage read and write. Camera is requested in both cases.
            permission = if (android.os.Build.VERSION.SDK_INT >= 33) {
                arrayOf(
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VIDEO,
                    android.Manifest.permission.CAMERA
                )
            } else {
                arrayOf(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA
                )
            }
            var rxPermissions = RxPermissions(this)
            // Goes ahead only when the combined request reports every permission granted. It
            // closes this screen and opens ThanCameraActivity with "boolean" false and the current
            // recordId; on denial it shows a toast and stays here.
            rxPermissions.request(*permission).subscribe { aBoolean ->
                if (aBoolean) {
                    finish()
                    var bundle = Bundle()
                    bundle.putBoolean("boolean", false)
                    bundle.putInt("id", recordId)
                    readyGo(ThanCameraActivity::class.java, bundle)
                } else {
                    ToastUtil.showToast(mContext, R.string.no_permission_r_w)
                }
            }
        }

        // On long press it darkens the overlay to 60% black and places a thumbnail for each
        // reference object over the photo in flContainerStandard. Returning false leaves the long
        // click unconsumed.
        binding.flContainer.setOnLongClickListener {
            binding.llObscuration.setBackgroundColor(
                ContextCompat.getColor(this, R.color.color_alpha_60_black)
            )
            var resultBean =
                JSON.parseObject(
                    exhibitComparisonBean!!.aiExhibitVO.exhibitResult,
                    ExhibitResultBean::class.java
                )


            var lableJson = JSONObject(exhibitComparisonBean!!.aiExhibitVO.exhibitResult)
            var objectList = JSON.parseArray(
                lableJson.optString("objects"),
                ExhibitObject::class.java
            )

            for (i in objectList) {
                var data = JSON.parseObject(i.bbox, ExhibitBbox::class.java)
                var imageView =
                    ImageView(this@ThanResultActivity)
                loadImage(imageView, i.imgUrl)
                binding.flContainerStandard.addView(imageView)
                var lprams = (imageView.layoutParams as FrameLayout.LayoutParams)
                // Reference coordinates are scaled by ivBg.width / qua_area[0]. For example,
                // left_topX 100 with ivBg 1080 px wide and qua_area[0] 2160 gives a left margin of
                // 50 px.
                lprams.setMargins(
                    (((data!!.left_topX * binding.ivBg.width) / resultBean.qua_area!![0]).roundToInt()),
                    (((data.left_topY * binding.ivBg.width) / resultBean.qua_area!![0]).roundToInt()),
                    0,
                    0
                )
                lprams.width =
                    (((data.right_bottomX - data.left_topX) * binding.ivBg.width) / resultBean.qua_area!![0]).roundToInt()
                lprams.height =
                    (((data.right_bottomY - data.left_topY) * binding.ivBg.width) / resultBean.qua_area!![0]).roundToInt()
                imageView.layoutParams = lprams
            }

            false
        }

        // Returning true consumes every touch event that reaches flContainer.
        binding.flContainer.setOnTouchListener { v, event ->
            when (event?.action) {
                // When the finger lifts, it removes every overlay thumbnail and restores the
                // lighter 20% overlay, undoing the long-press and move states.
                MotionEvent.ACTION_UP -> {
                    binding.flContainerStandard.removeAllViews()
                    binding.llObscuration.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.color_alpha_20_black)
                    )
                }
                // Darkens the overlay and rebuilds the standard thumbnails over the photo on every
                // move event once a record is loaded.
                MotionEvent.ACTION_MOVE -> {
                    if (exhibitComparisonBean == null) return@setOnTouchListener true
                    binding.llObscuration.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.color_alpha_60_black)
                    )
                    var resultBean =
                        JSON.parseObject(
                            exhibitComparisonBean!!.aiExhibitVO.exhibitResult,
                            ExhibitResultBean::class.java
                        )


                    var lableJson = JSONObject(exhibitComparisonBean!!.aiExhibitVO.exhibitResult)
                    var objectList = JSON.parseArray(
                        lableJson.optString("objects"),
                        ExhibitObject::class.java
                    )

                    for (i in objectList) {
                        var data = JSON.parseObject(i.bbox, ExhibitBbox::class.java)
                        var imageView =
                            ImageView(this@ThanResultActivity)
                        loadImage(imageView, i.imgUrl)
                        binding.flContainerStandard.addView(imageView)
                        var lprams = (imageView.layoutParams as FrameLayout.LayoutParams)
                        lprams.setMargins(
                            (((data!!.left_topX * binding.ivBg.width) / resultBean.qua_area!![0]).roundToInt()),
                            (((data.left_topY * binding.ivBg.width) / resultBean.qua_area!![0]).roundToInt()),
                            0,
                            0
                        )
                        lprams.width =
                            (((data.right_bottomX - data.left_topX) * binding.ivBg.width) / resultBean.qua_area!![0]).roundToInt()
                        lprams.height =
                            (((data.right_bottomY - data.left_topY) * binding.ivBg.width) / resultBean.qua_area!![0]).roundToInt()
                        imageView.layoutParams = lprams
                    }

                }
                // Cancellation, for example when a parent takes over the gesture, resets the
                // overlay the same way as ACTION_UP.
                MotionEvent.ACTION_CANCEL -> {
                    binding.flContainerStandard.removeAllViews()
                    binding.llObscuration.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.color_alpha_20_black)
                    )
                }
            }
            true
        }

        // The qualified list and its number badges on the photo are shown or hidden together. Here
        // a false isExpand after switching shows them.
        binding.llPickUp.setOnClickListener {
            binding.qualifiedPickUpIcon.switchState(true)
            if (!binding.qualifiedPickUpIcon.isExpand) {
                binding.recycleGoodsQualified.visibility = View.VISIBLE
                for (i in qualifiedTvList.indices) {
                    qualifiedTvList[i].visibility = View.VISIBLE
                }
            } else {
                binding.recycleGoodsQualified.visibility = View.GONE
                for (i in qualifiedTvList.indices) {
                    qualifiedTvList[i].visibility = View.GONE
                }
            }
        }

        // The polarity is the reverse of llPickUp: a true isExpand after switching hides the
        // standard list.
        binding.llPickUpStandard.setOnClickListener {
            binding.standardPickUpIcon.switchState(true)
            if (binding.standardPickUpIcon.isExpand) {
                binding.recycleStandard.visibility = View.GONE
            } else {
                binding.recycleStandard.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reads the intent extras and builds the three list adapters. It then renders either directly
     * from the "jsonstr" extra or by requesting the record by id when that extra is null or empty.
     */
    override fun initViews() {
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        StatusBarUtils.setStatusBarColor(this@ThanResultActivity, 0)
        display = windowManager.defaultDisplay
        voiceBroadcastPlayer = VoiceBroadcastPlayer(this@ThanResultActivity)
        recordId = intent.getIntExtra("id", -1)
        strData = intent.getStringExtra("jsonstr")
        picUrl = intent.getStringExtra("picture")
        fromCamera = intent.getBooleanExtra("boolean", false)

        binding.recycleGoodsError.layoutManager = LinearLayoutManager(this@ThanResultActivity)
        // The callback receives the com_result code of the tapped error row. It marks only
        // matching rows as selected and flags only matching boxes to blink. Unmatched boxes are
        // set back to full alpha so a box stopped mid-blink does not stay hidden. flashTime is
        // reset and the old task cancelled before flash() starts a fresh run.
        adapterError = ThanGoodsErrorAdapter(this@ThanResultActivity) { s ->

            for (i in adapterError.mList.indices) {
                adapterError.mList[i].isSelect = adapterError.mList[i].com_result == s
            }
            adapterError.notifyDataSetChanged()

            for (index in boxList.indices) {
                if (boxList[index].com_result == s) {
                    boxList[index].isFlash = true
                } else {
                    boxList[index].tv.alpha = 1f
                    boxList[index].isFlash = false
                }
            }
            flashTime = 0
            mTimerTask?.cancel()
            flash()
        }

        binding.recycleGoodsError.adapter = adapterError

        binding.recycleGoodsQualified.layoutManager =
            LinearLayoutManager(this@ThanResultActivity)
        adapterQualified = ThanGoodsQualifiedAdapter(this@ThanResultActivity)
        binding.recycleGoodsQualified.adapter = adapterQualified

        binding.recycleStandard.layoutManager =
            LinearLayoutManager(this@ThanResultActivity)
        adapterStandard = ThanGoodsQualifiedAdapter(this@ThanResultActivity)
        binding.recycleStandard.adapter = adapterStandard

        // An empty "jsonstr" means the result must be loaded by recordId. Otherwise the bean is
        // parsed locally, and its picUrl is replaced with the "picture" extra.
        if (TextUtils.isEmpty(strData)) {
            presenter.getExhibitLogInfo(this, recordId)
        } else {
            var bean = JSON.parseObject(
                strData,
                ExhibitComparisonBean::class.java
            )
            bean.picUrl = picUrl
            var resultBean =
                JSON.parseObject(
                    bean.aiExhibitVO.exhibitResult,
                    ExhibitResultBean::class.java
                )

            // The reference objects come from the "objects" array inside exhibitResult. Each entry
            // holds a bbox JSON string and a thumbnail URL.
            var lableJson = JSONObject(bean.aiExhibitVO.exhibitResult)
            var objectList = JSON.parseArray(
                lableJson.optString("objects"),
                ExhibitObject::class.java
            )

            // Once the bitmap loads, ivBg's height is set so the image keeps its aspect ratio at
            // llContent's width. For example, a 2000x1500 bitmap at 1080 px wide gives a ratio of
            // 0.54 and a height of 810.
            loadImage(binding.ivBg, bean.picUrl, cb = {
                round(16)
                callback(object : ImageCallback {
                    override fun onSuccess(bitmap: Bitmap?) {
                        if (bitmap == null) {
                            return
                        }
                        var params = binding.ivBg.layoutParams

                        val ratio =
                            binding.llContent.width.toFloat() / bitmap.width

                        params.height = (bitmap.height * ratio).roundToInt()
                        binding.ivBg.layoutParams = params
                    }

                    override fun onError() {

                    }
                })
            })

            // The photo size is fetched on the IO dispatcher and the layout continues on the main
            // thread. Any exception from the download or the integer arithmetic is printed, and
            // the reference rendering after the try still runs.
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    imgSizeBean = withContext(
                        Dispatchers.IO
                    ) {
                        getImgWH(bean.picUrl)
                    }
                    delay(100)
                    // Integer division: 1080 * 1500 / 2000 = 810 px. The photo and the warning
                    // overlay get the same height so the overlay covers the photo exactly.
                    val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        binding.llContent.width * imgSizeBean.height / imgSizeBean.width
                    )
                    binding.ivBg.layoutParams = params
                    binding.llThanWarning.layoutParams = params


                } catch (e: Exception) {
                    e.printStackTrace()
                }




                // The reference image height follows qua_area[1] / qua_area[0] at llContent's
                // width. For example, 1080 * 1920 / 1080 gives 1920 px.
                var params = binding.ivStandard.layoutParams as RelativeLayout.LayoutParams
                params.height =
                    (binding.llContent.width.toFloat() * resultBean.qua_area!![1] / resultBean.qua_area!![0]).roundToInt()
                binding.ivStandard.layoutParams = params
                // One thumbnail is placed per reference object, scaled by ivBg.width / qua_area[0]
                // like the overlay thumbnails.
                for (i in objectList) {
                    var data = JSON.parseObject(i.bbox, ExhibitBbox::class.java)
                    var imageView =
                        ImageView(this@ThanResultActivity)
                    loadImage(imageView, i.imgUrl)
                    binding.rlStandard.addView(imageView)
                    var lprams = (imageView.layoutParams as RelativeLayout.LayoutParams)
                    lprams.setMargins(
                        ((data!!.left_topX * binding.ivBg.width / resultBean.qua_area!![0]).roundToInt()),
                        ((data.left_topY * binding.ivBg.width / resultBean.qua_area!![0]).roundToInt()),
                        0,
                        0
                    )
                    lprams.width =
                        (((data.right_bottomX - data.left_topX) * binding.ivBg.width) / resultBean.qua_area!![0]).roundToInt()
                    lprams.height =
                        (((data.right_bottomY - data.left_topY) * binding.ivBg.width) / resultBean.qua_area!![0]).roundToInt()
                    imageView.layoutParams = lprams
                }

                // A detectStatus of 1 hides the warning. Null shows the retry prompt and buttons,
                // vibrates for one second and plays the failure clip; this path does not check
                // fromCamera. Any other value leaves the warning as it is.
                if (bean.detectStatus == 1) {
                    binding.llThanWarning.visibility = View.GONE
                } else if (null == bean.detectStatus) {
                    binding.llThanWarning.visibility = View.VISIBLE
                    binding.tvGoThan.text = getString(R.string.ai_again_than)
                    binding.tvBottomBg.visibility = View.VISIBLE
                    binding.llBottomThan.visibility = View.VISIBLE
                    vibrator.vibrate(1000)
                    voiceBroadcastPlayer.playAudioFile(VoiceBroadcastPlayer.THANFAILURE)
                }
            }
            // Assigned directly and refreshed at once, without waiting for the coroutine.
            adapterStandard.list = bean.aiExhibitVO.productList
            adapterStandard.notifyDataSetChanged()
        }
    }

    /**
     * Stores the bean so the touch overlay can work. It parses two object lists: detectResult
     * holds the boxes found on the photo, and aiExhibitVO.exhibitResult holds the reference
     * layout. The image-dependent layout runs in a coroutine, while the sounds, counts and adapter
     * refreshes below it run at once. Because the coroutine suspends in withContext, the lists are
     * filled before any box is drawn.
     */
    override fun getExhibitInfo(bean: ExhibitComparisonBean) {
        exhibitComparisonBean = bean
        var productLogList = bean.productLogList as MutableList<Product>
        var lableJson = JSONObject(bean.detectResult)
        var detectLable = JSON.parseArray(
            lableJson.optString("objects"),
            ExhibitObject::class.java
        )

        var resultBean =
            JSON.parseObject(bean.aiExhibitVO.exhibitResult, ExhibitResultBean::class.java)

        var resutLableJson = JSONObject(bean.aiExhibitVO.exhibitResult)
        var resultLabel =
            JSON.parseArray(resutLableJson.optString("objects"), ExhibitObject::class.java)

        loadImage(binding.ivBg, bean.picUrl, cb = {
            round(16)
            callback(object : ImageCallback {
                override fun onSuccess(bitmap: Bitmap?) {
                    if (bitmap == null) {
                        return
                    }
                    var params = binding.ivBg.layoutParams

                    val ratio =
                        binding.llContent.width.toFloat() / bitmap.width

                    params.height = (bitmap.height * ratio).roundToInt()
                    binding.ivBg.layoutParams = params
                }

                override fun onError() {

                }
            })
        })
        // Overlay positions depend on the photo's real pixel size, so all box drawing waits for
        // getImgWH to return.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                imgSizeBean = withContext(
                    Dispatchers.IO
                ) {
                    getImgWH(bean.picUrl)
                }
                delay(100)


                var lprams =
                    binding.llObscuration.layoutParams as FrameLayout.LayoutParams
                // Matches the dim overlay to the scaled photo height, using the same integer
                // formula as ivBg.
                lprams.height = imgSizeBean.height * binding.llContent.width / imgSizeBean.width
                binding.llObscuration.layoutParams = lprams

                // Detection boxes are drawn only when detectStatus is non-null. A null status goes
                // to the warning branch further down.
                if (null != bean.detectStatus) {

                    for (index in detectLable.indices) {
                        var data = JSON.parseObject(
                            detectLable[index].bbox,
                            ExhibitBbox::class.java
                        )

                        var textView =
                            TextView(this@ThanResultActivity)

                        // "Y" boxes get a green outline. Every other code, including null, gets
                        // red.
                        if (detectLable[index].com_result == "Y") {
                            textView.background = ContextCompat.getDrawable(
                                mContext, R.drawable.ai_goods_stroke_green
                            )
                        } else {
                            textView.background = ContextCompat.getDrawable(
                                mContext, R.drawable.ai_goods_stroke_red
                            )
                        }

                        binding.flContainerResult.addView(textView)
                        var lparams = textView.layoutParams as FrameLayout.LayoutParams
                        // Photo pixels are scaled by llContent.width / imgSizeBean.width. For
                        // example, left_topX 400 with a 1080 px container and a 2000 px photo
                        // gives 216.
                        lparams.setMargins(
                            (data!!.left_topX * binding.llContent.width / imgSizeBean.width).roundToInt(),
                            (data.left_topY * binding.llContent.width / imgSizeBean.width).roundToInt(),
                            0,
                            0
                        )
                        lparams.width =
                            ((data.right_bottomX - data.left_topX) * binding.llContent.width / imgSizeBean.width).roundToInt()
                        lparams.height =
                            ((data.right_bottomY - data.left_topY) * binding.llContent.width / imgSizeBean.width).roundToInt()
                        textView.layoutParams = lparams
                        // Boxes are added with the blink flag off. Only the error-row callback
                        // turns it on.
                        boxList.add(
                            ExhitbitBox(
                                detectLable[index].com_result, textView, false
                            )
                        )
                        // A seq_id other than -1 gets a 60x60 numbered badge, hidden until
                        // llPickUp shows it. A seq_id of -1 gets an always-visible icon for codes
                        // "M", "L" or "N"; any other code leaves that ImageView blank, but it is
                        // still added.
                        if (detectLable[index].seq_id != -1) {
                            var orderView =
                                TextView(this@ThanResultActivity)
                            orderView.text = detectLable[index].seq_id.toString()
                            orderView.background = getDrawable(R.drawable.ai_goods_order)
                            orderView.gravity = Gravity.CENTER
                            orderView.textSize = 12f
                            orderView.setTextColor(
                                ContextCompat.getColor(
                                    this@ThanResultActivity,
                                    R.color.color_FF000000
                                )
                            )

                            binding.flContainerResult.addView(orderView)

                            var orderParams =
                                orderView.layoutParams as FrameLayout.LayoutParams
                            // Centres the 60 px badge on the box: the centre minus 30. For
                            // example, a box from 400 to 600 has its centre at 500; 500 * 0.54 =
                            // 270, minus 30 gives a margin of 240.
                            orderParams.setMargins(
                                (((data.left_topX + (data.right_bottomX - data.left_topX) / 2) * binding.llContent.width / imgSizeBean.width) - 30f).roundToInt(),
                                (((data.left_topY + (data.right_bottomY - data.left_topY) / 2) * binding.llContent.width / imgSizeBean.width) - 30f).roundToInt(),
                                0,
                                0
                            )
                            orderParams.width = 60
                            orderParams.height = 60
                            orderView.layoutParams = orderParams
                            orderView.visibility = View.GONE
                            qualifiedTvList.add(orderView)
                        } else {
                            var orderView =
                                ImageView(this@ThanResultActivity)

                            when (detectLable[index].com_result) {
                                "M" -> {
                                    loadImage(
                                        orderView,
                                        R.drawable.ai_than_many_place
                                    )
                                }
                                "L" -> {
                                    loadImage(
                                        orderView,
                                        R.drawable.ai_than_leakage_place
                                    )
                                }
                                "N" -> {
                                    loadImage(
                                        orderView,
                                        R.drawable.ai_than_wrong_place
                                    )
                                }

                            }

                            binding.flContainerResult.addView(orderView)

                            var orderParams =
                                orderView.layoutParams as FrameLayout.LayoutParams
                            orderParams.setMargins(
                                (((data.left_topX + (data.right_bottomX - data.left_topX) / 2) * binding.llContent.width / imgSizeBean.width) - 30f).roundToInt(),
                                (((data.left_topY + (data.right_bottomY - data.left_topY) / 2) * binding.llContent.width / imgSizeBean.width) - 30f).roundToInt(),
                                0,
                                0
                            )
                            orderParams.width = 60
                            orderParams.height = 60
                            orderView.layoutParams = orderParams
                        }
                    }
                }


                // Sets the photo and warning overlay to the same height, so the boxes drawn above
                // line up with the image.
                var params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    binding.llContent.width * imgSizeBean.height / imgSizeBean.width
                )
                binding.ivBg.layoutParams = params
                binding.llThanWarning.layoutParams = params

            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The reference view gets a thumbnail and a numbered badge for every object, with no
            // seq_id check. Both use the ivBg.width / qua_area[0] scale.
            var params = binding.ivStandard.layoutParams as RelativeLayout.LayoutParams
            params.height =
                (binding.llContent.width.toFloat() * resultBean.qua_area!![1] / resultBean.qua_area!![0]).roundToInt()
            binding.ivStandard.layoutParams = params
            for (i in resultLabel) {
                var data = JSON.parseObject(i.bbox, ExhibitBbox::class.java)
                var imageView =
                    ImageView(this@ThanResultActivity)
                loadImage(imageView, i.imgUrl)
                binding.rlStandard.addView(imageView)
                var lprams = (imageView.layoutParams as RelativeLayout.LayoutParams)
                lprams.setMargins(
                    ((data!!.left_topX * binding.ivBg.width / resultBean.qua_area!![0]).roundToInt()),
                    ((data.left_topY * binding.ivBg.width / resultBean.qua_area!![0]).roundToInt()),
                    0,
                    0
                )
                lprams.width =
                    (((data.right_bottomX - data.left_topX) * binding.ivBg.width) / resultBean.qua_area!![0]).roundToInt()
                lprams.height =
                    (((data.right_bottomY - data.left_topY) * binding.ivBg.width) / resultBean.qua_area!![0]).roundToInt()
                imageView.layoutParams = lprams

                var orderView =
                    TextView(this@ThanResultActivity)
                orderView.text = i.seq_id.toString()
                orderView.background = getDrawable(R.drawable.ai_goods_order)
                orderView.gravity = Gravity.CENTER
                orderView.textSize = 12f
                orderView.setTextColor(
                    ContextCompat.getColor(
                        this@ThanResultActivity,
                        R.color.color_FF000000
                    )
                )
                binding.rlStandard.addView(orderView)
                var orderParams =
                    orderView.layoutParams as RelativeLayout.LayoutParams
                orderParams.setMargins(
                    ((((data.left_topX + (data.right_bottomX - data.left_topX) / 2) * binding.ivBg.width) / resultBean.qua_area!![0]) - 30f).roundToInt(),
                    ((((data.left_topY + (data.right_bottomY - data.left_topY) / 2) * binding.ivBg.width) / resultBean.qua_area!![0]) - 30f).roundToInt(),
                    0,
                    0
                )
                orderParams.width = 60
                orderParams.height = 60
                orderView.layoutParams = orderParams
            }

            // Same status handling as initViews, except that the failure vibration and clip play
            // only when the screen was opened from the camera.
            if (bean.detectStatus == 1) {
                binding.llThanWarning.visibility = View.GONE
            } else if (null == bean.detectStatus) {
                binding.llThanWarning.visibility = View.VISIBLE
                binding.tvGoThan.text = getString(R.string.ai_again_than)
                binding.tvBottomBg.visibility = View.VISIBLE
                binding.llBottomThan.visibility = View.VISIBLE
                if (fromCamera) {
                    vibrator.vibrate(1000)
                    voiceBroadcastPlayer.playAudioFile(VoiceBroadcastPlayer.THANFAILURE)
                }
            }

        }

        // Feedback plays right away, before the boxes are drawn, and only when opened from the
        // camera. Spacing status 1 with count status 1 plays the success clip. Every other
        // combination plays THANSUCCESSNUMERROR.
        if (bean.detectStatus != null) {
            if (bean.spacingStatus == 1) {
                if (bean.numsStatus == 1) {
                    if (fromCamera) {
                        vibrator.vibrate(1000)
                        voiceBroadcastPlayer.playAudioFile(VoiceBroadcastPlayer.THANSUCCESS)
                    }
                } else {
                    if (fromCamera) {
                        vibrator.vibrate(1000)
                        voiceBroadcastPlayer.playAudioFile(VoiceBroadcastPlayer.THANSUCCESSNUMERROR)
                    }
                }
            } else {
                if (fromCamera) {
                    vibrator.vibrate(1000)
                    voiceBroadcastPlayer.playAudioFile(VoiceBroadcastPlayer.THANSUCCESSNUMERROR)
                }
            }
        }

        // A positive count is shown on the qualified card. Zero or a negative value hides the
        // whole card.
        if (bean.ynum > 0) {
            binding.tvNum.text = "x ${bean.ynum}"
        } else {
            binding.cvGoodsQualified.visibility = View.GONE
        }

        // Error categories are added in the order N, L, M, and only those with a positive count.
        // The codes match the com_result values used for matching boxes.
        if (bean.nnum > 0) {
            errorProductList.add(ExhitbitError("N", bean.nnum))
        }

        if (bean.lnum > 0) {
            errorProductList.add(ExhitbitError("L", bean.lnum))
        }

        if (bean.mnum > 0) {
            errorProductList.add(ExhitbitError("M", bean.mnum))
        }

        binding.tvNameStandard.text = bean.aiExhibitVO.exhibitName
        var productList = bean.aiExhibitVO.productList
        // The standard count label is left as it is when productList is null.
        if (productList != null) {
            binding.tvNumStandard.text = "x ${productList.size}"
        }


        // All three adapters are refreshed here, before the coroutine has added any boxes to
        // boxList.
        adapterError.refreshList(errorProductList)

        adapterQualified.refreshList(productLogList)

        adapterStandard.refreshList(bean.aiExhibitVO.productList)
    }

    override fun msgFailure(status: String?) {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun getIntentData(bundle: Bundle?) {
    }


    /**
     * Cancels both the pending task and the Timer thread, so no FLASH message is posted after the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTimerTask?.cancel()
        mTimer?.cancel()
    }

    /**
     * Makes a blocking HTTP request and decodes the whole image only to read its width and height.
     * It must run off the main thread, as the coroutines do by calling it on Dispatchers.IO. A
     * malformed URL or an I/O failure throws to the caller's try block.
     */
    fun getImgWH(urls: String?): ImgSizeBean {
        var bitmap: Bitmap?
        val url = URL(urls)
        val connection = url.openConnection() as HttpURLConnection
        connection.doInput = true
        connection.connect()
        val input: InputStream = connection.inputStream
        // decodeStream returns null for undecodable data, and the width read below then throws,
        // after the stream and connection are closed.
        bitmap = BitmapFactory.decodeStream(input)
        input.close()
        connection.disconnect()
        val w = bitmap.width
        val h = bitmap.height
        var imgSizeBean = ImgSizeBean()
        imgSizeBean.height = h
        imgSizeBean.width = w
        // The bitmap is recycled once its size is copied, so only the small ImgSizeBean is kept.
        bitmap.recycle()
        return imgSizeBean

    }

    /**
     * Each call cancels the previous Timer thread and creates a new one. The Timer is kept so it
     * can be cancelled again later.
     */
    fun flash() {
        // A new TimerTask is made each time because java.util.Timer refuses to schedule a task
        // that has been cancelled.
        mTimerTask = TimeTask()
        mTimer?.cancel()
        val timer = java.util.Timer()
        mTimer = timer
        // Starting at Date() makes the first FLASH, the hide step, fire at once. It repeats every
        // 500 ms until handlerLocalMessage cancels the task.
        timer.schedule(mTimerTask, Date(), 500)
    }
}
