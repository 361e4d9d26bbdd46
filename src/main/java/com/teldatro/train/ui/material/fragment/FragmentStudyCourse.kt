/*
 * Hosts the study course page: tapping the search bar opens MaterialNewSearchActivity, and the
 * recommend request is sent on initialize and again from the retry view. When setRecommendList
 * reports success with typeStyle "1" or "2", a FragmentMaterialCategoryCollection in the matching
 * style is placed in the category container, with a banner only if a recommendation exists. A
 * failed request or any other typeStyle shows the retry layout. The other CategoryView callbacks
 * are left empty.
 */
package com.teldatro.train.ui.material.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldatro.model.train.CategoryBanner
import com.teldatro.model.train.CategoryBean
import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.model.train.SpecialRecommendBean
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentStudyCourseBinding
import com.teldatro.train.ui.material.activity.MaterialNewSearchActivity
import com.teldatro.train.ui.material.presenter.CategoryPresenter
import com.teldatro.train.ui.material.view.CategoryView
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.IntentUtils

class FragmentStudyCourse : BaseMvpFragment<CategoryView, CategoryPresenter>(), CategoryView {
    private var binding: FragmentStudyCourseBinding? = null
    override fun createPresenter(): CategoryPresenter? {
        return CategoryPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view is cached, so the binding is inflated once and reused when the view is
        // recreated.
        if (rootView == null) {
            binding = FragmentStudyCourseBinding.inflate(inflater, container, false)
            rootView = binding!!.root
        }
        return rootView
    }

    override fun dealClickAction(v: View) {}
    override fun initialize() {
        binding!!.flSearch.setOnClickListener { v: View? ->
            IntentUtils.readyGo(
                mActivity,
                MaterialNewSearchActivity::class.java
            )
        }
        // Retry sends the same request as initialize, and its result again goes through
        // setRecommendList.
        binding!!.svState.setOnRetryClickListener { presenter!!.requestRecommendMaterials(this@FragmentStudyCourse) }

        //发起请求
        presenter!!.requestRecommendMaterials(this@FragmentStudyCourse)
    }

    private var commonCollectionFragment: FragmentMaterialCategoryCollection? = null

    override fun setRecommendList(isSuccess: Boolean, special: SpecialRecommendBean?) {
        if (isSuccess) {

            // typeStyle "1" and "2" pick the page style; any other value shows the retry view
            val isExistRecommend = special?.isExistRecommend ?: false
            // A null bean gives no banner and a null typeStyle, which matches neither style and
            // ends in the retry view.
            val sortType = special?.typeStyle
            if ("1" == sortType) {
                showCategoryFragment(0, isExistRecommend)
            } else if ("2" == sortType) {
                showCategoryFragment(1, isExistRecommend)
            } else {
                binding!!.svState.setErrorResource(R.layout.view_material_retry)
                binding!!.svState.showRetry()
            }
        } else {
            //假如目前失败了,
            binding!!.svState.setErrorResource(R.layout.view_material_retry)
            binding!!.svState.showRetry()
        }
    }

    /**
     * Style 0 comes from typeStyle "1" and style 1 from "2". Each call replaces whatever fragment
     * is already in the container.
     */
    private fun showCategoryFragment(commonPageStyle: Int, showBanner: Boolean) {
        binding!!.svState.showContent()
        commonCollectionFragment = FragmentMaterialCategoryCollection.getInstance(
            commonPageStyle, 0,
            showBanner,
            -1,
            null
        )
        if (commonCollectionFragment != null) {
            // commitAllowingStateLoss lets the replace run after state has been saved, at the risk
            // that the change is lost on restore.
            childFragmentManager.beginTransaction().replace(
                R.id.fl_category_container,
                commonCollectionFragment!!
            ).show(commonCollectionFragment!!).commitAllowingStateLoss()
        }
    }

    /**
     * These CategoryView callbacks are not used by this page, so they do nothing.
     */
    override fun getMaterialTypeList(isSuccess: Boolean, categoryList: MutableList<CategoryBean>?) {}
    override fun getCourseTypeSortValue(isSuccess: Boolean, sortValue: Int) {}

    override fun setFileList(isSuccess: Boolean, fileList: MutableList<MaterialCommonBean>?) {}
    override fun setCategoryBanner(isSuccess: Boolean, bannerList: MutableList<CategoryBanner>?) {}
    override fun fetchData() {}

    override fun forceFetchData(): Boolean {
        return false
    }
}
