/*
 * Shows the user's invitation code loaded from the server and lets them copy it or share a
 * registration link that carries it. initViews sets the title and posts to
 * getInvitationCode.action. The success callback stores the code in mInvitationCode and puts it in
 * the text view only when the response's result is "ok". The copy and share buttons both do
 * nothing while mInvitationCode is null or empty. Share results come back through onActivityResult
 * and are passed to UMShareAPI, and onDestroy releases that API.
 */
package com.dallalix.teldatro.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.umeng.socialize.UMShareAPI

import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * @类描述 邀请朋友 界面
 */

class InvitationActivity : ToolbarActivity() {

    /**
     * Stays null until a response is parsed. It is then shared by the network callback and both
     * click listeners.
     */
    private var mInvitationCode: String? = null
    private lateinit var mInviCodeTv: TextView
    private lateinit var mCopyBt: Button
    private lateinit var mShareBt: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_invitation
    }

    override fun addEvents() {
        mInviCodeTv = findViewById(R.id.invitation_code)
        mCopyBt = findViewById(R.id.invitation_copy)
        mShareBt = findViewById(R.id.invitation_share)

        mCopyBt.setOnClickListener {
            if (!TextUtils.isEmpty(mInvitationCode)) {
                val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Only the copied text is trimmed. The code shown in mInviCodeTv is not trimmed.
                cmb.setPrimaryClip(ClipData.newPlainText(null, mInvitationCode!!.trim()))
                CommonUtils.showToast(this@InvitationActivity, getString(R.string.copy_success))
            }
        }

        mShareBt.setOnClickListener {
            if (TextUtils.isEmpty(mInvitationCode)) return@setOnClickListener
            val user = cachedUser
            val token = user.token
            val title = resources.getString(R.string.app_name)
            val content = resources.getString(R.string.join_enterprise)
            val datamanager = DataManager.getInstance()
            // The code becomes the activeCode query parameter, placed before the #/join fragment.
            // For example, code ABC gives baseUrl +
            // "webview/register/index.html?activeCode=ABC#/join".
            val url = datamanager!!.baseUrl + "webview/register/index.html?activeCode=" + mInvitationCode + "#/join"
            ShareModeBar.showShareMode(this@InvitationActivity, ShareUtils.getTotalShowMap(true), 10_004, "", null, title, content, url, null, null)
        }
    }

    override fun initViews() {
        setTitle(getString(R.string.mine_Invitefriends))
        getInvitationCode()
    }

    override fun handlerLocalMessage(msg: Message?) {}

    override fun onClick(v: View) {

    }

    private fun getInvitationCode() {

        OkHttpRequest.post("service/getInvitationCode.action", OkHttpRequestParams(this), object : StringHttpRequestCallback() {
            override fun onSuccess(responseInfo: String?) {
                super.onSuccess(responseInfo)
                val jsonParser = JSONTokener(responseInfo)
                try {
                    val json = jsonParser.nextValue() as JSONObject
                    // If "data" is missing or not an object, a JSONException is thrown and caught
                    // below. mInvitationCode then keeps its old value and the buttons stay inert.
                    val data = json.getJSONObject("data")
                    // The code is stored before result is checked. So copy and share can use it
                    // even when the code is not shown because result is not "ok".
                    mInvitationCode = data.getString("invitationCode")
                    val result = json.getString("result")
                    // The literal comes first, so a result string that is not "ok" skips the text
                    // update.
                    if ("ok" == result) {
                        mInviCodeTv.text = mInvitationCode
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })

    }

    override fun onNetConnected(currentNetType: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

    override fun onDestroy() {
        super.onDestroy()
        // Frees the share API's hold on this activity once the screen is gone.
        UMShareAPI.get(this).release()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result from an external share screen back to the share API so it can finish
        // the share flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)

    }
}
