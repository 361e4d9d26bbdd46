/*
 * Shows a store's goods categories beside a paged list of the goods in the selected category, with
 * the data loaded through CategoryPresenter. On the first onResume, or when setJumpCategoryId is
 * called, the presenter fetches the categories, and its callback getCategoryList picks
 * currentCategoryId. That callback then calls requestDataRefresh, which asks for goods page 1. The
 * shared pageNumber decides whether getCategoryGoodsList replaces the list or hands it to setList.
 * setStoreId and setEnterpriseId should run before the user taps goods or search, because those
 * taps put these ids into the launch bundles.
 */
package com.teldatro.lib_shopping_mall.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_shopping_mall.R
import com.teldatro.lib_shopping_mall.activity.GoodsSearchActivity
import com.teldatro.lib_shopping_mall.activity.ProductDetailActivity
import com.teldatro.lib_shopping_mall.adapter.CategoryGoodsAdapter
import com.teldatro.lib_shopping_mall.adapter.CategoryGroupAdapter
import com.teldatro.lib_shopping_mall.beans.CategoryBean
import com.teldatro.lib_shopping_mall.beans.CategoryGoods
import com.teldatro.lib_shopping_mall.databinding.FragmentMallCategoryBinding
import com.teldatro.lib_shopping_mall.iview.ICategoryView
import com.teldatro.lib_shopping_mall.presenter.CategoryPresenter
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil

//商品分类fragment
class CategoryFragment(callBack: AddChartCallBack) :
	BaseRefreshMvpFragment<ICategoryView, CategoryPresenter>(), ICategoryView {
	private lateinit var binding: FragmentMallCategoryBinding
	private var categoryAdapter: CategoryGroupAdapter? = null
	private lateinit var categoryGoodsAdapter: CategoryGoodsAdapter
	private var enterpriseId = 0
	private var storeId = 0
	var callBack: AddChartCallBack = callBack

	//分页
	private val pageSize = 10
	/**
	 * Shared by requestDataRefresh and loadMoreData and read by getCategoryGoodsList, so it must
	 * match the page of the reply being handled.
	 */
	private var pageNumber = 1
	/**
	 * A value of -1 means no category is chosen yet, so getCategoryList falls back to the first
	 * category returned.
	 */
	private var currentCategoryId = -1
	private var isFirstLoad = true
	override fun provideLayoutResourceID(): Int = -1

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// The inflated root is reused, so on a later call the existing binding and root are
		// returned instead of inflating a second copy.
		if (null == rootView) {
			binding = FragmentMallCategoryBinding.inflate(inflater, container, false)
			rootView = binding.root
		}
		return rootView
	}

	override fun initView() {
		binding.tvMallClose.setOnClickListener {
			mActivity.finish()
		}
		//一级分类
		categoryAdapter = CategoryGroupAdapter(mActivity, object : CategoryGroupAdapter.CallBack {
			override fun onChangeCategory(bean: CategoryBean) {
				currentCategoryId = bean.id
				requestDataRefresh()
			}
		})
		binding.rvCategoryList.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
		binding.rvCategoryList.adapter = categoryAdapter
		//分类下的商品列表
		categoryGoodsAdapter = CategoryGoodsAdapter(mActivity, object : CategoryGoodsAdapter.CallBack {
			override fun onAddCart(goods: CategoryGoods) {
				// Adding to the cart is delegated to the host's callback, which receives only the
				// goods id and name.
				callBack.onAddChart(goods.enterpriseGoodsId, goods.name)
			}

			override fun onGoodsDetail(goods: CategoryGoods) {
				val bundle = Bundle()
				bundle.putInt("GOODS_ID", goods.enterpriseGoodsId)
				bundle.putInt("STORE_ID", storeId)
				IntentUtils.readyGo(mActivity, ProductDetailActivity::class.java, bundle)
			}

		})
		binding.rvCategoryGoodsList.layoutManager =
			LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
		binding.rvCategoryGoodsList.adapter = categoryGoodsAdapter

		//进入搜索
		binding.llCategoryHeader.setOnClickListener {
			val bundle = Bundle()
			bundle.putInt("STORE_ID", storeId)
			bundle.putInt("ENTERPRISE_ID", enterpriseId)
			IntentUtils.readyGo(requireActivity(), GoodsSearchActivity::class.java, bundle)
		}
	}


	override fun onResume() {
		super.onResume()
		//仅首次显示时加载分类
		if (isFirstLoad) {
			// The flag is cleared before the request, so later resumes do not reload the
			// categories.
			isFirstLoad = false
			presenter.getCategoryList(this)
		}
	}

	override fun onRetry() {
		requestDataRefresh()
	}

	fun setStoreId(shopId: Int) {
		storeId = shopId
	}

	fun setEnterpriseId(enterpriseId: Int) {
		this.enterpriseId = enterpriseId
	}


	override fun forceFetchData(): Boolean {
		return false
	}

	override fun fetchData() {

	}

	override fun dealClickAction(v: View) {

	}

	fun setJumpCategoryId(categoryId: Int) {
		// The id is set before reloading, so getCategoryList highlights this category instead of
		// picking the first one.
		currentCategoryId = categoryId
		presenter.getCategoryList(this)
	}

	override fun requestDataRefresh() {
		pageNumber = 1
		presenter.getCategoryGoodsList(this, pageNumber, pageSize, currentCategoryId)
	}

	override fun loadMoreData() {
		pageNumber++
		presenter.getCategoryGoodsList(this, pageNumber, pageSize, currentCategoryId)
	}

	override fun createPresenter(): CategoryPresenter = CategoryPresenter()

	override fun getCategoryList(categoryList: List<CategoryBean>, isSuccess: Boolean) {
		if (isSuccess && categoryList != null) {
			categoryAdapter?.refreshList(categoryList)
			if (currentCategoryId == -1) {
				// If the list is empty, this returns without loading any goods.
				currentCategoryId = categoryList.firstOrNull()?.id ?: return
			} else {
				val position = findCategoryPosition(currentCategoryId, categoryList)
				// If the id is not in the list, row 0 is highlighted, but goods are still
				// requested for the jumped id.
				categoryAdapter?.setLastClick(position)
			}
			requestDataRefresh()
		}
	}

	override fun getCategoryGoodsList(categoryGoodsList: List<CategoryGoods>) {
		setRefresh(false)
		if (pageNumber == 1) {
			categoryGoodsAdapter.refreshList(categoryGoodsList)
			// This checks the adapter's count after the refresh, so an empty page 1 shows the
			// empty state.
			if (categoryGoodsAdapter.itemCount == 0) {
				mStateView.showEmpty()
				//空页面屏蔽刷新或加载更多
				enableRefresh(false, false)
			} else {
				mStateView.showContent()
				// A non-empty first page turns the second flag back on after an earlier empty
				// result cleared it.
				enableRefresh(false, true)
			}
		} else {
			categoryGoodsAdapter.setList(categoryGoodsList)
			categoryGoodsAdapter.notifyDataSetChanged()
		}
	}

	override fun addShopCart(isSuccess: Boolean) {
		if (isSuccess) {
			ToastUtil.showToast(mActivity, mActivity.getString(R.string.add_shopcart_success))
		} else {
			ToastUtil.showToast(mActivity, mActivity.getString(R.string.add_shopcart_fail))
		}
	}

	/**
	 * Returns the index of the matching id, or 0 for a null list, an empty list or no match. For
	 * example, id 7 in ids [3, 7, 9] gives 1.
	 */
	private fun findCategoryPosition(
		categoryId: Int,
		categoryList: List<CategoryBean>?,
	): Int {
		categoryList?.let {
			if (it.isEmpty()) {
				return 0
			}
			for (i in it.indices) {
				val category = categoryList[i]
				if (category.id == categoryId) {
					return i
				}
			}
		}
		return 0
	}

	/**
	 * The host implements this to add goods to the cart. The result is reported back through
	 * addShopCart as a toast.
	 */
	interface AddChartCallBack {
		fun onAddChart(goodsId: Int, goodsName: String)
	}
}
