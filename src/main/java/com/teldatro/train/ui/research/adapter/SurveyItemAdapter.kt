/*
 * Renders one card per SurveyModel, with title, type, time range, publisher name and avatar. It
 * then picks the text, background and color of a state button and a record button from
 * submitStatus. Statuses 1 and 4 show a greyed state button and hide the record button, 2 shows a
 * join button, and 3 may show a join-again button and always shows the record button. Taps on
 * either button are throttled with CommonUtils.isFastRepeatClick(1000) and otherwise forwarded to
 * OnTaskClick, which the owning screen implements to open the survey or its records.
 */
package com.teldatro.train.ui.research.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.SurveyModel
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemSurveyListBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil

class SurveyItemAdapter(activity: Activity, var callback: OnTaskClick?) :
    BaseRecyclerViewAdapter<SurveyModel>(activity) {

    /**
     * onClickItem fires from the state button and onClickRecord from the record button.
     */
    interface OnTaskClick {
        fun onClickItem(model: SurveyModel)
        fun onClickRecord(model: SurveyModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyItemViewHolder {
        val binding = ItemSurveyListBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return SurveyItemViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as SurveyItemViewHolder).onUpdate(position)
    }

    inner class SurveyItemViewHolder(private val binding: ItemSurveyListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onUpdate(position: Int) {
            val item = getItem(position)
            binding.tvSurveyTitle.text = item.templateName
            binding.tvSurveyTypeName.text = item.typeName
            // A null endTime shows "-" as the end of the range, while startTime is always passed
            // to stampToDate9.
            binding.tvSurveyTime.text = mActivity.getString(
                R.string.train_time_range,
                TimeUtil.stampToDate9(item.startTime),
                (if (item.endTime != null) TimeUtil.stampToDate9(item.endTime) else "-"))
            binding.tvSurveyPublishName.text = item.createUser
            ImageLoader.load(mActivity, item.createThumbUrl, binding.ivSurveyPublishFace, R.drawable.my_face)

            // Recycled views may have hidden the state button for a previous item
            binding.tvSurveyState.visibility = View.VISIBLE
            when (item.submitStatus) {
                1 -> {
                    binding.tvSurveyState.text = mActivity.getString(R.string.train_task_status_waitting)
                    binding.tvSurveyState.background = ContextCompat.getDrawable(mActivity, R.drawable.shape_status_button_forbiden)
                    binding.tvSurveyState.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
                    binding.tvSurveyRecord.visibility = View.GONE
                }
                2 -> {
                    binding.tvSurveyState.text = mActivity.getString(R.string.train_join_immediate)
                    binding.tvSurveyState.background = ContextCompat.getDrawable(mActivity, R.drawable.shape_status_button_join)
                    binding.tvSurveyState.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                    binding.tvSurveyRecord.visibility = View.GONE
                }
                3 -> {
                    // With periodTimes 0 or 1 the state button is hidden, so a finished survey
                    // offers no join-again tap. With 2 or more it is restyled as join again.
                    if (item.periodTimes > 1) {
                        binding.tvSurveyState.visibility = View.VISIBLE
                        binding.tvSurveyState.text = mActivity.getString(R.string.train_join_again)
                        binding.tvSurveyState.background = ContextCompat.getDrawable(mActivity, R.drawable.shape_status_button_join_again)
                        binding.tvSurveyState.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                    } else {
                        binding.tvSurveyState.visibility = View.GONE
                    }
                    binding.tvSurveyRecord.visibility = View.VISIBLE
                    // The if expression both styles the record button and yields its label. A
                    // submitCount of 2 or more gives the record-list label with an outline style,
                    // while 0 or 1 gives the details label. This split matches onClickRecord in
                    // SurveyTypeFragment, which opens a record list above 1 and a single
                    // submission otherwise.
                    binding.tvSurveyRecord.text = if (item.submitCount > 1) {
                        binding.tvSurveyRecord.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                        binding.tvSurveyRecord.background = ContextCompat.getDrawable(mActivity, R.drawable.shape_status_button_record_outline)
                        mActivity.getString(R.string.train_join_record)
                    } else {
                        binding.tvSurveyRecord.background = ContextCompat.getDrawable(mActivity, R.drawable.shape_status_button_join_again)
                        binding.tvSurveyRecord.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                        mActivity.getString(R.string.train_str_cruise_prsentation_details)
                    }
                }
                4 -> {
                    binding.tvSurveyState.text = mActivity.getString(R.string.train_str_black_list_remind_expired)
                    binding.tvSurveyState.background = ContextCompat.getDrawable(mActivity, R.drawable.shape_status_button_forbiden)
                    binding.tvSurveyState.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
                    binding.tvSurveyRecord.visibility = View.GONE
                }
            }

            // The listener is attached for every status but only acts for 2 or 3, so taps on the
            // greyed buttons of status 1 and 4 do nothing.
            binding.tvSurveyState.setOnClickListener {
                if (item.submitStatus == 2 || item.submitStatus == 3) {
                    if (CommonUtils.isFastRepeatClick(1000)) {
                        ToastUtil.showToast(mActivity, R.string.train_str_click_fast)
                        return@setOnClickListener
                    }
                    callback?.onClickItem(item)
                }
            }
            // There is no status check here. The visibility set above is what keeps this button to
            // status 3 rows.
            binding.tvSurveyRecord.setOnClickListener {
                if (CommonUtils.isFastRepeatClick(1000)) {
                    ToastUtil.showToast(mActivity, R.string.train_str_click_fast)
                    return@setOnClickListener
                }

                callback?.onClickRecord(item)
            }
        }

    }

}
