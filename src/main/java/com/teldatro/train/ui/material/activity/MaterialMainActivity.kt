/*
 * Shows a paged, pull-to-refresh list of materials for one category, narrowed by category, file
 * type, sort order and a typed keyword. The filter state lives in activity fields that every list
 * request reads: currentCategoryId, fileType, orderBy, keywords and pageNumber. The filter popup
 * reports choices through popCallback, which updates those fields and triggers a refresh. At
 * startup, and whenever the category changes, the presenter is first asked for the category's
 * default sort value, and getCourseTypeSortValue then stores it and starts the refresh. Results
 * arrive in setFileList, which passes page 1 to refreshList and later pages to setList.
 */
package com.teldatro.train.ui.material.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.train.CategoryBanner
import com.teldatro.model.train.CategoryBean
import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.model.train.SpecialRecommendBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityMaterialMainBinding
import com.teldatro.train.ui.material.adapter.ChooseParamsListBean
import com.teldatro.train.ui.material.adapter.MaterialAdapter
import com.teldatro.train.ui.material.presenter.CategoryPresenter
import com.teldatro.train.ui.material.view.CategoryView
import com.teldatro.train.ui.material.widget.CategoryFilterPopView
import com.teldatro.train.utils.Utils
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText
import com.scwang.smart.refresh.header.MaterialHeader

class MaterialMainActivity : BaseRefreshMvpActivity<CategoryView, CategoryPresenter>(), CategoryView {
    companion object {
        /**
         * Bundle key under which getIntentData reads the serialized CategoryBean.
         */
        const val KEY_CATEGORY = "KEY_CATEGORY"
    }

    private lateinit var binding: ActivityMaterialMainBinding
    private val pageSize = 10
    /**
     * One-based page index: requestDataRefresh resets it to 1, loadMoreData increments it, and a
     * failed later page rolls it back.
     */
    private var pageNumber = 1
    /**
     * Stays -1 when no category is read, and is passed unchanged to the popup and the presenter.
     */
    private var currentCategoryId = -1
    /**
     * Sort value sent with each list request; it starts at 2 until getCourseTypeSortValue or the
     * popup overwrites it.
     */
    private var orderBy = 2
    private var keywords = ""
    /**
     * File type sent with each request; it stays -1 until a type is confirmed in the popup.
     */
    private var fileType = -1
    private var categorySelectPopView: CategoryFilterPopView? = null
    private var currentCategory: CategoryBean? = null
    private lateinit var materialAdapter: MaterialAdapter
    /**
     * The three filter headers in display order; each index matches the position passed to
     * setFilterListSelectStatus and CategoryFilterPopView.show.
     */
    private val filterList = ArrayList<LinearLayoutCompat>()

    override fun getIntentData(savedInstanceState: Bundle?) {
        // A null bundle skips this block, leaving currentCategory null and currentCategoryId at
        // -1.
        savedInstanceState?.let {
            currentCategory = it.getSerializable(KEY_CATEGORY) as CategoryBean?
            currentCategoryId = currentCategory?.id ?: -1
        }
    }

    override fun addContentView() {
        binding = ActivityMaterialMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun createPresenter(): CategoryPresenter {
        return CategoryPresenter()
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            // Back first closes an open filter popup, and only a later press finishes the
            // activity.
            if (categorySelectPopView?.isShowing == true) {
                categorySelectPopView?.dismiss()
            } else {
                finish()
            }
        }

        binding.llCategoryName.setOnClickListener {
            // Collapses the keyword search first; if it held text, clearing it fires the text
            // watcher, so a refresh with empty keywords follows 500 ms later.
            resetKeyWordsSearch()
            setFilterListSelectStatus(0)
            categorySelectPopView?.show(binding.llCategoryName, 0, orderBy)
        }
        binding.llCategoryFileType.setOnClickListener {
            resetKeyWordsSearch()
            setFilterListSelectStatus(1)
            categorySelectPopView?.show(binding.llCategoryFileType, 1, orderBy)
        }
        binding.llCategoryOrderType.setOnClickListener {
            resetKeyWordsSearch()
            setFilterListSelectStatus(2)
            categorySelectPopView?.show(binding.llCategoryOrderType, 2, orderBy)
        }

        binding.etScreenTextWord.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun afterTextChanged(s: Editable?) {
                // Each edit cancels the pending search and reschedules it, so only text left
                // unchanged for 500 ms triggers a refresh; typing "abc" quickly yields one
                // request.
                mHandler.removeCallbacks(searchRunnable)
                mHandler.postDelayed(searchRunnable, 500)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.tvCancel.setOnClickListener {
            resetKeyWordsSearch()
        }

        binding.flSearchInactive.setOnClickListener {
            binding.flSearchInactive.visibility = View.GONE
            binding.llSearchActive.visibility = View.VISIBLE
            binding.etScreenTextWord.requestFocus()
            // Raises the soft keyboard for the newly focused field.
            WindowInsetsControllerCompat(window, window.decorView).show(WindowInsetsCompat.Type.ime())
        }
    }

    /**
     * Runs on mHandler after the debounce delay; copies the field text into keywords and reloads
     * from page 1.
     */
    var searchRunnable = Runnable {
        keywords = binding.etScreenTextWord.xEditTextContent
        requestDataRefresh()
    }

    override fun initViews() {
        super.initViews()
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(this).setShowBezierWave(false))
        binding.tvCategoryName.text = currentCategory?.materialTypeName
        binding.tvCategoryFileType.text = getString(R.string.train_type_filter)
        binding.tvCategoryOrderType.text = getString(R.string.train_publish_time_math)
        filterList.add(binding.llCategoryName)
        filterList.add(binding.llCategoryFileType)
        filterList.add(binding.llCategoryOrderType)
        // -1 matches no index, so all three headers start in the unselected style.
        setFilterListSelectStatus(-1)
        categorySelectPopView = CategoryFilterPopView(this, currentCategoryId, popCallback)
        materialAdapter = MaterialAdapter(this, object : MaterialAdapter.CallBack {
            override fun onClickCourse(bean: MaterialCommonBean) {
                val paramsBundle = Bundle()
                paramsBundle.putInt("MATERIAL_ID", bean.objectId)
                // fileType 8 opens the detail screen with learn type 1 and bind type 2, and every
                // other type uses 0 and 1.
                if (bean.fileType == 8) {
                    paramsBundle.putInt("MATERIAL_LEARN_TYPE", 1)
                    paramsBundle.putInt("MATERIAL_BIND_TYPE", 2)
                } else {
                    paramsBundle.putInt("MATERIAL_LEARN_TYPE", 0)
                    paramsBundle.putInt("MATERIAL_BIND_TYPE", 1)
                }
                OvoRouter.build("/train/MaterialInfoActivity")
                    .with(paramsBundle)
                    .navigation()
            }

        })
        binding.rvMaterialList.adapter = materialAdapter
        binding.rvMaterialList.layoutManager = LinearLayoutManager(this)
        // The first list load does not start here; it waits for the default sort value, which
        // getCourseTypeSortValue applies before calling setRefresh(true).
        presenter.requestDefaultSortValue(this, currentCategoryId)
    }

    override fun setCategoryBanner(isSuccess: Boolean, bannerList: MutableList<CategoryBanner>?) {
    }

    override fun getMaterialTypeList(isSuccess: Boolean, categoryBean: MutableList<CategoryBean>?) {
    }

    override fun getCourseTypeSortValue(isSuccess: Boolean, sortValue: Int) {
        orderBy = sortValue
        // Looks up the display name for the sort value; an unmatched value leaves the label empty.
        binding.tvCategoryOrderType.text = getOrderByPositionName(this, 1, sortValue)
        setRefresh(true)

    }

    /**
     * Highlights the header at clickPosition with yellow text and the open icon, and resets the
     * others. Each header must hold a TextView at child 0 and an ImageView at child 1, or the
     * casts throw.
     */
    private fun setFilterListSelectStatus(clickPosition: Int) {
        filterList.forEachIndexed { index, navigationFilterBar ->
            val tv = navigationFilterBar.getChildAt(0) as TextView
            val icon = navigationFilterBar.getChildAt(1) as ImageView
            if (index == clickPosition) {
                tv.setTextColor(ContextCompat.getColor(this, R.color.main_text_yellow_color))
                icon.background = ContextCompat.getDrawable(this, R.drawable.icon_open_drawer)
            } else {
                tv.setTextColor(ContextCompat.getColor(this, R.color.color_B3000000))
                icon.background = ContextCompat.getDrawable(this, R.drawable.icon_close_drawer)
            }
        }
    }

    private val popCallback = object : CategoryFilterPopView.OnStatusChangeListener {
        // Called by the popup when its active tab changes, keeping the header highlight in step
        // with it.
        override fun onStatusChange(chooseMode: Int) {
            setFilterListSelectStatus(chooseMode)
        }

        override fun onConfirm(
            category: CategoryBean?,
            typeFilter: ChooseParamsListBean?,
            orderType: ChooseParamsListBean?
        ) {
            // A new category does not refresh directly; it requests that category's default sort
            // value again, and the callback for that value performs the refresh.
            category?.let {
                currentCategoryId = it.id
                binding.tvCategoryName.text = it.materialTypeName
                presenter.requestDefaultSortValue(this@MaterialMainActivity, currentCategoryId)
            }

            // File type and order changes each refresh at once, so confirming both together calls
            // setRefresh(true) twice.
            typeFilter?.let {
                fileType = it.value
                binding.tvCategoryFileType.text = it.name
                setRefresh(true)
            }

            orderType?.let {
                orderBy = it.value
                binding.tvCategoryOrderType.text = it.name
                setRefresh(true)
            }
        }
    }

    override fun requestDataRefresh() {
        // A refresh always restarts at page 1, and setFileList uses that page number to choose
        // between refreshList and setList.
        pageNumber = 1
        presenter.requestTypeMaterials(this, pageNumber, pageSize, currentCategoryId, orderBy, keywords, fileType)
    }

    override fun loadMoreData() {
        // The page is incremented before the request so that setFileList sees the page being
        // loaded; a failure undoes it.
        pageNumber++
        presenter.requestTypeMaterials(this, pageNumber, pageSize, currentCategoryId, orderBy, keywords, fileType)
    }

    override fun setFileList(isSuccess: Boolean, materialList: MutableList<MaterialCommonBean>?) {
        // Stops the refresh or load indicator before handling the result, whether the request
        // succeeded or failed.
        setRefresh(false)
        if (isSuccess) {
            if (pageNumber == 1) {
                materialAdapter.refreshList(materialList)
                // Checks the adapter count after refreshList, so an empty or null first page shows
                // the empty layout with enableRefresh's second flag false; a non-empty page passes
                // true.
                if (materialAdapter.itemCount == 0) {
                    mStateView.setEmptyResource(R.layout.view_material_main_empty)
                    mStateView.showEmpty()
                    enableRefresh(true, false)
                } else {
                    mStateView.showContent()
                    enableRefresh(true, true)
                }
            } else {
                // Later pages go through setList followed by a full notifyDataSetChanged.
                materialAdapter.setList(materialList)
                materialAdapter.notifyDataSetChanged()
                enableRefresh(true, true)
            }

        } else {
            // Undoing the increment lets the next load-more ask for the same page again, while
            // page 1 stays at 1.
            if (pageNumber > 1) pageNumber--
            ToastUtil.showToast(this, getString(R.string.train_flow_none))
        }

    }

    override fun setRecommendList(isSuccess: Boolean, special: SpecialRecommendBean?) {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun onRetry() {
    }

    private fun resetKeyWordsSearch() {
        binding.flSearchInactive.visibility = View.VISIBLE
        binding.llSearchActive.visibility = View.GONE
        // Only a non-empty field is cleared, so collapsing an already empty search does not fire
        // the text watcher and schedule another refresh.
        if (!TextUtils.isEmpty(binding.etScreenTextWord.xEditTextContent)) {
            binding.etScreenTextWord.xEditTextContent = ""
        }
        WindowInsetsControllerCompat(window, window.decorView).hide(WindowInsetsCompat.Type.ime())
    }

    fun getOrderByPositionName(mActivity: Activity, chooseMode: Int, orderByColumn: Int): String {
        // If several options share the value, the last match wins; with no match the result is "".
        var name = ""

        // 按筛选类型取出对应的选项列表，查找与取值匹配的名称
        val mList = Utils.initAllChooseList(mActivity, chooseMode)
        for (paramsBean in mList) {
            if (paramsBean.value == orderByColumn) {
                name = paramsBean.name
            }
        }
        return name
    }

    override fun onDestroy() {
        // Dismisses a still-showing popup before destruction so its window is not left attached to
        // the finishing activity.
        if (categorySelectPopView?.isShowing == true) {
            categorySelectPopView?.dismiss()
        }
        super.onDestroy()
    }
}
