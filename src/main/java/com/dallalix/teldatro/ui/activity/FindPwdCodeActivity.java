/*
 * Lets a user set a new password using an SMS code sent to the phone number taken from the intent.
 * Tapping the get-code button starts a countdown and a fresh Geetest captcha flow. The flow's
 * button callback fetches first-stage data in getRequestApi1. The dialog result, together with the
 * challenge recorded by onStatistics, goes to getApi2, which asks the server to send the code.
 * Three debounced text watchers copy the code and both password fields into fields and keep submit
 * enabled only while all three are non-empty. Submit runs the local password checks before
 * updatePassWord posts the change. gt3ConfigBean and gt3GeetestUtils are shared by these
 * callbacks; they are rebuilt on every get-code tap and released in onDestroy.
 */
package com.dallalix.teldatro.ui.activity;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.dallalix.teldatro.R;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.data.DataManager;
import com.teldatro.api.gson.BaseNetData;
import com.teldatro.api.gson.BaseNetEntityData;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.manager.BaseAppManager;
import com.teldatro.model.obj.Gt3Result1;
import com.teldatro.model.obj.Gt3Result2;
import com.teldatro.result.CommonObj;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.AccountCheckUtil;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DataUtils;
import com.teldatro.utils.GsonUtils;
import com.teldatro.utils.NewAddressUtils;
import com.teldatro.utils.PatternUtils;
import com.teldatro.utils.SnackbarUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.TLog;
import com.teldatro.utils.VersionUtil;
import com.teldatro.widget.XEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码及修改密码
 */
public class FindPwdCodeActivity extends ToolbarActivity{

    /**
     * Used as the log tag, and as the name that removeActivityByName is given to drop this screen
     * after a successful change.
     */
    public static final String TAG = FindPwdCodeActivity.class.getSimpleName();
    @BindView(R.id.find_code_validate_code_edt)
    XEditText mCodeEdt;
    @BindView(R.id.find_code_passwd_edt)
    XEditText mPasswdEdt;
    @BindView(R.id.find_code_retry_passwd_edt)
    XEditText mRetryPasswdEdt;

    @BindView(R.id.find_code_btn_login)
    AppCompatButton mBtnSubmit;
    @BindView(R.id.find_code_validate_code_get_btn)
    AppCompatButton mBtnGetCode;
    //账户电话
    @BindView(R.id.find_code_phone_infor)
    TextView mPhoneText;

    /**
     * Latest debounced text of the code, password and repeat-password fields; each stays null
     * until its watcher in addEvents first delivers text.
     */
    private String mCode;
    private String mPassWord;
    private String mRePassWord;
    /**
     * Read once in initViews and sent unchanged as the phone in every request of this screen.
     */
    private String phone;
    /**
     * Both are random strings from DataUtils.getRandomChar, set in initViews and sent as code
     * parameters of the send-code requests.
     */
    private String pictureCode;
    private String picCode;
    private String pictureUrl;

    /**
     * TextUtils.isEmpty counts null as empty, so the button stays disabled until all three
     * watchers have stored non-empty text. Clearing any one field disables it again at that
     * field's next debounced event.
     */
    private void checkBtnEnabled(){
        if (!TextUtils.isEmpty(mCode) && !TextUtils.isEmpty(mPassWord) && !TextUtils.isEmpty(mRePassWord)){
            mBtnSubmit.setEnabled(true);
        }else{
            mBtnSubmit.setEnabled(false);
        }
    }


    @Override
    public int provideContentViewId() {
        return R.layout.activity_find_password_code;
    }

    @Override
    public void handlerLocalMessage(Message msg) {

    }

    @Override
    public void addEvents() {

        // debounce waits until 600 ms pass with no keystroke and then emits only the last text, so
        // fast typing causes one update. Because it runs on the main-thread scheduler, the fields
        // and the button are changed on the UI thread.
        RxTextView.textChanges(mCodeEdt.getXEditText()).
                debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        mCode = charSequence.toString();
                        checkBtnEnabled();
                    }
                });


        RxTextView.textChanges(mPasswdEdt.getXEditText()).
                debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        mPassWord = charSequence.toString();
                        checkBtnEnabled();
                    }
                });


        RxTextView.textChanges(mRetryPasswdEdt.getXEditText()).
                debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        mRePassWord = charSequence.toString();
                        checkBtnEnabled();
                    }
                });


        // Checks run in a fixed order, and the first one that fails shows its message and stops.
        // For example, a code "12345" reports the verification-code message even when both
        // passwords are valid, because the code length is tested first.
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPasswdEdt != null) {
                    CommonUtils.hideInputMethod(FindPwdCodeActivity.this, mPasswdEdt.getXEditText());
                }
                if (mCode.length() < 6) {
                    SnackbarUtils.showCommit(mToolbar,getString(R.string.enter_correct_verification_code));
                } else if((mPassWord.length() < 8) || (mRePassWord.length() < 8)){
                    SnackbarUtils.showCommit(mToolbar,getString(R.string.password_length_of_at_least_8));
                } else if(!PatternUtils.isLetterDigit(mPassWord)){
                    SnackbarUtils.showCommit(mToolbar,getString(R.string.password_invalid));
                } else if (PatternUtils.isRepeatingLetter(mPassWord)){
                    SnackbarUtils.showCommit(mToolbar,getString(R.string.password_repeating));
                } else if (PatternUtils.isSuccessionLetter(mPassWord)){
                    SnackbarUtils.showCommit(mToolbar,getString(R.string.password_succession));
                } else if (!mPassWord.equals(mRePassWord)){
                    SnackbarUtils.showCommit(mToolbar,getString(R.string.password_not_consistent));
                }else{
                    // Only reached when every check above passed.
                    updatePassWord(phone,mCode,mPassWord);
                }
            }
        });



        // The countdown starts before the captcha is solved, and initGT3 then discards any earlier
        // captcha instance and starts a new flow.
        mBtnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown(mBtnGetCode, R.string.btn_get_validate_code);
                initGT3();
            }
        });
    }

    @Override
    public void initViews() {
        setTitle(R.string.title_modify_pwd);
        // The phone number comes from the intent extra keyed "USER_PASSWORD".
        phone = getIntent().getStringExtra("USER_PASSWORD");

        pictureCode = DataUtils.getRandomChar("");
        picCode = DataUtils.getRandomChar("");
    }

    /**
     * Masks a number that isMobileNumNew accepts by keeping the first three and the last
     * characters from index 7 on. For example, "13812345678" becomes "138****5678"; anything else
     * becomes "****".
     */
    private String setPhoneText(String phone) {
        if (AccountCheckUtil.isMobileNumNew(mContext, phone)) {
            return phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        } else {
            return "****";
        }
    }

    /**
     * Posts phone, valCode and newPwd to service/updatePswd.action while a wait dialog is shown,
     * and closes the dialog in both outcomes. A result accepted by StringUtils.isResultOk shows a
     * success toast and removes this screen and FindPwdActivity through BaseAppManager. A
     * transport failure shows the message passed to onFailure.
     */
    private void updatePassWord(String phone,String code,String passWord){
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("valCode", code);
        params.addBodyParameter("newPwd", passWord);
        startDialogFinish(getString(R.string.dialog_wait_message), "service/updatePswd.action", params, false);
        OkHttpRequest.post("service/updatePswd.action", params,new StringHttpRequestCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String responseInfo) {
                super.onSuccess(responseInfo);
                closeDialog();
                BaseNetData<BaseNetEntityData<String>> netData = JSON.parseObject(responseInfo, new TypeReference<BaseNetData<BaseNetEntityData<String>>>(){});

                // A null parse and every non-ok result are both reported as a wrong verification
                // code.
                if (netData != null && StringUtils.isResultOk(netData.getResult())) {
                    CommonUtils.showToast(FindPwdCodeActivity.this, getString(R.string.modify_success_re_landing));
                    BaseAppManager.getInstance().removeActivityByName(TAG);
                    BaseAppManager.getInstance().removeActivityByName(FindPwdActivity.TAG);
                } else {
                    SnackbarUtils.showCommit(mToolbar,getString(R.string.verification_code_error));
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                closeDialog();
                SnackbarUtils.showCommit(mToolbar,strMsg);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }

    /**
     * Returns at once when phone is empty; otherwise it shows the masked number, starts the
     * countdown and posts the phone and the two random codes to service/sendValidateCode.action.
     * The reply's result string chooses the message shown to the user.
     */
    private void sendValidate() {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        mPhoneText.setText(String.format(getString(R.string.find_pass_word_phone_infor)
                , setPhoneText(phone)));
        startCountdown(mBtnGetCode, R.string.btn_get_validate_code);
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("pageCode", pictureCode);
        params.addBodyParameter("valCode", picCode);
        OkHttpRequest.post("service/sendValidateCode.action", params, new StringHttpRequestCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String responseInfo) {
                TLog.d(TAG, responseInfo);
                BaseNetData<CommonObj> netData = JSON.parseObject(responseInfo, new TypeReference<BaseNetData<CommonObj>>(){});
                if (netData != null) {
                    String result = netData.getResult();
                    switch (result) {
                        case "ok":
                            SnackbarUtils.showCommit(mToolbar,getString(R.string.code_sent_successfully_please_check));
                            // The masked-phone line becomes visible only after the server accepts
                            // the send, and focus moves to the new-password field.
                            mPhoneText.setVisibility(View.VISIBLE);
                            mPasswdEdt.getXEditText().requestFocus();
                            break;
                        case "CODE_ERROR":
                            SnackbarUtils.showCommit(mToolbar,getString(R.string.enter_correct_pic_code));
                            // After 2000 ms closeCountdown resets the get-code button, so the user
                            // can request a code again.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    closeCountdown(mBtnGetCode, R.string.btn_get_validate_code);
                                }
                            }, 2000);
                            break;
                        case "USER_OVERDUE":
                            SnackbarUtils.showCommit(mToolbar,getString(R.string.user_expired));
                            break;
                        default:
                            // Any other result reads the error code from the data object; 160040
                            // selects the get_code_time_fail message, and every other value
                            // selects get_code_fail.
                            if(netData.getData().getErrorCode()==160040) {
                                SnackbarUtils.showCommit(mToolbar,getString(R.string.get_code_time_fail));
                            } else {
                                SnackbarUtils.showCommit(mToolbar,getString(R.string.get_code_fail));
                            }
                            break;
                    }
                } else {
                    SnackbarUtils.showCommit(mToolbar,getString(R.string.get_code_fail));
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {

            }
        });
    }

    /**
     * Shared by initGT3, the listener callbacks, getApi2, getRequestApi1 and onDestroy.
     * getRequestApi1 writes the first-stage JSON into gt3ConfigBean and getApi2 shows result
     * dialogs on gt3GeetestUtils, so both must belong to the latest initGT3 call.
     */
    private GT3ConfigBean gt3ConfigBean;
    private GT3GeetestUtils gt3GeetestUtils;
    /**
     * 初始化极验验证
     */
    private void initGT3() {
        // The earlier captcha helper is destroyed before it is replaced, so a second tap leaves
        // only one instance.
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils.destory();
        }
        gt3GeetestUtils = new GT3GeetestUtils(this);
        gt3ConfigBean = new GT3ConfigBean();
        //设置验证模式
        gt3ConfigBean.setPattern(1);
        //设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        //设置语言，如果为null则使用系统默认语言
        gt3ConfigBean.setLang(null);
        //设置加载webview超时时间，单位毫秒
        gt3ConfigBean.setTimeout(10000);
        //设置webview请求超时(用户点选或滑动后的请求)
        gt3ConfigBean.setWebviewTimeout(10000);
        gt3ConfigBean.setListener(new GT3Listener() {

            // Belongs to this listener, starts as "" and is filled by onStatistics. If no
            // challenge has been recorded by the time onDialogResult fires, getApi2 receives "".
            String challenge ="";

            @Override
            public void onDialogReady(String message) {
                Log.e(TAG, "GT3BaseListener-->onDialogReady-->" + message);
            }
            /**
             * 验证结果回调，交给二次验证接口
             * @param result 验证结果json字串
             */
            @Override
            public void onDialogResult(final String result) {
                Log.e(TAG, "GT3BaseListener-->onDialogResult-->" + result);
                getApi2(result,challenge);
            }

            /**
             * 记下统计信息里的challenge，供二次验证使用
             */
            @Override
            public void onStatistics(String result) {
                Log.e(TAG, "GT3BaseListener-->onStatistics-->" + result);
                if(result!=null){
                    // A null statistics string or a failed parse leaves the recorded challenge
                    // unchanged.
                    Gt3Result1 gt3Result1 = GsonUtils.fromJson(result,Gt3Result1.class);
                    if(gt3Result1!=null){
                        challenge = gt3Result1.getChallenge();
                    }
                }
            }

            /**
             * 监听用户关闭验证
             */
            @Override
            public void onClosed(int num) {
                Log.e(TAG, "GT3BaseListener-->onClosed-->" + num);
            }

            /**
             * 成功回调
             * @param result 最终验证成功的结果报告
             */
            @Override
            public void onSuccess(String result) {
                Log.e(TAG, "GT3BaseListener-->onSuccess-->" + result);
            }

            /**
             * 失败回调
             * @param errorBean 封装了失败的信息
             */
            @Override
            public void onFailed(GT3ErrorBean errorBean) {
                Log.e(TAG, "GT3BaseListener-->onFailed-->" + errorBean.toString());
            }

            /**
             * 点击自定义按钮的回调
             */
            @Override
            public void onButtonClick() {
                // Starts the custom flow's first stage; getRequestApi1 supplies the registration
                // data before calling getGeetest.
                getRequestApi1();
            }

            @Override
            public void onReceiveCaptchaCode(int code) {
            }

        });

        // The listener is set on the config before init receives it, and init runs before
        // startCustomFlow.
        gt3GeetestUtils.init(gt3ConfigBean);
        gt3GeetestUtils.startCustomFlow();
    }


    /**
     * Parses the dialog result into Gt3Result2 and posts its three second-stage values, the
     * recorded challenge and the phone to gt/service/sendValidateCode. The host comes from
     * NewAddressUtils.getNewServerUrl(2). When isError is false, a toast and the success dialog
     * are shown. When isError is true, or the JSON cannot be read, or onSuccessError or onFailure
     * fires, the failed dialog is shown.
     */
    private void getApi2(String geetest_challenge_result,String challenge) {
        Gt3Result2 gt3Result2 = GsonUtils.fromJson(geetest_challenge_result,Gt3Result2.class);
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        params.addBodyParameter("challenge", challenge);
        params.addBodyParameter("secchallenge", gt3Result2.getGeetest_challenge());
        params.addBodyParameter("secvalidate", gt3Result2.getGeetest_validate());
        params.addBodyParameter("seccode", gt3Result2.getGeetest_seccode());
        params.addBodyParameter("phoneNumber", phone);
        params.addBodyParameter("pageCode", picCode);
        params.addBodyParameter("valCode", picCode);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");

        OkHttpRequest.post(NewAddressUtils.getNewServerUrl(2) + "gt/service/sendValidateCode", params, new StringHttpRequestCallback() {

            @Override
            public void onSuccess(String responseInfo) {
                super.onSuccess(responseInfo);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    // getBoolean throws JSONException when "isError" is missing or not a boolean,
                    // so such replies land in the catch and show the failed dialog.
                    boolean error = jsonObject.getBoolean("isError");
                    if (error) {
                        CommonUtils.showToast(mContext, getString(R.string.login_sendmsg_error));
                        gt3GeetestUtils.showFailedDialog();
                    } else {
                        CommonUtils.showToast(mContext, getString(R.string.find_pass_word_phone_infor, phone));
                        gt3GeetestUtils.showSuccessDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    gt3GeetestUtils.showFailedDialog();
                }

            }

            @Override
            public void onSuccessError(String code, String strMsg) {
                super.onSuccessError(code, strMsg);
                gt3GeetestUtils.showFailedDialog();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                gt3GeetestUtils.showFailedDialog();
            }
        });
    }



    /**
     * Sends a GET to gt/register with "t" set to the current time in milliseconds. The base URL is
     * getNewServerUrl(2) unless that is "", in which case getSupportUrl is used. On success the
     * reply gets "new_captcha": true and becomes the config's first-stage JSON. After a parse
     * error or a failed request that JSON is set to null. In all three cases getGeetest is still
     * called, so the captcha flow continues.
     */
    private void getRequestApi1() {
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        params.addBodyParameter("t", new Date().getTime());//1级接口
        String url;
        if (NewAddressUtils.getNewServerUrl(2).equals("")) {
            url = getSupportUrl();
        } else {
            url = NewAddressUtils.getNewServerUrl(2);
        }
        OkHttpRequest.get(url + "gt/register", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String responseInfo) {
                super.onSuccess(responseInfo);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    jsonObject.put("new_captcha", true);
                    gt3ConfigBean.setApi1Json(jsonObject);
                    gt3GeetestUtils.getGeetest();
                } catch (JSONException e) {
                    gt3ConfigBean.setApi1Json(null);
                    gt3GeetestUtils.getGeetest();
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                gt3ConfigBean.setApi1Json(null);
                gt3GeetestUtils.getGeetest();
            }
        });
    }

    private String getSupportUrl() {
        // TeldaTro builds choose a host by isFormServer. Other builds return the new-server URL,
        // which is "" whenever getRequestApi1 calls this.
        return VersionUtil.getInstance(mContext).isTeldaTro() ? DataManager.getInstance().isFormServer() ? "http://203.0.113.10:80/shopweb-support/" : "http://dev-host.example:8089/shopweb-support/" : NewAddressUtils.getNewServerUrl(2);
    }

    @Override
    protected void onDestroy() {
        // Releases the captcha helper and clears the field before the superclass teardown.
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils.destory();
            gt3GeetestUtils = null;
        }
        super.onDestroy();
    }
}
