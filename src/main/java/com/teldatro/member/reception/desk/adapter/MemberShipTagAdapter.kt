/*
 * Renders parent tags, each with a checkbox over a nested three-column grid of child tags.
 * Checking a parent sets all of its children to the same state. Unchecking a child clears the
 * parent, and checking the last unchecked child sets it. Parents with more than six children show
 * only the first six until their arrow is tapped. reset clears every flag. getSelectTags turns the
 * flags into a result: a checked parent stands for itself, otherwise its checked children are
 * returned.
 */
package com.teldatro.member.reception.desk.adapter

import android.content.Context
import android.view.View
import android.widget.CheckBox

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.member.reception.desk.R
import com.teldatro.model.membership.MemberShipTagModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils

import java.util.ArrayList

class MemberShipTagAdapter(context: Context) :
    KingRecyclerViewAdapter<MemberShipTagModel>(context) {

    init {
        // This is the only delegate, and it accepts every item, so the list has a single view
        // type.
        addItemViewDelegate(object : ItemViewDelegate<MemberShipTagModel> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_member_desk_shop_tag
            }

            override fun isForViewType(item: MemberShipTagModel?, position: Int): Boolean {
                return true
            }

            override fun convert(
                holder: BaseRecyclerViewHolder?,
                model: MemberShipTagModel,
                position: Int
            ) {
                val tagCb = holder?.getView<CheckBox>(R.id.item_member_desk_shop_tag_cb)
                tagCb?.text = StringUtils.substringForWidth(model.tagName, 15)
                tagCb?.isChecked = model.isCheck
                val recyclerView = holder?.getView<RecyclerView>(R.id.item_member_desk_shop_list_rv)
                // A fresh child adapter is built on every bind, and its click handlers close over
                // this row's model.
                val adapter = KingRecyclerViewAdapter(
                    mContext, R.layout.item_member_desk_shop_tag_child,
                    object : SingleItem<MemberShipTagModel> {
                        override fun bindData(
                            holder: BaseRecyclerViewHolder,
                            bean: MemberShipTagModel,
                            i: Int
                        ) {
                            val tagNameCb =
                                holder.getView<CheckBox>(R.id.item_member_desk_shop_tag_child_name_cb)
                            tagNameCb.text = bean.tagName
                            tagNameCb.isChecked = bean.isCheck
                            tagNameCb.setOnClickListener {
                                bean.isCheck = tagNameCb.isChecked
                                if (tagNameCb.isChecked) {
                                    // 子标签全部选中时，父标签也置为选中
                                    var checkNum = 0
                                    // For example, with three children of which two are already
                                    // checked, tapping the third makes checkNum 3, which matches
                                    // the size, so the parent is marked checked.
                                    model.childTags.forEach {
                                        if (it.isCheck) {
                                            checkNum++
                                        }
                                    }
                                    if (model.childTags.size == checkNum) {
                                        model.isCheck = true
                                    }
                                } else {
                                    model.isCheck = false
                                }
                                // This refreshes the outer adapter, not the child grid, so the
                                // parent checkbox redraws and each row gets a new child adapter.
                                notifyDataSetChanged()
                            }
                        }
                    }
                )

                // Three columns mean the six children shown while collapsed fill exactly two rows.
                recyclerView?.layoutManager = GridLayoutManager(mContext, 3)
                recyclerView?.adapter = adapter
                // 收起状态下只显示前6个子标签
                if (!model.isExpandList && !ListUtils.isEmpty(model.childTags) && model.childTags.size > 6) {
                    // subList is a view of the first six children, so their check flags are still
                    // the model's own objects.
                    adapter.updata(model.childTags.subList(0, 6))
                } else {
                    adapter.updata(model.childTags)
                }

                // The tapped parent's new state is copied to every child. Only the child grid is
                // refreshed, since the parent checkbox already shows the tap.
                tagCb?.setOnClickListener {
                    model.isCheck = tagCb.isChecked
                    if (!ListUtils.isEmpty(model.childTags)) {
                        model.childTags.forEach {
                            it.isCheck = tagCb.isChecked
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
                // The expand arrow is shown only when there are more than six children.
                if (ListUtils.isEmpty(model.childTags) || model.childTags.size <= 6) {
                    holder?.setVisibility(R.id.item_member_desk_shop_arrow_iv, false)
                } else {
                    holder?.setVisibility(R.id.item_member_desk_shop_arrow_iv, true)
                }
                // Toggling re-applies the same six-or-all rule to the existing child adapter and
                // swaps the arrow image in place without rebinding the row.
                holder?.getView<View>(R.id.item_member_desk_shop_arrow_iv)?.setOnClickListener {
                    model.isExpandList = !model.isExpandList
                    if (!model.isExpandList && !ListUtils.isEmpty(model.childTags) && model.childTags.size > 6) {
                        adapter.updata(model.childTags.subList(0, 6))
                    } else {
                        adapter.updata(model.childTags)
                    }
                    if (model.isExpandList) {
                        holder.setImage(R.id.item_member_desk_shop_arrow_iv, R.drawable.qd_arrow_down_normal)
                    } else {
                        holder.setImage(R.id.item_member_desk_shop_arrow_iv, R.drawable.qd_arrow_up_normal)
                    }
                }
            }
        })
    }


    /**
     * Children are cleared before their parent, and one outer refresh redraws every row together
     * with its child grid.
     */
    fun reset() {
        data.forEach {
            if (!ListUtils.isEmpty(it.childTags)) {
                it.childTags.forEach { tag ->
                    tag.isCheck = false
                }
            }
            it.isCheck = false
        }
        notifyDataSetChanged()
    }

    /**
     * A checked parent is added alone and its children are skipped. An unchecked parent
     * contributes only its checked children. For example, parent A checked gives [A], while parent
     * B unchecked with b1 and b2 checked gives [b1, b2]. Only one level of children is examined.
     */
    fun getSelectTags(): ArrayList<MemberShipTagModel> {
        val temp: ArrayList<MemberShipTagModel> = arrayListOf()
        data.forEach {
            if (it.isCheck) {
                temp.add(it)
            } else {
                if (!ListUtils.isEmpty(it.childTags)) {
                    it.childTags.forEach { child ->
                        if (child.isCheck) {
                            temp.add(child)
                        }
                    }
                }
            }
        }
        return temp
    }
}
