/*
 * Renders PaperPushBean events as a vertical timeline: each row shows an icon chosen by ImgUtils
 * from the event type, the formatted creation time, the user's nickname and avatar, and the paper
 * name when there is one. The row's position decides the connector lines, so the first row has no
 * visible line above it and the last row has none below. Avatar taps are passed to the optional
 * OnClickListener with the row's user.
 */
package com.teldatro.libshopreportmarket.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libshopreportmarket.R
import com.teldatro.libshopreportmarket.databinding.ItemDetailTimeBinding
import com.teldatro.libshopreportmarket.utils.ImgUtils
import com.teldatro.model.shopreportmarket.PaperPushBean
import com.teldatro.model.shopreportmarket.WxUsers
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import java.text.SimpleDateFormat
import java.util.Locale

class DetailTimeAdapter(
    activity: Activity,
    private val mListener: DetailTimeAdapter.OnClickListener?
) : BaseRecyclerViewAdapter<PaperPushBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TimeViewHolder(
            ItemDetailTimeBinding.inflate(
                LayoutInflater.from(
                    mActivity
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as TimeViewHolder).update(list[position], position)
    }

    fun interface OnClickListener {
        fun onItemClick(users: WxUsers)
    }

    inner class TimeViewHolder(private val binding: ItemDetailTimeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(bean: PaperPushBean, position: Int) {
            ImgUtils.getInstance().setImage(binding.imgReadType, bean.type)
            // DateFormat.format takes a Date or a millisecond Number here, so createTime must be
            // one of those.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val s = sdf.format(bean.createTime)
            binding.tvDetailTime.text = s
            binding.tvUserName.text = bean.user.nickname
            // With three rows, row 0 gets a transparent top line and a visible bottom line, row 1
            // gets a grey top line and a visible bottom line, and row 2 gets a grey top line with
            // the bottom line gone; a single row gets both end treatments.
            if (position == 0) {
                binding.line1.setBackgroundColor(mActivity.resources.getColor(R.color.transparent))
            } else {
                binding.line1.setBackgroundColor(mActivity.resources.getColor(R.color.color_FFD8D8D8))
            }
            if (position == (list.size - 1)) {
                binding.viewLine.visibility = View.GONE
            } else {
                binding.viewLine.visibility = View.VISIBLE
            }
            ImageLoader.loadCircle(mActivity, bean.user.headimgurl, binding.imgUserHead, R.drawable.my_face)
            binding.imgUserHead.setOnClickListener {
                mListener?.onItemClick(bean.user)
            }
            // The paper name line is shown only when StringUtils does not consider it blank;
            // otherwise it is gone so the row takes no space for it.
            if (!StringUtils.isBlank(bean.paperName)) {
                binding.tvComment.visibility = View.VISIBLE
                binding.tvComment.text = bean.paperName
            } else {
                binding.tvComment.visibility = View.GONE
            }
        }

    }

}
