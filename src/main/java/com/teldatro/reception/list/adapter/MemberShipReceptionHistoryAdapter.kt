/*
 * Shows a swipeable RecyclerView list of VipBo registration records through one item delegate that
 * handles every row. Each bind fills in the avatar, name, arrival time, error reason and a
 * customer-type tag, and wires up the click handlers. Clicks are passed on to a single optional
 * listener set with setListener. The adapter keeps a list of rows whose swipe menu is open, so
 * opening one row first closes the others.
 */
package com.teldatro.reception.list.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.facebook.drawee.view.SimpleDraweeView
import com.teldatro.model.membership.VipBo
import com.teldatro.reception.list.R
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.MemberUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.SwipeItemLayout

/**
 * 会员登记历史列表
 */
class MemberShipReceptionHistoryAdapter(mActivity: Activity) : KingRecyclerViewAdapter<VipBo>(mActivity) {

    /**
     * Callbacks for row, delete-button and avatar clicks; onDelete's isValid receives the same
     * flag that chose the button label.
     */
    interface MemberShipReceptionHistoryListener {

        /**
         * item点击
         */
        fun onItemClick(bean: VipBo, index: Int)

        /**
         * 删除/有效
         */
        fun onDelete(bean: VipBo, index: Int, isValid: Boolean)

        /**
         * 头像点击
         */
        fun onHeadClick(heard: SimpleDraweeView, faceUrl: String)
    }

    init {
        /**
         * item delegate
         */
        addItemViewDelegate(object : ItemViewDelegate<VipBo> {

            override fun getItemViewLayoutId(): Int = R.layout.item_member_ship_reception_history

            // Always true, so this delegate binds every position and the list has a single view
            // type.
            override fun isForViewType(item: VipBo, position: Int): Boolean = true

            override fun convert(holder: BaseRecyclerViewHolder, bean: VipBo, position: Int) {
                // Only regType 0 to 4 counts as deletable; null or any other value gives false.
                // For example, regType 3 shows "delete" and regType 7 shows "valid".
                val isDelete = bean.regType?.run { this == 0 || this == 1 || this == 2 || this == 3 || this == 4 } == true
                if (isDelete) {
                    holder.setText(R.id.item_member_ship_reception_history_delete_tv, mContext.getString(R.string.delete))
                } else {
                    holder.setText(R.id.item_member_ship_reception_history_delete_tv, mContext.getString(R.string.valid))
                }

                // 头部
                val heard = holder.getView(R.id.item_member_ship_reception_history_heard_sdv) as SimpleDraweeView
                heard.setImageURI(bean.faceUrl)
                heard.setOnClickListener {
                    // Passes the clicked view along with the URL, so the listener can work with
                    // the view on screen.
                    mListener?.onHeadClick(heard, bean.faceUrl)
                }
                // 姓名
                holder.setText(R.id.item_member_ship_reception_history_received_name_tv, bean.name)
                // 本次进店
                holder.setText(R.id.item_member_ship_reception_history_enter_shop_tv, TimeUtil.formatArriveDate(mContext, bean.thisArriveDate))
                // 错误信息
                holder.setText(R.id.item_member_ship_reception_history_error_info_tv, bean.errorReason)
                // 标签
                val tag = holder.getView(R.id.item_member_ship_reception_history_identity_tv) as TextView
                // Views are recycled and failure() below sets the tag to INVISIBLE, so every bind
                // makes it visible again first.
                tag.visibility = View.VISIBLE
                // MemberUtils calls one of these callbacks to style the tag; the blacklist and
                // default cases leave the tag's text and background as they already are.
                MemberUtils.memberDistinguish(mContext, bean, object : MemberUtils.MemberDistinguishCallback {
                    override fun isNewCustomer(vipBo: VipBo) {
                        tag.setText(R.string.member_type_new_customer)
                        tag.background = ContextCompat.getDrawable(mContext, R.drawable.drw_view_customer_new_member)
                    }

                    override fun isRegularCustomer(vipBo: VipBo) {
                        tag.setText(R.string.member_type_customer)
                        tag.background = ContextCompat.getDrawable(mContext, R.drawable.drw_view_customer_customer)
                    }

                    override fun isMember(vipBo: VipBo) {
                        tag.setText(R.string.member_type_member)
                        tag.background = ContextCompat.getDrawable(mContext, R.drawable.drw_view_customer_member)
                    }

                    override fun isLikEmployee(vipBo: VipBo) {
                        tag.setText(R.string.member_type_like_employee)
                        tag.background = ContextCompat.getDrawable(mContext, R.drawable.drw_view_customer_like_employee)
                    }

                    // Employees get their own text but reuse the like-employee background.
                    override fun isEmployee(vipBo: VipBo) {
                        tag.setText(R.string.member_type_employee)
                        tag.background = ContextCompat.getDrawable(mContext, R.drawable.drw_view_customer_like_employee)
                    }

                    /**
                     * 加入黑名单
                     */
                    override fun isBlackList(vipBo: VipBo) {
                    }

                    // INVISIBLE keeps the tag's space in the layout; the name set earlier in this
                    // bind is blanked as well.
                    override fun failure(vipBo: VipBo) {
                        tag.visibility = View.INVISIBLE
                        holder.setText(R.id.item_member_ship_reception_history_received_name_tv, "")
                    }

                    override fun defaultInit(vipBo: VipBo) {}
                })
                // 点击事件
                holder.getConVerView().setOnClickListener { mListener?.onItemClick(bean, position) }
                val layout = holder.getView(R.id.item_member_ship_reception_history_layout_sil) as SwipeItemLayout
                layout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
                    // Closes every row that is already open before recording this one, so at most
                    // one row stays in itemList.
                    override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                        closeSwipeItemLayoutWithAnim()
                        itemList.add(layout)
                    }

                    // Keeps itemList limited to rows that are still open.
                    override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                        itemList.remove(layout)
                    }

                    override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {

                    }
                })
                // With no listener set, the click does nothing; otherwise open rows close before
                // the listener is told.
                holder.getView<View>(R.id.item_member_ship_reception_history_delete_tv).setOnClickListener {
                    mListener?.let {
                        closeSwipeItemLayoutWithAnim()
                        it.onDelete(bean, position, isDelete)
                    }
                }
            }
        })
    }

    // 已打开的侧滑item
    private var itemList = mutableListOf<SwipeItemLayout>()
    /**
     * Null until setListener is called; passing null later detaches it.
     */
    private var mListener: MemberShipReceptionHistoryListener? = null

    fun setListener(listener: MemberShipReceptionHistoryListener?) {
        this.mListener = listener
    }

    /**
     * 关闭侧滑item
     */
    fun closeSwipeItemLayoutWithAnim() {
        // Skips the loop when no row is open.
        if (itemList.size == 0) return
        for (swipeItemLayout in itemList) {
            swipeItemLayout.closeWithAnim()
        }
        // Clears the list after the animations start, so the next opened row starts from an empty
        // list.
        itemList.clear()
    }
}
