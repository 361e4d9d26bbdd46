/*
 * An empty view contract that extends MvpView only.
 */
package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmStoreContactsView: MvpView {
}
