/*
 * Captures the generic List<Abnormal> type for parsing check-order responses.
 */
package com.teldatro.abnormal.presenter

import com.google.gson.reflect.TypeToken
import com.teldatro.model.ungroup.Abnormal

class CheckOrderListAbnormalListType : TypeToken<List<Abnormal>>()
