/*
 * Looks for one device on the local network by serial number, running two searches at once. One is
 * an SDK broadcast search, restarted every 3 seconds by a task posted on this instance's Handler.
 * The other is a background thread that probes the gateway IP every 2 seconds. Both searches end
 * in callbacks that turn the SDK's byte arrays into a DeviceInitInfo and pass it to the listener
 * when the serial matches. The searchDone and timedOut flags, searchHandle and the Handler queue
 * are shared between startSearchDevices, the callbacks and stopSearchWithReason, which ends a
 * search by stopping the SDK handle and clearing every posted callback.
 */
package com.lorreno.opensdk.device;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.company.NetSDK.CB_fSearchDevicesCB;
import com.company.NetSDK.CB_fSearchDevicesCBEx;
import com.company.NetSDK.DEVICE_IP_SEARCH_INFO;
import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.company.NetSDK.DEVICE_NET_INFO_EX2;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_IN_STARTSERACH_DEVICE;
import com.company.NetSDK.NET_OUT_STARTSERACH_DEVICE;
import com.lorreno.common.log.LCLogger;
import com.lorreno.opensdk.burypoint.BuryPointManager;
import com.lorreno.opensdk.data.BuryPointData;
import com.lorreno.opensdk.data.DeviceConfig2.ConfigMode;
import com.lorreno.opensdk.data.DeviceConfig2.ConfigResult;
import com.lorreno.opensdk.data.DeviceConfig2.ConfigStep;
import com.lorreno.opensdk.media.DeviceInitInfo;
import com.lorreno.opensdk.utils.NetWorkUtil;

public class LCOpenSDK_SearchDevices {
    private static final String TAG = "LCOpenSDK_SearchDevices";
    /**
     * Set by a matching callback or by stopSearchDevices, and read by both search loops. It is
     * volatile because the probe thread and the callbacks may run on threads other than the
     * Handler's.
     */
    private volatile boolean searchDone;
    private volatile boolean timedOut;//标识搜索是否超时
    private ISearchDeviceListener listener;
    private Handler handler = new Handler();
    private String deviceId;
    private String gatewayIp;

    /**
     * Zero means no SDK search is active; stopSearchWithReason resets it to zero after stopping.
     */
    private long searchHandle;

    /**
     * Self-rescheduling search loop; startSearchDevices posts it once and each run posts it again
     * 3 seconds later.
     */
    private final Runnable searchTask = new Runnable() {

        @Override
        public void run() {
            // After a match, the next tick stops the SDK search and clears the Handler queue,
            // which also drops the pending timeout runnable.
            if (searchDone) {
                stopSearchWithReason("configWifi success");
                return;
            }

            LCLogger.d(TAG, "-------------handler---" + searchHandle);

            // Stops the previous search before starting a new one, so at most one handle this loop
            // created is live.
            if (searchHandle != 0) {
                handler.removeCallbacks(searchTask);
                LCLogger.d(TAG, "--------StopSearchDevices");
                if (!INetSDK.StopSearchDevices(searchHandle)) {
                    // Masking with 0x7fffffff clears the sign bit, so the logged error code is
                    // never negative.
                    LCLogger.e(TAG, "StopSearchDevices failed,error:" + (INetSDK.GetLastError() & 0x7fffffff));
                }
            }

            // Attaches the callback to the shared request object before each start.
            startSearchParam.cbSearchDevices = searchCallbackEx;
            LCLogger.d(TAG, "--------INetSDK.StartSearchDevicesEx");
            searchHandle = INetSDK.StartSearchDevicesEx(startSearchParam, startSearchResult);
            // A failed start is only logged; the repost below retries it 3 seconds later.
            if (searchHandle == 0) {
                LCLogger.e(TAG, "StartSearchDevices failed,error:" + (INetSDK.GetLastError() & 0x7fffffff));
            }

            handler.postDelayed(searchTask, 3000);
        }
    };

    /**
     * Lazily creates one shared instance, so every caller shares the listener, deviceId and flags;
     * a second start replaces the first caller's listener and target.
     */
    public static LCOpenSDK_SearchDevices getInstance() {
        if (null == instance) {
            synchronized (LCOpenSDK_SearchDevices.class) {
                if (null == instance) {
                    instance = new LCOpenSDK_SearchDevices();
                }
            }
        }
        return instance;
    }

    public static LCOpenSDK_SearchDevices instance = null;

    /**
     * 启动设备搜索
     */
    public void startSearchDevices(Context context, final String sn, int timeout, ISearchDeviceListener listener) {
        final String deviceId = sn;
        LCLogger.d(TAG, "deviceId: " + deviceId + ", timeout: " + timeout);

		// Records the begin time that the end events later subtract to get the search duration.
		BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance()
				.setEventId(ConfigMode.SearchDevice.name())
				.setDid(deviceId)
				.setStep(ConfigStep.Start.name())
				.setFailDesc("")
				.setResult("")
				.addDealTime(0)
				.setBeginTime(System.currentTimeMillis()));

        // The gateway address is the only target the probe thread sends to.
        gatewayIp = NetWorkUtil.getGatewayIp(context);
        LCLogger.d(TAG, "gatewayIp: " + gatewayIp);
        this.listener = listener;
        this.deviceId = deviceId;
        // Cleared so a new search can run after an earlier one succeeded or timed out.
        searchDone = false;
        timedOut = false;
        // An empty id is only logged: the search still runs, and the callbacks then pass on every
        // device they see.
        if (TextUtils.isEmpty(deviceId)) {
            LCLogger.e(TAG, "searchDeviceInitInfo deviceId is empty");
        }
        handler.post(searchTask);
        // After timeout milliseconds, reports a timeout failure and marks timedOut so the probe
        // thread exits. stopSearchWithReason then clears the Handler queue, ending the searchTask
        // loop.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance()
                        .setEventId(ConfigMode.SearchDevice.name())
                        .setDid(deviceId)
                        .setStep(ConfigStep.End.name())
                        .setResult(ConfigResult.failure.name())
                        .setFailDesc("time_out")
                        .addDealTime(System.currentTimeMillis() - BuryPointData.getInstance().getBeginTime())
                        .setBeginTime(System.currentTimeMillis()));
                timedOut = true;
                stopSearchWithReason("configWifi Time out");
            }
        }, timeout);

        searchDevicesByIps();
    }

    /**
     * Setting searchDone makes the probe thread exit at its next loop check; the thread is not
     * interrupted.
     */
    public void stopSearchDevices() {
        if (handler != null) {
            handler.removeCallbacks(searchTask);
            LCLogger.i(TAG, "stopSearchDevices>>removeCallbacks");
        }
        searchDone = true;
        stopSearchWithReason("user stopSearchDevice");
    }

    public interface ISearchDeviceListener {
        /**
         * 搜索到设备信息时回调
         *
         * @param: deviceInfo 设备搜索信息
         *
         */
        void onDeviceSearched(String deviceId, DeviceInitInfo deviceInfo);
    }

    /**
     * Handles results of the broadcast search started in searchTask.
     */
    CB_fSearchDevicesCBEx searchCallbackEx = new CB_fSearchDevicesCBEx() {
        @Override
        public void invoke(long ISearchHandle, DEVICE_NET_INFO_EX2 pDevNetInfo) {
            DEVICE_NET_INFO_EX pDev = pDevNetInfo.stuDevInfo;
            if (pDev != null) {
                DeviceInitInfo deviceInfo = new DeviceInitInfo();
                String sn = new String(pDev.szSerialNo).trim();
                // Only IPv4 entries are converted; any other IP version is dropped without
                // reaching the listener.
                if (pDev.iIPVersion == 4) {
                    byte[] bt = new byte[pDev.szIP.length];
                    System.arraycopy(pDev.szIP, 0, bt, 0, pDev.szIP.length);
                    String ip = new String(bt).trim();
                    deviceInfo.mSerialNo = sn;
                    // mStatus keeps the low two bits of byInitStatus, e.g. 0b0110 gives 2, while
                    // mInitStatus keeps the full byte.
                    deviceInfo.mStatus = pDev.byInitStatus & 0x3;
                    byte[] macBt = new byte[pDev.szMac.length];
                    System.arraycopy(pDev.szMac, 0, macBt, 0, pDev.szMac.length);
                    deviceInfo.mMac = new String(macBt).trim();
                    byte[] ipBt = new byte[pDev.szIP.length];
                    System.arraycopy(pDev.szIP, 0, ipBt, 0, pDev.szIP.length);
                    deviceInfo.mIp = new String(ipBt).trim();
                    deviceInfo.mPort = pDev.nPort;
                    deviceInfo.mInitStatus = pDev.byInitStatus;
                    deviceInfo.mPwdResetWay = pDev.byPwdResetWay;
                    deviceInfo.mSpecialAbility = pDev.bySpecialAbility;
                    deviceInfo.mIPVersion = pDev.iIPVersion;
                    LCLogger.d(TAG, "CB_fSearchDevicesCBEx sn : " + sn + ", IP : " + ip + ", InitStatus："
                            + Integer.toBinaryString(deviceInfo.mInitStatus) + "mStatus:" + deviceInfo.mStatus);
                    if (listener != null) {
                        // An exact serial match is delivered once and sets searchDone, so both
                        // loops stop on their next check.
                        if (sn.equals(LCOpenSDK_SearchDevices.this.deviceId)) {
                            listener.onDeviceSearched(sn, deviceInfo);
                            searchDone = true;
                            LCLogger.d(TAG, "--------CB_fSearchDevicesCB success quitSearch ");
							BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance()
									.setEventId(ConfigMode.SearchDevice.name())
									.setStep(ConfigStep.End.name())
									.addDealTime(System.currentTimeMillis() - BuryPointData.getInstance().getBeginTime())
									.setResult(ConfigResult.success.name())
									.setBeginTime(System.currentTimeMillis()));
                        } else if (TextUtils.isEmpty(LCOpenSDK_SearchDevices.this.deviceId)) {
                            // With no target serial, every device is delivered and logged as a
                            // failure event. searchDone stays false, so searching goes on until
                            // the timeout or stopSearchDevices.
                            listener.onDeviceSearched(sn, deviceInfo);
							BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance()
									.setEventId(ConfigMode.SearchDevice.name())
									.setStep(ConfigStep.End.name())
									.addDealTime(System.currentTimeMillis() - BuryPointData.getInstance().getBeginTime())
									.setResult(ConfigResult.failure.name())
									.setFailDesc("SearchDevices_error")
									.setBeginTime(System.currentTimeMillis()));
                        }
                    }
                }
            }
        }
    };

	/**
	 * Handles results of the gateway probes in searchDevicesByIps. It converts entries the same
	 * way as searchCallbackEx.
	 */
	CB_fSearchDevicesCB searchCallback = new CB_fSearchDevicesCB() {
		@Override
		public void invoke(DEVICE_NET_INFO_EX pDevNetInfo) {
			if (pDevNetInfo != null) {
				DeviceInitInfo deviceInfo = new DeviceInitInfo();
				String sn = new String(pDevNetInfo.szSerialNo).trim();
				if (pDevNetInfo.iIPVersion == 4){
					byte[] bt = new byte[pDevNetInfo.szIP.length];
					System.arraycopy(pDevNetInfo.szIP, 0, bt, 0, pDevNetInfo.szIP.length);
					String ip = new String(bt).trim();
					deviceInfo.mSerialNo = sn;
					deviceInfo.mStatus  = pDevNetInfo.byInitStatus & 0x3;
					byte[] macBt = new byte[pDevNetInfo.szMac.length];
					System.arraycopy(pDevNetInfo.szMac, 0, macBt, 0, pDevNetInfo.szMac.length);
					deviceInfo.mMac = new String(macBt).trim();
					byte[] ipBt = new byte[pDevNetInfo.szIP.length];
					System.arraycopy(pDevNetInfo.szIP, 0, ipBt, 0, pDevNetInfo.szIP.length);
					deviceInfo.mIp = new String(ipBt).trim();
					deviceInfo.mPort = pDevNetInfo.nPort;
					deviceInfo.mInitStatus = pDevNetInfo.byInitStatus;
					deviceInfo.mPwdResetWay = pDevNetInfo.byPwdResetWay;
					deviceInfo.mSpecialAbility = pDevNetInfo.bySpecialAbility;
					deviceInfo.mIPVersion = pDevNetInfo.iIPVersion;
					LCLogger.d(TAG, "CB_fSearchDevicesCBEx sn : " + sn + ", IP : " + ip + ", InitStatus："+ Integer.toBinaryString(deviceInfo.mInitStatus) + "mStatus:"+deviceInfo.mStatus);
				if(listener != null) {
                    // Same matching rule as the broadcast callback; a match sets searchDone, which
                    // also ends the probe loop.
                    if(sn.equals(LCOpenSDK_SearchDevices.this.deviceId)) {
                        listener.onDeviceSearched(sn, deviceInfo);
                        searchDone = true;
                        LCLogger.d(TAG, "--------CB_fSearchDevicesCB success quitSearch ");
						BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance()
							.setEventId(ConfigMode.SearchDevice.name())
                                .setStep(ConfigStep.End.name())
                                .addDealTime(System.currentTimeMillis() - BuryPointData.getInstance().getBeginTime())
                                .setResult(ConfigResult.success.name())
							.setFailDesc("SearchDevices_error")
							.setBeginTime(System.currentTimeMillis()));
                        } else if (TextUtils.isEmpty(LCOpenSDK_SearchDevices.this.deviceId)) {
					listener.onDeviceSearched(sn, deviceInfo);
						BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance()
							.setEventId(ConfigMode.SearchDevice.name())
                                .setStep(ConfigStep.End.name())
                                .addDealTime(System.currentTimeMillis() - BuryPointData.getInstance().getBeginTime())
                                .setResult(ConfigResult.failure.name())
                                .setFailDesc("searchByIpAsync_error")
                            .setBeginTime(System.currentTimeMillis()));
					}
				}
			}
		}
		}
	};

	/**
	 * One request and result object pair is reused by every StartSearchDevicesEx call.
	 */
	NET_IN_STARTSERACH_DEVICE startSearchParam = new NET_IN_STARTSERACH_DEVICE();
	NET_OUT_STARTSERACH_DEVICE startSearchResult = new NET_OUT_STARTSERACH_DEVICE();

    private void searchDevicesByIps() {
		LCLogger.d(TAG, "--------INetSDK.SearchDevicesByIPs");
		// Probe the gateway address every 2s until found or timed out
		new Thread(() -> {
			// Both flags are checked before each probe, so the thread ends within one
			// probe-plus-sleep cycle after a match, a stop or the timeout.
			while (!searchDone && !timedOut){
				DEVICE_IP_SEARCH_INFO info = new DEVICE_IP_SEARCH_INFO();
				// Only one address slot is filled: the gateway IP copied into szIP[0].
				info.nIpNum = 1;
				byte[] gatewayIpByte = gatewayIp.getBytes();
				System.arraycopy(gatewayIpByte, 0, info.szIP[0], 0, gatewayIpByte.length);
				boolean result = INetSDK.SearchDevicesByIPs(info, searchCallback, 5000);
				LCLogger.i(TAG, "------->>gatewayIp="+gatewayIp + "      result=" + result + "    error=" + INetSDK.GetLastError());
				try {
					// The 2-second pause spaces the probes; an interrupt is only printed and the
					// loop continues.
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

    /**
     * Can be called again safely because the handle is zeroed after stopping.
     * removeCallbacksAndMessages(null) removes everything posted on this Handler, including
     * searchTask and the timeout runnable.
     */
    private void stopSearchWithReason(String reason){
        if(searchHandle != 0){
            if(!INetSDK.StopSearchDevices(searchHandle)) {
                LCLogger.e(TAG, "StopSearchDevices failed,error:" + (INetSDK.GetLastError() ));
            }
            searchHandle = 0;
            LCLogger.d(TAG, "--------StopSearchDevices   quit  "+reason);
        }
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }

}
