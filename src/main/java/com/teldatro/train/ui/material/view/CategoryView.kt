/*
 * Declares the result callbacks for a category screen: subject list, file list, special
 * recommendation data, banners and a course type count. Each takes a success flag, and four of the
 * five pass their payload as a nullable value that implementers must handle.
 */
package com.teldatro.train.ui.material.view

import com.teldatro.model.train.CategoryBanner
import com.teldatro.model.train.CategoryBean
import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.model.train.SpecialRecommendBean
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * getMaterialTypeList and setFileList have the same signatures as in IMaterialLibView.
 */
interface CategoryView : MvpView {
    /**
     * 科目
     */
    fun getMaterialTypeList(isSuccess: Boolean, categoryBean: MutableList<CategoryBean>?)

    /**
     * 设置文件列表
     */
    fun setFileList(isSuccess: Boolean, materialList: MutableList<MaterialCommonBean>?)

    /**
     * 获取专题推荐 科目 下的数据
     */
    fun setRecommendList(isSuccess: Boolean, special: SpecialRecommendBean?)

    /**
     * banner
     */
    fun setCategoryBanner(isSuccess: Boolean, bannerList: MutableList<CategoryBanner>?)

    /**
     * 课程类型数量
     */
    fun getCourseTypeSortValue(isSuccess: Boolean, sortValue: Int)
}
