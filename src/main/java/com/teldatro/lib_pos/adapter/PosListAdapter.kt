/*
 * Shows PosModel records as swipeable rows with a hidden delete button. setData replaces the
 * backing list and redraws. convert fills each row: it splits createTime on spaces into date and
 * time, formats the sales total and wires the swipe delegate and delete button. Opened swipe
 * layouts are kept in itemList, so that opening another row or pressing delete first closes them
 * with animation. Deletion itself is left to OnItemCallback.onDelete.
 */
package com.teldatro.lib_pos.adapter

import android.content.Context
import android.view.View

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.lib_pos.R
import com.teldatro.model.ungroup.PosModel
import com.teldatro.widget.SwipeItemLayout
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.text.DecimalFormat

class PosListAdapter(
    context: Context?,
    layoutId: Int,
    datas: List<PosModel>?,
    private val mOnItemCallback: OnItemCallback?
) : CommonAdapter<PosModel>(context, layoutId, datas) {

    /**
     * Clears the list and refills it in place, then redraws all rows.
     */
    fun setData(list: List<PosModel>) {
        datas.clear()
        datas.addAll(list)
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder, item: PosModel?, position: Int) {
        val layout = holder.itemView.findViewById(R.id.item_message_swipe_layout) as SwipeItemLayout
        if (item != null) {
            val createTime = item.createTime
            // Kotlin's split with limit 0 keeps trailing empty strings, so they are dropped next.
            // Empty strings from doubled inner spaces stay. At least four parts are needed, or
            // parts[3] throws.
            val rawParts: List<String> = Regex(" ").split(createTime, 0)
            // 去掉末尾的空串后，依次为日期和时间各段
            val parts =
                rawParts.reversed().dropWhile() { part -> part.isEmpty() }.reversed().toTypedArray()
            // The time parts are joined with no separator. For example, "d h m s " splits to
            // ["d","h","m","s",""], the trailing empty string is dropped, the time shows "hms" and
            // the date shows "d".
            holder.setText(R.id.pos_time, parts[1] + parts[2] + parts[3])
            holder.setText(R.id.pos_date, parts[0])
            holder.setText(R.id.sales_singular, "" + item.dealPersonNum)
            holder.setText(R.id.total_sales, dataFormat(item.total))
            holder.setText(R.id.goods_number, item.dealNum)
            layout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
                override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {}

                // Every previously opened row is closed and the list cleared before this one is
                // added, so only the newly opened row stays tracked.
                override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                    YoYo.with(Techniques.Tada).duration(500).delay(100)
                        .playOn(swipeItemLayout.findViewById(R.id.item_message_delete))
                    closeSwipeItemLayoutWithAnim()
                    itemList.add(swipeItemLayout)
                }

                // The remove can find nothing when closeSwipeItemLayoutWithAnim has already
                // cleared the list.
                override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                    itemList.remove(swipeItemLayout)
                }
            })
            // Open rows are closed before the callback runs, and depId is passed through toInt.
            holder.setOnClickListener(R.id.item_message_delete, View.OnClickListener {
                closeSwipeItemLayoutWithAnim()
                mOnItemCallback?.onDelete(item.hourId, item.depId.toInt())
            })
        }
    }

    /**
     * Swipe layouts that are currently open, so they can all be closed together.
     */
    private val itemList: MutableList<SwipeItemLayout> = ArrayList<SwipeItemLayout>()

    fun closeSwipeItemLayoutWithAnim() {
        if (itemList.size == 0) {
            return
        }
        for (items in itemList) {
            items.closeWithAnim()
        }
        itemList.clear()
    }

    companion object {
        /**
         * Formats with grouping and exactly two decimals: 1234.5 gives "1,234.50" and 0 gives
         * "0.00". The separators follow the default locale.
         */
        private fun dataFormat(data: Double): String {
            val df = DecimalFormat()
            df.applyPattern(",##0.00")
            return df.format(data)
        }
    }

    /**
     * As a fun interface it can be passed as a lambda.
     */
    fun interface OnItemCallback {
        fun onDelete(hourId: Int, depId: Int)
    }
}
