/*
 * Builds a home-screen store statistics panel from up to four kinds of cards. A comma-separated
 * configuration string, read on an IO thread, decides which cards appear and in what order.
 * initView inflates the panel and appends one card binding per recognised token to both the panel
 * and viewList. It also registers an observer on data that fills every listed card each time a
 * StoreDataInfo is emitted. getNetData starts a loading animation, runs four requests that share
 * one StoreDataInfo and one CountDownLatch, waits off the main thread until the latch reaches
 * zero, then passes the result to stopLoadingTask; it reads the lateinit binding, so initView must
 * run first.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_home_data_floor.R
import com.teldatro.lib_home_data_floor.databinding.ConStoreDataContent1Binding
import com.teldatro.lib_home_data_floor.databinding.ConStoreDataContent2Binding
import com.teldatro.lib_home_data_floor.databinding.ConStoreDataContent3Binding
import com.teldatro.lib_home_data_floor.databinding.ConStoreDataContent4Binding
import com.teldatro.lib_home_data_floor.databinding.HomeItemStoreDataBinding
import com.teldatro.lib_home_data_floor.databinding.ItemStoreBuildBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.homItemData.Record
import com.teldatro.model.homItemData.StoreDataInfo
import com.teldatro.model.homItemData.setTextOrTransverseLine
import com.teldatro.model.homeData.BoardTagEntity
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils

import java.util.concurrent.CountDownLatch

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import obrorex.yongxiang.com.timerulerslib.views.DeviceUtil

/**
 * The cards are chosen at runtime rather than fixed in XML, and the view relies on viewList and
 * data, which it uses but does not declare.
 */
class HomeItemStoreDataView : IHomeV2Action<StoreDataInfo> {


    /**
     * Used when the view is built in code with the board tag list; the two attribute-based
     * constructors below serve XML inflation.
     */
    constructor(listChild: MutableList<BoardTagEntity>?, context: Context) : super(
        listChild,
        context
    )

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Assigned in initView and read by getNetData for the loading icons; reading it before
     * initView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeItemStoreDataBinding
    /**
     * Replaced by a fresh StoreBuildAdapter on every emission that reaches a type-3 card, and
     * never assigned if no such card is configured.
     */
    private lateinit var adapter: BaseBindingAdapter<ItemStoreBuildBinding, Record>

    /**
     * Works in two phases: the panel and the data observer are set up synchronously, while the
     * cards are added later in a main-thread coroutine once the configuration string has loaded.
     * The cast requires context to be an AppCompatActivity; any other context throws
     * ClassCastException.
     */
    override fun initView(listChild: List<BoardTagEntity>?, context: Context) {
        // Passing true attaches the inflated panel to this view, so cards later added to
        // binding.root appear inside it.
        binding = HomeItemStoreDataBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        // Translates the panel before any card exists; each card is translated on its own below
        // because it is inflated afterwards.
        CompanyConfigUtils.translateViewTree(binding.root)
        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.Main) {
            // The string is computed on IO; withContext suspends until it returns, and the rest of
            // the block resumes on Main, where views may be changed.
            val loadViewList = withContext(Dispatchers.IO) {
                ViewListText(listChild).value()
            }
            // Emptied before refilling, so bindings left from an earlier pass are not filled twice
            // by the observer.
            viewList.clear()
            // A null string adds no cards, and viewList stays empty, so the observer then updates
            // nothing.
            if (loadViewList != null) {
                // Tokens are matched exactly, with no trimming. For "1,DEVICE,3" the cards appear
                // in that order, while " 2" or an unknown token is skipped. A repeated token adds
                // a second card of the same kind, and the observer fills both.
                val split = loadViewList.split(",")
                split.forEach {
                    when (it) {
                        "1" -> {
                            // First card: direct, franchise and other store counts, each with a
                            // percentage, next to a pie chart.
                            val item_store_data_content_1 = ConStoreDataContent1Binding.inflate(
                                LayoutInflater.from(context)
                            )
                            CompanyConfigUtils.translateViewTree(item_store_data_content_1.root)
                            // Outside CJK locales the three legend rows are stacked vertically
                            // instead of laid side by side. The legend is pinned to the right of
                            // the pie chart, top-aligned with it and anchored to the parent
                            // bottom, and each row is widened to match_parent.
                            if (!LanguageUtils.isCJK(context)) {
                                item_store_data_content_1.linStoreData1.orientation =
                                    LinearLayout.VERTICAL
                                // The cast assumes the legend sits in a ConstraintLayout; the
                                // edited params are assigned back so the new constraints take
                                // effect.
                                val linStoreData1LayoutParams =
                                    item_store_data_content_1.linStoreData1.layoutParams as ConstraintLayout.LayoutParams
                                linStoreData1LayoutParams.bottomToBottom =
                                    ConstraintLayout.LayoutParams.PARENT_ID
                                linStoreData1LayoutParams.topToTop =
                                    item_store_data_content_1.pieChartStoreData1.id
                                linStoreData1LayoutParams.startToEnd =
                                    item_store_data_content_1.pieChartStoreData1.id
                                item_store_data_content_1.linStoreData1.layoutParams =
                                    linStoreData1LayoutParams

                                item_store_data_content_1.relStoreData1DirectSales.layoutParams =
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                item_store_data_content_1.relStoreData1Join.layoutParams =
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                item_store_data_content_1.relStoreData1Other.layoutParams =
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )

                            }
                            // Every card gets full width, wrap-content height and an 8dp top
                            // margin, so cards are spaced evenly in configuration order.
                            item_store_data_content_1.root.layoutParams = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = DeviceUtil.dip2px(8f)
                            }
                            binding.root.addView(item_store_data_content_1.root)
                            // Adding the binding to viewList is what lets the data observer fill
                            // this card; a card that is only added to the panel keeps its layout
                            // defaults.
                            viewList.add(item_store_data_content_1)
                        }

                        "2" -> {
                            val item_store_data_content_2 = ConStoreDataContent2Binding.inflate(
                                LayoutInflater.from(context)
                            )
                            CompanyConfigUtils.translateViewTree(item_store_data_content_2.root)
                            // Applies the same non-CJK stacking as the first card to the three
                            // store-status rows.
                            if (!LanguageUtils.isCJK(context)) {
                                item_store_data_content_2.linStoreData2.orientation =
                                    LinearLayout.VERTICAL
                                val linStoreData2LayoutParams =
                                    item_store_data_content_2.linStoreData2.layoutParams as ConstraintLayout.LayoutParams
                                linStoreData2LayoutParams.bottomToBottom =
                                    ConstraintLayout.LayoutParams.PARENT_ID
                                linStoreData2LayoutParams.topToTop =
                                    item_store_data_content_2.pieChartStoreData2.id
                                linStoreData2LayoutParams.startToEnd =
                                    item_store_data_content_2.pieChartStoreData2.id
                                item_store_data_content_2.linStoreData2.layoutParams =
                                    linStoreData2LayoutParams
                                item_store_data_content_2.relStoreData2PrepareToBuild.layoutParams =
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                item_store_data_content_2.relStoreData2AtCamp.layoutParams =
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                item_store_data_content_2.relStoreData2TemporaryClosure.layoutParams =
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )

                            }
                            item_store_data_content_2.root.layoutParams = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = DeviceUtil.dip2px(8f)
                            }
                            binding.root.addView(item_store_data_content_2.root)
                            viewList.add(item_store_data_content_2)
                        }

                        "3" -> {
                            // Third card: construction and monthly opening counts plus a list of
                            // build records; tapping it opens the store-opening flow.
                            val item_store_data_content_3 = ConStoreDataContent3Binding.inflate(
                                LayoutInflater.from(context)
                            )
                            CompanyConfigUtils.translateViewTree(item_store_data_content_3.root)

                            item_store_data_content_3.root.layoutParams = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = DeviceUtil.dip2px(8f)
                            }
                            binding.root.addView(item_store_data_content_3.root)

                            // Each tap checks the opening-process privilege first; without it, a
                            // toast is shown and navigation is skipped.
                            item_store_data_content_3.root.setOnClickListener {
                                if (!LoginUtils.isPrivileges("NEW_STORE_OPENING_PROCESS_APP")){
                                    CommonUtils.showToast(context, context.getString(R.string.privileges_none))
                                    return@setOnClickListener
                                }
                                OvoRouter.build("/lib_open_shop/OpenShopMainActivity").navigation()
                            }
                            viewList.add(item_store_data_content_3)
                        }

                        "DEVICE" -> {
                            // Device card: counts of stores with and without devices, the total,
                            // and a percentage gauge, plus a help icon.
                            val item_store_data_content_4 = ConStoreDataContent4Binding.inflate(
                                LayoutInflater.from(context)
                            )
                            CompanyConfigUtils.translateViewTree(item_store_data_content_4.root)

                            item_store_data_content_4.root.layoutParams = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = DeviceUtil.dip2px(8f)
                            }
                            binding.root.addView(item_store_data_content_4.root)


                            // Each tap inflates a new 200dp-wide focusable popup.
                            item_store_data_content_4.ivHelp.setOnClickListener {
                                val contentView = LayoutInflater.from(context)
                                    .inflate(R.layout.pop_window_device_type, null)
                                val popupWindow = PopupWindow(
                                    contentView,
                                    DensityUtils.dip2px(context, 200f),
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    true
                                )
                                // The popup is anchored to the help icon, shifted 80 raw pixels
                                // left (not dp-scaled) and 106dp upward.
                                popupWindow.showAsDropDown(
                                    item_store_data_content_4.ivHelp,
                                    -80,
                                    -DensityUtils.dip2px(context, 106f)
                                )
                                (context as LifecycleOwner).lifecycleScope.launch(Dispatchers.IO) {
                                    // Each tap starts its own dismiss timer for its own popup in
                                    // the activity's lifecycleScope, on an IO thread.
                                    DelayedPopupDismisser(popupWindow).dismissAfterDelay()
                                }
                            }


                            viewList.add(item_store_data_content_4)
                        }

                    }
                }
            }


        }

        // Registered at once, before the card coroutine finishes, so it fills whatever bindings
        // viewList holds at each emission. When info is null, every text field receives null
        // through setTextOrTransverseLine and the charts receive 0.
        data.observe(context as LifecycleOwner) { info ->
            viewList.forEach {
                when (it) {
                    is ConStoreDataContent1Binding -> {
                        it.tvStoreData1DirectSales.setTextOrTransverseLine(info?.storeDataInfo1?.directCount)
                        it.tvStoreData1Join.setTextOrTransverseLine(info?.storeDataInfo1?.franchiserCount)
                        it.tvStoreData1Other.setTextOrTransverseLine(info?.storeDataInfo1?.departmentTypeOthers)

                        // 门店总数，为0时不计算占比
                        val totalCount = info?.storeDataInfo1?.getCount() ?: 0
                        if (totalCount == 0) {
                            it.tvStoreData1DirectSalesPercent.setTextOrTransverseLine("--")
                            it.tvStoreData1JoinPercent.setTextOrTransverseLine("--")
                            it.tvStoreData1OtherPercent.setTextOrTransverseLine("--")
                        } else {
                            // Each share is count / total * 100, rounded to the nearest integer
                            // with ties upward: direct 3 of total 8 gives 37.5, shown as 38%.
                            // Rounding is per row, so 1, 1 and 1 of 3 each show 33%, which sums to
                            // 99%. A null count shows 0%.
                            it.tvStoreData1DirectSalesPercent.setTextOrTransverseLine(
                                "${
                                    ((info?.storeDataInfo1?.directCount?.toFloat()
                                        ?: 0f) / totalCount * 100).roundToInt()
                                }%"
                            )
                            it.tvStoreData1JoinPercent.setTextOrTransverseLine(
                                "${
                                    ((info?.storeDataInfo1?.franchiserCount?.toFloat()
                                        ?: 0f) / totalCount * 100).roundToInt()
                                }%"
                            )
                            it.tvStoreData1OtherPercent.setTextOrTransverseLine(
                                "${
                                    ((info?.storeDataInfo1?.departmentTypeOthers?.toFloat()
                                        ?: 0f) / totalCount * 100).roundToInt()
                                }%"
                            )
                        }
                        // Colours and values are matched by position (direct, franchise, other),
                        // and null counts are drawn as 0.
                        it.pieChartStoreData1.setColorsWithData(
                            mutableListOf(
                                ContextCompat.getColor(context, R.color.color_FF2A4AFF),
                                ContextCompat.getColor(context, R.color.color_FF816145),
                                ContextCompat.getColor(context, R.color.color_FFFFE200)
                            ),
                            mutableListOf(
                                info?.storeDataInfo1?.directCount ?: 0,
                                info?.storeDataInfo1?.franchiserCount ?: 0,
                                info?.storeDataInfo1?.departmentTypeOthers ?: 0
                            )
                        )
                    }
                    is ConStoreDataContent2Binding -> {
                        // This card also reads storeDataInfo1, the same object the first card
                        // uses, but takes the preparing, opening and temporarily closed counts.
                        it.tvStoreData2PrepareToBuild.setTextOrTransverseLine(info?.storeDataInfo1?.preparingCount)
                        it.tvStoreData2AtCamp.setTextOrTransverseLine(info?.storeDataInfo1?.openingCount)
                        it.tvStoreData2TemporaryClosure.setTextOrTransverseLine(info?.storeDataInfo1?.tempClosed)
                        it.pieChartStoreData2.setColorsWithData(
                            mutableListOf(
                                ContextCompat.getColor(context, R.color.color_FF208BEE),
                                ContextCompat.getColor(context, R.color.work_circle_tag_green),
                                ContextCompat.getColor(context, R.color.color_FFB23C3C)
                            ),
                            mutableListOf(
                                info?.storeDataInfo1?.preparingCount ?: 0,
                                info?.storeDataInfo1?.openingCount ?: 0,
                                info?.storeDataInfo1?.tempClosed ?: 0
                            )
                        )
                    }
                    is ConStoreDataContent3Binding -> {
                        it.tvStoreDataStoreConstruction.setTextOrTransverseLine(info?.storeDataInfo2?.preparingDepNum)
                        it.tvStoreOpeningThisMonth.setTextOrTransverseLine(info?.storeDataInfo2?.openDepNum)
                        it.tvStoreToOpenThisMonth.setTextOrTransverseLine(info?.storeDataInfo2?.prepareOpenNum)
                        // The divider is shown only when storeDataInfo3 has at least one record;
                        // null info or null records hide it.
                        it.imLine1.visibility =
                            if ((info?.storeDataInfo3?.records?.size
                                    ?: 0) > 0
                            ) View.VISIBLE else View.GONE
                        // A new layout manager and a new adapter are created on every emission,
                        // replacing the previous ones and the shared adapter field.
                        it.recStoreDataBuild.layoutManager = LinearLayoutManager(
                            context,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                        adapter = StoreBuildAdapter(this)
                        // Records are handed to the adapter before it is attached to the
                        // RecyclerView; null info passes null records.
                        adapter.setNewInstance(info?.storeDataInfo3?.records)
                        it.recStoreDataBuild.adapter = adapter
                    }
                    is ConStoreDataContent4Binding -> {
                        it.tvStoreData4HasDevice.setTextOrTransverseLine(info?.storeDataInfo4?.hasDeviceDepCount)
                        it.tvStoreData4NoDevice.setTextOrTransverseLine(info?.storeDataInfo4?.noDeviceDepCount)
                        it.tvStoreData4TotalStores.setTextOrTransverseLine(info?.storeDataInfo4?.total)
                        // The rate arrives as text, and the percent sign is stripped before
                        // parsing, so "45.5%" becomes 45.5f; a null rate gives 0f.
                        it.pieChartStoreData4.setPercentage(
                            ( info?.storeDataInfo4?.hasDeviceDepRate?.replace("%",
                                ""
                            )?.toFloat() ?: 0f)
                        )
                    }
                }
            }
        }
    }

    /**
     * Loads the four data sets into one result and hands it over in a single stopLoadingTask call
     * after all four have counted down.
     */
    override fun getNetData() {
        // Posted, so the animation starts on the main thread after the current message, whichever
        // thread calls getNetData.
        binding.root.post {
            startLoading(binding.ivLoadingAnim, binding.ivStoreDataIcon)
        }

        // Requires an AppCompatActivity context; the coroutine runs in that activity's
        // lifecycleScope.
        val context = context as AppCompatActivity
        context.lifecycleScope.launch(Dispatchers.IO) {
            // All four requests receive this same instance, and stopLoadingTask receives it after
            // the wait.
            val storeDataInfo = StoreDataInfo()
            // await returns only after four countDown calls on this latch, so the four fetch steps
            // together must count it down exactly four times. If one path never counts down, this
            // IO coroutine stays blocked and stopLoadingTask is never reached. Waiting here on the
            // IO thread keeps the main thread free while the fetches finish.
            val latch = CountDownLatch(4)

            // Each request is invoked on the main thread in turn with the same latch and result
            // object. Execution moves past await only when the latch reaches zero.
            withContext(Dispatchers.Main) { departmentsStatisticsRequest(latch, storeDataInfo) }
            withContext(Dispatchers.Main) { openDepNumRequest(latch, storeDataInfo) }
            withContext(Dispatchers.Main) { depListRequest(latch, storeDataInfo) }
            withContext(Dispatchers.Main) { depDeviceRequest(latch, storeDataInfo) }
            latch.await()
            // Switches back to Main after await and passes this view together with the shared
            // result.
            withContext(Dispatchers.Main) { stopLoadingTask(this@HomeItemStoreDataView, storeDataInfo) }
        }

    }


}
