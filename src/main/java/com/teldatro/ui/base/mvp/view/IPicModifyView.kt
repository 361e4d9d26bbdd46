/*
 * View contract adding failure and picture-removal callbacks to IPicCenterCommonView.
 */
package com.teldatro.ui.base.mvp.view

interface IPicModifyView : IPicCenterCommonView {

    fun onFailure(msg: String)

    fun delectPic()
}
