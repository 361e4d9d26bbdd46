/*
 * Shows a home-screen block of per-certificate statistics. initView inflates the container and
 * adds one card binding to viewList for each board tag whose name matches the report tag.
 * getNetData requests statistics for the cached user's group and maps each returned entity to a
 * DocumentStatisticsCard with five coloured metrics. It posts the list to data, whose observer
 * rebuilds the rows inside every card binding. The loading animation starts before the request and
 * stops on success, on a business error or on a failure.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.lib_home_data_floor.R
import com.teldatro.lib_home_data_floor.databinding.HomeItemDocumentStatisticsBinding
import com.teldatro.lib_home_data_floor.databinding.ItemDocumentStaticsItemBinding
import com.teldatro.lib_home_data_floor.databinding.ItemDocumentStatisticsCardBinding
import com.teldatro.lib_home_data_floor.databinding.ItemDocumentStatisticsMetricBinding
import com.teldatro.model.homItemData.CertificateStatisticsEntity
import com.teldatro.model.homeData.BoardTagEntity
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import obrorex.yongxiang.com.timerulerslib.views.DeviceUtil

class HomeItemDocumentStatisticsView : IHomeV2Action<List<HomeItemDocumentStatisticsView.DocumentStatisticsCard>> {

    private lateinit var binding: HomeItemDocumentStatisticsBinding

    constructor(listChild: List<BoardTagEntity>?, context: Context) : super(listChild, context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * One row per returned certificate entity, with its metrics always in the order normal,
     * expiring, expired, missing, pending, as built in getNetData.
     */
    data class DocumentStatisticsCard(
        val fieldId: Int,
        val title: String,
        val total: Int,
        val metrics: List<DocumentMetric>,
    )

    data class DocumentMetric(
        val label: String,
        val value: Int,
        @ColorRes val colorRes: Int,
    )

    /**
     * Status colour resources; bindCard applies them only to metric values above zero.
     */
    object MetricColor {
        val NORMAL = R.color.color_FF1CBB61
        val EXPIRING = R.color.main_text_yellow_color
        val EXPIRED = R.color.color_FF1111
        val MISSING = R.color.color_FFA85CFF
        val PENDING = R.color.color_208BEE
    }

    /**
     * The context must be an AppCompatActivity, because it is cast to one for lifecycleScope and
     * for starting activities; any other context throws ClassCastException.
     */
    override fun initView(listChild: List<BoardTagEntity>?, context: Context) {
        binding = HomeItemDocumentStatisticsBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvDocumentStatisticsTitle.text =
            context.getString(R.string.home_document_statistics)
        // The root itself takes no clicks; taps are handled by each card's title listener set in
        // the observer.
        binding.root.isClickable = false
        binding.root.isFocusable = false

        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.Main) {
            // Runs in a coroutine on the Main dispatcher, so it executes after this method
            // returns; viewList is emptied so it holds only the bindings created in this pass.
            viewList.clear()
            listChild?.forEach { boardTag ->
                val tagName = boardTag.tagName
                // Matches the exact tag or the tag followed by an underscore, so
                // "DOCUMENT_STATISTICS_REPORT_2" matches and "DOCUMENT_STATISTICS_REPORTX" does
                // not; a null tagName matches neither.
                if (tagName == DOCUMENT_STATISTICS_REPORT ||
                    tagName?.startsWith("${DOCUMENT_STATISTICS_REPORT}_") == true
                ) {
                    val itemBinding = ItemDocumentStatisticsCardBinding.inflate(LayoutInflater.from(context))
                    binding.llDocumentStatisticsContent.addView(
                        itemBinding.root,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Each card is spaced 8dp below the previous child.
                            topMargin = DeviceUtil.dip2px(8f)
                        }
                    )
                    viewList.add(itemBinding)
                }
            }
        }

        // Every card binding receives the full card list, so each one shows the same rows; a null
        // list leaves the rows empty after the clear below.
        data.observe(context) { cards ->
            viewList.forEach { viewBinding ->
                if (viewBinding is ItemDocumentStatisticsCardBinding) {
                    // Cleared on each emission so repeated posts replace rows instead of appending
                    // duplicates.
                    viewBinding.llDocumentStatic.removeAllViews()
                    cards?.forEachIndexed { index, card ->
                        ItemDocumentStaticsItemBinding.inflate(
                            LayoutInflater.from(context)
                        ).run {
                            bindCard(this, card)
                            // Hides the divider on the last row only: with 3 cards, indexes 0 and
                            // 1 show it and index 2 hides it.
                            viewDocumentStatisticsDivider.visibility =
                                if (index >= (cards.size) - 1) View.GONE else View.VISIBLE
                            viewBinding.llDocumentStatic.addView(root)
                        }
                    }
                    // Set again on every emission; it opens the Flutter route
                    // "certificate/statistics" through a cached engine with an opaque background
                    // and an empty parameter map.
                    viewBinding.clStatisticsTitle.setOnClickListener {
                        val params: MutableMap<String, Any> = mutableMapOf()
                        val intent = FlutterBoostActivity.CachedEngineIntentBuilder(
                            FlutterBoostActivity::class.java
                        )
                            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                            .url("certificate/statistics")
                            .urlParams(params)
                            .build(context)
                        (context as AppCompatActivity).startActivity(intent)
                    }
                }
            }
        }
    }

    override fun getNetData() {
        // Posting queues the animation start on the root's UI thread instead of running it inline.
        binding.root.post {
            startLoading(binding.ivLoadingAnim, binding.ivDocumentStatisticsIcon)
        }

        // If no user is cached, groupId is null and is still put into the request body.
        val groupId = LoginUtils.getCachedUser()?.groupId
        val param = OkHttpRequestParams()
        val json = JSONObject()
        json.put("groupId", groupId)
        param.applicationJson(json)
        (HomePageApi.getInstance())
             .getAppCertificateStatistics(param, object : OnResponseCallback<ArrayList<CertificateStatisticsEntity>>(){
                override fun onSuccess(data: ArrayList<CertificateStatisticsEntity>?) {
                    super.onSuccess(data)
                    // postValue lets the callback deliver from a background thread; a null
                    // response becomes an empty list, which clears the rows.
                    this@HomeItemDocumentStatisticsView.data.postValue(
                        data?.map {
                            // Missing numeric fields default to 0 and a missing name to an empty
                            // title, so a null field never reaches the views.
                            DocumentStatisticsCard(
                                fieldId = it.fieldId ?: 0,
                                title = it.certificateName.orEmpty(),
                                total = it.total ?: 0,
                                metrics = listOf(
                                    DocumentMetric(
                                        context.getString(R.string.normal),
                                        it.normal ?: 0,
                                        MetricColor.NORMAL
                                    ),
                                    DocumentMetric(
                                        context.getString(R.string.will_invalidate2),
                                        it.advent ?: 0,
                                        MetricColor.EXPIRING
                                    ),
                                    DocumentMetric(
                                        context.getString(R.string.str_over_time),
                                        it.expire ?: 0,
                                        MetricColor.EXPIRED
                                    ),
                                    DocumentMetric(
                                        context.getString(R.string.absent_data),
                                        it.hiatus ?: 0,
                                        MetricColor.MISSING
                                    ),
                                    DocumentMetric(
                                        context.getString(R.string.to_be_examine2),
                                        it.reviewed ?: 0,
                                        MetricColor.PENDING
                                    )
                                )
                            )
                        } ?: emptyList()
                    )
                    // Stopped after posting; the rows themselves update later, when the observer
                    // runs.
                    this@HomeItemDocumentStatisticsView.stopLoading(
                        binding.ivLoadingAnim,
                        binding.ivDocumentStatisticsIcon
                    )
                }

                // On a business error nothing is posted, so rows from an earlier successful load
                // stay on screen.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    this@HomeItemDocumentStatisticsView.stopLoading(
                        binding.ivLoadingAnim,
                        binding.ivDocumentStatisticsIcon
                    )
                }

                // A transport failure is handled like a business error: only the animation stops.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    this@HomeItemDocumentStatisticsView.stopLoading(
                        binding.ivLoadingAnim,
                        binding.ivDocumentStatisticsIcon
                    )
                }
            })
    }

    /**
     * Fills one row with title and total, then rebuilds its metric cells from card.metrics.
     */
    private fun bindCard(binding: ItemDocumentStaticsItemBinding, card: DocumentStatisticsCard) {
        binding.tvDocumentStatisticsItemTitle.text = card.title
        binding.tvDocumentStatisticsItemTotal.text = card.total.toString()
        // Cleared first so rebinding a row does not stack extra metric cells.
        binding.llDocumentStatisticsMetrics.removeAllViews()
        card.metrics.forEach { metric ->
            ItemDocumentStatisticsMetricBinding.inflate(
                LayoutInflater.from(context),
                binding.llDocumentStatisticsMetrics,
                false
            ).run {
                tvDocumentStatisticsMetricLabel.text = metric.label
                tvDocumentStatisticsMetricValue.text = metric.value.toString()
                // A zero value uses the neutral colour instead of its status colour, e.g. expire =
                // 0 is not shown in the expired colour.
                val colorRes = if (metric.value > 0)
                    metric.colorRes
                else R.color.color_7FFFFFFF
                tvDocumentStatisticsMetricValue.setTextColor(ContextCompat.getColor(context, colorRes))
                // Inflating with the parent and attachToParent false gives the root
                // LinearLayout.LayoutParams, which this cast relies on.
                val layoutParams = root.layoutParams as LinearLayout.LayoutParams
                // Zero width lets the weight alone decide each cell's width; the weight is 1 for
                // CJK languages and 1.15 otherwise.
                layoutParams.width = 0
                layoutParams.weight = if (LanguageUtils.isCJK(context)) 1f else 1.15f
                root.layoutParams = layoutParams
                binding.llDocumentStatisticsMetrics.addView(root)
            }
        }
    }

    /**
     * Tag name that initView matches exactly or as a prefix followed by an underscore.
     */
    companion object {
        //单证统计
        private const val DOCUMENT_STATISTICS_REPORT = "DOCUMENT_STATISTICS_REPORT"
    }
}
