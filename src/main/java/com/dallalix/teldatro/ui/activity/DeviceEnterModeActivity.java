/*
 * Collects a device MAC address and, in Wi-Fi mode, the network SSID and key, then either
 * registers the device with the server or hands these values on to DeviceEnterApModeActivity. The
 * mode comes from the "SCAN_INTENT_TAG_TO" extra read in onCreate: "INTENT_TAG_TO_WIFI" shows the
 * Wi-Fi fields and hides the register button, and any other non-empty value hides the Wi-Fi fields
 * and shows the register button. Text watchers copy each field into mMacStr, mWifiSSIDStr and
 * mWifiKeyStr and enable the buttons, and the click handlers check the MAC before acting. A
 * successful registration posts DeviceStatusChangedEvent with tag "ADD", which subscribers such as
 * this screen and the help screen react to by finishing.
 */
package com.dallalix.teldatro.ui.activity;

import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.teldatro.api.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.LoginActivity;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.api.gson.BaseOperateEntity;
import com.teldatro.event.device.DeviceStatusChangedEvent;
import com.teldatro.event.user.UserHasLogoutEvent;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.PatternUtils;
import com.teldatro.utils.TLog;
import com.teldatro.widget.XEditText;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 添加设备入口
 */
public class DeviceEnterModeActivity extends ToolbarActivity {

    /**
     * Bundle key for the MAC address. It is read from the incoming intent and also written into
     * the extras for DeviceEnterApModeActivity.
     */
    public static final String INTENT_TAG_MAC = "INTENT_TAG_MAC";
    /**
     * Page name reported to MobclickAgent in onResume and onPause, and the log tag used when a
     * request fails.
     */
    public static final String TAG = "DeviceEnterModeActivity";

    @BindView(R.id.device_enter_mode_reg_btn)
    Button mRegisterBtn;
    @BindView(R.id.device_enter_mode_next_btn)
    Button mNextBtn;
    @BindView(R.id.device_enter_mode_mac_addr)
    XEditText mMacEdit;
    @BindView(R.id.device_enter_mode_wifi_ssid)
    XEditText mWifiSSIDEdit;
    @BindView(R.id.device_enter_mode_wifi_key)
    XEditText mWifiKeyEdit;
    @BindView(R.id.device_enter_mode_wifi_layout)
    LinearLayout mWifiLayout;

    /**
     * Trimmed MAC text. It starts from the intent extra and is then overwritten by the MAC field
     * watcher on every edit.
     */
    private String mMacStr = null;
    private String mWifiSSIDStr = null;
    private String mWifiKeyStr = null;

    /**
     * Mode chosen by the caller, always compared case-insensitively with "INTENT_TAG_TO_WIFI";
     * null when the extra is absent.
     */
    private String mWhichTo = null;
    /**
     * Parent id sent either as the "parentId" body parameter or in the extras for the AP-mode
     * screen; null if the extra is absent.
     */
    private String mRootId = null;

    private WifiManager mWifiManager = null;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_device_enter_mode;
    }

    @Override
    public boolean titleMiddle() {
        return true;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so mMacStr, mWhichTo and mRootId are already set
        // when the base class's creation code runs.
        Bundle mBundle = getIntent().getExtras();

        if (mBundle != null) {
            mMacStr = mBundle.getString(INTENT_TAG_MAC);
            mWhichTo = mBundle.getString("SCAN_INTENT_TAG_TO");
            mRootId = mBundle.getString(DeviceEnterModeHelpActivity.INTENT_ROOT_ID_TAG);
        }

        // Taking WIFI_SERVICE from the application context keeps the WifiManager from holding a
        // reference to this activity.
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Finishes this screen whenever anyone posts the "ADD" tag, including doAdd's own success
     * path; the comparison uses equals, so it is case-sensitive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceStatusChangedEvent event) {
        if (event != null) {
            if (event.getTag().equals("ADD")) {
                finish();
            }
        }
    }

    @Override
    protected void addEvents() {

        mMacEdit.setOnXEditTextChangedListener(new XEditText.onXEditTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mMacStr = editable.toString().trim();

                // In Wi-Fi mode the next button needs both MAC and SSID. For example, a MAC with
                // an empty SSID leaves it disabled. In the other mode only the register button is
                // driven, by the MAC alone.
                if ("INTENT_TAG_TO_WIFI".equalsIgnoreCase(DeviceEnterModeActivity.this.mWhichTo)) {
                    if (!TextUtils.isEmpty(mMacStr) && !TextUtils.isEmpty(mWifiSSIDStr)) {
                        mNextBtn.setEnabled(true);
                    } else {
                        mNextBtn.setEnabled(false);
                    }
                } else {
                    if (!TextUtils.isEmpty(mMacStr)) {
                        mRegisterBtn.setEnabled(true);
                    } else {
                        mRegisterBtn.setEnabled(false);
                    }
                }
            }
        });

        mWifiSSIDEdit.setOnXEditTextChangedListener(new XEditText.onXEditTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mWifiSSIDStr = editable.toString().trim();

                // Unlike the MAC watcher, this check does not look at mWhichTo.
                if (!TextUtils.isEmpty(mWifiSSIDStr) && !TextUtils.isEmpty(mMacStr)) {
                    mNextBtn.setEnabled(true);
                } else {
                    mNextBtn.setEnabled(false);
                }
            }
        });

        mWifiKeyEdit.setOnXEditTextChangedListener(new XEditText.onXEditTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The key never affects which buttons are enabled, and it stays null if the field
                // is never edited, in which case null is forwarded as the key.
                mWifiKeyStr = editable.toString().trim();
            }
        });

        mRegisterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty MAC and a MAC that fails PatternUtils.isMacAddr each show their own
                // toast, and in both cases nothing is sent.
                if (!TextUtils.isEmpty(mMacStr)) {
                    if (PatternUtils.isMacAddr(mMacStr)) {
                        onSubmit();
                    } else {
                        CommonUtils.showToast(DeviceEnterModeActivity.this, getString(R.string.enter_the_correct_mac_address));
                    }
                } else {
                    CommonUtils.showToast(DeviceEnterModeActivity.this, getString(R.string.mac_address_not_be_empty));
                }
            }
        });

        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mMacStr)) {
                    if (PatternUtils.isMacAddr(mMacStr)) {

                        // The SSID and key go under literal keys, while the MAC and root id reuse
                        // the shared constants.
                        Bundle extras = new Bundle();
                        extras.putString(INTENT_TAG_MAC, mMacStr);
                        extras.putString("INTENT_TAG_WIFI_KEY", mWifiKeyStr);
                        extras.putString("INTENT_TAG_WIFI_SSID", mWifiSSIDStr);
                        extras.putString(DeviceEnterModeHelpActivity.INTENT_ROOT_ID_TAG, mRootId);

                        readyGo(DeviceEnterApModeActivity.class, extras);

                    } else {
                        CommonUtils.showToast(DeviceEnterModeActivity.this, getString(R.string.enter_the_correct_mac_address));
                    }
                } else {
                    CommonUtils.showToast(DeviceEnterModeActivity.this, getString(R.string.mac_address_not_be_empty));
                }
            }
        });
    }

    @Override
    protected void initViews() {
        setTitle(R.string.add_device);

        // With a null or empty mode neither branch runs, so the visibility of the Wi-Fi layout and
        // the register button stays as the layout file sets it.
        if (mWhichTo != null && !TextUtils.isEmpty(mWhichTo)) {
            if (mWhichTo.equalsIgnoreCase("INTENT_TAG_TO_WIFI")) {
                mWifiLayout.setVisibility(View.VISIBLE);
                mRegisterBtn.setVisibility(View.GONE);
                initWifi();
            } else {
                mWifiLayout.setVisibility(View.GONE);
                mRegisterBtn.setVisibility(View.VISIBLE);
            }
        }

        // Both buttons start disabled here, before the MAC from the intent is written into the
        // field.
        mNextBtn.setEnabled(false);
        mRegisterBtn.setEnabled(false);

        mMacEdit.setXEditTextEditable(true);

        if (!TextUtils.isEmpty(mMacStr)) {
            mMacEdit.getXEditText().setText(mMacStr);
        }

        // Focus is cleared so the MAC and SSID fields do not take the keyboard; in Wi-Fi mode
        // onResume then moves focus to the key field.
        mMacEdit.getXEditText().clearFocus();
        mWifiSSIDEdit.getXEditText().clearFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(TAG);

        if (mWhichTo != null && !TextUtils.isEmpty(mWhichTo)) {
            if (mWhichTo.equalsIgnoreCase("INTENT_TAG_TO_WIFI")) {

                // The key field takes focus at once, but the keyboard is shown through mHandler
                // after 200 ms rather than straight away, giving the window time to settle.
                mWifiKeyEdit.getXEditText().requestFocus();

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.showInputMethod(DeviceEnterModeActivity.this, mWifiKeyEdit.getXEditText());
                    }
                }, 200);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(TAG);

        // Hides the keyboard each time the screen leaves the foreground, which pairs with the
        // delayed show in onResume.
        if (mWifiKeyEdit != null) {
            CommonUtils.hideInputMethod(this, mWifiKeyEdit.getXEditText());
        }
    }

    @Override
    protected void handlerMessage(Message msg) {

    }

    /**
     * Sends the cached MAC and root id without re-reading the fields.
     */
    private void onSubmit() {
        doAdd(mMacStr, mRootId);
    }

    private void doAdd(String mac, String parentId) {
        // The body carries the cached user's token, the MAC and the parent id. The post below uses
        // a timeout of 120 * 1000 = 120000 ms.
        OkHttpRequestParams mRequestParams = new OkHttpRequestParams(this);
        mRequestParams.addBodyParameter("token", getCachedUser().token);
        mRequestParams.addBodyParameter("mac", mac);
        mRequestParams.addBodyParameter("parentId", parentId);

        // A progress dialog is opened for the same action path before the request, and both
        // callbacks close it first.
        startDialogFinish(getString(R.string.message_register_ing), "service/addDevice.action", mRequestParams, false);

        OkHttpRequest.post("service/addDevice.action", mRequestParams, 120 * 1000L, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {

                //关闭dialog
                closeDialog();

                ResponseData<BaseOperateEntity> response = DataProvider.getInstance().providerOperateData(DeviceEnterModeActivity.this, result);

                // When parsing yields null, the dialog is already closed and the user sees no
                // message.
                if (response == null) {
                    return;
                }

                // 24577: success, 24578: failure with message
                if (response.getStatusCode() == 24577) {

                    CommonUtils.showToast(DeviceEnterModeActivity.this, getString(R.string.message_register_success));

                    EventBus.getDefault().post(new DeviceStatusChangedEvent("ADD"));

                    finish();
                } else if (response.getStatusCode() == 24578) {

                    // An "INVALID_TOKEN" failure, compared case-insensitively, logs the user out,
                    // broadcasts UserHasLogoutEvent and opens the login screen. Any other failure
                    // message is shown as it is.
                    if (response.getResponseEntity().getFailureMsg().equalsIgnoreCase("INVALID_TOKEN")) {

                        ((BaseApplication) getApplication()).logout();

                        EventBus.getDefault().post(new UserHasLogoutEvent());

                        readyGo(LoginActivity.class);
                    } else {
                        CommonUtils.showToast(DeviceEnterModeActivity.this, response.getResponseEntity().getFailureMsg());
                    }
                } else {
                    // Any status code other than the two above shows the generic exception string.
                    CommonUtils.showToast(DeviceEnterModeActivity.this, getString(R.string.exception));
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(int code, String message) {

                //关闭dialog
                closeDialog();

                TLog.d(TAG, "failureCode ---> " + code);

                CommonUtils.showToast(DeviceEnterModeActivity.this, message);
            }
        });
    }

    /**
     * Turns Wi-Fi on if it is off, then pre-fills the SSID field with the current connection's
     * name. Nothing is filled when the name is empty or equals WifiManager.UNKNOWN_SSID.
     */
    private void initWifi() {
        if (!mWifiManager.isWifiEnabled()) {     //启用Wifi
            mWifiManager.setWifiEnabled(true);
        }

        String mWifiSSID = mWifiManager.getConnectionInfo().getSSID();

        // strip the surrounding quotes Android adds to the SSID
        if (mWifiSSID != null && !TextUtils.isEmpty(mWifiSSID)) {
            if (mWifiSSID.contains("\"")) {
                if (mWifiSSID.startsWith("\"")) {
                    // Drops the first and last characters, so "\"HomeNet\"" becomes HomeNet.
                    mWifiSSID = mWifiSSID.substring(1, mWifiSSID.length() - 1);
                }
            }
        }

        if (!TextUtils.isEmpty(mWifiSSID) && !WifiManager.UNKNOWN_SSID.equals(mWifiSSID)) {
            mWifiSSIDEdit.getXEditText().setText(mWifiSSID);
        }

    }

    /**
     * Required by the base class; the click listeners set in addEvents do the work instead.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }
}
