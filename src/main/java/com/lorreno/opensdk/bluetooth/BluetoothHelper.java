/*
 * Runs Bluetooth LE Wi-Fi provisioning of one device and reports the outcome to a caller's
 * Handler. startScan stores the run's parameters, checks the network and the adapter, starts a
 * one-minute timer, then either connects to a cached device or scans for one whose advertised name
 * matches deviceBleName. Once connected, gattCallback discovers the service, enables
 * notifications, and drives a three-step exchange through writeHandle: the app's ECC public key in
 * plaintext, then an encrypted device-info request once a shared secret exists, then encrypted
 * Wi-Fi settings. Replies arrive in onCharacteristicChanged, are decrypted once the secret exists,
 * and are dispatched on their "cmdH_cmdL" value. Writes over 17 bytes are framed into a queue and
 * sent one packet per successful write callback. The success, failure and timeout paths call
 * disconnect, which resets all session state.
 */
package com.lorreno.opensdk.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.lorreno.common.log.LCLogger;
import com.lorreno.opensdk.burypoint.BuryPointManager;
import com.lorreno.opensdk.data.BuryPointData;
import com.lorreno.opensdk.data.DeviceConfig2;
import com.lorreno.opensdk.utils.BleDecoder;
import com.lorreno.opensdk.utils.CipherUtils;
import com.lorreno.opensdk.utils.EccKeyUtils;
import com.lorreno.opensdk.utils.HexConverter;
import com.lorreno.opensdk.utils.NetworkUtils;
import com.lorreno.opensdk.utils.PacketWriter;
import com.lorreno.opensdk.utils.ResponseParser;
import com.lorreno.opensdk.utils.StringUtils;
import com.lorreno.opensdk.utils.WifiPayloadBuilder;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 蓝牙配网帮助类
 */
public class BluetoothHelper {

    private static final String TAG = "LCOpenSDK-BluetoothHelper";
    /**
     * 60,000 ms (1 × 60 × 1000) for the whole run; the timer ticks every second, but only onFinish
     * does anything.
     */
    private static final int TIME_OUT = 1 * 60 * 1000;
    private Context mContext;
    /**
     * Both the write and the notify characteristic are looked up under this service, again on
     * every write, so a device without it fails in onServicesDiscovered before anything is
     * written.
     */
    private String service_uuid = "0000fdd0-0000-1000-8000-00805f9b34fb"; //服务的uuid
    private String characteristic_write_uuid = "0000fd01-0000-1000-8000-00805f9b34fb";//写特征的uuid
    private String characteristic_notify_uuid = "0000fd02-0000-1000-8000-00805f9b34fb"; //通知特征的uuid
    /**
     * Descriptor on the notify characteristic that is given ENABLE_NOTIFICATION_VALUE; a
     * successful write of it is what starts the key exchange in onDescriptorWrite.
     */
    private String uuid_client_characteristic_config_descriptor = "00002902-0000-1000-8000-00805f9b34fb";//通知特征的描述uuid
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * App key pair, generated fresh by initEccPublicKey each time the exchange starts and cleared
     * by disconnect.
     */
    private ECPublicKey publicKey4A; //App的 ECC公钥
    private ECPrivateKey privateKey4A;
    /**
     * Parsed from the CMD_GET_EC_ENCRYPTION reply; together with sharedSecret it decides whether
     * incoming notifications are decrypted.
     */
    private ECPublicKey publicKey4B; //设备B的ECC公钥
    /**
     * Produced by EccKeyUtils.computeSharedSecret from privateKey4A and publicKey4B; null until
     * the device key arrives and null again after disconnect.
     */
    private byte[] sharedSecret; //密钥
    /**
     * Payload bytes per packet before PacketWriter framing; a 40-byte message becomes three
     * packets of 17, 17 and 6 bytes.
     */
    private int DEFAULT_WRITE_DATA_SPLIT_COUNT = 17;

    /**
     * Replaced by each GATT callback; writeData and write dereference it directly, so they only
     * work after a connection has reported in.
     */
    private BluetoothGatt bluetoothGatt;

    /**
     * Hex string; HexConverter.hexToBytes turns it into the third argument of every CipherUtils
     * encrypt and decrypt call, so both sides must agree on it.
     */
    private String productId = "";
    private String wifiName = "";
    private String wifiPwd = "";
    /**
     * Name the scan must match exactly; it is empty when no device id is given, and because
     * results with empty names are skipped, an empty value matches nothing.
     */
    private String deviceBleName = "";

    /**
     * Step selectors for writeHandle, used in this order: 0x00 when the descriptor write succeeds,
     * 0x10 once the shared secret exists, 0x11 after the device-info reply.
     */
    public static final int WRITE_TYPE_GET_EC_ENCRYPTION = 0x00;
    public static final int WRITE_TYPE_GET_DEVICE_INFO = 0x10;
    public static final int WRITE_TYPE_SET_WIFI_CONFIG = 0x11;

    /**
     * Receives what 0 on success; what -1 on failure, disconnection, timeout or disabled
     * Bluetooth; and what 2 with obj 1005 when the network is unavailable.
     */
    private Handler mHandler;
    /**
     * Set by scanBluetooth and connectDeviceBle and cleared only by disconnect; while either is
     * true, startScan does nothing.
     */
    private volatile boolean isScaning;
    private volatile boolean isConnecting;
    /**
     * Device from the last matching scan result; startScan connects to it directly, skipping the
     * scan, until disconnect clears it.
     */
    private BluetoothDevice bluetoothDevice;

    /**
     * Started by startScan once all preliminary checks pass; if nothing calls stop within
     * TIME_OUT, onFinish tears the connection down and reports failure.
     */
    private CountDownTimer cdt = new CountDownTimer(TIME_OUT, 1000) {

        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            LCLogger.i(TAG, "CountDownTimer onFinish");
            // Teardown comes before the failure report, so the queue, keys and flags are already
            // reset when the caller hears of the timeout.
            disconnect();
            if (mHandler != null) {
                //时间结束 表示超时，置结束步骤为失败
                BuryPointManager.getInstance().reportBuryData(
                        BuryPointData.getInstance()
                                .setEventId(DeviceConfig2.ConfigMode.BlueTooth.name())
                                .setStep(DeviceConfig2.ConfigStep.End.name())
                                .setResult(DeviceConfig2.ConfigResult.failure.name())
                                .setFailDesc("time_out")
                                .addDealTime(System.currentTimeMillis() - (BuryPointData.getInstance().getBeginTime()))
                                .setBeginTime(System.currentTimeMillis()));
                Message msg = mHandler.obtainMessage();
                // -1 is the same code reportFailure sends, so from what alone the caller cannot
                // tell a timeout from another failure.
                msg.what = -1;
                msg.sendToTarget();
            }
        }
    };

    /**
     * Only looks up the default adapter; the other methods dereference mBluetoothAdapter without a
     * check, so they need a device that has Bluetooth.
     */
    public BluetoothHelper() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            LCLogger.i(TAG, "bluetooth is unaliable");
            return;
        }
    }

    /**
     * 开始扫描
     *
     * @param deviceId   设备SN
     * @param productId  产品ID
     * @param wifiName   wifi名称
     * @param wifiPwd    Wi-Fi密码
     */
    public void startScan(Context context, String deviceId, String productId, String wifiName, String wifiPwd, Handler mHandler) {
        mContext = context;
        // The name is "DAP" followed by whatever StringUtils.getLastFourStr returns for deviceId;
        // a null or empty id gives "", which no scan result can match.
        deviceBleName = TextUtils.isEmpty(deviceId) ? "" : "DAP" + StringUtils.getLastFourStr(deviceId);
        this.productId = productId;
        this.wifiName = wifiName;
        this.wifiPwd = wifiPwd;
        // The handler is stored before the checks below because each of them reports through it.
        this.mHandler = mHandler;

         //开始配网，上报开始步骤
        BuryPointManager.getInstance().reportBuryData(
                BuryPointData.getInstance().reset()
                        .setEventId(DeviceConfig2.ConfigMode.BlueTooth.name())
                        .setStep(DeviceConfig2.ConfigStep.Start.name())
                        .setDid(deviceId)
                        .setPid(productId)
                        .setBeginTime(System.currentTimeMillis()));

        Context context1 = context;
        // The checks run in order: network, then adapter state, then busy flags; an early return
        // happens before cdt.start, so a rejected call leaves no timer running.
        if (!NetworkUtils.isNetworkAvailable(context1)) {
            // Nothing has started yet, so this only notifies the caller; no teardown is needed.
            mHandler.obtainMessage(2, Integer.valueOf(1005)).sendToTarget();
            return;
        }

        //蓝牙不可用
        if (!mBluetoothAdapter.isEnabled()) {
            // enable() only asks the adapter to turn on, and this call still ends with what -1;
            // the caller must call startScan again once Bluetooth is on.
            mBluetoothAdapter.enable();
            LCLogger.i(TAG, "bluetooth is not enable");
            //you have to open bluetooth before scan device
            mHandler.obtainMessage(-1).sendToTarget();
            return;
        }

        //蓝牙真正可用
        //检测当前蓝牙连接或者扫描状态
        if (!isConnecting && !isScaning) {
            //蓝牙连接前置检查未失败，开始计时
            cdt.start();
            LCLogger.i(TAG, "startScan  bluetoothDevice:" + bluetoothDevice);
            // The cached device survives only until disconnect, which every success, failure and
            // timeout path runs.
            if (bluetoothDevice != null) {
                //扫描结果已存在，直接连接设备蓝牙
                connectDeviceBle(bluetoothDevice.getAddress());
            } else {
                //扫描蓝牙设备
                scanBluetooth();
            }
        } else {
            // A call during a scan or connection is ignored without a handler message, and the
            // running timer keeps its original deadline.
            LCLogger.i(TAG, "bluetooth startScan isConnecting:" + isConnecting + ",isScaning:" + isScaning);
        }
    }

    /**
     * 检查已配的设备
     */
    public BluetoothDevice checkBondedDevice(String deviceBleName) {
        LCLogger.i(TAG, "checkBondedDevice deviceBleName:" + deviceBleName);
        //精确找到对应设备
        if (TextUtils.isEmpty(deviceBleName)) {
            return null;
        }
        // Searches the paired list, not scan results; the first device whose name equals
        // deviceBleName is returned, and a null device name never matches because equals is called
        // on deviceBleName.
        Set<BluetoothDevice> bondedDevices = mBluetoothAdapter.getBondedDevices();
        if (bondedDevices != null && bondedDevices.size() > 0) {
            for (BluetoothDevice device : bondedDevices) {
                System.out.println(device);
                if (deviceBleName.equals(device.getName())) {
                    return device;
                }
            }
        }
        return null;
    }

    //bluetooth method start------------------------------------------
    //扫描蓝牙
    private void scanBluetooth() {
        LCLogger.i(TAG, "scanBluetooth");
        BuryPointManager.getInstance().reportBuryData(
                BuryPointData.getInstance()
                        .setEventId(DeviceConfig2.ConfigMode.BlueTooth.name())
                        .setStep(DeviceConfig2.ConfigStep.Scan.name())
                        .addDealTime(System.currentTimeMillis() - (BuryPointData.getInstance().getBeginTime()))
                        .setBeginTime(System.currentTimeMillis()));

        // Set before the scan starts so a second startScan is ignored meanwhile; the scan callback
        // never clears it, only disconnect does.
        isScaning = true;
        mBluetoothAdapter.getBluetoothLeScanner().startScan(scanCallback);
    }

    /**
     * Called for each advertisement until a name match stops the scan; non-matching results are
     * only logged.
     */
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            BluetoothDevice bluetoothDevice = result.getDevice();
            LCLogger.i(TAG, "onScanResult:" + "," + "device:" + bluetoothDevice.getName() + "," + "address:" + bluetoothDevice.getAddress() + ",deviceBleName:" + deviceBleName);
            //匹配设备，不为空保证指针不为空，不为null作为保证获取到数据
            if (bluetoothDevice != null && bluetoothDevice != null && !TextUtils.isEmpty(bluetoothDevice.getName()) && !bluetoothDevice.getName().equals("null")) {
                LCLogger.i(TAG, "device:" + bluetoothDevice.getAddress() + "  " + bluetoothDevice.getName() + "  ,deviceBleName:" + deviceBleName);
                // Exact, case-sensitive comparison; empty names and the literal text "null" were
                // already filtered out by the check above.
                if (bluetoothDevice.getName().equals(deviceBleName)) {
                    // Stopping first prevents further results from starting another connect;
                    // connectDeviceBle also ignores calls while isConnecting is true.
                    mBluetoothAdapter.getBluetoothLeScanner().stopScan(this);
                    //每次都对 device 重新赋值
                    BluetoothHelper.this.bluetoothDevice = bluetoothDevice;
                    connectDeviceBle(bluetoothDevice.getAddress());
                }
            }
        }
    };

    /**
     * 配对指定address的蓝牙 支持 BLE Classic蓝牙
     *
     * @param address 蓝牙的MAC地址，一般是手机上获取的
     */
    public void bond(String address) {
        // createBond is invoked through reflection; any exception is printed and swallowed, so the
        // caller gets no indication of the result.
        try {
            //获取设备
            BluetoothDevice btDevice = mBluetoothAdapter.getRemoteDevice(address);
            LCLogger.i(TAG, "开始配对");
            Method creMethod = BluetoothDevice.class
                    .getMethod("createBond");
            creMethod.invoke(btDevice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * synchronized plus the isConnecting check allow a single connectGatt per run; a repeated call
     * still records a Connect analytics step before it returns.
     */
    public synchronized void connectDeviceBle(String address) {
        LCLogger.i(TAG, "connectDeviceBle:" + address + "  ," + isConnecting);
        BuryPointManager.getInstance().reportBuryData(
                BuryPointData.getInstance()
                        .setEventId(DeviceConfig2.ConfigMode.BlueTooth.name())
                        .setStep(DeviceConfig2.ConfigStep.Connect.name())
                        .addDealTime(System.currentTimeMillis() - (BuryPointData.getInstance().getBeginTime()))
                        .setBeginTime(System.currentTimeMillis()));
        //判断是否在连接中，如果不在连接中，则允许连接
        if (isConnecting) {
            return;
        }
        isConnecting = true;
        try {
            // 1. initialize BluetoothGatt
            BluetoothDevice btDevice = mBluetoothAdapter.getRemoteDevice(address);
            // autoConnect false with LE transport; every later event arrives in gattCallback. If
            // this throws, isConnecting stays true and only the timer ends the run.
            btDevice.connectGatt(mContext, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在连接状态发生改变时会回调该方法：onConnectionStateChange；
     * 连接状态发生改变包括：扫描连接不成功、连接成功断开、配对成功等
     * onCharacteristicWrite方法是BluetoothLE在进行写的时候返回的是否写成功的一个方法，也就是看你向蓝牙写的指令是否发送成功了
     */
    BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // Keeps the latest gatt so writeData, write and disconnect act on this connection.
            bluetoothGatt = gatt;
            Log.d(TAG, "BluetoothGattCallback：onConnectionStateChange-->" + "status：" + status + "操作成功；"
                    + " newState：" + newState);
            if (newState == BluetoothGatt.STATE_CONNECTED) {
                //3.连接上设备，需要 discoverServices  才能获取到真正服务列表
                LCLogger.i(TAG, "设备连接上 开始扫描服务");
                // getService works only after discovery; its result arrives in
                // onServicesDiscovered.
                gatt.discoverServices();
            }
            // Any disconnection reported here, whatever the status, ends the run through
            // reportFailure.
            if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                LCLogger.i(TAG, "连接断开");
                reportFailure();
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic,
                                         int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            Log.d(TAG, "BluetoothGattCallback：onCharacteristicRead-->" + "status：" + status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic,
                                          int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            Log.d(TAG, "BluetoothGattCallback：onCharacteristicWrite-->" + "status：" + status+","+totalNum+","+queue.size());


            if (status == BluetoothGatt.GATT_SUCCESS) {
                //写入成功
                if(totalNum-queue.size()<totalNum){
                    write();
                }
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt,
                                     BluetoothGattDescriptor descriptor,
                                     int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            Log.d(TAG, "BluetoothGattCallback：onDescriptorRead-->" + "status：" + status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt,
                                      BluetoothGattDescriptor descriptor,
                                      int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            Log.d(TAG, "BluetoothGattCallback：onDescriptorWrite-->" + "status：" + status);
            // Success here means the device will send notifications, so the key exchange can
            // begin; a failed status sends nothing and leaves the run to the timer.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                //写入标签成功之后 开始进行加密通信 获取设备加密公钥
                writeHandle(WRITE_TYPE_GET_EC_ENCRYPTION);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            bluetoothGatt = gatt;
            Log.d(TAG, "onServicesDiscovered：" + "->" + "status：" + status);
            // A non-success discovery status is not reported, so such a run ends only at the
            // timeout.
            if (status == gatt.GATT_SUCCESS) {
                //获取服务service
                BluetoothGattService service = gatt.getService(UUID.fromString(service_uuid));
                if (service != null) {
                    try {
                        List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                        for (BluetoothGattCharacteristic c : characteristics) {
                            Log.d(TAG, "onServicesDiscovered：characteristic->" + c.getUuid() + "," + c.getWriteType() + "," + c.getProperties());
                        }
                        //获取看特征characteristic
                        BluetoothGattCharacteristic characteristicNotification = service.getCharacteristic(UUID.fromString(characteristic_notify_uuid));

                        BluetoothGattCharacteristic characteristicWrite = service.getCharacteristic(UUID.fromString(characteristic_write_uuid));
                        if (characteristicNotification != null && characteristicWrite != null) {
                            // Registers local delivery only; a false result skips the descriptor
                            // write and the exchange never starts.
                            boolean notification = gatt.setCharacteristicNotification(characteristicNotification, true);
                            Log.d(TAG, "onServicesDiscovered：" + "->" + "characteristicNotification：" + notification);

                            if (notification) {
                                //因为作为BLE从设备（Gatt Server）向主设备（Gatt client）发送通知（或者指示）时，BLE从设备在发送前，先检查BLE主设备是否允许自己发送
                                //必须按gatt文档中要求写入描述
                                BluetoothGattDescriptor descriptor = characteristicNotification.getDescriptor(UUID.fromString(uuid_client_characteristic_config_descriptor));
                                if (descriptor != null) {
                                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                    // The outcome arrives in onDescriptorWrite, which sends the
                                    // first message.
                                    boolean writeDescriptorResult = gatt.writeDescriptor(descriptor);
                                    Log.d(TAG, "onServicesDiscovered：" + "->" + "writeDescriptor：" + writeDescriptorResult);
                                } else {
                                    // onFailed only logs, so these branches neither notify the
                                    // handler nor disconnect; the run ends at the timeout.
                                    onFailed("descriptor is null");
                                }
                            } else {
                                onFailed("notification is false");
                            }
                        } else {
                            onFailed("notify or write is null !" + characteristicNotification + "   write" + characteristicWrite);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    onFailed("service is null");
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);

            byte[] value = characteristic.getValue();
            LCLogger.i(TAG, "onCharacteristicChanged:" + Arrays.toString(value));

            try {
                byte[] productIdBytes = HexConverter.hexToBytes(productId);
                // A null or empty decode result is dropped, and the code waits for the next
                // notification.
                byte[] decode = BleDecoder.getInstance().decode(value);
                if (decode == null || decode.length <= 0) {
                    return;
                }
                //获取设备B公钥阶段，他应该是明文，不用解密
                byte[] dataBytes = null;
                // Before the secret exists, replies are used as they arrive; afterwards the
                // decoded bytes are read as UTF-8 hex text, turned into bytes, and decrypted with
                // sharedSecret and the productId bytes.
                if (publicKey4B == null || sharedSecret == null) {
                    //密钥还没有生成
                    dataBytes = decode;
                } else {
                    //已经有设备B的公钥 有密钥则解密
                    dataBytes = CipherUtils.decrypt(CipherUtils.hexToBytes(new String(decode, "UTF-8")),
                            sharedSecret, productIdBytes);
                }

                // The parsed map is dispatched on its "cmdH_cmdL" value; any value matching none
                // of the three commands is ignored.
                HashMap<String, String> dataMap = ResponseParser.parse(dataBytes);
                LCLogger.i(TAG, "onCharacteristicChanged KEY_METHOD_TYPE:" + dataMap.containsKey("cmdH_cmdL") + "   ,dataMap" + dataMap.containsKey("cmdH_cmdL"));

                if (ResponseParser.CMD_GET_EC_ENCRYPTION.equals(dataMap.get("cmdH_cmdL"))) {
                    // Error "01" logs and abandons this reply without notifying the handler, so
                    // the timeout ends the run.
                    if (dataMap.containsKey(ResponseParser.KEY_ERROR_CODE) && "01".equals(dataMap.get(ResponseParser.KEY_ERROR_CODE))) {
                        // 返回错误码，API请求失败
                        onFailed("01");
                        return;
                    }
                    LCLogger.i(TAG, "onCharacteristicChanged KEY_METHOD_TYPE:" + dataMap.containsKey(ResponseParser.KEY_EC_PUBLIC_KEY));
                    if (dataMap.containsKey(ResponseParser.KEY_EC_PUBLIC_KEY)) {
                        LCLogger.i(TAG, "resp GET_EC_ENCRYPTION_PUBLICKEY success");
                        String publicKeyHex = dataMap.get(ResponseParser.KEY_EC_PUBLIC_KEY);
                        // 128 hex digits split into two 64-digit halves, the X and Y coordinates,
                        // each parsed in base 16. Any other length is silently ignored, and the
                        // exchange stalls until the timeout.
                        if (!TextUtils.isEmpty(publicKeyHex) && publicKeyHex.length() == 128) {
                            //得到设备B 的公钥
                            String publicKeyX = publicKeyHex.substring(0, 64);
                            String publicKeyY = publicKeyHex.substring(64);
                            publicKey4B = EccKeyUtils.createPublicKey(new BigInteger(publicKeyX, 16), new BigInteger(publicKeyY, 16));
                            //利用私钥与设备B的公钥得到密钥
                            sharedSecret = EccKeyUtils.computeSharedSecret(privateKey4A, publicKey4B);
                            if (sharedSecret != null) {
                                writeHandle(WRITE_TYPE_GET_DEVICE_INFO);
                            }
                        }
                    }
                } else if (ResponseParser.CMD_GET_DEVICE_INFO.equals(dataMap.get("cmdH_cmdL"))) {
                    LCLogger.i(TAG, "resp GET_DEVICE_INFO success");
                    // Device-info fields are only logged after hex-to-text conversion; none of
                    // them is checked, and the Wi-Fi step follows whenever this reply arrives.
                    if (dataMap.containsKey(ResponseParser.KEY_PID)) {
                        String pid = dataMap.get(ResponseParser.KEY_PID);
                        LCLogger.i(TAG, "pid" + HexConverter.hexToString(pid));
                    }

                    if (dataMap.containsKey(ResponseParser.KEY_DEVICE_SN)) {
                        String DeviceSn = dataMap.get(ResponseParser.KEY_DEVICE_SN);
                        LCLogger.i(TAG, " DeviceSn:" + HexConverter.hexToString(DeviceSn));
                    }

                    if (dataMap.containsKey(ResponseParser.KEY_TOKEN)) {
                        String token = dataMap.get(ResponseParser.KEY_TOKEN);
                        LCLogger.i(TAG, " Token:" + HexConverter.hexToString(token));
                    }
                    //开始设置wifi
                    writeHandle(WRITE_TYPE_SET_WIFI_CONFIG);
                } else if (ResponseParser.CMD_SET_WIFI_CONFIG.equals(dataMap.get("cmdH_cmdL"))) {
                    LCLogger.i(TAG, "resp SET_WIFI_CONFIG success" + dataMap.get("cmdH_cmdL") + "SET_WIFI_CONFIG:" + ResponseParser.CMD_SET_WIFI_CONFIG);
                    // Only error code "01" counts as failure; a missing code or any other value is
                    // treated as success.
                    if (dataMap.containsKey(ResponseParser.KEY_ERROR_CODE) && "01".equals(dataMap.get(ResponseParser.KEY_ERROR_CODE))) {
                        //此步失败，标记结束步骤为失败
                        BuryPointManager.getInstance().reportBuryData(
                                BuryPointData.getInstance()
                                        .setEventId(DeviceConfig2.ConfigMode.BlueTooth.name())
                                        .setStep(DeviceConfig2.ConfigStep.End.name())
                                        .setResult(DeviceConfig2.ConfigResult.failure.name())
                                        .setFailDesc("set_wifi_config_error")
                                        .addDealTime(System.currentTimeMillis() - (BuryPointData.getInstance().getBeginTime()))
                                        .setBeginTime(System.currentTimeMillis()));
                        reportFailure();
                    } else {
                        //此步成功，标记结束步骤为成功
                        BuryPointManager.getInstance().reportBuryData(
                                BuryPointData.getInstance()
                                        .setEventId(DeviceConfig2.ConfigMode.BlueTooth.name())
                                        .setStep(DeviceConfig2.ConfigStep.End.name())
                                        .setResult(DeviceConfig2.ConfigResult.success.name())
                                        .addDealTime(System.currentTimeMillis() - (BuryPointData.getInstance().getBeginTime()))
                                        .setBeginTime(System.currentTimeMillis()));
                        if (mHandler != null) {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 0;
                            msg.sendToTarget();
                        }
                        // stop runs after the success message and cancels the timer, so onFinish
                        // cannot report a failure afterwards.
                        stop();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while decoding, decrypting or parsing ends the run as a failure,
                // unlike the branches that only log.
                reportFailure();
            }
        }

    };
    //bluetooth method end------------------------------------------

    /**
     * write
     *
     * @param writeType
     */
    public void writeHandle(int writeType) {
        try {
            Log.d(TAG, "writeHandle：->type：" + writeType);
            // A type other than the three constants sends nothing; an exception in any branch goes
            // to reportFailure.
            switch (writeType) {
                case WRITE_TYPE_GET_EC_ENCRYPTION:
                    // A new key pair replaces any earlier one each time the exchange starts.
                    initEccPublicKey();
                    Log.d(TAG, "writeHandle：WRITE_TYPE_GET_EC_ENCRYPTION->publicKey length：" + (publicKey4A.getW().getAffineX().toString(16) + publicKey4A.getW().getAffineY().toString(16)).length());
                    // Sent unencrypted because the device has no shared secret yet.
                    writeData(HexConverter.encodePublicKey(publicKey4A));
                    break;
                case WRITE_TYPE_GET_DEVICE_INFO:
                    Log.d(TAG, "writeHandle：WRITE_TYPE_GET_DEVICE_INFO->sharedSecret：" + sharedSecret);
                    // Without a shared secret this step sends nothing and reports nothing.
                    if (sharedSecret != null) {
                        //使用生成的密钥加密数据
                        String data = CipherUtils.bytesToHex(CipherUtils.encrypt(WifiPayloadBuilder.buildDeviceInfoPayload(),
                                sharedSecret, HexConverter.hexToBytes(productId)));
                        // Every newline is removed before the text's bytes are written.
                        String result = data.replace("\n", "");
                        writeData(result.getBytes());
                    }
                    break;
                case WRITE_TYPE_SET_WIFI_CONFIG:
                    Log.d(TAG, "writeHandle：WRITE_TYPE_SET_WIFI_CONFIG->sharedSecret：" + sharedSecret);
                    //使用生成的密钥加密数据
                    String data = CipherUtils.encryptToString(WifiPayloadBuilder.buildWifiPayload(wifiName, wifiPwd),
                            sharedSecret, HexConverter.hexToBytes(productId));
                    // Newlines are removed only when the string ends with one; the bytes sent use
                    // the platform's default charset.
                    String result = data.endsWith("\n") ? data.replace("\n", "") : data;
                    writeData(result.getBytes());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            reportFailure();
        }
    }

    /**
     * Only writes a log line; the handler is not told, and the connection stays open until the
     * timeout.
     */
    private void onFailed(String content) {
        LCLogger.i(TAG, "onFailed content:" + content);
    }

    /**
     * Shared failure path: what -1 to the caller, then a full teardown through stop.
     */
    private void reportFailure() {
        if (mHandler != null) {
            mHandler.obtainMessage(-1).sendToTarget();
        }
        stop();
    }


    //初始化一对ecc密钥
    private void initEccPublicKey() throws Exception {
        LCLogger.i(TAG, "initEccPublicKey  start");
        ECPublicKey publicKey4A = null;
        ECPrivateKey privateKey4A = null;

        BuryPointManager.getInstance().reportBuryData(
                BuryPointData.getInstance()
                        .setEventId(DeviceConfig2.ConfigMode.BlueTooth.name())
                        .setStep(DeviceConfig2.ConfigStep.Config.name())
                        .addDealTime(System.currentTimeMillis() - (BuryPointData.getInstance().getBeginTime()))
                        .setBeginTime(System.currentTimeMillis()));
        // BigInteger.toString(16) drops leading zeros, so a coordinate whose hex form begins with
        // 0 yields 63 digits or fewer, and the total falls short of 128. Such a pair is
        // regenerated until both halves give 64 digits, which matches the 128-digit form the
        // device's key is checked against.
        do {
            Map<String, Object> keyPairs = EccKeyUtils.generateKeyPair();
            publicKey4A = EccKeyUtils.getPublicKey(keyPairs);
            privateKey4A = EccKeyUtils.getPrivateKey(keyPairs);
            //保证公钥长度正确
        }   while ( (publicKey4A.getW().getAffineX().toString(16)+publicKey4A.getW().getAffineY().toString(16)).length() != 128);

        this.publicKey4A = publicKey4A;
        this.privateKey4A = privateKey4A;
        LCLogger.i(TAG, "initEccPublicKey  end  x:" + this.publicKey4A.getW().getAffineX().toString(16));
        LCLogger.i(TAG, "initEccPublicKey  end  y:" + this.publicKey4A.getW().getAffineY().toString(16));
    }

    /**
     * Framed packets of the current split message; write sends and removes the head, and
     * onCharacteristicWrite drains the rest one per callback.
     */
    private List<ByteArrayOutputStream> queue = new ArrayList<>();

    /**
     * Packet count of the last split message; onCharacteristicWrite compares it with queue.size()
     * to decide whether packets remain.
     */
    private int totalNum;

    /**
     * 写入特征
     */
    private void writeData(byte[] bytes) throws Exception {
        //发送数据的时候需要设置一下分包的方式
        //官方规定一次性发送的数据大小不能超过20

        //限制大小 17
        LCLogger.i(TAG, "writeCharacter:" + bytes.length);
        LCLogger.i(TAG, "writeCharacter data:" + Arrays.toString(bytes));
        // Messages of 17 bytes or fewer go as one packet marked 5 with no queue; longer ones are
        // split.
        if (bytes.length > DEFAULT_WRITE_DATA_SPLIT_COUNT) {
            // Ceiling division: 40 bytes gives 40 % 17 = 6 ≠ 0, so 40 / 17 + 1 = 3 packets; 34
            // bytes gives exactly 2.
            if (bytes.length % DEFAULT_WRITE_DATA_SPLIT_COUNT != 0) {
                totalNum = bytes.length / DEFAULT_WRITE_DATA_SPLIT_COUNT + 1;
            } else {
                totalNum = bytes.length / DEFAULT_WRITE_DATA_SPLIT_COUNT;
            }
            LCLogger.i(TAG, "writeData total num:" + totalNum);
            for (int i = 0; i < totalNum; i++) {
                byte[] splitData;
                int maxIndex = totalNum - 1;
                //分包标记：1 首包，2 中间包，4 末包
                int status = 2;
                if (i == maxIndex) {
                    // The last chunk takes the remainder: for 40 bytes, i = 2 copies 40 − 34 = 6
                    // bytes starting at offset 34.
                    splitData = new byte[bytes.length - DEFAULT_WRITE_DATA_SPLIT_COUNT * i];
                    System.arraycopy(bytes, i * DEFAULT_WRITE_DATA_SPLIT_COUNT, splitData, 0, bytes.length - DEFAULT_WRITE_DATA_SPLIT_COUNT * i);
                } else {
                    splitData = new byte[DEFAULT_WRITE_DATA_SPLIT_COUNT];
                    System.arraycopy(bytes, i * DEFAULT_WRITE_DATA_SPLIT_COUNT, splitData, 0, DEFAULT_WRITE_DATA_SPLIT_COUNT);
                }

                // i == 0 is tested first, so a two-packet message is marked 1 then 4; because this
                // path needs more than 17 bytes, there are always at least two packets.
                if (i == 0) {
                    status = 1;
                } else if (i == totalNum - 1) {
                    status = 4;
                }

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
                PacketWriter.writePacket(byteArrayOutputStream, dataOutputStream, status, splitData);
                queue.add(byteArrayOutputStream);
            }
            // Only the head is sent now; each further packet waits for a successful
            // onCharacteristicWrite, so writes never overlap.
            write();
        } else {
            //获取服务service
            BluetoothGattService service = bluetoothGatt.getService(UUID.fromString(service_uuid));
            //获取看特征characteristic
            BluetoothGattCharacteristic characteristicWrite = service.getCharacteristic(UUID.fromString(characteristic_write_uuid));

            Log.d(TAG, "onServicesDiscovered：" + "characteristic->" + characteristicWrite.getUuid() + "," + characteristicWrite.getWriteType() + "," + characteristicWrite.getProperties());

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            //5 表示不分包的完整包
            PacketWriter.writePacket(byteArrayOutputStream, dataOutputStream, 5, bytes);

            // This path leaves the queue empty, so the write callback sends nothing more.
            characteristicWrite.setValue(byteArrayOutputStream.toByteArray());

            //写入完成后会回调onCharacteristicWrite()方法
            boolean isWrite = bluetoothGatt.writeCharacteristic(characteristicWrite);
            LCLogger.i(TAG, "writeCharacteristic:" + isWrite);
        }
    }

    private void write() {
        //获取服务service
        BluetoothGattService service = bluetoothGatt.getService(UUID.fromString(service_uuid));
        //获取看特征characteristic
        BluetoothGattCharacteristic characteristicWrite = service.getCharacteristic(UUID.fromString(characteristic_write_uuid));

        Log.d(TAG, "onServicesDiscovered：" + "characteristic->position:0  ," + characteristicWrite.getUuid() + "," + characteristicWrite.getWriteType() + "," + characteristicWrite.getProperties());

        characteristicWrite.setValue(queue.get(0).toByteArray());
        LCLogger.i(TAG, "writeCharacteristic data :" + Arrays.toString(characteristicWrite.getValue()));
        //写入完成后会回调onCharacteristicWrite()方法
        boolean isWrite = bluetoothGatt.writeCharacteristic(characteristicWrite);
        // The head is removed right after the write is issued, so the next callback sends the
        // following packet.
        queue.remove(0);
        LCLogger.i(TAG, "writeCharacteristic isWrite:" + isWrite + "," + bluetoothGatt.getDevice() + "," + bluetoothGatt.getServices());
    }

    /**
     * 断开连接
     */
    private void disconnect() {
        // Shared by stop and the timer: clearing both flags lets startScan begin a new run, and
        // the GATT connection is closed before the scan and timer are stopped.
        isConnecting = false;
        isScaning = false;
        LCLogger.i(TAG, "disconnect");
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
        }
        if (mBluetoothAdapter != null) {
            // Also stops a scan that is still running when a run ends before any name matched.
            mBluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
        }

        if (cdt != null) {
            // Cancelling here keeps onFinish from firing after a run has already ended.
            cdt.cancel();
        }
        if (queue != null) {
            queue.clear();
        }

        totalNum = 0;
        // With the keys and secret cleared, the next run treats replies as plaintext again and
        // generates a new key pair.
        sharedSecret = null;
        privateKey4A = null;
        publicKey4A = null;
        publicKey4B = null;
        // Forgetting the device makes the next startScan scan again instead of reconnecting
        // directly.
        bluetoothDevice = null;
    }

    /**
     * 停止配网
     */
    public void stop() {
        //关闭蓝牙
        disconnect();
    }

    private void gotoBindDevice(){
        }
}
