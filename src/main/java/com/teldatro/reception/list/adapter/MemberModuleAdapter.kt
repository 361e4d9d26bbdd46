/*
 * Shows member cards as a reorderable list in which each row displays a tag name, an edit icon
 * that reports removal requests, and a shake animation on long press. A single delegate renders
 * every item. move() swaps entries in the shared data list, then notifies both the RecyclerView
 * and the optional listener set through setListener.
 */
package com.teldatro.reception.list.adapter

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView

import com.teldatro.model.membership.MemberDetailsCardModel
import com.teldatro.reception.list.R
import com.teldatro.reception.list.callback.MemberMoveListener
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder

import java.util.Collections

class MemberModuleAdapter(context: Context) : KingRecyclerViewAdapter<MemberDetailsCardModel>(context), MemberMoveListener {


    /**
     * Optional receiver of remove and move events. Every use checks it for null, so leaving it
     * unset simply drops those events.
     */
    private var mListener: MemberModuleRemoveItemListener? = null


    init {
        addItemViewDelegate(object : ItemViewDelegate<MemberDetailsCardModel> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_member_ship_module_subscribed
            }

            override fun isForViewType(item: MemberDetailsCardModel, position: Int): Boolean {
                // Always true, so this delegate handles every item and the adapter has a single
                // view type.
                return true
            }

            override fun convert(holder: BaseRecyclerViewHolder, memberDetailsCardModel: MemberDetailsCardModel, position: Int) {
                holder.setText(R.id.item_member_ship_module_subscribed_name_tv, memberDetailsCardModel.tagName)
                holder.getView<ImageView>(R.id.item_member_ship_module_subscribed_edit_iv).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // adapterPosition is negative (NO_POSITION) when the row is no longer
                        // bound to an item, for example right after a removal, so the click is
                        // ignored rather than reporting a stale index.
                        if (mListener != null && holder.adapterPosition >= 0) {
                            mListener?.removeItem(memberDetailsCardModel, holder.adapterPosition)
                        }
                    }

                })
                holder.getConVerView().setOnLongClickListener(object : View.OnLongClickListener{
                    override fun onLongClick(v: View?): Boolean {
                        val shakeAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_shake)
                        shakeAnimation.reset()
                        // fillAfter keeps the view in the animation's final state once it ends.
                        shakeAnimation.fillAfter = true
                        holder.getConVerView().startAnimation(shakeAnimation)
                        // Returning false leaves the long press unconsumed, so any other
                        // long-click handling on the row still runs.
                        return false
                    }
                })
            }
        })
    }

    /**
     * Swaps the entries in mData first so the data matches the on-screen order when
     * notifyItemMoved redraws, then tells the listener the order changed. Both positions must be
     * valid indices, or Collections.swap throws.
     */
    override fun move(adapterPosition: Int, position: Int) {
        Collections.swap(mData, adapterPosition, position)
        this.notifyItemMoved(adapterPosition, position)
        if (mListener != null) {
            mListener?.moveItem()
        }
    }

    interface MemberModuleRemoveItemListener {
        fun removeItem(memberDetailsCardModel: MemberDetailsCardModel, position: Int)
        fun moveItem()
    }

    /**
     * Passing null detaches the listener.
     */
    fun setListener(listener: MemberModuleRemoveItemListener?) {
        mListener = listener
    }

}
