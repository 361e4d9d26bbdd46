/*
 * Binds each StoreIssue row of a ranked list: a one-based position badge styled by place, the
 * issue name, an unqualified-of-checked count, a rate and a rank label. The CommonAdapter base
 * calls convert once per visible row, and every text comes from the item combined with string
 * resources looked up through the optional context.
 */
package com.teldatro.lib_store_home.adapter

import android.content.Context
import com.teldatro.lib_store_home.R
import com.teldatro.model.storehome.StoreIssue
import com.socks.library.KLog
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class StoreCruiseIssueAdapter(val context: Context?, layoutId: Int, datas: MutableList<StoreIssue>?) :
    CommonAdapter<StoreIssue>(context, layoutId, datas) {

    private val TAG = "StoreCruiseIssueAdapter"
    override fun convert(viewHolder: ViewHolder, issue: StoreIssue?, position: Int) {
        // The badge shows the list position plus one, so position 0 shows 1, whatever the item's
        // own rank field holds.
        viewHolder.setText(R.id.tag_tv, "${position + 1}")
        KLog.i(TAG, "convert: ${issue?.rank},to int :${issue?.rank?.toIntOrNull() ?: 0}")
        // Positions 0 to 2 each get their own solid background with white text, and every later
        // row shares one neutral style. Setting both background and color in every branch resets
        // recycled views.
        when (position) {
            0 -> {
                viewHolder.setBackgroundRes(R.id.tag_tv, R.drawable.bg_rect_solid_radius4_ff1111)
                viewHolder.setTextColorRes(R.id.tag_tv, R.color.white)
            }

            1 -> {
                viewHolder.setBackgroundRes(R.id.tag_tv, R.drawable.bg_rect_solid_radius4_ff6c00)
                viewHolder.setTextColorRes(R.id.tag_tv, R.color.white)
            }

            2 -> {
                viewHolder.setBackgroundRes(R.id.tag_tv, R.drawable.bg_rect_solid_radius4_ffbf00)
                viewHolder.setTextColorRes(R.id.tag_tv, R.color.white)
            }

            else -> {
                viewHolder.setBackgroundRes(R.id.tag_tv, R.drawable.bg_1ab2b2b2_r4)
                viewHolder.setTextColorRes(R.id.tag_tv, R.color.color_FF333333)
            }
        }

        viewHolder.setText(R.id.title_tv, "${issue?.name}")

        viewHolder.setText(
            R.id.left_tv,
            "${
                context?.getString(
                    R.string.qualified_check_count, issue?.unqualifiedNum, issue?.itemCheckNum
                )
            }"
        )
        viewHolder.setText(R.id.right_tv, "${context?.getString(R.string.store_cruise_ok_rate, issue?.data)}%" )
        // rank is a string, so a null or non-numeric value such as "abc" falls back to 0 before it
        // is formatted.
        val rankText = "${
            context?.getString(
                R.string.homepage_taskrank_rank, issue?.rank?.toIntOrNull() ?: 0
            )
        }"
        viewHolder.setText(R.id.rank_tv, rankText)
    }

}
