/*
 * Review setting carrying a single scoring rule code.
 */
package com.teldatro.model.ungroup

data class ReviewConfig(var scoringRule: Int)
