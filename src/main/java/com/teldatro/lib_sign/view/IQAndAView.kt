/*
 * Callbacks for a Q&A screen that loads brands, problem categories and problem images. Each list
 * callback also passes an isDown flag and a total count, and the lists and their items may be
 * null. onQueryError reports a failure with only a message.
 */
package com.teldatro.lib_sign.view

import com.teldatro.model.ungroup.BrandModel
import com.teldatro.model.ungroup.ProblemImageModel
import com.teldatro.model.ungroup.ProblemModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IQAndAView : MvpView {


  fun onGetBrand(brandModels: List<BrandModel?>?, isDown: Boolean, total: Int)

  /**
   * 问题分类
   */
  fun onGetProblem(problemModels: List<ProblemModel?>?, isDown: Boolean, total: Int)

  fun onGetImage(problemImageModels: List<ProblemImageModel?>?, isDown: Boolean, total: Int)

  /**
   * 完全错误
   *
   * @param errorMsg
   */
  fun onQueryError(errorMsg: String?)
}
