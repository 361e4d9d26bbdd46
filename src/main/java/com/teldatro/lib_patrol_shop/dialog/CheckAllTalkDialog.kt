/*
 * Shows one shop check item's feedback in a bottom sheet. Swipeable pages cover recent problems,
 * customer reviews and AI detection events, and the reviews page is left out when the app runs in
 * the isMiniSo variant. builder() runs once after the view exists. It fills the header and builds
 * the tabs and pages as two parallel lists. It gives each page's RecyclerView an adapter, a chart
 * header, an empty view and a scroll listener, then starts the requests. Each response fills its
 * adapter and passes CruiseChartInfo rows to drawChart1, which draws bars on the left axis and a
 * line on the right. Scrolling any page collapses or restores the shared head view through two
 * height animations guarded by isAnimPlaying.
 */
package com.teldatro.lib_patrol_shop.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.DialogCheckAllTalkBinding
import com.teldatro.lib_patrol_shop.databinding.DialogRecAllTalk1Binding
import com.teldatro.lib_patrol_shop.databinding.DialogRecAllTalk2Binding
import com.teldatro.lib_patrol_shop.databinding.ItemAiCheckInfoBinding
import com.teldatro.lib_patrol_shop.databinding.ItemCustomerTestimonialsDialogUseBinding
import com.teldatro.lib_patrol_shop.databinding.ItemProblemDetailInfoBinding
import com.teldatro.lib_patrol_shop.databinding.ItemProblemMarkerDialogBinding
import com.teldatro.lib_patrol_shop.databinding.LayoutAiCheckChartBinding
import com.teldatro.lib_patrol_shop.databinding.LayoutCustomerChartBinding
import com.teldatro.lib_patrol_shop.databinding.LayoutEmptyDialogViewBinding
import com.teldatro.lib_patrol_shop.databinding.LayoutProblemChartBinding
import com.teldatro.lib_patrol_shop.widgets.ProblemOptinsWindow
import com.teldatro.libproblem.activity.ProblemDetailNewActivity
import com.teldatro.model.base.TabEntity
import com.teldatro.model.cruise.AiDailyEventCountChangeItem
import com.teldatro.model.cruise.AiLogEventPage
import com.teldatro.model.cruise.AiLogEventSimple
import com.teldatro.model.cruise.CommentDetail
import com.teldatro.model.cruise.CruiseChartInfo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.Detail
import com.teldatro.model.cruise.PersonTalkInfo
import com.teldatro.model.cruise.PersonTalkPostInfo
import com.teldatro.model.cruise.RecentProblemInfo
import com.teldatro.model.cruise.VisibleOrganizesList
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.adapter.ViewPagerBindViewAdapter
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil

import java.text.DecimalFormat

/**
 * context is used for strings, inflation and starting activities, and is cast to Activity in
 * several places, so it must be one. dataInput supplies the title, priority, top-five flags and
 * viewShopId, which is sent as the item id in every request. depId is the department sent with
 * each request.
 */
class CheckAllTalkDialog(
    private var context: Context,
    private var dataInput: CruiseShopDBviewListObj?,
    private var depId: Int,
    private val httpTaskKey: String? = "",
) : BottomSheetDialogFragment(), HttpCycleContext {
    /**
     * The key comes from the constructor and defaults to "". Because every CruiseShopParamsSet
     * call below receives this dialog as its HttpCycleContext, all requests from this dialog share
     * this key.
     */
    override fun getHttpTaskKey(): String? {
        return httpTaskKey
    }

    /**
     * Looks up a resource string and then passes it through CompanyConfigUtils.translateAlias, so
     * company-specific wording replaces the default text wherever this helper is used instead of
     * context.getString.
     */
    private fun getAliasString(resId: Int): String {
        return CompanyConfigUtils.translateAlias(context, context.getString(resId))
    }

    /**
     * Assigned in onCreateView. builder() and both head animations read it, so none of them may
     * run before the view has been created.
     */
    private lateinit var binding: DialogCheckAllTalkBinding
    /**
     * Written by both the pager callback and the tab listener so it always holds the page last
     * selected by either control.
     */
    private var mCurrentPosition = 0

    /**
     * mTabs and mViewBindingList are appended in the same order, so a tab index equals a pager
     * index. Page 0 is always the problem list and the last page is always the AI list. Index 1 is
     * the reviews page only when three pages exist.
     */
    private val mTabs: ArrayList<CustomTabEntity> = ArrayList()
    private val mViewBindingList: MutableList<ViewBinding> = ArrayList()

    /**
     * The default dialog is kept. Its show listener then resizes the sheet, because the
     * design_bottom_sheet container and its behavior can only be looked up once the dialog is on
     * screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val layout = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // If the material layout lacks the sheet container, the sheet keeps its default size
            // and state.
            if (layout == null) {
                return@setOnShowListener
            }
            val behavior = BottomSheetBehavior.from(layout)
            // Opening straight into STATE_EXPANDED, with a peek height of 0 and hiding disabled,
            // means the user never sees a half-open sheet and cannot swipe it away; it closes only
            // through dismiss().
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // 全屏展开，不要存在中间状态
            behavior.peekHeight = 0
            behavior.isHideable = false
            val layoutParams = layout.layoutParams
            // The sheet is the screen height minus 60 raw pixels, not dp. For example, a 2400 px
            // tall display gives a 2340 px sheet, which leaves a strip of the activity visible
            // above it.
            layoutParams.height = resources.displayMetrics.heightPixels - 60
            layout.layoutParams = layoutParams
            // The callback receives this fragment, so the callback class can act on the dialog
            // while the sheet's state changes.
            behavior.addBottomSheetCallback(CheckAllTalkDialogBottomSheetCallback(this))
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the host Activity's inflater rather than the inflater passed in, so the cast fails
        // if context is not an Activity.
        binding = DialogCheckAllTalkBinding.inflate((context as Activity).layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before onCreateDialog, because a DialogFragment reads its style
        // and theme when it builds the dialog.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called from onViewCreated so that binding is already inflated when builder() wires the
        // views.
        builder()
    }

    /**
     * Labels for the problem donut. The order matches the datas slots and the colors list in
     * setLayoutProblemChartView1Data, so a slice index picks its title directly.
     */
    private val problemTypeArray: Array<Int> = arrayOf(
        R.string.message_remote_cruise_shop,
        R.string.btn_manage_xianxun,
        R.string.stores_introspection,
        R.string.sence_sence_task,
        R.string.bird_discovery,
        R.string.other_come_from
    )

    /**
     * Height of the head view, saved when it collapses so startVisibleAnim can grow it back to the
     * same size. It stays 0 until the first collapse.
     */
    private var headViewHeight = 0
    /**
     * True while either head animation runs. Both animations check it, so a collapse and an expand
     * never overlap.
     */
    private var isAnimPlaying = false

    /**
     * Sets up the whole dialog in one pass: header, tabs, pages, three adapters, then the three
     * loads. The order matters, because the response callbacks use menuFunc, the adapters and the
     * chart header bindings, which must be assigned first. It returns the dialog itself.
     */
    private fun builder(): CheckAllTalkDialog {
        binding.imCloseDialog.setOnClickListener {
            dismiss()
        }
        // The shop name can contain a literal backslash followed by n. For example "A\nB" typed as
        // text becomes two lines, A and B. A null name gives an empty title.
        val stringBuilder = dataInput?.viewShopName?.replace("\\n", "\n")?.let { StringBuffer(it) }
        binding.tvCheckInfoTitle.text = stringBuilder?.toString() ?: ""
        // Priority 1, 2 and 3 show the low, middle and high icons. Any other value, including
        // null, hides the icon.
        when (dataInput?.priority) {
            1 -> {
                binding.ivPriority.visibility = View.VISIBLE
                binding.ivPriority.setImageResource(R.drawable.ico_priority_low)
            }

            2 -> {
                binding.ivPriority.visibility = View.VISIBLE
                binding.ivPriority.setImageResource(R.drawable.ico_priority_middle)
            }

            3 -> {
                binding.ivPriority.visibility = View.VISIBLE
                binding.ivPriority.setImageResource(R.drawable.ico_priority_high)
            }

            else -> {
                binding.ivPriority.visibility = View.GONE
            }
        }
        // Each tag shows only when its flag is exactly the string "1"; null or any other text
        // hides it.
        binding.tagEnterpriseTop.visibility =
            if (dataInput?.unqualifiedTop5Enterprise == "1") View.VISIBLE
            else View.GONE
        binding.tagShopTop.text =
            getAliasString(R.string.check_item_tips_shop)
        binding.tagShopTop.visibility =
            if (dataInput?.unqualifiedTop5Dept == "1") View.VISIBLE
            else View.GONE
        // INVISIBLE is used instead of GONE when neither tag applies, so the tag row keeps its
        // height and the header layout stays the same for every shop.
        if (dataInput?.unqualifiedTop5Enterprise == "1" || dataInput?.unqualifiedTop5Dept == "1") {
            binding.topTagLayout.visibility = View.VISIBLE
        } else {
            binding.topTagLayout.visibility = View.INVISIBLE
        }

        mTabs.add(TabEntity(context.getString(R.string.shop_tour_feedback)))
        mViewBindingList.add(
            DialogRecAllTalk1Binding.inflate(layoutInflater)
        )


        // The reviews page is created only when the isMiniSo flag is not true. A null VersionUtil
        // counts as not isMiniSo.
        val versionUtil = VersionUtil.getInstance(binding.root.context)
        if (versionUtil?.isMiniSo != true) {
            mTabs.add(TabEntity(context.getString(R.string.customer_reviews)))
            mViewBindingList.add(
                DialogRecAllTalk2Binding.inflate(layoutInflater)
            )
        }
        // The AI page reuses the DialogRecAllTalk1Binding layout of the problem page. This is why
        // the code below casts the last page to that type.
        mTabs.add(TabEntity(context.getString(R.string.display_ai_detection)))
        mViewBindingList.add(
            DialogRecAllTalk1Binding.inflate(layoutInflater)
        )

        // The tab titles are set from mTabs, so the tabs and pages match one to one.
        binding.ctlTabLayout.setTabData(mTabs)
        binding.viewPager.isEnabled = true
        // There are at most three pages, so a limit of 3 keeps every page built. Each list then
        // keeps its data and scroll position when the user switches tabs.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = ViewPagerBindViewAdapter(mViewBindingList) { viewBinding, _ ->
            viewBinding.root
        }
        // Swiping the pager moves the tab strip, and selecting a tab moves the pager. The two
        // listeners keep both controls and mCurrentPosition in step.
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.ctlTabLayout.currentTab = position
                mCurrentPosition = position
            }
        })
        binding.ctlTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
                mCurrentPosition = position
            }

            // Tapping the tab that is already selected does nothing.
            override fun onTabReselect(position: Int) {

            }
        })
        //设置第一页
        menuFunc = ProblemOptinsWindow(context as Activity,
            { it, str: String ->
                currentChooseIndex = it
                // The filter menu callback receives the chosen index and its label. It stores the
                // index, shows the label in the first row's chooser and re-filters the problem
                // list, where index 0 means no filter, then closes the menu.
                tvChooseView.text = str
                filterData1()
                menuFunc.dismiss()
            })

        // Binds one problem row. Position 0 of the adapter is the chart header, so data rows start
        // at layoutPosition 1.
        problemListAdapter = object :
            BaseBindingAdapter<ItemProblemDetailInfoBinding, Detail>() {
            override fun convert(
                holder: VBViewHolder<ItemProblemDetailInfoBinding>,
                item: Detail
            ) {
                val vb = holder.vb
                // Only the first data row (layoutPosition 1) shows the type chooser and the top
                // decoration.
                if (holder.layoutPosition - 1 == 0) {
                    vb.conChooseType.visibility = View.VISIBLE
                    vb.chooseOptInfo.setOnClickListener {
                        menuFunc.showAsDropDown(vb.chooseOptInfo, 0, 0)
                    }
                    // tvChooseView is assigned here, on the same branch that adds the click that
                    // opens the menu. This way the menu callback always finds it set.
                    tvChooseView = vb.chooseOptInfo
                } else {
                    vb.conChooseType.visibility = View.GONE
                }
                vb.imHead.visibility =
                    if (holder.layoutPosition - 1 == 0) View.VISIBLE else View.GONE
                // With the header at position 0, the last data row sits at layoutPosition equal to
                // the list size. For example, with 5 filtered items, only position 5 shows the
                // bottom decoration.
                vb.imBottom.visibility =
                    if (holder.layoutPosition == currentShowData.size) View.VISIBLE else View.GONE
                // Several sourceType codes share one label. For example, 8, 14 and 15 all show the
                // same source, and any code not listed, including null, falls back to the "other"
                // label.
                vb.tvFromType.text = when (item.sourceType) {
                    8,14,15 -> context.getString(R.string.btn_manage_xianxun)
                    9,13 -> context.getString(R.string.shop_choose_title_str)
                    12,17 -> getAliasString(R.string.stores_introspection)
                    1 -> context.getString(R.string.sence_sence_task)
                    16 -> context.getString(R.string.bird_discovery)
                    10 -> context.getString(R.string.str_capture_contrast)
                    11 -> context.getString(R.string.str_real_time_monitoring)
                    else -> {
                        context.getString(R.string.other_come_from)
                    }
                }
                // Tapping a row opens ProblemDetailNewActivity with a scene transition animation
                // built from the host Activity.
                vb.root.setOnClickListener {
                    val intent = Intent(
                        this@CheckAllTalkDialog.context,
                        ProblemDetailNewActivity::class.java
                    )
                    val bundle = Bundle()
                    // The id is passed as a string extra; a null id is sent as an empty string.
                    bundle.putString("INTENT_ROOT_ID_TAG", item.id?.toString() ?: "")
                    intent.putExtras(bundle)
                    this@CheckAllTalkDialog.context.startActivity(
                        intent,
                        ActivityOptions.makeSceneTransitionAnimation(
                            this@CheckAllTalkDialog.context as Activity
                        ).toBundle()
                    )
                }
                vb.tvProblemUsrName.text = item.createUserName
                // When a problem has neither text nor pictures, the row shows a fixed placeholder
                // text and hides the picture strip.
                if (item.description.isNullOrBlank() &&
                    item.pictureUseUrl.isNullOrEmpty()
                ) {
                    vb.recPicList.visibility = View.GONE
                    vb.tvProblemContent.text = context.getString(R.string.discover_problems)
                } else {
                    vb.tvProblemContent.text = item.description
                    vb.recPicList.visibility = if (item.pictureUseUrl.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                // Only the part before the first space is shown. For example, "d t" shows "d", and
                // a null time shows nothing.
                vb.tvProblemTime.text = item.createTimeShow?.split(" ")?.getOrNull(0) ?: ""
                if (item.pictureUseUrl.isNullOrEmpty().not()) {
                    vb.recPicList.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // A horizontal picture list is built only when pictures exist. The adapter
                    // receives the dialog, the row binding and the item, and is filled with a copy
                    // of pictureUseUrl.
                    val picAdapter = CheckAllTalkDialogBuilder6Convert3(this@CheckAllTalkDialog, vb, item)
                    picAdapter.setNewInstance(item.pictureUseUrl?.toMutableList())
                    vb.recPicList.adapter = picAdapter
                }
            }
        }

        (mViewBindingList[0] as DialogRecAllTalk1Binding).recTagList.layoutManager =
            LinearLayoutManager(context)
        // The empty view is shown by the adapter when it has no rows.
        layoutEmptyDialogView1Binding = LayoutEmptyDialogViewBinding.inflate(
            layoutInflater
        )
        problemListAdapter.setEmptyView(layoutEmptyDialogView1Binding.root)
        // The chart header goes through translateViewTree, so its labels get the company's wording
        // before it is attached as adapter position 0.
        layoutProblemChartBinding1 = LayoutProblemChartBinding.inflate(layoutInflater)
        CompanyConfigUtils.translateViewTree(layoutProblemChartBinding1.root)
        problemListAdapter.setHeaderView(
            layoutProblemChartBinding1.root
        )
        (mViewBindingList[0] as DialogRecAllTalk1Binding).recTagList.adapter =
            problemListAdapter
        (mViewBindingList[0] as DialogRecAllTalk1Binding).recTagList.addOnScrollListener(listener)
        // Requested only after the adapter, header and menu exist, because its callback writes to
        // all three.
        getListData1()


        val versionUtil2 = VersionUtil.getInstance(binding.root.context)
        if (versionUtil2?.isMiniSo != true) {
            // The reviews adapter is built only when the reviews page was added, which puts that
            // page at index 1.
            if (mViewBindingList.size > 1) {
                // Binds one review, with the header at position 0 as in the problem list.
                problemListAdapter2 = object : BaseBindingAdapter<ItemCustomerTestimonialsDialogUseBinding, CommentDetail>() {
                    override fun convert(
                        holder: VBViewHolder<ItemCustomerTestimonialsDialogUseBinding>,
                        item: CommentDetail
                    ) {
                        holder.vb.imHead.visibility =
                            if (holder.layoutPosition - 1 == 0) View.VISIBLE else View.GONE
                        // This bottom check uses allListData2, the list last handed to this
                        // adapter.
                        holder.vb.imBottom.visibility =
                            if (holder.layoutPosition == allListData2.size) View.VISIBLE else View.GONE

                        holder.vb.tvCustomerName.text =
                            item.consumer

                        // The comment time is reformatted with the MM_DD_HH_MM_EN style of
                        // DateChangeUtils.
                        holder.vb.tvDate.text = DateChangeUtils.StringToString(
                            item.commentTime,
                            DateChangeUtils.DateStyle.MM_DD_HH_MM_EN
                        )

                        holder.vb.tvScore.text = item.score.toString()
                        // A null score gives an empty star rating of 0.
                        holder.vb.rbStar.rating = item.score?.toFloat() ?: 0F
                        holder.vb.tvTestimonialsFrom.text = item.platform

                        // platformId 1 to 4 each pick a colored badge. Other ids set no background
                        // here.
                        when (item.platformId) {
                            1 -> {
                                holder.vb.tvTestimonialsFrom.setBackgroundResource(R.drawable.bg_radius_4_ffd100)
                            }

                            2 -> {

                                holder.vb.tvTestimonialsFrom.setBackgroundResource(R.drawable.bg_radius_4_ff744a)
                            }

                            3 -> {

                                holder.vb.tvTestimonialsFrom.setBackgroundResource(R.drawable.bg_radius_4_02b6fd)
                            }

                            4 -> {

                                holder.vb.tvTestimonialsFrom.setBackgroundResource(R.drawable.bg_radius_4_1e343e)
                            }
                        }

                        holder.vb.tvContent.text = item.comment
                        // Posted so the check runs after the TextView has been laid out, when
                        // StringUtils.isEllipsized can tell whether the text is cut off. The
                        // expand link shows only for cut-off text.
                        holder.vb.tvContentExpand.post {
                            if (!StringUtils.isEllipsized(holder.vb.tvContent, item.comment)) {
                                holder.vb.tvContentExpand.visibility = View.GONE
                            } else {
                                holder.vb.tvContentExpand.visibility = View.VISIBLE
                            }
                        }
                        if (!StringUtils.isBlank(item.replyContent)) {
                            holder.vb.clReplay.visibility = View.VISIBLE
                            // The reply time is the text between 【 and 】 in replyContent,
                            // reformatted like the comment time.
                            val time = StringUtils.getMiddleString(item.replyContent, "【", "】")
                            holder.vb.tvReplayTime.text = DateChangeUtils.StringToString(
                                time,
                                DateChangeUtils.DateStyle.MM_DD_HH_MM_EN
                            )
                            // When the reply contains "商家:", the text from that marker up to, but
                            // not including, the last character is kept, and then the marker is
                            // removed. For example, "【x】商家:thanks!" becomes "thanks". Otherwise
                            // the whole reply is shown.
                            holder.vb.tvReplayContent.text =
                                if (item.replyContent?.contains("商家:") == true) item.replyContent?.let { part ->
                                    part.substring(
                                        part.indexOf("商家:"),
                                        part.length-1
                                    ).replace("商家:", "")
                                } else item.replyContent
                            holder.vb.tvReplayExpand.post {
                                if (!StringUtils.isEllipsized(
                                        holder.vb.tvReplayContent,
                                        item.replyContent
                                    )
                                ) {
                                    holder.vb.tvReplayExpand.visibility = View.GONE
                                } else {
                                    holder.vb.tvReplayExpand.visibility = View.VISIBLE
                                }
                            }
                        } else {
                            holder.vb.clReplay.visibility = View.GONE
                        }

                        // emotionType -1, 0 and 1 pick negative, neutral and positive faces. Any
                        // other value, or null, shows the neutral face.
                        when (item.emotionType) {
                            -1 -> {
                                holder.vb.ivLikeFace.setImageResource(R.drawable.ico_emotion_negative)
                            }

                            0 -> {
                                holder.vb.ivLikeFace.setImageResource(R.drawable.ico_emotion_mid)
                            }

                            1 -> {
                                holder.vb.ivLikeFace.setImageResource(R.drawable.ico_emotion_positive)
                            }

                            else -> holder.vb.ivLikeFace.setImageResource(R.drawable.ico_emotion_mid)
                        }
                        // The link's current text decides the action. If it reads "expand", the
                        // text opens to 100 lines and the label flips. Otherwise it folds back to
                        // 4 lines.
                        holder.vb.tvContentExpand.setOnClickListener {
                            if (holder.vb.tvContentExpand.text == getString(R.string.handover_expand)) {
                                holder.vb.tvContentExpand.text = getString(R.string.handover_unexpand)
                                holder.vb.tvContent.maxLines = 100
                            } else {
                                holder.vb.tvContentExpand.text = getString(R.string.handover_expand)
                                holder.vb.tvContent.maxLines = 4
                            }
                        }
                        holder.vb.tvReplayExpand.setOnClickListener {
                            if (holder.vb.tvReplayExpand.text == getString(R.string.handover_expand)) {
                                holder.vb.tvReplayExpand.text = getString(R.string.handover_unexpand)
                                holder.vb.tvReplayContent.maxLines = 100
                            } else {
                                holder.vb.tvReplayExpand.text = getString(R.string.handover_expand)
                                holder.vb.tvReplayContent.maxLines = 4
                            }
                        }

                    }

                }

                (mViewBindingList[1] as DialogRecAllTalk2Binding).recTagList.layoutManager =
                    LinearLayoutManager(context)
                // The reviews page gets its own empty view, because one view cannot be attached to
                // two adapters.
                layoutEmptyDialogView1Binding1 = LayoutEmptyDialogViewBinding.inflate(
                    layoutInflater
                )
                problemListAdapter2.setEmptyView(layoutEmptyDialogView1Binding1.root)
                // The reviews chart header becomes adapter position 0 of the reviews list.
                layoutCustomerChartBinding2 = LayoutCustomerChartBinding.inflate(layoutInflater)

                problemListAdapter2.setHeaderView(
                    layoutCustomerChartBinding2.root
                )
                // A vertical divider drawn with divider_e5e5e5 separates review rows. The cast
                // assumes the drawable exists.
                val lineDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
                lineDecoration.setDrawable(
                    (ContextCompat.getDrawable(

                        context,
                        R.drawable.divider_e5e5e5
                    ) as Drawable)
                )
                (mViewBindingList[1] as DialogRecAllTalk2Binding).recTagList.addItemDecoration(
                    lineDecoration
                )
                (mViewBindingList[1] as DialogRecAllTalk2Binding).recTagList.adapter =
                    problemListAdapter2
                (mViewBindingList[1] as DialogRecAllTalk2Binding).recTagList.addOnScrollListener(
                    listener2
                )

                // Requested after the adapter and header are set, because its callback fills both.
                getListData2()
            }

        }
        // Binds one AI event. It shows the event name, time and one optional image, with the
        // header at position 0.
        problemListAdapter1 =
            object : BaseBindingAdapter<ItemAiCheckInfoBinding, AiLogEventSimple>() {
                override fun convert(
                    holder: VBViewHolder<ItemAiCheckInfoBinding>,
                    item: AiLogEventSimple
                ) {
                    val vb = holder.vb
                    if (holder.layoutPosition - 1 == 0) {
                        vb.conChooseType.visibility = View.VISIBLE
                    } else {
                        vb.conChooseType.visibility = View.GONE
                    }
                    vb.imHead.visibility =
                        if (holder.layoutPosition - 1 == 0) View.VISIBLE else View.GONE
                    // Unlike the other lists, the last row is found by comparing
                    // bindingAdapterPosition with itemCount minus one.
                    vb.imBottom.visibility = if (holder.bindingAdapterPosition == problemListAdapter1.itemCount-1) View.VISIBLE else View.GONE
                    vb.tvProblemContent.text = item.name
                    vb.tvProblemTime.text = item.createTime
                    if (item.imageUrl.isNullOrEmpty()) {
                        vb.recPicList.visibility = View.GONE
                    } else {
                        vb.recPicList.visibility = View.VISIBLE
                        vb.recPicList.layoutManager =
                            LinearLayoutManager(
                                context,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                        val picAdapter = CheckAllTalkDialogBuilder8Convert1(this@CheckAllTalkDialog, vb, item)
                        // The event has a single imageUrl, wrapped in a one-item list for the
                        // horizontal picture adapter.
                        picAdapter.setNewInstance(listOf(item.imageUrl).toMutableList())
                        vb.recPicList.adapter = picAdapter
                    }
                }
            }

        (mViewBindingList[mViewBindingList.size-1] as DialogRecAllTalk1Binding).recTagList.layoutManager =
            LinearLayoutManager(context)
        // This reuses the layoutEmptyDialogView1Binding field for the AI page. The problem adapter
        // keeps the root view it was given earlier, but the field now points to the AI page's
        // empty view.
        layoutEmptyDialogView1Binding = LayoutEmptyDialogViewBinding.inflate(
            layoutInflater
        )
        problemListAdapter1.setEmptyView(layoutEmptyDialogView1Binding.root)
        // The AI chart header becomes adapter position 0 of the AI list.
        layoutAiCheckChartBinding = LayoutAiCheckChartBinding.inflate(layoutInflater)

        problemListAdapter1.setHeaderView(
            layoutAiCheckChartBinding.root
        )
        (mViewBindingList[mViewBindingList.size-1] as DialogRecAllTalk1Binding).recTagList.adapter =
            problemListAdapter1
        (mViewBindingList[mViewBindingList.size-1] as DialogRecAllTalk1Binding).recTagList.addOnScrollListener(
            listener3
        )
        // Starts both AI requests, the daily chart and page 1 of the event list.
        getListData3()
        return this
    }

    /**
     * Set by the daily-count response. Both AI callbacks read it so the empty view shows only when
     * neither a chart nor any event exists.
     */
    private var hasAiChartData = false

    /**
     * Turns daily counts into chart rows: the event count becomes a bar and changePercent becomes
     * the line value. Null or empty input returns early and leaves the chart as it was.
     */
    private fun setLayoutAiCheckChartView1Data(infos: List<AiDailyEventCountChangeItem>?) {
        if (infos.isNullOrEmpty()) return
        val dayChartDatas = mutableListOf<CruiseChartInfo>()

        // For example, a date whose dash-separated parts are a, 05 and 07 gets the label "05-07".
        // A null count or percent becomes 0.
        infos.forEachIndexed { _, item ->
            dayChartDatas.add(
                CruiseChartInfo(
                    item.date?.getDayWithStr(),
                    item.eventCount?.toFloat() ?: 0f, item.changePercent ?: 0f
                )
            )
        }
        drawChart1(dayChartDatas, layoutAiCheckChartBinding.lineChart)
    }

    /**
     * Index chosen in the filter menu. 0 shows every problem; any other value keeps only details
     * whose type text contains that number.
     */
    private var currentChooseIndex = 0
    private lateinit var menuFunc: ProblemOptinsWindow
    private lateinit var tvChooseView: TextView
    private lateinit var layoutEmptyDialogView1Binding: LayoutEmptyDialogViewBinding
    private lateinit var layoutEmptyDialogView1Binding1: LayoutEmptyDialogViewBinding
    private lateinit var layoutEmptyDialogView2Binding: LayoutEmptyDialogViewBinding
    private lateinit var layoutProblemChartBinding1: LayoutProblemChartBinding
    private lateinit var layoutCustomerChartBinding2: LayoutCustomerChartBinding
    private lateinit var layoutAiCheckChartBinding: LayoutAiCheckChartBinding
    /**
     * The three adapters are assigned in builder() and used by the response callbacks and scroll
     * code, so those must not run before builder().
     */
    private lateinit var problemListAdapter: BaseBindingAdapter<ItemProblemDetailInfoBinding, Detail>
    private lateinit var problemListAdapter1: BaseBindingAdapter<ItemAiCheckInfoBinding, AiLogEventSimple>
    private lateinit var problemListAdapter2: BaseBindingAdapter<ItemCustomerTestimonialsDialogUseBinding, CommentDetail>
    /**
     * allListData holds every detail from the last response. currentShowData is the filtered
     * subset shown in the list, and its size also marks the last row.
     */
    private val allListData = mutableListOf<Detail>()
    private var currentShowData = mutableListOf<Detail>()
    /**
     * Scroll listener of the problem page. Scrolling down collapses the shared head, and coming to
     * rest at the very top restores it.
     */
    private var listener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                // 顶部完全滑出
                // 回位
                startVisibleAnim()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val scrollOffset = recyclerView.computeVerticalScrollOffset() //当前位置
            // Collapses only on downward movement once more than 50 px of the list have scrolled
            // past. Small scrolls near the top keep the head.
            if (dy > 0 && scrollOffset > 50) {
                // 顶部已经滑出50像素
                startGoneAnim()
            }

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun filterData1() {
        currentShowData = allListData.filter {
            if (currentChooseIndex != 0) {
                it.type?.contains(currentChooseIndex.toString()) == true
            } else {
                true
            }
        }.toMutableList()
        problemListAdapter.setNewInstance(currentShowData)
    }

    /**
     * Loads recent problems for depId and the item id. A viewShopId that is not numeric is sent as
     * null.
     */
    private fun getListData1() {
        CruiseShopApi.getInstance().getRecentProlem(
            CruiseShopParamsSet.getRecentProlemParams(
                this,
                depId,
                dataInput?.viewShopId?.toIntOrNull()
            ),
            object : OnResponseStringCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // The response is raw JSON parsed into RecentProblemInfo. A null result leaves
                    // the list empty.
                    val wechatInfo = GsonUtils.fromJson<RecentProblemInfo>(
                        data,
                        object : TypeToken<RecentProblemInfo?>() {}.type
                    )
                    allListData.clear()
                    // For each detail, the menu is told for types 1, 2 and 3 whether this detail's
                    // type contains that digit. The element that is stored is what
                    // revertPictureUrl returns.
                    allListData.addAll(wechatInfo?.details?.map {
                        menuFunc.setShowStatus(it.type?.contains("1") == true, 1)
                        menuFunc.setShowStatus(it.type?.contains("2") == true, 2)
                        menuFunc.setShowStatus(it.type?.contains("3") == true, 3)
                        it.revertPictureUrl()
                    } ?: listOf())
                    // The menu gets the total count before filtering, and then the list is
                    // re-filtered with the current choice.
                    menuFunc.setAllCount(allListData.size)
                    filterData1()

                    // The charts are drawn after the list, from the same parsed response.
                    setLayoutProblemChartView1Data(wechatInfo)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // A failure only shows the server message (empty if null) and keeps any rows
                    // already loaded.
                    ToastUtil.showToast(context, msg ?: "")
                }

                override fun onSuccessError(stat: Stat?) {
                    // Only the base handling runs here.
                    super.onSuccessError(stat)
                }
            })
    }


    /**
     * Fills the problem header. It returns early if info is null or has neither monthly counts nor
     * trends. A month count becomes a bar, and the trend at the same index becomes the line.
     */
    private fun setLayoutProblemChartView1Data(info: RecentProblemInfo?) {
        if ((info ?: return).monthCount.isNullOrEmpty() &&
            info.monthTrend.isNullOrEmpty()
        ) return

        val chartData = mutableListOf<CruiseChartInfo>()
        // A trend that is missing at this index, or not a number, plots as 0. A name whose month
        // part is "03" gets the label "3月".
        info.monthCount?.forEachIndexed { index, monthCount ->
            chartData.add(
                CruiseChartInfo(
                    monthCount.name?.getMonthWithStr(),
                    monthCount.num?.toFloat() ?: 0f,
                    info.monthTrend?.getOrNull(index)?.trend?.toFloatOrNull() ?: 0f
                )
            )
        }
        // drawChart1 hides the chart itself when no rows were built.
        drawChart1(chartData, layoutProblemChartBinding1.lineChart)


        // Six donut slots in problemTypeArray order. Ids 9, 8, 12, 1 and 16 fill slots 0 to 4, and
        // each of these replaces the slot's value.
        val datas = IntArray(6)
        info.typeCount?.forEach { type ->
            when (type.id) {
                8 -> {
                    datas[1] = type.num ?: 0
                }

                9 -> {
                    datas[0] = type.num ?: 0
                }

                12 -> {
                    datas[2] = type.num ?: 0
                }

                1 -> {
                    datas[3] = type.num ?: 0
                }

                16 -> {
                    datas[4] = type.num ?: 0
                }

                else -> {
                    // Every other id adds into slot 5. For example, ids 20 with 2 and 21 with 4
                    // give 6 in the last slot.
                    datas[5] += (type.num ?: 0)
                }
            }
        }
        // One color per slot, in the same order as the datas slots and the labels.
        val colors = mutableListOf(
            ContextCompat.getColor(context, R.color.color_FFC6751A),
            ContextCompat.getColor(context, R.color.color_0A7D69),
            ContextCompat.getColor(context, R.color.color_57789A),
            ContextCompat.getColor(context, R.color.color_A769D1),
            ContextCompat.getColor(context, R.color.color_90AF20),
            ContextCompat.getColor(context, R.color.divider_cccccc)
        )
        layoutProblemChartBinding1.tv1.text = "${datas[0]}"
        layoutProblemChartBinding1.tv2.text = "${datas[1]}"
        layoutProblemChartBinding1.tv3.text = "${datas[2]}"
        layoutProblemChartBinding1.tv4.text = "${datas[3]}"
        layoutProblemChartBinding1.tv5.text = "${datas[4]}"
        layoutProblemChartBinding1.tv6.text = "${datas[5]}"
        // The donut receives the six colors and counts in slot order, so a slice index maps back
        // to datas, colors and problemTypeArray.
        layoutProblemChartBinding1.viewThreeMonthInfoCir.setColorsWithData(
            colors,
            datas.toMutableList()
        )
        // On a slice tap, a popup shows the slot's title, color and count, with num in
        // parentheses. The popup is stored in the view tag so the hide callback can close it, and
        // it sits 25 dp to the right and 60 dp above the donut's bottom edge.
        layoutProblemChartBinding1.viewThreeMonthInfoCir.onMarkerViewShow = { index, num ->
            val inflate = ItemProblemMarkerDialogBinding.inflate(layoutInflater)
            inflate.tv2.visibility = View.GONE
            inflate.imColor2.visibility = View.GONE
            inflate.tvTitle.text = getAliasString(problemTypeArray[index.toInt()])
            inflate.imColor1.setImageDrawable(ColorDrawable(colors[index.toInt()]))
            inflate.tv1.text =
                "${layoutProblemChartBinding1.viewThreeMonthInfoCir.context.getString(R.string.cruise_not_ok_count)}: ${datas[index.toInt()]}(${num})"
            val popWindow =
                PopupWindow(layoutProblemChartBinding1.viewThreeMonthInfoCir.context)
            popWindow.setContentView(inflate.root)
            popWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popWindow.isOutsideTouchable = true
            popWindow.isFocusable = true
            layoutProblemChartBinding1.viewThreeMonthInfoCir.tag = popWindow
            popWindow.showAsDropDown(
                layoutProblemChartBinding1.viewThreeMonthInfoCir, DensityUtils.dip2px(
                    layoutProblemChartBinding1.viewThreeMonthInfoCir.context,
                    25f
                ),
                -DensityUtils.dip2px(
                    layoutProblemChartBinding1.viewThreeMonthInfoCir.context,
                    60f
                )
            )
        }
        // Closes whatever popup the show callback last stored in the tag. If none is stored, it
        // does nothing.
        layoutProblemChartBinding1.viewThreeMonthInfoCir.onMarkerViewHide = {
            (layoutProblemChartBinding1.viewThreeMonthInfoCir.tag as? PopupWindow)?.dismiss()
        }
    }

    /**
     * Loads the AI data for the last 30 days, today included: offset -29 through 0, from 00:00:00
     * on the first day to 23:59:59 today.
     */
    private fun getListData3() {
        val startTime =
            DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -29)
        val endTime =
            DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)

        CruiseShopApi.getInstance().getDailyAiEventCountByCheckItem(
            CruiseShopParamsSet.getDailyAiEventCountByCheckItemParams(
                this,
                depId,
                dataInput?.viewShopId?.toIntOrNull() ?: 0,
                "$startTime 00:00:00",
                "$endTime 23:59:59"
            ),
            object : OnResponseCallback<List<AiDailyEventCountChangeItem>>() {

                override fun onSuccess(data: List<AiDailyEventCountChangeItem>?) {
                    super.onSuccess(data)
                    // Both AI callbacks compute the same empty rule. Whichever finishes last
                    // decides, so the empty view never hides a chart that has data.
                    hasAiChartData = !data.isNullOrEmpty()
                    problemListAdapter1.setUseEmpty(!hasAiChartData && problemListAdapter1.data.isEmpty())
                    problemListAdapter1.notifyDataSetChanged()
                    setLayoutAiCheckChartView1Data(data)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(context, msg ?: "")
                }

                override fun onSuccessError(stat: Stat?) {
                    super.onSuccessError(stat)
                }

            }
        )

        // The event list request runs in parallel with the chart request and does not wait for it.
        loadAiEventPage(1)
    }

    /**
     * Paging state for the AI list. It is updated only by loadAiEventPage responses, and pages are
     * 1-based.
     */
    private var aiEventCurrentPage = 0

    private var aiEventTotalPages = 0
    /**
     * Starts true so that page 1 is never blocked; after each response it is recomputed.
     */
    private var aiEventHasMore = true
    /**
     * Blocks a second request while one is in flight. Every callback clears it, so one failure
     * does not stop later loads.
     */
    private var aiEventLoading = false
    /**
     * Page size sent to the server, and the fallback test for more pages when the server reports
     * no page total.
     */
    private val aiEventPageSize = 20

    /**
     * Requests one page of AI events. Page 1 replaces the list and later pages append to it.
     */
    private fun loadAiEventPage(page: Int) {
        // Skips the request if one is already running, if the page number is below 1, or if it
        // asks for a later page when nothing more remains.
        if (aiEventLoading || page <= 0 || (page > 1 && !aiEventHasMore)) {
            return
        }
        val startTime =
            DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -29)
        val endTime =
            DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
        aiEventLoading = true
        CruiseShopApi.getInstance().getAiEventPageByCheckItem(
            CruiseShopParamsSet.getAiEventPageByCheckItemParams(
                this,
                dataInput?.viewShopId,
                depId,
                "$startTime 00:00:00",
                "$endTime 23:59:59",
                page,
                aiEventPageSize
            ),
            object : OnResponseCallback<AiLogEventPage>() {

                override fun onSuccess(data: AiLogEventPage?) {
                    super.onSuccess(data)
                    aiEventLoading = false
                    val records = data?.records.orEmpty()
                    // The server's current page is used when it is positive; otherwise the
                    // requested page is assumed.
                    aiEventCurrentPage = data?.current?.takeIf { it > 0 } ?: page
                    aiEventTotalPages = data?.pages ?: 0
                    // With a page total, more pages remain while the current page is below it. For
                    // example, page 2 of 3 still has more. Without a total, a full page of 20
                    // means more, and 13 records means the end.
                    aiEventHasMore = if (aiEventTotalPages > 0) {
                        aiEventCurrentPage < aiEventTotalPages
                    } else {
                        records.size >= aiEventPageSize
                    }
                    // Page 1 replaces the rows, and a later page appends only when it returned
                    // records.
                    if (page == 1) {
                        problemListAdapter1.setNewInstance(records.toMutableList())
                    } else if (records.isNotEmpty()) {
                        problemListAdapter1.addData(records)
                    }
                    problemListAdapter1.setUseEmpty(!hasAiChartData && problemListAdapter1.data.isEmpty())
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    aiEventLoading = false
                }

                override fun onSuccessError(stat: Stat?) {
                    super.onSuccessError(stat)
                    aiEventLoading = false
                }
            }
        )
    }

    /**
     * Scroll listener of the AI page. It collapses and restores the head like the problem page,
     * and it also loads the next page on reaching the bottom.
     */
    private var listener3 = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                // 顶部完全滑出
                // 回位
                startVisibleAnim()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val scrollOffset = recyclerView.computeVerticalScrollOffset() //当前位置
            if (dy > 0 && scrollOffset > 50) {
                // 顶部已经滑出50像素
                startGoneAnim()
            }
            // Fires on downward scrolls that reach the end. Because loadAiEventPage guards against
            // repeated calls, this can fire often without sending duplicate requests.
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                loadAiEventPage(aiEventCurrentPage + 1)
            }
        }
    }

    /**
     * Labels for the two review donuts. Indexes 0 to 3 are the channels and indexes 4 to 6 are
     * positive, neutral and negative, matching the datas slots and colors in
     * layoutCustomerChartView2Data.
     */
    private val problemTypeArray2: Array<Int> = arrayOf(
        R.string.str_meituan,
        R.string.str_elme,
        R.string.str_dianping,
        R.string.str_tiktok,
        R.string.comment_positive,
        R.string.comment_neutral,
        R.string.comment_negative
    )

    /**
     * Fills the reviews header. It returns early if the info is null or holds neither current nor
     * comparison data. The review amount becomes a bar, and the comparison amount at the same
     * index becomes the line.
     */
    private fun layoutCustomerChartView2Data(personTalkInfo: PersonTalkInfo?) {
        if ((personTalkInfo ?: return).currentData.isNullOrEmpty() &&
            personTalkInfo.currentDataPercentCompareTo.isNullOrEmpty()
        ) return

        val chartData = mutableListOf<CruiseChartInfo>()
        personTalkInfo.currentData?.forEachIndexed { index, currentData ->
            chartData.add(
                CruiseChartInfo(
                    currentData.date?.getMonthWithStr(),
                    currentData.customReviewAmount?.toFloat() ?: 0f,
                    personTalkInfo.currentDataPercentCompareTo?.getOrNull(index)?.customReviewAmount?.toFloat()
                        ?: 0f
                )
            )
        }
        drawChart1(chartData, layoutCustomerChartBinding2.lineChart2)


        // Seven slots: channels go in 0 to 3 and sentiments in 4 to 6.
        val datas = IntArray(7)
        // Channel type 1 goes to slot 0, 3 to slot 1, 2 to slot 2 and 4 to slot 3. Other types are
        // ignored.
        personTalkInfo.simpleChannalDatas?.forEach { channel ->
            when (channel.type) {
                1 -> {
                    datas[0] = channel.amount ?: 0
                }

                2 -> {
                    datas[2] = channel.amount ?: 0
                }

                3 -> {
                    datas[1] = channel.amount ?: 0
                }

                4 -> {
                    datas[3] = channel.amount ?: 0
                }
            }
        }
        // Sentiment 1, 0 and -1 fill slots 4, 5 and 6. A null amount counts as 0.
        personTalkInfo.simpleSentimentDatas?.forEach { sentiment ->
            when (sentiment.type) {
                1 -> {
                    datas[4] = sentiment.amount ?: 0
                }

                0 -> {
                    datas[5] = sentiment.amount ?: 0
                }

                -1 -> {
                    datas[6] = sentiment.amount ?: 0
                }
            }
        }
        val colors = mutableListOf(
            ContextCompat.getColor(context, R.color.color_FFC300),
            ContextCompat.getColor(context, R.color.color_0192FF),
            ContextCompat.getColor(context, R.color.color_FF6633),
            ContextCompat.getColor(context, R.color.color_FF000000),
            ContextCompat.getColor(context, R.color.color_FFCD2A),
            ContextCompat.getColor(context, R.color.color_C5AD97),
            ContextCompat.getColor(context, R.color.color_FF7676)
        )
        layoutCustomerChartBinding2.tv1.text = "${datas[0]}"
        layoutCustomerChartBinding2.tv2.text = "${datas[1]}"
        layoutCustomerChartBinding2.tv3.text = "${datas[2]}"
        layoutCustomerChartBinding2.tv4.text = "${datas[3]}"
        layoutCustomerChartBinding2.tv5.text = "${datas[4]}"
        layoutCustomerChartBinding2.tv6.text = "${datas[5]}"
        layoutCustomerChartBinding2.tv7.text = "${datas[6]}"
        // The channel donut gets slots 0 to 3 of both the colors and the counts.
        layoutCustomerChartBinding2.viewThreeMonthInfoCir.setColorsWithData(
            colors.subList(0, 4),
            datas.toMutableList().subList(0, 4),
        )
        // The channel donut popup works like the problem donut's: slice index equals slot index,
        // and the popup is kept in the view tag.
        layoutCustomerChartBinding2.viewThreeMonthInfoCir.onMarkerViewShow = { index, num ->
            val inflate = ItemProblemMarkerDialogBinding.inflate(layoutInflater)
            inflate.tv2.visibility = View.GONE
            inflate.imColor2.visibility = View.GONE
            inflate.tvTitle.text =
                layoutCustomerChartBinding2.viewThreeMonthInfoCir.context.getString(
                    problemTypeArray2[index.toInt()]
                )
            inflate.imColor1.setImageDrawable(ColorDrawable(colors[index.toInt()]))
            inflate.tv1.text =
                "${layoutCustomerChartBinding2.viewThreeMonthInfoCir.context.getString(R.string.check_item_score_count)}: ${datas[index.toInt()]}(${num})"
            val popWindow =
                PopupWindow(layoutCustomerChartBinding2.viewThreeMonthInfoCir.context)
            popWindow.setContentView(inflate.root)
            popWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popWindow.isOutsideTouchable = true
            popWindow.isFocusable = true
            layoutCustomerChartBinding2.viewThreeMonthInfoCir.tag = popWindow
            popWindow.showAsDropDown(
                layoutCustomerChartBinding2.viewThreeMonthInfoCir, DensityUtils.dip2px(
                    layoutCustomerChartBinding2.viewThreeMonthInfoCir.context,
                    25f
                ),
                -DensityUtils.dip2px(
                    layoutCustomerChartBinding2.viewThreeMonthInfoCir.context,
                    60f
                )
            )
        }
        layoutCustomerChartBinding2.viewThreeMonthInfoCir.onMarkerViewHide = {
            (layoutCustomerChartBinding2.viewThreeMonthInfoCir.tag as? PopupWindow)?.dismiss()
        }

        // The sentiment donut gets slots 4 to 6, so its slice indexes start again at 0.
        layoutCustomerChartBinding2.viewThreeMonthBadTypeCir.setColorsWithData(
            colors.subList(4, 7),
            datas.toMutableList().subList(4, 7),
        )
        // Adds 4 to the slice index to reach the shared arrays. For example, slice 2 reads
        // datas[6] and the negative label.
        layoutCustomerChartBinding2.viewThreeMonthBadTypeCir.onMarkerViewShow = { index, num ->
            val inflate = ItemProblemMarkerDialogBinding.inflate(layoutInflater)
            inflate.tv2.visibility = View.GONE
            inflate.imColor2.visibility = View.GONE
            inflate.tvTitle.text =
                layoutCustomerChartBinding2.viewThreeMonthBadTypeCir.context.getString(
                    problemTypeArray2[index.toInt() + 4]
                )
            inflate.imColor1.setImageDrawable(ColorDrawable(colors[index.toInt() + 4]))
            inflate.tv1.text =
                "${layoutCustomerChartBinding2.viewThreeMonthBadTypeCir.context.getString(R.string.check_item_score_count)}: ${datas[index.toInt() + 4]}(${num})"
            val popWindow =
                PopupWindow(layoutCustomerChartBinding2.viewThreeMonthBadTypeCir.context)
            popWindow.setContentView(inflate.root)
            popWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popWindow.isOutsideTouchable = true
            popWindow.isFocusable = true
            layoutCustomerChartBinding2.viewThreeMonthBadTypeCir.tag = popWindow
            popWindow.showAsDropDown(
                layoutCustomerChartBinding2.viewThreeMonthBadTypeCir, DensityUtils.dip2px(
                    layoutCustomerChartBinding2.viewThreeMonthBadTypeCir.context,
                    25f
                ),
                -DensityUtils.dip2px(
                    layoutCustomerChartBinding2.viewThreeMonthBadTypeCir.context,
                    60f
                )
            )
        }
        layoutCustomerChartBinding2.viewThreeMonthBadTypeCir.onMarkerViewHide = {
            (layoutCustomerChartBinding2.viewThreeMonthBadTypeCir.tag as? PopupWindow)?.dismiss()
        }
    }

    /**
     * The review rows last loaded. The adapter's last-row check reads its size.
     */
    private val allListData2 = mutableListOf<CommentDetail>()
    /**
     * Scroll listener of the reviews page. It only collapses and restores the head and does not
     * load further pages.
     */
    private var listener2 = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                // 顶部完全滑出
                // 回位
                startVisibleAnim()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val scrollOffset = recyclerView.computeVerticalScrollOffset() //当前位置
            if (dy > 0 && scrollOffset > 50) {
                // 顶部已经滑出50像素
                startGoneAnim()
            }

        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun getListData2() {
        CruiseShopApi.getInstance().inspectionItemCustomReviewsAnalyze(
            CruiseShopParamsSet.inspectionItemCustomReviewsAnalyze(
                this,
                PersonTalkPostInfo().apply {
                    startTime = DateChangeUtils.getBeforeYearTime()
                    endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS)
                    // The item list holds viewShopId as a number, or 0 when it is not numeric.
                    inspectionItems = mutableListOf(dataInput?.viewShopId?.toIntOrNull() ?: 0)
                    visibleOrganizesList = VisibleOrganizesList().apply { deps = mutableListOf(depId) }
                }
            ),
            object : OnResponseCallback<PersonTalkInfo?>() {
                override fun onSuccess(data: PersonTalkInfo?) {
                    super.onSuccess(data)
                    // The stored list is cleared and refilled on every success, so only the latest
                    // response remains.
                    allListData2.clear()
                    allListData2.addAll(data?.commentDetails?.toMutableList() ?: mutableListOf())
                    problemListAdapter2.setNewInstance(allListData2)
                    // The charts come from the same response as the rows.
                    layoutCustomerChartView2Data(data)

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(context, msg ?: "")
                }

                override fun onSuccessError(stat: Stat?) {
                    super.onSuccessError(stat)
                }

            })
    }

    /**
     * Converts rows into chart entries. The row index is the x value, leftYData becomes a bar and
     * rightYData a line point, and null values become 0 or an empty label. An empty input hides
     * the chart and skips drawing.
     */
    private fun drawChart1(
        chartData: List<CruiseChartInfo>,
        combinedChart: CombinedChart
    ) {
        if (chartData.isEmpty()) {
            combinedChart.visibility = View.GONE
            return
        } else {
            combinedChart.visibility = View.VISIBLE
        }
        val valuesLine = mutableListOf<Entry>()
        val valuesBar = mutableListOf<BarEntry>()
        val xValues = mutableListOf<String>()
        // For example, three rows give bars and points at x 0, 1 and 2, with labels in that order.
        chartData.forEachIndexed { index, item ->
            valuesBar.add(
                BarEntry(
                    index.toFloat(),
                    (item.leftYData) ?: 0f
                )
            )
            valuesLine.add(
                Entry(
                    index.toFloat(),
                    (item.rightYData) ?: 0f
                )
            )
            xValues.add((item.xData) ?: "")
        }
        drawChartAction1(xValues, valuesLine, valuesBar, combinedChart)

    }

    /**
     * Configures one CombinedChart: bars on the left axis, a smoothed line on the right axis and
     * one label per x index. The chart is redrawn at the end.
     */
    private fun drawChartAction1(
        xValues: MutableList<String>,
        valuesLine: MutableList<Entry>,
        valuesBar: MutableList<BarEntry>,
        combinedChart: CombinedChart
    ) {
        // One marker built from item_problem_marker_dialog is attached to the chart. It is also
        // passed to the selection listener, together with the labels and both entry lists.
        val markerViewStart = MarkerView(
            context,
            R.layout.item_problem_marker_dialog
        )
        markerViewStart.chartView = combinedChart
        val description = Description()
        description.text = ""
        combinedChart.description = description // 图表描述
        // An empty no-data text shows a blank area instead of the library's default message.
        combinedChart.setNoDataText("") //没有数据时显示的文字
        combinedChart.setNoDataTextColor(Color.BLUE) //没有数据时显示文字的颜色
        combinedChart.setDrawGridBackground(false)
        combinedChart.setDrawBorders(false)
        combinedChart.legend.isEnabled = false //不显示图例
        // Scaling, dragging and pinch zoom are off, but touch stays on so that taps still select
        // values for the marker.
        combinedChart.setScaleEnabled(false)
        combinedChart.isDragEnabled = false
        combinedChart.setPinchZoom(false)
        combinedChart.isTouchEnabled = true
        combinedChart.setOnChartValueSelectedListener(CheckAllTalkDialogDrawChartAction1Listener(
            markerViewStart,
            xValues,
            combinedChart,
            this@CheckAllTalkDialog,
            valuesBar,
            valuesLine
        )
        )
        combinedChart.marker = markerViewStart
        val combinedData = CombinedData()
        // Line set: 3 px wide, smoothed horizontally, with no circles, no value text and a
        // transparent highlight and fill. It uses the right axis, so its scale is separate from
        // the bars.
        val set6 = LineDataSet(valuesLine, "")
        set6.color = ContextCompat.getColor(context, R.color.color_B32920EE)
        set6.lineWidth = 3f
        set6.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set6.cubicIntensity = 0.5f // 曲线弧度
        set6.setDrawFilled(true)
        set6.setDrawCircles(false) //不显示点
        set6.highlightLineWidth = 2f
        set6.isHighlightEnabled = true
        set6.highLightColor = ContextCompat.getColor(context, R.color.transparent)
        set6.valueTextSize = 0f
        set6.axisDependency = YAxis.AxisDependency.RIGHT
        // The pattern groups thousands and drops decimals. For example, 12345.6 formats as
        // "12,346". It is handed to the line's value formatter.
        val df2 = DecimalFormat("###,###,##0")
        set6.setValueFormatter(CheckAllTalkDialogDrawChartAction1Formatter(df2))
        set6.fillDrawable = ContextCompat.getDrawable(context, R.drawable.transparent)
        val lineDataSets: MutableList<ILineDataSet> = ArrayList()
        lineDataSets.add(set6)
        val lineData = LineData(lineDataSets)
        combinedData.setData(lineData)

        // Bar set on the left axis. Highlighting is off, so taps select only the line.
        val set5 = BarDataSet(valuesBar, "")
        set5.color = ContextCompat.getColor(context, R.color.color_FFFF7676)
        set5.isHighlightEnabled = false
        set5.barShadowColor = ContextCompat.getColor(context, R.color.transparent)
        set5.highLightColor = ContextCompat.getColor(context, R.color.transparent)
        set5.valueTextSize = 0f
        set5.axisDependency = YAxis.AxisDependency.LEFT
        val barDataSets = mutableListOf<IBarDataSet>()
        barDataSets.add(set5)
        val barData = BarData(barDataSets)
        // Each bar takes 0.6 of the one-unit gap between x positions, which leaves space between
        // bars.
        barData.barWidth = 0.6f
        combinedData.setData(barData)

        combinedChart.data = combinedData

        //XAxis
        val xAxis = combinedChart.xAxis
        xAxis.isEnabled = true
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawLabels(true)
        xAxis.isGranularityEnabled = true
        xAxis.granularity = 1f
        // The axis runs from -1 to the row count, so the first and last bars are not clipped. For
        // example, 3 rows span -1 to 3 with bars at 0 to 2.
        xAxis.axisMinimum = -1f
        xAxis.axisMaximum = xValues.size.toFloat()
        // The label count equals the number of rows, and with granularity 1, each index gets at
        // most one label from xValues.
        xAxis.setLabelCount(xValues.size, false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = this.resources.getColor(R.color.color_FF33333)
        xAxis.valueFormatter = CheckAllTalkDialogDrawChartAction1AxisFormatter(xValues)
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.labelRotationAngle = 0f

        //Y-Axis
        val leftAxis = combinedChart.axisLeft
        leftAxis.textColor = this.resources.getColor(R.color.mss_gray) //字体颜色
        leftAxis.zeroLineColor = this.resources.getColor(R.color.color_FFE5E5E5)
        leftAxis.gridColor = this.resources.getColor(R.color.color_FFE5E5E5)
        // Bars start at 0, and the axis always shows exactly 5 evenly spaced labels.
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawZeroLine(false)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setLabelCount(5, true)

        // Labels are drawn inside the plot and shifted by the yOffset of -7 so they sit clear of
        // the grid lines.
        leftAxis.position = YAxis.YAxisLabelPosition.INSIDE_CHART
        leftAxis.yOffset = -7f

        // The right axis has no fixed minimum, so its range follows the line values, negative ones
        // included.
        val rightAxis = combinedChart.axisRight
        rightAxis.textColor = this.resources.getColor(R.color.mss_gray) //字体颜色
        rightAxis.zeroLineColor = this.resources.getColor(R.color.color_FFE5E5E5)
        rightAxis.gridColor = this.resources.getColor(R.color.color_FFE5E5E5)
        rightAxis.setDrawZeroLine(false)
        rightAxis.setDrawAxisLine(false)
        rightAxis.setLabelCount(5, true)
        rightAxis.position = YAxis.YAxisLabelPosition.INSIDE_CHART

        rightAxis.yOffset = -7f

        combinedChart.invalidate()
    }

    /**
     * Returns the month part of a dash-separated date as a number followed by 月. For example, a
     * second part "03" gives "3月"; a missing or non-numeric part gives "".
     */
    private fun String.getMonthWithStr(): String {
        val split = split("-")
        return split.getOrNull(1)?.toIntOrNull()?.let { "${it}月" } ?: ""
    }

    /**
     * Needs at least three dash-separated parts and returns the second and third joined by a dash.
     * For example, parts a, 05 and 07 give "05-07". Fewer parts give "".
     */
    private fun String.getDayWithStr(): String {
        val split = split("-")
        if (split.size >= 3) {
            return "${split[1]}-${split[2]}"
        }
        return ""
    }

    /**
     * Collapses the head over 300 ms, from its measured height to 1 px, and then hides it. The
     * saved height lets startVisibleAnim restore the same size.
     */
    private fun startGoneAnim() {
        if (isAnimPlaying) return
        if (binding.conHeadInfo.visibility == View.GONE) return
        isAnimPlaying = true
        headViewHeight = binding.conHeadInfo.height
        val animator = ValueAnimator.ofFloat(headViewHeight.toFloat(), 1f).apply {
            duration = 300
        }
        animator.addListener(object : Animator.AnimatorListener {
            // The problem list's scroll listeners are removed while the height changes, because
            // the resize scrolls the list and would otherwise trigger the listener again. They are
            // added back at the end.
            override fun onAnimationStart(animation: Animator) {
                (mViewBindingList[0] as DialogRecAllTalk1Binding).recTagList.clearOnScrollListeners()
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.conHeadInfo.visibility = View.GONE
                (mViewBindingList[0] as DialogRecAllTalk1Binding).recTagList.addOnScrollListener(listener)
                isAnimPlaying = false
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animator.addUpdateListener {
            val layoutParams = binding.conHeadInfo.layoutParams
            layoutParams.height = (it.animatedValue as Float).toInt()
            binding.conHeadInfo.layoutParams = layoutParams
        }
        animator.start()
    }

    /**
     * Restores the head over 300 ms, from 1 px to the saved height. It does nothing while an
     * animation runs or when the head is already visible.
     */
    private fun startVisibleAnim() {
        if (isAnimPlaying) return
        if (binding.conHeadInfo.visibility == View.VISIBLE) return
        isAnimPlaying = true

        val animator = ValueAnimator.ofFloat(1f, headViewHeight.toFloat()).apply {
            duration = 300
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The head is made visible first so its height growth can be seen. The problem
                // list's listeners are detached during the change, for the same reason as in the
                // collapse.
                binding.conHeadInfo.visibility = View.VISIBLE
                (mViewBindingList[0] as DialogRecAllTalk1Binding).recTagList.clearOnScrollListeners()
            }

            override fun onAnimationEnd(animation: Animator) {
                (mViewBindingList[0] as DialogRecAllTalk1Binding).recTagList.addOnScrollListener(listener)
                val layoutParams = binding.conHeadInfo.layoutParams
                // Switching back to WRAP_CONTENT lets the head follow later content changes
                // instead of keeping the height saved at collapse.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.conHeadInfo.layoutParams = layoutParams
                isAnimPlaying = false
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animator.addUpdateListener {
            val layoutParams = binding.conHeadInfo.layoutParams
            layoutParams.height = (it.animatedValue as Float).toInt()
            binding.conHeadInfo.layoutParams = layoutParams
        }
        animator.start()
    }



}
