/*
 * Declares one view callback, getScanGoodsList, which receives a mutable list of CategoryDetail
 * entries.
 */
package com.teldatro.train.ui.operation.view

import com.teldatro.model.train.CategoryDetail
import com.teldatro.ui.base.mvp.view.MvpView

interface MultipleScanView : MvpView {


    fun getScanGoodsList(categoryList: MutableList<CategoryDetail>)

}
