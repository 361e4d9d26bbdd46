/*
 * View contract that receives the about-us document list a presenter has fetched.
 */
package com.teldatro.lib_shopping_mall.iview

import com.teldatro.lib_shopping_mall.beans.DetailDoc
import com.teldatro.ui.base.mvp.view.MvpView

interface IAboutDetail : MvpView {
    fun getAboutDetailList(docList: List<DetailDoc>)
}
