/*
 * Runs a password-recovery screen with two independent flows that share only the view fields. Text
 * in the top field enables the find button. A click classifies that text as a mobile number or a
 * user name and posts it to getUserPhone.action, and an "ok" reply opens FindPwdCodeActivity with
 * a phone number in the bundle. Text in the company field enables the query button, which posts to
 * getOrgByOrgName.action. The result is kept in mOrgNameResult, and message 4098 then shows the
 * manager's name and phone or a not-found notice.
 */
package com.dallalix.teldatro.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.dallalix.teldatro.R;
import com.teldatro.api.OkHttpApiManager;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.gson.BaseNetData;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.result.OrgByOrgNameResult;
import com.teldatro.result.obj.GetUserPhoneObj;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.AccountCheckUtil;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.ReportErrorUtils;
import com.teldatro.utils.SnackbarUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.MaterialDialog;
import com.teldatro.widget.RoundStokeTextView;
import com.teldatro.widget.XEditText;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

public class FindPwdActivity extends ToolbarActivity {
    /**
     * Also used as the page name passed to MobclickAgent when the page starts and ends, so those
     * two calls pair up.
     */
    public static final String TAG = FindPwdActivity.class.getSimpleName();
    @BindView(R.id.findpwd_btn)
    Button mFindPwd;
    @BindView(R.id.findpwd_edit)
    XEditText mEdit;
    @BindView(R.id.findpwd_call)
    RoundStokeTextView mCallBt;
    @BindView(R.id.findpwd_contact_edit)
    XEditText mContactEdit;
    @BindView(R.id.find_code_none_company)
    TextView mNoneCompany;
    @BindView(R.id.find_code_btn_query)
    Button mQueryBtn;
    @BindView(R.id.find_passwd_manager_phone)
    TextView mManagerPhone;
    @BindView(R.id.find_passwd_manager_name)
    TextView mManagerName;
    @BindView(R.id.find_passwd_manager_layout)
    RelativeLayout mManagerLayout;
    private ImageView mImageView;
    /**
     * Trimmed text of the top field, holding either a user name or a phone number. It is null
     * until the first text event and is read by onSubmit for both the request body and the bundle.
     */
    private String mEmailStr = null;
    /**
     * Trimmed company field text, sent as orgName by getOrgByOrgName.
     */
    private String mCompanyStr;
    /**
     * Last successful company lookup, read by the 4098 branch and by the manager-phone click. A
     * failed or error reply leaves the previous value in place.
     */
    private OrgByOrgNameResult mOrgNameResult;
    private MaterialDialog mDialog;

    @Override
    public int provideContentViewId() {
        return R.layout.activity_findpwd;
    }

    @Override
    public void initViews() {
        setTitle(R.string.title_findpwd);
        mImageView = new ImageView(this);
        // Built once and handed to mDialog when that dialog is first created, so every later show
        // reuses this view.
        mImageView.setImageResource(R.drawable.find_compamy);
    }

    @Override
    public void addEvents() {
        // The layout is set by now; its views are bound onto the @BindView fields before use.
        ButterKnife.bind(this);
        // RxBinding emits the current text on subscribe, so the find button starts disabled for an
        // empty field and then follows every edit. Whitespace-only input counts as empty because
        // of the trim.
        RxTextView.textChanges(mEdit.getXEditText()).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (charSequence != null) {
                    mEmailStr = charSequence.toString().trim();
                    if (!TextUtils.isEmpty(mEmailStr))
                        mFindPwd.setEnabled(true);
                    else
                        mFindPwd.setEnabled(false);
                }
            }
        });
        // The same rule ties the company field to the query button.
        RxTextView.textChanges(mContactEdit.getXEditText()).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (charSequence != null) {
                    mCompanyStr = charSequence.toString().trim();
                    if (!TextUtils.isEmpty(mCompanyStr))
                        mQueryBtn.setEnabled(true);
                    else
                        mQueryBtn.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void handlerLocalMessage(Message msg) {
        // 4098 is the only what sent in this file, and getOrgByOrgName's success callback sends
        // it.
        switch (msg.what) {
            // company lookup finished
            case 4098:
                // Example: a contact that is empty and a phone that is set show the default
                // manager label with that phone, and the call button stays hidden. An empty phone
                // shows the "nothing" placeholder and brings the call button back.
                if (null != mOrgNameResult) {
                    mManagerLayout.setVisibility(View.VISIBLE);
                    mNoneCompany.setVisibility(View.GONE);
                    mCallBt.setVisibility(View.GONE);
                    mManagerName.setText(!TextUtils.isEmpty(mOrgNameResult.getContact()) ? mOrgNameResult.getContact() : getString(R.string.find_password_manager));
                    if (!TextUtils.isEmpty(mOrgNameResult.getPhone())) {
                        mManagerPhone.setText(mOrgNameResult.getPhone());
                    } else {
                        mManagerPhone.setText(R.string.problem_operate_content_nothing);
                        mCallBt.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A null result hides the manager block and shows the not-found text with the
                    // fallback call button.
                    mManagerLayout.setVisibility(View.GONE);
                    mNoneCompany.setVisibility(View.VISIBLE);
                    mCallBt.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {
    }

    @Override
    public void onNetDisconnected() {
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        try {
            // The view fields are null before binding and after unbind, so each use is guarded.
            if (mEdit != null) {
                mEdit.getXEditText().requestFocus();
                // Showing the keyboard is delayed by 200 ms. The null check repeats inside because
                // the bindings may have been cleared before the runnable runs.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mEdit != null) {
                            CommonUtils.showInputMethod(FindPwdActivity.this, mEdit.getXEditText());
                        }
                    }
                }, 200);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        try {
            if (mEdit != null) {
                CommonUtils.hideInputMethod(FindPwdActivity.this, mEdit.getXEditText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkUserOrPhone(String num) {
        // Text that passes the mobile-number check is looked up by phone (action 3). Anything else
        // is looked up as a user name (action 1).
        if (AccountCheckUtil.isMobileNumNew(mContext, num)) {
            onSubmit(3);
        } else {
            onSubmit(1);
        }
    }

    @OnClick({R.id.find_code_btn_query, R.id.find_code_find_image, R.id.find_passwd_manager_phone, R.id.findpwd_btn, R.id.findpwd_call})
    public void onViewClicked(View view) {
        try {
            // The keyboard is hidden on every routed click. mManagerLayout serves only as a view
            // attached to the window.
            CommonUtils.hideInputMethod(FindPwdActivity.this, mManagerLayout);
            switch (view.getId()) {
                case R.id.find_code_btn_query:
                    // Each case returns early when CommonUtils reports a repeat click, before any
                    // request or dialog starts.
                    if (CommonUtils.isFastRepeatClick(600))
                        return;
                    getOrgByOrgName();
                    break;
                case R.id.find_code_find_image:
                    if (CommonUtils.isFastRepeatClick(600))
                        return;
                    // The dialog is created lazily on the first tap and reused afterwards, so its
                    // settings and image view are applied only once.
                    if (null == mDialog) {
                        mDialog = new MaterialDialog(this);
                        mDialog.setCancelable(true).setCanceledOnTouchOutside(true).setView(mImageView);
                    }
                    mDialog.show();
                    break;
                case R.id.find_passwd_manager_phone:
                    if (CommonUtils.isFastRepeatClick(600))
                        return;
                    // Dials only when the last lookup returned a phone. ACTION_DIAL opens the
                    // dialer with the number filled in but does not place the call.
                    if (null != mOrgNameResult && !TextUtils.isEmpty(mOrgNameResult.getPhone())) {
                        Uri uri = Uri.parse("tel:" + mOrgNameResult.getPhone());
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        startActivity(intent);
                    }
                    break;
                case R.id.findpwd_btn:
                    if (CommonUtils.isFastRepeatClick(600))
                        return;
                    checkUserOrPhone(mEmailStr);
                    break;
                case R.id.findpwd_call:
                    if (CommonUtils.isFastRepeatClick(600))
                        return;
                    // This fixed number is dialled whatever the lookup state is.
                    Uri uri = Uri.parse("tel:400-000-0000");
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(intent);
                    break;
            }
        } catch (Exception e) {
            // Any exception from a click branch is reported rather than propagated, so one failing
            // branch does not end the activity.
            ReportErrorUtils.postCatchedException(e);
        }
    }

    /**
     * @param action 1 userName; 3 phone
     */
    private void onSubmit(final int action) {
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        // Example: action 1 sends type=1 and userName=mEmailStr, and action 3 sends type=3 and
        // phone=mEmailStr.
        params.addBodyParameter("type", action);
        params.addBodyParameter(action == 1 ? "userName" : "phone", mEmailStr);
        startDialogFinish(getString(R.string.dialog_wait_message), "service/getUserPhone.action", params, false);
        OkHttpRequest.post("service/getUserPhone.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String responseInfo) {
                // Closing the wait dialog first means it closes on every reply path, including the
                // early returns below.
                closeDialog();
                TypeReference<BaseNetData<GetUserPhoneObj>> reference = new TypeReference<BaseNetData<GetUserPhoneObj>>() {
                };
                BaseNetData<GetUserPhoneObj> phoneObj;
                try {
                    // A body that fails to parse becomes null, so it gets the same server-error
                    // message as a missing result.
                    phoneObj = JSON.parseObject(responseInfo, reference);
                } catch (Exception e) {
                    phoneObj = null;
                }
                if (phoneObj == null || StringUtils.isEmpty(phoneObj.getResult())) {
                    SnackbarUtils.showCommit(mToolbar, getString(R.string.server_exception_try_again));
                    return;
                }
                // Result strings other than the three listed show no message.
                switch (phoneObj.getResult()) {
                    case "ok":
                        String phone = phoneObj.getData().getPhone();
                        // A phone lookup accepts any non-empty returned phone, while a user-name
                        // lookup also requires the returned phone to pass the mobile check. The
                        // bundle then carries the typed number for action 3 and the returned phone
                        // for action 1.
                        if (!StringUtils.isEmpty(phone) && (action != 1 || AccountCheckUtil.isMobileNumNew(mContext, phone))) {
                            Bundle bundle = new Bundle();
                            bundle.putString("USER_PASSWORD", action != 1 ? mEmailStr : phone);
                            readyGo(FindPwdCodeActivity.class, bundle);
                        } else {
                            SnackbarUtils.showCommit(mToolbar, getString(R.string.information_abnormal_try_again));
                        }
                        break;
                    case "NO_PHONE":
                        SnackbarUtils.showCommit(mToolbar, getString(R.string.account_not_bound_phone_number));
                        break;
                    case "NO_DATA":
                        SnackbarUtils.showCommit(mToolbar, getString(R.string.user_not_found_check_input));
                        break;
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Network failure also closes the wait dialog, then shows the callback's message.
                closeDialog();
                SnackbarUtils.showCommit(mToolbar, msg);
            }
        });
    }

    private void getOrgByOrgName() {
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        params.addBodyParameter("orgName", mCompanyStr);
        new OkHttpApiManager.Builder()
                .setParams(params)
                .setUrl("service/getOrgByOrgName.action")
                .setCallback(new OnResponseCallback2<OrgByOrgNameResult>(this, R.string.loading_tips) {
                    @Override
                    public void onSuccess(OrgByOrgNameResult result) {
                        // Each override calls super before its own work, keeping whatever the base
                        // callback set up with the loading_tips string.
                        super.onSuccess(result);
                        // The result is stored before 4098 is sent, so the handler branch reads
                        // the new value, or null if the server returned none.
                        mOrgNameResult = result;
                        mHandler.sendEmptyMessage(4098);
                    }

                    @Override
                    public void onSuccessError(String errorCode, String errorMsg) {
                        super.onSuccessError(errorCode, errorMsg);
                        // Error and failure paths send no 4098, so the panel keeps showing the
                        // previous lookup.
                        SnackbarUtils.showCommit(mToolbar, errorMsg);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        super.onFailure(errorCode, msg);
                        SnackbarUtils.showCommit(mToolbar, msg);
                    }
                })
                .build()
                .start();
    }
}
