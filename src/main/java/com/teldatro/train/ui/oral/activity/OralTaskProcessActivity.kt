/*
 * Runs one spoken practice session. It loads a project's questions through the presenter, reads
 * each question aloud with iFlytek speech synthesis, records the user's spoken answer with iFlytek
 * dictation, and shows both as rows in a chat-style list. Control loops from getProjectQuestions
 * to the record button, then send, then doSaveScene, which uploads the synthesized and recorded
 * wav files and hands their URLs to the presenter; its saveUserScene callback then advances
 * currentIndex. The questions list, adapter.mList and currentIndex are shared by every step.
 */
package com.teldatro.train.ui.oral.activity

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.gyf.immersionbar.ImmersionBar
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.SpeechSynthesizer
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.train.OralTaskDetailBean
import com.teldatro.model.train.OralTaskQuestion
import com.teldatro.model.train.UserRecordBean
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityOralTaskProcessBinding
import com.teldatro.train.ui.oral.adapter.OralTaskMessageAdapter
import com.teldatro.train.ui.oral.presenter.OralTaskProcessPresenter
import com.teldatro.train.ui.oral.view.OralTaskProcessView
import com.teldatro.train.ui.oral.widget.AiOralExitDialog
import com.teldatro.train.ui.oral.widget.AiOralTaskCompleteDialog
import com.teldatro.train.ui.oral.widget.OralPracticeTipDialog
import com.teldatro.train.utils.AudioPlayer
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.FileUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.TimeCount
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GlideUtils
import com.scwang.smart.drawable.ProgressDrawable
import java.io.File
import java.util.ArrayList
import org.json.JSONObject
import org.json.JSONTokener

class OralTaskProcessActivity : BaseMvpActivity<OralTaskProcessView, OralTaskProcessPresenter>(), OralTaskProcessView {

    private lateinit var binding: ActivityOralTaskProcessBinding
    private lateinit var speechRecognizer: SpeechRecognizer
    private lateinit var speechSynthesizer: SpeechSynthesizer
    /**
     * Becomes true only after getProjectQuestions has placed the first unanswered question; until
     * then the record button ignores taps.
     */
    private var isReady: Boolean = false
    /**
     * True between onBeginOfSpeech and paneUi(true); decides whether a tap on the record button
     * starts or stops listening.
     */
    private var isSpeeching: Boolean = false
    private lateinit var timeCount: TimeCount
    private var oralProjectId: Int = 0
    /**
     * Supplied by the launching screen; its userRecordId seeds userRecordId and its first role
     * image becomes the avatar.
     */
    private var detail: OralTaskDetailBean? = null
    /**
     * Question list from the server; the same objects are put into adapter.mList, so flag changes
     * made on them show up in the list rows.
     */
    private var questions: List<OralTaskQuestion>? = null
    private var shutDownDialog: AiOralExitDialog? = null
    private var completeDialog: AiOralTaskCompleteDialog? = null
    private var tipDialog: OralPracticeTipDialog? = null
    private var audioPlayer: AudioPlayer? = null
    /**
     * Starts from the intent's detail and is replaced by the value returned with the questions;
     * used when saving the record and when opening the report.
     */
    private var userRecordId: Int = 0
    /**
     * Taken from the loaded record and passed to the completion dialog.
     */
    private var typeIsExam: Int = 0
    private lateinit var adapter: OralTaskMessageAdapter
    /**
     * Index into questions of the question being answered; the tips button, send, upload and save
     * callbacks all read it.
     */
    private var currentIndex: Int = 0
    override fun addContentView() {
        binding = ActivityOralTaskProcessBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun createPresenter() = OralTaskProcessPresenter()

    override fun onNavigationClick() = false

    /**
     * Reads the project id and the serialized detail; with no bundle both ids stay 0.
     */
    override fun getIntentData(b: Bundle?) {
        if (b != null) {
            oralProjectId = b.getInt("oral_project_id", 0)
            detail = b.getSerializable("oral_main_info") as OralTaskDetailBean?
            userRecordId = detail?.userRecordId ?: 0
        }
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .navigationBarDarkIcon(true)
            .navigationBarColor(R.color.color_FFF6F7FB)
            .statusBarColor(R.color.color_FFF6F7FB)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        binding.ivLoadingProgress.setImageDrawable(ProgressDrawable())
        if (!ListUtils.isEmpty(detail?.roleList)) {
            GlideUtils.create(this, detail?.roleList?.get(0)?.roleImage, binding.ivPersonAvatar)
        }
        timeCount = TimeCount()
        // On each tick the label shows timeCount minus one seconds. When that value reaches 60 the
        // pane is re-enabled and listening is stopped, so one answer is capped at sixty seconds.
        timeCount.setListener(object : TimeCount.TimeTicket {
            override fun ticket() {
                binding.tvOralTime.text = "${timeCount.timeCount - 1}s"
                // 录音满60秒自动停止
                if (timeCount.timeCount - 1 == 60) {
                    paneUi(true)
                    speechRecognizer.stopListening()
                }
            }
        }, 1)
        initSpeechRecognizer()
        initSpeechSynthesizer()
        audioPlayer = AudioPlayer(this)
        // Confirming exit saves the user record; the presenter then calls saveUserRecord, which
        // opens the completion dialog on success.
        shutDownDialog = AiOralExitDialog(this, object : AiOralExitDialog.CallBack {
            override fun onExit() {
                presenter.saveUserRecord(this@OralTaskProcessActivity, userRecordId)
            }
        })
        tipDialog = OralPracticeTipDialog(this)
        // Watching the report hands the record and project ids to the report screen and closes
        // this one.
        completeDialog = AiOralTaskCompleteDialog(this, object : AiOralTaskCompleteDialog.CallBack {
            override fun onWatch() {
                val b = Bundle()
                b.putInt("oral_user_record_id", userRecordId)
                b.putInt("oral_project_id", oralProjectId)
                IntentUtils.readyGo(this@OralTaskProcessActivity, OralTaskReportActivity::class.java, b)
                finish()
            }
        })
        // Playing a row prefers the server voice URL. Without one it falls back to the local wav
        // of the latest synthesis for a question or the latest recording for an answer, and does
        // nothing if that file is missing.
        adapter = OralTaskMessageAdapter(this, object : OralTaskMessageAdapter.CallBack {
            override fun onClickAudio(item: OralTaskQuestion) {
                if (item.isQuestion) {
                    if (item.questionVoice != null) {
                        audioPlayer?.loadFromUrl(item.questionVoice)
                    } else {
                        if (FileUtils.isExists(this@OralTaskProcessActivity.getExternalFilesDir("msc")?.absolutePath + "/tts.wav")) {
                            audioPlayer?.loadFromUrl(this@OralTaskProcessActivity.getExternalFilesDir("msc")?.absolutePath + "/tts.wav")
                        }
                    }
                } else {
                    if (item.answerVoice != null) {
                        audioPlayer?.loadFromUrl(item.answerVoice)
                    } else {
                        if (FileUtils.isExists(this@OralTaskProcessActivity.getExternalFilesDir("msc")?.absolutePath + "/iat.wav")) {
                            audioPlayer?.loadFromUrl(this@OralTaskProcessActivity.getExternalFilesDir("msc")?.absolutePath + "/iat.wav")
                        }
                    }
                }
            }

        })
        binding.rvOralTaskProcess.layoutManager = LinearLayoutManager(this)
        binding.rvOralTaskProcess.adapter = adapter
        // The reply arrives in getProjectQuestions.
        presenter.getOralProjectQuestions(this, oralProjectId, userRecordId)
    }

    override fun addEvents() {
        binding.llShutDownContainer.setOnClickListener {
            shutDownDialog?.showDialog()
        }
        binding.flShowTips.setOnClickListener {
            // With no questions loaded, isEmpty receives null and the tip dialog is not shown.
            if (!TextUtils.isEmpty(questions?.get(currentIndex)?.standardScript)) {
                tipDialog?.showDialog(questions?.get(currentIndex)?.standardScript ?: "")
            }
        }
        // Taps do nothing until questions are loaded. When idle, the pane is cleared and listening
        // starts; the recording UI and the timer only switch on in onBeginOfSpeech. When already
        // speaking, a tap stops listening and re-enables the pane.
        binding.rlStartTaskContainer.setOnClickListener {
            if (isReady) {
                if (!isSpeeching) {
                    paneUi(false)
                    speechRecognizer.startListening(object : RecognizerListener {
                        override fun onVolumeChanged(p0: Int, p1: ByteArray?) {
                        }

                        override fun onBeginOfSpeech() {
                            isSpeeching = true
                            binding.tvStartTask.text = getString(R.string.train_str_stop)
                            binding.flShowTips.visibility = View.GONE
                            binding.rlOralOperationContainer.visibility = View.VISIBLE
                            binding.loadingLeft.visibility = View.VISIBLE
                            binding.loadingRight.visibility = View.VISIBLE
                            binding.loadingLeft.playAnimation()
                            binding.loadingRight.playAnimation()
                            timeCount.start()
                        }

                        override fun onEndOfSpeech() {
                            paneUi(true)
                        }

                        // Each partial result is parsed into plain text and appended, so the
                        // content view builds up the whole answer across callbacks.
                        override fun onResult(p0: RecognizerResult?, p1: Boolean) {
                            val result = parseIatResult(p0?.resultString)
                            binding.tvOralContent.append(result)
                        }

                        override fun onError(p0: SpeechError?) {
                            paneUi(true)
                        }

                        override fun onEvent(p0: Int, p1: Int, p2: Int, p3: Bundle?) {
                        }

                    })
                } else {
                    speechRecognizer.stopListening()
                    paneUi(true)
                }
            }
        }
        // Only hides the operation pane; the recognized text stays in tvOralContent until the next
        // recording clears it.
        binding.llOralCancelContainer.setOnClickListener {
            // 取消
            binding.rlOralOperationContainer.visibility = View.GONE
        }
        binding.llOralSendContainer.setOnClickListener {
            // 发送
            binding.rlOralOperationContainer.visibility = View.GONE

            // The current question object is flipped to answer mode and added to the list a second
            // time, so the last two rows share one object until saveUserScene or removeAnswerRow
            // separates them. Example: rows [Q0, A0, Q1] become [Q0, A0, Q1, Q1], with both Q1
            // entries showing as answers.
            if (!ListUtils.isEmpty(questions)) {
                val question = questions?.get(currentIndex)
                question?.isQuestion = false
                question?.answer = binding.tvOralContent.text.toString()
                question?.let { it1 -> adapter.mList.add(it1) }
                adapter.notifyItemInserted(adapter.mList.size - 1)
            }
            // The loading overlay stays up until saveUserScene or removeAnswerRow stops it.
            startLoading()
            doSaveScene()
        }
    }

    /**
     * On success the server's score, answer text and voice URLs are written into the current
     * question, which is marked as a question again and put back at size minus two. A copy marked
     * as an answer replaces the last row, so the two rows get separate objects. The next question,
     * if any, is then appended, spoken and scrolled into view. On failure the pending answer row
     * is removed.
     */
    override fun saveUserScene(isSuccess: Boolean, data: OralTaskQuestion?) {
        stopLoading()
        if (isSuccess) {
            if (questions != null) {
                if (data != null) {
                    val old = questions!![currentIndex]
                    old.score = data.score
                    old.answer = data.answer
                    old.answerVoice = data.answerVoice
                    old.questionVoice = data.questionVoice
                    old.isQuestion = true
                    // Example: with rows [Q0, A0, Q1, Q1], index 2 gets the updated question and
                    // index 3 gets the answer copy.
                    adapter.mList[adapter.mList.size - 2] = old
                    adapter.notifyItemChanged(adapter.mList.size - 2)
                    val question = old.copy()
                    question.isQuestion = false
                    adapter.mList[adapter.mList.size - 1] = question
                    adapter.notifyItemChanged(adapter.mList.size - 1)
                }
                // After the last question, currentIndex stays put and no row is added.
                if (currentIndex < questions!!.size - 1) {
                    currentIndex++
                    val question = questions!![currentIndex]
                    question.isQuestion = true
                    adapter.mList.add(question)
                    adapter.notifyItemInserted(adapter.mList.size - 1)
                    doSpeechSynthesizer(question.question)
                    // Posting waits until the new row is laid out; scrolling to the last child's
                    // bottom plus the bottom padding reaches the end of the content.
                    binding.nsvOralTaskProcess.post {
                        val child = binding.nsvOralTaskProcess.getChildAt(binding.nsvOralTaskProcess.childCount - 1)
                        val scrollDiff = child.bottom + binding.nsvOralTaskProcess.paddingBottom
                        binding.nsvOralTaskProcess.smoothScrollTo(0, scrollDiff)
                    }
                }
            }
        } else {
            removeAnswerRow()
        }
    }

    override fun saveUserRecord(isSuccess: Boolean) {
        if (isSuccess) {
            completeDialog?.showDialog(typeIsExam)
        }
    }

    /**
     * Rebuilds the conversation. Every question before the first unanswered one contributes a
     * question row and an answer copy, then the unanswered question is added and spoken. Example:
     * scores [80, 75, null] give currentIndex 2 and rows Q0, A0, Q1, A1, Q2. userRecordId and
     * typeIsExam are replaced by the server values.
     */
    override fun getProjectQuestions(isSuccess: Boolean, data: UserRecordBean?) {
        if (isSuccess && data != null) {
            questions = data.sceneList
            userRecordId = data.userRecordId
            typeIsExam = data.isExam
            if (questions != null && !ListUtils.isEmpty(questions)) {
                val currentIndex = findNextQuestionPosition()
                for (index in 0 until currentIndex) {
                    val question = questions!![index]
                    val answer = question.copy()
                    question.isQuestion = true
                    answer.isQuestion = false
                    adapter.mList.add(question)
                    adapter.mList.add(answer)
                }
                this.currentIndex = currentIndex
                val question = questions!![this.currentIndex]
                question.isQuestion = true
                adapter.mList.add(question)
                adapter.notifyDataSetChanged()
                doSpeechSynthesizer(question.question)
                binding.nsvOralTaskProcess.post {
                    val child = binding.nsvOralTaskProcess.getChildAt(binding.nsvOralTaskProcess.childCount - 1)
                    val scrollDiff = child.bottom + binding.nsvOralTaskProcess.paddingBottom
                    binding.nsvOralTaskProcess.smoothScrollTo(0, scrollDiff)
                }
                // Set last, so the record button responds only once the current question is in
                // place.
                isReady = true
            }
        }
    }

    /**
     * Returns the first index whose score is null. It returns 0 both when the first question is
     * unscored and when every question has a score.
     */
    private fun findNextQuestionPosition(): Int {
        var result = 0
        if (questions != null) {
            for (position in 0 until questions!!.size) {
                if (questions?.get(position)?.score == null) {
                    result = position
                    break
                }
            }
        }
        return result
    }

    /**
     * Reads dictation JSON holding a ws array, each entry with a cw candidate array, and joins the
     * w text of the first candidate of each word. A parse error is printed and whatever was joined
     * before it is returned, so null or malformed input yields an empty or partial string.
     */
    fun parseIatResult(json: String?): String {
        val ret = StringBuffer()
        try {
            val tokener = JSONTokener(json)
            val joResult = JSONObject(tokener)
            val words = joResult.getJSONArray("ws")
            for (i in 0 until words.length()) {
                val items = words.getJSONObject(i)
                val weArray = items.getJSONArray("cw")
                val obj: JSONObject = weArray.getJSONObject(0)
                val s: String = obj.getString("w")
                ret.append(s)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret.toString()
    }

    /**
     * Guarded by visibility so a second call does not restart the animation; the Animatable cast
     * relies on the ProgressDrawable set in initViews.
     */
    private fun startLoading() {
        if (binding.flLoadingContainer.visibility != View.VISIBLE) {
            binding.flLoadingContainer.visibility = View.VISIBLE
            binding.ivLoadingProgress.visibility = View.VISIBLE
            (binding.ivLoadingProgress.drawable as Animatable).start()
        }
    }

    private fun stopLoading() {
        if ((binding.ivLoadingProgress.drawable as Animatable).isRunning) {
            (binding.ivLoadingProgress.drawable as Animatable).stop()
        }
        binding.ivLoadingProgress.visibility = View.GONE
        binding.flLoadingContainer.visibility = View.GONE
    }

    /**
     * Undoes the send step: it drops the last row, restores question mode on the shared
     * current-question object and redraws the row that is now last. Example: [Q0, A0, Q1, Q1]
     * becomes [Q0, A0, Q1].
     */
    private fun removeAnswerRow() {
        stopLoading()
        if (!ListUtils.isEmpty(questions)) {
            adapter.mList.removeAt(adapter.mList.size - 1)
            // After removal, the old last position equals the new size.
            adapter.notifyItemRemoved(adapter.mList.size)
            questions!![currentIndex].isQuestion = true
            adapter.notifyItemChanged(adapter.mList.size - 1)
        }
    }

    /**
     * The old tts.wav is deleted first so the file present afterwards belongs to this question,
     * which the playback fallback and doSaveScene depend on. A non-zero start code is shown as a
     * toast.
     */
    private fun doSpeechSynthesizer(text: String?) {
        File(this.getExternalFilesDir("msc")?.absolutePath + "/tts.wav").delete()
        val code = speechSynthesizer.startSpeaking(text, null)
        if (code != 0) {
            ToastUtil.showToast(this, "语音合成失败,错误码: $code")
        }
    }

    /**
     * Stops and releases both speech engines before the base class tears down.
     */
    override fun onDestroy() {
        speechRecognizer.cancel()
        speechRecognizer.destroy()
        speechSynthesizer.stopSpeaking()
        speechSynthesizer.destroy()
        super.onDestroy()
    }

    override fun dealClickAction(v: View?) {

    }

    /**
     * With false it prepares for a new recording: it clears the text and timer and disables cancel
     * and send. With true it ends recording: it resets isSpeeching, pauses the timer and
     * animations, enables cancel, and enables send only if some text was recognized.
     */
    fun paneUi(isEnable: Boolean) {
        if (!isEnable) {
            binding.tvOralContent.text = ""
            binding.tvOralTime.text = "0s"
            binding.ivOralCancel.setImageResource(R.drawable.ico_oral_cancel_default)
            binding.tvOralCancel.setTextColor(ContextCompat.getColor(this, R.color.color_FFB2B2B2))
            binding.ivOralSend.setImageResource(R.drawable.ico_oral_send_default)
            binding.tvOralSend.setTextColor(ContextCompat.getColor(this, R.color.color_FFB2B2B2))
            binding.llOralCancelContainer.isEnabled = false
            binding.llOralSendContainer.isEnabled = false
        } else {
            isSpeeching = false
            binding.tvStartTask.text = getString(R.string.train_ai_oral_task_start)
            binding.flShowTips.visibility = View.VISIBLE
            timeCount.pause()
            binding.loadingLeft.visibility = View.INVISIBLE
            binding.loadingRight.visibility = View.INVISIBLE
            binding.loadingLeft.pauseAnimation()
            binding.loadingRight.pauseAnimation()
            binding.ivOralCancel.setImageResource(R.drawable.ico_oral_cancel)
            binding.tvOralCancel.setTextColor(ContextCompat.getColor(this, R.color.color_FF595959))
            binding.llOralCancelContainer.isEnabled = true
            if (!TextUtils.isEmpty(binding.tvOralContent.text)) {
                binding.llOralSendContainer.isEnabled = true
                binding.ivOralSend.setImageResource(R.drawable.ico_oral_send)
                binding.tvOralSend.setTextColor(ContextCompat.getColor(this, R.color.color_FF595959))
            } else {
                binding.llOralSendContainer.isEnabled = false
                binding.ivOralSend.setImageResource(R.drawable.ico_oral_send_default)
                binding.tvOralSend.setTextColor(ContextCompat.getColor(this, R.color.color_FFB2B2B2))
            }
        }
    }


    /**
     * Collects tts.wav then iat.wav, in that order, so the upload result lists the question audio
     * first and the answer audio second. If neither file exists, no upload starts.
     */
    private fun doSaveScene() {
        val pics: MutableList<OssFileModel> = ArrayList()
        if (FileUtils.isExists(this.getExternalFilesDir("msc")?.absolutePath + "/tts.wav")) {
            val model = OssFileModel()
            model.url = this.getExternalFilesDir("msc")?.absolutePath + "/tts.wav"
            model.type = 5
            pics.add(model)
        }
        if (FileUtils.isExists(this.getExternalFilesDir("msc")?.absolutePath + "/iat.wav")) {
            val model = OssFileModel()
            model.url = this.getExternalFilesDir("msc")?.absolutePath + "/iat.wav"
            model.type = 5
            pics.add(model)
        }
        if (!ListUtils.isEmpty(pics)) {
            OssManager
                .with(this, false)
                .setPicList(pics)
                .setVideoGif(false)
                .setBusinessCode("college")
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(event: OssManagerEvent) {
                        RxBus.getDefault().clear()
                        when (event.type) {
                            // 上传成功
                            3 -> {
                                // Both files must come back. The first URL goes with the
                                // recognized text, and the second URL goes with the elapsed
                                // seconds, taken as timeCount minus one to match the timer label.
                                // Any other count removes the pending answer row.
                                if (event.picList != null && !ListUtils.isEmpty(event.picList) && event.picList!!.size == 2) {
                                    if (questions != null) {
                                        presenter.saveUserScene(this@OralTaskProcessActivity, questions!![currentIndex].id.toInt(), event.picList!![0].url, binding.tvOralContent.text.toString(), event.picList!![1].url, timeCount.timeCount - 1)
                                    }
                                } else {
                                    removeAnswerRow()
                                }
                            }

                            // 上传失败
                            4 -> {
                                ToastUtil.showToast(this@OralTaskProcessActivity, "回答失败")
                                removeAnswerRow()
                            }
                        }
                    }
                })
                .start()
        }
    }

    /**
     * Configures cloud dictation that returns JSON and saves the recorded audio as iat.wav in the
     * app's msc folder, which the answer playback fallback and doSaveScene read. Creation errors
     * are reported only by a toast.
     */
    private fun initSpeechRecognizer() {
        speechRecognizer = SpeechRecognizer.createRecognizer(this) { code ->
            if (code != 0) {
                ToastUtil.showToast(this, "初始化失败，错误码：$code")
            }
        }
        speechRecognizer.setParameter("params", null)
        // 设置听写引擎
        speechRecognizer.setParameter("engine_type", "cloud")
        // 设置返回结果格式
        speechRecognizer.setParameter("result_type", "json")

        speechRecognizer.setParameter("language", "en_us")

        speechRecognizer.setParameter("accent", null)

        // 设置语言 zh_cn 简体中文
        speechRecognizer.setParameter("language", "zh_cn")

        // 设置语言区域
        speechRecognizer.setParameter("accent", null)

        speechRecognizer.setParameter("vad_bos", "10000")

        speechRecognizer.setParameter("vad_eos", "10000")

        speechRecognizer.setParameter("asr_ptt", "1")

        // 设置音频保存格式
        speechRecognizer.setParameter("audio_format", "wav")
        // 设置听写音频保存路径
        speechRecognizer.setParameter("asr_audio_path", this.getExternalFilesDir("msc")?.absolutePath + "/iat.wav")
    }

    /**
     * Configures cloud synthesis with a fixed voice and mid-range speed, pitch and volume, saving
     * each synthesized question to tts.wav in the same msc folder; creation errors are reported
     * only by a toast.
     */
    private fun initSpeechSynthesizer() {
        speechSynthesizer = SpeechSynthesizer.createSynthesizer(this) { code ->
            if (code != 0) {
                ToastUtil.showToast(this, "初始化失败，错误码：$code")
            }
        }
        speechSynthesizer.setParameter("params", null)
        // 设置合成引擎
        speechSynthesizer.setParameter("engine_type", "cloud")
        // 设置发音人
        speechSynthesizer.setParameter("voice_name", "xiaofeng")

        // 设置合成语速
        speechSynthesizer.setParameter("speed", "50")

        // 设置合成音调
        speechSynthesizer.setParameter("pitch", "50")

        // 设置合成音量
        speechSynthesizer.setParameter("volume", "50")
        // 设置播放器音频流类型
        speechSynthesizer.setParameter("stream_type", "3")
        // 设置播放合成音频打断音乐播放
        speechSynthesizer.setParameter("request_audio_focus", "true")

        // 设置音频保存格式
        speechSynthesizer.setParameter("audio_format", "wav")
        // 设置合成音频保存路径
        speechSynthesizer.setParameter("tts_audio_path", this.getExternalFilesDir("msc")?.absolutePath + "/tts.wav")
    }
}
