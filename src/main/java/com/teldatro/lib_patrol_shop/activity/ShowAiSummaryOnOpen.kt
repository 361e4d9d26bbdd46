/*
 * Shows the AI summary panel and gives the submit button a translucent background, which
 * hideAiSummaryOnClosed reverts.
 */
package com.teldatro.lib_patrol_shop.activity

import android.view.View

import com.teldatro.lib_patrol_shop.R

/**
 * AI 总结展开时：显示 AI 总结布局，并把提交按钮换成半透明背景
 */
internal fun showAiSummaryOnOpen(activity: CruiseCommitNewActivity) = with(activity) {
    binding.llAiSummary.visibility = View.VISIBLE
    binding.commitTv.setBackgroundResource(R.drawable.bg_radius_8_4dff9900)
}
