/*
 * Declares the subject list and file list callbacks for a material library screen, each with a
 * success flag and a nullable list.
 */
package com.teldatro.train.ui.material.view

import com.teldatro.model.train.CategoryBean
import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IMaterialLibView : MvpView {
    /**
     * 科目
     */
    fun getMaterialTypeList(isSuccess: Boolean, categoryBean: MutableList<CategoryBean>?)

    /**
     * 设置文件列表
     */
    fun setFileList(isSuccess: Boolean, materialList: MutableList<MaterialCommonBean>?)
}
