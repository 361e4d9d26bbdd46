/*
 * View contract that declares no methods beyond those inherited from MvpView.
 */
package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmCostCenterMineView: MvpView {
}
