/*
 * Shows the product explanation page for one product in a socket-backed WebView and relays
 * requests between its script and the host. loadWeb puts the language and product id into the page
 * address, so setLang and setProductId must be called before it. When the page asks for native app
 * params, the request is forwarded, with its callback, to a handler the host installs. Native code
 * can also push params and an open-product event to the page. A touch that ends also gives the
 * view focus if it lacks it.
 */
package com.pelrinex.livescenes.feature.pagemenu.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.pelrinex.foundationsdk.log.PLVCommonLog;
import com.pelrinex.foundationsdk.sign.PLVSignCreator;
import com.pelrinex.foundationsdk.utils.PLVGsonUtil;
import com.pelrinex.livescenes.feature.interact.vo.PLVInteractNativeAppParams;
import com.pelrinex.livescenes.webview.PLVSocketWebView;

import net.plv.android.jsbridge.BridgeHandler;
import net.plv.android.jsbridge.CallBackFunction;

public class PLVProductAICardWebView extends PLVSocketWebView {

    // <editor-fold defaultstate="collapsed" desc="常量">

    public static final String LANG_ZH = "zh_CN";
    public static final String LANG_EN = "en";

    private static final String TAG = PLVProductAICardWebView.class.getSimpleName();

    /**
     * v2版 讲解需知WebView
     */
    private static final String LOAD_URL = "https://websdk.liveplatform.example/product-webview/latest/product-launch-explain-content.html";

    // native to js
    private static final String V2_APP_CALL_WEB_VIEW_EVENT = "appCallWebViewEvent";
    private static final String EVENT_UPDATE_NATIVE_APP_PARAMS_INFO = "updateNativeAppParamsInfo";

    // js to native
    private static final String EVENT_ON_NEED_UPDATE_NATIVE_APP_PARAMS_INFO = "getNativeAppParamsInfo";
    // </editor-fold>

    private String lang = LANG_ZH;
    /**
     * Defaults to 0, and that value is sent in the address if setProductId is never called.
     */
    private int productId = 0;
    /**
     * Read on each request, so the host may set it before or after loading. Requests that arrive
     * while it is null get only a warning and no reply.
     */
    private BridgeHandler onNeedUpdateNativeAppParamsInfoHandler;

    // <editor-fold defaultstate="collapsed" desc="构造器">

    public PLVProductAICardWebView(Context context) {
        super(context);
    }

    public PLVProductAICardWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVProductAICardWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // </editor-fold>
    public void updateNativeAppParamsInfo(final PLVInteractNativeAppParams nativeAppParams) {
        callHandler(EVENT_UPDATE_NATIVE_APP_PARAMS_INFO, PLVGsonUtil.toJsonSimple(nativeAppParams), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                PLVCommonLog.d(TAG, "updateNativeAppParamsInfo callback: " + data);
            }
        });
    }

    public void sendOpenProductEvent() {
        // Sends a fixed OPEN_PRODUCT event over appCallWebViewEvent, and the page's answer is only
        // logged.
        callHandler(V2_APP_CALL_WEB_VIEW_EVENT, "{\"event\" : \"OPEN_PRODUCT\"}", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                PLVCommonLog.d(TAG, "openProduct callback: " + data);
            }
        });
    }

    // <editor-fold defaultstate="collapsed" desc="继承">

    @Override
    public void registerHandler() {
        registerHandler(EVENT_ON_NEED_UPDATE_NATIVE_APP_PARAMS_INFO, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                onNeedUpdateNativeAppParamsInfo(data, callBackFunction);
            }
        });
    }

    /**
     * The page's original callback is passed through, so replying to the page is the host
     * handler's job.
     */
    private void onNeedUpdateNativeAppParamsInfo(String data, CallBackFunction callBackFunction) {
        if (onNeedUpdateNativeAppParamsInfoHandler != null) {
            onNeedUpdateNativeAppParamsInfoHandler.handler(data, callBackFunction);
        } else {
            PLVCommonLog.w(TAG, "onNeedUpdateNativeAppParamsInfoHandler is null");
        }
    }

    /**
     * web语言
     */
    public PLVProductAICardWebView setLang(String lang) {
        this.lang = lang;
        return this;
    }

    /**
     * 商品id
     */
    public PLVProductAICardWebView setProductId(int productId) {
        this.productId = productId;
        return this;
    }

    @Override
    public void loadWeb() {
        // Example: with lang en and product 12 the address is the page URL, the signed path joined
        // by ?, then &lang=en&productId=12.
        String finalUrl = LOAD_URL + PLVSignCreator.getSecurePath("?");

        loadUrl(finalUrl + "&lang=" + lang + "&productId=" + productId);
    }
    /**
     * Returns this so it can be chained with setLang and setProductId.
     */
    public PLVProductAICardWebView setOnNeedUpdateNativeAppParamsInfoHandler(BridgeHandler handler) {
        this.onNeedUpdateNativeAppParamsInfoHandler = handler;
        return this;
    }

    // </editor-fold>

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 手指抬起时让 WebView 获取焦点
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // requestFocus fails on a view that is not focusable in touch mode, so both flags are
            // set first. The check skips this work when focus is already held.
            if (!hasFocus()) {
                setFocusable(true);
                setFocusableInTouchMode(true);
                requestFocus();
            }
        }
        return super.onTouchEvent(event);
    }
}
