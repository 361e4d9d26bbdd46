/*
 * Empty view contract that adds no callbacks to MvpView.
 */
package com.teldatro.shopreport.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IShopReportPreviewView : MvpView {
}
