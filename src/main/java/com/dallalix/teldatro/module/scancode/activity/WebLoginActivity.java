/*
 * Confirms a web login from a scanned QR code. initViews reads the code id and the requesting
 * app's AppInfoBean from the extras and shows its icon and name. A tap on loginTv sends scanLogin.
 * A parsed reply toasts either its error message or login_succ and then always finishes; the error
 * and failure callbacks only defer to super and leave the screen open.
 */
package com.dallalix.teldatro.module.scancode.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallalix.teldatro.R;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.scancode.ScanCodeApi;
import com.teldatro.api.scancode.ScanCodeParamSet;
import com.teldatro.model.ungroup.AppInfoBean;
import com.teldatro.model.ungroup.ScanRestBean;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.JsonUtil;
import com.teldatro.utils.glide.GlideUtils;
import com.lorletia.core.utilscode.util.ToastUtils;

public class WebLoginActivity extends ToolbarActivity {

    @BindView(R.id.img_app_logo)
    ImageView mLogo;

    @BindView(R.id.tv_app_name)
    TextView appName;

    @BindView(R.id.tv_login)
    TextView loginTv;

    /**
     * Read from the "webApp" extra as a Serializable; its client name and icon URL fill the
     * header.
     */
    private AppInfoBean bean;

    /**
     * Set once in initViews and passed to the login request on each tap.
     */
    String qrCodeId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web_login;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.web_login));
        Bundle bundle = getIntent().getExtras();
        qrCodeId = bundle.getString("qrCodeId");
        bean = (AppInfoBean) bundle.getSerializable("webApp");
        GlideUtils.createCircle(this, bean.getClientIconUrl(), R.drawable.my_face, mLogo);
        // The client name fills the placeholder in web_confirm_permission.
        appName.setText(getString(R.string.web_confirm_permission, bean.getClientName()));

        loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLoginResult(qrCodeId);
            }
        });
    }

    /**
     * The parameter has the same name as the field and, from the only caller, the same value.
     */
    private void getLoginResult(String qrCodeId) {
        ScanCodeApi.getInstance().scanLogin(ScanCodeParamSet.getScanRest(this, qrCodeId), new OnResponseCallback<String>() {
            @Override
            protected void onSuccess(String response) {
                super.onSuccess(response);

                // This local bean shadows the AppInfoBean field of the same name.
                ScanRestBean bean = JsonUtil.jsonToBean(response, ScanRestBean.class);
                // Both branches finish the activity, so a rejected login also closes the screen
                // after its message.
                if (bean.isError()){
                    ToastUtils.showLong(bean.getMessage());
                    finish();
                }else {
                    ToastUtils.showLong(getString(R.string.login_succ));
                    finish();
                }

            }

            // Neither callback finishes the activity, so the user can tap login again.
            @Override
            protected void onSuccessError(String code, String message) {
                super.onSuccessError(code, message);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    @Override
    protected void addEvents() {

    }

    @Override
    public void onClick(View v) {

    }
}
