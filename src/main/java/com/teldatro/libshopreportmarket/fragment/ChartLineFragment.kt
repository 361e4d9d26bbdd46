/*
 * Shows two line charts for one paper, one for reads and one for shares, each with its own period
 * picker. initialize() asks ChartLinePresenter for both series with period index 0, and the
 * presenter answers through getReadPointListResult and getSharePointListResult. Picking a period
 * in a BottomSelectDialog updates the label and the chart's slot count, then asks for that series
 * again with the picked index. Each result fills a touch chart with at most 30 points. Longer
 * series also get an overview line whose chooser moves the 30-point window.
 */
package com.teldatro.libshopreportmarket.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libshopreportmarket.R
import com.teldatro.libshopreportmarket.databinding.FragmentChartLineBinding
import com.teldatro.libshopreportmarket.iview.IChartLineView
import com.teldatro.libshopreportmarket.presenter.ChartLinePresenter
import com.teldatro.libshopreportmarket.widget.BottomSelectDialog
import com.teldatro.model.shopreportmarket.PaperPoint
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class ChartLineFragment : BaseMvpFragment<IChartLineView, ChartLinePresenter>(), IChartLineView {
    /**
     * Built in initialize() after list is loaded, so the click listeners created alongside it can
     * always reach it.
     */
    private lateinit var dialogRead: BottomSelectDialog
    private lateinit var dialogShare: BottomSelectDialog
    /**
     * Passed unchanged to every presenter request. It is set only through getInstance.
     */
    private var paperId = ""
    /**
     * Third argument of touchLineRead.setChartData. It is 0 until initReadData maps a label, and
     * it also decides whether the span labels show for short series.
     */
    private var xSize = 0
    private var sSize = 0
    /**
     * Period labels from R.array.line_select. A label's position is the index sent to the
     * presenter and the index the dialogs work with.
     */
    private var list: List<String> = ArrayList()
    private lateinit var str: Array<String>

    private lateinit var binding: FragmentChartLineBinding

    override fun createPresenter(): ChartLinePresenter {
        return ChartLinePresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation happens only on the first call. Later calls return the same rootView, so
        // binding keeps pointing at the views that are actually shown.
        if (rootView == null) {
            binding = FragmentChartLineBinding.inflate(inflater, container, false)
            rootView = binding.root
        }

        return rootView
    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun initialize() {
        // Both requests go out before the labels and dialogs are set up; 0 and 1 appear to select
        // the read and share series. The results land in the callbacks below, which use xSize and
        // sSize.
        presenter.getPaperReadLine(this, 0, paperId, 0)
        presenter.getPaperShareLine(this, 1, paperId, 0)
        // The first label is the default period, which matches the index 0 used in the requests
        // above.
        str = mActivity.resources.getStringArray(R.array.line_select)
        list = listOf(*str)
        binding.tvChooseTime.setText(list[0])
        binding.tvChoose.setText(list[0])
        initReadData(list[0])
        initShareData(list[0])
        initReadDialog()
        initShareDialog()
    }

    private fun initReadDialog() {
        dialogRead = BottomSelectDialog(
            mActivity, list
        ) { i ->
            binding.tvChooseTime.setText(list[i])
            initReadData(list[i])
            dialogRead.dismissDialog()
            // The chart size is updated before the new data is requested, so the coming result is
            // drawn with the matching xSize.
            presenter.getPaperReadLine(this@ChartLineFragment, 0, paperId, i)
        }
        // Opens the dialog and marks the entry whose text equals the current label. If no entry
        // matches, nothing is marked.
        binding.llSelectRead.setOnClickListener {
            dialogRead.showDialog()
            for (i in list.indices) {
                if (binding.tvChooseTime.text.toString() == list[i]) {
                    dialogRead.setCurrentTimes(i)
                    return@setOnClickListener
                }
            }
        }
        // Touching the chart replaces the shown maximum with the touched point's value and x
        // label.
        binding.touchLineRead.setOnTouchLineListener { s, i ->
            binding.tvReadNum.setText(i.toString())
            binding.tvDay.text = s
        }
    }

    private fun initShareDialog() {
        dialogShare = BottomSelectDialog(
            mActivity, list
        ) { i ->
            binding.tvChoose.setText(list[i])
            initShareData(list[i])
            dialogShare.dismissDialog()
            presenter.getPaperShareLine(this@ChartLineFragment, 1, paperId, i)
        }
        binding.llShareSelect.setOnClickListener {
            dialogShare.showDialog()
            for (i in list.indices) {
                if (binding.tvChoose.text.toString() == list[i]) {
                    dialogShare.setCurrentTimes(i)
                    return@setOnClickListener
                }
            }
        }
        binding.touchLineShare.setOnTouchLineListener { s, i ->
            binding.tvShareNum.setText(i.toString())
            binding.tvTime.setText(s)
        }
    }

    /**
     * Maps a period label to a slot count: total_day gives 30, str_yesterday_1 gives 12,
     * recent_seven_days gives 7, recent_fifteen_days gives 15. Any other label leaves xSize
     * unchanged.
     */
    private fun initReadData(type: String?) {
        if (type == getString(R.string.total_day)) {
            xSize = 30
        } else if (type == getString(R.string.str_yesterday_1)) {
            xSize = 12
        } else if (type == getString(R.string.recent_seven_days)) {
            xSize = 7
        } else if (type == getString(R.string.recent_fifteen_days)) {
            xSize = 15
        }
    }

    private fun initShareData(type: String?) {
        if (type == getString(R.string.total_day)) {
            sSize = 30
        } else if (type == getString(R.string.str_yesterday_1)) {
            sSize = 12
        } else if (type == getString(R.string.recent_seven_days)) {
            sSize = 7
        } else if (type == getString(R.string.recent_fifteen_days)) {
            sSize = 15
        }
    }

    /**
     * Returns an array the same length as points, holding each point's x label in order.
     */
    private fun handleXData(points: List<PaperPoint>): Array<String?> {
        val strings = arrayOfNulls<String>(points.size)
        for (i in points.indices) {
            strings[i] = points[i].getxTab()
        }
        return strings
    }

    private fun handleYData(points: List<PaperPoint>): IntArray {
        val ys = IntArray(points.size)
        for (i in points.indices) {
            ys[i] = points[i].getyTab()
        }
        return ys
    }

    /**
     * Expects a non-empty list because it reads points[0]; the callers return early on empty
     * lists. The >= comparison makes the last of several equal maxima win, so y values [3,5,5]
     * return the third point.
     */
    private fun findMaxPoint(points: List<PaperPoint>): PaperPoint {
        var maxPoint = points[0]
        for (it in points) {
            if (it.getyTab() >= maxPoint.getyTab()) {
                maxPoint = it
            }
        }
        return maxPoint
    }

    /**
     * Returns the localized "today" string when DateChangeUtils.compareDate gives false, otherwise
     * returns the input unchanged.
     */
    private fun isToday(str: String?): String? {
        return if (!DateChangeUtils.compareDate(str)) {
            getString(R.string.today)
        } else str
    }

    /**
     * On empty data it shows the empty state and stops. Otherwise it fills the "until now" text,
     * shows the series maximum, and draws either a 30-point window or the whole series.
     */
    override fun getReadPointListResult(lastTime: String?, points: List<PaperPoint>) {
        if (ListUtils.isEmpty(points)) {
            binding.stateview.showEmpty()
            return
        } else binding.stateview.showContent()
        val xs = handleXData(points)
        val ys = handleYData(points)

        var time: String? = null
        if (!StringUtils.isBlank(lastTime)) {
            // lastTime is parsed, reduced to its yyyy/MM/dd date and tested with isToday. A match
            // shows only HH:mm inside chart_line_today; any other value shows the full date and
            // time.
            if (isToday(SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(DateChangeUtils.StringToDate(lastTime))) == getString(
                    R.string.today)
            ) {
                time = getString(
                    R.string.chart_line_today,
                    SimpleDateFormat("HH:mm", Locale.getDefault()).format(DateChangeUtils.StringToDate(lastTime))
                )
            } else {
                time = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(
                    DateChangeUtils.StringToDate(
                        lastTime
                    )
                )
            }
        }
        if (!StringUtils.isBlank(time)) {
            binding.tvUntilNow.text = getString(R.string.read_num_time, time)
        }
        // These values hold only for series of 30 points or fewer. The window branch below
        // overwrites them with the window's maximum.
        binding.tvReadNum.text = findMaxPoint(points).getyTab().toString()
        binding.tvDay.text = findMaxPoint(points).getxTab()
        // More than 30 points: show the last 30, the line widget selects another 30-point window
        if (points.size > 30) {
            val xs2 = arrayOfNulls<String>(30)
            val ys2 = IntArray(30)
            val points2: MutableList<PaperPoint> =
                ArrayList()
            // The window starts 30 from the end. With 45 points, j starts at 15 and indices 15 to
            // 44 are copied.
            var j = points.size - 30
            var i = 0
            while (i < 30) {
                xs2[i] = xs[j]
                ys2[i] = ys[j]
                points2.add(points[j])
                i++
                j++
            }
            binding.tvReadNum.text = findMaxPoint(points2).getyTab().toString()
            binding.tvDay.text = findMaxPoint(points2).getxTab()
            // The last argument is the maximum of the whole series, not of the window, so the y
            // scale stays the same as the window moves.
            binding.touchLineRead.setChartData(xs2, ys2, xSize, findMaxPoint(points).getyTab())
            binding.lineRead.visibility = View.VISIBLE
            binding.llLineReadSpan.visibility = View.VISIBLE
            binding.tvReadLineTime.text = xs2[0]
            binding.tvReadLineTimeEnd.text = isToday(xs2[29])
            // The overview line gets the full series, and its chooser reports the start index of a
            // window.
            binding.lineRead.setXY(handleXData(points), handleYData(points))
            // The window covers index to index + 29, so index must be at most points.size - 30 for
            // the reads from xs and ys to stay in bounds.
            binding.lineRead.setOnChooseListener { index ->
                val xs1 = arrayOfNulls<String>(30)
                val ys1 = IntArray(30)
                // The running maximum starts at the window's first value and is replaced only by
                // strictly larger values. Equal maxima therefore keep the earliest point, which
                // differs from findMaxPoint.
                var max = ys[index]
                var max_index = 0
                var j1 = 0
                var i1 = index
                while (i1 < index + 30) {
                    xs1[j1] = xs[i1]
                    ys1[j1] = ys[i1]
                    if (max < ys1[j1]) {
                        max = ys1[j1]
                        max_index = j1
                    }
                    i1++
                    j1++
                }
                binding.tvReadNum.text = ys1[max_index].toString()
                binding.tvDay.text = xs1[max_index]
                binding.touchLineRead.setChartData(xs1, ys1, xSize, findMaxPoint(points).getyTab())
                binding.tvReadLineTime.text = xs[index]
                binding.tvReadLineTimeEnd.text = isToday(xs[index + 29])
            }
            return
        }
        // For 30 points or fewer, the start and end dates are shown only for the 30- and 15-slot
        // periods, and the overview line is hidden.
        if (xSize == 30 || xSize == 15) {
            binding.llLineReadSpan.visibility = View.VISIBLE
            binding.tvReadLineTime.text = xs[0]
            binding.tvReadLineTimeEnd.text = isToday(xs[points.size - 1])
        } else {
            binding.llLineReadSpan.visibility = View.GONE
        }
        binding.touchLineRead.setChartData(xs, ys, xSize, findMaxPoint(points).getyTab())
        binding.lineRead.visibility = View.GONE
    }

    /**
     * Works like getReadPointListResult, but uses the share views and sSize.
     */
    override fun getSharePointListResult(lastTime: String?, points: List<PaperPoint>) {
        if (ListUtils.isEmpty(points)) {
            binding.shareStateview.showEmpty()
            return
        } else binding.shareStateview.showContent()
        val xs = handleXData(points)
        val ys = handleYData(points)
        var time: String? = null
        if (!StringUtils.isBlank(lastTime)) {
            // Unlike the read path, the raw lastTime string is passed to isToday without first
            // being reformatted to a date.
            if (isToday(lastTime) == getString(R.string.today)) {
                time = getString(
                    R.string.chart_line_today,
                    SimpleDateFormat("HH:mm", Locale.getDefault()).format(DateChangeUtils.StringToDate(lastTime))
                )
            } else {
                time = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(
                    DateChangeUtils.StringToDate(
                        lastTime
                    )
                )
            }
        }
        if (!StringUtils.isBlank(time)) {
            binding.tvShareUntilNow.text = getString(R.string.read_num_time, time)
        }
        binding.tvShareNum.text = findMaxPoint(points).getyTab().toString()
        binding.tvTime.text = findMaxPoint(points).getxTab()
        if (points.size > 30) {
            val xs2 = arrayOfNulls<String>(30)
            val ys2 = IntArray(30)
            val points2: MutableList<PaperPoint> =
                ArrayList()
            // Here max is the source index, not a maximum. It starts at points.size - 30 and walks
            // to the last point.
            var max = points.size - 30
            var i = 0
            while (i < 30) {
                xs2[i] = xs[max]
                ys2[i] = ys[max]
                points2.add(points[max])
                i++
                max++
            }
            binding.tvShareNum.text = findMaxPoint(points2).getyTab().toString()
            binding.tvTime.text = findMaxPoint(points2).getxTab()
            binding.touchLineShare.setChartData(xs2, ys2, sSize, findMaxPoint(points).getyTab())
            binding.lineShare.visibility = View.VISIBLE
            binding.llLineShareSpan.visibility = View.VISIBLE
            binding.tvShareLineTime.text = xs2[0]
            binding.tvShareLineTimeEnd.text = isToday(xs2[29])
            binding.lineShare.setXY(handleXData(points), handleYData(points))
            // Same window rule as the read chooser: index + 29 must be a valid index, and the
            // earliest of equal maxima is shown.
            binding.lineShare.setOnChooseListener { index ->
                val xs1 = arrayOfNulls<String>(30)
                val ys1 = IntArray(30)
                var max = ys[index]
                var max_index = 0
                var i = index
                var j = 0
                while (i < index + 30) {
                    xs1[j] = xs[i]
                    ys1[j] = ys[i]
                    if (max < ys1[j]) {
                        max = ys1[j]
                        max_index = j
                    }
                    i++
                    j++
                }
                binding.tvShareNum.text = ys1[max_index].toString()
                binding.tvTime.text = xs1[max_index]
                binding.touchLineShare.setChartData(xs1, ys1, sSize, findMaxPoint(points).getyTab())
                binding.tvShareLineTime.text = xs[index]
                binding.tvShareLineTimeEnd.text = isToday(xs[index + 29])
            }
            return
        }
        // sSize gets the same 30-or-15 check as xSize on the read side.
        if (sSize == 30 || sSize == 15) {
            binding.llLineShareSpan.visibility = View.VISIBLE
            binding.tvShareLineTime.text = xs[0]
            binding.tvShareLineTimeEnd.text = isToday(xs[points.size - 1])
        } else {
            binding.llLineShareSpan.visibility = View.GONE
        }
        binding.touchLineShare.setChartData(xs, ys, sSize, findMaxPoint(points).getyTab())
        binding.lineShare.visibility = View.GONE
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View) {
    }

    override fun fetchData() {}

    companion object {
        /**
         * The paper id is written straight into the field rather than into fragment arguments, so
         * it is set only on this new instance.
         */
        fun getInstance(id: String): ChartLineFragment {
            val fragment = ChartLineFragment()
            fragment.paperId = id
            return fragment
        }
    }
}
