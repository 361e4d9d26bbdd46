/*
 * Hosts the product-control web page inside a bridged WebView and links it to native code in both
 * directions. loadWeb chooses one of two page addresses from the V2 flag and appends the security
 * value and the language as query parameters, so the setters affect the page only if they are
 * called before loadWeb. One JS request for app parameters is forwarded to a handler supplied from
 * outside, and updateNativeAppParamsInfo pushes parameters back to the page. Every setter returns
 * this, so calls can be chained.
 */
package com.pelrinex.livescenes.commodity;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.pelrinex.foundationsdk.log.PLVCommonLog;
import com.pelrinex.foundationsdk.sign.PLVSignCreator;
import com.pelrinex.foundationsdk.utils.PLVGsonUtil;
import com.pelrinex.livescenes.feature.interact.vo.PLVInteractNativeAppParams;
import com.pelrinex.livescenes.webview.PLVSocketWebView;

import java.util.Locale;

import net.plv.android.jsbridge.BridgeHandler;
import net.plv.android.jsbridge.CallBackFunction;

/**
 * <p> 商品控制需要使用的Web容器 </>
 */
public class PLVCommodityControlWebView extends PLVSocketWebView {

    // <editor-fold defaultstate="collapsed" desc="常量">
    private static final String TAG = PLVCommodityControlWebView.class.getSimpleName();

    private static final String LOAD_URL = "https://websdk.sdkhost.example/interactions-launch-sdk-ui-webview/latest/product.html";
    private static final String LOAD_URL_V2 = "https://websdk.sdkhost.example/product-webview/latest/product-launch-list.html";

    public static final String LANG_ZH_CN = "zh_CN";
    public static final String LANG_ZH_TW = "zh_TW";
    public static final String LANG_EN = "en";
    public static final String LANG_JA = "ja";
    public static final String LANG_KOREAN = "ko";

    // js 调用 native
    /**
     * js调用 native，获取应用参数信息
     */
    private static final String EVENT_ON_NEED_UPDATE_NATIVE_APP_PARAMS_INFO = "getNativeAppParamsInfo";

    // native 调用 js
    /**
     * native调用 js，更新应用参数信息
     */
    private static final String EVENT_UPDATE_NATIVE_APP_PARAMS_INFO = "updateNativeAppParamsInfo";
    //</editor-fold>

    // <editor-fold defaultstate="collapsed" desc="变量">

    private String lang = LANG_ZH_CN;

    /**
     * Defaults to true, so the V2 list page loads unless setProductV2Enabled(false) is called
     * before loadWeb.
     */
    private boolean mobileStartClientProductV2Enabled = true;

    /**
     * Supplied by the host through setOnNeedUpdateNativeAppParamsInfoHandler; while it is null,
     * page requests for app parameters are only logged.
     */
    private BridgeHandler onNeedUpdateNativeAppParamsInfoHandler;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="构造器">
    public PLVCommodityControlWebView(Context context) {
        super(context);
    }

    public PLVCommodityControlWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVCommodityControlWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    // </editor-fold>

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On touch-down, asks the parent not to intercept the gesture, so scrolling
                // containers leave swipes inside the page to the web content.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_UP:
                // Makes the view focusable and takes focus on the first tap, so page inputs can
                // receive keyboard input; later taps skip this once focus is held.
                if (!hasFocus()) {
                    setFocusable(true);
                    setFocusableInTouchMode(true);
                    requestFocus();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    // <editor-fold defaultstate="collapsed" desc="Web 容器初始化相关">
    @Override
    public void registerHandler() {
        // Binds the bridge event name to a private forwarder instead of the external handler
        // directly, so the handler can be set or replaced after registration.
        registerHandler(EVENT_ON_NEED_UPDATE_NATIVE_APP_PARAMS_INFO, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                onNeedUpdateNativeAppParamsInfo(data, callBackFunction);
            }
        });
    }

    @Override
    public void loadWeb() {
        // The flag and lang are read only here, at load time. For example, with the default flag
        // and setLocale(Locale.JAPANESE), the V2 page is loaded with lang=ja plus the security
        // value.
        Uri uri = Uri.parse(mobileStartClientProductV2Enabled ? LOAD_URL_V2 : LOAD_URL)
                .buildUpon()
                .appendQueryParameter("security", String.valueOf(PLVSignCreator.getSecurity()))
                .appendQueryParameter("lang", lang)
                .build();
        loadUrl(uri.toString());
    }

    /**
     * native 通知 js 更新应用参数信息
     */
    public void updateNativeAppParamsInfo(PLVInteractNativeAppParams param) {
        // The parameters are serialized to JSON for the bridge, and the page's reply is only
        // logged.
        callHandler(EVENT_UPDATE_NATIVE_APP_PARAMS_INFO, PLVGsonUtil.toJsonSimple(param), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                PLVCommonLog.d(TAG, EVENT_UPDATE_NATIVE_APP_PARAMS_INFO + " callback: " + data);
            }
        });
    }

    /**
     * js 请求 native 提供应用参数信息
     */
    private void onNeedUpdateNativeAppParamsInfo(String s, CallBackFunction function) {
        // When no handler is set, the callback is never invoked, so the page gets no answer to its
        // request.
        if (onNeedUpdateNativeAppParamsInfoHandler != null) {
            onNeedUpdateNativeAppParamsInfoHandler.handler(s, function);
        } else {
            PLVCommonLog.w(TAG, "onNeedUpdateNativeAppParamsInfoHandler is null");
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="设置相关">

    /**
     * 设置多语言语种
     */
    public PLVCommodityControlWebView setLang(String lang) {
        this.lang = lang;
        return this;
    }

    /**
     * Chinese must match the simplified or traditional locale exactly; other Chinese variants fall
     * to zh_CN. English, Japanese and Korean match by language alone, so en_US gives en. Any other
     * language also gives zh_CN.
     */
    public PLVCommodityControlWebView setLocale(Locale locale) {
        if (Locale.SIMPLIFIED_CHINESE.equals(locale)) {
            this.lang = LANG_ZH_CN;
        } else if (Locale.TRADITIONAL_CHINESE.equals(locale)) {
            this.lang = LANG_ZH_TW;
        } else if (Locale.ENGLISH.getLanguage().equals(locale.getLanguage())) {
            this.lang = LANG_EN;
        } else if (Locale.JAPANESE.getLanguage().equals(locale.getLanguage())) {
            this.lang = LANG_JA;
        } else if (Locale.KOREAN.getLanguage().equals(locale.getLanguage())) {
            this.lang = LANG_KOREAN;
        } else {
            this.lang = LANG_ZH_CN;
        }

        return this;
    }

    public PLVCommodityControlWebView setProductV2Enabled(boolean mobileStartClientProductV2Enabled) {
        this.mobileStartClientProductV2Enabled = mobileStartClientProductV2Enabled;
        return this;
    }

    public PLVCommodityControlWebView setOnNeedUpdateNativeAppParamsInfoHandler(BridgeHandler onNeedUpdateNativeAppParamsInfoHandler) {
        this.onNeedUpdateNativeAppParamsInfoHandler = onNeedUpdateNativeAppParamsInfoHandler;
        return this;
    }
    // </editor-fold>
}
