/*
 * Builds a home-screen card of task statistics and fills it with data fetched from three home-page
 * API calls. initView inflates the card, wires the date-range picker and, on a coroutine, turns
 * each board tag into one of three sub-section bindings kept in viewList in tag order. getNetData
 * starts all three loaders, waits on a CountDownLatch of three, then loadPartFour posts the
 * combined OAViewInfo to data; the observer registered in initView redraws every binding in
 * viewList from it. postNetData is the shared state: the pickers write rangeDate, the custom dates
 * and taskBoardMode, then call getNetData, and both the loaders and the observer read them.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.floor.lib_home_data_floor.activity.TaskBoardActivity
import com.teldatro.floor.lib_home_data_floor.view.ChooseHomeDataDateDialog
import com.teldatro.lib_home_data_floor.R
import com.teldatro.lib_home_data_floor.databinding.ConOa1Binding
import com.teldatro.lib_home_data_floor.databinding.ConOa2Binding
import com.teldatro.lib_home_data_floor.databinding.ConOa3Binding
import com.teldatro.lib_home_data_floor.databinding.HomeItemOaViewBinding
import com.teldatro.lib_home_data_floor.databinding.ItemOa3BlackBinding
import com.teldatro.lib_home_data_floor.databinding.ItemOa3ChildBlackBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.homItemData.DataListModel
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.model.homItemData.OAViewInfo
import com.teldatro.model.homItemData.OAViewInfo1
import com.teldatro.model.homItemData.OAViewInfo2
import com.teldatro.model.homItemData.OAViewInfo3
import com.teldatro.model.homItemData.PostNetData
import com.teldatro.model.homItemData.TaskDataListModel
import com.teldatro.model.homItemData.setTextOrTransverseLine
import com.teldatro.model.homeData.BoardTagEntity
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.webview.WebViewIntentUtils
import java.util.Date
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obrorex.yongxiang.com.timerulerslib.views.DeviceUtil

/**
 * Card for the OA_TASK_REPORT_ board tags; the generic argument is the payload type that
 * getNetData assembles and posts to the inherited data holder.
 */
class HomeItemOAView : IHomeV2Action<OAViewInfo> {

    /**
     * Picker labels whose list position is the rangeDate value: 0 today, 1 current week, 2 current
     * month, the same order the when blocks in the picker callback and the observer switch on.
     */
    private lateinit var listChooseDateDealDetail: MutableList<String>
    /**
     * Labels indexed by taskBoardMode: 0 is store execution and 1 is user execution; loadPartThree
     * turns this index into the request flag.
     */
    private lateinit var listChooseDateOption: MutableList<String>
    /**
     * Its root is both the host the sub-sections are added to and the owner of the loading
     * animation views used by getNetData and loadPartFour.
     */
    internal lateinit var binding: HomeItemOaViewBinding
    /**
     * Reassigned with a new adapter every time the observer draws a ConOa3Binding section.
     */
    private lateinit var item3Adapter: BaseBindingAdapter<ItemOa3BlackBinding, DataListModel>
    internal lateinit var item3ChildAdapter: BaseBindingAdapter<ItemOa3ChildBlackBinding, TaskDataListModel>

    /**
     * Constructors for layout inflation; they only forward to the superclass.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Forwards the tag list to the superclass; the same list type is what initView later reduces
     * to section tokens.
     */
    constructor(listChild: List<BoardTagEntity>?, context: Context) : super(listChild, context) {

    }

    /**
     * Section views are added asynchronously after the tag list is processed on the IO dispatcher,
     * while the observer is registered right away, so each data update draws whatever bindings
     * viewList holds at that moment.
     */
    override fun initView(listChild: List<BoardTagEntity>?, context: Context) {
        // attachToRoot is true, so the inflated layout becomes a child of this view at once.
        binding = HomeItemOaViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        CompanyConfigUtils.translateViewTree(binding.root)
        // Insertion order fixes the index mapping, so a reordered list would show one label while
        // fetching another range.
        listChooseDateDealDetail = mutableListOf()
        listChooseDateDealDetail.add(resources.getString(R.string.str_today))
        listChooseDateDealDetail.add(resources.getString(R.string.str_current_week))
        listChooseDateDealDetail.add(resources.getString(R.string.str_current_month))
        // The label starts at today before the user opens the picker.
        binding.viewOaChooseDate.tvChooseTitle.text = resources.getString(R.string.str_today)

        // Index 0 store execution, index 1 user execution, matching postNetData.taskBoardMode.
        listChooseDateOption = mutableListOf()
        listChooseDateOption.add(resources.getString(R.string.task_store_execute))
        listChooseDateOption.add(resources.getString(R.string.task_user_execute))


        // A new dialog is built on every tap and kept in a field so its result callback can
        // dismiss it.
        binding.viewOaChooseDate.root.setOnClickListener {
            chooseHomeDataDateDialog =
                ChooseHomeDataDateDialog(context, resources.getString(R.string.ticket_order_time)).builder()
            chooseHomeDataDateDialog.setDateList(listChooseDateDealDetail)
            // Preselects the range that is currently active.
            chooseHomeDataDateDialog.setChooseIndex(postNetData.rangeDate)
            chooseHomeDataDateDialog.setOnResult {
                // The picked index drives both the visible label and the range used by the next
                // request.
                val index = it as Int
                binding.viewOaChooseDate.tvChooseTitle.text =
                    listChooseDateDealDetail[it]
                postNetData.rangeDate = index
                // Derives the request window from the current time; for index 1 the week start and
                // end pair becomes customStartDate and customEndDate. An index outside 0..2 leaves
                // the previous dates unchanged.
                when (postNetData.rangeDate) {
                    0 -> {
                        // Today range: start and end are the same date string; the !! throws if
                        // getDate returns null.
                        postNetData.customStartDate =
                            DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                        postNetData.customEndDate =
                            DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                    }

                    1 -> {
                        val weekDate = DateChangeUtils.getWeekStartAndEnd(
                            Date(
                                System.currentTimeMillis()
                            )
                        )
                        postNetData.customStartDate = weekDate.first
                        postNetData.customEndDate = weekDate.second
                    }

                    2 -> {
                        val monthStAndEnd = DateChangeUtils.getMonthStartAndEnd(
                            Date(
                                System.currentTimeMillis()
                            )
                        )
                        postNetData.customStartDate = monthStAndEnd.first
                        postNetData.customEndDate = monthStAndEnd.second
                    }
                }
                // The dialog closes first, then the new range is fetched, and the observer redraws
                // every section when the result is posted.
                chooseHomeDataDateDialog.dismiss()
                getNetData()
            }
            chooseHomeDataDateDialog.show()
        }


        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.Main) {
            val viewListStr = withContext(Dispatchers.IO) {

                // Runs on the IO dispatcher; the view changes below resume on Main after
                // withContext returns.
                loadViewList(listChild)
            }
            // Emptied first so viewList only holds the bindings created in this pass.
            viewList.clear()
            // Null only when listChild is null, in which case no section is added.
            if (viewListStr != null) {

                // Each comma-separated token picks one section, so for "1,2,STORE_USER" three
                // sections are added in that order. Unknown or empty tokens add nothing, and a
                // repeated token adds a second copy.
                viewListStr.split(",").forEach { s ->
                    when (s) {
                        "1" -> {
                            // Inflated without a parent, so layout params are set by hand before
                            // the view is added.
                            val viewX = ConOa1Binding.inflate(
                                LayoutInflater.from(
                                    context
                                )
                            )
                            binding.root.addView(
                                viewX.root.apply {
                                    layoutParams = RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        // Converts an 8dp gap above each section into pixels.
                                        topMargin = (DeviceUtil.dip2px(8f))
                                    }
                                    setOnClickListener {
                                        // Navigation needs the "TASK" privilege; without it the
                                        // user only sees a toast.
                                        if(LoginUtils.isPrivileges("TASK")){
                                            OvoRouter.build("/lib_task/CalendarListNewSimpleActivity").navigation()
                                        }else{
                                            CommonUtils.showToast(context,context.getString(R.string.privileges_none))

                                        }
                                    }
                                }
                            )
                            // Registered so the observer can find and fill this section.
                            viewList.add(viewX)
                        }

                        "2" -> {
                            val viewX = ConOa2Binding.inflate(
                                LayoutInflater.from(
                                    context
                                )
                            )
                            binding.root.addView(
                                viewX.root.apply {
                                    layoutParams = RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        topMargin = (DeviceUtil.dip2px(8f))
                                    }
                                    setOnClickListener {
                                        // Opens a web view with the literal arguments shown; this
                                        // section has no other click handling.
                                        WebViewIntentUtils.startNewWebView(
                                            2006,
                                            "",
                                            ""
                                        )
                                    }
                                }
                            )
                            viewList.add(viewX)

                        }

                        "STORE_USER" -> {
                            // This section gets no click handler on its root; its inner handlers
                            // are attached by the observer on each update.
                            val viewX = ConOa3Binding.inflate(
                                LayoutInflater.from(
                                    context
                                )
                            )
                            binding.root.addView(
                                viewX.root.apply {
                                    layoutParams = RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        topMargin = (DeviceUtil.dip2px(8f))
                                    }
                                }

                            )
                            viewList.add(viewX)
                        }
                    }

                }
            }
        }
        // Runs on every posted OAViewInfo. info and its parts may be null (a failed loader leaves
        // its part unset), so every read goes through a safe call.
        data.observe(context) { info ->

            viewList.forEach {
                when (it) {
                    is ConOa1Binding -> {
                        // The caption follows the range in effect when the data arrives; an
                        // unknown rangeDate gives an empty caption.
                        it.tvOa1Desc.text = when (postNetData.rangeDate) {
                            0 -> {
                                resources.getString(
                                    R.string.home_data_oa_today_task
                                )
                            }

                            1 -> {
                                resources.getString(
                                    R.string.home_data_oa_week_task
                                )
                            }

                            2 -> {
                                resources.getString(
                                    R.string.home_data_oa_month_task
                                )
                            }

                            else -> ""
                        }
                        it.tvHomeDataOaDoing.setTextOrTransverseLine(
                            info?.oAViewInfo1?.executingCount
                        )
                        // The rate arrives as text; "%" is removed before parsing, so "45.5%"
                        // becomes 45.5f, and a null or unparsable value falls back to 0f.
                        it.viewHomeDataOaDoing.apply {
                            setPercentage(
                                info?.oAViewInfo1?.executingRate?.replace(
                                    "%",
                                    ""
                                )?.toFloatOrNull() ?: 0f
                            )
                        }
                        it.tvHomeDataFinish.setTextOrTransverseLine(
                            info?.oAViewInfo1?.finishedCount
                        )
                        it.viewHomeDataFinish.apply {
                            setPercentage(
                                info?.oAViewInfo1?.finishedRate?.replace(
                                    "%",
                                    ""
                                )?.toFloatOrNull() ?: 0f
                            )
                        }
                        it.tvHomeDataOaUnStart.setTextOrTransverseLine(
                            info?.oAViewInfo1?.waitingCount
                        )
                        it.viewHomeDataOaUnStart.apply {
                            setPercentage(
                                info?.oAViewInfo1?.waitingRate?.replace(
                                    "%",
                                    ""
                                )?.toFloatOrNull() ?: 0f

                            )
                        }
                    }

                    is ConOa2Binding -> {
                        // Badge styling is reapplied on each update: ranks 1 to 3 get their own
                        // drawable and the percent colour, while ranks 4 and 5 share one drawable
                        // and keep their default text colour.
                        it.viewGoldRank1.apply {
                            tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_1)
                            tvRank1.setTextOrTransverseLine("1")
                            tvStorePercent.setTextColor(resources.getColor(R.color.color_FFFFC900))
                        }
                        it.viewGoldRank2.apply {
                            tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_2)
                            tvRank1.setTextOrTransverseLine("2")
                            tvStorePercent.setTextColor(resources.getColor(R.color.color_FFFFC900))
                        }
                        it.viewGoldRank3.apply {
                            tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_3)
                            tvRank1.setTextOrTransverseLine("3")
                            tvStorePercent.setTextColor(resources.getColor(R.color.color_FFFFC900))
                        }
                        it.viewGoldRank4.apply {
                            tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_4)
                            tvRank1.setTextOrTransverseLine("4")
                        }
                        it.viewGoldRank5.apply {
                            tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_4)
                            tvRank1.setTextOrTransverseLine("5")
                        }
                        // 处理rank的数据
                        if (info?.oAViewInfo2?.goldRankingPage?.records?.isEmpty() == true) {
                            it.viewGoldRank1.apply {
                                tvStoreName.setTextOrTransverseLine("")
                                tvStorePercent.setTextOrTransverseLine("")
                                imStuHead.setImageResource(R.drawable.user_face)
                            }
                            it.viewGoldRank2.apply {
                                tvStoreName.setTextOrTransverseLine("")
                                tvStorePercent.setTextOrTransverseLine("")
                                imStuHead.setImageResource(R.drawable.user_face)
                            }
                            it.viewGoldRank3.apply {
                                tvStoreName.setTextOrTransverseLine("")
                                tvStorePercent.setTextOrTransverseLine("")
                                imStuHead.setImageResource(R.drawable.user_face)
                            }
                            it.viewGoldRank4.apply {
                                tvStoreName.setTextOrTransverseLine("")
                                tvStorePercent.setTextOrTransverseLine("")
                                imStuHead.setImageResource(R.drawable.user_face)
                            }
                            it.viewGoldRank5.apply {
                                tvStoreName.setTextOrTransverseLine("")
                                tvStorePercent.setTextOrTransverseLine("")
                                imStuHead.setImageResource(R.drawable.user_face)
                            }


                            return@forEach
                        }

                        // Row n is filled only when the list has at least n entries; with 3
                        // records rows 1 to 3 show name and gold and rows 4 and 5 are blanked.
                        // Entries after the fifth are never shown.
                        val rank1Size =
                            info?.oAViewInfo2?.goldRankingPage?.records?.size
                                ?: 0
                        if (rank1Size >= 1) {

                            it.viewGoldRank1.apply {
                                tvStoreName.setTextOrTransverseLine(
                                    info?.oAViewInfo2?.goldRankingPage?.records?.get(
                                        0
                                    )?.name
                                )
                                tvStorePercent.setTextOrTransverseLine(
                                    info?.oAViewInfo2?.goldRankingPage?.records?.get(
                                        0
                                    )?.gold
                                )
                                // The avatar is always the default face image, even when a record
                                // is present.
                                imStuHead.setImageResource(R.drawable.user_face)
                            }
                        } else {
                            it.viewGoldRank1.apply {
                                tvStoreName.setTextOrTransverseLine("")
                                tvStorePercent.setTextOrTransverseLine("")
                                imStuHead.setImageResource(R.drawable.user_face)
                            }
                        }

                        val rank2Size =
                            info?.oAViewInfo2?.goldRankingPage?.records?.size
                                ?: 0
                        if (rank2Size >= 2) {
                            it.viewGoldRank2.apply {
                                tvStoreName.setTextOrTransverseLine(
                                    info?.oAViewInfo2?.goldRankingPage?.records?.get(
                                        1
                                    )?.name
                                )
                                tvStorePercent.setTextOrTransverseLine(
                                    info?.oAViewInfo2?.goldRankingPage?.records?.get(
                                        1
                                    )?.gold
                                )
                                imStuHead.setImageResource(R.drawable.user_face)

                            }
                        } else {
                            it.viewGoldRank2.apply {
                                tvStoreName.setTextOrTransverseLine("")
                                tvStorePercent.setTextOrTransverseLine("")
                                imStuHead.setImageResource(R.drawable.user_face)
                            }
                        }
                        val rS3 =
                            info?.oAViewInfo2?.goldRankingPage?.records?.size
                                ?: 0
                        if (rS3 >= 3) {
                            it.viewGoldRank3.apply {
                                tvStoreName.setTextOrTransverseLine(
                                    info?.oAViewInfo2?.goldRankingPage?.records?.get(
                                        2
                                    )?.name
                                )
                                tvStorePercent.setTextOrTransverseLine(
                                    info?.oAViewInfo2?.goldRankingPage?.records?.get(
                                        2
                                    )?.gold
                                )
                                imStuHead.setImageResource(R.drawable.user_face)
                            }
                        } else {
                            it.viewGoldRank3.apply {
                                tvStoreName.setTextOrTransverseLine("")
                                tvStorePercent.setTextOrTransverseLine("")
                                imStuHead.setImageResource(R.drawable.user_face)
                            }
                        }
                        val rS4 =
                            info?.oAViewInfo2?.goldRankingPage?.records?.size
                                ?: 0
                        if (rS4 >= 4) {
                            it.viewGoldRank4.apply {
                                tvStoreName.setTextOrTransverseLine(
                                    info?.oAViewInfo2?.goldRankingPage?.records?.get(
                                        3
                                    )?.name
                                )
                                tvStorePercent.setTextOrTransverseLine(
                                    info?.oAViewInfo2?.goldRankingPage?.records?.get(
                                        3
                                    )?.gold
                                )
                                imStuHead.setImageResource(R.drawable.user_face)
                            }
                        } else {
                            it.viewGoldRank4.apply {
                                tvStoreName.setTextOrTransverseLine("")
                                tvStorePercent.setTextOrTransverseLine("")
                                imStuHead.setImageResource(R.drawable.user_face)
                            }
                        }
                        val rS5 =
                            info?.oAViewInfo2?.goldRankingPage?.records?.size
                                ?: 0
                        if (rS5 >= 5) {
                            it.viewGoldRank5.apply {
                                tvStoreName.setTextOrTransverseLine(
                                    info?.oAViewInfo2?.goldRankingPage?.records?.get(
                                        4
                                    )?.name
                                )
                                tvStorePercent.setTextOrTransverseLine(
                                    info?.oAViewInfo2?.goldRankingPage?.records?.get(
                                        4
                                    )?.gold
                                )
                                imStuHead.setImageResource(R.drawable.user_face)
                            }
                        } else {
                            it.viewGoldRank5.apply {
                                tvStoreName.setTextOrTransverseLine("")
                                tvStorePercent.setTextOrTransverseLine("")
                                imStuHead.setImageResource(R.drawable.user_face)
                            }
                        }


                    }

                    is ConOa3Binding -> {
                        // Kept in a named local because inside the dialog callback below, it
                        // refers to the picked index, not the binding.
                        val oa3Binding = it
                        // taskBoardMode indexes a two-item list, so any value other than 0 or 1
                        // throws here.
                        it.tvShopType.text =
                            listChooseDateOption[postNetData.taskBoardMode]
                        // Mirrors the picker labels for rangeDate, falling back to an empty
                        // string.
                        it.tvTimeType.text = when (postNetData.rangeDate) {
                            0 -> resources.getString(R.string.str_today)
                            1 -> resources.getString(R.string.str_current_week)
                            2 -> resources.getString(R.string.str_current_month)
                            else -> ""
                        }

                        // Re-set on every update, replacing the previous listener with one bound
                        // to the newest binding.
                        it.tvShopType.setOnClickListener {
                            chooseItem3DataModelDialog =
                                ChooseHomeDataDateDialog(
                                    context,
                                    resources.getString(
                                        com.teldatro.lib_home_data_floor.R.string.membership_blacklist_kinds
                                    )
                                ).builder()
                            chooseItem3DataModelDialog.setDateList(listChooseDateOption)
                            chooseItem3DataModelDialog.setChooseIndex(postNetData.taskBoardMode)
                            chooseItem3DataModelDialog.setOnResult {
                                val index = it as Int
                                oa3Binding.tvShopType.text =
                                    listChooseDateOption[it]
                                // The new mode is stored before the refetch so loadPartThree sends
                                // the matching flag.
                                postNetData.taskBoardMode = index

                                chooseItem3DataModelDialog.dismiss()
                                // The data is loaded again so the task board follows the new
                                // taskBoardMode.
                                getNetData()
                            }
                            chooseItem3DataModelDialog.show()
                        }

                        // Starts TaskBoardActivity from the hosting activity.
                        it.conOa2.setOnClickListener {
                            (context as AppCompatActivity).startActivity(
                                Intent(
                                    context,
                                    TaskBoardActivity::class.java
                                )
                            )
                        }

                        // A fresh adapter is created and attached on each update and is given this
                        // view as its second argument.
                        item3Adapter =
                            OaItem3BlackAdapter(
                                context,
                                this@HomeItemOAView
                            )
                        it.rvOa3.apply {
                            adapter = item3Adapter

                        }
                        it.rvOa3.layoutManager =
                            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        val dataList =
                            info?.oAViewInfo3?.dataList
                        // Shows at most the first two rows; with five entries subList(0, 2) passes
                        // items 0 and 1. A null list reaches setNewInstance as null.
                        if ((dataList?.size ?: 0) > 2) {
                            item3Adapter.setNewInstance(dataList?.subList(0, 2))
                        } else {
                            item3Adapter.setNewInstance(dataList)
                        }

                    }
                }
            }

        }


    }

    /**
     * Assigned on each tap before use; touching either dialog field earlier would throw the
     * lateinit error.
     */
    private lateinit var chooseHomeDataDateDialog: ChooseHomeDataDateDialog
    private lateinit var chooseItem3DataModelDialog: ChooseHomeDataDateDialog
    /**
     * Request state shared by the pickers, the loaders and the observer's labels.
     */
    val postNetData = PostNetData()

    /**
     * Holds the running fetch so a new call can cancel the previous one.
     */
    private var netDataJob: Job? = null

    /**
     * Shows the loading animation, runs the three loaders, waits until all have answered, then
     * publishes the merged result.
     */
    override fun getNetData() {
        // Posted to the root's message queue so the animation calls run on the UI thread wherever
        // getNetData is called from.
        binding.root.post {
            startLoading(binding.ivLoadingAnim, binding.ivOaIcon)
        }
        // A cancelled job still blocked in await wakes once its latch reaches zero, but the next
        // withContext sees the cancellation and throws, so that older fetch never reaches
        // loadPartFour.
        netDataJob?.cancel()
        netDataJob = (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO) {
            // A new holder per fetch, so parts from an earlier request are never mixed in.
            val oaViewInfoTmp = OAViewInfo()
            // The count of three matches the three loaders; each callback branch counts down
            // exactly once, so success, server error and failure all release the wait.
            val countDownLatch = CountDownLatch(3)
            // The loader calls are issued on the main thread, while the await below blocks an IO
            // dispatcher thread rather than the main thread.
            withContext(Dispatchers.Main) {
                loadPartOne(
                    postNetData,
                    countDownLatch,
                    oaViewInfoTmp
                )
            }
            withContext(Dispatchers.Main) {
                loadPartTwo(countDownLatch, oaViewInfoTmp)
            }
            withContext(Dispatchers.Main) {
                loadPartThree(postNetData, countDownLatch, oaViewInfoTmp)
            }

            // wait until all three parts have counted down
            countDownLatch.await()
            withContext(Dispatchers.Main) {
                // Runs on Main after the wait, in the same order every time: publish, then stop
                // the animation.
                loadPartFour(postNetData, oaViewInfoTmp)
            }

        }
    }

    /**
     * 拼接看板子标签名（去掉 OA_TASK_REPORT_ 前缀），如 "1,2,STORE_USER"
     */
    private fun loadViewList(listChild: List<BoardTagEntity>?): String? {
        // A null list gives null; a tag with a null name adds an empty entry, which the section
        // loop ignores.
        return listChild?.joinToString(",") {
            it.tagName?.replace("OA_TASK_REPORT_", "") ?: ""
        }
    }

    /**
     * 任务概况：按所选时间范围取任务汇总，填入 oAViewInfo1。每种结果都让 latch 减一
     */
    private fun loadPartOne(postNetData: PostNetData, countDownLatch: CountDownLatch, oaViewInfo: OAViewInfo) {
        // The summary covers the customStartDate to customEndDate window from the range picker.
        HomePageApi.getInstance().getTaskSummary(
            HomePageParamsSet.getTaskSummary(postNetData.customStartDate, postNetData.customEndDate),
            object : OnResponseCallback2<OAViewInfo1>() {
                override fun onSuccess(data: OAViewInfo1?) {
                    super.onSuccess(data)
                    countDownLatch.countDown()
                    // A null success body becomes an empty OAViewInfo1, so only the error paths
                    // leave the part null.
                    oaViewInfo.oAViewInfo1 = data ?: OAViewInfo1()
                }

                // Server-side errors and transport failures only release the latch; oAViewInfo1
                // stays null and the observer's safe calls handle it.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    countDownLatch.countDown()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    countDownLatch.countDown()
                }
            })
    }

    /**
     * 金币排行：前五名，填入 oAViewInfo2。每种结果都让 latch 减一
     */
    private fun loadPartTwo(countDownLatch: CountDownLatch, oaViewInfo: OAViewInfo) {
        // This request takes no date or mode from postNetData, so it returns the same ranking for
        // every range.
        HomePageApi.getInstance().getUserGoldRankingByUserByPage(
            HomePageParamsSet.getUserGoldRankingByUserByPage(),
            object : OnResponseCallback2<OAViewInfo2>() {
                override fun onSuccess(data: OAViewInfo2?) {
                    super.onSuccess(data)
                    countDownLatch.countDown()
                    // A null body is replaced with an empty OAViewInfo2; its records are then null
                    // and all five rank rows are blanked.
                    oaViewInfo.oAViewInfo2 = data ?: OAViewInfo2()
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    countDownLatch.countDown()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    countDownLatch.countDown()
                }
            })
    }

    /**
     * 任务看板：顶层组织，taskBoardMode 0 为门店执行、1 为人员执行，填入 oAViewInfo3。每种结果都让 latch 减一
     */
    private fun loadPartThree(postNetData: PostNetData, countDownLatch: CountDownLatch, oaViewInfo: OAViewInfo) {
        // The flag is inverted from the picker index: taskBoardMode 0 sends 1, and 1 (or any other
        // value) sends 0. The two empty strings and the null are passed as given.
        HomePageApi.getInstance().getTaskBoard(
            HomePageParamsSet.getTaskBoard(
                postNetData.customStartDate,
                postNetData.customEndDate,
                if (postNetData.taskBoardMode == 0) 1 else 0,
                "",
                "",
                null
            ),
            object : OnResponseCallback2<OAViewInfo3>() {
                override fun onSuccess(data: OAViewInfo3?) {
                    super.onSuccess(data)
                    countDownLatch.countDown()
                    // The observer reads dataList from this part and shows at most its first two
                    // entries.
                    oaViewInfo.oAViewInfo3 = data ?: OAViewInfo3()
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    countDownLatch.countDown()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    countDownLatch.countDown()
                }
            })
    }

    /**
     * 三部分都返回后发布数据并停止加载动画
     */
    private fun loadPartFour(postNetData: PostNetData, oaViewInfo: OAViewInfo) {
        // postValue hands the result to the observer on the main thread, which redraws every
        // section in viewList.
        data.postValue(oaViewInfo)
        // Called after publishing, so the loading animation stops once a result from this fetch
        // has been posted.
        stopLoading(binding.ivLoadingAnim, binding.ivOaIcon)
    }
}
