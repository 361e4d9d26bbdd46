/*
 * Binds Customer rows of a reception-desk list into a swipeable item, filling a type badge from
 * regType, the avatar, name, a trimmed row of tags, the arrival count and the arrival time. The
 * one delegate registered in init handles every item. Taps on the content, more, delete and tag
 * areas first close any open swipe rows, then go to the ItemOnclickListener given through
 * setListener. itemList is the shared record of swipe rows currently open, and changeTagSize cuts
 * each customer's tags down before a nested horizontal list shows them.
 */
package com.teldatro.member.reception.desk.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.member.reception.desk.R
import com.teldatro.model.membership.Customer
import com.teldatro.model.membership.ReceptionDeskTag
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.widget.SwipeItemLayout

class MemberReceptionDeskCustomerEntryAdapter(protected val mActivity: Activity) : KingRecyclerViewAdapter<Customer>(mActivity) {

    /**
     * Stays null until setListener is called; until then the click handlers only close open swipe
     * rows.
     */
    private var mListener : ItemOnclickListener ?= null

    /**
     * Holds the SwipeItemLayouts reported open, so opening one row can close the others first.
     */
    protected var itemList: MutableList<SwipeItemLayout> = ArrayList()

    /**
     * Replaced by a new adapter on each bind that has tags, so it only refers to the most recently
     * bound tag row.
     */
    private lateinit var mTagAdapter: KingRecyclerViewAdapter<ReceptionDeskTag>

    init {
        addItemViewDelegate(object : ItemViewDelegate<Customer> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_member_reception_desk_customer_entry
            }

            // Always true, so this delegate and its single layout serve every Customer.
            override fun isForViewType(item: Customer, position: Int): Boolean {
                return true
            }

            override fun convert(holder: BaseRecyclerViewHolder, bean: Customer, position: Int) {
                val  mIdentityText = holder.getView<TextView>(R.id.item_member_reception_desk_customer_entry_identity_tv)
                // Only regType values 0, 2 and 4 set the badge text and background; other values
                // set neither.
                bean.regType.run {
                    when (this) {
                        0 -> {
                            mIdentityText.text = mContext.getString(R.string.str_reception_desk_customer)
                            mIdentityText.background = ContextCompat.getDrawable(mContext, R.drawable.drw_view_customer_member)
                        }
                        2 -> {
                            mIdentityText.text = mContext.getString(R.string.str_reception_desk_employee)
                            mIdentityText.background = ContextCompat.getDrawable(mContext, R.drawable.drw_view_customer_customer)
                        }
                        4 -> {
                            mIdentityText.text = mContext.getString(R.string.str_reception_desk_other)
                            mIdentityText.background = ContextCompat.getDrawable(mContext, R.drawable.drw_view_customer_new_member)
                        }
                    }
                }

                val itemHeadImage = holder.getView<ImageView>(R.id.item_member_reception_desk_customer_entry_head_iv)
                GlideUtils.createRoundV2(mContext, bean.faceUrl, itemHeadImage, 8)
                itemHeadImage.setOnClickListener{
                    IntentUtils.goToViewImage(mActivity, itemHeadImage, bean.faceUrl, false)
                }
                holder.setText(R.id.item_member_reception_desk_customer_entry_name_tv, bean.name)
                val mSwipeItemLayout = holder.getView<SwipeItemLayout>(R.id.item_member_reception_desk_customer_entry_swipe_sil)
                // Type 0 shows the label caption and any other type shows the remarks caption,
                // matching the isCustomer flag passed to setTag further down.
                if (bean.regType == 0) {
                    holder.setText(R.id.item_member_reception_desk_customer_entry_tag_tv, mContext.getString(R.string.label))
                } else {
                    holder.setText(R.id.item_member_reception_desk_customer_entry_tag_tv, mContext.getString(R.string.remarks))
                }
                mSwipeItemLayout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
                    // Closing the rows already open before adding this one leaves at most one row
                    // in itemList after an open.
                    override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                        closeSwipeItemLayoutWithAnim()
                        itemList.add(mSwipeItemLayout)
                    }

                    override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                        itemList.remove(mSwipeItemLayout)
                    }

                    override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {

                    }
                })

                // INVISIBLE rather than GONE in the else branch keeps the tag row's space, so rows
                // with and without tags stay the same height.
                if (!ListUtils.isEmpty(bean.tagList)){
                    holder.setVisibility(R.id.item_member_reception_desk_customer_entry_tag_rv,View.VISIBLE)
                    mTagAdapter = KingRecyclerViewAdapter<ReceptionDeskTag>(mActivity,R.layout.item_member_ship_reception_tag, SingleItem<ReceptionDeskTag> { holder, curVipTagListBean, _ ->
                        holder.setText(R.id.item_member_ship_reception_tag_tv, curVipTagListBean.tagName)
                    })
                    holder.getView<RecyclerView>(R.id.item_member_reception_desk_customer_entry_tag_rv).layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
                    holder.getView<RecyclerView>(R.id.item_member_reception_desk_customer_entry_tag_rv).adapter = mTagAdapter
                    mTagAdapter.updata(changeTagSize(bean.tagList))
                } else {
                    holder.setVisibility(R.id.item_member_reception_desk_customer_entry_tag_rv,View.INVISIBLE)
                }

                // A count of 0 shows the first-arrival text, and any other count is formatted into
                // the frequency string.
                if (bean.arrivalTimes != 0) {
                    holder.setText(R.id.item_member_reception_desk_customer_entry_num_tv, mContext.getString(R.string.member_ship_reception_frequency, bean.arrivalTimes))
                } else {
                    holder.setText(R.id.item_member_reception_desk_customer_entry_num_tv, R.string.blacklist_first_arrive)
                }

                if (!StringUtils.isEmpty(bean.thisArriveDate)) {
                    // Keeps only the characters from index 10 onward; a non-empty value shorter
                    // than 10 characters makes substring throw StringIndexOutOfBoundsException.
                    holder.setText(R.id.item_member_reception_desk_customer_entry_time_tv, bean.thisArriveDate.substring(10) )
                }

                // position and bean are captured when the row is bound, so the listener gets the
                // values from that bind.
                holder.getView<View>(R.id.item_member_reception_desk_customer_entry_content_fl).setOnClickListener (View.OnClickListener{
                    closeSwipeItemLayoutWithAnim()
                    if (mListener != null){
                        mListener!!.details(position,bean)
                    }

                })

                holder.getView<View>(R.id.item_member_reception_desk_customer_entry_more_ll).setOnClickListener(View .OnClickListener{
                    closeSwipeItemLayoutWithAnim()
                    if (mListener != null){
                        mListener!!.more(position,bean)
                    }
                })

                holder.getView<View>(R.id.item_member_reception_desk_customer_entry_delete_ll).setOnClickListener( View.OnClickListener{
                    closeSwipeItemLayoutWithAnim()
                    if (mListener != null){
                        mListener!!.delete(position,bean)
                    }
                })

                holder.getView<View>(R.id.item_member_reception_desk_customer_entry_tag_ll).setOnClickListener( View.OnClickListener{
                    closeSwipeItemLayoutWithAnim()
                    if (mListener != null){
                        mListener!!.setTag(position,bean,bean.regType == 0)
                    }
                })
            }

        })
    }

    fun setListener(listener : ItemOnclickListener){
        this.mListener = listener
    }

    /**
     * Callbacks for the four tap areas of a row; setTag also gets true when regType is 0.
     */
    interface ItemOnclickListener{
        fun details(position : Int,vipBo :Customer)
        fun more(position : Int,vipBo :Customer)
        fun delete(position : Int,vipBo :Customer)
        fun setTag(position : Int,vipBo :Customer,isCustomer : Boolean)
    }

    // 标签添加过多进行裁切
    private val tempTagList = mutableListOf<ReceptionDeskTag>()
    /**
     * Adds tags while the running total of tag-name lengths stays at 12 or below, stopping at the
     * first tag that pushes it past. Names of lengths 5, 6 and 4 give totals 5, 11 and 15, so only
     * the first two are kept. Null or empty names add nothing to the total but are still kept.
     */
    fun changeTagSize(vipTagList: List<ReceptionDeskTag>): List<ReceptionDeskTag> {
        tempTagList.clear()
        var length = 0
        for ((index,tag) in vipTagList.withIndex()){
            if (!StringUtils.isEmpty(tag.tagName))
                length += tag.tagName.length
            if (length <= 12 ){
                tempTagList.add(tag)
            }else{
                // A first tag longer than 12 on its own is still kept, so a non-empty input never
                // gives an empty result.
                if (index == 0) tempTagList.add(tag)
                break
            }
        }
        // Returns the same tempTagList instance on every call, and the next call clears and
        // refills it.
        return tempTagList
    }


    /**
     * Animates every tracked open row closed, then empties itemList so later opens start from an
     * empty list.
     */
    fun closeSwipeItemLayoutWithAnim() {
        if (itemList.size != 0) {
            for (layout in itemList) {
                layout.closeWithAnim()
            }
            itemList.clear()
        }
    }

}
