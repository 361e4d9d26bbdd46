/*
 * Binds PaperHelperBean notifications to rows showing the paper name, the user's avatar and
 * nickname, a formatted time and a tag for the event type. The type string selects the tag's text,
 * background and text color. Taps on the row report its position through
 * OnMessageClickListener.onDetailClick, while taps on the avatar or the nickname both report the
 * bean's user through onHeadClick.
 */
package com.teldatro.libshopreportmarket.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libshopreportmarket.R
import com.teldatro.libshopreportmarket.databinding.ItemHelperAdapterBinding
import com.teldatro.model.shopreportmarket.PaperHelperBean
import com.teldatro.model.shopreportmarket.WxUsers
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 *    desc   : 小助手adapter
 */
class ShopReportHelperAdapter(
    activity: Activity,
    private val mListener: OnMessageClickListener?,
) : BaseRecyclerViewAdapter<PaperHelperBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemHelperAdapterBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ShopReportHelperViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val shopReportHelperViewHolder = viewHolder as ShopReportHelperViewHolder
        shopReportHelperViewHolder.update(list.get(position))
    }

    inner class ShopReportHelperViewHolder(private val binding: ItemHelperAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(bean: PaperHelperBean) {
            binding.tvContent.text=bean.paperName
            ImageLoader.loadCircle(
                mActivity,
                bean.user?.headimgurl,
                binding.imgUserHead,
                R.drawable.my_face
            )

            val sdf = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
            // createTime is treated as epoch milliseconds; for example 0 formats as the epoch
            // start in the device's time zone.
            val s = sdf.format(Date(bean.createTime))
            binding.tvTime.text = s

            // Any exception raised while setting the nickname is swallowed, leaving the previous
            // text in place.
            try {
                binding.tvUserName.text = bean.user?.nickname
            } catch (e: Exception) {
            }

            // Only "0" (read, yellow text) and "1" (forwarding, white text) are handled; any other
            // type leaves the tag's text, background and color as they were set before.
            if (bean.type == "0") {
                binding.tvTag.text = mActivity.getString(R.string.shop_report_helper_read)
                binding.tvTag.setBackgroundResource(R.drawable.bg_rect_read)
                binding.tvTag.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
            } else if (bean.type == "1") {
                binding.tvTag.text =
                    mActivity.getString(R.string.problem_operate_forwarding)
                binding.tvTag.setBackgroundResource(R.drawable.bg_rect_share)
                binding.tvTag.setTextColor(mActivity.resources.getColor(R.color.white))
            }

            binding.llRoot.setOnClickListener {
                // position here is the ViewHolder's own position property, read when the click
                // happens, since update takes no index parameter.
                mListener?.onDetailClick(position)
            }
            // Avatar and nickname share the same action, so either one opens the user.
            binding.imgUserHead.setOnClickListener {
                mListener?.onHeadClick(bean.user)
            }
            binding.tvUserName.setOnClickListener {
                mListener?.onHeadClick(bean.user)
            }
        }

    }

    /**
     * A plain two-method interface rather than a fun interface, so callers must supply an object
     * that implements both callbacks.
     */
    interface OnMessageClickListener {
        fun onHeadClick(users: WxUsers)
        fun onDetailClick(position: Int)
    }

}
