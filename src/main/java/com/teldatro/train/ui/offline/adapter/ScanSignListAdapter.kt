/*
 * Shows sign-in and sign-out status cards for a list of SignRecordBean rows: position 0 is drawn
 * as the sign-in card and position 1 as the sign-out card. onCreateViewHolder inflates
 * ItemSignScanStatusBinding into a ScanSignViewHolder, and onBindViewHolder hands the position to
 * its onUpdate. onUpdate picks the icon, title, badge and view visibilities from the item's
 * recorded sign times, its signStartTimeStatus flag, and the window end compared with the current
 * clock. Taps on the two counter blocks go to the nullable OnTaskClick callback as two int codes,
 * and roleId is checked last so it can hide the counter block after every other branch has run.
 */
package com.teldatro.train.ui.offline.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.SignRecordBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemSignScanStatusBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.TimeUtil

/**
 * callback and roleId are vars, so the owner may swap them after construction. The click lambdas
 * read callback only when tapped, so a new callback takes effect without a rebind, but a new
 * roleId only applies on the next bind.
 */
class ScanSignListAdapter(activity: Activity, var callback: OnTaskClick?, var roleId: Int) :
    BaseRecyclerViewAdapter<SignRecordBean>(activity) {

    /**
     * Receives counter taps from the bound rows.
     */
    interface OnTaskClick {
        /**
         * signType is 1 for the row at position 0 and 0 for the row at position 1. signStatusType
         * is 1 for the llSignAlready block and 0 for the llSignNotYet block. For example, tapping
         * the not-yet counter on the second row calls (0, 0, item).
         */
        fun onSignDetailWatch(signType: Int, signStatusType: Int, info: SignRecordBean)
    }

    /**
     * Only ScanSignViewHolder is ever created here, whatever the viewType, which is what makes the
     * cast in onBindViewHolder hold.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScanSignViewHolder {
        val binding = ItemSignScanStatusBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ScanSignViewHolder(binding)
    }

    /**
     * The base class bind runs first, then onUpdate redraws every view it owns for this position.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ScanSignViewHolder).onUpdate(position)
    }

    inner class ScanSignViewHolder(var binding: ItemSignScanStatusBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Rows are recycled, so each branch under positions 0 and 1 sets the icon, title and all
         * four toggled views (tvSignStatus, rvSignTime, tvSignExpectTime, llSignTypeDetail) again.
         * Otherwise values left over from an earlier row would show through. Positions other than
         * 0 and 1 only reach the nested-list and roleId steps at the end.
         */
        fun onUpdate(position: Int) {
            val item = getItem(position)
            // isEmpty reflects whether any sign times were recorded for this row. It drives the
            // success branch here and the nested-list setup at the end.
            val isEmpty = ListUtils.isEmpty(item.startSignTimeDateList)
            when (position) {
                0 -> {
                    binding.viewDiver.visibility = View.VISIBLE
                    binding.dvLineTop.visibility = View.INVISIBLE
                    binding.dvLineBottom.visibility = View.VISIBLE
                    // With recorded times the row shows success and lists those times in
                    // rvSignTime instead of the expected-time text.
                    if (!isEmpty) {
                        binding.flHeadIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_sign_status_scan_success)
                        binding.ivHeadIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_sign_success))
                        binding.tvSignName.setTextColor(ContextCompat.getColor(mActivity, R.color.work_circle_tag_green))
                        binding.tvSignName.text = mActivity.getString(R.string.train_sign_success)
                        binding.rvSignTime.visibility = View.VISIBLE
                        binding.tvSignExpectTime.visibility = View.GONE
                        binding.tvSignStatus.visibility = View.VISIBLE
                        binding.llSignTypeDetail.visibility = View.VISIBLE
                        // This overrides the VISIBLE set two lines above: the late/on-time badge
                        // stays only when both window bounds exist.
                        if (item.signStartTime != null && item.signStartTimes != null) {
                            binding.tvSignStatus.visibility = View.VISIBLE
                        } else {
                            binding.tvSignStatus.visibility = View.GONE
                        }
                    } else {
                        // A signStartTimeStatus of 0 is checked before the window bounds, so it
                        // selects the not-arrival look even when both bounds are set.
                        if (0 == item.signStartTimeStatus) {
                            binding.flHeadIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_sign_status_scan_not_arrival)
                            binding.ivHeadIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_place_not_arrival))
                            binding.tvSignName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorGray1))
                            binding.tvSignName.text = mActivity.getString(R.string.train_not_yet_arrival_sign_in_time)
                            binding.tvSignStatus.visibility = View.GONE
                            binding.rvSignTime.visibility = View.GONE
                            binding.tvSignExpectTime.visibility = View.VISIBLE
                            binding.llSignTypeDetail.visibility = View.GONE
                        } else {
                            if (item.signStartTime != null && item.signStartTimes != null) {
                                // signStartTimes is compared with System.currentTimeMillis(), so
                                // it is read as an epoch-millisecond end of the window. For
                                // example, an end of 1,000 against a clock of 2,000 means the
                                // window has passed, and with no recorded times the row shows the
                                // fail look.
                                if (item.signStartTimes!! < System.currentTimeMillis()) {
                                    binding.flHeadIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_sign_status_scan_fail)
                                    binding.ivHeadIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_sign_fail))
                                    binding.tvSignName.setTextColor(ContextCompat.getColor(mActivity, R.color.divider_cccccc))
                                    binding.tvSignName.text = mActivity.getString(R.string.train_str_not_sign)
                                    binding.tvSignStatus.visibility = View.GONE
                                    binding.rvSignTime.visibility = View.GONE
                                    binding.tvSignExpectTime.visibility = View.VISIBLE
                                    binding.llSignTypeDetail.visibility = View.VISIBLE
                                } else {
                                    // The window end is still ahead, so the row waits for sign-in
                                    // and keeps the counter block visible.
                                    binding.flHeadIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_sign_status_scan)
                                    binding.ivHeadIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_place_white))
                                    binding.tvSignName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
                                    binding.tvSignName.text = mActivity.getString(R.string.train_to_be_sign_in)
                                    binding.tvSignStatus.visibility = View.GONE
                                    binding.rvSignTime.visibility = View.GONE
                                    binding.tvSignExpectTime.visibility = View.VISIBLE
                                    binding.llSignTypeDetail.visibility = View.VISIBLE
                                }
                            } else {
                                // With no window bounds at all the row looks the same as the
                                // still-open window case above.
                                binding.flHeadIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_sign_status_scan)
                                binding.ivHeadIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_place_white))
                                binding.tvSignName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
                                binding.tvSignName.text = mActivity.getString(R.string.train_to_be_sign_in)
                                binding.tvSignStatus.visibility = View.GONE
                                binding.rvSignTime.visibility = View.GONE
                                binding.tvSignExpectTime.visibility = View.VISIBLE
                                binding.llSignTypeDetail.visibility = View.VISIBLE
                            }
                        }
                    }
                    // The badge text and colours are always set, even when tvSignStatus was hidden
                    // above, so visibility alone decides whether the badge is seen. For the
                    // sign-in row only 0 counts as on time; any other value, for example 2, shows
                    // the late badge.
                    if (0 == item.ifLateTime) {
                        binding.tvSignStatus.text = mActivity.getString(R.string.train_sign_not_late)
                        binding.tvSignStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.work_circle_tag_green))
                        binding.tvSignStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.shape_approve_pass_button_backgound)
                    } else {
                        binding.tvSignStatus.text = mActivity.getString(R.string.train_late_sign_in)
                        binding.tvSignStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.ai_red_11))
                        binding.tvSignStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.shape_approve_not_pass_button_backgound)
                    }
                    // Both bounds must be non-null before they go through TimeUtil.stampToDate7
                    // into the train_str_project_time format. Otherwise the fixed
                    // train_task_time_not_limit text is shown.
                    if (item.signStartTime != null && item.signStartTimes != null) {
                        binding.tvSignExpectTime.text = String.format(
                            mActivity.getString(R.string.train_str_project_time),
                            TimeUtil.stampToDate7(item.signStartTime),
                            TimeUtil.stampToDate7(item.signStartTimes)
                        )
                    } else {
                        binding.tvSignExpectTime.text = mActivity.getString(R.string.train_task_time_not_limit)
                    }
                    binding.tvSignAlreadyTypeName.text = mActivity.getString(R.string.train_str_sign_already)
                    // The counts are shown as raw numbers via toString, so a count of 0 is shown
                    // as "0".
                    binding.tvSignAlready.text = item.signStartTimeFinishNum.toString()
                    binding.tvSignNotYetTypeName.text = mActivity.getString(R.string.train_str_not_sign)
                    binding.tvSignNotYet.text = item.signStartTimeYetFinishNum.toString()
                    // The listener is set again on every bind so that it captures this bind's
                    // item. A recycled holder therefore reports the row it now shows, not the one
                    // it showed before.
                    binding.llSignAlready.setOnClickListener { v: View? ->
                        if (callback != null) {
                            callback!!.onSignDetailWatch(1, 1, item)
                        }
                    }
                    binding.llSignNotYet.setOnClickListener { v: View? ->
                        if (callback != null) {
                            callback!!.onSignDetailWatch(1, 0, item)
                        }
                    }
                }

                // The sign-out card has the same layout but flips the connector lines: the top
                // line is visible and the bottom is invisible, while position 0 shows the bottom
                // line and viewDiver. Together the two rows read as one joined timeline.
                1 -> {
                    binding.viewDiver.visibility = View.INVISIBLE
                    binding.dvLineTop.visibility = View.VISIBLE
                    binding.dvLineBottom.visibility = View.INVISIBLE
                    if (!isEmpty) {
                        binding.flHeadIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_sign_status_scan_success)
                        binding.ivHeadIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_sign_success))
                        binding.tvSignName.setTextColor(ContextCompat.getColor(mActivity, R.color.work_circle_tag_green))
                        binding.tvSignName.text = mActivity.getString(R.string.train_sign_out_success)
                        binding.rvSignTime.visibility = View.VISIBLE
                        binding.tvSignExpectTime.visibility = View.GONE
                        // With recorded sign-out times, a signStartTimeStatus of 0 still hides the
                        // counter block, unlike the sign-in row, which always shows it in this
                        // case.
                        if (0 == item.signStartTimeStatus) {
                            binding.llSignTypeDetail.visibility = View.GONE
                        } else {
                            binding.llSignTypeDetail.visibility = View.VISIBLE
                        }
                        if (item.signStartTime != null && item.signStartTimes != null) {
                            // For the sign-out row the badge is hidden once the window end has
                            // passed. For example, an end of 1,000 against a clock of 2,000 hides
                            // it, while an end of 3,000 keeps it visible.
                            if (item.signStartTimes!! < System.currentTimeMillis()) {
                                binding.tvSignStatus.visibility = View.GONE
                            } else {
                                binding.tvSignStatus.visibility = View.VISIBLE
                            }
                        } else {
                            binding.tvSignStatus.visibility = View.GONE
                        }
                    } else {
                        // The same flag and window checks as the sign-in row decide between the
                        // not-arrival, fail and waiting looks. Only the icons and strings differ:
                        // exit icons and sign-out texts.
                        if (0 == item.signStartTimeStatus) {
                            binding.flHeadIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_sign_status_scan_not_arrival)
                            binding.ivHeadIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_exit_not_arrival))
                            binding.tvSignName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorGray1))
                            binding.tvSignName.text = mActivity.getString(R.string.train_not_yet_arrival_sign_out_time)
                            binding.tvSignStatus.visibility = View.GONE
                            binding.rvSignTime.visibility = View.GONE
                            binding.tvSignExpectTime.visibility = View.VISIBLE
                            binding.llSignTypeDetail.visibility = View.GONE
                        } else {
                            if (item.signStartTime != null && item.signStartTimes != null) {
                                if (item.signStartTimes!! < System.currentTimeMillis()) {
                                    binding.flHeadIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_sign_status_scan_fail)
                                    binding.ivHeadIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_sign_fail))
                                    binding.tvSignName.setTextColor(ContextCompat.getColor(mActivity, R.color.divider_cccccc))
                                    binding.tvSignName.text = mActivity.getString(R.string.train_study_sign_out_not_yet_str)
                                    binding.tvSignStatus.visibility = View.GONE
                                    binding.rvSignTime.visibility = View.GONE
                                    binding.tvSignExpectTime.visibility = View.VISIBLE
                                    binding.llSignTypeDetail.visibility = View.VISIBLE
                                } else {
                                    binding.flHeadIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_sign_status_scan)
                                    binding.ivHeadIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_to_be_exit))
                                    binding.tvSignName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
                                    binding.tvSignName.text = mActivity.getString(R.string.train_to_be_sign_out)
                                    binding.tvSignStatus.visibility = View.GONE
                                    binding.rvSignTime.visibility = View.GONE
                                    binding.tvSignExpectTime.visibility = View.VISIBLE
                                    binding.llSignTypeDetail.visibility = View.VISIBLE
                                }
                            } else {
                                binding.flHeadIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_sign_status_scan)
                                binding.ivHeadIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_to_be_exit))
                                binding.tvSignName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
                                binding.tvSignName.text = mActivity.getString(R.string.train_to_be_sign_out)
                                binding.tvSignStatus.visibility = View.GONE
                                binding.rvSignTime.visibility = View.GONE
                                binding.tvSignExpectTime.visibility = View.VISIBLE
                                binding.llSignTypeDetail.visibility = View.VISIBLE
                            }
                        }
                    }
                    // This test is the reverse of the sign-in row: only 1 shows the red not-early
                    // badge, and any other value, including 2, shows the green badge. The same
                    // ifLateTime of 2 thus reads as late on position 0 but on time on position 1.
                    if (1 == item.ifLateTime) {
                        binding.tvSignStatus.text = mActivity.getString(R.string.train_sign_not_early)
                        binding.tvSignStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.ai_red_11))
                        binding.tvSignStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.shape_approve_not_pass_button_backgound)
                    } else {
                        binding.tvSignStatus.text = mActivity.getString(R.string.train_sign_not_late)
                        binding.tvSignStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.work_circle_tag_green))
                        binding.tvSignStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.shape_approve_pass_button_backgound)
                    }
                    if (item.signStartTime != null && item.signStartTimes != null) {
                        binding.tvSignExpectTime.text = String.format(
                            mActivity.getString(R.string.train_str_project_time),
                            TimeUtil.stampToDate7(item.signStartTime),
                            TimeUtil.stampToDate7(item.signStartTimes)
                        )
                    } else {
                        binding.tvSignExpectTime.text = mActivity.getString(R.string.train_task_time_not_limit)
                    }
                    // The counter labels switch to the sign-out strings, while the two count
                    // fields come from the same SignRecordBean fields as the sign-in row.
                    binding.tvSignAlreadyTypeName.text = mActivity.getString(R.string.train_study_sign_out_already_str)
                    binding.tvSignAlready.text = item.signStartTimeFinishNum.toString()
                    binding.tvSignNotYetTypeName.text = mActivity.getString(R.string.train_study_sign_out_not_yet_str)
                    binding.tvSignNotYet.text = item.signStartTimeYetFinishNum.toString()
                    binding.llSignAlready.setOnClickListener { v: View? ->
                        if (callback != null) {
                            // The first argument is 0 here, which tells the callback the tap came
                            // from the sign-out row.
                            callback!!.onSignDetailWatch(0, 1, item)
                        }
                    }
                    binding.llSignNotYet.setOnClickListener { v: View? ->
                        if (callback != null) {
                            callback!!.onSignDetailWatch(0, 0, item)
                        }
                    }
                }

                else -> {}
            }
            // A new SignRecordItemAdapter and LinearLayoutManager are attached on every bind that
            // has recorded times. When there are none, rvSignTime keeps whatever adapter it had,
            // and the position 0 and 1 branches set it to GONE in that case.
            if (!isEmpty) {
                val itemAdapter = SignRecordItemAdapter(mActivity)
                itemAdapter.setList(item.startSignTimeDateList)
                binding.rvSignTime.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
                binding.rvSignTime.adapter = itemAdapter
            }
            // This runs after every branch so that it overrides any VISIBLE set above. With roleId
            // 3 the counter block, and with it both click targets, is never shown on any row.
            if (roleId == 3) {
                binding.llSignTypeDetail.visibility = View.GONE
            }
        }
    }
}
