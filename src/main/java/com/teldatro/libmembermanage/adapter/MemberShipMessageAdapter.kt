/*
 * Binds each member message user into a swipeable list row that shows the avatar, name and last
 * arrival time, and passes row taps, merge and delete actions to the host's listener. A single
 * delegate handles every item. Rows that are swiped open are tracked in one shared list, so
 * opening a row or tapping any action first closes the others. Delete asks for confirmation in a
 * dialog before the listener hears of it.
 */
package com.teldatro.libmembermanage.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.libmembermanage.R
import com.teldatro.model.membership.MemberShipMessageUserModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.widget.SwipeItemLayout

class MemberShipMessageAdapter(val mActivity: Activity,
                               val mListener: MemberShipAdapterListener
) : KingRecyclerViewAdapter<MemberShipMessageUserModel>(mActivity) {

    /**
     * A new dialog is assigned on each delete tap. It is only read inside that tap's handlers,
     * after the assignment, so the lateinit is never read while unset.
     */
    private lateinit var mDeleteDialog: SweetAlertDialog

    /**
     * Holds the rows that are swiped open right now. The open callback adds to it, and the close
     * callback or closeSwipeItemLayoutWithAnim removes from it.
     */
    protected var itemList: MutableList<SwipeItemLayout> = ArrayList()


    init {

        addItemViewDelegate(object : ItemViewDelegate<MemberShipMessageUserModel> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_member_ship_message_user
            }

            override fun convert(holder: BaseRecyclerViewHolder, bean: MemberShipMessageUserModel, position: Int) {
                val view = holder.getView<ImageView>(R.id.item_member_ship_message_head_iv)
                GlideUtils.create(mContext, bean.faceUrl, view)

                // Tapping the avatar opens the same faceUrl in the image viewer, using the avatar
                // view as the source.
                view.setOnClickListener {
                    IntentUtils.goToViewImage(mActivity, view, bean.faceUrl, false)
                }

                holder.setText(R.id.item_member_ship_message_name_tv, bean.name)

                holder.setText(R.id.item_member_ship_message_last_time_tv, TimeUtil.getTimeStr(mContext, bean.lastArriveDate))

                val layout = holder.getView<SwipeItemLayout>(R.id.item_member_ship_message_layout_sil)

                // The delegate is set again on every bind, so its callbacks refer to the layout of
                // the holder being bound now.
                layout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
                    override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                        // Any open rows are closed and the list is cleared before this row is
                        // added. After an open, the list therefore holds only this layout.
                        this@MemberShipMessageAdapter.closeSwipeItemLayoutWithAnim()
                        itemList.add(layout)
                    }

                    override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                        itemList.remove(layout)
                    }

                    override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {

                    }
                })

                holder.getView<View>(R.id.item_member_ship_message_layout_rl).setOnClickListener {
                    closeSwipeItemLayoutWithAnim()
                    mListener.itemClick(bean)
                }


                holder.getView<View>(R.id.item_member_ship_message_merge_tv).setOnClickListener {
                    closeSwipeItemLayoutWithAnim()
                    mListener.itemMerge(bean)
                }

                holder.getView<View>(R.id.item_member_ship_message_delete_tv).setOnClickListener {
                    closeSwipeItemLayoutWithAnim()
                    mDeleteDialog = SweetAlertDialog(mContext)
                    mDeleteDialog.setTitle(mContext.getString(R.string.member_ship_message_delete_member_title))
                    mDeleteDialog.setContentText(mContext.getString(R.string.member_ship_message_delete_member_all))
                    mDeleteDialog.setConfirmText(mContext.getString(R.string.confirm)).setConfirmClickListener {
                        // The listener gets the bean and the position captured when the row was
                        // bound, and only when the user confirms. Cancel just dismisses the
                        // dialog.
                        mListener.itemDelete(bean, position)
                        mDeleteDialog.dismiss()
                    }
                    mDeleteDialog.setCancelText(mContext.getString(R.string.cancel)).setCancelClickListener {
                        mDeleteDialog.dismiss()
                    }
                    mDeleteDialog.show()
                }
            }

            // Matches every item, so this one delegate and layout serve the whole list.
            override fun isForViewType(item: MemberShipMessageUserModel, position: Int): Boolean {
                return true
            }
        })
    }

    // Closes every swiped-open item so that at most one stays open.
    protected fun closeSwipeItemLayoutWithAnim() {
        if (itemList.size == 0) {
            return
        }

        itemList.forEach {
            it.closeWithAnim()
        }

        // Cleared after the closing loop, so the list ends empty however the close callbacks
        // behaved.
        itemList.clear()
    }


    interface MemberShipAdapterListener {
        fun itemClick(bean: MemberShipMessageUserModel)

        fun itemMerge(bean: MemberShipMessageUserModel)

        fun itemDelete(bean: MemberShipMessageUserModel, position: Int)
    }

}
