/*
 * Displays one oral practice report. It shows the project name with a pass or not-pass tag, time
 * info, the score and its change, a six-axis radar chart with two data series, and a list of
 * parts. getIntentData reads the record and project ids. initViews creates the detail dialog and
 * adapter, then requests the report by record id, and the presenter answers through
 * getProjectRecord, which fills every view. Tapping a part opens the dialog for it, and the
 * history row forwards the project id to OralTaskHistoryRecordActivity.
 */
package com.teldatro.train.ui.oral.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.OralTaskReport
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityOralTaskReportBinding
import com.teldatro.train.ui.oral.adapter.OralTaskReportParentAdapter
import com.teldatro.train.ui.oral.presenter.OralTaskReportPresenter
import com.teldatro.train.ui.oral.view.OralTaskReportView
import com.teldatro.train.ui.oral.widget.OralDetailDialog
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.IntentUtils
import com.view.text.addTag
import com.view.text.config.TagConfig
import com.view.text.config.Type
import kotlin.math.abs

class OralTaskReportActivity : BaseMvpActivity<OralTaskReportView, OralTaskReportPresenter>(),
    OralTaskReportView {
    private lateinit var binding: ActivityOralTaskReportBinding
    /**
     * Used only to request the report, and it stays 0 if the bundle lacks the key.
     */
    private var oralUserRecordId: Int = 0
    /**
     * Not used for this screen's data. It is kept only to pass on to the history screen.
     */
    private var oralProjectId: Int = 0
    private var adapter: OralTaskReportParentAdapter? = null
    private var analysisDialog: OralDetailDialog? = null

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.llHistory.setOnClickListener {
            val bundle = Bundle()
            // The key must match the one OralTaskHistoryRecordActivity.getIntentData reads, or
            // that screen loads with project id 0.
            bundle.putInt("oral_project_id", oralProjectId)
            IntentUtils.readyGo(
                this, OralTaskHistoryRecordActivity::class.java, bundle
            )
        }
    }

    override fun dealClickAction(v: View?) {

    }

    override fun addContentView() {
        binding = ActivityOralTaskReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .navigationBarDarkIcon(true)
            .navigationBarColor(R.color.color_FFF6F7FB)
            .statusBarColor(R.color.color_FFF6F7FB).statusBarDarkFont(true).fitsSystemWindows(true)
            .init()
        // A single dialog instance is created here and reused for every item tap.
        analysisDialog = OralDetailDialog(this)
        adapter = OralTaskReportParentAdapter(
            this, OralTaskReportParentAdapter.OnItemClickListener { task ->
                analysisDialog?.showDialog(task)
            })
        binding.rvOralTaskDetail.layoutManager = LinearLayoutManager(this)
        binding.rvOralTaskDetail.adapter = adapter
        presenter.getUserRecordReport(this, oralUserRecordId)
    }

    override fun createPresenter(): OralTaskReportPresenter {
        return OralTaskReportPresenter()
    }

    /**
     * When isSuccess is false or model is null, nothing is updated and the views keep their layout
     * defaults.
     */
    override fun getProjectRecord(isSuccess: Boolean, model: OralTaskReport?) {
        if (isSuccess) {
            model?.let {
                // The name text and its tag are set only for a non-empty name, so an empty name
                // leaves the layout's text in place.
                if (!TextUtils.isEmpty(it.projectName)) {
                    binding.tvProjectName.text=it.projectName
                    binding.tvProjectName.addTag(
                        TagConfig(Type.TEXT).also { config ->
                            config.position = it.projectName.length
                            config.marginLeft = DensityUtils.dip2px(this, 8f)
                            config.textSize = DensityUtils.sp2px(this, 12)
                            config.leftTopRadius = DensityUtils.dip2px(this, 4f)
                            config.leftBottomRadius = DensityUtils.dip2px(this, 4f)
                            config.rightTopRadius = DensityUtils.dip2px(this, 4f)
                            config.rightBottomRadius = DensityUtils.dip2px(this, 4f)
                            config.topPadding = DensityUtils.dip2px(this, 2f)
                            config.bottomPadding = DensityUtils.dip2px(this, 2f)
                            config.leftPadding = DensityUtils.dip2px(this, 4f)
                            config.rightPadding = DensityUtils.dip2px(this, 4f)
                            // Only an isPass of exactly 0 counts as not passed. Every other value,
                            // such as 1 or 2, shows the pass tag in green.
                            if (it.isPass==0){
                                config.text=getString(R.string.train_handover_not_pass)
                                config.textColor = ContextCompat.getColor(this, R.color.color_FFFF3E26)
                                config.backgroundColor  = ContextCompat.getColor(this, R.color.color_0FFF3E26)
                            }else{
                                config.text=getString(R.string.train_handover_pass)
                                config.textColor = ContextCompat.getColor(this, R.color.color_FF31AA65)
                                config.backgroundColor  = ContextCompat.getColor(this, R.color.color_0F31AA65)
                            }
                        }
                    )
                }
                binding.tvPracticeInfo.text =
                    getString(R.string.train_oral_record_time_info, it.createTime, it.trainingTime)
                // The number and the unit string are joined with no space: a score of 85 shows as
                // "85" followed by the unit text.
                binding.tvScore.text = "${it.score}${getString(R.string.train_store_home_score)}"
                // A zero change hides the whole change row. Otherwise the magnitude is shown and
                // the sign picks color and arrow: -3 shows "3" in red with the down arrow, and +4
                // shows "4" in green with the up arrow.
                if (0!=it.scoreChange){
                    binding.llScoreChange.visibility=View.VISIBLE
                    binding.tvScoreChange.text=abs(it.scoreChange).toString()
                    if (it.scoreChange> 0){
                        binding.tvScoreChange.setTextColor(ContextCompat.getColor(this,R.color.color_FF31AA65))
                        binding.ivArrowChange.setImageResource(R.drawable.ico_ai_score_up)
                    }else{
                        binding.tvScoreChange.setTextColor(ContextCompat.getColor(this,R.color.color_FFFF3E26))
                        binding.ivArrowChange.setImageResource(R.drawable.ico_ai_score_down)
                    }
                }else{
                    binding.llScoreChange.visibility=View.GONE
                }
                // The chart pairs labels and values by position, so this order must match
                // dataPoints and secondDataPoints. For example, label 0 (structure) goes with
                // scoreVerbal, and label 2 (presence) goes with scoreCogency.
                val labels = arrayOf(
                    getString(R.string.train_ai_oral_structure),
                    getString(R.string.train_ai_oral_fluency),
                    getString(R.string.train_ai_oral_presence),
                    getString(R.string.train_ai_oral_language_organization),
                    getString(R.string.train_ai_oral_targeted),
                    getString(R.string.train_ai_oral_professional_knowledge)
                )
                binding.radarChart.setLabels(labels)
                val dataPoints = arrayOf(
                    it.scoreVerbal.toFloat(), it.scoreFluency.toFloat(),
                    it.scoreCogency.toFloat(), it.scoreLanguage.toFloat(),
                    it.scorePertinence.toFloat(), it.scoreKnowledge.toFloat()
                )
                // The second series uses the scoreLast fields in the same axis order as the first,
                // so the chart can overlay them axis by axis.
                val secondDataPoints = arrayOf(
                    it.scoreLastVerbal.toFloat(), it.scoreLastFluency.toFloat(),
                    it.scoreLastCogency.toFloat(), it.scoreLastLanguage.toFloat(),
                    it.scoreLastPertinence.toFloat(), it.scoreLastKnowledge.toFloat()
                )
                binding.radarChart.setDataPoints(dataPoints, secondDataPoints)
                // An empty or missing partList skips the refresh, so the adapter keeps its earlier
                // contents instead of being cleared.
                if (!ListUtils.isEmpty(it.partList)) {
                    adapter?.refreshList(it.partList)
                }
            }
        }
    }

    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            // Both ids default to 0 when their keys are absent, and 0 is then sent as the record
            // id in initViews.
            oralUserRecordId = it.getInt("oral_user_record_id")
            oralProjectId = it.getInt("oral_project_id")
        }
    }
}
