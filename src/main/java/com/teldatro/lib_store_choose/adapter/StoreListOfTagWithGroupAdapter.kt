/*
 * Shows a list of favourite shops with sticky letter headers and, when a group list is set, a
 * group panel as the first row. getItemViewType makes position 0 the group panel only while
 * mChildTagsList is non-empty, and onBindViewHolder sends each row to onBindHeader or onBind by
 * that type. onBindHeader builds a nested StoreListOfTagGroupAdapter over the groups and passes
 * its clicks to mCallback. Shop rows are styled from servicePermission and the selectMode that
 * StoreIntentManager holds. Call setGroupList and shopStatus before the list binds, since rows
 * read both fields during binding.
 */
package com.teldatro.lib_store_choose.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.ChildTags
import com.teldatro.model.ungroup.FavorShop

class StoreListOfTagWithGroupAdapter(activity: Activity, var mModel: Int, callback: CommonStickyHeadAdaptert.IStoreActionCallback) : CommonStickyHeadAdaptert<FavorShop>(activity),
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private val VIEW_HEADER = 0
    private val VIEW_ITEM = 1
    /**
     * Receives the group clicks and group selection changes relayed from the nested group list and
     * from syncGroupSelectStatus; each call is skipped while it is null.
     */
    private var mCallback : ICallback? = null
    /**
     * Group list for the panel row; null or empty means there is no panel and position 0 is an
     * ordinary shop row.
     */
    private var mChildTagsList: List<ChildTags>? = null
    /**
     * Only the value 1 enables the group title and filled shop rows; any other value blanks them.
     */
    private var mStatus = 0

    init {
        // Stores the shop callback in the inherited callback property, which the row click handler
        // in onBind reads.
        this.callback = callback
    }

    fun  setICallback(callback:ICallback?) {
        this.mCallback = callback
    }

    override fun getItemViewType(position: Int): Int {
        // With groups present only position 0 is VIEW_HEADER, e.g. positions 0,1,2 give 0,1,1;
        // with no groups every position is VIEW_ITEM.
        return if (!ListUtils.isEmpty(mChildTagsList)) {
            when (position) {
                0 -> VIEW_HEADER
                else -> VIEW_ITEM
            }
        } else {
            VIEW_ITEM
        }
    }

    fun setGroupList(list:List<ChildTags>?){
        mChildTagsList = list
    }

    fun shopStatus(status : Int){
        mStatus = status
    }
    //获取分组的id
    override fun getHeaderId(position: Int): Long {
        // The header id is the code of the first character of sortLetter, so "A" gives 65 and
        // every shop whose sortLetter starts with A shares one sticky header; sortLetter must be
        // non-empty.
        return (getItem(position- COUNT_PRE_MY_HEADER) as FavorShop).sortLetter[0].code.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_HEADER) {
          val view = LayoutInflater.from(parent.context).inflate(R.layout.item_layout_list_store_tag_group, parent, false)
            StoreListOfTagGroupViewHolder(view)
        } else {
            val item = LayoutInflater.from(parent.context).inflate(R.layout.item_store_main_list, parent, false)
            StoreChooseViewHolder(item)
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recyleview_header, parent, false)
        // The holder only needs itemView, because onBindHeaderViewHolder casts that root view to
        // TextView, so the header layout's root must be a TextView.
        return object : RecyclerView.ViewHolder(view) {

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again here instead of checking the holder class, so it must match
        // the type onCreateViewHolder was given for this position.
        if (getItemViewType(position) == VIEW_HEADER) {
            onBindHeader(holder as StoreListOfTagGroupViewHolder,position)
        } else {
            onBind(holder as StoreChooseViewHolder,position)
        }
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        super.onBindHeaderViewHolder(holder, position)
        val view = holder!!.itemView as TextView
        val sortLetter = (getItem(position - COUNT_PRE_MY_HEADER) as FavorShop).sortLetter
        // 有分组时，首个头部显示分组标题
        if (!ListUtils.isEmpty(mChildTagsList)) {
            // Above the group panel the sticky header shows the group title string instead of a
            // letter.
            if (position == 0) {
                view.text = mActivity.getString(com.teldatro.lib_store_choose.R.string.add_detail_group)
            } else {
                view.text = sortLetter
            }
        } else {
            view.text = sortLetter
        }

    }


    /**
     * Fills the group panel: it sets the title text from the second shop's sortLetter and installs
     * a fresh nested adapter over mChildTagsList.
     */
    private fun onBindHeader(holder: StoreListOfTagGroupViewHolder, position: Int) {
        if (!ListUtils.isEmpty(mChildTagsList)) {
            holder.tvGroupForA.visibility = View.VISIBLE
            // mList[1] is read only when position is 0 and the list holds at least two shops, so
            // the index stays in range.
            if (mList.size > 1 ) {
                if (position == 0) {
                    holder.tvGroupForA.text = mList[1].sortLetter
                }
            }
        } else {
            holder.tvGroupForA.visibility = View.GONE
        }
        // This check runs after the group-list check, so mStatus alone decides whether tvGroupForA
        // ends up visible.
        if (mStatus == 1) {
            holder.tvGroupForA.visibility = View.VISIBLE
        } else {
            holder.tvGroupForA.visibility = View.GONE
        }
        // A new layout manager and adapter are created on every bind, so the nested list always
        // reflects the current mChildTagsList.
        val manager = LinearLayoutManager(mActivity)
        holder.groupRecyclerview.layoutManager = manager
        val adapter = StoreListOfTagGroupAdapter(mActivity, mModel)
        holder.groupRecyclerview.adapter = adapter
        adapter.setList(mChildTagsList)
        adapter.setIContactActionCallback(object :StoreListOfTagGroupAdapter.IContactActionCallback{
            override fun onItemClick(select: Boolean, shop: ChildTags?) {
                if (mCallback != null) {
                    // The select flag from the nested adapter is dropped and true is always passed
                    // on.
                    mCallback!!.onItemClick(true,shop)
                }
            }

            override fun selectClick(isSelected: Boolean, tagModel: ChildTags?) {
                if(mCallback != null) {
                    mCallback!!.selectClick(isSelected,tagModel)
                }
            }

            // Deleting a group from this list does nothing.
            override fun onDelete(position: Int, shop: ChildTags?) {
            }
        })


    }

     /**
      * Rows are filled only when mStatus is 1. Otherwise the name and icon are cleared and the row
      * takes no clicks.
      */
     fun onBind(holder: StoreChooseViewHolder, position: Int) {
        if (mStatus == 1) {

            val favorShop = mList[position]
            // The name, colour and selection mark come from mList[position], while clicks pass the
            // shop at the position shifted by COUNT_PRE_MY_HEADER.
            val shop = mList[position - COUNT_PRE_MY_HEADER] as FavorShop
            val servicePermission = favorShop.servicePermission

            holder.shopNameTv.text = favorShop.name
            // Permission codes: "0" or "1" is normal, "2" or "4" is expired, "3" is no service,
            // and anything else, including null, is normal.
                when (servicePermission) {
                        "0","1" -> {
                            holder.iconImg.setImageResource(R.drawable.ico_store1)
                            holder.shopNameTv.setTextColor(mActivity.resources.getColor(R.color.black))
                            holder.permissionTv.visibility = View.GONE
                        }

                        "2","4" -> {
                            holder.iconImg.setImageResource(R.drawable.ico_store2)
                            holder.shopNameTv.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
                            holder.permissionTv.setText(R.string.shop_expired)
                            holder.permissionTv.visibility = View.VISIBLE
                        }
                        "3" -> {
                            holder.iconImg.setImageResource(R.drawable.ico_store2)
                            holder.shopNameTv.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
                            holder.permissionTv.setText(R.string.no_service)
                            holder.permissionTv.visibility = View.VISIBLE
                        }
                        else -> {
                            holder.iconImg.setImageResource(R.drawable.ico_store1)
                            holder.shopNameTv.setTextColor(mActivity.resources.getColor(R.color.black))
                            holder.permissionTv.visibility = View.GONE
                        }
                    }

            // When there is no config or no selectMode, the select image keeps whatever state the
            // recycled view had.
            if (StoreIntentManager.getInstance().getmCurrentConfig()?.selectMode != null) {
                if (StoreIntentManager.getInstance().getmCurrentConfig()?.selectMode != 0) {
                    holder.selectImg.visibility = View.VISIBLE
                    holder.selectImg.setImageResource(
                        if (favorShop.isChecked)
                            R.drawable.icon_selected
                        else
                            R.drawable.ico_notselected
                    )
                } else {
                    holder.selectImg.visibility = View.GONE
                }
            }

            // The click handler captures the bound position; selectMode 0 reports the shop at
            // once, 1 toggles it through refreshAdapter, and any other mode ignores the click.
            holder.listLl.setOnClickListener {
                if (null != callback) {
                    // 单选模式，直接传出单个值
                    if (
                        StoreIntentManager.getInstance().getmCurrentConfig()?.selectMode == 0
                            ) {
                        callback!!.onItemClick(
                            position - COUNT_PRE_MY_HEADER, shop
                        )
                    } else if (StoreIntentManager.getInstance().getmCurrentConfig()?.selectMode == 1) {

                        // Uses the holder's current adapterPosition rather than the captured
                        // position, so the index stays correct after rows shift.
                        refreshAdapter(
                            shop,
                            holder.adapterPosition - COUNT_PRE_MY_HEADER
                        )
                    }
                }
            }
        } else {
            holder.shopNameTv.text = ""
            holder.iconImg.setImageDrawable(null)
            holder.listLl.setOnClickListener(null)
        }
    }

    /**
     * Finds the first group whose shops include this shop's id and sets its selectType: 2 when all
     * are checked, 0 when none are, 1 otherwise. For example, 2 of 3 checked gives 1. An empty
     * shop list counts as all selected and gives 2; a null list fails both checks and gives 1.
     * mCallback then hears whether the group is fully selected.
     */
    private fun syncGroupSelectStatus(favorShop: FavorShop) {
        val target = mChildTagsList?.find { child ->
            child.shops?.any { it.id == favorShop.id } == true
        }
        target?.let { childTags ->
            val allSelected = childTags.shops?.all { it.isChecked } == true
            val allUnselected = childTags.shops?.none { it.isChecked } == true
            // 2：全选，0：全不选，1：部分选中
            childTags.selectType = when {
                allSelected -> 2
                allUnselected -> 0
                else -> 1
            }

            mCallback?.selectClick(childTags.selectType == 2, childTags)
        }
    }

    class StoreListOfTagGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var groupRecyclerview: RecyclerView
        var tvGroupForA: TextView
        init {
            tvGroupForA = view.findViewById(R.id.tv_group_for_a)
            groupRecyclerview = view.findViewById(R.id.group_recyclerview)
        }
    }


    inner class StoreChooseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconImg:ImageView
        val shopNameTv:TextView
        val permissionTv:TextView
        val listLl: LinearLayout
        val selectImg:ImageView
        init {
            iconImg = itemView.findViewById(R.id.img_shop_list) as ImageView
            shopNameTv = itemView.findViewById(R.id.tv_shop_list_name) as TextView
            permissionTv = itemView.findViewById(R.id.tv_store_list_permission) as TextView
            listLl = itemView.findViewById(R.id.item_store_choose_list_item);
            selectImg = itemView.findViewById(R.id.img_shop_select) as ImageView

        }
    }

    /**
     * Implemented by the host screen to react to group rows inside the panel.
     */
    interface ICallback {
        fun onItemClick(select: Boolean, shop: ChildTags?)
        fun selectClick(isSelected: Boolean, tagModel:ChildTags?)
    }
}
