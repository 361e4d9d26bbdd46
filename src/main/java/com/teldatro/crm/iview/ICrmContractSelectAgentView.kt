package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 选择合同代理商页面
 */
interface ICrmContractSelectAgentView : MvpView {
}
