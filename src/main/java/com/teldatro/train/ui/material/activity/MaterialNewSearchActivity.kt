/*
 * Searches materials by keyword and shows either a cloud of past-search tags or a paged list of
 * results. A search starts from the keyboard's search action or from a history tag. Both set
 * keyWords, show the loading state and call requestDataRefresh, which resets pageNumber to 1
 * before asking the presenter for a page. The presenter answers through setFileList, which
 * replaces or appends results depending on pageNumber, and through setHistoryList and
 * clearHistoryList, which rebuild the tags from mRemarkTagList. Typing in the field switches which
 * of the two panels is visible.
 */
package com.teldatro.train.ui.material.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.model.train.SearchHistoryBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityMaterialNewSearchBinding
import com.teldatro.train.ui.material.adapter.MaterialAdapter
import com.teldatro.train.ui.material.presenter.MaterialSearchPresenter
import com.teldatro.train.ui.material.view.IMaterialSearchView
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText
import com.scwang.smart.refresh.header.MaterialHeader
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class MaterialNewSearchActivity : BaseRefreshMvpActivity<IMaterialSearchView, MaterialSearchPresenter>(),
    IMaterialSearchView {
    private lateinit var mBinding: ActivityMaterialNewSearchBinding
    private lateinit var materialAdapter: MaterialAdapter
    //每页显示数量,默认10
    private var pageSize = 10
    //页码，默认1
    private var pageNumber = 1
    //搜索关键字
    private var keyWords: String = ""
    //历史搜索记录
    private var mRemarkTagList: MutableList<String> = ArrayList()
    //软键盘控制器
    private val windowInsetsController by lazy {
        WindowInsetsControllerCompat(window, window.decorView)
    }

    override fun createPresenter(): MaterialSearchPresenter {
        return MaterialSearchPresenter()
    }

    override fun addEvents() {
        mBinding.tvCancel.setOnClickListener {
            windowInsetsController.hide(WindowInsetsCompat.Type.ime())
            finish()
        }

        //清空历史搜索记录
        mBinding.ivDeleteHistory.setOnClickListener {
            presenter.clearHistoryList()
        }
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun addContentView() {
        mBinding = ActivityMaterialNewSearchBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        super.initViews()
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        //下拉刷新头
        mBinding.smartRefreshLayout.apply {
            setRefreshHeader(MaterialHeader(this@MaterialNewSearchActivity).setShowBezierWave(false))
        }
        mBinding.etScreenTextWord.apply {
            setOnXEditEditorActionListener(object : XEditText.onXEditEditorActionListener {
                override fun onEditorAction(actionId: Int) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // Trimming means input of only spaces, such as "   ", becomes empty and
                        // gets the toast with no request.
                        keyWords = mBinding.etScreenTextWord.getXEditTextContent().toString().trim()
                        if (TextUtils.isEmpty(keyWords)) {
                            ToastUtil.showToast(
                                this@MaterialNewSearchActivity, getString(R.string.train_hint_input_key_word)
                            )
                            return
                        }
                        // The loading state stays until setFileList swaps it for content or the
                        // empty view.
                        mStateView.showLoading()
                        requestDataRefresh()
                    }
                }
            })
            setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //文字变化前

                }

                // Visibility follows the raw, untrimmed text, so a field holding only spaces still
                // hides the history panel.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    //文字变化
                    if (s.toString().isNotEmpty()) {//显示搜索列表
                        mBinding.rlSearchHistory.visibility = View.GONE
                        mBinding.rvSearchList.visibility = View.VISIBLE
                    } else {//显示搜索历史
                        mBinding.rlSearchHistory.visibility = View.VISIBLE
                        mBinding.rvSearchList.visibility = View.GONE
                    }

                }

                override fun afterTextChanged(s: Editable?) {
                    //文字变化后

                }

            })

        }
        materialAdapter = MaterialAdapter(this, object : MaterialAdapter.CallBack {
            override fun onClickCourse(bean: MaterialCommonBean) {
                mBinding.etScreenTextWord.clearFocus()
                //隐藏软键盘
                windowInsetsController.hide(WindowInsetsCompat.Type.ime())
                val bundle = Bundle()
                bundle.putInt("MATERIAL_ID", bean.objectId)
                // The two extra keys depend only on whether fileType is 8; every other value gets
                // learn type 1 for bind and 0 for learn as shown in the else branch.
                if (bean.fileType == 8) {
                    bundle.putInt("MATERIAL_LEARN_TYPE", 1)
                    bundle.putInt("MATERIAL_BIND_TYPE", 2)
                } else {
                    bundle.putInt("MATERIAL_LEARN_TYPE", 0)
                    bundle.putInt("MATERIAL_BIND_TYPE", 1)
                }
                OvoRouter.build("/train/MaterialInfoActivity").with(bundle).navigation()
            }

        })
        mBinding.rvSearchList.apply {
            adapter = materialAdapter
            layoutManager = LinearLayoutManager(this@MaterialNewSearchActivity)
        }
        // Pull-to-refresh and load-more start off; setFileList turns load-more on once a result
        // page shows there are more items.
        enableRefresh(false, false)

        //获取历史搜索记录
        presenter.searchMaterialHistoryList(true)
    }

    override fun onRetry() {
    }

    override fun requestDataRefresh() {
        // The reset must come first, because setFileList treats page 1 as a new search and
        // replaces the list.
        pageNumber = 1
        presenter.requestTypeMaterials(this, keyWords, pageNumber, pageSize, -1, 2)

    }

    override fun loadMoreData() {
        // Incremented before the request; if that page fails, setFileList steps it back so a retry
        // asks for the same page.
        pageNumber++
        presenter.requestTypeMaterials(this, keyWords, pageNumber, pageSize, -1, 2)
    }

    override fun setFileList(
        isSuccess: Boolean,
        materialList: MutableList<MaterialCommonBean>?,
        totalCount: Int
    ) {
        // Ends any refresh or load animation whatever the outcome.
        setRefresh(false)
        if (isSuccess) {
            // For the first page, the history is also reloaded with show set to false, so the tags
            // update without the panel covering the results.
            if (pageNumber == 1) {
                materialAdapter.refreshList(materialList)
                if (materialAdapter.itemCount == 0) {
                    mStateView.setEmptyResource(R.layout.view_material_main_empty)
                    mStateView.showEmpty()
                    // Load-more stays on while fewer items are shown than totalCount; for example,
                    // 10 of 25 keeps it on, and 25 of 25 turns it off.
                    enableRefresh(false, materialAdapter.itemCount != totalCount)
                } else {
                    mStateView.showContent()
                    enableRefresh(false, materialAdapter.itemCount != totalCount)
                }
                //获取历史搜索记录
                presenter.searchMaterialHistoryList(false)

            } else { //加载更多
                // Later pages are appended to the items already shown.
                materialAdapter.setList(materialList)
                materialAdapter.notifyDataSetChanged()
                enableRefresh(false, materialAdapter.itemCount != totalCount)
            }
        } else if (pageNumber > 1) {
            // A failed later page keeps the loaded results and steps the page counter back.
            pageNumber--
            enableRefresh(false, true)
        } else { //请求失败显示空页面
            // A failed first page shows the same empty layout as a search with no hits, with
            // paging off.
            mStateView.setEmptyResource(R.layout.view_material_main_empty)
            mStateView.showEmpty()
            enableRefresh(false, false)
        }
    }

    //查询历史搜索记录
    override fun setHistoryList(isSuccess: Boolean, historyList: MutableList<SearchHistoryBean>, show: Boolean) {
        if (isSuccess) {
            // Cleared before refilling so repeated loads do not duplicate tags.
            mRemarkTagList.clear();
            if (historyList != null) {
                for (bean in historyList) {
                    mRemarkTagList.add(bean.content)
                }
            }
            initFlowLayout()
            // The panel appears only when tags exist and the caller asked to show it; the load in
            // initViews passes true, and the reload after a first result page passes false.
            if (!mRemarkTagList.isNullOrEmpty() && show) {
                mBinding.rlSearchHistory.visibility = View.VISIBLE
            } else {
                mBinding.rlSearchHistory.visibility = View.GONE
            }
        }

    }

    //清空历史搜索记录
    override fun clearHistoryList(isSuccess: Boolean) {
        // On failure the tags and panel are left as they were.
        if (isSuccess) {
            mRemarkTagList.clear()
            initFlowLayout()
            mBinding.rlSearchHistory.visibility = View.GONE
        }
    }

    private fun initFlowLayout() {
        // A new adapter is built on every call over the shared list, and the flow layout is
        // pointed at it.
        val adapter: TagAdapter<String> = object : TagAdapter<String>(mRemarkTagList) {
            override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                val view = layoutInflater.inflate(R.layout.item_search_history_tag, parent, false)
                val textView = view.findViewById<TextView>(R.id.tv_tag)
                textView.text = t
                textView.setOnClickListener {
                    //点击历史搜索标签直接发起搜索
                    keyWords = t ?: ""
                    mBinding.etScreenTextWord.setXEditTextContent(keyWords)
                    // Puts the cursor at the end of the filled-in text; for "abc" that is position
                    // 3.
                    mBinding.etScreenTextWord.xEditText.setSelection(keyWords.length)
                    mStateView.showLoading()
                    requestDataRefresh()
                    //隐藏软键盘
                    windowInsetsController.hide(WindowInsetsCompat.Type.ime())
                }

                return view
            }


        }
        mBinding.llFlowLayout.adapter = adapter
        adapter.notifyDataChanged()
    }

    override fun dealClickAction(v: View) {
    }

    override fun onClick(v: View) {
    }

}
