/*
 * Shows a card of shop-visit task figures for a chosen period, each paired with its change against
 * the previous period of the same length. initView inflates the layout and wires the period
 * picker. It adds one child panel per matching tag. It registers an observer that fills those
 * panels, and requests the organization tree to learn which node to query. Picking a period
 * rewrites the date fields of postNetData and calls getNetData. getNetData issues one overview
 * request, waits for any answer on an IO thread, then posts the result to data, which drives the
 * observer. postNetData is the shared state: the picker, the organization callback and the request
 * all read or write it.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.api.commonapi.StoreChooseApi
import com.teldatro.api.commonapi.StoreParamsSet
import com.teldatro.floor.lib_home_data_floor.utils.HomeDataModuleSwitchUtils
import com.teldatro.floor.lib_home_data_floor.view.ChooseHomeDataDateDialog
import com.teldatro.lib_home_data_floor.R
import com.teldatro.lib_home_data_floor.databinding.ConEnterpriseBirdDataOverviewBinding
import com.teldatro.lib_home_data_floor.databinding.MysteryShoppingOverviewBinding
import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.model.homItemData.MysteryShoppingInfo1
import com.teldatro.model.homItemData.MysteryShoppingModel
import com.teldatro.model.homItemData.PostNetData
import com.teldatro.model.homItemData.setTextOrTransverseLine
import com.teldatro.model.homeData.BoardTagEntity
import com.teldatro.utils.DateChangeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import obrorex.yongxiang.com.timerulerslib.views.DeviceUtil
import java.util.Date
import java.util.concurrent.CountDownLatch

/**
 * A home card view typed on MysteryShoppingModel. The inherited data holder, viewList and the
 * loading helpers come from IHomeV2Action.
 */
class MysteryShoppingOverView : IHomeV2Action<MysteryShoppingModel> {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Receives the board tags that decide which child panels initView adds. They are passed on to
     * the parent constructor.
     */
    constructor(listChild: List<BoardTagEntity>?, context: Context) : super(listChild, context)

    /**
     * Built anew on every tap of the period selector, so no dialog state survives between taps.
     */
    private lateinit var chooseHomeDataDateDialog: ChooseHomeDataDateDialog
    /**
     * Position in this list is the period index: 0 is this month, 1 is last month, 2 is this
     * quarter. The when blocks below branch on the same numbers.
     */
    private lateinit var listRangeDateChoose: MutableList<String>
    /**
     * Request parameters shared by the picker, the organization callback and getNetData. The dates
     * start as the current month against the previous month, matching the default title set in
     * initView.
     */
    val postNetData =
        PostNetData(
            4,
            customStartDate = DateChangeUtils.getMonthStartAndEnd(Date(System.currentTimeMillis())).first,
            customEndDate = DateChangeUtils.getMonthStartAndEnd(Date(System.currentTimeMillis())).second,
            customPreviousStartDate = DateChangeUtils.getPreviousMonthStartAndEnd(Date(System.currentTimeMillis())).first,
            customPreviousEndDate = DateChangeUtils.getPreviousMonthStartAndEnd(Date(System.currentTimeMillis())).second
        )

    /**
     * Handle of the latest fetch, kept so a new call to getNetData can cancel one still running.
     */
    private var netDataJob: Job? = null

    lateinit var binding: MysteryShoppingOverviewBinding
    override fun initView(
        listChild: List<BoardTagEntity>?,
        context: Context
    ) {
        // Inflated with this view as parent and attached at once, so the layout's root joins this
        // view.
        binding =
            MysteryShoppingOverviewBinding.inflate(LayoutInflater.from(context), this, true)

        // Order matters: each label's index is the value stored in postNetData.rangeDate.
        listRangeDateChoose = mutableListOf()
        listRangeDateChoose.add(resources.getString(R.string.str_current_month))
        listRangeDateChoose.add(resources.getString(R.string.workcircle_sort_view_last_month))
        listRangeDateChoose.add(resources.getString(R.string.crm_this_quarter))

        binding.viewChooseDate.tvChooseTitle.text =
            resources.getString(R.string.str_current_month)
        // Each tap shows a fresh dialog preselected on the current period. Picking one updates the
        // title, the stored index and the four date bounds, then fetches again.
        binding.viewChooseDate.root.setOnClickListener {
            chooseHomeDataDateDialog =
                ChooseHomeDataDateDialog(context, resources.getString(R.string.ticket_order_time)).builder()
            chooseHomeDataDateDialog.apply {
                setDateList(listRangeDateChoose)
                setChooseIndex(postNetData.rangeDate)
                setOnResult {
                    binding.viewChooseDate.tvChooseTitle.text = listRangeDateChoose[it]
                    postNetData.rangeDate = it
                    // Each index sets the current range and the range just before it. For example,
                    // index 2 pairs this quarter with the previous quarter, so the differences
                    // shown compare quarter to quarter. An index outside 0 to 2 leaves the dates
                    // unchanged.
                    when (postNetData.rangeDate) {
                        0 -> {
                            val monthStartAndEnd =
                                DateChangeUtils.getMonthStartAndEnd(Date(System.currentTimeMillis()))
                            postNetData.customStartDate = monthStartAndEnd.first
                            postNetData.customEndDate = monthStartAndEnd.second

                            val previousMonthStartAndEnd =
                                DateChangeUtils.getPreviousMonthStartAndEnd(Date(System.currentTimeMillis()))
                            postNetData.customPreviousStartDate = previousMonthStartAndEnd.first
                            postNetData.customPreviousEndDate = previousMonthStartAndEnd.second
                        }

                        // Last month is compared with the month before it, so both bounds move
                        // back by one month.
                        1 -> {
                            val previousMonthStartAndEnd =
                                DateChangeUtils.getPreviousMonthStartAndEnd(Date(System.currentTimeMillis()))
                            postNetData.customStartDate = previousMonthStartAndEnd.first
                            postNetData.customEndDate = previousMonthStartAndEnd.second

                            val previousPreviousMonthStartAndEnd =
                                DateChangeUtils.getPreviousPreviousMonthStartAndEnd(Date(System.currentTimeMillis()))
                            postNetData.customPreviousStartDate = previousPreviousMonthStartAndEnd.first
                            postNetData.customPreviousEndDate = previousPreviousMonthStartAndEnd.second

                        }

                        2 -> {
                            val quarterStartAndEnd =
                                DateChangeUtils.getQuarterStartAndEnd(Date(System.currentTimeMillis()))
                            postNetData.customStartDate = quarterStartAndEnd.first
                            postNetData.customEndDate = quarterStartAndEnd.second


                            val previousQuarterStartAndEnd =
                                DateChangeUtils.getPreviousQuarterStartAndEnd(Date(System.currentTimeMillis()))
                            postNetData.customPreviousStartDate = previousQuarterStartAndEnd.first
                            postNetData.customPreviousEndDate = previousQuarterStartAndEnd.second
                        }
                    }
                    // Dismissed before fetching, so the new request starts with the picker closed.
                    chooseHomeDataDateDialog.dismiss()
                    getNetData()
                }
                show()
            }
        }
        // The context must be an AppCompatActivity, because its lifecycleScope is used here and in
        // getNetData. Any other context makes this cast throw.
        val activity = context as AppCompatActivity
        // Rebuilds viewList from the tags on the main thread. Only tags named
        // BIRD_SCOUT_ENTERPRISE_DATA add a panel, so a null or non-matching tag list leaves the
        // card with no panels.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            viewList.clear()
            listChild?.forEach {
                if (it.tagName == "BIRD_SCOUT_ENTERPRISE_DATA")
                    ConEnterpriseBirdDataOverviewBinding.inflate(LayoutInflater.from(context))
                        .let { view ->
                            binding.root.addView(view.root, RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // Each added panel sits 8 dp below the top of the root layout.
                                topMargin = DeviceUtil.dip2px(8f)
                            })
                            viewList.add(view)
                        }
            }
        }
        // Runs every time a model is posted to data. It refreshes every panel in viewList with
        // that model and with the period index current at that moment.
        data.observe(context as LifecycleOwner) {
            viewList.forEach { subView ->
                if (subView is ConEnterpriseBirdDataOverviewBinding) {
                    // Index 0 and 1 get the month-comparison label, and 2 gets the quarter label.
                    // Any other value leaves the labels as they were.
                    when (postNetData.rangeDate) {
                        0, 1 -> {
                            subView.tvComparedLastMonthText1.text = resources.getString(R.string.str_compared_with_last_month)
                            subView.tvComparedLastMonthText2.text = resources.getString(R.string.str_compared_with_last_month)
                            subView.tvComparedLastMonthText3.text = resources.getString(R.string.str_compared_with_last_month)
                            subView.tvComparedLastMonthText4.text = resources.getString(R.string.str_compared_with_last_month)
                            subView.tvComparedLastMonthText5.text = resources.getString(R.string.str_compared_with_last_month)
                        }
                        2 -> {
                            subView.tvComparedLastMonthText1.text = resources.getString(R.string.str_compared_with_last_quarter)
                            subView.tvComparedLastMonthText2.text = resources.getString(R.string.str_compared_with_last_quarter)
                            subView.tvComparedLastMonthText3.text = resources.getString(R.string.str_compared_with_last_quarter)
                            subView.tvComparedLastMonthText4.text = resources.getString(R.string.str_compared_with_last_quarter)
                            subView.tvComparedLastMonthText5.text = resources.getString(R.string.str_compared_with_last_quarter)
                        }
                    }

                    // The number goes through toString, and a null, "null" or empty result becomes
                    // "--". For example, a missing currentTaskNum shows "--".
                    subView.tvMysteryShoppingReportNum.setTextOrTransverseLine(
                        it?.mysteryShoppingInfo1?.currentTaskNum?.toString()
                            .let { text -> if (text == null || text == "null" || text == "") "--" else text }
                    )
                    subView.tvComparedLastMonth1.setTextOrTransverseLine(
                        it?.mysteryShoppingInfo1?.defCurrentTaskNum?.toString()
                            .let { text -> if (text == null || text == "null" || text == "") "--" else text }
                    )
                    // Colour rule shared by all five differences. Missing, "null" or empty gives
                    // grey text with the plus sign hidden. A value above zero gives red with the
                    // plus shown, and zero or below gives green. For example, 3 shows red with a
                    // plus, while -2 or 0 shows green.
                    if (it?.mysteryShoppingInfo1?.defCurrentTaskNum?.toString() == null || it.mysteryShoppingInfo1?.defCurrentTaskNum?.toString() == "null" || it.mysteryShoppingInfo1?.defCurrentTaskNum?.toString() == "") {
                        subView.tvPlus1.visibility = GONE
                        subView.tvComparedLastMonth1.setTextColor(
                            ContextCompat.getColor(context, R.color.color_E6E6E6)
                        )
                    } else {
                        // The difference is read back from its string form as an Int for the sign
                        // test.
                        if (it.mysteryShoppingInfo1?.defCurrentTaskNum?.toString()!!.toInt() > 0) {
                            subView.tvPlus1.visibility = VISIBLE
                            subView.tvComparedLastMonth1.setTextColor(
                                ContextCompat.getColor(context, R.color.color_FF3535)
                            )
                        } else {
                            subView.tvPlus1.visibility = GONE
                            subView.tvComparedLastMonth1.setTextColor(
                                ContextCompat.getColor(context, R.color.color_45D483)
                            )
                        }
                    }

                    // Pass count and its difference follow the same text and colour rules as the
                    // task count above.
                    subView.tvMysteryShoppingReportOkNum.setTextOrTransverseLine(
                        it?.mysteryShoppingInfo1?.passTaskNum?.toString()
                            .let { text -> if (text == null || text == "null" || text == "") "--" else text }
                    )
                    subView.tvComparedLastMonth2.setTextOrTransverseLine(
                        it?.mysteryShoppingInfo1?.defPassTaskNum?.toString()
                            .let { text -> if (text == null || text == "null" || text == "") "--" else text }
                    )
                    if (it?.mysteryShoppingInfo1?.defPassTaskNum?.toString() == null || it.mysteryShoppingInfo1?.defPassTaskNum?.toString() == "null" || it.mysteryShoppingInfo1?.defPassTaskNum?.toString() == "") {
                        subView.tvPlus2.visibility = GONE
                        subView.tvComparedLastMonth2.setTextColor(
                            ContextCompat.getColor(context, R.color.color_E6E6E6)
                        )
                    } else {
                        // Here the sign test parses the string as a Float, so decimal differences
                        // are compared as numbers.
                        if (it.mysteryShoppingInfo1?.defPassTaskNum?.toString()!!
                                .toFloat() > 0
                        ) {
                            subView.tvPlus2.visibility = VISIBLE
                            subView.tvComparedLastMonth2.setTextColor(
                                ContextCompat.getColor(context, R.color.color_FF3535)
                            )
                        } else {
                            subView.tvPlus2.visibility = GONE
                            subView.tvComparedLastMonth2.setTextColor(
                                ContextCompat.getColor(context, R.color.color_45D483)
                            )
                        }
                    }

                    // Unlike the counts, a null value stays null through ?.let. Only "null" and
                    // empty strings become "--".
                    subView.tvMysteryShoppingReportRate.setTextOrTransverseLine(
                        it?.mysteryShoppingInfo1?.passTaskScale
                            ?.let { text -> if (text == "null" || text == "") "--" else text }
                    )
                    // The ring takes the number with any % sign removed. For example, "85.5%"
                    // gives 85.5, and a missing or unparseable value gives 0.
                    subView.cpvMysteryShoppingReportRate.setPercentage(
                        it?.mysteryShoppingInfo1?.passTaskScale?.replace("%", "")?.toFloatOrNull() ?: 0f
                    )
                    // Difference of the pass rate, with the same null, "null" and empty handling
                    // as the rate itself.
                    subView.tvComparedLastMonth3.setTextOrTransverseLine(
                        it?.mysteryShoppingInfo1?.defPassTaskScale
                            ?.let { text -> if (text == "null" || text == "") "--" else text }
                    )
                    // Sign test on the raw string via toFloat, so the colour depends only on
                    // whether the value parses above zero.
                    if (it?.mysteryShoppingInfo1?.defPassTaskScale == null || it.mysteryShoppingInfo1?.defPassTaskScale == "null" || it.mysteryShoppingInfo1?.defPassTaskScale == "") {
                        subView.tvPlus3.visibility = GONE
                        subView.tvComparedLastMonth3.setTextColor(
                            ContextCompat.getColor(context, R.color.color_E6E6E6)
                        )
                    } else {
                        if (it.mysteryShoppingInfo1?.defPassTaskScale!!
                                .toFloat() > 0
                        ) {
                            subView.tvPlus3.visibility = VISIBLE
                            subView.tvComparedLastMonth3.setTextColor(
                                ContextCompat.getColor(context, R.color.color_FF3535)
                            )
                        } else {
                            subView.tvPlus3.visibility = GONE
                            subView.tvComparedLastMonth3.setTextColor(
                                ContextCompat.getColor(context, R.color.color_45D483)
                            )
                        }
                    }

                    // Average score and its difference are strings passed through, with "null" and
                    // empty mapped to "--".
                    subView.tvAvgScore.setTextOrTransverseLine(
                        it?.mysteryShoppingInfo1?.averageScore
                            ?.let { text -> if (text == "null" || text == "") "--" else text }
                    )
                    subView.tvComparedLastMonth4.setTextOrTransverseLine(
                        it?.mysteryShoppingInfo1?.defAverageScore
                            ?.let { text -> if (text == "null" || text == "") "--" else text }
                    )
                    // Same grey, red or green rule, applied to the average score difference.
                    if (it?.mysteryShoppingInfo1?.defAverageScore == null || it.mysteryShoppingInfo1?.defAverageScore == "null" || it.mysteryShoppingInfo1?.defAverageScore == "") {
                        subView.tvPlus4.visibility = GONE
                        subView.tvComparedLastMonth4.setTextColor(
                            ContextCompat.getColor(context, R.color.color_E6E6E6)
                        )
                    } else {
                        if (it.mysteryShoppingInfo1?.defAverageScore!!
                                .toFloat() > 0
                        ) {
                            subView.tvPlus4.visibility = VISIBLE
                            subView.tvComparedLastMonth4.setTextColor(
                                ContextCompat.getColor(context, R.color.color_FF3535)
                            )
                        } else {
                            subView.tvPlus4.visibility = GONE
                            subView.tvComparedLastMonth4.setTextColor(
                                ContextCompat.getColor(context, R.color.color_45D483)
                            )
                        }
                    }

                    // Score rate text follows the same "--" substitution as the pass rate.
                    subView.tvAvgScoreRate.setTextOrTransverseLine(
                        it?.mysteryShoppingInfo1?.averageScoreScale
                            ?.let { text -> if (text == "null" || text == "") "--" else text }
                    )
                    // Same parsing as the pass-rate ring: strip %, parse as Float, fall back to 0.
                    subView.cpvAvgScoreRate.setPercentage(
                        it?.mysteryShoppingInfo1?.averageScoreScale?.replace("%", "")?.toFloatOrNull() ?: 0f
                    )
                    // Difference of the score rate, shown with the same substitution rules.
                    subView.tvComparedLastMonth5.setTextOrTransverseLine(
                        it?.mysteryShoppingInfo1?.defAverageScoreScale
                            ?.let { text -> if (text == "null" || text == "") "--" else text }
                    )
                    // Last of the five colour checks, identical in shape to the others.
                    if (it?.mysteryShoppingInfo1?.defAverageScoreScale == null || it.mysteryShoppingInfo1?.defAverageScoreScale == "null" || it.mysteryShoppingInfo1?.defAverageScoreScale == "") {
                        subView.tvPlus5.visibility = GONE
                        subView.tvComparedLastMonth5.setTextColor(
                            ContextCompat.getColor(context, R.color.color_E6E6E6)
                        )
                    } else {
                        if (it.mysteryShoppingInfo1?.defAverageScoreScale!!
                                .toFloat() > 0
                        ) {
                            subView.tvPlus5.visibility = VISIBLE
                            subView.tvComparedLastMonth5.setTextColor(
                                ContextCompat.getColor(context, R.color.color_FF3535)
                            )
                        } else {
                            subView.tvPlus5.visibility = GONE
                            subView.tvComparedLastMonth5.setTextColor(
                                ContextCompat.getColor(context, R.color.color_45D483)
                            )
                        }
                    }

                    // Registered on the whole card each time data arrives, so each call replaces
                    // the previous listener. The context must also be an Activity for the cast to
                    // succeed.
                    this.setOnClickListener {
                        HomeDataModuleSwitchUtils.startWebViewActivity(
                            context as Activity,
                            102
                        )
                    }
                }
            }
        }

        // Requested once during initView. Its only effect is to set the organization node later
        // sent by getNetData.
        StoreChooseApi.getInstance()
            .getOrganizesTree(StoreParamsSet.getOrganizesTree(null, null, 0, 3, false, 1, false), object :
                OnResponseStringCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // Parsing continues only when the response's isError flag is false or
                        // absent. A null body becomes an empty string, and JSONObject then throws
                        // into the catch below.
                        if (!JSONObject(data ?: "").optBoolean("isError")) {
                            val listStore: MutableList<StoreOrg> = JSON.parseArray(
                                JSONObject(data ?: "").optString("data"),
                                StoreOrg::class.java
                            )
                            // The first organization's id becomes the query node. An empty list
                            // throws here, the catch absorbs it and depNodes keeps its earlier
                            // value.
                            postNetData.depNodes = listStore[0].id
                        }
                    } catch (e: Exception) {
                    }
                }

                // Adds nothing to the base handling, so depNodes keeps its earlier value on a
                // server error.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                // Adds nothing to the base handling, so depNodes keeps its earlier value on a
                // failed request.
                override fun onFailure(
                    errorCode: Int, msg: String?
                ) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    /**
     * Fetches the overview for the current postNetData and posts the result to data. Values are
     * read when the request is built, so a call made before the organization callback sets
     * depNodes uses the value depNodes held at that moment.
     */
    override fun getNetData() {
        // Posted to the root's message queue, so the loading animation starts on the UI thread
        // after any pending layout work.
        binding.root.post {
            startLoading(
                binding.ivLoadingAnim,
                binding.ivIcon
            )
        }
        val activity = context as AppCompatActivity
        // Cancelling first leaves at most one fetch from this view running, so an older response
        // cannot post after a newer request has started.
        netDataJob?.cancel()
        netDataJob = activity.lifecycleScope.launch(Dispatchers.IO) {
            // A count of one, released by whichever of the three callbacks fires, so await below
            // returns once per request whatever its outcome.
            val countDownLatch = CountDownLatch(1)
            // Collects the reply. If the request fails, the model posted is left as constructed
            // here.
            val totle: MysteryShoppingModel = MysteryShoppingModel()
            // The API call is started from the main thread. The surrounding coroutine then resumes
            // on IO to block on the latch.
            withContext(Dispatchers.Main) {
                HomePageApi.getInstance().getBirdScoutEnterpriseDataOverview(
                    HomePageParamsSet.getBirdScoutEnterpriseDataOverviewParams(
                        postNetData.depNodes,
                        postNetData.customStartDate,
                        postNetData.customEndDate,
                        postNetData.customPreviousStartDate,
                        postNetData.customPreviousEndDate
                    ),
                    object : OnResponseCallback<MysteryShoppingInfo1>() {
                        override fun onSuccess(data: MysteryShoppingInfo1?) {
                            super.onSuccess(data)
                            countDownLatch.countDown()
                            // A null payload is replaced by an empty info object, so the observer
                            // receives a model whose inner info is not null.
                            totle.mysteryShoppingInfo1 = data ?: MysteryShoppingInfo1()
                        }

                        override fun onSuccessError(
                            resultCode: String?,
                            errorMessage: String?
                        ) {
                            super.onSuccessError(resultCode, errorMessage)
                            // Releases the latch without setting any data, so the model is posted
                            // without a reply.
                            countDownLatch.countDown()
                        }

                        override fun onFailure(
                            errorCode: Int,
                            msg: String?
                        ) {
                            super.onFailure(errorCode, msg)
                            // Same as the error case: waiting ends and the loading state is
                            // cleared, with no data set.
                            countDownLatch.countDown()
                        }
                    })
            }

            // Wait on the IO thread until the request has answered in any way
            countDownLatch.await()

            // Back on the main thread, the model is handed to data, which runs the observer in
            // initView, and the loading animation stops.
            withContext(Dispatchers.Main) {
                data.postValue(totle)
                stopLoading(
                    binding.ivLoadingAnim,
                    binding.ivIcon
                )
            }
        }
    }


}
