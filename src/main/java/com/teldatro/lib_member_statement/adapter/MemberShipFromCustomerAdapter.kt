/*
 * Draws one row per data point as a small bar chart of four series: total from y4, new users from
 * y, hot users from y2 and VIP from y3. Every bar is scaled against maxLine, a single maximum
 * taken across all four series. updata replaces the list and recomputes maxLine before rebinding.
 * setStatChang only changes which series are shown, and convert reapplies visibility, bar height,
 * labels and the click callback for each row. toPosition scrolls to an item and shares the move
 * flag with the scroll listener it registers, which finishes the alignment when the target started
 * off screen.
 */
package com.teldatro.lib_member_statement.adapter

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_member_statement.R
import com.teldatro.model.membership.XY4StatisticalChartVo
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.DeviceUtils

/**
 * @desc: 首页 顾客来源adapter
 */
class MemberShipFromCustomerAdapter(
    context: Context,
    total: Boolean,
    newUser: Boolean,
    hotUser: Boolean,
    vip: Boolean
) :
    KingRecyclerViewAdapter<XY4StatisticalChartVo.XY4Statistical>(context) {
    /**
     * 回调
     */
    private var callback: IViewCallback? = null

    /**
     * y 的值的最大值
     */
    private var maxLine = 0

    /**
     * 判断是否滚动事件
     */
    private var move = false

    /**
     * 当前注册在 RecyclerView 上的滚动监听
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    //统计过滤条件
    private var isShowTotal = true
    private var isShowNewUser = true
    private var isShowHotUser = true
    private var isShowVip = true
    /**
     * Pixel height of a bar whose value equals maxLine, converted once from 150dp.
     */
    private var mLineHeight = DeviceUtils.dp2px(mContext, 150).toFloat()

    //条目点击回调
    interface IViewCallback {
        // Receives the clicked row's x label, the same text shown in its time field.
        fun onItemClick(name: String)
    }

    /**
     * 设置回调
     */
    fun setIViewCallback(callback: IViewCallback) {
        // Only one callback is held, and a later call replaces the earlier one.
        this.callback = callback
    }

    /**
     * 改变统计过滤事件
     */
    fun setStatChang(total: Boolean, newUser: Boolean, hotUser: Boolean, vip: Boolean) {
        isShowTotal = total
        isShowNewUser = newUser
        isShowHotUser = hotUser
        isShowVip = vip
        // Rebinds every row so convert reapplies the flags. maxLine is not recomputed here, so
        // hidden series still count toward the scale.
        notifyDataSetChanged()
    }

    /**
     * 设置 View 的高度
     */
    fun setViewHeight(view: View, y: Int, isShow: Boolean) {
        //因为每个pixel值不同,所以把150dp格式化成数字
        if (isShow && maxLine != 0 && y != 0) {
            //最大值不为0 并且 当前值不为0 的情况，例如：只有1 、2 、0， 当0这个item高度应该为0，柱子不能存在
            val ratio = mLineHeight / maxLine
            // Example: mLineHeight 450px with maxLine 30 gives a ratio of 15, so y = 10 gives
            // 150px, and toInt truncates any fraction. The cast requires the bar's parent to be a
            // RelativeLayout.
            val params = view.layoutParams as RelativeLayout.LayoutParams
            params.height = (y * ratio).toInt()
            view.layoutParams = params
        } else {
            // Reached when the series is hidden, when y is 0, or when maxLine is 0 (empty data or
            // all zeros). The last case also keeps the ratio from dividing by zero.
            val params = view.layoutParams as RelativeLayout.LayoutParams
            params.height = 0
            view.layoutParams = params
        }
    }

    /**
     * Resets maxLine, then keeps the largest of y, y2, y3 and y4 over all items. Example: rows
     * (3,7,1,11) and (2,4,9,5) give 11. An empty list leaves 0, and negative values never raise
     * it.
     */
    private fun screeningData() {
        maxLine = 0
        for (xy4Statistical in mData) {
            if (xy4Statistical.y > maxLine) {
                maxLine = xy4Statistical.y
            }
            if (xy4Statistical.y2 > maxLine) {
                maxLine = xy4Statistical.y2
            }
            if (xy4Statistical.y3 > maxLine) {
                maxLine = xy4Statistical.y3
            }
            if (xy4Statistical.y4 > maxLine) {
                maxLine = xy4Statistical.y4
            }
        }
    }

    override fun updata(data: List<XY4StatisticalChartVo.XY4Statistical>) {
        // mData must be assigned before screeningData, which reads it, and notifyDataSetChanged
        // must come last so the bound rows use the new maximum.
        mData = data
        screeningData()
        notifyDataSetChanged()
    }

    fun setVisibility(view: View, textView: View, isShow: Boolean) {
        // INVISIBLE rather than GONE keeps the hidden bar and label in the layout.
        view.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        textView.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The constructor flags override the field defaults of true before any row is bound.
     */
    init {
        isShowTotal = total
        isShowNewUser = newUser
        isShowHotUser = hotUser
        isShowVip = vip
        screeningData()
        addItemViewDelegate(object :
            ItemViewDelegate<XY4StatisticalChartVo.XY4Statistical> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_member_ship_customer
            }

            // Visibility is set before height, and a hidden series also gets height 0 from
            // setViewHeight.
            override fun convert(
                holder: BaseRecyclerViewHolder,
                xy4Statistical: XY4StatisticalChartVo.XY4Statistical,
                position: Int
            ) {
                val totalV = holder.getView<View>(R.id.item_member_ship_customer_line_total_v)
                val totalTv = holder
                    .getView<View>(R.id.item_member_ship_customer_line_total_tv)
                setVisibility(totalV, totalTv, isShowTotal)
                val newV =
                    holder.getView<View>(R.id.item_member_ship_customer_line_new_v)
                val newTv =
                    holder.getView<View>(R.id.item_member_ship_customer_line_new_tv)
                setVisibility(newV, newTv, isShowNewUser)
                val hotUserV =
                    holder.getView<View>(R.id.item_member_ship_customer_line_hot_user_v)
                val hotUserTv =
                    holder.getView<View>(R.id.item_member_ship_customer_line_hot_user_tv)
                setVisibility(hotUserV, hotUserTv, isShowHotUser)
                val vipV = holder.getView<View>(R.id.item_member_ship_customer_line_vip_v)
                val vipTv = holder.getView<View>(R.id.item_member_ship_customer_line_vip_tv)
                setVisibility(vipV, vipTv, isShowVip)
                //设置高度
                val totalBarV =
                    holder.getView<View>(R.id.item_member_ship_customer_line_total_v)
                setViewHeight(totalBarV, xy4Statistical.y4, isShowTotal)
                val newBarV =
                    holder.getView<View>(R.id.item_member_ship_customer_line_new_v)
                setViewHeight(newBarV, xy4Statistical.y, isShowNewUser)
                val hotUserBarV =
                    holder.getView<View>(R.id.item_member_ship_customer_line_hot_user_v)
                setViewHeight(hotUserBarV, xy4Statistical.y2, isShowHotUser)
                val vipBarV = holder.getView<View>(R.id.item_member_ship_customer_line_vip_v)
                setViewHeight(vipBarV, xy4Statistical.y3, isShowVip)
                //显示数量
                holder.setText(
                    R.id.item_member_ship_customer_line_total_tv,
                    xy4Statistical.y4.toString()
                )
                holder.setText(
                    R.id.item_member_ship_customer_line_new_tv,
                    xy4Statistical.y.toString()
                )
                holder.setText(
                    R.id.item_member_ship_customer_line_hot_user_tv,
                    xy4Statistical.y2.toString()
                )
                holder.setText(
                    R.id.item_member_ship_customer_line_vip_tv,
                    xy4Statistical.y3.toString()
                )
                // x is both the displayed label and the value passed to onItemClick.
                holder.setText(R.id.item_member_ship_customer_time_tv, xy4Statistical.x)
                val rlDetail = holder.getView<View>(R.id.rl_detail)
                // The listener is replaced on every bind and captures this row's x. The callback
                // is looked up at click time, so one set after binding still receives clicks.
                rlDetail.setOnClickListener { //回调点击事件
                    if (callback != null) {
                        callback!!.onItemClick(xy4Statistical.x)
                    }
                }
            }

            override fun isForViewType(
                item: XY4StatisticalChartVo.XY4Statistical,
                position: Int
            ): Boolean {
                // Every item uses this one delegate, so the list has a single view type.
                return true
            }
        })
    }

    /**
     * RecyclerView 移动到当前位置
     *
     * @param recyclerView 当前的RecyclerView
     * @param position     滚动到的位置
     */
    fun toPosition(recyclerView: RecyclerView, position: Int) {
        // Works only with a LinearLayoutManager, and a missing layout manager throws at the !! on
        // the next line.
        val manager = recyclerView.layoutManager as LinearLayoutManager?
        val firstItem = manager!!.findFirstVisibleItemPosition()
        val lastItem = manager.findLastVisibleItemPosition()
        // With rows 4 to 9 visible: position 2 is reached with scrollToPosition; position 6 is
        // child index 2, and scrolling by its top brings it to the top; position 15 takes the else
        // branch.
        if (position <= firstItem) {
            //如果跳转位置firstItem 之前(滚动到屏幕顶部)，就scrollToPosition可以直接跳转，
            recyclerView.scrollToPosition(position)
        } else if (position <= lastItem) { //如果要跳转的位置在显示中的位置区间，用计算滑动距离的方法较好
            val top = recyclerView.getChildAt(position - firstItem).top
            recyclerView.scrollBy(0, top)
        } else {
            // For a target below the screen, scrollToPosition only brings it into view, so move
            // marks it for a second scroll in onScrolled.
            recyclerView.scrollToPosition(position)
            move = true
        }
        // Removing the previous listener stops listeners piling up across calls.
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (move) {
                    // Cleared first because the scrollBy below fires onScrolled again and must not
                    // correct twice.
                    move = false
                    val movePosition = position - manager.findFirstVisibleItemPosition()
                    // getChildAt is indexed from the first visible child, so the offset must fall
                    // within the attached children.
                    if (movePosition >= 0 && movePosition < recyclerView.childCount) {
                        val top = recyclerView.getChildAt(movePosition).top
                        recyclerView.scrollBy(0, top)
                    }
                }
            }
        }
        scrollListener = listener
        recyclerView.addOnScrollListener(listener)
    }
}
