/*
 * Shows the outcome of a submitted inspection in a full-screen dialog: score, pass counts, shop,
 * times and an action button whose label and target depend on the task's state. getInstance stores
 * the result, optional ad, task id and callback in plain fields, and onCreateView builds the view
 * from them through initView and addEvents. The host then fills the optional sections by calling
 * updateUnderway, initLineChart and setNearShop, which read binding and the adapters, so they must
 * run after the view exists. Every user action is passed to ICruiseResultCallback rather than
 * handled here, including close.
 */
package com.teldatro.lib_patrol_shop.dialog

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
import com.teldatro.lib_patrol_shop.adapter.CruiseResultNearShopAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseUnderwayAdapter
import com.teldatro.lib_patrol_shop.databinding.DialogCruiseResultBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseCompleteShareFragment
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.cruise.AdversieObj
import com.teldatro.model.cruise.CruiseCommitResult
import com.teldatro.model.cruise.CruiseScoreTrendBean
import com.teldatro.model.cruise.CruiseTask
import com.teldatro.result.ShopListObj
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.GridItemDecoration
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

class CruiseCommitResultDialog : DialogFragment() {

    private val TAG = "CruiseResultDialog"
    /**
     * Assigned in onCreateView; every method that touches a view depends on it, so none of them
     * may run before the view is created.
     */
    private lateinit var binding: DialogCruiseResultBinding
    /**
     * Created in initView; because it is lateinit, calling updateUnderway before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var underwayAdapter: CruiseUnderwayAdapter
    /**
     * Created in initView and refreshed by setNearShop, which has the same ordering requirement as
     * underwayAdapter.
     */
    lateinit var nearShopAdapter: CruiseResultNearShopAdapter
    /**
     * When null, initView leaves every score and detail text unset, and the click handlers fall
     * through to their last branch via safe calls.
     */
    var data: CruiseCommitResult? = null
    /**
     * A non-null value reveals both the ad image and the share button; it is also handed to the
     * share fragment.
     */
    private var adInfo: AdversieObj? = null
    var mTaskId: String? = null
    /**
     * When null, clicks on the review button return early and all other actions are silently
     * ignored.
     */
    var callback: ICruiseResultCallback? = null

    private var mBitmap : Bitmap? = null

    /**
     * Built on the first share click and reused on later clicks, so its cancel listener and this
     * dialog reference stay the same.
     */
    internal var shareFragment: CruiseCompleteShareFragment? = null

    companion object {
        /**
         * Values are written straight into fields instead of an arguments Bundle, so they exist
         * only on this instance.
         */
        fun getInstance(data: CruiseCommitResult?, adInfo: AdversieObj?,
                        mTaskId: String?, callback: ICruiseResultCallback?): CruiseCommitResultDialog {

            val dialog = CruiseCommitResultDialog()
            dialog.data = data
            dialog.adInfo = adInfo
            dialog.mTaskId = mTaskId
            dialog.callback = callback
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, for the theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, and from the fragment's own layoutInflater rather than the
        // one passed in.
        binding = DialogCruiseResultBinding.inflate(layoutInflater)
        initView()
        return binding.root
    }

    private fun initView() {

        CompanyConfigUtils.translateViewTree(binding.root)

        data?.apply {
            // For a result of 80 out of 100 this gives "80/100" with "/100" shrunk and greyed; the
            // revert branch below replaces it with plain, unstyled text.
            binding.tvScore.text = setSpannableString(status = 0, "${realScore}/${totalScore}")
            if (data?.revertScoreDisplay == 1) {
                binding.tvScoreTitle.text = getString(R.string.tag_score_tv2)
                // With redudenceScore 20 and totalScore 100 this shows "20.0/100", because the
                // value goes through toFloat.
                binding.tvScore.text = "${redudenceScore?.toFloat()}/${totalScore}"
            }
            binding.tvPercent.text = setSpannableString(status = 1, "${score}%")
            binding.tvReward.text = moneyStr
            binding.tvAllCheck.text = evaluationCount
            binding.tvQualified.text = passCount
            binding.tvUnqualified.text = notPassCount
            binding.tvNotApplicable.text = notWorkCount
            binding.tvShopName.text = deptName
            binding.tvCruiseShopPersonne.text = userName
            binding.tvStart.text = createTime
            binding.tvEnd.text = endTime
            binding.tvTemplate.text = if (!TextUtils.isEmpty(templateName)) templateName else "-"
            binding.tvTotalTime.text = DateChangeUtils.formatTwo(requireContext(), totalDuration.toLong())
            // The value goes through Float and then Long, so any fractional seconds are truncated
            // toward zero before formatting.
            binding.tvEffectTime.text = DateChangeUtils.formatSeconds(requireContext(), liveSeconds.toFloat().toLong())

            // The checks run in the same order as the click handler in addEvents, so a task with
            // isComplete 6 is treated as awaiting submission even when it also needs approval. In
            // the approval branch with samePerson equal to 1, both labels keep their layout text.
            if(data?.isComplete == 6){
                binding.tvReview.text = requireActivity().getString(R.string.str_cruise_prsentation_details)
                binding.btvExamine.text = requireActivity().getString(R.string.str_waiting_for_submit)
            }else if(data?.isApproval == "1"){
                if(data?.samePerson != 1){
                    binding.tvReview.text = requireActivity().getString(R.string.str_cruise_prsentation_details)
                }
            }else{
                binding.tvReview.text = requireActivity().getString(R.string.str_cruise_prsentation_details)
                binding.btvExamine.text = requireActivity().getString(R.string.completed)
            }
        }
        if (adInfo != null) {
            binding.sdvAd.visibility = View.VISIBLE
            binding.btvShare.visibility = View.VISIBLE

            ImageLoader.load(context, adInfo?.url, binding.sdvAd)
        }

        // activity!! throws if the fragment is not attached; each row reports an Int task id to
        // onProgressTask.
        underwayAdapter = CruiseUnderwayAdapter(activity!!, {
            callback?.onProgressTask(it)
        })

        binding.recycleUnderwayTask.setLayoutManager(LinearLayoutManager(activity))
        binding.recycleUnderwayTask.setAdapter(underwayAdapter)
        binding.recycleUnderwayTask.addItemDecoration(GridItemDecoration(requireActivity(), 1))

        // Each tapped nearby shop is forwarded whole to onNavigation.
        nearShopAdapter = CruiseResultNearShopAdapter(activity, {
            callback?.onNavigation(it)
        })

        binding.recycleNearbyStores.setLayoutManager(LinearLayoutManager(activity))
        binding.recycleNearbyStores.setAdapter(nearShopAdapter)
        binding.recycleNearbyStores.addItemDecoration(GridItemDecoration(requireActivity(), 1))

        // Listeners are wired only after both lists are set up.
        addEvents()
    }

    private fun addEvents() {

        // Each listener ignores taps that come within 600 ms of a previous one.
        binding.tvReview.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            if (callback == null) {
                return@setOnClickListener
            }
            // isComplete 6 leads to submission, isApproval "1" leads to the approval detail, and
            // anything else, including a null data, leads to the plain detail; callback was
            // checked non-null just above.
            if(data?.isComplete == 6){
                callback?.onClickSubmit(data?.taskId)
            }else if(data?.isApproval == "1"){
                callback?.onClickDetailForCheck(data?.taskId)
            }else{
                callback!!.onClickDetail()
            }
        }
        // Closing only notifies the callback; this dialog never dismisses itself, so the host must
        // do it.
        binding.ivClose.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }

            callback?.onClose()
        }

        binding.btvShare.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }

            // Starts from the share library's full option map and switches the work-circle option
            // on.
            val getTotalShowMap = ShareUtils.getTotalShowMap(true)
            getTotalShowMap.isWORKCIRCLE = true

            if (shareFragment == null) {
                shareFragment = CruiseCompleteShareFragment.getInstance(adInfo, data,
                    getTotalShowMap, 10006, "", "",
                    "", "", object : CruiseCompleteShareFragment.OnCallback {
                override fun onCancelClick() {
                    super.onCancelClick()
                    if (shareFragment != null) {
                        // Hidden through childFragmentManager, the same manager that shows it
                        // below.
                        shareFragment?.hideFragment(shareFragment, childFragmentManager)
                    }
                }

                override fun onWorkCircleClick(bitmap: Bitmap?) {
                    // The image produced by the share screen goes straight into the handover flow
                    // of this dialog.
                    goToCreateHandoverBook(bitmap)
                }
            })
            }

            if (shareFragment != null) {
                // Shown inside share_frame_layout on every click, including repeat clicks that
                // reuse the cached instance.
                shareFragment?.replaceFragment(R.id.share_frame_layout, shareFragment, false, childFragmentManager)
            }

            // The share click is logged to analytics after the share screen is shown.
            WDZBuriedPointManager.getInstance().addPoint(requireContext(), StatisticModuleNameId.BP_STORE_INSPECTION_SHARE.pageId,
                StatisticModuleNameId.BP_STORE_INSPECTION_SHARE.pageName, BuriedPointEventType.Click)
        }
    }

    /**
     * Stops with a toast when the storage check fails, and also when PermissionUtil.getInstance
     * returns null, since isGranted then stays false. Otherwise it builds an image path, writes
     * the bitmap there if one is given, and opens the handover screen with that single path and an
     * empty video path. The path is added to the list even when no bitmap was written.
     */
    internal fun goToCreateHandoverBook(bitmap: Bitmap?) {
        var isGranted = false
        val permissionUtil = PermissionUtil.getInstance()
        if (permissionUtil != null) {
            isGranted = permissionUtil.requestStorageComm(activity!!)
        }
        if (!isGranted) {
            ToastUtil.showToast(activity!!, R.string.no_permission_r_w)
            return
        }
        val url = BitmapUtils.buildImagePath(1)
        if(bitmap!=null) BitmapUtils.writeImage2SD(bitmap, url)
        val imageList = ArrayList<String?>()
        imageList.add(url)
        var vdiopath: String? = ""
        IntentUtils.goToCreateHandoverBookLocals(activity, vdiopath, imageList)
    }

    /**
     * Shrinks text to 0.7 of its size and greys it. Status 0 affects text from the first "/" to
     * the end, status 1 from the first "%", and status 2 from the start through the first "￥". Any
     * other status returns the text unstyled. Callers must pass a string that contains the marker
     * for the chosen status. Example: "85%" under status 1 gives indexOf 2, so the span covers 2
     * to 3, which is only the "%".
     */
    fun setSpannableString(status: Int, str: String?): SpannableString {
        val spannableString = SpannableString(str)
        if (!TextUtils.isEmpty(str)) {
            when (status) {
                0  -> {
                    val sizeSpan = RelativeSizeSpan(0.7f)
                    spannableString.setSpan(
                        sizeSpan,
                        str!!.indexOf("/"),
                        str.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_FF7F7F7F))
                    spannableString.setSpan(foregroundColorSpan, str.indexOf("/"), str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                1  -> {
                    val absoluteSizeSpan = RelativeSizeSpan(0.7f)
                    spannableString.setSpan(absoluteSizeSpan, str!!.indexOf("%"), str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_FF7F7F7F))
                    spannableString.setSpan(foregroundColorSpan, str.indexOf("%"), str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                2 -> {
                    val absoluteSizeSpan = RelativeSizeSpan(0.7f)
                    // The end is indexOf plus one so the symbol itself is included; for "￥12" the
                    // span is 0 to 1.
                    spannableString.setSpan(absoluteSizeSpan, 0, str!!.indexOf("￥") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_FF7F7F7F))
                    spannableString.setSpan(foregroundColorSpan, 0, str.indexOf("￥") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return spannableString
    }


    /**
     * A null or empty list leaves the section hidden and the adapter untouched; otherwise the
     * section is shown and its rows are replaced.
     */
    fun updateUnderway(cruiseTaskList: List<CruiseTask>?) {
        if (!ListUtils.isEmpty(cruiseTaskList)) {
            binding.tvUnderwayTask.visibility = View.VISIBLE
            binding.cardViewUnderwayTask.visibility = View.VISIBLE
            underwayAdapter.refreshList(cruiseTaskList)
        }
    }

    /**
     * Each point's x is its index in scoreTrend, set in generateLineData. That lets the marker
     * listener and the axis formatter map a chart value straight back to its list entry.
     */
    fun initLineChart(scoreTrend: List<CruiseScoreTrendBean>) {
        binding.tvScoreTrend.visibility = View.VISIBLE
        binding.cardViewScoreTrend.visibility = View.VISIBLE

        binding.itemScoreChart.description.isEnabled = false
        binding.itemScoreChart.setBackgroundColor(Color.WHITE)

        binding.itemScoreChart.setDrawGridBackground(false)
        binding.itemScoreChart.setDrawBarShadow(false)

        binding.itemScoreChart.setHighlightFullBarEnabled(false)

        // scaling is disabled on both axes
        binding.itemScoreChart.setScaleEnabled(false)

        //避免随机出现的选中显示
        binding.itemScoreChart.highlightValue(null)

        // In the chart library's order these are left, top, right and bottom offsets; the wide
        // right margin leaves room for the marker near the last point.
        binding.itemScoreChart.setExtraOffsets(10f,10f,50f,15f)

        // The marker layout holds two score fields that the selection listener fills before the
        // chart draws the marker.
        val view = MarkerView(context, R.layout.item_inspection_mark)
        val tv_dep_score = view.findViewById<TextView>(R.id.tv_dep_score)
        val tv_grpop_score = view.findViewById<TextView>(R.id.tv_grpop_score)
        view.setOffset((-view.measuredWidth / 2).toFloat(), (-view.measuredHeight / 2).toFloat())
        binding.itemScoreChart.setMarker(view)

        binding.itemScoreChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // e.x is the list index, so this reads the same entry that produced the point. A
                // null score leaves the text null rather than formatting it.
                tv_dep_score.text = scoreTrend[e!!.x.toInt()].deptScore?.let { StringUtils.saveTwoRound(it.toDouble()) }
                tv_grpop_score.text = scoreTrend[e.x.toInt()].enterpriseScore?.let { StringUtils.saveTwoRound(it.toDouble()) }
            }

            override fun onNothingSelected() {
                KLog.d("qiuqi", "onNothingSelected")
            }
        })

        // draw legend entries as lines
        val l = binding.itemScoreChart.getLegend()
        l.setForm(Legend.LegendForm.LINE)
        l.setWordWrapEnabled(true)
        l.setXOffset(5f)
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL)
        l.setDrawInside(false)


        // Both y axes are hidden but fixed at a minimum of 0, so lines are drawn against a zero
        // baseline instead of the lowest score.
        val rightAxis = binding.itemScoreChart.getAxisRight()
        rightAxis.setDrawGridLines(false)
        rightAxis.setAxisMinimum(0f)
        rightAxis.isEnabled = false

        val leftAxis = binding.itemScoreChart.getAxisLeft()
        leftAxis.setDrawGridLines(false)
        leftAxis.setAxisMinimum(0f)
        leftAxis.isEnabled = false

        // 设置 X 轴
        val xAxis = binding.itemScoreChart.xAxis
        xAxis.setDrawGridLines(true)
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // A granularity of 1 keeps labels on whole x values, one per trend entry.
        xAxis.granularity = 1f
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The modulo keeps the index in range. With 7 entries, value 7.0 maps to index 0.
                // A null date or a failed conversion makes the label an empty string, because the
                // exception is caught.
                val index = value % scoreTrend.size
                val date = scoreTrend[index.toInt()].date
                return try {
                    val dateString = date?.let { DateChangeUtils.StringToString(it,
                        DateChangeUtils.DateStyle.YYYY_MM_DD,
                        DateChangeUtils.DateStyle.MM_DD_EN) }
                    dateString!!
                } catch (e: Exception) {
                    ""
                }
            }
        }


        // This local name hides the data field, so only chart data is used from here to the end of
        // the method.
        val data = CombinedData()
        data.setData(generateLineData(scoreTrend))
        binding.itemScoreChart.setData(data)
        binding.itemScoreChart.invalidate()

    }

    /**
     * Builds two series whose x values are list indices: the department score and the enterprise
     * average. They share width, circle size and curve mode and differ only in colour and legend
     * label.
     */
    private fun generateLineData(scoreTrend: List<CruiseScoreTrendBean>?): LineData {

        val d = LineData()
        val entries1 = ArrayList<Entry>()
        val entries2 = ArrayList<Entry>()

        if (scoreTrend != null){
            // Both series use the list index as x, and both get a point only where deptScore is
            // non-empty. The enterprise line also skips points whose enterpriseScore is null.
            for (index in 0..<scoreTrend.size){
                if (!TextUtils.isEmpty(scoreTrend[index].deptScore)){
                    // deptScore must be numeric text, because toFloat throws on anything else.
                    entries1.add(Entry(index.toFloat(),scoreTrend[index].deptScore!!.toFloat()))
                    scoreTrend[index].enterpriseScore?.let { entries2.add(Entry(index.toFloat(), it.toFloat())) }
                }

            }
        }


        // The string resource becomes the legend label for this series.
        val set1 = LineDataSet(entries1, requireActivity().resources.getString(R.string.inspection_score))
        set1.color = requireActivity().resources.getColor(R.color.main_text_yellow_color)
        set1.lineWidth = 2.5f
        set1.circleRadius = 1f
        set1.setDrawCircleHole(false)
        set1.circleColor = requireActivity().resources.getColor(R.color.main_text_yellow_color)
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER
        // Point values are not drawn; scores appear only through the marker on selection.
        set1.setDrawValues(false)
        set1.valueTextSize = 10f

        val set2 = LineDataSet(entries2, requireActivity().resources.getString(R.string.enterprise_average_score))
        set2.color = requireActivity().resources.getColor(R.color.color_807F7F7F)
        set2.lineWidth = 2.5f
        set2.circleRadius = 1f
        set2.setDrawCircleHole(false)
        set2.circleColor = requireActivity().resources.getColor(R.color.color_807F7F7F)
        set2.mode = LineDataSet.Mode.CUBIC_BEZIER
        set2.setDrawValues(false)
        set2.valueTextSize = 10f

        d.addDataSet(set1)
        d.addDataSet(set2)

        return d

    }

    /**
     * Modifies the caller's list in place. The first entry matching the current shop's deptId is
     * removed, or if none matches and the list holds 4 shops, the fourth is dropped. The loop then
     * removes any further matches. Example: with 4 shops and a match at index 1, the result has 3
     * shops; with 4 shops and no match, it keeps indices 0 to 2. A null or empty list changes
     * nothing and the section stays hidden.
     */
    fun setNearShop(shopList: MutableList<ShopListObj>?) {
        if(!ListUtils.isEmpty(shopList)){
            if (filterNearShop(shopList!!) != -1){
                shopList.removeAt(filterNearShop(shopList))
            }else if (shopList.size == 4){
                shopList.removeAt(3)
            }
            val removeIterator = shopList.iterator()
            while (removeIterator.hasNext()) {
                val shop = removeIterator.next()
                if (shop != null && shop.id == data?.deptId!!.toInt()) {
                    removeIterator.remove()
                }
            }
            binding.tvNearbyStores.visibility = View.VISIBLE
            binding.cardViewNearbyStores.visibility = View.VISIBLE
            nearShopAdapter.refreshList(shopList)
        }
    }

    /**
     * Returns the index of the first shop whose id equals deptId parsed as an Int, or -1 when
     * there is none. Both data and deptId must be non-null, because of the !!.
     */
    fun filterNearShop(shopList:List<ShopListObj>): Int {
        for (i in shopList.indices){
            if (shopList[i].id == data?.deptId!!.toInt()){
                return i
            }
        }
        return -1
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * The host implements one method per user action. Task and shop values are passed through
     * exactly as this dialog received them.
     */
    interface ICruiseResultCallback {
        fun onClickDetailForCheck(taskId: String?)
        fun onClickSubmit(taskId: String?)
        fun onClickDetail()
        fun onClose()
        fun onProgressTask(taskId: Int)
        fun onNavigation(shopBean: ShopListObj)
    }
}
