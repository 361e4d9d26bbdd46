/*
 * A keyword search screen for supply-chain enterprises. Pressing the keyboard's search action with
 * non-blank text hides the result body and keyboard, shows a loading animation and asks the
 * presenter for matches. The presenter answers through searchResult, which swaps the loading view
 * back for the body and fills the enterprise list or an empty-state layout. The adapter is created
 * in initViews, so results must not arrive before that runs. Cancel hides the keyboard and closes
 * the screen.
 */
package com.teldatro.supplychain.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_utils.ListUtils
import com.teldatro.supplychain.R
import com.teldatro.supplychain.adapter.CateGoryEnterpriseAdapter
import com.teldatro.supplychain.databinding.ActivitySupplyChainSerachBinding
import com.teldatro.supplychain.model.SupplyChainEnterpriseModel
import com.teldatro.supplychain.presenter.SupplyChainSearchPresenter
import com.teldatro.supplychain.view.ISupplyChainSearchView
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText

class SupplyChainSearchActivity : BaseMvpActivity<ISupplyChainSearchView, SupplyChainSearchPresenter>(), ISupplyChainSearchView {

    /**
     * Declared lateinit, so any read before addContentView assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySupplyChainSerachBinding

    private lateinit var enterpriseAdapter: CateGoryEnterpriseAdapter

    override fun addContentView() {
        binding = ActivitySupplyChainSerachBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun addEvents() {
        binding.tvCancel.setOnClickListener {
            // The keyboard is hidden before finish() so it does not stay up over the previous
            // screen.
            KeyboardUtils.hideSoftKeyBoard(this, binding.etScreenTextWord)
            finish()
        }
    }

    override fun dealClickAction(v: View) {
    }

    override fun createPresenter(): SupplyChainSearchPresenter {
        return SupplyChainSearchPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun initViews() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true)
            .navigationBarColor(R.color.white).fitsSystemWindows(true).navigationBarDarkIcon(true)
            .init()
        binding.etScreenTextWord.setOnXEditEditorActionListener(object : XEditText.onXEditEditorActionListener {
            override fun onEditorAction(actionId: Int) {
                // Only the IME search action starts a query; other editor actions are ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    var word = binding.etScreenTextWord.xEditTextContent.toString().trim()
                    // Trimming first means input such as "   " becomes "" here and only triggers
                    // the hint toast, with no request sent.
                    if (TextUtils.isEmpty(word)) {
                        ToastUtil.showToast(
                            this@SupplyChainSearchActivity,
                            getString(R.string.hint_input_key_word)
                        )
                        return
                    }
                    // Loading and body are shown one at a time; searchResult reverses these two
                    // visibilities once data comes back.
                    binding.llLoading.visibility = View.VISIBLE
                    binding.rlBody.visibility = View.GONE
                    KeyboardUtils.hideSoftKeyBoard(this@SupplyChainSearchActivity, binding.etScreenTextWord)
                    binding.lavAnimation.playAnimation()
                    // The trimmed word is the query; the reply comes back asynchronously through
                    // searchResult.
                    presenter.getSearchList(this@SupplyChainSearchActivity, word)
                }
            }
        })
        enterpriseAdapter = CateGoryEnterpriseAdapter(this)
        binding.rvSupplyChainCategoryEnterprise.layoutManager = LinearLayoutManager(mContext)
        binding.rvSupplyChainCategoryEnterprise.adapter = enterpriseAdapter
    }


    /**
     * Called by the presenter with the matches for the last search word.
     */
    override fun searchResult(searchList: List<SupplyChainEnterpriseModel>) {
        searchList?.let {
            binding.rlBody.visibility = View.VISIBLE
            binding.llLoading.visibility = View.GONE
            // The adapter is refreshed even for an empty list, so rows from an earlier search are
            // cleared before the empty state shows.
            enterpriseAdapter.refreshList(it)
            if (ListUtils.isEmpty(it)) {
                // The empty layout is set on every empty result right before showEmpty, so the
                // state view always uses the search-specific empty view.
                binding.stateview.setEmptyResource(R.layout.view_search_no_data)
                binding.stateview.showEmpty()
            } else {
                binding.stateview.showContent()
            }
        }
    }


}
