package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 品牌关联列表
 */
interface ICrmBrandManageDetailBrandListView : MvpView {

}
