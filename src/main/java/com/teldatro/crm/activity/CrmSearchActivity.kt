/*
 * Lets the user enter a search keyword and returns it to the calling screen as the "keyword"
 * result extra. It also keeps a most-recent-first history of past keywords. The history is loaded
 * from SharedPreferences on start and shown as clickable chips in flowLayout only while the soft
 * keyboard is open. It is written back as a JSON array under the cached user's token whenever a
 * non-empty search is made or the history is cleared. Tapping a chip fills the edit text and runs
 * the same search path as the keyboard's search action.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ActivityCrmSearchBinding
import com.teldatro.crm.iview.ICrmSearchView
import com.teldatro.crm.presenter.CrmSearchPresenter
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils

/**
 *  合同-搜索
 */
class CrmSearchActivity : BaseMvpBindingActivity<ICrmSearchView, CrmSearchPresenter, ActivityCrmSearchBinding>(), ICrmSearchView {

    /**
     * This is the preferences file name; entries inside it are keyed by the user token, so each
     * user keeps a separate history.
     */
    companion object {
        const val CRM_CONTRACT_SEARCH_HISTORY_SHARED_PREFERENCE = "CRM_CONTRACT_SEARCH_HISTORY_SHARED_PREFERENCE"
        private const val MAX_SEARCH_HISTORY = 15
    }

    /**
     * The list is most recent first, and saveLocalSearchHistory keeps it free of duplicates and at
     * most MAX_SEARCH_HISTORY long.
     */
    private var searchHistorys: ArrayList<String> = ArrayList()
    private var word=""
    override fun getIntentData(bundle: Bundle?) {}

    override fun dealClickAction(v: View?){

    }

    override fun addEvents() {
        binding.tvCancel.setOnClickListener { finish() }

        // Only the IME search action triggers a search; other editor actions are ignored.
        binding.crmSearchEdittext.setOnXEditEditorActionListener { i ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                searchContent()
            }
        }
    }

    override fun initViews() {
        KeyboardUtils.createKeyboardState(binding.root, object : KeyboardUtils.KeyboardListener {
            override fun onKeyboardOpen() {
                binding.llSearchHistory.visibility = View.VISIBLE
            }

            override fun onKeyboardClose() {
                binding.llSearchHistory.visibility = View.GONE
            }
        }, this)

        binding.llClearHistory.setOnClickListener { clearLocalSearchHistory() }

        loadLocalSearchHistory()
        initHistoryFlow()
    }

    override fun createPresenter(): CrmSearchPresenter {
        return CrmSearchPresenter()
    }

    private fun searchContent() {
        word = binding.crmSearchEdittext.xEditTextContent
        // Empty input skips saving to history but still falls through and returns an empty keyword
        // with RESULT_OK.
        if (!StringUtils.isEmpty(binding.crmSearchEdittext.xEditTextContent)) {
            saveLocalSearchHistory()
            initHistoryFlow()
        }
        val intent = Intent()
        intent.putExtra("keyword", word)
        setResult(RESULT_OK,intent)
        finish()
    }


    /**
     * Rebuilds one chip per history entry in list order. With an empty list it returns without
     * clearing, which is why clearLocalSearchHistory removes the views itself.
     */
    private fun initHistoryFlow() {
        if (searchHistorys.isNotEmpty()) {
            binding.flowLayout.removeAllViews()
            for (searchHistory in searchHistorys) {
                val textView = TextView(this)
                val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(10, 10, 10, 10)
                textView.layoutParams = params
                textView.setBackgroundResource(R.drawable.shape_rect_round_gray_strong)
                textView.text = searchHistory
                textView.setTextColor(ContextCompat.getColor(this,R.color.member_light_black))
                textView.isSingleLine = true
                textView.setPadding(15, 7, 15, 7)
                // The click puts the entry into the field with the cursor at its end and hides the
                // history panel before searching, which saves, returns the result and closes the
                // screen.
                textView.setOnClickListener {
                        binding.crmSearchEdittext.xEditTextContent = searchHistory
                        binding.crmSearchEdittext.setXEditTextSelection(searchHistory.length)
                        binding.llSearchHistory.visibility = View.GONE
                        searchContent()
                    }
                textView.gravity = Gravity.CENTER
                binding.flowLayout.addView(textView)
            }
        }
    }


    private fun loadLocalSearchHistory() {
        val spChatHistory = SharedPreferencesUtils.getInstance(CRM_CONTRACT_SEARCH_HISTORY_SHARED_PREFERENCE)
        // A missing entry yields the "" default, and a blank value leaves the list empty.
        val strSearchHistory = spChatHistory?.getParam(this, cachedUser.token, "") as String
        if (!StringUtils.isBlank(strSearchHistory)) {
            // Replaces the whole list with the parsed JSON array of strings.
            searchHistorys = JSONObject.parseObject(strSearchHistory, object : TypeReference<ArrayList<String>>() {})
        }
    }

    /**
     * Writes an empty string rather than removing the key; loadLocalSearchHistory then treats it
     * as no history.
     */
    private fun clearLocalSearchHistory() {
        val spChatHistory = SharedPreferencesUtils.getInstance(CRM_CONTRACT_SEARCH_HISTORY_SHARED_PREFERENCE)
        spChatHistory?.setParam(this, cachedUser.token, "")
        searchHistorys.clear()
        binding.flowLayout.removeAllViews()
    }


    /**
     * The history stores the replaceBlank form of word, while the result extra carries word as
     * read from the field.
     */
    private fun saveLocalSearchHistory() {
        val index = searchHistorys.indexOf(StringUtils.replaceBlank(word))
        if (index == -1) {
            searchHistorys.add(0, StringUtils.replaceBlank(word))
            // With 15 entries, a new word is inserted at index 0, making 16, and the last (oldest)
            // entry is dropped to get back to 15.
            while (searchHistorys.size > MAX_SEARCH_HISTORY) {
                searchHistorys.removeAt(searchHistorys.size - 1)
            }
            val spChatHistory = SharedPreferencesUtils.getInstance(CRM_CONTRACT_SEARCH_HISTORY_SHARED_PREFERENCE)
            spChatHistory?.setParam(this, cachedUser.token, JSONObject.toJSONString(searchHistorys))
        } else {
            searchHistorys.removeAt(index)
            searchHistorys.add(0, StringUtils.replaceBlank(word))
            val spChatHistory = SharedPreferencesUtils.getInstance(CRM_CONTRACT_SEARCH_HISTORY_SHARED_PREFERENCE)
            spChatHistory?.setParam(this, cachedUser.token, JSONObject.toJSONString(searchHistorys))
        }
    }

}
