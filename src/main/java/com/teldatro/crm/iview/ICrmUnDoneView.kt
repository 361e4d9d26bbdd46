/*
 * A view contract with nothing beyond MvpView.
 */
package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmUnDoneView: MvpView {
}
