/*
 * Lets the user type a keyword, choose which kind of search to run, and hands the choice back to
 * the calling screen as an activity result. initViews reads the preset keyword, tag and title from
 * the launching intent, loads the saved search history and builds tappable history chips. The text
 * watcher switches the screen between the history panel (empty field) and the search-option rows
 * (non-blank field). Tapping an option row saves the query into the history, sets RESULT_OK with
 * the query, type and tag, and finishes. All views are bound by findViews, which only addEvents
 * calls, so initViews and everything it triggers rely on addEvents having already run.
 */
package com.teldatro.libworkgroup.activity

import android.app.Activity
import android.content.Context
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
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.teldatro.framework.network.NetUtils
import com.teldatro.libworkgroup.R
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils.hideInputMethod
import com.teldatro.utils.CommonUtils.showInputMethod
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.StringUtils.Companion.isBlank
import com.teldatro.widget.FlowLayout

class WorkCircleSearchActivity : ToolbarActivity() {

    private lateinit var mDeptHint: TextView
    private lateinit var mWorkCircleHint: TextView
    private lateinit var mCommentHint: TextView
    private lateinit var mDeptLayout: LinearLayout
    private lateinit var mWorkCircleLayout: LinearLayout
    private lateinit var mCommentLayout: LinearLayout
    private lateinit var mCancel: TextView
    private lateinit var mOptionsLayout: LinearLayout
    private lateinit var mHistoryLayout: LinearLayout
    private lateinit var mContent: EditText
    private lateinit var mClear: ImageView

    private lateinit var mHistoryFlow: FlowLayout
    /**
     * Used only as the toolbar title.
     */
    private var searchContent: String? = null
    /**
     * Most recent query first, capped at MAX_SEARCH_HISTORY. It is shared by the chip builder, the
     * visibility checks and the saver.
     */
    private var searchHistorys: ArrayList<String> = arrayListOf()
    /**
     * Text to prefill the search field with. A missing extra becomes an empty string, which leaves
     * the field untouched.
     */
    private var keyWord: String = ""
    /**
     * Chooses which option rows and hint wordings the text watcher shows. It is also echoed back
     * in the result. -1 means the caller passed no tag.
     */
    private var tag = -1


    override fun provideContentViewId(): Int {
        return R.layout.activity_work_circle_search
    }

    override fun handlerLocalMessage(msg: Message?) {}

    /**
     * 界面恢复时打开状态
     */
    override fun onResume() {
        super.onResume()
        // The keyboard is requested half a second after resume, through the base class handler,
        // rather than immediately.
        mHandler.postDelayed({ showInputMethod(this@WorkCircleSearchActivity, mContent) }, 500)
    }

    /**
     * 界面终止时关闭状态
     */
    override fun onPause() {
        super.onPause()
        hideInputMethod(this@WorkCircleSearchActivity, mContent)
    }

    override fun addEvents() {
        findViews()
        // Each option row only returns a result when the field holds non-blank text, and passes
        // its own search-type constant.
        mCommentLayout.setOnClickListener {
            if (!isBlank(mContent.text.toString())) {
                searchResult(COMMENT)
            }
        }
        mDeptLayout.setOnClickListener {
            if (!isBlank(mContent.text.toString())) {
                searchResult(DEPARTMENT)
            }
        }
        mWorkCircleLayout.setOnClickListener {
            if (!isBlank(mContent.text.toString())) {
                searchResult(WORKCIRCLE)
            }
        }
        mCancel.setOnClickListener {
            finish()
        }
        mClear.setOnClickListener {
            // Emptying the field also fires afterTextChanged, which shows any history and hides
            // the options.
            if (!isBlank(mContent.text.toString())) {
                mContent.setText("")
                mHistoryLayout.visibility = if (searchHistorys.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

        mContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // This runs after every edit, including programmatic setText calls from the clear
            // button, history chips and initViews.
            override fun afterTextChanged(s: Editable) {
                if (!isBlank(s.toString())) {
                    mHistoryLayout.visibility = View.GONE
                    mOptionsLayout.visibility = View.VISIBLE
                    // Tag 0 offers all three searches, each row repeating the typed text in its
                    // own hint. Tags 1 and 2 show only the work-circle row, each with a different
                    // hint. For any other tag the options panel is shown, but the rows keep
                    // whatever visibility and text they already had.
                    if (tag == 0) {
                        mWorkCircleLayout.visibility = View.VISIBLE
                        mCommentLayout.visibility = View.VISIBLE
                        mDeptLayout.visibility = View.VISIBLE
                        val commentString = SpannableString(getString(R.string.handover_search_comment_hint, s.toString()))
                        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this@WorkCircleSearchActivity, R.color.main_text_yellow_color))
                        // The highlight starts where the hint inserts the typed text, so the
                        // hint's fixed wording is never coloured.
                        commentString.setSpan(colorSpan, keywordStart(R.string.handover_search_comment_hint), keywordStart(R.string.handover_search_comment_hint) + s.toString().length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        mCommentHint.text = commentString
                        val workCircleString = SpannableString(getString(R.string.handover_search_workcircle_hint, s.toString()))
                        val colorSpan2 = ForegroundColorSpan(ContextCompat.getColor(this@WorkCircleSearchActivity, R.color.main_text_yellow_color))
                        workCircleString.setSpan(colorSpan2, keywordStart(R.string.handover_search_workcircle_hint), keywordStart(R.string.handover_search_workcircle_hint) + s.toString().length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        mWorkCircleHint.text = workCircleString
                        val deptString = SpannableString(getString(R.string.handover_search_dept_hint, s.toString()))
                        val colorSpan3 = ForegroundColorSpan(ContextCompat.getColor(this@WorkCircleSearchActivity, R.color.main_text_yellow_color))
                        deptString.setSpan(colorSpan3, keywordStart(R.string.handover_search_dept_hint), keywordStart(R.string.handover_search_dept_hint) + s.toString().length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

                        mDeptHint.text = deptString
                    }
                    if (tag == 1) {
                        mWorkCircleLayout.visibility = View.VISIBLE
                        mCommentLayout.visibility = View.GONE
                        mDeptLayout.visibility = View.GONE
                        val commentString = SpannableString(getString(R.string.handover_search_circle_hint, s.toString()))
                        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this@WorkCircleSearchActivity, R.color.main_text_yellow_color))
                        commentString.setSpan(colorSpan, keywordStart(R.string.handover_search_circle_hint), keywordStart(R.string.handover_search_circle_hint) + s.toString().length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        mWorkCircleHint.text = commentString
                    }
                    if (tag == 2) {
                        mWorkCircleLayout.visibility = View.VISIBLE
                        mCommentLayout.visibility = View.GONE
                        mDeptLayout.visibility = View.GONE
                        val commentString = SpannableString(getString(R.string.handover_search_topic_hint, s.toString()))
                        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this@WorkCircleSearchActivity, R.color.main_text_yellow_color))
                        commentString.setSpan(colorSpan, keywordStart(R.string.handover_search_topic_hint), keywordStart(R.string.handover_search_topic_hint) + s.toString().length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        mWorkCircleHint.text = commentString
                    }
                } else {
                    // A blank or whitespace-only field falls back to the history panel, shown only
                    // when there is at least one saved entry.
                    mHistoryLayout.visibility = if (searchHistorys.isNotEmpty()) View.VISIBLE else View.GONE
                    mOptionsLayout.visibility = View.GONE
                }
            }
        })
    }

    override fun onClick(v: View) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

    /**
     * Formats the hint with a NUL character as its argument and returns that character's index,
     * which is the offset where the typed text will appear. For example, if the fixed wording
     * before the placeholder is 5 characters long, this returns 5, and typing "abc" is highlighted
     * over 5 to 8.
     */
    private fun keywordStart(resId: Int): Int {
        return getString(resId, "\u0000").indexOf('\u0000')
    }

    private fun findViews() {
        mHistoryLayout = findViewById(R.id.handover_search_history_layout)
        mOptionsLayout = findViewById(R.id.handover_search_options_layout)
        mContent = findViewById(R.id.handover_search_content)
        mClear = findViewById(R.id.handover_search_clear)
        mDeptHint = findViewById(R.id.handover_search_dept_hint_txt)
        mCommentHint = findViewById(R.id.handover_search_comment_hint_txt)
        mWorkCircleHint = findViewById(R.id.handover_search_workcircle_hint_txt)
        mDeptLayout = findViewById(R.id.handover_search_dept_hint_layout)
        mCommentLayout = findViewById(R.id.handover_search_comment_hint_layout)
        mWorkCircleLayout = findViewById(R.id.handover_search_workcircle_hint_layout)
        mCancel = findViewById(R.id.handover_search_cancel)
        mHistoryFlow = findViewById(R.id.handover_search_history_flow)
    }

    override fun initViews() {

        // Intent extras: "SEARCH_KEYWORD" prefills the field, "tag" selects the option layout, and
        // "searchContent" becomes the title.
        keyWord = intent.getStringExtra("SEARCH_KEYWORD") ?: ""
        tag = intent.getIntExtra("tag", -1)
        searchContent = intent.getStringExtra("searchContent")
        //Toolbar
        this.title = searchContent

        //加载本地搜索历史
        loadLocalSearchHistory()
        // The chips are built while the field is still empty, so they exist even when a preset
        // keyword is applied just after.
        initHistoryFlow()

        // setText fires the text watcher, which hides the history just built and shows the option
        // rows for this tag. The cursor is then placed at the end of the keyword.
        if(!isBlank(keyWord)){
            mContent.setText(keyWord)
            mContent.setSelection(keyWord.length)
        }
    }

    /**
     * 搜索历史
     */
    private fun initHistoryFlow() {

        // If the field already has text, no chips are created at all, and the history only shows
        // visibility changes later.
        if (!isBlank(mContent.text.toString())) {
            mHistoryLayout.visibility = View.GONE
            return
        }

        if (searchHistorys.size > 0) {
            mHistoryLayout.visibility = View.VISIBLE
            // One chip per saved query, added in list order so the newest appears first. Margins
            // and padding are given in raw pixels.
            for (item in searchHistorys) {

                val textView = TextView(this)
                val layoutPara = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutPara.setMargins(10, 10, 10, 10)
                textView.layoutParams = layoutPara
                textView.setBackgroundResource(R.drawable.shape_rect_round_gray_strong)
                textView.text = item
                textView.setTextColor(resources.getColor(R.color.member_light_black))
                textView.isSingleLine = true
                textView.setPadding(15, 7, 15, 7)
                // Tapping a chip only fills the field, which through the watcher reveals the
                // option rows. The user still has to pick a row to search.
                textView.setOnClickListener {
                    mContent.setText(item)
                    mContent.setSelection(item.length)
                }
                textView.gravity = Gravity.CENTER
                mHistoryFlow.addView(textView)
            }
        } else {
            mHistoryLayout.visibility = View.GONE
        }
    }


    /**
     * 加载本地搜索历史
     */
    private fun loadLocalSearchHistory() {
        val sp = SharedPreferencesUtils.getInstance("workcircle_shared_preference")
        // History is stored as a JSON array string under a key equal to the cached user's token,
        // so each user has a separate list. A blank stored value leaves the list empty.
        val historys = sp?.getParam(this, cachedUser.token, "") as String
        if (!isBlank(historys)) {
            searchHistorys = JSONObject.parseObject(historys, object : TypeReference<ArrayList<String>>() {}) as ArrayList<String>
        }
    }

    /**
     * 搜索
     */
    private fun searchResult(type: Int) {
        // The result carries the query after StringUtils.replaceBlank, the chosen search type, and
        // the tag it was opened with.
        val intent = Intent()
        val bundle = Bundle()
        bundle.putString("SEARCH_KEYWORD", StringUtils.replaceBlank(mContent.text.toString()))
        bundle.putInt("SEARCH_TYPE", type)
        bundle.putInt("tag", tag)
        intent.putExtras(bundle)

        // History is written before finish, so the query is saved even though the screen closes
        // immediately.
        saveLocalSearchHistory()

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 保存本地搜索历史
     */
    private fun saveLocalSearchHistory() {
        // The same replaceBlank form is used for the lookup and the insert, so the stored entries
        // and the returned keyword match.
        val index = searchHistorys.indexOf(StringUtils.replaceBlank(mContent.text.toString()))
        // With 8 entries, a new query is inserted at the front, making 9, and the loop drops the
        // oldest, giving 8 again.
        if (index == -1) {
            //如果不存在历史中，则新增加一条历史，最多保留最新的8条
            searchHistorys.add(0, StringUtils.replaceBlank(mContent.text.toString()))
            while (searchHistorys.size > MAX_SEARCH_HISTORY) {
                searchHistorys.removeAt(searchHistorys.size - 1)
            }

            val sp = SharedPreferencesUtils.getInstance("workcircle_shared_preference")
            // The whole list is re-serialised and overwrites the previous value under the user's
            // token.
            sp?.setParam(this, cachedUser.token, JSONObject.toJSONString(searchHistorys))
        } else {
            //存在历史中，则将第一个搜索的历史放置到最开头（最新）
            searchHistorys.removeAt(index)
            searchHistorys.add(0, StringUtils.replaceBlank(mContent.text.toString()))

            val sp = SharedPreferencesUtils.getInstance("workcircle_shared_preference")
            sp?.setParam(this, cachedUser.token, JSONObject.toJSONString(searchHistorys))
        }
    }

    companion object {

        /**
         * The search-type codes sent back as "SEARCH_TYPE". They are separate from the tag values
         * 0 to 2 that the watcher checks.
         */
        private const val WORKCIRCLE = 1

        private const val COMMENT = 2

        private const val DEPARTMENT = 3

        /**
         * Upper bound on stored history entries, enforced only when a new query is added.
         */
        private const val MAX_SEARCH_HISTORY = 8
    }
}
