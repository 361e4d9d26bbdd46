/*
 * Receives the list of remark tags, or a failure with a nullable message.
 */
package com.teldatro.lib_sign.view

import com.teldatro.model.sign.RemarkTag
import com.teldatro.ui.base.mvp.view.MvpView

interface IRemarkView : MvpView {

    fun getRemarkTag(data: List<RemarkTag>)

    fun getRemarkFailed(msg:String?)
}
