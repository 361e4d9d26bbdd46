/*
 * Adds no methods to MvpView, so implementers need only MvpView's members.
 */
package com.teldatro.lib_good_mark.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IRecognizeResultView : MvpView{
}
