/*
 * Collects a problem report (store, category and rule items, handler, copy recipients, reviewer,
 * description, due date, and photo or video attachments) and posts it to the save endpoint. Intent
 * extras are read in onCreate. initViews then seeds photoPathList from any passed image,
 * downloading and watermarking network images first. In video quick creation it also adds a video
 * page and sets up the timeline bar. EventBus subscribers and server callbacks fill the handler
 * and copy lists through onContactResult, which stores user ids as view tags that postProblem
 * reads back. postProblem validates the form and builds parameters by mSourceType. It uploads
 * attachments through OssManager when needed and then calls startPostProblem. The inner pager
 * adapter renders photoPathList and owns the single VideoPlayView used for playback.
 */
package com.teldatro.libproblem.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dallalix.lib_video.callback.OnVideoViewPlayCallback
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.widget.VideoPlayView
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.data.DataProvider
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.picture.DvcPicChanged
import com.teldatro.event.problem.AlarmListEvent
import com.teldatro.event.problem.CheckProblemOperateFinishedEvent
import com.teldatro.event.problem.ProblemCategoryChangedEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.gallery.toolsfinal.DateUtils
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ActivityProblemCreateBinding
import com.teldatro.libproblem.widgets.FixedTimebarView
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.problem.ProblemCheckResult
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.PictureInfo
import com.teldatro.model.ungroup.User
import com.teldatro.model.video.VideoRecordModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.obj.RulesObj
import com.teldatro.ui.adapter.AddPictureGridViewAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TLog
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.WaterMarkUtil
import com.teldatro.utils.WorkCircleUtils
import com.teldatro.utils.glide.GlideUtils
import com.socks.library.KLog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.pow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment

/**
 * Implements ViewPager.OnPageChangeListener so that page changes move the dot indicator and, in
 * video quick creation, switch between photo and video mode.
 */
class ProblemEditActivity : ToolbarActivity(), ViewPager.OnPageChangeListener {

    companion object {

        const val TAG = "ProblemEditActivity"

    }

    /**
     * Read from INTENT_SOURCE_FROM with "" as the default. Compared with "VIDEO_ACTIVITY" both to
     * detect video quick creation and to skip the photo-required check in postProblem.
     */
    private var mFromSource: String? = null
    /**
     * Set in initViews only when the source is "VIDEO_ACTIVITY" and mSourceType is 4. From then on
     * mSourceType is rewritten to 6.
     */
    private var isVideoQuickType = false   //是否是视频快捷创建

    /**
     * Filled asynchronously by getPictureInfo. postProblem reads its department for source types
     * other than 4, 6 and 7. If the response has not arrived yet, no deptId or problemName comes
     * from it.
     */
    private var mPictureInfo: PictureInfo? = null

    var shopName: String? = null
    /**
     * -1 means no store is known. It guards getShopManagers in initViews and the deptId parameter
     * in getCheckConfig and postProblem.
     */
    private var shopId = -1
    /**
     * Sent as the "id" parameter only when mSourceType is 7 and the value is not -1.
     */
    private var mAlarmId = -1
    /**
     * Replaced by every category event and joined with commas into detailedRuleIds when the
     * problem is posted.
     */
    private var ruleIdList: MutableList<RulesObj> = arrayListOf()
    val picNum = 12
    /**
     * The chosen handler list. It is passed to the single-select contact picker as the
     * preselection and replaced by each onContactResult call of type CONTACT_SINGLE.
     */
    private val operateList: MutableList<User> = arrayListOf()
    /**
     * The chosen copy recipients. It is cleared when "at all" is picked, and the copy field's tag
     * then holds "all" instead of ids.
     */
    private val copyList: MutableList<User> = arrayListOf()

    private var classify: RulesObj? = null//问题分类
    private var description: String? = null//描述
    /**
     * Taken from the checker of the first bean in the check-config list. Sent as reviewerId only
     * when non-empty.
     */
    private var mReviewerId: String? = null//复查人

    private var previousPosition = 0

    /**
     * The image passed in by the intent. For a downloaded network image it is replaced by the
     * local path of the watermarked copy.
     */
    private var mImageUrl: String? = null
    /**
     * -1 means no picture id. getPictureInfo then returns early, and postProblem sends curPicId
     * only when the id is set and the source type is neither 2 nor 3.
     */
    private var mImageId = -1
    /**
     * Chooses the title, the commit label, whether the store can be changed, which deptId fields
     * are sent and how attachments are uploaded. The code branches on the values 2, 3, 4, 6 and 7,
     * and the final value is sent as sourceType.
     */
    private var mSourceType = 0
    private var mPresetNo = 0
    /**
     * Cast from the "data" extra. playVideoPlayback dereferences it with !!, and the adapter's
     * startPlay and stopPlay do nothing while it is null.
     */
    private var mDeviceData: Device? = null
    var mDeviceId: String? = null
    private var calendar: Calendar? = null
    /**
     * Start of the video window as a "yyyy-MM-dd HH:mm:ss" string. Defaulted by initPushEndTime
     * and rewritten on every timeline drag.
     */
    private var pushStartTime: String? = null
    private var pushEndTime: String? = null
    /**
     * Defaults to the current time, but only when extras exist and the key is absent; with no
     * extras it stays null. Sent as videoTime.
     */
    private var mCatchPictureTime: String? = null
    /**
     * mZeroTimeFormat formats millis for requests. mProblemPattern, which uses the same pattern,
     * parses pushStartTime back into millis.
     */
    private val mZeroTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private val mProblemPattern = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * 时间线组件播放器监听对象.
     */
    private val mOnVideoViewPlayListener = object : OnVideoViewPlayCallback{
        override fun onPlaySuccess() {
            Log.i(TAG, "onPlaySuccess()")
            mVideoPlayStatus = 2
            // Puts the timeline cursor at the start of the chosen clip, so the bar's position
            // matches the playback that just began.
            binding.layoutVideoTimeView.updateCurrentTime(mRegionStartInMillions)
            binding.layoutVideoTimeView.openMove()
        }

        override fun onPlayFail(errorCode: Int, errorMsg: String?) {
            Log.i(TAG, "onPlayFail()# $errorCode $ $errorMsg")
            mVideoPlayStatus = 5
            binding.layoutVideoTimeView.closeMove()
        }

        override fun onPlayFinish() {
            Log.i(TAG, "onPlayFinish()")
        }

        override fun onInfo(what: Int, extra: Int) {
            Log.i(TAG, "onInfo()# $what")
        }

    }

    /**开始停留播放掐点时间. */
    private var mRegionStartInMillions: Long = System.currentTimeMillis()

    /**最大播放掐点时间. */
    private var mRegionEndInMillions: Long = System.currentTimeMillis()

    /**
     * Drag threshold in milliseconds. A drag that moves both edges by less than one second does
     * not restart playback.
     */
    private val MIN_MODIFY: Long = 1000

    // 播放状态：1-未播放 2-播放中 5-停止或失败
    private var mVideoPlayStatus = 1

    /**
     * Backs the pager, the dot indicator and the upload. getPicList maps fileType 1001 to
     * attachType 0 and every other fileType to 1, and uploadOss treats 0 as an image and 1 as a
     * video.
     */
    val photoPathList: MutableList<ProblemPicVideoBean> = ArrayList()
    private lateinit var mAddPicGvAdapter: AddPictureGridViewAdapter
    internal var mViewPagerAdapter: MyViewPagerAdapter? = null
    /**
     * Set to 1 when an image comes with the intent. The removal handler separately hides the add
     * button once 4 items exist.
     */
    var mPicMax = 4

    /**
     * Set from the category event's templateId. Sent as checkTemplateId only when the company has
     * template privilege and the id is not blank.
     */
    private var currentTemplateId = ""

    internal lateinit var binding: ActivityProblemCreateBinding

    /**
     * Assigns binding inside apply before returning the root, so every later lifecycle call can
     * use binding.
     */
    override fun provideViewBindingView(): View =
            ActivityProblemCreateBinding.inflate(layoutInflater).apply {
                binding = this
            }.root

    /**
     * Reads all extras before super.onCreate, so the fields are filled before anything the base
     * onCreate triggers. initViews depends on mSourceType, mImageUrl and the shop fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val extras = intent.extras
        if (extras != null) {
            mImageUrl = extras.getString("INTENT_IMAGE_URL")
            mImageId = extras.getInt("INTENT_IMAGE_ID", -1)
            mSourceType = extras.getInt("INTENT_SOURCE_TYPE", 0)
            shopName = extras.getString("INTENT_SHOP_NAME")
            shopId = extras.getInt("INTENT_SHOP_ID", -1)
            mDeviceId = extras.getString("INTENT_DEVICE_ID")
            mAlarmId = extras.getInt("INTENT_ALARM_ID", -1)
            val serializable = extras.getSerializable("data")
            if (serializable != null) {
                mDeviceData = serializable as Device
            }
            pushStartTime = extras.getString("INTENT_START_TIME")
            // The default for the catch time applies only when the key is missing. For example,
            // with no INTENT_CATCH_TIME the current time is formatted as "yyyy-MM-dd HH:mm:ss".
            mCatchPictureTime = extras.getString("INTENT_CATCH_TIME", mZeroTimeFormat.format(System.currentTimeMillis()))
            pushEndTime = extras.getString("INTENT_END_TIME")
            mFromSource = extras.getString("INTENT_SOURCE_FROM", "")
        }
        super.onCreate(savedInstanceState)
    }


    /**
     * Builds the initial form from the extras: the title, the attachment pages, the store name,
     * the handler lookup, the default due date and the video window.
     */
    override fun initViews() {
        // The title is chosen before mSourceType can become 6, so a video quick creation still
        // shows create_problem.
        setTitle(if (mSourceType == 4) R.string.create_problem else R.string.send_to_problem)
        isVideoQuickType = "VIDEO_ACTIVITY" == mFromSource && mSourceType == 4
        if (isVideoQuickType) {
            // With type 6, postProblem uses its deptId, problemName and deviceId branch, and sends
            // 6 as sourceType.
            mSourceType = 6
        }

        // The width passed is two thirds of the screen; for example, a 1080 px screen gives 720.
        mAddPicGvAdapter = AddPictureGridViewAdapter(this, resources.displayMetrics.widthPixels * 2 / 3)
        mViewPagerAdapter = MyViewPagerAdapter()
        binding.problemViewPager.adapter = mViewPagerAdapter
        binding.problemAddPic.visibility = View.VISIBLE
        binding.problemAddPic2.visibility = View.GONE
        if (!TextUtils.isEmpty(mImageUrl)) {
            mPicMax = 1
            // Network images for source types 2 and 3 are downloaded, watermarked and written to a
            // local path. Any other image path is used as it stands.
            if (isNetWorkPic(mImageUrl) && (mSourceType == 3 || mSourceType == 2)) {
                GlideUtils.downLoad(this, mImageUrl, object : GlideUtils.IGlideDownLoadCallBack {
                    override fun onGetBitmap(bitmap: Bitmap?) {
                        val path = BitmapUtils.buildImagePath(1)
                        val waterMarkUtil = WaterMarkUtil.getInstance(this@ProblemEditActivity)

                        val isOpenPicMark = CompanyConfigUtils.isOpenPicMark(this@ProblemEditActivity)
                        //可以设置是否开启水印
                        if (isOpenPicMark) {
                            waterMarkUtil?.setWaterTxt(shopName, 0)

                            waterMarkUtil?.setWaterTxt(LoginUtils.getCachedUser()?.showName, 2)
                        }

                        // A watermark is drawn only when both the bitmap and the WaterMarkUtil
                        // instance are present. Only a non-null result is written to the SD path.
                        val b = if (bitmap == null || waterMarkUtil == null) null else waterMarkUtil.createWatermark(this@ProblemEditActivity, bitmap)
                        if (b != null) {
                            BitmapUtils.writeImage2SD(b, path)
                        }
                        mImageUrl = path
                        // The device id string is parsed to an int, with 0 used when there is
                        // none. The new bean has attachType 0.
                        photoPathList.add(ProblemPicVideoBean("", "", 0, 0, 0, mImageUrl, mDeviceId?.toInt() ?: 0))
                        binding.problemAddPic.visibility = View.GONE
                        binding.problemViewPager.visibility = View.VISIBLE
                        // The adapter is notified and the dots are rebuilt after the add, so the
                        // pager and indicator show the new page.
                        mViewPagerAdapter!!.notifyDataSetChanged()
                        refreshDotGroup()
                    }
                })
            } else {
                photoPathList.add(ProblemPicVideoBean("", "", 0, 0, 0, mImageUrl, mDeviceId?.toInt() ?: 0))
                binding.problemAddPic.visibility = View.GONE
                binding.problemViewPager.visibility = View.VISIBLE
                mViewPagerAdapter!!.notifyDataSetChanged()
                refreshDotGroup()
            }
        } else if (mSourceType == 7) {
            binding.problemAddPic.visibility = View.GONE
            binding.problemAddPic2.visibility = View.GONE
        }

        val hasMini = VersionUtil.getInstance(getBaseApplicationContext())?.isMiniSo ?: false
        // When VersionUtil reports isMiniSo, or when not in quick creation, no video page is
        // added.
        if (!hasMini && isVideoQuickType) {
            //加入视频
            photoPathList.add(ProblemPicVideoBean("", "", 0, 0, 1, mImageUrl, mDeviceId?.toInt()
                    ?: 0))
            mViewPagerAdapter!!.notifyDataSetChanged()
            refreshDotGroup()
            binding.rgVideoGroup.visibility = View.VISIBLE
        }

        if(shopName != null){
            binding.problemCreateShopName.text = shopName
        }

        if (shopId != -1) {
            // Fetches the store managers so the handler field can be filled before the user picks
            // one.
            getShopManagers(shopId)
        }

        binding.problemViewPager.addOnPageChangeListener(this)
        // The default due date is the latest time date plus the company's default validate period
        // in days; a period of 3 gives three days later. getShopExpireDay may replace it once a
        // category is chosen.
        binding.problemCreateDate.text = DateChangeUtils.getDate(
            DateChangeUtils.addDay(
                DateChangeUtils.getLatestTimeDate(),
                CompanyConfigUtils.getDefaultValidatePeriod(applicationContext)
            )
        )
        // Runs only when an image id was passed. The store name may then be overwritten from the
        // picture's department.
        getPictureInfo()

        initPushEndTime()

        // Runs after initPushEndTime, so its clip window replaces the one that initPushEndTime
        // computed.
        if (isVideoQuickType) initTimeView()
    }

    private fun isNetWorkPic(imgUrl: String?): Boolean {
        // Must be called with a non-null URL, because !! throws on null. Any "https" URL already
        // matches the "http" prefix.
        return imgUrl!!.startsWith("http") || imgUrl.startsWith("https")
    }

    /**
     * 初始化视频推流的起止时间.
     */
    private fun initPushEndTime() {
        // Example: with no start time and the clock at 10:00:00, the start becomes 09:58:30 and
        // the end 10:01:30 (start+180 s). The region becomes 09:59:45 to 10:00:05 (start+75 s to
        // start+95 s).
        try {
            if (TextUtils.isEmpty(pushStartTime)) {
                calendar = Calendar.getInstance()
                calendar!!.add(Calendar.SECOND, -90)
                pushStartTime = DateUtils.formatDateByFormat(calendar!!.time, "yyyy-MM-dd HH:mm:ss")
            }

            val start = DateUtils.getMillis(mProblemPattern.parse(pushStartTime))
            //推流结束日期
            val pushDate = Date(start + 180000)
            pushEndTime = DateUtils.formatDateByFormat(pushDate, "yyyy-MM-dd HH:mm:ss")

            Log.i("poe", "pushStartTime" + pushStartTime + " pushEndTime : " + pushEndTime)

            mRegionStartInMillions = start + 75000
            mRegionEndInMillions = start + 95000
        } catch (e: ParseException) {
            e.printStackTrace()
        }

    }

    /**
     * 初始化时间组件
     */
    private fun initTimeView() {

        // Computes the visible 180-second span and the highlighted clip, then registers the drag
        // callbacks that restart playback.
        binding.layoutVideoTimeView.checkVideo(true)

        try {
            val screenLeftTime: Long   //在视频组件中的起止时间
            val screenRightTime: Long
            val screenMiddleTime: Long //选中片段的基准时间
            // Example: with a push start of 10:00:00, the left edge is 10:00:00, the middle
            // 10:01:30 and the right edge 10:03:00. The clip becomes 10:01:15 to 10:01:35, which
            // is 15 s before and 5 s after the middle.
            if (!TextUtils.isEmpty(pushStartTime)) {
                screenLeftTime = DateUtils.getMillis(mProblemPattern.parse(pushStartTime))
                screenMiddleTime = screenLeftTime + 90000
                screenRightTime = screenLeftTime + 180000
            } else {
                // Without a start time the screen spans now-90 s to now+90 s and the middle is
                // now. Each edge is read from a fresh Calendar.
                calendar = Calendar.getInstance()
                calendar!!.add(Calendar.SECOND, -90)
                screenLeftTime = calendar!!.timeInMillis // 整个屏幕起始显示时间
                calendar = Calendar.getInstance()
                calendar!!.add(Calendar.SECOND, 90)
                screenRightTime = calendar!!.timeInMillis //整个屏幕结束时间

                calendar = Calendar.getInstance()
                screenMiddleTime = calendar!!.timeInMillis
            }

            mRegionStartInMillions = screenMiddleTime - 15000
            mRegionEndInMillions = screenMiddleTime + 5000
            // A single segment marks the chosen clip as having recorded data on the bar.
            val policyProblemSituationVideoList: MutableList<RecordDataExistTimeSegment> = ArrayList()
            val clip = RecordDataExistTimeSegment(mRegionStartInMillions, mRegionEndInMillions)
            policyProblemSituationVideoList.add(clip)

            // The third argument places the current time at the left edge of the visible span.
            binding.layoutVideoTimeView.initTimebarLengthAndPosition(screenLeftTime, screenRightTime, screenLeftTime)
            binding.layoutVideoTimeView.setRecordDataExistTimeClipsList(policyProblemSituationVideoList)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        //时间线拖动回调
        binding.layoutVideoTimeView.setOnBarMoveListener(object : FixedTimebarView.OnBarMoveListener {
            // Both push strings always follow the bar. Playback restarts only when an edge moved
            // at least one second. For example, shifts of 600 ms and 400 ms are ignored, while a
            // 1.2 s start shift stops the player, stores the new region and requests the recording
            // again.
            override fun onBarMove(screenStartTime: Long, screenEndTime: Long, currentTime: Long) {
                pushStartTime = mZeroTimeFormat.format(Date(screenStartTime))
                pushEndTime = mZeroTimeFormat.format(Date(screenEndTime))
                if (Math.abs(screenStartTime - mRegionStartInMillions) < MIN_MODIFY && Math.abs(screenEndTime - mRegionEndInMillions) < MIN_MODIFY) {
                    return
                } else {
                    binding.layoutVideoTimeView.closeMove()
                    mViewPagerAdapter!!.stopPlay(false)
                    mRegionStartInMillions = screenStartTime
                    mRegionEndInMillions = screenEndTime
                    playVideoPlayback(pushStartTime, pushEndTime)
                }
            }

            override fun OnBarMoveFinish(screenStartTime: Long, screenEndTime: Long, currentTime: Long) {
                // After a drag ends, playback always restarts for the final window, unless
                // onDestroy has already cleared the adapter.
                if (mViewPagerAdapter != null) {
                    Log.i("okhttp", "OnBarMoveFinish#repeat again~")
                    //停留滑动完成后，重新开始播放
                    binding.layoutVideoTimeView.closeMove()
                    mViewPagerAdapter!!.stopPlay(false)
                    mRegionStartInMillions = screenStartTime
                    mRegionEndInMillions = screenEndTime
                    playVideoPlayback(pushStartTime, pushEndTime)
                }
            }
        })
    }


    /**
     * 播放历史录像.
     *
     * @param startTime the start time
     * @param endTime   the end time
     */
    fun playVideoPlayback(startTime: String?, endTime: String?) {
        if (binding.layoutVideoTimeView != null) {
            binding.layoutVideoTimeView.isEnabled = false
        }
        val okHttpRequestParams = OkHttpRequestParams(this)
        val jsonObject = JSONObject()
        // Throws when no Device was passed in the "data" extra.
        jsonObject["deviceId"] = mDeviceData!!.id
        jsonObject["startTime"] = startTime
        jsonObject["endTime"] = endTime
        // 2 to the power 0 is 1, so the play rate sent is always 1.
        jsonObject["playRate"] = 2.0.pow(0.0).toInt()
        jsonObject["multiPlay"] = 0
        okHttpRequestParams.applicationJson(jsonObject)
        ToastUtil.showToast(this, R.string.get_video_info_loading)
        OkHttpApiManager.Builder().setUrl("teldatro-device/video/startPlayRecReq").setParams(okHttpRequestParams).setCallback(object : StringHttpRequestCallback() {
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                KLog.i(TAG, "onFailure:$msg")
                if (binding.layoutVideoTimeView != null) {
                    binding.layoutVideoTimeView.isEnabled = true
                }

                ToastUtil.showToast(this@ProblemEditActivity, R.string.message_novideo_message)
            }

            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                KLog.i(TAG, " onSuccess:$result")
                if (binding.layoutVideoTimeView != null) {
                    binding.layoutVideoTimeView.isEnabled = true
                }

                // The timeline appears only after the server answers, and only in quick creation.
                if (isVideoQuickType) binding.layoutVideoTimeView.visibility = View.VISIBLE

                // A null result skips parsing and falls through to the get-video failure toast.
                if(result != null)
                try {
                    KLog.i(TAG, "onSuccess: $result")
                    val json = org.json.JSONObject(result)
                    var url: String? = null
                    // On an error reply the message is treated as an error code, turned into text
                    // by VideoViewUtils and shown. No fallback toast follows.
                    if (json.optBoolean("isError")) {
                        url = json.optString("message")
                        val alarmActivityNotRec = VideoViewUtils.convertErrorCode(url, applicationContext)
                        CommonUtils.showToast(this@ProblemEditActivity, alarmActivityNotRec)
                        return
                    }
                    val data = json.optJSONObject("data")
                    if (data != null) {
                        KLog.i(TAG, "first data is not null: $data")
                        val videoRecordModel = JSONObject.parseObject(data.toString(), VideoRecordModel::class.java)
                        // Accepts the model when it is H.265 with a non-blank RTSP address, or
                        // when getUrl is non-blank. RTSP is chosen for H.265 and getUrl otherwise.
                        if (videoRecordModel != null && (videoRecordModel.isH265 && !StringUtils.isBlank(videoRecordModel.getRtsp())
                                        || !StringUtils.isBlank(videoRecordModel.getUrl(this@ProblemEditActivity)))) {
                            url = if (videoRecordModel.isH265) videoRecordModel.getRtsp() else videoRecordModel.getUrl(this@ProblemEditActivity)

                            // play video
                            mViewPagerAdapter!!.stopPlay(false)
                            // Stops any current stream, stores the URL on the device and starts
                            // play type 1 from startTime with the shared callback.
                            mDeviceData!!.url = url
                            mViewPagerAdapter!!.startPlay(mDeviceData!!.url, 1, videoRecordModel.isH265, mOnVideoViewPlayListener, startTime)

                            return
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }


                // Reached when there is no usable URL or when the JSON fails to parse.
                ToastUtil.showToast(this@ProblemEditActivity, R.string.message_getvideo_fail)
            }
        }).build().start()
    }

    /**
     * Wires the description text, keyboard hiding, photo and video switching, store, handler and
     * copy pickers, and the add-media buttons. Each click handler ignores repeats within 600 ms.
     */
    override fun addEvents() {
        //描述文字
        binding.problemCreateText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Keeps description in step with the field after passing it through EmojiFilter.
                // postProblem sends it only when non-empty.
                description = EmojiFilter.convertToMsg(s)
            }
        })
        //滑动隐藏键盘
        binding.problemCreateSv.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                CommonUtils.hideInputMethod(this@ProblemEditActivity, binding.problemCreateText)
                // Returns false so that the scroll view still handles the touch after the keyboard
                // is hidden.
                return false
            }
        })
        binding.rbVideo.setOnClickListener({
            // Page 1 is the video page added in quick creation. onPageSelected then starts or
            // resumes playback.
            binding.problemViewPager.currentItem = 1
        })


        binding.rbPhoto.setOnClickListener({
            binding.problemViewPager.currentItem = 0
        })

        /*选择门店 若是从APP缩略图则不允许更改门店*/
        binding.problemCreateShopNameLayout.setOnClickListener(View.OnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@OnClickListener
            }
            //不从缩略图，不从视频，此时可以更改门店
            if (mSourceType == 4 && !isVideoQuickType) {
                CommonIntentUtils.goToStoreChoose(this@ProblemEditActivity, 99, ProblemEditActivity::class.java.simpleName)
            } else {
                ToastUtil.showToast(this@ProblemEditActivity, R.string.problem_no_change_shop)
            }
        })
        /*选择问题分类*/
        binding.problemCreateCategoryNameLayout.setOnClickListener(View.OnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@OnClickListener
            }
        })

        /*选择处理人*/
        binding.problemCreateOperatePeopleLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (CommonUtils.isFastRepeatClick(600)) {
                    return
                }
                // Opens the single-select picker with the current handler preselected. The result
                // comes back through onContactResult.
                getContact("CONTACT_SINGLE", false, false, false, operateList)
            }
        })
        /*选择抄送人*/
        binding.problemCreateCopyPeopleLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (CommonUtils.isFastRepeatClick(600)) {
                    return
                }
                // The tag "all" means that "at all" is currently chosen. It is passed on so the
                // picker can show that state.
                val isAtAll = binding.problemCreateCopyPeopleName.getTag() != null && binding.problemCreateCopyPeopleName.getTag() == "all"
                getContact("CONTACT_MUTI", isAtAll, true, false, copyList)
            }
        })

        binding.problemAddPic2.setOnClickListener(View.OnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@OnClickListener
            }
            addPic()
        })
        binding.problemAddPic.setOnClickListener(View.OnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@OnClickListener
            }
            addPic()
        })
    }

    /**
     * Rebuilds one 18×18 dot per attachment with an 18 px left margin after the first. Only the
     * first dot is enabled, so the selector drawable marks page 0.
     */
    internal fun refreshDotGroup() {
        binding.problemDotGroup.removeAllViews()
        val picSize = photoPathList.size
        for (i in 0 until picSize) {
            val dot = View(this)
            dot.setBackgroundResource(R.drawable.selector_dot)
            val params = LinearLayout.LayoutParams(18, 18)
            if (i != 0) {
                params.leftMargin = 18//dot的距离
            }
            dot.layoutParams = params
            dot.isEnabled = false
            binding.problemDotGroup.addView(dot)
        }
        if (picSize != 0) {
            val dot2 = binding.problemDotGroup.getChildAt(0)
            dot2.isEnabled = true
        }
    }

    /**
     * Converts gallery results into beans. Duration goes from milliseconds to seconds, so 65000
     * becomes 65. fileType 1001 becomes attachType 0, and every other fileType becomes 1.
     */
    internal fun getPicList(list: List<PhotoInfo>): List<ProblemPicVideoBean> {
        val newList: MutableList<ProblemPicVideoBean>  = ArrayList();
        for(photoInfo in list){
            newList.add(
                    ProblemPicVideoBean("", "", photoInfo.length, (photoInfo.duration/1000), if(photoInfo.fileType == 1001) 0 else 1, photoInfo.photoPath, mDeviceId?.toInt() ?: 0)
            )
        }

        return newList

    }

    /**
     * 添加图片过程
     */
    private fun addPic() {
        // Shows the media-source choices from the string array. A tap is handled by
        // AddPicClickListener.
        val array = resources.getStringArray(R.array.get_media_resource_from)

        AlertDialog.Builder(this).setItems(array, AddPicClickListener(this)).show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // Type 4 shows the create label, and every other type shows the send label.
        menu.findItem(R.id.action_commit).setTitle(if (mSourceType == 4) R.string.problem_edit_create else R.string.problem_edit_send)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Submits through postProblem after the 600 ms repeat guard. The item still falls through
        // to the base handler.
        if (item.itemId == R.id.action_commit) {
            if (CommonUtils.isFastRepeatClick(600)) {
                return true
            }
            postProblem()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun handlerLocalMessage(message: Message?) {

    }

    override fun onPause() {
        super.onPause()
        CommonUtils.hideInputMethod(this, binding.problemCreateText)
    }


    /**
     * Opens the contact picker with the given mode and preselection, and forwards the chosen users
     * to onContactResult.
     */
    private fun getContact(type: String, isAtAll: Boolean, hasAtAll: Boolean, enableMine: Boolean, selectList: List<User>) {
        ContactManager.openContact(this, type, isAtAll, hasAtAll, enableMine, selectList, object : OnContactResultCallback {
            override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                onContactResult(type, userList as List<User>, isAtAll)
            }
        })
    }

/**
 * Operation 1 replaces the bean at position with a new image path. Operation 2 removes the bean
 * and updates the add buttons. The position must be a valid index of photoPathList.
 */
@Subscribe(threadMode = ThreadMode.MAIN)
fun onEventMainThread(event: DvcPicChanged?) {
    if (event == null) return
    if (event.operation == 1) {
        if (!TextUtils.isEmpty(event.imagePath)) {
            val path = event.imagePath
            val position = event.position
            photoPathList.removeAt(position)
            photoPathList.add(position, ProblemPicVideoBean("", "", 0, 0, 0, path, mDeviceId?.toInt() ?: 0))
            mViewPagerAdapter!!.notifyDataSetChanged()
        }
    } else if (event.operation == 2) {
        val position = event.position
        photoPathList.removeAt(position)
        refreshDotGroup()
        if (!ListUtils.isEmpty(photoPathList)) {
            binding.problemAddPic.visibility = View.GONE
            // Once 4 items remain the secondary add button is hidden. An empty list shows the
            // primary add button and hides the pager.
            if (photoPathList.size >= 4) {
                binding.problemAddPic2.visibility = View.GONE
            } else {
                binding.problemAddPic2.visibility = View.VISIBLE
            }
            mViewPagerAdapter!!.notifyDataSetChanged()
        } else {
            binding.problemAddPic.visibility = View.VISIBLE
            binding.problemAddPic2.visibility = View.GONE
            binding.problemViewPager.visibility = View.GONE
        }
    }
}

    /**
     * Releases the timeline and the adapter's video view. Nulling the adapter lets OnBarMoveFinish
     * skip any later drag.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (binding.layoutVideoTimeView != null) {
            binding.layoutVideoTimeView.recycle()
        }

        if(mViewPagerAdapter != null){
            mViewPagerAdapter!!.destroy()
            mViewPagerAdapter = null
        }
    }

/**
 * Posted on the sender's thread with priority 2, so delivery can be cancelled. EventBus allows
 * cancelEventDelivery only in POSTING mode, and lower-priority subscribers then miss the event.
 */
@Subscribe(threadMode = ThreadMode.POSTING, priority = 2)
fun onEventMainThread(event: ProblemCategoryChangedEvent?) {
    if (!TextUtils.isEmpty(event?.templateId)) {
        currentTemplateId = event?.templateId!!
    }
    EventBus.getDefault().cancelEventDelivery(event)
    if (event != null) {
        this.classify = event.classify
        ruleIdList.clear()
        ruleIdList = event.idList.toMutableList()
        val sb = StringBuilder()
        // Builds HTML for the category field. For example, a category "X" with rules "a" and "b"
        // gives "X;<br><small>a;</small><br><small>b;</small>".
        sb.append(if (classify?.getName() == null) "" else classify?.getName() + ";")
        if (!ListUtils.isEmpty(event.idList)) {
            sb.append("<br>")
            val size = ruleIdList.size
            for (i in ruleIdList.indices) {
                sb.append("<small>")
                sb.append(ruleIdList[i].getName())
                sb.append(";")
                sb.append("</small>")
                if (i != size - 1) {
                    sb.append("<br>")
                }
            }
        }
        binding.problemCreateCategoryName.text = Html.fromHtml(sb.toString())

        // Fetches the check users for the category, then its expiry date, which may overwrite the
        // due date.
        getCheckConfig(classify)
        classify?.getId()?.let { getShopExpireDay(it) }

    } else {
        binding.problemCreateCategoryName.text = ""
        classify = null
        ruleIdList.clear()
    }
}

/**
 * Receives the list that CheckConfigCallback posts and cancels further delivery. Because generic
 * types are erased, EventBus matches this subscriber by List, not by element type.
 */
@Subscribe(threadMode = ThreadMode.POSTING, priority = 2)
fun onEventMainThread(event: List<ProblemCheckResult.DataBean.CheckBean>?) {
    EventBus.getDefault().cancelEventDelivery(event)
    if (event != null && event.size > 0) {
        // Only the first check bean is used.
        val checkBean = event[0]

        val reformer = checkBean.getReformer()
        if (reformer != null) {
            val user = User()
            // The reformer becomes the handler through onContactResult, with its string id parsed
            // to an int.
            user.id = reformer.getId().toInt()
            user.userName = reformer.getUserName()
            user.showName = reformer.getShowName()
            val users: MutableList<User> = ArrayList()
            users.add(user)
            onContactResult("CONTACT_SINGLE", users, false)
        }

        // The holding people become the copy recipients in one CONTACT_MUTI result, replacing any
        // earlier copy list.
        val holdingPeoples = checkBean.getHoldingPeoples()
        if (holdingPeoples != null && holdingPeoples.size > 0) {
            val users: MutableList<User> = ArrayList()
            for (holdingPeople in holdingPeoples) {
                val user = User()
                user.id = holdingPeople.getId().toInt()
                user.userName = holdingPeople.getUserName()
                user.showName = holdingPeople.getShowName()
                users.add(user)
            }
            onContactResult("CONTACT_MUTI", users, false)
        }

        val checker = checkBean.getChecker()
        if (checker != null) {
            mReviewerId = checker.getId()
        }
    }
}

/**
 * Asks the server for the check users of a category, adding deptId only when both a store name and
 * a store id are known. The reply is parsed by CheckConfigCallback.
 */
private fun getCheckConfig(classify: RulesObj?) {
    val okHttpRequestParams = OkHttpRequestParams(this)
    okHttpRequestParams.addBodyParameter("problemClassifyId", classify!!.getId())
    if (shopName != null) {
        if (shopId != -1) {
            okHttpRequestParams.addBodyParameter("deptId", shopId)
        }
    }

    OkHttpRequest.post("shopweb-check/dbviewshop/getCheckUsersByDbViewShopId", okHttpRequestParams, CheckConfigCallback())
}

/**
 * 解析复查配置，并以事件的形式分发处理人、抄送人、复查人.
 */
private class CheckConfigCallback : StringHttpRequestCallback() {
    /**
     * Parses the "data" array into check beans and posts a non-empty list on the EventBus. The
     * list subscriber above then fills the handler, copy list and reviewer.
     */
    override fun onSuccess(result: String?) {
        val jsonObject = JSONObject.parseObject(result)
        if (jsonObject != null) {
            val checkBeans = JSONObject.parseArray(jsonObject.getString("data"), ProblemCheckResult.DataBean.CheckBean::class.java)
            if (!ListUtils.isEmpty(checkBeans)) {
                EventBus.getDefault().post(checkBeans)
            }
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        KLog.d(TAG, "code --> $errorCode msg --> $msg")
    }

    override fun onStart() {}

}


/**
 * 选择门店事件.
 *
 */
@Subscribe(threadMode = ThreadMode.MAIN)
fun onEventMainThread(event: ChooseStoreEvent?) {
    if (event != null && event.favorShop != null) {
        shopName = event.favorShop!!.name
        binding.problemCreateShopName.text = shopName
        binding.problemCreateShopName.tag = event.favorShop
        shopId = event.favorShop!!.id
        getShopManagers(shopId)
    } else {
        binding.problemCreateShopName.text = ""
    }
}


/**
 * Applies picker or server results. "At all" marks the copy field with the tag "all". An empty
 * list clears the field for the given type. Otherwise the list is replaced and the view tag holds
 * the ids from ShortLetterUtils.getUserIds, which postProblem sends.
 */
fun onContactResult(type: String?, userList: List<User>, isAtAll: Boolean) {
    // "At all" always applies to the copy field, whatever the type.
    if (isAtAll) {
        copyList.clear()
        binding.problemCreateCopyPeopleName.tag = "all"
        binding.problemCreateCopyPeopleName.setText(R.string.contact_at_all)
    } else if (ListUtils.isEmpty(userList)) {
        when (type) {
            "CONTACT_SINGLE" -> {
                operateList.clear()
                binding.problemCreateOperatePeopleName.tag = null
                binding.problemCreateOperatePeopleName.text = ""
            }
            "CONTACT_MUTI" -> {
                copyList.clear()
                binding.problemCreateCopyPeopleName.tag = null
                binding.problemCreateCopyPeopleName.text = ""
            }
            else -> {
            }
        }
    } else {
        val size = userList.size
        when (type) {
            "CONTACT_SINGLE" -> {
                operateList.clear()
                operateList.addAll(userList)
                binding.problemCreateOperatePeopleName.tag = ShortLetterUtils.getUserIds(operateList)
                // The handler field shows only the first user's name, while the tag holds the ids
                // of all of them.
                binding.problemCreateOperatePeopleName.setText(userList[0].showName)
            }
            "CONTACT_MUTI" -> {
                copyList.clear()
                copyList.addAll(userList)
                binding.problemCreateCopyPeopleName.tag = ShortLetterUtils.getUserIds(copyList)
                val sb = StringBuilder()
                // Joins the names with ";"; for example, users "A" and "B" show as "A;B".
                for (i in 0 until size) {
                    sb.append(userList[i].showName)
                    if (i != size - 1) {
                        sb.append(";")
                    }
                }
                binding.problemCreateCopyPeopleName.text = sb.toString().trim { it <= ' ' }
            }
            else -> {
            }
        }
    }
}

/**
 * 构建表单 提交问题.
 */
private fun postProblem() {
    // Checks, in order, for a store name, a handler tag and, for type 4 outside the video flow, at
    // least one attachment. Each failure shows a hint and returns before anything is sent.
    KLog.i(TAG, "postProblem() ~")
    val okHttpRequestParams = OkHttpRequestParams(this)
    if (mSourceType == 7) {
        if (mAlarmId != -1) {
            okHttpRequestParams.addBodyParameter("id", mAlarmId)
        }
    }

    val endTime: String = binding.problemCreateDate.text.toString()
    if (!StringUtils.isEmpty(endTime)) {
        okHttpRequestParams.addBodyParameter("endTime", endTime)
    }

    //检查门店
    if (StringUtils.isEmpty(shopName)) {
        CommonUtils.showToast(this, getString(R.string.problem_edit_shop_name_hint))
        return
    }

    // The handler tag must be a String of ids. An empty or missing tag stops the post.
    val operate: String  = if (binding.problemCreateOperatePeopleName.tag != null) binding.problemCreateOperatePeopleName.getTag() as String else ""
    if (StringUtils.isEmpty(operate)) {
        CommonUtils.showToast(this, getString(R.string.problem_edit_operate_name_hint))
        return
    }
    if ("VIDEO_ACTIVITY" != mFromSource) {
        if (mSourceType == 4) {
            if (photoPathList.isEmpty()) {
                CommonUtils.showToast(this, getString(R.string.blacklist_add_list_is_null))
                return
            }
        }
    }
    okHttpRequestParams.addBodyParameter("dealUserIds", operate)

    if (!TextUtils.isEmpty(mReviewerId)) {
        okHttpRequestParams.addBodyParameter("reviewerId", mReviewerId)
    }

    okHttpRequestParams.addBodyParameter("videoTime", mCatchPictureTime)

    //问题部分
    if (mSourceType == 6) {
        if (shopName != null) {
            if (shopId != -1) {
                okHttpRequestParams.addBodyParameter("deptId", shopId)
                okHttpRequestParams.addBodyParameter("problemName", shopName)
                okHttpRequestParams.addBodyParameter("deviceId", mDeviceId)
            }
        }
    } else if (mSourceType != 4) {

        if (mSourceType == 7) {
            if (shopId != -1) {
                okHttpRequestParams.addBodyParameter("deptId", shopId)
            }

        } else {
            KLog.i(TAG, "图片发送到代办单 mPictureInfo：$mPictureInfo")
            if (mPictureInfo != null) {
                val dShop = mPictureInfo!!.getDepartmentDo()
                KLog.i(TAG, "图片发送到代办单 dShop：$dShop")
                if (dShop != null) {
                    okHttpRequestParams.addBodyParameter("deptId", dShop.getId().toString())
                    okHttpRequestParams.addBodyParameter("problemName", dShop.name.toString())
                }
            }
        }
    } else {
        val tag = binding.problemCreateShopName.tag
        // A missing tag gives a null shop, and then no deptId or problemName is added.
        val mShop: FavorShop? = tag as FavorShop?
        if (mShop != null) {
            okHttpRequestParams.addBodyParameter("deptId", mShop.getId())
            okHttpRequestParams.addBodyParameter("problemName", mShop.getName())
        }
    }
    // Rule ids are joined with commas; ids 3, 5 and 8 give "3,5,8".
    if (classify != null) {
        okHttpRequestParams.addBodyParameter("problemClassifyId", classify!!.getId())
        if (!ListUtils.isEmpty(ruleIdList)) {
            val rules = StringBuilder()
            for (i in ruleIdList.indices) {
                rules.append(ruleIdList.get(i).getId())
                if (i != ruleIdList.size - 1) {
                    rules.append(",")
                }
            }
            okHttpRequestParams.addBodyParameter("detailedRuleIds", rules.toString().trim())
        }
    }

    // The tag "all" sends isAtAll=1. Any other non-empty tag is sent as copyUserIds.
    val copy: String = if (binding.problemCreateCopyPeopleName.tag == null) "" else binding.problemCreateCopyPeopleName.tag as String
    if (!StringUtils.isEmpty(copy)) {
        if ("all" == copy) {
            okHttpRequestParams.addBodyParameter("isAtAll", 1)
        } else {
            okHttpRequestParams.addBodyParameter("copyUserIds", copy)
        }
    }
    if (!TextUtils.isEmpty(description)) {
        okHttpRequestParams.addBodyParameter("description", description)
    }
    if (mImageId != -1) {
        if (mSourceType != 2
                && mSourceType != 3) {
            okHttpRequestParams.addBodyParameter("curPicId", mImageId)
        }
    }

    okHttpRequestParams.addBodyParameter("sourceType", mSourceType)

    // The template id is sent only when the company config grants template privilege and a
    // template was chosen.
    if (CompanyConfigUtils.isTemplatePrivilege(this) && !StringUtils.isBlank(currentTemplateId)){
        okHttpRequestParams.addBodyParameter("checkTemplateId", currentTemplateId)
    }


    //附件传输接受
        if (!ListUtils.isEmpty(photoPathList)) {
    if (mSourceType == 2
            || mSourceType == 3) {

        if (photoPathList.size <= 1) {
            okHttpRequestParams.addBodyParameter("temps", if (StringUtils.isBlank(photoPathList[0].getPath())) null else BitmapUtils.getCompressionFile(photoPathList[0].getPath()))

            startPostProblem(okHttpRequestParams)
        }
    } else {
        // attachType 0 maps to OSS type 0 and attachType 1 to OSS type 3. Other attach types are
        // left out of the upload.
        val list: MutableList<OssFileModel> = ArrayList()
        for (i in photoPathList.indices) {
            val model = OssFileModel()
            if (photoPathList[i].getAttachType() == 0) {
                model.setUrl(photoPathList[i].getPath())
                model.setType(0)
                list.add(model)
            } else if (photoPathList[i].getAttachType() == 1) {
                model.setUrl(photoPathList[i].getPath())
                model.setType(3)
                list.add(model)
            }
        }
        uploadOss(list, okHttpRequestParams)
    }
} else {
    startPostProblem(okHttpRequestParams)
}
}


/**
 * Uploads the files and waits for an event of type 3. The returned URLs are copied back into
 * photoPathList by index, so the returned list must keep the same order.
 */
private fun uploadOss(tempList: List<OssFileModel>, okHttpRequestParams: OkHttpRequestParams) {
    OssManager.with(this).setPicList(tempList).setVideoGif(false).subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
        protected override fun onEvent(ossManagerEvent: OssManagerEvent) {
            if (ossManagerEvent.type == 3) {
                for (i in ossManagerEvent.picList!!.indices) {
                    photoPathList[i].setUrl((ossManagerEvent.picList!!.get(i) as OssFileModel).getUrl())
                    photoPathList[i].setThumbUrl((ossManagerEvent.picList!!.get(i) as OssFileModel).getThumbUrl())
                }


                // Quick creation sends the clip window, the first item's uploaded URL as the
                // image, the store and the device. Otherwise the whole photoPathList is serialized
                // to JSON.
                if (isVideoQuickType) {
                    okHttpRequestParams.addBodyParameter("isUploadVideo", 1)

                    // The clip window comes from the region fields, for example "… 10:01:15" to "…
                    // 10:01:35" after initTimeView.
                    val startTime = mZeroTimeFormat.format(Date(mRegionStartInMillions))
                    val endTime = mZeroTimeFormat.format(Date(mRegionEndInMillions))
                    okHttpRequestParams.addBodyParameter("startTimeOfVideo", startTime)
                    okHttpRequestParams.addBodyParameter("endTimeOfVideo", endTime)
                    okHttpRequestParams.addBodyParameter("imgUrlOnOss", photoPathList[0].getUrl())
                    if (shopName != null) {
                        if (shopId != -1) {
                            okHttpRequestParams.addBodyParameter("deptId", shopId)
                            okHttpRequestParams.addBodyParameter("problemName", shopName)
                        }
                    }
                    okHttpRequestParams.addBodyParameter("deviceId", mDeviceId)
                } else {
                    okHttpRequestParams.addBodyParameter("videoAndImgAttachStr", JSON.toJSONString(photoPathList))

                }
                startPostProblem(okHttpRequestParams)
            }
        }
    }).start()
}

    /**
     * Shows the wait dialog and posts the form. The dialog is closed in both callbacks. An error
     * reply shows its message and keeps the form open. Success notifies listeners and finishes the
     * activity.
     */
    fun startPostProblem(params: OkHttpRequestParams){

        startDialogFinish(getString(R.string.dialog_wait_message), "shopweb-check/problem/saveToProblem", params, false)


        OkHttpRequest.post("shopweb-check/problem/saveToProblem", params, object : StringHttpRequestCallback() {
            override fun onStart() {}
            public override fun onSuccess(result: String?) {
                closeDialog()
                try {
                    val obj = org.json.JSONObject(result)
                    if (obj.optBoolean("isError")) {
                        CommonUtils.showToast(this@ProblemEditActivity, obj.optString("message"))
                    } else {
                        CommonUtils.showToast(this@ProblemEditActivity, getString(R.string.send_success))
                        // Alarm sends (type 7) refresh the alarm list. Every other type posts the
                        // problem-finished event.
                        if(mSourceType == 7){
                            EventBus.getDefault().post(AlarmListEvent())
                        }else{
                            //问题操作完成后的通知
                            EventBus.getDefault().post(CheckProblemOperateFinishedEvent())
                        }

                        finish()
                    }
                } catch (e: JSONException) {
                    // A reply that is not valid JSON shows the send-failed toast and leaves the
                    // form open.
                    e.printStackTrace()
                    CommonUtils.showToast(this@ProblemEditActivity, getString(R.string.send_failed))
                }
            }

            public override fun onFailure(errorCode: Int, msg: String?) {
                closeDialog()
                CommonUtils.showToast(this@ProblemEditActivity, msg)
            }
        })
    }


    /**
     * 传送图片过来的时候 获取图片的信息.
     */
    private fun getPictureInfo() {
        // Loads the passed picture's details so its department can supply the store name, the
        // managers and, later, the deptId.
        if (mImageId == -1) {
            return
        }
        val okHttpRequestParams = OkHttpRequestParams(this)
        okHttpRequestParams.addBodyParameter("curPicId", mImageId)

        OkHttpRequest.post("service/getPictureInfoDo.action", okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onStart() {}
            override fun onSuccess(result: String?) {
                val responseEntityData = DataProvider.getInstance().providerPictureInfoData(this@ProblemEditActivity, result)
                // Only status code 24577 is treated as success here. Any other code shows
                // failureMsg.
                if (responseEntityData.statusCode == 24577) {
                    mPictureInfo = responseEntityData.responseEntity.successEntity
                    if (mPictureInfo != null) {
                        val dShop = mPictureInfo!!.getDepartmentDo()
                        // 门店名称赋值
                        if (dShop != null) {
                            if (!TextUtils.isEmpty(dShop.getName())) {
                                shopName = dShop.getName()
                                binding.problemCreateShopName.text = shopName
                            }
                            // The picture's department managers become the default handler.
                            getShopManagers(dShop.getId())
                        }
                    }
                } else {
                    CommonUtils.showToast(this@ProblemEditActivity, responseEntityData.responseEntity.failureMsg)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                TLog.d(TAG, "fail ---> $msg")
            }
        })
    }

    /**
     * 获取门店经理
     *
     * @param deptId
     */
    private fun getShopManagers(deptId: Int) {
        // Loads the managers of a department. fastjson re-parses the reply list into Users, and a
        // non-empty list replaces the handler through onContactResult.
        val okHttpRequestParams = OkHttpRequestParams(this)
        okHttpRequestParams.addBodyParameter("deptId", deptId)
        OkHttpRequest.post("shopweb-check/dbviewshop/getShopManager", okHttpRequestParams, object : OnResponseCallback2<List<User>>() {
            override fun onStart() {}
            override fun onSuccess(result: List<User>?) {
                val users = JSONObject.parseArray(result.toString(), User::class.java)
                if (!ListUtils.isEmpty(users)) {
                    onContactResult("CONTACT_SINGLE", users, false)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                KLog.d(TAG, "code --> $errorCode msg --> $msg")
            }
        })
    }

    /**
     * 根据问题分类id获取截止时间
     */
    private fun getShopExpireDay(problemClassifyId: String) {
        // Asks for the due date of a category. A non-empty "data" string replaces the due date
        // field, which postProblem sends as endTime.
        val okHttpRequestParams = OkHttpRequestParams(this)
        okHttpRequestParams.addBodyParameter("problemClassifyId", problemClassifyId)
        OkHttpRequest.post("shopweb-check/dbviewshop/getExpireTimeByDbViewShopId", okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onStart() {}
            override fun onSuccess(result: String?) {
                KLog.d(TAG, result)
                val jsonObject = JSONObject.parseObject(result)
                if (jsonObject != null) {
                    val date = jsonObject.getString("data")
                    if (!TextUtils.isEmpty(date)) {
                        binding.problemCreateDate.setText(date)
                    }
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                KLog.d(TAG, "code --> $errorCode msg --> $msg")
            }
        })
    }

    /**
     * Enables only the dot at the new position. In quick creation, page 1 checks rbVideo and
     * either starts playback for the current region (when the status is not 2) or shows the
     * timeline. Page 0 checks rbPhoto and hides the timeline.
     */
    override fun onPageSelected(position: Int) {
        val childCount: Int = binding.problemDotGroup.childCount
        for (i in 0 until childCount) {
            if (i == position) {
                val childAt = binding.problemDotGroup.getChildAt(i)
                childAt.isEnabled = true
            } else {
                val childAt = binding.problemDotGroup.getChildAt(i)
                childAt.isEnabled = false
            }
        }
        TLog.d(TAG, "previousPosition$position")
        previousPosition = position
        if (isVideoQuickType) {
            if (position == 1) {
                if (!binding.rbVideo.isChecked) binding.rbVideo.isChecked = true

                if (mVideoPlayStatus != 2) {
                    pushStartTime = mZeroTimeFormat.format(Date(mRegionStartInMillions))
                    pushEndTime = mZeroTimeFormat.format(Date(mRegionEndInMillions))
                    playVideoPlayback(pushStartTime, pushEndTime)
                } else {
                    binding.layoutVideoTimeView.visibility = View.VISIBLE
                }
            } else {
                if (!binding.rbPhoto.isChecked) binding.rbPhoto.isChecked = true

                binding.layoutVideoTimeView.visibility = View.GONE
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onClick(v: View) {}
    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {
    }


    /**
     * Shows one page per bean in photoPathList. It keeps the last created video view, so
     * startPlay, stopPlay and destroy act on that one view.
     */
    inner class MyViewPagerAdapter : PagerAdapter() {

        private var mVideoView: VideoPlayView? = null;

        /**
         * POSITION_NONE makes notifyDataSetChanged recreate every page, so replaced and removed
         * items appear at once. Video pages are then instantiated again.
         */
        override fun getItemPosition(`object`: Any): Int {
            //重写此方法，避免notifydatasetchanged不刷新
            return PagerAdapter.POSITION_NONE
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun getCount(): Int {
            return photoPathList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val mView: View = View.inflate(this@ProblemEditActivity, R.layout.item_vp_problem_edit, null)
            val mIvProblemPic: ImageView = mView.findViewById(R.id.iv_problem_pic)
            val videoView: VideoPlayView = mView.findViewById(R.id.video_play_view)
            val tvProblemTime: TextView = mView.findViewById(R.id.tv_problem_time)

            // The count equals the list size, so the modulo leaves the position unchanged.
            val newPosition: Int = position % photoPathList.size
            val pictrue: ProblemPicVideoBean = photoPathList[newPosition]

            // A video page stores its view as mVideoView. Outside quick creation it plays at once:
            // the uploaded URL if one is set, otherwise the local path.
            if (pictrue.getAttachType() == 1) {
                mVideoView = videoView;
                mIvProblemPic.visibility = View.GONE
                videoView.visibility = View.VISIBLE

                //如果不是视频快捷，播放视频
                if(!isVideoQuickType){
                    if(!TextUtils.isEmpty(pictrue.getUrl())){
                        startPlay(pictrue.getUrl(), 1, false, mOnVideoViewPlayListener, null);
                    }else{
                        startPlayLocal(pictrue.getPath(), 1, mOnVideoViewPlayListener);
                    }
                }

            } else {
                mIvProblemPic.visibility = View.VISIBLE
                videoView.visibility = View.GONE
            }

            val path: String = photoPathList[newPosition].getPath()
            // 网络图片
            if (path.startsWith("http") || path.startsWith("https")) {
                mIvProblemPic.scaleType = ImageView.ScaleType.FIT_XY
                mIvProblemPic.setImageResource(R.drawable.nopicture)
                GlideUtils.create(this@ProblemEditActivity, path, mIvProblemPic)
            } else if (path.contains(".mp4")) {
                val videoUrl = WorkCircleUtils.getVideoThumb(path)
                GlideUtils.create(this@ProblemEditActivity, videoUrl, mIvProblemPic)
            } else {
                // 本地图片
                GlideUtils.create(this@ProblemEditActivity, path, mIvProblemPic)
            }

            mIvProblemPic.setOnClickListener(ImageClickListener(this, newPosition, position))

            // The duration label is hidden for attach types 0 and 1, and shown with the formatted
            // video time for any other type.
            if (photoPathList[newPosition].getAttachType() == 0) {
                tvProblemTime.visibility = View.GONE
            } else if (photoPathList[newPosition].getAttachType() == 1) {
                tvProblemTime.visibility = View.GONE
            } else {
                tvProblemTime.visibility = View.VISIBLE
                tvProblemTime.text = formatTime(photoPathList[newPosition].getVideoTime())
            }
            container.addView(mView)
            return mView
        }

        /**
         * Turns seconds into m:ss. For example, 125 gives "2:05" and 600 gives "10:00", while 0
         * gives "00:00".
         */
        private fun formatTime(l: Long): String {
            if (l == 0L) {
                return "00:00"
            }
            val minutes: Long = l / 60
            val seconds: Long = l % 60

            return "" + minutes + ":" + if (seconds >= 10) seconds else ("0" + seconds)

        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        fun startPlayLocal(
                url: String?,
                playType: Int,
                videoViewPlayCallback: OnVideoViewPlayCallback?,
        ) {
            // Does nothing until a video page has been created. Otherwise it plays the local file
            // with both offsets set to 0.
            if (mVideoView==null) {
        return
    }

    mVideoView!!.startPlay2(playType, url, 0, 0, null)
}

fun startPlay(
    url: String?,
    playType: Int,
    isH265: Boolean,
    videoViewPlayCallback: OnVideoViewPlayCallback?,
    startTime: String?
) {
    // Needs both a video view and device data. The device's third-party type, slave flag and id go
    // to the player, and the callback is attached after starting.
    if (mVideoView == null || mDeviceData == null) {
        return
    }

    mVideoView!!.startPlay(
        applicationContext,
        playType,
        url,
        mDeviceData!!.thirdpartType,
        mDeviceId,
        mDeviceData!!.isSlave,
        isH265,
        startTime
    )
    mVideoView!!.setVideoViewCallback(videoViewPlayCallback)
}

        /**
         * Releases the player and sets status 5, so a later visit to the video page would request
         * playback again.
         */
        fun destroy() {
            if (mVideoView != null) {
                mVideoView?.onDestroy();
                mVideoView = null;

                mVideoPlayStatus = 5;
            }
        }

fun stopPlay(isPause: Boolean) {
    // Stops only when device data exists. Setting status 5 makes onPageSelected restart playback
    // the next time page 1 is shown.
    if (mDeviceData != null) {
        if (mVideoView != null) {
            mVideoView!!.stopPlay(1)
        }
        mVideoPlayStatus = 5
    }
}
    }

inner class ImageClickListener(
        private var mMyViewPagerAdapter: MyViewPagerAdapter,
        private var mNewPosition: Int,
        private var mPosition: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (CommonUtils.isFastRepeatClick(600)) {
            return
        }
    }

}

class AddPicClickListener(
        private val activity: ProblemEditActivity,
) : DialogInterface.OnClickListener {

    /**
     * Handles a choice in the add-media dialog by dismissing the dialog.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

}
}
