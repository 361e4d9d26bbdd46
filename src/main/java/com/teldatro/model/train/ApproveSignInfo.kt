/*
 * Mutable holder pairing a Long time with an Int difference and a flag for showing that
 * difference.
 */
package com.teldatro.model.train

data class ApproveSignInfo(
	var time: Long,
	var timeDiff: Int,
	var isShowDiff: Boolean = false
)
