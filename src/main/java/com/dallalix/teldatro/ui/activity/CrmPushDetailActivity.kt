/*
 * Shows a single CRM push message: content and time come from intent extras, and the time is
 * normalized and converted to seconds before formatting. The message id is passed to setMsgReaded,
 * and navigating back sets RESULT_OK for the caller.
 */
package com.dallalix.teldatro.ui.activity

import android.app.Activity
import android.view.View
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dallalix.teldatro.databinding.CrmPushDetailLayoutBinding
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import java.text.ParseException

class CrmPushDetailActivity : ToolbarActivity() {

    private var mBinding: CrmPushDetailLayoutBinding? = null
    override fun addEvents() {
    }

    override fun provideViewBindingView(): View? {
        mBinding = CrmPushDetailLayoutBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onClick(view: View) {
    }

    override fun initViews() {
        setTitle("CRM")
        // A missing id extra becomes an empty string, so setMsgReaded always receives a non-null
        // value.
        val id = intent.getStringExtra("id") ?: ""
        val content = intent.getStringExtra("tab_message")
        val time = intent.getStringExtra("data")
        mBinding?.tvCrmPushContent?.text = content
        val normalizedTime = StringUtils.deleteRedundancyZero(time)
        try {
            // seconds since epoch
            val mills = TimeUtil.dateToStamp(normalizedTime) / 1000
            mBinding?.tvCrmPushTime?.text = TimeUtil.getTimeStr(mContext, mills)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        setMsgReaded(id)
    }

    public override fun onNavigationClick(): Boolean {
        // RESULT_OK is set before the base navigation handling, so the caller sees it when this
        // screen closes.
        setResult(Activity.RESULT_OK)
        return super.onNavigationClick()
    }

    private fun setMsgReaded(msgId: String) {
        val httpRequestParams = OkHttpRequestParams(this)
        httpRequestParams.addBodyParameter("msgId", msgId)
    }
}
