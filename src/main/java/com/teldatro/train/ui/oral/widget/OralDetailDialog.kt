/*
 * Shows one answered scene of an oral report in a bottom sheet: its time, total score, question,
 * answer length and text, six sub-scores listed through a score adapter, and optional model answer
 * and summary sections. The sheet, audio player and adapter are built once in the constructor and
 * reused, so each showDialog call overwrites the displayed fields with the new scene's values.
 * Tapping the play row loads the answer audio of the scene shown last, which currentData links to
 * the click.
 */
package com.teldatro.train.ui.oral.widget

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.model.train.OralTaskReportScene
import com.teldatro.model.train.OralTaskScoreTag
import com.teldatro.train.R
import com.teldatro.train.databinding.DialogOralDetailBinding
import com.teldatro.train.ui.oral.adapter.OralTaskRecordScoreAdapter
import com.teldatro.train.utils.AudioPlayer

class OralDetailDialog(var mActivity: Activity) {

    private val binding: DialogOralDetailBinding =
        DialogOralDetailBinding.inflate(mActivity.layoutInflater)
    /**
     * This is assigned in initDialog during init, so it is ready before any public method runs.
     */
    private lateinit var bsdl: BottomSheetDialog
    private var audioPlayer: AudioPlayer? = null
    private lateinit var adapter: OralTaskRecordScoreAdapter
    /**
     * showDialog sets this and the play click reads it; it stays null until the first showing, so
     * earlier taps do nothing.
     */
    private var currentData: OralTaskReportScene? = null

    init {
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        bsdl = BottomSheetDialog(mActivity, R.style.BottomSheetDialogTheme)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(false)
        audioPlayer = AudioPlayer(mActivity)
        adapter = OralTaskRecordScoreAdapter(mActivity)
        binding.rvAnswerAnalysis.layoutManager = LinearLayoutManager(mActivity)
        binding.rvAnswerAnalysis.adapter = adapter
    }

    private fun addEvent() {
        binding.ivCancel.setOnClickListener {
            dismissDialog()
        }
        binding.llPlayAudio.setOnClickListener {
            if (currentData == null) return@setOnClickListener
            // An empty or null answerVoice is skipped, so a scene without a recording starts no
            // playback.
            if (!TextUtils.isEmpty(currentData!!.answerVoice)) {
                audioPlayer?.loadFromUrl(currentData!!.answerVoice)
            }
        }
    }

    fun showDialog(task: OralTaskReportScene) {
        // A call made while the sheet is already open returns at once, so the scene already shown
        // stays and the new one is dropped.
        if (bsdl.isShowing) return
        bsdl.show()
        // This is stored only after show(), which keeps it in step with what the play click will
        // use.
        currentData = task
        binding.tvTime.text = task.createTime
        binding.tvScore.text = task.score.toString()
        // Question, duration and answer are only set when present; an empty value or zero length
        // clears the text from the previous showing.
        if (!TextUtils.isEmpty(task.question)) {
            binding.tvQuestion.text = task.question
        } else {
            binding.tvQuestion.text = ""
        }
        // A length of 15 shows as 15”; a length of zero shows blank text instead of 0”.
        if (task.answerLength != 0) {
            binding.tvAudioDuration.text = task.answerLength.toString() + "”"
        } else {
            binding.tvAudioDuration.text = ""
        }
        if (!TextUtils.isEmpty(task.answer)) {
            binding.tvAnswer.text = task.answer
        } else {
            binding.tvAnswer.text = ""
        }
        // This builds the six sub-score tags in a fixed display order, each pairing a
        // string-resource label with its score converted to Int. The adapter receives the whole
        // list in one refresh, replacing the previous scene's tags.
        val list: MutableList<OralTaskScoreTag> = ArrayList()
        list.add(
            OralTaskScoreTag(
                mActivity.getString(R.string.train_ai_oral_structure),
                task.scoreVerbal.toInt()
            )
        )
        list.add(
            OralTaskScoreTag(
                mActivity.getString(R.string.train_ai_oral_professional_knowledge),
                task.scoreKnowledge.toInt()
            )
        )
        list.add(
            OralTaskScoreTag(
                mActivity.getString(R.string.train_ai_oral_targeted),
                task.scorePertinence.toInt()
            )
        )
        list.add(
            OralTaskScoreTag(
                mActivity.getString(R.string.train_ai_oral_presence),
                task.scoreCogency.toInt()
            )
        )
        list.add(
            OralTaskScoreTag(
                mActivity.getString(R.string.train_ai_oral_language_organization),
                task.scoreLanguage.toInt()
            )
        )
        list.add(
            OralTaskScoreTag(
                mActivity.getString(R.string.train_ai_oral_fluency),
                task.scoreFluency.toInt()
            )
        )
        adapter.refreshList(list)
        // The model answer and summary blocks are hidden completely when their text is empty. The
        // fields above instead keep their rows and only clear their text.
        if (!TextUtils.isEmpty(task.standardScript)) {
            binding.llAnswerStandard.visibility = View.VISIBLE
            binding.tvAnswerStandard.text = task.standardScript
        } else {
            binding.llAnswerStandard.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(task.summa)) {
            binding.llAnswerSummary.visibility = View.VISIBLE
            binding.tvAnswerSummary.text = task.summa
        } else {
            binding.llAnswerSummary.visibility = View.GONE
        }
    }

    /**
     * The isShowing guard makes a call on an already closed sheet do nothing.
     */
    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }
}
