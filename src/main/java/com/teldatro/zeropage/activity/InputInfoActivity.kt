/*
 * Lets the user edit one text value and hand it back to the calling screen. initViews reads
 * INTENT_TAG to pick the title, hint, line count and length limit, and it fills the field from
 * INTENT_CONTENT. addEvents attaches a watcher that keeps the save label's look and the character
 * counter in step with the text. Save hides the keyboard and returns the text with result code 1,
 * while back only finishes. All of this goes through mBinding, which must be inflated in
 * addContentView first.
 */
package com.teldatro.zeropage.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_common.R
import com.teldatro.lib_zero_page.databinding.ActivityInputInfoBinding
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData

class InputInfoActivity : BaseActivity() {

    /**
     * Values a caller puts under INTENT_TAG. Only 1 and 2 get their own setup in initViews, so 3,
     * 4, or the default 0 when the extra is missing, keep the layout's own title, hint, limits and
     * counter visibility.
     */
    companion object {
        //昵称
        val TAG_ID_NICK = 1
        //个人介绍
        val TAG_ID_INTRODUCTION = 2
        //企业名称
        val TAG_ID_ENTERPRISE = 3
        //职位
        val TAG_ID_IDENTITY = 4
    }

    /**
     * Assigned in addContentView. Reading it before that throws
     * UninitializedPropertyAccessException, so every other method here depends on that call having
     * run.
     */
    lateinit var mBinding: ActivityInputInfoBinding

    /**
     * 显示设置项数据实体类
     */
    private var mSettingData: SettingData? = null

    /**
     * 显示设置项数据实体类
     */
    private var mSettingViewItemData: SettingViewItemData? = null

    /**
     * 设置页面显示数据集合
     */
    private val mSettingList = mutableListOf<SettingViewItemData>()

    override fun addContentView() {
        super.addContentView()
        mBinding = ActivityInputInfoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun addEvents() {
        // Leaving by the back icon sets no result, so the caller gets the default cancelled code
        // and no text.
        mBinding.ivBack.setOnClickListener {
            KeyboardUtils.hideSoftKeyBoard(this, mBinding.edInput)
            finish()
        }
        mBinding.edInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs after every edit to the field. The save label turns orange, bold and clickable
            // only when the text has a non-blank character, so input made only of spaces is
            // treated as empty and shown grey and normal.
            override fun afterTextChanged(s: Editable?) {
                if (!StringUtils.isBlank(s.toString())) {
                    mBinding.tvSave.setTextColor(ContextCompat.getColor(this@InputInfoActivity, R.color.color_FF9900))
                    mBinding.tvSave.isClickable = true
                    mBinding.tvSave.setTypeface(null, Typeface.BOLD)
                } else {
                    mBinding.tvSave.setTextColor(ContextCompat.getColor(this@InputInfoActivity, R.color.color_B2B2B2))
                    mBinding.tvSave.isClickable = false
                    mBinding.tvSave.setTypeface(null, Typeface.NORMAL)
                }

                // The counter is the raw character count over a fixed 100, so 37 characters show
                // "37/100". It is hidden for nicknames, which have their own cap of 10.
                mBinding.tvCount.text = s.toString().length.toString() + "/100"
            }

        })
        // Returns the text exactly as typed, including any surrounding blanks, under the same
        // INTENT_CONTENT key used for input and with result code 1 for the caller to check.
        mBinding.tvSave.setOnClickListener {
            KeyboardUtils.hideSoftKeyBoard(this, mBinding.edInput)
            val intent = Intent()
            intent.putExtra("INTENT_CONTENT", mBinding.edInput.text.toString())
            setResult(1, intent)
            finish()
        }
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        // A missing INTENT_TAG gives 0, which matches neither branch below.
        val tag = intent.getIntExtra("INTENT_TAG", 0)
        val content = intent.getStringExtra("INTENT_CONTENT")
        mBinding.edInput.setText(content)
        if (tag == TAG_ID_NICK) {
            mBinding.tvTitle.text = getString(R.string.mine_user_name)
            mBinding.edInput.hint = getString(R.string.nick_hint)
            // Nicknames get one line, a hard cap of 10 characters and no counter.
            mBinding.edInput.maxLines = 1
            mBinding.edInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
            mBinding.tvCount.visibility = View.GONE
        } else if (tag == TAG_ID_INTRODUCTION) {
            mBinding.tvTitle.text = getString(R.string.personal_profile)
            mBinding.edInput.hint = getString(R.string.introduction_hint)
            // Introductions get up to 10 visible lines and 100 characters, matching the counter's
            // fixed denominator.
            mBinding.edInput.maxLines = 10
            mBinding.edInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
            mBinding.tvCount.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {

    }

    override fun handlerLocalMessage(msg: Message?) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

}
