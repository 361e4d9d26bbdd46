/*
 * Displays a list of CustomerInfoAndTagBean entries as cards. Each card shows the group name, the
 * item's place in the list, a customer-info section and a tag section. onCreateViewHolder inflates
 * the card layout, and onBindViewHolder hands each row to bindContent. bindContent builds new info
 * and tag views for the item, fills them through their load callbacks and puts both into the
 * card's content container. The two action texts at the bottom report taps to an ICallback set
 * through setICallback, passing the bound position and the item's groupId.
 */
package com.teldatro.member.reception.desk.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.wedgit.deatils.BaseDetailsNetTitleForInfoView
import com.teldatro.member.reception.desk.wedgit.deatils.BaseDetailsNetTitleForTagView
import com.teldatro.member.reception.desk.wedgit.deatils.ReceptionDeskDetailsInfoView
import com.teldatro.member.reception.desk.wedgit.deatils.ReceptionDeskDetailsTagView
import com.teldatro.model.membership.CustomerInfoAndTagBean
import com.teldatro.model.membership.ReceptionDeskTag
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.lib_utils.ListUtils

class MemberCustomerInfoAndTagAdapter(activity: Activity) : BaseRecyclerViewAdapter<CustomerInfoAndTagBean>(activity) {

    class MemberCustomerInfoAndTagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvFranchiser: TextView = view.findViewById(R.id.tv_franchiser)
        var tvIndexOfAll: TextView = view.findViewById(R.id.tv_index_of_all)
        var ayReceptionDeskDetailsContentLl: LinearLayout = view.findViewById(R.id.ay_reception_desk_details_content_ll)
        var viewMemberDetailsClickLeftTv: TextView = view.findViewById(R.id.view_member_details_click_left_tv)
        var viewMemberDetailsClickRightTv: TextView = view.findViewById(R.id.view_member_details_click_right_tv)
    }

    /**
     * These fields are shared by all rows and replaced on every bind, so the load callbacks below
     * read whatever view these fields hold at the moment the callbacks run.
     */
    private lateinit var mInfoView: ReceptionDeskDetailsInfoView
    private lateinit var mTagView: ReceptionDeskDetailsTagView

    /**
     * This stays null until setICallback is called, and while it is null, taps on the action texts
     * do nothing.
     */
    private var callback: ICallback? = null

    fun setICallback(callback: ICallback?) {
        this.callback = callback
    }

    interface ICallback {
        //进入编辑客户信息
        fun onEditInfoClick(position: Int, groupId: Int)

        //进入编辑标签
        fun onEditTagClick(position: Int, groupId: Int, tagList: List<ReceptionDeskTag>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mActivity)
        // attachToRoot is false because RecyclerView adds the item view itself, and parent is
        // still passed so the layout params from the XML are applied.
        val view = inflater.inflate(R.layout.item_customer_info_tag, parent, false)
        return MemberCustomerInfoAndTagViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        bindContent((holder as MemberCustomerInfoAndTagViewHolder), position)
    }

    private fun bindContent(holder: MemberCustomerInfoAndTagViewHolder, position: Int) {
        holder.tvFranchiser.text = (mList[position] as CustomerInfoAndTagBean).groupName
        // Position is zero-based, so the first of five items fills the format string with "1" and
        // "5".
        holder.tvIndexOfAll.text = mActivity.getString(
            R.string.str_membership_info_tag_index_of_all,
            (position + 1).toString(), mList.size.toString()
        )
        // The callback given here answers loadData by handing the view the item's dictionarys
        // taken straight from mList.
        mInfoView = ReceptionDeskDetailsInfoView(
            mActivity,
            object : BaseDetailsNetTitleForInfoView.LoadDataCallBack {
                override fun loadData() {
                    mInfoView.update((mList[position] as CustomerInfoAndTagBean).dictionarys)
                }
            })
        mInfoView.loadNetData()

        mTagView = ReceptionDeskDetailsTagView(
            mActivity,
            object : BaseDetailsNetTitleForTagView.LoadDataCallBack {
                override fun loadData() {
                    mTagView.update((mList[position] as CustomerInfoAndTagBean).personTags)
                }
            })
        mTagView.loadNetData()

        holder.ayReceptionDeskDetailsContentLl.apply {
            // A recycled holder still contains the views of its previous item, so the container is
            // cleared before the new info view and tag view are added, in that order.
            removeAllViews()
            addView(mInfoView.root)
            addView(mTagView.root)
        }
        // An item with no tags gets the "add tags" text and icon, and otherwise the edit text and
        // icon are shown, in both cases as the left compound drawable.
        if (ListUtils.isEmpty((mList[position] as CustomerInfoAndTagBean).personTags)) {
            holder.viewMemberDetailsClickRightTv.setText(R.string.member_ship_customer_add_tags)
            holder.viewMemberDetailsClickRightTv.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(mActivity, R.drawable.icon_member_ship_add_tag),
                null,
                null,
                null
            )
        } else {
            holder.viewMemberDetailsClickRightTv.setText(R.string.member_ship_tag_change_title)
            holder.viewMemberDetailsClickRightTv.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(mActivity, R.drawable.icon_member_desk_tag_edit),
                null,
                null,
                null
            )
        }
        // The listener keeps the position from this bind, so a tap reports that index and the
        // groupId of the item at it.
        holder.viewMemberDetailsClickLeftTv.setOnClickListener {
            callback?.apply {
                onEditInfoClick(position, (mList[position] as CustomerInfoAndTagBean).groupId)
            }
        }
        // This also passes the item's current personTags, so the receiver can start from the tags
        // already present.
        holder.viewMemberDetailsClickRightTv.setOnClickListener {
            callback?.apply {
                onEditTagClick(
                    position,
                    (mList[position] as CustomerInfoAndTagBean).groupId,
                    (mList[position] as CustomerInfoAndTagBean).personTags
                )
            }
        }
    }
}
