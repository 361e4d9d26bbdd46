/*
 * Declares no methods beyond those MvpView supplies.
 */
package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IFragmentCrmBusinessCardSearchView: MvpView {
}
