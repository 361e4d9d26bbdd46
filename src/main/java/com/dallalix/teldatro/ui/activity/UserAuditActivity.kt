/*
 * Lets a reviewer approve or reject a pending sign-up user passed in as the serializable extra
 * "data". The screen shows the user's name, phone and applicant. Approving sends checkPass 1 with
 * an optional remark. Rejecting needs a non-blank reason and sends checkPass 0. If the reply's
 * isError flag is false, an AlarmListEvent is posted. An approval then goes on to
 * PermissionConfigurationActivity with the user id from the reply, and a rejection shows a toast
 * and closes the screen.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.teldatro.api.OkHttpRequest
import com.teldatro.event.problem.AlarmListEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.ungroup.UncheckedSignUsers
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**   用户信息审核
 *
 */
class UserAuditActivity : ToolbarActivity() {
    var TAG = "UserAuditActivity" //定义TAG
    /**
     * Set in initViews from the intent and left null if the extra is absent; userAudit reads its
     * id with !!.
     */
    private var mUncheckedSignUsers: UncheckedSignUsers? = null
    private lateinit var mUserAuditName: TextView
    private lateinit var mUserAuditPhoneNum: TextView
    private lateinit var mUserauditFromUserName: TextView
    private lateinit var mUserauditAgreeNext: Button
    private lateinit var mUserauditDisagree: Button
    private lateinit var mUserauditRemarksEt: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_useraudit
    }

    override fun addEvents() {
        //用户名称或手机号
        mUserAuditName = findViewById(R.id.user_audit_name)
        //用户名称或手机号
        mUserAuditPhoneNum = findViewById(R.id.user_audit_phone_num)
        //申请人
        mUserauditFromUserName = findViewById(R.id.useraudit_from_user_name)
        //通过审核，进入下一步
        mUserauditAgreeNext = findViewById(R.id.useraudit_agree_next)
        //不同意
        mUserauditDisagree = findViewById(R.id.useraudit_disagree)

        //输入审核意见
        mUserauditRemarksEt = findViewById(R.id.useraudit_remarks_et)

        mUserauditAgreeNext!!.setOnClickListener {
            val reason = mUserauditRemarksEt!!.text.toString()
            // The remark is optional for approval; blank input is sent as an empty string.
            val trim = reason.trim()
            userAudit(1, trim)
        }

        mUserauditDisagree!!.setOnClickListener {
            val reason = mUserauditRemarksEt!!.text.toString()
            val trim = reason.trim()
            // Trimming first means whitespace-only input counts as empty: "  " becomes "", shows
            // the toast, and no request is sent.
            if (TextUtils.isEmpty(trim)) {
                CommonUtils.showToast(this@UserAuditActivity,getString(R.string.please_fill_reason))
                return@setOnClickListener
            }
          userAudit(0, trim)
        }
    }

    override fun initViews() {
        setTitle(R.string.title_user_audit);
        // The cast targets a nullable type, so a missing extra gives null, while an extra of
        // another type throws ClassCastException.
        mUncheckedSignUsers = intent.getSerializableExtra("data") as UncheckedSignUsers?
        //用户名
        if (null != mUncheckedSignUsers) {
            mUserAuditName.text = mUncheckedSignUsers!!.showName
            mUserAuditPhoneNum.text = mUncheckedSignUsers!!.phone
            mUserauditFromUserName.text=mUncheckedSignUsers!!.fromUserName
        }

    }



    override fun onClick(v: View?) {

    }


    private fun userAudit(checkPass:Int,reason:String){
        // The dialog opened here is closed in both onSuccess and onFailure.
        startDialog(getString(R.string.loading_meng))
        val params = OkHttpRequestParams()
        params.addBodyParameter("signUsersId", mUncheckedSignUsers!!.id)
        // 1 means approve and 0 means reject, as chosen by the two button handlers.
        params.addBodyParameter("checkPass", checkPass)
        params.addBodyParameter("reason", reason)
        OkHttpRequest.get("teldatro-organize/signUsers/checkSignUser", params
                , (object : StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        closeDialog()
                        try {
                            val jsonObject = JSONObject(result)
                            // optBoolean gives false when the key is missing, so a reply without
                            // isError is handled as a success.
                            val isError = jsonObject.optBoolean("isError")
                            if (!isError){   //审核成功
                                //跳入新人下一步,或者提示审核成功
                                EventBus.getDefault().post(AlarmListEvent())
                                if (checkPass == 1) {
                                    // optInt gives 0 when data is missing or not numeric, so "0"
                                    // would be passed on; a reply with data 42 passes "42".
                                    val userId = jsonObject.optInt("data")
                                    var bundle=Bundle()
                                    bundle.putString("INTENT_USERID", userId.toString())
                                    readyGoThenKill(PermissionConfigurationActivity::class.java,bundle)
                                }else{
                                    CommonUtils.showToast(this@UserAuditActivity,getString(R.string.save_success))
                                    finish()
                                }
                            }else{   //审核失败
                                // The dialog is already closed and the screen stays open, so the
                                // reviewer can submit again.
                                CommonUtils.showToast(this@UserAuditActivity,getString(R.string.save_fail))
                                return
                            }
                        } catch (e: JSONException) {
                            // A malformed reply is logged and reported as a failed save. The
                            // screen stays open.
                            e.printStackTrace()
                            CommonUtils.showToast(this@UserAuditActivity,getString(R.string.save_fail))
                            return
                        }
                    }
                    override fun onFailure(failureCode: Int, msg: String?) {
                        // A transport failure only closes the dialog; no message is shown and the
                        // screen stays as it was.
                        closeDialog()
                    }
                }))
    }


    override fun handlerLocalMessage(message: Message?) {

    }


    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }


}
