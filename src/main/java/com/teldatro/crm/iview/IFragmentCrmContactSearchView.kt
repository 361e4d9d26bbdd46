/*
 * An empty contract that inherits only MvpView.
 */
package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IFragmentCrmContactSearchView: MvpView {
}
