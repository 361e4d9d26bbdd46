/*
 * Builds a home-screen card of learning statistics: a date-range chooser plus sub-sections whose
 * set and order come from a comma-separated code string, refilled whenever the inherited data
 * holder changes. initView inflates the card and wires the date dialog. A coroutine then fetches
 * the codes off the main thread and adds one binding per known code to viewList. The data observer
 * walks viewList and fills each binding according to its type. Picking a range writes the index
 * and dates into postNetData and calls getNetData, which runs eight loaders that share one
 * LearnOverViewInfo and a latch, waits for them, then passes the result to finishLoading.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.teldatro.floor.lib_home_data_floor.view.ChooseHomeDataDateDialog
import com.teldatro.lib_home_data_floor.R
import com.teldatro.lib_home_data_floor.databinding.ConLearnOverview1Binding
import com.teldatro.lib_home_data_floor.databinding.ConLearnOverview2Binding
import com.teldatro.lib_home_data_floor.databinding.ConLearnOverview3Binding
import com.teldatro.lib_home_data_floor.databinding.ConLearnOverview4Binding
import com.teldatro.lib_home_data_floor.databinding.ConLearnOverview5Binding
import com.teldatro.lib_home_data_floor.databinding.ConLearnOverview6Binding
import com.teldatro.lib_home_data_floor.databinding.HomeItemLearnOverviewBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.homItemData.LearnOverViewInfo
import com.teldatro.model.homItemData.PostNetData
import com.teldatro.model.homItemData.setTextOrTransverseLine
import com.teldatro.model.homeData.BoardTagEntity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.webview.TrainWebIntentUtils
import java.util.Date
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obrorex.yongxiang.com.timerulerslib.views.DeviceUtil

/**
 * A card whose inherited data holder feeds every section; conLearnOverView4Index is the only extra
 * state shared between the exam-section click listeners and the observer.
 */
class HomeItemLearnOverView: IHomeV2Action<LearnOverViewInfo> {

    /**
     * Labels in index order: 0 yesterday, 1 today, 2 current week, 3 current month. The dialog's
     * result index reads a label from here and is also stored as postNetData.rangeDate, so this
     * order must match the when branches in the result callback.
     */
    private lateinit var listRangeDateChoose: MutableList<String>
    /**
     * A new instance is assigned on every click of the chooser, and the result callback dismisses
     * the instance held here, so the field is only initialised after the first click.
     */
    private lateinit var chooseHomeDataDateDialog: ChooseHomeDataDateDialog

    /**
     * The two- and three-argument forms are the standard view constructors used when inflating
     * from layout XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Used when the card is created in code with its tag list.
     */
    constructor(listChild: MutableList<BoardTagEntity>?, context: Context) : super(
        listChild,
        context
    )

    /**
     * Assigned in initView; getNetData reads its loading views, so getNetData must not run before
     * initView.
     */
    lateinit var binding: HomeItemLearnOverviewBinding
    /**
     * Holds the chosen range index and the start and end dates written by the date dialog's result
     * callback.
     */
    val postNetData = PostNetData(1)

    /**
     * The last launched load, kept so the next getNetData call can cancel it before starting
     * another.
     */
    private var netDataJob: Job? = null
    /**
     * Inflates the card and wires the date chooser, then builds the sections asynchronously and
     * registers the observer. The observer only fills bindings already in viewList, so an emission
     * that arrives before the section coroutine finishes fills nothing.
     */
    override fun initView(listChild: List<BoardTagEntity>?, context: Context) {
        binding = HomeItemLearnOverviewBinding.inflate(LayoutInflater.from(context), this, true)
        CompanyConfigUtils.translateViewTree(binding.root)

        this.listRangeDateChoose = mutableListOf<String>().apply {
            add(resources.getString(R.string.str_yesterday))
            add(resources.getString(R.string.str_today))
            add(resources.getString(R.string.str_current_week))
            add(resources.getString(R.string.str_current_month))
        }
        // 选择日期范围
        binding.viewLearnOverviewChooseDate.tvChooseTitle.text = resources.getString(R.string.str_today)
        // Each click builds a fresh dialog and preselects postNetData.rangeDate, so the dialog
        // always opens on the last confirmed choice.
        binding.viewLearnOverviewChooseDate.root.setOnClickListener {
            chooseHomeDataDateDialog = ChooseHomeDataDateDialog(context, resources.getString(R.string.ticket_order_time)).builder()
            chooseHomeDataDateDialog.setDateList(listRangeDateChoose)
            chooseHomeDataDateDialog.setChooseIndex(postNetData.rangeDate)
            chooseHomeDataDateDialog.setOnResult {
                // The dialog result must be an Int from 0 to 3; another type fails this cast, and
                // another number fails the list lookup on the next line before the when is
                // reached.
                val index = it as Int
                binding.viewLearnOverviewChooseDate.tvChooseTitle.text = listRangeDateChoose[index]
                postNetData.rangeDate = index
                // Each branch sets a start and end date for the range. For example, index 2 takes
                // the first and second values of getWeekStartAndEnd for the current date.
                // Yesterday and today use the same date for both ends.
                when (postNetData.rangeDate) {
                    0 -> {
                        // 昨天
                        postNetData.customStartDate = DateChangeUtils.getYesterdayDate()
                        postNetData.customEndDate = DateChangeUtils.getYesterdayDate()
                    }
                    1 -> {
                        // 今天
                        postNetData.customStartDate = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                        postNetData.customEndDate = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                    }
                    2 -> {
                        // 本周
                        val weekStartAndEnd = DateChangeUtils
                            .getWeekStartAndEnd(Date(System.currentTimeMillis()))
                        postNetData.customStartDate = weekStartAndEnd.first
                        postNetData.customEndDate = weekStartAndEnd.second
                    }
                    3->{
                        // 本月
                        val monthStartAndEnd = DateChangeUtils.getMonthStartAndEnd(Date(System.currentTimeMillis()))
                        postNetData.customStartDate = monthStartAndEnd.first
                        postNetData.customEndDate = monthStartAndEnd.second
                    }
                }
                // Dismisses before refetching, so the card reloads with the newly stored dates.
                chooseHomeDataDateDialog.dismiss()
                getNetData()
            }
            chooseHomeDataDateDialog.show()
        }
        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.Main) {
            // joinTagNames runs on the IO dispatcher, and the UI work below resumes on Main. A
            // null result adds no sections. An empty string splits into one empty token that
            // matches no branch.
            val viewListStr = withContext(Dispatchers.IO) { joinTagNames(listChild) }
            // Empties viewList before rebuilding so the observer only walks the bindings added in
            // this pass.
            viewList.clear()
            // Codes map to bindings out of numeric order: 1 is overview 5, 2 is 3, 3 is 4, 4 is 2,
            // 5 is 1 and 6 is 6. For example, "5,2" adds overview 1 and then overview 3. Unknown
            // codes are skipped, and a repeated code adds a second copy of its section.
            viewListStr?.split(",")?.forEach {
                when (it) {
                    "1" -> {
                        val binding = ConLearnOverview5Binding.inflate(LayoutInflater.from(context))
                        this@HomeItemLearnOverView.binding.root.addView(binding.root.apply {
                            // Only this section and the one for code 4 get a click action on their
                            // root view.
                            setOnClickListener { OvoRouter.build("/train/KnowledgeActivity").navigation() }
                            // Every section is full width with an 8 dp top margin, converted to
                            // pixels by DeviceUtil.dip2px.
                            layoutParams =
                                RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                                ).apply { topMargin = DeviceUtil.dip2px(8f) }
                        })
                        // viewList keeps the codes' order, and the observer walks it in that same
                        // order.
                        viewList.add(binding)
                    }
                    "2" -> {
                        val binding = ConLearnOverview3Binding.inflate(LayoutInflater.from(context))
                        this@HomeItemLearnOverView.binding.root.addView(binding.root.apply {
                            layoutParams =
                                RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                                ).apply { topMargin = DeviceUtil.dip2px(8f) }
                        })
                        viewList.add(binding)
                    }
                    "3" -> {
                        val binding = ConLearnOverview4Binding.inflate(LayoutInflater.from(context))
                        this@HomeItemLearnOverView.binding.root.addView(binding.root.apply {
                            layoutParams =
                                RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                                ).apply { topMargin = DeviceUtil.dip2px(8f) }
                        })
                        viewList.add(binding)
                    }
                    "4" -> {
                        val binding = ConLearnOverview2Binding.inflate(LayoutInflater.from(context))
                        this@HomeItemLearnOverView.binding.root.addView(binding.root.apply {
                            // Clicking opens the train web view with the arguments 2035 and null.
                            setOnClickListener { TrainWebIntentUtils.startTrainWebViewMap(2035,null) }
                            layoutParams =
                                RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                                ).apply { topMargin = DeviceUtil.dip2px(8f) }
                        })
                        viewList.add(binding)
                    }
                    "5" -> {
                        val binding = ConLearnOverview1Binding.inflate(LayoutInflater.from(context))
                        this@HomeItemLearnOverView.binding.root.addView(binding.root.apply {
                            layoutParams =
                                RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                                ).apply { topMargin = DeviceUtil.dip2px(8f) }
                        })
                        viewList.add(binding)
                    }
                    "6" -> {
                        val binding = ConLearnOverview6Binding.inflate(LayoutInflater.from(context))
                        this@HomeItemLearnOverView.binding.root.addView(binding.root.apply {
                            layoutParams =
                                RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                                ).apply { topMargin = DeviceUtil.dip2px(8f) }
                        })
                        viewList.add(binding)
                    }
                }
            }
        }

        // context can be passed as the lifecycle owner because the cast in the launch above
        // smart-casts it to AppCompatActivity.
        data.observe(context) {
            // Each binding reads its own slot of the emitted value. When the value or the slot is
            // null, null is passed to setTextOrTransverseLine.
            viewList.forEach { binding ->
                when (binding) {
                    is ConLearnOverview1Binding -> {
                        // Overview 1 reads learnOverViewInfo2, overview 2 reads info3, and
                        // overview 3 reads info4.
                        binding.tvLearnOverviewProjectStatisticsAddCount.setTextOrTransverseLine(it?.learnOverViewInfo2?.projectNum)
                        binding.tvLearnOverviewProjectStatisticsCoverCount.setTextOrTransverseLine(it?.learnOverViewInfo2?.projectCoverNum)
                        binding.tvLearnOverviewProjectStatisticsFinishCount.setTextOrTransverseLine(it?.learnOverViewInfo2?.projectFinishNum)
                    }
                    is ConLearnOverview2Binding -> {
                        binding.tvLearnOverviewTrainingPlanStatisticsAddCount.setTextOrTransverseLine(it?.learnOverViewInfo3?.planNum)
                        binding.tvLearnOverviewTrainingPlanStatisticsCoverCount.setTextOrTransverseLine(it?.learnOverViewInfo3?.planCoverNum)
                        binding.tvLearnOverviewTrainingPlanStatisticsFinishCount.setTextOrTransverseLine(it?.learnOverViewInfo3?.planFinishNum)
                    }
                    is ConLearnOverview3Binding -> {
                        binding.tvLearnOverviewCurriculumStatisticsAddCount.setTextOrTransverseLine(it?.learnOverViewInfo4?.trainingNum)
                        binding.tvLearnOverviewCurriculumStatisticsSelfLearnCount.setTextOrTransverseLine(it?.learnOverViewInfo4?.trainingUserNum)
                        binding.tvLearnOverviewCurriculumStatisticsTime.setTextOrTransverseLine(it?.learnOverViewInfo4?.trainingStudyTime)
                    }
                    is ConLearnOverview4Binding -> {
                        // These listeners are set again on every emission; each call replaces the
                        // previous listener rather than adding one.
                        binding.tvLearnOverview4Title1.setOnClickListener {
                            // Sets the tab index, restyles both tabs and swaps the two description
                            // labels to the selected tab's wording.
                            conLearnOverView4Index = 0
                            binding.tvLearnOverview4Title1.setBackgroundResource(R.drawable.shape_bg_r8_4d4d4d)
                            binding.tvLearnOverview4Title1.setTextColor(resources.getColor(R.color.color_FFE6E6E6))
                            binding.tvLearnOverview4Title2.background = null
                            binding.tvLearnOverview4Title2.setTextColor(resources.getColor(R.color.color_FF999999))
                            binding.tvLearnOverviewExaminationStatisticsTimesDesc.text = resources.getString(R.string.learn_overview_examination_statistics_times)
                            binding.tvLearnOverviewExaminationStatisticsCountDesc.text = resources.getString(R.string.exam_count)
                            // Posts a copy of the current value so the observer runs again and
                            // redraws the numbers for the new tab. If the current value is null,
                            // null is posted and the fields get null.
                            data.postValue(data.value?.copy())
                        }
                        binding.tvLearnOverview4Title2.setOnClickListener {
                            conLearnOverView4Index = 1
                            binding.tvLearnOverview4Title2.setBackgroundResource(R.drawable.shape_bg_r8_4d4d4d)
                            binding.tvLearnOverview4Title2.setTextColor(resources.getColor(R.color.color_FFE6E6E6))
                            binding.tvLearnOverview4Title1.background = null
                            binding.tvLearnOverview4Title1.setTextColor(resources.getColor(R.color.color_FF999999))
                            binding.tvLearnOverviewExaminationStatisticsTimesDesc.text = resources.getString(R.string.learn_overview_action_statistics_times)
                            binding.tvLearnOverviewExaminationStatisticsCountDesc.text = resources.getString(R.string.learn_overview_action_statistics_count)
                            data.postValue(data.value?.copy())
                        }
                        // Tab 0 reads learnOverViewInfo5, and any other index reads
                        // learnOverViewInfo6.
                        binding.tvLearnOverviewExaminationStatisticsTimes.setTextOrTransverseLine(
                            if (conLearnOverView4Index == 0) it?.learnOverViewInfo5?.paperNum else it?.learnOverViewInfo6?.paperNum)
                        binding.tvLearnOverviewExaminationStatisticsCount.setTextOrTransverseLine(
                            if(conLearnOverView4Index == 0) it?.learnOverViewInfo5?.paperUserNum else it?.learnOverViewInfo6?.paperUserNum)
                        // Strips the percent sign before setPercentage, so "85%" becomes "85"; a
                        // missing rate becomes an empty string.
                        binding.viewLearnOverviewExaminationStatisticsPercent.setPercentage(if (conLearnOverView4Index == 0) it?.learnOverViewInfo5?.paperPassRate?.replace("%", "") ?: "" else it?.learnOverViewInfo6?.paperPassRate?.replace("%", "") ?: "")
                    }
                    is ConLearnOverview5Binding -> {
                        // All three rank rows are reset first, so a shorter list on a later
                        // emission does not leave values from the previous one.
                        binding.viewLearnOverviewCourseRank1.apply {
                            tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_1)
                            tvRank1.setTextOrTransverseLine("1")
                            tvStoreName.setTextOrTransverseLine("")
                            tvStorePercent.setTextOrTransverseLine("")
                        }
                        binding.viewLearnOverviewCourseRank2.apply {
                            tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_2)
                            tvRank1.setTextOrTransverseLine("2")
                            tvStoreName.setTextOrTransverseLine("")
                            tvStorePercent.setTextOrTransverseLine("")
                        }
                        binding.viewLearnOverviewCourseRank3.apply {
                            tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_3)
                            tvRank1.setTextOrTransverseLine("3")
                            tvStoreName.setTextOrTransverseLine("")
                            tvStorePercent.setTextOrTransverseLine("")
                        }
                        // Only a non-empty list is used. Its first entries fill rows in order, up
                        // to three. For example, a list of two fills rows 1 and 2 and leaves row 3
                        // with the empty reset values.
                        it?.learnOverViewInfo7?.takeIf { it.isNotEmpty() }?.apply {
                            get(0).apply {
                                binding.viewLearnOverviewCourseRank1.apply {
                                    tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_1)
                                    tvRank1.setTextOrTransverseLine("1")
                                    tvStoreName.setTextOrTransverseLine(trainingName)
                                    tvStorePercent.setTextOrTransverseLine(studyNum)
                                }
                            }
                            if (size>=2){
                                get(1).apply {
                                    binding.viewLearnOverviewCourseRank2.apply {
                                        tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_2)
                                        tvRank1.setTextOrTransverseLine("2")
                                        tvStoreName.setTextOrTransverseLine(trainingName)
                                        tvStorePercent.setTextOrTransverseLine(studyNum)
                                    }
                                }
                            }
                            if (size>=3){
                                get(2).apply {
                                    binding.viewLearnOverviewCourseRank3.apply {
                                        tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_3)
                                        tvRank1.setTextOrTransverseLine("3")
                                        tvStoreName.setTextOrTransverseLine(trainingName)
                                        tvStorePercent.setTextOrTransverseLine(studyNum)
                                    }
                                }
                            }
                        }
                    }
                    is ConLearnOverview6Binding -> {
                        binding.viewLearnOverviewTraineeRank1.apply {
                            // The empty listener replaces any user-navigation listener set by a
                            // previous emission, so a row with no entry does nothing when clicked.
                            root.setOnClickListener {  }
                            tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_1)
                            tvRank1.setTextOrTransverseLine("1")
                            tvStoreName.setTextOrTransverseLine("")
                            tvStorePercent.setTextOrTransverseLine("")
                            tvStuCom.setTextOrTransverseLine("")
                            imStuHead.setImageResource(R.drawable.user_face)
                        }
                        binding.viewLearnOverviewTraineeRank2.apply {
                            root.setOnClickListener {  }
                            tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_2)
                            tvRank1.setTextOrTransverseLine("2")
                            tvStoreName.setTextOrTransverseLine("")
                            tvStorePercent.setTextOrTransverseLine("")
                            tvStuCom.setTextOrTransverseLine("")
                            imStuHead.setImageResource(R.drawable.user_face)
                        }
                        binding.viewLearnOverviewTraineeRank3.apply {
                            root.setOnClickListener {  }
                            tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_3)
                            tvRank1.setTextOrTransverseLine("3")
                            tvStoreName.setTextOrTransverseLine("")
                            tvStorePercent.setTextOrTransverseLine("")
                            tvStuCom.setTextOrTransverseLine("")
                            imStuHead.setImageResource(R.drawable.user_face)
                        }
                        // Fills up to three trainee rows from learnOverViewInfo8, following the
                        // same rules as the course ranking above.
                        it?.learnOverViewInfo8?.takeIf { it.isNotEmpty() }?.apply {
                            get(0).apply {
                                binding.viewLearnOverviewTraineeRank1.apply {
                                    root.setOnClickListener {
                                        // Opens user details only when the login holds the
                                        // USER_MANAGE_VIEW_USER privilege; otherwise the click
                                        // does nothing.
                                        if (LoginUtils.isPrivileges("USER_MANAGE_VIEW_USER")) {
                                            // A null userId is sent as -200.
                                            OvoRouter.build("/lib_contacts/UserInfoActivity").withInt("contactUserId", userId ?: -200).navigation()
                                        }
                                    }
                                    tvStoreName.setTextOrTransverseLine(showName)
                                    // A study time of "-" or null is shown as "--". For example,
                                    // "12" stays "12", while "-" becomes "--".
                                    tvStorePercent.setTextOrTransverseLine(if (studyTime == "-") "--" else studyTime ?: "--")
                                    tvStuCom.setTextOrTransverseLine(organizeName)
                                    // Shows user_face while the image loads and if loading fails.
                                    imStuHead.loadImage(staffImageUrl) {
                                        placeholder(R.drawable.user_face)
                                        error(R.drawable.user_face)
                                    }
                                }
                            }
                            if (size>=2){
                                get(1).apply {
                                    binding.viewLearnOverviewTraineeRank2.apply {
                                        root.setOnClickListener {
                                            if (LoginUtils.isPrivileges("USER_MANAGE_VIEW_USER")) {
                                                OvoRouter.build("/lib_contacts/UserInfoActivity").withInt("contactUserId", userId ?: -200).navigation()
                                            }
                                        }
                                        tvStoreName.setTextOrTransverseLine(showName)
                                        tvStorePercent.setTextOrTransverseLine(if (studyTime == "-") "--" else studyTime ?: "--")
                                        tvStuCom.setTextOrTransverseLine(organizeName)
                                        imStuHead.loadImage(staffImageUrl) {
                                            placeholder(R.drawable.user_face)
                                            error(R.drawable.user_face)
                                        }
                                    }
                                }
                            }
                            if (size>=3){
                                get(2).apply {
                                    binding.viewLearnOverviewTraineeRank3.apply {
                                        root.setOnClickListener {
                                            if (LoginUtils.isPrivileges("USER_MANAGE_VIEW_USER")) {
                                                OvoRouter.build("/lib_contacts/UserInfoActivity").withInt("contactUserId", userId ?: -200).navigation()
                                            }
                                        }
                                        tvStoreName.setTextOrTransverseLine(showName)
                                        tvStorePercent.setTextOrTransverseLine(if (studyTime == "-") "--" else studyTime ?: "--")
                                        tvStuCom.setTextOrTransverseLine(organizeName)
                                        imStuHead.loadImage(staffImageUrl) {
                                            placeholder(R.drawable.user_face)
                                            error(R.drawable.user_face)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The selected exam tab: 0 chooses learnOverViewInfo5 and any other value chooses
     * learnOverViewInfo6. It is written only by the tab listeners and read by the observer.
     */
    private var conLearnOverView4Index = 0
    /**
     * Starts a full reload. Requires initView to have run and the context to be an
     * AppCompatActivity.
     */
    override fun getNetData() {
        // Posting queues startLoading on the view's message queue, so it runs on the UI thread
        // after the current work there.
        binding.root.post {
            startLoading(binding.ivLoadingAnim, binding.ivLearnOverviewIcon)
        }
        // Cancels any earlier load before launching the next one.
        netDataJob?.cancel()
        netDataJob = (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO) {
            // One shared result object. Every loader writes its own part into it, and it is only
            // passed to finishLoading after the latch opens.
            val learnOverViewInfo = LearnOverViewInfo()
            // The count of 8 matches the eight loaders given the latch. If any path fails to count
            // down, await below never returns and finishLoading never runs.
            val countDownLatch = CountDownLatch(8)
            // Each loader is entered on Main, one after another, and is given the same latch and
            // result object; the four later ones also receive this view.
            withContext(Dispatchers.Main) { loadStudyInfo(countDownLatch, learnOverViewInfo) }
            withContext(Dispatchers.Main) { loadProjectDataInfo(countDownLatch, learnOverViewInfo) }
            withContext(Dispatchers.Main) { loadPlanDataInfo(countDownLatch, learnOverViewInfo) }
            withContext(Dispatchers.Main) { loadTrainingDataInfo(countDownLatch, learnOverViewInfo) }
            withContext(Dispatchers.Main) { loadPaperDataInfo(countDownLatch, learnOverViewInfo) }
            withContext(Dispatchers.Main) { loadOperateData(this@HomeItemLearnOverView, countDownLatch, learnOverViewInfo) }
            withContext(Dispatchers.Main) { loadTrainingRanking(this@HomeItemLearnOverView, countDownLatch, learnOverViewInfo) }
            withContext(Dispatchers.Main) { loadMemberRanking(this@HomeItemLearnOverView, countDownLatch, learnOverViewInfo) }
            // A blocking wait that occupies an IO thread until the count reaches zero, rather than
            // a suspending call.
            countDownLatch.await()
            // Hands the filled result to finishLoading on Main.
            withContext(Dispatchers.Main) { finishLoading(this@HomeItemLearnOverView, learnOverViewInfo) }
        }
    }
}
