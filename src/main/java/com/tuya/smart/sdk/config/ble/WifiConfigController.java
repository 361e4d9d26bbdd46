/*
 * Drives Wi-Fi provisioning of a BLE device and reports the outcome to ConfigListeners.
 * connectDevice2 arms a 100 s timeout and calls startConfig, which loads SSID, password, token and
 * MAC for direct targets and connects; a non-direct target is reported successful right after
 * connecting and sent a status query, while a direct one goes through handleMessage to
 * handlerConnectSuccess, which sends the Wi-Fi info. Device replies come in through
 * handleBusinessResponse and become codes posted to handler, the same codes handleMessage
 * dispatches on. configStatus is the shared state that gates restarts, reconnects and success
 * checks.
 */
package com.tuya.smart.sdk.config.ble;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.sdk.config.ble.api.bean.ConfigParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class WifiConfigController extends BaseConfigController implements Handler.Callback, ConfigController {
    private static final String TAG = "tyble_WifiV2Controller";

    /**
     * States held in configStatus, which starts at IDLE; the notify methods set the success and
     * failure states.
     */
    private static final int CONNECTSTATUS_IDLE = 10;
    private static final int CONNECTSTATUS_WIFICONNECTING = 11;
    private static final int CONNECTSTATUS_CONFIGSUCCESSED = 12;
    private static final int CONNECTSTATUS_CONFIGFAILED = 13;
    private static final int CONNECTSTATUS_WIFICONNECTED = 14;
    private static final int CONNECTSTATUS_SENDING_WIFI_INFO = 15;

    /**
     * Command codes sent to the device; handleBusinessResponse switches on the same values as
     * response types.
     */
    private static final int FUN_SENDER_DEVICE_STATUS = 3;
    private static final int FUN_SENDER_WIFI_INFO = 33;
    private static final int FUN_RECEIVE_CONFIG_RESULT = 34;

    /**
     * Handler message codes; handleErrorCode passes failure codes to ErrorCodes unchanged, so each
     * failure message value is also its error code there.
     */
    private static final int MSG_CONFIG_TIMEOUT = 111;
    private static final int MSG_CANCEL_CONFIG = 207;
    private static final int MSG_PARAMS_ERROR = 400;
    private static final int MSG_SEND_WIFI_INFO_SUCCESS = 401;
    private static final int MSG_SEND_WIFI_INFO_ERROR = 402;
    private static final int MSG_CONFIG_SUCCESS = 405;
    private static final int MSG_CONNECT_SUCCESS = 407;
    private static final int MSG_WIFI_SSID_NOT_FOUND = 409;
    private static final int MSG_WIFI_PWD_ERROR = 410;
    private static final int MSG_WIFI_CONNECT_ROUTER_TIMEOUT = 411;
    private static final int MSG_WIFI_NETWORK_ERROR = 412;
    private static final int MSG_TOKEN_INVALID = 413;
    private static final int MSG_SERVER_CONNECT_FAILED = 414;

    /**
     * 100000 ms, so a run that reaches neither success nor error within 100 s gets
     * MSG_CONFIG_TIMEOUT.
     */
    private static final long CONFIG_TIMEOUT_MS = 100000L;

    /**
     * Values sent by sendWifiInfo; they start as empty strings and startConfig sets them only for
     * direct targets.
     */
    private String ssid;
    private String password;
    private String token;
    private String mac;

    private final List<ConfigListener> listeners = new CopyOnWriteArrayList<>();
    private int configStatus = CONNECTSTATUS_IDLE;
    private boolean paramsReady = false;
    /**
     * Set as soon as the device reports a config result, even an unparsable one; while true,
     * disconnectAfterConnected2 does not reconnect.
     */
    private boolean resultReceived = false;

    public WifiConfigController() {
        super();
        this.token = "";
        this.password ="";
        this.mac = "";
        this.ssid = "";
    }

    /**
     * Ends a run as failed: removing every pending handler message also cancels the timeout, then
     * each listener gets onConfigError with the target's IDs, address, direct flag and the given
     * code and message.
     */
    private  void notifyConfigError2(String code, String message) {
        log("notifyConfigError() called with: code = [" + code + "], disconnect address = " + target.disconnectAddress);
        handler.removeCallbacksAndMessages(null);
        configStatus = CONNECTSTATUS_CONFIGFAILED;
        if (paramsReady) {
            paramsReady = false;
        }

        synchronized (listeners) {
            List<ConfigListener> listenersMainCopy = new ArrayList<>(listeners);
            for (ConfigListener listener : listenersMainCopy) {
                listener.onConfigError(target.deviceId, target.uuid, target.address, target.isDirect, code, message);
            }
            listenersMainCopy.clear();
        }
    }
    /**
     * A non-direct target is reported to listeners as disconnected right away. A direct target is
     * reconnected only while configStatus is WIFICONNECTED and no config result has arrived; if
     * the state has changed by the time that reconnect succeeds, the link is dropped again through
     * the shared client.
     */
    @Override
    void disconnectAfterConnected2() {
        log("disconnectAfterConnected() called " + "mConfigStatus = " + configStatus);

        if (!target.isDirectly()) {
            notifyDisconnect2();
        } else {
            if (configStatus != CONNECTSTATUS_WIFICONNECTED || resultReceived) {
                return;
            }

            connect(new ConnectCallback() {
                @Override
                public void onConnectSuccess() {
                    Logger.info(TAG, "onConnectSuccess:  mConfigStatus =  " + configStatus);
                    if (configStatus != CONNECTSTATUS_WIFICONNECTED) {
                        BluetoothClientHolder.getInstance().getClient().disconnect(target.disconnectAddress);
                    }
                }

                @Override
                public void onConnectFail(String code, String msg) {
                    Logger.info(TAG, "onConnectFail() called with: msg = [" + msg + "]");
                }
            });
        }
    }

    @Override
    public void onConfigInterrupted() {
        super.onConfigInterrupted();
        // Reports the ErrorCodes entry for code 1 after the base handling.
        notifyConfigError2(ErrorCodes.getMessage(1), ErrorCodes.getDetail(1));
    }

    private void handleErrorCode(int code) {
        Logger.info(TAG,
                "onErrorPrint() called with: code = [" + code + "], disconnect address = " + target.disconnectAddress);
        // The link at disconnectAddress is dropped first, then the handler code itself is looked
        // up in ErrorCodes; for example MSG_PARAMS_ERROR reports entry 400.
        BluetoothClientHolder.getInstance().getClient().disconnect(target.disconnectAddress);
        notifyConfigError2(ErrorCodes.getMessage(code), ErrorCodes.getDetail(code));
    }

    private void notifyConfigSuccess() {
        log("notifyConfigSuccess , listener size = " + listeners.size());
        // startTime is reset to the moment of success, which getStartTime returns afterwards.
        startTime = System.currentTimeMillis();
        handler.removeCallbacksAndMessages(null); // 配网成功后移除无用消息
        configStatus = CONNECTSTATUS_CONFIGSUCCESSED;

        synchronized (listeners) {
            List<ConfigListener> listenersMainCopy = new ArrayList<>(listeners);
            for (ConfigListener listener : listenersMainCopy) {
                listener.onSuccess(target.uuid);
            }
            listenersMainCopy.clear();
        }

        // super.onConfigInterrupted runs only the base handling, not this class's override, so no
        // error is reported after the success.
        super.onConfigInterrupted();
    }

    private void notifyDisconnect2() {
        Logger.info(TAG, "notifyDisconnect() called size = " + listeners.size());
        log("notifyDisconnect() called size = " + listeners.size());
        // Only the timeout is removed here, unlike the error path, so other queued messages are
        // still handled.
        handler.removeMessages(MSG_CONFIG_TIMEOUT);
        configStatus = CONNECTSTATUS_CONFIGFAILED;
        synchronized (listeners) {
            List<ConfigListener> listenersMainCopy = new ArrayList<>(listeners);
            for (ConfigListener listener : listenersMainCopy) {
                listener.onDisconnect(target.deviceId, target.uuid, target.address, false);
            }
            listenersMainCopy.clear();
        }

    }
    /**
     * Sends command 3 with an empty payload and up to 5 retries; its outcome is only logged, and
     * the device's reply is logged under FUN_SENDER_DEVICE_STATUS in handleBusinessResponse.
     */
    private void sendSetupCommand() {
        byte[] bytes = new byte[0];
        Command command = new Command.Builder()
                .setVersion(0)
                .setCommand(FUN_SENDER_DEVICE_STATUS)
                .setPayload(bytes)
                .setLength(0)
                .setSequence(getSequence())
                .setRetries(5)
                .setCallback(new CommandCallback() {
                    @Override
                    public void onCommandSuccess() {
                        Logger.info(TAG, "onCommandSuccess() called");
                    }

                    @Override
                    public void onCommandError(Exception e) {
                        Logger.error(TAG, "onError: " + e.getMessage());
                    }
                }).build();
        sendCommand(command);
    }
    /**
     * Builds a JSON object with keys ssid, pwd and token, adding mac only when it is non-empty.
     */
    private void sendWifiInfo() {
        Map<String, String> info = new HashMap<>();
        info.put("ssid", ssid);
        info.put("pwd", password);
        info.put("token", token);
        if (!TextUtils.isEmpty(mac)) {
            info.put("mac", mac);
        }
        String json = JSON.toJSONString(info);
        // The JSON bytes are combined by ByteUtil.mix with a single zero byte, and the length
        // field follows the size of that result.
        byte[] mixBytes = ByteUtil.mix(StringBytes.toBytes(json), new byte[]{0});
        Command command = new Command.Builder()
                .setVersion(0)
                .setCommand(FUN_SENDER_WIFI_INFO)
                .setPayload(mixBytes)
                .setLength(mixBytes.length)
                .setSequence(getSequence(2))
                .setRetries(2)
                .setCallback(new CommandCallback() {
                    @Override
                    public void onCommandSuccess() {
                        Logger.info(TAG, "onCommandSuccess() called");
                        // A successful write posts MSG_CONFIG_SUCCESS through onWifiInfoSent; a
                        // failed write is only logged, leaving the armed timeout to end the run.
                        onWifiInfoSent();
                    }

                    @Override
                    public void onCommandError(Exception e) {
                        Logger.error(TAG, "onError: " + e.getMessage());
                    }
                }).build();
        sendCommand(command);
    }


    /**
     * Acknowledges a config result report with command 34 and a one-byte payload of 0.
     */
    private void sendConfigResultAck() {
        byte[] bytes = new byte[1];
        bytes[0] = 0;
        Command command = new Command.Builder()
                .setVersion(0)
                .setCommand(FUN_RECEIVE_CONFIG_RESULT)
                .setPayload(bytes)
                .setLength(1)
                .setSequence(getSequence(2))
                .setRetries(2)
                .setCallback(new CommandCallback() {
                    @Override
                    public void onCommandSuccess() {
                        Logger.info(TAG, "onCommandSuccess() called");
                    }

                    @Override
                    public void onCommandError(Exception e) {
                        Logger.error(TAG, "onError: " + e.getMessage());
                    }
                }).build();
        sendCommand(command);
    }


    /**
     * Success is posted rather than notified directly, so notifyConfigSuccess runs from
     * handleMessage; both the write callback and MSG_SEND_WIFI_INFO_SUCCESS lead here.
     */
    private void onWifiInfoSent() {
        handler.sendEmptyMessage(MSG_CONFIG_SUCCESS);
    }

    private void startConfig() {
        // Set before connecting, so a second connectDevice2 call during this attempt is ignored.
        configStatus = CONNECTSTATUS_WIFICONNECTING;

        resetState();
        paramsReady = false;
        if (target.isDirectly()) {
            paramsReady = true;
            ConfigParams params = target.params;
            String ssid = params.ssid;
            String pwd = params.password;
            String token = params.token;
            // A direct target needs a non-empty SSID and token; otherwise MSG_PARAMS_ERROR is
            // posted and no connection is tried. A null password is sent as an empty string.
            if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(token)) {
                handler.sendEmptyMessage(MSG_PARAMS_ERROR);
                return;
            }

            if (pwd == null) pwd = "";

            this.token = token;
            this.ssid = ssid;
            this.password = pwd;
            // The MAC comes from the scan bean in the params; sendWifiInfo includes it only when
            // non-empty.
            this.mac = params.scanBean.mac;

            System.currentTimeMillis();
        }

        // Cleared per attempt so a result from an earlier run does not block the reconnect in
        // disconnectAfterConnected2.
        resultReceived = false;
        connect(new ConnectCallback() {
            @Override
            public void onConnectSuccess() {
                Logger.info(TAG, "onConnectSuccess() called");
                // A non-direct target counts as configured as soon as the link is up; success is
                // reported before the status query is sent.
                if (!target.isDirectly()) {
                    notifyConfigSuccess();
                    sendSetupCommand();
                } else {
                    // For a direct target the Wi-Fi info is sent later, from handleMessage via
                    // MSG_CONNECT_SUCCESS and handlerConnectSuccess.
                    handler.sendEmptyMessage(MSG_CONNECT_SUCCESS);
                }
            }

            @Override
            public void onConnectFail(String code, String msg) {
                Logger.info(TAG, "onConnectFail() called with: msg = [" + msg + "]");
                // The connect failure's own code and message go straight to listeners, without a
                // disconnect call.
                notifyConfigError2(code, msg);
            }
        });

    }


    @Override
    void handleBusinessResponse(BusinessResponse response) {
        Logger.debug(TAG, "handlerBusinessRet: parse = " + response);
        int type = response.type;
        switch (type) {
            // Reply to the Wi-Fi info write: an unparsable reply or a false sendStatus posts
            // MSG_SEND_WIFI_INFO_ERROR, true posts MSG_SEND_WIFI_INFO_SUCCESS, and valid data of
            // another class posts nothing.
            case FUN_SENDER_WIFI_INFO:
                if (!response.data.isValid()) {
                    Logger.error(TAG,"dealWithResponse:FUN_SENDER_WIFI_INFO parse error " + response);
                    handler.sendEmptyMessage(MSG_SEND_WIFI_INFO_ERROR);
                } else {
                    ResponseData data = response.data;
                    if (data instanceof SenderStatusData) {
                        SenderStatusData data1 = (SenderStatusData) data;
                        boolean sendStatus = data1.sendStatus;
                        Logger.info(TAG,"dealWithResponse:FUN_SENDER_WIFI_INFO, sendStatus = " + sendStatus);
                        if (sendStatus) {
                            handler.sendEmptyMessage(MSG_SEND_WIFI_INFO_SUCCESS);
                        } else {
                            handler.sendEmptyMessage(MSG_SEND_WIFI_INFO_ERROR);
                        }
                    }
                }
                break;
            case FUN_RECEIVE_CONFIG_RESULT:
                // Set before validity is checked, so even an unparsable result stops the reconnect
                // in disconnectAfterConnected2.
                resultReceived = true;
                if (!response.data.isValid()) {
                    Logger.error(TAG,"dealWithResponse:FUN_RECEIVE_CONFIG_RESULT parse error " + response);
                } else {
                    ResponseData data = response.data;
                    if (data instanceof ConfigResultData) {
                        ConfigResultData data1 = (ConfigResultData) data;
                        int resultType = data1.type;
                        log("dealWithResponse: FUN_RECEIVE_CONFIG_RESULT type = " + resultType);
                        // Every parsed result is acknowledged before it is mapped; types 1 to 6
                        // each post a matching failure message, and any other type posts nothing
                        // and leaves the timeout running.
                        sendConfigResultAck();
                        if (resultType == 1) {
                            handler.sendEmptyMessage(MSG_WIFI_SSID_NOT_FOUND);
                        } else if (resultType == 2) {
                            handler.sendEmptyMessage(MSG_WIFI_PWD_ERROR);
                        } else if (resultType == 3) {
                            handler.sendEmptyMessage(MSG_WIFI_CONNECT_ROUTER_TIMEOUT);
                        } else if (resultType == 4) {
                            handler.sendEmptyMessage(MSG_WIFI_NETWORK_ERROR);
                        } else if (resultType==5){
                            handler.sendEmptyMessage(MSG_TOKEN_INVALID);
                        } else if (resultType==6){
                            handler.sendEmptyMessage(MSG_SERVER_CONNECT_FAILED);
                        }
                    }
                }
                break;
            case FUN_SENDER_DEVICE_STATUS:
                if (!response.data.isValid()) {
                    Logger.error(TAG,"dealWithResponse:FUN_SENDER_DEVICE_STATUS parse error " + response);
                } else {
                    ResponseData data = response.data;
                    if (data instanceof DeviceStatusData) {
                        DeviceStatusData data1 = (DeviceStatusData) data;
                        Logger.info(TAG,"dealWithResponse:FUN_SENDER_DEVICE_STATUS, statusQueryRet = " + data1.statusQueryRet);
                    }
                }
                break;
        }
    }

    @Override
    public void addListener(ConfigListener listener) {
        if (listener == null) {
            return;
        }
        // contains uses equals, so the same listener is registered once; null is ignored.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void startConfiguration(boolean needCheck,boolean Multi, String devUuid,
                                   int configMode, String devId, String address, String devName, String lightUuid ,
                                   String meshId, ConfigParams params) {
        // needCheck and Multi are not passed on; the other arguments go to the base class
        // unchanged.
        super.startConfiguration(devUuid, configMode, devId, address, devName, lightUuid, meshId, params);
    }

    @Override
    public String getAddress() {
        return target.address;
    }

    @Override
    public String getDeviceId() {
        return target.deviceId;
    }

    @Override
    public int getConfigMode() {
        return target.configMode;
    }


    @Override
    public void connectDevice2() {
        log("connectDevice() called " + this +",address = " + target.disconnectAddress);

        // A call while connecting or in the WIFICONNECTED state is ignored; any other state,
        // including a finished or failed run, clears queued messages, arms a new timeout and
        // starts again.
        if (configStatus == CONNECTSTATUS_WIFICONNECTING || configStatus == CONNECTSTATUS_WIFICONNECTED) {
            Logger.debug(TAG, "connectOrRegisterDevice: already in connecting mConfigStatus = " + configStatus);
        } else {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(MSG_CONFIG_TIMEOUT, CONFIG_TIMEOUT_MS);
            startConfig();
        }
    }

    @Override
    public void onConfigTimeout() {
        super.onConfigTimeout();
        // Reports the ErrorCodes entry for code 113 after the base timeout handling.
        notifyConfigError2(ErrorCodes.getMessage(113), ErrorCodes.getDetail(113));
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public boolean isConfigSuccess() {
        // A success with the device no longer connected becomes the ErrorCodes 209 error; that
        // sets configStatus to CONFIGFAILED, so this call then returns false.
        if (configStatus == CONNECTSTATUS_CONFIGSUCCESSED && !isDeviceConnected()) {
            notifyConfigError2(ErrorCodes.getMessage(209), ErrorCodes.getDetail(209));
        }
        return configStatus == CONNECTSTATUS_CONFIGSUCCESSED;
    }

    @Override
    public boolean handleMessage(Message msg) {
        log("handleMessage: msg.what = " + msg.what + ", codeMsg = " + ErrorCodes.getName(msg.what));
        switch (msg.what) {
            // These failure codes, including the bare values 112 and 406, all end the run through
            // handleErrorCode with msg.what as the code.
            case MSG_CONFIG_TIMEOUT:
            case 112:
            case MSG_PARAMS_ERROR:
            case MSG_SEND_WIFI_INFO_ERROR:
            case 406:
            case MSG_WIFI_SSID_NOT_FOUND:
            case MSG_WIFI_PWD_ERROR:
            case MSG_WIFI_CONNECT_ROUTER_TIMEOUT:
            case MSG_WIFI_NETWORK_ERROR:
            case MSG_TOKEN_INVALID:
            case MSG_SERVER_CONNECT_FAILED:
                handleErrorCode(msg.what);
                break;
            case MSG_SEND_WIFI_INFO_SUCCESS:
                onWifiInfoSent();
                break;
            case 403:
                // consumed without action
                break;
            case MSG_CONFIG_SUCCESS:
                notifyConfigSuccess();
                break;
            case MSG_CONNECT_SUCCESS:
                handlerConnectSuccess();
                break;
            // Unlisted codes, such as MSG_CANCEL_CONFIG from cancelConfig, go to the base class's
            // handleMessage.
            default:
                return super.handleMessage(msg);
        }

        // Returning false tells Android's Handler that further handling is wanted, so its own
        // handleMessage runs as well.
        return false;
    }

    @Override
    public boolean isConnecting() {
        // Only the connecting state counts; SENDING_WIFI_INFO does not, and connectDevice2 does
        // not treat it as busy either.
        return configStatus == CONNECTSTATUS_WIFICONNECTING;
    }

    @Override
    public void cancelConfig() {
        // Cancelling is queued as MSG_CANCEL_CONFIG, which handleMessage hands to the base class.
        handler.sendEmptyMessage(MSG_CANCEL_CONFIG);
    }

    private void handlerConnectSuccess() {
        // Reached only for direct targets, after MSG_CONNECT_SUCCESS; the state marks the send
        // step before the JSON is written.
        configStatus = CONNECTSTATUS_SENDING_WIFI_INFO;
        sendWifiInfo();
    }
}
