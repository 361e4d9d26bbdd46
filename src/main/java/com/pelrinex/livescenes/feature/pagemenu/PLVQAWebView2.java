/*
 * Hosts the interactive Q&A web page and bridges it to native code. The page pulls app parameters
 * through getNativeAppParamsInfo, and native code pushes initial Q&A data with callInit. The theme
 * and language chosen by the setters are placed into the address only when loadWeb runs, so they
 * must be set before loading.
 */
package com.pelrinex.livescenes.feature.pagemenu;

import android.content.Context;
import android.util.AttributeSet;

import com.pelrinex.foundationsdk.sign.PLVSignCreator;
import com.pelrinex.foundationsdk.utils.PLVGsonUtil;
import com.pelrinex.livescenes.feature.interact.vo.PLVInteractNativeAppParams;
import com.pelrinex.livescenes.model.PLVLiveClassDetailVO;
import com.pelrinex.livescenes.webview.PLVSocketWebView;
import com.pelrinex.thirdpart.blankj.utilcode.util.LogUtils;

import net.plv.android.jsbridge.BridgeHandler;
import net.plv.android.jsbridge.CallBackFunction;

/**
 * 互动问答Webview
 */
public class PLVQAWebView2 extends PLVSocketWebView {
    // <editor-fold defaultstate="collapsed" desc="常量">
    private static final String TAG = "PLVQAWebView2";
    private static final String LOAD_URL = "https://websdk.videocc.net/interactions-receive-sdk-ui-webview/latest/qa.html";//加载的页面链接
    private static final String CALLBACK_DATA = "successfully received the return message from the web";

    private static class JSConst {
        private static final String INIT_QA = "messageInit";// 初始化问答数据
    }

    /**
     * Native提供到Web端的数据
     */
    private static final String V2_GET_NATIVE_APP_PARAMS_INFO = "getNativeAppParamsInfo";
    // </editor-fold>

    private PLVInteractNativeAppParams appParams;
    /**
     * Defaults are the black theme and Chinese locale constants from the class detail model, used
     * when the setters are never called.
     */
    private String theme = PLVLiveClassDetailVO.DataBean.QADataBean.THEME_BLACK;
    private String lang = PLVLiveClassDetailVO.DataBean.QADataBean.LOCALE_ZH;

    public PLVQAWebView2(Context context) {
        super(context, null);
    }

    public PLVQAWebView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVQAWebView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void registerHandler() {
        // Web端调用Native方法，获取app端参数
        registerHandler(V2_GET_NATIVE_APP_PARAMS_INFO, new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // If appParams is still null, the bridge callback is never called, so the page
                // gets no reply rather than an empty one.
                if (appParams != null) {
                    String backInfo = PLVGsonUtil.toJsonSimple(appParams);
                    callBackFunction.onCallBack(backInfo);
                }
            }
        });
    }

    // <editor-fold defaultstate="collapsed" desc="get/set参数">
    public void setAppParams(PLVInteractNativeAppParams appParams) {
        this.appParams = appParams;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="外部调用WebView方法">
    /**
     * 调用JS方法，与WebView通信
     */
    public void callInit(String initData) {
        // Sends initData unchanged under the messageInit handler name; the page's answer is only
        // logged, appended directly after the fixed confirmation text.
        callHandler(JSConst.INIT_QA, initData, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.dTag(TAG, CALLBACK_DATA + data);
            }
        });
    }
    // </editor-fold>

    @Override
    public void loadWeb() {
        // The base address plus "?" is passed to PLVSignCreator.appendSecurePath, then theme and
        // lang follow as extra query parameters.
        loadUrl(PLVSignCreator.appendSecurePath(LOAD_URL, "?") + "&theme=" + theme + "&lang=" + lang);
    }
}
