/*
 * A dialog shown after an inspection task is submitted: it offers a report or review button, an
 * optional share action, a list of tasks still in progress, a list of nearby shops and a score
 * trend line chart. getInstance stores the inputs in properties, onCreate sets the style, and
 * onCreateView inflates the binding and runs initView, which builds both adapters and wires the
 * click handlers. The host then fills the optional sections by calling updateUnderway, setNearShop
 * and initLineChart, which need the view and adapters from onCreateView. Each user action goes to
 * ICruiseResultCallback and records an analytics point, and checkType picks which event set is
 * used.
 */
package com.teldatro.lib_patrol_shop.dialog

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseDoingAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseResultNearShopAdapter
import com.teldatro.lib_patrol_shop.databinding.DialogCruiseSuccessBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseCompleteShareFragment
import com.teldatro.lib_share.ShareKeyModel
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.AdversieObj
import com.teldatro.model.cruise.CruiseCommitResult
import com.teldatro.model.cruise.CruiseScoreTrendBean
import com.teldatro.model.cruise.CruiseTask
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.result.ShopListObj
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.GridItemDecoration
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 描述:巡店提交成功弹窗
 */
class CruiseSuccessDialog : DialogFragment() {

    /**
     * Log tag used only by setNearShop.
     */
    private val TAG = "CruiseSuccessDialog"
    /**
     * Assigned in onCreateView; while it is null every binding?. call below does nothing.
     */
    private var binding:DialogCruiseSuccessBinding? = null
    /**
     * Read by initView to pick the review label, by the review click to pick the callback, and
     * passed to the share fragment.
     */
    var data:CruiseCommitResult? = null
    /**
     * When non-null, the share button is shown and this object is handed to the share fragment.
     */
    private var adInfo: AdversieObj? = null
    var mTaskId:String? = null
    /**
     * Receives every user action; when it is null, taps still record analytics but nothing else
     * happens.
     */
    var callback:ICruiseResultCallback? = null
    //checkType 0 现场巡店埋点，其他 远程巡店埋点
    var checkType = 0

    private var mBitmap: Bitmap? = null
    /**
     * Assigned in initView, so updateUnderway must not run before onCreateView or this property is
     * read before it is set.
     */
    lateinit var underwayAdapter: CruiseDoingAdapter
    var nearShopAdapter: CruiseResultNearShopAdapter? = null
    /**
     * Created on the first share tap and reused on later taps.
     */
    private var shareFragment: CruiseCompleteShareFragment? = null

    /**
     * Holds -1 until applyTopInset stores the layout's own top padding. Each inset pass then sets
     * padding to base + status bar height, so with a base of 12 px and a 24 px bar it stays at 36
     * px instead of growing by 24 on each pass.
     */
    private var topPaddingBase:Int = -1

    companion object{
        /**
         * The values are set as properties of the new instance; no arguments Bundle is used.
         */
        fun getInstance(data: CruiseCommitResult?,
                        adInfo: AdversieObj?,
                        mTaskId:String?,
                        checkType: Int,
                        callback:ICruiseResultCallback?): CruiseSuccessDialog {
            val dialog = CruiseSuccessDialog()
            dialog.data = data
            dialog.adInfo = adInfo
            dialog.mTaskId = mTaskId
            dialog.checkType = checkType
            dialog.callback = callback
            return dialog
        }
    }

    /**
     * One method for each user action: the two detail paths and submit come from the review
     * button, onProgressTask gets the id from an in-progress task row, and onNavigation gets the
     * shop built in setNearShop.
     */
    interface ICruiseResultCallback{
        fun onClickSubmit(taskId:String?)
        fun onClickDetail()
        fun onClickDetailForCheck(taskId:String?)
        fun onClose()
        fun onNavigation(shopBean: ShopListObj)
        fun onProgressTask(taskId: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before DialogFragment builds its dialog, which happens after
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.MyDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView runs before the root is returned, so labels, adapters and listeners are in
        // place before the first layout.
        binding = DialogCruiseSuccessBinding.inflate(layoutInflater)
        initView()
        return binding!!.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets are applied here, after the view is created, since they are attached to a view
        // inside the inflated layout.
        applyTopInset()
    }

    private fun applyTopInset() {
        val binding = this.binding ?: return
        // Without a top container no inset listener is installed and the layout padding stays as
        // it is.
        val target = binding.cslTop ?: return
        if (topPaddingBase < 0) {
            topPaddingBase = target.paddingTop
        }
        // Only the top padding changes; the insets are returned unconsumed, so later listeners
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(target) { view, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            view.setPadding(
                view.paddingLeft,
                topPaddingBase + top,
                view.paddingRight,
                view.paddingBottom
            )
            insets
        }
        // Asks for an inset dispatch now, so the padding is set without waiting for a later layout
        // change.
        ViewCompat.requestApplyInsets(target)
    }

    private fun initView(){
        CompanyConfigUtils.translateViewTree(binding?.root)
        if(data != null){
            // Every branch sets the same label, except one case: when isApproval is "1" and
            // samePerson is 1, the layout's default text stays.
            if(data!!.isComplete == 6){
                binding?.tvReview?.text = requireActivity().getString( R.string.str_cruise_prsentation_details)
            }else if(data!!.isApproval == "1"){
                if(data?.samePerson != 1){
                    binding?.tvReview?.text = requireActivity().getString(R.string.str_cruise_prsentation_details)
                }
            }else{
                binding?.tvReview?.text = requireActivity().getString(R.string.str_cruise_prsentation_details)
            }
        }

        // Without adInfo the share button keeps the visibility set in the layout.
        if(adInfo !=null){
            binding?.btvShare?.visibility = View.VISIBLE
        }

        // A row tap forwards the task id. Scene inspections (checkType 0) log a Click event and
        // any other type logs the remote Common event.
        underwayAdapter = CruiseDoingAdapter(activity!!) {
            callback?.onProgressTask(it)
            if(checkType == 0){
                WDZBuriedPointManager.getInstance().addPoint(requireActivity(), StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS_CONTINUE.pageId, StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS_CONTINUE.pageName, BuriedPointEventType.Click)
            }else{
                WDZBuriedPointManager.getInstance().addPoint(requireActivity(), EventTrackRemoteCruise.BP_REMOTE_SUBMIT_SUCCESS_CONTINUE.pageId,EventTrackRemoteCruise.BP_REMOTE_SUBMIT_SUCCESS_CONTINUE.pageName,BuriedPointEventType.Common)
            }
        }
        binding?.recycleUnderwayTask?.layoutManager = LinearLayoutManager(activity)
        binding?.recycleUnderwayTask?.adapter = underwayAdapter

        //add Item decoration
        binding?.recycleUnderwayTask?.addItemDecoration(GridItemDecoration(requireActivity(), 1))

        // A row tap forwards the shop; this analytics point is recorded only for checkType 0.
        nearShopAdapter = CruiseResultNearShopAdapter(activity){
            callback?.onNavigation(it)
            if(checkType == 0){
                WDZBuriedPointManager.getInstance().addPoint(requireActivity(), StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS_NEARBY.pageId, StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS_NEARBY.pageName,BuriedPointEventType.Click)
            }
        }
        binding?.recycleNearbyStores?.layoutManager = LinearLayoutManager(activity)
        binding?.recycleNearbyStores?.adapter = nearShopAdapter
        //add Item decoration
        binding?.recycleNearbyStores?.addItemDecoration(GridItemDecoration(requireActivity(), 1))

        addEvents()
    }

    private fun addEvents() {
        binding?.tvReview?.setOnClickListener {
            // When the helper reports a repeat tap inside the 600 ms window, the tap is dropped
            // along with its analytics.
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            // Routing follows the same fields as initView: isComplete 6 calls onClickSubmit,
            // isApproval "1" calls onClickDetailForCheck, and anything else calls onClickDetail.
            if(callback != null){
                if(data?.isComplete == 6){
                    callback?.onClickSubmit(data?.taskId)
                }else if(data?.isApproval == "1"){
                    // Without the audit privilege a toast is shown and the handler returns before
                    // the analytics point, so that tap logs nothing.
                    if(!LoginUtils.isPrivileges("INSPECTION_AUDIT")) {
                        ToastUtil.showToast(requireActivity(), requireActivity().getResources().getString(R.string.privileges_none3))
                        return@setOnClickListener
                    }
                    callback?.onClickDetailForCheck(data?.taskId)
                }else{
                    callback!!.onClickDetail()
                }
            }
            // This point is recorded even when no callback is set.
            if(checkType == 0){
                WDZBuriedPointManager.getInstance().addPoint(requireActivity(), StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS_DETAIL.pageId, StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS_DETAIL.pageName,BuriedPointEventType.Click)
            }else{
                WDZBuriedPointManager.getInstance().addPoint(requireActivity(), EventTrackRemoteCruise.BP_REMOTE_SUBMIT_SUCCESS_DETAIL.pageId,EventTrackRemoteCruise.BP_REMOTE_SUBMIT_SUCCESS_DETAIL.pageName,BuriedPointEventType.Common)
            }
        }

        binding?.ivClose?.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            // The dialog does not dismiss itself here; closing is left to the host's onClose.
            callback?.onClose()

            if(checkType == 0){
                WDZBuriedPointManager.getInstance().addPoint(requireActivity(), StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS_CLOSE.pageId, StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS_CLOSE.pageName,BuriedPointEventType.Click)
            }else{
                WDZBuriedPointManager.getInstance().addPoint(requireActivity(), EventTrackRemoteCruise.BP_REMOTE_SUBMIT_SUCCESS_CLOSE.pageId,EventTrackRemoteCruise.BP_REMOTE_SUBMIT_SUCCESS_CLOSE.pageName,BuriedPointEventType.Common)
            }

        }

        binding?.btvShare?.setOnClickListener{
            if(CommonUtils.isFastRepeatClick(600)){
                return@setOnClickListener
            }
            // Starts from the share targets returned by ShareUtils and switches the work-circle
            // target on, which leads to onWorkCircleClick below.
            val totalShowMap: ShareKeyModel = ShareUtils.getTotalShowMap(true)
            totalShowMap.isWORKCIRCLE = true
            // The share fragment lives in this dialog's child fragment manager; cancel hides it
            // there, and the next tap shows the same instance again.
            if(shareFragment == null){
                shareFragment = CruiseCompleteShareFragment.getInstance(adInfo, data, totalShowMap, 10006, "", "","","", object : CruiseCompleteShareFragment.OnCallback {
                    override fun onWorkCircleClick(bitmap:Bitmap?) {
                        goToCreateHandoverBook(bitmap)
                    }

                    override fun onCancelClick() {
                        super.onCancelClick()
                        if(shareFragment != null){
                            shareFragment?.hideFragment(shareFragment, childFragmentManager)
                        }
                    }
                })
            }
            if (shareFragment != null) {
                // Places the share fragment into share_frame_layout inside this dialog's own view.
                shareFragment?.replaceFragment(R.id.share_frame_layout, shareFragment, false, childFragmentManager)
            }
            WDZBuriedPointManager.getInstance().addPoint(requireContext(), StatisticModuleNameId.BP_STORE_INSPECTION_SHARE.pageId, StatisticModuleNameId.BP_STORE_INSPECTION_SHARE.pageName,BuriedPointEventType.Click)


        }
    }

    /**
     * Asks for storage read and write together. When granted, the bitmap (if any) is written to a
     * path from BitmapUtils.buildImagePath and that single path is passed on to create a handover
     * book. When denied, a toast is shown instead.
     */
    private fun goToCreateHandoverBook(bitmap:Bitmap?) {
        val rxPermission = RxPermissions(activity!!)
        rxPermission.request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .subscribe({ aBoolean ->
                if (aBoolean) {
                    val path = BitmapUtils.buildImagePath(1)
                    if(bitmap != null){
                        BitmapUtils.writeImage2SD(bitmap, path)
                    }
                    val imgList: MutableList<String> = ArrayList()
                    imgList.add(path)
                    IntentUtils.goToCreateHandoverBookLocals(activity, "", imgList)
                } else {
                    ToastUtil.showToast(requireActivity(), R.string.no_permission_r_w)
                }
            })
    }

    /**
     * 分数 设置字体大小和颜色
     *
     * @param status
     * 类型（0：多少/多少   1:x%  2:X元）
     * @param str
     * 需要转换的字符串
     * @return
     */
    fun setSpannableString(status: Int, str: String?): SpannableString {
        // A null or empty string is returned without styling, and a status other than 0, 1 or 2
        // also returns it unstyled. The matching marker must be in the string, since its index is
        // used as a span bound.
        val spannableString = SpannableString(str)
        if (!TextUtils.isEmpty(str)) {
            when (status) {
                // Shrinks and greys everything from the slash to the end: in "8/10" the part "/10"
                // is drawn at 70 % size in grey.
                0 -> {
                    spannableString.setSpan(
                        RelativeSizeSpan(0.7f), str!!.indexOf("/"), str.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_FF7F7F7F)),
                        str.indexOf("/"),
                        str.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // From the percent sign to the end: in "85%" only "%" is shrunk and greyed.
                1 -> {
                    spannableString.setSpan(
                        RelativeSizeSpan(0.7f), str!!.indexOf("%"), str.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_FF7F7F7F)),
                        str.indexOf("%"),
                        str.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // From the start through the yuan sign: in "￥120" the span covers index 0 to 1, so
                // only "￥" is styled.
                2 -> {
                    spannableString.setSpan(
                        RelativeSizeSpan(0.7f), 0, str!!.indexOf("￥") + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_FF7F7F7F)),
                        0,
                        str.indexOf("￥") + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return spannableString
    }

    /**
     * A null or empty list leaves the section as it was, hidden or showing the previous rows. A
     * non-empty list reveals the section and replaces the rows.
     */
    fun updateUnderway(cruiseTaskList:List<CruiseTask>?){
        if(!ListUtils.isEmpty(cruiseTaskList)){
            binding?.tvUnderwayTask?.visibility = View.VISIBLE
            binding?.cardViewUnderwayTask?.visibility = View.VISIBLE
            underwayAdapter.refreshList(cruiseTaskList)
        }
    }


    /**
     * 初始化折线图
     */
    fun initLineChart(scoreTrend: List<CruiseScoreTrendBean>) {
        binding?.tvScoreTrend?.visibility = View.VISIBLE
        binding?.cardViewScoreTrend?.visibility = View.VISIBLE

        binding?.itemScoreChart?.description?.isEnabled = false
        binding?.itemScoreChart?.setBackgroundColor(Color.WHITE)
        binding?.itemScoreChart?.setDrawGridBackground(false)
        binding?.itemScoreChart?.setDrawBarShadow(false)
        binding?.itemScoreChart?.setHighlightFullBarEnabled(false)
        binding?.itemScoreChart?.setScaleEnabled(false)

        val xAxis = binding?.itemScoreChart?.xAxis
        // Clears any earlier selection, so no stale marker stays on screen when the chart is set
        // up again.
        binding?.itemScoreChart?.highlightValue(null)
        // Extra space in pixels, in the order left, top, right, bottom.
        binding?.itemScoreChart?.setExtraOffsets( 10f, 10f, 50f, 15f)

        val underway = binding?.tvUnderwayTask
        val nearby = binding?.tvNearbyStores
        if((underway != null && underway.visibility == View.VISIBLE) || (nearby != null && nearby.visibility == View.VISIBLE)){
            binding?.tvScoreTrend?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FF7F7F7F))
        }else{
            binding?.tvScoreTrend?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
        // The marker is offset by half its measured width and height, which centres it on the
        // selected point.
        val mv = MarkerView(getContext(), R.layout.item_inspection_mark)
        val tvDepScore = mv.findViewById<TextView>(R.id.tv_dep_score)
        val tvEndScore = mv.findViewById<TextView>(R.id.tv_grpop_score)
        mv.setOffset((-mv.measuredWidth / 2).toFloat(), (-mv.measuredHeight / 2).toFloat())
        binding?.itemScoreChart?.marker = mv
        binding?.itemScoreChart?.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // An entry's x is the index of its bean in scoreTrend, as set in generateLineData, so
            // it reads that bean's two scores rounded by saveTwoRound. A missing score sets null
            // text.
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                tvDepScore.text = scoreTrend[e!!.x.toInt()].deptScore?.let {
                    StringUtils.saveTwoRound(
                        it.toDouble())
                }
                tvEndScore.text = scoreTrend[e.x.toInt()].enterpriseScore?.let {
                    StringUtils.saveTwoRound(
                        it.toDouble())
                }
                if(checkType == 0){
                    WDZBuriedPointManager.getInstance().addPoint(requireActivity(), StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS_SCORE_TREND.pageId, StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS_SCORE_TREND.pageName,BuriedPointEventType.Click)
                }else{
                     WDZBuriedPointManager.getInstance().addPoint(requireActivity(), EventTrackRemoteCruise.BP_REMOTE_SUBMIT_SUCCESS_SCORE.pageId,EventTrackRemoteCruise.BP_REMOTE_SUBMIT_SUCCESS_SCORE.pageName,BuriedPointEventType.Common)
                }
            }

            override fun onNothingSelected() {
                KLog.d("qiuqi", "onNothingSelected")
            }
        })
        //图例
        val l = binding?.itemScoreChart?.legend
        //图例采用线条
        l?.setForm(Legend.LegendForm.LINE)
        //允许图例自动换行
        l?.setWordWrapEnabled(true)
        //图例横向偏移
        l?.setXOffset(5f)
        //图例的纵向位置
        l?.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
        //图例的横向位置
        l?.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
        //图例水平排列
        l?.setOrientation(Legend.LegendOrientation.HORIZONTAL)
        //图例不绘制在图表内部
        l?.setDrawInside(false)
        // 右侧Y轴样式设置
        val rightAxis = binding?.itemScoreChart?.axisRight
        // 不显示表格线
        rightAxis?.setDrawGridLines(false)
        // y轴开始值
        rightAxis?.axisMinimum = 0f
        // 不显示右侧Y轴
        rightAxis?.isEnabled = false

        // 左侧Y轴样式设置
        val leftAxis = binding?.itemScoreChart?.axisLeft
        // 不显示表格线
        leftAxis?.setDrawGridLines(false)
        // y轴开始值
        leftAxis?.axisMinimum = 0f
        leftAxis?.isEnabled = false

        // X轴样式设置
        xAxis?.setDrawGridLines(true)
        xAxis?.enableGridDashedLine(10f, 10f, 0f)
        // 设置X轴位于底部
        xAxis?.position = XAxis.XAxisPosition.BOTTOM
        // 显示的最小间隔
        xAxis?.granularity = 1F
        // 设置X轴显示内容
        xAxis?.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The axis value is wrapped into the list range: with 4 beans a value of 5 reads
                // bean 1. The date is converted from year-month-day to the month-day style; a null
                // result or a parse error gives an empty label.
                val tempDate = scoreTrend[(value % scoreTrend.size).toInt()].date
                return try {
                    DateChangeUtils.StringToString(
                        tempDate,
                        DateChangeUtils.DateStyle.YYYY_MM_DD,
                        DateChangeUtils.DateStyle.MM_DD_EN
                    ) ?: ""
                } catch (pe: Exception) {
                    ""
                }
            }
        }

        // The combined chart data holds only the two line series built below.
        val combinedData = CombinedData()
        combinedData.setData(generateLineData(scoreTrend))

        binding?.itemScoreChart?.setData(combinedData)
        binding?.itemScoreChart?.invalidate()
    }

    private fun generateLineData(scoreTrend: List<CruiseScoreTrendBean>?): LineData {
        val lineData = LineData()

        val valuesEnterprise: ArrayList<Entry> = ArrayList()
        val valuesDepartment: ArrayList<Entry> = ArrayList()
        if (scoreTrend != null) {
            // Only beans with a non-empty deptScore produce points, and the enterprise series also
            // needs a non-empty enterpriseScore for its point at the same x. With 4 beans where
            // bean 1 has no deptScore, x = 0, 2, 3 are plotted in both lines.
            for (i in scoreTrend.indices) {
                if (!TextUtils.isEmpty(scoreTrend[i].deptScore)) {
                    valuesDepartment.add(Entry(i.toFloat(), scoreTrend[i].deptScore!!.toFloat()))
                    if (!TextUtils.isEmpty(scoreTrend[i].enterpriseScore)) {
                        valuesEnterprise.add(Entry(i.toFloat(), scoreTrend[i].enterpriseScore!!.toFloat()))
                    }
                }
            }
        }
        // The department series is added first, so it comes first in the legend. Its points are
        // small filled circles on a cubic curve, with value labels hidden.
        val set1 = LineDataSet(valuesDepartment, requireActivity().resources.getString(R.string.inspection_score))
        //折线的颜色
        set1.color = requireActivity().resources.getColor(R.color.main_text_yellow_color)
        //折线的粗细
        set1.lineWidth = 2.5f
        //折线点的半径
        set1.circleRadius = 1f
        //折线点是否为空心
        set1.setDrawCircleHole(false)
        //圆圈颜色
        set1.setCircleColor(requireActivity().resources.getColor(R.color.main_text_yellow_color))
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER
        set1.setDrawValues(false)
        set1.valueTextSize = 10f


        lineData.addDataSet(set1)

        // The enterprise average series uses the same line settings in grey, and its points exist
        // only at x positions that also have a department score.
        val set2 = LineDataSet(valuesEnterprise, requireActivity().resources.getString(R.string.enterprise_average_score))
        //折线的颜色
        set2.color = requireActivity().resources.getColor(R.color.color_807F7F7F)
        //折线的粗细
        set2.lineWidth = 2.5f
        //折线点的半径
        set2.circleRadius = 1f
        //折线点是否为空心
        set2.setDrawCircleHole(false)
        //圆圈颜色
        set2.setCircleColor(requireActivity().resources.getColor(R.color.color_807F7F7F))
        set2.mode = LineDataSet.Mode.CUBIC_BEZIER
        set2.setDrawValues(false)
        set2.valueTextSize = 10f

        lineData.addDataSet(set2)
        return lineData
    }

    /**
     * Each non-null FavorShop becomes a ShopListObj with id, name, distance, coordinates and
     * address, and null entries are skipped. A null or empty list returns early, so the section
     * stays hidden.
     */
    fun setNearShop(shopList:List<FavorShop>?){
        KLog.i(TAG, "setNearShop size: " + shopList?.size)
        if(ListUtils.isEmpty(shopList)) return
        val listNearByShop = mutableListOf<ShopListObj>()
        shopList?.forEach {
            if(it != null){
                var shop = ShopListObj()
                shop?.id = it.id
                shop?.name = it.name
                // The distance is stored as text, so 1.5 becomes "1.5"; a null distance stays
                // null.
                shop?.depDistance = it.distance?.toString()
                shop?.latitude = it.latitude
                shop?.longitude = it.longitude
                shop?.address = it.address
                listNearByShop.add(shop)
            }
        }
        binding?.tvNearbyStores?.visibility = View.VISIBLE
        binding?.cardViewNearbyStores?.visibility = View.VISIBLE
        nearShopAdapter?.refreshList(listNearByShop)

        // The title is grey below a visible in-progress section and white otherwise, so
        // updateUnderway should run first for the grey title.
        if(binding?.tvUnderwayTask?.visibility == View.VISIBLE){
            binding?.tvNearbyStores?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FF7F7F7F))
        }else{
            binding?.tvNearbyStores?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
    }
}
