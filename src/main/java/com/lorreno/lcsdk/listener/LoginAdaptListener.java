/*
 * Adapts the login module's observer interface to an LCSDK_LoginListener, passing each callback
 * straight through with its arguments unchanged, except ICE log messages, which are rewritten
 * first.
 */
package com.lorreno.lcsdk.listener;

import com.lorreno.common.log.LCLogger;
import com.lorreno.lcsdk.LCSDK_LoginListener;
import com.lorreno.lcsdk.login.LoginListener;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAdaptListener implements LoginListener.ILoginObserver {

  private LCSDK_LoginListener mListener;


  public LoginAdaptListener(LCSDK_LoginListener listener) {
    mListener = listener;
  }



  @Override
  public void onNetSDKDisconnect(String deviceSn) {
    mListener.onNetSDKDisconnect(deviceSn);
  }

  @Override
  public void onLoginResult(int type, String deviceSn, int result) {
    mListener.onLoginResult(type, deviceSn, result);
  }

  @Override
  public void onP2PLogInfo(String logMessage) {
    mListener.onP2PLogInfo(logMessage);
  }

  @Override
  public void onP2PICELogInfo(String logMessage) {
    LCLogger.d("LCSDK", "onP2PICELogInfo from commonsdk: " + logMessage);
    // logMessage must be JSON object text. A current-millis timestamp is added, replacing any
    // existing timestamp key, and the re-serialized text is forwarded. If parsing fails, nothing
    // reaches the listener and only a log line is written.
    try {
      JSONObject mJSONObject = new JSONObject(logMessage);
      mJSONObject.put("timestamp", System.currentTimeMillis());
      logMessage = mJSONObject.toString();
      LCLogger.d("LCSDK", "onP2PICELogInfo report to listener: " + logMessage);
      mListener.onP2PICELogInfo(logMessage);
    } catch (JSONException e) {
      LCLogger.d("LCSDK", "onP2PICELogInfo parse error: exception occur");
    }
  }

  @Override
  public void onGetDevP2PInfo(String info) {
    mListener.onGetDevP2PInfo(info);
  }

  @Override
  public void onNetSDKEventTrackInfo(int type, String message, int length) {
    mListener.onNetSDKEventTrackInfo(type, message, length);
  }
}
