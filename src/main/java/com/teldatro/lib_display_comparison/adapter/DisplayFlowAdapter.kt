/*
 * Renders the processing history of a display task, one RecyclerView row per FlowRecord.
 * getItemViewType picks the layout from reviewOperation and appealOperation. onCreateViewHolder
 * inflates the single-step layout for type 0 and the two-step layout for every other type, and
 * onBindViewHolder fills the row according to which holder class it receives. The single-step row
 * shows one execution or overdue step. The two-step row adds a recheck step whose icon, colour and
 * text depend on reviewOperation. Both rows use the same AI-detection badge and warning rules, and
 * the divider is hidden on the last item.
 */
package com.teldatro.lib_display_comparison.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_display_comparison.R
import com.teldatro.lib_display_comparison.databinding.ItemShelfFlowBinding
import com.teldatro.lib_display_comparison.databinding.ItemShelfFlowTwoBinding
import com.teldatro.model.displaytask.FlowRecord
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * Items come from the base adapter's list, and strings and colours are read through its mActivity.
 * Nothing is cached here, so every bind recomputes the whole row from the FlowRecord at that
 * position.
 */
class DisplayFlowAdapter(activity: Activity) : BaseRecyclerViewAdapter<FlowRecord>(activity) {
    /**
     * The viewType is the value returned by getItemViewType below. Only 0 gets
     * ItemShelfFlowBinding; 1, 2, 3 and any other value fall through to ItemShelfFlowTwoBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
            // only so the root's layout params are resolved against it.
            val binding = ItemShelfFlowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // Type 0 returns here, so the code below runs only for non-zero types.
            return ViewHolder(binding)
        }
        val binding = ItemShelfFlowTwoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TwoViewHolder(binding)
    }

    /**
     * Dispatch is by holder class rather than by viewType, so the branch taken always matches the
     * layout that was inflated for this position.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The base bind runs first, so every value written below is the one left on screen.
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is ViewHolder) {
            val mHolder = viewHolder
            // The !! makes a null entry in the list throw here rather than bind a blank row.
            val flowRecord = list[position]!!
            // Only the last row drops its divider. With 4 records, positions 0 to 2 show the line
            // and position 3 hides it. The explicit VISIBLE branch is needed because a recycled
            // holder may arrive with the line already hidden.
            if (position == list.size - 1) {
                mHolder.binding.line.visibility = View.GONE
            } else {
                mHolder.binding.line.visibility = View.VISIBLE
            }
            // The time and handler name are shown as stored on the record, with no formatting.
            mHolder.binding.tvCommentTime.text = flowRecord.createTime
            mHolder.binding.dealName.text = flowRecord.handlerName
            // Only reviewOperation 0 and 3 reach this holder (see getItemViewType), so these two
            // cases cover every row bound here. A 3 arrives only when appealOperation is empty.
            if (flowRecord.reviewOperation == 0) {
                mHolder.binding.tvFlowStatus.text =
                    mActivity.getString(R.string.task_execute)
            } else if (flowRecord.reviewOperation == 3) {
                mHolder.binding.tvFlowStatus.text =
                    mActivity.getString(R.string.problem_date_over)
            }
            // Both views are made visible first because a recycled holder may have had the badge
            // hidden. The qualified check below hides it again when needed.
            mHolder.binding.btvAiDetection.visibility = View.VISIBLE
            mHolder.binding.tvOperation.visibility = View.VISIBLE
            val qualified = flowRecord.qualified //是否合格
            // qualified is a String, so only the exact values "0" and "1" show the badge. Null,
            // empty or any other value takes the final else and hides it.
            if (qualified == "0") {
                mHolder.binding.btvAiDetection.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FFFF1111
                    )
                )
                // The content colour is the badge fill, set separately from its text colour so
                // both follow the verdict.
                mHolder.binding.btvAiDetection.setContentColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_0FFF1111
                    )
                )
                // The label is the detection title and the verdict joined by one space.
                mHolder.binding.btvAiDetection.setText(
                    mActivity.getString(R.string.display_ai_detection) + " " + mActivity.getString(
                        R.string.unqualified
                    )
                )
            } else if (qualified == "1") {
                mHolder.binding.btvAiDetection.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FF1CBB61
                    )
                )
                mHolder.binding.btvAiDetection.setContentColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_0F1CBB61
                    )
                )
                mHolder.binding.btvAiDetection.setText(
                    mActivity.getString(R.string.display_ai_detection) + " " + mActivity.getString(
                        R.string.qualified
                    )
                )
            } else {
                mHolder.binding.btvAiDetection.visibility = View.GONE
            }
            // A reviewOperation 3 row has an empty appealOperation here, so in this holder the
            // warning can appear only on reviewOperation 0 rows whose appealOperation is "2".
            if (flowRecord.appealOperation == "2") { //ai 未检测，不整改
                mHolder.binding.tvStatus.visibility = View.VISIBLE
                // The warning icon goes on the left side; the three zeros mean no top, right or
                // bottom drawable.
                mHolder.binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ico_warning_red_wine,
                    0,
                    0,
                    0
                )
                mHolder.binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FFD03C39
                    )
                )
                // The warning text is set on every bind that shows it, so a reused row never
                // carries an earlier text.
                mHolder.binding.tvStatus.text =
                    mActivity.getString(R.string.ai_undetection_not_corrected)
            } else {
                // Hidden for every other appealOperation, null included, so a reused row does not
                // keep an earlier warning.
                mHolder.binding.tvStatus.visibility = View.GONE
            }
        } else if (viewHolder is TwoViewHolder) {
            // Rows of type 1, 2 and 3, and any other non-zero type, land here. The top half
            // repeats the single-step binding, and the recheck half is filled from reviewTime and
            // recheckUserName.
            val mHolder = viewHolder
            val flowRecord = list[position]!!
            // Same last-row rule as above, applied to the recheck divider.
            if (position == list.size - 1) {
                mHolder.binding.lineRecheck.visibility = View.GONE
            } else {
                mHolder.binding.lineRecheck.visibility = View.VISIBLE
            }
            // Values other than 1, 2 and 3 match no case, so for them only the divider visibility
            // is set.
            when (flowRecord.reviewOperation) {
                // Case 1 shows the execution step followed by a recheck step marked as rejected.
                1 -> {
                    mHolder.binding.tvCommentTime.text = flowRecord.createTime
                    mHolder.binding.dealName.text = flowRecord.handlerName
                    mHolder.binding.tvFlowStatus.text =
                        mActivity.getString(R.string.task_execute)
                    // As in the single-step row, the badge is shown before the qualified check so
                    // the check alone decides whether it stays.
                    mHolder.binding.btvAiDetection.visibility = View.VISIBLE
                    mHolder.binding.tvOperation.visibility = View.VISIBLE
                    val qualified = flowRecord.qualified //是否合格
                    if (qualified == "0") {
                        mHolder.binding.btvAiDetection.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_FFFF1111
                            )
                        )
                        mHolder.binding.btvAiDetection.setContentColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_0FFF1111
                            )
                        )
                        mHolder.binding.btvAiDetection.setText(
                            mActivity.getString(R.string.display_ai_detection) + " " + mActivity.getString(
                                R.string.unqualified
                            )
                        )
                    } else if (qualified == "1") {
                        mHolder.binding.btvAiDetection.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_FF1CBB61
                            )
                        )
                        mHolder.binding.btvAiDetection.setContentColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_0F1CBB61
                            )
                        )
                        mHolder.binding.btvAiDetection.setText(
                            mActivity.getString(R.string.display_ai_detection) + " " + mActivity.getString(
                                R.string.qualified
                            )
                        )
                    } else {
                        mHolder.binding.btvAiDetection.visibility = View.GONE
                    }
                    // Same warning rule as the single-step row. Here it can also appear with
                    // reviewOperation 1, 2 or a non-empty-appeal 3.
                    if (flowRecord.appealOperation == "2") { //ai 未检测，不整改
                        mHolder.binding.tvStatus.visibility = View.VISIBLE
                        mHolder.binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ico_warning_red_wine,
                            0,
                            0,
                            0
                        )
                        mHolder.binding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_FFD03C39
                            )
                        )
                        mHolder.binding.tvStatus.text =
                            mActivity.getString(R.string.ai_undetection_not_corrected)
                    } else {
                        mHolder.binding.tvStatus.visibility = View.GONE
                    }

                    //复查
                    mHolder.binding.tvCommentTimeRecheck.text = flowRecord.reviewTime
                    // The recheck step never shows an AI badge or operation text, only the status
                    // line. Those two are hidden and the status is forced visible on every bind,
                    // since holders are reused across cases.
                    mHolder.binding.dealNameRecheck.text = flowRecord.recheckUserName
                    mHolder.binding.tvFlowStatusRecheck.text =
                        mActivity.getString(R.string.recheck)
                    mHolder.binding.btvAiDetectionRecheck.visibility = View.GONE
                    mHolder.binding.tvStatusRecheck.visibility = View.VISIBLE
                    mHolder.binding.tvOperationRecheck.visibility = View.GONE
                    // A rejected recheck uses the fail icon and the same colour resource as an
                    // unqualified badge.
                    mHolder.binding.tvStatusRecheck.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ico_display_fail,
                        0,
                        0,
                        0
                    )
                    mHolder.binding.tvStatusRecheck.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FFFF1111
                        )
                    )
                    // Cases 1 and 3 both end with the reject text; only case 2 shows a pass.
                    mHolder.binding.tvStatusRecheck.text = mActivity.getString(R.string.problem_reject)
                }
                // Case 2 has the same execution step, with the recheck marked as passed using the
                // success icon and the qualified colour.
                2 -> {
                    mHolder.binding.tvCommentTime.text = flowRecord.createTime
                    mHolder.binding.dealName.text = flowRecord.handlerName
                    mHolder.binding.tvFlowStatus.text =
                        mActivity.getString(R.string.task_execute)
                    mHolder.binding.btvAiDetection.visibility = View.VISIBLE
                    mHolder.binding.tvOperation.visibility = View.VISIBLE
                    val qualified = flowRecord.qualified //是否合格
                    if (qualified == "0") {
                        mHolder.binding.btvAiDetection.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_FFFF1111
                            )
                        )
                        mHolder.binding.btvAiDetection.setContentColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_0FFF1111
                            )
                        )
                        mHolder.binding.btvAiDetection.setText(
                            mActivity.getString(R.string.display_ai_detection) + " " + mActivity.getString(
                                R.string.unqualified
                            )
                        )
                    } else if (qualified == "1") {
                        mHolder.binding.btvAiDetection.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_FF1CBB61
                            )
                        )
                        mHolder.binding.btvAiDetection.setContentColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_0F1CBB61
                            )
                        )
                        mHolder.binding.btvAiDetection.setText(
                            mActivity.getString(R.string.display_ai_detection) + " " + mActivity.getString(
                                R.string.qualified
                            )
                        )
                    } else {
                        mHolder.binding.btvAiDetection.visibility = View.GONE
                    }
                    if (flowRecord.appealOperation == "2") { //ai 未检测，不整改
                        mHolder.binding.tvStatus.visibility = View.VISIBLE
                        mHolder.binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ico_warning_red_wine,
                            0,
                            0,
                            0
                        )
                        mHolder.binding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_FFD03C39
                            )
                        )
                        mHolder.binding.tvStatus.text =
                            mActivity.getString(R.string.ai_undetection_not_corrected)
                    } else {
                        mHolder.binding.tvStatus.visibility = View.GONE
                    }

                    //复查
                    mHolder.binding.tvCommentTimeRecheck.text = flowRecord.reviewTime
                    mHolder.binding.dealNameRecheck.text = flowRecord.recheckUserName
                    mHolder.binding.tvFlowStatusRecheck.text =
                        mActivity.getString(R.string.recheck)
                    // These three visibility calls repeat case 1's so that a holder reused from
                    // another case ends in the same state.
                    mHolder.binding.btvAiDetectionRecheck.visibility = View.GONE
                    mHolder.binding.tvStatusRecheck.visibility = View.VISIBLE
                    mHolder.binding.tvOperationRecheck.visibility = View.GONE
                    mHolder.binding.tvStatusRecheck.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ico_success_green,
                        0,
                        0,
                        0
                    )
                    mHolder.binding.tvStatusRecheck.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FF1CBB61
                        )
                    )
                    mHolder.binding.tvStatusRecheck.text = mActivity.getString(R.string.btn_pass)
                }
                // Case 3 reaches this holder only when appealOperation is non-empty. For example,
                // reviewOperation 3 with appealOperation "2" gives view type 3, the two-step
                // layout, and the warning in the top step.
                3 -> {
                    mHolder.binding.tvCommentTime.text = flowRecord.createTime
                    mHolder.binding.dealName.text = flowRecord.handlerName
                    // In this case the top step is titled with the overdue string, not the
                    // execution string used by cases 1 and 2.
                    mHolder.binding.tvFlowStatus.text =
                        mActivity.getString(R.string.problem_date_over)
                    mHolder.binding.btvAiDetection.visibility = View.VISIBLE
                    mHolder.binding.tvOperation.visibility = View.VISIBLE
                    val qualified = flowRecord.qualified //是否合格
                    if (qualified == "0") {
                        mHolder.binding.btvAiDetection.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_FFFF1111
                            )
                        )
                        mHolder.binding.btvAiDetection.setContentColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_0FFF1111
                            )
                        )
                        mHolder.binding.btvAiDetection.setText(
                            mActivity.getString(R.string.display_ai_detection) + " " + mActivity.getString(
                                R.string.unqualified
                            )
                        )
                    } else if (qualified == "1") {
                        mHolder.binding.btvAiDetection.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_FF1CBB61
                            )
                        )
                        mHolder.binding.btvAiDetection.setContentColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_0F1CBB61
                            )
                        )
                        mHolder.binding.btvAiDetection.setText(
                            mActivity.getString(R.string.display_ai_detection) + " " + mActivity.getString(
                                R.string.qualified
                            )
                        )
                    } else {
                        mHolder.binding.btvAiDetection.visibility = View.GONE
                    }
                    if (flowRecord.appealOperation == "2") { //ai 未检测，不整改
                        mHolder.binding.tvStatus.visibility = View.VISIBLE
                        mHolder.binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ico_warning_red_wine,
                            0,
                            0,
                            0
                        )
                        mHolder.binding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_FFD03C39
                            )
                        )
                        mHolder.binding.tvStatus.text =
                            mActivity.getString(R.string.ai_undetection_not_corrected)
                    } else {
                        mHolder.binding.tvStatus.visibility = View.GONE
                    }

                    //复查
                    mHolder.binding.tvCommentTimeRecheck.text = flowRecord.reviewTime
                    mHolder.binding.dealNameRecheck.text = flowRecord.recheckUserName
                    // The recheck title is the overdue string here instead of the recheck string
                    // used by cases 1 and 2.
                    mHolder.binding.tvFlowStatusRecheck.text =
                        mActivity.getString(R.string.problem_date_over)
                    mHolder.binding.btvAiDetectionRecheck.visibility = View.GONE
                    mHolder.binding.tvStatusRecheck.visibility = View.VISIBLE
                    mHolder.binding.tvOperationRecheck.visibility = View.GONE
                    mHolder.binding.tvStatusRecheck.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ico_display_fail,
                        0,
                        0,
                        0
                    )
                    mHolder.binding.tvStatusRecheck.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FFFF1111
                        )
                    )
                    // The recheck is shown as rejected, as in case 1, with the fail icon and the
                    // unqualified colour.
                    mHolder.binding.tvStatusRecheck.text = mActivity.getString(R.string.problem_reject)
                }
            }
        }
    }

    /**
     * Returns 0 for overdue records with no appeal value, and reviewOperation itself otherwise, so
     * reviewOperation 0 also yields type 0. Examples: (3, null) and (3, "") give 0, (3, "2") gives
     * 3, and (1, anything) gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        // TextUtils.isEmpty treats null and "" alike, and the !! throws on a null record.
        return if (list[position]!!.reviewOperation == 3 && TextUtils.isEmpty(
                list[position]!!.appealOperation
            )
        ) { //逾期的样式，只有任务执行
            0
        } else list[position]!!.reviewOperation
    }

    /**
     * Holds the generated binding for the single-step layout, so bind reads views without lookups.
     */
    private inner class ViewHolder(var binding: ItemShelfFlowBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the binding for the two-step layout, whose recheck views carry the Recheck suffix.
     */
    private inner class TwoViewHolder(var binding: ItemShelfFlowTwoBinding) :
        RecyclerView.ViewHolder(binding.root)

}
