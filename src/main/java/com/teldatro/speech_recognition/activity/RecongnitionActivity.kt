/*
 * Runs a continuous cloud speech dictation screen for one Device taken from the launch bundle.
 * Each recognized phrase is shown as a timestamped item in a RecyclerView and is handed to the
 * presenter through addVoiceMsg. initViews binds the views, registers the network receiver,
 * configures the recognizer in setParam, and starts both listening and an elapsed-time counter.
 * The recognizer listener restarts listening after every end of speech, so dictation loops until
 * the user stops it, cancels it or the network drops. Results live in two lists: barrageBeanList
 * keeps everything shown, and list holds only phrases not yet uploaded, which is cleared after
 * each upload.
 */
package com.teldatro.speech_recognition.activity

import android.content.DialogInterface
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.iflytek.cloud.ErrorCode
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.SpeechUtility
import com.teldatro.broadcast.NetWorkChangReceiver
import com.teldatro.event.net.NetWorkChangEvent
import com.teldatro.model.speech.BarrageBean
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.SpeechKeyWord
import com.teldatro.speech_recognition.R
import com.teldatro.speech_recognition.R2
import com.teldatro.speech_recognition.adapter.BarrageAdapter
import com.teldatro.speech_recognition.iview.RecognitionView
import com.teldatro.speech_recognition.presenter.RecongnitionPresenter
import com.teldatro.speech_recognition.utils.JsonParser
import com.teldatro.speech_recognition.widget.VoiceLineView
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements RecognitionView so the presenter can deliver the keyword list back through
 * getKeyWord.
 */
class RecongnitionActivity : BaseMvpActivity<RecognitionView, RecongnitionPresenter>(), RecognitionView {

    @BindView(R2.id.linear_button)
    lateinit var linearButton: LinearLayout
    @BindView(R2.id.img_stop)
    lateinit var imgStop: ImageView
    @BindView(R2.id.img_record_stop)
    lateinit var imgRecordStop: ImageView
    @BindView(R2.id.recycle)
    lateinit var mRecycle: RecyclerView
    @BindView(R2.id.linear_cancel)
    lateinit var linearCancel: LinearLayout
    @BindView(R2.id.linear_continue)
    lateinit var linearContinue: LinearLayout
    @BindView(R2.id.voice_line_view)
    lateinit var voiceLineView: VoiceLineView
    @BindView(R2.id.tv_timer)
    lateinit var tvTimer: TextView
    @BindView(R2.id.tv_state)
    lateinit var tvState: TextView
    @BindView(R2.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout


    var linearLayoutManager: LinearLayoutManager? = null
    var barrageAdapter: BarrageAdapter? = null
    private var mIat: SpeechRecognizer? = null
    /**
     * Keyed by the result's sn field; printResult clears it before each put, so it holds at most
     * one entry when the text is joined.
     */
    private val mIatResults = LinkedHashMap<String?, String?>()  //用HashMap存储听写结果
    private val mEngineType = "cloud"
    private val language = "zh_cn" //识别语言
    private val resultType = "json" //结果内容数据格式
    /**
     * Base for the elapsed-time display; startTimer shifts it back by the time already shown, so
     * paused periods are not counted.
     */
    private var mStartTime: Long = 0
    private val buffer = StringBuffer()

    private var device: Device? = null


    private var ret = 0
    private var netWorkChangReceiver: NetWorkChangReceiver? = null
    /**
     * Starts false and changes only when a NetWorkChangEvent arrives, so continuing after a stop
     * is refused until the first network event reports a connection.
     */
    private var isConnect: Boolean = false
    /**
     * Every item shown in the list, used when the whole list is handed to the adapter on refresh.
     */
    private val barrageBeanList = mutableListOf<BarrageBean>()
    /**
     * Phrases recognized since the last upload; each path that calls addVoiceMsg clears it
     * afterwards, except the cancel button, which finishes the screen instead.
     */
    private val list = mutableListOf<BarrageBean>()


    /**
     * 初始化监听。
     */
    private val mInitListener = InitListener { code ->
        Log.d(TAG, "SpeechRecognizer init() code = $code")
        // Any non-success init code only shows a toast; the screen still goes on to call
        // startListening.
        if (code != ErrorCode.SUCCESS) {
            ToastUtil.showToast(
                applicationContext,
                "初始化失败，错误码：$code,请点击网址https://www.xfyun.cn/document/error-code查询解决方案"
            )
        }
    }

    private val mRecognizerListener = object : RecognizerListener {
        override fun onBeginOfSpeech() {
        }

        // Uploads pending phrases at each pause in speech, then restarts listening with the same
        // listener, which keeps the dictation session running indefinitely. device must be
        // non-null here.
        override fun onEndOfSpeech() {
            if (list != null && list.size != 0) {
                presenter.addVoiceMsg(device!!.depId, device!!.mac, list)
                list.clear()
            }
            mIat!!.startListening(this)

        }

        override fun onResult(results: RecognizerResult, isLast: Boolean) {
            Log.d(TAG, results.resultString)
            if (resultType == "json") {
                // Only intermediate results are rendered; the callback with isLast true is
                // skipped.
                if (!isLast) {
                    //在线听写结果，逐个返回
                    printResult(results)
                }
            } else if (resultType == "plain") {
                buffer.setLength(0)
                buffer.append(results.resultString)
            }
        }

        override fun onVolumeChanged(volume: Int, data: ByteArray) {
            Log.d(TAG, "返回音频数据：" + data.size + "音量大小:" + volume)
            // Louder input is boosted for the wave view: a volume of 20 is drawn as 35, while 10
            // stays 10.
            if (volume > 15) {
                voiceLineView.setVolume(volume + 15)
            } else {
                voiceLineView.setVolume(volume)
            }

        }

        override fun onError(error: SpeechError) {
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {}
    }

    override fun createPresenter(): RecongnitionPresenter {
        return RecongnitionPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        // The cast throws if the "DEVICE" entry is absent or is not a Device.
        device = bundle.getSerializable("DEVICE") as Device
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_recongnition
    }

    override fun dealClickAction(v: View) {

    }

    override fun addEvents() {
        // When phrases are pending, the first press only uploads and clears them and the screen
        // stays open; a later press with nothing pending finishes.
        mToolbar!!.setNavigationOnClickListener {
            if (list != null && list.size != 0) {
                presenter.addVoiceMsg(device!!.depId, device!!.mac, list)
                list.clear()
            } else {
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Hardware back follows the same rule: pending phrases are uploaded and the key is
        // consumed, otherwise default back handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && (list != null && list.size != 0)) {
            presenter.addVoiceMsg(device!!.depId, device!!.mac, list)
            list.clear()
            return true
        }
        return super.onKeyDown(keyCode, event);
    }


    override fun initViews() {
        ButterKnife.bind(this)
        registerNetwork()
        // device must already be set from the intent bundle at this point, or the !! throws.
        title = device!!.name
        presenter.getVoiceKeyWord()
        // The speech utility is set up before createRecognizer is called below.
        SpeechUtility.createUtility(this@RecongnitionActivity, "appid=YOUR_APP_ID")
        linearLayoutManager = LinearLayoutManager(this@RecongnitionActivity)
        linearLayoutManager!!.orientation = LinearLayoutManager.VERTICAL
        barrageAdapter = BarrageAdapter(this@RecongnitionActivity)
        mRecycle.layoutManager = linearLayoutManager
        mRecycle.adapter = barrageAdapter
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener)
        voiceLineView.startWave()
        buffer.setLength(0)
        mIatResults.clear()
        setParam()

        // The !! throws if createRecognizer returned null; a non-success code only shows a toast,
        // and the timer and wave still start.
        ret = mIat?.startListening(mRecognizerListener)!!
        if (ret != ErrorCode.SUCCESS) {
            ToastUtil.showToast(
                this@RecongnitionActivity,
                "听写失败,错误码：$ret,请点击网址https://www.xfyun.cn/document/error-code查询解决方案"
            )
        }

        startTimer() //开始计时

        // Pull-to-refresh and load-more are switched off, so the listener below runs only if
        // refresh is enabled elsewhere.
        refreshLayout.setEnableRefresh(false)//禁用刷新
        refreshLayout.setEnableLoadMore(false)
        // Prepends a "历史" item stamped with the current time and the user's showName, then hands
        // the whole list to the adapter.
        refreshLayout.setOnRefreshListener { refreshLayout ->
            val barrageBean = BarrageBean()
            barrageBean.identifyContent = "历史"
            barrageBean.name = LoginUtils.getCachedUser()?.showName
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")  //设置日期格式
            val simpleTimeFormat = SimpleDateFormat("HH:mm:ss")
            val date = Date(System.currentTimeMillis())
            barrageBean.time = simpleDateFormat.format(date)
            barrageBean.simpleTime = simpleTimeFormat.format(date)
            barrageBeanList.add(0, barrageBean)
            barrageAdapter!!.refreshList(barrageBeanList)
            refreshLayout.finishRefresh()
        }

    }

    /**
     * Confirm uploads pending phrases before finishing; cancel finishes without uploading them.
     */
    fun showDialog() {
        CommonUtils.showAlert(
            mContext,
            mContext.getString(R.string.create_order_tip),
            mContext.getString(R.string.speech_back_prompt),
            mContext.getString(R.string.commit),
            mContext.getString(R.string.cancel),
            DialogInterface.OnClickListener { di: DialogInterface, _: Int ->
                di.dismiss()
                presenter.addVoiceMsg(device!!.depId, device!!.mac, list)
                list.clear()
                finish()
            },
            DialogInterface.OnClickListener { di: DialogInterface, which: Int ->
                di.dismiss()
                finish()
            }
        )
    }


    /**
     * stopTimer runs only when a recognizer exists; the receiver is unregistered whenever
     * registerNetwork created it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != mIat) {
            //停止录音并取消会话。
            mIat!!.cancel()
            mIat!!.destroy()
            stopTimer()
        }
        if (netWorkChangReceiver != null) {
            unregisterReceiver(netWorkChangReceiver)
        }
    }

    @OnClick(R2.id.img_stop, R2.id.linear_cancel, R2.id.linear_continue)
    fun onViewClicked(view: View) {
        when (view.id) {
            // Stop ends the current session and the timer and swaps the stop icon for the
            // cancel/continue buttons; pending phrases stay in list.
            R.id.img_stop -> {
                mIat!!.stopListening()
                voiceLineView.stopWave()
                tvState.text = resources.getString(R.string.speech_identify_stop)
                imgStop.visibility = View.GONE
                linearButton.visibility = View.VISIBLE
                imgRecordStop.visibility = View.VISIBLE
                stopTimer()
            }

            // Cancel discards the current session, uploads any pending phrases without clearing
            // list, and closes the screen.
            R.id.linear_cancel -> {
                mIat!!.cancel()
                voiceLineView.stopWave()
                tvState.text = resources.getString(R.string.speech_identify_stop)
                imgRecordStop.visibility = View.VISIBLE
                stopTimer()
                if (list != null && list.size != 0) {
                    presenter.addVoiceMsg(device!!.depId, device!!.mac, list)
                }
                finish()
            }
            R.id.linear_continue -> {
                // Resuming needs a reported connection; startTimer then continues counting from
                // the value already shown.
                if (isConnect) {
                    mIat!!.startListening(mRecognizerListener)
                    voiceLineView.startWave()
                    tvState.text = resources.getString(R.string.speech_identify)
                    linearButton.visibility = View.GONE
                    imgStop.visibility = View.VISIBLE
                    imgRecordStop.visibility = View.GONE
                    startTimer()
                } else {
                    ToastUtil.showToast(applicationContext, getString(R.string.please_check_network))
                }
            }

        }

    }


    /**
     * 注册监听，用于监听网络状态
     */
    private fun registerNetwork() {
        // 创建接收网络广播的广播接收者
        netWorkChangReceiver = NetWorkChangReceiver()

        // 定义意图过滤器
        val filter = IntentFilter()
        // Wi-Fi state, Wi-Fi network state and general connectivity changes are all delivered to
        // the same receiver.
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)

        registerReceiver(netWorkChangReceiver, filter)
    }


    /**
     * 参数设置
     */
    fun setParam() {
        // 清空参数
        mIat!!.setParameter(SpeechConstant.PARAMS, null)

        //设置引擎类型
        mIat!!.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType)
        // 设置返回结果的数据格式
        mIat!!.setParameter(SpeechConstant.RESULT_TYPE, resultType)
        // Both branches set LANGUAGE to the value of language, which is "zh_cn".
        if (language == "zh_cn") {
            Log.e(TAG, "language:$language")
            // 设置语言
            mIat!!.setParameter(SpeechConstant.LANGUAGE, "zh_cn")
        } else {
            mIat!!.setParameter(SpeechConstant.LANGUAGE, language)
        }
        Log.e(TAG, "last language:" + mIat!!.getParameter(SpeechConstant.LANGUAGE))
        // 设置音频保存格式与路径
        mIat!!.setParameter(SpeechConstant.AUDIO_FORMAT, "wav")
        // The audio of each session is written as a wav file under the external storage root at
        // msc/iat.wav.
        mIat!!.setParameter(
            SpeechConstant.ASR_AUDIO_PATH,
            Environment.getExternalStorageDirectory().toString() + "/msc/iat.wav"
        )
        // 出现错误时不中断当前听写会话
        mIat!!.setParameter("asr_interrupt_error", "false")
    }

    private fun printResult(results: RecognizerResult?) {
        buffer.setLength(0)
        mIatResults.clear()
        // The display text comes from JsonParser, while sn is read directly from the same JSON
        // string.
        val text = JsonParser.parseIatResult(results?.resultString)
        var sn: String? = null
        // 读取json结果中的sn字段
        try {
            val resultJson = JSONObject(results?.resultString)
            // optString yields an empty string when sn is absent; if parsing fails, sn stays null,
            // and LinkedHashMap accepts a null key.
            sn = resultJson.optString("sn")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        mIatResults.put(sn, text)
        val resultBuffer = StringBuffer()
        for (key in mIatResults.keys) {
            resultBuffer.append(mIatResults[key])
        }
        // Results that parse to empty text add nothing to the screen or to the pending list.
        if (!TextUtils.isEmpty(resultBuffer.toString())) {
            val barrageBean = BarrageBean()
            barrageBean.identifyContent = resultBuffer.toString()
            // Uses userName here, whereas the refresh item uses showName.
            barrageBean.name = LoginUtils.getCachedUser()?.userName
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")  //设置日期格式
            val simpleTimeFormat = SimpleDateFormat("HH:mm:ss")
            val date = Date(System.currentTimeMillis())
            barrageBean.time = simpleDateFormat.format(date)
            barrageBean.simpleTime = simpleTimeFormat.format(date)
            // Each phrase goes both to the full history and to the pending upload list, and it is
            // appended to the adapter one item at a time.
            barrageBeanList.add(barrageBean)
            list.add(barrageBean)
            barrageAdapter!!.inInsertedEnd(barrageBean)
            // Scrolls to the last position, for example position 4 when the adapter holds 5 items.
            mRecycle.scrollToPosition((barrageAdapter!!.itemCount - 1)!!)
        }
    }


    /**
     * 开始计时
     */
    fun startTimer() {
        // Resumes from the last shown value: if 65000 ms were shown when stopped, mStartTime
        // becomes now minus 65000, so the display continues at 00:01:05.
        mStartTime = SystemClock.elapsedRealtime() - setTimeRunnable.time
        mHandler.post(setTimeRunnable)
    }

    /**
     * 结束计时
     */
    fun stopTimer() {
        // Removes every pending callback and message on mHandler, not just the timer runnable.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 设置计时器时间
     */
    private fun setTime(milliseconds: Long) {
        // Example: 3725000 ms gives 3725 seconds, so minute is 62, seconds is 5 and hour is 1,
        // displayed as "01:02:05".
        var seconds = (milliseconds / 1000).toInt() //秒
        val minute = seconds / 60 //分
        seconds = seconds % 60
        val hour = minute / 60 //时
        tvTimer.text = String.format(
            Locale.getDefault(),
            "%02d:%02d:%02d",
            hour,
            minute % 60,
            seconds
        )
    }

    private val setTimeRunnable = SetTimeRunnable()

    inner class SetTimeRunnable : Runnable {
        // Last elapsed value shown; startTimer reads it to resume counting.
        var time: Long = 0

        override fun run() {
            // Recomputes the elapsed time from mStartTime and reschedules itself every 1000 ms
            // until stopTimer removes it.
            time = SystemClock.elapsedRealtime() - mStartTime
            setTime(time)
            mHandler.postDelayed(this, 1000)
        }


    }

    override fun getKeyWord(keyWordList: List<SpeechKeyWord>) {
        // The adapter needs the keywords to render items; barrageAdapter must exist by the time
        // the presenter calls this.
        barrageAdapter!!.setKeyWords(keyWordList)
    }

    /**
     * Runs on the main thread because it changes views; a disconnect does the same as the stop
     * button, while a reconnect only sets isConnect and does not resume listening.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: NetWorkChangEvent) {
        isConnect = event.isConnect
        if (!event.isConnect) {
            mIat!!.stopListening()
            voiceLineView.stopWave()
            tvState.text = resources.getString(R.string.speech_identify_stop)
            imgStop.visibility = View.GONE
            linearButton.visibility = View.VISIBLE
            imgRecordStop.visibility = View.VISIBLE
            stopTimer()
        }
    }

    companion object {
        /**
         * Log tag built from the class's simple name.
         */
        private val TAG = RecongnitionActivity::class.java.simpleName
    }
}
