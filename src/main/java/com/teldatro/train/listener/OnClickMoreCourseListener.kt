/*
 * A single-method listener whose implementers receive the type string the caller passes in.
 */
package com.teldatro.train.listener

/**
 * 点击更多回调
 * */
interface OnClickMoreCourseListener {

    fun onClickMoreCoures(type: String)

}
