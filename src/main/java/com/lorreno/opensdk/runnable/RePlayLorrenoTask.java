/*
 * Restarts play on a LCOpenSDK_PlayWindow through a URL-based path. After checking device status,
 * it builds an address suffix from the play type, channel, time range or file id, and the device's
 * encrypt flag and ability string. It then resolves a play URL with getPlayAddress and starts the
 * player with a JSON PlayerParam. getBreakPoint is consulted after each remote step, and the
 * window's video parameters are cleared once a play attempt is made.
 */
package com.lorreno.opensdk.runnable;

import com.lorreno.common.log.LCLogger;
import com.lorreno.common.play.PlayerParam;
import com.lorreno.opensdk.media.Device;
import com.lorreno.opensdk.media.LCOpenSDK_PlayWindow;
import com.lorreno.opensdk.media.rest.RunnableRest;

import java.lang.ref.WeakReference;

public class RePlayLorrenoTask extends RunnableRest {

    private WeakReference<LCOpenSDK_PlayWindow> windowRef;

    private final static String TAG = "RePlayLorrenoRunnable";

    public RePlayLorrenoTask(LCOpenSDK_PlayWindow lcOpenSDK_playWindow) {
        windowRef = new WeakReference<LCOpenSDK_PlayWindow>(lcOpenSDK_playWindow);
    }

    @Override
    public void run(long traceNo) {

        LCOpenSDK_PlayWindow lcOpenSDK_playWindow = windowRef.get();
        if (null == lcOpenSDK_playWindow) {
            return;
        }
        // Without parameters no address can be built, so "4" with 99 goes straight to the
        // listener.
        if (null == lcOpenSDK_playWindow.getVideoParameter()) {
            lcOpenSDK_playWindow.getWindowListener().onPlayerResult(lcOpenSDK_playWindow.getIndex(), "4", 99);
            return;
        }

        // device is kept here because the address, decrypt type and player constructor below all
        // depend on it.
        Device device = getDeviceStatus(lcOpenSDK_playWindow.getVideoParameter().getToken(), lcOpenSDK_playWindow.getVideoParameter().getDeviceID(), "");
        boolean isTimeOut = getBreakPoint(traceNo);
        if (!isTimeOut) {
            LCLogger.e(TAG, "RePlayEasy4ipRunnable mErrorCode:" + mErrorCode);
            // Any code other than "0" is forwarded to the listener as is.
            if (!mErrorCode.equals("0")) {
                lcOpenSDK_playWindow.getWindowListener().onPlayerResult(lcOpenSDK_playWindow.getIndex(), mErrorCode, 99);
                return;
            }else {
                LCLogger.e(TAG, "RePlayEasy4ipRunnable getPlayType:" + lcOpenSDK_playWindow.getVideoParameter().getPlayType());
                // The suffix depends on play type: 1 builds a real path, 3 builds a time-range
                // playback path, and anything else builds a playback path from the file id.
                String closeAddStatus;
                if (lcOpenSDK_playWindow.getVideoParameter().getPlayType() == 1) {
                    // Example: channel "0", mode 1, encrypted, ability "RTSV2,TCM" gives
                    // "/real/0/1/encrypt/RTSV1/TCM".
                    closeAddStatus = "/real/" + lcOpenSDK_playWindow.getVideoParameter().getChannelID() + "/" + lcOpenSDK_playWindow.getVideoParameter().getBateMode();
                    if (device.isEncrypt()) {
                        closeAddStatus = closeAddStatus + "/encrypt";
                    }
                    // contains is a substring test on the ability string, and both RTSV1 and RTSV2
                    // add the same "/RTSV1" segment.
                    if (device.getAbility().contains("RTSV1") || device.getAbility().contains("RTSV2")) {
                        closeAddStatus = closeAddStatus + "/RTSV1";
                    }
                    if (device.getAbility().contains("TCM")) {
                        closeAddStatus = closeAddStatus + "/TCM";
                    }
                } else if (lcOpenSDK_playWindow.getVideoParameter().getPlayType() == 3) {
                    // Both times are integer-divided by 1000, so start 5000 and end 9000 give the
                    // interval "5-9" and the path "/playback/<channel>/5-9".
                    String interval = lcOpenSDK_playWindow.getVideoParameter().getStartTime() / 1000 + "-" + (lcOpenSDK_playWindow.getVideoParameter().getEndTime() / 1000) + "";
                    closeAddStatus = "/playback/" + lcOpenSDK_playWindow.getVideoParameter().getChannelID() + "/" + interval;
                    if (device.isEncrypt()) {
                        closeAddStatus = closeAddStatus + "/encrypt";
                    }
                    // PBSV2 also appends "/PBSV1", matching how RTSV2 is handled in the real
                    // branch.
                    if (device.getAbility().contains("PBSV1") || device.getAbility().contains("PBSV2")) {
                        closeAddStatus = closeAddStatus + "/PBSV1";
                    }
                    if (device.getAbility().contains("TCM")) {
                        closeAddStatus = closeAddStatus + "/TCM";
                    }
                } else {
                    closeAddStatus = "/playback/" + lcOpenSDK_playWindow.getVideoParameter().getFileId();
                    if (device.isEncrypt()) {
                        closeAddStatus = closeAddStatus + "/encrypt";
                    }
                    if (device.getAbility().contains("PBSV1") || device.getAbility().contains("PBSV2")) {
                        closeAddStatus = closeAddStatus + "/PBSV1";
                    }
                    if (device.getAbility().contains("TCM")) {
                        closeAddStatus = closeAddStatus + "/TCM";
                    }
                }
                // The false, "first" and -1 arguments are fixed for every replay; only the device,
                // suffix, token, id and product id vary.
                String url = getPlayAddress(device, closeAddStatus, lcOpenSDK_playWindow.getVideoParameter().getToken(), lcOpenSDK_playWindow.getVideoParameter().getDeviceID(), false, "first", -1, device.getProductId());
                // A second break-point check after the address request: if it returns true,
                // nothing is played, reported or cleared.
                if (!getBreakPoint(traceNo)) {
                    LCLogger.e(TAG, "RePlayEasy4ipRunnable rtspAddress:" + url);
                    if (url != null) {
                        // 0 means no decryption, the encrypt flag gives 1, and a TCM ability gives
                        // 3; TCM is checked last, so an encrypted TCM device ends with 3.
                        int emDataDecryptType = 0;
                        if(device.isEncrypt()){
                            emDataDecryptType = 1;
                        }
                        if (device.getAbility().contains("TCM")) {
                            emDataDecryptType = 3;
                        }
                        PlayerParam playerParam;
                        // Devices with any of the four stream abilities get the longer
                        // constructor, which also carries the device salt. The first argument is
                        // true for every play type except 1.
                        if(device.getAbility().contains("PBSV1")|| device.getAbility().contains("RTSV1") || device.getAbility().contains("PBSV2")|| device.getAbility().contains("RTSV2")){
                            playerParam = new PlayerParam(lcOpenSDK_playWindow.getVideoParameter().getPlayType() != 1,
                                    url, "", "", emDataDecryptType, lcOpenSDK_playWindow.getVideoParameter().getDeviceID(), 0.0,
                                    lcOpenSDK_playWindow.getVideoParameter().getDeviceID(), "",0, "" ,false, device.getSalt());
                        }else{
                            playerParam = new PlayerParam(lcOpenSDK_playWindow.getVideoParameter().getPlayType() != 1, url, emDataDecryptType, lcOpenSDK_playWindow.getVideoParameter().getDeviceID(), 0.0);
                        }
                        playerParam.setContext(lcOpenSDK_playWindow.getCustomContext());
                        lcOpenSDK_playWindow.getPlayWindow().play(playerParam.toJsonString());
                    } else {
                        // A null URL is reported with the current mErrorCode, which is "0" at this
                        // point since the earlier check passed.
                        lcOpenSDK_playWindow.getWindowListener().onPlayerResult(lcOpenSDK_playWindow.getIndex(), mErrorCode, 99);
                    }
                    // Cleared after both success and failure, so another replay without new
                    // parameters fails at the null check above.
                    lcOpenSDK_playWindow.setVideoParameter(null);
                }
            }
        }
    }
}
