/*
 * Success and failure callbacks for loading and saving which fields the tag detail page shows;
 * each failure carries a nullable message.
 */
package com.teldatro.lib_electronic_tag.view

import com.teldatro.model.electronictag.FieldBean
import com.teldatro.ui.base.mvp.view.MvpView

/*
    desc: 标签详情页面展示配置
 */
interface DetailDisplayView : MvpView {

    /**
     * 获取详情页面配置信息
     */
    @Throws
    fun getConfigSuccess(fieldList: List<FieldBean>)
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
