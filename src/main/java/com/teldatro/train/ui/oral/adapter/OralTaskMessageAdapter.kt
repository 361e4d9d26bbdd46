/*
 * Renders an oral-task conversation as chat bubbles, where each OralTaskQuestion is either a
 * question or an answer. Each bind first resets the content text and score, then lays out the row
 * as a mirror image depending on isQuestion. Question rows put the audio icon at the start with
 * the bubble after it on a white card. Answer rows put the icon at the end with the bubble before
 * it on a tinted card, and may show a score. A tap on any row hands the item to
 * CallBack.onClickAudio.
 */
package com.teldatro.train.ui.oral.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.OralTaskQuestion
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemOralTaskMessageBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils

class OralTaskMessageAdapter(mActivity: Activity, var callback: CallBack? = null) :
    BaseRecyclerViewAdapter<OralTaskQuestion>(mActivity) {


    interface CallBack {
        fun onClickAudio(question: OralTaskQuestion)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOralTaskMessageBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).update(position)
    }

    inner class ViewHolder(val binding: ItemOralTaskMessageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun update(position: Int) {
            val item = getItem(position)
            // The reset is needed because holders are recycled: without it, an item with empty
            // text or no score would still show the previous row's content or score.
            binding.tvOralMessageContent.text = ""
            binding.tvOralMessageScore.visibility = View.GONE
            if (item.isQuestion) {
                // Layout rules stay on the reused params object between binds, so each branch adds
                // its own alignment and removes the opposite one; otherwise ALIGN_PARENT_END left
                // over from an answer row would anchor the icon to both edges.
                var params = binding.ivAudioIcon.layoutParams as RelativeLayout.LayoutParams
                params.addRule(RelativeLayout.ALIGN_PARENT_START)
                params.removeRule(RelativeLayout.ALIGN_PARENT_END)
                // Margins are converted from dp with DensityUtils: 0 dp before the icon and 8 dp
                // between the icon and the bubble.
                params.leftMargin = DensityUtils.dp2px(mActivity, 0)
                params.rightMargin = DensityUtils.dp2px(mActivity, 8)
                binding.ivAudioIcon.layoutParams = params
                binding.ivAudioIcon.setImageResource(R.drawable.ico_oral_audio_self)
                // 内容按钮
                params = binding.rlOralMessageContainer.layoutParams as RelativeLayout.LayoutParams
                // Places the bubble after the icon; START_OF is removed because a recycled answer
                // row may have set it.
                params.addRule(RelativeLayout.END_OF, R.id.iv_audio_icon)
                params.removeRule(RelativeLayout.START_OF)
                binding.rlOralMessageContainer.layoutParams = params
                // 内容外布局
                val paramsContainer = binding.llOralMessageContainer.layoutParams as FrameLayout.LayoutParams
                // The outer card keeps 16 dp on the side away from the icon, and the answer branch
                // swaps these margins.
                paramsContainer.leftMargin = DensityUtils.dp2px(mActivity, 0)
                paramsContainer.rightMargin = DensityUtils.dp2px(mActivity, 16)
                binding.llOralMessageContainer.layoutParams = paramsContainer
                binding.llOralMessageContainer.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.white))
                // Question rows show only the question field, and this branch never reads the
                // answer or the score.
                if (!TextUtils.isEmpty(item.question)) {
                    binding.tvOralMessageContent.text = item.question
                }
            } else {
                // Mirror of the question branch: the icon is pinned to the parent's end with 16 dp
                // before it and none after it.
                var params = binding.ivAudioIcon.layoutParams as RelativeLayout.LayoutParams
                params.addRule(RelativeLayout.ALIGN_PARENT_END)
                params.removeRule(RelativeLayout.ALIGN_PARENT_START)
                params.leftMargin = DensityUtils.dp2px(mActivity, 16)
                params.rightMargin = DensityUtils.dp2px(mActivity, 0)
                binding.ivAudioIcon.layoutParams = params
                binding.ivAudioIcon.setImageResource(R.drawable.ico_oral_audio)
                // 内容按钮
                params = binding.rlOralMessageContainer.layoutParams as RelativeLayout.LayoutParams
                // Places the bubble before the icon and drops END_OF, which a recycled question
                // row may have left set.
                params.addRule(RelativeLayout.START_OF, R.id.iv_audio_icon)
                params.removeRule(RelativeLayout.END_OF)
                binding.rlOralMessageContainer.layoutParams = params
                // 内容外布局
                val paramsContainer = binding.llOralMessageContainer.layoutParams as FrameLayout.LayoutParams
                paramsContainer.leftMargin = DensityUtils.dp2px(mActivity, 16)
                paramsContainer.rightMargin = DensityUtils.dp2px(mActivity, 0)
                binding.llOralMessageContainer.layoutParams = paramsContainer
                binding.llOralMessageContainer.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFEDECFF))
                if (!TextUtils.isEmpty(item.answer)) {
                    binding.tvOralMessageContent.text = item.answer
                }
                // Only null hides the score, so a score of 0 is still shown. The text is the value
                // followed by a unit string resource.
                if (null != item.score) {
                    binding.tvOralMessageScore.visibility = View.VISIBLE
                    binding.tvOralMessageScore.text = "${item.score}${mActivity.getString(R.string.train_store_home_score)}"
                }
            }
            // The whole row is the tap target, and both questions and answers reach onClickAudio.
            binding.root.setOnClickListener {
                callback?.onClickAudio(item)
            }
        }
    }
}
