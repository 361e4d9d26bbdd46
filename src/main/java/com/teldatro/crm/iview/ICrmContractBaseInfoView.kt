package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 合同基本信息
 */
interface ICrmContractBaseInfoView : MvpView {

}
