/*
 * Searches materials by keyword and pages the results into a two-column grid. A search action from
 * the keyboard stores the trimmed text in keyWords, shows the loading animation and calls
 * requestDataRefresh, which resets pageNumber to 1. loadMoreData moves to the next page and asks
 * the presenter again with the same keyword. setFileList receives each page, swaps the loading
 * view for the list, and reports whether more items remain by comparing the adapter count with
 * totalCount. Tapping an item routes to the material detail screen, and Cancel hides the keyboard
 * and closes the activity.
 */
package com.teldatro.train.ui.material.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.model.train.SearchHistoryBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityMaterialSearchBinding
import com.teldatro.train.ui.material.adapter.CurriculumMaterialAdapter
import com.teldatro.train.ui.material.presenter.MaterialSearchPresenter
import com.teldatro.train.ui.material.view.IMaterialSearchView
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText
import com.scwang.smart.refresh.header.MaterialHeader

@Deprecated(message = "已下线")
class MaterialSearchActivity : BaseRefreshMvpActivity<IMaterialSearchView, MaterialSearchPresenter>(), IMaterialSearchView {

    /**
     * Page size and one-based page index sent with each request. pageNumber is shared by the
     * request methods and setFileList, which uses it to tell a first page from a later one.
     */
    private var pageSize = 10
    private var pageNumber = 1
    private lateinit var curriculumAdapter: CurriculumMaterialAdapter
    private lateinit var mBinding: ActivityMaterialSearchBinding


    /**
     * Last submitted keyword, reused unchanged by loadMoreData so that later pages match the
     * first.
     */
    private var keyWords = ""


    override fun loadMoreData() {
        // Increments before requesting; if that page fails, setFileList steps it back so the next
        // load-more asks for the same page again.
        pageNumber++
        presenter.requestTypeMaterials(this, keyWords, pageNumber, pageSize, -1, 2)
    }

    override fun addContentView() {
        mBinding = ActivityMaterialSearchBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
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
        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(this).setShowBezierWave(false));
        mBinding.etScreenTextWord.setOnXEditEditorActionListener(object :
            XEditText.onXEditEditorActionListener {
            override fun onEditorAction(actionId: Int) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWords = mBinding.etScreenTextWord.xEditTextContent.toString().trim()
                    // Text that is empty after trimming only shows a hint toast and sends no
                    // request, leaving the list and loading views as they were.
                    if (TextUtils.isEmpty(keyWords)) {
                        ToastUtil.showToast(this@MaterialSearchActivity, getString(R.string.train_hint_input_key_word))
                        return
                    }
                    mBinding.llLoading.visibility = View.VISIBLE
                    mBinding.rvSearchList.visibility = View.GONE
                    mBinding.lavAnimation.playAnimation()
                    requestDataRefresh()
                }
            }
        })
        // Asks for the soft keyboard at start so the user can type a keyword at once.
        WindowInsetsControllerCompat(window, window.decorView).show(WindowInsetsCompat.Type.ime())
        curriculumAdapter = CurriculumMaterialAdapter(this, object : CurriculumMaterialAdapter.CallBack {
            override fun onClickCourse(bean: MaterialCommonBean) {
                val bundle = Bundle()
                bundle.putInt("MATERIAL_ID", bean.objectId)
                // fileType 8 is sent with learn type 1 and bind type 2; any other value sends
                // learn type 0 and bind type 1.
                if (bean.fileType == 8) {
                    bundle.putInt("MATERIAL_LEARN_TYPE", 1)
                    bundle.putInt("MATERIAL_BIND_TYPE", 2)
                } else {
                    bundle.putInt("MATERIAL_LEARN_TYPE", 0)
                    bundle.putInt("MATERIAL_BIND_TYPE", 1)
                }
                OvoRouter.build("/train/MaterialInfoActivity")
                    .with(bundle).navigation()
            }
        })
        mBinding.rvSearchList.setLayoutManager(GridLayoutManager(this, 2))
        mBinding.rvSearchList.setAdapter(curriculumAdapter)
        // 关闭下拉刷新
        enableRefresh(false, false)

    }

    /**
     * 加载数据
     */
    override fun requestDataRefresh() {
        pageNumber = 1
        presenter.requestTypeMaterials(this, keyWords, pageNumber, pageSize, -1, 2)
    }

    override fun setHistoryList(
        isSuccess: Boolean,
        historyList: MutableList<SearchHistoryBean>,
        show: Boolean
    ) {
    }

    override fun clearHistoryList(isSuccess: Boolean) {
    }


    override fun setFileList(
        isSuccess: Boolean,
        materialList: MutableList<MaterialCommonBean>?,
        totalCount: Int
    ) {
        setRefresh(false)
        mBinding.lavAnimation.pauseAnimation()
        mBinding.llLoading.visibility = View.GONE
        mBinding.rvSearchList.visibility = View.VISIBLE
        // On page 1 the adapter list is replaced. An empty result shows the empty state and a
        // toast, then returns early, so the trailing enableRefresh call is skipped.
        if (pageNumber == 1) {
            curriculumAdapter.refreshList(materialList)
            if (curriculumAdapter.itemCount == 0) {
                mStateView.setEmptyResource(R.layout.view_no_data)
                mStateView.showEmpty()
                ToastUtil.showToast(this, getString(R.string.train_search_no_data))
                enableRefresh(false, curriculumAdapter.itemCount != totalCount)
                return
            } else {
                mStateView.showContent()
            }
        } else {
            curriculumAdapter.setList(materialList)
            curriculumAdapter.notifyDataSetChanged()
            // Undoes the increment made by loadMoreData when the request failed.
            if (!isSuccess) pageNumber--
        }
        // Keeps pull refresh off; the second argument is true while items remain. For example, 20
        // shown of a totalCount of 35 gives true, and 35 of 35 gives false.
        enableRefresh(false, !(curriculumAdapter.itemCount == totalCount))
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun dealClickAction(v: View) {
    }

    override fun onRetry() {
    }

    override fun createPresenter(): MaterialSearchPresenter {
        return MaterialSearchPresenter()
    }

    override fun onClick(v: View) {
    }

    override fun addEvents() {
        mBinding.tvCancel.setOnClickListener {
            // Hides the keyboard before finishing so it does not stay open over the previous
            // screen.
            WindowInsetsControllerCompat(window, window.decorView).hide(WindowInsetsCompat.Type.ime())
            finish()
        }
    }

}
