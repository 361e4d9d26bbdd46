/*
 * A home-screen card that shows passenger-flow figures for today, this week or this month.
 * initView inflates the card and wires a range picker that writes the chosen index and dates into
 * postNetData and then refetches. It also adds one section binding to viewList for each tag
 * suffix, and observes data to fill those sections. getNetData calls the home-page API, waits on a
 * latch in a background coroutine and posts the result, or an empty PassengerFlowInfo, to data,
 * which redraws every section. binding is lateinit, so getNetData must not run before initView.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.floor.lib_home_data_floor.utils.HomeDataModuleSwitchUtils
import com.teldatro.floor.lib_home_data_floor.view.ChooseHomeDataDateDialog
import com.teldatro.lib_home_data_floor.R
import com.teldatro.lib_home_data_floor.databinding.ConPassengerFlow1Binding
import com.teldatro.lib_home_data_floor.databinding.ConPassengerFlow2Binding
import com.teldatro.lib_home_data_floor.databinding.ConPassengerFlow3Binding
import com.teldatro.lib_home_data_floor.databinding.HomeItemPassengerFlowBinding
import com.teldatro.model.homItemData.PassengerFlowInfo
import com.teldatro.model.homItemData.PostNetData
import com.teldatro.model.homItemData.getFormatString
import com.teldatro.model.homItemData.setTextOrTransverseLine
import com.teldatro.model.homeData.BoardTagEntity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import java.util.Date
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obrorex.yongxiang.com.timerulerslib.views.DeviceUtil

class HomeItemPassengerFlowView : IHomeV2Action<PassengerFlowInfo> {

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Forwards the tag list to the superclass; initView later reads it to choose which sections to
     * add.
     */
    constructor(
        listChild: List<BoardTagEntity>?,
        context: Context
    ) : super(listChild, context)

    lateinit var binding: HomeItemPassengerFlowBinding
    private lateinit var chooseHomeDataDateDialog: ChooseHomeDataDateDialog

    /**
     * Request state shared by the range picker and getNetData: rangeDate is the picker index and
     * customStartDate/customEndDate are the date strings sent to the API.
     */
    val postNetData: PostNetData = PostNetData()

    /**
     * Holds the current fetch so a new getNetData can cancel it. await is blocking, so cancelling
     * does not wake it early. After a callback releases the latch, withContext sees the cancelled
     * job and throws instead of posting the stale result.
     */
    private var netDataJob: Job? = null
    /**
     * Picker labels in index order; position 0, 1 and 2 is the value stored in
     * postNetData.rangeDate and later mapped to dates.
     */
    private lateinit var listRangeDateChoose: MutableList<String>

    /**
     * Builds the card: header, range picker, the sections chosen by the tag suffixes, and the
     * observer that copies each new PassengerFlowInfo into those sections.
     */
    override fun initView(listChild: List<BoardTagEntity>?, context: Context) {
        binding = HomeItemPassengerFlowBinding.inflate(LayoutInflater.from(context), this, true)
        listRangeDateChoose = mutableListOf<String>().apply {
            add(resources.getString(R.string.str_today))
            add(resources.getString(R.string.str_current_week))
            add(resources.getString(R.string.str_current_month))
        }
        // The title starts at the label for index 0 without reading postNetData, so it matches the
        // request only while rangeDate is still 0.
        binding.viewPassengerFlowChooseDate.tvChooseTitle.text =
            resources.getString(R.string.str_today)
        binding.viewPassengerFlowChooseDate.root.setOnClickListener {
            // A fresh dialog is built on every click and kept in the field so the result callback
            // below can dismiss it.
            chooseHomeDataDateDialog =
                ChooseHomeDataDateDialog(context, resources.getString(R.string.ticket_order_time))
                    .builder().apply {
                        setDateList(listRangeDateChoose)
                        // Preselects the current range so reopening the picker highlights the last
                        // choice.
                        setChooseIndex(postNetData.rangeDate)
                        setOnResult {
                            // The result is cast to Int and used as a list index, so it must be 0
                            // to 2; any other value throws before rangeDate is updated.
                            val result = it as Int
                            binding.viewPassengerFlowChooseDate.tvChooseTitle.text =
                                listRangeDateChoose[result]
                            postNetData.rangeDate = result
                            // Maps the index to a date span. Index 0 uses today's date as both
                            // start and end. Index 1 takes the pair from getWeekStartAndEnd, for
                            // example choosing the second label stores the week's first and last
                            // dates. Index 2 does the same for the month. Any other index keeps
                            // the previous dates.
                            when (postNetData.rangeDate) {
                                0 -> {
                                    postNetData.customStartDate =
                                        DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                                    postNetData.customEndDate =
                                        DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                                }

                                1 -> {
                                    DateChangeUtils.getWeekStartAndEnd(
                                        Date(
                                            System.currentTimeMillis()
                                        )
                                    ).apply {
                                        postNetData.customStartDate = first
                                        postNetData.customEndDate = second
                                    }
                                }

                                2 -> {
                                    DateChangeUtils.getMonthStartAndEnd(
                                        Date(
                                            System.currentTimeMillis()
                                        )
                                    ).apply {
                                        postNetData.customStartDate = first
                                        postNetData.customEndDate = second
                                    }
                                }

                                else -> {}
                            }
                            // Dismisses first, then refetches with the range just stored.
                            chooseHomeDataDateDialog.dismiss()
                            getNetData()
                        }
                    }
            chooseHomeDataDateDialog.show()
        }

        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.Main) {
            // The tag name suffix decides which section is shown
            val joinToString = withContext(Dispatchers.IO) {
                // Removes the shared prefix from each tag name, leaving its suffix; a null tag
                // name becomes an empty entry. For example, tags ending in 2 and 1 give "2,1". A
                // null listChild gives null, and no section is added.
                listChild?.joinToString(",") {
                    it.tagName?.replace(
                        "FOLW_OVERVIEW_REPORT_",
                        "",
                    ) ?: ""
                }
            }
            // Emptied before refilling, so the observer below only walks the bindings added in
            // this pass.
            viewList.clear()

            // Tag order is section order. Suffix 1 adds ConPassengerFlow2Binding, the area
            // ranking; 2 adds ConPassengerFlow1Binding, the indicators; 3 adds
            // ConPassengerFlow3Binding, the store ranking. Other suffixes are skipped, and a
            // repeated suffix adds the section again.
            joinToString?.split(",")?.forEach {
                when (it) {
                    "1" -> {
                        // Inflated without a parent, so full width, wrapped height and an 8dp top
                        // margin are set through layout params before it is added.
                        val bind = ConPassengerFlow2Binding.inflate(LayoutInflater.from(context))
                        binding.root.addView(bind.root.apply {
                            val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            params.topMargin = DeviceUtil.dip2px(8f)
                            layoutParams = params
                        })
                        viewList.add(bind)
                    }

                    "2" -> {
                        // The indicator section is the only one that is clickable.
                        val bind = ConPassengerFlow1Binding.inflate(LayoutInflater.from(context))
                        binding.root.addView(bind.root.apply {
                            setOnClickListener {
                                // Without the NEW_CUSTOMER_FLOW privilege, a toast is shown and
                                // the click stops there; otherwise the web page for code 28 opens.
                                // This needs context to be an Activity.
                                if (!LoginUtils.isPrivileges("NEW_CUSTOMER_FLOW")) {
                                    CommonUtils.showToast(
                                        context,
                                        context.getString(R.string.privileges_none)
                                    )
                                    return@setOnClickListener
                                }
                                HomeDataModuleSwitchUtils.startWebViewActivity(context as Activity,28)
                            }

                            val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            params.topMargin = DeviceUtil.dip2px(8f)
                            layoutParams = params
                        })
                        viewList.add(bind)
                    }

                    "3" -> {
                        val bind = ConPassengerFlow3Binding.inflate(LayoutInflater.from(context))
                        binding.root.addView(bind.root.apply {
                            val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            params.topMargin = DeviceUtil.dip2px(8f)
                            layoutParams = params
                        })
                        viewList.add(bind)
                    }
                }
            }
        }

        // Runs on the main thread for each value posted by getNetData. It only updates bindings
        // already in viewList, so a section added later is filled by the next posted value.
        data.observe(context as LifecycleOwner) { info ->
            viewList.forEach {
                when (it) {
                    is ConPassengerFlow1Binding -> {
                        // Each indicator is looked up by indicatorType: 13 out-store, 0 in-store,
                        // 2 order count, 7 in-store percent, 3 turnover rate. The first match
                        // wins, and a missing type passes null to the text setter.
                        val item13 =
                            info?.indicatorDataDetails?.firstOrNull { it.indicatorType == 13 }
                        // The trapezium colours and line backgrounds are set again on every update
                        // instead of once at inflation.
                        it.viewTrapezium1.setPaintColor(
                            resources.getColor(
                                R.color.color_26208BEE
                            )
                        )
                        it.tvPassengerFlowOutStorePerson.setTextOrTransverseLine(
                            item13?.indicatorData?.getFormatString(),
                        )
                        it.lin1.setBgColor(resources.getColor(R.color.white_33))

                        val item0 = info?.indicatorDataDetails?.firstOrNull { it.indicatorType == 0 }
                        it.viewTrapezium2.setPaintColor(
                            resources.getColor(
                                R.color.color_4C208BEE
                            )
                        )
                        it.tvPassengerFlowInStorePerson.setTextOrTransverseLine(
                            item0?.indicatorData?.getFormatString(),
                        )
                        it.lin2.setBgColor(resources.getColor(R.color.white_33))

                        val item2 = info?.indicatorDataDetails?.firstOrNull { it.indicatorType == 2 }
                        it.viewTrapezium3.setPaintColor(
                            resources.getColor(
                                R.color.color_80208BEE
                            )
                        )
                        it.tvPassengerFlowOrderCount.setTextOrTransverseLine(
                            item2?.indicatorData?.getFormatString(),
                        )

                        val item7 = info?.indicatorDataDetails?.firstOrNull { it.indicatorType == 7 }
                        // This string is never null. A missing value shows as "--%", and a present
                        // one as its formatted text followed by %.
                        it.tvPassengerFlowInStorePercent.setTextOrTransverseLine(
                            "${item7?.indicatorData?.getFormatString() ?: "--"}%"
                        )

                        val item3 = info?.indicatorDataDetails?.firstOrNull { it.indicatorType == 3 }
                        it.tvPassengerFlowTurnoverRate.setTextOrTransverseLine(
                            "${item3?.indicatorData?.getFormatString() ?: "--"}%"
                        )
                    }

                    is ConPassengerFlow2Binding -> {
                        // Each ranking section has three fixed rows. Badges 1 to 3 are redrawn
                        // each time, and each row takes the entry at the same list position.
                        val areaPassengerFlowRankings = info?.areaPassengerFlowRanking
                        val inc1 = it.viewStorePassengerFlowAreaRank1
                        inc1.tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_1)
                        inc1.tvRank1.setTextOrTransverseLine("1")
                        val inc2 = it.viewStorePassengerFlowAreaRank2
                        inc2.tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_2)
                        inc2.tvRank1.setTextOrTransverseLine("2")
                        val inc3 = it.viewStorePassengerFlowAreaRank3
                        inc3.tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_3)
                        inc3.tvRank1.setTextOrTransverseLine("3")
                        // Fills one row per entry and blanks the rows past the list's end. A list
                        // of two fills rows 1 and 2 and clears row 3. Entries after the third are
                        // not shown, and a null or empty list clears all three rows.
                        if (null != areaPassengerFlowRankings && areaPassengerFlowRankings.isNotEmpty()) {
                            if (areaPassengerFlowRankings.size >= 1) {
                                inc1.tvStoreName.setTextOrTransverseLine(areaPassengerFlowRankings[0].name)
                                inc1.tvAreaAvgPercent.setTextOrTransverseLine(areaPassengerFlowRankings[0].avgPassengerFlow)
                                // The enter-store rate gets a % suffix, and a null rate shows as
                                // "--%".
                                inc1.tvProblemCount.setTextOrTransverseLine(
                                    "${areaPassengerFlowRankings[0].enterStoreRate?.getFormatString() ?: "--"}%"
                                )
                            } else {
                                inc1.tvStoreName.setTextOrTransverseLine("")
                                inc1.tvAreaAvgPercent.setTextOrTransverseLine("")
                                inc1.tvProblemCount.setTextOrTransverseLine("")
                            }
                            if (areaPassengerFlowRankings.size >= 2) {
                                inc2.tvStoreName.setTextOrTransverseLine(areaPassengerFlowRankings[1].name)
                                inc2.tvAreaAvgPercent.setTextOrTransverseLine(areaPassengerFlowRankings[1].avgPassengerFlow)
                                inc2.tvProblemCount.setTextOrTransverseLine(
                                    "${areaPassengerFlowRankings[1].enterStoreRate?.getFormatString() ?: "--"}%"
                                )
                            } else {
                                inc2.tvStoreName.setTextOrTransverseLine("")
                                inc2.tvAreaAvgPercent.setTextOrTransverseLine("")
                                inc2.tvProblemCount.setTextOrTransverseLine("")
                            }
                            if (areaPassengerFlowRankings.size >= 3) {
                                inc3.tvStoreName.setTextOrTransverseLine(areaPassengerFlowRankings[2].name)
                                inc3.tvAreaAvgPercent.setTextOrTransverseLine(areaPassengerFlowRankings[2].avgPassengerFlow)
                                inc3.tvProblemCount.setTextOrTransverseLine(
                                    "${areaPassengerFlowRankings[2].enterStoreRate?.getFormatString() ?: "--"}%"
                                )
                            } else {
                                inc3.tvStoreName.setTextOrTransverseLine("")
                                inc3.tvAreaAvgPercent.setTextOrTransverseLine("")
                                inc3.tvProblemCount.setTextOrTransverseLine("")
                            }
                        } else {
                            inc1.tvStoreName.setTextOrTransverseLine("")
                            inc1.tvAreaAvgPercent.setTextOrTransverseLine("")
                            inc1.tvProblemCount.setTextOrTransverseLine("")
                            inc2.tvStoreName.setTextOrTransverseLine("")
                            inc2.tvAreaAvgPercent.setTextOrTransverseLine("")
                            inc2.tvProblemCount.setTextOrTransverseLine("")
                            inc3.tvStoreName.setTextOrTransverseLine("")
                            inc3.tvAreaAvgPercent.setTextOrTransverseLine("")
                            inc3.tvProblemCount.setTextOrTransverseLine("")
                        }
                    }

                    is ConPassengerFlow3Binding -> {
                        // Same three-row layout as the area ranking, but each row shows the store
                        // name and its passengerFlow value, with no percentage formatting here.
                        val storePassengerFlowRankings = info?.storePassengerFlowRanking
                        val inc1 = it.viewStorePassengerFlowRank1
                        inc1.tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_1)
                        inc1.tvRank1.setTextOrTransverseLine("1")
                        val inc2 = it.viewStorePassengerFlowRank2
                        inc2.tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_2)
                        inc2.tvRank1.setTextOrTransverseLine("2")
                        val inc3 = it.viewStorePassengerFlowRank3
                        inc3.tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_3)
                        inc3.tvRank1.setTextOrTransverseLine("3")
                        // A list of one fills row 1 and blanks rows 2 and 3; a null or empty list
                        // blanks every row.
                        if (null != storePassengerFlowRankings && storePassengerFlowRankings.isNotEmpty()) {
                            if (storePassengerFlowRankings.size >= 1) {
                                inc1.tvStoreName.setTextOrTransverseLine(storePassengerFlowRankings[0].name)
                                inc1.tvStorePercent.setTextOrTransverseLine(storePassengerFlowRankings[0].passengerFlow)
                            } else {
                                inc1.tvStoreName.setTextOrTransverseLine("")
                                inc1.tvStorePercent.setTextOrTransverseLine("")
                            }
                            if (storePassengerFlowRankings.size >= 2) {
                                inc2.tvStoreName.setTextOrTransverseLine(storePassengerFlowRankings[1].name)
                                inc2.tvStorePercent.setTextOrTransverseLine(storePassengerFlowRankings[1].passengerFlow)
                            } else {
                                inc2.tvStoreName.setTextOrTransverseLine("")
                                inc2.tvStorePercent.setTextOrTransverseLine("")
                            }
                            if (storePassengerFlowRankings.size >= 3) {
                                inc3.tvStoreName.setTextOrTransverseLine(storePassengerFlowRankings[2].name)
                                inc3.tvStorePercent.setTextOrTransverseLine(storePassengerFlowRankings[2].passengerFlow)
                            } else {
                                inc3.tvStoreName.setTextOrTransverseLine("")
                                inc3.tvStorePercent.setTextOrTransverseLine("")
                            }
                        } else {
                            inc1.tvStoreName.setTextOrTransverseLine("")
                            inc1.tvStorePercent.setTextOrTransverseLine("")
                            inc2.tvStoreName.setTextOrTransverseLine("")
                            inc2.tvStorePercent.setTextOrTransverseLine("")
                            inc3.tvStoreName.setTextOrTransverseLine("")
                            inc3.tvStorePercent.setTextOrTransverseLine("")
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Refetches data for the range in postNetData and shows a loading animation until the result
     * is posted.
     */
    override fun getNetData() {
        // Posted to the view's queue so startLoading runs on the UI thread whichever thread calls
        // this.
        binding.root.post {
            startLoading(binding.ivLoadingAnim, binding.ivPassengerFlowIcon)
        }
        netDataJob?.cancel()
        // Runs on IO so the blocking latch wait below never holds the main thread.
        netDataJob = (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO) {
            // Count 1: the first of the three callbacks releases the wait.
            val countDownLatch = CountDownLatch(1)
            // Starts empty, so an error or failure still posts an object and the sections are
            // cleared, not left as they were.
            var passengerFlow = PassengerFlowInfo()
            withContext(Dispatchers.Main) {
                // The API call is made from the main thread, and the coroutine waits on the latch
                // instead of suspending.
                HomePageApi.getInstance().getAppHomepageData(
                    HomePageParamsSet.getAppHomepageData(
                        postNetData.rangeDate + 2,
                        postNetData.customStartDate + if (0 == postNetData.rangeDate) " 00:00:00" else "",
                        postNetData.customEndDate + if (0 == postNetData.rangeDate) " 23:59:59" else "",
                    ), object :
                        OnResponseCallback<PassengerFlowInfo>() {
                        override fun onSuccess(data: PassengerFlowInfo?) {
                            super.onSuccess(data)
                            countDownLatch.countDown()
                            // A null body becomes an empty PassengerFlowInfo, so the observer
                            // always gets an object.
                            passengerFlow = data ?: PassengerFlowInfo()
                        }

                        override fun onSuccessError(
                            resultCode: String?,
                            errorMessage: String?
                        ) {
                            super.onSuccessError(resultCode, errorMessage)
                            // Only releases the wait; passengerFlow stays empty.
                            countDownLatch.countDown()
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            // Same as a server error: the wait is released and the empty object is
                            // posted.
                            countDownLatch.countDown()
                        }
                    }
                )
            }
            // Waits without a timeout, so the loading animation stops only after one of the three
            // callbacks has run.
            countDownLatch.await()
            withContext(Dispatchers.Main) {
                // Hands the result to the observer in initView, which redraws every section in
                // viewList, and then stops the loading animation.
                data.postValue(passengerFlow)
                stopLoading(
                    binding.ivLoadingAnim,
                    binding.ivPassengerFlowIcon
                )
            }
        }
    }
}
