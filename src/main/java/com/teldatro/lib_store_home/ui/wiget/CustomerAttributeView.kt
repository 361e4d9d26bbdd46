/*
 * Shows customer attribute statistics: gender counts with percentages, age shares as a hollow pie
 * chart with a matching list, and stay-time intervals in a two-column grid. The init block runs
 * initialize once at construction, which configures the chart and attaches both RecyclerView
 * adapters, so setData and setStayTimesData can use them. setData fills the gender views, or shows
 * grey icons and empty text when there is no gender data, then builds the pie from the age
 * percentages. Tapping the detail icon opens a web page through OvoRouter.
 */
package com.teldatro.lib_store_home.ui.wiget

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.teldatro.helper.GridDividerItemDecoration
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.CustomerAttributeAdapter
import com.teldatro.lib_store_home.adapter.CustomerAttributeStayTimesAdapter
import com.teldatro.lib_store_home.databinding.ViewCustomerAttributeBinding
import com.teldatro.lib_store_home.model.GroupDistribution
import com.teldatro.lib_store_home.model.StayTimeInterval
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.ui.base.BaseCustomView

class CustomerAttributeView(val context: Context) : BaseCustomView<ViewCustomerAttributeBinding>(context) {


    private lateinit var adapter: CustomerAttributeAdapter

    private lateinit var stayTimesAdapter: CustomerAttributeStayTimesAdapter

    /**
     * Rebuilt on every setData call. Slices take these colors in order, and MPAndroidChart cycles
     * through the list when there are more than ten age groups.
     */
    private lateinit var colors: ArrayList<Int>

    init {
        // Both adapters are lateinit, so without this call any setData or setStayTimesData would
        // throw UninitializedPropertyAccessException.
        initialize()
    }

    override fun getThisChildObject(): Any = this

    override fun provideLayoutResourceID(): Int = -1

    override fun initialize() {
        binding.pieChart.description.isEnabled = false
        binding.pieChart.setExtraOffsets(0F, 0F, 0F, 0F)
        binding.pieChart.dragDecelerationFrictionCoef = 0.95F
        binding.pieChart.centerText = ""
        binding.pieChart.isDrawHoleEnabled = true
        binding.pieChart.setHoleColor(Color.WHITE)
        binding.pieChart.setTransparentCircleColor(Color.WHITE)
        binding.pieChart.setTransparentCircleAlpha(110)
        // MPAndroidChart reads the hole radius as a percent of the chart radius, so 80 leaves only
        // the outer fifth as a thin coloured ring.
        binding.pieChart.holeRadius = 80F
        binding.pieChart.setDrawCenterText(false)
        binding.pieChart.rotationAngle = 0F
        binding.pieChart.isRotationEnabled = false
        // With highlighting on and rotation off, a tap pushes the touched slice outward by the
        // data set's selectionShift but never spins the chart.
        binding.pieChart.isHighlightPerTapEnabled = true
        // The legend is hidden; the same age list is shown in rvChart instead.
        binding.pieChart.legend.isEnabled = false

         val linearLayoutManager = LinearLayoutManager(context)
        adapter = CustomerAttributeAdapter(context)
        binding.rvChart.layoutManager = linearLayoutManager
        binding.rvChart.adapter = adapter

        val gridLayoutManager = GridLayoutManager(context, 2)
        stayTimesAdapter = CustomerAttributeStayTimesAdapter(context)
        binding.rvAttributeStayTimes.layoutManager = gridLayoutManager
        binding.rvAttributeStayTimes.addItemDecoration(GridDividerItemDecoration(context,R.dimen.dp10,R.color.white))
        binding.rvAttributeStayTimes.adapter = stayTimesAdapter


        binding.ivDetail.setOnClickListener {
            val bundle = Bundle().apply {
                putInt("WEBVIEW_TYPE", 28)
            }
            OvoRouter.build("/lib_base_webview/UpLoadWebActivity").with(bundle).navigation()
        }
    }


    fun setData(groupDistribution: GroupDistribution) {
        val genderDistribution = groupDistribution.genderDistribution
        // Only gender codes 1 and 2 are handled and other codes are skipped. If the list is
        // non-empty but lacks one gender, that gender's views keep whatever they showed before.
        if (!genderDistribution.isNullOrEmpty()) {
            for (genderDistributionModel in genderDistribution) {
                when (genderDistributionModel.gender) {
                    1 -> {
//                        男
                        binding.ivGenderMan.setImageResource(R.drawable.ico_man_s)
                        // peopleNum and percentage.toString() fill the str_people_num_unit format,
                        // then the percent string is appended. For example, a percentage of 40.0
                        // is inserted as "40.0".
                        binding.tvGenderManValue.text = context.getString(R.string.str_people_num_unit, genderDistributionModel.peopleNum, genderDistributionModel.percentage.toString()) + context.getString(R.string.percent)
                    }
                    2 -> {
//                        女
                        binding.ivGenderWoman.setImageResource(R.drawable.ico_woman_s)
                        binding.tvGenderWomanValue.text = context.getString(R.string.str_people_num_unit,genderDistributionModel.peopleNum,genderDistributionModel.percentage.toString()) + context.getString(
                            R.string.percent)
                    }
                }
            }

        }else{
            binding.ivGenderMan.setImageResource(R.drawable.ico_man_s_gray)
            binding.ivGenderWoman.setImageResource(R.drawable.ico_woman_s_gray)
            binding.tvGenderManValue.text = context.getString(R.string.str_empty_character)
            binding.tvGenderWomanValue.text = context.getString(R.string.str_empty_character)
        }

        // A new list is made each call, so colors never build up across repeated setData calls.
        colors = ArrayList<Int>()

        colors.add(Color.parseColor("#FF5FF9FF"))
        colors.add(Color.parseColor("#FF3AF1EC"))
        colors.add(Color.parseColor("#FF4DDDFD"))
        colors.add(Color.parseColor("#FF43CBF8"))
        colors.add(Color.parseColor("#FF20A8EE"))
        colors.add(Color.parseColor("#FF208BEE"))
        colors.add(Color.parseColor("#FF456CFF"))
        colors.add(Color.parseColor("#FF2055EE"))
        colors.add(Color.parseColor("#FF4E31FF"))
        colors.add(Color.parseColor("#FF5700D5"))

        val ageDistribution = groupDistribution.ageDistribution
        if (!ageDistribution.isNullOrEmpty()) {
            val entries = java.util.ArrayList<PieEntry>()
            for (ageDistributionModel in ageDistribution) {
                // The percentage becomes the slice value with an empty label. MPAndroidChart sizes
                // slices by their share of the total, so 30, 30 and 20 still fill the full circle
                // as 37.5%, 37.5% and 25%.
                entries.add(PieEntry(ageDistributionModel.percentage, ""))
            }
            val dataSet = PieDataSet(entries, "")

            dataSet.setDrawIcons(false)

            dataSet.setDrawValues(false)

            dataSet.iconsOffset = MPPointF(0F, 40F)
            // This is the distance a slice moves out when it is tapped.
            dataSet.selectionShift = 5F

            dataSet.setColors(colors)

            val data = PieData(dataSet)

            data.setDrawValues(false)

            binding.pieChart.data = data
            // invalidate forces a redraw, because assigning data alone does not repaint the chart.
            binding.pieChart.invalidate()

            // The list is updated only in this branch. When age data is empty, rvChart keeps the
            // items from the previous call.
            adapter.submitList(groupDistribution.ageDistribution)
        }else{
            // No age data: draw a single full placeholder slice
            val entries = java.util.ArrayList<PieEntry>()
            // A single value of 100 fills the whole ring with the first entry of colors.
            entries.add(PieEntry(100F, ""))
            val dataSet = PieDataSet(entries, "")

            dataSet.setDrawIcons(false)

            dataSet.setDrawValues(false)

            dataSet.iconsOffset = MPPointF(0F, 40F)
            dataSet.selectionShift = 5F

            dataSet.setColors(colors)

            val data = PieData(dataSet)
            data.setValueFormatter(PercentFormatter())
            data.setValueTextSize(11F)
            data.setValueTextColor(Color.WHITE)

            data.setDrawValues(false)

            binding.pieChart.data = data
            binding.pieChart.invalidate()
        }
    }

    fun setStayTimesData(stayTimeIntervals: List<StayTimeInterval>) {
        // Replaces the grid's items. This is independent of setData and may be called in either
        // order.
        stayTimesAdapter.submitList(stayTimeIntervals)
    }

    override fun dealClickAction(v: View?) {
    }

    override fun onDestory() {
    }
}
