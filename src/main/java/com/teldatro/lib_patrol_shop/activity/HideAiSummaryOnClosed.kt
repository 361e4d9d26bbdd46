/*
 * Hides the AI summary panel and restores the submit button's solid background, undoing
 * showAiSummaryOnOpen.
 */
package com.teldatro.lib_patrol_shop.activity

import android.view.View

import com.teldatro.lib_patrol_shop.R

/**
 * AI 总结关闭时：隐藏 AI 总结布局，并恢复提交按钮的背景
 */
internal fun hideAiSummaryOnClosed(activity: CruiseCommitNewActivity) = with(activity) {
    binding.llAiSummary.visibility = View.GONE
    binding.commitTv.setBackgroundResource(R.drawable.bg_radius_8_ff9900)
}
