/*
 * Edits a remark text, capped at MAX_TEXT_LENGTH characters, with tag chips that append their
 * titles, and returns the text to the calling activity. getIntentData reads the starting text and
 * REMARK_TYPE from the bundle, and initViews uses both. initViews binds the views, fills in the
 * text and counter, installs the length watcher, locks the field for a nonzero type, then requests
 * tags. getRemarkTag fills the tag list and builds the flow layout. The commit menu item hands
 * back the text with RESULT_OK.
 */
package com.teldatro.lib_sign.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.presenter.RemarkPresenter
import com.teldatro.lib_sign.view.IRemarkView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.sign.RemarkTag
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.StateView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * Tag loading goes through RemarkPresenter, which reports back through getRemarkTag or
 * getRemarkFailed.
 */
class RemarksTagActivity : BaseMvpActivity<IRemarkView, RemarkPresenter>(), IRemarkView {

    /**
     * Both typing, via the watcher, and tag appends, via setData, are held to this many
     * characters.
     */
    private val MAX_TEXT_LENGTH = 1000
    private var mRemarkTagList: MutableList<RemarkTag> = mutableListOf()
    private var mContent: String? = ""
    /**
     * Only 0 keeps the field editable; null or any other value makes it read-only in initViews.
     */
    private var mRemarkType: Int? = 0          // 0: 能修改,其他: 不能修改

    private lateinit var mMenuItem: MenuItem
    override fun provideContentViewId(): Int {
        return R.layout.activity_remark
    }

    override fun initViews() {
        findViewById()
        setTitle(R.string.str_add_remark)
        etContent.requestFocus()
        etContent.setText(Editable.Factory.getInstance().newEditable(mContent))
        // The cursor goes to the end of the prefilled text, so typing continues after it.
        etContent.setSelection(mContent!!.length)

        if (null != mContent && !(mContent!!.isEmpty())) {
            tvContentNumber.text = getString(R.string.str_limit_length_1000, mContent!!.length)
        } else {
            tvContentNumber.text = getString(R.string.str_limit_length_1000, 0)
        }
        etContent.addTextChangedListener(object : TextWatcher {
            // Deleting from index MAX_TEXT_LENGTH to the end trims overflow: 1005 characters lose
            // the last 5. The delete fires the watcher again, which then sees 1000 and only
            // updates the counter.
            override fun afterTextChanged(s: Editable?) {
                if (s!!.length > MAX_TEXT_LENGTH) {
                    s.delete(MAX_TEXT_LENGTH, s.length)
                }
                tvContentNumber.text = getString(R.string.str_limit_length_1000, s.length)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // The hint is cleared so a disabled empty field shows no prompt.
        if (mRemarkType == null || mRemarkType!! != 0) {
            etContent.isEnabled = false
            etContent.hint = ""
        } else {
            etContent.isEnabled = true
        }

        // The tag request comes last, after the text field is fully set up.
        presenter.getRemarkTag(this)
    }

    private fun findViewById() {
        etContent = findViewById(R.id.et_content)
        tvContentNumber = findViewById(R.id.tv_content_number)
        llFlowerLayout = findViewById(R.id.ll_flow_layout)
        mStateView = findViewById(R.id.state_view)
    }

    private fun initFlowLayout() {
        // The adapter wraps mRemarkTagList, which getRemarkTag fills before calling here; tapping
        // a chip appends that tag's title through setData.
        val tagAdapter: TagAdapter<RemarkTag> = object : TagAdapter<RemarkTag>(mRemarkTagList) {
            override fun getView(parent: FlowLayout?, position: Int, t: RemarkTag?): View {
                val tagView: View = layoutInflater.inflate(R.layout.item_remark_tag, parent, false)
                val tvTag: TextView = tagView.findViewById(R.id.tv_tag)
                tvTag.text = t?.getTitle()
                tvTag.setOnClickListener {
                    setData(t?.getTitle())
                }
                return tagView
            }
        }
        llFlowerLayout.adapter = tagAdapter
        tagAdapter.notifyDataChanged()
    }

    private fun setData(content: String?) {
        // The tag title is appended to the current text, and the result is rejected as a whole
        // with a toast if it would pass the limit. For example, 995 characters plus an 8-character
        // title gives 1003, and the text stays unchanged.
        val data = etContent.text.toString() + content
        if (!StringUtils.isBlank(data) && data.length > MAX_TEXT_LENGTH) {
            ToastUtil.showToast(this, getString(R.string.str_more_1000))
            return
        }
        etContent.text = Editable.Factory.getInstance().newEditable(data)
        etContent.setSelection(data.length)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // mMenuItem is lateinit and only becomes usable once the menu has been created here.
        mMenuItem = menu.findItem(R.id.action_commit)
        mMenuItem.setTitle(getString(R.string.str_completed))
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The keyboard is hidden first, then the full text is returned under REMARK_CONTENT,
            // the same key getIntentData reads.
            R.id.action_commit -> {
                if (KeyboardUtils.isSoftShowing(this)) {
                    KeyboardUtils.hideSoftKeyBoard(this, etContent)
                }
                val intent = Intent()
                val bundle = Bundle()
                bundle.putString("REMARK_CONTENT", etContent.text.toString())
                intent.putExtras(bundle)
                this.setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun dealClickAction(view: View?) {

    }

    override fun addEvents() {

    }

    override fun createPresenter(): RemarkPresenter {
        return RemarkPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        mContent = bundle?.getString("REMARK_CONTENT", "")
        mRemarkType = bundle?.getInt("REMARK_TYPE", 0)
    }

    override fun getRemarkTag(data: List<RemarkTag>) {
        // An empty result shows the empty message and leaves any earlier chips in place; otherwise
        // the cached tags are replaced and the layout is rebuilt.
        if (ListUtils.isEmpty(data)) {
            mStateView.setEmptyWithMsg(R.string.str_no_tag)
            mStateView.visibility = View.VISIBLE
            return
        }
        mStateView.visibility = View.GONE
        data?.let {
            this.mRemarkTagList.clear()
            this.mRemarkTagList.addAll(it)
        }
        initFlowLayout()
    }

    override fun getRemarkFailed(msg: String?) {
        // A failure only shows a toast, so the tag area keeps whatever it showed before.
        ToastUtil.showToast(this, msg)
    }

    /**
     * These are assigned in findViewById(), so reading them before initViews throws
     * UninitializedPropertyAccessException.
     */
    lateinit var etContent: EditText
    lateinit var tvContentNumber: TextView
    lateinit var llFlowerLayout: TagFlowLayout
    lateinit var mStateView: StateView
}
