/*
 * Runs a phone-number sign-in or registration screen guarded by a picture code and an SMS code.
 * The token in pictureCode is loaded from the server as an image, and the text typed under it
 * enables the get-code button. getValdateCode sends the phone, token and typed text, and then
 * onLogin or onRegister submits the SMS code, chosen by the launch type. Server replies become
 * snackbars, toasts or handler messages, which handlerLocalMessage turns into dialogs, a report
 * link or a five-second countdown that leads on to ChooseUserTypeActivity.
 */
package com.dallalix.teldatro.ui.activity;

import butterknife.ButterKnife;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.dallalix.teldatro.R;
import com.teldatro.event.ChangeBottomBarEvent;
import com.dallalix.teldatro.ui.HomeActivity;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.data.DataManager;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.api.gson.BaseNetData;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.model.conversation.MySelfInfo;
import com.teldatro.model.ungroup.User;
import com.teldatro.result.CommonObj;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DataUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.RegularUtils;
import com.teldatro.utils.SharedPreferencesUtils;
import com.teldatro.utils.SnackbarUtils;
import com.teldatro.utils.TLog;
import com.teldatro.utils.ToastUtil;
import com.teldatro.utils.glide.GlideUtils;
import com.teldatro.widget.CommonDialog;
import com.teldatro.widget.MaterialDialog;
import com.teldatro.widget.XEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc：演示登录页面
 */
public class DemonstrationActivity extends ToolbarActivity {

    /**
     * Message id for the one-second countdown ticks that showCloseDialog starts and
     * handlerLocalMessage handles.
     */
    private static final int MSG_CHANGE_NOTIFY = 0x600;
    private String TAG = DemonstrationActivity.class.getSimpleName();
    /**
     * intent键
     */
    private static final String INTENT_LOGIN_TYPE = "INTENT_LOGIN_TYPE";

    /**
     * Launch type that makes the login button call onLogin; any other value, including the default
     * 0, calls onRegister.
     */
    private static final int LOGIN_TYPE = 0x2711;

    /**
     * Milliseconds between countdown ticks, so a count of 5 lasts about five seconds.
     */
    private static final int DELAY_NOTIFY_CHANGE_TIME = 1000;

    private int type = 0;

    private MaterialDialog dialog;

    /**
     * 手机号
     */
    private String mPhoneNum = null;
    /**
     * 验证码
     */
    private String mCodeNm = null;
    /**
     * 跳转通知
     */
    private int mNotifyChangeCount = 5;

    /**
     * 关闭的对话框
     */
    private CommonDialog mCloseDlg = null;

    @BindView(R.id.demonstration_mobile_edt)
    XEditText mPhoneXEdt;
    @BindView(R.id.demonstration_validate_code_edt)
    XEditText mPassXEdt;
    @BindView(R.id.demonstration_validate_code_get_btn)
    AppCompatButton mGetPassBt;
    @BindView(R.id.demonstration_btn_login)
    Button mLoginBt;
    @BindView(R.id.demonstration_pic_code_edt)
    XEditText mPicCodeXEdt;
    @BindView(R.id.demonstration_pic_code)
    ImageView mPicCode;

    /**
     * Account id taken from a 24583 login reply and passed to the report page from the dialog that
     * this reply opens.
     */
    private int userId;
    //图片验证码随机数
    private String pictureCode;

    /**
     * Image address without the token; the current pictureCode is appended on each load.
     */
    private String pictureUrl;

    /**
     * Picture code typed by the user with whitespace removed; it is sent as valCode when the SMS
     * code is requested.
     */
    private String picCode;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_demonstration;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.btn_login);
        //弹出键盘
        mPhoneXEdt.getXEditText().requestFocus();
        //登录类型
        this.type = getIntent().getIntExtra(INTENT_LOGIN_TYPE, 0);

        // The same token is later sent as pageCode, which ties the typed picture code to the image
        // loaded for it.
        pictureCode = DataUtils.getRandomChar("");
        pictureUrl = DataManager.getInstance().getBaseUrl() + "ValidateCode?pageCode=";
        GlideUtils.createWithoutMemory(DemonstrationActivity.this, pictureUrl + pictureCode, mPicCode);
    }

    @Override
    protected void addEvents() {
        // The layout is set by now; its views are bound onto the @BindView fields before use.
        ButterKnife.bind(this);
        mGetPassBt.setOnClickListener(this);
        mLoginBt.setOnClickListener(this);
        mPicCode.setOnClickListener(this);

        // Each change of the picture-code field is debounced by 600 ms on the main thread, so the
        // button state follows only pauses in typing.
        RxTextView.textChanges(mPicCodeXEdt.getXEditText())
                .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence text) throws Exception {
                        picCode = text.toString().replaceAll("\\s*", "");
                        // Example: typing " ab 12" leaves "ab12", four characters, so the button
                        // is enabled unless a countdown is still running; three or five characters
                        // keep it disabled.
                        mGetPassBt.setEnabled(!isCountdownRunning() && picCode.length() == 4);
                    }
                });

    }

    @Override
    protected void handlerLocalMessage(Message msg) {
        // The countdown message is sent empty, so value is null in that case and is not used
        // there.
        String value = (String) msg.obj;
        switch (msg.what) {
            // 登录失败提示
            case 144:
                CommonUtils.showToast(this, (String) msg.obj);
                break;
            // 弹窗提示错误信息
            case 24582:
                dialog = new MaterialDialog(this);
                dialog.setMessage(value).setCancelable(true)
                        .setPositiveButton(R.string.commit, v -> dialog.dismiss()).show();
                break;
            case MSG_CHANGE_NOTIFY:
                /**关闭对话框和跳转**/
                --mNotifyChangeCount;
                mCloseDlg.setMessageText(getString(R.string.phone_number_verified) + "," + mNotifyChangeCount + getString(R.string.after_automatically_jump));
                // The next tick is queued before the zero check, so at zero the pending tick must
                // be removed below or the loop would keep running.
                mHandler.sendEmptyMessageDelayed(MSG_CHANGE_NOTIFY, DELAY_NOTIFY_CHANGE_TIME);
                if (0 == mNotifyChangeCount) {
                    if (mHandler.hasMessages(MSG_CHANGE_NOTIFY)) {
                        mHandler.removeMessages(MSG_CHANGE_NOTIFY);
                    }
                    if (null != mCloseDlg && mCloseDlg.isShowing()) {
                        mCloseDlg.dismiss();
                        mCloseDlg = null;
                    }
                    // At zero the dialog is closed and the screen moves on to
                    // ChooseUserTypeActivity and finishes.
                    readyGoThenKill(ChooseUserTypeActivity.class);
                }
                break;
            // 弹窗提示错误信息，可选择举报
            case 24583:
                // Unlike 24582, this dialog also offers the report page for the account that
                // onLogin stored in userId.
                dialog = new MaterialDialog(this);
                dialog.setMessage(value).setCancelable(true)
                        .setNegativeButton(R.string.cancel, v -> dialog.dismiss())
                        .setPositiveButton(R.string.commit, v -> {
                            dialog.dismiss();
                            //跳转举报界面
                            Bundle bundle = new Bundle();
                            bundle.putInt("WEBVIEW_TYPE", 2003);
                            bundle.putInt("INTENT_ID_TAG", userId);
                            ARouter.getInstance().build("/lib_base_webview/ReportActivity").with(bundle).navigation();
                        }).show();
                break;

            default:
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.demonstration_validate_code_get_btn:
                // Repeat clicks within one second are ignored here; the login button uses two
                // seconds and the picture uses 600 ms.
                if (CommonUtils.isFastRepeatClick(1000L)) {
                    return;
                }

                // mPhoneNum is set only here, so onLogin, which reads it, returns without sending
                // until a code has been requested.
                mPhoneNum = mPhoneXEdt.getXEditText().getText().toString();

                //获取验证码
                getValdateCode();
                break;
            case R.id.demonstration_btn_login:
                if (CommonUtils.isFastRepeatClick(2000L)) {
                    return;
                }

                if (TextUtils.isEmpty(mPassXEdt.getXEditText().getText())) {
                    CommonUtils.showToast(this,getString(R.string.enter_verification_code));
                    return;
                }

                if (mPhoneXEdt != null) {
                    CommonUtils.hideInputMethod(this, mPhoneXEdt.getXEditText());
                }

                //登录或注册
                if (type == LOGIN_TYPE) {
                    onLogin();
                } else {
                    onRegister();
                }
                break;
            case R.id.demonstration_pic_code:
                if (CommonUtils.isFastRepeatClick(600L)) {
                    return;
                }
                // The new token is derived from the previous one and replaces the value later sent
                // as pageCode, so the token sent matches the image shown.
                pictureCode = DataUtils.getRandomChar(pictureCode);
                GlideUtils.createWithoutMemory(DemonstrationActivity.this, pictureUrl + pictureCode, mPicCode);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown dialog, if one was ever built, is dismissed together with the activity.
        if (null != mCloseDlg) {
            mCloseDlg.dismiss();
        }
    }

    /**
     * 获取验证码
     */
    private void getValdateCode() {

        // Checks run in order: empty phone, phone format, then empty picture code. The first
        // failure shows its toast and nothing is sent.
        if (TextUtils.isEmpty(mPhoneNum)) {
            CommonUtils.showToast(this,getString(R.string.phone_number_can_not_be_empty));
            return;
        }

        if (!RegularUtils.INSTANCE.isMobileNum(mPhoneNum)) {
            CommonUtils.showToast(this,getString(R.string.enter_correct_phone_number));
            return;
        }

        if (TextUtils.isEmpty(picCode)) {
            CommonUtils.showToast(this,getString(R.string.enter_pic_code));
            return;
        }

        // The button is disabled and its countdown started before the request, so a second request
        // cannot be made while this one is pending.
        mGetPassBt.setEnabled(false);
        startCountdown(mGetPassBt, R.string.btn_get_validate_code);

        final OkHttpRequestParams params = new OkHttpRequestParams(this);
        params.addBodyParameter("phone", mPhoneNum);
        params.addBodyParameter("pageCode",pictureCode);
        params.addBodyParameter("valCode",picCode);

        OkHttpRequest.post("service/sendValCode.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String responseInfo) {
                TLog.d(TAG, responseInfo);
                BaseNetData<CommonObj> httpNetResult = JSON.parseObject(responseInfo,
                        new TypeReference<BaseNetData<CommonObj>>(){});
                // A reply that parses to null is reported as a failure and leaves the countdown
                // running.
                if (httpNetResult == null) {
                    SnackbarUtils.showCommit(mToolbar, getString(R.string.get_code_fail));
                    return;
                }
                switch (httpNetResult.getResult()) {
                    case "ok"://发送成功返回ok
                        SnackbarUtils.showCommit(mToolbar, getString(R.string.code_sent_successfully_please_check));
                        mPassXEdt.getXEditText().requestFocus();
                        break;
                    case "CODE_ERROR":
                        SnackbarUtils.showCommit(mToolbar, getString(R.string.enter_correct_pic_code));
                        // After a wrong picture code, the countdown is ended two seconds later so
                        // that a new code can be requested.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                closeCountdown(mGetPassBt, R.string.btn_get_validate_code);
                            }
                        }, 2000);
                        break;
                    case "eversended":
                        // This reply opens the auto-closing dialog, whose countdown leads on to
                        // ChooseUserTypeActivity.
                        showCloseDialog();
                        break;
                    default:
                        // The error code in the reply data chooses between the limit message and
                        // the general failure message.
                        if (httpNetResult.getData().getErrorCode() == 160040) {
                            //"获取验证码失败，该phone超过累计次数"
                            SnackbarUtils.showCommit(mToolbar, getString(R.string.get_code_time_fail));
                        } else {
                            //"获取验证码失败"
                            SnackbarUtils.showCommit(mToolbar, getString(R.string.get_code_fail));
                        }

                        break;
                }
            }

            // A network failure reports the error and ends the countdown, so the code can be
            // requested again without waiting.
            @Override
            public void onFailure(int failureCode, String value) {
                SnackbarUtils.showCommit(mToolbar, getString(R.string.get_code_fail));
                closeCountdown(mGetPassBt, R.string.btn_get_validate_code);
            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * 登录
     */
    private void onLogin() {
        mCodeNm = mPassXEdt.getXEditText().getText().toString();
        // Both values must be non-empty; otherwise the method returns before any dialog is shown
        // or request is sent.
        if (TextUtils.isEmpty(mPhoneNum) || TextUtils.isEmpty(mCodeNm)) {
            return;
        }
        final OkHttpRequestParams params = new OkHttpRequestParams(this);
        params.addBodyParameter("phone", mPhoneNum);
        params.addBodyParameter("valCode", mCodeNm);

        // A progress dialog is shown before posting. Every reply branch except the successful-user
        // one closes it with closeDialog.
        startDialogFinish(getString(R.string.message_login_ing), "service/mobileLogin.action", params, false);

        OkHttpRequest.post("service/mobileLogin.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String responseInfo) {
                TLog.d(TAG, responseInfo);
                DataProvider dataProvider = DataProvider.getInstance();
                ResponseData<User> responseData = dataProvider.fasetjsonProviderUserData(DemonstrationActivity.this, responseInfo);
                // 24577 is handled as success. 24582 and 24583 go to handlerLocalMessage as
                // dialogs, and every other status becomes message 144, a toast.
                switch (responseData.getStatusCode()) {
                    case 24577:
                        User mUser = responseData.getResponseEntity().getSuccessEntity();
                        // A null user in a 24577 reply leads to no further action here.
                        if (mUser != null) {
                            saveInfo(mUser);
                            //重置IM登录状态并缓存个人信息
                            LoginUtils.setImLoginState(mContext, false);
                            // The cached profile is cleared before the new id, name, token and
                            // avatar are set and written back.
                            MySelfInfo.getInstance().clearCache(getApplicationContext());
                            MySelfInfo.getInstance().setId(mUser.userName);
                            MySelfInfo.getInstance().setNickName(mUser.showName);
                            MySelfInfo.getInstance().setToken(mUser.token);
                            MySelfInfo.getInstance().setAvatar(mUser.thumbUrl);

                            MySelfInfo.getInstance().writeToCache(getApplicationContext());
                            EventBus.getDefault().post(new ChangeBottomBarEvent(0));

                            Bundle bundle = new Bundle();
                            // HomeActivity is opened with an empty bundle, and this screen
                            // finishes.
                            readyGoThenKill(HomeActivity.class, bundle);

                        }

                        break;
                    case 24582:
                    case 24583:
                        closeDialog();
                        Message message = Message.obtain();
                        message.what = responseData.getStatusCode();
                        message.obj = responseData.getResponseEntity().getFailureMsg();
                        // userId is stored before the message is sent, so the report button reads
                        // this account's id when it is tapped.
                        if (responseData.getStatusCode() == 24583) {
                            // 举报时需要的用户id
                            userId = responseData.getResponseEntity().getSuccessEntity().id;
                        }
                        mHandler.sendMessage(message);
                        break;
                    default:
                        closeDialog();
                        Message message1 = Message.obtain();
                        message1.what = 144;
                        message1.obj = responseData.getResponseEntity().getFailureMsg();
                        mHandler.sendMessage(message1);
                        break;
                }

            }

            @Override
            public void onFailure(int failureCode, String value) {
                closeDialog();
                ToastUtil.showToast(DemonstrationActivity.this, value);
            }

            @Override
            public void onStart() {

            }
        });
    }


    private void saveInfo(User user) {
        // Both settings go to the prefs file named here: the push-upload flag is reset to false
        // and the user name of this login is stored.
        SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs").setParam(this, "PUSH_INFO_UPLOAD", false);

        //缓存用户信息
        LoginUtils.saveCacheUser(user);

        //缓存当前登录用户
        SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs").setParam(this, "USER_NAME", user.userName);
    }

    /**
     * 注册
     */
    private void onRegister() {

        // Unlike onLogin, the phone and code are read fresh from the fields, and nothing checks
        // them for emptiness before posting.
        mPhoneNum = mPhoneXEdt.getXEditText().getText().toString();
        mCodeNm = mPassXEdt.getXEditText().getText().toString();

        final OkHttpRequestParams params = new OkHttpRequestParams(this);
        params.addBodyParameter("phone", mPhoneNum);
        params.addBodyParameter("valCode", mCodeNm);

        OkHttpRequest.post("service/validateValCode.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String responseInfo) {
                TLog.d(TAG, responseInfo);
                closeDialog();
                DataProvider dataProvider = DataProvider.getInstance();
                ResponseData<User> responseData = dataProvider.fasetjsonProviderUserData(DemonstrationActivity.this, responseInfo);
                // Only status 24577 leads on to ChooseUserTypeActivity; any other status shows the
                // failure message from the reply.
                if (responseData.getStatusCode() == 24577) {//验证码验证通过
                    readyGoThenKill(ChooseUserTypeActivity.class);
                } else {
                    CommonUtils.showToast(DemonstrationActivity.this,responseData.getResponseEntity().getFailureMsg());
                }
            }

            @Override
            public void onFailure(int failureCode, String value) {
                closeDialog();
                CommonUtils.showToast(DemonstrationActivity.this,value);

            }

            @Override
            public void onStart() {
                // The progress dialog appears when the request starts and is closed on both
                // success and failure.
                startDialog(getString(R.string.verification_in));
            }
        });
    }


    /**
     * 显示关闭对话框,定时自动关闭跳转
     */
    private void showCloseDialog() {
        // The count restarts at 5 on each call, giving five one-second ticks before the jump.
        mNotifyChangeCount = 5;
        mCloseDlg = new CommonDialog(this, CommonDialog.DlgStyle.NONE,
                getString(R.string.message_reminder),
                getString(R.string.phone_number_verified_auto_jump), new CommonDialog.OnDlgClkListener() {
            @Override
            public void onDlgPositiveBtnClk() {

            }

            @Override
            public void onDlgNegativeBtnClk() {

            }

            @Override
            public void onDlgOneBtnClk() {

            }

            @Override
            public void onCancel() {

            }
        });
        // The dialog is shown only while the activity is not finishing, but the countdown below is
        // queued either way.
        if (!this.isFinishing()) {
            mCloseDlg.show();
        }

        // A tick is queued only if none is pending, so a second call cannot make the count fall
        // twice a second.
        if (!mHandler.hasMessages(MSG_CHANGE_NOTIFY)) {
            mHandler.sendEmptyMessageDelayed(MSG_CHANGE_NOTIFY, DELAY_NOTIFY_CHANGE_TIME);
        }
    }
}
