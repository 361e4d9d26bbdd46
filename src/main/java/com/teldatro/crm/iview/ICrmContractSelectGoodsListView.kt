package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 选择合同产品检索页面
 */
interface ICrmContractSelectGoodsListView : MvpView {
}
