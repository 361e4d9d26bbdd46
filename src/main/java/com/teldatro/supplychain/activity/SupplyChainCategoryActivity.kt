/*
 * Lists supply-chain enterprises by industry category. initViews builds the parent-category popup,
 * the four-column child tag grid and the enterprise list, then asks the presenter for the category
 * tree. getSupplyChainList stores that tree, applies the start positions from the PARENT_POS and
 * CHILD_POS extras and runs the first search. Each later parent or child choice asks the presenter
 * for a new search, and searchResult shows the returned enterprises and scrolls back to the top.
 */
package com.teldatro.supplychain.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.supplychain.R
import com.teldatro.supplychain.adapter.CateGoryEnterpriseAdapter
import com.teldatro.supplychain.adapter.CategoryChildTagSelectAdapter
import com.teldatro.supplychain.databinding.ActivitySupplyChainCategoryBinding
import com.teldatro.supplychain.model.SupplyChainEnterpriseModel
import com.teldatro.supplychain.model.SupplyChainModel
import com.teldatro.supplychain.presenter.SupplyChainCategoryPresenter
import com.teldatro.supplychain.view.ISupplyChainCategoryView
import com.teldatro.supplychain.widget.CategorySelectPopView
import com.teldatro.ui.base.mvp.BaseMvpActivity

/**
 * 供应链的搜索界面
 */
class SupplyChainCategoryActivity :
    BaseMvpActivity<ISupplyChainCategoryView, SupplyChainCategoryPresenter>(), ISupplyChainCategoryView {

    private lateinit var binding: ActivitySupplyChainCategoryBinding

    private lateinit var popCategorySelect: CategorySelectPopView // 所属行业的弹窗
    private lateinit var categorySelectAdapter: CategoryChildTagSelectAdapter // 类别选择器
    private lateinit var enterpriseAdapter: CateGoryEnterpriseAdapter // 供应链企业展示
    private lateinit var categoryList: MutableList<SupplyChainModel> // 供应链行业
    /**
     * parentPos indexes categoryList and follows the popup selection. childPos only sets the first
     * selection, since later tag taps pass their own position.
     */
    private var parentPos: Int = 0
    private var childPos: Int = 0
    override fun addContentView() {
        binding = ActivitySupplyChainCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getIntentData(bundle: Bundle?) {
        bundle?.let { it ->
            parentPos = it.getInt(Companion.PARENT_POS, 0)
            childPos = it.getInt(Companion.CHILD_POS, 0)
        }
    }

    override fun addEvents() {
        binding.llChooseCategory.setOnClickListener {
            popCategorySelect.show(binding.llChooseCategory)
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun createPresenter(): SupplyChainCategoryPresenter {
        return SupplyChainCategoryPresenter()
    }

    override fun initViews() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarDarkIcon(true).init()

        popCategorySelect = CategorySelectPopView(this, object : CategorySelectPopView.Callback {
            override fun onCategoryClick(bean: SupplyChainModel, position: Int) {
                // Choosing a parent swaps the grid to that parent's children and clears the
                // highlighted tag with -1. It then searches by the parent's own code instead of a
                // child's.
                categorySelectAdapter.refreshList(bean.children)
                parentPos = position
                binding.tvIndustryName.text = categoryList[parentPos].name
                categorySelectAdapter.setCurrentPosition(-1)
                presenter.getSearchList(this@SupplyChainCategoryActivity, categoryList[parentPos].code)
            }

        })
        categorySelectAdapter = CategoryChildTagSelectAdapter(this, object : CategoryChildTagSelectAdapter.SubCategoryCallback {
            // position indexes the children of the current parentPos, which are the tags the grid
            // is showing. The two stay in step because the grid is refreshed whenever parentPos
            // changes.
            override fun chooseCategory(position: Int) {
                presenter.getSearchList(
                    this@SupplyChainCategoryActivity,
                    categoryList[parentPos].children[position].code
                )
            }
        })
        // The grid shows four tags per row.
        binding.rvSupplyChainCategoryTag.layoutManager = GridLayoutManager(mContext, 4)
        binding.rvSupplyChainCategoryTag.adapter = categorySelectAdapter

        enterpriseAdapter = CateGoryEnterpriseAdapter(this)
        binding.rvSupplyChainCategoryEnterprise.layoutManager = LinearLayoutManager(mContext)
        binding.rvSupplyChainCategoryEnterprise.adapter = enterpriseAdapter

        // categoryList is first set when this request answers in getSupplyChainList. The popup and
        // tag callbacks index into it, so they rely on that answer having arrived.
        presenter.getSupplyChainList(this)
    }

    override fun dealClickAction(v: View?) {

    }

    override fun searchResult(searchList: List<SupplyChainEnterpriseModel>) {
        searchList?.let {
            enterpriseAdapter.refreshList(it)
            // The scroll to the top of scrollView is posted on mHandler 500 ms after the list
            // refresh instead of running at once.
            mHandler.postDelayed({
                binding.scrollView.smoothScrollTo(0, 0)
            }, 500)
        }
    }

    override fun getSupplyChainList(supplyChainList: List<SupplyChainModel>) {
        supplyChainList?.let {
            // A mutable copy is kept so the callbacks can look up codes by index later. For
            // example, with PARENT_POS 2 and CHILD_POS 1, the header shows the third category and
            // the popup marks index 2. The grid then shows its children with the second tag
            // highlighted, and the first search uses that child's code. The positions are not
            // range-checked, so they must be valid for the returned list.
            this.categoryList = it.toMutableList()
            binding.tvIndustryName.text = it[parentPos].name
            popCategorySelect.updateData(it, parentPos)
            categorySelectAdapter.refreshList(it[parentPos].children)
            categorySelectAdapter.setCurrentPosition(childPos)
            presenter.getSearchList(this, it[parentPos].children[childPos].code)
        }
    }

    /**
     * These are the bundle keys read in getIntentData. Callers store int positions under them.
     */
    companion object {
        const val PARENT_POS = "PARENT_POS"
        const val CHILD_POS = "CHILD_POS"
    }
}
