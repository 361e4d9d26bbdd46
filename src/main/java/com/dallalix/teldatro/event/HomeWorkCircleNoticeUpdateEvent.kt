/*
 * Carries a HomeNoticeBean list that may be null, so receivers must handle null.
 */
package com.dallalix.teldatro.event

import com.teldatro.model.workgroup.HomeNoticeBean

class HomeWorkCircleNoticeUpdateEvent(val data: List<HomeNoticeBean>?)
