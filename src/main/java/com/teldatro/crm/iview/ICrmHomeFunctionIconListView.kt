/*
 * Declares no methods of its own beyond MvpView.
 */
package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmHomeFunctionIconListView: MvpView {

}
