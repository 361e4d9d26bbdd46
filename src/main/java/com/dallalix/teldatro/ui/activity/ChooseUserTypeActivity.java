/*
 * Logs in as one of three user types that the user picks on screen. Each tile button stores its
 * code in userType and calls getUserInfor. getUserInfor posts the code with a progress dialog
 * showing. A reply with the expected status code and a user saves that user, posts a bottom-bar
 * event, opens HomeActivity and starts the contacts service. Any other status shows the failure
 * message from the response, and a request failure shows a generic toast. Both callbacks close the
 * dialog.
 */
package com.dallalix.teldatro.ui.activity;

import butterknife.ButterKnife;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.R;
import com.teldatro.event.ChangeBottomBarEvent;
import com.dallalix.teldatro.ui.HomeActivity;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.lib_contacts.service.GetPeopleService;
import com.teldatro.model.ungroup.User;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.ServiceUtils;
import com.teldatro.utils.SharedPreferencesUtils;
import com.teldatro.utils.TLog;
import com.teldatro.widget.TileButton;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;

public class ChooseUserTypeActivity extends ToolbarActivity
{

    private String TAG = ChooseUserTypeActivity.class.getSimpleName();

    @BindView(R.id.choose_usertype_senior)
    TileButton mSeniorTb;

    @BindView(R.id.choose_usertype_steering)
    TileButton mSteeringTb;

    @BindView(R.id.choose_usertype_manager)
    TileButton mManagerTb;

    /**
     * Set by the tapped button just before getUserInfor reads it; it is null until the first tap.
     */
    private String userType = null;

    @Override
    public void onClick(View view)
    {

    }

    @Override
    protected int provideContentViewId()
    {
        return R.layout.activity_choose_usertype;
    }

    @Override
    protected void initViews()
    {
        setTitle(R.string.user_type);
    }

    @Override
    protected void addEvents()
    {
        // The layout is set by now; its views are bound onto the @BindView fields before use.
        ButterKnife.bind(this);
        // The codes "0", "1" and "2" go to the senior, steering and manager buttons, in that
        // order.
        mSeniorTb.setOnTileButtonClickListener(new TileButton.onTileButtonClickListener()
        {
            @Override
            public void onTileButtonClick(View v)
            {
                userType = "0";
                getUserInfor();
            }
        });

        mSteeringTb.setOnTileButtonClickListener(new TileButton.onTileButtonClickListener()
        {
            @Override
            public void onTileButtonClick(View v)
            {
                userType = "1";
                getUserInfor();
            }
        });

        mManagerTb.setOnTileButtonClickListener(new TileButton.onTileButtonClickListener()
        {
            @Override
            public void onTileButtonClick(View v)
            {
                userType = "2";
                getUserInfor();
            }
        });
    }

    private void getUserInfor()
    {
        // Each call builds a new parameter set carrying only the userType chosen last.
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        params.addBodyParameter("userType", userType);
        // The "logging in" dialog is opened before the request is posted, so it stays up until one
        // of the callbacks closes it.
        startDialogFinish(getString(R.string.message_login_ing), "service/mobileLogin.action", params, false);
        OkHttpRequest.post("service/genericDemoToken.action", params, new StringHttpRequestCallback()
        {
            @Override
            public void onSuccess(String data)
            {
                TLog.d(TAG, data);
                System.out.print(data);
                // The raw reply string is parsed into a ResponseData that holds the status code
                // and either a user or a failure message.
                ResponseData<User> fasetjsonProviderUserData = DataProvider.fasetjsonProviderUserData(ChooseUserTypeActivity.this, data);
                // Only this exact status code takes the success path; every other code shows the
                // failure text from the response.
                if (fasetjsonProviderUserData.getStatusCode() == 24577)
                {
                    User suser = fasetjsonProviderUserData.getResponseEntity().getSuccessEntity();
                    // If the success code comes with no user, nothing happens apart from closing
                    // the dialog below.
                    if (suser != null)
                    {
                        // 保存用户信息
                        saveInfo(suser);
                        // 通知底部切换栏
                        EventBus.getDefault().post(new ChangeBottomBarEvent(0));
                        // 跳到主页面并关掉自己
                        readyGoThenKill(HomeActivity.class);

                        // 登录成功后获取联系人
                        Intent intent = new Intent(ChooseUserTypeActivity.this, GetPeopleService.class);
                        ServiceUtils.startService(ChooseUserTypeActivity.this, intent);
                    }
                }
                else
                {
                    CommonUtils.showToast(ChooseUserTypeActivity.this, fasetjsonProviderUserData.getResponseEntity().getFailureMsg());
                }
                // Runs after either branch, so the dialog also closes when the status was not the
                // success code.
                closeDialog();
            }

            @Override
            public void onFailure(int errorNo, String strMsg)
            {
                closeDialog();
                // Network or HTTP errors show only a generic message; errorNo and strMsg are not
                // shown to the user.
                CommonUtils.showToast(ChooseUserTypeActivity.this, getString(R.string.toast_fail_message));
            }

            @Override
            public void onStart()
            {
            }
        });
    }

    /**
     * 保存用户信息
     */
    private void saveInfo(User user)
    {
        // Sets PUSH_INFO_UPLOAD back to false on each login, then caches the new user and stores
        // its name.
        KLog.i(TAG, "saveInfo(user)~");
        SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs").setParam(this, "PUSH_INFO_UPLOAD", false);
        LoginUtils.saveCacheUser(user);
        // USER_NAME goes into the same TELDATRO_APP.prefs file as PUSH_INFO_UPLOAD.
        SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs").setParam(this, "USER_NAME", user.userName);
    }

    @Override
    protected void handlerLocalMessage(Message msg)
    {

    }

    @Override
    public boolean canBack()
    {
        return true;
    }

    @Override
    public boolean titleMiddle()
    {
        return true;
    }

    @Override
    public void onNetDisconnected()
    {

    }

    @Override
    public void onNetConnected(NetUtils.NetType type)
    {

    }
}
