/*
 * Binds PaperAIAnylzeBean items to collapsible rows showing a user's avatar, nickname and a
 * percentage bar, with a statistics text hidden until the row header is tapped. onCreateViewHolder
 * inflates one ItemAiBinding per row, and onBindViewHolder casts the holder to AiViewHolder and
 * passes it the item at that index of the base adapter's list. The expanded state lives in each
 * view holder, not in the item, and update resets it on every bind, so a recycled holder starts
 * collapsed. Avatar taps are forwarded to the optional OnUserListener with the row's WxUsers.
 */
package com.teldatro.libshopreportmarket.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libshopreportmarket.R
import com.teldatro.libshopreportmarket.databinding.ItemAiBinding
import com.teldatro.model.shopreportmarket.PaperAIAnylzeBean
import com.teldatro.model.shopreportmarket.WxUsers
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @Description: AI分析
 */
class AiAdapter(
    activity: Activity,
    private val mListener: OnUserListener?
) : BaseRecyclerViewAdapter<PaperAIAnylzeBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AiViewHolder(ItemAiBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as AiViewHolder).update(list[position])
    }

    inner class AiViewHolder(private val binding: ItemAiBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Per-holder flag mirroring whether tvComment is visible; it is not stored on the bean, so
         * the expansion is lost when the row is rebound.
         */
        private var isShow = false

        fun update(bean: PaperAIAnylzeBean) {
            // the item is rebound collapsed, so the toggle state starts collapsed too
            isShow = false
            binding.imgShow.setImageResource(R.drawable.dbyx_ico_arrow2)
            binding.tvComment.visibility = View.GONE
            // Tapping flips the arrow and comment visibility from the current flag, then inverts
            // the flag: the first tap sees false, shows the comment with the up arrow and leaves
            // isShow true.
            binding.llAi.setOnClickListener {
                if (!isShow) {
                    binding.imgShow.setImageResource(R.drawable.dbyx_ico_arrow2_up)
                    binding.tvComment.visibility = View.VISIBLE
                } else {
                    binding.imgShow.setImageResource(R.drawable.dbyx_ico_arrow2)
                    binding.tvComment.visibility = View.GONE

                }
                isShow = !isShow
            }
            binding.barPercent.setPercentage(bean.anylzeData)
            binding.tvComment.text = getSpanningString(bean).toString()
            ImageLoader.loadCircle(mActivity, bean.wxUser.headimgurl, binding.imgAiHead, R.drawable.my_face)
            binding.tvUserName.text = bean.wxUser.nickname
            binding.tvPercent.text = "${bean.anylzeData}%"
            binding.imgAiHead.setOnClickListener {
                mListener?.onHeadClick(bean.wxUser)
            }
        }

        /**
         * Concatenates eight formatted resource strings in a fixed order; the date line uses the
         * current time at bind, not a time from the bean, and only the max read line and analysis
         * value get a trailing percent sign.
         */
        private fun getSpanningString(bean: PaperAIAnylzeBean): StringBuilder {
            val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
            val dateString = sdf.format(Date().time)
            return StringBuilder().apply {
                append(mActivity.getString(R.string.ai_date, dateString))
                append(mActivity.getString(R.string.ai_read_totla_time, "${bean.totalReadTime}"))
                append(mActivity.getString(R.string.ai_max_line, "${bean.maxReadLine}%"))
                append(mActivity.getString(R.string.ai_read_click_times, "${bean.clickTimes}"))
                append(mActivity.getString(R.string.click_card_times, "${bean.clickCardTimes}"))
                append(mActivity.getString(R.string.praise_times, "${bean.praiseTimes}"))
                append(mActivity.getString(R.string.share_times, "${bean.shareTimes}"))
                append(mActivity.getString(R.string.anylze_data, "${bean.anylzeData}%"))
            }
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnUserListener {
        fun onHeadClick(users: WxUsers)
    }

}
