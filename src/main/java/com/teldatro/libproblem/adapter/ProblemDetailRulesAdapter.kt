/*
 * Lists a problem's scoring rules as selectable text rows and reports the running score to the
 * host. In edit mode, tapping a row flips its hasChecked flag, rebinds the row and passes the new
 * total from getTotalPoint to pointCallBack. In read-only mode the rows are grey, and when
 * review-pass is set each row shows a pass or fail icon according to its status. getDetailIds
 * turns the checked rows into the id string the host submits.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.databinding.ItemTextviewLeftBinding
import com.teldatro.libproblem.R
import com.teldatro.model.obj.DetailedRules
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.BigDecimalUtil

/**
 * pointCallBack receives the recalculated total after every toggle.
 */
class ProblemDetailRulesAdapter(activity: Activity?,private val pointCallBack: (Double) -> Unit) : BaseRecyclerViewAdapter<DetailedRules>(activity) {

    /**
     * Nullable flag; only true enables editing, so both null and false give the read-only display.
     */
    private var isEdite : Boolean? = false
    private var isReviewPass : Boolean = false

    fun setAbleEdite(ableEdites: Boolean?) {
        isEdite = ableEdites
    }

    fun setReviewPass(isReview : Boolean){
        isReviewPass = isReview
    }

    inner class SimpleViewHolder(var binding: ItemTextviewLeftBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTextviewLeftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SimpleViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val holder: SimpleViewHolder = viewHolder as SimpleViewHolder
        holder.binding.run {

        val item: DetailedRules? = mList[position]

        if (item != null) {
            // With a score, the text is "(" + score + score_evaluate + ")" + description, e.g.
            // score 2 gives "(2…)" before the description; with no score, only the description is
            // shown.
            val string = if (item.score != null) "(" + item.score + mActivity.getString(R.string.score_evaluate) + ")" + item.description else item.description

            itemTextview.text = string
            if (isEdite == true) {
                if (item.hasChecked) {
                    itemTextview.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1CBB61))
                    itemTextview.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_problem_success, 0, 0, 0)
                } else {
                    itemTextview.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
                    itemTextview.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_problem_unselect, 0, 0, 0)
                }
                itemTextview.setOnClickListener {
                    // Toggles the flag on the list entry, then redraws only this row before
                    // reporting the new total.
                    mList[position]?.hasChecked = !mList[position]?.hasChecked!!
                    notifyItemChanged(position)
                    pointCallBack.invoke(getTotalPoint())
                }
            } else {
                itemTextview.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
                // Clears any toggle listener left on a recycled row from edit mode.
                itemTextview.setOnClickListener(null)
                if(isReviewPass){
                    // Status 1 gets the grey success icon; any other status, including null, gets
                    // the grey fail icon.
                    if(item.status == 1){
                        itemTextview.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_problem_success_gray, 0, 0, 0)
                    }else{
                        itemTextview.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_problem_fail_gray, 0, 0, 0)
                    }
                }else{
                    itemTextview.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        }
        }
    }

    fun getTotalPoint(): Double {

        var total = 0.0

        // Only checked rows with a score count; for example checked scores 1.5 and 2 give 3.5, and
        // an empty or fully unchecked list gives 0.0.
        for (item in mList) {
            if (item != null && item.hasChecked && item.score != null) {
                // Each step adds through BigDecimalUtil.add and converts back to Double, rather
                // than using plain double addition.
                total = BigDecimalUtil.add(total, item.score!!.toDouble()).toDouble()
            }
        }
        return total
    }

    fun getDetailIds(): String {

        var detailIds = StringBuffer()

        for (item in mList) {
            if (item != null && item.hasChecked) {
                detailIds.append(item.id).append(",")
            }
        }

        // Checked ids 3 and 7 build "3,7,"; the trailing comma is cut to give "3,7", and no
        // checked rows give "".
        return if (TextUtils.isEmpty(detailIds.toString())) {
            ""
        } else {
            detailIds.toString().substring(0, detailIds.toString().length - 1)
        }
    }
}
