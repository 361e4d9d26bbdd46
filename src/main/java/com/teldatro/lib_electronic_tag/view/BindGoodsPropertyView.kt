/*
 * Success and failure callbacks for loading and saving the bind page's field configuration; each
 * failure carries a nullable message.
 */
package com.teldatro.lib_electronic_tag.view

import com.teldatro.model.electronictag.FieldBean
import com.teldatro.ui.base.mvp.view.MvpView

/*
    desc: 绑定商品页面新增属性
 */
interface BindGoodsPropertyView : MvpView {

    /**
     * 获取绑定页面配置信息
     */
    @Throws
    fun getConfigSuccess(filedList: List<FieldBean>)
    @Throws
    fun getConfigFail(msg: String?)

    /**
     * 更新信息
     */
    @Throws
    fun updateConfigSuccess()
    @Throws
    fun updateConfigFail(msg: String?)

}
