/*
 * Binds second-level message rows showing a title, content, an optional picture, and either an
 * unread dot or a numeric badge. Rows are grouped under sticky date headers through
 * StickyRecyclerHeadersAdapter. A full bind styles every part of a row, while a bind carrying the
 * "readFlag" payload refreshes only the badge or dot, so a read-state change is applied without
 * redrawing the rest. Header ids and header text both come from each item's recTime. Row clicks
 * are checked against the item's appRoleList before they reach the onItemClick lambda.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemSecondMessageBinding
import com.dallalix.teldatro.databinding.ItemSecondMessageHeaderBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.conversation.SecondMessageVo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

class SecondMessageAdapter(
    activity: Activity?,
    private val onItemClick: (pos: Int, vo: SecondMessageVo) -> Unit
) :
    BaseRecyclerViewAdapter<SecondMessageVo>(activity),
    StickyRecyclerHeadersAdapter<SecondMessageAdapter.HeaderHolder> {
    private val TAG = "SecondMessageAdapter"
    var activity: Activity? = activity

    private inner class ViewHolder(var binding: ItemSecondMessageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemSecondMessageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Only the first payload is inspected; an empty payload list or any value other than
     * "readFlag" falls through to the full bind below.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        KLog.d(TAG, "onBindViewHolder,payloads:$payloads")
        if (payloads.isNotEmpty()) {
            val vo = list[position]
            holder as ViewHolder
            when (payloads[0]) {
                "readFlag" -> {
                    KLog.i(TAG, "position : " + position+ " ----> readFag:" + vo.readFlag)
                    // Badge rows (tagView true) update the counter, while plain rows only toggle
                    // the unread dot, which is shown when readFlag is 0.
                    if (vo.tagView) {
                        if ((vo.tagViewCount ?: 0) > 0) { //如果大于0，则显示红标
                            holder.binding.cslGroupTag.visibility = View.VISIBLE
                            var viewCount = (vo.tagViewCount ?: 0).toString()
                            if ((vo.tagViewCount ?: 0) < 10) {
                                holder.binding.ivGroupState.setBackground(
                                    ContextCompat.getDrawable(mActivity, R.drawable.point1)
                                )
                            } else {
                                holder.binding.ivGroupState.setBackground(
                                    ContextCompat.getDrawable(mActivity, R.drawable.point2)
                                )
                                if ((vo.tagViewCount ?: 0) > 99) {
                                    viewCount = mActivity.getString(R.string.time_more)
                                }
                            }
                            holder.binding.tvNum.text = viewCount
                        } else {
                            holder.binding.flGroupTag.visibility = View.GONE
                        }
                    } else {
                        val ivState = holder.binding.ivState
                        ivState.visibility = if (vo.readFlag != 0) View.GONE else View.VISIBLE
                    }
                    // Returning here skips the full bind, leaving title, content and picture as
                    // already drawn.
                    return
                }
            }
        }
        onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val vo = list[position]
        holder.binding.tvTitle.text = vo.title
        holder.binding.tvContent.text = vo.content
        // A badge row hides the unread dot and a plain row hides both badge containers, so a
        // recycled holder never shows both.
        if (vo.tagView) {
            holder.binding.ivState.visibility = View.GONE
            if ((vo.tagViewCount ?: 0) > 0) {
                holder.binding.flGroupTag.visibility = View.VISIBLE
                holder.binding.cslGroupTag.visibility = View.VISIBLE
                holder.binding.tvNum.text = vo.tagViewCount.toString()
                var viewCount = (vo.tagViewCount ?: 0).toString()
                // Counts below 10 use point1 and print the number. Counts from 10 to 99 use point2
                // and print the number. Counts above 99 use point2 with R.string.time_more
                // instead. For example, 7 gives point1 and "7", while 150 gives point2 and the
                // time_more text. A null count is treated as 0 and hides the badge.
                if ((vo.tagViewCount ?: 0) < 10) {
                    holder.binding.ivGroupState.setBackground(
                        ContextCompat.getDrawable(mActivity, R.drawable.point1)
                    )
                } else {
                    holder.binding.ivGroupState.setBackground(
                        ContextCompat.getDrawable(mActivity, R.drawable.point2)
                    )
                    if ((vo.tagViewCount ?: 0) > 99) {
                        viewCount = mActivity.getString(R.string.time_more)
                    }
                }
                holder.binding.tvNum.text = viewCount
            } else {
                holder.binding.flGroupTag.visibility = View.GONE
                holder.binding.cslGroupTag.visibility = View.GONE
            }
        } else {
            holder.binding.flGroupTag.visibility = View.GONE
            holder.binding.cslGroupTag.visibility = View.GONE
            holder.binding.ivState.visibility =
                if (vo.readFlag == 0) View.VISIBLE else View.GONE
        }

        // An empty or null pic hides the image so it takes no space; otherwise the image is shown
        // and loaded.
        if (TextUtils.isEmpty(vo.pic)) {
            holder.binding.ivImage.visibility = View.GONE
        } else {
            holder.binding.ivImage.visibility = View.VISIBLE
            ImageLoader.load(mActivity, vo.pic, holder.binding.ivImage)
        }

        // Items with no role list are always clickable. Otherwise the click passes if
        // LoginUtils.isPrivileges accepts any one role, and the first match ends the check. With
        // no match, a no-permission toast is shown and the lambda is not called.
        holder.binding.root.setOnClickListener {
            if (ListUtils.isEmpty(vo.appRoleList)) {
                onItemClick(position, vo)
                return@setOnClickListener
            }
            vo.appRoleList?.forEach {
                if (LoginUtils.isPrivileges(it)) {
                    onItemClick(position, vo)
                    return@setOnClickListener
                }
            }
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.no_permission))
        }
    }


    /**
     * recTime is formatted in the YYYY_MM_DD_HH_MM style and converted back to millis. Items whose
     * times format alike get the same id, and the sticky header adapter groups them under one
     * header.
     */
    override fun getHeaderId(position: Int): Long {
        return DateChangeUtils.transForMills(DateChangeUtils.timestampToDateTime(getItem(position).recTime,
            DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM
        )).toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): HeaderHolder {
        return HeaderHolder(ItemSecondMessageHeaderBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    override fun onBindHeaderViewHolder(holder: HeaderHolder, position: Int) {
        holder.onBindHead(position)
    }

    inner class HeaderHolder(private val binding: ItemSecondMessageHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The header reads its item through getItem, the same source getHeaderId uses, so the
         * label comes from the same recTime as the grouping key.
         */
        fun onBindHead(position: Int) {
            binding.tvHeader.text = DateChangeUtils.getDayFormat(
                mActivity,
                getItem(position).recTime
            )
        }
    }
}
