/*
 * Restarts play on a LCOpenSDK_PlayWindow through the getNetsdk path. It first checks that the
 * window still exists, has video parameters and has a successful P2P port. It then checks device
 * status and asks getBreakPoint whether to continue. For play type 1 (real) or 3 (time-range
 * playback), it obtains a play info id, starts the player with a JSON PlayerParam, and subscribes
 * a login observer so a NetSDK disconnect is reported as result "4". All failures go back to the
 * window's listener with code 99.
 */
package com.lorreno.opensdk.runnable;

import com.lorreno.common.log.LCLogger;
import com.lorreno.common.play.PlayerParam;
import com.lorreno.opensdk.media.LCOpenSDK_PlayWindow;
import com.lorreno.opensdk.media.LoginListener;
import com.lorreno.opensdk.media.rest.RunnableRest;

import java.lang.ref.WeakReference;

public class RePlayEasy4ipTask extends RunnableRest {

    /**
     * Weak, so a queued replay does not keep a closed window alive; each use re-reads it and stops
     * if it is gone.
     */
    private WeakReference<LCOpenSDK_PlayWindow> windowRef;

    private final static String TAG = "RePlayEasy4ipRunnable";

    public RePlayEasy4ipTask(LCOpenSDK_PlayWindow lcOpenSDK_playWindow) {
        windowRef = new WeakReference<LCOpenSDK_PlayWindow>(lcOpenSDK_playWindow);
    }

    @Override
    public void run(long traceNo) {

        LCOpenSDK_PlayWindow lcOpenSDK_playWindow = windowRef.get();
        if (null == lcOpenSDK_playWindow) {
            return;
        }
        if (lcOpenSDK_playWindow.getVideoParameter() == null) {
            LCLogger.e(TAG, " RePlayEasy4ipRunnable, Replay failed:[The videoParameter is null]");
            lcOpenSDK_playWindow.onPlayerResult("4", 99);

            return;
        }
        // Replay needs the P2P port flag set; the same flag is cleared below once a replay is
        // attempted.
        if (!lcOpenSDK_playWindow.hasGetP2pPortSuccess()) {
            LCLogger.e(TAG, " RePlayEasy4ipRunnable, Replay failed:[Get p2p Port failed]");
            lcOpenSDK_playWindow.onPlayerResult("4", 99);

            return;
        }
        // The returned device is not kept here; the outcome is read afterwards from the inherited
        // mErrorCode.
        getDeviceStatus(lcOpenSDK_playWindow.getVideoParameter().getToken(),
                lcOpenSDK_playWindow.getVideoParameter().getDeviceID(), "");
        // Nothing further happens, not even a callback, when this returns true.
        boolean isTimeOut = getBreakPoint(traceNo);
        if (!isTimeOut) {
            // Any code other than "0" is reported to the window listener as is, together with 99.
            if (!mErrorCode.equals("0")) {
                lcOpenSDK_playWindow.getWindowListener().onPlayerResult(lcOpenSDK_playWindow.getIndex(), mErrorCode, 99);
                return;
            }else{
                if (lcOpenSDK_playWindow.getVideoParameter().getPlayType() == 1) {
                    long playInfoId = getNetsdk(lcOpenSDK_playWindow.getVideoParameter().getToken(),
                            lcOpenSDK_playWindow.getVideoParameter().getDeviceID(), 0);
                    // The flag is cleared whether or not a play info id is obtained. A later run
                    // then fails at the port check unless the flag is set again elsewhere.
                    lcOpenSDK_playWindow.setHasGetP2PPortSuccess(false);
                    // A zero id means no player session is available, and that is reported as "3".
                    if (playInfoId != 0) {
                        PlayerParam playerParam = new PlayerParam(lcOpenSDK_playWindow.getVideoParameter().getChannelID(),
                                lcOpenSDK_playWindow.getVideoParameter().getBateMode(), playInfoId);
                        playerParam.setContext(lcOpenSDK_playWindow.getCustomContext());
                        int ret = lcOpenSDK_playWindow.getPlayWindow().play(playerParam.toJsonString());
                        // A non-zero return from play is reported as "4", but the login observer
                        // is still installed afterwards.
                        if (ret != 0) {
                            LCLogger.e(TAG, "RePlayEasy4ipRunnable, real rePlay failed");
                            lcOpenSDK_playWindow.onPlayerResult("4", 99);
                        }

                    } else {
                        lcOpenSDK_playWindow.onPlayerResult("3", 99);
                        return;
                    }
                    // The observer is stored on the window before subscribing, so subscribe
                    // receives the same object that getLoginObserver returns.
                    lcOpenSDK_playWindow.setLoginObserver(new LoginListener.ILoginObserver() {
                        @Override
                        public void onLoginResult(int status, String cloudKey, int netsdkErrorcode) {

                        }

                        @Override
                        public void onNetSDKDisconnect(String deviceId) {
                            // Re-reads the weak reference because the disconnect can arrive long
                            // after run has finished.
                            LCOpenSDK_PlayWindow lcOpenSDK_playWindow = windowRef.get();
                            if (null == lcOpenSDK_playWindow) {
                                return;
                            }
                            lcOpenSDK_playWindow.onPlayerResult("4", 99);
                        }
                    });
                    LoginListener.getInstance().subscribe(lcOpenSDK_playWindow.getLoginObserver(), lcOpenSDK_playWindow.getVideoParameter().getDeviceID());
                } else if (lcOpenSDK_playWindow.getVideoParameter().getPlayType() == 3) {
                    long playInfoId = getNetsdk(lcOpenSDK_playWindow.getVideoParameter().getToken(),
                            lcOpenSDK_playWindow.getVideoParameter().getDeviceID(), 0);
                    lcOpenSDK_playWindow.setHasGetP2PPortSuccess(false);
                    if (playInfoId != 0) {
                        // Playback always passes 1 in place of the bit-rate mode. Start and end
                        // times are divided by 1000 with integer division, so 12345 becomes 12.
                        // Unlike the real branch, the return value of play is not checked.
                        PlayerParam playerParam = new PlayerParam(lcOpenSDK_playWindow.getVideoParameter().getChannelID(),
                                1, playInfoId,
                                lcOpenSDK_playWindow.getVideoParameter().getStartTime() / 1000,
                                lcOpenSDK_playWindow.getVideoParameter().getEndTime() / 1000, 0);
                        playerParam.setContext(lcOpenSDK_playWindow.getCustomContext());
                        lcOpenSDK_playWindow.getPlayWindow().play(playerParam.toJsonString());
                    } else {
                        lcOpenSDK_playWindow.onPlayerResult("3", 99);
                        return;
                    }
                    lcOpenSDK_playWindow.setLoginObserver(new LoginListener.ILoginObserver() {
                        @Override
                        public void onLoginResult(int status, String cloudKey, int netsdkErrorcode) {

                        }

                        @Override
                        public void onNetSDKDisconnect(String deviceId) {
                            LCOpenSDK_PlayWindow lcOpenSDK_playWindow = windowRef.get();
                            if (null == lcOpenSDK_playWindow) {
                                return;
                            }
                            lcOpenSDK_playWindow.onPlayerResult("4", 99);
                        }
                    });
                    LoginListener.getInstance().subscribe(lcOpenSDK_playWindow.getLoginObserver(), lcOpenSDK_playWindow.getVideoParameter().getDeviceID());
                }
            }
        }
    }
}
