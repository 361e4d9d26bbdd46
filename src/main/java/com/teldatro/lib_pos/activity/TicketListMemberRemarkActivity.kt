/*
 * Edits a member's remark. It reads a member id and an optional existing remark from the launch
 * bundle, then shows the remark in an input box limited to 255 characters with a live character
 * counter. The commit menu action sends the text to the presenter. The presenter reports back
 * through one of three view callbacks, and each one closes the waiting dialog opened before the
 * request. Only the success callback closes the screen.
 */
package com.teldatro.lib_pos.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_pos.R
import com.teldatro.lib_pos.activity.iview.TicketListMemberRemarkView
import com.teldatro.lib_pos.activity.presenter.TicketListMemberRemarkPresenter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils

/**
 * description: 会员备注页面 <br></br>
 */

class TicketListMemberRemarkActivity : BaseMvpActivity<TicketListMemberRemarkView, TicketListMemberRemarkPresenter>(), TicketListMemberRemarkView {

    /**
     * This id is sent with every update, and initViews closes the screen when it is blank.
     */
    private var faceId: String? = null
    /**
     * This is the prefilled remark and may be null.
     */
    private var remark: String? = null

    var mContentEt: EditText? = null
    var mTipsTv: TextView? = null

    override fun createPresenter(): TicketListMemberRemarkPresenter {
        return TicketListMemberRemarkPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        faceId = bundle.getString("TICKET_MEMBER_ID")
        remark = bundle.getString("TICKET_MEMBER_REMARK")
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_ticket_member_remark
    }

    override fun addEvents() {
        mContentEt = findViewById(R.id.ay_ticket_member_remark_content_et)
        mTipsTv = findViewById(R.id.ay_ticket_member_remark_tips_tv)

        // The 255-character cap also bounds the count shown in the counter.
        mContentEt?.filters = arrayOf(InputFilter.LengthFilter(255))
        mContentEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // A blank entry, for example three spaces, shows a count of 0 rather than its raw
                // length of 3.
                if (StringUtils.isBlank(s.toString())) {
                    mTipsTv?.text = getString(R.string.str_ticket_member_remark_tips, 0)
                } else {
                    mTipsTv?.text = getString(R.string.str_ticket_member_remark_tips, s.length)
                }
            }
        })

        // The remark is set after the watcher is attached, so the counter shows the prefilled
        // length straight away.
        if (!StringUtils.isBlank(remark)) {
            mContentEt?.setText(remark)
        }
    }

    override fun initViews() {
        setTitle(R.string.ticket_list_member_remark)

        // Without a member id there is nothing to update, so the screen reports bad data and
        // finishes.
        if (StringUtils.isBlank(faceId)) {
            CommonUtils.showToast(mContext, getString(R.string.membership_current_data_exception))
            finish()
        }
    }

    override fun dealClickAction(v: View) {
    }

    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_commit -> {
                // This relies on addEvents having set mContentEt. A blank remark is rejected here,
                // before any request is made.
                if (StringUtils.isBlank(mContentEt!!.text.toString())) {
                    CommonUtils.showToast(mContext, getString(R.string.enter_info_can_not_empty))
                } else {
                    startDialog(getString(R.string.waiting))
                    // The text is sent exactly as typed, without trimming, together with the
                    // stored faceId.
                    presenter!!.updateFaceCustomerRemark(this, faceId, mContentEt!!.text.toString())
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun updateFaceCustomerRemark() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.save_success))
        finish()
    }

    /**
     * Both the error and the fail callbacks keep the screen open with the typed text intact, so
     * the user can commit again.
     */
    override fun updateFaceCustomerRemarkError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    override fun updateFaceCustomerRemarkFail() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

}
