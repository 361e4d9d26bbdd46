/*
 * Shows labels from the base adapter's mList, each row with a public or private badge, a member
 * count or a dynamic marker, an optional selection icon and a swipe-to-delete action. A selection
 * click toggles the bean's selectType in place and reports it through OnItemClickListener. A
 * delete click passes the position and label id to the onDelete lambda given at construction. Open
 * swipe rows are tracked in ItemList so that opening one row closes the others, and closeSwipe
 * closes them all.
 */
package com.teldatro.lib_contacts.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.databinding.ItemUserLabelBinding
import com.teldatro.model.label.UserLabelBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.SwipeItemLayout

/**
 * 标签列表适配器,主要用于展示标签信息
 */

class UserLabelAdapter(
    activity: Activity?,
    val type: String?,
    private val onDelete: (Int, Int) -> Unit
) : BaseRecyclerViewAdapter<UserLabelBean>(activity) {
    /**
     * Until a listener is set, item and selection clicks are ignored.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemUserLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    // 设置点击监听
    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val bean: UserLabelBean = mList[position]

        // Only types other than these three turn the selection icon on and draw its state here.
        if (type != "CONTACT_NORMAL" && type != "CONTACT_SINGLE" && type != "WORK_CIRCLE_SORT") {
            holder.binding.ivSelect.visibility = View.VISIBLE
            changeCheckState(bean.selectType, holder.binding.ivSelect)
        }

        // Only isPublic 0 counts as private; any other value gets the public badge.
        if (bean.isPublic == 0) {
            // 私有
            holder.binding.btvStatus.text = mActivity.getString(R.string.private_label)
            holder.binding.btvStatus.setContentColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_1ABC512C
                )
            )
            holder.binding.btvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFBC512C))
        } else {
            // 公共
            holder.binding.btvStatus.text = mActivity.getString(R.string.public_label)
            holder.binding.btvStatus.setContentColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_0F1CBB61
                )
            )
            holder.binding.btvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1CBB61))
        }
        // isDynamicTag 0 shows the member count, and any other value shows the dynamic marker
        // instead.
        if (bean.isDynamicTag == 0) {
            holder.binding.tvDynamic.visibility = View.GONE
            holder.binding.tvUserNum.visibility = View.VISIBLE
        } else {
            holder.binding.tvDynamic.visibility = View.VISIBLE
            holder.binding.tvUserNum.visibility = View.GONE
        }
        holder.binding.tvLabelName.text = bean.tagName
        holder.binding.tvUserNum.text = mActivity.getString(R.string.total_label_user_num, bean.memberNum)

        // 私有标签始终可删除
        // 公开标签仅管理员或创建者可删除
        if (bean.isPublic == 0) {
            holder.binding.itemMessageSwipeLayout.setSwipeAble(true)
        } else {
            // The cached user id is converted with toInt() before it is compared with the label
            // creator's userId.
            if (LoginUtils.isAdmin(mActivity) || bean.userId == LoginUtils.getCachedUserId().toInt()) {
                holder.binding.itemMessageSwipeLayout.setSwipeAble(true)
            } else {
                holder.binding.itemMessageSwipeLayout.setSwipeAble(false)
            }
        }
        // The click toggles only between 0 and 2, so a half-selected row (1) becomes fully
        // selected. The bean itself is changed, so the state survives a rebind, and the listener
        // receives the updated bean with the position captured at bind time.
        holder.binding.ivSelect.setOnClickListener {
            if (bean.selectType == 2) {
                bean.selectType = 0
            } else {
                bean.selectType = 2
            }
            changeCheckState(bean.selectType, holder.binding.ivSelect)
            mOnItemClickListener?.onSelectClick(position, bean)
        }
        holder.itemView.setOnClickListener {
            mOnItemClickListener?.onItemClick(position)
        }
        // onDelete receives the bind-time position and the label id; removing the row is left to
        // the caller.
        holder.binding.btvDelete.setOnClickListener {
            onDelete(position, bean.id)
        }
        // On open, the delete button plays a Tada shake, rows opened earlier are closed and
        // cleared, and only then is this row recorded. Adding it before the close call would close
        // the row that was just opened.
        holder.binding.itemMessageSwipeLayout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
            override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                val viewById = swipeItemLayout.findViewById<View>(R.id.btv_delete)
                YoYo.with(Techniques.Tada)
                    .duration(500)
                    .delay(100)
                    .playOn(viewById)

                closeSwipeItemLayoutWithAnim()
                ItemList.add(swipeItemLayout)
            }

            override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                ItemList.remove(swipeItemLayout)
            }

            override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {
                // do nothing
            }
        })
    }

    /**
     * State 0 means not selected, 1 means half selected and 2 means selected; any other value
     * leaves the current image as it is.
     */
    private fun changeCheckState(state: Int, check: ImageView) {
        when (state) {
            0 -> {
                check.setImageResource(R.drawable.ico_notselected)
            }

            1 -> {
                check.setImageResource(R.drawable.ico_halfselect_cart)
            }

            2 -> {
                check.setImageResource(R.drawable.icon_selected)
            }

            else -> {}
        }
    }

    private inner class ViewHolder(var binding: ItemUserLabelBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * onItemClick fires on a tap of the whole row. onSelectClick fires after selectType has
     * already been flipped.
     */
    interface OnItemClickListener {

        fun onItemClick(position: Int)


        fun onSelectClick(position: Int, labelBean: UserLabelBean)
    }

    /**
     * This closes the open rows of this adapter.
     */
    fun closeSwipe() {
        closeSwipeItemLayoutWithAnim()
    }

    /**
     * This belongs to this adapter only and holds its currently open swipe rows, so no row
     * outlives the screen.
     */
    private val ItemList: MutableList<SwipeItemLayout> = ArrayList()


    /**
     * 关闭已经打开的 项
     */
    fun closeSwipeItemLayoutWithAnim() {
        // Each open row is closed with animation and the list is then emptied; an empty list does
        // nothing.
        if (ItemList.size != 0) {
            for (layout in ItemList) {
                layout.closeWithAnim()
            }
            ItemList.clear()
        }
    }
}
