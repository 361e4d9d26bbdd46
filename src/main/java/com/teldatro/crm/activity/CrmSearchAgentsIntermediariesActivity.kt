/*
 * Lets the user search agents and intermediaries by name and pick one, handing the choice back to
 * the calling screen. A search starts from the keyboard's search action or, when the launching
 * intent supplies a name, right after the views are built. It shows a wait dialog, stores the
 * trimmed text in word and passes it with customerType to the presenter. The presenter answers
 * through getSearchDataList or error, and both close the dialog. Tapping a row sets RESULT_OK with
 * the row's name and id, then finishes.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.R
import com.teldatro.crm.adapter.SearchAgentsIntermediariesAdapter
import com.teldatro.crm.databinding.ActivityCrmSearchagentsIntermediariesBinding
import com.teldatro.crm.iview.ICrmSearchAgentsIntermediariesView
import com.teldatro.crm.presenter.CrmSearchAgentsIntermediariesPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmSearchAgentsIntermediariesListData
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil

class CrmSearchAgentsIntermediariesActivity : BaseMvpBindingActivity<ICrmSearchAgentsIntermediariesView, CrmSearchAgentsIntermediariesPresenter, ActivityCrmSearchagentsIntermediariesBinding>(), ICrmSearchAgentsIntermediariesView {


    companion object {
        const val INTENT_KEY_RESULT_SELECT_NAME = "INTENT_KEY_RESULT_SELECT_NAME"
        const val INTENT_KEY_RESULT_AGENT_ID = "INTENT_KEY_RESULT_AGENT_ID"
        const val INTENT_KEY_SEARCH_NAME = "INTENT_KEY_SEARCH_NAME"
        const val INTENT_KEY_SEARCH_TYPE = "INTENT_KEY_SEARCH_TYPE"
    }

    /**
     * Created in initViews and nullable, so safe calls before then do nothing.
     */
    private var mAdapter: SearchAgentsIntermediariesAdapter? = null
    /**
     * Term of the latest search, kept so results are highlighted with the text that was searched
     * rather than whatever is in the box when they arrive.
     */
    private var word: String = ""
    /**
     * Customer type filter sent unchanged with every search.
     */
    private var customerType: Int = -1
    private var defaultSearchName: String = ""


    override fun createPresenter(): CrmSearchAgentsIntermediariesPresenter {
        return CrmSearchAgentsIntermediariesPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        defaultSearchName = bundle?.getString(INTENT_KEY_SEARCH_NAME) ?: ""
        // Bundle.getInt yields 0 for a missing key, so -1 remains only when the bundle itself is
        // null.
        customerType = bundle?.getInt(INTENT_KEY_SEARCH_TYPE) ?: -1
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.crmSearchEdittext.setOnXEditEditorActionListener { actionId ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchContent()
            }
        }
    }

    override fun dealClickAction(v: View?) {}

    override fun initViews() {
        binding.tvTitle.text = getString(R.string.str_agents_intermediaries_type)
        binding.crmSearchEdittext.setXEditTextHit(getString(R.string.crm_pls_input, getString(R.string.str_agents_intermediaries_type)))
        // With pull-to-refresh and load-more both off, the list changes only through searches.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setEnableLoadMore(false)

        mAdapter = SearchAgentsIntermediariesAdapter(this, object : SearchAgentsIntermediariesAdapter.ClickListener {
            override fun onItemClick(item: CrmSearchAgentsIntermediariesListData) {
                setResult(RESULT_OK, Intent()
                        .putExtra(INTENT_KEY_RESULT_SELECT_NAME, item.customerName)
                        .putExtra(INTENT_KEY_RESULT_AGENT_ID, item.id))
                finish()
            }
        })
        binding.recycleview.setLayoutManager(LinearLayoutManager(this))
        binding.recycleview.setAdapter(mAdapter)

        // Relies on getIntentData having run before initViews; a non-empty name is put in the box
        // and searched at once, without waiting for the keyboard action.
        if (defaultSearchName.isNotEmpty()){
            binding.crmSearchEdittext.xEditTextContent = defaultSearchName
            searchContent()
        }
    }


    override fun getSearchDataList(data: MutableList<CrmSearchAgentsIntermediariesListData>?) {
        closeDialog()
        // The null check lets data be used as non-null below; a null list and an empty list both
        // clear the rows and show the empty state.
        if (!ListUtils.isEmpty(data) && data != null) {
            binding.stateview.showContent()
            mAdapter?.setKeyWord(word)
            mAdapter?.refreshList(data)
        } else {
            mAdapter?.refreshList(emptyList())
            binding.stateview.showEmpty()
        }
    }

    override fun error(msg: String?) {
        closeDialog()
        ToastUtil.showToast(this, msg)
        // Switches to the empty state but leaves the adapter's rows as they were.
        binding.stateview.showEmpty()
    }

    private fun searchContent() {
        startDialog(getString(R.string.waitting_tips))
        // Trimmed so that surrounding spaces don't reach the query, and stored before the request
        // so getSearchDataList highlights with it.
        word = binding.crmSearchEdittext.xEditTextContent.trim()
        presenter?.getSearchAgentsIntermediariesList(this, word, customerType)
    }



}
