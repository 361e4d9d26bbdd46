/*
 * Finds a BLE lock by scanning, connects to it over GATT and sends it one encrypted command: bind,
 * login or unlock. A caller first runs startBleLockConnect. Its scan callback keeps the device
 * whose advertised name matches and whose manufacturer data decodes to the given deviceId, then
 * posts what=1 to the caller's Handler. The caller then runs startBleLockBind, startBleLockLogin
 * or startBleLockOpen, which connect; the GATT callbacks chain discovery, enabling notifications
 * and, once the descriptor write succeeds, writeHandle for the stored operate. Replies arrive as
 * notifications, are decrypted with uid and passed with the Handler to LockCryptoManager; failures
 * are posted as what=2 with an Integer code.
 */
package com.lorreno.opensdk.bleLock;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.lorreno.common.log.LCLogger;
import com.lorreno.opensdk.utils.CryptoUtils;
import com.lorreno.opensdk.utils.LockCryptoManager;
import com.lorreno.opensdk.utils.MD5Utils;
import com.lorreno.opensdk.utils.NetworkUtils;
import com.lorreno.opensdk.utils.PacketWriter;
import com.lorreno.opensdk.utils.WifiPayloadBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class BleLockHelper {
    /**
     * Values for operate; writeHandle picks the payload by comparing against these three strings,
     * and any other string sends nothing.
     */
    public static final String WRITE_TYPE_SET_DEVICE_LOCK_OPEN = "WRITE_TYPE_SET_DEVICE_LOCK_OPEN";
    public static final String WRITE_TYPE_SET_DEVICE_LOCK_LOGIN = "WRITE_TYPE_SET_DEVICE_LOCK_LOGIN";
    public static final String WRITE_TYPE_SET_DEVICE_LOCK_BIND = "WRITE_TYPE_SET_DEVICE_LOCK_BIND";
    private static final String TAG = "LCOpenSDK-BleLockHelper";
    /**
     * Scan timeout in milliseconds, 60000 by default; startBleLockConnect overwrites it from its
     * string argument and, being static, the value carries over to every instance. A timer reads
     * it only when created, which is why startBleLockConnect builds a new timer after setting it.
     */
    private static int TIME_OUT = 1000 * 60;


    /**
     * Service holding both the write characteristic and the notify characteristic; all three are
     * looked up by these strings only after service discovery.
     */
    private String service_uuid = "0000fff0-0000-1000-8000-00805f9b34fb";
    private String characteristic_write_uuid = "0000fff1-0000-1000-8000-00805f9b34fb";
    private String characteristic_notify_uuid = "0000fff2-0000-1000-8000-00805f9b34fb";
    /**
     * Descriptor that onServicesDiscovered writes ENABLE_NOTIFICATION_VALUE to; the successful
     * completion of that write is what triggers sending the command.
     */
    private String uuid_client_characteristic_config_descriptor = "00002902-0000-1000-8000-00805f9b34fb";
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt bluetoothGatt;
    private Context mContext;
    /**
     * Device kept by the scan; while it is non-null, startBleLockConnect skips scanning, and
     * disconnect() clears it to force a new scan.
     */
    private BluetoothDevice bluetoothDevice;
    /**
     * Decoded from the Base64 strings passed to startBleLockOpen and combined there into the bind
     * key.
     */
    private byte[] loginToken;
    private byte[] bindToken;
    /**
     * Bytes of the stored iv from index 10 onward, set by startBleLockOpen and passed as the key
     * bytes of the unlock payload.
     */
    private byte[] unLockRandom;

    /**
     * Static, so the value set by startBleLockBind or startBleLockLogin is the one that
     * startBleLockOpen, reply decryption and getUid use later.
     */
    private static String uid;
    /**
     * Payloads longer than this many bytes are sent in chunks through
     * WifiPayloadBuilder.splitAndSend; a payload of exactly 20 bytes goes in one write.
     */
    private int DEFAULT_WRITE_DATA_SPLIT_COUNT = 20;
    /**
     * Command picked by the last start call; onDescriptorWrite hands it to writeHandle once
     * notifications are on.
     */
    private String operate;
    /**
     * Caller's Handler, receiving what=1 when a device is ready and what=2 with an Integer code on
     * failure; replaced by each init call.
     */
    private Handler mHandler;
    private String productId = "";
    private String deviceId = "";
    private String deviceBleName = "";
    private int totalNum;
    private List<ByteArrayOutputStream> queue = new ArrayList<>();
    /**
     * Selects the _B1 or _B0 suffix of the advertised name in init; a change of this flag in
     * startBleLockConnect drops the current connection and the kept device.
     */
    private boolean isBind = false;
    private String preBleName = "";
    /**
     * 扫描超时计时
     */
    private CountDownTimer cdt = createScanTimer();

    /**
     * Builds a timer for TIME_OUT ms that logs once a second; on expiry, if a Handler is set, it
     * stops the LE scan and posts what=2 with 1001. A match in the scan callback cancels it before
     * then.
     */
    private CountDownTimer createScanTimer() {
        return new CountDownTimer(TIME_OUT, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LCLogger.i(TAG, "CountDownTimer onTick:" + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                LCLogger.i(TAG, "CountDownTimer onFinish");
                if (mHandler != null) {
                    if (mBluetoothAdapter != null) {
                        mBluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
                    }
                    mHandler.obtainMessage(2, 1001).sendToTarget();
                }
            }
        };
    }


    /**
     * 是否获取到返回数据
     */
    public static boolean getOperateResult = false;
    /**
     * Matches a scan result in two steps: the advertised name must equal deviceBleName, then the
     * manufacturer data must decode through parseScanRecord to deviceId. Only then is the timer
     * cancelled, scanning stopped, the device kept and what=1 posted. Results without a name, or
     * with the literal name "null", are skipped.
     */
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            BluetoothDevice device = result.getDevice();
            LCLogger.i(TAG, "onScanResult:,device:" + device.getName() + ",address:" + device.getAddress() + ",deviceBleName:" + deviceBleName);
            if (device == null || device == null)
                return;
            try {
                if (TextUtils.isEmpty(device.getName()) || device.getName().equals("null")) {
                    return;
                }
                LCLogger.i(TAG, "device:" + device.getAddress() + "  " + device.getName() + "  ,deviceBleName:" + deviceBleName);
                if (device.getName().equals(deviceBleName)) {
                    // Takes the entry for the first manufacturer key only; a record with no
                    // manufacturer data throws here, the catch below drops that result, and
                    // scanning goes on.
                    byte[] manufacturedData = result.getScanRecord().getManufacturerSpecificData().get(result.getScanRecord().getManufacturerSpecificData().keyAt(0));
                    LCLogger.i(TAG, "蓝牙名称已匹配：deviceBleName:" + deviceBleName);
                    String deviceBleSn = LockCryptoManager.getInstance(mContext).parseScanRecord(manufacturedData);
                    LCLogger.i(TAG, "广播包解析结果———>deviceBleSn:" + deviceBleSn + "，上层入参———>deviceId：" + deviceId + "，是否一致：" + deviceBleSn.equals(deviceId));
                    if (deviceBleSn.equals(deviceId)) {
                        LCLogger.i(TAG, "sn已匹配：deviceBleName:" + deviceBleName);
                        // Cancelling first keeps the timer from posting a timeout after a match
                        // has been reported.
                        if (cdt != null) {
                            cdt.cancel();
                        }
                        mBluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
                        bluetoothDevice = device;
                        if (mHandler != null) {
                            mHandler.obtainMessage(1).sendToTarget();
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 连接远程蓝牙
     */
    public synchronized void connectDeviceBle(String address) {
        // Connects with autoConnect false and transport 2, which is BluetoothDevice.TRANSPORT_LE;
        // results come back through gattCallback, which also receives the BluetoothGatt. An
        // exception is only printed and nothing is posted to the Handler.
        try {
            mBluetoothAdapter.getRemoteDevice(address).connectGatt(mContext, false, gattCallback, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行指令
     */
    public void writeHandle(String operate) {
        try {
            // The key bytes are the last two characters of uid in UTF-8, e.g. uid "ab12" gives
            // "12", bytes 0x31 0x32; a uid shorter than two characters makes substring throw, the
            // catch swallows it and no command is sent.
            String randomKeyString = uid;
            byte[] random = randomKeyString.substring(randomKeyString.length() - 2).getBytes(StandardCharsets.UTF_8);
            // iv, derived from PacketWriter.nextKey() and those two bytes, keys the bind and login
            // payloads; the unlock payload uses unLockRandom instead, though iv is still computed.
            byte[] iv = CryptoUtils.derive(PacketWriter.nextKey(), random);
            LCLogger.d(TAG, "writeHandle：->operate：" + operate);
            switch (operate) {
                case WRITE_TYPE_SET_DEVICE_LOCK_OPEN:
                    // Only the unlock command passes true, both to the payload builder and,
                    // through writeData, to splitAndSend.
                    writeData(WifiPayloadBuilder.build(true, uid, 0x02, 0x01, unLockRandom, mContext), true);
                    break;

                case WRITE_TYPE_SET_DEVICE_LOCK_BIND:
                    writeData(WifiPayloadBuilder.build(false, uid, 0x00, 0x01, iv, mContext), false);
                    break;

                case WRITE_TYPE_SET_DEVICE_LOCK_LOGIN:
                    writeData(WifiPayloadBuilder.build(false, uid, 0x00, 0x04, iv, mContext), false);
                    break;
                default:
                    break;
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 出错信息
     */
    private void onFailed(String content) {
        // Disconnecting leads to onConnectionStateChange with STATE_DISCONNECTED, which closes the
        // GATT and, if no result was received, posts what=2 with 1002; that is how these failures
        // reach the caller.
        LCLogger.i(TAG, "onFailed content:" + content);
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
        }
    }

    /**
     * 发送信息
     *
     * @param data
     * @param isOpen
     */
    private void writeData(byte[] data, boolean isOpen) {
        // Needs finished discovery: bluetoothGatt, the service and the write characteristic must
        // exist. Within this class writeData is reached only through writeHandle, which
        // onDescriptorWrite calls after onServicesDiscovered found both characteristics.
        BluetoothGattCharacteristic writeCharacteristic = bluetoothGatt.getService(UUID.fromString(service_uuid)).getCharacteristic(UUID.fromString(characteristic_write_uuid));
        if (data.length > DEFAULT_WRITE_DATA_SPLIT_COUNT) {
            LCLogger.d(TAG, "onServicesDiscovered：characteristic->" + writeCharacteristic.getUuid() + "," + writeCharacteristic.getWriteType() + "," + writeCharacteristic.getProperties());
            // Chunks are delivered on the main looper, so this thread is not blocked by a split
            // send.
            WifiPayloadBuilder.splitAndSend(isOpen, data, new Handler(Looper.getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    // Each message with what==1 carries one chunk in obj; it is copied into a new
                    // array, set as the characteristic value and written. The write result is only
                    // logged.
                    if (msg.what == 1) {
                        try {
                            ByteArrayOutputStream byteArrayOutputStream1 = new ByteArrayOutputStream();
                            byteArrayOutputStream1.write((byte[]) msg.obj);
                            writeCharacteristic.setValue(byteArrayOutputStream1.toByteArray());
                            LCLogger.i(TAG, "writeCharacteristic:" + bluetoothGatt.writeCharacteristic(writeCharacteristic));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            // Payloads of 20 bytes or fewer go out in a single write.
            writeCharacteristic.setValue(data);
            LCLogger.i(TAG, "writeCharacteristic isWrite:" + bluetoothGatt.writeCharacteristic(writeCharacteristic) + "," + bluetoothGatt.getDevice() + "," + bluetoothGatt.getServices());
        }
    }

    /**
     * Drives the connection in order: connect, discover services, enable notifications, write the
     * command, then receive notifications. Each step starts the next from its callback, so none of
     * the start methods write directly.
     */
    BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // Stored on every state change so disconnectGatt and writeData act on the latest
            // connection object.
            bluetoothGatt = gatt;
            LCLogger.d(TAG, "BluetoothGattCallback：onConnectionStateChange-->status：" + status + "操作成功；" + " newState：" + newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) { // 设备连接上 开始扫描服务
                LCLogger.i(TAG, "设备连接上 开始扫描服务");
                gatt.discoverServices();
            }
            // On disconnect the GATT is closed; unless getOperateResult is already true, the
            // caller gets what=2 with 1002. status is not examined, so any disconnect takes this
            // path.
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {// 连接断开
                LCLogger.i(TAG, "连接断开");
                LCLogger.i(TAG, "是否获取到设备返回结果------getOperateResult：" + getOperateResult);
                LCLogger.i(TAG, "当前操作------operate：" + operate);
                disconnectGatt();
                if (!getOperateResult && mHandler != null) {
                    mHandler.obtainMessage(2, 1002).sendToTarget();
                }
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            LCLogger.d(TAG, "BluetoothGattCallback：onCharacteristicRead-->status：" + status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            // Only logs; no further write is triggered from here.
            LCLogger.d(TAG, "BluetoothGattCallback：onCharacteristicWrite-->status：" + status + "," + totalNum + "," + queue.size());

        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            LCLogger.d(TAG, "BluetoothGattCallback：onDescriptorRead-->status：" + status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            LCLogger.d(TAG, "BluetoothGattCallback：onDescriptorWrite-->status：" + status);
            // Only a successful descriptor write sends the command; on any other status nothing is
            // sent.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                writeHandle(operate);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            bluetoothGatt = gatt;
            LCLogger.d(TAG, "onServicesDiscovered：->status：" + status);
            // A failed discovery status is only logged; nothing is posted to the Handler from here
            // in that case.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                BluetoothGattService service = gatt.getService(UUID.fromString(service_uuid));
                if (service == null) {
                    onFailed("service is null");
                    return;
                }
                try {
                    List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic11 : characteristics) {
                        LCLogger.d(TAG, "onServicesDiscovered：characteristic->" + characteristic11.getUuid() + "," + characteristic11.getWriteType() + "," + characteristic11.getProperties());
                    }
                    BluetoothGattCharacteristic notify = service.getCharacteristic(UUID.fromString(characteristic_notify_uuid));
                    BluetoothGattCharacteristic write = service.getCharacteristic(UUID.fromString(characteristic_write_uuid));
                    // Both characteristics are required: notify to receive the reply and write to
                    // send the command. A missing one disconnects through onFailed.
                    if (notify == null || write == null) {
                        onFailed("notify or write is null !" + notify + "   write" + write);
                        return;
                    }
                    // Enabling locally routes notifications to onCharacteristicChanged; the
                    // descriptor write below turns them on at the lock, and its completion arrives
                    // in onDescriptorWrite.
                    boolean characteristicNotification = gatt.setCharacteristicNotification(notify, true);
                    LCLogger.d(TAG, "onServicesDiscovered：->characteristicNotification：" + characteristicNotification);
                    if (characteristicNotification) {
                        BluetoothGattDescriptor descriptor = notify.getDescriptor(UUID.fromString(uuid_client_characteristic_config_descriptor));
                        if (descriptor == null) {
                            onFailed("descriptor is null");
                            return;
                        }
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        LCLogger.d(TAG, "onServicesDiscovered：->writeDescriptor：" + gatt.writeDescriptor(descriptor));
                    } else {
                        onFailed("notification is false");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // The raw value is decrypted with the static uid, then
            // LockCryptoManager.dispatchResponse interprets it and reports to mHandler together
            // with the device address.
            byte[] value = characteristic.getValue();
            byte[] value1 = LockCryptoManager.getInstance(mContext).decryptValue(uid, value);
            LCLogger.i(TAG, "是否获取到设备回调数据：onCharacteristicChanged:" + !Arrays.toString(value1).isEmpty());
            try {
                // bluetoothDevice is the one kept by the scan; an exception while dispatching is
                // only printed.
                LockCryptoManager.getInstance(mContext).dispatchResponse(value1, mHandler, bluetoothDevice.getAddress());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Set in startBleLockOpen from the shared LockCryptoManager instance; the other paths call
     * getInstance directly.
     */
    LockCryptoManager manager;

    public BleLockHelper() {
        // Null means the device has no Bluetooth adapter; that case is only logged here.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            LCLogger.i(TAG, "bluetooth is unaliable");
        }
    }


    /**
     * 蓝牙连接
     */
    public void startBleLockConnect(Context context, String deviceId, String productId, String preBleName, boolean isBind, String timeOut, Handler mHandler) {
        // Bind mode changes the advertised name being looked for, so a mode change disconnects and
        // forgets the kept device, forcing a new scan.
        if (this.isBind != isBind) {
            disconnect();
        }
        this.preBleName = preBleName;
        this.isBind = isBind;
        // timeOut must be a decimal string of milliseconds, e.g. "30000" for 30 s; parseInt throws
        // on anything else. The old timer is cancelled and a new one built because a
        // CountDownTimer keeps the duration it was created with.
        TIME_OUT = Integer.parseInt(timeOut);
        if (cdt != null) {
            cdt.cancel();
        }
        cdt = createScanTimer();
        // init must follow the preBleName and isBind assignments, since it builds deviceBleName
        // from them.
        init(context, deviceId, productId, mHandler);
        LCLogger.i(TAG, "startScan  bluetoothDevice:" + bluetoothDevice);

        if (!NetworkUtils.hasBluetoothPermission(mContext) || !mBluetoothAdapter.isEnabled()) {
            LCLogger.i(TAG, "bluetooth is not enable");
            this.mHandler.obtainMessage(2, 1005).sendToTarget();
            return;
        }
        // With a device already kept from an earlier scan, what=1 is posted at once and no scan
        // runs.
        if (bluetoothDevice == null) {
            // The timer starts before the 3000 ms LE scan delay in scanBluetooth, so that delay
            // counts toward the timeout.
            cdt.start();
            scanBluetooth();
        } else {
            if (this.mHandler != null) {
                this.mHandler.obtainMessage(1).sendToTarget();
            }
        }
    }

    /**
     * 启动远程开锁
     */
    public synchronized void startBleLockOpen(Context context, String deviceId, String productId, String loginToken, String bindToken, Handler mHandler, String operate) {
        // init reuses preBleName and isBind from the last startBleLockConnect call; uid is not set
        // here and keeps the value stored by an earlier startBleLockBind or startBleLockLogin.
        init(context, deviceId, productId, mHandler);
        this.operate = operate;
        // Reset so that a disconnect before any reply is reported as 1002.
        getOperateResult = false;
        LCLogger.i(TAG, "startScan  bluetoothDevice:" + bluetoothDevice);
        if (!NetworkUtils.hasBluetoothPermission(mContext) || !mBluetoothAdapter.isEnabled() || bluetoothDevice == null) {
            LCLogger.i(TAG, "bluetooth is not enable：reason ------> " + "!PermissionHelper.hasBluetoothPermission(mContext)：" + !NetworkUtils.hasBluetoothPermission(mContext) + "!mBluetoothAdapter.isEnabled()：" + !mBluetoothAdapter.isEnabled() + "bluetoothDevice == null：" + (bluetoothDevice == null));
            if (this.mHandler != null) {
                this.mHandler.obtainMessage(2, 1005).sendToTarget();
            }
            return;
        }
        // Missing tokens post what=2 with 1001 and stop before connecting; both strings must be
        // valid Base64 for the decoding below.
        if (bindToken == null || loginToken == null) {
            if (this.mHandler != null) {
                this.mHandler.obtainMessage(2, 1001).sendToTarget();
            }
            return;
        }
        this.bindToken = Base64.decode(bindToken, Base64.DEFAULT);
        this.loginToken = Base64.decode(loginToken, Base64.DEFAULT);


        // The bind key is the uppercase MD5 text of CryptoUtils.derive(loginToken, bindToken); it
        // is saved under uid together with the login token before the connection starts.
        String bindKey = MD5Utils.encode(CryptoUtils.derive(this.loginToken, this.bindToken)).toUpperCase();

        manager = LockCryptoManager.getInstance(context);
        manager.saveLoginToken(uid, this.loginToken);
        manager.saveBindKey(uid, bindKey);

        // The stored iv must hold at least 10 bytes; bytes from index 10 become unLockRandom, e.g.
        // a 26-byte iv gives a 16-byte unLockRandom and a 10-byte iv an empty one. Otherwise
        // what=2 with 1001 is posted and nothing connects.
        byte[] iv = manager.loadIv(uid);
        if (iv != null && iv.length >= 10) {
            unLockRandom = new byte[iv.length - 10];
            System.arraycopy(iv, 10, unLockRandom, 0, unLockRandom.length);

            connectDeviceBle(bluetoothDevice.getAddress());

        } else {
            Log.e("remoteUnlock", " bleTest iv is null");
            if (this.mHandler != null) {
                this.mHandler.obtainMessage(2, 1001).sendToTarget();
            }
        }

    }

    /**
     * 密钥下发操作
     */
    public synchronized void startBleLockBind(Context context, String deviceId, String productId, String uid, Handler mHandler, String operate) {
        init(context, deviceId, productId, mHandler);
        // Assigning the static uid here changes it for every instance and for getUid.
        this.uid = uid;
        this.operate = operate;
        getOperateResult = false;
        LCLogger.i(TAG, "startScan  bluetoothDevice:" + bluetoothDevice);
        if (!NetworkUtils.hasBluetoothPermission(mContext) || !mBluetoothAdapter.isEnabled() || bluetoothDevice == null) {
            LCLogger.i(TAG, "bluetooth is not enable：Reason------> " + "!PermissionHelper.hasBluetoothPermission(mContext)：" + !NetworkUtils.hasBluetoothPermission(mContext) + "!mBluetoothAdapter.isEnabled()：" + !mBluetoothAdapter.isEnabled() + "bluetoothDevice == null：" + (bluetoothDevice == null));
            if (this.mHandler != null) {
                this.mHandler.obtainMessage(2, 1005).sendToTarget();
            }

            return;
        }
        // writeHandle takes the last two characters of uid, so a shorter uid is rejected with
        // what=2 and code 1 before connecting.
        if (uid.length() < 2) {
            if (this.mHandler != null) {
                this.mHandler.obtainMessage(2, 1).sendToTarget();
            }
            return;
        }

        connectDeviceBle(bluetoothDevice.getAddress());

    }

    /**
     * 登录操作
     */
    public synchronized void startBleLockLogin(Context context, String deviceId, String productId, String uid, Handler mHandler, String operate) {
        init(context, deviceId, productId, mHandler);
        this.uid = uid;
        this.operate = operate;
        getOperateResult = false;
        LCLogger.i(TAG, "startScan  bluetoothDevice:" + bluetoothDevice);
        if (!NetworkUtils.hasBluetoothPermission(mContext) || !mBluetoothAdapter.isEnabled() || bluetoothDevice == null) {
            LCLogger.i(TAG, "bluetooth is not enable：Reason------> " + "!PermissionHelper.hasBluetoothPermission(mContext)：" + !NetworkUtils.hasBluetoothPermission(mContext) + "!mBluetoothAdapter.isEnabled()：" + !mBluetoothAdapter.isEnabled() + "bluetoothDevice == null：" + (bluetoothDevice == null));
            if (this.mHandler != null) {
                this.mHandler.obtainMessage(2, 1005).sendToTarget();
            }

            return;
        }
        // Same rule as in startBleLockBind: writeHandle needs the last two characters of uid.
        if (uid.length() < 2) {
            if (this.mHandler != null) {
                this.mHandler.obtainMessage(2, 1).sendToTarget();
            }
            return;
        }

        connectDeviceBle(bluetoothDevice.getAddress());
    }

    /**
     * 基本配置信息
     *
     * @param context
     * @param deviceId
     */
    private void init(Context context, String deviceId, String productId, Handler mHandler) {
        mContext = context;
        this.deviceId = deviceId;

        // The advertised name is preBleName plus _B1 in bind mode or _B0 otherwise, e.g. "LK" with
        // isBind true gives "LK_B1"; the scan callback compares against it exactly.
        if (isBind) {
            deviceBleName = preBleName + "_B1";
        } else {
            deviceBleName = preBleName + "_B0";
        }
        this.productId = productId;
        this.mHandler = mHandler;
    }


    /**
     * 搜索蓝牙
     */
    private void scanBluetooth() {
        LCLogger.i(TAG, "scanBluetooth");
        // Flushes queued LE results and restarts classic discovery before the LE scan begins.
        mBluetoothAdapter.getBluetoothLeScanner().flushPendingScanResults(scanCallback);

        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        // The LE scan starts 3000 ms later through a Handler on the calling thread's Looper, so
        // this method must run on a thread that has one.
        mBluetoothAdapter.startDiscovery();

        //开启低功耗扫描
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBluetoothAdapter.getBluetoothLeScanner().startScan(scanCallback);
            }
        }, 3000);
    }

    /**
     * Returns the static uid set by the last bind or login start call, or null if none has run.
     */
    public static String getUid() {
        return uid;
    }

    /**
     * 断开连接
     */
    private void disconnectGatt() {
        // Closes the GATT only; the kept device, the timer and scanning are left as they are, so a
        // later start call can reconnect to the same device without scanning.
        LCLogger.i(TAG, "disconnect");
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
        }
    }
    /**
     * 断开连接
     * 蓝牙停止扫描，切换场景
     */
    private void disconnect() {
        // Ends everything: closes the GATT, stops the LE scan, cancels the timer and forgets the
        // device, so the next startBleLockConnect scans again.
        LCLogger.i(TAG, "disconnect");
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
        }
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
        }
        if (cdt != null) {
            cdt.cancel();
        }
        if (queue != null) {
            queue.clear();
        }

        totalNum = 0;
        bluetoothDevice = null;
    }

    /**
     * 蓝牙停止扫描，切换场景
     */
    public void stop() {
        // Public entry point for disconnect().
        disconnect();
    }

}
