/*
 * Callback contract through which the search presenter hands results back to the screen.
 */
package com.teldatro.train.ui.search.view

import com.teldatro.model.train.SearchData
import com.teldatro.ui.base.mvp.view.MvpView

interface ISearchView:MvpView{
      fun searchData(isSuccess: Boolean, wrap: SearchData?, keyWords: String)
}
