/*
 * Lets the user register a TV device by its MAC address and a display name. initViews reads the
 * MAC, shop id, device type and source type from the launching intent's extras and fills in the
 * MAC label and name editor. The register button checks the MAC and calls onSubmit. onSubmit shows
 * a cancellable loading dialog and then sends one of two registration requests, chosen by
 * fromType, whose callbacks dismiss that dialog. startDialogFinish creates the dialog once and
 * reuses it, so it must exist before any callback calls dismiss on it.
 */
package com.dallalix.teldatro.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.teldatro.api.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.platform.Stat;
import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.teldatro.api.OnPlatformCallback;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.data.DataManager;
import com.teldatro.api.tvmession.TvMessionApi;
import com.teldatro.api.tvmession.TvMessionParamSet;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.PatternUtils;
import com.teldatro.widget.MaterialLoadingDialog;
import com.teldatro.widget.XEditText;

public class RegisterTvDeviceActivity extends ToolbarActivity {

    @BindView(R.id.register_tv_device_btn_reg)
    Button btnReg;
    @BindView(R.id.register_tv_device_et_name)
    XEditText etDevName;
    @BindView(R.id.register_tv_device_tv_mac)
    TextView tvMac;

    /**
     * Both stay null when the intent carries no extras; the click handler then reports an empty
     * MAC.
     */
    private String mMacStr = null, shopId = null;
    private String mDeviceType;
    private MaterialLoadingDialog mMaterialDialogFinish = null;
    /**
     * Values matched against fromType; onSubmit compares fromType to the literal "1", which equals
     * TYPE_FROM_XINFA.
     */
    public static final String TYPE_FROM_XIAOWAN = "2";
    public static final String TYPE_FROM_XINFA = "1";

    private String fromType = null;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register_tv_device;
    }

    @Override
    protected void addEvents() {
        btnReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats null and "" alike, so a missing MAC extra takes the
                // empty-MAC toast branch.
                if (!TextUtils.isEmpty(mMacStr)) {
                    // Xiaowan devices skip the MAC format check
                    if(!TYPE_FROM_XIAOWAN.equals(fromType)){
                        // For any fromType other than "2", null included, the MAC must pass
                        // PatternUtils.isMacAddr before onSubmit runs.
                        if (PatternUtils.isMacAddr(mMacStr)) {
                            onSubmit();
                        } else {
                            CommonUtils.showToast(RegisterTvDeviceActivity.this, getString(R.string.enter_the_correct_mac_address));
                        }
                    }else{
                        onSubmit();
                    }
                } else {
                    CommonUtils.showToast(RegisterTvDeviceActivity.this, getString(R.string.mac_address_not_be_empty));
                }
            }
        });
    }

    @Override
    protected void initViews() {
        setTitle(R.string.add_device);
        // A key missing from the extras leaves its field null; the keys must match the ones the
        // launching screen puts.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mMacStr = bundle.getString("INTENT_TAG_MAC");
            shopId = bundle.getString("INTENT_ROOT_ID_TAG");
            mDeviceType = bundle.getString("INTENT_TAG_TYPE");
            fromType = bundle.getString("INTENT_FROM");
        }

        tvMac.setText(mMacStr);
        // The device name defaults to the MAC, so submitting without editing registers the MAC as
        // the name.
        etDevName.setXEditTextContent(mMacStr);
    }

    @Override
    public void onClick(View v) {

    }

    private void onSubmit() {
        // The dialog is shown before the request, so mMaterialDialogFinish is non-null when a
        // callback dismisses it. Because isFinish is false, cancelling it cancels the addDevice
        // request but keeps this screen open.
        startDialogFinish(RegisterTvDeviceActivity.this.getString(R.string.message_register_ing),
                "service/addDevice.action",
                false);

        // fromType "1" calls registerTvDevice with an OnResponseCallback; "2" calls
        // registerXiaoWanDevice with an OnPlatformCallback, which also has a Stat-based error
        // hook.
        if("1".equals(fromType)){
            new TvMessionApi().registerTvDevice(TvMessionParamSet.getRegisterParams(this, shopId, mMacStr,
                    etDevName.getXEditTextContent(), mDeviceType),
                    new OnResponseCallback<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            mMaterialDialogFinish.dismiss();
                            // On success the TV device list for the same shop opens, with shopId
                            // passed under the same key initViews read it from; this activity is
                            // not finished.
                            Intent mIntent = new Intent(RegisterTvDeviceActivity.this, TvDeviceListActivity.class);
                            mIntent.putExtra("INTENT_ROOT_ID_TAG", shopId);
                            startActivity(mIntent);
                        }

                        @Override
                        public void onSuccessError(String errorCode, String message) {
                            // Each error path dismisses the dialog and shows the failure toast
                            // before delegating to the superclass handler.
                            registerError();
                            super.onSuccessError(errorCode, message);
                        }


                        @Override
                        public void onFailure(int errorNo, String strMsg) {
                            registerError();
                            super.onFailure(errorNo, strMsg);
                        }
                    });
        }else if(TYPE_FROM_XIAOWAN.equals(fromType)){

            new TvMessionApi().registerXiaoWanDevice(TvMessionParamSet.getRegisterXiaoWanDeviceParams(this, shopId, mMacStr,
                    etDevName.getXEditTextContent(), mDeviceType),
                    new OnPlatformCallback<Object>() {

                        @Override
                        public void onSuccess(Object data, Stat stat) {
                            // A Xiaowan success only shows a toast through the application context
                            // and stays on this screen.
                            mMaterialDialogFinish.dismiss();
                            CommonUtils.showToast(BaseApplication.getContext(), BaseApplication.getApplicationString(R.string.register_success));
                            super.onSuccess(data, stat);
                        }

                        @Override
                        public void onSuccessError(String errorCode, String message) {
                            registerError();
                            super.onSuccessError(errorCode, message);
                        }

                        @Override
                        public void onFailure(int errorNo, String strMsg) {
                            registerError();
                            super.onFailure(errorNo, strMsg);
                        }

                        // Errors reported as a Stat are handled the same way as the
                        // code-and-message form.
                        @Override
                        public void onSuccessError(Stat stat) {
                            registerError();
                            super.onSuccessError(stat);
                        }
                    });

        }

    }

    /**
     * Depends on startDialogFinish having created the dialog; every failure callback routes
     * through here.
     */
    private void registerError() {
        mMaterialDialogFinish.dismiss();
        CommonUtils.showToast(RegisterTvDeviceActivity.this, getString(R.string.register_tv_dev_fail));
    }

    /**
     * Creates the dialog on first use and reuses it afterwards, replacing its message and cancel
     * listener on each call. url is a path relative to DataManager's base URL; a null url skips
     * the cancel request. Exceptions while building or showing the dialog are printed and not
     * rethrown.
     */
    public void startDialogFinish(String message, final String url, final boolean isFinish) {
        try {
            if (mMaterialDialogFinish == null) {
                mMaterialDialogFinish = new MaterialLoadingDialog(RegisterTvDeviceActivity.this);
                mMaterialDialogFinish.setCancelable(true);
            }

            mMaterialDialogFinish.setMessage(message)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface arg0) {
                            if (null != url) {
                                // Cancels by the full URL, built as the base URL followed by the
                                // given path.
                                OkHttpRequest.cancelUrl(DataManager.getInstance().getBaseUrl() + url);
                            }
                            if (isFinish) {
                                RegisterTvDeviceActivity.this.finish();
                            }
                        }
                    });


            mMaterialDialogFinish.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Network changes are ignored on this screen.
     */
    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }
}
