/*
 * Shows material categories once the presenter reports which style to use. initViews asks
 * CategoryPresenter for recommend data. setRecommendList then either adds a
 * FragmentMaterialCategoryCollection in the chosen mode or switches the state view to a retry
 * layout, whose button repeats the same request. Only this callback drives the screen; the other
 * CategoryView callbacks are left empty.
 */
package com.teldatro.train.ui.material.activity

import android.os.Bundle
import android.view.View
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_common.R
import com.teldatro.model.train.CategoryBanner
import com.teldatro.model.train.CategoryBean
import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.model.train.SpecialRecommendBean
import com.teldatro.train.databinding.ActivityMaterialCategoryBinding
import com.teldatro.train.ui.material.fragment.FragmentMaterialCategoryCollection
import com.teldatro.train.ui.material.presenter.CategoryPresenter
import com.teldatro.train.ui.material.view.CategoryView
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.IntentUtils

/**
 * 表示类别界面
 * <Briefly>MaterialCategoryActivity</Briefly>
 * @property binding ActivityMaterialCategoryBinding
 * @property commonCollectionFragment FragmentMaterialCategoryCollection?
 */
class MaterialCategoryActivity: BaseMvpActivity<CategoryView, CategoryPresenter>(), CategoryView  {

    private lateinit var binding: ActivityMaterialCategoryBinding

    private var commonCollectionFragment: FragmentMaterialCategoryCollection? = null // 常规显示效果

    override fun createPresenter(): CategoryPresenter {
        return CategoryPresenter()
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.flSearch.setOnClickListener {
            IntentUtils.readyGo(this, MaterialNewSearchActivity::class.java)
        }
        // Retry sends the same request as initViews, so the result again arrives in
        // setRecommendList.
        binding.svState.setOnRetryClickListener {
            // 重试联网
            presenter.requestRecommendMaterials(this)
        }
    }

    override fun addContentView() {
        binding = ActivityMaterialCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun dealClickAction(v: View?) {
        // do nothing
    }

    override fun initImmersionBar() {
        val bar = ImmersionBar.with(this)
        // titleBar pads rlDetailNavigator below the transparent status bar. Colors come from the
        // lib_common R imported above, while layouts and ids use the fully qualified train R.
        bar.titleBar(binding.rlDetailNavigator, false)
            .navigationBarDarkIcon(true)
            .navigationBarColor(R.color.white)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .init()
    }
    override fun getIntentData(bundle: Bundle?) {
        // do nothing
    }

    override fun initViews() {
        presenter.requestRecommendMaterials(this)
    }

    override fun setRecommendList(isSuccess: Boolean, special: SpecialRecommendBean?) {
        if(isSuccess) {
            // A null bean or a null flag counts as having no recommend section.
            val isExistRecommend = special?.isExistRecommend ?: false
            // "1" maps to show mode 0 and "2" to show mode 1; any other style, or a null one, is
            // handled like a failed request.
            if(special?.typeStyle == "1") {
                showCategoryFragment(0, isExistRecommend)
            } else if(special?.typeStyle == "2") {
                showCategoryFragment(1, isExistRecommend)
            } else {
                binding.svState.setErrorResource(com.teldatro.train.R.layout.view_material_retry)
                binding.svState.showRetry()
            }
        } else {
            binding.svState.setErrorResource(com.teldatro.train.R.layout.view_material_retry)
            binding.svState.showRetry()
        }
    }

    override fun setCategoryBanner(isSuccess: Boolean, bannerList: MutableList<CategoryBanner>?) {
        // do nothing
    }

    override fun getMaterialTypeList(isSuccess: Boolean, categoryBean: MutableList<CategoryBean>?) {
        // do nothing
    }

    override fun setFileList(isSuccess: Boolean, materialList: MutableList<MaterialCommonBean>?) {
        // do nothing
    }

    override fun getCourseTypeSortValue(isSuccess: Boolean, sortValue: Int) {
        // do nothing
    }

    /**
     * 显示类别列表
     * @param showMode Int
     * @param showSpecial Boolean
     */
    private fun showCategoryFragment(showMode: Int, showSpecial: Boolean) {
        // Each call creates and adds a new fragment, with the remaining arguments fixed at 0, -1
        // and null; the content view is shown only after the fragment is in place.
        commonCollectionFragment = FragmentMaterialCategoryCollection.getInstance(showMode, 0, showSpecial, -1, null)
        addFragment(com.teldatro.train.R.id.fl_category_container, commonCollectionFragment, false)
        showFragment(commonCollectionFragment)
        binding.svState.showContent()
    }
}
