/*
 * Adds no methods to MvpView, so implementers need only MvpView's members.
 */
package com.teldatro.lib_good_mark.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IManualMarkView : MvpView{
    // TODO: 和图片相关的操作这里是否还可以进行抽取？这里到底是作用于哪个层次？

}
