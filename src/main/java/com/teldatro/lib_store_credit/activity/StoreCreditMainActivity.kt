/*
 * Shows a store's credit summary: the overall score and rating from the model in the launching
 * bundle, a radar chart of per-module scores, and one tab page per module. initViews binds and
 * styles the views, then asks the presenter for module scores by store name. The presenter answers
 * through getModuleScoreListSuccess or getModuleScoreListFail. On success the shared scoreList
 * field feeds setData, which fills the chart, and then initTabs, which builds the pages, so both
 * rely on that list being set and non-empty first.
 */
package com.teldatro.lib_store_credit.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet
import com.teldatro.lib_store_credit.R
import com.teldatro.lib_store_credit.adapter.CommonPagerAdapter
import com.teldatro.lib_store_credit.constant.Constant
import com.teldatro.lib_store_credit.fragment.SubModuleListFragment
import com.teldatro.lib_store_credit.presenter.StoreCreditMainPresenter
import com.teldatro.lib_store_credit.view.StoreCreditMainView
import com.teldatro.model.credit.CreditModel
import com.teldatro.model.credit.ModuleScore
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CustomViewPager

class StoreCreditMainActivity : BaseMvpActivity<StoreCreditMainView, StoreCreditMainPresenter>(), StoreCreditMainView {

    private var rcModuleAssessment: RadarChart? = null
    private var stlModuleList: SlidingTabLayout? = null
    private var vpSubmodulePage: CustomViewPager? = null
    private var tvCreditValue: TextView? = null
    private var tvCreditAssessment: TextView? = null
    private var xAxisLocal: XAxis? = null
    private var yAxisLocal: YAxis? = null
    private var creditModel: CreditModel? = null
    /**
     * Replaced whole on a successful load. Its order fixes both the chart spoke order and the tab
     * order, and item 0 also supplies the radar maximum.
     */
    private var scoreList: List<ModuleScore> = ArrayList()
    /**
     * Filled alongside fragmentList in initTabs, one entry per score item, so tab titles line up
     * with pages by index.
     */
    private var moduleName:ArrayList<String> = ArrayList()
    private val fragmentList: ArrayList<Fragment> = ArrayList()
    private var storeName: String = ""
    private var storeId: String = ""


    override fun createPresenter(): StoreCreditMainPresenter {
        return StoreCreditMainPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        bundle?.run {
            // The bundle must carry a CreditModel under CREDIT, because the non-null cast throws
            // when that key is absent.
            creditModel = bundle.getSerializable("CREDIT") as CreditModel
            // The fallbacks apply only when the key is missing or maps to null.
            storeName = bundle.getString(Constant.STORE_NAME,"a%测试啊")
            storeId = bundle.getString(Constant.STORE_ID,"30090")
        }
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_store_credit_main
    }

    override fun initViews() {
        setTitle(getString(R.string.store_credit))
        findView()
        initRadar()
        // A null model or score shows the text "null", since toString on a nullable value returns
        // "null".
        tvCreditValue?.text = creditModel?.finalScore.toString()
        tvCreditAssessment?.text = creditModel?.showValue
        // Compares the rating text with localized strings, so a null or unmatched value leaves the
        // default background.
        when(creditModel?.showValue){
            getString(R.string.credit_bad) -> tvCreditAssessment?.background = getDrawable(R.drawable.shape_credit_bad)
            getString(R.string.credit_general) -> tvCreditAssessment?.background = getDrawable(R.drawable.shape_credit_general)
            getString(R.string.credit_good) -> tvCreditAssessment?.background = getDrawable(R.drawable.shape_credit_good)
            getString(R.string.credit_excellent) -> tvCreditAssessment?.background = getDrawable(R.drawable.shape_credit_excellent)
        }
        // Requested last because the callback writes to the chart and pager bound just above.
        presenter.getModuleScoreList(this, storeName)
    }

    override fun dealClickAction(v: View?) {
    }

    override fun addEvents() {
    }

    private fun findView() {
        rcModuleAssessment = findViewById(R.id.rc_module_assessment)
        stlModuleList = findViewById(R.id.stl_module_list)
        vpSubmodulePage = findViewById(R.id.vp_submodule_page)
        tvCreditValue = findViewById(R.id.tv_credit_value)
        tvCreditAssessment = findViewById(R.id.tv_credit_assessment)
    }

    private fun initRadar(){
        rcModuleAssessment?.run {
            setRotationEnabled(false)
            val description = getDescription()
            description.isEnabled = false
            val legend = getLegend()
            legend.isEnabled = false
            webLineWidth = 1f
            webColor = resources.getColor(R.color.white)
            webLineWidthInner = 1f
            webColorInner = resources.getColor(R.color.main_text_yellow_color)
            webAlpha = 100
            xAxisLocal = xAxis
            xAxisLocal?.run {
                textSize = 11f
                xOffset = 0f
                yOffset = 0f
                textColor = resources.getColor(R.color.index_normal_color)
            }
            yAxisLocal = yAxis
            yAxisLocal?.run {
                // With the force flag set, the axis spreads exactly 4 evenly spaced steps from
                // minimum to maximum, and these set the chart's inner rings. For example, a
                // maximum of 90 gives rings at 0, 30, 60 and 90. The labels themselves stay
                // hidden.
                setLabelCount(4,true)
                axisMinimum = 0f
                setDrawLabels(false)
            }
            animateXY(1400, 1400, Easing.EaseInOutCirc, Easing.EaseInOutCirc)
        }
    }

    private fun initTabs(){
        vpSubmodulePage?.run {
            scoreList.forEach { item ->
                fragmentList.add(SubModuleListFragment.newInstance(item.propertyModuleId.toString(),storeId,storeName))
                moduleName.add(item.propertyModuleDesc)
            }
            setPagingEnabled(false)
            adapter =  CommonPagerAdapter(supportFragmentManager, fragmentList)
            // This listener and the tab listener below keep the tab strip and the pager in step in
            // both directions.
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }
                override fun onPageSelected(position: Int) {
                    stlModuleList?.setCurrentTab(position)
                }
                override fun onPageScrollStateChanged(state: Int) {

                }
            })
            stlModuleList?.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabReselect(position: Int) {
                }
                override fun onTabSelect(position: Int) {
                    setCurrentItem(position)
                }
            })
            // The title array is built in the same loop as the fragment list, so its length
            // matches the adapter's page count.
            stlModuleList?.setViewPager(this, moduleName.toTypedArray())
            stlModuleList?.currentTab = 0
        }
    }

    private fun setData() {
        xAxisLocal?.run {
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                   // Radar entries get x values 0 to n-1 in list order, and the modulo wraps any
                   // larger index back into range. With 5 modules, a value of 5 maps to item 0.
                   return scoreList[value.toInt() % scoreList.size].propertyModuleDesc
                }
            }
        }
        yAxisLocal?.run {
            // Marks the axis as a custom maximum so setting data does not recalculate it
            axisMaximum = scoreList[0].moduleScore.toFloat()
        }
        val radarEntries = ArrayList<RadarEntry>()
        // Only the y value is given here, so the chart derives each entry's x index from its
        // position, which the formatter above relies on.
        scoreList.forEach { item ->
            radarEntries.add(RadarEntry(item.getScore.toFloat()))
        }
        val set1 = RadarDataSet(radarEntries, "")
        set1.color = resources.getColor(R.color.tab_text_checked)
        set1.fillColor = resources.getColor(R.color.radar_chart_area)
        set1.setDrawFilled(true)
        set1.fillAlpha = 180
        set1.lineWidth = 1f
        set1.setDrawHighlightIndicators(false)
        val sets = ArrayList<IRadarDataSet>()
        sets.add(set1)
        val data = RadarData(sets)
        data.setValueTextSize(11f)
        // Numbers are not drawn on the chart, so the text size and color only matter if drawing is
        // turned back on.
        data.setDrawValues(false)
        data.setValueTextColor(resources.getColor(R.color.index_normal_color))
        rcModuleAssessment?.data = data
        rcModuleAssessment?.invalidate()
    }

    override fun getModuleScoreListSuccess(scoreList: List<ModuleScore>) {
        // An empty result changes nothing, which also protects setData from scoreList[0] and from
        // a modulo by zero.
        if(scoreList.isNotEmpty()){
            this.scoreList = scoreList
            // Chart data is set before the tabs are built, and both read the list just stored.
            setData()
            initTabs()
        }
    }

    override fun getModuleScoreListFail(msg: String) {
        // A failure only shows the message, so the chart and the tabs stay empty.
        ToastUtil.showToast(this,msg)
    }
}
