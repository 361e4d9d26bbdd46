package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 合同设备价格列表
 */
interface ICrmContractDevicePriceListView : MvpView {
}
