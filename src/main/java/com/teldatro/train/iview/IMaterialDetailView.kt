/*
 * Receives MaterialDetailPresenter results. A null MaterialDetailInfo means the fetch failed, and
 * an update reports a success flag.
 */
package com.teldatro.train.iview

import com.teldatro.model.train.MaterialDetailInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IMaterialDetailView : MvpView {
    fun getMaterialCommentSuccess(bean : MaterialDetailInfo?) //获取评论等信息
    fun updateMaterialComment(success : Boolean) //更新评论结果
}
