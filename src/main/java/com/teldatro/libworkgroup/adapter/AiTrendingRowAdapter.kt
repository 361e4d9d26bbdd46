/*
 * Shows one row per trend-report entry in a RecyclerView, each with a fixed icon, a label picked
 * from the entry's dimensionType, a top gap on every row but the first and a divider on every row
 * but the last. refreshList replaces the held rows and redraws everything, while setHandoverId
 * stores the id that a row tap sends. A tap opens a Flutter page for the trend report and then
 * records a click statistic. The handover id is read when the tap happens, not at bind time, so
 * setting it after the rows are bound still affects later taps.
 */
package com.teldatro.libworkgroup.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.libworkgroup.R
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.ui.base.WFlutterBoostActivity

import io.flutter.embedding.android.FlutterActivityLaunchConfigs

import java.util.HashMap

class AiTrendingRowAdapter(private val activity: Activity) : RecyclerView.Adapter<AiTrendingRowAdapter.AiTrendingRowHolder>() {
    /**
     * Stays 0 until setHandoverId is called.
     */
    private var handoverId = 0
    private val dataList = mutableListOf<HandoverBookBo.TrendReportDataList>()

    /**
     * Copies the entries into the adapter's own list, so later changes to the passed list do not
     * show until refreshList is called again.
     */
    fun refreshList(list: List<HandoverBookBo.TrendReportDataList>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiTrendingRowHolder {
        val layoutInflater = LayoutInflater.from(activity)
        val view =
            layoutInflater.inflate(R.layout.item_workcircle_ai_trending_row, parent, false)
        return AiTrendingRowHolder(view)
    }

    override fun onBindViewHolder(holder: AiTrendingRowHolder, p: Int) {
        dataList[p].let { item ->
            holder.icon.setImageResource(com.teldatro.lib_common.R.drawable.ic_ai_trending)

            // Types 1, 2 and 3 get the day, week and month labels; any other value, such as 0 or
            // 4, falls back to the summary label.
            holder.content.text = when (item.dimensionType) {
                1 -> activity.getString(R.string.str_ai_trending_day)
                2 -> activity.getString(R.string.str_ai_trending_week)
                3 -> activity.getString(R.string.str_ai_trending_month)
                else -> activity.getString(R.string.str_ai_trending_summary_multiple)
            }

            (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                // Both branches assign a value because row views are recycled; a view first used
                // at position 0 may later show position 5 and must get the gap back. Writing the
                // params back makes the view apply them.
                topMargin = if (p==0) 0 else activity.resources.getDimensionPixelSize(R.dimen.dp03)
                holder.itemView.layoutParams = this
            }

            // The map carries dimensionType and the current handoverId as route parameters to the
            // Flutter page, which is opened with an opaque background.
            holder.itemView.setOnClickListener {
                val params = HashMap<String, Any?>()
                params["dimensionType"] = item.dimensionType
                params["handoverId"] = handoverId
                val intent = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                    .url("workspace/workspaceTrendReportPage")
                    .urlParams(params)
                    .build(activity)

                activity.startActivity(intent)
                WDZBuriedPointManager.getInstance().addPoint(activity, StatisticModuleNameId.BP_CLICK_HANDOVER_BOOK_AI.pageId, StatisticModuleNameId.BP_CLICK_HANDOVER_BOOK_AI.pageName, BuriedPointEventType.Click)
            }

            // With 3 rows only position 2 hides its divider; INVISIBLE keeps its space, so row
            // heights stay equal.
            holder.viewLine.visibility = if (p == dataList.size - 1) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun getItemCount() = dataList.size

    fun setHandoverId(handoverId: Int) {
        this.handoverId = handoverId
    }

    class AiTrendingRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_ai_trending_icon)
        val content: TextView = itemView.findViewById(R.id.tv_ai_trending_text)
        val viewLine: View = itemView.findViewById(R.id.view_divider)
    }
}
