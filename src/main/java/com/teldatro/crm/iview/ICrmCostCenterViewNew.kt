/*
 * An empty view contract, so any MvpView implementation already satisfies it.
 */
package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmCostCenterViewNew: MvpView {
}
