/*
 * Binds the reception-desk report list: each customer row shows a selection checkbox, an identity
 * badge chosen by regType, a rounded face image that opens an image viewer, the name, a horizontal
 * tag strip, the arrival count and the arrival time. Selection state lives on each Customer's
 * isCheck flag. Both the checkbox and the whole row update that flag, refresh the row, then
 * rebuild mSelectCustomers from mData and pass it to the listener. Call setMaxSelect before the
 * user selects anything, because max starts at zero and blocks every new selection.
 */
package com.teldatro.member.reception.desk.adapter

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.member.reception.desk.R
import com.teldatro.model.membership.Customer
import com.teldatro.model.membership.ReceptionDeskTag
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.glide.GlideUtils

/**
 * 接待会员报备页面列表适配器
 */
class MemberDeskReportAdapter(private val mActivity: Activity)
    : KingRecyclerViewAdapter<Customer>(mActivity) {

    /**
     * Stays null until setListener is called; touchListener then skips the callback.
     */
    private var mListener: ItemOnclickListener? = null
    private lateinit var mTagAdapter: KingRecyclerViewAdapter<ReceptionDeskTag>
    internal var max: Int = 0
    /**
     * The same list instance is cleared and refilled on each change, so a listener that keeps the
     * reference sees later rebuilds.
     */
    internal val mSelectCustomers = ArrayList<Customer>()

    interface ItemOnclickListener {
        fun select(customers: ArrayList<Customer>)
    }

    /**
     * Scans all of mData in order and collects the checked items. Example: three rows with the
     * second and third checked give a two-item list in row order, which is then handed to the
     * listener if one is set.
     */
    private fun touchListener() {
        mSelectCustomers.clear()
        for (customer in mData) {
            if (customer.isCheck) {
                mSelectCustomers.add(customer)
            }
        }
        if (mListener != null) {
            mListener!!.select(mSelectCustomers)
        }
    }

    fun setMaxSelect(max: Int) {
        this.max = max
    }

    fun setListener(listener: ItemOnclickListener?) {
        mListener = listener
    }

    init {
        addItemViewDelegate(object : ItemViewDelegate<Customer> {

            override fun getItemViewLayoutId(): Int = R.layout.item_member_reception_report

            override fun isForViewType(item: Customer, position: Int): Boolean = true

            override fun convert(holder: BaseRecyclerViewHolder, bean: Customer, position: Int) {
                // The highlight background's visibility follows isCheck, so selected rows stand
                // out.
                holder.setVisibility(R.id.item_member_desk_report_view_bg, bean.isCheck)

                val view = holder.getView(R.id.item_member_desk_report_select_cb) as CheckBox
                // Recycled holders keep the old checkbox state, so it is reset from the bean on
                // every bind.
                view.isChecked = bean.isCheck
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {

                        // Only a new selection is blocked once the limit is reached
                        if (view.isChecked && mSelectCustomers.size >= max) {
                            // The CheckBox has already toggled itself when onClick runs, so
                            // isChecked true means a new selection was attempted. Resetting it to
                            // false undoes that toggle and leaves bean.isCheck unchanged. Example:
                            // with max 2 and two rows selected, tapping a third box turns it on,
                            // then it is turned back off here and the limit toast shows.
                            view.isChecked = false
                            CommonUtils.showToast(mContext, mContext.getString(R.string.limit_user_select, max))
                            return

                        } else {
                            // Unchecks always reach this branch, so deselecting is never blocked.
                            bean.isCheck = view.isChecked
                        }
                        // Re-runs convert for this row so the background matches the new state. It
                        // uses the position captured at bind time.
                        notifyItemChanged(position)
                        touchListener()
                    }
                })

                val view1 = holder.getView(R.id.item_member_desk_report_identity_tv) as TextView
                // Any other regType leaves the text and background from the recycled view's
                // previous bind.
                when (bean.regType) {
                    0 -> {
                        view1.text = mContext.getString(R.string.str_reception_desk_customer)
                        view1.background = ContextCompat.getDrawable(mContext, R.drawable.drw_view_customer_member)
                    }
                    2 -> {
                        view1.text = mContext.getString(R.string.str_reception_desk_employee)
                        view1.background = ContextCompat.getDrawable(mContext, R.drawable.drw_view_customer_customer)
                    }
                    4 -> {
                        view1.text = mContext.getString(R.string.str_reception_desk_other)
                        view1.background = ContextCompat.getDrawable(mContext, R.drawable.drw_view_customer_new_member)
                    }
                }

                val view2 = holder.getView(R.id.item_member_desk_report_head_iv) as ImageView
                GlideUtils.createRoundV2(mContext, bean.faceUrl, view2, 8)
                view2.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        IntentUtils.goToViewImage(mActivity, view2, bean.faceUrl, false)
                    }
                })

                holder.setText(R.id.item_member_desk_report_name_tv, bean.name)

                if (!ListUtils.isEmpty(bean.tagList)) {
                    holder.setVisibility(R.id.item_member_desk_report_tag_rv, View.VISIBLE)
                    // A new tag adapter is built on every bind that has tags; the field only keeps
                    // the most recent one.
                    mTagAdapter = KingRecyclerViewAdapter(mActivity, R.layout.item_member_ship_reception_tag,
                            object : SingleItem<ReceptionDeskTag> {
                                override fun bindData(itemHolder: BaseRecyclerViewHolder, tag: ReceptionDeskTag, i: Int) {
                                    itemHolder.setText(R.id.item_member_ship_reception_tag_tv, tag.tagName)
                                }
                            })
                    val view3 = holder.getView(R.id.item_member_desk_report_tag_rv) as androidx.recyclerview.widget.RecyclerView
                    view3.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(mContext,
                            androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
                    view3.adapter = mTagAdapter
                    // Only the leading tags that fit the length budget in changeTagSize are shown.
                    mTagAdapter.updata(changeTagSize(bean.tagList))
                } else {
                    // INVISIBLE, unlike GONE, keeps the strip's space in the row layout.
                    holder.setVisibility(R.id.item_member_desk_report_tag_rv, View.INVISIBLE)
                }

                if (bean.arrivalTimes != 0) {
                    holder.setText(R.id.item_member_desk_report_num_tv,
                            mContext.getString(R.string.member_ship_reception_frequency, bean.arrivalTimes))
                } else {
                    // An arrivalTimes of zero shows the first-arrival text instead of a count.
                    holder.setText(R.id.item_member_desk_report_num_tv, R.string.blacklist_first_arrive)
                }
                if (!StringUtils.isEmpty(bean.thisArriveDate)) {
                    // Keeps the characters from index 10 onward, so the value must be at least ten
                    // characters long. When the date is empty, the time view keeps whatever an
                    // earlier bind set.
                    holder.setText(R.id.item_member_desk_report_time_tv, bean.thisArriveDate.substring(10))
                }

                holder.conVerView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Only a new selection is blocked once the limit is reached
                        if (!view.isChecked && mSelectCustomers.size >= max) {
                            view.isChecked = false
                            CommonUtils.showToast(mContext, mContext.getString(R.string.limit_user_select, max))
                            return
                        } else {
                            // Sets the bean to the opposite of the box; notifyItemChanged then
                            // rebinds the checkbox to match.
                            bean.isCheck = !view.isChecked
                        }
                        notifyItemChanged(position)
                        touchListener()
                    }
                })

            }
        })
    }

    /**
     * A scratch list that changeTagSize clears and refills on each call.
     */
    private val tempTagList = ArrayList<ReceptionDeskTag>()

    /**
     * Keeps tags in order while the total tagName length stays at or below 12, and stops at the
     * first tag that goes over. Example: lengths 5, 6, 4 give running totals 5, 11, 15, so two
     * tags are kept. The first tag is always kept, even alone: lengths 14, 2 return one tag. Empty
     * names add zero.
     */
    private fun changeTagSize(vipTagList: List<ReceptionDeskTag>): List<ReceptionDeskTag> {
        tempTagList.clear()
        var num = 0
        for (i in vipTagList.indices) {
            val tag = vipTagList[i]
            if (!StringUtils.isEmpty(tag.tagName)) {
                num += tag.tagName.length
            }
            if (num <= 12) {
                tempTagList.add(tag)
            } else {
                if (i == 0) {
                    tempTagList.add(tag)
                }
                return tempTagList
            }
        }
        return tempTagList
    }

}
