/*
 * Shows a CRM web page in a WebView and keeps it in step with the app. initViews builds the
 * address from the base HTTPS URL, a fixed path, the CRM ticket saved in preferences and type=2,
 * then configures and loads the WebView. The WebViewClient records a main-page failure in
 * isSuccessed and, when loading ends, shows either the content or a load-failed state; it also
 * routes links. The chrome client drives the progress bar, shows page alerts and confirms as
 * native dialogs, and exposes HostJsScope to the page. Two EventBus handlers push a fresh token or
 * ticket into the page's setNewToken.
 */
package com.teldatro.crm.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import cn.pedant.SafeWebViewBridge.InjectedChromeClient;

import com.teldatro.common.Constants;
import com.teldatro.crm.R;
import com.teldatro.lib_base_webview.webview.HostJsScope;
import com.teldatro.model.ungroup.User;
import com.teldatro.ui.base.BaseChangeFragment;
import com.teldatro.utils.LanguageUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.SharedPreferencesUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.TLog;
import com.teldatro.webview.WebViewIntentUtils;
import com.teldatro.widget.StateView;
import com.socks.library.KLog;
import com.lorletia.business.data.modle.RefreshTicketSuccess;
import com.lorletia.business.data.modle.RefreshTokenSuccess;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CrmDataWebFragment extends BaseChangeFragment {

    private String url = null;
    private WebView webView;

    /**
     * Read from the WEBVIEW_TYPE intent extra, or 3 when absent; only the value 19 changes how
     * links are handled.
     */
    private int type;
    /**
     * Set to false by a main-frame error, read in onPageFinished and then reset to true, so every
     * load starts out assumed good.
     */
    private boolean isSuccessed = true;
    private StateView mStateView;

    private ImageButton imtBack;
    // 加载进度
    private ProgressBar mProgressBar;

    private static final String TAG = "CrmDataWebFragment";

    @Override
    protected void handlerMessage(Message msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_crm;
    }

    @Override
    protected void addEvents() {
        // initViews dereferences webView, so these lookups must have run before it.
        webView = (WebView) rootView
                .findViewById(R.id.web_upload_webview);

        imtBack = (ImageButton) rootView.findViewById(R.id.upload_web_back_btn);

        mStateView = (StateView) rootView.findViewById(R.id.upload_stateview);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.web_upload_progress);
    }


    @Override
    protected void initViews() {
        KLog.d("webview", "start----1");

        type = mContext.getIntent().getIntExtra("WEBVIEW_TYPE", 3);
        String lan = "&lang=" + LanguageUtils.getLanguage(mContext);
        String version = "";

        String baseUrl = WebViewIntentUtils.getBaseHttpsUrl();
        String token = getCachedUser().token;
        String defultVersion = "";

        defultVersion = (String) SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")
                .getParam(mContext, "WEBVIEW_VERSION", "");
        version = "&version=" + (StringUtils.isEmpty(defultVersion) ? System.currentTimeMillis() : defultVersion);

        // The ticket goes into the token query parameter after the hash; an empty string is used
        // when no ticket is saved.
        url = baseUrl + "webview/crmClue/index.html#/?token=" + SharedPreferencesUtils.getString(mContext, Constants.CRM_TICKET, "") + "&type=2";

        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setSaveEnabled(true);
        webView.requestFocusFromTouch();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置 缓存模式
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // Below KitKat, images start off and are switched back on in onPageFinished once the page
        // has loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }

        webSettings.setPluginState(WebSettings.PluginState.ON);

        // Pages loaded from file URLs may not read other files or other origins.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);

        webSettings.setBlockNetworkImage(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The page sees HostJsScope under the name webview through the injecting chrome client.
        webView.setWebChromeClient(new CustomChromeClient("webview", HostJsScope.class));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap favicon) {
                super.onPageStarted(webView, s, favicon);

            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                try {
                    // The parameter named webView hides the field, so the qualified name is needed
                    // to reach the fragment's own view; it is null-checked before use.
                    if (CrmDataWebFragment.this.webView != null) {
                        WebSettings settings = CrmDataWebFragment.this.webView.getSettings();
                        if (!settings.getLoadsImagesAutomatically()) {
                            settings.setLoadsImagesAutomatically(true);
                        }
                    }

                    KLog.d("webview", "finish");
                    // A failure flagged during this load shows the load-failed message and hides
                    // the WebView behind it.
                    if (isSuccessed) {
                        mStateView.showContent();
                    } else {
                        mStateView.showEmptyWithMsg(com.teldatro.lib_base_webview.R.string.load_failed);
                        CrmDataWebFragment.this.webView.setVisibility(View.INVISIBLE);
                    }

                    isSuccessed = true;

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This overload is called for any failed resource, so only a failure of the main
                // page marks the load as failed.
                if (request.isForMainFrame()) {
                    isSuccessed = false;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the request instead of continuing.
                handler.cancel();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // mailto and tel links go to whatever app handles ACTION_VIEW; with none
                // installed, the exception is printed and the link is still consumed.
                if (url != null && (url.startsWith("mailto:") || url.startsWith("tel:"))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (android.content.ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (type == 19) {
                    if (url.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", "http://console.shop.example");
                    view.loadUrl(url, extraHeaders);
                    return true;
                } else {
                    // Other links open in this same WebView; returning true after loadUrl stops
                    // the WebView from loading them a second time.
                    view.loadUrl(url);
                    return true;
                }
            }
        });
        TLog.d("webview", "url = " + url);
        webView.loadUrl(url);
    }

    @Override
    protected void onRealResume() {

    }

    @Override
    protected void onRealPause() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown order: detach from the parent, stop loading, turn off JavaScript, clear history
        // and children, then destroy, with any error from destroy only printed.
        if (null != webView) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Shows load progress and handles the page's alert, confirm and file-picker requests, on top
     * of the injected JavaScript bridge.
     */
    private class CustomChromeClient extends InjectedChromeClient {
        CustomChromeClient(String injectedName, Class injectedCls) {
            super(injectedName, injectedCls);
        }

        // 根据当前Url，来获取标题
        private String getTitleFromUrl(String url) {
            String title = url;
            try {
                URL urlObject = new URL(url);
                String urlHost = urlObject.getHost();
                if (urlHost != null && !urlHost.isEmpty()) {
                    title = urlObject.getProtocol() + "://" + urlHost;
                } else if (title.startsWith("file:")) {
                    String urlFile = urlObject.getFile();
                    if (urlFile != null && !urlFile.isEmpty()) {
                        title = urlFile;
                    }
                }
            } catch (Exception ex) {
                // ignore the url is not a valid url
            }
            return title;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar is hidden; any lower value shows the bar and sets that value.
            if (mProgressBar != null) {
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        }

        // 处理javascript中的prompt
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {

            // Prompt handling is left entirely to InjectedChromeClient.
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // The dialog is titled with the page origin from getTitleFromUrl and cannot be
            // cancelled, so the OK button, which confirms the result, is its only way out.
            // Returning true tells the WebView that the app shows the alert.
            String newUrl = getTitleFromUrl(url);
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(newUrl)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    result.confirm();
                                }
                            }).setCancelable(false).create().show();

            return true;
        }

        // 处理javascript中的confirm
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            // Same dialog as the alert, except that OK confirms and Cancel cancels the JavaScript
            // result.
            String newUrl = getTitleFromUrl(url);
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(newUrl)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    result.confirm();
                                }
                            })
                    .setNegativeButton(android.R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    result.cancel();
                                }
                            }).setCancelable(false).create().show();

            return true;
        }


        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // The one- and two-argument forms both end in the three-argument form; the
            // two-argument form passes an empty accept type and capture filesystem rather than its
            // own acceptType.
            openFileChooser(uploadMsg, "");
        }


        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg, "", "filesystem");
        }


        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

        }

        @Override
        public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> finalFilePathCallback, FileChooserParams fileChooserParams) {
            String[] types = fileChooserParams.getAcceptTypes();
            String type = "";
            for (String t : types) {
                if (t != null && t.length() != 0) {
                    type += t + ";";
                }
            }
            if (type.length() == 0) {
                type = "*/*";
            }
            // The single-Uri callback is wrapped so that a picked file reaches the page as a
            // one-element array, and no file as null.
            openFileChooser(new ValueCallback<Uri>() {
                @Override
                public void onReceiveValue(Uri uri) {
                    Uri[] uris;
                    if (uri != null) {
                        uris = new Uri[]{uri};
                    } else {
                        uris = null;
                    }
                    finalFilePathCallback.onReceiveValue(uris);
                }
            }, type, "filesystem");
            return true;
        }
    }

    /**
     * Calls the page's setNewToken with the cached user's token in quotes and the two expiry
     * timestamps as bare numbers, e.g. token abc with 100 and 200 gives setNewToken('abc', 100,
     * 200).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshTokenSuccess event) {
        KLog.i(TAG, "onEventMainThread(RefreshTokenSuccess event)~");
        if (event != null) {
            User user = LoginUtils.getCachedUser();
            webView.loadUrl("javascript:setNewToken('" + user.token + "', " + user.tokenExpirationTimestamp + ", " + user.refreshExpirationTimestamp + ")");
        }

    }
    
    /**
     * Uses the same page function but sends the CRM ticket from preferences, the value the start
     * URL also carries, with the user's two expiry timestamps.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshTicketSuccess event) {
        KLog.i(TAG, "onEventMainThread(RefreshTicketSuccess event)~");
        if (event != null) {
            User user = LoginUtils.getCachedUser();
            webView.loadUrl("javascript:setNewToken('" + SharedPreferencesUtils.getString(getContext(), Constants.CRM_TICKET, "") + "', " + user.tokenExpirationTimestamp + ", " + user.refreshExpirationTimestamp + ")");
        }

    }

}
