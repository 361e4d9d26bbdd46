/*
 * Holds a set of mutable settings, each with a default value, so an instance can be built with no
 * arguments and then changed field by field.
 */
package com.teldatro.model.homItemData

import com.teldatro.utils.DateChangeUtils
import java.util.Date

/**
 * Omitted date defaults are computed at each construction: the custom dates from today and the
 * previous ones from yesterday, and each !! throws NullPointerException if DateChangeUtils returns
 * null.
 */
data class PostNetData(
  var rangeDate: Int = 0,
  var tempIndex: Int = -1,
  var tempName: String = "",
  var tempCurrentId: Int = -200,
  var storeInspectionWay: Int = 0,
  var item8DataModel: Int = 0,
  var depNodes: String = "",
  var customStartDate: String = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!,
  var customEndDate: String = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!,
  var customPreviousStartDate: String = DateChangeUtils.getDateYesterday(Date(System.currentTimeMillis()))!!,
  var customPreviousEndDate: String = DateChangeUtils.getDateYesterday(Date(System.currentTimeMillis()))!!,
  var taskType: Int = 0,
  var taskBoardMode: Int = 0,
  var openStatus: String = "",
  var openStatusIndexes: MutableList<Int> = ArrayList(),
  var isAllStoreStatus: Boolean = true
)
