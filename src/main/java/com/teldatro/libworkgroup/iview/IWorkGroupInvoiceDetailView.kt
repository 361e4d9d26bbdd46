/*
 * Marker MVP view contract that adds no methods beyond MvpView.
 */
package com.teldatro.libworkgroup.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IWorkGroupInvoiceDetailView : MvpView {
}
