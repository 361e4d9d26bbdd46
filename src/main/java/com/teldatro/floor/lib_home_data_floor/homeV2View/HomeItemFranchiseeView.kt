/*
 * Shows franchisee clue statistics as a home-page card. initView inflates the card, adds one
 * statistics section per "FRANCHISEE_CLUE_STATISTICS" child tag into the inherited viewList, and
 * observes the inherited data. Each emission rebinds every section's header, its all/my selector
 * and its count list. getNetData fetches the counts on a coroutine, waits on a latch for the
 * callback, then posts a FranchiseModel to data, which triggers that rebinding.
 * postNetData.rangeDate is the shared state here: the selector dialog writes it, and both the
 * request and the selector title read it.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.floor.lib_home_data_floor.view.ChooseHomeDataDateDialog
import com.teldatro.lib_common.databinding.ItemTextLeftRightBinding
import com.teldatro.lib_home_data_floor.R
import com.teldatro.lib_home_data_floor.databinding.ConClueStaticsOverviewBinding
import com.teldatro.lib_home_data_floor.databinding.HomeItemFranchiseeViewBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.CountItem
import com.teldatro.model.homItemData.FranchiseModel
import com.teldatro.model.homItemData.PostNetData
import com.teldatro.model.homeData.BoardTagEntity
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.utils.LoginUtils
import com.socks.library.KLog

import java.util.concurrent.CountDownLatch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import obrorex.yongxiang.com.timerulerslib.views.DeviceUtil

class HomeItemFranchiseeView : IHomeV2Action<FranchiseModel> {

    /**
     * Selector labels in index order: 0 is all clues and 1 is my clues, matching the rangeDate
     * values, so a dialog index can be stored directly as rangeDate.
     */
    private lateinit var listRangeDateChoose: MutableList<String>

    /**
     * rangeDate starts at 0 (all clues); 1 limits the request to the current user through
     * followUser.
     */
    val postNetData = PostNetData(0)

    /**
     * Holds the running fetch so that the next getNetData call can cancel it before launching
     * another.
     */
    private var netDataJob: Job? = null

    /**
     * Rebuilt on every click of the selector title.
     */
    private lateinit var chooseHomeDataDateDialog: ChooseHomeDataDateDialog

    lateinit var binding: HomeItemFranchiseeViewBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(listChild: MutableList<BoardTagEntity>?, context: Context) : super(listChild, context)

    override fun initView(listChild: List<BoardTagEntity>?, context: Context) {
        binding = HomeItemFranchiseeViewBinding.inflate(LayoutInflater.from(context), this, true)
        listRangeDateChoose = mutableListOf()
        listRangeDateChoose.add(resources.getString(R.string.all_clue))
        listRangeDateChoose.add(resources.getString(R.string.my_clue))
        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.Main) {
            // Clearing first keeps the section list from holding duplicates if initView runs
            // again.
            viewList.clear()
            listChild?.forEach {
                // Any other tag name adds nothing.
                when (it.tagName) {
                    "FRANCHISEE_CLUE_STATISTICS" -> {
                        viewList.add(ConClueStaticsOverviewBinding.inflate(LayoutInflater.from(context)).also { vb ->
                            binding.root.addView(vb.root.apply {
                                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the section takes
                                // full width, wraps its height and sits 8dp below the item above
                                // it.
                                layoutParams = RelativeLayout.LayoutParams(-1, -2).apply {
                                    topMargin = DeviceUtil.dip2px(8f).toInt()
                                }
                            })
                        })
                    }
                }
            }
        }
        // The activity acts as the lifecycle owner, and item may be null, so each read of its
        // counts below is null-guarded or forced.
        data.observe(context) { item ->
            viewList.forEach {
                when (it) {
                    is ConClueStaticsOverviewBinding -> {
                        // Only users with the all-inquiry privilege see the selector; its title
                        // follows rangeDate, with 1 showing my clue and any other value showing
                        // all clue.
                        if (LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_VIEW")) {
                            it.viewClueType.tvChooseTitle.visibility = View.VISIBLE
                            if (postNetData.rangeDate == 1) {
                                it.viewClueType.tvChooseTitle.text =
                                    context.getString(R.string.my_clue)
                            } else {
                                it.viewClueType.tvChooseTitle.text =
                                    context.getString(R.string.all_clue)
                            }
                        } else {
                            it.viewClueType.tvChooseTitle.visibility = View.GONE
                        }

                        // 线索统计标题
                        it.llHeader.setOnClickListener { _ ->
                            val tabPosition = if (LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_VIEW") &&
                                it.viewClueType.tvChooseTitle.text == context.getString(R.string.my_clue)
                            ) {
                                1
                            } else {
                                0
                            }
                            if (LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_VIEW") || LoginUtils.isPrivileges(
                                    "FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_VIEW"
                                )
                            ) {
                                OvoRouter.build("/lib_franchisee/ClueManagerActivity")
                                    .withInt("tabPosition", tabPosition).navigation()
                            }
                        }

                        // 全部|我的
                        it.viewClueType.tvChooseTitle.setOnClickListener { _ ->
                            val tvTitle = resources.getString(R.string.sort)
                            // The dialog preselects the current rangeDate; on a choice it updates
                            // the title, stores the index, dismisses and refetches, and that fetch
                            // emits data and rebinds this section.
                            chooseHomeDataDateDialog =
                                ChooseHomeDataDateDialog(context, tvTitle).builder()
                            chooseHomeDataDateDialog.setDateList(listRangeDateChoose)
                            chooseHomeDataDateDialog.setChooseIndex(postNetData.rangeDate)
                            chooseHomeDataDateDialog.setOnResult { chooseIndex ->
                                it.viewClueType.tvChooseTitle.text = listRangeDateChoose[chooseIndex]
                                KLog.d("FranchiseeClue", "chooseIndex:$chooseIndex")
                                KLog.d(
                                    "FranchiseeClue",
                                    "text:" + it.viewClueType.tvChooseTitle.text
                                )
                                postNetData.rangeDate = chooseIndex
                                val dataRange = postNetData.rangeDate
                                chooseHomeDataDateDialog.dismiss()
                                getNetData()
                            }
                            chooseHomeDataDateDialog.show()
                        }
                        it.rvFollowStage.layoutManager = LinearLayoutManager(context)
                        // Backing list for the adapter; the expand toggle below refills this same
                        // list in place, then notifies the adapter.
                        val listChild = mutableListOf<CountItem>()
                        // Example: with 7 counts the first 4 are shown and, since 7 ≥ 5, the
                        // bottom toggle appears; with exactly 4 counts all are shown and there is
                        // no toggle.
                        item?.clueCounts?.let { list ->
                            listChild.addAll(if (list.size > 4) list.subList(0, 4) else list)
                        }
                        if ((item?.clueCounts?.size ?: 0) >= 5) {
                            it.llBottom.visibility = VISIBLE
                        } else {
                            it.llBottom.visibility = GONE
                        }
                        // Every rebind resets the toggle to its collapsed label and arrow,
                        // matching the four-item list built above.
                        it.tvExpandTip.text = context.getString(R.string.tab_more)
                        it.ivArrow.setImageResource(R.drawable.ico_down_arrow)
                        it.llBottom.setOnClickListener { _ ->
                            listChild.clear()
                            // The toggle state is read from the label text: "more" expands to all
                            // counts, otherwise the list collapses back to the first four.
                            if (it.tvExpandTip.text == context.getString(R.string.tab_more)) {
                                it.tvExpandTip.text = context.getString(R.string.close_more_reply)
                                it.ivArrow.setImageResource(R.drawable.ico_up_arrow_black)
                                listChild.addAll(item!!.clueCounts)
                            } else {
                                it.tvExpandTip.text = context.getString(R.string.tab_more)
                                it.ivArrow.setImageResource(R.drawable.ico_down_arrow)
                                listChild.addAll(item!!.clueCounts.subList(0, 4))
                            }
                            it.rvFollowStage.adapter?.notifyDataSetChanged()
                        }
                        it.rvFollowStage.adapter =
                            object : BaseBindingAdapter<ItemTextLeftRightBinding, CountItem>(listChild) {
                                // Each row shows the count's name on the left and its number on
                                // the right.
                                override fun convert(holder: VBViewHolder<ItemTextLeftRightBinding>, item: CountItem) {
                                    holder.vb.tvLeft.text = item.name
                                    holder.vb.tvRight.text = item.count.toString()
                                }
                            }
                        // Without either view privilege, an empty state with a no-data message
                        // replaces the list; because this runs last, its hiding of the toggle
                        // overrides the visibility set above.
                        if (LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_VIEW") ||
                            LoginUtils.isPrivileges(
                                "FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_VIEW"
                            )
                        ) {
                            it.stateView.showContent()
                            it.rvFollowStage.visibility = View.VISIBLE
                        } else {
                            it.stateView.setEmptyResource(R.layout.view_empty_dark)
                            it.stateView.showEmptyWithMsg(context.getString(R.string.pos_entry_nodata))
                            it.rvFollowStage.visibility = View.GONE
                            it.llBottom.visibility = View.GONE

                        }

                    }
                }
            }
        }

    }

    override fun getNetData() {
        // The loading animation is posted to the root's message queue so it starts on the main
        // thread.
        binding.root.post {
            startLoading(binding.ivLoadingAnim, binding.ivFranchiseeIcon)
        }
        // Any earlier fetch is cancelled before the new job is assigned.
        netDataJob?.cancel()
        netDataJob = (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO) {

            // The model starts with default counts and keeps them when the request fails, so every
            // callback path still posts a model.
            val model = FranchiseModel()
            // The count is 1 and each callback branch counts down once, which releases the await
            // on the IO thread.
            val countDownLatch = CountDownLatch(1)

            // The request is built and issued on the main thread, while the wait for its result
            // stays on IO.
            withContext(Dispatchers.Main) {
                val params = OkHttpRequestParams()
                val jsonObject = JSONObject().apply {
                    // groupId comes from the cached user; followUser is added only when rangeDate
                    // is 1, i.e. "my clues".
                    put("groupId", LoginUtils.getCachedUser()?.groupId)
                    if (postNetData.rangeDate == 1) put("followUser", LoginUtils.getCachedUserId())
                }
                params.applicationJson(jsonObject)
                HomePageApi.getInstance().getClueStatistics(params,
                    object : OnResponseCallback<ArrayList<CountItem>>() {
                        override fun onSuccess(countItems: ArrayList<CountItem>?) {
                            super.onSuccess(countItems)
                            // A null list leaves the model's default counts in place.
                            countItems?.let {
                                model.clueCounts = it
                            }
                            countDownLatch.countDown()
                        }

                        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                            super.onSuccessError(resultCode, errorMessage)
                            countDownLatch.countDown()
                        }

                        override fun onSuccessError(stat: Stat?) {
                            super.onSuccessError(stat)
                            countDownLatch.countDown()
                        }

                        override fun onFailure(httpStatusCode: Int, errorMessage: String?) {
                            super.onFailure(httpStatusCode, errorMessage)
                            countDownLatch.countDown()
                        }

                    })
            }
            // Blocks this IO coroutine's thread until one of the callbacks counts down.
            countDownLatch.await()
            withContext(Dispatchers.Main) {
                // Publishing the model drives the observer in initView to rebind every section;
                // the loading animation is stopped afterwards.
                data.postValue(model)
                stopLoading(binding.ivLoadingAnim, binding.ivFranchiseeIcon)
            }
        }
    }
}
