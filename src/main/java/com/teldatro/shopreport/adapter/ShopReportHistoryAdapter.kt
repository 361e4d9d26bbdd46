/*
 * Fills swipe-to-delete history rows for shop report entries through the base adapter's convert
 * hook, which gets the layout id from provideLayoutResourceID. Each bind closes the row's swipe
 * layout and sets the title, with a placeholder when it is blank, and the formatted creation time.
 * The row body is wired to Callback.onItemClick and the delete area to Callback.onItemDelete.
 */
package com.teldatro.shopreport.adapter

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.shopreport.R
import com.teldatro.ui.base.BaseSwipeRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.SwipeItemLayout
import com.zhy.adapter.recyclerview.base.ViewHolder

class ShopReportHistoryAdapter(
    activity: Activity,
    var callback: Callback?
) : BaseSwipeRecyclerViewAdapter<ShopReportListModel>(activity) {
    interface Callback {
        fun onItemClick(model: ShopReportListModel?, position: Int)
        fun onItemDelete(model: ShopReportListModel?, position: Int)
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.shopreport_history_item
    }

    override fun convert(holder: ViewHolder, shopReportListModel: ShopReportListModel, position: Int) {
        try {
            val mainLayout = holder.getView<LinearLayout>(R.id.item_view_layout)
            val item_title = holder.getView<TextView>(R.id.item_title)
            val item_time = holder.getView<TextView>(R.id.item_time)
            // Rows are reused, so the swipe layout is closed on every bind; otherwise a row left
            // swiped open could reappear open for another entry.
            holder.getView<SwipeItemLayout>(R.id.item_swipe_layout).close()
            if (!StringUtils.isBlank(shopReportListModel.title)) {
                item_title.text = shopReportListModel.title
            } else {
                // A blank title becomes the title string, a colon and the
                // problem_operate_content_nothing string.
                item_title.text = mActivity.getString(R.string.title) + ":" +
                        mActivity.getString(R.string.problem_operate_content_nothing)
            }
            item_time.text = mActivity.getString(R.string.task_detail_create_time, shopReportListModel.createTime)
            mainLayout.setOnClickListener(View.OnClickListener {
                if (CommonUtils.isFastRepeatClick(600L)) {
                    return@OnClickListener
                }
                // adapterPosition is read at click time rather than bind time, so the callback
                // gets the row's current index after earlier insertions or removals.
                callback?.onItemClick(shopReportListModel, holder.adapterPosition)
            })
            val delete_layout = holder.getView<LinearLayout>(R.id.item_delete_layout)
            delete_layout.setOnClickListener(View.OnClickListener {
                callback?.onItemDelete(shopReportListModel, holder.adapterPosition)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
