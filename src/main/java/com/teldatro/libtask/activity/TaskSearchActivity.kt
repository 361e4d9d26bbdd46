/*
 * Lets the user type a task search keyword, then returns it to the calling screen as the
 * "SEARCH_KEYWORD" extra with RESULT_OK, and keeps a per-user list of at most eight recent
 * keywords. initViews loads that list from shared preferences under the cached user's token,
 * builds a tappable chip for each entry, and then fills in any text passed in by the caller. A
 * text watcher switches the right-hand button between its cancel and sure labels and shows a
 * highlighted hint row. Tapping the hint row moves the keyword to the front of the history, saves
 * it, and finishes with the result.
 */
package com.teldatro.libtask.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.teldatro.common.Constants
import com.teldatro.framework.network.NetUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ActivityTaskSearchBinding
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils

/**
 *
 *@func 任务搜索
 */
class TaskSearchActivity : ToolbarActivity(){

    private lateinit var mBinding: ActivityTaskSearchBinding

    private  var searchContent = ""

    /**
     * Newest keyword first; replaced wholesale by loadLocalSearchHistory and rewritten by
     * saveLocalSearchHistory.
     */
    private var searchHistorys = ArrayList<String>() //搜索历史记录

    companion object {
        const val TASK_SHARED_PREFERENCE = "task_shared_preference"

        private const val MAX_SEARCH_HISTORY = 8 //最大历史搜索日志
    }

    override fun onResume() {
        super.onResume()
        // Shows the keyboard 500 ms after resume, posted on the base class handler rather than
        // called at once.
        mHandler.postDelayed({ CommonUtils.showInputMethod(this, mBinding.handoverSearchContent) }, 500);
    }

    override fun onPause() {
        super.onPause()
        CommonUtils.hideInputMethod(this, mBinding.handoverSearchContent)
    }

    override fun shouldFitSystemWindows(): Boolean = false

    override fun addContentView() {
        mBinding = ActivityTaskSearchBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun addEvents() {
        mBinding.handoverSearchTaskHintLayout.setOnClickListener {
            // A blank entry does nothing, so an empty keyword never reaches history or the caller
            // from this row.
            if (!StringUtils.isBlank(mBinding.handoverSearchContent.text.toString())) {
                searchResult()
            }
        }

        mBinding.handoverSearchCancel.setOnClickListener {
            // The label reads "sure" only while the box is blank, so this returns an empty keyword
            // with RESULT_OK; with the cancel label the screen closes without setting a result.
            if (mBinding.handoverSearchCancel.text == getString(R.string.lib_task_btn_sure)) {
                val intent = Intent()
                val bundle = Bundle()
                bundle.putString("SEARCH_KEYWORD", "")
                intent.putExtras(bundle)
                setResult(RESULT_OK, intent)
            }

            finish()
        }

        mBinding.handoverSearchClear.setOnClickListener {
            if (!StringUtils.isBlank(mBinding.handoverSearchContent.text.toString())){
                mBinding.handoverSearchContent.setText("")
                // The history section is shown again only when something was cleared and history exists.
                mBinding.handoverSearchHistoryLayout.visibility = if (searchHistorys.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

        mBinding.handoverSearchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                if (!StringUtils.isBlank(editable.toString())) {
                    mBinding.handoverSearchCancel.text = getString(R.string.lib_task_search_cancel)
                    mBinding.handoverSearchHistoryLayout.visibility = View.GONE
                    mBinding.handoverSearchOptionsLayout.visibility = View.VISIBLE
                    mBinding.handoverSearchTaskHintLayout.visibility = View.VISIBLE
                    val hintSpannable = SpannableString(getString(R.string.lib_task_handover_search_task_hint, editable.toString()))

                    val hintSpan = ForegroundColorSpan(ContextCompat.getColor(this@TaskSearchActivity, R.color.main_text_yellow_color))
                    // The highlight starts where the hint inserts the typed text and runs for its
                    // length, so the hint's fixed wording is never coloured.
                    val keywordStart = getString(R.string.lib_task_handover_search_task_hint, "\u0000").indexOf('\u0000')
                    hintSpannable.setSpan(hintSpan, keywordStart,
                        keywordStart + editable.toString().length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

                    mBinding.handoverSearchTaskHintTxt.text = hintSpannable
                } else {
                    // Blank text sets the label that the cancel handler compares against.
                    mBinding.handoverSearchCancel.text = getString(R.string.lib_task_btn_sure)
                }
            }
        })
    }

    override fun initViews() {
        // The caller may pass its current search text, which becomes the initial content.
        searchContent = intent?.getStringExtra(Constants.SEARCH_CONTENT) ?: ""
        loadLocalSearchHistory()
        // Runs before the text is filled in, so the box is still empty and the chips get built;
        // the setText below then fires the watcher, which hides the history again.
        initHistoryFlow()
        if (!StringUtils.isBlank(searchContent)) {
            mBinding.handoverSearchContent.setText(searchContent)
            mBinding.handoverSearchContent.setSelection(searchContent.length)
        }
    }

    /**
     * 1. 展示历史搜索日志
     */
    private fun initHistoryFlow() {
        // Chips are built only when the box is empty at this point.
        if (!StringUtils.isBlank(mBinding.handoverSearchContent.text.toString())) {
            mBinding.handoverSearchHistoryLayout.setVisibility(View.GONE)
            return
        }
        if (searchHistorys.isNotEmpty()) {
            mBinding.handoverSearchHistoryLayout.setVisibility(View.VISIBLE)
            for (historyStr in searchHistorys) {
                val textView = TextView(this)
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // These margins and the padding below are raw pixel values, not dp.
                layoutParams.setMargins(10, 10, 10, 10)
                textView.layoutParams = layoutParams
                textView.setBackgroundResource(R.drawable.shape_rect_round_gray_strong)
                textView.text = historyStr
                textView.setTextColor(ContextCompat.getColor(this, R.color.member_light_black))
                textView.setSingleLine(true)
                textView.setPadding(15, 7, 15, 7)
                // Tapping a chip only fills the box; the watcher then shows the hint row, and the
                // user must tap that row to search.
                textView.setOnClickListener {
                    mBinding.handoverSearchContent.setText(historyStr)
                    mBinding.handoverSearchContent.setSelection(historyStr.length)
                }
                textView.gravity = Gravity.CENTER
                mBinding.handoverSearchHistoryFlow.addView(textView)
            }
        } else {
            mBinding.handoverSearchHistoryLayout.setVisibility(View.GONE)
        }
    }

    /**
     * 2.获取本地搜索历史纪录
     */
    private fun loadLocalSearchHistory() {
        val sharedPreferencesUtils = SharedPreferencesUtils.getInstance(TASK_SHARED_PREFERENCE)
        // The key is the cached user's token, so each user has a separate list; the empty default
        // means no history is loaded.
        val str: String = sharedPreferencesUtils?.getParam(this@TaskSearchActivity, getCachedUser().token, "") as String
        if (!StringUtils.isBlank(str)) {
            // The stored value is a JSON array of strings written by saveLocalSearchHistory.
            searchHistorys = JSONObject.parseObject<ArrayList<String>>(str,object : TypeReference<ArrayList<String>>(){})
        }
    }

    /**
     * 3.执行搜索
     */
    private fun searchResult() {
        val intent = Intent()
        val bundle = Bundle()
        // The keyword is the box text after StringUtils.replaceBlank, the same form saved to
        // history.
        bundle.putString("SEARCH_KEYWORD", StringUtils.replaceBlank(mBinding.handoverSearchContent.text.toString()))
        intent.putExtras(bundle)
        // History is saved before finish so it is written while the activity is still running.
        saveLocalSearchHistory()
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * 4. 记录本地历史纪录
     */
    private fun saveLocalSearchHistory() {
        // A repeat search moves the entry to the front instead of duplicating it; for example, [a,
        // b, c] plus a search for b gives [b, a, c].
        val index = searchHistorys.indexOf(StringUtils.replaceBlank(mBinding.handoverSearchContent.text.toString()))

        if (index != -1) {
            searchHistorys.removeAt(index)
        }

        searchHistorys.add(0, StringUtils.replaceBlank(mBinding.handoverSearchContent.text.toString()))

        //保留已有纪录中的8条以内的最新纪录
        while (searchHistorys.size>MAX_SEARCH_HISTORY){
            // Removes from the tail, so the oldest entries go first; eight entries plus a new
            // keyword drop the ninth.
            searchHistorys.removeAt(searchHistorys.size-1)
        }

        val sharedPreferencesUtils = SharedPreferencesUtils.getInstance(TASK_SHARED_PREFERENCE)
        // Overwrites the whole stored list under the same token key that loadLocalSearchHistory
        // reads.
        sharedPreferencesUtils?.setParam(this@TaskSearchActivity, getCachedUser().token, JSONObject.toJSONString(searchHistorys));
    }

    /**
     * The remaining base class hooks are left empty on this screen.
     */
    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

    override fun onClick(view: View) {}

    override fun handlerLocalMessage(message: Message?) {}
}
