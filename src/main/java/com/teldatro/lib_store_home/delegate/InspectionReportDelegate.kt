/*
 * Shows an inspection report card on the store home list, filled from a SingleDeptReportModelNew
 * that the host passes in beforehand through setInspectionData. Each convert takes the card's
 * views from the holder into fields and writes the average score with a trend arrow, the rank, and
 * a ranked list of unqualified items through UnQualifiedRankAdapter with a count or percent
 * toggle. It also draws a two-line score trend chart in initLineChart from generateLineData, and
 * fills four problem counters whose taps go to HomeClickListener. setInspectionData and
 * setShopName must be called before the card is bound, and updateAppealUI only affects views
 * fetched by an earlier convert; a failure while binding switches the card to its no-data layout.
 */
package com.teldatro.lib_store_home.delegate

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.callback.HomeClickListener
import com.teldatro.lib_store_home.model.StoreAdapterModel
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.storehome.SingleDeptReportModelNew
import com.teldatro.model.storehome.SingleDeptReportModelNew.ScoreTrend
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.StateView
import com.socks.library.KLog
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * List delegate that binds one card type and keeps references to the views of the card it bound
 * last, so one delegate instance serves one visible card at a time.
 */
class InspectionReportDelegate(context: Context,
                              private val clickListener: HomeClickListener
) : StoreCommonDelegate(context) {

    /**
     * Stays null until setInspectionData is called; while null, convert shows the data layout but
     * fills none of its values.
     */
    private var singleDeptReportModel: SingleDeptReportModelNew? = null
    /**
     * Every view field below is fetched again from the holder on each convert, so it always points
     * at the most recently bound card, and null-checks guard layouts that lack a view.
     */
    private var inspectionScore: TextView? = null
    private var inspectionRank: TextView? = null
    private var mTitle: TextView? = null
    private var mContainer: LinearLayout? = null
    private var llData: LinearLayout? = null
    private var llNoData: LinearLayout? = null
    private var nextIcon: ImageView? = null
    private var scoreChart: CombinedChart? = null
    private var groupRadioBtn: RadioGroup? = null
    private var percentRadioBtn: RadioButton? = null
    private var countRadioBtn: RadioButton? = null
    private var unqualifiedChart: RecyclerView? = null
    private var unqualifiedStateView: StateView? = null
    private var scoreTitleTv: TextView? = null
    private var scoreEmptyTv: TextView? = null
    private var tvToReInspection: TextView? = null
    private var tvToReAppeal: TextView? = null
    private var tvToRectification: TextView? = null
    private var tvToApprove: TextView? = null
    private var llToApprove: LinearLayout? = null
    private var llToReAppeal: LinearLayout? = null
    private var mAdapter: UnQualifiedRankAdapter? = null
    /**
     * Both maxima are reset on each bind with a non-empty list, so they hold the largest values
     * in the current model.
     */
    private var maxPercent = 0f
    private var maxCount = 0

    /**
     * Used as the legend label of the department line; it is read when generateLineData runs, so
     * setShopName has to come before the bind that draws the chart.
     */
    private var depName = ""

    override fun getContentView(): Int {
        return R.layout.item_inspection_report
    }


    /**
     * Only list items whose id is 2 are routed to this delegate.
     */
    override fun isForViewType(item: StoreAdapterModel, position: Int): Boolean {
        return item.id == 2
    }


    /**
     * The outer try covers view lookup and listener setup, the inner one covers filling data;
     * either failure ends in the same no-data state.
     */
    override fun convert(holder: ViewHolder, storeAdapterModel: StoreAdapterModel, position: Int) {
        super.convert(holder, storeAdapterModel, position)
        try {
            inspectionScore = holder.getView(R.id.inspection_score)
            inspectionRank = holder.getView(R.id.inspection_rank)
            mTitle = holder.getView(R.id.delegate_title)
            mContainer = holder.getView(R.id.item_inspection_container)
            llData = holder.getView(R.id.item_inspection_data)
            llNoData = holder.getView(R.id.item_inspection_no_data)
            nextIcon = holder.getView(R.id.delegate_next_icon)
            scoreChart = holder.getView(R.id.item_score_chart)
            scoreTitleTv = holder.getView(R.id.item_score_title_text)
            scoreEmptyTv = holder.getView(R.id.item_score_null_text)
            groupRadioBtn = holder.getView(R.id.unqualified_radiogroup)
            percentRadioBtn = holder.getView(R.id.unqualified_radiobtn_percent)
            countRadioBtn = holder.getView(R.id.unqualified_radiobtn_count)
            unqualifiedChart = holder.getView(R.id.unqualified_chart)
            unqualifiedStateView = holder.getView(R.id.unqualified_state)
            tvToApprove = holder.getView(R.id.tv_to_reApprove)
            llToApprove = holder.getView(R.id.ll_to_reApprove)
            llToReAppeal = holder.getView(R.id.ll_to_reAppeal)
            tvToReAppeal = holder.getView(R.id.tv_to_reAppeal)
            tvToReInspection = holder.getView(R.id.tv_to_reInspection)
            tvToRectification = holder.getView(R.id.tv_to_rectification)

            // Puts the card back in its data state on every bind, because an earlier failed bind
            // may have left the no-data layout showing on a recycled view.
            nextIcon?.visibility = View.GONE
            llData?.visibility = View.VISIBLE
            llNoData?.visibility = View.GONE

            // Without the PROBLEM privilege the container is hidden but still keeps its space, and
            // the rest of the binding still runs.
            if (!LoginUtils.isPrivileges("PROBLEM")) {
                mContainer?.visibility = View.INVISIBLE
            }

            // Each counter tile reports its own function code to the listener; setting listeners
            // on every bind replaces the ones from the previous bind.
            tvToApprove?.setOnClickListener { clickListener.onFunctionClick(20) }
            tvToReAppeal?.setOnClickListener { clickListener.onFunctionClick(19) }
            tvToReInspection?.setOnClickListener { clickListener.onFunctionClick(18) }
            tvToRectification?.setOnClickListener { clickListener.onFunctionClick(17) }

            mTitle?.text = context.getString(R.string.store_home_title_inspection)

            // Count mode scales bars against maxCount and percent mode against maxPercent in
            // percent, e.g. a ratio of 0.378 becomes 38. The maxima are read when the button is
            // checked, so they are the values from the latest bind.
            groupRadioBtn?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                    if (countRadioBtn != null
                        && checkedId == countRadioBtn!!.id
                    ) {
                        if (mAdapter != null) {
                            mAdapter!!.setTypeValue(1)
                        }
                        if (mAdapter != null)
                            mAdapter!!.setProgressMax(maxCount)

                        if (mAdapter != null) {
                            mAdapter!!.notifyDataSetChanged()
                        }
                    } else if (percentRadioBtn != null
                        && checkedId == percentRadioBtn!!.id
                    ) {
                        if (mAdapter != null) {
                            mAdapter!!.setTypeValue(0)
                        }
                        if (mAdapter != null)
                            mAdapter!!.setProgressMax(Math.round(maxPercent * 100))
                        if (mAdapter != null) {
                            mAdapter!!.notifyDataSetChanged()
                        }
                    }
                }
            })

            try {
                if (singleDeptReportModel != null) {
                    // Only a positive average gets the formatted text; zero or a negative value is
                    // shown as "0". For example, 87.5 with compare 1 becomes "87.5↑": the arrow is
                    // colored red and everything from the "." onward is shrunk to 60%.
                    if (singleDeptReportModel!!.inspectionScoreAvgPercentage > 0) {
                        var rose = ""
                        // A color of -1 means no color span; it is kept when compare is 0 or any
                        // value other than 1 or -1, and in that case rose also stays empty.
                        var color = -1

                        when (singleDeptReportModel!!.compare) {
                            1 -> {
                                rose = "↑"
                                color = context.resources.getColor(R.color.red)
                            }

                            -1 -> {
                                rose = "↓"
                                color = context.resources.getColor(R.color.green)
                            }

                            0 -> {
                                rose = ""
                                color = -1
                            }
                        }

                        val writtenOffPercentage = StringBuilder(
                            singleDeptReportModel!!.inspectionScoreAvgPercentage.toString() + rose
                        )

                        // Trimming removes leading and trailing characters at or below a space
                        // before the "." position is searched.
                        val str: String = writtenOffPercentage.toString().trim { it <= ' ' }
                        val index = str.indexOf(".")

                        // If the text has no ".", the plain value is shown with no arrow and no
                        // color.
                        if (index != -1) {
                            val spannableString = SpannableString(str)
                            // The color span covers only the last character, which is the arrow
                            // whenever compare is 1 or -1.
                            if (color != -1) {
                                spannableString.setSpan(
                                    ForegroundColorSpan(color),
                                    str.length - 1,
                                    str.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }

                            // The size span runs from the decimal point to the end, so the
                            // whole-number part stays full size while the decimals and the arrow
                            // are smaller.
                            spannableString.setSpan(
                                RelativeSizeSpan(0.6f),
                                index,
                                spannableString.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            if (inspectionScore != null) {
                                inspectionScore!!.text = spannableString
                            }
                        } else {
                            if (inspectionScore != null) {
                                inspectionScore!!.text =
                                    singleDeptReportModel!!.inspectionScoreAvgPercentage.toString()
                            }
                        }
                    } else {
                        if (inspectionScore != null) {
                            inspectionScore!!.text = "0"
                        }
                    }

                    if (inspectionRank != null) {
                        inspectionRank!!.text = singleDeptReportModel!!.rank.toString()
                    }

                    // The maxima are the scale for the progress bars. For example, percents 0.2
                    // and 0.378 give maxPercent 0.378, so the percent-mode maximum is 38; check
                    // counts 5 and 12 give maxCount 12.
                    if (!ListUtils.isEmpty(singleDeptReportModel?.unQualifiedEvaluation)) {
                        maxCount = 0
                        maxPercent = 0f
                        for (bean in singleDeptReportModel?.unQualifiedEvaluation!!) {
                            if (bean.checkCount > maxCount)
                                maxCount = bean.checkCount
                            if (bean.unqualifiedPercent > maxPercent) {
                                maxPercent = bean.unqualifiedPercent
                            }
                        }

                        // The adapter starts in the mode of the checked radio button, the same
                        // state the matching branch of the radio listener sets.
                        mAdapter = UnQualifiedRankAdapter(
                            context,
                            R.layout.item_un_qualified_rank_info,
                            singleDeptReportModel?.unQualifiedEvaluation
                        )
                        val countMode = countRadioBtn?.isChecked == true
                        if (mAdapter != null) {
                            mAdapter!!.setTypeValue(if (countMode) 1 else 0)
                        }
                        if (mAdapter != null)
                            mAdapter!!.setProgressMax(if (countMode) maxCount else Math.round(maxPercent * 100))
                        if (unqualifiedChart != null)
                            unqualifiedChart!!.layoutManager = LinearLayoutManager(context)
                        if (unqualifiedChart != null) {
                            unqualifiedChart!!.adapter = mAdapter
                        }
                        if (mAdapter != null) {
                            mAdapter!!.notifyDataSetChanged()
                        }
                    } else {
                        // With no unqualified entries, only the state view's empty state is shown,
                        // and the maxima keep the values from the last non-empty bind.
                        if (unqualifiedStateView != null) {
                            unqualifiedStateView!!.showEmpty()
                        }
                    }

                    if (scoreTitleTv != null) {
                        // Tapping the score title opens an explanatory dialog that cannot be
                        // cancelled from outside; its single button does nothing beyond the
                        // dismissal the dialog performs on a button press.
                        scoreTitleTv!!.setOnClickListener(View.OnClickListener {
                            val alertDialog: AlertDialog.Builder = AlertDialog.Builder(context)
                            alertDialog.setTitle(
                                context.getResources().getString(R.string.prompt)
                            )

                            alertDialog.setMessage(
                                context.getResources().getString(R.string.score_trend_tip)
                            )

                            alertDialog.setNegativeButton(
                                context.getResources()
                                    .getString(R.string.str_me_know),
                                object : DialogInterface.OnClickListener {
                                    override fun onClick(dialog: DialogInterface?, which: Int) {
                                    }
                                })

                            alertDialog.setCancelable(false)
                            alertDialog.show()
                        })
                    }

                    // The chart is drawn only when the department series has entries; otherwise
                    // the empty text replaces it, and the group series alone never triggers a
                    // chart.
                    if (singleDeptReportModel?.scoreTrend != null && !singleDeptReportModel?.scoreTrend!!.depAvgScore
                            .isEmpty()
                    ) {
                        initLineChart(singleDeptReportModel?.scoreTrend!!)
                        if (scoreEmptyTv != null) {
                            scoreEmptyTv!!.visibility = View.GONE
                        }
                        if (scoreChart != null) {
                            scoreChart!!.visibility = View.VISIBLE
                        }
                    } else {
                        if (scoreEmptyTv != null) {
                            scoreEmptyTv!!.visibility = View.VISIBLE
                        }
                        if (scoreChart != null) {
                            scoreChart!!.visibility = View.GONE
                        }
                    }

                    if (tvToRectification != null) {
                        tvToRectification!!.text = singleDeptReportModel?.problemToRectification
                            .toString()

                    }

                    if (tvToReInspection != null) {
                        tvToReInspection!!.text = singleDeptReportModel?.problemToReInspection
                            .toString()
                    }

                    if (tvToReAppeal != null) {
                        tvToReAppeal!!.text = singleDeptReportModel?.problemToReAppeal.toString()
                    }

                    if (tvToApprove != null) {
                        tvToApprove!!.text = singleDeptReportModel?.problemToReApprove.toString()

                    }
                }
            } catch (e: Exception) {
                // Any failure while filling data hides the data layout and shows the no-data
                // layout instead of crashing the list.
                Log.e("FaceReportDelegate_e", "GONE")
                llData?.visibility = View.GONE
                llNoData?.visibility = View.VISIBLE
                e.printStackTrace()
            }
        } catch (e: Exception) {
            Log.e("FaceReportDelegate_e", "GONE")
            llData?.visibility = View.GONE
            llNoData?.visibility = View.VISIBLE
            e.printStackTrace()
        }
    }



    /**
     * Only stores the model; nothing is redrawn until the list binds this card again.
     */
    fun setInspectionData(singleDeptReportModel: SingleDeptReportModelNew?) {
        this.singleDeptReportModel = singleDeptReportModel
    }


    fun setShopName(depName: String) {
        this.depName = depName
    }

    /**
     * Sets up the chart's look, marker, legend and axes, then loads the two lines; it runs on each
     * bind that has trend data, so the settings are applied again on recycled charts.
     */
    private fun initLineChart(scoreTrend: ScoreTrend) {
        scoreChart?.description?.isEnabled = false

        scoreChart?.setBackgroundColor(Color.WHITE)

        scoreChart?.setDrawGridBackground(false)
        scoreChart?.setDrawBarShadow(false)

        scoreChart?.setHighlightFullBarEnabled(false)
        scoreChart?.setScaleEnabled(false)

        // Clears any point left selected by an earlier bind, so no stale marker shows over new
        // data.
        scoreChart?.highlightValue(null)
        /**设置Marker*/
        val mv = MarkerView(
            context,
            R.layout.item_inspection_mark
        )

        val depScoreTv = mv.findViewById<TextView>(R.id.tv_dep_score)
        val groupScoreTv = mv.findViewById<TextView>(R.id.tv_grpop_score)

        // Shifts the marker left and up by half its measured size so that it sits centered on the
        // touched point.
        mv.setOffset((-mv.measuredWidth / 2).toFloat(), (-mv.measuredHeight / 2).toFloat())

        scoreChart?.setMarker(mv)
        // The selected entry's x value is its index in both score lists, so selecting x = 3 shows
        // depAvgScore[3] and groupAvgScore[3], each rounded to two places by saveTwoRound. The
        // group list therefore needs at least as many items as the selected index.
        scoreChart?.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                val f = e?.x
                depScoreTv.text = StringUtils.saveTwoRound(
                    scoreTrend.depAvgScore
                        ?.get(f!!.toInt())
                        ?.avgScore!!.toDouble()
                )
                groupScoreTv.text = StringUtils.saveTwoRound(
                    scoreTrend.groupAvgScore.get(e?.x!!.toInt())
                        .avgScore!!.toDouble()
                )
            }

            override fun onNothingSelected() {
                KLog.d("qiuqi", "onNothingSelected")
            }
        })

        // The legend sits below the chart, centered in one wrapping row, with line-shaped swatches
        // matching the two series.
        val l: Legend = scoreChart!!.legend
        // modify the legend ...
        l.form = Legend.LegendForm.LINE
        l.isWordWrapEnabled = true
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)

        // Both y axes are hidden and start at 0, so the lines are scaled from a zero baseline
        // without axis labels.
        val rightAxis: YAxis = scoreChart?.axisRight!!
        rightAxis.setDrawGridLines(false)
        rightAxis.axisMinimum = 0f
        rightAxis.isEnabled = false

        val leftAxis: YAxis = scoreChart?.axisLeft!!
        leftAxis.setDrawGridLines(false)
        leftAxis.axisMinimum = 0f
        leftAxis.isEnabled = false

        // Granularity 1 keeps labels at whole x values, one per data point, with dashed vertical
        // grid lines at those points.
        val xAxis: XAxis = scoreChart?.xAxis!!
        xAxis.setDrawGridLines(true)
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f

        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The x value is wrapped into the department list's range and used as an index;
                // for example, value 5 with 4 entries reads entry 1. Its createTime is cut at "T"
                // to keep the date part, which is reformatted from year-month-day to a month-day
                // style, and a parse failure gives an empty label.
                val f = value % scoreTrend.depAvgScore.size
                val createTime = scoreTrend.depAvgScore[f.toInt()]
                    .createTime
                val split = createTime?.split("T")
                try {
                    val s = DateChangeUtils.StringToString(
                        split?.get(0),
                        DateChangeUtils.DateStyle.YYYY_MM_DD,
                        DateChangeUtils.DateStyle.MM_DD_EN
                    )
                    return s!!
                } catch (e: Exception) {
                    return ""
                }
            }
        }

        // The combined chart holds only line data here; no bar or other data is added.
        val data = CombinedData()
        data.setData(generateLineData(scoreTrend))
        scoreChart?.setData(data)

        scoreChart?.invalidate()
    }

    /**
     * Each series maps its list position to x and avgScore to y. The group line is added first and
     * the department line second, so the department line is drawn over the group line and comes
     * second in the legend.
     */
    private fun generateLineData(scoreTrend: ScoreTrend): LineData {
        val d = LineData()
        val entriesAll: MutableList<Entry?> =
            ArrayList<Entry?>()
        val entriesDep: MutableList<Entry?> =
            ArrayList<Entry?>()


        for (index in 0 until scoreTrend.depAvgScore.size) {
            val avgScore = scoreTrend.depAvgScore[index].avgScore
            val valueF = avgScore!!.toFloat()
            entriesDep.add(
                Entry(
                    index.toFloat(),
                    valueF
                )
            )
        }

        for (index in 0 until scoreTrend.groupAvgScore.size) {
            val avgScore = scoreTrend.groupAvgScore[index].avgScore
            val valueF = avgScore!!.toFloat()
            entriesAll.add(
                Entry(
                    index.toFloat(),
                    valueF
                )
            )
        }


        // The group-wide line uses the all-stores label and a gray color, with small solid points
        // and no value labels.
        val dataSetAll =
            LineDataSet(entriesAll, context.resources.getString(R.string.all_stores))
        dataSetAll.color = context.resources.getColor(R.color.color_807F7F7F)
        dataSetAll.lineWidth = 2.5f
        dataSetAll.circleRadius = 1f
        dataSetAll.setDrawCircleHole(false)
        dataSetAll.setCircleColor(context.resources.getColor(R.color.color_807F7F7F))
        dataSetAll.mode = LineDataSet.Mode.CUBIC_BEZIER
        dataSetAll.setDrawValues(false)
        dataSetAll.valueTextSize = 10f
        d.addDataSet(dataSetAll)


        // The department line is labeled with depName and drawn in the main yellow color,
        // otherwise styled like the group line.
        val dataSetDep =
            LineDataSet(entriesDep, depName)
        dataSetDep.color = context.resources.getColor(R.color.main_text_yellow_color)
        dataSetDep.lineWidth = 2.5f
        dataSetDep.circleRadius = 1f
        dataSetDep.setDrawCircleHole(false)
        dataSetDep.setCircleColor(context.resources.getColor(R.color.main_text_yellow_color))
        dataSetDep.mode = LineDataSet.Mode.CUBIC_BEZIER
        dataSetDep.setDrawValues(false)
        dataSetDep.valueTextSize = 10f
        d.addDataSet(dataSetDep)

        return d
    }

    /**
     * Shows or hides the approve and re-appeal tiles on the most recently bound card; before any
     * convert the fields are null and nothing changes. Since convert never resets these two tiles,
     * the last value set here stays on those views across later binds.
     */
    fun updateAppealUI(appeal: Boolean) {
        if (appeal) {
            llToApprove?.visibility = View.VISIBLE
            llToReAppeal?.visibility = View.VISIBLE
        } else {
            llToApprove?.visibility = View.GONE
            llToReAppeal?.visibility = View.GONE
        }

    }
}
