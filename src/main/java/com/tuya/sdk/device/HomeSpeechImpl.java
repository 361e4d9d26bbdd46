/*
 * Adapts the home speech API onto one SpeechBusiness, which is created in the constructor and used
 * for every request. Each method forwards its arguments to a single SpeechBusiness call and turns
 * the Business.ResultListener outcome into the caller's callback. Callers share one lazily created
 * instance through getInstance. On failure, every listener reports the error code and message held
 * by the BusinessResponse. On success, most listeners pass on the listener's result argument, but
 * audio transcription passes the response's own result.
 */
package com.tuya.sdk.device;

import com.tuya.sdk.device.business.SpeechBusiness;
import com.tuya.smart.android.common.utils.SHA256Util;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.ITuyaHomeSpeech;
import com.tuya.smart.home.sdk.bean.SpeechGuideBean;
import com.tuya.smart.home.sdk.bean.SpeechPhraseBean;
import com.tuya.smart.home.sdk.bean.VoiceCommandBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;

public class HomeSpeechImpl implements ITuyaHomeSpeech {

    public final SpeechBusiness speechBusiness;

    public HomeSpeechImpl() {
        speechBusiness = new SpeechBusiness();
    }

    /**
     * Declared volatile so a thread that reads a non-null value through getInstance also sees the
     * constructor's writes, including speechBusiness.
     */
    public static volatile HomeSpeechImpl INSTANCE;

    /**
     * The first null check skips locking once the instance exists, and the lock is taken only
     * while it may still be missing.
     */
    public static HomeSpeechImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (HomeSpeechImpl.class) {
                // The check is repeated under the class lock because two threads can both pass the
                // outer check. Only the first to enter builds the instance, and the second then
                // finds it set.
                if (INSTANCE == null) {
                    INSTANCE = new HomeSpeechImpl();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * CLIENT_TYPE, SOURCE_TYPE, SPEECH_MODE and APP_NAME are the fixed values that
     * convertToTextWithAudioData passes to voiceToWords with every audio upload.
     */
    public static final String CLIENT_TYPE = "1";
    public static final String SPEECH_MODE = "asr";
    public static final String APP_NAME = "appHelper";
    public static final String SAMPLE_RATE = "16000";
    public static final String FORMAT_WAV = "wav";
    public static final String SOURCE_TYPE = "2";

    @Override
    public void convertToTextWithAudioData(byte[] audioData, String deviceId, String callBackType, long sessionId, final ITuyaResultCallback<String> callback) {
        // The raw audio bytes are sent together with their SHA-256 digest, computed from the same
        // array by SHA256Util. The sessionId, callBackType and deviceId are passed through
        // unchanged.
        speechBusiness.voiceToWords(
                sessionId,
                callBackType,
                deviceId,
                CLIENT_TYPE,
                SOURCE_TYPE,
                audioData,
                SPEECH_MODE,
                APP_NAME,
                SHA256Util.sha256(audioData),
                new Business.ResultListener<String>() {
                    @Override
                    public void onFailure(BusinessResponse response, String errorCode, String errorMsg) {
                        callback.onError(response.getErrorCode(), response.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse response, String result, String errorMsg) {
                        // The text is taken from response.getResult() rather than from the
                        // listener's result argument.
                        callback.onSuccess(response.getResult());
                    }
                }
        );
    }

    @Override
    public void executeCommandWithSpeechText(String content, long sessionId, ITuyaDataCallback<VoiceCommandBean> dataCallback) {
        // Unlike requestCommandText, this calls the DM variant of the command request, which also
        // carries the sessionId. The parsed VoiceCommandBean is handed straight to the caller.
        speechBusiness.speechCommandRequestDM(sessionId, content, new Business.ResultListener<VoiceCommandBean>() {
            @Override
            public void onFailure(BusinessResponse response, VoiceCommandBean result, String errorMsg) {
                if (dataCallback != null) {
                    dataCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, VoiceCommandBean result, String errorMsg) {
                if (dataCallback != null) {
                    dataCallback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void getVoiceGuideTipList(ITuyaDataCallback<SpeechGuideBean> dataCallback) {
        // Takes no input, so the guide list depends only on what the request returns, delivered as
        // one SpeechGuideBean.
        speechBusiness.getSpeechGuideList(new Business.ResultListener<SpeechGuideBean>() {
            @Override
            public void onFailure(BusinessResponse response, SpeechGuideBean result, String errorMsg) {
                if (dataCallback != null) {
                    dataCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, SpeechGuideBean result, String errorMsg) {
                if (dataCallback != null) {
                    dataCallback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void getVoicePhraseTipList(ITuyaDataCallback<ArrayList<SpeechPhraseBean>> dataCallback) {
        // The phrase tips arrive as a whole ArrayList and are passed to the caller as received.
        speechBusiness.getSpeechPhraseList(new Business.ResultListener<ArrayList<SpeechPhraseBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<SpeechPhraseBean> result, String errorMsg) {
                if (dataCallback != null) {
                    dataCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<SpeechPhraseBean> result, String errorMsg) {
                if (dataCallback != null) {
                    dataCallback.onSuccess(result);
                }
            }
        });
    }

    /**
     * Like the methods above, failure reads the error code and message from the response rather
     * than from the listener's arguments.
     */
    public void requestCommandText(String content, final ITuyaDataCallback<String> dataCallback) {
        // Sends only the text content with no session or device id. The reply reaches the caller
        // as a plain String.
        speechBusiness.speechCommandRequest(content, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse response, String errorCode, String errorMsg) {
                if (dataCallback != null) {
                    dataCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, String result, String errorMsg) {
                if (dataCallback != null) {
                    dataCallback.onSuccess(result);
                }
            }
        });
    }
}
